package com.cyrator.game.casinodmm.util;

/**
 * Rewarded-video counts: all time, and for the current day (rewardDay, days since 1970 in UTC).
 */
public class AdGame {
	int videoRewardTotalCnt, videoDayRewardCnt, rewardDay;

	public int GetVideoRewardTotalCnt() { return videoRewardTotalCnt; }
	public void SetVideoRewardTotalCnt(int v) { videoRewardTotalCnt = v; }
	public int GetVideoDayRewardCnt() { return videoDayRewardCnt; }
	public void SetVideoDayRewardCnt(int v) { videoDayRewardCnt = v; }

	// A new day starts the day count again.
	void CheckDay(long now) {
		int day = (int)(now / 86400000L);
		if(day != rewardDay) {
			rewardDay = day;
			videoDayRewardCnt = 0;
		}
	}
}
