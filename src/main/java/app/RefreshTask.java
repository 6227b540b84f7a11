/*
 * Runs on each scheduled timer tick and asks the given SplashCanvas to refresh.
 */
package app;

import java.util.TimerTask;

final class RefreshTask extends TimerTask
{
	private SplashCanvas canvas;

	public RefreshTask(SplashCanvas aCanvas)
	{
		canvas=aCanvas;
	}
	
	public final void run()
	{
		canvas.refresh();
	}
}
