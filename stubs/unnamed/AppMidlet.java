/*
 * Stand-in for the ad library's AppMidlet: the owner of its screens. It shows
 * the app's main screen (the one handed to AdManager) and ends the app through
 * StartMidlet. The ad server it talks to is not here: it is never connected and
 * no ad offer is ever ready.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;

final class AppMidlet {
	static String appTitle = "My Calendar";
	static boolean connected, freeMode, downloadReady, detailsReady, continueOnDetails;
	Displayable downloadScreen, detailsScreen;

	void show(Displayable d) { AdManager.app.showScreen(d); }
	void showMain() { show(AdManager.mainScreen); }
	void back() { showMain(); }
	static void exitApp() { AdManager.app.destroyApp(true); }

	void close() {}
	void pause() {}
	static void poll(AppMidlet owner) {}
	static void tick(AppMidlet owner) {}
	static void update(AppMidlet owner) {}
	static void refresh(AppMidlet owner) {}
	static void reload(AppMidlet owner) {}
	static void save(AppMidlet owner) {}
	static void start(AppMidlet owner) {}
}
