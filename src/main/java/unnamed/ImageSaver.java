/*
 * Writes captured image bytes to the device's photos folder under a generated name and applies the
 * saved file to the selected month. saveImageAsync moves the work onto a new thread through
 * ImageSaveTask. Each failure becomes an alert on the BackgroundCanvas controller, and the stream
 * and connection are closed in the finally block.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.media.MediaException;

import app.SettingsCanvas;

public  final class ImageSaver {
	BackgroundCanvas controller;

	private String fileName = "CapturedImage";	
	private static String lastFileName = "";

	public ImageSaver(BackgroundCanvas camController ) {
		controller =camController; 
		
	}

	public final void saveImageAsync(final byte[] data,final boolean isJpeg){
		Thread imageSaveThread = new Thread(new ImageSaveTask(this, data, isJpeg));
		imageSaveThread.start();
	}
	final void saveImage(byte[] data, boolean isJpeg) {

		System.out.println("IN SAVE IMAGES.. FOLDER............222222");
    	// If the bytes are not smaller than free heap, nothing is written: an alert shows and the
    	// month screen is restored.
    	if(data.length>=Runtime.getRuntime().freeMemory())
    	{
    		controller.showAlert("Free Memory", "Not enough memory to save image. Free Some memory first");
    	  controller.owner.settingsCanvas.showMonthScreen();
    		return;
    	}

		System.out.println("data len************************************************ = "+data.length);
		FileConnection fc = null;
		OutputStream fo = null;
		try {

			// Either PNG or JPEG among the snapshot encodings is enough; this exception and the
			// missing-folder one fall to the last catch, so its message appears too.
			if (!(isPngSupported() || isJpegSupported())) {
				showMessage("", "PNG or JPG encoding is not supported!");
				
				throw new Exception("Png encoding is not supported!");
			}
			String selectedRoot=System.getProperty("fileconn.dir.photos");
			
			if (selectedRoot == null) {
	
				throw new Exception(
						"Unable to get photos folder name");
			} 
			else {
			
				Date date= new Date();	
				long time =date.getTime();
				String t  = ""+time;
					
				// Only the last five digits of the millisecond clock are used: a time ending in
				// 12345 gives "MyImg12345.jpg". isJpeg picks just the suffix, and the bytes are
				// written unchanged.
				int index = t.length()-5;
				String r = t.substring(index);
				lastFileName="MyImg"+r+(isJpeg ? ".jpg" : ".png");
				fileName=selectedRoot+lastFileName;	
				fc = (FileConnection) Connector.open(fileName,
						Connector.READ_WRITE);
				// If no exception is thrown, then the URI is valid, but the file
				// may or may not exist.
				if (!fc.exists())
					fc.create(); // create the file if it doesn't exist

				fo = fc.openOutputStream();
				fo.write(data, 0, data.length);
				// The full file URL is what gets applied for SettingsCanvas.selectedMonth.
				controller.owner.recordSettings.applyImage(fileName,SettingsCanvas.selectedMonth);
			
			}
		}catch (IOException e) {
			 showMessage("IO Exception", "Please check phone memory or Applcation settings");
		} catch (MediaException e) {
			 showMessage("Media Eception ", "Please check your Applcation settings");
		}

		catch (IllegalArgumentException e) {
			 showMessage("Illegal Argument Exception ", "Please check your Applcation settings");
		} catch (Exception e) {
			 showMessage("Application Access Set to Not Allowed ", "Please check your Applcation settings");
		}

		finally {
			try {
				if (fo != null)
					fo.close();
				if (fc != null)
					fc.close();
			} catch (Exception ex) {

			}
		}

	}

	private static boolean isPngSupported() {
		try {
			String sc = System.getProperty("video.snapshot.encodings");
			if (sc != null && sc.indexOf("png") != -1)
				return true;
		} catch (Exception ex) {
		}
		return false;
	}

	private static boolean isJpegSupported() {
		try {
			String sc = System.getProperty("video.snapshot.encodings");
			if (sc != null && sc.indexOf("jpeg") != -1)
				return true;
		} catch (Exception ex) {
		}
		return false;
	}

	private void showMessage(String title, String text) {
		controller.showAlert(title,text);

	} 
}
