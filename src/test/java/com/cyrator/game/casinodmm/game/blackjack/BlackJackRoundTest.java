package com.cyrator.game.casinodmm.game.blackjack;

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
public class BlackJackRoundTest {
	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	@Test
	public void aHitThenStandThatBeatsTheDealerIsPaidFromTheOpponent() throws Exception {
		Play.Host host = new Play.Host().StartGame(3);
		Game_BlackJack g = GameMain.gameBlackJack;
		long hero = CharacterManager.defaultHeroData.GetMoney(), her = CharacterManager.enemyData.GetMoney();
		// user 10 + 5, dealer 9 + 8; the user hits a 3 (18) and stands, the dealer stands on 17
		int o = g.pockerManager.curCardOrder;
		int[] deck = {8, 7, 3, 6, 1};
		for (int ii = 0; ii < deck.length; ii++) g.pockerManager.cardStack[o + ii] = deck[ii];
		// the 100 chip (a tap on the chip already chosen would put it back), the spot, DEAL
		if (g.GetBatIndex() != 0) host.Run("tap 40 1235");
		host.Run("tap 360 1115; wait 40; tap 670 1235");
		for (int i = 0; i < 400 && !(g.step == Game_BlackJack.SLOT_MAC_STEP_RUN && g.stepLevel == 0); i++) host.Wait(1);
		host.Run("tap 570 1235");	// HIT
		for (int i = 0; i < 400 && !(g.step == Game_BlackJack.SLOT_MAC_STEP_RUN && g.stepLevel == 0); i++) host.Wait(1);
		assertEquals(3, g.players[Game_BlackJack.PLAYER_USER].curCardCnt);
		host.Run("tap 670 1235");	// STAND
		// the result shows once the dealer has played; a win's gauge event takes keys until it lands
		for (int i = 0; i < 400 && (g.step != Game_BlackJack.SLOT_MAC_STEP_RESULT || GameMain.gameEvent.eventCnt > 0); i++) host.Wait(1);
		assertEquals(hero - 100, CharacterManager.defaultHeroData.GetMoney());
		host.Run("tap 610 1240; wait 60");
		assertEquals(hero + 100, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(her - 100, CharacterManager.enemyData.GetMoney());
	}
}
