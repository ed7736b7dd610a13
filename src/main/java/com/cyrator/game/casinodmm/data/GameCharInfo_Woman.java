package com.cyrator.game.casinodmm.data;

import com.cyrator.game.casinodmm.lib.ClbRms;

/**
 * An opponent. Record: the base 29 bytes, then short allin_year, byte allin_month, byte allin_day,
 * byte clothState (34 of 100 bytes).
 */
public class GameCharInfo_Woman extends GameCharInfo {
	public short allin_year;
	public byte allin_month, allin_day, clothState;

	public void Initialize() {
		super.Initialize();
		allin_year = 0;
		allin_month = allin_day = clothState = 0;
	}

	public int LoadData() {
		super.LoadData();
		allin_year = ClbRms.readShort();
		allin_month = ClbRms.readByte();
		allin_day = ClbRms.readByte();
		clothState = ClbRms.readByte();
		return 1;
	}

	public int SaveData() {
		super.SaveData();
		ClbRms.writeShort(allin_year);
		ClbRms.writeByte(allin_month);
		ClbRms.writeByte(allin_day);
		ClbRms.writeByte(clothState);
		return 1;
	}
}
