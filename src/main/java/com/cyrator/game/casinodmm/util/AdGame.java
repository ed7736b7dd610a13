package com.cyrator.game.casinodmm.util;

// TODO(gap:start)
public class AdGame {
	public int GetVideoRewardTotalCnt() { return 0; }
	public void SetVideoRewardTotalCnt(int v) {}
	public int GetVideoDayRewardCnt() { return 0; }
	public void SetVideoDayRewardCnt(int v) {}
}
