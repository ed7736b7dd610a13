package com.cyrator.game.casinodmm.game.sicbo;

import static org.junit.Assert.assertEquals;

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
public class SicboRoundTest {
	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	@Test
	public void aBigBetMovesTheMoneyByTheDice() throws Exception {
		Play.Host host = new Play.Host().StartGame(10);
		Game_Sicbo g = GameMain.gameSicbo;
		long hero = CharacterManager.defaultHeroData.GetMoney(), her = CharacterManager.enemyData.GetMoney();
		int big = 0;
		while (!(g.chkBet[big] instanceof Game_Sicbo.ChkBet_BigSmall) || ((Game_Sicbo.ChkBet_BigSmall) g.chkBet[big]).num_st != 11) big++;
		// the 100 chip (a tap on the chip already chosen would put it back), the Big spot, Spin
		if (g.GetBatIndex() != 0) host.Run("tap 40 1235");
		host.Run("tap " + (360 + g.chkBet[big].pos.x) + " " + (1280 + g.chkBet[big].pos.y) + "; wait 40; tap 670 1235");
		// the result shows once the dice are scored; a win's gauge event takes keys until it lands
		for (int i = 0; i < 400 && (g.step != Game_Sicbo.SLOT_MAC_STEP_RESULT || GameMain.gameEvent.eventCnt > 0); i++) host.Wait(1);
		int sum = g.resultNums[0] + g.resultNums[1] + g.resultNums[2];
		long win = sum >= 11 && sum <= 17 ? 100 : 0;
		host.Run("tap 610 1240; wait 60");
		assertEquals(hero - 100 + 2 * win, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(her - win, CharacterManager.enemyData.GetMoney());
	}
}
