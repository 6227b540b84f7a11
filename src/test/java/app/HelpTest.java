/*
 * Checks the Help screen reached from the main menu: its wrapped text, its return to the menu by
 * tap and by key, drag scrolling, and that TextWrapper keeps the last word of a short line.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

public class HelpTest {
	@Test
	public void helpShowsTheWrappedTextAndComesBack() throws Exception {
		Phone.start(360, 640);
		Phone.tap(168, 305);
		Phone.waitFor(HelpCanvas.class);
		Vector shown = Phone.shown();
		assertTrue(shown.contains("My Calender:"));
		assertTrue(shown.contains("Back"));
		// The portrait-mode message is not drawn at 360x640.
		assertFalse(shown.contains("This application does not"));
		Phone.tap(270, 620);
		Phone.waitFor(CalendarCanvas.class);
		assertTrue(Phone.shown().contains("Exit"));

		Phone.tap(168, 305);
		Phone.waitFor(HelpCanvas.class);
		Phone.display().keyPressed(-7);
		Phone.waitFor(CalendarCanvas.class);
	}

	@Test
	public void aDragScrollsTheWayTheFingerLastMoved() throws Exception {
		Phone.start(360, 640);
		Phone.tap(168, 305);
		HelpCanvas help = (HelpCanvas) Phone.waitFor(HelpCanvas.class);
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < 100; i++) {
			text.append("line \n ");
		}
		help.setText(text.toString());
		Phone.display().pointerPressed(100, 400);
		// The finger makes two upward moves, then one 100 px downward, and firstLine is expected
		// to end at 1.
		int[] drags = {300, 250, 350};
		for (int i = 0; i < drags.length; i++) {
			// Each drag waits until the previous event has been handled and painted.
			Phone.settle();
			Phone.display().pointerDragged(100, drags[i]);
		}
		Phone.settle();
		assertEquals(1, Phone.field(help, "firstLine"));
	}

	@Test
	public void theLastWordEndsTheLastLine() throws Exception {
		Phone.start(360, 640);
		TextWrapper wrapper = new TextWrapper();
		wrapper.wrapText("Back to the menu", 350, TextStyles.buttonFont);
		// 350 px holds the whole phrase, so it comes back as a single line that includes the final
		// word.
		assertEquals(1, wrapper.getLines().size());
		assertEquals("Back to the menu", wrapper.getLines().elementAt(0));
	}
}
