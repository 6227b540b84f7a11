/*
 * Loads one named resource through the given ResourceLoader when run; both the loader and the name
 * are fixed at construction.
 */
package unnamed;

final class ResourceLoadTask implements Runnable {
	private final ResourceLoader loader;
	private final String resourceName;

	ResourceLoadTask(AppMidlet owner, ResourceLoader loader, String resourceName) {
		this.loader = loader;
		this.resourceName = resourceName;
	}

	public final void run() {
		synchronized (this) {
			this.loader.load(this.resourceName);
		}
	}
}
