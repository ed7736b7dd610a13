package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ClbSound {
	public static void init() {}
	public static void delete() {}
	public static boolean loadSoundClip(ClbSoundClip c, int id) { return false; }
	public static void releaseSoundClip(ClbSoundClip c) {}
	public static void play(ClbSoundClip c, int level, boolean loop, int ch) {}
	public static void playDirect(int id, int level, boolean loop, int ch) {}
	public static void SetSound(ClbSoundClip c, int level, boolean loop, int ch) {}
	public static void SetSoundDirect(int id, int level, boolean loop, int ch) {}
	public static void SoundControl() {}
	public static void stop(int ch) {}
	public static int getPlayState(int ch) { return 0; }
	public static int getCurPlayingIndex(int ch) { return -1; }
	public static int getLastSoundIndex(int ch) { return -1; }
	public static void setMute(boolean m) {}
	public static boolean getMute() { return false; }
	public static void setVolume(int v) {}
	public static float getVolume() { return 0; }
	public static void setVolumeBgm(int v) {}
	public static float getVolumeBgm() { return 0; }
	public static void setVolumeVoice(int v) {}
	public static float getVolumeVoice() { return 0; }
	public static void setVibration(int v) {}
	public static int getVibration() { return 0; }
	public static void VibrationSet(int time, int level) {}
}
