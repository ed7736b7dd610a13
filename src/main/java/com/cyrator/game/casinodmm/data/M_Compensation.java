package com.cyrator.game.casinodmm.data;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.game.LanguageGlobal;

/**
 * A grant to the hero: Set chooses it, Apply credits it and saves the hero's record. Kind 0 is
 * chips, the only kind the game grants.
 */
public class M_Compensation {
	int kind, value;

	public void Set(int kind, int sub, int value) {
		this.kind = kind;
		this.value = value;
	}

	public void Apply() {
		if(kind != 0) return;
		CharacterManager.defaultHeroData.AddMoney(value);
		Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
	}

	// Names a grant for a notice, e.g. "1,000 Chips"; an unknown kind gives "".
	public static String ToString(int kind, int sub, int value, int param) {
		if(kind != 0) return "";
		return Applet.ConvertNumberDotString(value) + " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHIP];
	}
}
