package com.cyrator.game.casinodmm.util;

// TODO(gap:start)
public class FileManager {
	public static void Initialize() {}
}
