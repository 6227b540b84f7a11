/*
 * Timer callback that calls onTimer on the HelpCanvas given at construction, once per run.
 */
package app;

import java.util.TimerTask;

final class UpdateTask extends TimerTask {

	private HelpCanvas canvas;

	public UpdateTask(final HelpCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.onTimer();
	}

}
