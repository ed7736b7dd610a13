package com.cyrator.game.casinodmm.data;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbUtil;

/**
 * A character's money and match record. Money, refill money and strip count are kept packed with
 * Applet.testValue and stored packed. Record (29 bytes, read and written while Applet has the
 * character's ClbRms record open): long money, long refill money, byte strip count, int m_win,
 * int m_loss, short m_AllInCnt, short m_Level. The subclasses append their own fields.
 */
public class GameCharInfo {
	public short m_Level;
	public int m_win, m_loss;
	public short m_AllInCnt;
	public int coin_change_tick;
	long money_, refillMoney_;
	byte stripCount_;

	public long GetMoney() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, money_); }
	public void SetMoney(long v) { money_ = ClbUtil.PackValueCipher(Applet.testValue, v); }
	public void AddMoney(long v) { SetMoney(GetMoney() + v); }
	public long GetRefillMoney() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, refillMoney_); }
	public void SetRefillMoney(long v) { refillMoney_ = ClbUtil.PackValueCipher(Applet.testValue, v); }
	public int GetStripCount_Game() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, stripCount_); }
	public void SetStripCount_Game(byte v) { stripCount_ = ClbUtil.PackValueCipher(Applet.testValue, v); }

	// One more piece of clothing off, up to the last one.
	public void StripIncrease() {
		if(GetStripCount_Game() < CharacterManager.STRIP_MAXNUM_NORMAL)
			SetStripCount_Game((byte)(GetStripCount_Game() + 1));
	}

	// A refill for a new day: the money, and with bDress the character starts dressed again.
	public void Init(long money, boolean bDress) {
		SetMoney(money);
		if(bDress) SetStripCount_Game((byte)0);
	}

	public void Initialize() {
		SetMoney(0);
		SetRefillMoney(0);
		SetStripCount_Game((byte)0);
		m_win = m_loss = 0;
		m_AllInCnt = m_Level = 0;
		coin_change_tick = 0;
	}

	public int LoadData() {
		money_ = ClbRms.readLong();
		refillMoney_ = ClbRms.readLong();
		stripCount_ = ClbRms.readByte();
		m_win = ClbRms.readInt();
		m_loss = ClbRms.readInt();
		m_AllInCnt = ClbRms.readShort();
		m_Level = ClbRms.readShort();
		return 1;
	}

	public int SaveData() {
		ClbRms.writeLong(money_);
		ClbRms.writeLong(refillMoney_);
		ClbRms.writeByte(stripCount_);
		ClbRms.writeInt(m_win);
		ClbRms.writeInt(m_loss);
		ClbRms.writeShort(m_AllInCnt);
		ClbRms.writeShort(m_Level);
		return 1;
	}

	// Called every frame for the hero and the current opponent.
	public void Update() {}
}
