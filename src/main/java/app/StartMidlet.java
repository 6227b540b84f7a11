package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AdManager;

public class StartMidlet extends MIDlet
{

    public Display display;
    private SplashCanvas menuCanvas;
    public CalendarCanvas mainScreen;
    private AdManager adManager; 
    
    public StartMidlet()
    {
	display = Display.getDisplay(this);
	menuCanvas = new SplashCanvas(this);
	mainScreen = new CalendarCanvas(menuCanvas);
	
	adManager = new AdManager(this, mainScreen);
        
        //Initialise the Ad Manager.
        int topAdX = 2;
        int bottomAdY = mainScreen.getHeight() - 10;
        AdManager.configure(mainScreen.getWidth(), mainScreen.getHeight(), topAdX, bottomAdY);
        mainScreen.buildMainMenu();
        if(AdManager.isEnabled())
        {
            AdManager.showBanner(menuCanvas);
        }
        else
        {
            display.setCurrent(menuCanvas);
        }
    }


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

    public final void showOverlay(Displayable disp)
    {
	display.setCurrent(disp);
    }		

	
}
