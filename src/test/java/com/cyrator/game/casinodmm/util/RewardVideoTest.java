/*
 * Checks how AdControl.CheckAvailRvBtn gates reward videos once a Play.Host has started. Each
 * limit is lifted by clearing its own field: the gap tick, each unit's enable time, and the day's
 * count together with rewardDay. The check must flip back to available only once every limit is
 * lifted.
 */
package com.cyrator.game.casinodmm.util;

import static org.junit.Assert.*;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardVideoTest {
	@Test
	public void aVideoWaitsForTheGapItsUnitsCooldownAndTheDaysLimit() {
		new Play.Host().start();
		// The main timer is stopped, so no frame runs while the test edits the ad fields.
		Applet.CancelTimer(0);
		AdControl ad = Applet.netManager.adControl;
		ad.ShowRewardVideo();
		assertFalse(ad.CheckAvailRvBtn(1, 0, 0));
		// the gap over: the second unit plays; then both units cool down
		ad.videoRewardEnableTick = 0;
		assertTrue(ad.CheckAvailRvBtn(1, 0, 0));
		ad.ShowRewardVideo();
		ad.videoRewardEnableTick = 0;
		assertFalse(ad.CheckAvailRvBtn(1, 0, 0));
		// After both units have played, each one's enable time blocks the button until both are
		// cleared.
		ad.videoRewardEnableTime[0] = ad.videoRewardEnableTime[1] = 0;
		assertTrue(ad.CheckAvailRvBtn(1, 0, 0));
		ad.adGame.videoDayRewardCnt = 20;
		// 20 rewards today blocks the button. Moving rewardDay back one day makes that count
		// belong to an earlier day, so the button opens again.
		assertFalse(ad.CheckAvailRvBtn(1, 0, 0));
		ad.adGame.rewardDay--;
		assertTrue(ad.CheckAvailRvBtn(1, 0, 0));
	}
}
