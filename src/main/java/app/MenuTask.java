/*
 * Timer callback that calls tick on the SettingsCanvas given at construction, once per run.
 */
package app;

import java.util.TimerTask;

final class MenuTask extends TimerTask {

	private SettingsCanvas canvas;

	public MenuTask(final SettingsCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.tick();
	}

}
