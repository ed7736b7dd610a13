package com.cyrator.game.casinodmm;

import com.cyrator.game.casinodmm.lib.ClbCanvas;
import com.cyrator.game.casinodmm.lib.stVector2;

// TODO(gap:start)
public class TouchScreen {
	public static class Button {
		public int param_2;

		public void SetButton(int key, int x, int y, int w, int h, int anchorH, int anchorV, int p8, int param_2) {}
	}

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

	public static void initialize() {}
	public static void initTouch() {}
	public static void init() {}
	public static void initTouchMove() {}
	public static void TouchClick(int x, int y) {}
	public static int CheckButton(int x, int y, ClbCanvas c) { return -1; }
	public static int CheckDragArea(int x, int y) { return -1; }
	public static void TouchRelease() {}
	public static void TouchProcess(int p) {}
	public static void Update() {}
	public static void Draw() {}
	public static void SetButton_Clr(int x, int y) {}
	public static void DeleteClrBtn() {}
	public static boolean CheckBack() { return false; }
}
