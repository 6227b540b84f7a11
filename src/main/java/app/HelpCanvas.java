/*
 * Full-screen help page that word-wraps a text and shows one page of lines at a time, with a
 * scroll thumb, top and bottom ad banners, and a soft-key bar with a Back button. setText or
 * sizeChanged must run first: they fill lines and call computeLayout, which sets linesPerPage,
 * maxScroll and firstLine for paint, moveUp and moveDown to share. Keys, key repeats and touch
 * drags scroll one line per event. The right soft key, or a tap on the right half of the soft-key
 * bar, returns to the owner's main menu. While the canvas is shown, a one-second Timer drives
 * onTimer, which requests a new ad now and then and repaints.
 */
package app;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

public final class HelpCanvas extends Canvas
{

    /**
     * Counts timer ticks since the last ad request and goes back to zero when it reaches
     * AdManager.getAdInterval().
     */
    private int adCounter = 0;
    /**
     * Non-null only between showNotify and hideNotify, so at most one timer runs for this canvas.
     */
    private Timer refreshTimer;
    
    private static Font buttonFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static Font titleFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL);
    
   
    private String text = "";
    
    private static Font textFont = HelpCanvas.buttonFont;
    
   
    private TextWrapper textWrapper;
    
    private int textX = 3;
    private static  int iconHeight;
   
    /**
     * Sets the header band height once for the class: iconHeight is the taller of /icon.png and
     * titleFont. For example, a 30-pixel icon and a 13-pixel font give 30. If the image fails to
     * load, iconHeight stays 0 and text starts 10 pixels from the top.
     */
    static
    {
    	try
	{
	    Image icon = Image.createImage("/icon.png");

	    if (titleFont.getHeight() > icon.getHeight())
	    {
		iconHeight = titleFont.getHeight();
	    }
	    else
	    {
		iconHeight = icon.getHeight();	
	    }	

	}
	catch (Exception e)
	{
	    e.printStackTrace();
	}
    
    }
    
    /**
     * Y of the next line to draw. paint resets it at the start and advances it after each line, so
     * its value only means something inside paint.
     */
    private int contentTop = iconHeight + 10;
    /**
     * Index of the line at the bottom of the visible page. moveUp and moveDown keep it equal to
     * firstLine + linesPerPage - 1.
     */
    private int cursor;
    
    private CalendarCanvas owner;

    private Vector lines;
    private int lineCount;
    
    private int linesPerPage;
    /**
     * Upper limit for firstLine: lineCount - linesPerPage. It is zero or negative when all lines
     * fit on one page.
     */
    private int maxScroll;
    private int firstLine;
    
    
    /**
     *
     * @param owner
     */
    public HelpCanvas(final CalendarCanvas owner)
    {
        this.owner = owner;
        this.textWrapper = new TextWrapper();
	    setFullScreenMode(true);
  
 }
    
    /**
     * Called on each tick. Because the test is for equality, an ad request happens every
     * getAdInterval() ticks. serviceRepaints makes the repaint finish before this method returns.
     */
    public final void onTimer()
    {
        adCounter++;
        if(adCounter == AdManager.getAdInterval())
        {
            AdManager.requestAd(CalendarCanvas.paused);
            adCounter = 0;
            System.out.println("ADDS UPDATED ###################################");
        }
        repaint();
        serviceRepaints();
    }
    
    /**
     * Wraps the text to the screen width minus 10 pixels, which leaves room for textX and the
     * scroll bar. It then goes back to the first page through computeLayout.
     */
    public final void setText(String text)
    {
        this.text = text;
        System.gc();
	textWrapper.wrapText(this.text, getWidth() - 10, textFont);
        lines = textWrapper.getLines();
        System.gc();
        computeLayout();
    }
    
    /**
     * linesPerPage is the height minus 45 pixels, divided by the line pitch of font height plus 2.
     * For a 640-pixel screen and a 13-pixel font that is 595 / 15 = 39. With 50 lines maxScroll is
     * 11; with 20 lines it is -19 and no scroll bar is drawn.
     */
    private void computeLayout()
    {
	lineCount = lines.size();
	contentTop = iconHeight + 10;
	linesPerPage = (getHeight() - 45) / (textFont.getHeight() + 2);
	cursor = linesPerPage - 1;
	maxScroll = lineCount - linesPerPage;
	firstLine = 0;
    }
    
    /**
     * Re-wraps the current text for the new width and, through computeLayout, goes back to the
     * first page.
     */
    public final void sizeChanged(int width, int height)
    {
	textWrapper.wrapText(this.text, getWidth() - 10, textFont);
        lines = textWrapper.getLines();
        System.gc();
	computeLayout();
        repaint();
    }

    /**
     *
     * @param graphics
     */
    public final void paint(Graphics graphics)
    {
       // The help text is drawn only when the width is 360 or the height is 640. Any other size
       // gets the landscape notice in the else branch.
       if(getWidth() == 360 || getHeight() == 640){
        //Drawing screen with complete white background.
        graphics.setColor(255, 255, 255);
        graphics.fillRect(0, 0, getWidth(), getHeight());
        graphics.setFont(textFont);
         textX = 3;
        // Text starts 5 pixels below a visible top ad taller than 15 pixels; otherwise it starts
        // 10 pixels below the header band.
        if(AdManager.isEnabled())
        {
            if(AdManager.isTopAdVisible())
            {
                if(AdManager.getTopAdHeight() > 15)
                    contentTop = AdManager.getTopAdHeight() + 5;
                else
                    contentTop = iconHeight + 10;
            }
            else if(!AdManager.isTopAdVisible())
            {
                contentTop = iconHeight + 10;
            }
        }
        else
        {
            contentTop = iconHeight + 10;
        }
        String line = null;
        int linesOnThisPage = Math.min(linesPerPage, lineCount);
        int offset = firstLine;
        // Thumb geometry: the track is one page tall and split into maxScroll + 1 steps, and the
        // remainder is added to the thumb so its last position ends at the track's bottom. With a
        // 585-pixel track and maxScroll 11, each step is 48 pixels and the thumb is 57. At
        // firstLine 11 the thumb spans 528 to 585.
        if (maxScroll > 0)
        {
            int offsetHeight = linesPerPage * (textFont.getHeight() + 2);
            int offsetUnit = offsetHeight / (maxScroll + 1);
            int offsetDelta = offsetHeight % (maxScroll + 1);

        
            graphics.setColor(255, 255, 255);
        
            graphics.fillRect(getWidth() - 4 - 3, contentTop, 4, offsetHeight);
       
      
            graphics.setColor(0xf0ffec);
            graphics.drawRect(getWidth() - 4 - 3, contentTop, 4, offsetHeight);
        
            graphics.setColor(0, 0, 0xff);
            graphics.fillRect(getWidth() - 4 - 3,(contentTop + (offsetUnit * (offset))), 4, offsetUnit + offsetDelta);
        }

        graphics.setColor(0);
        // firstLine + linesOnThisPage never goes past lineCount, because firstLine only rises to
        // maxScroll, so elementAt stays in range.
        for (int x = 0; x < linesOnThisPage; ++x)
        {
            
                line = (String) lines.elementAt(offset);
            
		graphics.drawString(line, textX, contentTop, Graphics.LEFT | Graphics.TOP);
                if(AdManager.isEnabled())
                {
                    // When the bottom ad is 5 or more pixels tall, the pitch tightens from font
                    // height + 2 to font height - 1. Each line then takes 3 fewer pixels, which
                    // leaves room for the banner.
                    if(AdManager.getBottomAdHeight() < 5)
                    {
                        System.out.println("BOTTOM ADD AVAIL ========");
                        contentTop += textFont.getHeight() + 2;
                    }
                    else
                    {
                            contentTop += textFont.getHeight() - 1;
                    }

                 }
                else if(!AdManager.isEnabled())
                {
                    contentTop += textFont.getHeight() + 2;
                }
		++offset;
        }
        // Resets the clip so the ads and the soft-key bar below can draw anywhere on screen.
        graphics.setClip(0, 0, getWidth(), getHeight());

        if(AdManager.isEnabled())
        {
            // The ad layout is rebuilt on every frame from the current screen size, with the
            // bottom reference just above the soft-key bar, before both banners are drawn.
            AdManager.configure(getWidth(), getHeight(), 2, getHeight() - Images.softKeyBar.getHeight()-3);
            AdManager.placeTopAd(AdManager.getTopAdX(), 40);
            AdManager.placeBottomAd(AdManager.getBottomAdX(), 40);
            AdManager.drawTopAd(graphics);
            AdManager.drawBottomAd(graphics);
        }
        graphics.setColor(0x00ffffff);
        graphics.setFont(HelpCanvas.buttonFont);
        // The two soft-key images are centred in the left and right quarters. Only the right one
        // is labelled Back, which matches the tap region tested in pointerReleased.
        graphics.drawImage(Images.softKeyBar,getWidth()/4, getHeight() - (Images.softKeyBar.getHeight()/2), Graphics.HCENTER | Graphics.VCENTER);
        graphics.drawImage(Images.softKeyBar,getWidth()/2 + (getWidth()/4), getHeight() - (Images.softKeyBar.getHeight()/2), Graphics.HCENTER | Graphics.VCENTER);
        graphics.drawString("Back", getWidth()/2 + (getWidth()/4), (getHeight() - Images.softKeyBar.getHeight()/2) + 10 , Graphics.BASELINE|Graphics.HCENTER);
        graphics.drawLine(getWidth()/2, (getHeight() - Images.softKeyBar.getHeight()), getWidth()/2, getHeight());
        
    }else{
            
            graphics.setColor(0x000000);
            graphics.fillRect(0, 0, getWidth(), getHeight());
            graphics.setColor(255, 255, 255);
            graphics.drawString("This application does not", getWidth()/2, getHeight()/2 - CalendarCanvas.normalFont.getHeight(), Graphics.HCENTER | Graphics.BASELINE);
            graphics.drawString(" support Landscape mode.", getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.BASELINE);
            graphics.drawString("Please shift your device", getWidth()/2, getHeight()/2+CalendarCanvas.normalFont.getHeight(), Graphics.HCENTER | Graphics.BASELINE);
            graphics.drawString(" to Portrait mode.", getWidth()/2, getHeight()/2+CalendarCanvas.normalFont.getHeight()*2, Graphics.HCENTER | Graphics.BASELINE);
            
        }
    }

    /**
     * Scrolls one line toward the end by moving the bottom-line cursor. Since cursor stays at
     * firstLine + linesPerPage - 1, every accepted step also advances firstLine. For example,
     * linesPerPage 39 with cursor 38 and firstLine 0 becomes cursor 39 and firstLine 1. Nothing
     * happens when all lines fit or the last line is already at the bottom.
     */
    private void moveDown()
    {
        if (lineCount > linesPerPage)
        {
            if (cursor == lineCount - 1)
            {
            cursor = lineCount - 1;
            return;
            }
            cursor++;
            if (cursor >= (firstLine + linesPerPage))
            {
            firstLine++;
            }
        }
    }

    /**
     * Mirror of moveDown: it stops when the cursor is back on the first page's last line;
     * otherwise it lowers cursor and firstLine together.
     */
    private void moveUp()
    {
        if (lineCount > linesPerPage)
        {
            if (cursor == linesPerPage - 1)
            {
		cursor = linesPerPage - 1;
		return;
            }
            cursor--;
            if (cursor < (firstLine + linesPerPage))
            {		
		firstLine--;
            }
        }


    }
    
    /**
     * Set by a release on an ad band; a second release on the same band triggers that ad's click.
     */
    private boolean topPressed;
    private boolean bottomPressed;
    /**
     * Y of the previous press or drag event, compared with the next drag to choose the scroll
     * direction.
     */
    private int lastPointerY;
    
     /**
      * The press highlight on both ads is cleared, then set again only while the finger is over
      * that ad's band. The bottom band is bottomAdHeight pixels tall and sits directly above the
      * soft-key bar, less 3 pixels. Each drag event scrolls exactly one line: moving up calls
      * moveDown, and moving down or staying level calls moveUp.
      */
     public final void pointerDragged(int x, int y)
     {
         AdManager.setTopPressed(false);
         AdManager.setBottomPressed(false);

         if((x > 0 && x < getWidth()) && (y > 0 && y < AdManager.getTopAdHeight()))
         {
             if(AdManager.isEnabled() && AdManager.isTopAdVisible())                       
             {
                 AdManager.setTopPressed(true);
             }
         }
         else if((x > 0 && x < getWidth()) && (y > (getHeight() - AdManager.getBottomAdHeight() - Images.softKeyBar.getHeight() - 3) && y < (getHeight() - Images.softKeyBar.getHeight() - 3)))
         {
             if(AdManager.isEnabled() && AdManager.isBottomAdVisible())                        
             {
                 AdManager.setBottomPressed(true);
             }
         }
         else
         {
             topPressed = false;
             bottomPressed = false;            
         }
      
         if(lastPointerY > y)
         {
            moveDown();
         }
         else
         {
            moveUp();
         }
         lastPointerY = y;
         repaint();
         
     }
     
     /**
      * On an ad band, the first release only arms topPressed or bottomPressed, and the next
      * release there calls the click handler. Presses or drags outside both bands disarm them. The
      * Back check is separate from the ad checks, so a release in the right half of the soft-key
      * bar leaves for the main menu even after an ad branch ran.
      */
     public final void pointerReleased(int x, int y)
     {
         if((x > 0 && x < getWidth()) && (y > 0 && y < AdManager.getTopAdHeight()))
         {
             if(AdManager.isEnabled() && AdManager.isTopAdVisible())                       
             {
                 if(topPressed == true){
                     AdManager.onTopAdClicked();
                 }
                 topPressed = true;
                 bottomPressed = false;
                 AdManager.setBottomPressed(false);
             }
         }
         else if((x > 0 && x < getWidth()) && (y > (getHeight() - AdManager.getBottomAdHeight() - Images.softKeyBar.getHeight() - 3) && y < (getHeight() - Images.softKeyBar.getHeight() - 3)))
         {
            if(AdManager.isEnabled() && AdManager.isBottomAdVisible())                        
            {
                if(bottomPressed == true){
                    AdManager.onBottomAdClicked();
                }
                bottomPressed = true;
                topPressed = false;
                AdManager.setTopPressed(false);
            }
         }   
        
         if((x > (getWidth()/2) && x < getWidth()) && (y > getHeight()-Images.softKeyBar.getHeight() && y < getHeight()))
         {
            
             
             // The ads are reconfigured with the bottom reference 3 pixels above the screen edge
             // before the owner canvas is shown.
             AdManager.configure(getWidth(), getHeight(), 2, getHeight() - 3);    
             
             AdManager.setTopPressed(false);
             AdManager.setBottomPressed(false);
             System.out.println("BACK FROM HELP========");
             owner.buildMainMenu();
             owner.host.midlet.display.setCurrent(owner);
             
         }
        
         repaint();
     }
     
    /**
     * Stores lastPointerY so the first drag is compared with the touch-down point, and highlights
     * the ad band under the finger.
     */
    public final void pointerPressed(int x, int y){
         lastPointerY = y;
         if((x > 0 && x < getWidth()) && (y > 0 && y < AdManager.getTopAdHeight()))
         {
             if(AdManager.isEnabled() && AdManager.isTopAdVisible())                       
             {
                 AdManager.setTopPressed(true);
             }
         }
         else if((x > 0 && x < getWidth()) && (y > (getHeight() - AdManager.getBottomAdHeight() - Images.softKeyBar.getHeight() - 3) && y < (getHeight() - Images.softKeyBar.getHeight() - 3)))
         {
             if(AdManager.isEnabled() && AdManager.isBottomAdVisible())                        
             {
                 AdManager.setBottomPressed(true);
             }
         }
         else
         {
             topPressed = false;
             bottomPressed = false;            
             AdManager.setTopPressed(false);
             AdManager.setBottomPressed(false);
         }
         repaint();
    }
    
    
    /**
     * Sending repeats through handleKey lets a held key keep scrolling line by line.
     */
    public final void keyRepeated(int keyCode)
    {
        System.out.println("Appearing in key repeated: ");
            handleKey(keyCode); 
    }
    
    private void handleKey(int keyCode)
    {
        switch(keyCode)
        {
             // Same exit as the Back tap: clears the ad highlights, rebuilds the owner's main menu
             // and makes it current.
             case -7:
             // right soft key
             AdManager.setTopPressed(false);
             AdManager.setBottomPressed(false);
             
             System.out.println("BACK FROM HELP========");
             owner.buildMainMenu();
             owner.host.midlet.display.setCurrent(owner);
            break;
              case -5:
            //Softkey centre key handling
            if(AdManager.isTopHitAllowed()){
                if(AdManager.isTopAdVisible()){
                    System.out.println("--------TOP HIT----");
                    AdManager.onTopAdClicked();
                }
            }else if(AdManager.isBottomHitAllowed()){
                if(AdManager.isBottomAdVisible()){
                    System.out.println("----------BOTTOM HIT---");
                    AdManager.onBottomAdClicked();
                }
            }
                break;
            // These two codes scroll down and up by one line.
            case -2:
                moveDown();
                break;
            case -1:
                moveUp();
            break;
            default:
                break;
        }
        repaint();
    }
    
     /**
     *
     * @param keyCode
     */
    public final void keyPressed(int keyCode)
    {
        handleKey(keyCode);
       
    }
    /**
     * The null check stops repeated show events from starting a second timer. The first tick comes
     * after 1 ms, then every 1000 ms. The owner's timer is started only when ads are enabled.
     */
    protected final void showNotify(){
        if(refreshTimer == null){
            refreshTimer = new Timer();
            refreshTimer.schedule( new UpdateTask(this), 1, 1000);
        }
       if(AdManager.isEnabled()){
         
           owner.startTimer();
       }
        System.out.println("SHOW NOTIFY CALLED ==============");
    }
    
    /**
     * A cancelled Timer cannot schedule new tasks, so it is dropped and showNotify builds a new
     * one. The owner's timer keeps running while an ad is still active.
     */
    protected final void hideNotify(){
        if(refreshTimer != null){
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if(!AdManager.isAdActive()){
            owner.stopTimer();
        }
        System.out.println("HIDE NOTIFY CALLED ==================");
    }
   
}
