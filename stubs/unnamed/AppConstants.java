/*
 * Stand-in for the licence service's product constants. It holds no key.
 */
package unnamed;

final class AppConstants {
	static String productCode = "", productKey = "";
}
