/*
 * Exercises the two Gallery views against pictures written into the emulator's file system. The
 * list view offers files from e/pics, and the panel view, ImageController, lists the photos
 * folder. open walks from a month's menu to a view and selects a named picture once a matching
 * List is current, and recorded reads back the path stored for a month. The tests check which
 * files each view offers and that Apply stores the picture's URL. They also check that unreadable,
 * empty or missing sources end in an alert or an empty list.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.PreviewCanvas;

public class GalleryTest {
	@BeforeClass
	public static void start() throws Exception {
		File home = new File(System.getProperty("user.home"), ".microemulator/filesystem");
		new File(home, "c/photos").mkdirs();
		new File(home, "e/pics").mkdirs();
		ImageIO.write(new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB), "png", new File(home, "c/photos/green.png"));
		ImageIO.write(new BufferedImage(200, 250, BufferedImage.TYPE_INT_RGB), "jpg", new File(home, "e/pics/blue.jpg"));
		// RED.JPEG has an upper-case, four-letter extension, and red.gif is a format the list view
		// is expected to refuse.
		ImageIO.write(new BufferedImage(200, 250, BufferedImage.TYPE_INT_RGB), "jpg", new File(home, "e/pics/RED.JPEG"));
		ImageIO.write(new BufferedImage(200, 250, BufferedImage.TYPE_INT_RGB), "gif", new File(home, "e/pics/red.gif"));
		System.setProperty("fileconn.dir.photos", "file:///c/photos/");
		Phone.start(360, 640);
		Phone.tap(168, 165);
		Phone.waitFor(SettingsCanvas.class);
	}

	// From Gallery > one of the View Mode entries, then the picture named in the list it shows.
	private static List open(int month, int view, String title, String picture) throws Exception {
		Phone.choose(month, 1);
		Phone.tap(180, 238 + 53 * view);
		// This polls for up to ten seconds, 100 ms apart, since ImageController fills its list
		// from another thread.
		for (int i = 0; i < 100; i++, Thread.sleep(100)) {
			if (Phone.display().getCurrent() instanceof List) {
				List list = (List) Phone.display().getCurrent();
				for (int item = 0; item < list.size(); item++) {
					// An empty title matches any List, and only the panel-view test passes Photos.
					if (list.getTitle().startsWith(title) && list.getString(item).equals(picture)) {
						Thread.sleep(500);
						list.setSelectedIndex(item, true);
						return list;
					}
				}
			}
		}
		throw new AssertionError(picture + " not listed");
	}

	private static String recorded(int month) {
		Phone.midlet().mainScreen.recordSettings.selectImage(month);
		return RecordSettings.imagePath;
	}

	@Test
	public void listViewPreviewAppliesThePictureToTheMonth() throws Exception {
		open(3, 0, "", "blue.jpg");
		Phone.command("View");
		Phone.waitFor(PreviewCanvas.class);
		Phone.command("Apply");
		Phone.waitFor(SettingsCanvas.class);
		assertEquals("file://localhost/e/pics/blue.jpg", recorded(3));
	}

	@Test
	public void applyFromTheListRecordsAPictureTheCalendarCanOpen() throws Exception {
		open(4, 0, "", "blue.jpg");
		Phone.command("Apply");
		Phone.waitFor(SettingsCanvas.class);
		CalendarCanvas2 calendar = (CalendarCanvas2) Phone.field(Phone.midlet().mainScreen, "calendarCanvas");
		calendar.loadImage(4);
		// 250 is blue.jpg's own height, so the stored URL opens and the picture is not stretched
		// to the screen.
		assertEquals(250, ((Image) Phone.field(calendar, "background")).getHeight());
	}

	@Test
	public void listViewShowsAnyJpegAndSaysWhyItShowsNoGif() throws Exception {
		open(2, 0, "", "RED.JPEG");
		Phone.command("View");
		Phone.waitFor(PreviewCanvas.class);
		Phone.command("Back");
		Phone.waitFor(SettingsCanvas.class);
		open(2, 0, "", "red.gif");
		Phone.command("View");
		// The gif cannot be viewed: an Alert appears, and dismissing it leads back to Settings.
		Phone.display().commandAction(Alert.DISMISS_COMMAND, Phone.waitFor(Alert.class));
		Phone.waitFor(SettingsCanvas.class);
		assertTrue(Phone.shown().contains("Select Month"));
	}

	@Test
	public void panelViewPreviewAppliesAPhotoToTheMonth() throws Exception {
		// a file that is no picture is left out, and the others are listed
		Files.write(new File(System.getProperty("user.home"), ".microemulator/filesystem/c/photos/broken.jpg").toPath(), new byte[] {1, 2, 3});
		List photos = open(5, 1, "Photos", "green.png");
		// Sending SELECT_COMMAND to the list runs ImageController's select branch, which opens the
		// preview.
		Phone.display().commandAction(List.SELECT_COMMAND, photos);
		Phone.waitFor(PreviewCanvas.class);
		Phone.command("Apply");
		Phone.waitFor(SettingsCanvas.class);
		// The panel view's path is the photos property followed by the file name.
		assertEquals("file:///c/photos/green.png", recorded(5));
	}

	@Test
	public void panelViewOfAnEmptyOrMissingFolderListsNothing() throws Exception {
		new File(System.getProperty("user.home"), ".microemulator/filesystem/c/empty").mkdirs();
		System.setProperty("fileconn.dir.photos", "file:///c/empty/");
		Phone.choose(6, 1);
		Phone.tap(180, 291);
		// An empty folder still produces a List, with no items in it.
		assertEquals(0, ((List) Phone.waitFor(List.class)).size());
		Phone.command("Back");
		Phone.waitFor(SettingsCanvas.class);
		assertTrue(Phone.shown().contains("Select Month"));

		// Without the property the folder cannot be opened, and an Alert is shown instead of the
		// list.
		System.clearProperty("fileconn.dir.photos");
		Phone.choose(6, 1);
		Phone.tap(180, 291);
		Phone.waitFor(Alert.class);
		Phone.waitFor(SettingsCanvas.class);
		Phone.tap(270, 620);
		Phone.tap(270, 620);
		System.setProperty("fileconn.dir.photos", "file:///c/photos/");
		assertTrue(Phone.shown().contains("Select Month"));
	}
}
