/*
 * Drives the main menu's options, help and gallery screens by tapping through a live Play.Host.
 * Start boots the app, then runs the start script and the test's own taps. Later host.Run calls
 * continue from the screen reached, so the taps depend on the order of the earlier ones.
 */
package com.cyrator.game.casinodmm.canvas;

import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Play;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.data.CharacterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Options' saved game, help and gallery, opened from the main menu.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuScreensTest {
	/**
	 * Set by Start; each test must call Start before using host.
	 */
	Play.Host host;

	@After
	public void Stop() { Applet.CancelTimer(0); }

	void Start(String script) throws Exception {
		host = new Play.Host().start();
		host.Run(Play.START + ";" + script);
	}

	@Test
	public void aSavedGameLoadedLocallyRestoresTheMoney() throws Exception {
		// options, save game, OK
		Start("tap 415 1220; wait 30; tap 155 850; wait 30; tap 210 762; wait 30");
		// The money at save time; it is then lowered by 1000 so that only a load can bring it
		// back.
		long money = CharacterManager.defaultHeroData.GetMoney();
		CharacterManager.defaultHeroData.AddMoney(-1000);
		// load game, OK
		host.Run("tap 565 850; wait 30; tap 210 762; wait 30");
		// Loading the locally saved game must undo the 1000 deduction.
		assertEquals(money, CharacterManager.defaultHeroData.GetMoney());
	}

	@Test
	public void helpPagesTurnBothWaysAndScroll() throws Exception {
		// Opens help, then turns forward once.
		Start("tap 530 1220; wait 30; tap 560 1235; wait 10");
		Canvas_Menu help = (Canvas_Menu) Applet.getActiveCanvasPtr();
		assertEquals(1, help.menuTap);
		host.Run("tap 160 1235; wait 10; tap 160 1235; wait 10");
		// Two backward turns from 1 give 11, so going back from the first page wraps to the last.
		assertEquals(11, help.menuTap);
		host.Run("drag 360 900 360 500; wait 3");
		// An upward drag of 400 pixels must move the help area's scroll offset below 0.
		assertTrue(TouchScreen.mTouchArea[0].curDrag.y < 0);
	}

	@Test
	public void theGalleryOpensTheDayPicturesOfTheMonth() throws Exception {
		Start("tap 70 1220; wait 40; tap 90 1170; wait 40");
		// 13 is the gallery screen; step 1 is the day pictures of the month, and picture 1 must be
		// loaded.
		assertEquals(13, Applet.getActiveCanvasId());
		assertEquals(1, Applet.gallery.step);
		assertNotNull(Applet.gallery.imgPicture[1]);
	}
}
