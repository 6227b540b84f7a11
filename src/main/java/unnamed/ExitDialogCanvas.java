/*
 * Shows a full-screen confirmation that asks whether to leave the application. It offers Ok and
 * Cancel, plus a third button labelled by AdManager.extraLabel() when AdManager.hasExtra() is
 * true. loadItems must run before the first paint or input event, because items stays null until
 * then. Each paint recomputes the button geometry fields, and the pointer handlers hit-test
 * against whatever the latest paint left there. Keys and taps move the static selected index and
 * runItem acts on it: Ok may leave the app, Cancel returns to the owner's main screen, and the
 * third button calls AdManager.restore().
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

final class ExitDialogCanvas extends Canvas {
	private AppMidlet owner;
	/**
	 * Set once in the constructor from the screen height and used as the panel height by every
	 * paint.
	 */
	private int dialogHeight = 0;
	private Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	private Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	private String questionFirst = "Do you really ";
	private String questionSecond = "want to exit?";
	/**
	 * Static, so the highlighted button is shared by all instances and persists between showings;
	 * Cancel sets it back to 0.
	 */
	protected static int selected = 0;
	private String[] items;
	/**
	 * Button geometry written by paint and read by the pointer handlers; while drawing, itemTop
	 * also serves as a running y cursor for the title and question lines.
	 */
	private int itemHeight;
	private int itemWidth;
	private int itemLeft;
	private int itemTop;

	public ExitDialogCanvas(AppMidlet owner) {
		this.owner = owner;
		this.setFullScreenMode(true);

		try {
			// Screens taller than 360 pixels get a 160-pixel panel; a 320-pixel-high screen, for
			// example, gets 110.
			if (this.getHeight() > 360) {
				this.dialogHeight = 160;
			} else {
				this.dialogHeight = 110;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.questionFirst = "Do you really ";
		this.questionSecond = "want to exit?";
	}

	public final void loadItems() {
		System.out.println("In set Command");
		// The item count must agree with AdManager.hasExtra() at paint time, because the compact
		// layout sizes its width array from that call but loops over items.
		if (AdManager.hasExtra()) {
			this.items = new String[3];
			this.items[0] = "Ok";
			this.items[1] = "Cancel";
			this.items[2] = AdManager.extraLabel();
		} else {
			this.items = new String[2];
			this.items[0] = "Ok";
			this.items[1] = "Cancel";
		}

	}

	public final void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		// Below 160 pixels of width the compact layout is used, with label-sized buttons; wider
		// screens get equal-width buttons.
		if (this.getWidth() < 160) {
			g.setColor(0x747170);
			// Centres the panel vertically: with a 320-pixel height and a 110-pixel panel it
			// starts at 160 - 55 = 105.
			this.itemTop = this.getHeight() / 2 - this.dialogHeight / 2;
			g.fillRoundRect(0, this.itemTop, this.getWidth(), this.dialogHeight, 20, 20);
			g.setColor(0);
			g.setFont(this.boldFont);
			this.itemTop += 2;
			g.drawString(AppMidlet.appTitle, this.getWidth() / 2, this.itemTop, Graphics.TOP | Graphics.HCENTER);
			g.setColor(255, 255, 255);
			g.drawLine(0, this.itemTop + this.boldFont.getHeight() + 1, this.getWidth(),
					this.itemTop + this.boldFont.getHeight() + 1);
			g.setColor(0);
			// Moves the cursor past the title, its separator line and half a line of spacing, to
			// where the two-line question starts.
			this.itemTop += this.boldFont.getHeight() + 2;
			this.itemTop += this.boldFont.getHeight() / 2;
			g.setFont(this.boldFont);
			g.drawString(this.questionFirst, this.getWidth() / 2, this.itemTop, Graphics.TOP | Graphics.HCENTER);
			this.itemTop += this.boldFont.getHeight();
			g.drawString(this.questionSecond, this.getWidth() / 2, this.itemTop, Graphics.TOP | Graphics.HCENTER);
			this.itemTop += this.smallFont.getHeight() / 2;
			g.setColor(255, 255, 255);
			g.drawLine(0, this.itemTop + this.smallFont.getHeight() + 1, this.getWidth(),
					this.itemTop + this.smallFont.getHeight() + 1);
			// The button row is placed two small-font lines above the panel's bottom edge,
			// regardless of how far the text above reached.
			this.itemTop = this.getHeight() / 2 + this.dialogHeight / 2 - (this.smallFont.getHeight() << 1);
			this.itemHeight = this.smallFont.getHeight() + 4;
			// Narrow screens: buttons are sized to their labels and laid out one after another.
			int[] widths;
			if (AdManager.hasExtra()) {
				widths = new int[3];
				widths[0] = this.boldFont.stringWidth(this.items[0]) + 6;
				widths[1] = this.boldFont.stringWidth(this.items[1]) + 6;
				widths[2] = this.boldFont.stringWidth(this.items[2]) + 6;
				// With three buttons the row starts 2 pixels in; with two it is indented by a
				// tenth of the screen width.
				this.itemLeft = 2;
			} else {
				widths = new int[2];
				widths[0] = this.boldFont.stringWidth(this.items[0]) + 6;
				widths[1] = this.boldFont.stringWidth(this.items[1]) + 6;
				this.itemLeft = this.getWidth() / 10;
			}

			for (int index = 0; index < this.items.length; ++index) {
				if (selected == index) {
					g.setFont(this.smallFont);
					g.setColor(255, 255, 255);
					// The highlighted button is white with black text, and its width comes from
					// the small font, so it can differ from the slot reserved in widths.
					this.itemWidth = this.smallFont.stringWidth(this.items[index]) + 6;
					int offset = 0;

					// Button i starts after the sum of the earlier slot widths plus a 2-pixel gap
					// per index; slots of 30 and 50 put the third button at itemLeft + 80 + 4.
					for (int k = 0; k < index; ++k) {
						offset += widths[k];
					}

					g.fillRoundRect(this.itemLeft + offset + (index << 1), this.itemTop - 2, this.itemWidth, this.itemHeight, 5,
							5);
					g.setColor(0);
					int textX = this.itemWidth / 2 - this.smallFont.stringWidth(this.items[index]) / 2;
					g.drawString(this.items[index], textX + this.itemLeft + offset + (index << 1), this.itemTop, Graphics.TOP | Graphics.LEFT);
				} else {
					g.setFont(this.smallFont);
					g.setColor(0x333333);
					this.itemWidth = this.boldFont.stringWidth(this.items[index]) + 6;
					int offset = 0;

					for (int k = 0; k < index; ++k) {
						offset += widths[k];
					}

					g.fillRoundRect(this.itemLeft + offset + (index << 1), this.itemTop - 2, this.itemWidth, this.itemHeight, 5,
							5);
					g.setColor(255, 255, 255);
					int textX = this.itemWidth / 2 - this.smallFont.stringWidth(this.items[index]) / 2;
					g.drawString(this.items[index], textX + this.itemLeft + offset + (index << 1), this.itemTop, Graphics.TOP | Graphics.LEFT);
				}
			}

		} else {
			g.setColor(0x747170);
			this.itemTop = this.getHeight() / 2 - this.dialogHeight / 2;
			g.fillRoundRect(0, this.itemTop, this.getWidth(), this.dialogHeight, 20, 20);
			g.setColor(0);
			g.setFont(this.plainFont);
			this.itemTop += 2;
			g.drawString(AppMidlet.appTitle, this.getWidth() / 2, this.itemTop, Graphics.TOP | Graphics.HCENTER);
			g.setColor(255, 255, 255);
			g.drawLine(0, this.itemTop + this.plainFont.getHeight() + 1, this.getWidth(),
					this.itemTop + this.plainFont.getHeight() + 1);
			g.setColor(0);
			this.itemTop += this.plainFont.getHeight() + 2;
			this.itemTop += this.boldFont.getHeight() / 2;
			g.setFont(this.boldFont);
			// Above 220 pixels the question is drawn on one line; at 220 or less it takes two.
			if (this.getWidth() > 220) {
				g.drawString(this.questionFirst + this.questionSecond, this.getWidth() / 2, this.itemTop, Graphics.TOP | Graphics.HCENTER);
			} else {
				g.drawString(this.questionFirst, this.getWidth() / 2, this.itemTop, Graphics.TOP | Graphics.HCENTER);
				this.itemTop += this.boldFont.getHeight();
				g.drawString(this.questionSecond, this.getWidth() / 2, this.itemTop, Graphics.TOP | Graphics.HCENTER);
			}

			this.itemTop += this.smallFont.getHeight() / 2;
			g.setColor(255, 255, 255);
			g.drawLine(0, this.itemTop + this.smallFont.getHeight() + 1, this.getWidth(),
					this.itemTop + this.smallFont.getHeight() + 1);
			// Buttons sit one and a half small-font lines above the panel's bottom edge.
			this.itemTop = this.getHeight() / 2 + this.dialogHeight / 2 - (this.smallFont.getHeight() + this.smallFont.getHeight() / 2);
			this.itemHeight = this.smallFont.getHeight() + 4;
			// All buttons share the last label's small-font width plus 4; the left margin is
			// width/22 below 220 pixels and width/15 from 220 up.
			if (this.getWidth() < 220) {
				this.itemWidth = this.smallFont.stringWidth(this.items[this.items.length - 1]) + 4;
				this.itemLeft = this.getWidth() / 22;
			} else {
				this.itemWidth = this.smallFont.stringWidth(this.items[this.items.length - 1]) + 4;
				this.itemLeft = this.getWidth() / 15;
			}

			if (!AdManager.hasExtra()) {
				// Without the third button the row shifts right by half the width of "Free Apps",
				// a string measured here only for spacing.
				this.itemLeft += this.smallFont.stringWidth("Free Apps") / 2;
			}

			// Widths are raised to at least a quarter of the screen, so a 40-pixel label on a
			// 240-pixel screen still gives 60-pixel buttons.
			int minWidth = this.getWidth() / 4;
			if (this.itemWidth < minWidth) {
				this.itemWidth = minWidth;
			}

			for (int index = 0; index < this.items.length; ++index) {
				if (selected == index) {
					g.setFont(this.boldFont);
					g.setColor(255, 255, 255);
					// Button i starts at itemLeft + i * (itemWidth + 2), the same formula the
					// pointer handlers test, so in this layout taps line up with the drawn
					// buttons.
					g.fillRoundRect(this.itemLeft + this.itemWidth * index + (index << 1), this.itemTop - 2, this.itemWidth,
							this.itemHeight, 5, 5);
					g.setColor(0);
					int textX = this.itemWidth / 2 - this.boldFont.stringWidth(this.items[index]) / 2;
					g.drawString(this.items[index], textX + this.itemLeft + this.itemWidth * index + (index << 1), this.itemTop, Graphics.TOP | Graphics.LEFT);
				} else {
					g.setFont(this.smallFont);
					g.setColor(0x333333);
					g.fillRoundRect(this.itemLeft + this.itemWidth * index + (index << 1), this.itemTop - 2, this.itemWidth,
							this.itemHeight, 5, 5);
					g.setColor(255, 255, 255);
					int textX = this.itemWidth / 2 - this.smallFont.stringWidth(this.items[index]) / 2;
					g.drawString(this.items[index], textX + this.itemLeft + this.itemWidth * index + (index << 1), this.itemTop, Graphics.TOP | Graphics.LEFT);
				}
			}

		}
	}

	/**
	 * The parameter shadows the static field. Ok runs Config.check() and leaves when status is
	 * neither 0 nor 2, or when AdManager is not ready; with status 0 or 2 and a ready manager the
	 * dialog stays open. Any exception during the check also leaves.
	 */
	private void runItem(int selected) {
		if (selected == 0) {
			try {
				Config.check();
				if (Config.status != 0 && Config.status != 2) {
					this.leave();
				} else if (!AdManager.isReady()) {
					this.leave();
				}
			} catch (Exception e) {
				e.printStackTrace();
				this.leave();
			}
		} else if (selected == 1) {
			try {
				this.selected = 0;
				this.owner.showMain();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (selected == 2) {
			try {
				AdManager.restore();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Shows an ad through AdManager when canReturn() is true, otherwise exits the application
	 * directly.
	 */
	private void leave() {
		if (AdManager.canReturn()) {
			AdManager.show(null, true);
		} else {
			AppMidlet.exitApp();
		}

	}

	protected final void pointerReleased(int x, int y) {
		// Activation on release uses the equal-width formula, so below 160 pixels of width a
		// release only repaints.
		if (this.getWidth() >= 160) {
			// Buttons are 2 pixels apart and their right edges are exclusive, so a point matches
			// at most one of them.
			for (int i = 0; i < this.items.length; ++i) {
				if (x >= this.itemLeft + this.itemWidth * i + (i << 1) && x < this.itemLeft + this.itemWidth * i + (i << 1) + this.itemWidth
						&& y >= this.itemTop && y < this.itemTop + this.itemHeight) {
					this.selected = i;
					this.runItem(i);
				}
			}
		}

		this.repaint();
	}

	protected final void pointerPressed(int x, int y) {
		// Pressing only moves the highlight; the action runs on release or on a confirm key.
		for (int i = 0; i < this.items.length; ++i) {
			if (x >= this.itemLeft + this.itemWidth * i + (i << 1) && x < this.itemLeft + this.itemWidth * i + (i << 1) + this.itemWidth
					&& y >= this.itemTop && y < this.itemTop + this.itemHeight) {
				this.selected = i;
			}
		}

		this.repaint();
	}

	protected final void keyPressed(int keyCode) {
		// The first group activates the highlighted button, the second moves forward and the third
		// moves backward, both wrapping; with three items, forward from 2 gives 0 and backward
		// from 0 gives 2.
		switch (keyCode) {
		case -6:
		case -5:
		case KEY_NUM5:
			this.runItem(this.selected);
			break;
		case -4:
		case -2:
		case KEY_NUM6:
		case KEY_NUM8:
			++this.selected;
			if (this.selected > this.items.length - 1) {
				this.selected = 0;
			}
			break;
		case -3:
		case -1:
		case KEY_NUM2:
		case KEY_NUM4:
			--this.selected;
			if (this.selected < 0) {
				this.selected = this.items.length - 1;
			}
			break;
		default:
			break;
		}

		this.repaint();
	}
}
