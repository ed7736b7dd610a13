/*
 * Saves hero and woman records through Applet.SaveFile and reads them back after
 * CharacterManager.init() has reset them. It also checks the level-up threshold and that an
 * applied compensation is saved. Each test runs on a bare Robolectric activity with no game loop,
 * so every call is direct.
 */
package com.cyrator.game.casinodmm.data;

import static org.junit.Assert.*;

import android.app.Activity;

import com.cyrator.game.casinodmm.Applet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameCharInfoTest {
	@Before
	public void setUp() {
		// The save and load calls need an Android context; a bare activity is enough.
		Applet.context = Robolectric.buildActivity(Activity.class).setup().get();
		// Set before init and before every save and load in these tests.
		Applet.testValue = "cdmm7cdmm7".getBytes();
		CharacterManager.init();
	}

	@Test
	public void recordsRoundTrip() {
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		hero.Initialize();
		hero.SetMoney(123456789012L);
		hero.SetStripCount_Game((byte)2);
		hero.m_loss = 7;
		hero.AddExperience(1234);
		hero.SetTouchmeCoinCnt(5);
		hero.SetBigBest(99999999999L);
		GameCharInfo_Woman w = (GameCharInfo_Woman)CharacterManager.character[3].charInfo;
		w.Initialize();
		w.SetRefillMoney(9450);
		w.m_Level = 4;
		w.allin_year = 2024;
		w.clothState = 2;
		Applet.SaveFile(3, 12, 0);
		// Record 12 holds the hero's fields and record 3 character 3's, as the loads below show.
		Applet.SaveFile(3, 3, 0);

		// Resets everything, so the values checked next can only come from the files.
		CharacterManager.init();
		assertTrue(Applet.LoadFile(3, 12, 0));
		assertTrue(Applet.LoadFile(3, 3, 0));
		hero = CharacterManager.defaultHeroData;
		assertEquals(123456789012L, hero.GetMoney());
		assertEquals(2, hero.GetStripCount_Game());
		assertEquals(7, hero.m_loss);
		assertEquals(1234, hero.GetExperience_Game());
		assertEquals(1234, hero.GetExperTotal_Game());
		assertEquals(5, hero.GetTouchmeCoinCnt());
		assertEquals(99999999999L, hero.GetBigBest());
		w = (GameCharInfo_Woman)CharacterManager.character[3].charInfo;
		assertEquals(9450, w.GetRefillMoney());
		assertEquals(4, w.m_Level);
		assertEquals(2024, w.allin_year);
		assertEquals(2, w.clothState);
	}

	@Test
	public void levelUpAndItsGrant() {
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		hero.Initialize();
		hero.SetMoney(1000);
		hero.AddExperience(4999);
		// 4999 points are not enough for a level.
		assertFalse(hero.CheckUpdateGameLevel());
		hero.AddExperience(1000000);
		assertTrue(hero.CheckUpdateGameLevel());
		hero.UpdateGameLevel();
		assertEquals(2, hero.GetGameLevel_Game());
		// One UpdateGameLevel raises the level to 2 and leaves none pending, though over a million
		// points were added.
		assertFalse(hero.CheckUpdateGameLevel());
		assertEquals(10000, hero.GetExperMax_Game());

		Applet.tempCompensation.Set(0, 0, 2000);
		// Applying the 2000 compensation must also save it: 1000 + 2000 = 3000 after the reload.
		Applet.tempCompensation.Apply();
		CharacterManager.init();
		Applet.LoadFile(3, 12, 0);
		assertEquals(3000, CharacterManager.defaultHeroData.GetMoney());
	}
}
