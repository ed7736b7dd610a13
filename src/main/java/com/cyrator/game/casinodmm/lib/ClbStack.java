package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ClbStack {
	public int topIndex = -1;
	public Object[] items;

	public ClbStack(int cap) {}

	public void Push(Object o) {}

	public Object Pop() { return null; }

	public Object Peek() { return null; }

	public Object PeekIndex(int i) { return null; }

	public int GetCount() { return 0; }

	public boolean Empty() { return true; }
}
