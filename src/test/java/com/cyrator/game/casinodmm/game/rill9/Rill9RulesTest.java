/*
 * Checks Game_Rill9's payline scoring on a bare instance, then its auto-spin switch and its save
 * and reload through a stepped game that Play.StartStepped builds. The pay helper only sets lines
 * and reel stops before calling CheckLines, so scoring needs no running round. The stepped tests
 * press keys through key(), move time with Play.Frames, and call finish() to run a round to its
 * end before the next check. The field g is set by start() and set again when the game is rebuilt
 * from its record.
 */
package com.cyrator.game.casinodmm.game.rill9;

import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Play;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.GameMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Rill9RulesTest {
	Game_Rill9 g;

	/**
	 * Returns CheckLines' payout for the given line count and reel positions. It leaves winLines
	 * in the game for the caller to check.
	 */
	static long pay(Game_Rill9 g, int lines, int... stops) {
		g.SetLineCnt(lines);
		g.reelPos = stops;
		return g.CheckLines();
	}

	@Test
	public void threeEqualIconsOnAPlayedLinePayBetTimesTheirRate() {
		Applet.testValue = cons.TEST_VALUE.getBytes();
		Game_Rill9 g = new Game_Rill9();
		g.SetBatCnt(100);
		assertEquals(100 * 15, pay(g, 5, 19, 4, 9));		// cherries in the middle row
		assertEquals(1, g.winLines);
		assertEquals(100 * 300, pay(g, 5, 11, 10, 9));	// sevens on the top-left diagonal (line 4)
		assertEquals(8, g.winLines);
		assertEquals(0, pay(g, 3, 11, 10, 9));			// ... not played with three lines
		// Stops 0, 0, 0 line up equal icons on all three rows, rated 15, 70 and 25. With the 100
		// chip that pays 100 × 110 = 11000.
		assertEquals(100 * (15 + 70 + 25), pay(g, 5, 0, 0, 0));	// three rows at once
		assertEquals(7, g.winLines);
		assertEquals(100 * (70 + 15), pay(g, 2, 0, 0, 0));	// middle and top only
	}

	void start() {
		// The game must begin at its input step, or the key-driven tests would act on the wrong
		// state.
		Play.StartStepped(GameMain.GAME_KIND_RILL9, 1000000, 100000000);
		g = GameMain.gameRill9;
		assertEquals(Game_Rill9.SLOT_MAC_STEP_INPUT_START, g.step);
	}

	void key(int k) {
		// One call acts as a single press within the current frame: the key is forced into
		// Applet.keyInput and handed straight to InputKey.
		TouchScreen.paramStore = 0;
		Applet.KeyForceApply(k);
		g.InputKey(Applet.keyInput);
	}

	// Runs the round to its end, collecting a win, and waits out the win's event (it takes keys).
	void finish() {
		// The loop gives up after 600 frames without failing, so a round that never ends is caught
		// by the asserts that follow. At step 5 it presses key 16 unless runState is 2.
		for (int i = 0; i < 600 && (g.step != 1 || GameMain.gameEvent.eventCnt > 0); i++) {
			if (g.step == 5 && g.runState != 2) key(16);
			Play.Frames(1);
		}
	}

	@Test
	public void holdingSpinOrTheAutoButtonTogglesAutoAndTheResultPopupEndsIt() {
		start();
		key(16);	// a tap only spins
		Play.Frames(2);
		g.TouchRelease(0, 0);
		// The tap is released before AUTO_PRESS_TICK frames pass, so even well past the threshold
		// auto stays off.
		Play.Frames(Game_Rill9.AUTO_PRESS_TICK + 5);
		assertFalse(g.bAutoMode);
		finish();
		key(16);	// held for a second
		Play.Frames(Game_Rill9.AUTO_PRESS_TICK + 5);
		g.TouchRelease(0, 0);
		assertTrue(g.bAutoMode);
		// Waits up to 3000 frames for four spins that auto mode starts by itself.
		for (int i = 0; i < 3000 && g.runCount < 4; i++) Play.Frames(1);
		assertEquals(4, g.runCount);
		key(15);	// AUTO button: off, no further spin
		assertFalse(g.bAutoMode);
		finish();
		// After 100 more frames runCount is still 4, which shows that switching auto off stopped
		// further spins.
		Play.Frames(100);
		assertEquals(4, g.runCount);
		key(15);
		assertTrue(g.bAutoMode);
		GameMain.ChangeGameState(GameMain.GAME_STATE_PLAYRESULT);
		assertFalse(g.bAutoMode);
	}

	@Test
	public void linesChipAndGaugeComeBackFromTheRecord() {
		start();
		g.SetLineCnt(3);
		g.SetBatIndex(1);
		g.SetMissionGageCnt_Game((short) 7);
		g.SaveFile(11, 0, 0);
		// The old game is dropped so that Init must build a new one. assertNotSame then shows the
		// values below came from the saved record and not from the old object.
		GameMain.gameRill9 = null;
		GameMain.Init(GameMain.GAME_KIND_RILL9);
		assertNotSame(g, GameMain.gameRill9);
		g = GameMain.gameRill9;
		assertEquals(3, g.GetLineCnt());
		assertEquals(1, g.GetBatIndex());
		assertEquals(GameMain.SlotBetMoneyByIndex(1), g.GetBatCnt());
		assertEquals(7, g.GetMissionGageCnt_Game());
	}
}
