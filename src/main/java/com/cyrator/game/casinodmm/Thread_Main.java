package com.cyrator.game.casinodmm;

/**
 * The frame timer: calls Applet.RefreshCB every time ms until stopped. An exception from a frame
 * is dropped and the next frame runs. bRepeat does not end the loop: resumeApp passes false.
 * Frames never overlap, even when a frame stops its own timer and starts the next one.
 */
public class Thread_Main extends Thread {
	public volatile int time;
	public volatile boolean bRun = true, bPause;

	public Thread_Main(Object pData, int time, boolean bRepeat) {
		super("Thread_Main");
		this.time = time;
	}

	@Override
	public void run() {
		while (bRun) {
			long start = System.currentTimeMillis();
			if (!bPause) {
				synchronized (Thread_Main.class) {
					try {
						Applet.RefreshCB();
					} catch (Exception e) {
					}
				}
			}
			long sleepMs = time - (System.currentTimeMillis() - start);
			try {
				sleep(sleepMs > 0 ? sleepMs : 1);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
