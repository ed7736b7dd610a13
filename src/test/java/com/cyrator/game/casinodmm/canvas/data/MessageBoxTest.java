/*
 * Follows gifts from the test GameServer's list into the message box's gift list and on into the
 * hero's chips. The first test plays it through the screens and a restart. The second swaps
 * GameServer.gifts for a fixed table and calls the gift box directly.
 */
package com.cyrator.game.casinodmm.canvas.data;

import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Play;
import com.cyrator.game.casinodmm.game.GameGiftBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageBoxTest {
	@After
	public void Stop() { Applet.CancelTimer(0); }

	@Test
	public void theWelcomeGiftIsReceivedAsChipsOnlyOnce() throws Exception {
		Play.Host host = new Play.Host().start();
		host.Run(Play.START);
		// Right after start the welcome gift is still waiting on the server side.
		assertEquals(1, Applet.messageBox.gift.GetListServerCnt());
		long money = WorksTest.Money();
		host.Run("tap 300 1220; wait 30");
		// Opening the message box moves it into the local list.
		assertEquals(1, Applet.messageBox.gift.GetListCnt());
		host.Run("tap 580 230; wait 10");
		assertEquals(money + 10000, WorksTest.Money());
		host.controller.pause().stop().destroy();
		// After a full restart neither list may hold the gift again.
		new Play.Host().start().Wait(5);
		GameGiftBox box = Applet.messageBox.gift;
		assertEquals(0, box.GetListCnt() + box.GetListServerCnt());
	}

	@Test
	public void onlyChipGiftsUpToTheLimitAreTakenAndTheListIsKept() {
		new Play.Host().start();
		// Stops the game loop so the direct calls below run without it.
		Applet.CancelTimer(0);
		// GameServer.gifts is static, so the original table is kept and restored in finally.
		int[][] held = GameServer.gifts;
		// Only rows 1 and 4 qualify. Row 2 has 1 in its second field (not chips), and row 3's
		// 1000001 is over the 1000000 limit.
		GameServer.gifts = new int[][] { { 1, 0, 0, 500, 0 }, { 2, 1, 0, 5, 1 }, { 3, 0, 0, 1000001, 1 }, { 4, 0, 0, 1000000, 3 } };
		try {
			GameGiftBox box = Applet.messageBox.gift;
			box.TakeServerGifts();
			box.Initialize();
			// Re-initialising and reloading record 7 proves the taken gifts were saved, not just
			// held in memory.
			Applet.LoadFile(7, 0, 0);
			assertEquals(2, box.GetListCnt());
			assertArrayEquals(new int[] { 500, 1000000, 0, 3 }, new int[] { box.num[0], box.num[1], box.from[0], box.from[1] });
			assertEquals(0, box.GetListServerCnt());
		} finally {
			GameServer.gifts = held;
		}
	}
}
