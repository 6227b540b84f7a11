/*
 * Full-screen canvas with two screens chosen by the static screenState: 0 shows a month list drawn
 * by controller.menu, 1 shows an option overlay drawn by optionMenu, which viewMode switches
 * between two label sets. pointerPressed records the touch point for highlighting, and
 * pointerReleased does the work: the right soft key steps back one level, while taps in the menu
 * area move forward, with a month needing repeated taps to confirm. On the month screen, top and
 * bottom ad banners take a first release to arm and a second to trigger an AdManager click. A
 * timer started in showNotify fires every 1000 ms, and hideNotify cancels it.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.AdManager;
import unnamed.ImageBrowser;
import unnamed.ImageController;
import unnamed.PleaseWaitForm;

public final class SettingsCanvas extends Canvas 
{
	/**
	 * Created in showNotify and cancelled and nulled in hideNotify, so one exists only while the
	 * canvas is shown.
	 */
	private Timer timer;
	/**
	 * Counts tick calls toward the ad refresh interval and is reset after each refresh.
	 */
	private int seconds=0;
	private CalendarCanvas controller;
	private ImageMenu optionMenu;
	private int width;
	private int height;
	/**
	 * Month index copied from the month list when an option is chosen on screen 1.
	 */
	public static int selectedMonth=0;
	/**
	 * monthTapped and tappedMonth together form the repeated-tap confirmation for a month.
	 */
	private boolean monthTapped=false,viewMode=false;
	private int tappedMonth=-1;
	/**
	 * Cleared when screen 1 is entered, so the translucent overlay is drawn only on the first
	 * paint after entry.
	 */
	private boolean overlayDrawn=false;
	private PleaseWaitForm loadingScreen;
	private int graphicsAngle = 0;
	/**
	 * Last press position, used to highlight the right soft key; pointerReleased sets both to -100
	 * to drop the highlight.
	 */
	private int pX;
	private int pY;
	/**
	 * Arming flags: an ad click fires only on a second consecutive release over the same banner.
	 */
	private boolean  bottomAdClicked;
	private boolean topAdClicked;
	/**
	 * 0 is the month list and 1 is the option overlay; it is static, so it is shared across
	 * instances.
	 */
	public static int screenState=0;
	
    public SettingsCanvas(CalendarCanvas aController)
    {
		controller=aController;
		setFullScreenMode(true);
	    width=getWidth();
	    height=getHeight();
		loadingScreen=new PleaseWaitForm("Please wait...");			 
 		optionMenu=new ImageMenu();
    }
	
    /**
     * Equality test means refresh happens exactly when the count reaches the interval; with an
     * interval of 30 the 30th call refreshes and restarts the count. serviceRepaints makes the
     * paint finish before returning.
     */
    public final void tick()
    {
		seconds++;
		if(seconds==AdManager.getRefreshInterval())
		{
			AdManager.refresh(CalendarCanvas.paused);
		    seconds=0;
			System.out.println("ADDS UPDATED ###################################");
		}
	    repaint();
		serviceRepaints();
    }
		
    /**
     * Resets to the month list, leaves view mode and places the bottom ad 2 px above the soft key
     * bar. It loads month names into the shared controller.menu at a fixed 360x640.
     */
    public final void showMonthScreen()
    {
		screenState=0;
   		viewMode=false;
		AdManager.setLayout(getWidth(),getHeight()	,2,getHeight()-Images.softKeyBar.getHeight()-2);
	    controller.menu.setup(TextStyles.monthNames,360,640);
		controller.host.midlet.showScreen(this); 		
    }
	
    public final void paint(Graphics g)
    {
	    // The message appears only when width is not 360 and height is not 640; a 640x360 screen
	    // fails both tests and shows it, while a screen matching either dimension draws normally.
	    if(getWidth()!=360&&getHeight()!=640)
    	{
			g.setColor(0x000000);
  			g.fillRect(0,0,getWidth(),getHeight());
			g.setColor(0xffffff);
    		g.setFont(CalendarCanvas.normalFont);
    		g.drawString("This application does not", getWidth()/2 ,(getHeight()/2)-CalendarCanvas.normalFont.getHeight(), Graphics.HCENTER|Graphics.BASELINE);
			g.drawString(" support Landscape mode.", getWidth()/2 ,getHeight()/2, Graphics.HCENTER|Graphics.BASELINE);
    		g.drawString("Please shift your device", getWidth()/2 ,(getHeight()/2)+CalendarCanvas.normalFont.getHeight(), Graphics.HCENTER|Graphics.BASELINE);
			g.drawString(" to Portrait mode.", getWidth()/2 ,(getHeight()/2)+(2*CalendarCanvas.normalFont.getHeight()), Graphics.HCENTER|Graphics.BASELINE);
     	}
	    else
		{
		g.setColor(0xffffff);
   		g.setFont(CalendarCanvas.boldFont);
		if(SettingsCanvas.screenState==0)
    	{
			System.out.println("OPTION SCREEN 00000000000=========================");
			g.fillRect(0,0,width,height);
			if(Images.background!=null)
				g.drawImage(Images.background,width/2,height/2,Graphics.VCENTER|Graphics.HCENTER);
			drawTitleBar(g,"Select Month");
			System.out.println("OK 111111 PAINT CALLED ======================");
		    controller.menu.draw(g);
			drawBottomBar(g,"","Back");
	    }
		else if(SettingsCanvas.screenState==1)
		{
			System.out.println("OPTION SCREEN 111111111=========================");
			// Screen 1 does not clear the canvas, so the overlay image is layered over what is
			// already there once per entry.
			if(!overlayDrawn)
			{ 
				g.drawImage(Images.transparent,width/2,height/2,Graphics.VCENTER|Graphics.HCENTER);
				overlayDrawn=true;
			}
			if(!this.viewMode)
			drawTitleBar(g,"Select Image");
			else
			drawTitleBar(g,"View Mode");
			optionMenu.draw(g);
			drawBottomBar(g,"","Back");
		}
	    g.setClip(0,0,getWidth(),getHeight());
		if(AdManager.isAdsReady())
		{
			// Ad layout is recomputed on every paint, with the bottom ad 3 px above the soft key
			// bar.
			AdManager.setLayout(getWidth(),getHeight(), 2, getHeight()-Images.softKeyBar.getHeight()-3);
			AdManager.setTopAdPosition(AdManager.getTopAdSize(), 40);
			AdManager.setBottomAdPosition(AdManager.getBottomAdSize(), 40);
			AdManager.drawTopAd(g);
			AdManager.drawBottomAd(g);
		}
	}
    }

    /**
     * Centres icon and title as one unit: x = width/2 - (iconWidth/2 + textWidth/2). With width
     * 360, icon 40 and text 100, x is 110 and the text starts at 152. Ends by restoring the normal
     * font.
     */
    private void drawTitleBar(Graphics g,String aTitle)
    {
		g.setColor(0xff0033);
		g.fillRect(0,0,width,Images.icon.getHeight()+2);
		g.setColor(0xffffff);
		g.setFont(TextStyles.titleFont);
		int x=(width/2) -(((Images.icon.getWidth()/2)+(TextStyles.titleFont.stringWidth(aTitle)/2)));
		int y=(Images.icon.getHeight()/2)-TextStyles.titleFont.getHeight()/2;
		g.drawImage(Images.icon,x,0,Graphics.LEFT|Graphics.TOP);
		g.drawString(aTitle,x+Images.icon.getWidth()+2,y,Graphics.LEFT|Graphics.TOP);
		g.setFont(CalendarCanvas.normalFont);
    }
	
    /**
     * Draws nothing when both labels are empty. Each label is centred in a slot one bar wide, and
     * the right label is shifted by width/2; with bar 180, "Back" 40 and width 360, it lands at x
     * 250.
     */
    private void drawBottomBar(Graphics g,String aLeft,String aRight)
    {
		g.setClip(0,0,width,height);

		if(aLeft.length()>0||aRight.length()>0)
		{
			// Uses the highlighted bar image while the last press lies in the right key region.
			if(pX>Images.softKeyBar.getWidth()+2&&pX<width&&pY>height-Images.softKeyBar.getHeight()&&pY<=height)
				g.drawImage(Images.softKeyBar1,width,height,Graphics.BOTTOM|Graphics.RIGHT);
			else
				g.drawImage(Images.softKeyBar,width,height,Graphics.BOTTOM|Graphics.RIGHT);

			g.drawImage(Images.softKeyBar,0,height,Graphics.BOTTOM|Graphics.LEFT);
			g.setFont(TextStyles.buttonFont);
		
			int y=height-((Images.softKeyBar.getHeight()/2)+(TextStyles.buttonFont.getHeight()/2));
			g.setColor(0xffffff);
		
			if(aLeft.length()>0)
			{
				int x=Images.softKeyBar.getWidth()/2-TextStyles.buttonFont.stringWidth(aLeft)/2;
				g.drawString(aLeft,x,y,Graphics.LEFT|Graphics.TOP);
			}
		
			if(aRight.length()>0)
			{
				int x=Images.softKeyBar.getWidth()/2-TextStyles.buttonFont.stringWidth(aRight)/2;
				g.drawString(aRight,width/2+x,y,Graphics.LEFT|Graphics.TOP);
			}
			g.setFont(CalendarCanvas.boldFont);
		}
    }

     /**
      * Forwards the press to the list for highlighting, then stores the point for the soft key and
      * the option menu.
      */
     public final  void pointerPressed(int x,int y)
	 {
		 controller.menu.pointerPressed(x,y);
			
	     this.pX=x;
         this.pY=y;
		 optionMenu.pointerX=x;
		 optionMenu.pointerY=y;
	
		 if(SettingsCanvas.screenState==0)
		 {
			 // A press on a ready top ad shows it pressed and clears the list selection, so the
			 // release is not also taken as a month tap.
			 if(x>0&&x<getWidth()&&y>0&&y<AdManager.getTopAreaHeight())
			 {
				 if(AdManager.isAdsReady()&&AdManager.isTopAdArea())
				 {
					 AdManager.setTopPressed(true);
					 controller.menu.selectedIndex=-1;
				  }
			 }
		   	 else if(x>0&&x<getWidth()&&y>getHeight()-AdManager.getBottomAreaHeight()-Images.softKeyBar.getHeight()-3&&y<getHeight()-Images.softKeyBar.getHeight()-3)
			 {
				 if(AdManager.isAdsReady()&&AdManager.isBottomAdArea())
				 { 
					 controller.menu.selectedIndex=-1; 
				     AdManager.setBottomPressed(true);
				 }
			 }
			 else
			 { 
				 // A press elsewhere disarms both ads, so a later ad release counts as a first
				 // click again.
				 topAdClicked=false;
				 bottomAdClicked=false;
				 AdManager.setTopPressed(false);
				 AdManager.setBottomPressed(false);
		     }
		 }
				 
		  repaint();
     }

	 
	 public final  void pointerReleased(int aX,int aY)
	{
		 controller.menu.pointerMoved(aX,aY);

		// the left soft key carries no action
		boolean onLeftKey=(aX >= 0 && aX < Images.softKeyBar.getWidth()-2 )&&(aY > height - Images.softKeyBar.getHeight()&& aY <= height);
		  
		// Right soft key region starts 2 px past the left bar's width; the onLeftKey test keeps
		// the left key from acting.
		if(!onLeftKey&&(aX > Images.softKeyBar.getWidth() + 2 &&aX < width  && aY > height - Images.softKeyBar.getHeight()&&aY <= height)) 
	    {
			graphicsAngle = 0;

			 // Back steps one level: view mode returns to the option list, the option list returns
			 // to months, and the month list returns to the controller's main menu.
			 if(SettingsCanvas.screenState==1)
			 {
				if(viewMode)
				{
				   viewMode=false;
				   graphicsAngle = 0;
				   optionMenu.setup(TextStyles.optionLabels,width,height);
				   controller.host.midlet.showScreen(this);
				}
			    else if(!viewMode)
				{
					SettingsCanvas.screenState=0; 
				    showMonthScreen();
				}
			 }
			 else if(SettingsCanvas.screenState==0)
			 { 
				 monthTapped=false;
				 tappedMonth=-1;
				 System.out.println("BACK FROM SETTING CANVAS =========");
				 controller.buildMainMenu();
				 AdManager.setTopPressed(false);
				 AdManager.setBottomPressed(false);
				 // Main menu layout puts the bottom ad 10 px above the screen bottom.
				 AdManager.setLayout(getWidth(),getHeight()	,2,getHeight()-10);
				 CalendarCanvas.imageLoaded=false;
				 controller.menu.setup(controller.menuItems,getWidth(),getHeight());
				 controller.host.midlet.showScreen(controller); 
				 
			 }
     	 }
			else if(!onLeftKey&&aX>controller.menu.left&&aX<controller.menu.width+controller.menu.left&&(aY>controller.menu.top&&aY<controller.menu.top+(controller.menu.visibleCount*controller.menu.itemHeight)+((controller.menu.visibleCount-1)*controller.menu.itemGap)))
			{
				if(SettingsCanvas.screenState==0)
				{
					// Tapping month A arms A and a second tap on A opens the options. Tapping B in
					// between disarms but records B, so B then needs two more taps.
					if(!monthTapped&&controller.menu.selectedIndex>=0)
		    		{
						monthTapped=true;
				        tappedMonth=controller.menu.selectedIndex;
					}
					else if(monthTapped&&tappedMonth!=controller.menu.selectedIndex)
					{
						monthTapped=false;
						tappedMonth=controller.menu.selectedIndex;
					}
					else if(monthTapped&&tappedMonth==controller.menu.selectedIndex)
					{
						SettingsCanvas.screenState=1;
   					    monthTapped=false;
						tappedMonth=-1;
						overlayDrawn=false;
						// Entering screen 1 reloads the overlay with the option labels and clears
						// overlayDrawn so the overlay is redrawn.
						optionMenu.setup(TextStyles.optionLabels,width,height);
						controller.host.midlet.showScreen(this);

					}
					else
					{
						monthTapped=false;
						tappedMonth=-1;
					}
				}
				else if(SettingsCanvas.screenState==1)
				{
					optionMenu.pointerX=aX;
					optionMenu.pointerY=aY;
									
					// Taken from controller.menu, which still holds the month list loaded by
					// showMonthScreen.
					SettingsCanvas.selectedMonth=controller.menu.selectedIndex;
					System.out.println("Month Index=="+SettingsCanvas.selectedMonth);
					System.out.println("Selected month======"+TextStyles.monthNames[SettingsCanvas.selectedMonth]);

					if(!viewMode)
					{
						// Option 0 starts the camera on the background canvas; option 1 switches
						// the overlay to its view labels.
						if(optionMenu.selectedIndex==0)
						{
							controller.backgroundCanvas.startCamera();
							controller.host.midlet.showScreen(controller.backgroundCanvas);
						}
						else if(optionMenu.selectedIndex==1)
						{ 
							viewMode=true;
							optionMenu.setup(TextStyles.imageMenuLabels,width,height);
							controller.host.midlet.showScreen(this);
						}
					 }
					 else if(viewMode)
					 {
						// Both view options show the wait form first; option 1 keeps the new
						// controller in controller.panelView.
						if(optionMenu.selectedIndex==0)
  						{
							controller.host.midlet.showScreen(loadingScreen);
   							new ImageBrowser(controller);
						}
						else if(optionMenu.selectedIndex==1)
  						{
							controller.host.midlet.showScreen(loadingScreen);
   							controller.panelView=new ImageController(controller.host.midlet.display,controller.host.midlet,controller);
						}
					 }
				}
		  }
		  
		  // Ad releases are checked after the tap handling, on the month screen only.
		  if(SettingsCanvas.screenState==0)
		  {
		
	         if(aX>0&&aX<getWidth()&&aY>0&&aY<AdManager.getTopAreaHeight())
			 {
				 if(AdManager.isAdsReady()&&AdManager.isTopAdArea())
				 {
					 System.out.println("isTopAddClicked0-----------------"+topAdClicked);
					// The first release arms this banner and disarms the other; only a second
					// consecutive release fires the click. pointerX -100 moves the list's pointer
					// off-screen.
					if(topAdClicked)
   			 		    AdManager.onTopAddClicked();
					 topAdClicked=true;
					 bottomAdClicked=false;
					 monthTapped=false;
				 	 controller.menu.selectedIndex=-1;
					 controller.menu.pointerX=-100;	 
					 AdManager.setBottomPressed(false);
				 }
			 }
		     else if(aX>0&&aX<getWidth()&&aY>getHeight()-Images.softKeyBar.getHeight()-AdManager.getBottomAreaHeight()-2&&aY<getHeight()-Images.softKeyBar.getHeight()-2)
		     {
				 if(AdManager.isAdsReady()&&AdManager.isBottomAdArea())
				 {
					if(bottomAdClicked)
   						AdManager.onBottomAddClicked();
					 bottomAdClicked=true;
					 topAdClicked=false;
					 controller.menu.selectedIndex=-1;
					 AdManager.setTopPressed(false);
				 }
			 }
			 else
			 {
 				 topAdClicked=false;
				 bottomAdClicked=false;
		     }

		   }

		  repaint();
		  // -100 lies outside the right key region, so the next paint draws the bar unhighlighted.
		  pY=pX=-100;
     }
    
	    /**
	     * Scrolls the list to the finger, then clears both pressed states and re-marks only the
	     * banner under the finger.
	     */
	    public final  void pointerDragged(int x, int y)
    	{ 
			controller.menu.scrollTo(y);
			
			if(SettingsCanvas.screenState==0)
	      	{  
				AdManager.setTopPressed(false);
				AdManager.setBottomPressed(false);
		
				if(x>0&&x<getWidth()&&y>0&&y<AdManager.getTopAreaHeight())
			 	{
				 	if(AdManager.isAdsReady()&&AdManager.isTopAdArea())
				 	 	AdManager.setTopPressed(true);
			 	}
			 	else if(x>0&&x<getWidth()&&y>getHeight()-AdManager.getBottomAreaHeight()-Images.softKeyBar.getHeight()-3&&y<getHeight()-Images.softKeyBar.getHeight()-3)
			 	{
					if(AdManager.isAdsReady()&&AdManager.isBottomAdArea())
					  	AdManager.setBottomPressed(true);
			 	}
			 	else
			 	{
				 	topAdClicked=false;
				 	bottomAdClicked=false;
			 	}
			}
			repaint();
    	}
		
		protected final void showNotify()
		{
		    if(timer==null)
	   		{ 
				timer=new Timer();
				// First run after 1 ms, then every 1000 ms; the null check stops a second timer
				// from being created.
				timer.schedule(new MenuTask(this),1,1000);
			}
		   	if(AdManager.isAdsReady()) 
      	   		controller.startTimer();
	
			System.out.println("SHOW NOTIFY CALLED ==============");
		}
	
		protected final void hideNotify()
		{
	      	if(timer!=null)
			 {
				 timer.cancel();
				 timer=null;
			  }
			  if(!AdManager.isVisible())
				  controller.stopTimer();
			 System.out.println("HIDE NOTIFY CALLED ==================");
		}
}
