/*
 * Covers the works (achievement steps) screen. It checks stage-clear counting, one-time claims and
 * their save record, and the ranking and achievement screens opened from it. Money() is shared
 * with MessageBoxTest and RewardBoxTest in this package.
 */
package com.cyrator.game.casinodmm.canvas.data;

import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Play;
import com.cyrator.game.casinodmm.Thread_Main;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorksTest {
	@After
	public void Stop() { Applet.CancelTimer(0); }

	static long Money() { return CharacterManager.defaultHeroData.GetMoney(); }

	@Test
	public void aReachedStepIsClaimedFromTheWorksScreen() throws Exception {
		Play.Host host = new Play.Host().start();
		host.Run(Play.START);
		// Records one stage clear so the first row has a step to claim.
		Applet.works.UpdateResult(0);
		long money = Money();
		// the works icon, then the first row: its reward shows in the compensation box
		host.Run("tap 185 1220; wait 30; tap 360 215; wait 20");
		// Claiming shows the compensation box (15) with 1000 already credited; OK then leads to
		// 20.
		assertEquals(15, Applet.getActiveCanvasId());
		assertEquals(money + 1000, Money());
		host.Run("tap 360 760; wait 10");
		assertEquals(20, Applet.getActiveCanvasId());
	}

	@Test
	public void stageClearsCountForAllAndTheirGameAndEachStepPaysOnce() {
		new Play.Host().start();
		// Stops the game loop so Claim and UpdateResult are called without it.
		Applet.CancelTimer(0);
		View_Works w = Applet.works;
		GameMain.gameKind = 4;
		// Nothing has been reached yet, so a claim fails.
		assertFalse(w.Claim(5));
		for (int i = 0; i < 3; i++) w.UpdateResult(0);
		// Three clears of game kind 4 raise counters 0 and 5 to 3; counter 1 stays 0.
		assertArrayEquals(new int[] { 3, 0, 3 }, new int[] { w.GetCnt(0), w.GetCnt(1), w.GetCnt(5) });
		long money = Money();
		// goals 1 and 3 are reached, 10 is not
		assertTrue(w.Claim(5));
		assertTrue(w.Claim(5));
		assertFalse(w.Claim(5));
		// The two claims together pay 4000.
		assertEquals(money + 4000, Money());
		// record 9 keeps steps and counts
		w.Initialize();
		Applet.LoadFile(9, 0, 0);
		assertEquals(2, w.worksStep[15]);
		assertEquals(3, w.GetCnt(0));
	}

	@Test
	public void rankingAndAchievementsOpenFromTheWorksScreen() throws Exception {
		Play.Host host = new Play.Host().start();
		host.Run(Play.START);
		// Set under the Thread_Main.class lock because the app's loop is running.
		synchronized(Thread_Main.class) { CharacterManager.defaultHeroData.SetExperTotal_Game(54321); }
		// Ranking, OK on popup 40 kind 4: the board shows the score just sent
		host.Run("tap 185 1220; wait 30; tap 400 1210; wait 30; tap 210 745; wait 40");
		// 10 is the ranking board; it must show the 54321 sent.
		assertEquals(10, Applet.getActiveCanvasId());
		assertEquals(54321, Applet.gameRank.my_score[0]);
		// Achievements: not signed in, and the player is told so
		host.Run("tap 620 1210; wait 30; tap 160 1210; wait 10");
		// Not signed in, so the achievements tap only shows the not-connected toast.
		assertEquals(LanguageGlobal.STR_SRC_NET[LanguageGlobal.STR_NET_NOT_CONNECT], ShadowToast.getTextOfLatestToast());
	}
}
