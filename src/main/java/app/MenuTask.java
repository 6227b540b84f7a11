package app;

import java.util.TimerTask;

final class MenuTask extends TimerTask {

	private SettingsCanvas t;

	public MenuTask(final SettingsCanvas t) {
		this.t = t;
	}

	public void run() {
		t.tick();
	}

}
