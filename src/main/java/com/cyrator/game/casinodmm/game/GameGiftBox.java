package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.lib.ClbRms;

import server.GameServer;

public class GameGiftBox
{
	public static final int GIFT_CAT_KIND_MAXNUM = 1;


	public static String[] GIFT_CAT_KIND_STR;

	/**
	 * Returns an empty string for any kind outside 0 to GIFT_CAT_KIND_MAXNUM-1.
	 */
	public String GetGiftKindName(int kind)
	{
		if(kind<0||kind>=GIFT_CAT_KIND_MAXNUM)
			return "";

		return GIFT_CAT_KIND_STR[kind];
	}


	public static final int GIFT_CAT_KIND_CHIP = 0;
	public static final int GIFT_SEND_CHIP_MAXNUM = 1000000;

	/**
	 * Only chip gifts from 0 to 1000000 inclusive pass. subKind is ignored.
	 */
	public boolean CheckValidGift(int kind,int subKind,int num)
	{
		if(kind!=GIFT_CAT_KIND_CHIP)
			return false;

		if(num<0||num>GIFT_SEND_CHIP_MAXNUM) return false;

		return true;
	}
	/**
	 * Chips are added and saved at once. Other kinds change nothing but still return true.
	 */
	public boolean CashItemApply(int kind,int subKind,int num)
	{
		if(kind==GIFT_CAT_KIND_CHIP)
		{
			CharacterManager.defaultHeroData.AddMoney(num);

			Applet.SaveFile(3,CharacterManager.defaultHeroIndex,0);
		}
		return true;
	}

	public String GiftString(int kind,int subKind,int num)
	{
		String str;

		str = "";

		if(kind==GIFT_CAT_KIND_CHIP)
		{
			str = String.format("%d %s \n",num,LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CASH_MONEY_SIGN]);
		}
		return str;
	}

	// The gift list. Record 7 (1000 bytes): int id of the last server gift taken, byte count, then
	// per gift byte kind, byte subKind, int num, byte from (a line of View_MessageBox.giftFromString).
	static final int LIST_MAXNUM = 50;
	int listCnt, serverId;
	public int[] kind = new int[LIST_MAXNUM], subKind = new int[LIST_MAXNUM], num = new int[LIST_MAXNUM], from = new int[LIST_MAXNUM];

	public void Initialize() { listCnt = serverId = 0; }

	public void LoadData() {
		serverId = ClbRms.readInt();
		listCnt = ClbRms.readByte();
		for(int i = 0; i < listCnt; i++) {
			kind[i] = ClbRms.readByte();
			subKind[i] = ClbRms.readByte();
			num[i] = ClbRms.readInt();
			from[i] = ClbRms.readByte();
		}
	}

	public void SaveData() {
		ClbRms.writeInt(serverId);
		ClbRms.writeByte(listCnt);
		for(int i = 0; i < listCnt; i++) {
			ClbRms.writeByte(kind[i]);
			ClbRms.writeByte(subKind[i]);
			ClbRms.writeInt(num[i]);
			ClbRms.writeByte(from[i]);
		}
	}

	public int GetListCnt() { return listCnt; }

	// Gifts the server still holds for the player.
	public int GetListServerCnt() { return GameServer.Gifts(Applet.userData.userId, serverId).length; }

	// Takes the server's new gifts into the list while it has room; invalid ones are dropped.
	public void TakeServerGifts() {
		for(int[] g : GameServer.Gifts(Applet.userData.userId, serverId)) {
			if(listCnt == LIST_MAXNUM) break;
			serverId = g[0];
			if(!CheckValidGift(g[1], g[2], g[3])) continue;
			kind[listCnt] = g[1];
			subKind[listCnt] = g[2];
			num[listCnt] = g[3];
			from[listCnt++] = g[4];
		}
		Applet.SaveFile(7, 0, 0);
	}

	// Gives gift i to the player, removes it and names it, e.g. "10000 Chips".
	public String Receive(int i) {
		CashItemApply(kind[i], subKind[i], num[i]);
		String s = GiftString(kind[i], subKind[i], num[i]).trim();
		listCnt--;
		System.arraycopy(kind, i + 1, kind, i, listCnt - i);
		System.arraycopy(subKind, i + 1, subKind, i, listCnt - i);
		System.arraycopy(num, i + 1, num, i, listCnt - i);
		System.arraycopy(from, i + 1, from, i, listCnt - i);
		Applet.SaveFile(7, 0, 0);
		return s;
	}
}
