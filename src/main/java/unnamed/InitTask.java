/*
 * Runnable that calls init on the given ImageController each time it runs.
 */
package unnamed;

final class InitTask implements Runnable {
    private ImageController target;

    InitTask(ImageController target) {
        this.target = target;
    }

    public final void run() {
        target.init();
    }
}
