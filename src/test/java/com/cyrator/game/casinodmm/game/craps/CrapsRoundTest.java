/*
 * Plays one Craps round through the UI host on game kind 8. Dice are fixed through nextDice before
 * each Roll tap. A Pass Line bet of 100 sets point 4, then makes it, and the money taken at the
 * bet and paid at collection is checked.
 */
package com.cyrator.game.casinodmm.game.craps;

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
public class CrapsRoundTest {
	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	@Test
	public void aPassLineBetRidesThePointAndIsPaid() throws Exception {
		Play.Host host = new Play.Host().StartGame(8);
		Game_Craps g = GameMain.gameCraps;
		long hero = CharacterManager.defaultHeroData.GetMoney(), her = CharacterManager.enemyData.GetMoney();
		// the 100 chip (a tap on the chip already chosen would put it back), Pass Line, Roll: 2 + 2
		if (g.GetBatIndex() != 0) host.Run("tap 40 1235");
		// Set before the Roll tap, so the come-out roll is 2 + 2 = 4 and becomes the point.
		g.nextDice[0] = g.nextDice[1] = 2;
		host.Run("tap 360 1080; wait 40; tap 670 1235");
		// At most 400 frames; the wait ends once input is open again with point 4 set.
		for (int i = 0; i < 400 && (g.step != Game_Craps.SLOT_MAC_STEP_INPUT_START || g.point != 4); i++) host.Wait(1);
		assertEquals(hero - 100, CharacterManager.defaultHeroData.GetMoney());
		// the bet rides; 1 + 3 makes the point
		g.nextDice[0] = 1;
		g.nextDice[1] = 3;
		// 1 + 3 = 4 matches the point.
		host.Run("wait 20; tap 670 1235");
		for (int i = 0; i < 400 && (g.step != Game_Craps.SLOT_MAC_STEP_RESULT || GameMain.gameEvent.eventCnt > 0); i++) host.Wait(1);
		// A made point clears the point back to 0.
		assertEquals(0, g.point);
		host.Run("tap 610 1240; wait 60");
		// Hero ends at +100: the stake is returned and the 100 won comes from the opponent.
		assertEquals(hero + 100, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(her - 100, CharacterManager.enemyData.GetMoney());
	}
}
