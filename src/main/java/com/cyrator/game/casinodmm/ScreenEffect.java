/*
 * Copy copies each field. data is copied by reference, so both entries then share one object.
 */
package com.cyrator.game.casinodmm;

/** One entry of Applet's screen-effect list. */
public class ScreenEffect {
	public int param_1, param_2, param_3;
	public Object data;
	public int timer;
	public int kind;

	public void Copy(ScreenEffect src) {
		param_1 = src.param_1;
		param_2 = src.param_2;
		param_3 = src.param_3;
		data = src.data;
		timer = src.timer;
		kind = src.kind;
	}
}
