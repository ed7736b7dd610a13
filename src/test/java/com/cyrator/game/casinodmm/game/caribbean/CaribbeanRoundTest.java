package com.cyrator.game.casinodmm.game.caribbean;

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
public class CaribbeanRoundTest {
	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	@Test
	public void aCalledPairOfAcesBeatsAceKingAndIsPaid() throws Exception {
		Play.Host host = new Play.Host().StartGame(7);
		Game_Caribbean g = GameMain.gameCarib;
		long hero = CharacterManager.defaultHeroData.GetMoney(), her = CharacterManager.enemyData.GetMoney();
		// dealt user, dealer, user, …: user As Ah 2s 3h 7d (a pair), dealer Kc Ad 4s 5h 9d (Ace-King)
		int[] deck = {12, 50, 25, 38, 0, 2, 14, 16, 31, 33};
		int o = g.pockerManager.curCardOrder;
		System.arraycopy(deck, 0, g.pockerManager.cardStack, o, 10);
		// the 100 chip (a tap on the chip already chosen would put it back), the ante spot, DEAL
		if (g.GetBatIndex() != 0) host.Run("tap 40 1235");
		host.Run("tap 250 1090; wait 40; tap 670 1235");
		for (int i = 0; i < 200 && g.step != Game_Caribbean.SLOT_MAC_STEP_RUN; i++) host.Wait(1);
		assertEquals(hero - 100, CharacterManager.defaultHeroData.GetMoney());
		host.Run("tap 670 1235");	// CALL 200
		for (int i = 0; i < 400 && (g.step != Game_Caribbean.SLOT_MAC_STEP_RESULT || GameMain.gameEvent.eventCnt > 0); i++) host.Wait(1);
		assertEquals(hero - 300, CharacterManager.defaultHeroData.GetMoney());
		host.Run("tap 610 1240; wait 60");
		// ante 1:1 and the call 1:1 for a pair
		assertEquals(hero + 300, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(her - 300, CharacterManager.enemyData.GetMoney());
	}

	@Test
	public void anAnteIsRefusedOnceTheCallWouldNotFitTheMoney() throws Exception {
		Play.Host host = new Play.Host().StartGame(7);
		Game_Caribbean g = GameMain.gameCarib;
		long hero = CharacterManager.defaultHeroData.GetMoney();
		// the 1000 chip on the ante spot until the ante and its call (twice the ante) pass the money
		host.Run("tap 100 1235" + "; tap 250 1090".repeat((int) (hero / 3000) + 1) + "; wait 20");
		assertEquals(hero / 3000 * 1000, g.money[Game_Caribbean.MONEY_ANTE].GetMoney_Game());
	}
}
