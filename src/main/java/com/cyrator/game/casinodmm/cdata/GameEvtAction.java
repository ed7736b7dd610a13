package com.cyrator.game.casinodmm.cdata;

// TODO(gap:table)
public class GameEvtAction {
	public int eventCnt;
	public EvtActionPart[] eventPart;
	public boolean bAction;

	public void init() {}
	public void Set(int user, int kind, int d1, int d2, int d3, int d4, int d5, int d6, int d7) {}
	public boolean Run() { return false; }
	public void Draw() {}
	public boolean InputKey(int key) { return false; }
	public void ForceExit() {}
	public void ChangeRunState(int index, int runState) {}
	public void Free(int index) {}
	public void ImgRelease(int index) {}
}
