package com.cyrator.game.casinodmm.lib;

// Fixed-size stack; index 0 is the bottom. Pop leaves the vacated slot set.
public class ClbStack {
	public int topIndex = -1;
	public Object[] items;

	public ClbStack(int cap) {
		items = new Object[cap];
	}

	public void Push(Object o) {
		items[++topIndex] = o;
	}

	public Object Pop() {
		return Empty() ? null : items[topIndex--];
	}

	public Object Peek() {
		return Empty() ? null : items[topIndex];
	}

	public Object PeekIndex(int i) {
		return items[i];
	}

	public int GetCount() {
		return topIndex + 1;
	}

	public boolean Empty() {
		return topIndex < 0;
	}
}
