/*
 * Collects the game's live state into one map of section keys to lists of values, and restores it
 * from that map: settings, the unlock and cipher byte arrays, hero and per-woman stats, works
 * progress, ad reward counters, and each casino game's ClbRms record. SetSavedataByGamedata fills
 * the map from live objects. toString wraps the map as JSON with a version, a timestamp and a
 * description, and SaveSharedPreference stores that text under a SharedPreferences key. Loading
 * runs the other way: a constructor or loadFromJson parses the text back into the map, then
 * ApplyGameBySavedata pushes every list into the live objects and calls Applet.SaveFile. Each list
 * is positional, so values must be added in SetSavedataByGamedata in the same order
 * ApplyGameBySavedata reads them.
 */
package com.cyrator.game.casinodmm.savegame;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.data.GameCharInfo_Woman;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbSound;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds one snapshot in savedata; it stays empty (isZero) until loadFromJson or
 * SetSavedataByGamedata fills it.
 */
public class SavedGameData {

    /**
     * Indices 0 to 6 name fixed sections, and each constant is also the position of that section's
     * key in SAVE_IDX_NAME, so ApplyGameBySavedata can loop over i and switch on it.
     */
    public static final int SAVE_IDX_OPTION = 0;
    public static final int SAVE_IDX_GAMEDATA = 1;
    public static final int SAVE_IDX_CIPHER = 2;
    public static final int SAVE_IDX_HERO_INFO = 3;
    public static final int SAVE_IDX_NPC = 4;
    public static final int SAVE_IDX_WORKS = 5;
    public static final int SAVE_IDX_ADS = 6;
    /**
     * Per-game sections start here: game kind j is stored under index j + SAVE_IDX_PLAY_START, so
     * SAVE_IDX_RILL15 shares the value 7 with this constant and must stay the first game index.
     */
    public static final int SAVE_IDX_PLAY_START = 7;

    /**
     * The eleven game constants from 7 to 17 have to follow the GameMain.GAME_KIND_* order,
     * because saving derives the key from the game kind and loading derives the record from this
     * index.
     */
    public static final int SAVE_IDX_RILL15 = 7;
    public static final int SAVE_IDX_RILL9 = 8;
    public static final int SAVE_IDX_VPOCKER = 9;
    public static final int SAVE_IDX_BLACKJACK = 10;
    public static final int SAVE_IDX_BACCARAT = 11;
    public static final int SAVE_IDX_3POKER = 12;
    public static final int SAVE_IDX_HOLDEM = 13;
    public static final int SAVE_IDX_CARIBBEAN = 14;
    public static final int SAVE_IDX_CRAPS = 15;
    public static final int SAVE_IDX_ROULETTE = 16;
    public static final int SAVE_IDX_SICBO = 17;

    /**
     * Loop bound for ApplyGameBySavedata and the length SAVE_IDX_NAME must have; adding a section
     * means raising this and appending a name at the matching position.
     */
    public static final int SAVE_IDX_MAXNUM = 18;
    /**
     * These strings are the JSON map keys. Renaming one makes any snapshot written earlier lose
     * that section on load, since ApplyGameBySavedata skips keys it cannot find. The Hold'em key
     * contains a non-ASCII apostrophe, so it only round-trips when the byte conversions use a
     * charset that can encode it.
     */
    public static String[] SAVE_IDX_NAME =
    {
            "option",
            "gamedata",
            "cipher",
            "hero_info",
            "npc",
            "works",
            "ads",
            "Video_Slots",
            "Pachi_Slot",
            "Video_Poker",
            "Black_Jack",
            "Baccarat",
            "Three_Card_Poker",
            "Texas_Hold\u2019em",
            "Caribbean_Poker",
            "Craps",
            "Roulette",
            "Sic_bo",
    };

    private static final String TAG = "SavedGame";
    /**
     * Written into every snapshot and compared exactly by loadFromJson; any other value makes
     * loading throw.
     */
    private static final String SERIAL_VERSION = "1.0";

    public SavedGameData()
    {
    }

    /**
     * Reads the stored text with "" as the fallback, so a missing key gives an empty snapshot
     * rather than an error.
     */
    public SavedGameData(SharedPreferences prefs, String savename)
    {
        loadFromJson(prefs.getString(savename, ""));
    }

    public SavedGameData(String json)
    {
        // A null string leaves savedata as the empty map from its initializer, which isZero
        // reports as empty.
        if (json == null) return;
        loadFromJson(json);
    }

    public SavedGameData(byte[] data)
    {
        if (data == null) return;
        // Decodes with the platform default charset, the same one toBytes encodes with, so bytes
        // from toBytes on the same device round-trip.
        loadFromJson(new String(data));
    }

    public void loadFromJson(String input)
    {
        // Clearing first means a blank or failed parse never leaves stale sections from an earlier
        // load.
        zero();

        // Blank or whitespace-only text means no saved game, and the map stays empty.
        if(input == null || input.trim().equals(""))
        {
            return;
        }

        try
        {
            JSONObject container = new JSONObject(input);
            // getString throws JSONException when the key is absent, which sends control to the
            // logging branch below.
            String version = container.getString("version");
            if(!version.equals(SERIAL_VERSION))
                throw new RuntimeException("Unexpected loot format " + version);
            ObjectMapper mapper = new ObjectMapper();

            // The payload is a JSON string nested inside the container, so Jackson parses it a
            // second time. Untyped parsing yields lists whose numbers are Integer when they fit in
            // int and Long otherwise, which is why readers later pass money-like values through
            // Long.parseLong on toString.
            savedata = mapper.readValue(container.getString("data"), new TypeReference<Map<String,Object>>() {});
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // Malformed container text, or a missing version or data key, is only logged; the map
            // is cleared so the caller sees an empty snapshot.
            Log.e(TAG, "Save data has a syntax error: " + input, e);
            savedata.clear();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Jackson parse failures and the version mismatch end up here and reach the caller as
            // an unchecked exception, unlike syntax errors in the outer container.
            throw new RuntimeException("Save data has an invalid number in it: " + input, e);
        }
    }

    /**
     * Builds the stored text from the version, the current time, a description from
     * Applet.savedGame, and the map serialized by Jackson as a string field. The time and
     * description are taken at the moment of the call, so two calls on the same snapshot can give
     * different text.
     */
    public String toString()
    {
        try
        {
            JSONObject container = new JSONObject();
            ObjectMapper mapper = new ObjectMapper();

            container.put("version", SERIAL_VERSION);
            // The pattern always yields 19 characters (4 + 2 + 2 + 2 + 2 + 2 digits plus 5
            // separators and one space) in the device's default time zone; GetSavedTimeByShared
            // returns this string as is.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis()); //获取当前时间
            String strDate = formatter.format(curDate);
            container.put("time", strDate);
            container.put("scription", Applet.savedGame.CurSavedGameDescription());
            // Because savedata is stored as a string rather than a nested object, loadFromJson has
            // to read data with getString and parse it separately.
            container.put("data", mapper.writeValueAsString(savedata));

            return container.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any failure here, including one from CurSavedGameDescription, surfaces as an
            // unchecked exception, so SaveSharedPreference gets no false return for it.
            throw new RuntimeException("Error converting save data to JSON.", e);
        }
    }

    public byte[] toBytes()
    {
        // Encodes with the platform default charset, matching the byte-array constructor.
        return this.toString().getBytes();
    }

    /**
     * Returns false without touching any live state when the map is empty. Otherwise it returns
     * true even if some sections failed to apply.
     */
    public boolean ApplyGameBySavedata()
    {
        if(isZero()) return false;

        // Sections are handled one by one by index; an absent key is skipped, leaving that part of
        // the live state as it was.
        for(int i = 0; i < SAVE_IDX_MAXNUM; i++)
        {
            Object data_tmp = savedata.get(SAVE_IDX_NAME[i]);
            if(data_tmp == null) continue;
            try
            {
                switch(i)
                {
                    case SAVE_IDX_OPTION:
                    {
                        // Expects four entries: sound volume, BGM volume, vibration and refresh
                        // index. An empty list is skipped. A shorter non-empty one throws after
                        // its earlier fields are already set, and those assignments stay in place.
                        List<Integer> data = ((List<Integer>)data_tmp);
                        if(data == null || data.size() <= 0) break;
                        Applet.soundVolume = data.get(0);
                        Applet.bgmVolume = data.get(1);
                        ClbSound.setVibration(data.get(2));
                        Applet.refreshIndex = data.get(3);
                    }
                    break;
                    case SAVE_IDX_GAMEDATA:
                    {
                        List<Integer> data = ((List<Integer>)data_tmp);
                        int dataIdx = 0;
                        // The saved list's length, not Applet.gameData's, bounds the loop. Each
                        // Integer is narrowed with byteValue, mirroring the Byte values
                        // PutArrayInList stored. A list longer than the array throws after the
                        // bytes that fit are written.
                        for(int j = 0; j < data.size(); j++)
                        {
                            Applet.gameData[j] = data.get(dataIdx++).byteValue();
                        }
                    }
                    break;
                    case SAVE_IDX_CIPHER:
                    {
                        // Same byte-by-byte restore as gamedata, into Applet.cData.
                        List<Integer> data = ((List<Integer>)data_tmp);
                        int dataIdx = 0;
                        for(int j = 0; j < data.size(); j++)
                        {
                            Applet.cData[j] = data.get(dataIdx++).byteValue();
                        }
                    }
                    break;
                    case SAVE_IDX_HERO_INFO:
                    {
                        // Thirteen values in the order SetSavedataByGamedata adds them: money,
                        // refill money, strip count, win, loss, all-in count, level, game level,
                        // experience, experience max, experience total, touchme coin count, big
                        // best.
                        List<Object> data = ((List<Object>)data_tmp);
                        int dataIdx = 0;
                        // Long fields go through toString and Long.parseLong because Jackson may
                        // hand back an Integer or a Long for the same field depending on its size,
                        // and a direct Long cast would fail on small values.
                        CharacterManager.defaultHeroData.SetMoney(Long.parseLong(data.get(dataIdx++).toString()));
                        CharacterManager.defaultHeroData.SetRefillMoney(Long.parseLong(data.get(dataIdx++).toString()));
                        CharacterManager.defaultHeroData.SetStripCount_Game(((Integer)(data.get(dataIdx++))).byteValue());

                        // Int-sized fields are cast straight to Integer, which holds as long as
                        // the stored number fits in int.
                        CharacterManager.defaultHeroData.m_win = (Integer)(data.get(dataIdx++));
                        CharacterManager.defaultHeroData.m_loss = (Integer)(data.get(dataIdx++));
                        CharacterManager.defaultHeroData.m_AllInCnt = ((Integer)(data.get(dataIdx++))).shortValue();

                        CharacterManager.defaultHeroData.m_Level = ((Integer)(data.get(dataIdx++))).shortValue();
                        CharacterManager.defaultHeroData.SetGameLevel_Game((Integer)(data.get(dataIdx++)));
                        CharacterManager.defaultHeroData.SetExperience_Game((Integer)(data.get(dataIdx++)));
                        CharacterManager.defaultHeroData.SetExperMax_Game((Integer)(data.get(dataIdx++)));
                        CharacterManager.defaultHeroData.SetExperTotal_Game(Long.parseLong(data.get(dataIdx++).toString()));
                        CharacterManager.defaultHeroData.SetTouchmeCoinCnt((Integer)(data.get(dataIdx++)));
                        CharacterManager.defaultHeroData.SetBigBest(Long.parseLong(data.get(dataIdx++).toString()));
                    }
                    break;
                    case SAVE_IDX_NPC:
                        // One flat list of eleven values per woman, in character order. Woman j's
                        // fields begin at index j * 11, so for j = 2 the money is entry 22 and the
                        // cloth state is entry 32. Each character's charInfo must be a
                        // GameCharInfo_Woman, because the last four fields are read through that
                        // cast.
                        List<Object> data = ((List<Object>)data_tmp);
                        int dataIdx = 0;
                        // The loop runs WOMAN_MAXNUM times whatever the list size. A shorter list
                        // throws partway, after earlier characters are already restored.
                        for(int j = 0; j < CharacterManager.WOMAN_MAXNUM; j++)
                        {
                            CharacterManager.character[j].charInfo.SetMoney(Long.parseLong(data.get(dataIdx++).toString()));
                            CharacterManager.character[j].charInfo.SetRefillMoney(Long.parseLong(data.get(dataIdx++).toString()));
                            CharacterManager.character[j].charInfo.SetStripCount_Game(((Integer)(data.get(dataIdx++))).byteValue());

                            CharacterManager.character[j].charInfo.m_win = (Integer)(data.get(dataIdx++));
                            CharacterManager.character[j].charInfo.m_loss = (Integer)(data.get(dataIdx++));
                            CharacterManager.character[j].charInfo.m_AllInCnt = ((Integer)(data.get(dataIdx++))).shortValue();

                            CharacterManager.character[j].charInfo.m_Level = ((Integer)(data.get(dataIdx++))).shortValue();
                            ((GameCharInfo_Woman)CharacterManager.character[j].charInfo).allin_year = ((Integer)(data.get(dataIdx++))).shortValue();
                            ((GameCharInfo_Woman)CharacterManager.character[j].charInfo).allin_month = ((Integer)(data.get(dataIdx++))).byteValue();
                            ((GameCharInfo_Woman)CharacterManager.character[j].charInfo).allin_day = ((Integer)(data.get(dataIdx++))).byteValue();
                            ((GameCharInfo_Woman)CharacterManager.character[j].charInfo).clothState = ((Integer)(data.get(dataIdx++))).byteValue();
                        }
                        break;
                    case SAVE_IDX_WORKS:
                    {
                        // Restores progress one byte per entry into Applet.works.worksStep,
                        // bounded by the saved list length as in gamedata.
                        List<Integer> data0 = ((List<Integer>)data_tmp);
                        for(int j = 0; j < data0.size(); j++)
                        {
                            Applet.works.worksStep[j] = data0.get(j).byteValue();
                        }
                    }
                    break;
                    case SAVE_IDX_ADS:
                    {
                        // Two counters in fixed order: total video rewards, then rewards for the
                        // day.
                        List<Integer> data0 = ((List<Integer>)data_tmp);

                        Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt(data0.get(0));
                        Applet.netManager.adControl.adGame.SetVideoDayRewardCnt(data0.get(1));
                    }
                    break;
                    // These eleven cases share one block; the inner switch chooses the field
                    // layout for the game.
                    case SAVE_IDX_RILL15:
                    case SAVE_IDX_RILL9:
                    case SAVE_IDX_VPOCKER:
                    case SAVE_IDX_BLACKJACK:
                    case SAVE_IDX_BACCARAT:
                    case SAVE_IDX_3POKER:
                    case SAVE_IDX_HOLDEM:
                    case SAVE_IDX_CARIBBEAN:
                    case SAVE_IDX_CRAPS:
                    case SAVE_IDX_ROULETTE:
                    case SAVE_IDX_SICBO:
                    {
                        // game save files start at index 11 in cons.saveFileName
                        if(ClbRms.open(cons.saveFileName[i + 11 - SAVE_IDX_PLAY_START], true, 30))
                        {
                            // The write calls below must match the read calls in
                            // SetSavedataByGamedata type for type and in the same order, since the
                            // record is a plain sequence of typed values.
                            List<Object> data0 = ((List<Object>)data_tmp);
                            int dataIdx0 = 0;

                            switch(i)
                            {
                                // Five fields: byte, short, byte, int, long. RILL9 has four
                                // (short, byte, int, long), Caribbean has short, int and two
                                // longs, and every other game has short, int, long.
                                case SAVE_IDX_RILL15:
                                    ClbRms.writeByte(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeShort(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeByte(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeInt(((Integer)(data0.get(dataIdx0++))).intValue());
                                    // Same Integer-or-Long tolerance as the hero's long fields.
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    break;
                                case SAVE_IDX_RILL9:
                                    ClbRms.writeShort(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeByte(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeInt(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    break;
                                case SAVE_IDX_VPOCKER:
                                    ClbRms.writeShort(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeInt(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    break;
                                case SAVE_IDX_BLACKJACK:
                                    ClbRms.writeShort(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeInt(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    break;
                                case SAVE_IDX_BACCARAT:
                                    ClbRms.writeShort(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeInt(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    break;
                                case SAVE_IDX_3POKER:
                                    ClbRms.writeShort(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeInt(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    break;
                                case SAVE_IDX_HOLDEM:
                                    ClbRms.writeShort(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeInt(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    break;
                                case SAVE_IDX_CARIBBEAN:
                                    ClbRms.writeShort(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeInt(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    break;
                                case SAVE_IDX_CRAPS:
                                    ClbRms.writeShort(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeInt(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    break;
                                case SAVE_IDX_ROULETTE:
                                    ClbRms.writeShort(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeInt(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    break;
                                case SAVE_IDX_SICBO:
                                    ClbRms.writeShort(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeInt(((Integer)(data0.get(dataIdx0++))).intValue());
                                    ClbRms.writeLong(Long.parseLong((data0.get(dataIdx0++)).toString()));
                                    break;
                            }

                            // Sits in the same branch as open, so each successful open is paired
                            // with one close on the normal path.
                            ClbRms.close();
                        }
                        break;
                    }
                }
            }
            catch(Exception e)
            {
                // A cast, index or parse failure ends only the current section; the loop moves on
                // to the next index.
                e.toString();
            }
        }

        // Once every section is applied, Applet.SaveFile is called with this fixed list of first
        // arguments, then with 3 once per woman with k as the second argument. The toast appears
        // only after all these calls return.
        Applet.SaveFile(0, 0, 0);
        Applet.SaveFile(1, 0, 0);
        Applet.SaveFile(2, 0, 0);
        Applet.SaveFile(4, 0, 0);
        Applet.SaveFile(9, 0, 0);
        Applet.SaveFile(6, 0, 0);
        Applet.SaveFile(7, 0, 0);
        Applet.SaveFile(10, 0, 0);
        Applet.SaveFile(8, 0, 0);
        for(int k = 0; k < CharacterManager.WOMAN_MAXNUM; k++)
            Applet.SaveFile(3, k, 0);

        Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_LOAD_FINISH]);

        return true;
    }

    /**
     * Rebuilds the snapshot from live state, discarding what the map held. Always returns true; a
     * game whose ClbRms record cannot be opened is simply missing from the map.
     */
    public boolean SetSavedataByGamedata()
    {
        zero();

        // One scratch list is reused for every section. Each put stores saveTmp.clone(), a shallow
        // copy, so the next clear does not empty the section already stored.
        ArrayList<Object> saveTmp = new ArrayList<Object>();
        //1 option=音量、振動設定など
        saveTmp.clear();
        saveTmp.add(Applet.soundVolume);
        saveTmp.add(Applet.bgmVolume);
        saveTmp.add(ClbSound.getVibration());
        saveTmp.add(Applet.refreshIndex);
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_OPTION],saveTmp.clone());
        //2 gamedata=おまけTips解除ステータス
        saveTmp.clear();
        PutArrayInList(saveTmp, Applet.gameData);
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_GAMEDATA],saveTmp.clone());
        //3 cipher=隠しコマンドステータス
        saveTmp.clear();
        PutArrayInList(saveTmp, Applet.cData);
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_CIPHER],saveTmp.clone());
        //4 hero_info==hero自身の保存
        saveTmp.clear();
        // Multiplying by 1L stores integer getters as Long; on reload Jackson may still return the
        // value as Integer, which ApplyGameBySavedata tolerates.
        saveTmp.add(CharacterManager.defaultHeroData.GetMoney() * 1L);
        saveTmp.add(CharacterManager.defaultHeroData.GetRefillMoney() * 1L);
        saveTmp.add(CharacterManager.defaultHeroData.GetStripCount_Game());

        // The order here is the read order in ApplyGameBySavedata's hero case; inserting or moving
        // a field means changing both places.
        saveTmp.add(CharacterManager.defaultHeroData.m_win);
        saveTmp.add(CharacterManager.defaultHeroData.m_loss);
        saveTmp.add(CharacterManager.defaultHeroData.m_AllInCnt);

        saveTmp.add(CharacterManager.defaultHeroData.m_Level);
        saveTmp.add(CharacterManager.defaultHeroData.GetGameLevel_Game());
        saveTmp.add(CharacterManager.defaultHeroData.GetExperience_Game());

        saveTmp.add(CharacterManager.defaultHeroData.GetExperMax_Game());
        saveTmp.add(CharacterManager.defaultHeroData.GetExperTotal_Game() * 1L);

        saveTmp.add(CharacterManager.defaultHeroData.GetTouchmeCoinCnt());
        saveTmp.add(CharacterManager.defaultHeroData.GetBigBest() * 1L);

        savedata.put(SAVE_IDX_NAME[SAVE_IDX_HERO_INFO],saveTmp.clone());
        //5 npc==プレイヤー保存
        saveTmp.clear();

        // Fields are appended per woman with no count or separator, so the reader relies on
        // WOMAN_MAXNUM and the fixed eleven-field layout to find each character.
        for(int j = 0; j < CharacterManager.WOMAN_MAXNUM; j++)
        {
            saveTmp.add(CharacterManager.character[j].charInfo.GetMoney() * 1L);
            saveTmp.add(CharacterManager.character[j].charInfo.GetRefillMoney() * 1L);
            saveTmp.add(CharacterManager.character[j].charInfo.GetStripCount_Game());

            saveTmp.add(CharacterManager.character[j].charInfo.m_win);
            saveTmp.add(CharacterManager.character[j].charInfo.m_loss);
            saveTmp.add(CharacterManager.character[j].charInfo.m_AllInCnt);

            saveTmp.add(CharacterManager.character[j].charInfo.m_Level);
            saveTmp.add(((GameCharInfo_Woman)CharacterManager.character[j].charInfo).allin_year);
            saveTmp.add(((GameCharInfo_Woman)CharacterManager.character[j].charInfo).allin_month);
            saveTmp.add(((GameCharInfo_Woman)CharacterManager.character[j].charInfo).allin_day);
            saveTmp.add(((GameCharInfo_Woman)CharacterManager.character[j].charInfo).clothState);
        }
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_NPC],saveTmp.clone());
        //6 works==アルバイト保存
        saveTmp.clear();
        // Bytes are boxed as Byte here and come back as Integer after a JSON round trip, which is
        // why the reader uses byteValue.
        PutArrayInList(saveTmp, Applet.works.worksStep);
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_WORKS],saveTmp.clone());
        //7 ADs==広告信息保存
        saveTmp.clear();
        saveTmp.add(Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt());
        saveTmp.add(Applet.netManager.adControl.adGame.GetVideoDayRewardCnt());
        savedata.put(SAVE_IDX_NAME[SAVE_IDX_ADS],saveTmp.clone());

        // game save files start at index 11 in cons.saveFileName
        for(int j = 0; j < GameMain.GAME_KIND_MAXNUM; j++)
        {
            // Game kind j maps to record cons.saveFileName[j + 11] and to key SAVE_IDX_NAME[j +
            // SAVE_IDX_PLAY_START]: for j = 0, that is record 11 and key index 7, "Video_Slots".
            // Opened with false here for reading.
            if(ClbRms.open(cons.saveFileName[j + 11], false, 30))
            {
                saveTmp.clear();
                switch(j)
                {
                    case GameMain.GAME_KIND_RILL15:
                        // Byte and short reads are wrapped with Integer.valueOf, so these entries
                        // are stored as Integer.
                        saveTmp.add(Integer.valueOf(ClbRms.readByte()));
                        saveTmp.add(Integer.valueOf(ClbRms.readShort()));
                        saveTmp.add(Integer.valueOf(ClbRms.readByte()));
                        saveTmp.add(ClbRms.readInt());
                        saveTmp.add(ClbRms.readLong() * 1L);
                        break;
                    case GameMain.GAME_KIND_RILL9:
                        saveTmp.add(Integer.valueOf(ClbRms.readShort()));
                        saveTmp.add(Integer.valueOf(ClbRms.readByte()));
                        saveTmp.add(ClbRms.readInt());
                        saveTmp.add(ClbRms.readLong() * 1L);
                        break;
                    case GameMain.GAME_KIND_VPOCKER:
                        saveTmp.add(Integer.valueOf(ClbRms.readShort()));
                        saveTmp.add(ClbRms.readInt());
                        saveTmp.add(ClbRms.readLong() * 1L);
                        break;
                    case GameMain.GAME_KIND_BLACKJACK:
                        saveTmp.add(Integer.valueOf(ClbRms.readShort()));
                        saveTmp.add(ClbRms.readInt());
                        saveTmp.add(ClbRms.readLong() * 1L);
                        break;
                    case GameMain.GAME_KIND_BACCARAT:
                        saveTmp.add(Integer.valueOf(ClbRms.readShort()));
                        saveTmp.add(ClbRms.readInt());
                        saveTmp.add(ClbRms.readLong() * 1L);
                        break;
                    case GameMain.GAME_KIND_3POKER:
                        saveTmp.add(Integer.valueOf(ClbRms.readShort()));
                        saveTmp.add(ClbRms.readInt());
                        saveTmp.add(ClbRms.readLong() * 1L);
                        break;
                    case GameMain.GAME_KIND_HOLDEM:
                        saveTmp.add(Integer.valueOf(ClbRms.readShort()));
                        saveTmp.add(ClbRms.readInt());
                        saveTmp.add(ClbRms.readLong() * 1L);
                        break;
                    case GameMain.GAME_KIND_CARIBBEAN:
                        saveTmp.add(Integer.valueOf(ClbRms.readShort()));
                        saveTmp.add(ClbRms.readInt());
                        saveTmp.add(ClbRms.readLong() * 1L);
                        saveTmp.add(ClbRms.readLong() * 1L);
                        break;
                    case GameMain.GAME_KIND_CRAPS:
                        saveTmp.add(Integer.valueOf(ClbRms.readShort()));
                        saveTmp.add(ClbRms.readInt());
                        saveTmp.add(ClbRms.readLong() * 1L);
                        break;
                    case GameMain.GAME_KIND_ROULETTE:
                        saveTmp.add(Integer.valueOf(ClbRms.readShort()));
                        saveTmp.add(ClbRms.readInt());
                        saveTmp.add(ClbRms.readLong() * 1L);
                        break;
                    case GameMain.GAME_KIND_SICBO:
                        saveTmp.add(Integer.valueOf(ClbRms.readShort()));
                        saveTmp.add(ClbRms.readInt());
                        saveTmp.add(ClbRms.readLong() * 1L);
                        break;
                }
                // The key comes from j, while the switch above is selected by GameMain.GAME_KIND_*
                // constants, so the two orderings have to line up.
                savedata.put(SAVE_IDX_NAME[j + SAVE_IDX_PLAY_START],saveTmp.clone());
                ClbRms.close();
            }
        }
        return true;
    }

    public void zero()
    {
        // Only empties the map; live game state and stored preferences are untouched.
        savedata.clear();
    }

    public boolean isZero()
    {
        // True when no section is present, which is also what loadFromJson leaves after blank or
        // malformed container text.
        return (savedata.keySet().size() == 0);
    }

    /**
     * Maps each section key to a list of values. After loading, the lists come from Jackson; after
     * SetSavedataByGamedata, they are ArrayList clones. Readers therefore treat entries as Object
     * and convert each one.
     */
    Map<String, Object> savedata = new HashMap<String, Object>();

    /**
     * Appends each element boxed as Byte. A null or empty array adds nothing, so the caller stores
     * an empty list for that section, which restores nothing on load.
     */
    public void PutArrayInList(List list, byte[] data)
    {
        if(list == null || data == null || data.length == 0) return;
        for(byte data1 : data)
        {
            list.add(data1);
        }
    }

    /**
     * Same as the byte overload, boxing each element as Short.
     */
    public void PutArrayInList(List list, short[] data)
    {
        if(list == null || data == null || data.length == 0) return;
        for(short data1 : data)
        {
            list.add(data1);
        }
    }

    /**
     * Same as the byte overload, boxing each element as Integer.
     */
    public void PutArrayInList(List list, int[] data)
    {
        if(list == null || data == null || data.length == 0) return;
        for(int data1 : data)
        {
            list.add(data1);
        }
    }

    public boolean SaveSharedPreference()
    {
        // Uses a preference file and key both named "SavedGame"; the Load, Delete and Is variants
        // use the same pair, so all of them address one slot.
        SharedPreferences mSharedPreferences = Applet.mainApp.getSharedPreferences("SavedGame", Context.MODE_PRIVATE);
        String savename = "SavedGame";
        return SaveSharedPreference(mSharedPreferences, savename);
    }

    public boolean SaveSharedPreference(SharedPreferences prefs, String savename)
    {
        if(prefs == null) return false;
        // Refuses to store fewer than two sections, so an empty snapshot never replaces an
        // existing save; SetSavedataByGamedata always adds the seven fixed sections.
        if(savedata == null || savedata.size() < 2) return false;

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(savename, this.toString());
        // apply writes asynchronously and reports no failure, so true here only means the write
        // was queued, and the toast is shown regardless.
        editor.apply();

        Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[LanguageGlobal.STR_SG_SAVE_FINISH_SHARED]);

        return true;
    }

    public String LoadSharedPreference()
    {
        SharedPreferences mSharedPreferences = Applet.mainApp.getSharedPreferences("SavedGame", Context.MODE_PRIVATE);
        String savename = "SavedGame";
        return LoadSharedPreference(mSharedPreferences, savename);
    }

    public String LoadSharedPreference(SharedPreferences prefs, String savename)
    {
        // Returns "" for a null preferences object or a missing key, which the callers treat as no
        // save.
        if(prefs == null) return "";
        return prefs.getString(savename, "");
    }

    public boolean DeleteSharedPreference()
    {
        SharedPreferences mSharedPreferences = Applet.mainApp.getSharedPreferences("SavedGame", Context.MODE_PRIVATE);
        String savename = "SavedGame";
        return DeleteSharedPreference(mSharedPreferences, savename);
    }

    public boolean DeleteSharedPreference(SharedPreferences prefs, String savename)
    {
        if(prefs == null) return false;

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(savename);
        // commit writes synchronously, but its result is ignored; true comes back whenever prefs
        // is not null.
        editor.commit();

        return true;
    }

    public boolean IsSharedPreference()
    {
        SharedPreferences mSharedPreferences = Applet.mainApp.getSharedPreferences("SavedGame", Context.MODE_PRIVATE);
        String savename = "SavedGame";

        return IsSharedPreference(mSharedPreferences, savename);
    }

    public boolean IsSharedPreference(SharedPreferences prefs, String savename)
    {
        if(prefs == null) return false;
        String loadJson = prefs.getString(savename, "");
        // Text shorter than two characters counts as absent; any JSON object takes at least two
        // characters.
        if(loadJson == null || loadJson.length() < 2) return false;
        else return true;
    }

    public String GetSavedTimeByShared()
    {
        // Reads only the container's time field, without checking the version or parsing data; a
        // missing save, missing key or syntax error gives "".
        String saveTime = "";
        String loadJson = LoadSharedPreference();
        if(loadJson == null || loadJson.length() < 2)
        {
        }
        else
        {
            try{
				JSONObject container = new JSONObject(loadJson);
				saveTime = container.getString("time");
			}
			catch (JSONException e)
			{
			}
			catch (NumberFormatException e)
			{
			}
        }
        return saveTime;
    }

    public String GetSavedScriptionByShared()
    {
        // Same lookup as GetSavedTimeByShared, but for the scription field that toString fills
        // from CurSavedGameDescription.
        String saveScription = "";
        String loadJson = LoadSharedPreference();
        if(loadJson == null || loadJson.length() < 2)
        {
        }
        else
        {
            try{
				JSONObject container = new JSONObject(loadJson);
				saveScription = container.getString("scription");
			}
			catch (JSONException e)
			{
			}
			catch (NumberFormatException e)
			{
			}
        }
        return saveScription;
    }
}
