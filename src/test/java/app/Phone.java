package app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Test helper: runs the MIDlet in MicroEmulator's headless phone and acts as its user.
public final class Phone extends Graphics {
	/**
	 * A Graphics that records the drawn text trimmed, so " support Landscape mode." is matched as
	 * "support Landscape mode.".
	 */
	private final Vector strings = new Vector();

	public void drawString(String text, int x, int y, int anchor) {
		strings.addElement(text.trim());
	}

	public static void start(int width, int height) throws Exception {
		// Returns once the main menu is showing.
		Headless.main(new String[] {"--resizableDevice", "" + width, "" + height, "--usesystemclassloader", "app.StartMidlet"});
		waitFor(CalendarCanvas.class);
	}

	public static StartMidlet midlet() {
		return (StartMidlet) MIDletBridge.getCurrentMIDlet();
	}

	public static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	// The texts the current screen draws (this Graphics only records them: it warns on stderr of the rest).
	public static Vector shown() {
		Phone g = new Phone();
		PrintStream err = System.err;
		// Every Graphics call other than drawString warns on stderr, so stderr is muted while
		// painting.
		System.setErr(new PrintStream(new ByteArrayOutputStream()));
		try {
			display().paint(g);
		} finally {
			System.setErr(err);
		}
		return g.strings;
	}

	public static Displayable waitFor(Class screen) throws InterruptedException {
		// Waits up to 10 s for the screen to be current and shown, but asserts only its class.
		for (int i = 0; i < 100 && !(screen.isInstance(display().getCurrent()) && display().getCurrent().isShown()); i++) {
			Thread.sleep(100);
		}
		assertTrue("showing " + display().getCurrent(), screen.isInstance(display().getCurrent()));
		return display().getCurrent();
	}

	// A finger on the screen, in canvas coordinates: press, the phone paints, release.
	public static void tap(int x, int y) throws InterruptedException {
		display().pointerPressed(x, y);
		settle();
		display().pointerReleased(x, y);
		settle();
	}

	// Waits until the phone has handled the events so far and painted.
	public static void settle() throws InterruptedException {
		final CountDownLatch handled = new CountDownLatch(1);
		// The runnable runs after the events queued before it; wait at most 5 s, then flush
		// pending paints.
		display().getDisplay().callSerially(new Runnable() {
			public void run() {
				handled.countDown();
			}
		});
		handled.await(5, TimeUnit.SECONDS);
		display().serviceRepaints();
	}

	// On Select Month: a month, tapped twice, then an entry of the menu shown over it.
	public static void choose(int month, int entry) throws InterruptedException {
		// Month rows are 70 px apart from y 95. Two taps open a month, and option rows are 53 px
		// apart from y 238.
		tap(168, 95 + 70 * month);
		tap(168, 95 + 70 * month);
		tap(180, 238 + 53 * entry);
	}

	public static void command(String label) throws Exception {
		Displayable screen = display().getCurrent();
		// getCommands is not public, so it is reached by reflection.
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (Object c : (Vector) commands.invoke(screen)) {
			if (((Command) c).getLabel().equals(label)) {
				display().commandAction((Command) c, screen);
				return;
			}
		}
		fail("no command " + label + " on " + screen);
	}

	public static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
