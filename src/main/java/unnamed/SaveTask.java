/*
 * Passes the owner to the static AppMidlet.save while holding this task's lock.
 */
package unnamed;

final class SaveTask implements Runnable {
	private AppMidlet owner;

	SaveTask(AppMidlet owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized (this) {
			AppMidlet.save(owner);
		}
	}
}
