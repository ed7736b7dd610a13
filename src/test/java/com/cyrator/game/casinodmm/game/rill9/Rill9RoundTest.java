package com.cyrator.game.casinodmm.game.rill9;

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
public class Rill9RoundTest {
	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	@Test
	public void threeCherriesOnTheMiddleLinePayFromTheOpponent() throws Exception {
		Play.Host host = new Play.Host().StartGame(1);
		Game_Rill9 g = GameMain.gameRill9;
		long hero = CharacterManager.defaultHeroData.GetMoney(), her = CharacterManager.enemyData.GetMoney();
		// the 50 chip per line
		if (g.GetBatIndex() != 0) host.Run("tap 30 1235");
		// cherry (kind 0) in the middle row of each reel, nothing else in line
		g.reelStop = new int[] {19, 4, 9};
		long stake = g.GetBatCnt() * g.GetLineCnt(), win = g.GetBatCnt() * Game_Rill9.slot_icon_chip_line[0];
		host.Run("tap 670 1235");
		// the result shows once the reels stop; a win's gauge event takes keys until it lands
		for (int i = 0; i < 400 && (g.step != Game_Rill9.SLOT_MAC_STEP_RESULT || GameMain.gameEvent.eventCnt > 0); i++) host.Wait(1);
		assertEquals(1, g.winLines);
		assertEquals(hero - stake, CharacterManager.defaultHeroData.GetMoney());
		host.Run("tap 610 1240; wait 60");
		assertEquals(hero - stake + win, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(her - (win - stake), CharacterManager.enemyData.GetMoney());
	}
}
