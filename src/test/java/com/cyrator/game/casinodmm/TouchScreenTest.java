/*
 * Checks TouchScreen's hit testing, the clear button and drag scrolling without a running app.
 * Tests register buttons and areas straight into the static mButton and mTouchArea arrays, bumping
 * the shared counters. They then call CheckButton, CheckDragArea or Update and read the results
 * TouchScreen leaves in its static fields.
 */
package com.cyrator.game.casinodmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyrator.game.casinodmm.lib.ClbCanvas;

import org.junit.Before;
import org.junit.Test;

public class TouchScreenTest {
	/**
	 * An empty anonymous subclass, enough to serve as the canvas argument CheckButton requires.
	 */
	final ClbCanvas canvas = new ClbCanvas() {};

	@Before
	public void Setup() {
		// Resets the static button and area tables so each test starts with none registered.
		TouchScreen.initialize();
	}

	@Test
	public void hitGivesKeyAndParamOfFirstRegisteredButton() {
		// centre-anchored 110 x 110 at (665, 290): covers x 610..719, y 235..344
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, 665, 290, 110, 110, 1, 1, 0, 2);
		// A full-screen button registered second only catches taps the first button misses.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, 720, 1280, 0, 0, 0, 0);
		// (612, 237) is inside 610..719 × 235..344, so the earlier button wins even though both
		// match. Its last argument, 2, becomes paramStore.
		assertEquals(13, TouchScreen.CheckButton(612, 237, canvas));
		assertEquals(2, TouchScreen.paramStore);
		assertEquals(0, TouchScreen.clk_value);
		// x 600 is left of 610, so only the full-screen button matches and its param 0 is stored.
		assertEquals(16, TouchScreen.CheckButton(600, 237, canvas));
		assertEquals(0, TouchScreen.paramStore);
		// bottom-right anchor: the rectangle ends at the given point
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(5, 100, 100, 50, 50, 2, 2, 0, 7);
		// With anchor 2 a 50-wide button ending at 100 covers 50..99, so 100 misses. A miss
		// returns -1 and also sets clk_value to -1.
		assertEquals(-1, TouchScreen.CheckButton(100, 100, canvas));
		assertEquals(-1, TouchScreen.clk_value);
		assertEquals(5, TouchScreen.CheckButton(99, 99, canvas));
	}

	@Test
	public void clearButtonBlocksBackExitUntilDeleted() {
		assertFalse(TouchScreen.CheckBack());
		// Registers the clear button, key 17. While it exists CheckBack reports true.
		TouchScreen.SetButton_Clr(620, 1210);
		assertTrue(TouchScreen.CheckBack());
		assertEquals(17, TouchScreen.CheckButton(620, 1210, canvas));
		TouchScreen.DeleteClrBtn();
		assertFalse(TouchScreen.CheckBack());
		assertEquals(-1, TouchScreen.CheckButton(620, 1210, canvas));
	}

	@Test
	public void dragAreaScrollsWithinItsRange() {
		TouchDragArea area = TouchScreen.mTouchArea[TouchScreen.touchArea_count++];
		area.SetTouchDragArea(0, 360, 82, 680, 1125, 1, 0, 0, 0);
		// Lowest vertical scroll offset; the range here is -300..0.
		area.minmax_height.x = -300;
		// x 10 is outside the area and gives -1; x 360 hits area 0.
		assertEquals(-1, TouchScreen.CheckDragArea(10, 500));
		assertEquals(0, TouchScreen.CheckDragArea(360, 500));
		area.touchDragMove.y = -500;
		area.touchDragMove.x = 40;
		TouchScreen.Update();
		// A -500 move is clamped to -300, and the x move of 40 leaves curDrag.x at 0.
		assertEquals(-300, area.curDrag.y);
		assertEquals(0, area.curDrag.x);
		area.touchDragMove.y = 50;
		TouchScreen.Update();
		// A positive move stops at 0, the top of the range.
		assertEquals(0, area.curDrag.y);
	}
}
