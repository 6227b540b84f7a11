/*
 * Opens the exit dialog from the main menu three times. Cancelling by tap or by keys returns to
 * the menu, and the OK tap ends the MIDlet, which is polled for up to five seconds.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

import app.CalendarCanvas;
import app.Phone;
import app.StartMidlet;

public class ExitTest {
	@Test
	public void cancelReturnsToTheMenuAndOkEndsTheMidlet() throws Exception {
		Phone.start(360, 640);
		Phone.tap(168, 375);
		Phone.waitFor(ExitDialogCanvas.class);
		assertTrue(Phone.shown().contains("Do you really want to exit?"));
		Phone.tap(185, 387);
		Phone.waitFor(CalendarCanvas.class);

		Phone.tap(168, 375);
		Phone.waitFor(ExitDialogCanvas.class);
		// The key presses -4 then -5 also dismiss the dialog back to the menu.
		Phone.display().keyPressed(-4);
		Phone.display().keyPressed(-5);
		Phone.waitFor(CalendarCanvas.class);

		Phone.tap(168, 375);
		Phone.waitFor(ExitDialogCanvas.class);
		Phone.tap(93, 387);
		for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() instanceof StartMidlet; i++) {
			Thread.sleep(100);
		}
		assertFalse(MIDletBridge.getCurrentMIDlet() instanceof StartMidlet);
	}
}
