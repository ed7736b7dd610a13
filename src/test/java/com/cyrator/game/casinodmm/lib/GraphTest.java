/*
 * Checks Graph's drawing calls by rendering into Graph.gg, a canvas that Screen wraps around the
 * bitmap bmp, and reading pixels back with P. Img builds small images in memory. Other tests load
 * images and animations by id through ClbLoader from the app assets, which setUp makes reachable
 * through Applet.assetM. The last test scans the main sources and checks that every literal id
 * they load resolves to an asset.
 */
package com.cyrator.game.casinodmm.lib;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.SurfaceView;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphTest {
	static final int R = Color.RED, B = Color.BLUE, G = Color.GREEN, W = Color.WHITE;
	Bitmap bmp;

	@Before
	public void setUp() {
		Applet.assetM = RuntimeEnvironment.getApplication().getAssets();
		Graph.initialize(RuntimeEnvironment.getApplication(), new SurfaceView(RuntimeEnvironment.getApplication()).getHolder());
		// ResetClip comes after the new canvas, so the clip covers the full 720×1280 screen.
		Screen(720, 1280);
		Graph.ResetClip();
	}

	void Screen(int w, int h) {
		bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Graph.gg = new Canvas(bmp);
	}

	// an image whose frame 0 is the given pixels (w wide), split into cells of cw pixels when cw > 0
	static myImage Img(int w, int cw, int... px) {
		myImage m = new myImage();
		// The height is px.length / w. Cells run left to right, cw pixels wide; for example w = 30
		// and cw = 3 give 10 cells.
		m.frm[0] = Bitmap.createBitmap(w, px.length / w, Bitmap.Config.ARGB_8888);
		m.frm[0].setPixels(px, 0, w, 0, 0, w, px.length / w);
		if (cw > 0) {
			m.cell[0] = new ArrayList<>();
			for (int x = 0; x < w; x += cw) m.cell[0].add(new Rect(x, 0, x + cw, px.length / w));
		}
		return m;
	}

	int P(int x, int y) {
		return bmp.getPixel(x, y);
	}

	@Test
	public void anchorsAndMoveAnchor() {
		// Anchor 1 moves back by half the size and anchor 2 by the whole size: 100 − 40/2 = 80,
		// 200 − 20 = 180, and later 100 − 40 = 60.
		Graph.MoveAnchor(100, 200, 40, 20, 1, 2);
		assertEquals(80, cons.wrapInt_x);
		assertEquals(180, cons.wrapInt_y);
		Graph.MoveAnchor_x(100, 40, 2);
		assertEquals(60, cons.wrapInt_x);
		myImage m = Img(2, 0, R, R, R, R);
		// With anchors 2, 2 the 2×2 image ends just before 100,100. With anchors 1, 0 it spans x
		// 199–200 and y 200–201.
		Graph.DrawImage(m, 100, 100, 0, 0, 0, 2, 2, 0, null);
		Graph.DrawImage(m, 200, 200, 0, 0, 0, 1, 0, 0, null);
		assertEquals(R, P(99, 99));
		assertEquals(0, P(100, 100));
		assertEquals(R, P(199, 200));
		assertEquals(R, P(200, 201));
		assertEquals(0, P(199, 199));
	}

	@Test
	public void frameMasksAndCells() {
		// The three-argument form loaded only frame 1 of this image, while the one-argument form
		// loads both frames.
		myImage m = ClbLoader.CreateImage(1002, 2, 0);
		assertNull(m.frm[0]);
		assertNotNull(m.frm[1]);
		assertEquals(200, myImage.getWidth_Image(m, 1));
		m = ClbLoader.CreateImage(1002);
		assertNotNull(m.frm[0]);
		assertNotNull(m.frm[1]);
		m = ClbLoader.CreateImage(4606, 0, 0); // cells of different sizes from the table
		assertEquals(460, myImage.getWidth_Image(m, 0));
		assertEquals(80, myImage.getHeight_Image(m, 3));
		m = ClbLoader.CreateImage(4600, 0, 0); // two equal cells: < and >
		assertEquals(60, myImage.getWidth_Image(m, 1));
		Graph.DrawImage(m, 0, 0, 1, 0, 0, 0, 0, 0, null);
		assertNotEquals(0, P(3, 45));
		assertEquals(0, P(56, 30));
	}

	@Test
	public void transforms() {
		myImage m = Img(2, 0, R, B);
		// transform, first pixel, second pixel, 1 when the second is below the first
		int[][] want = {{1, B, R, 0}, {3, R, B, 1}, {5, B, R, 1}, {6, B, R, 0}};
		for (int[] t : want) {
			Screen(4, 4);
			Graph.DrawImage(m, 0, 0, 0, 0, 0, 0, 0, t[0], null);
			assertEquals(t[1], P(0, 0));
			assertEquals(t[2], t[3] == 1 ? P(0, 1) : P(1, 0));
		}
		Screen(4, 4);
		// Code 2 turns a 1×2 column upside down.
		Graph.DrawImage(Img(1, 0, R, B), 0, 0, 0, 0, 0, 0, 0, 2, null);
		assertEquals(B, P(0, 0));
		assertEquals(R, P(0, 1));
	}

	@Test
	public void scaleInPercent() {
		myImage m = Img(10, 0, new int[100]);
		m.frm[0].eraseColor(G);
		// The 200 and 50 are percentages, so the 10×10 image becomes 20×5. Anchors 1, 1 centre it
		// on 50,50, so it covers x 40–59 and y 48–52.
		Graph.DrawImageScale(m, 50, 50, 0, 0, 0, 200, 50, 1, 1, 0, 0, null);
		assertEquals(G, P(40, 48));
		assertEquals(G, P(59, 52));
		assertEquals(0, P(39, 50));
		assertEquals(0, P(50, 47));
		Graph.DrawImageScale(m, 200, 200, 0, 0, 0, 0, 100, 1, 1, 0, 0, null);
		assertEquals(0, P(200, 200));
	}

	@Test
	public void alphaSaturates() {
		Graph.gg.drawColor(Color.BLACK);
		PixelOp op = new PixelOp();
		myImage m = Img(1, 0, W);
		// Values above 255 saturate: 576 and 350 draw fully opaque. 128 blends white over black to
		// about 128 per channel.
		PixelOp.set(op, 1, 576, 0xff000000);
		Graph.DrawImage(m, 0, 0, 0, 0, 0, 0, 0, 0, op);
		PixelOp.set(op, 1, 128, 0xff000000);
		Graph.DrawImage(m, 1, 0, 0, 0, 0, 0, 0, 0, op);
		assertEquals(W, P(0, 0));
		assertEquals(128, Color.red(P(1, 0)), 2);
		PixelOp.set(op, 1, 350, 0xff0000ffL);
		Graph.FillRect_Ex(2, 0, 1, 1, 0, 0, 0, op);
		assertEquals(B, P(2, 0));
	}

	@Test
	public void numbersFromDigitCells() {
		int[] px = new int[30];
		// Pixel i belongs to digit i/3 and carries blue (i/3) × 20, so each digit's cell can be
		// told apart by colour.
		for (int i = 0; i < 30; i++) px[i] = 0xff000000 | i / 3 * 20; // digit d: blue d*20, 3 px wide
		myImage m = Img(30, 3, px);
		// Each digit takes its cell width plus the gap, so 907 with a gap of 1 is 3 × (3 + 1) =
		// 12. Right-aligned at 100 it starts at 88, with 9, 0 and 7 at 88, 92 and 96.
		assertEquals(12, Graph.GetNumberWidth(m, 907, 1, false));
		assertEquals(3, Graph.GetNumberWidth(m, 5, 0, false));
		Graph.DrawNum(m, 100, 0, 0, 907, 2, 0, 1, false); // right-aligned at 100
		assertEquals(0xff000000 | 180, P(88, 0));
		assertEquals(0xff000000, P(92, 0));
		assertEquals(0xff000000 | 140, P(96, 0));
		assertEquals(0, P(87, 0));
	}

	@Test
	public void clipAndResetClip() {
		Graph.SetColor(R);
		// A 10×10 clip centred by anchors 1, 1 on 20,20 covers pixels 15–24.
		Graph.SetClip(20, 20, 10, 10, 1, 1);
		Graph.FillRect(0, 0, 100, 100, 0, 0);
		assertEquals(0, P(14, 14));
		assertEquals(R, P(15, 15));
		assertEquals(0, P(25, 25));
		Graph.ResetClip();
		Graph.FillRect(0, 0, 100, 100, 0, 0);
		assertEquals(R, P(50, 50));
	}

	@Test
	public void backgroundBufferRoundTrip() {
		Canvas screen = Graph.gg;
		// While buffering, drawing goes to the background buffer. EndDrawImgBuffer restores the
		// screen canvas, and the screen stays blank until the buffer is copied.
		Graph.StartDrawImgBuffer();
		Graph.SetColor(B);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
		Graph.EndDrawImgBuffer();
		assertSame(screen, Graph.gg);
		assertEquals(0, P(360, 640));
		// The copy is centred on the screen centre, so it fills every corner.
		Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
		assertEquals(B, P(0, 0));
		assertEquals(B, P(719, 1279));
	}

	@Test
	public void logicalScreenScaledToSurface() {
		bmp = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
		// Logical 720×1280 is drawn onto a 360×640 surface at ratio 2, so a 720×640 logical fill
		// covers only the top 360×320 pixels.
		Graph.gg = Graph.surfaceCanvas = new Canvas(bmp);
		Graph.ResetClip();
		Graph.SetColor(G);
		Graph.FillRect(0, 0, 720, 640, 0, 0);
		assertEquals(G, P(359, 319));
		assertEquals(0, P(0, 321));
		assertEquals(2f, Applet.screen_ratio_x, 0);
		assertEquals(2f, Applet.screen_ratio_y, 0);
		// The first flush clears surfaceCanvas, and the second call must cope with it being null.
		Graph.FlushBackbuf();
		assertNull(Graph.surfaceCanvas);
		Graph.FlushBackbuf();
	}

	@Test
	public void animationEndsAfterLastSegment() {
		AniContainer a = ClbLoader.CreateAniContainer(10604);
		assertEquals(0, KeyAniManager.Paint_OP_Container_Ani(a, 10, 360, 350, 0, 100, 100, 0, 0, 0, 0, 0xff000000));
		assertNotEquals(0, P(360, 350));
		assertTrue(KeyAniManager.Paint_OP_Container_Ani(a, 45, 360, 350, 0, 100, 100, 0, 0, 0, 0, 0) > 0);
		a.curWrapIndex = 1;
		// After the wrap index moves to 1, a time past the last segment returns 0.
		assertEquals(0, KeyAniManager.Paint_OP_Container_Ani(a, 500, 360, 350, 0, 100, 100, 0, 0, 0, 0, 0));
	}

	@Test
	public void everyLoadedIdHasItsFile() throws Exception {
		// The regex finds literal ids in CreateImage and CreateAniContainer calls. The n > 150
		// check makes the test fail if the walk found too few sources, for example when it is run
		// from a different working directory.
		Matcher m = Pattern.compile("Create(Image|AniContainer)\\(\\s*(\\d+)").matcher("");
		int n = 0;
		for (File f : Files.walk(new File("src/main/java").toPath()).map(p -> p.toFile()).filter(File::isFile).toArray(File[]::new))
			for (m.reset(new String(Files.readAllBytes(f.toPath()))); m.find(); n++) {
				int id = Integer.parseInt(m.group(2));
				assertNotNull(f + " " + id, m.group(1).equals("Image") ? ClbLoader.CreateImage(id) : ClbLoader.CreateAniContainer(id));
			}
		assertTrue(n > 150);
		// d / 31 and d % 31 walk months 0–11 and days 0–30, so d = 365 gives month 11, day 24.
		// Every pair, including days some months lack, must map to a loadable image.
		for (int d = 0; d < 366; d++) assertNotNull(ClbLoader.CreateImage(com.cyrator.game.casinodmm.data.CharacterManager.GetResIdByMonthDay(d / 31, d % 31)));
	}
}
