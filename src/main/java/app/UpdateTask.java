package app;

import java.util.TimerTask;

final class UpdateTask extends TimerTask {

	private HelpCanvas t;

	public UpdateTask(final HelpCanvas t) {
		this.t = t;
	}

	public void run() {
		t.onTimer();
	}

}
