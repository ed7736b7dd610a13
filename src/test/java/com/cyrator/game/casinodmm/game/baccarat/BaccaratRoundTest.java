package com.cyrator.game.casinodmm.game.baccarat;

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
public class BaccaratRoundTest {
	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	@Test
	public void aPlayerBetThatWinsIsPaidFromTheOpponent() throws Exception {
		Play.Host host = new Play.Host().StartGame(4);
		Game_Baccarat g = GameMain.gameBaccarat;
		long hero = CharacterManager.defaultHeroData.GetMoney(), her = CharacterManager.enemyData.GetMoney();
		// Player 4 + 4 (a natural 8) against banker 3 + 3; cards are dealt player first.
		int o = g.pockerManager.curCardOrder;
		g.pockerManager.cardStack[o] = g.pockerManager.cardStack[o + 2] = 2;
		g.pockerManager.cardStack[o + 1] = g.pockerManager.cardStack[o + 3] = 1;
		// the 100 chip (a tap on the chip already chosen would put it back), the Player spot, Deal
		if (g.GetBatIndex() != 0) host.Run("tap 40 1235");
		host.Run("tap 150 1080; wait 40; tap 670 1235");
		// the result shows once the hands are scored; a win's gauge event takes keys until it lands
		for (int i = 0; i < 400 && (g.step != Game_Baccarat.SLOT_MAC_STEP_RESULT || GameMain.gameEvent.eventCnt > 0); i++) host.Wait(1);
		assertEquals(hero - 100, CharacterManager.defaultHeroData.GetMoney());
		host.Run("tap 610 1240; wait 60");
		assertEquals(hero + 100, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(her - 100, CharacterManager.enemyData.GetMoney());
	}

	@Test
	public void noRebetIsShownBeforeAFirstBet() throws Exception {
		GameMain.gameBaccarat = null;	// as in a new process, the game is built anew
		Play.Host host = new Play.Host().StartGame(4);
		// REBET's place shows the table, as the gap above the buttons does
		assertEquals(host.Frame().getPixel(570, 1190), host.Frame().getPixel(570, 1260));
	}
}
