package com.cyrator.game.casinodmm.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

// TODO(gap:lib-gfx)
public class Graph {
	public static int lcd_w, lcd_h, lcd_cw, lcd_ch;
	public static int ALPHA_MAX = 255;
	public static SurfaceHolder surface;
	public static Canvas surfaceCanvas, gg;

	public static void initialize(Context ctx, SurfaceHolder holder) {}
	public static void DrawImage(myImage img, int x, int y, int cell, int frame, int r5, int hA, int vA, int trans, PixelOp op) {}
	public static void DrawImagePart(myImage img, int x, int y, int w, int h, int sx, int sy, int cell, int frame, int r9, int hA, int vA, int trans, PixelOp op) {}
	public static void DrawImageScale(myImage img, int x, int y, int cell, int frame, int r5, int scaleX, int scaleY, int hA, int vA, int trans, int r11, PixelOp op) {}
	public static void DrawImageScaleRange(myImage img, int x, int y, int cell, int frame, int r5, int dstW, int dstH, int hA, int vA, int trans, int r11, PixelOp op) {}
	public static void DrawImageRotate(myImage img, int x, int y, int cell, int frame, int r5, int hA, int vA, int angleDeg, int trans, int r10, PixelOp op) {}
	public static void DrawImageRotateZoom(myImage img, int x, int y, int cell, int frame, int r5, int zoomX, int zoomY, int p8, int p9, int p10, int p11, int r12, PixelOp op) {}
	public static void DrawNum(myImage img, int x, int y, int frame, long value, int hA, int vA, int space, boolean flag) {}
	public static void DrawNum_Ex(myImage img, int x, int y, int frame, long value, int hA, int vA, int scaleX, int scaleY, int space, boolean flag, int r11, PixelOp op) {}
	public static int GetNumberWidth(myImage img, long value, int space, boolean flag) { return 0; }
	public static void SetColor(long argb) {}
	public static void FillRect(int x, int y, int w, int h, int hA, int vA) {}
	public static void FillRect_Ex(int x, int y, int w, int h, int hA, int vA, int r6, PixelOp op) {}
	public static void DrawRect(int x, int y, int w, int h, int hA, int vA) {}
	public static void DrawRect_Ex(int x, int y, int w, int h, int hA, int vA, int r6, int r7, PixelOp op) {}
	public static void DrawFillRect(int x, int y, int w, int h, int a4, int a5, long fill, long line) {}
	public static void DrawLine(int x0, int y0, int x1, int y1) {}
	public static void SetClip(int x, int y, int w, int h) {}
	public static void SetClip(int x, int y, int w, int h, int hA, int vA) {}
	public static void ResetClip() {}
	public static void MoveAnchor(int x, int y, int w, int h, int hA, int vA) {}
	public static void MoveAnchor_x(int x, int w, int hA) {}
	public static void MoveAnchor_y(int y, int h, int vA) {}
	public static void DRAWSTRING_STROKE(int x, int y, int hA, int vA, String s, int stroke, long fill, long outline) {}
	public static void StartDrawImgBuffer() {}
	public static void EndDrawImgBuffer() {}
	public static void CopyImageFrameBuffer(int x, int y, int hA, int vA, int r4) {}
	public static void FlushBackbuf() {}
}
