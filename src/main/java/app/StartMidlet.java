/*
 * MIDlet entry point. Its constructor builds the splash and main screens, the ad manager and its
 * first layout, then shows the splash through AdManager.showBanner when ads are enabled, or
 * directly otherwise. Other screens reach display through the public field to switch views.
 */
package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AdManager;

public class StartMidlet extends MIDlet
{

    public Display display;
    private SplashCanvas splashCanvas;
    public CalendarCanvas mainScreen;
    private AdManager adManager; 
    
    public StartMidlet()
    {
	display = Display.getDisplay(this);
	splashCanvas = new SplashCanvas(this);
	mainScreen = new CalendarCanvas(splashCanvas);
	
	adManager = new AdManager(this, mainScreen);
        
        //Initialise the Ad Manager.
        int topAdX = 2;
        // The bottom ad reference is 10 pixels above the main screen's bottom edge.
        int bottomAdY = mainScreen.getHeight() - 10;
        AdManager.configure(mainScreen.getWidth(), mainScreen.getHeight(), topAdX, bottomAdY);
        mainScreen.buildMainMenu();
        if(AdManager.isEnabled())
        {
            AdManager.showBanner(splashCanvas);
        }
        else
        {
            display.setCurrent(splashCanvas);
        }
    }


    /**
     * Empty because all setup happens in the constructor, so resuming after a pause does nothing.
     */
    public void startApp()
    {
    }
    
    public final void stopAds(){
        AdManager.destroy();
    }
    
    public static void pauseAds(){
        AdManager.pause();
    }
    
    public void pauseApp()
    {
    }
    
    /**
     * Ends the MIDlet through notifyDestroyed; exceptions are only printed.
     */
    public void destroyApp(boolean unconditional)
    {
	try
	{
	    System.gc();
	    notifyDestroyed();
	}
	catch (Exception e)
	{
	    System.out.println("In destroyAPP="+e);
	    
	}
    }	

    public final void showScreen(Displayable disp)
    {
	display.setCurrent(disp);
    }

    /**
     * Behaves exactly like showScreen.
     */
    public final void showOverlay(Displayable disp)
    {
	display.setCurrent(disp);
    }		

	
}
