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
		assertFalse(settings.hasRecords());
		settings.saveUser("file:///c/a.png", 3);
		settings.loadUser(3);
		assertEquals("file:///c/a.png", RecordSettings.userName);

		settings.saveUser("file:///c/b.png", 3);
		settings.saveUser("file:///c/c.png", 5);
		assertTrue(settings.hasRecords());
		assertEquals(2, RecordStore.openRecordStore("MyCalPKP001", false).getNumRecords());
		settings.loadUser(3);
		assertEquals("file:///c/b.png", RecordSettings.userName);
		settings.loadUser(5);
		assertEquals("file:///c/c.png", RecordSettings.userName);
		settings.loadUser(7);
		assertNull(RecordSettings.userName);
	}
}
