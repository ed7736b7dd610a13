/*
 * Plays one hold'em hand through the UI host on game kind 6. The deck is stacked so the hero holds
 * two aces against 2 and 7, then the hero presses the same CALL/CHECK button at every turn. The
 * test checks that the opponent's 200 ends up with the hero.
 */
package com.cyrator.game.casinodmm.game.holdem;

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
public class HoldemRoundTest {
	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	@Test
	public void theBetterHandTakesThePot() throws Exception {
		Play.Host host = new Play.Host().StartGame(6);
		Game_Holdem g = GameMain.gameHoldem;
		long hero = CharacterManager.defaultHeroData.GetMoney(), her = CharacterManager.enemyData.GetMoney();
		// hero A A, her 2 7: she only checks
		String[] deck = "AS 2C AH 7D 3S 9H JD 5C KS".split(" ");
		int o = g.pockerManager.curCardOrder;
		// Writing from curCardOrder makes these nine the next cards dealt: hero, her, hero, her,
		// then the five board cards.
		for (int i = 0; i < 9; i++) g.pockerManager.cardStack[o + i] = HoldemRulesTest.c(deck[i]);
		// the 100 chip, Deal: blinds 100 and 200
		if (g.GetBatIndex() != 0) host.Run("tap 40 1235");
		host.Run("tap 670 1235");
		// CALL, then CHECK on the flop, turn and river; a win's gauge event takes keys until it lands
		for (int i = 0; i < 2000 && (g.step != Game_Holdem.SLOT_MAC_STEP_RESULT || GameMain.gameEvent.eventCnt > 0); i++)
			if (g.step == Game_Holdem.SLOT_MAC_STEP_RUN && g.stepLevel == 0) host.Run("tap 275 1235");
			else host.Wait(1);
		// Both blinds were matched at 200, and the hero's 200 stays out until the result is
		// collected.
		assertEquals(hero - 200, CharacterManager.defaultHeroData.GetMoney());
		host.Run("tap 610 1240; wait 60");
		// The collect tap returns the hero's 200 and adds her 200, giving a net +200.
		assertEquals(hero + 200, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(her - 200, CharacterManager.enemyData.GetMoney());
	}
}
