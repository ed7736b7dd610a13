package com.cyrator.game.casinodmm.game.vpoker;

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
public class VPokerRoundTest {
	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	@Test
	public void holdingAPairAndDrawingThreeOfAKindPaysThreeTimesTheBet() throws Exception {
		Play.Host host = new Play.Host().StartGame(2);
		Game_VPocker g = GameMain.gameVpocker;
		long hero = CharacterManager.defaultHeroData.GetMoney(), her = CharacterManager.enemyData.GetMoney();
		// dealt JS JH 2C 5D 9S, then JD 3C 7H replace the three not held
		int o = g.pockerManager.curCardOrder;
		int[] deck = {9, 22, 39, 29, 7, 35, 40, 18};
		System.arraycopy(deck, 0, g.pockerManager.cardStack, o, 8);
		// the 100 chip (a tap on the chip already chosen would put it back), DEAL
		if (g.GetBatIndex() != 0) host.Run("tap 40 1235");
		host.Run("tap 670 1235; wait 40");
		assertEquals(hero - 100, CharacterManager.defaultHeroData.GetMoney());
		// hold the two jacks, DRAW
		host.Run("tap 100 1010; tap 230 1010; tap 670 1235");
		// the result shows once the hand is scored; a win's gauge event takes keys until it lands
		for (int i = 0; i < 400 && (g.step != Game_VPocker.SLOT_MAC_STEP_RESULT || GameMain.gameEvent.eventCnt > 0); i++) host.Wait(1);
		assertEquals("3 OF A CARD", g.HandName());
		host.Run("tap 610 1240; wait 60");
		assertEquals(hero + 200, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(her - 200, CharacterManager.enemyData.GetMoney());
	}
}
