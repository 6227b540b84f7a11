/*
 * Stand-in for the licence service's holder of the app's registration. It holds
 * no key, and nothing here activates it.
 */
package unnamed;

final class AppHolder {
	static AppHolder instance = new AppHolder();
	Registration registration = new Registration();

	static final class Registration {
		LicenseChecker checker = new LicenseChecker();

		void setActivated(boolean activated, String email, String code) {}
	}
}
