/*
 * Passes the owner to the static AppMidlet.refresh while holding this task's own lock.
 */
package unnamed;

final class RefreshTask implements Runnable {
	private AppMidlet owner;

	RefreshTask(AppMidlet owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized (this) {
			AppMidlet.refresh(owner);
		}
	}
}
