package com.cyrator.game.casinodmm.data;

import com.cyrator.game.casinodmm.lib.StandingChara;

// TODO(gap:start)
public class GameChar {
	public GameCharInfo charInfo;
	public StandingChara charData;
	public short char_res_id;
	public int m_style;

	public GameChar(int index) {
		charInfo = index == 12 ? new GameCharInfo_Hero() : new GameCharInfo_Woman();
	}

	public void init() {}
	public void Free() {}
	public void Free_StandChara() {}
	public int ChangeMotion(int a, int b, int c) { return 0; }
	public int ChangeFace(int v) { return 0; }
	public int ChangeCloth(int v) { return 0; }
	public int ChangeAccesory(int v) { return 0; }
	public int ChangeEffect(int v) { return 0; }
	public int ChangeLayerBase(int v) { return 0; }
	public int ChangeLayerBetween(int v) { return 0; }
	public int ChangeLayerAfterFace(int v) { return 0; }
	public int ChangeFlip(int v) { return 0; }
	public int GetCurMotion() { return 0; }
	public int GetCurFace() { return 0; }
	public int GetCurCloth() { return 0; }
	public int GetCurAccesory() { return 0; }
	public int GetCurEffect() { return 0; }
	public int GetCurFlip() { return 0; }
	public void Draw() {}
	public void Draw_xy(int x, int y) {}
	public void Draw_xy(int x, int y, int a, int b, long c) {}
	public void Draw_xy_scale(int x, int y, int sx, int sy) {}
	public void Draw_xy_scale(int x, int y, int sx, int sy, int a, int b, long c) {}
	public void Draw_direct(int x, int y) {}
	public void Draw_direct(int x, int y, int a, int b, long c) {}
	public void Draw_direct_scale(int x, int y, int sx, int sy) {}
	public void Draw_direct_scale(int x, int y, int sx, int sy, int a, int b, long c) {}
}
