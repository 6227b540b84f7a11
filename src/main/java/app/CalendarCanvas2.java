package app;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Timer;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

/**
 * Full-screen one-month calendar driven by touch only. The arrow images move the selection by a
 * day or a week, the left key toggles dayWise, and the right key returns to mainScreen. Moves that
 * would leave the years accepted by resetCalendar and shiftMonth are refused, and "Out of Date" is
 * shown instead.
 */
public final class CalendarCanvas2 extends Canvas {

    private CalendarCanvas mainScreen;

    private static int screenWidth; // screen Width

    private static int screenHeight;// Screen Height

    /**
     * Static, so it is shared by every instance and keeps its value when a new canvas is built.
     * When true, the left and right arrows change whole months instead of single days.
     */
    public static boolean dayWise = false; // Flag to indicate month view / day

    // view

    private Calendar calendar; // Calendar object

    private Image background; // Background Image

    private boolean validPeriod; // Flag to indicate if the calendar year is

    // between acceptable range ...a valid period

    public int imageCount = 0;

    /**
     * Set once in the constructor from boldFont and touchButton heights, so changing either moves
     * the label, the day headers and the grid together.
     */
    private int gridTop = 0; // Y coordinate of the grid panel whether day view
                                // or month view

    private int firstWeekday; // Integer index of the day of the week for the
                                // first date of the month

    private int weekRows; // Number of weekly rows needed for the given month

    public int month = 0; // Integer index of the month (0-11)

    public int day; // Day of the month taken from the calendar

    /**
     * 1-based day shown in orange. moveSelection can leave it briefly outside
     * 1..daysInMonth[month] before it brings it back in range.
     */
    public int selectedDay = 1;

    private int[] daysInMonth; // Definitive array containing number of days for
                                // each month.

    public int year; // The current year

    // / Stores user selected day
    public int markedDay = 0;

    public int markedMonth = 0;

    public int markedYear = 0;

    private FileConnection file = null;

    private InputStream stream;

    /**
     * Set when a move was refused because it would leave the accepted years, which makes paint
     * draw the "Out of Date" banner. It is cleared at the start of every move and by the Back key.
     */
    private boolean outOfDate = false;

    /**
     * drawSoftKeys reads the last touch position to draw a key as pressed. pointerReleased parks
     * it at -100 so no key stays drawn pressed.
     */
    private int touchX; // Last X position of the pointer
    private int touchY; // Last Y position of the pointer

    /**
     * A release in the top ad area sets this. A second release there while it is still true opens
     * the ad. Any press, drag or release elsewhere clears it.
     */
    private boolean touchActive;

    private boolean resetSelection = false;

    private Timer timer;

    /**
     * Screen size is copied into the static fields only here, so later size changes are not seen
     * by code that reads screenWidth or screenHeight. Exceptions are printed and swallowed, so a
     * failed setup leaves a canvas with default field values.
     */
    public CalendarCanvas2(final CalendarCanvas mainScreen) {

        try {
            setFullScreenMode(true);
            this.mainScreen = mainScreen;

            CalendarCanvas2.screenWidth = getWidth();
            CalendarCanvas2.screenHeight = getHeight();
            // Example: height 640, boldFont height 20, touchButton height 40 gives 640 - 200 - 40
            // = 400.
            gridTop = CalendarCanvas2.screenHeight - CalendarCanvas.boldFont.getHeight() * 10
                    - Images.touchButton.getHeight();

            imageCount = 0;
            // Must run before the first paint, because it fills daysInMonth, firstWeekday and
            // weekRows. paint indexes daysInMonth without checking it.
            resetCalendar();

        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    // Paint Method
    public final void paint(final Graphics g) {

        // The grid is drawn only when the width is 360 or the height is 640. Any other size gets
        // the portrait message instead.
        if (! (getWidth() == 360 || getHeight() == 640)) {
            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(255, 255, 255);
            g.setFont(CalendarCanvas.normalFont);
            g.drawString("This application does not", getWidth() / 2, getHeight() / 2
                    - CalendarCanvas.normalFont.getHeight(), Graphics.HCENTER | Graphics.BASELINE);
            g.drawString(" support Landscape mode.", getWidth() / 2, getHeight() / 2, Graphics.HCENTER
                    | Graphics.BASELINE);
            g.drawString("Please shift your device", getWidth() / 2, getHeight() / 2
                    + CalendarCanvas.normalFont.getHeight(), Graphics.HCENTER | Graphics.BASELINE);
            g.drawString(" to Portrait mode.", getWidth() / 2, getHeight() / 2 + 2
                    * CalendarCanvas.normalFont.getHeight(), Graphics.HCENTER | Graphics.BASELINE);

        } else {
            g.setFont(CalendarCanvas.boldFont);
            g.setColor(0);
            g.fillRect(0, 0, CalendarCanvas2.screenWidth, CalendarCanvas2.screenHeight);

            // Outside the accepted years, only the centred "Out of Date" text is drawn in place of
            // the grid.
            if (validPeriod) {
                // Draw the background image
                if (background != null) {
                    g.drawImage(background, CalendarCanvas2.screenWidth / 2, 0, Graphics.TOP | Graphics.HCENTER);
                }

                //top and bottom buttons-image paint 
                if (Images.transparent != null) {
                    g.drawImage(Images.transparent, 0, this.gridTop, Graphics.TOP | Graphics.LEFT);
                }

                // Determine the dimensions of the grid cell
                final int maxLabel = CalendarCanvas.boldFont.stringWidth(TextStyles.dayNames[0]) + 2;
                // Each of the seven columns is the wider of the first day label plus 2 and an
                // equal share of the width left after 10 px margins. Example: width 360 gives (360
                // - 20) / 7 = 48 px, for a grid 336 px wide starting at x = 10.
                final int minWidth = (CalendarCanvas2.screenWidth - 20) / 7;
                final int cellWidth = (maxLabel >= minWidth ? maxLabel : minWidth);
                // The height of each of the grid row
                final int cellHeight = CalendarCanvas.boldFont.getHeight() + 1;
                final int offsetX = 10;
                // The day-name header sits at offsetY, and grid row r is drawn at offsetY +
                // cellHeight * (r + 1).
                final int offsetY = gridTop + CalendarCanvas.boldFont.getHeight() + 2;

                // Draw the month label at the top of the grid
                final int labelY = gridTop + 2;

                // Write month and year in text
                g.setColor(0);// black
                g.setFont(CalendarCanvas.boldFont);
                g.drawString(TextStyles.monthNames[month] + " - " + year,
                        CalendarCanvas2.screenWidth / 2, labelY, Graphics.HCENTER | Graphics.TOP);

                // Write the day labels
                g.setFont(CalendarCanvas.boldFont);
                g.setColor(255);// blue

                // Draw the Sunday through Saturday labels for the columns
                for (int loop = 0; loop < 7; loop++) {
                    // Draw the headers on top
                    g.drawString(TextStyles.dayNames[loop], offsetX + (cellWidth * loop) + (cellWidth / 2), offsetY + 2,
                            Graphics.HCENTER | Graphics.TOP);
                }

                // Draw the grid

                g.setColor(0);// black

                // Always draws weekRows rows, however many rows the days actually fill.
                for (int row = 0; row < weekRows; row++) {

                    for (int column = 0; column < 7; column++) {

                        g.drawRect(offsetX + (cellWidth * column), offsetY + (cellHeight * (row + 1)), cellWidth,
                                cellHeight);
                    }
                }

                g.setColor(255);// blue

                // Draw the date numbers in each of the grid cells
                // initialize column and row to correspond with the cell
                // data for the first day of the month
                int column = this.firstWeekday - 1;
                // firstWeekday comes from Calendar.DAY_OF_WEEK, where Sunday is 1, so column is
                // 0-based with Sunday first.
                int row = 0;

                // Loop through all days of the month and draw the date
                // numbers
                for (int loop = 1; loop <= daysInMonth[month]; loop++) {
                    // Draw a red rectangle on the marked day

                    if (loop == markedDay && month == markedMonth && year == markedYear) {
                        // The red mark needs day, month and year all to match, so it appears only
                        // in the month it was set for.
                        g.setColor(255, 0, 0);// red
                        // Paint the rectangle in red
                        g.fillRect(offsetX + (cellWidth * column) + 1, offsetY + (cellHeight * (row + 1)) + 1,
                                cellWidth - 2, cellHeight - 2);

                    }

                    // Drawn after the red mark, so the orange fill covers it when both fall on the
                    // same cell.
                    if (loop == selectedDay) {

                        g.setColor(0xFFCC33);// orange
                        g.fillRect(offsetX + (cellWidth * column) + 1, offsetY + (cellHeight * (row + 1)) + 1,
                                cellWidth - 1, cellHeight - 1);

                    }

                    // Draw the current date
                    g.setColor(255);// blue
                    g.drawString(String.valueOf(loop), offsetX + (cellWidth * column)
                            + (cellWidth / 2), offsetY + (cellHeight * (row + 1)) + 1, Graphics.HCENTER
                            | Graphics.TOP);

                    // Increment the column, when end of row reached,
                    // increment row and reset column
                    column++;
                    // Example: day 1 in column 5 puts day 2 in column 6, and day 3 wraps to column
                    // 0 of the next row.
                    if ((column != 0) && ((column % 7) == 0)) {
                        row++;
                        column = 0;
                    }
                }
                // Drawn after the grid so the banner covers it.
                if (outOfDate) {
                    g.setColor(255, 255, 255);// white
                    g.setFont(CalendarCanvas.boldFont);
                    g.fillRoundRect(0, (CalendarCanvas2.screenHeight / 3)
                            - (CalendarCanvas.boldFont.getHeight()),CalendarCanvas2.screenWidth,CalendarCanvas.boldFont.getHeight()*3, 20, 20);
                    g.setColor(255, 0, 0);// red
                    g.drawString("Out of Date", CalendarCanvas2.screenWidth / 2, CalendarCanvas2.screenHeight / 3, Graphics.HCENTER | Graphics.TOP);
                    g.setFont(CalendarCanvas.boldFont);
                }
            } else {
                g.setColor(255, 0, 0);// red
                g.drawString("Out of Date", CalendarCanvas2.screenWidth / 2, CalendarCanvas2.screenHeight / 2,
                        Graphics.HCENTER | Graphics.TOP);

            }
            if (dayWise == false) {
                drawSoftKeys(g, "Month Wise", "Back");
            } else if (dayWise == true) {
                drawSoftKeys(g, "Day Wise", "Back");

            }

            // Resets the clip to the full screen before the ad banner is drawn.
            g.setClip(0, 0, getWidth(), getHeight());
            // Show ad banner
            if (AdManager.isActive()) {
                AdManager.setPosition(getWidth(), getHeight(), 2,
                getHeight() - Images.softKeyBar.getHeight() - 3); // to set the y Position So y = screen_height -
                                                   // soft_keys_bar_height

                AdManager.setSize(AdManager.getAdWidth(), 40);
                AdManager.paint(g);
            }
        }
    }

    /**
     * Each key is drawn with its pressed image while the last touch lies inside it. When both
     * labels are empty, nothing is drawn but the font is still reset to normalFont.
     */
    private void drawSoftKeys(final Graphics g, final String left, final String right) {
        // Draw Soft keys
        if ((left.length() > 0) || (right.length() > 0)) {

            // Draw Left key

            if ((this.touchX > 0) && (this.touchX <= Images.leftArrow.getWidth()+4)
        	     && ((this.touchY > (CalendarCanvas2.screenHeight -88))&& (this.touchY <=(CalendarCanvas2.screenHeight
        	     -88 +Images.leftArrow.getHeight())))) {
           g.drawImage(Images.leftArrow1, 0,CalendarCanvas2.screenHeight
        		   -65, Graphics.BOTTOM | Graphics.LEFT);
               }
               else {
           g.drawImage(Images.leftArrow,0,CalendarCanvas2.screenHeight
        		   -65, Graphics.BOTTOM | Graphics.LEFT);
               }


            // Draw Right key

            if ((this.touchX > (getWidth() - Images.rightArrow.getWidth())) && (this.touchX <= getWidth())
        	     && ((this.touchY > (CalendarCanvas2.screenHeight -88))&& (this.touchY <= (CalendarCanvas2.screenHeight
        	     -88 +Images.leftArrow.getHeight())))) {
           g.drawImage(Images.rightArrow1,getWidth()
        	     -25,CalendarCanvas2.screenHeight -65, Graphics.BOTTOM | Graphics.LEFT);
               }
               else {
            g.drawImage(Images.rightArrow,getWidth() -25,CalendarCanvas2.screenHeight
        		  -65, Graphics.BOTTOM | Graphics.LEFT);
               }
            if ((this.touchX > (getWidth()/2)) && (this.touchX < ((getWidth()/2)+ Images.upArrow.getWidth()+5))
            	     && ((this.touchY > ((CalendarCanvas2.screenHeight -82)))&& (this.touchY <= (CalendarCanvas2.screenHeight
            	    		 -82 + Images.upArrow.getHeight()+5)))) {
               	    	 
               g.drawImage(Images.upArrow1, (getWidth()/2), CalendarCanvas2.screenHeight
            		   -82, Graphics.HCENTER | Graphics.VCENTER);
                   }
                   else {
               g.drawImage(Images.upArrow,(getWidth()/2),
            		   CalendarCanvas2.screenHeight -82, Graphics.HCENTER | Graphics.VCENTER);
                   }

            if ((this.touchX > ((getWidth()/2))) && 
            		(this.touchX <=((getWidth()/2)+ Images.downArrow.getWidth()))
    	     && ((this.touchY > (CalendarCanvas2.screenHeight -15))
    	     	 && (this.touchY <=getHeight()))) {
             	    	 
               g.drawImage(Images.downArrow1, (getWidth()/2)+5,
            		   CalendarCanvas2.screenHeight -15, Graphics.HCENTER | Graphics.VCENTER);
                   }
                   else {
               g.drawImage(Images.downArrow,(getWidth()/2)+5,
            		   CalendarCanvas2.screenHeight -15, Graphics.HCENTER | Graphics.VCENTER);
                   }
           // View toggle button
            
            if ( (this.touchX > 0) && 
            		(this.touchX <=(Images.leftKey.getWidth())) && 
            		((this.touchY > (CalendarCanvas2.screenHeight -
                    Images.leftKey.getHeight()))&&(this.touchY < (getHeight())))) {  
                               	    	 
                         g.drawImage(Images.leftDown, 0,CalendarCanvas2.screenHeight 
                        		 -Images.leftKey.getHeight(), Graphics.TOP | Graphics.LEFT);
                             }
                             else {
                         g.drawImage(Images.leftKey,0,CalendarCanvas2.screenHeight 
                        		 -Images.leftKey.getHeight(), Graphics.TOP | Graphics.LEFT);
                             }
                          // Back button
            
            if ((this.touchX > (getWidth()-Images.rightKey.getWidth()))
            		    		 &&(this.touchX<=getWidth()) && 
            		    		((this.touchY > (CalendarCanvas2.screenHeight
            		    		                     -Images.leftKey.getHeight())) && (this.touchY <= (getHeight())))) {
                
                         g.drawImage(Images.rightDown,getWidth()-Images.rightKey.getWidth(),
                     CalendarCanvas2.screenHeight 
                  - Images.leftKey.getHeight(), Graphics.TOP | Graphics.LEFT);
                                


                 }
                 else {
                         g.drawImage(Images.rightKey,(getWidth()-Images.rightKey.getWidth()),CalendarCanvas2.screenHeight
                 		 -Images.leftKey.getHeight(), Graphics.TOP
                 		                | Graphics.LEFT);
                 }


             g.setColor(255, 255, 255);
             g.setFont(CalendarCanvas.boldFont);
            if (left.length() > 0) {
                g.drawString(left, 0, screenHeight - 2, Graphics.BOTTOM | Graphics.LEFT);
            }
            if (right.length() > 0) {
                g.drawString(right, screenWidth - 40, screenHeight - 2, Graphics.BOTTOM | Graphics.RIGHT);
            }
        }

        g.setFont(CalendarCanvas.normalFont);
    }

    // This method must be called after creating object of this class or
    // when content for screen is to be refreshed
    public final void resetCalendar() {
        // Resets to the current month with the selection on day 1. validPeriod is true only for
        // the three years listed.
        calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        if (this.year == 2011 || this.year == 2013 || this.year == 2012) {
            validPeriod = true;
        } else {
            validPeriod = false;
        }

        // Store the current year and month as integers
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        selectedDay = 1;

        // imageCount follows the month index (0-11) and picks the background passed to loadImage.
        this.imageCount = this.month;

        // Check for a leap year
        if ((((this.year % 4) == 0) && ((this.year % 100) != 0)) || ((this.year % 400) == 0)) {
            // uses the 366 days arrays for February
            daysInMonth = TextStyles.leapMonthDays;
        } else {
            // uses the 365 days array for February
            daysInMonth = TextStyles.monthDays;
        }

        // Get the integer weekday index for the first date of the month and
        // store it
        // Obtain day label by TextStyles.dayNames[firstWeekday-1]
        final Calendar cal = Calendar.getInstance();
        // A fresh current-time Calendar moved to day 1 gives the weekday of the first of this
        // month.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        this.firstWeekday = cal.get(Calendar.DAY_OF_WEEK);

        // Determine the number of weekly rows depending
        // on the number of days in the current month

        final int weeks = (firstWeekday + daysInMonth[month]) / 6;
        final int remainder = (firstWeekday + daysInMonth[month]) % 6;

        if (remainder != 0) {
            weekRows = weeks;
        } else {
            weekRows = weeks - 1;
        }

        // Ensure that there are always at least five rows
        if (weekRows < 5) {
            weekRows = 5;
        }

    }

    /**
     * The alert closes itself after 1000 ms.
     */
    private void showImageError() {
        final Alert alert = new Alert("Alert", "Image cannot be loaded", null, AlertType.INFO);
        // Set Timeout
        alert.setTimeout(1000);
        // Set Current

        mainScreen.host.midlet.showScreen(alert);

    }

    /**
     * Replaces the background for month index i. Clearing background and imagePath first lets the
     * old image be collected and ensures only a path set during this call is used. Any failure, or
     * a missing path, ends with the bundled /background.png.
     */
    public final void loadImage(int i) {
        // loads image depending on month

        try {

            background = null;

            RecordSettings.imagePath = null;
            // load corresponding image from memory

            System.gc();

            if (mainScreen.recordSettings.hasImages()) {
                mainScreen.recordSettings.selectImage(i);
            }
            if (RecordSettings.imagePath != null) {
                try {
                    try {

                        background = null;

                        file = (FileConnection) Connector.open(RecordSettings.imagePath, Connector.READ);

                        // A hidden file is not read, so background stays null and the finally
                        // block falls back to the bundled image.
                        if (!file.isHidden()) {

                            stream = file.openInputStream();

                            System.out.println("Input Stream in viewImage1 : " + stream);
                            final Image img = Image.createImage(stream);
                            System.out.println("Image CReated!!");

                            background = img;
                            // Small images are scaled up to 180x200
                            if ((background.getWidth() < 180) && (background.getHeight() < 200)) {
                                try {
                                    background = Images.scaleImage(img, 180, 200);
                                } catch (final OutOfMemoryError om) {

                                    background = img;
                                } catch (final Exception ome) {

                                    background = img;
                                }

                            }
                            stream.close();

                            file.close();
                            System.gc();
                        }

                    } catch (final OutOfMemoryError ome) {
                        showImageError();
                    } catch (final IOException ioe) {
                        showImageError();
                    } catch (final Exception e1) {
                        e1.printStackTrace();

                        System.out.println("View Image Exception block fileBrowser1 : " + e1.getMessage());
                    }

                } finally {
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                        if (file != null) {
                            file.close();
                        }
                        stream = null;
                        System.gc();
                        // Covers every path that left background null, including the errors caught
                        // above.
                        if (background == null) {
                            background = Image.createImage("/background.png");
                        }

                    } catch (final IOException e) {
                        e.printStackTrace();
                        showImageError();
                    }
                }

            } else if (RecordSettings.imagePath != null) {
                return;
            } else {
                background = Image.createImage("/background.png");
            }

        } catch (final IOException e1) {

            e1.printStackTrace();
        }

    }

    // Method to shift the calendar forward or backward one month
    // To shift back a month, supply an 'amount' value of -1. Shift forward
    // by passing 1.
    private boolean shiftMonth(final int amount) {
        // Reads month and year back from calendar rather than from the fields, so repeated shifts
        // build on the calendar's own state. Returns false and restores the old month and year
        // when the new year is outside the accepted three. The background is reloaded in both
        // cases.
        this.month = calendar.get(Calendar.MONTH);
        this.year = calendar.get(Calendar.YEAR);
        // Day 1 exists in every month: a later day would roll into the next one
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Shift month backward by one
        if (amount == -1) {
            if (this.month > 0) {
                calendar.set(Calendar.MONTH, this.month - 1);
                this.imageCount = this.imageCount - 1;
            }
            // If month is January, set the month equal to December
            else {
                calendar.set(Calendar.YEAR, this.year - 1);
                calendar.set(Calendar.MONTH, 11);
                this.imageCount = 11;
            }
        }
        // Shift month forward by one
        else if (amount == 1) {
            // If month is December, set the month to January
            if (this.month == 11) {
                calendar.set(Calendar.YEAR, this.year + 1);
                calendar.set(Calendar.MONTH, 0);
                this.imageCount = 0;
            } else {
                calendar.set(Calendar.MONTH, this.month + 1);
                this.imageCount = this.imageCount + 1;
            }
        }
        System.out.println("Image Count=" + imageCount);
        // Keeps imageCount a valid month index (0-11).
        if (imageCount > 11) {
            imageCount = 11;
        } else if (imageCount < 0) {
            imageCount = 0;
        }

        final int newYear = calendar.get(Calendar.YEAR);

        // Check the calendar year is still between acceptable range
        if ((newYear == 2011) || (newYear == 2013) || (newYear == 2012)) {
            loadImage(imageCount);
            return true;
        } else {
            calendar.set(Calendar.YEAR, this.year);
            calendar.set(Calendar.MONTH, this.month);

            // A refused shift can only be a year wrap, which had set imageCount to 0 or 11. This
            // puts it back to the month being kept. Example: moving forward from December leaves
            // 0, which returns to 11.
            if (imageCount == 0) {
                imageCount = 11;
            } else if (imageCount == 11) {
                imageCount = 0;
            }

            loadImage(imageCount);

            return false;
        }

    }

    // Method to update variables to be currently used for drawing the grid
    // Called on changing the month
    private void updateGrid() {

        // Copies the shifted calendar into the grid fields. selectedDay becomes 1 in day view and
        // 30 in month view. moveSelection and the arrow handlers overwrite it afterwards.
        this.month = calendar.get(Calendar.MONTH);
        this.year = calendar.get(Calendar.YEAR);
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        if (dayWise) {
            selectedDay = 1;

        } else if (dayWise == false) {
            selectedDay = 30;
            if (resetSelection) {
                if (selectedDay == 23) {
                    selectedDay = 30;
                    selectedDay = selectedDay - 7;
                    if (selectedDay == 23) {
                        selectedDay = selectedDay - 7;
                    }
                    if (selectedDay == 16) {
                        selectedDay = selectedDay - 7;
                    }
                    if (selectedDay == 9) {
                        selectedDay = selectedDay - 7;
                    }
                    resetSelection = false;
                }

            }

        }

        if ((((year % 4) == 0) && ((year % 100) != 0)) || ((year % 400) == 0)) {
            // uses the 366 days arrays for February
            daysInMonth = TextStyles.leapMonthDays;
        } else {
            // uses the 365 days array for February
            daysInMonth = TextStyles.monthDays;
        }

        // Get the integer weekday index for the first date of the month
        // and store it
        final Calendar cal = Calendar.getInstance();
        // Year and month come from the shifted calendar, so firstWeekday belongs to the month
        // shown, not to today.
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // Obtain day label by TextStyles.dayNames[firstWeekday-1]
        firstWeekday = cal.get(Calendar.DAY_OF_WEEK);

        // Determine the number of weekly rows depending
        // on the number of days in the current month
        final int weeks = (firstWeekday + daysInMonth[month]) / 6;
        final int remainder = (firstWeekday + daysInMonth[month]) % 6;

        if (remainder != 0) {
            weekRows = weeks;
        } else {
            weekRows = weeks - 1;
        }

        // Ensure that there are always at least five rows
        if (weekRows < 5) {
            weekRows = 5;
        }

    }

    // Method to change the month of the calendar by 1.
    // To change back 1 month, supply an 'amount' value of -1. Change forward 1
    // month by passing value of 1.
    private void changeMonth(final int amount) {
        // Only -1 and 1 have any effect. A refused shift sets outOfDate and keeps the current
        // grid.
        System.out.println("--increase--");

        outOfDate = false;
        if (amount == -1) {
            if (shiftMonth(-1)) {
                updateGrid();
            } else {
                this.selectedDay = this.selectedDay - amount;
                outOfDate = true;
            }
        }

        else if (amount == 1) {
            if (shiftMonth(1)) {
                updateGrid();
            } else {
                this.selectedDay = this.selectedDay - amount;
                outOfDate = true;
            }
        }
    }

    /**
     * Moves the selection by amount days and crosses into the neighbouring month when it leaves
     * this one. If that shift is refused, the amount is taken back and outOfDate is set.
     */
    private void moveSelection(final int amount) {

        selectedDay = selectedDay + amount;
        final int sele = selectedDay;
        outOfDate = false;

        // If the amount needed to be shifted would set the date before
        // the first day of the month, change the month backward by one

        if (selectedDay <= 0) {

            if (shiftMonth(-1)) {
                updateGrid();
                // Example: moving day 3 back by 7 gives -4, which becomes 26 in a 30-day previous
                // month.
                selectedDay = sele + daysInMonth[month];
            } else {
                this.selectedDay = this.selectedDay - amount;
                outOfDate = true;

            }
        }

        else if (selectedDay > daysInMonth[month]) {

            if (shiftMonth(1)) {
                updateGrid();
            } else {
                this.selectedDay = this.selectedDay - amount;
                outOfDate = true;
            }
            if (!outOfDate) {
                // (month + 11) % 12 is the month just left, so only the overflow past its end
                // carries over, capped at the new month's length. Example: 28 + 7 = 35 in a 31-day
                // month becomes 4.
                selectedDay = Math.min(sele - daysInMonth[(month + 11) % 12], daysInMonth[month]);
            }
        }

        System.out.println("----sele--222---" + selectedDay);

    }

    /**
     * Records the touch for pressed-key drawing. A press in the top ad area, or in the strip just
     * above the soft key bar, arms the ad's move or cancel action. Any other press disarms both.
     */
    public final void pointerPressed(final int x, int y) {
        this.touchX = x;
        this.touchY = y;
        if ((x > 0) && (x < getWidth()) && (y > 0) && (y < AdManager.getTopAreaHeight())) {
            if (AdManager.isActive()) {
                if (AdManager.isMoveEnabled()) {
                    AdManager.moveShowOnTouch(true);
                }
            }

        } else if ((x > 0) && (x < getWidth()) && (y > (getHeight() - AdManager.getBottomAreaHeight() - Images.softKeyBar.getHeight() - 3))
    	     && (y < (getHeight() - Images.softKeyBar.getHeight() - 3))) {
            if (AdManager.isActive()) {
                if (AdManager.isCancelEnabled()) {
                	AdManager.cancelShowOnTouch(true);
                }
            }
        } else {

            touchActive = false;

            AdManager.moveShowOnTouch(false);
            AdManager.cancelShowOnTouch(false);

        }
        repaint();
    }

    /**
     * Keys are matched against fixed pixel rectangles, and only the first match handles the
     * release. When validPeriod is false, the arrows do nothing.
     */
    public final void pointerReleased(final int x, final int y) {

        // To calculate starting y coordinate of area of soft keys.
        final int yCoord = CalendarCanvas2.screenHeight - Images.touchButton.getHeight() +2;

        // Up arrow: one week back, the same in both views.
        if ((x >= 160 ) && (x <= 205) && ((y >520)&& (y < 560))) {

        if ((dayWise == false)&&(validPeriod)) {
         moveSelection(-7);
            	}
        else if ((dayWise == true)&&(validPeriod)){
	           	    moveSelection(-7);
	           	    }

        }// UpArrow

        else if ((x >= 160 ) && (x <= 205 ) && ((y > 600) && (y < getHeight()))) {

            // In day view the down arrow moves by this month's length, which usually lands on the
            // same day of the next month. Example: day 10 of a 31-day month gives 41, which
            // becomes 10.
            resetSelection = true;
            if ((dayWise == false)&&(validPeriod)){
               moveSelection(+7);
            		}
            else if ((dayWise == true)&&(validPeriod)){
                           
                   moveSelection(daysInMonth[month]);
            }

        }// DownArrow
        else if ((x >= 0 ) && (x <= 30 ) && ((y > (yCoord)) && (y < (yCoord+32)))) {
            	
               	// In month view the left arrow goes back one day. In day view it goes back one
               	// month and keeps the day, capped at that month's length. Example: 31 March
               	// becomes 28 or 29 February. From January it lands on December 31.
               	if(!outOfDate){
            if ((dayWise == false)&&(validPeriod)){
            moveSelection(-1);
            }
            else if ((dayWise == true)&&(validPeriod)){
  if (!outOfDate) {

               final int daySelected = this.selectedDay;

  if (month <= 11 && month > 0) {
                       	   
  final int days = daysInMonth[month - 1];
                    changeMonth(-1);

            if (daySelected <= days) {
                        this.selectedDay = daySelected;	
            } else {
                   this.selectedDay = days;
                   	}
  } else {

                    changeMonth(-1);
                    this.selectedDay = 31;
                }

            }

           }
	}
        }// LeftArrow
        else if ((x >=320 ) && (x <=screenWidth)&& ((y > (yCoord)) && (y < (yCoord+32)))) {

               	// Mirror of the left arrow. Only months 0-10 have a following month in the same
               	// year, so December goes to January with day 31.
               	if(!outOfDate){
            if ((dayWise == false)&&(validPeriod)){
            moveSelection(+1);
            }
            else if ((dayWise == true)&&(validPeriod))
                {
 if (!outOfDate) {
          // Shifting to Next month
          int daySelected = this.selectedDay;
          System.out.println("--currMonth-/" + month);
                	   
   if (month <= 10 && month >= 0) {
		   	   
                	 
   final int days = daysInMonth[month + 1];

                    changeMonth(1);
                    if (daySelected <= days) {
   this.selectedDay = daySelected;
   } else {
                   	 this.selectedDay = days;
                        }
                } else { // December: shifting to January of the next year
                	
                    changeMonth(1);
                    this.selectedDay = 31;
                }

         }

         }
	}
        }// RightArrow
        else if ((x >= 0 ) && (x <=80) && ((y > 575) && (y < (screenHeight)))) {

            // Because dayWise is static, the toggle also applies to any other instance.
            if (dayWise == false) {
                dayWise = true;
            } else if (dayWise == true) {
                dayWise = false;
            }
        }
        // Back Key.

        else if ((x >= 235 ) && (x <=screenWidth) && ((y >590) && (y < (screenHeight)))) {
        
        	// The ad is moved to 10 px above the bottom before the main menu is built and shown.
        	imageCount = 0;
            outOfDate = false;
            
            AdManager.setPosition(getWidth(), getHeight(), 2,
                    getHeight() - 10); // to set the y Position
            mainScreen.buildMainMenu();

            AdManager.moveShowOnTouch(false);
            AdManager.cancelShowOnTouch(false);

            mainScreen.menu.setup(mainScreen.menuItems, getWidth(), getHeight());
            mainScreen.host.midlet.showScreen(mainScreen);

            System.out.println("BCK FROM MY CALAENDER CANVAS ======");

        }

        // In the top ad area, the first release arms touchActive and the next one opens the ad.
        if ((x > 0) && (x < getWidth()) && (y > 0) && (y < AdManager.getTopAreaHeight())) {
            if (AdManager.isActive()) {
                if (AdManager.isMoveEnabled()) {
                    if (touchActive) {
                        AdManager.openAd();
                    }

                    touchActive = true;
                    AdManager.cancelShowOnTouch(false);
                }
            }

        } else {
            touchActive = false;
        }
        repaint();

        // Parking the touch off-screen stops drawSoftKeys from showing any key as pressed.
        this.touchX = -100;

        this.touchY = -100;
    }

    /**
     * Every drag first disarms both ad actions, then re-arms only the one for the area now under
     * the pointer.
     */
    public final void pointerDragged(final int x, final int y) {

        AdManager.moveShowOnTouch(false);
        AdManager.cancelShowOnTouch(false);

        // Button Cancel Ad

        if ((x > 0) && (x < getWidth()) && (y > 0) && (y < AdManager.getTopAreaHeight())) {

    	    if (AdManager.isActive()) {
        	 if (AdManager.isMoveEnabled()) {
        	    AdManager.moveShowOnTouch(true);
        	     }
    }

} else if ((x > 0) && (x < getWidth()) && (y > (getHeight() - AdManager.getBottomAreaHeight() - Images.softKeyBar.getHeight() - 3))
	     && (y < (getHeight() - Images.softKeyBar.getHeight() - 3))) {
    if (AdManager.isActive()) {
        if (AdManager.isCancelEnabled()) {
        	AdManager.cancelShowOnTouch(true);
        }
    }
} else {

    touchActive = false;

}
        repaint();

    }

    public final void keyPressed(final int keyCode) {
        repaint();
    }

    public final void stopTimer() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
