/*
 * Lists the picture files of the phone's photos folder as a List with 30x30 thumbnails and opens
 * the chosen one in a PreviewCanvas. The constructor attaches the Back command and starts a thread
 * running InitTask. init runs AccessCheckTask on the calling thread, and checkAccess builds the
 * list and makes it current. imageList and imagePaths are filled together, so a list index is also
 * an index into imagePaths, and commandAction relies on this when Select arrives. Back clears
 * active and hands control to the settings canvas's month screen.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import app.CalendarCanvas;
import app.Images;
import app.StartMidlet;

// The panel view: the pictures of the photos folder, each with a thumbnail.
public final class ImageController implements CommandListener {
	public CalendarCanvas mainScreen;
	/**
	 * True from construction until Back is chosen.
	 */
	public boolean active;
	/**
	 * Full URL of the picture most recently selected. It is set before its preview is built and
	 * starts out empty rather than null.
	 */
	public String lastImagePath = "";
	Displayable returnScreen;
	private Display display;
	private List imageList = new List("Photos", List.IMPLICIT);
	private Vector imagePaths = new Vector();
	private Command backCommand = new Command("Back", Command.BACK, 2);

	public ImageController(Display display, StartMidlet host, CalendarCanvas mainScreen) {
		this.display = display;
		this.mainScreen = mainScreen;
		returnScreen = mainScreen.settingsCanvas;
		active = true;
		imageList.addCommand(backCommand);
		imageList.setCommandListener(this);
		// InitTask runs on its own thread, so the constructor returns without waiting for it.
		new Thread(new InitTask(this)).start();
	}

	final void init() {
		new AccessCheckTask(this).run();
	}

	// Lists the png/jpg pictures of the photos folder, where the camera saves.
	final void checkAccess() throws IOException {
		String folder = System.getProperty("fileconn.dir.photos");
		FileConnection dir = (FileConnection) Connector.open(folder, Connector.READ);
		Enumeration names = dir.list();
		while (names.hasMoreElements()) {
			String name = (String) names.nextElement();
			// Lower-casing makes the check ignore case, so IMG.JPG counts, while .jpeg and .gif
			// names are skipped.
			String lower = name.toLowerCase();
			if (lower.endsWith(".png") || lower.endsWith(".jpg")) {
				try {
					imageList.append(name, Images.scaleImage(readImage(folder + name), 30, 30));
					// This runs only after append has succeeded, and a picture whose read, decode
					// or scaling throws is added to neither, so the two stay aligned index for
					// index.
					imagePaths.addElement(folder + name);
				} catch (Exception e) {
					// a picture that cannot be read is left out of the list
				}
			}
		}
		dir.close();
		// The list is shown even when no file matched, giving an empty list with just Back.
		display.setCurrent(imageList);
	}

	private static Image readImage(String path) throws IOException {
		FileConnection file = (FileConnection) Connector.open(path, Connector.READ);
		InputStream input = null;
		try {
			input = file.openInputStream();
			// The stream and the connection are both closed in finally, whether decoding succeeds
			// or throws.
			return Image.createImage(input);
		} finally {
			if (input != null)
				input.close();
			file.close();
		}
	}

	final void showAlert(String text, Displayable next) {
		Alert alert = new Alert("Alert", text, null, AlertType.ERROR);
		// After 2000 ms the alert closes and the display returns to next, the screen made current
		// just before it.
		alert.setTimeout(2000);
		// both go through the display's queue, after the "Please wait..." screen
		display.setCurrent(next);
		display.setCurrent(alert);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			active = false;
			mainScreen.settingsCanvas.showMonthScreen();
		} else if (c == List.SELECT_COMMAND) {
			try {
				lastImagePath = (String) imagePaths.elementAt(imageList.getSelectedIndex());
				PreviewCanvas preview = new PreviewCanvas(this);
				preview.setImage(readImage(lastImagePath));
				display.setCurrent(preview);
			} catch (Exception e) {
				// Any failure, such as a picture that no longer decodes, leaves the user on the
				// list under an error alert.
				showAlert("Image cannot be loaded", imageList);
			}
		}
	}
}
