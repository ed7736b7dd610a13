package com.cyrator.game.casinodmm.data;

// TODO(gap:start)
public class GameCharInfo_Woman extends GameCharInfo {
	public short allin_year;
	public byte allin_month, allin_day, clothState;
}
