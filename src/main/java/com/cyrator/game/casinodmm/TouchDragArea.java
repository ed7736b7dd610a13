package com.cyrator.game.casinodmm;

import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.myImage;
import com.cyrator.game.casinodmm.lib.stVector2;

/**
 * A rectangle that scrolls with a drag. touchDragMove gathers the raw movement; Update clamps it
 * to minmax_width (x min, y max) and minmax_height and leaves the result in curDrag. An axis whose
 * range is 0..0 does not move.
 */
public class TouchDragArea {
	public stVector2 touchClick = new stVector2(), touchDragBefore = new stVector2(), curDragMove = new stVector2();
	public stVector2 touchDragMove = new stVector2(), touchDragVec = new stVector2(), curDrag = new stVector2();
	public stVector2 minmax_height = new stVector2(), minmax_width = new stVector2(), storeDragPos = new stVector2();
	int x, y, w, h;

	public void SetTouchDragArea(int id, int x, int y, int w, int h, int anchorH, int anchorV, int p8, int p9) {
		this.x = x - w * anchorH / 2;
		this.y = y - h * anchorV / 2;
		this.w = w;
		this.h = h;
	}

	boolean Contains(int px, int py) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	static int Clamp(int v, stVector2 range) {
		return v < range.x ? range.x : (v > range.y ? range.y : v);
	}

	public void Update() {
		curDrag.x = touchDragMove.x = Clamp(touchDragMove.x, minmax_width);
		curDrag.y = touchDragMove.y = Clamp(touchDragMove.y, minmax_height);
	}

	/** Moves curDrag halfway back to rest each call; true once it is there. */
	public boolean ReturnPosInit() {
		curDrag.x /= 2;
		curDrag.y /= 2;
		touchDragMove.copy(curDrag);
		return curDrag.x == 0 && curDrag.y == 0;
	}

	public void initVector() {
		touchDragVec.init();
		curDragMove.init();
	}

	public void init() {
		initVector();
		touchDragMove.init();
		curDrag.init();
		minmax_width.init();
		minmax_height.init();
	}

	/** A vertical bar at the area's right edge showing where curDrag.y lies in its range. */
	public void DrawScrollBar(int offX, int offY, int vert, boolean bShow, boolean bRange) {
		int range = minmax_height.y - minmax_height.x;
		if (!bShow || range <= 0) return;
		int barH = myImage.getHeight_Image(Applet.imgScrollBar_virt, 0);
		Graph.DrawImage(Applet.imgScrollBar_virt, x + w + offX, y + offY + (h - barH) * (minmax_height.y - curDrag.y) / range, 0, 0, 0, 2, 0, 0, null);
	}
}
