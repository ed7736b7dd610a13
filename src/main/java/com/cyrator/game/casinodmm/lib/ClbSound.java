package com.cyrator.game.casinodmm.lib;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.cyrator.game.casinodmm.Applet;

import java.io.DataInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 18 channels: 0-9 effects, 10-15 voices, 16 and 17 music. Sound id N is the asset sound/N.wav
 * (16-bit PCM); a missing file leaves the clip unloaded, and playing it only keeps the channel's
 * bookkeeping: a looped sound counts as playing until stopped, any other for the file's length.
 * Volume levels are 0..5 and apply when a sound starts.
 */
public class ClbSound {
	static final int CH = 18;
	static SoundPool pool;
	static final HashMap<Integer, ClbSoundClip> direct = new HashMap<>();
	static final ClbSoundClip[] clip = new ClbSoundClip[CH];
	static final int[] cur = new int[CH], last = new int[CH], stream = new int[CH];
	static final long[] end = new long[CH];
	static final boolean[] loops = new boolean[CH];
	static int volume, volumeBgm, volumeVoice, vibration = 1;
	static boolean mute;

	static {
		Arrays.fill(cur, -1);
		Arrays.fill(last, -1);
	}

	public static synchronized void init() {
		pool = new SoundPool.Builder().setMaxStreams(CH).build();
	}

	public static synchronized void delete() {
		for (int i = 0; i < CH; i++) stop(i);
		if (pool != null) pool.release();
		pool = null;
		direct.clear();
	}

	public static synchronized boolean loadSoundClip(ClbSoundClip c, int id) {
		c.bLoad = 0;
		try (AssetFileDescriptor fd = Applet.assetM.openFd("sound/" + id + ".wav")) {
			byte[] h = new byte[32];
			new DataInputStream(fd.createInputStream()).readFully(h);
			// Data after the 44-byte header, over the byte rate in the header.
			c.ms = (int)((fd.getLength() - 44) * 1000 / ByteBuffer.wrap(h).order(ByteOrder.LITTLE_ENDIAN).getInt(28));
			c.sample = pool.load(fd, 1);
			c.bLoad = 1;
		} catch (Exception e) {
		}
		return c.bLoad == 1;
	}

	public static synchronized void releaseSoundClip(ClbSoundClip c) {
		if (c.bLoad == 1 && pool != null) pool.unload(c.sample);
		c.bLoad = 0;
	}

	// Stops the channel and starts c on it.
	public static synchronized void play(ClbSoundClip c, int level, boolean loop, int ch) {
		stop(ch);
		clip[ch] = c;
		cur[ch] = last[ch] = c.index;
		loops[ch] = loop;
		end[ch] = loop ? Long.MAX_VALUE : System.currentTimeMillis() + c.ms;
		start(ch);
	}

	// Ids without a pooled clip are loaded on first use.
	public static synchronized void playDirect(int id, int level, boolean loop, int ch) {
		ClbSoundClip c = direct.get(id);
		if (c == null) {
			c = new ClbSoundClip();
			c.index = (short)id;
			loadSoundClip(c, id);
			direct.put(id, c);
		}
		play(c, level, loop, ch);
	}

	// Same as play; cdata/Sound applies the queue rules before calling it.
	public static void SetSound(ClbSoundClip c, int level, boolean loop, int ch) {
		play(c, level, loop, ch);
	}

	public static void SetSoundDirect(int id, int level, boolean loop, int ch) {
		playDirect(id, level, loop, ch);
	}

	static void start(int ch) {
		float g = mute ? 0 : (ch < 10 ? volume : ch < 16 ? volumeVoice : volumeBgm) / 5f;
		if (pool != null && clip[ch].bLoad == 1 && g > 0)
			stream[ch] = pool.play(clip[ch].sample, g, g, 1, loops[ch] ? -1 : 0, 1);
	}

	// A sample still loading when its channel started is started now.
	public static synchronized void SoundControl() {
		for (int i = 0; i < CH; i++)
			if (stream[i] == 0 && getPlayState(i) == 1) start(i);
	}

	// The last index survives a stop.
	public static synchronized void stop(int ch) {
		if (stream[ch] != 0 && pool != null) pool.stop(stream[ch]);
		stream[ch] = 0;
		cur[ch] = -1;
		clip[ch] = null;
	}

	// 1 playing, 0 idle.
	public static synchronized int getPlayState(int ch) {
		return cur[ch] >= 0 && System.currentTimeMillis() < end[ch] ? 1 : 0;
	}

	public static synchronized int getCurPlayingIndex(int ch) {
		return getPlayState(ch) == 1 ? cur[ch] : -1;
	}

	public static synchronized int getLastSoundIndex(int ch) {
		return last[ch];
	}

	public static void setMute(boolean m) { mute = m; }
	public static boolean getMute() { return mute; }
	public static void setVolume(int v) { volume = v; }
	public static float getVolume() { return volume / 5f; }
	public static void setVolumeBgm(int v) { volumeBgm = v; }
	public static float getVolumeBgm() { return volumeBgm / 5f; }
	public static void setVolumeVoice(int v) { volumeVoice = v; }
	public static float getVolumeVoice() { return volumeVoice / 5f; }
	public static void setVibration(int v) { vibration = v; }
	public static int getVibration() { return vibration; }

	// time in ms, level in thousandths of full strength; nothing when vibration is off.
	public static void VibrationSet(int time, int level) {
		if (vibration == 0 || Applet.context == null) return;
		try {
			Vibrator v = (Vibrator)Applet.context.getSystemService(Context.VIBRATOR_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				v.vibrate(VibrationEffect.createOneShot(time, Math.max(1, Math.min(255, level * 255 / 1000))));
			else
				v.vibrate(time);
		} catch (Exception e) {
			// No VIBRATE permission or no vibrator.
		}
	}
}
