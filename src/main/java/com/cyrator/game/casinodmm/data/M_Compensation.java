package com.cyrator.game.casinodmm.data;

// TODO(gap:start)
public class M_Compensation {
	public void Set(int kind, int sub, int value) {}
	public void Apply() {}
	public static String ToString(int kind, int sub, int value, int param) { return ""; }
}
