package com.cyrator.game.casinodmm;

import com.cyrator.game.casinodmm.lib.stVector2;

// TODO(gap:start)
public class TouchDragArea {
	public stVector2 touchClick, touchDragBefore, curDragMove, touchDragMove, touchDragVec, curDrag;
	public stVector2 minmax_height, minmax_width, storeDragPos;

	public void SetTouchDragArea(int id, int x, int y, int w, int h, int anchorH, int anchorV, int p8, int p9) {}
	public void Update() {}
	public boolean ReturnPosInit() { return true; }
	public void initVector() {}
	public void init() {}
	public void DrawScrollBar(int a, int b, int c, boolean d, boolean e) {}
}
