/*
 * Plays the shop purchase, the ranking submission and coupon entry against the test GameServer
 * through the program's own screens. Each test gets a fresh Play.Host from the field initializer,
 * since JUnit builds a new instance per test. The tests then read the screen id, the hero's money
 * and the messages left in Applet.
 */
package com.cyrator.game.casinodmm.cdata;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.EditText;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Play;
import com.cyrator.game.casinodmm.Thread_Main;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.LanguageGlobal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import server.GameServer;

// The shop's purchase, the ranking and the coupon, played through the program's own screens.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetScreensTest {
	/**
	 * Started before each test; the tests still add Play.START themselves.
	 */
	Play.Host host = new Play.Host().start();

	@After
	public void Stop() {
		Applet.CancelTimer(0);
	}

	long Money() {
		return CharacterManager.defaultHeroData.GetMoney();
	}

	@Test
	public void purchaseAnsweredUnpaidGrantsNothingAndSaysSo() throws Exception {
		// baccarat, its BUY button, then the first package
		host.Run(Play.START + "; tap 665 520; wait 10; tap 665 520; wait 150; tap 310 510; wait 60");
		// 6 is the shop list.
		assertEquals(6, Applet.getActiveCanvasId());
		long money = Money();
		host.Run("tap 510 340; wait 40");
		// An unpaid answer leads to message screen 80 with the purchase-fail text and no money
		// change; its OK returns to 6.
		assertEquals(80, Applet.getActiveCanvasId());
		assertEquals(LanguageGlobal.STR_SRC_NET[LanguageGlobal.STR_NET_PURCHASE_FAIL], Applet.gameNet.message);
		assertEquals(money, Money());
		host.Run("tap 360 775; wait 30");
		assertEquals(6, Applet.getActiveCanvasId());
	}

	@Test
	public void submittedScoreIsRankedAndShown() throws Exception {
		// Two other entries are seeded before start so the player's score has one above and one
		// below.
		GameServer.SubmitScore(-1, 50000);
		GameServer.SubmitScore(-2, 10);
		host.Run(Play.START);
		synchronized(Thread_Main.class) {
			CharacterManager.defaultHeroData.SetExperTotal_Game(12345);
			// Opens popup 40, kind 4 (the ranking send), directly instead of through taps.
			Applet.changeNextScreenDirect(40, 1, 0, 4);
		}
		host.Run("wait 30");
		// Enter pressed and released confirms the popup in place of a tap.
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		host.Wait(2);
		host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		host.Run("wait 40");
		assertEquals(10, Applet.getActiveCanvasId());
		GameRank r = Applet.gameRank;
		// 12345 sits between 50000 and 10, so the list has three entries and the player is second.
		assertEquals(0, r.updateRankCnt);
		assertEquals(3, r.rankCnt);
		assertArrayEquals(new long[] {50000, 12345, 10}, java.util.Arrays.copyOf(r.rank_score[0], 3));
		assertEquals(2, r.my_order[0]);
		assertEquals(12345, r.my_score[0]);
		host.Run("tap 620 1210; wait 30");
		// Closing the board returns to main menu 4.
		assertEquals(4, Applet.getActiveCanvasId());
	}

	/**
	 * Expects the options screen to be open. It taps the coupon button, types the code into the
	 * dialog and presses OK. It returns the latest notice line, which holds the server's answer.
	 */
	String Coupon(String code) throws Exception {
		host.Run("tap 500 970; wait 5");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText(code);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.Wait(5);
		return Applet.noticeString[Applet.noticeStringCount - 1];
	}

	@Test
	public void couponGrantsOnceAndRefusesReuseAndUnknownCodes() throws Exception {
		host.Run(Play.START + "; tap 415 1220; wait 30");
		long money = Money();
		// The issued message starts with the fixed text, so the test compares only its start.
		assertTrue(Coupon("WELCOME").startsWith(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ITEM_ISSUED]));
		assertEquals(money + 10000, Money());
		assertEquals(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ERR_ALREADY_USE_COUPON], Coupon("WELCOME"));
		assertEquals(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ERR_ISNOT_COUPON], Coupon("NOPE"));
		// Neither refusal may add money beyond the first 10000.
		assertEquals(money + 10000, Money());
	}
}
