package com.cyrator.game.casinodmm.cdata;

// TODO(gap:menus)
public class GameRank {
	public int menuTap;
	public long[][] rank_score;
	public long[] my_score;
	public int[] my_order;
	public int updateRankCnt;
	public long[] updateRankData = new long[1];

	public void Start() {}
	public void Free() {}
	public int Update() { return 0; }
	public void Paint() {}
	public boolean InputProcess(int key) { return false; }
	public void TouchSetting() {}
	public boolean TouchClick(int x, int y) { return false; }
}
