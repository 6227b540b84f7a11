/*
 * Displays a fixed notice saying the application needs connectivity, makes itself the current
 * screen as soon as it is built, and destroys the application through AdManager.app when Ok is
 * chosen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class NoticeForm extends Form implements CommandListener {
	private Command okCommand;
	private String noticeText;

	public NoticeForm() {
		super("Note");
		this.okCommand = new Command("Ok", Command.OK, 5);
		this.noticeText = "This is a free application, it can run only when a proper connectivity is found.";
		this.append(this.noticeText);

		// deleteAll clears the text appended above, so the form ends up holding a single copy.
		try {
			this.removeCommand(this.okCommand);
			this.deleteAll();
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.append(this.noticeText);
		this.addCommand(this.okCommand);
		this.setCommandListener(this);
		AdManager.app.display.setCurrent(this);
	}

	public final void commandAction(Command command, Displayable displayable) {
		if (command == this.okCommand) {
			AdManager.app.destroyApp(true);
		}

	}
}
