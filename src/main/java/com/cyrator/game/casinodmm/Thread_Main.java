package com.cyrator.game.casinodmm;

// TODO(gap:lib-core)
public class Thread_Main extends Thread {
	public Thread_Main(Object pData, int time, boolean bRepeat) {}
}
