package com.cyrator.game.casinodmm.game.rill15;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Play;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.GameMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Rill15RoundTest {
	Play.Host host;

	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	Game_Rill15 Start() throws Exception {
		host = new Play.Host().StartGame(0);
		return GameMain.gameRill15;
	}

	void Until(Game_Rill15 g, int step, int runs) {
		for (int i = 0; i < 900 && (g.step != step || g.runCount < runs); i++) host.Wait(1);
	}

	@Test
	public void aSpinOnTwoLinesIsChargedBetTimesLinesAndPaysBothRows() throws Exception {
		Game_Rill15 g = Start();
		long hero = CharacterManager.defaultHeroData.GetMoney(), her = CharacterManager.enemyData.GetMoney();
		// the 50 chip (a tap on the chip already chosen changes nothing), LINE until 2 lines: middle and top row
		if (g.GetBatIndex() != 0) host.Run("tap 28 1235");
		for (int i = 0; i < 20 && g.GetLineCnt() != 2; i++) host.Run("tap 470 1235; wait 3");
		assertEquals(2, g.GetLineCnt());
		// top row 0 0 0 5 5, middle 1 1 1 2 2: three kind 0 (10 a line bet) and three kind 1 (15)
		g.reelStop = new int[] {0, 0, 0, 8, 8};
		host.Run("tap 670 1235; wait 3");
		assertEquals(hero - 100, CharacterManager.defaultHeroData.GetMoney());
		Until(g, Game_Rill15.SLOT_MAC_STEP_INPUT_START, 1);
		assertEquals(hero - 100 + 1250, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(her - 1150, CharacterManager.enemyData.GetMoney());
	}

	@Test
	public void holdingSpinTurnsAutoOnUntilATapOrTheMoneyEnds() throws Exception {
		Game_Rill15 g = Start();
		long t = SystemClock.uptimeMillis();
		host.activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 670, 1235, 0));
		host.Wait(20);
		assertFalse(g.bAutoMode);
		host.Wait(50);
		assertTrue(g.bAutoMode);
		host.activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 670, 1235, 0));
		Until(g, Game_Rill15.SLOT_MAC_STEP_RUN, 3);
		assertEquals(3, g.runCount);
		// AUTO; a banner or a flying gauge point takes the taps it gets
		for (int i = 0; i < 5 && g.bAutoMode; i++) host.Run("tap 570 1235; wait 20");
		assertFalse(g.bAutoMode);
		int n = g.runCount;
		host.Wait(250);
		assertEquals(n, g.runCount);
		assertEquals(Game_Rill15.SLOT_MAC_STEP_INPUT_START, g.step);
		// on again with less than a spin costs: no spin, AUTO off, the popup to the shop
		for (int i = 0; i < 300 && GameMain.gameEvent.eventCnt > 0; i++) host.Wait(1);
		CharacterManager.defaultHeroData.SetMoney(100);
		host.Run("tap 570 1235; wait 30");
		assertFalse(g.bAutoMode);
		assertEquals(n, g.runCount);
		assertEquals(40, Applet.getActiveCanvasId());
	}
}
