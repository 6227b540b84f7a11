/*
 * After the splash, the main menu draws all five of its entries.
 */
package app;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class StartTest {
	@Test
	public void splashHandsOverToTheMainMenu() throws Exception {
		Phone.start(360, 640);
		assertTrue(Phone.shown().containsAll(Arrays.asList("My Calendar", "Settings", "About", "Help", "Exit")));
	}
}
