/*
 * Startup splash that advances one frame per paint, driven by a timer started in showNotify.
 * Frames 0 to 4 show a logo, or a splash image on one device model; frames 5 to 8 show a
 * background image; frame 9 shows ads once Images has loaded; later paints draw only black. The
 * constructor loads the three images and creates an Images instance.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdManager;

public final class SplashCanvas extends Canvas
{
	public StartMidlet midlet;
	private Image logoImage,backgroundImage,splashImage;
	private Timer timer;
	/**
	 * Advanced once per paint, so the timer period sets the pace; at 500 ms each phase lasts about
	 * two seconds.
	 */
	private int frame=0;
	private int count;
	private static int  width=0,height=0;
	private Font font = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
	
    public SplashCanvas(StartMidlet aMidlet)
	{
	   	setFullScreenMode(true);
	 	width= this.getWidth();
      	height=this.getHeight();	
	 	midlet=aMidlet;
		try
		{
    		splashImage=Image.createImage("/SFC-S-Optimized.png");
			logoImage=Image.createImage("/logo.png");
    		backgroundImage=Image.createImage("/background.png");
	    }
	    catch(Exception ex){System.out.println(" prob in welcome ImageLoading");}
 		// Fills in the stored width and height before the first paint.
 		sizeChanged(getWidth(),getHeight());
		new Images();
	}
	
    public final void sizeChanged(int w, int h)
	{
		// Stored size is updated only when width is 360 or height is 640; other sizes keep the
		// previous values.
		if(w==360||h==640)
		{
			height=this.getHeight();
			width= this.getWidth();
		}
		else
			System.out.println("OK 1============");
	
		 repaint();
	}

	public final void paint(Graphics g)
	{
		g.setFont(font);
		g.setColor(0x000000);
    	g.fillRect(0,0,width,height);
		System.out.println("-------count-----/"+frame);
		if(frame>=0&&frame<5)
		{
			if(logoImage!=null)
			{
				if(AdManager.getDeviceModel().equals("J216"))
					g.drawImage(splashImage,width/2,height/2,Graphics.VCENTER|Graphics.HCENTER );
				else
					g.drawImage(logoImage,width/2,height/2,Graphics.VCENTER|Graphics.HCENTER );
	
			}
		}
	    else if(frame>=5&&frame<9)
		{
			if(backgroundImage!=null)
				g.drawImage(backgroundImage,width/2,height/2,Graphics.VCENTER|Graphics.HCENTER );
		}
		else if(frame==9)
		{
			if(Images.loaded)
				AdManager .showAds();
		}
		
		frame++;
    	count++;
	}
	
	public final void keyPressed(int aKey)
	{
  		repaint();
	}

	public final void refresh()
	{
  		repaint();    
	}
	
	protected final void showNotify()
	{
		if(timer==null)
	   		timer=new Timer();
    	// The timer is reused across calls, and each call schedules a RefreshTask on it: first
    	// after 100 ms, then every 500 ms.
    	timer.schedule(new RefreshTask(this),100,500);
	}
}
