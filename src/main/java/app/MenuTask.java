package app;

import java.util.TimerTask;

final class MenuTask extends TimerTask {

	private MainCanvas t;

	public MenuTask(final MainCanvas t) {
		this.t = t;
	}

	public void run() {
		t.tick();
	}

}
