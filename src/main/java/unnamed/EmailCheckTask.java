/*
 * Runnable that validates its token against fixed product values and marks the shared registration
 * activated when validation returns "1".
 */
package unnamed;

final class EmailCheckTask implements Runnable {
    private final String token;
    EmailCheckTask(String token) { this.token = token; }

    public final void run() {
        synchronized (this) {
            LicenseChecker checker = AppHolder.instance.registration.checker;
            String re = "";
            // Any result other than "1" leaves the activation state unchanged.
            if ((re = LicenseChecker.validate("test@mail.example", AppConstants.productCode,
                    AppConstants.productKey,
                    token, "acmesoft", "1")).equals("1")) {
                AppHolder.instance.registration.setActivated(true, "test@mail.example", "abc");
            }
        }
    }
}
