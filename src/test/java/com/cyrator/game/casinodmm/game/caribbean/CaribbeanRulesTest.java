/*
 * Checks the Caribbean stud rules in Game_Caribbean without the UI. Five-card hands are scored and
 * named through the static HandValue and HandName. Payouts are tested by putting cards and ante
 * and call money straight onto a fresh game, scoring it and running UpdateGame frames. Further
 * tests cover a fold and a save and load round trip. The text-to-card helper c feeds both v and
 * pay, and the @Before method sets Applet.testValue before every test.
 */
package com.cyrator.game.casinodmm.game.caribbean;

import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.game.GameMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaribbeanRulesTest {
	@Before
	public void key() { Applet.testValue = cons.TEST_VALUE.getBytes(); }

	// Card from "As", "Td", "9c": rank then suit (s h d c).
	static int c(String s) { return "shdc".indexOf(s.charAt(1)) * 13 + "23456789TJQKA".indexOf(s.charAt(0)); }

	/**
	 * Only the first five cards are read, and a string with fewer than five throws
	 * ArrayIndexOutOfBoundsException.
	 */
	static int v(String hand) {
		String[] h = hand.split(" ");
		int[] cards = new int[5];
		for (int ii = 0; ii < 5; ii++) cards[ii] = c(h[ii]);
		return Game_Caribbean.HandValue(cards, 0);
	}

	@Test
	public void fiveCardRanking() {
		String[] up = {"2s 3h 4d 5c 7s", "Ks Qh Jd 9c 8s", "As Kh 4d 3c 2s", "2s 2h 4d 5c 7s", "As Ah Kd Qc Js",
				"2s 2h 3d 3c 4s", "2s 2h 2d 3c 4s", "As 2h 3d 4c 5s", "2s 3h 4d 5c 6s", "Ts Jh Qd Kc As",
				"2h 3h 4h 5h 7h", "Kh Jh 9h 7h 5h", "3s 3h 3d 2c 2s", "2s 2h 2d 2c 3s", "As 2s 3s 4s 5s",
				"9d Td Jd Qd Kd", "Tc Jc Qc Kc Ac"};
		// Each hand must score strictly above the one before it, so the array order is itself the
		// ranking, from high card up to royal flush.
		for (int ii = 1; ii < up.length; ii++) assertTrue(up[ii], v(up[ii]) > v(up[ii - 1]));
		assertEquals(v("As Kh 4d 3c 2s"), v("Ah Kd 4c 3s 2h"));
		assertEquals("FULL HOUSE", Game_Caribbean.HandName(v("3s 3h 3d 2c 2s")));
		assertEquals("PAIR OF JACKS", Game_Caribbean.HandName(v("Js Jh 3d 5c 7s")));
		assertEquals("ACE HIGH", Game_Caribbean.HandName(v("As Qh 3d 5c 7s")));
		assertEquals("ROYAL FLUSH", Game_Caribbean.HandName(v("Tc Jc Qc Kc Ac")));
	}

	/**
	 * Static, so a test can read the last game's result after pay returns.
	 */
	static Game_Caribbean g;

	// Ante 100 and call 200 on the table; returns the money left once the chips have moved.
	static long pay(String dealer, String user) {
		g = new Game_Caribbean();
		g.step = -1;	// idle: only the chips move
		String[] h = (dealer + " " + user).split(" ");
		// The first five cards go to the dealer at cards 0 to 4, and the user's go to 5 to 9.
		for (int ii = 0; ii < 10; ii++) g.cards[ii] = c(h[ii]);
		g.money[0].Set(100, 0, 0);
		g.money[1].Set(200, 0, 0);
		g.CheckSlotMachineScore();
		for (int ii = 0; ii < 25; ii++) g.UpdateGame();
		return g.GetBoardMoney();
	}

	@Test
	public void qualificationAndPayouts() {
		// dealer Ace-Queen does not qualify: ante 1:1, call returned, whatever the user holds
		assertEquals(400, pay("As Qh 4d 5c 7s", "2s 3h 4h 9c Ts"));
		// The helper left this game in g, so its result field can be checked here.
		assertEquals(Game_Caribbean.RESULT_NOT_QUALIFY, g.result);
		// dealer Ace-King qualifies: a better hand wins ante 1:1 and the call by its rank
		assertEquals(600, pay("As Kh 4d 5c 7s", "2s 2h 4h 9c Ts"));	// pair 1:1
		// Ante 100 back, plus 100 won, plus call 200 back, plus 200 × 5 gives 1400.
		assertEquals(100 + 100 + 200 + 200 * 5, pay("As Kh 4d 5c 7s", "2h 5h 7h 9h Jh"));	// flush 5:1
		// Dealer 2s 2h qualifies with a pair, so the royal pays 100 + 100 + 200 + 20000 = 20400.
		assertEquals(100 + 100 + 200 + 200 * 100, pay("2s 2h 4d 5c 7s", "Tc Jc Qc Kc Ac"));	// royal 100:1
		assertEquals(0, pay("As Kh 4d 5c 7s", "As Qh 4h 9c Ts"));	// worse: both lost
		// Equal hands: the ante 100 and call 200 both come back, giving 300.
		assertEquals(300, pay("Qs Qh 4d 5c 7s", "Qd Qc 4h 5s 7h"));	// tie: both returned
	}

	@Test
	public void foldLosesTheAnte() {
		g = new Game_Caribbean();
		g.money[0].Set(100, 0, 0);
		// Folds with only the ante placed, and the frames then clear it from the board.
		g.Fold();
		for (int ii = 0; ii < 25; ii++) g.UpdateGame();
		g.CheckSlotMachineScore();
		assertEquals(0, g.GetBoardMoney());
	}

	@Test
	public void recordKeepsGaugeChipAndLastAnte() {
		// SaveFile and LoadFile run here with a Robolectric activity as Applet.context and with
		// game kind 7.
		Applet.context = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		GameMain.gameKind = 7;
		g = new Game_Caribbean();
		g.SetMissionGageCnt_Game((short) 5);
		g.SetBatIndex(2);
		g.SetBatCnt(10000);
		g.SetBeforeAnte(700);
		assertTrue(g.SaveFile(11, 0, 0));
		// A second instance loads slot 11, so the asserts check what was stored rather than the
		// first object.
		Game_Caribbean l = new Game_Caribbean();
		assertTrue(l.LoadFile(11, 0, 0));
		assertEquals(5, l.GetMissionGageCnt_Game());
		assertEquals(2, l.GetBatIndex());
		assertEquals(10000, l.GetBatCnt());
		assertEquals(700, l.GetBeforeAnte());
	}
}
