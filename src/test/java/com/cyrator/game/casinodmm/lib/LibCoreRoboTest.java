/*
 * Checks four library parts under Robolectric: ClbRms records through a write, close and reopen;
 * ClbUserEventSystem events that fire after a delay; a ClbThreadSystem timer that keeps running
 * even when its frames throw; and ClbSound's per-channel bookkeeping. Each test sets up its own
 * part first, the record test by giving Applet a context.
 */
package com.cyrator.game.casinodmm.lib;

import static org.junit.Assert.*;

import android.app.Activity;

import com.cyrator.game.casinodmm.Applet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibCoreRoboTest {
	@Test
	public void recordSurvivesReopenAndMissingRecordFailsOpen() {
		// Opening with false fails when the record does not exist. Opening with true creates it.
		Applet.context = Robolectric.buildActivity(Activity.class).get();
		assertFalse(ClbRms.open("rec", false, 30));
		ClbRms.close();
		assertTrue(ClbRms.open("rec", true, 30));
		ClbRms.writeByte(-2);
		ClbRms.writeShort(-300);
		ClbRms.writeInt(70000);
		ClbRms.writeLong(-5000000000L);
		// Only bytes 1–2 of the array are written, so reading four bytes gets 2, 3, and the last
		// two stay 0.
		ClbRms.writeByteArray(new byte[] {1, 2, 3}, 1, 2);
		ClbRms.close();
		assertTrue(ClbRms.open("rec", false, 30));
		assertEquals(-2, ClbRms.readByte());
		assertEquals(-300, ClbRms.readShort());
		assertEquals(70000, ClbRms.readInt());
		assertEquals(-5000000000L, ClbRms.readLong());
		byte[] b = new byte[4];
		ClbRms.readByteArray(b, 0, 4);
		assertArrayEquals(new byte[] {2, 3, 0, 0}, b);
		ClbRms.close();
		assertTrue(ClbRms.Delete("rec"));
		assertFalse(ClbRms.open("rec", false, 30));
		ClbRms.close();
	}

	@Test
	public void eventsFireAfterTheirDelayInOrder() {
		ClbUserEventSystem.init();
		// Ids Applet.onEvent ignores.
		ClbUserEventSystem.sendUserEvent(901, 0, 0, 0, 0, 2, null);
		ClbUserEventSystem.sendUserEvent(902, 0, 0, 0, 0, 1, null);
		ClbUserEventSystem.sendUserEvent(903, 0, 0, 0, 0, 2, null);
		Applet.onEventCheck();
		assertEquals(1, ClbUserEventSystem.getUserEventCount());
		assertEquals(901, ClbUserEventSystem.getUserEvent(0).eventId);
		assertEquals(903, ClbUserEventSystem.getUserEvent(1).eventId);
		Applet.onEventCheck();
		assertEquals(-1, ClbUserEventSystem.getUserEventCount());
	}

	@Test
	public void timerRepeatsThroughFailingFramesUntilStopped() throws Exception {
		// RefreshCB counts Applet.tick, then throws here (no screen stack).
		ClbThreadSystem.init(2);
		Applet.tick = 0;
		Applet.SetTimer(0, null, 5, 10, false);
		Thread.sleep(300);
		Applet.CancelTimer(0);
		// The tick is taken after cancelling. It must not change over the next 50 ms, which shows
		// the cancel stopped the repeats.
		int t = Applet.tick;
		assertTrue(t > 5);
		Thread.sleep(50);
		assertEquals(t, Applet.tick);
	}

	@Test
	public void soundChannelIndexBookkeeping() {
		ClbSound.init();
		ClbSoundClip c = new ClbSoundClip();
		// The clip is set up by hand as if loaded, so play needs no sound file.
		c.index = 5;
		c.bLoad = 1;
		c.ms = 60000;
		ClbSound.play(c, 0, false, 3);
		assertEquals(1, ClbSound.getPlayState(3));
		assertEquals(5, ClbSound.getCurPlayingIndex(3));
		ClbSound.stop(3);
		assertEquals(0, ClbSound.getPlayState(3));
		assertEquals(-1, ClbSound.getCurPlayingIndex(3));
		// stop clears the current index to -1 but keeps 5 as the last sound index.
		assertEquals(5, ClbSound.getLastSoundIndex(3));
		// No file: a single sound leaves the channel free at once, a looped one holds it.
		ClbSound.SetSoundDirect(58, 0, false, 12);
		assertEquals(0, ClbSound.getPlayState(12));
		assertEquals(58, ClbSound.getLastSoundIndex(12));
		ClbSound.playDirect(60, 0, true, 16);
		assertEquals(60, ClbSound.getCurPlayingIndex(16));
		ClbSound.delete();
		// delete still leaves the channel's last sound index as it was.
		assertEquals(60, ClbSound.getLastSoundIndex(16));
	}
}
