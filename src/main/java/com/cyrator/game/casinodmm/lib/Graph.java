/*
 * Static drawing layer in which gg is whichever canvas draws now: surfaceCanvas, or backBuf's
 * canvas between StartDrawImgBuffer and EndDrawImgBuffer. Image calls go through DrawCell or
 * straight to DrawBitmap, which moves to the anchored box centre, rotates, mirrors and draws a
 * cell rect, with ImgPaint turning an optional PixelOp into alpha or a colour filter. Boxes and
 * lines share the one fp paint, which FillPaint prepares from the stored colour or the op.
 * ResetClip sets the logical-to-real scale, so it has to run on a canvas before drawing, and
 * SetClip builds on it. FlushBackbuf posts the locked surface canvas and forgets it.
 */
package com.cyrator.game.casinodmm.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceHolder;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;

// Draws on gg in logical 720 x 1280 pixels; ResetClip scales that onto the real canvas.
// Anchors 0/1/2 = left/centre/right (top/centre/bottom); scales in percent; colours ARGB.
public class Graph {
	/**
	 * lcd_cw and lcd_ch are half the logical width and height.
	 */
	public static int lcd_w, lcd_h, lcd_cw, lcd_ch;
	/**
	 * Upper bound of the PixelOp value clamp and the alpha every image draw starts from.
	 */
	public static int ALPHA_MAX = 255;
	public static SurfaceHolder surface;
	public static Canvas surfaceCanvas, gg;

	/**
	 * Colour for fills, lines and text; SetColor and DrawFillRect store it already made opaque.
	 */
	static int color = 0xff000000;
	/**
	 * Shared paints: ImgPaint and FillPaint reset the fields they change, so settings from one
	 * draw do not leak into the next.
	 */
	static final Paint fp = new Paint(), ip = new Paint(Paint.FILTER_BITMAP_FLAG);
	static final RectF dst = new RectF();
	static Bitmap backBuf;
	/**
	 * frontGG keeps the previous gg while drawing goes into backCanvas.
	 */
	static Canvas backCanvas, frontGG;
	// degrees turned by transform codes 3 (90), 5 (270) and 6 (180); 1 and 2 mirror
	static final int[] ROT = {0, 0, 0, 90, 0, 270, 180, 0};

	public static void initialize(Context ctx, SurfaceHolder holder) {
		lcd_w = 720; lcd_h = 1280; lcd_cw = 360; lcd_ch = 640;
		surface = holder;
		Rect r = holder.getSurfaceFrame();
		// A null surface frame gives ratios of 1 through SetRatio's w > 0 checks.
		SetRatio(r == null ? 0 : r.width(), r == null ? 0 : r.height());
	}

	// touch positions arrive in view pixels; the ratios turn them into game pixels
	static void SetRatio(int w, int h) {
		// A view 1080 pixels wide gives 720 / 1080 = 0.667, so a touch at view x 540 maps to game
		// x 360.
		Applet.screen_ratio_x = w > 0 ? lcd_w / (float) w : 1;
		Applet.screen_ratio_y = h > 0 ? lcd_h / (float) h : 1;
	}

	static int OpaqueColor(long c) {
		int i = (int) c;
		// 0x00ff0000 becomes 0xffff0000, so a fully transparent colour cannot be asked for this
		// way.
		return (i >>> 24) == 0 ? i | 0xff000000 : i; // RGB without alpha is opaque
	}

	static int ClampedValue(PixelOp op) {
		// A value of 300 gives 255 and -5 gives 0.
		return Math.max(0, Math.min(op.value, ALPHA_MAX));
	}

	static Paint ImgPaint(PixelOp op) {
		// Both reset here because ip is shared with the previous image draw.
		ip.setAlpha(ALPHA_MAX);
		ip.setColorFilter(null);
		if (op == null) return ip;
		int v = ClampedValue(op), c = (int) op.color;
		if (op.kind == 1) ip.setAlpha(v);
		else if (op.kind == 4) // brighten: adds color * value / 255 to the image's own pixels
			ip.setColorFilter(new LightingColorFilter(0xffffff, ((c >> 16 & 255) * v / 255) << 16 | ((c >> 8 & 255) * v / 255) << 8 | (c & 255) * v / 255));
		else if (op.kind == 6) { // greyed and darkened, at strength value
			ColorMatrix m = new ColorMatrix();
			// At value 255 saturation is 0 (full grey); at 0 the image keeps its colours.
			m.setSaturation(1 - v / 255f);
			// Darkening factor: value 255 multiplies RGB by about 0.60, value 0 leaves it at 1.
			float d = 1 - v / 640f;
			// Scales red, green and blue by d and passes alpha through unchanged.
			m.postConcat(new ColorMatrix(new float[] {d, 0, 0, 0, 0, 0, d, 0, 0, 0, 0, 0, d, 0, 0, 0, 0, 0, 1, 0}));
			ip.setColorFilter(new ColorMatrixColorFilter(m));
		}
		return ip;
	}

	// Draws src of b as a dw x dh picture, transformed, rotated by deg about its centre; the
	// anchor applies to the transformed box.
	static void DrawBitmap(Bitmap b, Rect src, int x, int y, int dw, int dh, int hA, int vA, int trans, int deg, PixelOp op) {
		if (b == null || src == null || gg == null || dw <= 0 || dh <= 0) return;
		// A 90 or 270 degree code swaps the box: dw 100, dh 40 with trans 3 gives bw 40, bh 100
		// for anchoring.
		int t = trans & 7, bw = ROT[t] % 180 == 0 ? dw : dh, bh = bw == dw ? dh : dw;
		gg.save();
		// Moves to the box centre: hA 1 leaves x as the centre, hA 0 puts the centre at x + bw/2.
		gg.translate(x - bw * hA / 2 + bw / 2f, y - bh * vA / 2 + bh / 2f);
		gg.rotate(deg + ROT[t]);
		// Mirroring is applied in the rotated local frame, after the rotation in canvas order.
		gg.scale(t == 1 ? -1 : 1, t == 2 ? -1 : 1);
		// Destination centred on the origin so rotation and mirroring pivot on the picture's
		// centre.
		dst.set(-dw / 2f, -dh / 2f, dw / 2f, dh / 2f);
		gg.drawBitmap(b, src, dst, ImgPaint(op));
		gg.restore();
	}

	static void DrawCell(myImage img, int x, int y, int cell, int frame, int sx, int sy, int hA, int vA, int trans, int deg, PixelOp op) {
		if (img == null) return;
		Rect r = img.CellRect(cell, frame);
		// Scales are percent of the cell: sx 150 on a 40 px wide cell draws it 60 px wide.
		if (r != null) DrawBitmap(img.CellBitmap(cell, frame), r, x, y, r.width() * sx / 100, r.height() * sy / 100, hA, vA, trans, deg, op);
	}

	public static void DrawImage(myImage img, int x, int y, int cell, int frame, int r5, int hA, int vA, int trans, PixelOp op) {
		DrawCell(img, x, y, cell, frame, 100, 100, hA, vA, trans, 0, op);
	}

	// w x h pixels from (sx, sy) of the cell
	public static void DrawImagePart(myImage img, int x, int y, int w, int h, int sx, int sy, int cell, int frame, int r9, int hA, int vA, int trans, PixelOp op) {
		Rect r = img == null ? null : img.CellRect(cell, frame);
		if (r == null) return;
		// Source window is offset inside the cell and drawn at its own size, with no scaling.
		DrawBitmap(img.CellBitmap(cell, frame), new Rect(r.left + sx, r.top + sy, r.left + sx + w, r.top + sy + h), x, y, w, h, hA, vA, trans, 0, op);
	}

	public static void DrawImageScale(myImage img, int x, int y, int cell, int frame, int r5, int scaleX, int scaleY, int hA, int vA, int trans, int r11, PixelOp op) {
		DrawCell(img, x, y, cell, frame, scaleX, scaleY, hA, vA, trans, 0, op);
	}

	// stretched to dstW x dstH
	public static void DrawImageScaleRange(myImage img, int x, int y, int cell, int frame, int r5, int dstW, int dstH, int hA, int vA, int trans, int r11, PixelOp op) {
		Rect r = img == null ? null : img.CellRect(cell, frame);
		if (r != null) DrawBitmap(img.CellBitmap(cell, frame), r, x, y, dstW, dstH, hA, vA, trans, 0, op);
	}

	public static void DrawImageRotate(myImage img, int x, int y, int cell, int frame, int r5, int hA, int vA, int angleDeg, int trans, int r10, PixelOp op) {
		DrawCell(img, x, y, cell, frame, 100, 100, hA, vA, trans, angleDeg, op);
	}

	public static void DrawImageRotateZoom(myImage img, int x, int y, int cell, int frame, int r5, int zoomX, int zoomY, int hA, int vA, int angleDeg, int trans, int r12, PixelOp op) {
		DrawCell(img, x, y, cell, frame, zoomX, zoomY, hA, vA, trans, angleDeg, op);
	}

	public static void DrawNum(myImage img, int x, int y, int frame, long value, int hA, int vA, int space, boolean flag) {
		DrawNum_Ex(img, x, y, frame, value, hA, vA, 100, 100, space, flag, 0, null);
	}

	// the decimal digits of |value| from cells 0-9 of frame, each followed by space pixels
	public static void DrawNum_Ex(myImage img, int x, int y, int frame, long value, int hA, int vA, int scaleX, int scaleY, int space, boolean flag, int r11, PixelOp op) {
		if (img == null) return;
		String s = Long.toString(Math.abs(value));
		// Total width is scaled before anchoring: three 20 px digits with space 2 give 66, so hA 1
		// starts at x - 33.
		int px = 0, left = x - NumberWidth(img, frame, s, space) * scaleX / 100 * hA / 2;
		for (int i = 0; i < s.length(); i++) {
			// Digits come from the absolute value, so no minus sign is ever drawn.
			int d = s.charAt(i) - '0';
			DrawCell(img, left + px * scaleX / 100, y, d, frame, scaleX, scaleY, 0, vA, 0, 0, op);
			// px sums unscaled widths and is scaled when each digit is placed, keeping spacing
			// proportional.
			px += myImage.CellWidth(img, d, frame) + space;
		}
	}

	static int NumberWidth(myImage img, int frame, String s, int space) {
		int w = 0;
		for (int i = 0; i < s.length(); i++) w += myImage.CellWidth(img, s.charAt(i) - '0', frame) + space;
		return w;
	}

	public static int GetNumberWidth(myImage img, long value, int space, boolean flag) {
		// Measures with frame 0's cells whatever frame is later drawn.
		return img == null ? 0 : NumberWidth(img, 0, Long.toString(Math.abs(value)), space);
	}

	public static void SetColor(long argb) {
		color = OpaqueColor(argb);
	}

	static Paint FillPaint(PixelOp op) {
		// Reset because DrawRect_Ex leaves fp in STROKE style and kind 4 leaves an ADD mode.
		fp.setXfermode(null);
		fp.setStyle(Paint.Style.FILL);
		fp.setColor(op == null ? color : OpaqueColor(op.color));
		// Any non-zero kind overrides the colour's own alpha with the clamped value.
		if (op != null && op.kind != 0) fp.setAlpha(ClampedValue(op));
		if (op != null && op.kind == 4) fp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
		return fp;
	}

	static void DrawBox(int x, int y, int w, int h, int hA, int vA, Paint p) {
		if (gg == null) return;
		x -= w * hA / 2;
		y -= h * vA / 2;
		// The half-pixel inset keeps a 1 px stroke on pixel centres inside the box.
		if (p.getStyle() == Paint.Style.STROKE) gg.drawRect(x + .5f, y + .5f, x + w - .5f, y + h - .5f, p);
		else gg.drawRect(x, y, x + w, y + h, p);
	}

	public static void FillRect(int x, int y, int w, int h, int hA, int vA) {
		DrawBox(x, y, w, h, hA, vA, FillPaint(null));
	}

	public static void FillRect_Ex(int x, int y, int w, int h, int hA, int vA, int r6, PixelOp op) {
		DrawBox(x, y, w, h, hA, vA, FillPaint(op));
	}

	public static void DrawRect(int x, int y, int w, int h, int hA, int vA) {
		DrawRect_Ex(x, y, w, h, hA, vA, 0, 0, null);
	}

	public static void DrawRect_Ex(int x, int y, int w, int h, int hA, int vA, int r6, int r7, PixelOp op) {
		Paint p = FillPaint(op);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(1);
		DrawBox(x, y, w, h, hA, vA, p);
	}

	// filled box with a 1 px border
	public static void DrawFillRect(int x, int y, int w, int h, int hA, int vA, long fill, long line) {
		int c = color;
		color = OpaqueColor(fill);
		FillRect(x, y, w, h, hA, vA);
		color = OpaqueColor(line);
		DrawRect(x, y, w, h, hA, vA);
		// The stored colour is put back so the two calls above do not change later draws.
		color = c;
	}

	public static void DrawLine(int x0, int y0, int x1, int y1) {
		// The half-pixel offset centres the 1 px line on pixels.
		if (gg != null) gg.drawLine(x0 + .5f, y0 + .5f, x1 + .5f, y1 + .5f, FillPaint(null));
	}

	public static void SetClip(int x, int y, int w, int h) {
		// Starting from ResetClip makes each clip replace the last one instead of narrowing it.
		ResetClip();
		if (gg != null) gg.clipRect(x, y, x + w, y + h);
	}

	public static void SetClip(int x, int y, int w, int h, int hA, int vA) {
		SetClip(x - w * hA / 2, y - h * vA / 2, w, h);
	}

	// whole logical screen, scaled onto the canvas
	public static void ResetClip() {
		if (gg == null) return;
		// Dropping every save removes any earlier clip and scale; the fresh save lets the next
		// reset do the same.
		gg.restoreToCount(1);
		gg.save();
		int w = gg.getWidth(), h = gg.getHeight();
		// Only the surface canvas updates touch ratios; the back buffer is already 720 x 1280, so
		// its scale is 1.
		if (gg == surfaceCanvas) SetRatio(w, h);
		// A 1080 x 1920 surface gives a scale of 1.5 on both axes.
		gg.scale(w / (float) lcd_w, h / (float) lcd_h);
		gg.clipRect(0, 0, lcd_w, lcd_h);
	}

	public static void MoveAnchor(int x, int y, int w, int h, int hA, int vA) {
		MoveAnchor_x(x, w, hA);
		MoveAnchor_y(y, h, vA);
	}

	public static void MoveAnchor_x(int x, int w, int hA) {
		// Nothing is drawn; the anchored corner is left in cons.wrapInt_x for the caller.
		cons.wrapInt_x = x - w * hA / 2;
	}

	public static void MoveAnchor_y(int y, int h, int vA) {
		cons.wrapInt_y = y - h * vA / 2;
	}

	// text in the ClbTextData font, outlined stroke px wide
	public static void DRAWSTRING_STROKE(int x, int y, int hA, int vA, String s, int stroke, long fill, long outline) {
		Paint p = ClbTextData.tp;
		// tp is left in FILL style with the fill colour, which is how plain text calls expect it.
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(stroke);
		p.setColor(OpaqueColor(outline));
		ClbTextData.Text(s, x, y, hA, vA);
		p.setStyle(Paint.Style.FILL);
		p.setColor(OpaqueColor(fill));
		// The fill goes over the outline so only the stroke's outer half shows.
		ClbTextData.Text(s, x, y, hA, vA);
	}

	// until EndDrawImgBuffer everything draws into the background buffer
	public static void StartDrawImgBuffer() {
		// Created once and reused; its earlier contents are not cleared.
		if (backBuf == null) {
			backBuf = Bitmap.createBitmap(lcd_w, lcd_h, Bitmap.Config.ARGB_8888);
			backCanvas = new Canvas(backBuf);
		}
		frontGG = gg;
		gg = backCanvas;
		// Sets backCanvas up in logical coordinates before anything draws into it.
		ResetClip();
	}

	public static void EndDrawImgBuffer() {
		// ResetClip is not repeated, so the front canvas keeps the clip and scale it had.
		gg = frontGG;
	}

	public static void CopyImageFrameBuffer(int x, int y, int hA, int vA, int r4) {
		// Draws the whole buffer at logical size, anchored at (x, y).
		if (backBuf != null) DrawBitmap(backBuf, new Rect(0, 0, lcd_w, lcd_h), x, y, lcd_w, lcd_h, hA, vA, 0, 0, null);
	}

	public static void FlushBackbuf() {
		if (surfaceCanvas != null) surface.unlockCanvasAndPost(surfaceCanvas);
		// Cleared so a second flush without a new lock posts nothing.
		surfaceCanvas = null;
	}
}
