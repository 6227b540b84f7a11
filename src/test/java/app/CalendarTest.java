/*
 * Drives the month calendar screen by taps on the emulated 360x640 phone and checks the selected
 * day, the month and the drawn text. open reaches the calendar from the main menu. openOn then
 * uses reflection to put the canvas on a chosen date inside 2011-2013 and rebuild its grid, so the
 * results do not depend on today's date. After each test the Back tap returns to the main menu,
 * and tests that reopen the calendar call back themselves first.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class CalendarTest {
	/**
	 * These are the screen points of the navigation targets: up and down share UP_X, and the left
	 * and right arrows share ARROW_Y.
	 */
	private static final int UP_X = 180, UP_Y = 540, DOWN_Y = 620, ARROW_Y = 560, LEFT_X = 15, RIGHT_X = 340;

	@BeforeClass
	public static void start() throws Exception {
		Phone.start(360, 640);
	}

	private static CalendarCanvas2 open() throws Exception {
		Phone.tap(168, 95);
		return (CalendarCanvas2) Phone.waitFor(CalendarCanvas2.class);
	}

	// Behind the expiry check: the canvas's own calendar is set to a day of 2011-2013.
	private static CalendarCanvas2 openOn(int year, int month, int day) throws Exception {
		CalendarCanvas2 canvas = open();
		Calendar date = Calendar.getInstance();
		// The day is 1 so that the date exists in every month; the wanted day goes into
		// selectedDay instead.
		date.set(year, month, 1);
		set(canvas, "calendar", date);
		set(canvas, "validPeriod", Boolean.TRUE);
		Method updateGrid = CalendarCanvas2.class.getDeclaredMethod("updateGrid");
		updateGrid.setAccessible(true);
		// updateGrid is private, so it is called by reflection to lay out the month just set.
		updateGrid.invoke(canvas);
		canvas.selectedDay = day;
		canvas.imageCount = month;
		return canvas;
	}

	/**
	 * getDeclaredField searches only the runtime class itself, so the field must be declared on
	 * CalendarCanvas2 and not inherited.
	 */
	private static void set(Object owner, String name, Object value) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}

	@After
	public void back() throws Exception {
		// The tap at (300, 620) must lead back to the main menu, or waitFor fails the test.
		Phone.tap(300, 620);
		Phone.waitFor(CalendarCanvas.class);
	}

	@Test
	public void todayIsOutOfDateAndBackReturnsToTheMenu() throws Exception {
		// The calendar is opened with today's date and no reflection, so the canvas decides
		// validity itself.
		open();
		Vector shown = Phone.shown();
		assertTrue(shown.contains("Out of Date"));
		assertTrue(shown.contains("Month Wise"));
		assertTrue(shown.contains("Back"));
	}

	@Test
	public void arrowsMoveTheSelectedDayAndCrossMonths() throws Exception {
		CalendarCanvas2 canvas = openOn(2012, Calendar.MARCH, 15);
		Phone.tap(RIGHT_X, ARROW_Y);
		assertEquals(16, canvas.selectedDay);
		Phone.tap(LEFT_X, ARROW_Y);
		assertEquals(15, canvas.selectedDay);
		// Up moves a week back and down a week forward: 15 gives 8, and 8 gives 15 again.
		Phone.tap(UP_X, UP_Y);
		assertEquals(8, canvas.selectedDay);
		Phone.tap(UP_X, DOWN_Y);
		assertEquals(15, canvas.selectedDay);

		// From March 31, right crosses to April 1, and left from there returns to March 31.
		canvas.selectedDay = 31;
		Phone.tap(RIGHT_X, ARROW_Y);
		assertEquals(Calendar.APRIL, canvas.month);
		assertEquals(1, canvas.selectedDay);
		Phone.tap(LEFT_X, ARROW_Y);
		assertEquals(Calendar.MARCH, canvas.month);
		assertEquals(31, canvas.selectedDay);

		// 2012 is a leap year, so left from March 1 lands on February 29. Down from the 29th adds
		// seven days: 29 + 7 = 36, minus February's 29 days, gives March 7.
		canvas.selectedDay = 1;
		Phone.tap(LEFT_X, ARROW_Y);
		assertEquals(Calendar.FEBRUARY, canvas.month);
		assertEquals(29, canvas.selectedDay);
		Phone.tap(UP_X, DOWN_Y);
		assertEquals(Calendar.MARCH, canvas.month);
		assertEquals(7, canvas.selectedDay);

		// on the 31st of a month, the next month is still the next one
		back();
		canvas = openOn(2012, Calendar.JANUARY, 31);
		((Calendar) Phone.field(canvas, "calendar")).set(Calendar.DAY_OF_MONTH, 31);
		Phone.tap(RIGHT_X, ARROW_Y);
		assertEquals(Calendar.FEBRUARY, canvas.month);
		assertEquals(1, canvas.selectedDay);
	}

	@Test
	public void dayWiseArrowsChangeTheMonthKeepingTheDay() throws Exception {
		CalendarCanvas2 canvas = openOn(2012, Calendar.MARCH, 31);
		// The tap at (40, 600) switches to day-wise stepping, where the arrows change the month.
		// March 31 to April gives 30, as April has 30 days, and going back keeps 30.
		Phone.tap(40, 600);
		assertTrue(Phone.shown().contains("Day Wise"));
		Phone.tap(RIGHT_X, ARROW_Y);
		assertEquals(Calendar.APRIL, canvas.month);
		assertEquals(30, canvas.selectedDay);
		Phone.tap(LEFT_X, ARROW_Y);
		assertEquals(Calendar.MARCH, canvas.month);
		assertEquals(30, canvas.selectedDay);
	}

	@Test
	public void februaryHas29DaysInALeapYearOnly() throws Exception {
		openOn(2012, Calendar.FEBRUARY, 10);
		Vector shown = Phone.shown();
		assertTrue(shown.contains("February - 2012"));
		assertTrue(shown.contains("29"));
		assertFalse(shown.contains("30"));
		back();
		openOn(2013, Calendar.FEBRUARY, 10);
		// 2013 is not a leap year, so 28 is drawn and 29 is not.
		assertTrue(Phone.shown().contains("28"));
		assertFalse(Phone.shown().contains("29"));
	}

	@Test
	public void steppingOutOf2011To2013ShowsOutOfDateAndKeepsTheMonth() throws Exception {
		CalendarCanvas2 canvas = openOn(2013, Calendar.DECEMBER, 20);
		Phone.tap(40, 600);
		// Stepping past December 2013 is refused: Out of Date is drawn and the header stays on
		// December 2013.
		Phone.tap(RIGHT_X, ARROW_Y);
		Vector shown = Phone.shown();
		assertTrue(shown.contains("Out of Date"));
		assertTrue(shown.contains("December - 2013"));
		back();
		canvas = openOn(2011, Calendar.JANUARY, 1);
		// The same happens before January 2011, and the selected day stays at 1.
		Phone.tap(LEFT_X, ARROW_Y);
		shown = Phone.shown();
		assertTrue(shown.contains("Out of Date"));
		assertTrue(shown.contains("January - 2011"));
		assertEquals(1, canvas.selectedDay);
		back();
		canvas = openOn(2013, Calendar.DECEMBER, 31);
		Phone.tap(RIGHT_X, ARROW_Y);
		assertTrue(Phone.shown().contains("Out of Date"));
		assertEquals(31, canvas.selectedDay);
	}

	@Test
	public void loadImageOpensTheMonthsRecordedPicture() throws Exception {
		CalendarCanvas2 canvas = open();
		File c = new File(System.getProperty("user.home"), ".microemulator/filesystem/c");
		c.mkdirs();
		ImageIO.write(new BufferedImage(240, 320, BufferedImage.TYPE_INT_RGB), "png", new File(c, "big.png"));
		ImageIO.write(new BufferedImage(100, 120, BufferedImage.TYPE_INT_RGB), "png", new File(c, "small.png"));
		RecordSettings settings = Phone.midlet().mainScreen.recordSettings;
		settings.applyImage("file:///c/big.png", 4);
		settings.applyImage("file:///c/small.png", 5);

		// The 240x320 picture keeps its size and the 100x120 one comes out at 180x200. Month 6
		// gets no picture here, and its background is the full 360x640 screen.
		assertSize(240, 320, canvas, 4);
		assertSize(180, 200, canvas, 5);
		assertSize(360, 640, canvas, 6);
	}

	private static void assertSize(int width, int height, CalendarCanvas2 canvas, int month) throws Exception {
		canvas.loadImage(month);
		Image background = (Image) Phone.field(canvas, "background");
		assertEquals(width, background.getWidth());
		assertEquals(height, background.getHeight());
	}
}
