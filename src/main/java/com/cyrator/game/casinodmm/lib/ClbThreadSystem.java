package com.cyrator.game.casinodmm.lib;

import com.cyrator.game.casinodmm.Thread_Main;

// Timer slots, each holding one running Thread_Main.
public class ClbThreadSystem {
	static Thread_Main[] slots = new Thread_Main[2];

	public static synchronized void init(int n) {
		slots = new Thread_Main[n];
	}

	public static synchronized void start(int id, Thread_Main t) {
		slots[id] = t;
		t.start();
	}

	// Ends the thread and waits for its current frame, unless called from that frame.
	public static void stop(int id) {
		Thread_Main t;
		synchronized (ClbThreadSystem.class) {
			t = slots[id];
			slots[id] = null;
		}
		if (t == null) return;
		t.bRun = false;
		if (t != Thread.currentThread()) {
			try {
				t.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public static void pause(int id) {
		Thread_Main t = slots[id];
		if (t != null) t.bPause = true;
	}

	public static void resume(int id) {
		Thread_Main t = slots[id];
		if (t != null) t.bPause = false;
	}

	public static void changeCallTime(int id, int ms) {
		Thread_Main t = slots[id];
		if (t != null) t.time = ms;
	}
}
