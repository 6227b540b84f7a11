/*
 * Starting at 640x360 draws the request for portrait mode in place of the main menu.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LandscapeTest {
	@Test
	public void aScreenOtherThan360By640AsksForPortraitMode() throws Exception {
		Phone.start(640, 360);
		assertTrue(Phone.shown().contains("This application does not"));
		assertFalse(Phone.shown().contains("Settings"));
	}
}
