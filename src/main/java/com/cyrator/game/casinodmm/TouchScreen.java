package com.cyrator.game.casinodmm;

import com.cyrator.game.casinodmm.lib.ClbCanvas;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.stVector2;

/**
 * Buttons and drag areas of the current screen. A press hits the first registered button that
 * contains it, so wide areas registered last (the game's touch-me areas) only take what the
 * others leave; the button's key goes to the canvas and its param_2 to paramStore.
 */
public class TouchScreen {
	public static class Button {
		public int key, x, y, w, h, param_1, param_2;

		/** The anchors place x and y as Graph.MoveAnchor does: 0 left/top, 1 centre, 2 right/bottom. */
		public void SetButton(int key, int x, int y, int w, int h, int anchorH, int anchorV, int param_1, int param_2) {
			this.key = key;
			this.x = x - w * anchorH / 2;
			this.y = y - h * anchorV / 2;
			this.w = w;
			this.h = h;
			this.param_1 = param_1;
			this.param_2 = param_2;
		}

		boolean Contains(int px, int py) {
			return px >= x && px < x + w && py >= y && py < y + h;
		}
	}

	public static final int BUTTON_MAXNUM = 80, TOUCH_AREA_MAXNUM = 5;
	// After a button is hit, further presses are ignored for this many frames.
	static final int TOUCH_DELAY = 3;

	public static Button[] mButton;
	public static int button_count;
	public static int paramStore;
	public static int clk_value;
	public static TouchDragArea[] mTouchArea;
	public static int touchArea_count;
	public static int touchArea_value;
	public static boolean bTouch;
	public static int pointerX, pointerY;
	public static int dragX, dragY;
	public static stVector2 dragVector;
	public static int dragLength;
	public static int dragAngle;
	public static int dragTime;
	public static int keyDelayTime, touchTime;
	public static int bClrBtn;
	static int clrIndex, clrX, clrY;

	public static void initialize() {
		mButton = new Button[BUTTON_MAXNUM];
		for (int i = 0; i < BUTTON_MAXNUM; i++) mButton[i] = new Button();
		mTouchArea = new TouchDragArea[TOUCH_AREA_MAXNUM];
		for (int i = 0; i < TOUCH_AREA_MAXNUM; i++) mTouchArea[i] = new TouchDragArea();
		dragVector = new stVector2();
		initTouch();
		touchArea_value = clk_value = -1;
	}

	public static void initTouch() {
		button_count = 0;
		touchArea_count = 0;
	}

	public static void init() {
		initTouch();
		initTouchMove();
	}

	/** Ends the current gesture, so a new page does not keep moving with it. */
	public static void initTouchMove() {
		touchArea_value = -1;
		dragLength = 0;
		dragVector.init();
	}

	public static void TouchClick(int x, int y) {
		pointerX = dragX = x;
		pointerY = dragY = y;
		dragLength = 0;
		dragVector.init();
		bTouch = true;
	}

	public static int CheckButton(int x, int y, ClbCanvas c) {
		for (clk_value = 0; clk_value < button_count; clk_value++) {
			if (mButton[clk_value].Contains(x, y)) {
				paramStore = mButton[clk_value].param_2;
				touchTime = TOUCH_DELAY;
				return c.CheckButton(clk_value, mButton[clk_value].key);
			}
		}
		clk_value = -1;
		return -1;
	}

	public static int CheckDragArea(int x, int y) {
		for (touchArea_value = touchArea_count - 1; touchArea_value >= 0; touchArea_value--) {
			if (mTouchArea[touchArea_value].Contains(x, y)) break;
		}
		return touchArea_value;
	}

	public static void TouchRelease() {
		bTouch = false;
	}

	public static void TouchProcess(int p) {
		if (touchTime > 0) touchTime--;
		if (keyDelayTime > 0) keyDelayTime--;
		if (dragTime > 0) dragTime--;
	}

	public static void Update() {
		for (int i = 0; i < touchArea_count; i++) mTouchArea[i].Update();
	}

	public static void Draw() {
		if (bClrBtn != 0) Graph.DrawImage(Applet.imgBtnClr_2, clrX, clrY, 0, 0, 0, 1, 1, 0, null);
	}

	/** The close button that a screen without its own draws here; it gives key 17. */
	public static void SetButton_Clr(int x, int y) {
		clrX = x;
		clrY = y;
		clrIndex = button_count;
		mButton[button_count++].SetButton(17, x, y, 100, 100, 1, 1, 0, 0);
		bClrBtn = 1;
	}

	public static void DeleteClrBtn() {
		if (bClrBtn != 0 && clrIndex < button_count) mButton[clrIndex].w = 0;
		bClrBtn = 0;
	}

	public static boolean CheckBack() {
		return bClrBtn != 0;
	}
}
