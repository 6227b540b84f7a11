/*
 * Touch-driven list of titles drawn over menu-bar images, with a scroll bar beside them when there
 * are more titles than fit. setup sizes the items and the thumb, and pointerPressed and
 * pointerMoved record the pointer. scrollTo moves the thumb and shifts every item by scrollOffset.
 * draw highlights the item under the pointer and stores its index in selectedIndex, or -1 when
 * there is none, so callers read selectedIndex only after a draw.
 */
package app;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ScrollList
{

    private String[] items;
    public int top = 0;
    private int bottom = 0;
    public int left;
    public int width;
    private int areaWidth;
    /**
     * Distance between item tops: the bar image height plus itemGap.
     */
    private int itemStride = 0;
    private int reserved = 0;
    
    private int maxChars = 0;
    
    public int selectedIndex;
    public int itemHeight;
    public int visibleCount;
    /**
     * Thumb top, starting at scrollTop; scrollOffset is derived from it.
     */
    private int scrollY;
    private int scrollTop;
    private int thumbHeight = 0;
    private int scrollBarWidth = 38;
    
    public int pointerX;
     private int pointerY;

    /**
     * Pixel shift applied to every item's y, zero or negative. While dragging it equals scrollTop
     * - scrollY.
     */
    private int scrollOffset = 0;

    public final void setup(String[] titles, int wrapWidth, int frameHeight)
    {
        this.items = titles;
        this.areaWidth = wrapWidth;
        // The list spans from y 70 to 50 pixels above the frame bottom. For example, frame height
        // 640 and 40-pixel bars give bottom 590, stride 60 and visibleCount 520 / 60 = 8.
        top =70;
                
         bottom = frameHeight - 50;
        itemHeight = Images.menuBar1.getHeight();
        width=Images.menuBar1.getWidth();
        itemStride = itemHeight + itemGap;
        visibleCount = (bottom - top) / itemStride;
        scrollY = 0;
        left = areaWidth/20;
        System.out.println("no --------------------"+visibleCount);
        // The thumb height shares the visible block, less the top offset, among the hidden items.
        // With 12 titles in the example, (320 + 160 - 70) / 4 - 2 = 100 pixels. When everything
        // fits, thumbHeight stays 0 and no bar is drawn.
        if (titles.length > visibleCount)
        {
            scrollY = top + 2;
            scrollTop = scrollY;
            thumbHeight = ((visibleCount * itemHeight
                            + visibleCount * itemGap - top ) / ((titles.length - visibleCount))) - 2;
            
        }
        selectedIndex = -1;
        pointerX = pointerY = -50;
        scrollOffset = 0;
        
        maxChars = 0;
        
        // Longest title that fits, measured in 'A' widths.
        int singleCharWidth = plainFont.charWidth('A');
        maxChars = width/singleCharWidth;
        
    }

    private static Font plainFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static Font boldFont = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    
    /**
     * Read by setup when it computes itemStride, so a change takes effect only at the next setup.
     */
    public int itemGap = 20;
    public final void draw(Graphics graphics)
    {
        System.out.println("no --------------------"+visibleCount);
        // Clipping to exactly visibleCount rows hides items shifted above top or below the last
        // visible slot.
        graphics.setClip(left,top,areaWidth,((visibleCount*itemHeight) + (visibleCount-1)*itemGap));
        selectedIndex = -1;
        for (int i = 0; i < items.length; ++i)
        {
		// A hit needs x inside the bar, y inside the item's shifted span, and y above the bottom
		// of the visible block, so items scrolled out of view cannot be selected.
		if(( pointerX > left && pointerX < (left+width)) && ( pointerY > (scrollOffset + top + itemStride * i) && (pointerY < (scrollOffset + top + itemStride * i + itemHeight))) && (pointerY < (top+(visibleCount*itemHeight) + (visibleCount-1)*itemGap)))
		{
                    selectedIndex = i;
                    System.out.println("OKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKKK!11111111111111111111111111");
                    graphics.drawImage(Images.menuBar1, left, scrollOffset + top + itemStride * i, Graphics.LEFT | Graphics.TOP);
                    graphics.setColor(0xffffff);
                    graphics.setFont(ScrollList.boldFont);
                    // The highlighted item shows its full title in bold; the other items are
                    // truncated in the branch below.
                    graphics.drawString(items[i], left + (width/2), scrollOffset + top + itemStride * i + (itemStride/4)+18, Graphics.BASELINE | Graphics.HCENTER);
                  
		}
		else
		{
                      graphics.drawImage(Images.menuBar2, left, scrollOffset + top + itemStride * i, Graphics.LEFT | Graphics.TOP);
                      graphics.setFont(ScrollList.plainFont);
                   
                      graphics.setColor(0xffffff);
                  
            String title = items[i];
            if (title.length() > maxChars)
            {
                title = title.substring(0, maxChars) + " ...";
            }
                 
          graphics.drawString(title, left + (width/2), scrollOffset + top + itemStride * i + (itemStride/4)+18, Graphics.BASELINE | Graphics.HCENTER);
		}
        }
        
        if(items.length > visibleCount)
        {
            //Drawing the scroll bar.
            graphics.setColor(0xffb333);
            graphics.drawRect(areaWidth - scrollBarWidth, top, scrollBarWidth - 2, ((visibleCount*itemHeight) + (visibleCount-1)*itemGap) - 2);
        	
            //Drawing the thumb inside the scroll bar.
            graphics.setColor(0x0066FF);
            graphics.fillRoundRect(areaWidth - (scrollBarWidth - 2), scrollY, scrollBarWidth - 5, thumbHeight, 10,10);
        }
        
    }

    private int pressY = 0;
    private int dragOffset = 0;

    public final void pointerPressed(int x, int y)
    {
        // Only presses inside the list area, left of areaWidth and between top and bottom, are
        // recorded.
        int scrollBarX = areaWidth;
        
        if ( ( x > left && x <  scrollBarX) && ( y > top && y < bottom ))
        {
           	pointerX = x;
		pointerY = y;
                pressY = y;
            if(items.length > visibleCount)
            {
                if(pressY > scrollY)
                {
                    // dragOffset keeps the finger's distance from the thumb top, so scrollTo moves
                    // the thumb without a jump. Both branches compute the same value.
                    dragOffset = pressY - scrollY;
                    return;
                }
                else if(pressY <= scrollY)
                {
                    dragOffset = pressY - scrollY;
                }
            }
        }
    }

    public final void pointerMoved(int x, int y)
    {
        int scrollBarX = areaWidth;

        if ( ( x > left && x < scrollBarX) && ( y > top && y < bottom ))
        {
            pointerX = x;
            pointerY = y;
        }
    }

    /**
     * y is a pointer position. The thumb follows it less dragOffset, and the content moves the
     * opposite way pixel for pixel. Outside the list area y is ignored, but the clamps below still
     * apply.
     */
    public final void scrollTo(int y)
    {
        if(items.length > visibleCount)
        {
            if(y > top && y < bottom)
            {
                scrollY = y - dragOffset;
                scrollOffset = scrollTop - scrollY;
            }

            // Clamp at the top: the thumb goes back to scrollTop and the shift is removed.
            if(scrollY <= scrollTop )
            {
                scrollY = scrollTop;
                scrollOffset = 0;
                return;
            }

            // Clamp at the end. In the example the limit is 8 * 60 = 480: the thumb is placed at
            // 480 - 100 + 50 = 430, and the content is shifted by -(12 - 8) * 60 = -240, so the
            // last item sits in the last visible slot.
            if((scrollY + thumbHeight) >= ((visibleCount*itemHeight) + (visibleCount)*itemGap))
            {
                scrollY = ((visibleCount*itemHeight) + (visibleCount)*itemGap) - thumbHeight + 50;
                scrollOffset = 0 - (items.length - visibleCount) * itemStride;
            }
        }
    }

}
