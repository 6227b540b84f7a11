/*
 * Runs the controller's access check and, if that throws, shows an alert that returns to the
 * controller's returnScreen, with SecurityException getting its own message.
 */
package unnamed;

final class AccessCheckTask implements Runnable {
    private ImageController target;
    AccessCheckTask(ImageController target) { this.target = target; }

    public final void run() {
        try {
            target.checkAccess();
        } catch (SecurityException e) {
            target.showAlert(" SecurityException Application Access Set to Not Allowed", target.returnScreen);
        } catch (Exception e) {
            target.showAlert(" Exception Application Access Set to Not Allowed", target.returnScreen);
        }
    }
}
