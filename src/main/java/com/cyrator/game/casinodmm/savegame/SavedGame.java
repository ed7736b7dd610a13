package com.cyrator.game.casinodmm.savegame;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.LanguageGlobal;

import signin.CloudSave;

/**
 * Saves and loads the whole game as one SavedGameData snapshot: in the "SavedGame"
 * SharedPreferences entry and, when signed in, in the cloud (a stand-in: never signed in).
 */
public class SavedGame {
	SavedGameData data = new SavedGameData();

	// The cloud client would connect, reconnect and disconnect here; its stand-in needs none of it.
	public void Init() {}
	public void Resume() {}
	public void Stop() {}

	// e.g. "Day 12  Lv.3  20,000 Chips"
	public String CurSavedGameDescription() {
		return "Day " + (Applet.GetCDataIndex2(0) + 1) + "  Lv." + CharacterManager.defaultHeroData.GetGameLevel_Game()
				+ "  " + Applet.ConvertNumberDotString(CharacterManager.defaultHeroData.GetMoney())
				+ " " + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_CHIP];
	}

	public String GetSavedTimeByShared() { return data.GetSavedTimeByShared(); }
	public String GetSavedScriptionByShared() { return data.GetSavedScriptionByShared(); }

	// Without sign-in the cloud gives nothing; the player is told, as a load tells that it is done.
	public void LoadSavedGameByCloud() {
		byte[] cloud = CloudSave.Load();
		if(cloud == null) Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_NET[LanguageGlobal.STR_NET_NOT_CONNECT]);
		else Apply(new SavedGameData(cloud));
	}

	public void LoadSavedGameByPreference() {
		data.loadFromJson(data.LoadSharedPreference());
		Apply(data);
	}

	// ApplyGameBySavedata saves characters 0 to 11 only, so the hero (12) is saved here.
	void Apply(SavedGameData d) {
		if(d.ApplyGameBySavedata()) Applet.SaveFile(3, CharacterManager.defaultHeroIndex, 0);
	}

	public void SaveSavedGameAll() {
		data.SetSavedataByGamedata();
		data.SaveSharedPreference();
		if(CloudSave.Save(data.toBytes()))
			Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_SAVE_FINISH_CLOUD]);
	}
}
