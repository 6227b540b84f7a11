/*
 * Stand-in for the ad library's AdManager. There is no ad network here, so it
 * shows no ads: ads are off (every is/has/can answer is false, every size 0),
 * the screens it is handed are shown as they are, and its exit screen is the
 * library's own ExitDialogCanvas.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import app.StartMidlet;

public final class AdManager {
	public static StartMidlet app;
	static Displayable mainScreen;

	public AdManager(StartMidlet app, Displayable mainScreen) {
		AdManager.app = app;
		AdManager.mainScreen = mainScreen;
	}

	public static void showAds() { app.showScreen(mainScreen); }
	public static void showAd(Displayable d) { app.showScreen(d); }
	public static void showBanner(Displayable d) { app.showScreen(d); }
	public static void showCalendarAd(Displayable d) { app.showScreen(d); }

	public static Displayable getAdScreen() {
		ExitDialogCanvas dialog = new ExitDialogCanvas(new AppMidlet());
		dialog.loadItems();
		return dialog;
	}

	public static String getDeviceModel() { return "" + System.getProperty("microedition.platform"); }
	public static String getAdLabel() { return ""; }
	public static String extraLabel() { return ""; }

	public static boolean isEnabled() { return false; }
	public static boolean isActive() { return false; }
	public static boolean isAdActive() { return false; }
	public static boolean isAdsReady() { return false; }
	public static boolean isReady() { return false; }
	public static boolean isVisible() { return false; }
	public static boolean isTopAdArea() { return false; }
	public static boolean isBottomAdArea() { return false; }
	public static boolean isTopAdVisible() { return false; }
	public static boolean isBottomAdVisible() { return false; }
	public static boolean isTopHitAllowed() { return false; }
	public static boolean isBottomHitAllowed() { return false; }
	public static boolean isMoveEnabled() { return false; }
	public static boolean isCancelEnabled() { return false; }
	public static boolean hasAdEntry() { return false; }
	public static boolean hasExtra() { return false; }
	public static boolean canRemoveAds() { return false; }
	public static boolean canReturn() { return false; }
	public static boolean canTapTop() { return false; }
	public static boolean canTapBottom() { return false; }

	public static int getAdCount() { return 0; }
	public static int getAdInterval() { return 0; }
	public static int getRefreshInterval() { return 0; }
	public static int getAdWidth() { return 0; }
	public static int getTopAdX() { return 0; }
	public static int getBottomAdX() { return 0; }
	public static int getTopAdSize() { return 0; }
	public static int getBottomAdSize() { return 0; }
	public static int getTopAdHeight() { return 0; }
	public static int getBottomAdHeight() { return 0; }
	public static int getTopAreaHeight() { return 0; }
	public static int getBottomAreaHeight() { return 0; }

	public static void configure(int width, int height, int topX, int bottomY) {}
	public static void setLayout(int width, int height, int topX, int bottomY) {}
	public static void setPosition(int width, int height, int topX, int bottomY) {}
	public static void drawAdArea(int width, int height, int topX, int bottomY) {}
	public static void setSize(int width, int height) {}
	public static void setTopAdPosition(int x, int height) {}
	public static void setBottomAdPosition(int x, int height) {}
	public static void placeTopAd(int x, int height) {}
	public static void placeBottomAd(int x, int height) {}
	public static void drawTopAd(int x, int height) {}
	public static void drawBottomAd(int x, int height) {}
	public static void drawTopAd(Graphics g) {}
	public static void drawBottomAd(Graphics g) {}
	public static void drawAdControls(Graphics g) {}
	public static void drawAds(Graphics g) {}
	public static void paint(Graphics g) {}

	public static void setTopPressed(boolean pressed) {}
	public static void setBottomPressed(boolean pressed) {}
	public static void moveShowOnTouch(boolean on) {}
	public static void cancelShowOnTouch(boolean on) {}
	public static void onTopAdClicked() {}
	public static void onBottomAdClicked() {}
	public static void onTopAddClicked() {}
	public static void onBottomAddClicked() {}
	public static void activateTop() {}
	public static void activateBottom() {}
	public static void openAd() {}
	public static void refresh(boolean paused) {}
	public static void requestAd(boolean paused) {}
	public static void updateAds(boolean paused) {}
	public static void showRemoveAdsPrompt() {}
	public static void show(String url, boolean exit) {}
	public static void restore() {}
	public static void pause() {}
	public static void destroy() {}
}
