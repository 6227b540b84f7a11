package app;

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
		assertFalse(shown.contains("This application does not"));
		Phone.tap(270, 620);
		Phone.waitFor(CalendarCanvas.class);
		assertTrue(Phone.shown().contains("Exit"));

		Phone.tap(168, 305);
		Phone.waitFor(HelpCanvas.class);
		Phone.display().keyPressed(-7);
		Phone.waitFor(CalendarCanvas.class);
	}
}
