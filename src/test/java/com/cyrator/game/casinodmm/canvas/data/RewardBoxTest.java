/*
 * Plays from the baccarat table's menu to the reward screen and checks that its video grants 3000
 * chips.
 */
package com.cyrator.game.casinodmm.canvas.data;

import static org.junit.Assert.assertEquals;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Play;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardBoxTest {
	@After
	public void Stop() { Applet.CancelTimer(0); }

	@Test
	public void theVideoGrantsChips() throws Exception {
		Play.Host host = new Play.Host().start();
		// Baccarat, its menu (back), the menu's reward button
		host.Run(Play.START + "; tap 665 520; wait 10; tap 665 520; wait 150; back; wait 30; tap 360 885; wait 30");
		// 16 is the reward screen.
		assertEquals(16, Applet.getActiveCanvasId());
		long money = WorksTest.Money();
		host.Run("tap 360 700; wait 20");
		// The grant shows in the compensation box, screen 15, and the money is already added.
		assertEquals(15, Applet.getActiveCanvasId());
		assertEquals(money + 3000, WorksTest.Money());
	}
}
