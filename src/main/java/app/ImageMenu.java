/*
 * Vertical menu of image-backed rows centred on screen, where the selection comes from a pointer
 * position rather than from keys. setup fixes the row geometry from the submenu images. Callers
 * then set pointerX and pointerY, call draw, and read selectedIndex, which draw recomputes as -1
 * or the index of the row under the pointer.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageMenu
{

    private String[] labels;
    public int selectedIndex = 0;

    private int width;
    private int height;

    private int rowHeight = 0;
    private int rowsVisible = 0;
    private int topMargin = 0;
    private int firstRowY = 0;
    private int rowOffset = 0;

    private Image hoverImage;
    private Image normalImage;

    public int pointerX = -10;
    public int pointerY = -10;

    /**
     *
     * @param labels
     * @param width
     * @param height
     */
    public final void setup(String[] labels, int width, int height)
    {
        this.labels = labels;
        this.width = width;
        this.height = height;

        hoverImage = Images.submenu2;
        normalImage = Images.submenu1;

	// The row pitch is the hover image height plus 3, and topMargin is a tenth of the height.
	rowHeight = hoverImage.getHeight();
        topMargin = this.height/10;
        rowHeight += 3;
        rowsVisible = (this.height - topMargin) / rowHeight;
        rowsVisible--;
        selectedIndex = -1;
        rowOffset = 0;
        
	// Centres the block around the middle, one row higher. For example, height 640, a 50-pixel
	// image and 4 labels give 320 - (106 + 53) = 161. Long lists are clamped so the first row
	// never starts above topMargin.
	firstRowY = (height / 2) - ((rowHeight * ( this.labels.length/2 ))   + rowHeight);
	if (firstRowY < topMargin)
		firstRowY = topMargin;
        
        // -10 lies left of and above every row, so nothing is selected until a pointer position is
        // set.
        pointerX = -10;
        pointerY = -10;

    }

    public final void draw(Graphics graphics)
    {

        graphics.setFont(TextStyles.titleFont);
        graphics.drawImage(Images.subTrans,width/2, height/2 -  rowHeight, Graphics.HCENTER | Graphics.VCENTER);


	graphics.setClip(0, topMargin, width, height);

	
	// Reset on each frame so that a pointer off all rows leaves nothing selected.
	selectedIndex = -1;
	for (int i = 0; i < labels.length; ++i)
	{
            graphics.setFont(CalendarCanvas.boldFont);
            int x = width / 2 - hoverImage.getWidth() / 2;
            int y = firstRowY + rowHeight * i;
            // Labels sit a third of the image height below the row top.
            int textY = hoverImage.getHeight()/3;
            if (pointerX >= x && pointerX < x + hoverImage.getWidth() && pointerY >= y && pointerY < y + hoverImage.getHeight())
            {
                graphics.drawImage(hoverImage, x, y, Graphics.LEFT | Graphics.TOP);
                selectedIndex = i;
                graphics.setColor(0, 255 , 0);

                graphics.setFont(TextStyles.labelFont);
                graphics.drawString(labels[i], x + hoverImage.getWidth() / 2, y + textY,Graphics.TOP | Graphics.HCENTER);
            }
            else
            {
                graphics.drawImage(normalImage, x, y, Graphics.LEFT | Graphics.TOP);

                graphics.setColor(255, 255, 255);   
                graphics.setFont(TextStyles.labelFont);
                graphics.drawString(labels[i], x + normalImage.getWidth() / 2, y + textY, Graphics.TOP | Graphics.HCENTER);
            }
	}
        
         
        // Restores the font and clip for whatever the caller draws next.
        graphics.setFont(CalendarCanvas.normalFont);

        graphics.setClip(0, 0, width, height);

    }

   
}
