/*
 * Stand-in for the ad library's ResourceLoader, which fetched ad resources from
 * the ad server. No ad server is here: there is nothing to load.
 */
package unnamed;

final class ResourceLoader {
	void load(String name) {}
}
