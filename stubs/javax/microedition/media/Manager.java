/*
 * Stand-in for the phone's camera: MicroEmulator has none, and its Manager
 * answers every locator with null. This Manager replaces the emulator's (it
 * comes before the emulator's jar on the classpath) and answers "capture://..."
 * with a CameraPlayer; other locators get null, as from the emulator's.
 */
package javax.microedition.media;

import java.io.IOException;

public final class Manager {
	public static Player createPlayer(String locator) throws IOException, MediaException {
		return locator.startsWith("capture://") ? new CameraPlayer() : null;
	}
}
