/*
 * Runnable that asks the given BackgroundCanvas to capture a snapshot each time it runs.
 */
package unnamed;

final class CaptureTask implements Runnable {
    private BackgroundCanvas canvas;

    CaptureTask(BackgroundCanvas canvas) {
        this.canvas = canvas;
    }

    public final void run() {
        canvas.captureSnapshot();
    }
}
