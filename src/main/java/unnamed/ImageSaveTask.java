/*
 * Carries one save request onto its own thread and runs ImageSaver.saveImage there, turning any
 * exception into a "camera info" alert.
 */
package unnamed;

final class ImageSaveTask implements Runnable {
	ImageSaveTask(ImageSaver imageSaver, byte imageData[], boolean
			jpeg)  {


		saver = imageSaver;
		data = imageData;
		isJpeg = jpeg;
	}

	public final void run() {
				try{
				saver.saveImage(data, isJpeg);
				}catch (Exception e) 
				{
					saver.controller.showAlert("camera info", e.toString());
				}
	}

	private ImageSaver saver;
	private final byte data[];
	private final boolean isJpeg;

}
