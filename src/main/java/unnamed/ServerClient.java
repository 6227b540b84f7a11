/*
 * Parses XML text with a SAX parser and an XmlHandler built around this client, after parseText
 * clears the public fields. It also downloads images over HTTP, following one temporary redirect,
 * and decodes URL-encoded strings. The synchronized methods serialize on the instance.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

final class ServerClient {
	private boolean inName = false;
	private boolean inStatus = false;
	private boolean inDetail = false;
	private boolean inImage = false;
	private boolean inItem = false;
	private String xmlText;
	public Image image = null;
	public String title = "";
	/**
	 * These defaults last only until the first parseText call, which sets them to empty strings.
	 */
	public String appCode = "9999sample";
	public String minVersion = "3";
	public String maxVersion = "5";

	protected ServerClient() {
	}

	protected final void parseText(String input) {
		this.image = null;
		this.title = "";
		this.appCode = "";
		this.minVersion = "";
		this.maxVersion = "";
		this.xmlText = new String(input);
		this.parseXml();
	}

	/**
	 * A '+' becomes a space and %XY becomes the byte (X << 4) + Y, so %41 gives 65. The bytes are
	 * turned back into text with the platform default encoding. Each '%' needs two characters
	 * after it, otherwise charAt throws.
	 */
	public final synchronized String urlDecode(String s) {
		ByteArrayOutputStream bs = new ByteArrayOutputStream(s.length());

		for (int i = 0; i < s.length(); ++i) {
			char ch;
			if ((ch = s.charAt(i)) == '+') {
				bs.write(32);
			} else if (ch == '%') {
				++i;
				int d1 = Character.digit(s.charAt(i), 16);
				++i;
				int d2 = Character.digit(s.charAt(i), 16);
				bs.write((d1 << 4) + d2);
			} else {
				bs.write(ch);
			}
		}

		return bs.toString();
	}

	private synchronized void parseXml() {
		try {
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			this.inName = false;
			this.inStatus = false;
			this.inDetail = false;
			XmlHandler handler = new XmlHandler(this);
			byte[] b = this.xmlText.getBytes();
			ByteArrayInputStream bs = new ByteArrayInputStream(b);
			parser.parse(new InputSource(bs), handler);
		} catch (Exception e) {
			System.out.println("Exception in characters Stautus parser " + e);
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
	}

	public final synchronized Image fetchImage(String url) {
		HttpConnection httpc = null;

		try {
			httpc = (HttpConnection) Connector.open(url);
		} catch (Exception e) {
			return null;
		}

		Image image1;
		try {
			// Follow a single redirect to the actual image location.
			if (httpc.getResponseCode() == HttpConnection.HTTP_MOVED_TEMP) {
				// The redirected response is read without checking its status code.
				String actual = httpc.getHeaderField("Location");
				System.out.println("Actual URL :" + actual);
				httpc = (HttpConnection) Connector.open(actual);
				image1 = readImage(httpc);
				if (httpc != null) {
					httpc.close();
					httpc = null;
				}

				return image1;
			}

			if (httpc.getResponseCode() == HttpConnection.HTTP_OK) {
				image1 = readImage(httpc);
				if (httpc != null) {
					httpc.close();
					httpc = null;
				}

				return image1;
			}

			// Any status other than a temporary redirect or OK yields null.
			if (httpc != null) {
				httpc.close();
			}
		} catch (Exception e) {
			if (httpc != null) {
				try {
					httpc.close();
				} catch (Throwable closeError) {
					throw rethrow(closeError);
				}
			}
		}

		return null;
	}

	private static Image readImage(HttpConnection httpc) {
		try {
			Image image2;
			DataInputStream din = null;
			try {
				// getLength() returns -1 when the server sends no length; the array allocation
				// then throws and null is returned.
				int length = (int) httpc.getLength();
				byte[] b = new byte[length];
				din = new DataInputStream(httpc.openInputStream());
				din.readFully(b);
				image2 = Image.createImage(b, 0, b.length);
			} catch (Exception e) {
				return null;
			} finally {
				if (httpc != null) {
					httpc.close();
				}

				if (din != null) {
					din.close();
				}

			}

			return image2;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Static accessors for the element flags take the client as an argument rather than acting on
	 * this.
	 */
	static void setInName(ServerClient c, boolean b) {
		c.inName = b;
	}

	static void setInStatus(ServerClient c, boolean b) {
		c.inStatus = b;
	}

	static void setInDetail(ServerClient c, boolean b) {
		c.inDetail = b;
	}

	static void setInImage(ServerClient c, boolean b) {
		c.inImage = b;
	}

	static void setInItem(ServerClient c, boolean b) {
		c.inItem = b;
	}

	static boolean isInName(ServerClient c) {
		return c.inName;
	}

	static boolean isInStatus(ServerClient c) {
		return c.inStatus;
	}

	static boolean isInDetail(ServerClient c) {
		return c.inDetail;
	}

	static boolean isInImage(ServerClient c) {
		return c.inImage;
	}

	static boolean isInItem(ServerClient c) {
		return c.inItem;
	}

	// Lets checked exceptions (e.g. from close()) pass through without being declared.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the throwable is rethrown unchanged; the
		// return type only lets callers write throw rethrow(...).
		throw (T) thrown;
	}

}
