/*
 * Runs the camera path of Settings against the stub camera, whose snapshot is the bytes of
 * stubs/camera.png. start empties the emulator's photos folder, sets the capture and photo-folder
 * properties and opens Settings. capture taps the left soft key and waits up to five seconds for
 * the Save label. The tests check that Save writes the snapshot unchanged and records it for the
 * month, and that leaving the screen or a failed capture writes and records nothing.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.microedition.lcdui.Alert;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.BackgroundCanvas;

public class CameraTest {
	private static final File PHOTOS = new File(System.getProperty("user.home"), ".microemulator/filesystem/c/photos");

	@BeforeClass
	public static void start() throws Exception {
		PHOTOS.mkdirs();
		for (File f : PHOTOS.listFiles()) {
			f.delete();
		}
		System.setProperty("supports.video.capture", "true");
		System.setProperty("video.snapshot.encodings", "encoding=png");
		System.setProperty("fileconn.dir.photos", "file:///c/photos/");
		System.setProperty("camera.image", "stubs/camera.png");
		Phone.start(360, 640);
		Phone.tap(168, 165);
		Phone.waitFor(SettingsCanvas.class);
	}

	private static void capture() throws Exception {
		Phone.tap(89, 620);
		for (int i = 0; i < 50 && !Phone.shown().contains("Save"); i++) {
			Thread.sleep(100);
		}
	}

	@Test
	public void captureAndSaveRecordThePictureForTheMonth() throws Exception {
		Phone.choose(1, 0);
		Phone.waitFor(BackgroundCanvas.class);
		assertTrue(Phone.shown().contains("Capture"));
		capture();
		Phone.tap(89, 620);
		Phone.waitFor(SettingsCanvas.class);
		RecordSettings settings = Phone.midlet().mainScreen.recordSettings;
		// The record can lag behind the return to Settings, so month 1 is looked up again for up
		// to five seconds.
		for (int i = 0; i < 50 && RecordSettings.imagePath == null; i++) {
			Thread.sleep(100);
			settings.selectImage(1);
		}
		File[] saved = PHOTOS.listFiles();
		assertEquals(1, saved.length);
		assertEquals("file:///c/photos/" + saved[0].getName(), RecordSettings.imagePath);
		// The saved file holds exactly the snapshot bytes.
		assertArrayEquals(Files.readAllBytes(new File("stubs/camera.png").toPath()), Files.readAllBytes(saved[0].toPath()));
		assertTrue(Phone.shown().contains("Select Month"));
	}

	@Test
	public void selectImageRunsTheOptionTapped() throws Exception {
		// Entry 1 of the month menu leads to View Mode. The tap at (270, 620) there gives Select
		// Image, whose first entry opens the capture screen.
		Phone.choose(3, 1);
		assertTrue(Phone.shown().contains("View Mode"));
		Phone.tap(270, 620);
		assertTrue(Phone.shown().contains("Select Image"));
		Phone.tap(180, 238);
		Phone.waitFor(BackgroundCanvas.class);
		Phone.tap(270, 620);
		Phone.waitFor(SettingsCanvas.class);
	}

	@Test
	public void backDiscardAndAFailedCaptureSaveNothing() throws Exception {
		int photos = PHOTOS.listFiles().length;
		Phone.choose(2, 0);
		Phone.waitFor(BackgroundCanvas.class);
		Phone.tap(270, 620);
		Phone.waitFor(SettingsCanvas.class);

		Phone.choose(2, 0);
		Phone.waitFor(BackgroundCanvas.class);
		capture();
		Phone.tap(270, 620);
		Phone.waitFor(SettingsCanvas.class);

		// Without camera.image the stub's getSnapshot throws, so Capture ends in an Alert and then
		// the capture screen again.
		System.clearProperty("camera.image");
		Phone.choose(2, 0);
		Phone.waitFor(BackgroundCanvas.class);
		Phone.tap(89, 620);
		Phone.waitFor(Alert.class);
		Phone.waitFor(BackgroundCanvas.class);
		Phone.tap(270, 620);
		Phone.waitFor(SettingsCanvas.class);
		// The property is restored so that later tests can capture again.
		System.setProperty("camera.image", "stubs/camera.png");

		Phone.midlet().mainScreen.recordSettings.selectImage(2);
		assertEquals(null, RecordSettings.imagePath);
		assertEquals(photos, PHOTOS.listFiles().length);
	}
}
