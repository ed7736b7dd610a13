package com.cyrator.game.casinodmm.util;

// Nothing to prepare: ClbRms keeps the records in the app's own files and ClbLoader reads the
// assets through the AssetManager, so no folder has to be made or looked up at start.
public class FileManager {
	public static void Initialize() {}
}
