/*
 * A mutable integer x, y pair; copy overwrites both fields, init zeroes them.
 */
package com.cyrator.game.casinodmm.lib;

public class stVector2 {
	public int x, y;

	public stVector2() {}

	public stVector2(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void copy(stVector2 o) {
		x = o.x;
		y = o.y;
	}

	public void init() {
		x = y = 0;
	}
}
