/*
 * Checks that RecordSettings keeps one picture URL per month in the record store MyCalPKP001.
 * Applying to a month again replaces its entry, so three applies to two months leave two records.
 * A month without an entry gives a null imagePath.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class RecordSettingsTest {
	@Test
	public void keepsOnePictureForEachMonth() throws Exception {
		Phone.start(360, 640);
		RecordSettings settings = new RecordSettings(null);
		assertFalse(settings.hasImages());
		settings.applyImage("file:///c/a.png", 3);
		settings.selectImage(3);
		assertEquals("file:///c/a.png", RecordSettings.imagePath);

		settings.applyImage("file:///c/b.png", 3);
		settings.applyImage("file:///c/c.png", 5);
		assertTrue(settings.hasImages());
		assertEquals(2, RecordStore.openRecordStore("MyCalPKP001", false).getNumRecords());
		settings.selectImage(3);
		assertEquals("file:///c/b.png", RecordSettings.imagePath);
		settings.selectImage(5);
		assertEquals("file:///c/c.png", RecordSettings.imagePath);
		settings.selectImage(7);
		assertNull(RecordSettings.imagePath);
	}
}
