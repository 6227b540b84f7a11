/*
 * Shows a full-screen camera viewfinder with soft-key buttons, captures a still image and hands
 * its bytes to an ImageSaver. The int state drives both paint and pointerReleased: 1 is the live
 * view with Capture/Back, 2 shows the captured image with Save/Discard. startCamera must run
 * before a capture, since captureSnapshot reads the VideoControl that startCamera sets up, and
 * stopCamera releases the player afterwards. Navigation back to the month screen goes through the
 * owner CalendarCanvas and its settingsCanvas.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VideoControl;

public final class BackgroundCanvas extends Canvas {
    private Player player;
    public app.CalendarCanvas owner;
    private VideoControl videoControl;
    private int canvasHeight;
    private int canvasWidth;
    /**
     * Starts at 1 (live view); set to 2 only in captureSnapshot once a snapshot is decoded.
     */
    private int state = 1;
    private ImageSaver imageSaver;
    private Font font;
    private Image snapshotImage;
    /**
     * Raw encoded bytes from the camera, kept so they can be saved; snapshotImage is their decoded
     * form used only for drawing.
     */
    private byte[] snapshot;


    public BackgroundCanvas(app.CalendarCanvas owner) {
        // Full-screen mode is set before the size is read, so canvasWidth and canvasHeight are the
        // full-screen dimensions that the video area and the soft-key hit tests rely on.
        this.setFullScreenMode(true);
        this.owner = owner;
        canvasWidth = getWidth();
        canvasHeight = getHeight();
        font = Font.getFont(Font.FACE_MONOSPACE,
                Font.STYLE_PLAIN, Font.SIZE_SMALL);
        imageSaver = new ImageSaver(this);
    }


    public final void startCamera() {
        state = 1;
        try {
            // The system property holds the string "true" only when the device reports video
            // capture; null or any other value shows the alert and no player is created.
            String supportsVideoCaptureValue = System.getProperty("supports.video.capture");
            boolean canCapture = (supportsVideoCaptureValue != null) && (supportsVideoCaptureValue.equals("true"));
            if (!canCapture) {
                showAlert("Alert", "Camera is not supported!");
            } else {
                try {
                    // If the image capture locator throws, the video locator is tried instead; the
                    // finally block then realizes and prefetches whichever player was created.
                    player = Manager.createPlayer("capture://image");
                } catch (Exception e) {
                    player = Manager.createPlayer("capture://video");
                } finally {
                    try {
                        if (player != null) {
                            player.realize();
                            player.prefetch();
                            videoControl = (VideoControl) player.getControl("VideoControl");
                        } else {
                            showAlert("Battery low or Application permission settings problem", "");
                        }
                        System.out.println("In addCameraToCanvas bbbbbbbbbb===");
                    } catch (MediaException me) {
                        showAlert("Alert from InitializeComponents", me.toString());
                        me.printStackTrace();
                    } catch (Exception e) {
                        showAlert("Alert from InitializeComponents", e.toString());
                        e.printStackTrace();
                    }
                }

                try {
                    // The video is drawn directly onto this canvas at the top left, 60 pixels
                    // shorter than the canvas, leaving a strip at the bottom for the soft-key bar.
                    videoControl.initDisplayMode(VideoControl.USE_DIRECT_VIDEO, this);
                    videoControl.setDisplayLocation(0, 0);
                    videoControl.setDisplaySize(canvasWidth, canvasHeight - 60);
                } catch (MediaException me) {
                    showAlert("Alert from addCameraToCanvas", me.toString());
                    System.out.println("In addCameraToCanvas 111===" + me);
                } catch (Exception e) {
                    showAlert("Alert from addCameraToCanvas", e.toString());
                    System.out.println("In addCameraToCanvas 222===" + e);
                }
                videoControl.setVisible(true);
                // The player is started only when it reports PREFETCHED or CLOSED.
                if (player.getState() == Player.PREFETCHED || player.getState() == Player.CLOSED) {
                    player.start();
                }
            }
        } catch (IOException e) {
            showAlert("Alert from InitializeComponents", e.toString());
            e.printStackTrace();
        } catch (MediaException me) {
            showAlert("Alert from InitializeComponents", me.toString());
            me.printStackTrace();
        } catch (Exception e) {
            showAlert("Alert from InitializeComponents", e.toString());
            e.printStackTrace();
        }
    }


    /**
     * Closes the player and hides and drops the VideoControl, so startCamera has to create a new
     * player before the camera can be used again.
     */
    public final void stopCamera() {
        try {
            // Nothing to release once the player is already closed
            if (player.getState() == Player.CLOSED) {
                return;
            }
            player.close();
            videoControl.setVisible(false);
            videoControl = null;
        } catch (Exception e) {
            System.out.println("Exception in close Camera = " + e.toString());
        }
    }


    protected final void paint(Graphics g) {
        // The portrait layout is used when the width is 360 or the height is 640; with any other
        // size a centred four-line message is drawn on black.
        if (getWidth() != 360 && getHeight() != 640) {
            g.setColor(0x000000);
            g.fillRect(0, 0, getWidth(), getHeight());
            g.setColor(255, 255, 255);
            g.setFont(font);
            g.drawString("This application does not", getWidth() / 2, getHeight() / 2 - font.getHeight(), Graphics.BASELINE | Graphics.HCENTER);
            g.drawString(" support Landscape mode.", getWidth() / 2, getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);
            g.drawString("Please shift your device", getWidth() / 2, getHeight() / 2 + font.getHeight(), Graphics.BASELINE | Graphics.HCENTER);
            g.drawString(" to Portrait mode.", getWidth() / 2, getHeight() / 2 + 2 * font.getHeight(), Graphics.BASELINE | Graphics.HCENTER);
        } else {
            System.out.println("screen in camera = " + state);
            g.setFont(font);

            // A decoded snapshot in state 2 is drawn centred with Save/Discard; state 1 gets
            // Capture/Back over the live video, and any other state shows the memory message.
            if (snapshotImage != null && state == 2) {
                g.drawImage(snapshotImage, canvasWidth / 2, canvasHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
                drawButtons(g, "Save", "Discard");
            } else {
            if (state == 1) {

                drawButtons(g,"Capture", "Back");
            } else {
                g.setColor(0x00000000);
                g.fillRect(0, 0, canvasWidth, canvasHeight);
                g.setColor(0xffffff);
                g.drawString("Not enough memory", canvasWidth / 2, canvasHeight / 2,
                        Graphics.TOP | Graphics.HCENTER);
            }
            }
        }

    }

    
    /**
     * Draws the soft-key bar image at both bottom corners and centres each non-empty label in its
     * bar; if both labels are empty nothing is drawn.
     */
    private void drawButtons(final Graphics g,
                             final String LeftButtonText,
                             final String RightButtonText){
        
        // Resets the clip to the whole canvas so an earlier clip cannot cut off the bar.
        g.setClip(0, 0, getWidth(), getHeight());
        if (LeftButtonText.length() > 0 || RightButtonText.length() > 0) {
            g.drawImage(app.Images.softKeyBar, 0, getHeight(),
                    Graphics.BOTTOM | Graphics.LEFT);    
            g.drawImage(app.Images.softKeyBar, getWidth(), getHeight(),
                    Graphics.BOTTOM | Graphics.RIGHT);
            g.setFont(app.TextStyles.softKeyFont);
            // Centres the text vertically in the bar: with a 40-pixel bar and a 14-pixel font, y
            // is height - (20 + 7), i.e. 27 pixels above the bottom.
            int y = getHeight() -
                    (app.Images.softKeyBar.getHeight() / 2 +
                            app.TextStyles.softKeyFont.getHeight() / 2);
            g.setColor(0xffffff);
            if (LeftButtonText.length() > 0) {
                // Centres the label inside a bar-width area: a 180-pixel bar and a 60-pixel label
                // give x = 90 - 30 = 60.
                int x = app.Images.softKeyBar.getWidth() / 2 -
                        app.TextStyles.softKeyFont.stringWidth(LeftButtonText) / 2;
                g.drawString(LeftButtonText, x, y,
                        Graphics.TOP | Graphics.LEFT);
            }
            if (RightButtonText.length() > 0) {
                int x = app.Images.softKeyBar.getWidth() / 2 -
                        app.TextStyles.softKeyFont.stringWidth(RightButtonText) / 2;
                // The right label uses the same offset shifted by half the canvas width.
                g.drawString(RightButtonText,
                		getWidth() / 2 + x, y, Graphics.TOP | Graphics.LEFT);
            }
            // Leaves the Graphics with the calendar's bold font once the labels are drawn.
            g.setFont(app.CalendarCanvas.boldFont);
        }
    }	

    public final void pointerReleased(int x, int y) {
        // The left key area runs from x 0 up to 2 pixels short of the bar width, across the bar's
        // height at the bottom; the right key area starts 2 pixels past the bar width, so taps in
        // the gap between them fall through to the final repaint only.
        if (x >= 0 && x < (app.Images.softKeyBar.getWidth() - 2) &&
                y > canvasHeight - app.Images.softKeyBar.getHeight() && y <= canvasHeight) {
            if (state == 1) {
                try {
                    // The capture is handed to a CaptureTask on a new thread with this canvas, so
                    // the pointer event returns without waiting for it.
                    new Thread(new CaptureTask(this)).start(); // To capture a snapshot
                } catch (Exception exc) {
                    showAlert("Your camera configuration does not match with the application",
                            "This Application supports only .png image. Please select '.png' image from your gallery for warping");
                    exc.printStackTrace();
                }
            } else if (state == 2) {
                try{
                    // Clears the current screen before saving, then frees the decoded image and
                    // the camera and returns to the month view; an OutOfMemoryError anywhere in
                    // this sequence shows the owner's heap alert instead.
                    owner.host.midlet.showScreen(null);
                    try {
                        System.out.println("IN SAVE IMAGES..............1111111111");
                        imageSaver.saveImageAsync(snapshot, true);
                    } catch (Exception e) {
                        showAlert("Alert from saveImage", e.toString());
                    }
                    snapshotImage = null;
                    stopCamera();
                    System.gc();
                    app.SettingsCanvas.screenState = 0;
                    owner.settingsCanvas.showMonthScreen();
                }
                catch (OutOfMemoryError ex) {
                    owner.showHeapAlert();
                }
            }
        } else if (x > app.Images.softKeyBar.getWidth() + 2 && x < canvasWidth &&
                y > canvasHeight - app.Images.softKeyBar.getHeight() && y <= canvasHeight) {
            // The right key in any state drops back to state 1, stops the camera and returns to
            // the month view without saving.
            state = 1;
            stopCamera();
            app.SettingsCanvas.screenState = 0;
            owner.settingsCanvas.showMonthScreen();
        }
        repaint();
    }


    final void captureSnapshot() {
        String encs = "";
        try {
            owner.host.midlet.showScreen(null);
            snapshot = null;
            encs = System.getProperty("video.snapshot.encodings");
            // A null encoding asks the camera for its default snapshot format; only a non-null
            // result moves the state to 2, is decoded and stops the camera, after which this
            // canvas is shown again either way.
            snapshot = videoControl.getSnapshot(null);
            if (snapshot != null) {
                state = 2;
                snapshotImage = Image.createImage(snapshot, 0, snapshot.length);
                stopCamera();
            }
            owner.host.midlet.showScreen(this);
        } catch (MediaException me) {
            stopCamera();
            // On a media failure the alert lists the device's supported snapshot encodings
            // alongside the snapshot reference.
            showAlert("Supported Encodings", encs + " " + snapshot);
            System.out.println("MediaException in getsnapandsave = " + me);
        } catch (Exception e) {
            showAlert("Your camera configuration does not match with the application",
                    "This Application supports only .png image. Please select '.png' image from your gallery for warping");
            System.out.println("Exception in getsnapandsave = " + e);
        }
    }

    public final void showAlert(String message, String message1) {
        Alert a = new Alert("Alert", message + " " + message1, null, AlertType.WARNING);
        a.setTimeout(2000);
        // The two-second warning alert returns to this canvas when it times out.
        owner.host.midlet.display.setCurrent(a, this);
    }


    protected final void keyPressed(int keyCode) {
        // The key code is ignored; serviceRepaints makes the repaint finish before the handler
        // returns.
        repaint();
        serviceRepaints();

    }


}
