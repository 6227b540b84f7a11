/*
 * Draws three centred text lines, set through setButtons, on a black screen, plus an optional
 * soft-key bar. The bar's labels follow the AppMidlet flags freeMode, downloadReady, detailsReady,
 * connected and continueOnDetails, and Config.mode. keyPressed tests the same flags in the same
 * order, so the right key does what its label says: Back calls owner.back(), Exit calls
 * AppMidlet.exitApp() and Continue calls owner.showMain(). The left key records an event through
 * Config.record and then opens the download or details screen.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class MainCanvas extends Canvas {
	private AppMidlet owner;
	private Font font;
	private String topText;
	private String bottomText;
	private String middleText;

	protected MainCanvas(AppMidlet owner) {
		this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		this.topText = "";
		this.bottomText = "";
		this.middleText = "";
		this.owner = owner;
		this.setFullScreenMode(true);
	}

	protected final void paint(Graphics g) {
		g.setFont(this.font);
		g.setColor(0);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(255, 255, 255);
		// The three lines are one font height apart, with the top of the middle line at the
		// vertical centre.
		g.drawString(this.topText, this.getWidth() / 2, this.getHeight() / 2 - this.font.getHeight(), Graphics.TOP | Graphics.HCENTER);
		g.drawString(this.middleText, this.getWidth() / 2, this.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
		g.drawString(this.bottomText, this.getWidth() / 2, this.getHeight() / 2 + this.font.getHeight(), Graphics.TOP | Graphics.HCENTER);
		// Free mode always puts Back on the right. Otherwise the right label depends on connected
		// and Config.mode for downloads and on continueOnDetails for details; with neither screen
		// ready no bar is drawn.
		if (AppMidlet.freeMode) {
			if (AppMidlet.downloadReady) {
				this.drawSoftKeys(g, "Download", "Back");
			} else if (AppMidlet.detailsReady) {
				this.drawSoftKeys(g, " More Details", "Back");
			}
		} else if (AppMidlet.downloadReady) {
			if (AppMidlet.connected && Config.mode != 2) {
				this.drawSoftKeys(g, "Download", "Exit");
			} else {
				this.drawSoftKeys(g, "Download", "Continue");
			}
		} else if (AppMidlet.detailsReady) {
			if (AppMidlet.continueOnDetails) {
				this.drawSoftKeys(g, " More Details", "Continue");
			} else {
				this.drawSoftKeys(g, " More Details", "Exit");
			}
		}

	}

	protected final void setButtons(String topText, String middleText, String bottomText) {
		this.topText = topText;
		this.bottomText = bottomText;
		this.middleText = middleText;
	}

	private void drawSoftKeys(Graphics g, String leftItem, String rightItem) {
		// Nothing is drawn when both labels are empty; the bar is one font line high at the bottom
		// edge.
		if (leftItem.length() > 0 || rightItem.length() > 0) {
			g.setColor(255, 255, 255);
			g.fillRect(0, this.getHeight() - this.font.getHeight(), this.getWidth(), this.font.getHeight());
			g.setColor(0);
			g.setFont(this.font);
			// Above 320 pixels each label is centred in its half: on a 360-pixel screen an
			// 80-pixel left label starts at 90 - 40 = 50, and the right one centres on 270.
			// Narrower screens pin the labels to the two edges.
			if (this.getWidth() > 320) {
				int x;
				if ((x = this.getWidth() / 4 - this.font.stringWidth(leftItem) / 2) < 0) {
					x = 0;
				}

				if (leftItem.length() > 0) {
					g.drawString(leftItem, x, this.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
				}

				int x1 = this.getWidth() / 2 + this.getWidth() / 4 - this.font.stringWidth(rightItem) / 2;
				if (rightItem.length() > 0) {
					g.drawString(rightItem, x1, this.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
				}
			} else {
				if (leftItem.length() > 0) {
					g.drawString(leftItem, 2, this.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
				}

				if (rightItem.length() > 0) {
					g.drawString(rightItem, this.getWidth(), this.getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
				}
			}

			g.setFont(this.font);
		}

	}

	// Taps on the bottom bar act as the left (-6) or right (-7) soft key.
	protected final void pointerReleased(int x, int y) {
		// The touch zone is two font heights tall, twice the drawn bar, and its bounds are
		// exclusive, so x = 0 or exactly half the width triggers nothing.
		if (x > 0 && x < this.getWidth() / 2 && y > this.getHeight() - (this.font.getHeight() << 1) && y < this.getHeight()) {
			this.keyPressed(-6);
		} else if (x > this.getWidth() / 2 && x < this.getWidth() && y > this.getHeight() - (this.font.getHeight() << 1)
				&& y < this.getHeight()) {
			this.keyPressed(-7);
		}

	}

	protected final void keyPressed(int keyCode) {
		switch (keyCode) {
		case -7:
			if (AppMidlet.freeMode) {
				this.owner.back();
			} else if (AppMidlet.downloadReady) {
				if (AppMidlet.connected && Config.mode != 2) {
					AppMidlet.exitApp();
				} else {
					this.owner.showMain();
				}
			} else if (AppMidlet.detailsReady) {
				if (AppMidlet.continueOnDetails) {
					this.owner.showMain();
				} else {
					AppMidlet.exitApp();
				}
			}
			break;
		case -6:
		case -5:
			// Recorded before either screen is shown, even when neither flag is set and nothing
			// opens.
			Config.record(false, "null", 15, 0, 1L);

			if (AppMidlet.downloadReady) {
				this.owner.show(this.owner.downloadScreen);
			} else if (AppMidlet.detailsReady) {
				this.owner.show(this.owner.detailsScreen);
			}
			break;
		default:
			break;
		}

	}
}
