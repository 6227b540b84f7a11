/*
 * Runnable that calls advance on its ImageBrowser once per run.
 */
package unnamed;

final class BrowserNavigator implements Runnable {
	BrowserNavigator(ImageBrowser imageBrowser) {
		browser = imageBrowser;
	}
	public final void run() {
		browser.advance();
	}

	private ImageBrowser browser;
}
