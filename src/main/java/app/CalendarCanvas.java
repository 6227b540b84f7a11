/*
 * Main menu screen of a calendar app: it draws a red header with icon and title, a scrollable menu
 * and, when AdManager reports ads enabled, ad banners, and it turns taps and select keys into
 * navigation to the calendar, settings and help screens. buildMainMenu picks one of four item
 * lists, depending on whether AdManager has an ad entry and allows ad removal, and records the
 * choice in two static flags. handleMenuSelection reads those flags to decide what each selected
 * index means. Pointer handlers split the canvas into a top ad strip, a middle menu band and a
 * bottom ad strip, where an ad strip acts only on a second release in a row. A Timer running
 * MainTask each second is started by showNotify and stopped by hideNotify, and each key press
 * advances a counter that refreshes ads every AdManager.getAdCount() presses.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;
import unnamed.BackgroundCanvas;
import unnamed.ImageController;

public final class CalendarCanvas extends Canvas {

    /**
     * Non-null only while a schedule is running; startTimer and stopTimer use null as the "not
     * running" marker, so a second start cannot stack a second Timer.
     */
    private Timer refreshTimer;
    /**
     * Key presses since the last ad refresh; updateAdCounter resets it to 0 once it equals
     * AdManager.getAdCount().
     */
    private int adCount = 0;

    /**
     * Captured once in the constructor after switching to full screen; paint uses these for the
     * black fill and header width, while its orientation test reads the live getWidth/getHeight.
     */
    private static int screenWidth = 0;
    private static int screenHeight = 0;

    ScrollList menu;
    private CalendarCanvas2 calendarCanvas;
    public SettingsCanvas settingsCanvas;
    public RecordSettings recordSettings;
    private HelpCanvas helpCanvas;

    public BackgroundCanvas backgroundCanvas;
    public ImageController panelView;

    /**
     * Static, so shared by every instance: true from hideNotify until the next showNotify, and
     * passed to AdManager.updateAds on each refresh.
     */
    public static boolean paused = false;
    /**
     * Set only by buildMainMenu; together with hasSpecialMenu it selects which index-to-action
     * table handleMenuSelection applies. Both start false, which selects the five-item table.
     */
    private static boolean hasRemoveAds;
    private static boolean hasSpecialMenu;
    public static boolean imageLoaded;
    /**
     * Labels passed to the menu by the last buildMainMenu call; their order matches the index
     * tests in handleMenuSelection.
     */
    public String[] menuItems;
    public SplashCanvas host;
    public static Font normalFont;
    public static Font boldFont;

    /**
     * Remember that the previous release landed on the top or bottom ad strip; pointerReleased
     * activates a strip only when its flag is already set, so one tap arms it and a second tap
     * fires it.
     */
    private boolean topTapped;
    private boolean bottomTapped;

    public CalendarCanvas(SplashCanvas host) {
        this.host = host;

        // Full screen mode is set before reading the size so the stored width and height cover the
        // whole display rather than the area left by a title or soft-key bar.
        this.setFullScreenMode(true);
        screenWidth = getWidth();
        screenHeight = getHeight();

        // Static fonts are reassigned every time a CalendarCanvas is constructed; paint uses
        // normalFont for the orientation message and the base font.
        normalFont = Font.getFont( Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL );
        boldFont = Font.getFont( Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL );

        // Child screens are built once here, each given this canvas, and handleMenuSelection
        // reuses the same instances on every selection instead of creating new ones.
        recordSettings = new RecordSettings(this);
        menu = new ScrollList();
        calendarCanvas = new CalendarCanvas2(this);
        settingsCanvas = new SettingsCanvas(this);
        helpCanvas = new HelpCanvas(this);

        backgroundCanvas = new BackgroundCanvas(this);
    }

    /**
     * Counts a key press and refreshes ads when the count reaches AdManager.getAdCount(): with a
     * count of 5, the fifth call runs AdManager.updateAds(paused) and sets adCount back to 0, so
     * the sixth starts a new cycle at 1.
     */
    public final void updateAdCounter() {
        adCount++;
        System.out.println("-----------------add////" + adCount);
        if(adCount == AdManager.getAdCount()){
            AdManager.updateAds(paused);
           System.out.println("ADDS UPDATED ###################################");
           adCount = 0;
        }
        // serviceRepaints blocks until the queued repaint has been painted, so the screen reflects
        // any ad refresh before the key handler returns.
        this.repaint();
        this.serviceRepaints();
    }

    /**
     * Creates and schedules a Timer only when none is running, so repeated showNotify calls do not
     * add extra MainTask schedules.
     */
    public final void startTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            // MainTask first runs 1 ms after scheduling, then every 1000 ms on the Timer's own
            // thread.
            refreshTimer.schedule(new MainTask(this), 1, 1000);
        }
    }

    /**
     * A cancelled java.util.Timer cannot accept new tasks, so the reference is cleared here and
     * the next startTimer builds a fresh Timer.
     */
    public final void stopTimer() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * Draws either the orientation message or the full menu screen; the menu screen is painted in
     * layers: black fill, optional background image, red header with icon and title, menu, then
     * ads.
     */
    public final void paint(Graphics g) {

        // The message shows only when both width differs from 360 and height differs from 640: a
        // 640x360 canvas gets the message, while 360x600 or 480x640 go on to the normal drawing.
        if (((getWidth() != 360) && (getHeight() != 640))) {

            g.setColor(0);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(255, 255, 255);
            g.setFont(normalFont);
            g.drawString("This application does not", getWidth() / 2, getHeight() / 2 - normalFont.getHeight(), Graphics.HCENTER | Graphics.BASELINE);
            g.drawString(" support Landscape mode.", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
            g.drawString("Please shift your device", getWidth() / 2, getHeight() / 2 + normalFont.getHeight(), Graphics.HCENTER | Graphics.BASELINE);
            g.drawString(" to Portrait mode.", getWidth() / 2, getHeight() / 2 + 2 * normalFont.getHeight(), Graphics.HCENTER | Graphics.BASELINE);
            return;
        }

        // Normal drawing clears the whole stored screen area in black first, so nothing from an
        // earlier frame stays visible where the background image does not reach.
        g.setFont(normalFont);
        //Filling the canvas with simple black color rectangle.
        g.setColor(0);
        g.fillRect(0, 0, screenWidth, screenHeight);

        // The background image is optional and drawn centred on the screen; Images.icon below has
        // no such check and must be loaded before the first paint.
        if (Images.background != null) {
            g.drawImage(Images.background, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        }

        String title = "My Calendar";


        // The header bar is as tall as the icon plus 2 pixels and spans the full stored width.
        g.setColor(0xFF0033);
        g.fillRect(0, 0, screenWidth, Images.icon.getHeight() + 2);
        g.setColor(255, 255, 255);
        g.setFont(TextStyles.titleFont);

        int titleWidth = TextStyles.titleFont.stringWidth(title);
        int iconWidth = Images.icon.getWidth();

        // Centres the icon and title as one block: with a 360-pixel screen, 32-pixel icon and
        // 100-pixel title, offset is 16 + 50 = 66 and x = 180 - 66 = 114, so the icon covers
        // 114-146 and the title starts at 148.
        int offset = iconWidth / 2 + titleWidth / 2;

        int x = screenWidth / 2 - offset;
        // Puts the title's top so that the text height is centred on the icon's vertical midpoint;
        // with a 32-pixel icon and 14-pixel font, y = 16 - 7 = 9.
        int y = Images.icon.getHeight() / 2 - TextStyles.titleFont.getHeight() / 2;

        g.drawImage(Images.icon, x, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(Images.icon, x, 0, Graphics.TOP | Graphics.LEFT);
        // The title starts 2 pixels right of the icon's right edge.
        g.drawString(title, x + iconWidth + 2, y, Graphics.TOP | Graphics.LEFT);

        // The menu is drawn after the header and background so its items appear on top of them.
        menu.draw(g);

        // Resets the clip to the whole canvas before the ad drawing, so the ads are not restricted
        // to any smaller clip left from earlier drawing.
        g.setClip(0, 0, getWidth(), getHeight());
        
        // Ads are drawn only when AdManager reports them enabled: the ad area is sized first, then
        // the top and bottom ad positions are set, and the controls and ads are painted onto g
        // last.
        if (AdManager.isEnabled()){
	        AdManager.drawAdArea(getWidth(), getHeight(), 2, getHeight()-10);
            AdManager.drawTopAd(AdManager.getTopAdX(), 40);
            AdManager.drawBottomAd(AdManager.getBottomAdX(), 40);
	        AdManager.drawAdControls(g);
	        AdManager.drawAds(g);
        }      
    }

    /**
     * Chooses the menu layout from AdManager state and records it in hasSpecialMenu and
     * hasRemoveAds; the isEnabled and not-enabled branches build identical lists, so only
     * hasAdEntry and canRemoveAds change the result.
     */
    public final void buildMainMenu() {

        if (AdManager.isEnabled()) {
            // Without an ad entry the list has six items when ad removal is available ("Remove
            // Ads" at index 2) and five items otherwise.
            if (!AdManager.hasAdEntry()) {
                if (AdManager.canRemoveAds()) {
                    hasSpecialMenu = false;
                    hasRemoveAds = true;
                    String[] menuItems = {"My Calendar", "Settings",  "Remove Ads", "About", "Help", "Exit"};
                    System.out.println("OK---- 1--------------");
                    this.menuItems = menuItems;
                    // The menu is always set up for a 360x640 area, whatever the actual canvas
                    // size.
                    menu.setup(this.menuItems, 360, 640);
                } else if (!AdManager.canRemoveAds()) {
                    hasSpecialMenu = false;
                    hasRemoveAds = false;
                    String[] menuItems = {"My Calendar", "Settings",  "About", "Help", "Exit"};
                    System.out.println("OK--- 2--------------");
                    this.menuItems = menuItems;
                    menu.setup(this.menuItems, 360, 640);
                }
            } else if (AdManager.hasAdEntry()) {
                // With an ad entry, the label from AdManager.getAdLabel() is inserted at index 2,
                // pushing the later items one place down: seven items with ad removal, six
                // without.
                if (AdManager.canRemoveAds()) {
                    hasSpecialMenu = true;
                    hasRemoveAds = true;
                    String[] menuItems = {"My Calendar", "Settings",  AdManager.getAdLabel(), "Remove Ads", "About", "Help", "Exit"};
                    System.out.println("OK--- 3--------------");
                    this.menuItems = menuItems;
                    menu.setup(this.menuItems, 360, 640);
                } else if (!AdManager.canRemoveAds()) {
                    hasSpecialMenu = true;
                    hasRemoveAds = false;
                     String[] menuItems = {"My Calendar", "Settings",  AdManager.getAdLabel(), "About", "Help", "Exit"};
                    System.out.println("OK--- 4--------------");
                    this.menuItems = menuItems;
                    menu.setup(this.menuItems, 360, 640);
                }
            }
        } else if (!AdManager.isEnabled()) {
            if (!AdManager.hasAdEntry()) {
                if (AdManager.canRemoveAds()) {
                    hasSpecialMenu = false;
                    hasRemoveAds = true;
                    String[] menuItems = {"My Calendar", "Settings",  "Remove Ads", "About", "Help", "Exit"};
                    System.out.println("OK---- 1--------------");
                    this.menuItems = menuItems;
                    menu.setup(this.menuItems, 360, 640);
                } else if (!AdManager.canRemoveAds()) {
                    hasSpecialMenu = false;
                    hasRemoveAds = false;
                    String[] menuItems = {"My Calendar", "Settings",  "About", "Help", "Exit"};
                    System.out.println("OK--- 2--------------");
                    this.menuItems = menuItems;
                    menu.setup(this.menuItems, 360, 640);
                }
            } else if (AdManager.hasAdEntry()) {
                if (AdManager.canRemoveAds()) {
                    hasSpecialMenu = true;
                    hasRemoveAds = true;
                    String[] menuItems = {"My Calendar", "Settings",  AdManager.getAdLabel(), "Remove Ads", "About", "Help", "Exit"};
                    System.out.println("OK--- 3--------------");
                    this.menuItems = menuItems;
                    menu.setup(this.menuItems, 360, 640);
                } else if (!AdManager.canRemoveAds()) {
                    hasSpecialMenu = true;
                    hasRemoveAds = false;
                     String[] menuItems = {"My Calendar", "Settings",  AdManager.getAdLabel(), "About", "Help", "Exit"};
                    System.out.println("OK--- 4--------------");
                    this.menuItems = menuItems;
                    menu.setup(this.menuItems, 360, 640);
                }
            }
        }
    }

    /**
     * Runs the action for a menu index using the table chosen by the two flags that buildMainMenu
     * set; an index past the end of the current list matches no branch and does nothing. Any
     * exception thrown while handling a selection is caught and discarded, so the pointer and key
     * handlers still repaint afterwards.
     */
    private void handleMenuSelection(int index) {
        // HANDLE MENU ITEM SELECTION
        try {
            // The top-level split on AdManager.isEnabled() only changes the order in which the
            // flag cases are tested; each flag combination runs the same index actions under both
            // branches.
            if (AdManager.isEnabled()) {
                // Six-item layout with ad removal: 0 calendar, 1 settings, 2 pauseAds, 3 stopAds,
                // 4 help, 5 the exit action.
                if (!hasSpecialMenu) {
                    if (hasRemoveAds) {
                        System.out.println("OK---- 1--------------");

                        // Opening the calendar resets it to month view, then copies its current
                        // day, month and year into the marked fields and its day into selectedDay,
                        // so the highlighted date is the one resetCalendar leaves in place.
                        if (index == 0) { //My Calendar
                            calendarCanvas.dayWise = false;
                            calendarCanvas.resetCalendar();
                            calendarCanvas.markedDay = calendarCanvas.day;
                            calendarCanvas.markedMonth = calendarCanvas.month;
                            calendarCanvas.markedYear = calendarCanvas.year;
                            calendarCanvas.selectedDay = calendarCanvas.day;
                            System.out.println("myCalendarCanvas.imageCount="+calendarCanvas.imageCount);
                            // The image for the calendar's current imageCount is loaded before the
                            // screen is shown, and the calendar's own timer is stopped.
                            calendarCanvas.loadImage(calendarCanvas.imageCount);
                            calendarCanvas.stopTimer();
                            // With ads enabled the calendar is handed to AdManager.showCalendarAd
                            // instead of being shown directly through the host's midlet.
                            if (AdManager.isEnabled()) {
                                AdManager.showCalendarAd(calendarCanvas);
                            } else {
                                host.midlet.showScreen(calendarCanvas);
                            }
                        } else if (index == 1) { //Settings
                            // Settings opens through the settings canvas's own month screen rather
                            // than through host.midlet.showScreen.
                            settingsCanvas.showMonthScreen();
                        }   else if (index == 2) {
                            //Remove Ads
  	                        host.midlet.pauseAds();
                        }else if (index == 3) { //About
                            // Index 3 in this layout calls host.midlet.stopAds().
                            host.midlet.stopAds();
                        } 
                        else if (index == 4) // Help
                        {
    
                              // The help text is set on every selection before the help canvas is
                              // shown.
                              helpCanvas.setText(" \n \n My Calender: \n Allows you to customize your calendar by using your Camera captured images or Gallery Images as Calender Background. \n \n To Customize your Calender background, Select the particular month from settings in the main menu and Choose to Capture any images using From CAMERA option or Choose any pictures from gallery using From GALLERY option. ( ex: Main Menu ->Settings ->January ->From Camera ->Capture ->OK)  \n \n ");
                              host.midlet.showScreen(helpCanvas);
                      
                            // end of Help
                        } else if (index == 5) { //Exit
                              // The exit entry hands AdManager.getAdScreen() to AdManager.showAd
                              // when ads are enabled, otherwise to host.midlet.showOverlay.
                              if (AdManager.isEnabled()) {
                                AdManager.showAd(AdManager.getAdScreen());
                            } else {
                                host.midlet.showOverlay(AdManager.getAdScreen());
                            }
                        }
                    } else if (!hasRemoveAds) {
                        // Five-item layout without ad removal: 0 calendar, 1 settings, 2 stopAds,
                        // 3 help, 4 the exit action.
                        System.out.println("Enter into APPBUTTON FALSE===========");
                        System.out.println("OK--- 2--------------");

                        if (index == 0) { //C
                            calendarCanvas.dayWise = false;
                            calendarCanvas.resetCalendar();
                            calendarCanvas.markedDay = calendarCanvas.day;
                            calendarCanvas.markedMonth = calendarCanvas.month;
                            calendarCanvas.markedYear = calendarCanvas.year;
                            calendarCanvas.selectedDay = calendarCanvas.day;
                            System.out.println("myCalendarCanvas.imageCount="+calendarCanvas.imageCount);
                            calendarCanvas.loadImage(calendarCanvas.imageCount);
                            calendarCanvas.stopTimer();
                            if (AdManager.isEnabled()) {
                                AdManager.showCalendarAd(calendarCanvas);
                            } else {
                                host.midlet.showScreen(calendarCanvas);
                            }
                        } else if (index == 1) { //S
                            settingsCanvas.showMonthScreen();
                        } else if (index == 2) { //About
                         host.midlet.stopAds();
                           }      else if (index == 3) //Help
                        {
   
                              helpCanvas.setText(" \n \n My Calender: \n Allows you to customize your calendar by using your Camera captured images or Gallery Images as Calender Background. \n \n To Customize your Calender background, Select the particular month from settings in the main menu and Choose to Capture any images using From CAMERA option or Choose any pictures from gallery using From GALLERY option. ( ex: Main Menu ->Settings ->January ->From Camera ->Capture ->OK)  \n \n ");
                              host.midlet.showScreen(helpCanvas);
                      
                            // end of Help
                        } else if (index == 4) { //Exit
                             if (AdManager.isEnabled()) {
                                AdManager.showAd(AdManager.getAdScreen());
                            } else {
                                host.midlet.showOverlay(AdManager.getAdScreen());
                            }
                        }
                        
                        
                    }
                } else if (hasSpecialMenu) {
                    // Seven-item layout with an ad entry and ad removal: 2 shows AdManager's
                    // remove-ads prompt, 3 pauseAds, 4 stopAds, 5 help, 6 the exit action.
                    if (hasRemoveAds) {
                        System.out.println("OK--- 3--------------");

                        if (index == 0) { // C
                            calendarCanvas.dayWise = false;
                            calendarCanvas.resetCalendar();
                            calendarCanvas.markedDay = calendarCanvas.day;
                            calendarCanvas.markedMonth = calendarCanvas.month;
                            calendarCanvas.markedYear = calendarCanvas.year;
                            calendarCanvas.selectedDay = calendarCanvas.day;
                            System.out.println("myCalendarCanvas.imageCount="+calendarCanvas.imageCount);
                            calendarCanvas.loadImage(calendarCanvas.imageCount);
                            calendarCanvas.stopTimer();
                            if (AdManager.isEnabled()) {
                                AdManager.showCalendarAd(calendarCanvas);
                            } else {
                                host.midlet.showScreen(calendarCanvas);
                            }
                        } else if (index == 1) { //S
                            settingsCanvas.showMonthScreen();
                        }
                        else if (index == 2) { // Ad entry
                            // The ad entry at index 2 always opens
                            // AdManager.showRemoveAdsPrompt(), whatever label getAdLabel()
                            // supplied.
                            AdManager.showRemoveAdsPrompt();
                           }
                          else if (index == 3) { //Remove Ads
                   		host.midlet.pauseAds();
		            }else if (index == 4) { //About
                            host.midlet.stopAds();
                        } else if (index == 5) //Help
                        {
   
                              helpCanvas.setText(" \n \n My Calender: \n Allows you to customize your calendar by using your Camera captured images or Gallery Images as Calender Background. \n \n To Customize your Calender background, Select the particular month from settings in the main menu and Choose to Capture any images using From CAMERA option or Choose any pictures from gallery using From GALLERY option. ( ex: Main Menu ->Settings ->January ->From Camera ->Capture ->OK)  \n \n ");
                              host.midlet.showScreen(helpCanvas);
                      
                            // end of Help
                        } else if (index == 6) { //Exit
                              if (AdManager.isEnabled()) {
                                AdManager.showAd(AdManager.getAdScreen());
                            } else {
                                host.midlet.showOverlay(AdManager.getAdScreen());
                            }
                        }
                    } else if (!hasRemoveAds) {
                        // Six-item layout with an ad entry but no ad removal: 2 remove-ads prompt,
                        // 3 stopAds, 4 help, 5 the exit action.
                        System.out.println("OK--- 4--------------");

                        if (index == 0) { // C
                            calendarCanvas.dayWise = false;
                            calendarCanvas.resetCalendar();
                            calendarCanvas.markedDay = calendarCanvas.day;
                            calendarCanvas.markedMonth = calendarCanvas.month;
                            calendarCanvas.markedYear = calendarCanvas.year;
                            calendarCanvas.selectedDay = calendarCanvas.day;
                            System.out.println("myCalendarCanvas.imageCount="+calendarCanvas.imageCount);
                            calendarCanvas.loadImage(calendarCanvas.imageCount);
                            calendarCanvas.stopTimer();
                            if (AdManager.isEnabled()) {
                                AdManager.showCalendarAd(calendarCanvas);
                            } else {
                                host.midlet.showScreen(calendarCanvas);
                            }
                        } else if (index == 1) { // S
                            settingsCanvas.showMonthScreen();
                        }
                        else if (index == 2) { // Ad entry
                                  AdManager.showRemoveAdsPrompt();
                        }
                              else if (index == 3) { //About
                            host.midlet.stopAds();
	            	}       else if (index == 4) {  //Help
   
                              helpCanvas.setText(" \n \n My Calender: \n Allows you to customize your calendar by using your Camera captured images or Gallery Images as Calender Background. \n \n To Customize your Calender background, Select the particular month from settings in the main menu and Choose to Capture any images using From CAMERA option or Choose any pictures from gallery using From GALLERY option. ( ex: Main Menu ->Settings ->January ->From Camera ->Capture ->OK)  \n \n ");
                              host.midlet.showScreen(helpCanvas);
                      
                            // end of Help
                        } else if (index == 5) {  //Exit
                            if (AdManager.isEnabled()) {
                                AdManager.showAd(AdManager.getAdScreen());
                            } else {
                                host.midlet.showOverlay(AdManager.getAdScreen());
                            }
                        }
                    }
                }
            } else if (AdManager.isEnabled()) {
            } else if (!AdManager.isEnabled()) {
                // With ads disabled, the inner isEnabled checks in the calendar and exit actions
                // are false, so the calendar is shown directly and the exit screen goes through
                // host.midlet.showOverlay.
                if (!hasSpecialMenu) {
                    if (hasRemoveAds) {
                        System.out.println("OK---- 1--------------");

                        if (index == 0) { // C
                            calendarCanvas.dayWise = false;
                            calendarCanvas.resetCalendar();
                            calendarCanvas.markedDay = calendarCanvas.day;
                            calendarCanvas.markedMonth = calendarCanvas.month;
                            calendarCanvas.markedYear = calendarCanvas.year;
                            calendarCanvas.selectedDay = calendarCanvas.day;
                            System.out.println("myCalendarCanvas.imageCount="+calendarCanvas.imageCount);
                            calendarCanvas.loadImage(calendarCanvas.imageCount);
                            calendarCanvas.stopTimer();
                            if (AdManager.isEnabled()) {
                                AdManager.showCalendarAd(calendarCanvas);
                            } else {
                                host.midlet.showScreen(calendarCanvas);
                            }
                        } else if (index == 1) {  //S
                            settingsCanvas.showMonthScreen();
                        }  else if (index == 2) { //Remove Ads
                  		host.midlet.pauseAds();
    		         }        else if (index == 3) { //About
                            host.midlet.stopAds();
                        } 
                        else if (index == 4) {  //Help
   
                              helpCanvas.setText(" \n \n My Calender: \n Allows you to customize your calendar by using your Camera captured images or Gallery Images as Calender Background. \n \n To Customize your Calender background, Select the particular month from settings in the main menu and Choose to Capture any images using From CAMERA option or Choose any pictures from gallery using From GALLERY option. ( ex: Main Menu ->Settings ->January ->From Camera ->Capture ->OK)  \n \n ");
                              host.midlet.showScreen(helpCanvas);
                      
                            // end of Help
                        } else if (index == 5) { //Exit
                             if (AdManager.isEnabled()) {
                                AdManager.showAd(AdManager.getAdScreen());
                            } else {
                                host.midlet.showOverlay(AdManager.getAdScreen());
                            }
                        }

                    } else if (!hasRemoveAds) {
                        System.out.println("OK--- 2--------------");

                        if (index == 0) { // C
                            calendarCanvas.dayWise = false;
                            calendarCanvas.resetCalendar();
                            calendarCanvas.markedDay = calendarCanvas.day;
                            calendarCanvas.markedMonth = calendarCanvas.month;
                            calendarCanvas.markedYear = calendarCanvas.year;
                            calendarCanvas.selectedDay = calendarCanvas.day;
                            System.out.println("myCalendarCanvas.imageCount="+calendarCanvas.imageCount);
                            calendarCanvas.loadImage(calendarCanvas.imageCount);
                            calendarCanvas.stopTimer();
                            if (AdManager.isEnabled()) {
                                AdManager.showCalendarAd(calendarCanvas);
                            } else {
                                host.midlet.showScreen(calendarCanvas);
                            }


                        } else if (index == 1) { //S
                            settingsCanvas.showMonthScreen();
                        } else if (index == 2) { //About
                            host.midlet.stopAds();
                        } 
                        else if (index == 3) {  //Help
   
                              helpCanvas.setText(" \n \n My Calender: \n Allows you to customize your calendar by using your Camera captured images or Gallery Images as Calender Background. \n \n To Customize your Calender background, Select the particular month from settings in the main menu and Choose to Capture any images using From CAMERA option or Choose any pictures from gallery using From GALLERY option. ( ex: Main Menu ->Settings ->January ->From Camera ->Capture ->OK)  \n \n ");
                              host.midlet.showScreen(helpCanvas);
                      
                            // end of Help
                        } 
                         else if (index == 4) { //Exit
                             if (AdManager.isEnabled()) {
                                AdManager.showAd(AdManager.getAdScreen());
                            } else {
                                host.midlet.showOverlay(AdManager.getAdScreen());
                            }
                        }
                    }
                } else if (!hasSpecialMenu) {
                } else if (hasSpecialMenu) {
                    // With an ad entry, the no-removal table is tested before the removal table
                    // here, reverse of the enabled branch; the index actions are the same as
                    // there.
                    if (!hasRemoveAds) {
                        System.out.println("OK--- 4--------------");

                        if (index == 0) { // C
                            calendarCanvas.dayWise = false;
                            calendarCanvas.resetCalendar();
                            calendarCanvas.markedDay = calendarCanvas.day;
                            calendarCanvas.markedMonth = calendarCanvas.month;
                            calendarCanvas.markedYear = calendarCanvas.year;
                            calendarCanvas.selectedDay = calendarCanvas.day;
                            System.out.println("myCalendarCanvas.imageCount="+calendarCanvas.imageCount);
                            calendarCanvas.loadImage(calendarCanvas.imageCount);
                            calendarCanvas.stopTimer();
                            if (AdManager.isEnabled()) {
                                AdManager.showCalendarAd(calendarCanvas);
                            } else {
                                host.midlet.showScreen(calendarCanvas);
                            }
                        } else if (index == 1) { // S
                            settingsCanvas.showMonthScreen();
                        } else if (index == 2) { // Ad entry
                            AdManager.showRemoveAdsPrompt();
                        } else if (index == 3) { //About
                            host.midlet.stopAds();
                        } else if (index == 4) {  //Help

                              helpCanvas.setText(" \n \n My Calender: \n Allows you to customize your calendar by using your Camera captured images or Gallery Images as Calender Background. \n \n To Customize your Calender background, Select the particular month from settings in the main menu and Choose to Capture any images using From CAMERA option or Choose any pictures from gallery using From GALLERY option. ( ex: Main Menu ->Settings ->January ->From Camera ->Capture ->OK)  \n \n ");
                              host.midlet.showScreen(helpCanvas);

                            // end of Help
                        } else if (index == 5) {  //Exit
                            if (AdManager.isEnabled()) {
                                AdManager.showAd(AdManager.getAdScreen());
                            } else {
                                host.midlet.showOverlay(AdManager.getAdScreen());
                            }
                        }
                    } else if (hasRemoveAds) {
                        System.out.println("OK--- 3--------------");

                        if (index == 0) { // C
                            calendarCanvas.dayWise = false;
                            calendarCanvas.resetCalendar();
                            calendarCanvas.markedDay = calendarCanvas.day;
                            calendarCanvas.markedMonth = calendarCanvas.month;
                            calendarCanvas.markedYear = calendarCanvas.year;
                            calendarCanvas.selectedDay = calendarCanvas.day;
                            System.out.println("myCalendarCanvas.imageCount="+calendarCanvas.imageCount);
                            calendarCanvas.loadImage(calendarCanvas.imageCount);
                            calendarCanvas.stopTimer();
                            if (AdManager.isEnabled()) {
                                AdManager.showCalendarAd(calendarCanvas);
                            } else {
                                host.midlet.showScreen(calendarCanvas);
                            }
                        } else if (index == 1) {//S
                            settingsCanvas.showMonthScreen();
                        }
                        else if (index == 2) { // Ad entry
                               AdManager.showRemoveAdsPrompt();
                        } else if (index == 3) { //Remove Ads
                            host.midlet.pauseAds();
	            	}    else if (index == 4) { //About
                            host.midlet.stopAds();
                         } else if (index == 5) {  //Help
   
                              helpCanvas.setText(" \n \n My Calender: \n Allows you to customize your calendar by using your Camera captured images or Gallery Images as Calender Background. \n \n To Customize your Calender background, Select the particular month from settings in the main menu and Choose to Capture any images using From CAMERA option or Choose any pictures from gallery using From GALLERY option. ( ex: Main Menu ->Settings ->January ->From Camera ->Capture ->OK)  \n \n ");
                              host.midlet.showScreen(helpCanvas);
                      
                            // end of Help
                        } else if (index == 6) {  //Exit
                               if (AdManager.isEnabled()) {
                                AdManager.showAd(AdManager.getAdScreen());
                            } else {
                                host.midlet.showOverlay(AdManager.getAdScreen());
                            }
                        }
                    }
                }
            }
        } catch (Exception e1) {
        }
        // END OF HANDLE MENU ITEM SELECTION
    }

    /**
     * Shows a one-second information alert through the host midlet; nothing in this class calls
     * it.
     */
    public final void showHeapAlert() {
        Alert alert = new Alert("Info:", "Problem in Heap Memory, Try again...", null, AlertType.INFO);
        alert.setTimeout(1000);
        host.midlet.showScreen(alert);
    }


    /**
     * Routes a press by vertical position: the middle band goes to the menu, and the top or bottom
     * ad strip lights its pressed state when AdManager allows tapping it.
     */
    public final void pointerPressed(int x,int y){

	// Only presses strictly between 50 pixels from the top and 50 from the bottom reach the menu;
	// on a 640-pixel canvas that is y 51 to 589.
	if((y>50) && (y<(getHeight()-50)))
		menu.pointerPressed(x,y);

	// The top ad strip runs from y 1 to one less than AdManager.getTopAdHeight(), and from x 1 to
	// one less than the canvas width.
	if ((x > 0 && x < getWidth()) && (y > 0 && y < (AdManager.getTopAdHeight()))  ){
		if(AdManager.isEnabled() && AdManager.canTapTop())
			AdManager.setTopPressed(true);
	}
	else if (((x > 0 && x < getWidth()) && (y > (getHeight() - AdManager.getBottomAdHeight() - 3))) && ((y  < (getHeight()-3)))) {
		// The bottom strip for presses sits 3 pixels above the bottom edge: with height 640 and ad
		// height 50 it accepts y from 588 to 636.
		if(AdManager.isEnabled() && AdManager.canTapBottom())
			AdManager.setBottomPressed(true);
	}
	else{
	       // A press outside both strips clears the armed double-tap flags and both pressed
	       // highlights, so a tap elsewhere cancels a half-done ad tap.
	       topTapped = false;
 		bottomTapped = false;
		AdManager.setTopPressed(false);
		AdManager.setBottomPressed(false);
	}
	this.repaint();
    }

    /**
     * Passes the release position to the menu, updates ad tap state, then always runs a menu
     * selection, even when the release lands on an ad strip.
     */
    public final void pointerReleased(int x,int y){
	// The release is forwarded to the menu's pointerMoved with the same 50-pixel band limits as
	// pointerPressed.
	if((y>50) && (y<(getHeight()-50)))
		menu.pointerMoved(x,y);

        if (AdManager.isEnabled()){
		if(AdManager.canTapTop() && (x > 0 && x < getWidth()) && (y > 0 && y < (AdManager.getTopAdHeight()))) {
		        // The first release on the top strip only arms topTapped; a second release there
		        // calls AdManager.activateTop(). Arming one strip disarms the other, so
		        // alternating strips never activates either.
		        if (topTapped) {
		   		AdManager.activateTop();
		        }
		        
		        topTapped = true;
		        bottomTapped = false;
		        
		        AdManager.setBottomPressed(false);
		}
		// The bottom strip tested on release reaches the canvas edge with no 3-pixel margin:
		// height 640 and ad height 50 accept y from 591 to 639, unlike the range used for presses.
		if((AdManager.canTapBottom()) && ((x > 0 && x < getWidth()) && (y > (getHeight() - AdManager.getBottomAdHeight()) && y < getHeight())) ){
			 if (bottomTapped) {
				AdManager.activateBottom();
			 }
			 bottomTapped = true;
			 topTapped = false;
			 AdManager.setTopPressed(false);
		}
        }else{
	       // With ads disabled, releases never leave a strip armed.
	       topTapped = false;
 		bottomTapped = false;
        }



	// Uses whatever index the menu currently reports as selected, so the menu's pointer handling
	// above must have updated it first.
	handleMenuSelection(menu.selectedIndex);
	this.repaint();
    }

    /**
     * Scrolls the menu with every drag, then recomputes the pressed highlight so only the strip
     * under the finger stays lit.
     */
    public final void pointerDragged(int x, int y) {

	// scrollTo gets the raw y of every drag event, with no check against the 50-pixel menu band.
	menu.scrollTo(y);
	
        // Both highlights are cleared before the zone test, so dragging from one strip into the
        // other moves the highlight rather than lighting both.
        AdManager.setTopPressed(false);
        AdManager.setBottomPressed(false);

        if ((x > 0 && x < getWidth()) && (y > 0 && y < (AdManager.getTopAdHeight()))) {
		if(AdManager.isEnabled() && AdManager.canTapTop())
			AdManager.setTopPressed(true);
	}else if (((x > 0 && x < getWidth()) && (y > (getHeight() - AdManager.getBottomAdHeight() - 3))) && ((y  < (getHeight()-3)))) {
		if(AdManager.isEnabled() && AdManager.canTapBottom())
			AdManager.setBottomPressed(true);
	}else{
               topTapped = false;
		bottomTapped = false;
	}
	this.repaint();
    }

    public final void keyPressed(int keyCode) {
        switch (keyCode) {
            // Key codes -6 and -5 both run the current menu selection; every other key falls
            // through to the ad counter only.
            case -6:
            case -5:
                 handleMenuSelection(menu.selectedIndex);
                break;
            default:
                break;
        }

        // Every key press, including ones that select nothing, advances the ad counter and forces
        // a repaint.
        updateAdCounter();
    }

    /**
     * Called when the canvas becomes visible: clears the shared paused flag and starts the
     * once-a-second MainTask schedule.
     */
    protected final void showNotify() {
        paused = false;
        startTimer();
        System.out.println("SHOW NOTIFY CALLED ==============");
    }

    /**
     * Called when the canvas is hidden: sets paused, which the next ad refresh passes to
     * AdManager, and cancels the timer so MainTask stops running.
     */
    protected final void hideNotify() {
        paused = true;
        stopTimer();
        System.out.println("HIDE NOTIFY CALLED ==================");
    }
}
