/*
 * Runs the owning AppMidlet's close method while holding this task's own lock.
 */
package unnamed;

final class CloseTask implements Runnable {
	private AppMidlet owner;

	CloseTask(AppMidlet owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized (this) {
			owner.close();
		}
	}
}
