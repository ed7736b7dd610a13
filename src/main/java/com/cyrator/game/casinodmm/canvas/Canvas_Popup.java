package com.cyrator.game.casinodmm.canvas;

import com.cyrator.game.casinodmm.lib.ClbCanvas;

// TODO(gap:start)
public class Canvas_Popup extends ClbCanvas {
	public int warnKind;
	public int menuSelect;
	public String popupString;
	public int title_kind;

	public void changeNextScreenBack() {}
	public void changeNextScreenPush(int id, int persistPre, int oldScreenResFree, int param) {}
}
