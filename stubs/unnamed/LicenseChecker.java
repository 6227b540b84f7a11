/*
 * Stand-in for the licence service behind EmailCheckTask. There is no licence
 * server here: every check is refused.
 */
package unnamed;

final class LicenseChecker {
	static String validate(String email, String productCode, String productKey, String token, String vendor, String version) {
		return "0";
	}
}
