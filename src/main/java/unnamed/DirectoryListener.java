/*
 * Handles the root-directory list's commands for an ImageBrowser: Open reads the selected root
 * through openSelected, and Back returns to the month screen of the main screen's settings canvas.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class DirectoryListener implements CommandListener {
	DirectoryListener(
			ImageBrowser imageBrowser,
			Command backCmd,
			Command openCmd) {
		browser = imageBrowser;
		backCommand = backCmd;
		openCommand = openCmd;
	}

	public final void commandAction(Command command, Displayable displayable) {
		// Any other command is ignored.
		if (command != backCommand && command == openCommand) {
			browser.openSelected();
		} else if (command == backCommand) {
			browser.mainScreen.settingsCanvas.showMonthScreen();
		}
	}

	private ImageBrowser browser;
	private final Command backCommand;
	private final Command openCommand;
}
