/*
 * Pauses the owning AppMidlet, but only while the static connected flag is true.
 */
package unnamed;

final class WaitTask implements Runnable {
	private AppMidlet owner;

	WaitTask(AppMidlet owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized (this) {
			if (AppMidlet.connected) {
				owner.pause();
			}
		}
	}
}
