/*
 * Walks the device file system from its roots, collects every image file it finds, and lets the
 * user preview one or apply it to the selected month. listImages reads one directory and queues
 * its subdirectories in pathEntries. It then calls advance, which takes the next unvisited entry
 * and recurses back into listImages, so queued directories are listed in the order found. fileList
 * shows bare names while imageList holds the full paths at the same indices, and the command
 * handler maps a selection through that shared index.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import app.CalendarCanvas;
import app.SettingsCanvas;

public final class ImageBrowser implements CommandListener{
	/**
	 * Directory being listed, written without the file URL prefix; "/" stands for the list of file
	 * system roots.
	 */
	private String currentPath = "";
	private Command applyCommand=new Command("Apply", Command.OK, 2);
	private Command backCommand = new Command("Back", Command.BACK, 3);
	private Command viewCommand = new Command("View", Command.SCREEN, 1);
	/**
	 * pathEntries queues every root and subdirectory met so far; visitedEntries grows by one per
	 * advance, and the walk stops when the two sizes meet.
	 */
	private Vector pathEntries,visitedEntries;
	private Object currentEntry;
	private int entryIndex = 0;
	private Display display;
	public CalendarCanvas mainScreen;
	private FileConnection fileConnection = null;
	private String selectedImagePath;
	private int selectedIndex;
	/**
	 * Index of the last root opened, or -1 before any; showDirectories reselects it when the roots
	 * are listed again.
	 */
	private byte selectedDirIndex;
	private PreviewCanvas previewCanvas;
	/**
	 * imageList and fileList are filled in pairs, so any fileList index is also valid in
	 * imageList.
	 */
	private List imageList,fileList;
	private String basePath = "";
	private List directoryList;
	/**
	 * Full file URL of the last image decoded by showImage, read by PreviewCanvas when its Apply
	 * is chosen.
	 */
	public String lastImagePath = "";
	private Image currentImage;
	public boolean active;
	
	/**
	 * Makes View the list's select action, then starts from "/" so the first pass lists the roots.
	 */
	public ImageBrowser(CalendarCanvas mainScreen)
	{
		selectedDirIndex =-1;
		
		this.mainScreen=mainScreen;
		this.display = mainScreen.host.midlet.display;
		
		previewCanvas = new PreviewCanvas(this);
		this.fileList = new List(currentPath, List.IMPLICIT);
		fileList.addCommand(applyCommand);
		this.fileList.addCommand(viewCommand);
		this.fileList.addCommand(backCommand);		
		this.fileList.setSelectCommand(viewCommand);
		fileList.setCommandListener(this);
		
		pathEntries = new Vector();
		visitedEntries = new Vector();
		currentEntry = new Object();
		//Start listing from root
		currentPath = "/";
		entryIndex = 0; reload();
	  	
	} 
	/**
	 * Both lists are emptied together to keep their indices paired before a BrowserLoader is
	 * started on its own thread; a failure to start it is dropped.
	 */
	private void reload() {
		// Clean up previous
		if (imageList != null) {
			imageList.deleteAll();
		}
		if (fileList!= null) {
			fileList.deleteAll();
		}
		try {
			Thread loadingThread = new Thread(new BrowserLoader(this));
			loadingThread.start();
		} catch (Exception ignore) {
		}
	}
	/**
	 * A SecurityException means the file API is not permitted, so an alert is shown over a form
	 * whose Back reaches goBack through commandAction.
	 */
	public void startBrowsing() {
	        try {
	            listImages();
	        } catch (SecurityException securityException) {
	                Alert alert = new Alert ("Error",
	                    	"You are not authorized to access the restricted API", 
	                        null, AlertType.ERROR);
	    			alert.setTimeout(Alert.FOREVER);

	    			Form form = new Form("Cannot access FileConnection");
	    			form.append(new StringItem(null, "You cannot run this MIDlet with the current permissions. Sign the MIDlet suite, or run it in a different security domain"));
	    			form.addCommand(backCommand);
	    			form.setCommandListener(this);
	    			display.setCurrent(alert, form);
	        } catch (Exception e) {
	        	e.printStackTrace();
	        }
	}
	/**
	 * Each root is also queued in pathEntries so advance can visit it later; the method then opens
	 * the current selection at once, either the list's default or the root remembered in
	 * selectedDirIndex.
	 */
	private void showDirectories(Enumeration baseDirectoryName) {
                directoryList = new List("Current Directories", List.IMPLICIT);
                
                Command selectDirCommand = new Command("Open", Command.OK,1);
                Command cancelDirCommand = new Command("Back",Command.BACK,2);
                directoryList.addCommand(selectDirCommand);
                directoryList.addCommand(cancelDirCommand);
                
                directoryList.setSelectCommand(selectDirCommand);
                while(baseDirectoryName.hasMoreElements()){
                	String currentDirectory = (String) baseDirectoryName.nextElement();
                	directoryList.append(currentDirectory, null);
                	pathEntries.addElement(currentDirectory);
                }
                if(selectedDirIndex != -1)
                	directoryList.setSelectedIndex(selectedDirIndex, true);
                
                directoryList.setCommandListener(new DirectoryListener(this,cancelDirCommand,selectDirCommand));
                openSelected();
        
    }

    /**
     * With an empty root list getSelectedIndex returns -1, getString throws, and the exception is
     * swallowed, leaving the path unchanged.
     */
    void openSelected(){
        try{
        	currentPath = directoryList.getString(directoryList.getSelectedIndex());
    		selectedDirIndex=(byte)directoryList.getSelectedIndex();        	
        	fileList.setTitle(currentPath);
    		Thread loadingThread = new Thread(new BrowserNavigator(this));
    		loadingThread.start();
        } 
        catch(Exception e){}      
    }
    
	private void listImages()				//Listing up the images
    {
    	FileConnection fileConn = null;
    
    	//list images present in the current directory..
		
        try
        {	
        	Enumeration currentDirectory=null;
        	try{
        		// The root level is not a directory URL, so roots come from FileSystemRegistry and
        		// this call returns without showing fileList.
        		if("/".equals(currentPath)){
        			currentDirectory = FileSystemRegistry.listRoots();
        	
        			if (imageList == null) 
        			{
        				imageList = new List("Image List", List.IMPLICIT);

        			}
        			showDirectories(currentDirectory);
        			return;
        		}
        		fileConn =(FileConnection)Connector.open(("file://localhost/"+currentPath), Connector.READ_WRITE);
        		currentDirectory = fileConn.list("*", true);        	
        		if (imageList == null) 
        		{
        			imageList = new List("Image List", List.IMPLICIT);
       			}
        		while(currentDirectory.hasMoreElements()){
        			String fileName = (String) currentDirectory.nextElement();
        			if(fileName.charAt(fileName.length()-1) == '/'){
        				// Queued with basePath in front, which advance sets to the directory it
        				// moves to; with basePath "/r/", the child "pics/" becomes "/r/pics/".
        				String path = basePath+fileName;
        				pathEntries.addElement(path);
        			}	
        			else{
        				// No suffix in this set ends another, so a file is added at most once.
        				addMatchingFile(fileName,".png");
     					addMatchingFile(fileName,".PNG");
    					addMatchingFile(fileName,".jpg");
                		addMatchingFile(fileName,".JPG");
                		addMatchingFile(fileName,".gif");
                		addMatchingFile(fileName,".GIF");
                		addMatchingFile(fileName,".jpeg");
                		addMatchingFile(fileName,".JPEG");
                		addMatchingFile(fileName,".bmp");
                	 addMatchingFile(fileName,".BMP");
                	}
        		}
            	if(fileConn != null)
            		fileConn.close();
        		// This recursion returns only after every remaining entry is listed; the catch
        		// below also advances, so an unreadable directory does not stop the walk.
        		advance();
        	}
        	catch(Exception e){
        		if(fileConn != null)
        			try { fileConn.close(); } catch(IOException closeError) {}
        		advance();
        	}
        	System.out.println("image browser class list len  displayyiiinnnggg ");
        	// Runs once per nested call as the recursion unwinds.
        	display.setCurrent(fileList);
        }
        catch(Exception e){
        }
	}
	/**
	 * Queued paths replace currentPath outright, while ".." strips the last segment: for "/a/b/",
	 * the search for '/' starts at index 3, finds 2 and leaves "/a/"; with no earlier slash the
	 * path returns to "/". At root level ".." counts as visited but is not followed.
	 */
	void advance() {
		try {
			if (pathEntries.size() <= 0) {
				return;
			}
			// Stop once every collected entry has been visited.
			if (visitedEntries.size() >= pathEntries.size()) {
				return;
			}

			// Okay, proceed to the next entry.
			currentEntry = pathEntries.elementAt(entryIndex);
			String entry = currentEntry.toString();

			// Prepare for the next advance.
			++entryIndex;

			visitedEntries.addElement(entry);

			// Update the base path if we need to.
			if (currentPath.equals("/")) {
				if (entry.equals(".."))
					return;
				currentPath = entry;
			} else if (entry.equals("..")) {
				int i = currentPath.lastIndexOf('/', currentPath.length() - 2);
				if (i != -1)
					currentPath = currentPath.substring(0, i + 1);
				else
					currentPath = "/";
			} else {
				currentPath = entry;
			}

			basePath = currentPath;
			listImages();
		} catch (Exception ignore) {
		}
	}
	/**
	 * The full path and the bare name are appended in the same step, keeping the two lists paired;
	 * the connection is closed in finally whether or not the name matched.
	 */
	private void addMatchingFile(String fileName, String ext) {
		try {
			if (fileName.endsWith(ext)) {
				fileConnection = (FileConnection) Connector.open("file:///"
						+ currentPath + fileName, Connector.READ);
				if (fileConnection.isHidden()) {
					imageList.append(currentPath + fileName, null);
					fileList.append(fileName,null);
				} else {
					imageList.append(currentPath + fileName, null);
					fileList.append(fileName,null);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fileConnection != null)
					fileConnection.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Apply resolves the selection through the shared index and applies it as a file URL to
	 * SettingsCanvas.selectedMonth; running out of memory shows the heap alert instead of the
	 * month screen. Back and an error alert's dismiss both go to the month screen.
	 */
	public void commandAction(Command c, Displayable d) {
		 if (c == applyCommand) 	{
			 active=false;
			 try {
				 selectedIndex = fileList.getSelectedIndex();
				 if (selectedIndex < 0)
					 return;
					
					selectedImagePath = imageList.getString(selectedIndex);
					
					///-- this code is used for getting new image from gallery.. and setting it to view..
					mainScreen.recordSettings.applyImage("file://localhost/"+selectedImagePath,SettingsCanvas.selectedMonth);
					
					System.gc();
					mainScreen.settingsCanvas.showMonthScreen();
				} catch (OutOfMemoryError e) {
					mainScreen.showHeapAlert();
				}
		 }
		 else if(c == backCommand)
		 goBack();
		
		else if (c == viewCommand) {selectedIndex = fileList.getSelectedIndex();
		if (selectedIndex < 0)
			return;
		
		selectedImagePath = imageList.getString(selectedIndex);
		showImage(selectedImagePath,false);
		
		System.out.println("seleted Image Path = "+selectedImagePath);
		return ;
		} else if (c == Alert.DISMISS_COMMAND)
			goBack();
	}
	/**
	 * Suffixes are compared in lower case and only .jpg, .jpeg and .png pass, so GIF and BMP
	 * entries from the list end in the error alert.
	 */
	private void showImage(String fileName, boolean previous) {
		System.out.println("fileName = "+fileName);
		FileConnection fc=null;
		try {
			String fullFileName ="";
			fc = (FileConnection)Connector.open("file://localhost/"+ fileName, Connector.READ);
			fullFileName=("file://localhost/"+ fileName);
			if (!fc.exists()) 
				throw new IOException("File does not exists");
			else if (!fileName.toLowerCase().endsWith(".jpg") && !fileName.toLowerCase().endsWith(".jpeg") && !fileName.toLowerCase().endsWith(".png"))
				throw new IOException("Only jpg and png pictures can be viewed");
			int len = (int) fc.fileSize();
			DataInputStream input = null;
			byte imageBuffer[] = null;
			// fileSize gives -1 when the size is unknown; the buffer then stays null and no
			// preview appears.
			if (len != -1) {
				// Read the file into the buffer.
				imageBuffer = new byte[len];
				input = new DataInputStream(fc.openInputStream());
				input.readFully(imageBuffer);
			}
			try {
				if (imageBuffer != null) {
					// Attempt to create the image.
					currentImage = Image.createImage(imageBuffer, 0, imageBuffer.length);
					// Set only after a successful decode, so the preview's Apply uses the image on
					// screen.
					lastImagePath = fullFileName;
				
					previewCanvas.setImage(currentImage);
					System.out.println("repaint");
					display.setCurrent(previewCanvas);
				}
			} catch (OutOfMemoryError ignore) {
				Alert alert = new Alert("Error!", "Image can not be loaded...",
						null, AlertType.ERROR);
				alert.setTimeout(Alert.FOREVER);
				alert.addCommand(Alert.DISMISS_COMMAND);
				alert.setCommandListener(this);
				display.setCurrent(alert);
			} catch (Exception e) {
				// Handle other exceptions.
				Alert alert = new Alert("Error!",
						"Can not create image file " + fileName
								+ " in directory " + currentPath + "\n"
								+ "Exception: " + e.getMessage(), null,
						AlertType.ERROR);
				alert.setTimeout(Alert.FOREVER);
				alert.addCommand(Alert.DISMISS_COMMAND);
				alert.setCommandListener(this);
				display.setCurrent(alert);
			}

			// Release the image reference.
			currentImage = null;

			input.close();
			fc.close();
			System.gc();
		} catch (Exception e) {
			try {
				if (fc != null)
					fc.close();
			} catch (Exception closeError) {
			}
			Alert alert = new Alert("Error!", "Can not access file " + fileName
					+ " in directory " + currentPath + "\n" + "Exception: "
					+ e.getMessage(), null, AlertType.ERROR);
			alert.setTimeout(Alert.FOREVER);

			// The month screen is made current first and the alert after it, so the alert is what
			// shows.
			goBack();
			display.setCurrent(alert);
			

		}

	
}
private void goBack() 
{
	mainScreen.settingsCanvas.showMonthScreen();
	
}

}
