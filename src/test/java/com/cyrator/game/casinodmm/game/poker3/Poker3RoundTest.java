package com.cyrator.game.casinodmm.game.poker3;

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
public class Poker3RoundTest {
	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	@Test
	public void aPairPlayedAgainstQueenHighWinsAnteAndPlay() throws Exception {
		Play.Host host = new Play.Host().StartGame(5);
		Game_3Poker g = GameMain.game3Poker;
		long hero = CharacterManager.defaultHeroData.GetMoney(), her = CharacterManager.enemyData.GetMoney();
		// dealt user, dealer, user, ...: the user gets 5S 5H 9D, the dealer QC 7S 2H (qualifies)
		int[] deck = {3, 49, 16, 5, 33, 13};
		System.arraycopy(deck, 0, g.pockerManager.cardStack, g.pockerManager.curCardOrder, 6);
		// the 100 chip (a tap on the chip already chosen would put it back), the ante spot, Deal, Play
		if (g.GetBatIndex() != 0) host.Run("tap 40 1235");
		host.Run("tap 260 1100; wait 40; tap 670 1235; wait 100");
		assertEquals(Game_3Poker.SLOT_MAC_STEP_RUN, g.step);
		host.Run("tap 670 1235");
		// a win's gauge event takes keys until it lands
		for (int i = 0; i < 400 && (g.step != Game_3Poker.SLOT_MAC_STEP_RESULT || GameMain.gameEvent.eventCnt > 0); i++) host.Wait(1);
		assertEquals(hero - 200, CharacterManager.defaultHeroData.GetMoney());
		host.Run("tap 610 1240; wait 60");
		assertEquals(hero + 200, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(her - 200, CharacterManager.enemyData.GetMoney());
	}
}
