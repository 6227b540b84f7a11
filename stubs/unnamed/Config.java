/*
 * Stand-in for the ad library's Config: the settings the ad server sends. No ad
 * server is here, so there is nothing to check or record.
 */
package unnamed;

final class Config {
	static int status, mode;

	static void check() {}
	static void record(boolean sent, String url, int kind, int count, long time) {}
}
