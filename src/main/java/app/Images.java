/*
 * Loads every bitmap the app uses into public static fields, once, in the constructor, so other
 * classes read them as Images.name after an instance has been created. loaded becomes true only
 * when every load succeeds. scaleImage does nearest-neighbour resizing and is used to shrink the
 * icon.
 */
package app;

import javax.microedition.lcdui.Image;

public final class Images
{


    public static Image menuBar1;
    public static Image menuBar2;
    
    
    public static Image background;
    public static Image transparent;
    
    public static Image icon;
    
    
    //submenu transparent bar.
    public static Image subTrans;
    
    //submenu bar images
    public static Image submenu2;
    public static Image submenu1;
    
    
    //submenu arrow images
    
    
    public static Image upArrow;
    public static Image upArrow1;
    public static Image downArrow;
    public static Image downArrow1;
    public static Image rightArrow;
    public static Image rightArrow1;
    public static Image leftArrow;
    public static Image leftArrow1;
    
    //touch button
    public static Image touchButton;
        
    //softkey images
    public static Image softKeyBar;
    
    
    //LSK , RSK image
    public static Image softKeyBar1;
    public static Image leftKey;
    public static Image leftDown;
    public static Image rightKey;
    public static Image rightDown;
    

    /**
     * Stays false if any load throws, so it tells whether the static fields have all been set.
     */
    public static boolean loaded = false;

    public Images()
    {
	// A single try covers all loads, so the first missing resource skips every later assignment,
	// leaving those fields null and loaded false.
	try
	{
            menuBar1 = Image.createImage("/menubar1.png");
            menuBar2 = Image.createImage("/menubar2.png");
           
            upArrow = Image.createImage("/4.png");
            upArrow1 = Image.createImage("/Up1.png");
             downArrow = Image.createImage("/3.png");
            downArrow1 = Image.createImage("/Down1.png");
              rightArrow = Image.createImage("/6.png");
            rightArrow1 = Image.createImage("/Right1.png");
             leftArrow = Image.createImage("/5.png");
            leftArrow1 = Image.createImage("/left1.png");
            
            touchButton = Image.createImage("/TouchButton.png");
            
            Image.createImage("/LSK_RSK1 (1).png");
            
            leftKey = Image.createImage("/1.png");
            leftDown = Image.createImage("/LD.png");
            rightKey = Image.createImage("/2.png");
            rightDown = Image.createImage("/RD.png");
            Image.createImage("/myTrans.png");
            
            subTrans = Image.createImage("/subTrans.png");
            submenu2 = Image.createImage("/submenu2.png");
            submenu1 = Image.createImage("/submenu1.png");

            softKeyBar = Image.createImage("/LSK_RSK.png");
            softKeyBar1 = Image.createImage("/LSK_RSK1.png");

            background = Image.createImage("/background.png");
            transparent = Image.createImage("/trans.png");

            icon = Image.createImage("/icon.png");

            // The icon is resized to 30 by 30 pixels whatever its source size.
            icon = scaleImage(icon, 30,30);
            
            loaded = true;
	}
	catch(Exception e)
	{
             System.out.println("In Image Loading="+e);
	}


	
    }
    
     /**
      * With a null source this returns a new blank mutable image of the target size. With a source
      * already at that size it returns the same image without copying pixels.
      */
     public static Image scaleImage(Image imageToScale,int destWidth, int destHeight) {
    
    if (imageToScale == null) 
    {
    return Image.createImage(destWidth , destHeight);
    }

    int height = imageToScale.getHeight();
    int width = imageToScale.getWidth();
    if (height == destHeight && width == destWidth) {
    return imageToScale;
    }
    
    
    
    int pixels[] = new int [width*height];
    int pixels2[] = new int [destWidth*destHeight];
    
    // Copies the whole ARGB source into pixels row by row, with a scan length equal to the width.
    imageToScale.getRGB(pixels, 0, width ,0 ,0 , width ,height);
    int newVal = 0;
    // Nearest-neighbour sampling from the source pixels.
    for ( int y=0;y<destHeight;y++)
    {
    for ( int x=0;x<destWidth;x++)
    {
    // Each target pixel takes the source pixel at x * width / destWidth and y * height /
    // destHeight, rounded down. For example, when shrinking 60 pixels to 30, target column 7 reads
    // source column 14.
    newVal = ( x*width ) / destWidth;
    pixels2[x+(y*destWidth)] = pixels[ newVal + ( ( y*height ) / destHeight )*width ];
    }
    }
    
    
    
    
    // processAlpha true keeps per-pixel transparency in the result.
    imageToScale = Image.createRGBImage(pixels2 , destWidth ,  destHeight, true);
    
    System.gc();
    
    return imageToScale;
    }


}
