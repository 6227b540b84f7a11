/*
 * Runnable that calls startBrowsing on the ImageBrowser it was given.
 */
package unnamed;

final class BrowserLoader implements Runnable {
	BrowserLoader(ImageBrowser imageBrowser) {
		
		this.browser = imageBrowser;
	}

	public final void run() {
		browser.startBrowsing();
	}

	private ImageBrowser browser;

}
