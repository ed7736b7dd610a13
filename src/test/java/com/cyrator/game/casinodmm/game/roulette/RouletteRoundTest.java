package com.cyrator.game.casinodmm.game.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Play;
import com.cyrator.game.casinodmm.Thread_Main;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.BonusGame;
import com.cyrator.game.casinodmm.game.EvtAction;
import com.cyrator.game.casinodmm.game.GameMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouletteRoundTest {
	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	@Test
	public void seventeenPaysTheNumberAndTakesRed() throws Exception {
		Play.Host host = new Play.Host().StartGame(9);
		Game_Roulette g = GameMain.gameRoulette;
		long hero = CharacterManager.defaultHeroData.GetMoney(), her = CharacterManager.enemyData.GetMoney();
		// the 100 chip (a tap on the chip already chosen would put it back), 17, RED
		if (g.GetBatIndex() != 0) host.Run("tap 40 1235");
		host.Run("tap " + (360 + g.chkBet[17].pos.x) + " " + (1280 + g.chkBet[17].pos.y) + "; tap "
				+ (360 + g.chkBet[45].pos.x) + " " + (1280 + g.chkBet[45].pos.y) + "; wait 40");
		// the ball lands on 17 (black): 35:1 on the number, RED taken
		g.nextNum = 17;
		host.Run("tap 670 1235");
		// a win's events take keys until they are gone
		for (int i = 0; i < 800 && (g.step != Game_Roulette.SLOT_MAC_STEP_RESULT || GameMain.gameEvent.eventCnt > 0); i++) host.Wait(1);
		assertEquals(17, g.resultNum);
		assertEquals(hero - 200, CharacterManager.defaultHeroData.GetMoney());
		host.Run("tap 610 1240; wait 60");
		assertEquals(hero + 3400, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(her - 3400, CharacterManager.enemyData.GetMoney());
	}

	@Test
	public void theBonusEndsAfterABigWinBannerClosesDuringIt() throws Exception {
		Play.Host host = new Play.Host().StartGame(9);
		Game_Roulette g = GameMain.gameRoulette;
		BonusGame b = GameMain.bonusGame;
		// a full gauge starts the bonus once its banner closes; a BIG WIN banner closes during it
		g.SetMissionGageCnt_Game((short) Game_Roulette.MISSION_GAGE_MAXNUM);
		for (int i = 0; i < 400 && b.step != BonusGame.SLOT_MAC_STEP_RUN; i++) host.Wait(1);
		synchronized(Thread_Main.class) { GameMain.gameEvent.Set(0, EvtAction.EVEACT_BIG_WIN, 1, 5000, 0, 0, 0, 0, 0); }
		for (int i = 0; i < 400 && GameMain.gameEvent.eventCnt > 0; i++) host.Wait(1);
		long her = CharacterManager.enemyData.GetMoney();
		// five boxes, then a tap on the total
		host.Run("tap 120 805; tap 280 805; tap 440 805; tap 600 805; tap 120 985; wait 100; tap 360 640; wait 40");
		assertEquals(0, b.GetBonusCnt_Game());
		assertNotEquals(Game_Roulette.SLOT_MAC_STEP_BONUS, g.step);
		assertEquals(her - b.GetBonusMoney_Game(), CharacterManager.enemyData.GetMoney());
	}
}
