package com.cyrator.game.casinodmm.lib;

import java.util.ArrayList;

// FIFO of delayed events, filled from the UI and frame threads, drained by Applet.onEventCheck.
public class ClbUserEventSystem {
	static final ArrayList<ClbUserEvent> queue = new ArrayList<>();

	public static synchronized void init() {
		queue.clear();
	}

	// Index of the newest event, -1 when empty.
	public static synchronized int getUserEventCount() {
		return queue.size() - 1;
	}

	// 0 is the oldest.
	public static synchronized ClbUserEvent getUserEvent(int i) {
		return queue.get(i);
	}

	// Later events move down one place.
	public static synchronized void deleteUserEvent(int i) {
		queue.remove(i);
	}

	public static synchronized void sendUserEvent(int id, int p1, int p2, int p3, int p4, int delay, Object data) {
		ClbUserEvent e = new ClbUserEvent();
		e.eventId = id;
		e.param1 = p1;
		e.param2 = p2;
		e.param3 = p3;
		e.param4 = p4;
		e.delayTime = delay;
		e.pData = data;
		queue.add(e);
	}
}
