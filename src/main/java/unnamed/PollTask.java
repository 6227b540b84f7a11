/*
 * Calls AppMidlet.poll on the owner only while the static connected flag is true.
 */
package unnamed;

final class PollTask implements Runnable {
	private AppMidlet owner;

	PollTask(AppMidlet owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized (this) {
			if (AppMidlet.connected) {
				AppMidlet.poll(owner);
			}
		}
	}
}
