/*
 * Holds shared constants as static fields: fonts, calendar names and day counts, and menu labels,
 * set once when the class loads; it has no methods.
 */
package app;

import javax.microedition.lcdui.Font;

public final class TextStyles
{
	/**
	 * All four fonts are bold monospace and differ only in size; buttonFont and softKeyFont have
	 * the same face, style and size.
	 */
	public static final Font titleFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_LARGE);
	public static final Font buttonFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL);
	public static final Font labelFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
	public static final Font softKeyFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL);

	public static final String[] monthNames = {"January","February","March","April","May","June",
		"July","August","September","October","November","December"};
	// Sunday first: Calendar.DAY_OF_WEEK-1 indexes it
	public static final String[] dayNames = {"Sun","Mon","Tue","Wed","Thu","Fri","Sat"};
	/**
	 * Days per month, with January at index 0 as in monthNames; leapMonthDays differs only in
	 * February's 29.
	 */
	public static final int[] monthDays = {31,28,31,30,31,30,31,31,30,31,30,31};
	public static final int[] leapMonthDays = {31,29,31,30,31,30,31,31,30,31,30,31};

	public static final String[] optionLabels = {"From Camera","From Gallery"};
	// [0] opens ImageBrowser, [1] ImageController
	public static final String[] imageMenuLabels = {"List View","Panel View"};
}
