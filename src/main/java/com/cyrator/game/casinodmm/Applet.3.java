package com.cyrator.game.casinodmm;

import android.app.Activity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cyrator.game.casinodmm.canvas.Canvas_Menu;
import com.cyrator.game.casinodmm.canvas.Canvas_Mode;
import com.cyrator.game.casinodmm.canvas.Canvas_PlayGame;
import com.cyrator.game.casinodmm.canvas.Canvas_Popup;
import com.cyrator.game.casinodmm.canvas.data.View_MessageBox;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.data.GameScript;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.game.SkillBox;
import com.cyrator.game.casinodmm.lib.AniContainer;
import com.cyrator.game.casinodmm.lib.CameraView;
import com.cyrator.game.casinodmm.lib.ClbCanvas;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbMath;
import com.cyrator.game.casinodmm.lib.ClbNet;
import com.cyrator.game.casinodmm.lib.ClbPng;
import com.cyrator.game.casinodmm.lib.ClbSound;
import com.cyrator.game.casinodmm.lib.ClbStack;
import com.cyrator.game.casinodmm.lib.ClbTextData;
import com.cyrator.game.casinodmm.lib.ClbThreadSystem;
import com.cyrator.game.casinodmm.lib.ClbUserEventSystem;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.KeyAniManager;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.ScriptEngine;
import com.cyrator.game.casinodmm.lib.myImage;
import com.cyrator.game.casinodmm.savegame.SavedGame;
import com.cyrator.game.casinodmm.util.FileManager;
import com.cyrator.game.casinodmm.util.NetworkManager;

import java.io.Serializable;

/**
 * Global game state lives in static fields, so there is one set per process. startApp must run
 * before any canvas, image or animation field here is read, because they stay null until then.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
    public static Activity context;
    public static SurfaceHolder surHolder;

    public static NetworkManager netManager = new NetworkManager();
    public static GameScript gameScript = new GameScript();
    public static SkillBox skillBox = new SkillBox();
    public static View_MessageBox messageBox = new View_MessageBox();
    public static SavedGame savedGame = new SavedGame();

    public static ClbCanvas canvas_menu;
    public static ClbCanvas canvas_mode;
    public static ClbCanvas canvas_play;
    public static ClbCanvas canvas_popup;

    public static int refreshTime;
    public static int game_ex;
    public static int game_ey;
    public static int game_height;
    public static int game_sx;
    public static int game_sy;
    public static int game_width;

    public static int moveScreen ;
    public static int bSpeechVsPrepare ;
    public static int keyInput ;
    public static int screenShake_Virt ;
    public static int m_BackImage_Param ;
    public static int m_BackImage_kind ;

    public static PixelOp gPixelOp;
    public static PixelOp gPixelOp_2;
    public static PixelOp gPixelOp_3;
    public static PixelOp gPixelOp_4;
    public static PixelOp screenFadePixel ;

    public static ScreenEffect[] screenEffect;
    public static EffectList[] effectList;
    public static int storeCanvasStack;

    public static AniContainer[] aniObjTemp = new AniContainer[5];
    public static int aniTemp_count;
    public static int aniTemp_del_end;
    public static int aniTemp_del_start;

    public static myImage[] imgTemp = new myImage[20];
    public static int imgTemp_count;
    public static int imgTemp_del_end;
    public static int imgTemp_del_start;

    public static byte[] gameData = new byte[30];
    public static AniContainer[] aniExplosion = new AniContainer[2];
    public static ScriptEngine script;

    public static CameraView curCameraView;
    public static CameraView commonCameraView;

    public static ClbStack canvasStack;

    public static AniContainer aniBigwin;
    public static AniContainer aniBtn_clr;
    public static AniContainer aniGoodCircle;

    public static AniContainer aniHit;

    public static AniContainer aniLightBeam;
    public static AniContainer aniLoseDrop;
    public static AniContainer aniMegawin;
    public static AniContainer aniMissionSuceess;
    public static AniContainer aniWinLight;
    public static AniContainer aniWinLightEndless;
    public static myImage imgArrowHorz;
    public static myImage imgArrowHorzLargy;
    public static myImage imgBtnBack ;
    public static myImage imgBtnClr_2;
    public static myImage imgBtnClr_small;
    public static myImage imgBtnComm;
    public static myImage imgBtnFlower;
    public static myImage imgBtnFrameRound;
    public static myImage imgBtnIconQuestion;
    public static myImage imgBtnReward;
    public static myImage imgBtnYellowRound;
    public static myImage imgBtn_OkRect;
    public static myImage imgBtn_Yellow;
    public static myImage imgCheckRect;
    public static myImage imgCircleLight;
    public static myImage imgCommGage;
    public static myImage imgCommPopup;
    public static myImage imgCommonInterfaceText;
    public static myImage imgFingerIcon;
    public static myImage imgFinishIcon;
    public static myImage imgIconGoldChip;
    public static myImage imgIconMainmenu;
    public static myImage imgIconRedBall;
    public static myImage imgIconStar;
    public static myImage imgLightLineHorz;
    public static myImage imgMoneyUnit;
    public static myImage imgMoneyUnitChipMiddle;
    public static myImage imgMoneyUnitChipSmall;
    public static myImage imgMoneyUnitGold;
    public static myImage imgNumber_Aura;
    public static myImage imgNumber_Gold;
    public static myImage imgNumber_Micro;
    public static myImage imgNumber_Money;
    public static myImage imgNumber_Money_Mid;
    public static myImage imgNumber_chip_middle;
    public static myImage imgNumber_chip_small;
    public static myImage imgNumber_itemPack;
    public static myImage imgNumber_lv;
    public static myImage imgNumber_wildWhite;
    public static myImage imgNumber_yellowLight;
    public static myImage imgPopupWarn;
    public static myImage imgSceneCoin;
    public static myImage imgScrollBar_virt;
    public static myImage imgShellBottom;
    public static myImage imgShellRect;
    public static myImage imgShellTop;
    public static myImage imgShopChipFrame;
    public static myImage imgSideWindowRed;
    public static myImage imgSpeechBalloon;
    public static myImage imgSpeechNextSymbol;
    public static myImage imgStarIcon;
    public static myImage imgStonePopup;
    public static myImage imgTextRoundRect;
    public static myImage imgTitleBand;
    public static myImage imgTxtBtnComm;
    public static myImage imgWomanHideMark;
    public static myImage imgWoodCommonListBar;
    public static myImage imgWoodCommonPopup;
    public static myImage imgYellowRoundBar;
    public static myImage imgYellowRoundBarSm;
    public static myImage img_display_line;

    public static int  move_tick;
    public static int tick;

    public static byte testValue[] ;

    /**
     * The effect is gated by the screen-move phase. Only when moveScreen equals i13 is i14 passed
     * on as the effect kind; in any other phase the image is drawn plainly, without scaling or
     * offset.
     */
    public static void DrawImageScaleByValue(myImage image, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, PixelOp pixelperator, int i9, int i10, int i11, int i12, int i13, int i14) {
        if (moveScreen == i13) {
            DrawImageScaleByValue(image, i, i2, i3, i4, i5, i6, i7, i8, pixelperator, i9, i10, i11, i12, i14);
        } else {
            Graph.DrawImage(image, i, i2, i3, i4, i5, i6, i7, i8, pixelperator);
        }
    }

    // The effect kind i13 is applied only while i12 is negative and i10 equals i11
    public static void DrawImageScaleByValue(myImage image, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, PixelOp pixelperator, int i9, int i10, int i11, int i12, int i13) {
        if (i12 >= 0 || i10 != i11) {
            Graph.DrawImage(image, i, i2, i3, i4, i5, i6, i7, i8, pixelperator);
            return;
        }
        // Here i12 is always negative. Kinds 0 to 2 grow the image: for i12 = -10, (-i12 * 2) +
        // 100 = 120, while 100 leaves an axis unscaled.
        switch (i13) {
            case 0:
                Graph.DrawImageScale(image, i, i2, i3, i4, i5, (-i12 * 2) + 100, (-i12 * 2) + 100, i6, i7, i8, 0, pixelperator);
                return;
            case 1:
                Graph.DrawImageScale(image, i, i2, i3, i4, i5, (-i12 * 2) + 100, 100, i6, i7, i8, 0, pixelperator);
                return;
            case 2:
                Graph.DrawImageScale(image, i, i2, i3, i4, i5, 100, (-i12 * 2) + 100, i6, i7, i8, 0, pixelperator);
                return;
            // Kinds 3 to 5 shrink the image instead. For i12 = -10, (i12 * 2) + 100 = 80. At i12 =
            // -50 this reaches 0, and it goes below 0 for smaller i12.
            case 3:
                Graph.DrawImageScale(image, i, i2, i3, i4, i5, (i12 * 2) + 100, (i12 * 2) + 100, i6, i7, i8, 0, pixelperator);
                return;
            case 4:
                Graph.DrawImageScale(image, i, i2, i3, i4, i5, (i12 * 2) + 100, 100, i6, i7, i8, 0, pixelperator);
                return;
            case 5:
                Graph.DrawImageScale(image, i, i2, i3, i4, i5, 100, (i12 * 2) + 100, i6, i7, i8, 0, pixelperator);
                return;
            // Kinds 6 to 9 shift the image by twice |i12|. For i12 = -10, kind 6 draws at i - 20
            // and kind 7 at i + 20; kinds 8 and 9 do the same on i2.
            case 6:
                Graph.DrawImage(image, i + (i12 * 2), i2, i3, i4, i5, i6, i7, i8, pixelperator);
                return;
            case 7:
                Graph.DrawImage(image, i + ((-i12) * 2), i2, i3, i4, i5, i6, i7, i8, pixelperator);
                return;
            case 8:
                Graph.DrawImage(image, i, i2 + (i12 * 2), i3, i4, i5, i6, i7, i8, pixelperator);
                return;
            case 9:
                Graph.DrawImage(image, i, i2 + ((-i12) * 2), i3, i4, i5, i6, i7, i8, pixelperator);
                return;
            // Kinds 10 and 12 rotate by (-i12) * 2 and i12 * 2 in opposite directions. For i12 =
            // -10 that is 20 and -20.
            case 10:
                Graph.DrawImageRotate(image, i, i2, i3, i4, i5, i6, i7, (-i12) * 2, i8, 0, pixelperator);
                return;
            // Kind 11 and any unlisted kind return without drawing, so the image is not shown at
            // all for that frame.
            case 11:
            default:
                return;
            case 12:
                Graph.DrawImageRotate(image, i, i2, i3, i4, i5, i6, i7, (i12 * 2), i8, 0, pixelperator);
                return;
        }
    }

    /**
     * Graph.initialize receives context and surHolder, so both must be assigned before this runs.
     * script.Initialize runs only after the ScriptEngine is constructed above.
     */
    public static boolean initClassLoad() {
        canvasStack = new ClbStack(10);
        script = new ScriptEngine();
        curCameraView = new CameraView();
        commonCameraView = new CameraView();
        ClbUtil.init();
        ClbMath.initialize();
        Graph.initialize(context, surHolder);
        KeyAniManager.initialize();
        ClbTextData.initialize();
        ClbUserEventSystem.init();
        ClbNet.init();
        ClbSound.init();
        TouchScreen.initialize();
        ResourceManager.init_viewRes(10);
        ClbPng.make_crc_table();
        ClbThreadSystem.init(2);
        gPixelOp = new PixelOp();
        gPixelOp_2 = new PixelOp();
        gPixelOp_3 = new PixelOp();
        gPixelOp_4 = new PixelOp();
        screenFadePixel = new PixelOp();
        // Every slot of screenEffect (9) and effectList (12) is filled here, so later code
        // indexing them never meets a null entry.
        screenEffect = new ScreenEffect[9];
        for (int i = 0; i < screenEffect.length; i++) {
            screenEffect[i] = new ScreenEffect();
        }
        effectList = new EffectList[12];
        for (int i2 = 0; i2 < effectList.length; i2++) {
            effectList[i2] = new EffectList();
        }
        script.Initialize();
        CharacterManager.init();
        CharacterManager.init();
        skillBox.init();
        gameScript.init();
        Sound.init(57);
        return true;
    }

    /**
     * This reads Graph.lcd_w and Graph.lcd_h, so it must run after initClassLoad has called
     * Graph.initialize.
     */
    public static boolean initGameMain() {
        game_width = Graph.lcd_w;
        game_height = Graph.lcd_h;
        // The game area is the whole screen, so the centring offset is always 0. For a 720 by 1280
        // screen: game_sx = 0, game_ex = 720, game_sy = 0, game_ey = 1280.
        int i = game_width;
        game_sx = (Graph.lcd_w - i) / 2;
        game_ex = game_sx + i;
        int i2 = game_height;
        game_sy = (Graph.lcd_h - i2) / 2;
        game_ey = game_sy + i2;
        storeCanvasStack = -1;
        tick = 0;
        move_tick  = 0;
        refreshTime = 20;
        keyInput = 0;
        m_BackImage_kind = -1;
        m_BackImage_Param = -1;
        screenShake_Virt = 0;
        bSpeechVsPrepare = 0;
        int i3 = 0;
        // Both temporary pools start empty: counts and delete indices are zero, and all 5
        // animation and 20 image slots are null.
        aniTemp_count = 0;
        aniTemp_del_end = 0;
        aniTemp_del_start = 0;
        for (int i4 = 0; i4 < 5; i4++) {
            aniObjTemp[i4] = null;
        }
        imgTemp_del_start = 0;
        imgTemp_del_end = 0;
        imgTemp_count = 0;
        for (int i5 = 0; i5 < 20; i5++) {
            imgTemp[i5] = null;
        }
        // testValue holds ten consecutive copies of cons.TEST_VALUE as bytes
        testValue = new byte[cons.TEST_VALUE.length() * 10];
        while (true) {
            int i6 = i3;
            if (i6 >= cons.TEST_VALUE.length()) {
                // The canvases are built only after every field above has been reset and testValue
                // filled, so their constructors see the initial state.
                canvas_popup = new Canvas_Popup();
                canvas_menu = new Canvas_Menu();
                canvas_mode = new Canvas_Mode();
                canvas_play = new Canvas_PlayGame();
                return true;
            }
            // With a length of 4, the character at k lands at k, 4 + k, and so on up to 36 + k,
            // for 40 bytes in all. The (byte) cast keeps only the low 8 bits of each char.
            testValue[i6] = (byte)cons.TEST_VALUE.charAt(i6);
            testValue[cons.TEST_VALUE.length() * 1 + i6] = (byte)cons.TEST_VALUE.charAt(i6);
            testValue[cons.TEST_VALUE.length() * 2 + i6] = (byte)cons.TEST_VALUE.charAt(i6);
            testValue[cons.TEST_VALUE.length() * 3 + i6] = (byte)cons.TEST_VALUE.charAt(i6);
            testValue[cons.TEST_VALUE.length() * 4 + i6] = (byte)cons.TEST_VALUE.charAt(i6);
            testValue[cons.TEST_VALUE.length() * 5 + i6] = (byte)cons.TEST_VALUE.charAt(i6);
            testValue[cons.TEST_VALUE.length() * 6 + i6] = (byte)cons.TEST_VALUE.charAt(i6);
            testValue[cons.TEST_VALUE.length() * 7 + i6] = (byte)cons.TEST_VALUE.charAt(i6);
            testValue[cons.TEST_VALUE.length() * 8 + i6] = (byte)cons.TEST_VALUE.charAt(i6);
            testValue[cons.TEST_VALUE.length() * 9 + i6] = (byte)cons.TEST_VALUE.charAt(i6);
            i3 = i6 + 1;
        }
    }

    /**
     * Setup order matters here. initClassLoad creates the engines that initGameMain and GameMain
     * rely on, and initGameMain needs the screen size set by Graph.initialize.
     */
    public static boolean startApp() {
        Log.d("startApp--->", "startApp");
        InitBaseStructure();
        initClassLoad();
        initGameMain();

        GameMain.InitStructure();
        GameMain.Init(0);
        messageBox.Initialize();
        LoadFile(0, 0, 0);
        LoadFile(1, 0, 0);
        LoadFile(2, 0, 0);
        LoadFile(4, 0, 0);
        LoadFile(11, 0, 0);
        LoadFile(9, 0, 0);
        LoadFile(6, 0, 0);
        LoadFile(7, 0, 0);
        LoadFile(10, 0, 0);
        LoadFile(8, 0, 0);
        // Kind 3 is loaded 14 times, once for each sub-index from 0 to 13.
        for (int i = 0; i < 14; i++) {
            LoadFile(3, i, 0);
        }
        FileManager.Initialize();
        LanguageGlobal.InitSetting();
        netManager.Initialize();
        savedGame.Init();
        // On every start, the int at offset 1 of gameData is read, incremented by one and written
        // back. This happens after savedGame.Init() has run.
        ClbUtil.writeInt(ClbUtil.readInt(gameData, 1) + 1, gameData, 1);
        aniBtn_clr = ClbLoader.CreateAniContainer(10200);
        imgScrollBar_virt = ClbLoader.CreateImage(5600, 0, 0);
        imgBtnClr_2 = ClbLoader.CreateImage(1004, 0, 0);
        imgBtnClr_small = ClbLoader.CreateImage(1001, 0, 0);
        imgBtnBack = ClbLoader.CreateImage(1014, 0, 0);
        imgCommonInterfaceText = ClbLoader.CreateImage(4400, 0, 0);
        imgPopupWarn = ClbLoader.CreateImage(4608, 0, 0);
        imgShellRect = ClbLoader.CreateImage(4401, 0, 0);
        imgShellTop = ClbLoader.CreateImage(4408, 0, 0);
        imgShellBottom = ClbLoader.CreateImage(4409, 0, 0);
        imgSpeechNextSymbol = ClbLoader.CreateImage(4406, 0, 0);
        imgSpeechBalloon = ClbLoader.CreateImage(4407, 0, 0);
        imgBtn_Yellow = ClbLoader.CreateImage(1002, 15, 0);
        imgBtn_OkRect = ClbLoader.CreateImage(1003, 0, 0);
        imgFingerIcon = ClbLoader.CreateImage(1206, 0, 0);
        imgIconStar = ClbLoader.CreateImage(1204, 15, 0);
        imgBtnFrameRound = ClbLoader.CreateImage(4404, 0, 0);
        imgArrowHorz = ClbLoader.CreateImage(4418, 0, 0);
        imgArrowHorzLargy = ClbLoader.CreateImage(4600, 0, 0);
        imgLightLineHorz = ClbLoader.CreateImage(4419, 15, 0);
        imgBtnYellowRound = ClbLoader.CreateImage(1006, 0, 0);
        imgMoneyUnit = ClbLoader.CreateImage(4412, 0, 0);
        imgMoneyUnitChipMiddle = ClbLoader.CreateImage(4423, 0, 0);
        imgMoneyUnitChipSmall = ClbLoader.CreateImage(4424, 0, 0);
        imgMoneyUnitGold = ClbLoader.CreateImage(4428, 0, 0);
        imgYellowRoundBar = ClbLoader.CreateImage(4417, 0, 0);
        imgYellowRoundBarSm = ClbLoader.CreateImage(4429, 0, 0);
        imgShopChipFrame = ClbLoader.CreateImage(4421, 0, 0);
        imgBtnIconQuestion = ClbLoader.CreateImage(1205, 0, 0);
        imgCheckRect = ClbLoader.CreateImage(4415, 15, 0);
        imgIconGoldChip = ClbLoader.CreateImage(4416, 0, 0);
        imgWomanHideMark = ClbLoader.CreateImage(4426, 0, 0);
        imgSideWindowRed = ClbLoader.CreateImage(4422, 0, 0);
        img_display_line = ClbLoader.CreateImage(4411, 0, 0);
        imgCircleLight = ClbLoader.CreateImage(4604, 0, 0);
        imgStarIcon = ClbLoader.CreateImage(4618, 15, 0);
        imgSceneCoin = ClbLoader.CreateImage(4619, 16777215, 0);
        imgFinishIcon = ClbLoader.CreateImage(1202, 0, 0);
        imgWoodCommonPopup = ClbLoader.CreateImage(4611, 255, 0);
        imgCommPopup = ClbLoader.CreateImage(4603, 255, 0);
        imgWoodCommonListBar = ClbLoader.CreateImage(4610, 15, 0);
        imgBtnComm = ClbLoader.CreateImage(1015, 255, 0);
        imgTxtBtnComm = ClbLoader.CreateImage(4616, 0, 0);
        imgTitleBand = ClbLoader.CreateImage(4609, 15, 0);
        imgCommGage = ClbLoader.CreateImage(4612, 15, 0);
        imgBtnReward = ClbLoader.CreateImage(1017, 255, 0);
        imgStonePopup = ClbLoader.CreateImage(4615, 0, 0);
        imgTextRoundRect = ClbLoader.CreateImage(4617, 0, 0);
        imgIconRedBall = ClbLoader.CreateImage(4602, 0, 0);
        imgBtnFlower = ClbLoader.CreateImage(1016, 15, 0);
        imgIconMainmenu = ClbLoader.CreateImage(1200, 255, 0);
        imgNumber_Micro = ClbLoader.CreateImage(4201, 0, 0);
        imgNumber_Aura = ClbLoader.CreateImage(4202, 0, 0);
        imgNumber_chip_middle = ClbLoader.CreateImage(4210, 0, 0);
        imgNumber_chip_small = ClbLoader.CreateImage(4209, 0, 0);
        imgNumber_lv = ClbLoader.CreateImage(4213, 0, 0);
        imgNumber_Gold = ClbLoader.CreateImage(4200, 0, 0);
        imgNumber_Money = ClbLoader.CreateImage(4215, 0, 0);
        imgNumber_Money_Mid = ClbLoader.CreateImage(4216, 0, 0);
        imgNumber_itemPack = ClbLoader.CreateImage(4214, 0, 0);
        aniWinLight = ClbLoader.CreateAniContainer(10601);
        aniWinLightEndless = ClbLoader.CreateAniContainer(10602);
        aniLoseDrop = ClbLoader.CreateAniContainer(10600);
        aniLightBeam = ClbLoader.CreateAniContainer(10603);
        aniGoodCircle = ClbLoader.CreateAniContainer(10800);
        // The explosion animations use consecutive ids starting at 10803: 10803 and 10804 for the
        // two slots.
        for (int i2 = 0; i2 < aniExplosion.length; i2++) {
            aniExplosion[i2] = ClbLoader.CreateAniContainer(i2 + 10803);
        }
        for (int i3 = 0; i3 < 2; i3++) {
            aniTarget[i3] = ClbLoader.CreateAniContainer(i3 + 10801);
        }
        aniHit = ClbLoader.CreateAniContainer(10805);
        aniBigwin = ClbLoader.CreateAniContainer(10604);
        aniMegawin = ClbLoader.CreateAniContainer(10605);
        aniMissionSuceess = ClbLoader.CreateAniContainer(10606);
        imgNumber_yellowLight = ClbLoader.CreateImage(4217, 0, 0);
        imgNumber_wildWhite = ClbLoader.CreateImage(4218, 0, 0);
        // The first screen is pushed and timer 0 is started only after every shared image and
        // animation above exists. The first tick therefore finds them loaded.
        MakeBackImage(0, 0, 0);
        postScreenPush(2, 0, 1, 0);
        // Timer 0 is the one pauseApp cancels and resumeApp restarts. It uses refreshTime, which
        // initGameMain sets to 20.
        SetTimer(0, null, refreshTime, 1, true);
        return true;
    }

    /**
     * savedGame.Stop() runs before the activity is finished, while the save object is still
     * reachable. The task is moved to the back before finish() is called.
     */
    public static boolean destroyApp() {

        Log.d("destory-->", "destroyApp");

        savedGame.Stop();

        context.moveTaskToBack(true);
        context.finish();
        return true;
    }

    /**
     * All sound channels are stopped and timer 0 is cancelled, so no frame updates run while
     * paused.
     */
    public static boolean pauseApp() {

        Log.d("pauseApp-->", "pauseApp");

        Sound.stopAllChannel();
        CancelTimer(0);

        return true;
    }

    /**
     * Saving resumes first. Then the last sound index recorded for channel 16 is replayed on that
     * same channel; a negative index skips the replay.
     */
    public static boolean resumeApp() {

        Log.d("resumeApp-->", "resumeApp");

        savedGame.Resume();

        int lastSound = ClbSound.getLastSoundIndex(16);
        if (lastSound >= 0) {
            Sound.play(lastSound, 0, true, 16);
        }

        // This restarts timer 0 with the same id and refreshTime as startApp, but with different
        // last two arguments.
        SetTimer(0, null, refreshTime, 10, false);

        return true;
    }

    /**
     * This presents the current back buffer via Graph.FlushBackbuf.
     */
    public static void SCREEN_UPDATE() {
        Graph.FlushBackbuf();
    }
}
