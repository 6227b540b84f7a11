/*
 * Calls AppMidlet.tick on the owner only while the static connected flag is true.
 */
package unnamed;

final class TickTask implements Runnable {
	private AppMidlet owner;

	TickTask(AppMidlet owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized (this) {
			if (AppMidlet.connected) {
				AppMidlet.tick(owner);
			}
		}
	}
}
