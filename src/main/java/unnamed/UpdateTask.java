/*
 * Calls AppMidlet.update on the owner only while the static connected flag is true.
 */
package unnamed;

final class UpdateTask implements Runnable {
	private AppMidlet owner;

	UpdateTask(AppMidlet owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized (this) {
			if (AppMidlet.connected) {
				AppMidlet.update(owner);
			}
		}
	}
}
