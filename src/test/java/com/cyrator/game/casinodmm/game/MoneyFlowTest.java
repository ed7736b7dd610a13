package com.cyrator.game.casinodmm.game;

import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Play;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.data.GameCharInfo;
import com.cyrator.game.casinodmm.game.sicbo.Game_Sicbo;
import com.cyrator.game.casinodmm.lib.Graph;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// Sic Bo rounds through GameMain as screen 50 runs them.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoneyFlowTest {
	Game_Sicbo g;
	GameCharInfo hero, her;

	@Before
	public void setUp() {
		Play.StartStepped(GameMain.GAME_KIND_SICBO, 10000, 5000);
		g = GameMain.gameSicbo;
		hero = CharacterManager.defaultHeroData;
		her = CharacterManager.enemyData;
	}

	void key(int k, int param) {
		TouchScreen.paramStore = param;
		Applet.KeyForceApply(k);
	}

	// 100 on face 1, the dice given, the result collected: WRAP_UP settles.
	void round(int a, int b, int c) {
		assertEquals(1, g.step);
		g.chkBet[0].AddBetMoney(100, 2, 1);
		Play.Frames(31);
		assertTrue(g.SpinSlot());
		while (g.step != 4) Play.Frames(1);
		g.resultNums = new byte[] { (byte) a, (byte) b, (byte) c };
		while (g.step != 5) Play.Frames(1);
		g.SetStepState(5, 2, 0);
		Play.Frames(7);
	}

	@Test
	public void stakeTakenWinCreditedOnceAndSavedOpponentDrained() {
		round(4, 5, 6);
		assertEquals(9900, hero.GetMoney());
		assertEquals(5000, her.GetMoney());
		Play.Frames(40);
		round(1, 2, 3);
		// stake and 1x gain (200) come back; she loses the net 100
		assertEquals(10000, hero.GetMoney());
		assertEquals(4900, her.GetMoney());
		// the display holds the old amount until the chips reach it, then counts up
		assertTrue(GameMain.myChipGap > 0);
		for (int i = 0; i < 300 && GameMain.myChipGap != 0; i++) Play.Frames(1);
		assertEquals(0, GameMain.myChipGap);
		assertEquals(10000, hero.GetMoney());
		CharacterManager.init();
		Applet.LoadFile(3, 12, 0);
		assertEquals(10000, CharacterManager.defaultHeroData.GetMoney());
	}

	@Test
	public void touchCoinsReachHeroWhenSettled() {
		key(9, 2);
		GameMain.InputKey(Applet.keyInput);
		long taken = 5000 - her.GetMoney();
		assertTrue(taken > 0 && GameMain.sceneCoin.particleCount > 0);
		assertEquals(10000, hero.GetMoney());
		for (int i = 0; i < 300 && GameMain.sceneCoin.particleCount > 0; i++)
			Play.Frames(1);
		assertEquals(0, GameMain.sceneCoin.particleCount);
		assertEquals(10000 + taken, hero.GetMoney());
		CharacterManager.init();
		Applet.LoadFile(3, 12, 0);
		assertEquals(10000 + taken, CharacterManager.defaultHeroData.GetMoney());
	}

	@Test
	public void drainedOpponentClearsTheStage() {
		her.SetMoney(50);
		round(1, 1, 2);
		assertTrue(her.GetMoney() <= 0);
		assertEquals(22, g.step);
		for (int i = 0; i < 600 && GameMain.gameState != GameMain.GAME_STATE_CLEAR; i++)
			Play.Frames(1);
		assertEquals(GameMain.GAME_STATE_CLEAR, GameMain.gameState);
		assertEquals(1, Applet.GetCDataIndex2(0));
	}

	@Test
	public void fullGaugeLeadsToBonusThatPaysItsBoxes() {
		// the mission-success banner queues, runs its phases and on leaving starts step 21
		g.SetMissionGageCnt_Game((short) 999);
		for (int i = 0; i < 300 && g.step != 21; i++)
			Play.Frames(1);
		assertEquals(21, g.step);
		assertEquals(0, GameMain.gameEvent.eventCnt);
		Play.Frames(25);
		for (int i = 0; i < 5; i++) {
			key(1, i);
			g.InputKey(Applet.keyInput);
		}
		Play.Frames(80);
		long won = GameMain.bonusGame.GetBonusMoney_Game();
		assertTrue(won > 0);
		key(16, 0);
		g.InputKey(Applet.keyInput);
		assertEquals(10000 + won, hero.GetMoney());
		assertEquals(5000 - won, her.GetMoney());
		Play.Frames(30);
		assertEquals(1, g.step);
	}

	// Draws the queued events 20 times; returns the part of the screen where the level-up banner sits.
	static Bitmap drawBanner() {
		Bitmap b = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		Graph.gg = new Canvas(b);
		for (int i = 0; i < 20; i++) {
			b.eraseColor(0);
			GameMain.EVE_Draw();
		}
		return Bitmap.createBitmap(b, 160, 480, 400, 300);
	}

	@Test
	public void levelUpPaysWithAFullQueueAndDrawsAtItsOwnPlace() {
		// two mission-gain sparks (drawn off screen) and a combo are queued when the level rises
		GameMain.SetEvent(1, 1, -500, -500, 0, 0, 0, 0);
		GameMain.SetEvent(1, 1, -500, -500, 0, 0, 0, 0);
		GameMain.SetGameEffect(GameMain.GAME_EFF_COMBO, 5, 100);
		CharacterManager.defaultHeroData.AddExperience(1000000);
		Play.Frames(1);
		assertEquals(4, GameMain.gameEvent.eventCnt);
		assertTrue(hero.GetMoney() > 10000);
		// the banner after the combo is drawn where it is after a spark
		int level = CharacterManager.defaultHeroData.GetGameLevel_Game();
		GameMain.gameEvent.eventCnt = 0;
		GameMain.SetEvent(1, 1, -500, -500, 0, 0, 0, 0);
		GameMain.SetGameEffect(GameMain.GAME_EFF_GAME_LEVEL_SUCCESS, level, 0);
		Bitmap afterSpark = drawBanner();
		assertFalse(afterSpark.sameAs(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
		GameMain.gameEvent.eventCnt = 0;
		GameMain.SetGameEffect(GameMain.GAME_EFF_COMBO, 5, 100);
		GameMain.SetGameEffect(GameMain.GAME_EFF_GAME_LEVEL_SUCCESS, level, 0);
		assertTrue(afterSpark.sameAs(drawBanner()));
	}
}
