/*
 * Full-screen preview of one image on white, with Back and Apply. Each constructor serves one
 * parent, an ImageController or an ImageBrowser, and installs its own pair of commands.
 * commandAction tells which parent is set from which command object arrives, the other parent
 * field being null. Both paths clear the parent's active flag, and Apply stores the parent's
 * lastImagePath for SettingsCanvas.selectedMonth before returning to the month screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.SettingsCanvas;

public final  class PreviewCanvas extends Canvas implements CommandListener
{
    private Image image;
  private ImageController    owner;
    private ImageBrowser browser;
/**
 * The two pairs look identical but are distinct objects, and commandAction compares by identity.
 */
private Command backCommand =new Command("Back", Command.BACK, 1);
private Command applyCommand =new Command("Apply", Command.OK, 4);
private Command altBackCommand =new Command("Back", Command.BACK, 1);
private Command altApplyCommand =new Command("Apply", Command.OK, 4);

    public PreviewCanvas(ImageController owner)
    {
      this.owner=owner;
      this.addCommand(backCommand);
      this.addCommand(applyCommand);
        this.setCommandListener(this);
    }
    public PreviewCanvas(ImageBrowser browser)
    {
      this.browser=browser;
      this.addCommand(altBackCommand);
      this.addCommand(altApplyCommand);
        this.setCommandListener(this);
    }

    public void setImage(Image image)
    {
        this.image = image;
        System.out.println("Set image :");
    }

    public final void paint(Graphics g)
    {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, this.getWidth(), this.getHeight());
        // Anchored at the center point, so an image larger than the screen is cropped evenly on
        // every side.
        g.drawImage(this.image, this.getWidth() / 2, this.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
    }

    private void closeToOwner()
    {
        owner.mainScreen.settingsCanvas.showMonthScreen();
    }

    private void closeToBrowser()
    {
        browser.mainScreen.settingsCanvas.showMonthScreen();
    }

    public void commandAction(Command command, Displayable displayable)
    {
        if (command == this.backCommand)
        {
            owner.active=false;
            this.closeToOwner();
        }
        else if (command == this.applyCommand)
        {
        	owner.active=false;
        	try{
        				owner.mainScreen.recordSettings.applyImage(owner.lastImagePath, SettingsCanvas.selectedMonth);
                        // The reference is dropped before System.gc so the decoded image can be
                        // reclaimed.
                        image=null;
                        closeToOwner();
            System.gc();
        	}
            catch(Exception e)
            {
            	closeToOwner();
            }
            catch(OutOfMemoryError e)
            {
            	closeToOwner();
                owner.mainScreen.showHeapAlert();
            }

            
        }
        else if (command == altBackCommand)
        {
            browser.active=false;
            this.closeToBrowser();
        }
        else if (command == altApplyCommand)
        {
        	browser.active=false;
        	try{
                        browser.mainScreen.recordSettings.applyImage(browser.lastImagePath,SettingsCanvas.selectedMonth);
                        image=null;
                        closeToBrowser();
                        System.gc();
        	}
            catch(Exception e)
            {
            	closeToBrowser();
            }
            catch(OutOfMemoryError e)
            {
            	closeToBrowser();
                 browser.mainScreen.showHeapAlert();
            
            }

        }
        }
}
