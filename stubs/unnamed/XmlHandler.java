/*
 * Stand-in for the ad library's XmlHandler, which read the ad server's answers.
 * No ad server is here, so it reads nothing out of them.
 */
package unnamed;

import org.xml.sax.helpers.DefaultHandler;

final class XmlHandler extends DefaultHandler {
	XmlHandler(ServerClient client) {}
}
