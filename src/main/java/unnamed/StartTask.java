/*
 * Passes the owner to the static AppMidlet.start while holding this task's lock.
 */
package unnamed;

final class StartTask implements Runnable {
	private AppMidlet owner;

	StartTask(AppMidlet owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized (this) {
			AppMidlet.start(owner);
		}
	}
}
