/*
 * Checks that ImageSaver writes and records nothing when the snapshot encoding is neither PNG nor
 * JPEG, or when no photos folder is set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

import app.Phone;

public class ImageSaverTest {
	@Test
	public void savesNothingWithoutAPngOrJpegEncodingOrAPhotosFolder() throws Exception {
		File photos = new File(System.getProperty("user.home"), ".microemulator/filesystem/c/saver");
		photos.mkdirs();
		Phone.start(360, 640);
		ImageSaver saver = new ImageSaver(Phone.midlet().mainScreen.backgroundCanvas);
		byte[] picture = {1, 2, 3};

		System.setProperty("fileconn.dir.photos", "file:///c/saver/");
		System.setProperty("video.snapshot.encodings", "encoding=bmp");
		saver.saveImage(picture, true);
		System.clearProperty("fileconn.dir.photos");
		// jpeg is an accepted encoding, so in this call it is the missing folder that must stop
		// the save.
		System.setProperty("video.snapshot.encodings", "encoding=jpeg");
		saver.saveImage(picture, true);

		assertEquals(0, photos.listFiles().length);
		assertFalse(Phone.midlet().mainScreen.recordSettings.hasImages());
	}
}
