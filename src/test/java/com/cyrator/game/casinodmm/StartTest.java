/*
 * Exercises start-up, the options screen and the Back key by feeding tap/wait/back scripts to a
 * live Play.Host. Assertions read the static Applet state the running game changes. Each test
 * cancels Applet timer 0 afterwards because that state is shared by every test in the run.
 */
package com.cyrator.game.casinodmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	// The options icon (the fourth) and, on the options screen, the sound row's "off" button.
	static final String OPTIONS = "tap 415 1220; wait 30", SOUND_OFF = "tap 550 340; wait 5";

	@After
	public void Stop() {
		// Runs after each test so the game's timer does not keep running while later tests reuse
		// the same static Applet.
		Applet.CancelTimer(0);
	}

	@Test
	public void backClosesAScreenAndEndsTheAppOnlyFromTheMainMenu() throws Exception {
		Play.Host host = new Play.Host().start();
		host.Run(Play.START + ";" + OPTIONS);
		// 7 is the options screen that OPTIONS opens; 4, reached by one Back, is the main menu.
		assertEquals(7, Applet.getActiveCanvasId());
		host.Run("back; wait 30");
		assertEquals(4, Applet.getActiveCanvasId());
		assertFalse(host.activity.isFinishing());
		// A second Back from the main menu is the only step that may finish the activity.
		host.Run("back; wait 5");
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void optionsSurviveARestart() throws Exception {
		Play.Host host = new Play.Host().start();
		host.Run(Play.START + ";" + OPTIONS + ";" + SOUND_OFF + "; back; wait 30");
		assertEquals(0, Applet.soundVolume);
		host.controller.pause().stop().destroy();
		// Overwriting the volume before the restart means a later 0 can only come from the saved
		// options.
		Applet.soundVolume = 4;
		new Play.Host().start().Wait(5);
		assertEquals(0, Applet.soundVolume);
	}

	@Test
	public void onWhileOnKeepsTheLevel() throws Exception {
		Play.Host host = new Play.Host().start();
		host.Run(Play.START + ";" + OPTIONS);
		// 5 is the level the in-game menu's toggles give
		Applet.soundVolume = Applet.bgmVolume = 5;
		// x 400 is left of SOUND_OFF's 550 on the sound row (y 340) and the row below it. Tapping
		// there while both levels are already 5 must leave them at 5.
		host.Run("tap 400 340; wait 5; tap 400 440; wait 5");
		assertEquals(5, Applet.soundVolume);
		assertEquals(5, Applet.bgmVolume);
	}
}
