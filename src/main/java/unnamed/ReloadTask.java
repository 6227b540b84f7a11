/*
 * Passes the owner to the static AppMidlet.reload while holding this task's own lock.
 */
package unnamed;

final class ReloadTask implements Runnable {
	private AppMidlet owner;

	ReloadTask(AppMidlet owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized (this) {
			AppMidlet.reload(owner);
		}
	}
}
