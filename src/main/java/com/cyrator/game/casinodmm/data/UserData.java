package com.cyrator.game.casinodmm.data;

import com.cyrator.game.casinodmm.lib.ClbRms;

/**
 * The player's identity for the game's server: an id made on the first start. Record (record 8,
 * 300 bytes): long userId.
 */
public class UserData {
	public long userId;

	public void LoadData() { userId = ClbRms.readLong(); }
	public void SaveData() { ClbRms.writeLong(userId); }
	public void initialize() { userId = new java.util.Random().nextLong() & Long.MAX_VALUE; }
}
