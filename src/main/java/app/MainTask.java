/*
 * Timer callback that calls updateAdCounter on the CalendarCanvas given at construction, once per
 * run.
 */
package app;

import java.util.TimerTask;

final class MainTask extends TimerTask {

	private CalendarCanvas canvas;

	public MainTask(final CalendarCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		canvas.updateAdCounter();
	}

}
