package app;

import java.util.TimerTask;

final class MainTask extends TimerTask {

	private CalendarCanvas t;

	public MainTask(final CalendarCanvas t) {
		this.t = t;
	}

	public void run() {
		t.updateAdCounter();
	}

}
