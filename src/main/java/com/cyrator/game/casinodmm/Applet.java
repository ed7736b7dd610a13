/*
 * Hosts the game on an Android SurfaceView and keeps nearly all shared game state in static
 * fields. The surface callbacks start and resume the app. startApp builds the subsystems, loads
 * the save files and shared images, queues the first screen and starts timer 0. Each RefreshCB
 * call runs the queued user events, then input and update on the top canvas of canvasStack and the
 * global updates, and ends with updateDisplay, which paints the stacked canvases and the touch,
 * effect and notice overlays. Navigation events 110 to 112 go through screenBack, screenPush and
 * screenChange. The rest is drawing helpers for money, numbers and framed popups, plus packed
 * accessors for cData and chiper keyed by testValue.
 */
package com.cyrator.game.casinodmm;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.cyrator.game.casinodmm.canvas.data.View_CompensationBox;
import com.cyrator.game.casinodmm.canvas.data.View_Gallery;
import com.cyrator.game.casinodmm.canvas.data.View_MessageBox;
import com.cyrator.game.casinodmm.canvas.data.View_RewardBox;
import com.cyrator.game.casinodmm.canvas.data.View_Works;
import com.cyrator.game.casinodmm.cdata.GameNet;
import com.cyrator.game.casinodmm.cdata.GameRank;
import com.cyrator.game.casinodmm.cdata.ScreenManage;
import com.cyrator.game.casinodmm.data.GameScript;
import com.cyrator.game.casinodmm.data.M_Compensation;
import com.cyrator.game.casinodmm.data.UserData;
import com.cyrator.game.casinodmm.game.SkillBox;
import com.cyrator.game.casinodmm.lib.AniContainer;
import com.cyrator.game.casinodmm.lib.AniListPackManage;
import com.cyrator.game.casinodmm.lib.CameraView;
import com.cyrator.game.casinodmm.lib.CanvasData;
import com.cyrator.game.casinodmm.lib.ClbCanvas;
import com.cyrator.game.casinodmm.lib.ClbStack;
import com.cyrator.game.casinodmm.lib.ClbThreadSystem;
import com.cyrator.game.casinodmm.lib.ClbUserEvent;
import com.cyrator.game.casinodmm.lib.ClbUserEventSystem;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.ScriptEngine;
import com.cyrator.game.casinodmm.lib.myImage;
import com.cyrator.game.casinodmm.lib.stVector2;
import com.cyrator.game.casinodmm.savegame.SavedGame;
import com.cyrator.game.casinodmm.util.NetworkManager;

import java.io.Serializable;
import com.cyrator.game.casinodmm.canvas.Canvas_Menu;
import com.cyrator.game.casinodmm.canvas.Canvas_Mode;
import com.cyrator.game.casinodmm.canvas.Canvas_PlayGame;
import com.cyrator.game.casinodmm.canvas.Canvas_Popup;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbMath;
import com.cyrator.game.casinodmm.lib.ClbNet;
import com.cyrator.game.casinodmm.lib.ClbPng;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbSound;
import com.cyrator.game.casinodmm.lib.ClbTextData;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.KeyAniManager;
import com.cyrator.game.casinodmm.util.FileManager;

/**
 * The constructor only records the activity, the holder and the asset manager, and registers this
 * view for surface callbacks. All other state is static and is read directly by every canvas and
 * helper, so changing a field here affects every screen at once.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
    public static mainActivity mainApp;
    public static Activity context;
    private static final long serialVersionUID = 100L;
    public static SurfaceHolder surHolder;
    public static SurfaceView surfaceView;
    public static AssetManager assetM;
    /**
     * Counts surfaceCreated calls. Because it is static, only the first creation in the process
     * runs startApp, and a recreated surface relies on surfaceChanged to call resumeApp.
     */
    public static int surfaceCreateCount;
    /**
     * Set to 1 by SpeechGamePrepare after it plays its sound, so that sound plays once;
     * initGameMain puts it back to 0.
     */
    public static int bSpeechVsPrepare;

    /**
     * Multipliers applied to raw pointer coordinates in pointerPressed and pointerDragged before
     * any hit test or drag calculation.
     */
    public static float screen_ratio_x, screen_ratio_y;

    /**
     * Held-key bit masks. Bit k of keyInput is key k for keys 0 to 20. keyInput_ctrl mirrors some
     * keys onto bits 12 to 16, and two keys share each bit: keys 2 and 12 both set bit 12.
     */
    public static int keyInput, keyInput_ctrl;
    /**
     * Frame indexes into imgBtnComm, passed as the frame argument when DrawPopupWarn draws its
     * buttons.
     */
    public static final byte
            COMM_BTN_LARGY = 0,
            COMM_BTN_MIDDLE = 1,
            COMM_BTN_SMALL = 2,
            COMM_BTN_RED_LARGY = 3,
            COMM_BTN_RED_MIDDLE = 4,
            COMM_BTN_RED_SMALL = 5,
            COMM_BTN_ITEM = 6,
            COMM_BTN_RED_ITEM = 7;

    /**
     * Cell indexes into imgTxtBtnComm, used as the cell when a button caption is drawn over
     * imgBtnComm.
     */
    public static final byte
            COMM_BTNTXT_REFRESH = 0,			//리프레시
            COMM_BTNTXT_GAME_PLAY = 1,			//시작하기
            COMM_BTNTXT_NEXT_PLAY = 2,			//놀이하기
            COMM_BTNTXT_OK = 3,					//확인
            COMM_BTNTXT_CANCEL = 4,				//취소
            COMM_BTNTXT_CONTINUE = 5,			//계속하기
            COMM_BTNTXT_EXIT = 6,				//나가기
            COMM_BTNTXT_ENTERBONUS_VIEW = 7,
            COMM_BTNTXT_WORKS_SCORE = 8;

    public static ScriptEngine script;
    public static CameraView curCameraView, commonCameraView;
    /**
     * 13 is one more than TRANSFORM_ROTATE_LEFT (12), the highest kind defined below; kind 11 has
     * no constant.
     */
    public static final int TRANSFORM_MAXNUM = 13;
    public static int camera_x, camera_y, camera_z;

    /**
     * Stack of CanvasData entries whose top is the active screen; initClassLoad creates it with
     * capacity 10. An entry may keep its id while its canvas is null, and it must then be rebuilt
     * by screenMake before it is painted or updated.
     */
    public static ClbStack canvasStack;
    /**
     * screenMake hands out canvas_popup for ids 40 and 41 and canvas_play for id 50, so those
     * screens reuse one object on each push instead of getting a fresh canvas.
     */
    public static ClbCanvas canvas_menu, canvas_play, canvas_popup, canvas_mode;
    public static CanvasData pCurCanvasData;
    public static int curCanvasType;


    public static int bgmVolume, soundVolume, voiceVolume;
    public static AniListPackManage aniPackManage;
    public static AniContainer aniBigwin, aniMegawin, aniBtn_clr, aniHit, aniMissionSuccess, aniGoodCircle;
    public static AniContainer aniLoseDrop, aniWinLight, aniWinLightEndless, aniLightBeam;
    public static AniContainer[] aniExplosion = new AniContainer[2];
    public static AniContainer[] aniTarget = new AniContainer[2];
    /**
     * Five slots for temporary animations, managed by TempAniLoad, TempAniFree and
     * TempImageFreeAll.
     */
    public static AniContainer[] aniObjTemp = new AniContainer[5];
    /**
     * aniTemp_del_start and aniTemp_del_end bound the slots that TempImageFreeAll frees; that
     * method resets them to the whole array, 0 to 5.
     */
    public static int aniTemp_del_start, aniTemp_del_end, aniTemp_count;

    /**
     * Key bytes for the packed accessors on cData and chiper. initGameMain builds it as ten copies
     * of cons.TEST_VALUE, and it must exist before LoadFile(2) and before any GetCDataIndex call.
     */
    public static byte[] testValue;

    /**
     * Queue of at most five notices; entries 0 to noticeStringCount-1 are live, and the four
     * arrays below are indexed in parallel.
     */
    public static int noticeStringCount;
    public static String[] noticeString = new String[5];
    public static int[] noticeStringTick = new int[5];
    public static byte[] noticeStringSize = new byte[5];
    public static int[] noticeStringOffY = new int[5];

    //gallery view manage
    public static int gallerySelect;
    public static int galleryCat;

    //common graphic data
    public static myImage imgCommonInterfaceText;
    public static myImage imgTxtBtnComm;
    public static myImage imgCommPopup;
    public static myImage imgIconGoldChip;
    public static myImage imgNumber_Gold, imgNumber_Money, imgNumber_SmallMicro, imgNumber_Micro, imgNumber_Money_Mid, imgNumber_chip_small, imgNumber_chip_middle, imgNumber_lv, imgNumber_itemPack, imgNumber_wildWhite, imgNumber_Aura, imgNumber_yellowLight;
    public static myImage imgBtnComm;
    public static myImage imgTitleBand;
    public static myImage imgSideWindowRed;
    public static myImage imgMoneyUnit, imgMoneyUnitGold, imgMoneyUnitChipMiddle, imgMoneyUnitChipSmall;
    public static myImage imgWomanHideMark;

    public static myImage imgScrollBar_virt;

    public static myImage imgListBarNormal;
    public static myImage imgWoodCommonListBar;
    public static myImage imgWoodCommonPopup;
    public static myImage imgMedalIcon;
    public static myImage imgMedalSmall;
    public static myImage imgBtnFlower;
    public static myImage imgBtnFrameRound;
    public static myImage imgTextRoundRect;

    public static myImage imgBtnBack;
    public static myImage imgPopupBackVirt;
    public static myImage imgPopupBackHorz;
    public static myImage imgBtnClr_2;
    public static myImage imgBtn_OkRect;
    public static myImage imgCheckRect;
    public static myImage imgSpeechBalloon;
    public static myImage imgBtnReward;
    public static myImage imgBtnIconQuestion;
    public static myImage imgShellBottom;
    public static myImage imgShellTop;
    public static myImage imgShellRect;
    public static myImage imgCircleLight;

    public static myImage imgStonePopup;

    public static myImage imgLightLineHorz;
    public static myImage imgBtn_Yellow;
    public static myImage imgCircleNasa;
    public static myImage img_display_line;


    public static myImage imgIconRedBall;
    public static myImage imgBtnYellowRound;
    public static myImage imgArrowHorz;
    public static myImage imgArrowHorzLargy;
    public static myImage imgYellowRoundBar;
    public static myImage imgYellowRoundBarSm;
    public static myImage imgIconStar;
    public static myImage imgSceneCoin;
    public static myImage imgIconMainmenu;
    public static myImage imgBtnClr_small;
    public static myImage imgCommGage;
    public static myImage imgHeartSolid;
    public static myImage imgFingerIcon;
    public static myImage imgStarIcon;
    public static myImage imgFinishIcon;
    public static myImage imgSpeechNextSymbol;
    public static myImage imgPopupWarn;
    public static myImage imgPopupBlack;

    /**
     * Created when the class is loaded, before startApp runs; startApp and LoadFile later
     * initialize them or fill them from the save files.
     */
    public static ScreenManage screenManage = new ScreenManage();
    public static NetworkManager netManager = new NetworkManager();
    public static GameScript gameScript = new GameScript();
    public static SkillBox skillBox = new SkillBox();
    public static GameNet gameNet = new GameNet();
    public static GameRank gameRank = new GameRank();

    public static View_MessageBox messageBox = new View_MessageBox();
    public static View_Gallery gallery = new View_Gallery();
    public static View_CompensationBox compBox = new View_CompensationBox();
    public static View_RewardBox rewardBox = new View_RewardBox();
    public static View_Works works = new View_Works();

    public static UserData userData = new UserData();

    public static int language;

    public static SavedGame savedGame = new SavedGame();

    public static String titleString;
    public static String infoString;
    public static String largyString;
    public static int lineString_x, lineString_y, lineString_size, lineString_tick, lineString_initTick;
    public static String lineString;
    public static String phoneNumber;

    /**
     * ARGB colours kept as long, the colour type that Graph.SetColor and DrawOutlineString take in
     * this class.
     */
    public static long color_popupWinLine_Light = 0xff53504b;
    public static long color_popupWinLine_Dark = 0xff1e1d1b;

    public static long color_titleBand_txt = 0xffedddc6;
    public static long color_titleBand_outline = 0xff1c0f08;



    //reserve game data
    public static M_Compensation tempCompensation = new M_Compensation();
    /**
     * 30-byte images of save files 1 and 2; LoadFile reads and SaveFile writes exactly 30 bytes
     * each. In gameData, offset 1 holds an int that startApp increments, and GameInitialize reads
     * a short at offset 10 and keeps bytes 11 and 12.
     */
    public static byte[] gameData = new byte[30];
    public static byte[] cData = new byte[30];

    public static int screenEffectCount;
    /**
     * Nine slots, the cap that AddScreenEffectList enforces; screenEffectCount is the number in
     * use.
     */
    public static ScreenEffect[] screenEffect;	//화면효과
    public static int effectListCount;
    /**
     * Twelve slots, the cap that AddEffectList enforces; live entries are 0 to effectListCount-1.
     */
    public static EffectList[] effectList;	//화면효과

    public static int lcd_kind;

    public static float ratio_lcd = 1.0f;

    /**
     * A small stack of up to three deferred screen pushes; storeCanvasStack is its top index, and
     * initGameMain sets it to -1 for empty.
     */
    public static int[] storeCanvas_id = new int[3];
    public static int[] storeCanvas_persistPre = new int[3];
    public static int[] storeCanvas_oldScreenResFree = new int[3];
    public static int[] storeCanvas_param = new int[3];
    public static int storeCanvasStack, changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param;

    /**
     * The last arguments given to MakeBackImage; a call repeating all three returns without
     * redrawing. initGameMain sets kind and param to -1 so that the first call draws.
     */
    public static int m_BackImage_kind;
    public static int m_BackImage_Param;
    public static int m_BackImage_Param_2;

    /**
     * changeScreen_event holds the pending navigation type, 110 for back or 111 for push, which
     * updateChangeScreen passes on to screenChange.
     */
    public static int changeScreen_Type, changeScreen_event;
    public static int menuBefore_match, menuBefore_costume, menuBefore_viewInfo;
    public static int store_menuSelect, store_value;

    /**
     * 20 packed bytes read and written only through GetChiper, SetChiper and their short variants.
     */
    public static byte[] chiper = new byte[20];

    public static int curScreenId;
    public static int curGalleryChar, curStripStep, curStripChar;

    public static int gameCharKind, playMode;
    public static int playTurnMaxCount;
    public static int game_sx, game_sy, game_width, game_height, game_cw, game_ch, game_ex, game_ey;

    /**
     * move_tick rises by one on each RefreshCB call and wraps to 0 at 100000000. ChangeMoveTick
     * sets it along with moveValue, moveParam and moveScreen, and the move-effect helpers animate
     * only while it is negative.
     */
    public static int tick, moveScreen, moveValue, moveParam, move_tick;

    public static int gameState, stateStep;
    public static int gStep, gStep_tick;

    public static int gamePlaceBack;

    public static int imgTemp_del_start, imgTemp_del_end, imgTemp_count;
    /**
     * Twenty slots for temporary images, handled by TempImageLoad, TempImageFree and
     * TempImageFreeAll.
     */
    public static myImage imgTemp[] = new myImage[20];
    public static int cardMaxCount;
    public static int bander_kind;

    public static int warnState, warnParam;
    public static boolean bGameAniSkip;
    /**
     * Scratch pixel operations shared by the draw helpers. Many helpers overwrite gPixelOp through
     * PixelOp.set, so its settings do not survive from one helper call to the next.
     */
    public static PixelOp gPixelOp, gPixelOp_2, gPixelOp_3, gPixelOp_4;
    public static boolean bPlaying;

    /**
     * Set by effect kind 1 on its final tick, with the effect's mode, full alpha and colour;
     * screenFadePixelCount takes that effect's param_3.
     */
    public static PixelOp screenFadePixel;
    public static int screenFadePixelCount;
    /**
     * Offsets set by effect kinds 4 and 5 while they draw; RefreshCB lowers each positive value by
     * one per call.
     */
    public static int screenShake_Horz, screenShake_Virt;
    public static int curMagnityZoom;
    public static int charViewState, charViewState_tick;
    public static long storeMoney;
    /**
     * refreshTime is the period of timer 0, taken from cons.refreshRate by initGameMain,
     * LoadFile(0) and SaveFile(0).
     */
    public static int refreshTime, refreshIndex;
    public static int lcd_value, lcd_value2, lcd_value3, lcd_val_x, lcd_val_y;
    public static final int
            TRANSFORM_SCALE_UP_X_Y = 0,
            TRANSFORM_SCALE_UP_X = 1,
            TRANSFORM_SCALE_UP_Y = 2,
            TRANSFORM_SCALE_DOWN_X_Y = 3,
            TRANSFORM_SCALE_DOWN_X = 4,
            TRANSFORM_SCALE_DOWN_Y = 5,
            TRANSFORM_MOVE_LEFT = 6,
            TRANSFORM_MOVE_RIGHT = 7,
            TRANSFORM_MOVE_UP = 8,
            TRANSFORM_MOVE_DOWN = 9,
            TRANSFORM_ROTATE_RIGHT = 10,
            TRANSFORM_ROTATE_LEFT = 12;
    public static stVector2 storeDragVec = new stVector2();
    /**
     * Scratch string shared by the date and money text helpers; each of them overwrites it before
     * drawing.
     */
    public static String tempString;
    public static myImage imgShopChipFrame;

    public Applet(mainActivity curActivity) {
        super(curActivity);
        // The same activity is stored as mainApp for app-specific calls such as GetPhoneNumber and
        // as context for the plain Activity calls such as finish.
        mainApp = curActivity;
        context = curActivity;
        surHolder = this.getHolder();
        surHolder.addCallback(this);//필수, 없으면 surfaceDestroy..등의 콜백함수 실행 x
        surfaceView = this;
        assetM = context.getAssets();
        Log.d("Cycle-->", "new Applet");
    }

    public static int POP_MOVE_GAP = 75;
    /**
     * Divisors for the bounce in PopupMoveTick, indexed by the absolute bounce value; that value
     * is at most 2 in the slide-in modes and at most 3 in mode 2 for curTick 0 to 4.
     */
    static int[] popmove_div = {8, 6, 4, 2, 1};

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Android calls this at least once after surfaceCreated and again on each size or format
        // change, so the wake lock is taken and timer 0 is rebuilt through resumeApp each time.
        Log.d("Cycle-->", "surfaceChanged");
        mainApp.mWakeLock.acquire();
        resumeApp();
    }

    public void surfaceCreated(SurfaceHolder holder) {
        Log.d("Cycle-->", "surfaceCreateCount: " + surfaceCreateCount);
        // Only the first creation runs startApp, which loads every resource; later recreations
        // skip it.
        if (surfaceCreateCount == 0) {
            Applet.startApp();
        }
        surfaceCreateCount++;
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only logs; timer 0 and the wake lock are left as they are.
        Log.d("Cycle-->", "surfaceDestroyed");
    }

    public static boolean InitBaseStructure() {
        // First step of startApp: loads the animation pack data, fixes lcd_kind at 1 and reads the
        // phone number through the activity.
        aniPackManage = new AniListPackManage();
        aniPackManage.LoadAniPackManage();
        lcd_kind = 1;
        phoneNumber = mainApp.GetPhoneNumber();
        return true;
    }

    public static boolean onEventCheck() {
        // Ages each queued user event by one and dispatches the ones whose delay reaches 0 or
        // less. getUserEventCount is used as an inclusive upper index, and RefreshCB calls this
        // only when that count is above -1. After deleteUserEvent(i), i steps back so that
        // whatever then sits in slot i is checked in the same pass. Returns true if any dispatched
        // handler reported true.
        boolean bEvent = false;

        for (int i = 0; i <= ClbUserEventSystem.getUserEventCount(); i++) {
            ClbUserEvent pUserEvent = ClbUserEventSystem.getUserEvent(i);
            pUserEvent.delayTime--;
            if (pUserEvent.delayTime <= 0) {
                bEvent |= onEvent(pUserEvent.eventId, pUserEvent.param1, pUserEvent.param2, pUserEvent.param3, pUserEvent.param4, pUserEvent.pData);
                ClbUserEventSystem.deleteUserEvent(i);
                i--;
            }
        }
        return bEvent;
    }

    public static boolean onEvent(int eventId, int param1, int param2, int param3, int param4, Object pData) {
        boolean bEvent = false;
        // Event ids map to handlers: 100 to 104 are input and return false, 105 to 108 are the app
        // lifecycle and return that handler's result, and 110 to 112 are navigation and return
        // true. Any other id, including 115 and 116 from the script post helpers, matches no case
        // and returns false.
        switch (eventId) {
            case 100:
                keyPressed(param1, param2);
                break;
            case 101:
                keyReleased(param1, param2);
                break;
            case 102:
                pointerPressed(param1, param2);
                break;
            case 103:
                pointerReleased();
                break;
            case 104:
                pointerDragged(param1, param2);
                break;
            case 105:
                bEvent = startApp();
                break;
            case 106:
                bEvent = destroyApp();
                break;
            case 107:
                bEvent = pauseApp();
                break;
            case 108:
                bEvent = resumeApp();
                break;
            case 110:
                bEvent = true;
                screenBack();
                break;
            case 111:
                bEvent = true;
                screenPush(param1, param2, param3, param4);
                break;
            case 112:
                bEvent = true;
                screenChange(param1, param2, param3, param4, 0);
                break;
        }
        return bEvent;
    }

    public static void SetTimer(int timerId, Object pData, int time, int param, boolean bRepeat) {
        // Only timer id 0 has a case. An existing timer 0 is stopped before its replacement
        // Thread_Main starts, so calling this again never leaves two timers running; any other id
        // starts nothing.
        Thread_Main pThread = null;
        switch (timerId) {
            case 0:
                ClbThreadSystem.stop(timerId);
                pThread = new Thread_Main(pData, time, bRepeat);
                break;
        }
        if (pThread != null) ClbThreadSystem.start(timerId, pThread);
    }

    public static void CancelTimer(int timerId) {
        ClbThreadSystem.stop(timerId);
    }

    public static void PauseTimer(int timerId) {
        ClbThreadSystem.pause(timerId);
    }

    public static void ResumeTimer(int timerId) {
        ClbThreadSystem.resume(timerId);
    }

    public static void ChangeTimerCallTime(int timerId, int callTime) {
        // SaveFile(0) uses this to give the running timer 0 a new refreshTime without restarting
        // it.
        ClbThreadSystem.changeCallTime(timerId, callTime);
    }

    //key event------------------------------------------------------------------
    //key value reset
    public static void KeyPressReset() {
        // Clears both masks; the post helpers for navigation call this so that a held key does not
        // carry over into the next screen.
        keyInput = 0;
        keyInput_ctrl = 0;
    }

    //key value check
    public static boolean KeyPressCheck(int key) {
        // Tests one bit of keyInput; for example key 17 tests 1 << 17 = 0x20000, the key
        // changeNextScreenPush checks to choose its sound.
        return ((keyInput & (1 << key)) != 0);
    }

    public static boolean KeyPressCheck_Ctrl(int key) {
        return ((keyInput_ctrl & (1 << key)) != 0);
    }

    //compulsorinessKeyInput
    public static void KeyForceApply(int key) {
        // Replaces the whole input state with one key, the way a tapped button does. Both masks
        // are cleared, the key's bit is set, and keys 2, 4, 5, 6, 8 and 12 to 16 also set their
        // mirror bit in keyInput_ctrl. For example key 5 leaves keyInput at 0x20 and keyInput_ctrl
        // at 1 << 16.
        keyInput = 0;
        keyInput_ctrl = 0;
        keyInput |= (1 << key);
        switch (key) {
            case 2:
                keyInput_ctrl |= (1 << 12);
                break;
            case 8:
                keyInput_ctrl |= (1 << 13);
                break;
            case 4:
                keyInput_ctrl |= (1 << 14);
                break;
            case 5:
                keyInput_ctrl |= (1 << 16);
                break;
            case 6:
                keyInput_ctrl |= (1 << 15);
                break;
            case 12:
                keyInput_ctrl |= (1 << 12);
                break;
            case 13:
                keyInput_ctrl |= (1 << 13);
                break;
            case 14:
                keyInput_ctrl |= (1 << 14);
                break;
            case 15:
                keyInput_ctrl |= (1 << 15);
                break;
            case 16:
                keyInput_ctrl |= (1 << 16);
                break;
        }
    }

    public static void keyPressed(int key, int state) {
        // Unlike KeyForceApply this ORs into the current masks, so several keys can be held at
        // once. Keys 0 to 20 set bit key, and any other key value is ignored. Mirror bits: keys 2
        // and 12 set bit 12, 8 and 13 set 13, 4 and 14 set 14, 6 and 15 set 15, 5 and 16 set 16.
        switch (key) {
            case 0:
                keyInput |= 1 << key;
                break;
            case 1:
                keyInput |= 1 << key;
                break;
            case 2:
                keyInput |= 1 << key;
                keyInput_ctrl |= (1 << 12);
                break;
            case 3:
                keyInput |= 1 << key;
                break;
            case 4:
                keyInput |= 1 << key;
                keyInput_ctrl |= (1 << 14);
                break;
            case 5:
                keyInput |= 1 << key;
                keyInput_ctrl |= (1 << 16);
                break;
            case 6:
                keyInput |= 1 << key;
                keyInput_ctrl |= (1 << 15);
                break;
            case 7:
                keyInput |= 1 << key;
                break;
            case 8:
                keyInput |= 1 << key;
                keyInput_ctrl |= (1 << 13);
                break;
            case 9:
                keyInput |= 1 << key;
                break;
            case 10:
                keyInput |= 1 << key;
                break;
            case 11:
                keyInput |= 1 << key;
                break;
            case 12:
                keyInput |= 1 << key;
                keyInput_ctrl |= (1 << 12);
                break;
            case 13:
                keyInput |= 1 << key;
                keyInput_ctrl |= (1 << 13);
                break;
            case 14:
                keyInput |= 1 << key;
                keyInput_ctrl |= (1 << 14);
                break;
            case 15:
                keyInput |= 1 << key;
                keyInput_ctrl |= (1 << 15);
                break;
            case 16:
                keyInput |= 1 << key;
                keyInput_ctrl |= (1 << 16);
                break;
            case 17:
                keyInput |= 1 << key;
                break;
            case 18:
                keyInput |= 1 << key;
                break;
            case 19:
                keyInput |= 1 << key;
                break;
            case 20:
                keyInput |= 1 << key;
                break;
        }
    }

    public static void keyReleased(int key, int state) {
        // Clears the same bits keyPressed sets for this key. Because two keys share each mirror
        // bit, releasing key 2 clears ctrl bit 12 even while key 12 is still held.
        switch (key) {
            case 0:
                keyInput &= ~(1 << key);
                break;
            case 1:
                keyInput &= ~(1 << key);
                break;
            case 2:
                keyInput &= ~(1 << key);
                keyInput_ctrl &= ~(1 << 12);
                break;
            case 3:
                keyInput &= ~(1 << key);
                break;
            case 4:
                keyInput &= ~(1 << key);
                keyInput_ctrl &= ~(1 << 14);
                break;
            case 5:
                keyInput &= ~(1 << key);
                keyInput_ctrl &= ~(1 << 16);
                break;
            case 6:
                keyInput &= ~(1 << key);
                keyInput_ctrl &= ~(1 << 15);
                break;
            case 7:
                keyInput &= ~(1 << key);
                break;
            case 8:
                keyInput &= ~(1 << key);
                keyInput_ctrl &= ~(1 << 13);
                break;
            case 9:
                keyInput &= ~(1 << key);
                break;
            case 10:
                keyInput &= ~(1 << key);
                break;
            case 11:
                keyInput &= ~(1 << key);
                break;
            case 12:
                keyInput &= ~(1 << key);
                keyInput_ctrl &= ~(1 << 12);
                break;
            case 13:
                keyInput &= ~(1 << key);
                keyInput_ctrl &= ~(1 << 13);
                break;
            case 14:
                keyInput &= ~(1 << key);
                keyInput_ctrl &= ~(1 << 14);
                break;
            case 15:
                keyInput &= ~(1 << key);
                keyInput_ctrl &= ~(1 << 15);
                break;
            case 16:
                keyInput &= ~(1 << key);
                keyInput_ctrl &= ~(1 << 16);
                break;
            case 17:
                keyInput &= ~(1 << key);
                break;
            case 18:
                keyInput &= ~(1 << key);
                break;
            case 19:
                keyInput &= ~(1 << key);
                break;
            case 20:
                keyInput &= ~(1 << key);
                break;
        }
    }
    //----------------------------------------------------------------------------

    //touch event----------------------------------------------------------------
    public static void pointerPressed(int x, int y) {
        // Presses arriving while TouchScreen.touchTime or keyDelayTime is still positive are
        // dropped before any state changes.
        if (TouchScreen.touchTime > 0) return;
        if (TouchScreen.keyDelayTime > 0) return;
        // Compound assignment multiplies in float and casts back to int, truncating: x 101 with
        // ratio 0.5 becomes 50.
        x *= screen_ratio_x;
        y *= screen_ratio_y;

        TouchScreen.TouchClick(x, y);

        ClbCanvas pTopStack = getActiveCanvasPtr();
        if (pTopStack != null) {
            // A hit whose index falls in 0 to 20, the range keyPressed accepts, becomes a forced
            // key; any other return value leaves the masks as they are.
            int k = TouchScreen.CheckButton(x, y, pTopStack);
            if (k >= 0 && k < 21) {
                KeyForceApply(k);
            }

            //Draged
            k = TouchScreen.CheckDragArea(TouchScreen.pointerX, TouchScreen.pointerY);
            // Looks up the drag area with TouchScreen.pointerX and pointerY rather than the local
            // x and y. For a hit area, touchDragBefore starts at the click point so the first drag
            // step is measured from it. curDragMove restarts at zero for this gesture, while
            // touchDragMove keeps its total.
            if (k >= 0 && k < TouchScreen.TOUCH_AREA_MAXNUM) {
                TouchScreen.mTouchArea[k].touchClick.x = TouchScreen.pointerX;
                TouchScreen.mTouchArea[k].touchClick.y = TouchScreen.pointerY;

                TouchScreen.mTouchArea[k].touchDragBefore.copy(TouchScreen.mTouchArea[k].touchClick);
                TouchScreen.mTouchArea[k].curDragMove.init();
            }
            // The canvas gets the click after the forced key and the drag area are set, so its
            // TouchClick can already see both.
            pTopStack.TouchClick(TouchScreen.pointerX, TouchScreen.pointerY);
        }
    }
	
	public static void pointerReleased()
	{
		// Each release clears all of keyInput but not keyInput_ctrl, so a key forced by a tap
		// lasts only until the finger lifts.
		TouchScreen.TouchRelease();
		keyInput = 0;

		// If a drag area is active, its touchDragVec becomes the last unit direction from
		// pointerDragged times the last drag length.
		if(TouchScreen.touchArea_count>0 && TouchScreen.touchArea_value>=0)
		{
			TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x = TouchScreen.dragVector.x*TouchScreen.dragLength;
			TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y = TouchScreen.dragVector.y*TouchScreen.dragLength;
		}

		ClbCanvas canvas = getActiveCanvasPtr();
		if(canvas!=null) canvas.TouchRelease(TouchScreen.pointerX,TouchScreen.pointerY);
	}

	public static void pointerDragged(int x, int y)
	{
		// Drags are ignored unless TouchScreen.bTouch is set. Unlike pointerPressed, the scaled
		// coordinates are cast explicitly here.
		if(TouchScreen.bTouch)
		{
			x = (int)(x * screen_ratio_x);
			y = (int)(y * screen_ratio_y);

			TouchScreen.pointerX = x;
			TouchScreen.pointerY = y;

			// dragLength and the normalized dragVector run from the drag origin (dragX, dragY) to
			// the new point, and dragAngle is derived from that unit vector.
			TouchScreen.dragLength = ClbMath.Distance2D(TouchScreen.dragX,TouchScreen.dragY,TouchScreen.pointerX,TouchScreen.pointerY);
			TouchScreen.dragVector.x = (TouchScreen.pointerX-TouchScreen.dragX);
			TouchScreen.dragVector.y = (TouchScreen.pointerY-TouchScreen.dragY);
			ClbMath.NormalVector2D_fast(TouchScreen.dragVector);
			TouchScreen.dragAngle = ClbMath.VectorToDegree(TouchScreen.dragVector);

			// For the active area, both move totals grow by the step since touchDragBefore, which
			// then moves to the new point. For example, going from 100 to 112 adds 12 to
			// touchDragMove.x and to curDragMove.x. dragTime is set to 50 on each such move.
			if(TouchScreen.touchArea_count>0 && TouchScreen.touchArea_value>=0)
			{
				TouchScreen.dragTime = 50;
				TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.x+=x-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
				TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.y+=y-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;
				TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDragMove.x+=x-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
				TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDragMove.y+=y-TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;
				TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x = x;
				TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y = y;

				TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x = TouchScreen.dragVector.x*TouchScreen.dragLength;
				TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y = TouchScreen.dragVector.y*TouchScreen.dragLength;
			}
			ClbCanvas canvas = getActiveCanvasPtr();
			if(canvas!=null) canvas.TouchDrag(TouchScreen.pointerX,TouchScreen.pointerY);
		}
	}
	
	
	
	public static void RefreshCB()
	{
		// Runs once per call: counters first, then TouchScreen.TouchProcess, then the queued
		// events. Those events may change the top canvas before it gets input and update.
		tick++;
		move_tick++;

		// Keeps move_tick below 100000000 so counting up cannot overflow; negative values set by
		// ChangeMoveTick count up through 0 as usual.
		if(move_tick>=100000000) move_tick=0;
		
		TouchScreen.TouchProcess(0);
		
		//------更新処理----------------------
		
		//イベントシステム
		if(ClbUserEventSystem.getUserEventCount()>-1) onEventCheck();
		
		// Read after onEventCheck, so a screen pushed by an event gets input and update in this
		// same call. With an empty stack nothing below runs, not even painting or sound control.
		ClbCanvas canvas = getActiveCanvasPtr();	
		if(canvas!=null)
		{

			// Exceptions from inputProcess and update are caught separately, so update still runs
			// when input throws and the frame is still painted.
			try
			{
				canvas.inputProcess();
			} catch(Exception e)
			{
			}
			try
			{
				canvas.update();
			} catch(Exception e)
			{
			}
			
			UpdateGameGlobal();
			
			UpdateNoticeString();
			UpdateEffectList();

			// Shake offsets lose one per call here, while effect kinds 4 and 5 set them again each
			// time DrawEffectList runs.
			if(screenShake_Virt>0)screenShake_Virt--;
			if(screenShake_Horz>0)screenShake_Horz--;

			TouchScreen.Update();
			
			// Painting comes after every update of this call, including UpdateEffectList, so
			// effects are drawn with their already lowered ticks.
			updateDisplay();
			
			Sound.SoundControl();
		}
	}

	public static void updateDisplay()
	{
		// Scans down from the top for the highest entry whose canvas is null, then paints every
		// entry above it from bottom to top, so a screen kept under a push is drawn first and
		// covered. With no null entry, i ends at -1 and every entry is painted. For example, ids
		// [2 with a null canvas, 40, 41] paint 40 and then 41.
		ClbStack stack = canvasStack;

		int count = stack.GetCount();
		int i;
		for(i=count-1;i>=0;i--)
		{
			if(((CanvasData) stack.PeekIndex(i)).canvas==null) break;
		}

		try
		{
			// The finally block still runs SCREEN_UPDATE if locking or any paint call throws.
			Graph.surfaceCanvas = Graph.surface.lockCanvas();

			Graph.gg = Graph.surfaceCanvas;
			
			synchronized(Graph.surfaceCanvas)
			{
				for(i++;i<count;i++)
				{
					CanvasData cData = (CanvasData) stack.PeekIndex(i);
					if(cData.canvas!=null)
					{
						// The clip is reset before each canvas so that a clip left by one canvas
						// cannot cut off the next.
						Graph.ResetClip();
						cData.canvas.paint(cData);
					}
				}

				// Overlays go over all canvases in this order: touch feedback, then effects, then
				// notices on top.
				Graph.ResetClip();
				TouchScreen.Draw();
				DrawEffectList();
				DrawNoticeString();
			}
		}finally
		{
			SCREEN_UPDATE();
		}
	}

	public static ClbCanvas getActiveCanvasPtr()
	{
		// Returns null either when the stack is empty or when the top entry's canvas has been
		// freed; callers handle both cases with one null check.
		if(canvasStack.Empty()) return null;
		CanvasData cData = (CanvasData) canvasStack.Peek();
		return (cData.canvas);
	}

	public static int getActiveCanvasId()
	{
		if(canvasStack.Empty()) return -1;
		CanvasData cData = (CanvasData) canvasStack.Peek();
		return (cData.id);
	}

	public static ClbCanvas getBackCanvasPtr()
	{
		// topIndex is the 0-based index of the top, so fewer than two entries gives null;
		// otherwise this is the entry just below the top.
		if(canvasStack.topIndex<1) return null;
		CanvasData cData = (CanvasData) canvasStack.PeekIndex(canvasStack.topIndex-1);
		return cData.canvas;
	}

	public static int getBackCanvasId()
	{
		// Same lookup as getBackCanvasPtr, but returns the entry's id, or -1 when fewer than two
		// entries exist.
		if(canvasStack.topIndex<1) return -1;
		CanvasData cData = (CanvasData) canvasStack.PeekIndex(canvasStack.topIndex-1);
		return cData.id;
	}

	public static void popCanvasStack()
	{
		popCanvasStack(true);
	}
	public static void popCanvasStack(boolean resFree)
	{
		// Pops the top entry, lets its canvas free resources when resFree is set, and clears the
		// references. After Pop, topIndex+1 indexes the slot just vacated, and it is nulled so the
		// stack keeps no stale entry. The newly exposed canvas then gets TouchSetting(0, 0).
		CanvasData baseData = (CanvasData) canvasStack.Pop();
		if(baseData!=null)
		{
			if(resFree && baseData.canvas!=null)
			{
				baseData.canvas.freeResource(baseData.id, 0);
			}
			baseData.canvas = null;
			canvasStack.items[canvasStack.topIndex+1] = null;
		}

		ClbCanvas canvas = getActiveCanvasPtr();
		if(canvas!=null)
		{
			canvas.TouchSetting(0,0);
		}
	}
	public static void popCanvasStackAll()
	{
		// Pops with resource freeing until topIndex is -1, that is until the stack is empty.
		while(canvasStack.topIndex>-1)
		{
			popCanvasStack();
		}
	}

	public static void screenBack()
	{
		// Records 110 as the pending event and starts the top canvas's exit with runState 2 and a
		// fade from SetPageFadeInOut; the pop itself happens when updateChangeScreen replays
		// changeScreen_event. With no live top canvas it goes back at once.
		changeScreen_event = 110;
		ClbCanvas canvas = Applet.getActiveCanvasPtr();
		if(canvas!=null)
		{
			canvas.changeRunState(2);
			SetPageFadeInOut(canvas,2);
		}else
		{
			Applet.screenChange(0,0,0,0,110);
		}
	}

	public static void screenPush(int toScreen,int toScrPersistPre, int oldScrComeback, int param)
	{
		// Stores all four arguments so that updateChangeScreen can replay the push after the exit
		// fade. screenBack leaves them unchanged, so a replayed back passes the last push's param
		// on to screenMake.
		Applet.changeScreen_Id = toScreen;
		Applet.changeScreen_persistPre = toScrPersistPre;
		Applet.changeScreen_oldScreenResFree = oldScrComeback;
		Applet.changeScreen_param = param;
		changeScreen_event = 111;
		ClbCanvas canvas = Applet.getActiveCanvasPtr();
		if(canvas!=null)
		{
			canvas.changeRunState(2);
			SetPageFadeInOut(canvas,2);
		}else
		{
			Applet.screenChange(toScreen,toScrPersistPre,oldScrComeback,param,111);
		}
	}

	public static void updateChangeScreen()
	{
		// Replays the pending back or push recorded by screenBack or screenPush, with the
		// arguments saved then.
		Applet.screenChange(changeScreen_Id,changeScreen_persistPre,changeScreen_oldScreenResFree,changeScreen_param,changeScreen_event);
	}

	public static void screenChange(int screen,int persistPre,int delOldScr,int param,int typ)
	{
		// Resolves one navigation. If screen is already on the stack, every entry above it is
		// popped and it is reused. Otherwise the top is popped unless bit 0 of persistPre keeps
		// it, and a new entry is pushed.
		CanvasData canvasData = null;
		
		ClbStack stack = Applet.canvasStack;
		int scrIndex  = -1;

		// 110: screen back
		if(typ==110)
		{
			// Going back drops the top screen and restarts the one that is now exposed with
			// runState 0, rebuilding it first when its canvas was freed.
			if(!stack.Empty()) Applet.popCanvasStack();
			if(!stack.Empty())
			{
				canvasData = (CanvasData) stack.Peek();
				if(canvasData.canvas==null) canvasData.canvas = Applet.screenMake(canvasData.id,1,param);
				canvasData.canvas.runState = 0;
				canvasData.canvas.runState_tick = 10;
			}
			return;
		}
		// Searches from the top down so that the nearest entry with this id is chosen; the inner
		// loop then pops every entry above it, with resource freeing.
		for(int i = stack.GetCount()-1;i>=0;i--)
		{
			canvasData = (CanvasData) stack.PeekIndex(i);
			if(canvasData.id==screen)
			{

				while(true)
				{
					canvasData = (CanvasData) stack.Peek();
					if(canvasData.id==screen) break;
					popCanvasStack(true);
				}
				scrIndex = i;
				break;
			}
		}

		// A found entry whose canvas was freed is rebuilt and the method ends. A found entry whose
		// canvas is still live does not end it: it goes through the keep-or-pop step below and a
		// second entry for screen is pushed.
		if(scrIndex>=0 && canvasData!=null && canvasData.canvas==null)
		{
			//見つかったCanvasのReloadをする。
			canvasData.canvas = Applet.screenMake(screen,1,param);
			return;
		}

		// Bit 0 of persistPre decides whether the current top survives under the new screen;
		// persistPre 1 or 3 keeps it, and 0 or 2 pops it.
		if((persistPre&1)!=1 )
		{
			if(!stack.Empty()) Applet.popCanvasStack();
		}else
		{
			canvasData = (CanvasData) stack.Peek();
			if(canvasData!=null && canvasData.canvas!=null)
			{
				// delOldScr above 0 frees the kept canvas now but leaves its entry. updateDisplay
				// then stops painting at it, and a later back rebuilds it through screenMake.
				if(delOldScr>0)
				{
					canvasData.canvas.changeRunState(0);
					canvasData.canvas.freeResource(canvasData.id,0);
					canvasData.canvas = null;
				}else
				{
					// Otherwise the kept canvas stays loaded and gets runState 0, the same value a
					// revived screen gets in the back branch.
					canvasData.canvas.runState = 0;
				}
			}
		}

		// makeCanvasData builds the canvas through screenMake before the entry is pushed, so the
		// new screen's screenChange runs while the old top is still in place or already popped.
		if((canvasData = makeCanvasData(screen,1,param))!=null )
		{
			stack.Push(canvasData);
		}else
		{
			canvasData = (CanvasData) stack.Peek();
			if(canvasData!=null) canvasData.canvas = Applet.screenMake(canvasData.id,canvasData.canvas==null ? 1 : 0,param);
		}
		
	}

	public static void  postScreenBack()
	{
		// Queues event 110 through ClbUserEventSystem; onEventCheck later hands it to screenBack,
		// which starts the exit fade.
		ClbUserEventSystem.sendUserEvent(110,0,0,0,0,1,null);
		KeyPressReset();
	}

	public static void postScreenBackDirect()
	{
		// Goes back at once through screenChange, without the exit fade that screenBack starts and
		// without waiting for the event pass.
		screenChange(0,0,0,0,110);
		KeyPressReset();
	}

	public static void postScreenPush(int screen,int persPre,int toScrComeback,int param)
	{
		// Queues event 111, which onEvent routes to screenPush with these four values.
		ClbUserEventSystem.sendUserEvent(111,screen,persPre,toScrComeback,param,1,null);
		KeyPressReset();
	}

	public static void postScreenChange(int screen,int persPre,int toScrComeback,int param)
	{
		// Queues event 112; onEvent calls screenChange directly with type 0, so no exit fade runs
		// first.
		ClbUserEventSystem.sendUserEvent(112,screen,persPre,toScrComeback,param,1,null);
		KeyPressReset();
	}

	public static void postScriptScreenPush(int screen,int persPre,int toScrComeback,int param)
	{
		// Queues event 115. onEvent above has no case for 115 or 116 and returns false for them.
		ClbUserEventSystem.sendUserEvent(115,screen,persPre,toScrComeback,param,1,null);
		KeyPressReset();
	}

	public static void postScriptScreenChange(int screen,int persPre,int toScrComeback,int param)
	{
		ClbUserEventSystem.sendUserEvent(116,screen,persPre,toScrComeback,param,1,null);
		KeyPressReset();
	}

	public static void postSendEvent(int e_id,int p1,int p2,int p3,int p4,Object obj)
	{
		// Queues any event id with a delay argument of 1, the same value the other post helpers
		// pass.
		ClbUserEventSystem.sendUserEvent(e_id,p1,p2,p3,p4,1,obj);
	}
	
	public static void postCloseApplet()
	{
		// Queues event 106, which onEvent sends to destroyApp.
		ClbUserEventSystem.sendUserEvent(106,0,0,0,0,1,null);
		KeyPressReset();
	}
	public static void storeScreenPush(int screen,int persistPre,int oldScreenResFree,int param)
	{
		// Stores a push for later. At most three fit (slots 0 to 2), and further calls store
		// nothing. Because storeCanvasStack starts at -1, the first store goes to slot 0.
		if(storeCanvasStack<2)
		{
			storeCanvasStack++;

			storeCanvas_id[storeCanvasStack] = screen;
			storeCanvas_param[storeCanvasStack] = param;
			storeCanvas_persistPre[storeCanvasStack] = persistPre;
			storeCanvas_oldScreenResFree[storeCanvasStack] = oldScreenResFree;
		}
	}

	public static void postStoreScreenPush()
	{
		// Replays the most recently stored push as event 115 and removes it, so stored pushes come
		// back last in, first out.
		if(storeCanvasStack>=0)
		{
			postScriptScreenPush(storeCanvas_id[storeCanvasStack],storeCanvas_persistPre[storeCanvasStack],storeCanvas_oldScreenResFree[storeCanvasStack],storeCanvas_param[storeCanvasStack]);
			storeCanvasStack--;
		}
	}

	public static void popStoreCanvasStack()
	{
		// Drops the newest stored push without replaying it; an empty store stays at -1.
		if(storeCanvasStack>=0) storeCanvasStack--;
	}

	public static void popStoreCanvasStackAll()
	{
		storeCanvasStack = -1;
	}
	//-------------------------------------------

	public static CanvasData new_CanvasData(int screen,int runState,ClbCanvas ptr)
	{
		// Wraps the CanvasData constructor with the given id, runState value and canvas.
		return new CanvasData(screen,runState,ptr);
	}

	public static void delete_CanvasData(CanvasData cData)
	{
		// Frees the canvas's resources but leaves cData.canvas set.
		if(cData.canvas!=null)
		{
			cData.canvas.freeResource(cData.id, 0);
		}
	}

	public static CanvasData makeCanvasData(int screen,int loadFlag,int param)
	{
		// screenMake may return null, for ids 100 and above or ids without a case, and the entry
		// is still created. param is also passed as the second argument of new_CanvasData.
		return new_CanvasData(screen, param, screenMake(screen,loadFlag,param));
	}
	public static void AddNoticeString(String txt)
	{
		// The overloads default size to 3, offY to 0 and the lifetime to 100 ticks.
		AddNoticeString(txt, 3, 0,100);
	}
	public static void AddNoticeString(String txt,int size)
	{
		AddNoticeString(txt,size,0,100);
	}
	public static void AddNoticeString(String txt,int size,int offY)
	{
		AddNoticeString(txt,size,offY,100);
	}
	public static void AddNoticeString(String txt,int size,int offY,int tick)
	{
		// Appends to the five-slot queue; when it is full the new notice is dropped. An offY below
		// 10 lets DrawNoticeString stack the notice under the earlier ones, while 10 or more pins
		// it at that y.
		int cnt = noticeStringCount;
		if(cnt>=5) return;
		noticeString[cnt] = txt;
		noticeStringSize[cnt] = (byte) size;
		noticeStringOffY[cnt] = offY;
		noticeStringTick[cnt] = tick;
		noticeStringCount++;
	}
	public static void UpdateNoticeString()
	{
		// Counts each notice down. An expired one is overwritten by the last live entry and i
		// steps back, so the moved entry is counted in the same pass. Notice order can therefore
		// change.
		for(int i=0;i<noticeStringCount;i++)
		{
			noticeStringTick[i]--;
			if(noticeStringTick[i]<=0)
			{
				noticeStringCount--;
				noticeString[i] = noticeString[noticeStringCount];
				noticeStringSize[i] = noticeStringSize[noticeStringCount];
				noticeStringOffY[i] = noticeStringOffY[noticeStringCount];
				noticeStringTick[i] = noticeStringTick[noticeStringCount];
				i--;
			}
		}

		// The single line string counts down too and stops at 0.
		if(lineString_tick>0) lineString_tick--;
	}
	public static void AddLineString(String txt,int x,int y)
	{
		AddLineString(txt,x,y,3,100);
	}
	public static void AddLineString(String txt,int x,int y,int size)
	{
		AddLineString(txt,x,y,size,100);
	}
	public static void AddLineString(String txt,int x,int y,int size,int tick)
	{
		// Only one line string exists, and each call replaces it. initTick keeps the starting
		// value so that DrawNoticeString can fade it in during the first 10 ticks and out during
		// the last 10.
		lineString = txt;
		lineString_x = x;
		lineString_y = y;
		lineString_size = size;
		lineString_initTick = tick;
		
		lineString_tick = tick;
	}

	public static void ChangeMoveTick(int tic,int typ)
	{
		// The overloads default param to 0 and the sound flag to true.
		ChangeMoveTick(tic,typ,0,true);
	}
	public static void ChangeMoveTick(int tic,int typ,int param)
	{
		ChangeMoveTick(tic,typ,param,true);
	}
	public static void ChangeMoveTick(int tic,int typ,boolean setSoundFlag)
	{
		ChangeMoveTick(tic,typ,0,setSoundFlag);
	}
	public static void ChangeMoveTick(int tic,int typ,int param,boolean setSoundFlag)
	{
		// Arms the move animation read by DrawImageScaleByMoveTick, CheckChangeMove and
		// DrawMoveArrow, and tags it with the current top screen id. The helpers act only while
		// move_tick is negative, and RefreshCB raises it by one per call, so a tic of -10 keeps
		// them animating for about ten calls.
		move_tick = tic;
		moveValue = typ;
		moveParam = param;
		moveScreen = Applet.getActiveCanvasId();

		// Sound effect 0 plays for typ 17 and effect 1 for every other typ; passing false plays
		// neither.
		if(setSoundFlag==true)
		{
			if(typ == 17)
			{
				Sound.SetEf(0);
			}else
			{
				Sound.SetEf(1);
			}
		}
	}
	
	public static boolean CheckChangeMove(int typ,int param,int scr)
	{
		// True only while the move animation is running, with move_tick negative, and its type,
		// param and screen all match. Once move_tick counts up to 0 it returns false.
		if(move_tick>=0) return false;
		if(moveValue != typ) return false;
		if(moveParam != param) return false;

		if(moveScreen == scr)
		{
			return true;
		}else
		{
			return false;
		}
	}
	//------------- Util ----------------------
	
	/**
	 * moveTickに沿って拡大縮小描画する
	 * @param image
	 * @param x
	 * @param y
	 * @param cell
	 * @param frame
	 * @param r5
	 * @param hA
	 * @param vA
	 * @param trans
	 * @param pixOp
	 * @param type
	 * @param param
	 * @param p2
	 * @param screen Change処理をするScreenID
	 * @param dstTransType
	 */
	public static void DrawImageScaleByMoveTick(myImage image,int x,int y,
			int cell, int frame,
			int r5, int hA,
			int vA, int trans,PixelOp pixOp,
			int type,int param,int p2,int screen,int dstTransType)
	{
		// Applies the effect only to images drawn for the screen that was on top when
		// ChangeMoveTick ran; every other screen draws its image plainly.
		if(moveScreen==screen)
		{
			DrawImageScaleByMoveTick(image,x,y,
					cell, frame,
					r5,hA,
					vA,  trans,  pixOp,
					type,param,p2,dstTransType);
		}else
		{
			Graph.DrawImage(image,x,y,cell,frame,r5,hA,vA,trans,pixOp);
		}
	}
	
	public static void DrawImageScaleByMoveTick(myImage image,int x,int y,
			int cell, int frame,
			int r5, int hA,
			int vA, int trans,PixelOp pixOp,
			int type,int param,int p2,int dstTransType)
	{
		// Active while move_tick is negative, moveValue equals type, and param equals p2, both
		// supplied by the caller; moveParam itself is not read here.
		if(move_tick<0 && moveValue==type && param==p2)
		{
			switch(dstTransType)
			{
			case TRANSFORM_SCALE_UP_X_Y:
			{
				// Scales are percentages. With move_tick -10, the scale-up kinds use 100 + 20 =
				// 120 and the scale-down kinds use 100 - 20 = 80. The move kinds shift by 20 in
				// the named direction, rotate-right turns by 20 and rotate-left by -20. A
				// dstTransType with no case, such as 11, draws nothing while the effect is active.
				int v = 100+((-move_tick)<<1);
				Graph.DrawImageScale(image, x, y, cell, frame, r5, v, v, hA, vA, trans, 0, pixOp);
			}
			break;
			case TRANSFORM_SCALE_UP_X:
				Graph.DrawImageScale(image, x, y, cell, frame, r5, 100+ ((-move_tick)<<1),100, hA, vA, trans, 0, pixOp);
				break;
			case TRANSFORM_SCALE_UP_Y:
				Graph.DrawImageScale(image, x, y, cell, frame, r5, 100 , 100+ ((-move_tick)<<1),hA, vA, trans, 0, pixOp);
				break;
			case TRANSFORM_SCALE_DOWN_X_Y:
			{
				int v = 100+((move_tick<<1));
				Graph.DrawImageScale(image, x, y, cell, frame, r5,v, v , hA, vA,trans, 0, pixOp);
			}
			break;
			case TRANSFORM_SCALE_DOWN_X:
				Graph.DrawImageScale(image, x, y, cell, frame, r5, 100+ ((move_tick)<<1),100, hA,vA, trans , 0, pixOp);
				break;
			case TRANSFORM_SCALE_DOWN_Y:
				Graph.DrawImageScale(image, x, y, cell, frame, r5,100, 100+ ((move_tick)<<1), hA,vA, trans, 0, pixOp);
				break;
			case TRANSFORM_MOVE_LEFT:
				Graph.DrawImage(image, x+((move_tick)<<1), y, cell, frame, r5,hA,vA, trans, pixOp);
				break;
			case TRANSFORM_MOVE_RIGHT:
				Graph.DrawImage(image, x+((-move_tick)<<1), y, cell, frame, r5, hA,vA, trans,  pixOp);
				break;
			case TRANSFORM_MOVE_UP:
				Graph.DrawImage(image, x, y+((move_tick)<<1), cell, frame, r5, hA, vA, trans, pixOp);
				break;
				
			case TRANSFORM_MOVE_DOWN:
				Graph.DrawImage(image, x, y+((-move_tick)<<1), cell, frame, r5, hA, vA, trans, pixOp);
				break;
			case TRANSFORM_ROTATE_RIGHT:
				Graph.DrawImageRotate(image,x, y, cell, frame, r5, hA,vA,-move_tick<<1, trans,0, pixOp);
				break;
			case TRANSFORM_ROTATE_LEFT:
				Graph.DrawImageRotate(image,x, y, cell, frame, r5, hA, vA, move_tick<<1, trans,0, pixOp);
				break;
			}
		}else
		{
			Graph.DrawImage(image,x,y,cell,frame,r5,hA,vA,trans,pixOp);
		}
	}

    /**
     * The effect is gated by the screen-move phase. Only when moveScreen equals screen is
     * dstTransType passed on as the effect kind; in any other phase the image is drawn plainly,
     * without scaling or offset.
     */
    public static void DrawImageScaleByValue(myImage image, int x, int y, int cell, int frame, int r5, int hA, int vA, int trans, PixelOp pixOp, int type, int param, int p2, int value, int screen, int dstTransType) {
        // Same screen gate as DrawImageScaleByMoveTick, but the effect amount comes from the
        // caller's value instead of move_tick.
        if (moveScreen == screen) {
            DrawImageScaleByValue(image, x, y, cell, frame, r5, hA, vA, trans, pixOp, type, param, p2, value, dstTransType);
        } else {
            Graph.DrawImage(image, x, y, cell, frame, r5, hA, vA, trans, pixOp);
        }
    }

    // The effect kind dstTransType is applied only while value is negative and param equals p2
    public static void DrawImageScaleByValue(myImage image, int x, int y, int cell, int frame, int r5, int hA, int vA, int trans, PixelOp pixOp, int type, int param, int p2, int value, int dstTransType) {
        if (value >= 0 || param != p2) {
            Graph.DrawImage(image, x, y, cell, frame, r5, hA, vA, trans, pixOp);
            return;
        }
        // Here value is always negative. Kinds 0 to 2 grow the image: for value = -10,
        // (-value * 2) + 100 = 120, while 100 leaves an axis unscaled.
        switch (dstTransType) {
            case TRANSFORM_SCALE_UP_X_Y:
                Graph.DrawImageScale(image, x, y, cell, frame, r5, (-value * 2) + 100, (-value * 2) + 100, hA, vA, trans, 0, pixOp);
                return;
            case TRANSFORM_SCALE_UP_X:
                Graph.DrawImageScale(image, x, y, cell, frame, r5, (-value * 2) + 100, 100, hA, vA, trans, 0, pixOp);
                return;
            case TRANSFORM_SCALE_UP_Y:
                Graph.DrawImageScale(image, x, y, cell, frame, r5, 100, (-value * 2) + 100, hA, vA, trans, 0, pixOp);
                return;
            // Kinds 3 to 5 shrink the image instead. For value = -10, (value * 2) + 100 = 80. At
            // value = -50 this reaches 0, and it goes below 0 for smaller value.
            case TRANSFORM_SCALE_DOWN_X_Y:
                Graph.DrawImageScale(image, x, y, cell, frame, r5, (value * 2) + 100, (value * 2) + 100, hA, vA, trans, 0, pixOp);
                return;
            case TRANSFORM_SCALE_DOWN_X:
                Graph.DrawImageScale(image, x, y, cell, frame, r5, (value * 2) + 100, 100, hA, vA, trans, 0, pixOp);
                return;
            case TRANSFORM_SCALE_DOWN_Y:
                Graph.DrawImageScale(image, x, y, cell, frame, r5, 100, (value * 2) + 100, hA, vA, trans, 0, pixOp);
                return;
            // Kinds 6 to 9 shift the image by twice |value|. For value = -10, kind 6 draws at
            // x - 20 and kind 7 at x + 20; kinds 8 and 9 do the same on y.
            case TRANSFORM_MOVE_LEFT:
                Graph.DrawImage(image, x + (value * 2), y, cell, frame, r5, hA, vA, trans, pixOp);
                return;
            case TRANSFORM_MOVE_RIGHT:
                Graph.DrawImage(image, x + ((-value) * 2), y, cell, frame, r5, hA, vA, trans, pixOp);
                return;
            case TRANSFORM_MOVE_UP:
                Graph.DrawImage(image, x, y + (value * 2), cell, frame, r5, hA, vA, trans, pixOp);
                return;
            case TRANSFORM_MOVE_DOWN:
                Graph.DrawImage(image, x, y + ((-value) * 2), cell, frame, r5, hA, vA, trans, pixOp);
                return;
            // Kinds 10 and 12 rotate by (-value) * 2 and value * 2 in opposite directions. For
            // value = -10 that is 20 and -20.
            case TRANSFORM_ROTATE_RIGHT:
                Graph.DrawImageRotate(image, x, y, cell, frame, r5, hA, vA, (-value) * 2, trans, 0, pixOp);
                return;
            // Kind 11 and any unknown kind return without drawing the image at all.
            case 11:
            default:
                return;
            case TRANSFORM_ROTATE_LEFT:
                Graph.DrawImageRotate(image, x, y, cell, frame, r5, hA, vA, (value * 2), trans, 0, pixOp);
                return;
        }
    }

    public static boolean initClassLoad() {
        // Second step of startApp. Graph.initialize needs context and surHolder, which the
        // constructor sets, so this runs only after an Applet exists. It creates the canvas stack
        // with capacity 10, the scratch pixel operations, nine ScreenEffect and twelve EffectList
        // slots matching the caps in their Add methods, and the script, character, skill and sound
        // systems.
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
        screenEffect = new ScreenEffect[9];
        for (int i = 0; i < screenEffect.length; i++) {
            screenEffect[i] = new ScreenEffect();
        }
        effectList = new EffectList[12];
        for (int i = 0; i < effectList.length; i++) {
            effectList[i] = new EffectList();
        }
        script.Initialize();
        CharacterManager.init();
        CharacterManager.init();
        skillBox.init();
        gameScript.init();
        Sound.init(57);
        return true;
    }

    public static boolean initGameMain() {
        // The game area is the whole lcd, so game_sx and game_sy work out to 0, and game_ex and
        // game_ey equal lcd_w and lcd_h.
        game_width = Graph.lcd_w;
        game_height = Graph.lcd_h;
        game_sx = (Graph.lcd_w - game_width) / 2;
        game_ex = game_sx + game_width;
        game_sy = (Graph.lcd_h - game_height) / 2;
        game_ey = game_sy + game_height;
        // Resets the deferred-push store, the counters and the temp slots before startApp loads
        // anything. Setting the back-image kind to -1 makes the next MakeBackImage call draw.
        storeCanvasStack = -1;
        tick = 0;
        move_tick  = 0;
        refreshTime = cons.refreshRate;
        keyInput = 0;
        m_BackImage_kind = -1;
        m_BackImage_Param = -1;
        screenShake_Virt = 0;
        bSpeechVsPrepare = 0;
        int k = 0;
        aniTemp_count = 0;
        aniTemp_del_end = 0;
        aniTemp_del_start = 0;
        for (int i = 0; i < 5; i++) {
            aniObjTemp[i] = null;
        }
        imgTemp_del_start = 0;
        imgTemp_del_end = 0;
        imgTemp_count = 0;
        for (int i = 0; i < 20; i++) {
            imgTemp[i] = null;
        }
        // testValue holds ten consecutive copies of cons.TEST_VALUE as bytes
        testValue = new byte[cons.TEST_VALUE.length() * 10];
        // Fills column k of all ten copies at once; when k reaches the length, it creates the four
        // shared canvases and returns. For a 4-character TEST_VALUE the array is 40 bytes, with
        // character k at k, 4+k, up to 36+k.
        while (true) {
            if (k >= cons.TEST_VALUE.length()) {
                canvas_popup = new Canvas_Popup();
                canvas_menu = new Canvas_Menu();
                canvas_mode = new Canvas_Mode();
                canvas_play = new Canvas_PlayGame();
                return true;
            }
            testValue[k] = (byte)cons.TEST_VALUE.charAt(k);
            testValue[cons.TEST_VALUE.length() * 1 + k] = (byte)cons.TEST_VALUE.charAt(k);
            testValue[cons.TEST_VALUE.length() * 2 + k] = (byte)cons.TEST_VALUE.charAt(k);
            testValue[cons.TEST_VALUE.length() * 3 + k] = (byte)cons.TEST_VALUE.charAt(k);
            testValue[cons.TEST_VALUE.length() * 4 + k] = (byte)cons.TEST_VALUE.charAt(k);
            testValue[cons.TEST_VALUE.length() * 5 + k] = (byte)cons.TEST_VALUE.charAt(k);
            testValue[cons.TEST_VALUE.length() * 6 + k] = (byte)cons.TEST_VALUE.charAt(k);
            testValue[cons.TEST_VALUE.length() * 7 + k] = (byte)cons.TEST_VALUE.charAt(k);
            testValue[cons.TEST_VALUE.length() * 8 + k] = (byte)cons.TEST_VALUE.charAt(k);
            testValue[cons.TEST_VALUE.length() * 9 + k] = (byte)cons.TEST_VALUE.charAt(k);
            k++;
        }
    }

    public static boolean startApp() {
        Log.d("startApp--->", "startApp");
        // Order matters. The three init steps build the engines and testValue, and GameMain and
        // the message box are set up before LoadFile so the load handlers can fill them. LoadFile
        // is then called for types 0, 1, 2, 4, 11, 9, 6, 7, 10 and 8 and for the 14 character
        // files, before the shared images and animations are created.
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
        for (int i = 0; i < 14; i++) {
            LoadFile(3, i, 0);
        }
        FileManager.Initialize();
        LanguageGlobal.InitSetting();
        netManager.Initialize();
        savedGame.Init();
        // Increments the int at offset 1 of gameData in memory only; it reaches storage when
        // SaveFile(1) runs.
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
        // Two explosion animations come from consecutive ids starting at 10803, and the two target
        // animations from 10801 and 10802.
        for (int i = 0; i < aniExplosion.length; i++) {
            aniExplosion[i] = ClbLoader.CreateAniContainer(i + 10803);
        }
        for (int i = 0; i < 2; i++) {
            aniTarget[i] = ClbLoader.CreateAniContainer(i + 10801);
        }
        aniHit = ClbLoader.CreateAniContainer(10805);
        aniBigwin = ClbLoader.CreateAniContainer(10604);
        aniMegawin = ClbLoader.CreateAniContainer(10605);
        aniMissionSuccess = ClbLoader.CreateAniContainer(10606);
        imgNumber_yellowLight = ClbLoader.CreateImage(4217, 0, 0);
        imgNumber_wildWhite = ClbLoader.CreateImage(4218, 0, 0);
        // Kind 0 fills the whole lcd with opaque black into the image buffer before the first
        // screen exists.
        MakeBackImage(0, 0, 0);
        // Queued, not immediate. When the first event pass dispatches 111, the stack is empty, so
        // screenPush calls screenChange directly and screen 2 is pushed with no exit fade.
        postScreenPush(2, 0, 1, 0);
        // Starts the repeating timer 0 with period refreshTime.
        SetTimer(0, null, refreshTime, 1, true);
        return true;
    }

    public static boolean destroyApp() {

        Log.d("destory-->", "destroyApp");

        // Stops savedGame, then sends the task to the back and finishes the activity.
        savedGame.Stop();

        context.moveTaskToBack(true);
        context.finish();
        return true;
    }

    public static boolean pauseApp() {

        Log.d("pauseApp-->", "pauseApp");

        // Silences every sound channel and cancels timer 0; resumeApp is what starts a new timer
        // 0.
        Sound.stopAllChannel();
        CancelTimer(0);

        return true;
    }

    public static boolean resumeApp() {

        Log.d("resumeApp-->", "resumeApp");

        // Called from surfaceChanged. If a last sound index is recorded for channel 16 (0 or more)
        // it is played again, and then timer 0 is recreated. SetTimer stops any running timer 0
        // first, so repeated resumes do not stack timers.
        savedGame.Resume();

        int lastSound = ClbSound.getLastSoundIndex(16);
        if (lastSound >= 0) {
            Sound.play(lastSound, 0, true, 16);
        }

        SetTimer(0, null, refreshTime, 10, false);

        return true;
    }

    public static void SCREEN_UPDATE() {
        // Flushes Graph's back buffer; updateDisplay calls this from its finally block.
        Graph.FlushBackbuf();
    }
	
	public static ClbCanvas screenMake( int screenId, int loadFlag, int param ) {

		// Ids 100 and above return null at once, as do ids with no case below, such as 11, 12 or
		// 30. Most ids get a fresh Canvas_Menu, while 40 and 41 reuse canvas_popup and 50 reuses
		// canvas_play.
		if( screenId >= 100 ) return null;

		ClbCanvas	pPtr = null;
		
		switch( screenId )
		{
			case 1:
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 2:
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 3:
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 4:		
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 5:
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			{
				// menu 화면
				pPtr = new Canvas_Menu();
				break;
			}
			
			case 13:
			case 14:
			case 15:
			case 16:
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 20:
			case 25:
			{
				pPtr = new Canvas_Menu();				
				break;
			}
			case 40:
				{
				pPtr = canvas_popup;
				break;
			}
		case 41:{
			pPtr = canvas_popup;
			break;
		}
			case 50:
			{
				pPtr = canvas_play;
				break;
			}
			case 60:
			{
				pPtr= new Canvas_Menu();
				break;
			}
			case 80:
			case 81:
			case 83:
			case 84:
			{
				pPtr = new Canvas_Menu();
				break;
			}
		}

		// A non-null canvas is told its id, loadFlag and param, becomes curScreenId and gets its
		// opening fade tick.
		if( pPtr != null )
		{
			pPtr.screenChange( screenId, loadFlag, param );
			curScreenId = screenId;
			
			SetPageFadeInOut( pPtr, 1 );
		
			// Stored drag positions of the five touch areas are cleared only when the screen is
			// loaded.
			if( loadFlag > 0 ) {
				for(int i=0; i<TouchScreen.TOUCH_AREA_MAXNUM; i++)
				{
					TouchScreen.mTouchArea[i].storeDragPos.init();
				}							
			}
		}
		
		return pPtr;
	}
	/** fadein/fadeout */
	public static void SetPageFadeInOut( ClbCanvas pPtr, int kind )
	{
		// Kinds 1 and 2 set the same ticks: 0 for ids 1 to 3, 5 for popups 40 and 41, and 15 for
		// any other id. Other kind values leave pageFadeTick unchanged.
		if( kind == 1 ) {
			int id = pPtr.screenId;
			if( id == 1 || id == 2 || id == 3) {
				pPtr.pageFadeTick = 0;
			}

			else if( id == 40 || id == 41) {
				pPtr.pageFadeTick = 5;	
			}
			else {				
				pPtr.pageFadeTick = 15;
			}
		}
		else if( kind == 2 )
		{
			int id = pPtr.screenId;
			if( id == 1 || id == 2 ||  id == 3 ) {
				pPtr.pageFadeTick = 0;	
			}
			else if ( id == 40 || id == 41 ) {
				pPtr.pageFadeTick = 5;				
			}			
			else {
				pPtr.pageFadeTick = 15;
			}
		}
	}
	/** 배경 화면 그림 */
	public static void MakeBackImage( int kind, int param, int param2 )
	{
		myImage[]		pImg = new myImage[7];
		
		// Returns early when all three arguments repeat the last call, so repeated calls with the
		// same arguments redraw nothing.
		if( m_BackImage_kind == kind && m_BackImage_Param == param && m_BackImage_Param_2 == param2 ) return;
		
		m_BackImage_kind = kind;
		m_BackImage_Param = param;
		m_BackImage_Param_2 = param2;
		
		// Everything between StartDrawImgBuffer and EndDrawImgBuffer draws into Graph's image
		// buffer. A kind with no case, such as 3, draws nothing in between.
		Graph.StartDrawImgBuffer();

		AniContainer	ani_bg = null;
				
		switch( m_BackImage_kind )
		{
			case 0:				/* 배경 색 */
			{
				PixelOp.set( gPixelOp, 0, 0, 0xff000000L );
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);		
				break;
			}
			case 1:				/* 캐릭터 전체 */
			{
				// Kinds 1 and 2 pick the character picture from GetCDataIndex2(0), so they depend
				// on cData having been loaded and testValue having been built.
				pImg[ 0 ] = ClbLoader.CreateImage( CharacterManager.GetResIdByDayCnt( GetCDataIndex2( 0 )), 0, 0 );
				DrawPictureFull( pImg[ 0 ], Graph.lcd_cw, Graph.lcd_ch, 1, 1, null);
				break;
			}
			case 2:
			{
				pImg[ 0 ] = ClbLoader.CreateImage( CharacterManager.GetResIdByDayCnt( GetCDataIndex2( 0 )), 0, 0 );
				DrawPictureFull( pImg[ 0 ], Graph.lcd_cw, Graph.lcd_ch, 1, 1, null );
				break;
			}




			case 4:
			{
				ani_bg = ClbLoader.CreateAniContainer(10002);
				KeyAniManager.Paint_OP_Container_Ani(ani_bg, 35, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, 0xff000000L);
				break;
			}
		}
		
        // The animation and any images loaded for this drawing are released before the buffer is
        // closed.
        cons.SAFE_DELETE_ANICONTAINER(ani_bg);	
		
		for(int i=0;i<7;i++)
		{
			cons.SAFE_DELETE_IMAGE(pImg [ i ]);	
			pImg[i] = null;
		}
		Graph.EndDrawImgBuffer();
	}
	
	/** 게임 초기화 */
	public static void GameInitialize()
	{
		// Resets progress while keeping a few values. The short at gameData offset 10, bytes 11
		// and 12 and the hero's money are read first. Then files 1, 2 and 4 and all 14 character
		// files are deleted, and each of those reloads falls back to its defaults. Only character
		// 0 is reloaded and saved again.
		short 	continueCount = ClbUtil.readShort(gameData, 10);
		byte	showMovieIndex = gameData[ 11 ];
		byte	optionArrangeIndex = gameData[ 12 ];
		long	money = CharacterManager.defaultHeroData.GetMoney();

		
		/** 게임 데이터 전체 삭제 */
		DeleteFile( 1, 0 );
		DeleteFile( 2, 0 );
		DeleteFile( 4, 0 );
		
		/** Character data 삭제 */		
		for( int i = 0; i < 14; i++ )
			DeleteFile( 3, i);
		
		/**로드 파일 */
		LoadFile( 1, 0, 0 );
		LoadFile( 2, 0,0);
		LoadFile( 4, 0,0);		
		LoadFile( 3, 0, 0);
		
		/** gameData restore **/
		ClbUtil.writeInt( 2, gameData, 1 );
		// Offset 1 is set to 2 and the kept values are written back over the defaults that
		// LoadFile(1) produced.
		ClbUtil.writeShort( continueCount, gameData, 10 );
		gameData[ 11 ] = showMovieIndex;
		gameData[ 12 ] = optionArrangeIndex;
		
		// money setting
		CharacterManager.defaultHeroData.SetMoney( money );

		
		// 파일 저장
		SaveFile( 1, 0, 0 );
		SaveFile( 2, 0, 0);
		SaveFile( 4, 0, 0 );
		SaveFile( 3, 0, 0);
		
		GameMain.GameInitialize();
	}
	
	/** 데이터 삭제 */
	public static boolean DeleteFile( int fileType, int param )
	{
		// Type 3 files are per character, named saveFileName[3] + "_" + param; every other type
		// uses one fixed name.
		if( fileType == 3 )	return ClbRms.Delete( cons.saveFileName[fileType] + "_" + param );
		else				return ClbRms.Delete( cons.saveFileName[fileType] );
	}
	/** 데이터 로드 */
	public static boolean LoadFile( int filetype, int param, int param2 )
	{
		// Each type follows the same pattern: open for reading with a record size, read on
		// success, fill defaults and return false on failure, and close in both cases. Types 4 and
		// 7 to 10 write their defaults back at once after a failed read. A type with no case, such
		// as 5 or 6, returns true and does nothing.
		boolean 		result=true;
		String			FileName;
		
		switch( filetype )
		{
			case 0:
			{
				if( ClbRms.open( cons.saveFileName[ 0 ], false, 10 ) )
				{
					// Five settings bytes in the order SaveFile(0) writes them: sound volume, BGM
					// volume, refresh index, vibration and language.
					soundVolume = ClbRms.readByte();
					bgmVolume = ClbRms.readByte();
					refreshIndex = ClbRms.readByte();
					ClbSound.setVibration(ClbRms.readByte());
					language = ClbRms.readByte();
				}
				else
				{					
					Log.d("file no-->", cons.saveFileName[filetype]);
					soundVolume = 4;
					bgmVolume   = 4;
					refreshIndex = 0;
					ClbSound.setVibration(1);
					language = 0;
					
					result = false;
				}
				// close is called whether or not open succeeded. After it, language is set to 0
				// and the volumes are applied to ClbSound on both paths.
				ClbRms.close();
				language = 0;
				ClbSound.setVolume(soundVolume);
				ClbSound.setVolumeVoice(soundVolume);
				ClbSound.setVolumeBgm(bgmVolume);
                refreshTime = cons.refreshRate;

                netManager.LoadData();
				break;
			}

			case 1:
			{
				if( ClbRms.open( cons.saveFileName[ 1 ], false, 30 ) )
				{
					ClbRms.readByteArray( gameData, 0, 30 );					
				}
				else
				{					
					Log.d("file no-->", cons.saveFileName[filetype]);
					result = false;
					ClbUtil.memset( gameData, 0, 0, gameData.length );
				}
				ClbRms.close();
				// Byte 13 is set to 1 after every load, whether or not the file existed.
				gameData[13] = 1;
				break;
			}
			case 2:
			{
				if( ClbRms.open( cons.saveFileName[ 2 ], false, 30 ) )
				{
					ClbRms.readByteArray( cData, 0, 30 );
				}
				else
				{
					result = false;
					// A missing file 2 is not zeroed directly; cData is filled through
					// PackCipherArrayMemset with testValue, the same key the GetCDataIndex
					// accessors use.
					ClbUtil.PackCipherArrayMemset( testValue, cData, 0, 0, cData.length );
				}
				
				ClbRms.close();
				break;
			}
			case 3:
			{
					FileName = cons.saveFileName[ 3 ] + "_" + param;
					int recordSize = 100;
					// The default hero's file uses a record size of 200 and every other character
					// 100; SaveFile uses the same sizes.
					if( param == CharacterManager.defaultHeroIndex ) recordSize = 200;
					
					if( ClbRms.open( FileName, false, recordSize ) )
					{						
						CharacterManager.LoadData( param );
					}
					else
					{						
						CharacterManager.Initialize( param );
						CharacterManager.character[ param ].charInfo.Initialize();
						// On a missing file, the default hero starts with HERO_INFO_CHARING_MONEY,
						// and other characters keep the values from Initialize.
						if(param == CharacterManager.defaultHeroIndex)
							CharacterManager.character[ param ].charInfo.SetMoney(CharacterManager.HERO_INFO_CHARING_MONEY);

						CharacterManager.Initialize( param );

						result = false;
					}
					ClbRms.close();

	
				break;
			}
			
            case 4:
            {
                if( ClbRms.open( cons.saveFileName[ filetype ], false, 60 ) )
                {
                    skillBox.LoadData();
                }
                else
                {
                    skillBox.ItemInitialize();
                    result = false;
                }
                ClbRms.close();
                
                // Writes the defaults back so that the next load finds a file.
                if( !result ) SaveFile( filetype, 0, 0 );
                break;
            }
	        case 7:
        {
            if( ClbRms.open( cons.saveFileName[ filetype ], false, 1000 ) )
            {
                messageBox.gift.LoadData();
            }
            else
            {
                messageBox.gift.Initialize();
                result = false;
            }
            ClbRms.close();
            
            if( !result ) SaveFile( filetype, 0, 0 );
            break;
        }
        case 8:
        {
            if( ClbRms.open( cons.saveFileName[ filetype ], false, 300 ) )
            {
                userData.LoadData();
            }
            else
            {
                userData.initialize();
                result = false;
            }
            ClbRms.close();
            
            if( !result ) SaveFile( filetype, 0, 0 );
            break;
        }
        case 9:
        {
           if( ClbRms.open( cons.saveFileName[ filetype ], false, 100 ) )
           {
               works.LoadData();
           }
           else
           {
               works.Initialize();
               result = false;
           }
           ClbRms.close();
           
           if( !result ) SaveFile( filetype, 0, 0 );
           break;
        }
        case 10:
        {
           if( ClbRms.open( cons.saveFileName[ filetype ], false, 50 ) )
           {
               netManager.adControl.LoadData();
           }
           else
           {
               netManager.adControl.Initialize();
               result = false;
           }
           ClbRms.close();
           
           if( !result ) SaveFile( filetype, 0, 0 );
           break;
        }
            case 11:
            {
                // Type 11 is handled entirely by GameMain, which opens and closes its own store.
                GameMain.LoadFile(11, 0, 0);
                break;
            }

		}
		return result;
	}
	/** 데이터 저장 */	
	public static boolean SaveFile( int filetype, int param, int param2 )
	{
		// Uses the same record sizes as LoadFile and opens each store for writing. A failed open
		// writes nothing, close still runs, and the result is true for every type.
		switch( filetype )
		{                                                                                  
			case 0:
			{
                // Saving the settings also applies them: the volumes go to ClbSound, and timer 0
                // gets refreshTime through ChangeTimerCallTime after the five bytes are written.
                refreshTime	= cons.refreshRate;
				
				ClbSound.setVolume(soundVolume);
				ClbSound.setVolumeVoice(soundVolume);
				ClbSound.setVolumeBgm(bgmVolume);                                        
				
				if( ClbRms.open( cons.saveFileName[ filetype ], true, 10 ) )
				{
					ClbRms.writeByte( soundVolume );
					ClbRms.writeByte( bgmVolume );
					ClbRms.writeByte( refreshIndex );
					ClbRms.writeByte( ClbSound.getVibration() );
					ClbRms.writeByte( language );
				}
	
				ClbRms.close();
                
                ChangeTimerCallTime( 0, refreshTime );
                
                netManager.SaveData();
				break;
			}
			
			case 1:
			{
				if( ClbRms.open( cons.saveFileName[ filetype ], true, 30 ) )
				{
					ClbRms.writeByteArray( gameData, 0, 30 );
				}
				ClbRms.close();
				break;
			}
			
			case 2:
			{
				if( ClbRms.open( cons.saveFileName[ filetype ], true, 30 ) )
				{
					ClbRms.writeByteArray( cData, 0, 30 );
				}
				ClbRms.close();
				break;
			}
			
			
			case 3:
			{
				String	FileName;
				
				// Saves one character per call; param selects both the file suffix and the record
				// size, as in LoadFile.
				FileName = cons.saveFileName[ filetype ] + "_" + param;
				
				int recordSize = 100;
				if( param == CharacterManager.defaultHeroIndex ) recordSize = 200;
				if( ClbRms.open( FileName, true, recordSize ) )
				{
					CharacterManager.SaveData( param);
				}
				
				ClbRms.close();
				break;
			}
			
			case 4:
			{               
				if( ClbRms.open( cons.saveFileName[ filetype ], true, 60 ) )
				{
					skillBox.SaveData();
				}
				ClbRms.close(); 
				break;
			}
			case 7:
            {               
                if( ClbRms.open( cons.saveFileName[ filetype ], true, 1000 ) )
                {
                    messageBox.gift.SaveData();
                }
                ClbRms.close(); 
                break;
			}
			case 8:
            {               
                if( ClbRms.open( cons.saveFileName[ filetype ], true, 300 ) )
                {
                    userData.SaveData();
                }
                ClbRms.close(); 
                break;
            }
			case 9:
            {               
                if( ClbRms.open( cons.saveFileName[ filetype ], true, 100 ) )
                {
                    works.SaveData();
                }
                ClbRms.close(); 
                break;
            }
			case 10:
            {               
                if( ClbRms.open( cons.saveFileName[ filetype ], true, 50 ) )
                {
                    netManager.adControl.SaveData();
                }
                ClbRms.close(); 
                break;
            }
            case 11:
            {
                GameMain.SaveFile(11, 0, 0);
                break;
            }
		}		
		return true;
	}
	
	/** 뒤로 가기 키로 종료 가능 여부 */
	public static boolean GetBackKeyExit(){
        // Back may exit only on screens 4 and 25, and only when TouchScreen.CheckBack returns
        // false.
        if( getActiveCanvasId() == 4 || getActiveCanvasId() == 25 ) {
             return !TouchScreen.CheckBack();
        }
        else return false;
	}
	/** Works 요청 */
	public static void RequestWorks() {
        // Forwards to the activity, which handles the request itself.
        mainApp.RequestAchievements();
    }
	/** 친구 랭킹 요청 */
	public static void RequestFriendRank(){
        mainApp.RequestLeaderboard();
	}
	/** 전역에서 필요한 Update */
	public static void UpdateGameGlobal()
	{
		
		// Called by RefreshCB after the top canvas updates; the hero and enemy are skipped while
		// they are null.
		netManager.Update();
		if( CharacterManager.defaultHeroData != null ) CharacterManager.defaultHeroData.Update();
		if( CharacterManager.enemyData != null ) 	   CharacterManager.enemyData.Update();
	}
	/** Canvas * Input */
	public static boolean CanvasInput( ClbCanvas canvasPtr )
	{
		// These wrappers accept a possibly null canvas and do nothing for null. The boolean ones
		// return false in every case, whatever the canvas did.
		if(canvasPtr!=null)
		{
			canvasPtr.inputProcess();
		}
		return false;
	}
	/** CanvasUpdate */
	public static void CanvasUpdate( ClbCanvas canvasPtr )
	{
		if(canvasPtr!=null)
		{
			canvasPtr.update();
		}
	}
	/** 터치 드래그 */
	public static boolean TouchDrag( ClbCanvas canvasPtr, final int x, final int y )
	{
		if(canvasPtr!=null)
		{
			canvasPtr.TouchDrag(x, y);
		}
		
		return false;
	}
	/** 터치 클릭 */
	public static boolean TouchClick( ClbCanvas canvasPtr,int x, int y ) {
		if( canvasPtr != null )
		{
			canvasPtr.TouchClick(x, y);
		}
		
		return false;
	}
	/** 터치 릴리즈 */
	public static boolean TouchRelease( ClbCanvas canvasPtr, final int x, final int y )
	{
		if(canvasPtr!=null)
		{
			canvasPtr.TouchRelease(x, y);
		}
		return false;
	}
	/** 버튼 체크 */
	public static int  CheckButton( ClbCanvas canvasPtr, final int num, final int index )
	{
		// Returns 0 for a null canvas, otherwise the canvas's own result.
		int return_value = 0;
		
		if(canvasPtr!=null)
		{
			return_value = canvasPtr.CheckButton( num, index );
		}
		return return_value;
	}
	/** 터치 셋팅 */
	public static void TouchSetting( ClbCanvas canvasPtr, final int buttonCount, final int key )
	{
		if(canvasPtr!=null)
		{
			canvasPtr.TouchSetting( buttonCount, key );
		}
	}
	public static void TouchSetting( int buttonCount, int key )
	{
		// Applies the touch setting to whichever canvas is on top now, or to none when the stack
		// is empty.
		TouchSetting( getActiveCanvasPtr(), buttonCount, key );
	}
	
	
	/** Effect List 관련 */
	public static void AddEffectList( int kind, int x, int y, int param, int param_2, int param_3 )
	{
    	// Holds up to 12 effects and drops any extra. depth is reset to 0, so DrawEffectList draws
    	// effects added here in its first depth pass.
    	if( effectListCount >= 12 ) return;
    	
    	EffectList		pEffect = effectList[ effectListCount ];
    	
    	pEffect.x = x;
    	pEffect.y = y;
    	pEffect.kind = (byte)kind;
    	pEffect.depth = 0;
    	pEffect.param = param;
    	
    	// Effect의 타입별 Tick을 정한다.    	
    	switch( kind )
		{
			case 0:  {
				pEffect.tick = 10;
				pEffect.param_2 = param_2;               
				break;
			}
			case 1:{
				pEffect.tick = 10;
				pEffect.param_2 = param_2;
				pEffect.param_3 = param_3;
				break;
			}
			case 2: {
				pEffect.tick = 15;
				pEffect.param_2 = param_2;
				break;
			}
			case 3:{
				pEffect.tick = 10;
				pEffect.param_2 = param_2;
				break;
			}
			case 4:
			case 5:{
				pEffect.tick = (byte)param_2;
				break;
			}
			case 6:{
				pEffect.tick = 5;
				break;
			}
			case 7:{
				pEffect.tick = 3;
				break;
			}
			case 8:{
				if(param_3 == 0){
	    			pEffect.tick = 60;
				} else if(param_3 == 1){
	    			pEffect.tick = 20;
				}
				pEffect.param_2 = param_2;
				pEffect.param_3 = param_3;				
				break;
			}
			case 9:{
				pEffect.tick = 15;
				pEffect.param_2 = param_2;
				pEffect.param_3 = param_3;
				break;
			}
			case 10:{
				pEffect.tick = 12;
				break;
			}
			case 11:{
				pEffect.tick = 10;
				break;
			}
		}
    	effectListCount++;
	}
	
	/**
	 * An expired effect is overwritten by a copy of the last live one and i steps back, so the
	 * moved effect is ticked in the same pass. Because RefreshCB updates before painting, an
	 * effect is never drawn with tick 0.
	 */
	public static void UpdateEffectList()
	{
    	/** Effect 처리: 끝난 항목은 마지막 항목으로 덮어쓴다 */
		for( int i = 0; i < effectListCount; i++ )
		{
			EffectList	pEffect = effectList[ i ];

			pEffect.tick--;
			if( pEffect.tick <= 0 )
			{
				effectListCount--;
				effectList[ i ].Copy( effectList[ effectListCount ] );
				i--;
			}
		}		
	}

	public static void DrawEffectList() {
		// Draws in three depth passes, 0 to 2, and effects within a pass in slot order. Kinds 6
		// and 7 have no case here, so they only time out.
		for(int i=0; i<=2; i++) {
			for(int j=0; j<effectListCount; j++) {
				if(effectList[j].depth != i) continue;
				switch(effectList[j].kind) {
				case 0:
					// Kind 0 fades out, with alpha tick * 30, for example 270 at tick 9 down to 30
					// at tick 1. It also resets screenFadePixel.kind to 0.
					screenFadePixel.kind = 0;
					PixelOp.set(gPixelOp, effectList[j].param, effectList[j].tick*30, effectList[j].param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);

					break;
				case 1:
					// Kind 1 fades in, with alpha (10 - tick) * 30. On tick 1 it copies its mode
					// and colour into screenFadePixel at full alpha and sets screenFadePixelCount
					// from param_3.
					PixelOp.set(gPixelOp, effectList[j].param, (10-effectList[j].tick)*30, effectList[j].param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					if(effectList[j].tick == 1) {
						screenFadePixel.kind = effectList[j].param;
						screenFadePixel.value = Graph.ALPHA_MAX;
						screenFadePixel.color = effectList[j].param_2;
						screenFadePixelCount = (int)effectList[j].param_3;
					}
					break;
				case 2:
					// Kind 2 rises and then falls, with 64 alpha per step. Ticks 14 to 10 use (15
					// - tick) * 64, from 64 up to 320, and ticks 9 to 1 use tick * 64, from 576
					// down to 64.
					if(effectList[j].tick < 10) {
						PixelOp.set(gPixelOp, effectList[j].param, (effectList[j].tick)*64, effectList[j].param_2);
						Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					}
					else {
						PixelOp.set(gPixelOp, effectList[j].param, (15-effectList[j].tick)*64, effectList[j].param_2);
						Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					}
					break;
				case 3:
					// Kind 3 uses (2 - |2 - tick|) * 80: 160 at tick 2, 80 at ticks 1 and 3, 0 at
					// tick 4, and negative values for ticks above 4.
					PixelOp.set(gPixelOp, effectList[j].param, (2-cons.ABS(2-effectList[j].tick))*80, effectList[j].param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					break;
				case 4:
					// Kinds 4 and 5 flip the shake sign each tick, param on even ticks and -param
					// on odd ones, and set it to 0 on tick 1 so the screen ends unshifted.
					if(effectList[j].tick%2 == 0) screenShake_Horz = effectList[j].param;
					else screenShake_Horz = -effectList[j].param;
					if(effectList[j].tick <= 1) screenShake_Horz = 0;
					break;
				case 5:
					if(effectList[j].tick%2 == 0) screenShake_Virt = effectList[j].param;
					else screenShake_Virt = -effectList[j].param;
					if(effectList[j].tick <= 1) screenShake_Virt = 0;
					break;
				case 8:
					{
						if(effectList[j].param_3 == 0L) {
							gPixelOp.kind = 0;
							// param_3 0 draws the number in param, which rises by param_2 per tick
							// because its y offset is param_2 * (30 - tick). The first five ticks,
							// above 55, flash with alpha (tick - 55) * 60, and the last nine fade
							// with tick * 25.
							if(effectList[j].tick > 55){
								PixelOp.set(gPixelOp, 4, (effectList[j].tick-55)*60, -1L);
							}
							else if(effectList[j].tick < 10) {
								PixelOp.set(gPixelOp, 1, (effectList[j].tick)*25, -16777216L);
							}
							DrawNumberDotSplit(effectList[j].param, effectList[j].x, effectList[j].y - (int)(effectList[j].param_2*(30-effectList[j].tick)), 
											   1, 1, 65535, -5, imgNumber_yellowLight, 13, 100, 100, gPixelOp, true);
						}
						else if(effectList[j].param_3 == 1L) {
							// param_3 1 grows by 4 percent per tick, from 100 at tick 20 to 176 at
							// tick 1. It draws cell 10 and then digit cell param from the same
							// anchor point.
							int scale = (20-effectList[j].tick)*4+100;
							PixelOp.set(gPixelOp, 1, (effectList[j].tick)*15, -16777216L);
							Graph.DrawImageScale(imgNumber_wildWhite, effectList[j].x, effectList[j].y, 10, 0, 0, scale, scale, 2, 2, 0, 0, gPixelOp);
							Graph.DrawImageScale(imgNumber_wildWhite, effectList[j].x, effectList[j].y, effectList[j].param, 0, 0, scale, scale, 0, 2, 0, 0, gPixelOp);
						}
					}	
					break;
				case 9:
					{
						PixelOp.set(gPixelOp, 1, (effectList[j].tick)*20, -16777216L);
						// Kind 9 scales imgCircleLight to param_2 + (15 - tick) * param_3 percent
						// while its alpha falls by 20 per tick.
						Graph.DrawImageScale(imgCircleLight, effectList[j].x, effectList[j].y, 0, 0, 0, (int)(effectList[j].param_2+(15 - effectList[j].tick) * effectList[j].param_3), (int)(effectList[j].param_2+(15 - effectList[j].tick) * effectList[j].param_3), 1, 1, 0, 0, gPixelOp);
					}
					break;
				case 10:
					// Kind 10 steps its animation frame from 0 at tick 12 to 11 at tick 1; param 0
					// uses aniTarget[0] and any other value uses aniTarget[1].
					KeyAniManager.Paint_OP_Container_Ani(aniTarget[effectList[j].param == 0 ? 0 : 1], 12-effectList[j].tick, effectList[j].x, effectList[j].y, 
														  0, 100, 100, 0, 0, 0, 0, -16777216L);
					break;
				case 11:
					// Kind 11 plays aniHit from frame 0 at tick 10; a param below 10 draws at 100
					// percent, otherwise param is the scale.
					KeyAniManager.Paint_OP_Container_Ani(aniHit, 10-effectList[j].tick, effectList[j].x, effectList[j].y, 
													0, effectList[j].param < 10 ? 100 : effectList[j].param, 
													effectList[j].param < 10 ? 100 : effectList[j].param, 0, 0, 0, 0, -16777216L);
					break;
				}
				
			}
		}
	}

	public static void AddScreenEffectList(int kind, int param, int par2, int par3, Object data) {
		// Holds up to nine entries and drops any extra; timer starts at 0 for
		// UpdateScreenEffectList to advance.
		if(screenEffectCount >= 9) return;
		screenEffect[screenEffectCount].kind = kind;
		screenEffect[screenEffectCount].param_1 = param;
		screenEffect[screenEffectCount].param_2 = par2;
		screenEffect[screenEffectCount].param_3 = par3;
		screenEffect[screenEffectCount].data = data;
		screenEffect[screenEffectCount].timer = 0;
		screenEffectCount++;
	}

	public static void DeleteScreenEffect(int index) {
		// Shifts the later entries down one place, so order is kept, unlike the swap-with-last
		// removal in UpdateEffectList.
		for(int i=index; i < screenEffectCount-1; i++)
			screenEffect[i].Copy(screenEffect[i+1]);
		screenEffectCount--;
	}

	public static void UpdateScreenEffectList() {
		for(int i=0; i < screenEffectCount; i++) {
			// advance the timer of each screen effect.
			screenEffect[i].timer++;
		}
	}

	public static void DrawScreenEffectList() {
		for(int i=0; i < screenEffectCount; i++) {

			switch(screenEffect[i].kind) {
			default: break;
			}

		}
	}

	public static void DrawCommonText(int type, int x, int y, int hori, int vert) {
		
		// Types 10 and 11 draw a pair of cells 80 * ratio_lcd either side of x: cells 1 and 2 for
		// type 10, and 9 and 2 for type 11. Any other type draws that single cell at x. With
		// ratio_lcd 1.0 the offset is 80.
		if(type == 10) {
			Graph.DrawImage(imgCommonInterfaceText, x-(int)(ratio_lcd*80), y, 1, 0, 0, hori, vert, 0, null);
			Graph.DrawImage(imgCommonInterfaceText, x+(int)(ratio_lcd*80), y, 2, 0, 0, hori, vert, 0, null);
		}
		else if(type == 11) {
			Graph.DrawImage(imgCommonInterfaceText, x-(int)(ratio_lcd*80), y, 9, 0, 0, hori, vert, 0, null);
			Graph.DrawImage(imgCommonInterfaceText, x+(int)(ratio_lcd*80), y, 2, 0, 0, hori, vert, 0, null);
		}
		else
			Graph.DrawImage(imgCommonInterfaceText, x, y, type, 0, 0, hori, vert, 0, null);
	}

	public static void TempImageFreeAll() {
		// Frees the slots in [del_start, del_end) and then widens both ranges to the whole arrays.
		// Right after initGameMain both ranges are empty, so the first call frees nothing, and
		// later calls free all 20 images and 5 animations.
		for(int i=imgTemp_del_start; i < imgTemp_del_end; i++) 
		{
			cons.SAFE_DELETE_IMAGE(imgTemp[i]);
			imgTemp[i] = null;
		}
		imgTemp_count = 0;
		for(int i=aniTemp_del_start; i < aniTemp_del_end; i++) 
		{
			cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[i]);
			aniObjTemp[i] = null;
		}
		aniTemp_count = 0;
		
		// reset the delete ranges to the whole slot arrays.
		imgTemp_del_start = 0;
		imgTemp_del_end = 20;
		aniTemp_del_start = 0;
		aniTemp_del_end = 5;
	}

	public static void TempImageFree(int arrayIdx) {
		// Frees one slot whatever the delete range is; arrayIdx must be 0 to 19.
		cons.SAFE_DELETE_IMAGE(imgTemp[arrayIdx]);
		imgTemp[arrayIdx] = null;
	}

	public static void TempImageLoad(myImage img) {
		// Stores img in the first free slot. imgTemp_count records the highest slot index used,
		// not how many are stored: filling slot 3 sets it to 3. When all 20 are full the image is
		// not stored and the count becomes 20.
		if(img == null) return;
		int i=0;
		for(i = 0; i < 20; i++) {
			if(imgTemp[i] == null) { imgTemp[i] = img; break; }
		}
		if(i > imgTemp_count) imgTemp_count = i;
	}

	public static boolean TempImageLoad_Index(myImage img, int idx) {
		// An occupied slot is never replaced. The caller gets false and keeps ownership of img.
		if(imgTemp[idx] != null) return false;
		imgTemp[idx] = img;
		return true;
	}

	public static void TempAniFree(int arrayIdx) {
		cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[arrayIdx]);
		aniObjTemp[arrayIdx] = null;
	}

	public static void TempAniLoad(AniContainer ani) {
		// Same scheme as TempImageLoad over the five animation slots; when all are full the
		// animation is not stored and the count becomes 5.
		if(ani == null) return;
		int i=0;
		for(i = 0; i < 5; i++) {
			if(aniObjTemp[i] == null) { aniObjTemp[i] = ani; break; }
		}
		if(i > aniTemp_count) aniTemp_count = i;
	}

	public static boolean TempAniLoad_Index(AniContainer ani, int idx) {
		// An occupied slot is kept; the caller gets false and still owns ani.
		if(aniObjTemp[idx] != null) return false;
		aniObjTemp[idx] = ani;
		return true;
	}

	public static void GameCharActionFreeAll() {
		// Releases the standing sprites of all 14 characters.
		for(int i=0; i<14; i++) {
			CharacterManager.character[i].Free_StandChara();
		}
	}

	public static void GamePlayFinish() {
		// Clears bPlaying, saves the default hero's and the current enemy's files, and hides the
		// banner ad.
		bPlaying = false;
		
		SaveFile(3, CharacterManager.defaultHeroIndex, 0);
		SaveFile(3, CharacterManager.curEnemyIndex, 0);
		
		netManager.adControl.HideBannerAd();
	}

	public static void changeNextScreenPush(int next, int persPre, int toScrComeback, int param) {
		// Effect 11 plays when key 17 is held and effect 1 otherwise; the push is queued and
		// TouchScreen.bClrBtn cleared.
		if(KeyPressCheck(17)) Sound.SetEf(11, 0);
		else Sound.SetEf(1, 0);
		postScreenPush(next, persPre, toScrComeback, param);
		TouchScreen.bClrBtn = 0;
	}

	public static void changeNextScreenDirect(int next, int persPre, int toScrComeback, int param) {
		// Popups 40 and 41 play no effect here; any other target chooses between effects 11 and 1
		// the same way. It queues event 112, a plain change rather than a push.
		if(!((next == 40) || (next == 41))) {
			if(KeyPressCheck(17)) Sound.SetEf(11, 0);
			else Sound.SetEf(1, 0);
		}
		postScreenChange(next, persPre, toScrComeback, param);
		TouchScreen.bClrBtn = 0;
	}

	public static void DrawNoticeString() {
		// Notices with offY below 10 flow down from y 30. Each fully shown notice moves the next
		// one down by 62 for sizes 3 and 4, or 56 for size 1. In its last ticks a notice's bar
		// shrinks and fades and newY is pulled back up; for example a size-3 notice at tick 4
		// subtracts (10 - 4) * 5 = 30. Sizes other than 1, 3 and 4 are not drawn.
		int newY = 30;
		for(int i=0; i<noticeStringCount; i++) {
			int drawY;
			if(noticeStringOffY[i] >= 10) drawY = noticeStringOffY[i];
			else drawY = newY;
			if(noticeStringSize[i] == 3) {
				if(noticeStringTick[i] < 10) {
					PixelOp.set(gPixelOp, 1, (noticeStringTick[i])*25, -16777216L);
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, drawY, 0, 0, 0, 100, noticeStringTick[i]*10, 1, 1, 0, 0, gPixelOp);
					if(noticeStringOffY[i] < 10) newY -= (10-noticeStringTick[i])*5; 
				}
				else {
					Graph.DrawImage(img_display_line, Graph.lcd_cw, drawY, 0, 0, 0, 1, 1, 0, null);
					DrawShadowString(Graph.lcd_cw, drawY, 1, 1, -256L, -16777216L, noticeString[i]);
					if(noticeStringOffY[i] < 10) newY += 62;
				}
			}
			else if(noticeStringSize[i] == 1) {
				if(noticeStringTick[i] < 10) {
					PixelOp.set(gPixelOp, 1, (noticeStringTick[i])*25, -16777216L);
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, drawY, 0, 0, 0, 100, noticeStringTick[i]*9, 1, 1, 0, 0, gPixelOp);
					if(noticeStringOffY[i] < 10) newY -= (10-noticeStringTick[i])*4; 
				}
				else {
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, drawY, 0, 0, 0, 100, 85, 1, 1, 0, 0, null);
					DrawSmallShadowString(Graph.lcd_cw, drawY, 1, 1, -256L, -16777216L, noticeString[i]);
					if(noticeStringOffY[i] < 10) newY += 56;
				}
			}
			else if(noticeStringSize[i] == 4) {
				if(noticeStringTick[i] < 10) {
					PixelOp.set(gPixelOp, 1, (noticeStringTick[i])*25, -16777216L);
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, drawY, 0, 0, 0, 100, noticeStringTick[i]*12, 1, 1, 0, 0, gPixelOp);
					if(noticeStringOffY[i] < 10) newY -= (10-noticeStringTick[i])*6;
				}
				else {
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, drawY, 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
					DrawLargyShadowString(Graph.lcd_cw, drawY, 1, 1, -256L, -16777216L, noticeString[i]);
					if(noticeStringOffY[i] < 10) newY += 62;
				}
				
			}
		}
		
		// The bar is scaled to 80 percent in height for size 3, 70 for smaller sizes and 90 for
		// larger. With initTick 100 the text shows for ticks 10 to 90; outside that range only the
		// bar grows or shrinks and fades.
		if(lineString_tick > 0) {
			int line_scale;
			if(lineString_size == 3) line_scale = 80;
			else if(lineString_size < 3) line_scale = 70;
			else line_scale = 90;
			if((lineString_tick >= 10) && (lineString_tick <= lineString_initTick-10)) {
				Graph.DrawImageScale(img_display_line, Graph.lcd_cw, lineString_y+30, 0, 0, 0, 100, line_scale, 1, 1, 0, 0, null);
				Graph.SetColor(-1);
				ClbTextData.SetFont(lineString_size);
				ClbTextData.DrawString(lineString, Graph.lcd_cw, lineString_y+32, 1, 1, 0, -1, 0);
				ClbTextData.SetFont(3);
			}
			else {
				PixelOp.set(gPixelOp, 1, lineString_tick<10 ? lineString_tick*25 : (lineString_initTick-lineString_tick)*25, -16777216L);
				Graph.DrawImageScale(img_display_line, Graph.lcd_cw, lineString_y+30, 0, 0, 0, 100, lineString_tick<10 ? lineString_tick*line_scale/10 : (lineString_initTick-lineString_tick)*line_scale/10, 1, 1, 0, 0, gPixelOp);
			}
			
			
		}
	}

	// =======================================================================
	// Draw a string with shadow.
	// =======================================================================
	public static void DrawShadowString(int x, int y, int hori, int vert, long clrA, long clrB, String str, int font) {
		// Font 3 is treated as the default: any other font is set only for this call and 3 is
		// restored afterwards. The shadow is drawn one pixel down and right in clrB, and only when
		// clrB is above 0 as a long.
		if(font != 3)
			ClbTextData.SetFont(font);
		if(clrB > 0) {
			Graph.SetColor(clrB);
			ClbTextData.DrawString(str, x+1, y+1, hori, vert, 0, -1, 0);
		}
		Graph.SetColor(clrA);
		ClbTextData.DrawString(str, x, y, hori, vert, 0, -1, 0);
		if(font != 3)
			ClbTextData.SetFont(3);
	}

	public static void DrawShadowString(int x, int y, int hori, int vert, long clrA, long clrB, String str) {
		// Same as the overload above but with whatever font is current.
		if(clrB > 0) {
			Graph.SetColor(clrB);
			ClbTextData.DrawString(str, x+1, y+1, hori, vert, 0, -1, 0);
		}
		Graph.SetColor(clrA);
		ClbTextData.DrawString(str, x, y, hori, vert, 0, -1, 0);
	}

	public static void DrawLargyShadowString(int x, int y, int hori, int vert, long clrA, long clrB, String str) {
		// Uses font 4 and a 2-pixel shadow offset, then restores font 3.
		ClbTextData.SetFont(4);
		if(clrB > 0) {
			Graph.SetColor(clrB);
			ClbTextData.DrawString(str, x+2, y+2, hori, vert, 0, -1, 0);
		}
		Graph.SetColor(clrA);
		ClbTextData.DrawString(str, x, y, hori, vert, 0, -1, 0);
		ClbTextData.SetFont(3);
	}

	public static void DrawSmallShadowString(int x, int y, int hori, int vert, long clrA, long clrB, String str) {
		// Uses font 1 and a 1-pixel shadow offset, then restores font 3.
		ClbTextData.SetFont(1);
		if(clrB > 0) {
			Graph.SetColor(clrB);
			ClbTextData.DrawString(str, x+1, y+1, hori, vert, 0, -1, 0);
		}
		Graph.SetColor(clrA);
		ClbTextData.DrawString(str, x, y, hori, vert, 0, -1, 0);
		ClbTextData.SetFont(3);
	}

	public static void DrawOutlineString(int x, int y, int hori, int vert, long clrA, long clrB, String str, int size, int font) {
		// A null string draws nothing. DRAWSTRING_STROKE receives size + 2, so size 2 passes 4.
		// Font handling matches DrawShadowString.
		if(str == null) return;
		if(font != 3)
			ClbTextData.SetFont(font);
		Graph.DRAWSTRING_STROKE(x, y, hori, vert, str, size+2, clrA, clrB);
		if(font != 3)
			ClbTextData.SetFont(3);
	}

	public static void DrawOutlineString(int x, int y, int hori, int vert, long clrA, long clrB, String str, int size) {
		if(str == null) return;
		Graph.DRAWSTRING_STROKE(x, y, hori, vert, str, size+2, clrA, clrB);
	}

	public static void DrawMinSec(int x, int y, int hori, int vert, long sec, long clrA, long clrB, int size, int font) {
		// Mark 48 sets bits 4 and 5, the minute and second fields in timeWord's order, joined by
		// ':' with two-digit padding; 185 seconds would come out as "03:05" if those fields are 3
		// and 5. A negative sec is clamped to 0 first.
		tempString = GetStringDatesAll(sec >= 0 ? sec : 0, 48, 0);
		
		// A positive size draws outlined text; otherwise the text is drawn plain in clrA with the
		// given font, and font 3 is restored.
		if(size > 0) DrawOutlineString(x, y, hori, vert, clrA, clrB, tempString, size, font);
		else {
			Graph.SetColor(clrA);
			ClbTextData.SetFont(font);
			ClbTextData.DrawString_Simple(tempString, x, y, hori, vert);
			ClbTextData.SetFont(3);
		}
	}

	public static void DrawYearMonthDay(long time, int x, int y, int hori, int vert) {
		// Fields 0, 1 and 2 joined by dots, without padding.
		tempString = ""+ClbUtil.GetCurrentDayTime(0, time)+".";
		tempString += ""+ClbUtil.GetCurrentDayTime(1, time)+".";
		tempString += ""+ClbUtil.GetCurrentDayTime(2, time);
		
		ClbTextData.DrawString_Simple(tempString, x, y, hori, vert);
	}

	public static void DrawMonthDayHourMin(int month, int day, int hour, int min, int x, int y, int hori, int vert) {
		// Builds month.day, three spaces, then hour "h" minute "m"; for example 3, 7, 9, 5 gives
		// "3.7   9h5m".
		tempString = ""+month+".";
		tempString += ""+day+"   ";
		tempString += ""+hour+"h";
		tempString += ""+min+"m";
		
		ClbTextData.DrawString_Simple(tempString, x, y, hori, vert);
	}

    public static void DrawYearMonthDayHourMin(int xLineStandard, int yLine, int alignXY, int cntLine, int year, int month, int day, int hour, int min) {
        tempString = year + "." + month + "." + day + "   " + hour + "h" + min + "m";
        ClbTextData.DrawString_Simple(tempString, xLineStandard, yLine, alignXY, cntLine);
    }

    public static String GetStringDatesAll(long now, int mark, int dateType)
    {
        int i;
        int[] currentTime = new int[8];
        String[] timeWord = new String[6];
        timeWord[0] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_YEAR];
        timeWord[1] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_MONTH];
        timeWord[2] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_DAY];
        timeWord[3] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_HOUR];
        timeWord[4] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_MINITE];
        timeWord[5] = LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_TIME_SECOND];
        ClbUtil.memset(currentTime, -1, 0, currentTime.length);
        for (int j = 0; j < 8; j++)
        {
            if ((mark & (1 << j)) != 0)
            {
                currentTime[j] = ClbUtil.GetCurrentDayTime(j, now);
            }
        }
        String strTemp = "";
        String result = "";
        if (dateType == 0)
        {
            for (i = 0; i < 8; i++)
            {
                if (currentTime[i] >= 0)
                {
                    if (currentTime[i] < 10)
                        strTemp = strTemp + "0" + currentTime[i] + ":";
                    else
                        strTemp = strTemp + currentTime[i] + ":";
                }
            }
            strTemp = strTemp.substring(0, strTemp.length() - 1);
            result = strTemp;
        }
        else
        {
            for (i = 0; i < 8; i++)
            {
                if (currentTime[i] > 0)
                {
                    result = result + currentTime[i] + "" + timeWord[i];
                }
            }
        }

        return result;
    }

    public static void DrawDatesAll(long now, int xLine, int yLine, int alignXY, int cntLine, int markDate, int dateType) {
        ClbTextData.DrawString_Simple(GetStringDatesAll(now, markDate, dateType), xLine, yLine, alignXY, cntLine);
    }

    public static String ConvertNumberDotString(long n) {
        // Builds digits from the right and puts ',' after every third one while more remain:
        // 1234567 gives "1,234,567", -1500 gives "-1,500" and 0 gives "0". Long.MIN_VALUE stays
        // negative after *= -1, so the loop never runs and the result is "0".
        String result = "";
        int cnt = 0;

        String pre = "";
        if (n != 0 && n < 0) {
            n *= -1;
            pre = "-";
        }

        while (n > 0) {
            result = (n % 10) + result;
            n /= 10;
            cnt++;
            if (cnt % 3 == 0 && n > 0)
                result = "," + result;
        }

        if (result.length() > 0)
            result = pre + result;
        else
            result = "0";
        return result;
    }

    public static String ConvertMoneyString(long n) {
        return ConvertMoneyString(n, 0);
    }

    public static String ConvertMoneyString(long n, int type) {
        // Type 0 is the comma form of ConvertNumberDotString followed by the money-sign word.
        String result = "";
        int cnt = 0;
        String pre = "";

        if (type == 0) {
            if (n != 0 && n < 0) {
                n *= -1;
                pre = "-";
            }

            while (n > 0) {
                result = (n % 10) + result;
                n /= 10;
                cnt++;
                if (cnt % 3 == 0 && n > 0)
                    result = "," + result;
            }

            if (result.length() > 0)
                result = pre + result + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAME_MONEY_SIGN];
            else
                result = "0" + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAME_MONEY_SIGN];
        } else {
            // Any other type splits n into 4-digit groups, lowest first. Five groups cover every
            // positive long, since its largest value has 19 digits.
            int[] n_temp = new int[5];
            String[] d_string = new String[6];
            d_string[0] = "\ub0e5";
            d_string[1] = "\ub9cc";
            d_string[2] = "\uc5b5";
            d_string[3] = "\uc870";
            d_string[4] = "\uacbd";
            d_string[5] = "\ud574";

            int i = 0;
            while (i < 5 && n != 0) {
                n_temp[i] = (int) (n % 10000);
                n /= 10000;
                i++;
            }

            int nCntHas = 0;
            // Prints from the highest nonzero group down, each followed by d_string[i] and
            // separated by spaces; zero groups are skipped. When group 0 is zero but group 1 is
            // not, d_string[0] is appended alone. For 123450000 the groups are [0, 2345, 1],
            // giving 1 + d_string[2], a space, 2345 + d_string[1], then d_string[0]. A value with
            // no positive group, including 0 and any negative n, gets the fixed fallback string.
            for (i = 4; i >= 0; i--) {
                if (n_temp[i] > 0)
                    nCntHas++;

                if (nCntHas > 0) {
                    if (n_temp[i] > 0) {
                        if (nCntHas > 1)
                            result += " ";

                        result += n_temp[i] + d_string[i];
                    } else if (i == 0 && n_temp[1] > 0)
                        result += d_string[i];
                }
            }
            if (nCntHas == 0)
                result = "0 \ub0e5";
        }

        return result;
    }

    public static int DrawMoneyString(long n, int xLine, int yLine, int alignXY, int cntLine, int type,
                                      long nColor, int mark, myImage nImage, myImage msgImage) {
        // Draws n as 4-digit groups. Types 0, 1 and 3 use digit images with a unit frame after
        // each group, and types 2 and 4 use text. Returns the width drawn.
        int[] n_temp = new int[5];
        int i = 0;
        int nLen = 0;

        // n itself stays untouched: its sign is checked below
        long n_rest = n;
        while (i < 5 && n_rest != 0) {
            n_temp[i] = (int) (n_rest % 10000);
            n_rest /= 10000;
            i++;
        }

        // Only groups that are positive and selected by mark are drawn, from the highest down.
        // Each group's number is followed by msgImage frame i and a 6-pixel gap. For 1234567 with
        // mark 3, that is 123 with frame 1, then 4567 with frame 0. Type 1 lowers the digits by 2
        // pixels.
        if (type == 0 || type == 1 || type == 3) {
            int nAddHeight = 0;
            if (type == 1)
                nAddHeight = 2;

            int[] m_len = new int[5];

            int total_w;
            if (n > 0) {
                total_w = 0;
                for (i = 0; i < 5; i++) {
                    if (n_temp[i] > 0 && ((1 << i) & mark) != 0) {
                        m_len[i] = (byte) ClbUtil.NumberCount(n_temp[i]);
                        total_w += Graph.GetNumberWidth(nImage, n_temp[i], 0, false) + myImage.getWidth_Image(msgImage, i) + 6;
                    }
                }
            } else {
                m_len[0] = 1;
                total_w = Graph.GetNumberWidth(nImage, n_temp[i], 0, false) + myImage.getWidth_Image(msgImage, 0) + 6;
            }

            // Here xLine is the left edge and drawing moves right. So 1 shifts it left by half
            // the width and 2 by the full width.
            if (alignXY == 1)
                xLine -= (total_w >> 1);
            else if (alignXY == 2)
                xLine -= total_w;

            for (i = 4; i >= 0; i--) {
                if (m_len[i] != 0) {
                    Graph.DrawNum(nImage, xLine, yLine + nAddHeight, 0, n_temp[i], 0, cntLine, 0, false);
                    int n_len = Graph.GetNumberWidth(nImage, n_temp[i], 0, false);
                    xLine += n_len;
                    Graph.DrawImage(msgImage, xLine, yLine, i, 0, 0, 0, cntLine, 0, null);
                    xLine += (myImage.getWidth_Image(msgImage, i) + 6);
                    nLen += n_len + (myImage.getWidth_Image(msgImage, i) + 6);
                }
            }
        } else if (type == 2 || type == 4) {
            String[] d_string = new String[6];
            d_string[0] = "\ub0e5";
            d_string[1] = "\ub9cc";
            d_string[2] = "\uc5b5";
            d_string[3] = "\uc870";
            d_string[4] = "\uacbd";
            d_string[5] = "\ud574";

            // Builds the same text as the grouped form of ConvertMoneyString in the shared
            // tempString, which is emptied first.
            tempString = "";
            int nCntHas = 0;
            for (i = 4; i >= 0; i--) {
                if (n_temp[i] > 0)
                    nCntHas++;

                if (nCntHas > 0) {
                    if (n_temp[i] > 0) {
                        if (nCntHas > 1)
                            tempString += " ";

                        tempString += n_temp[i] + d_string[i];
                    } else if (i == 0 && n_temp[1] > 0)
                        tempString += d_string[i];
                }
            }
            if (nCntHas == 0)
                tempString = "0 \ub0e5";

            Graph.SetColor(nColor);

            if (type == 4) {
                ClbTextData.SetFont(4);
            } else if (type == 5) {
                ClbTextData.SetFont(1);
            }
            ClbTextData.DrawString(tempString, xLine, yLine, alignXY, cntLine, 0, -1, 0);
            // For the text types the returned width is the measured string width, taken while the
            // chosen font is still set.
            nLen = ClbTextData.GetStringWidth(tempString);

            ClbTextData.SetFont(3);
        }

        return nLen;
    }

    public static int DrawNumberDotSplit(long n, int xStart, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, int dotIndex) {
        // The overloads default to 100 percent scale, no pixel operation and no sign image.
        return DrawNumberDotSplit(n, xStart, yLine, alignXY, cntLine,
                d, space, nImage, dotIndex, 100, 100, null, false);
    }

    public static int DrawNumberDotSplit(long n, int xStart, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, int dotIndex, int hSize, int vSize, PixelOp pixelOp) {
        return DrawNumberDotSplit(n, xStart, yLine, alignXY, cntLine,
                d, space, nImage, dotIndex, hSize, vSize, pixelOp, false);
    }

    public static int DrawNumberDotSplit(long n, int xStart, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, int dotIndex, int hSize, int vSize, PixelOp pixelOp, boolean bDrawBack) {
        // Draws |n| from the right end leftwards, with a dot cell dotIndex after every third digit
        // while digits remain, all scaled by hSize percent. For example 12345 draws 5, 4, 3, a
        // dot, then 2, 1. alignXY 0 treats xStart as the left edge, 1 as the centre, and any other
        // value as the right edge. Returns the width actually drawn.
        int calc_string_width_front = 0;
        long n_abs = cons.ABS(n);

        float sc = hSize / 100f;

        // 부호가 들어갈 이미지 크기 구함.
        int negative_width = (int) (Graph.GetNumberWidth(nImage, 0, space, false) * sc);
        int calc_string_width = 0;

        if (n_abs != 0) {
            calc_string_width = (int) (Graph.GetNumberWidth(nImage, n_abs, space, false) * sc);

            int len = 0;
            while (n_abs > 0) {
                n_abs /= 10;
                len++;

                if (len % 3 == 0 && n_abs > 0) {
                    calc_string_width += (int) ((myImage.getWidth_Image(nImage, dotIndex) + space) * sc);
                }
            }
        } else {
            calc_string_width = Graph.GetNumberWidth(nImage, 0, 0, false) + space;
        }

        // With bDrawBack and n nonzero, room is made for a sign cell, 11 for positive and 12 for
        // negative, placed left of the digits after the loop.
        if (bDrawBack && n != 0) {
            calc_string_width += (negative_width + space);
        }

        if (alignXY == 1) {
            xStart += (calc_string_width >> 1);
        } else if (alignXY == 0) {
            xStart += calc_string_width;
        }

        n_abs = cons.ABS(n);
        int start_x = xStart;
        int total_width = 0;
        int len = 0;
        // The loop runs at least once, so n 0 still draws a single 0 digit.
        while (true) {
            long n_len = n_abs % 10;
            int calc_width = (int) ((Graph.GetNumberWidth(nImage, n_len, 0, false) + space) * sc);

            xStart -= calc_width;
            total_width += calc_width;

            Graph.DrawImageScale(nImage, xStart, yLine, (int) n_len, 0, 0, hSize, vSize, 0, cntLine, 0, 0, pixelOp);
            calc_string_width_front += calc_width;

            n_abs /= 10;
            len++;
            if (len % 3 == 0 && n_abs > 0) {
                calc_width = (int) (myImage.getWidth_Image(nImage, dotIndex) * sc) + space;
                xStart -= calc_width;
                total_width += calc_width;
                calc_string_width_front += calc_width;

                Graph.DrawImageScale(nImage, xStart, yLine, dotIndex, 0, 0, hSize, vSize, 0, cntLine, 0, 0, pixelOp);
            }

            if (n_abs <= 0) {
                if (bDrawBack && n != 0) {
                    calc_string_width_front += (negative_width + space);
                    total_width += (negative_width + space);

                    Graph.DrawImageScale(nImage, start_x - total_width, yLine, n > 0 ? 11 : 12, 0, 0, hSize, vSize, 0, cntLine, 0, 0, pixelOp);
                }

                break;
            }
        }

        return calc_string_width_front;
    }

    public static int DrawMoneyAndUnit(long n, int startX, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, myImage msgImage, int hSize, int vSize, PixelOp pixelOp) {
        return DrawMoneyAndUnit(n, startX, yLine, alignXY, cntLine,
                d, space, nImage, msgImage, hSize, vSize, pixelOp, false);
    }

    public static int DrawMoneyAndUnit(long n, int startX, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, myImage msgImage, int hSize, int vSize, PixelOp pixelOp, boolean bDrawBack) {
        // Like DrawNumberDotSplit, except msgImage frame 1 is the separator and msgImage frame 0
        // is drawn first at the right end. For example 1500 draws the unit, then 500, the
        // separator and 1.
        int calc_string_width_front = 0;
        long n_abs = cons.ABS(n);
        float sc = hSize / 100f;

        // 부호가 들어갈 이미지 크기 구함.
        int negative_width = (int) (Graph.GetNumberWidth(nImage, 0, space, false) * sc);
        int calc_string_width = 0;
        if (n_abs != 0) {
            calc_string_width = (int) (Graph.GetNumberWidth(nImage, n_abs, space, false) * sc);

            int len = 0;
            while (n_abs > 0) {
                n_abs /= 10;
                len++;

                if (len % 3 == 0 && n_abs > 0) {
                    calc_string_width += (int) ((myImage.getWidth_Image(msgImage, 1) + space) * sc);
                }
            }

            calc_string_width += (int) ((myImage.getWidth_Image(msgImage, 0) + space) * sc);
        } else {
            calc_string_width = (int) ((Graph.GetNumberWidth(nImage, 0, 0, false) + space) * sc);
            calc_string_width += (int) ((myImage.getWidth_Image(msgImage, 0) + space) * sc);
        }

        if (bDrawBack && n != 0)
            calc_string_width += (negative_width + space);

        if (alignXY == 1)
            startX += (calc_string_width >> 1);
        else if (alignXY == 0)
            startX += calc_string_width;

        // The unit's scaled width plus space is taken off the right end before any digit, and is
        // counted in the returned width.
        int msg_w = (int) ((myImage.getWidth_Image(msgImage, 0) + space) * sc);
        startX -= msg_w;

        Graph.DrawImageScale(msgImage, startX, yLine, 0, 0, 0, hSize, vSize, 0, cntLine, 0, 0, pixelOp);
        n_abs = cons.ABS(n);
        calc_string_width_front += msg_w;

        int start_x = startX;
        int total_width = 0;
        int len = 0;
        while (true) {
            long n_len = n_abs % 10;
            int calc_width = (int) ((Graph.GetNumberWidth(nImage, n_len, 0, false) + space) * sc);

            startX -= calc_width;
            total_width += calc_width;

            Graph.DrawImageScale(nImage, startX, yLine, (int) n_len, 0, 0, hSize, vSize, 0, cntLine, 0, 0, pixelOp);
            calc_string_width_front += calc_width;

            n_abs /= 10;
            len++;

            if (len % 3 == 0 && n_abs > 0) {
                calc_width = (int) (myImage.getWidth_Image(msgImage, 1) * sc) + space;
                startX -= calc_width;
                total_width += calc_width;
                calc_string_width_front += calc_width;

                Graph.DrawImageScale(msgImage, startX, yLine, 1, 0, 0, hSize, vSize, 0, cntLine, 0, 0, pixelOp);
            }

            if (n_abs <= 0) {
                if (bDrawBack && n != 0) {
                    calc_string_width_front += (negative_width + space);
                    total_width += (negative_width + space);

                    Graph.DrawImageScale(nImage, start_x - total_width, yLine, n > 0 ? 11 : 12, 0, 0, hSize, vSize, 0, cntLine, 0, 0, pixelOp);
                }

                break;
            }
        }

        return calc_string_width_front;
    }

    public static int DrawMoneyAndUnit(long n, int startX, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, myImage msgImage) {
        // The overloads select type 0, the digit-with-separator form.
        return DrawMoneyAndUnit(n, startX, yLine, alignXY, cntLine, d, space, nImage, msgImage, false, 0);
    }

    public static int DrawMoneyAndUnit(long n, int startX, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, myImage msgImage, boolean bDrawBack) {
        return DrawMoneyAndUnit(n, startX, yLine, alignXY, cntLine, d, space, nImage, msgImage, bDrawBack, 0);
    }

    /**
     * 돈수를 수치와 단위를 결합하면서 그려준다.
     *
     * @param n          돈수
     * @param startX
     * @param yLine
     * @param alignXY
     * @param cntLine
     * @param d          분리표현에서 그려줄 단위를 고르는 비트마스크
     * @param space
     * @param nImage
     * @param msgImage
     * @param bDrawBack  부호 이미지를 그려주겠는가를 결정한다.
     * @param type       0 원래그대로, 그외 분리형태
     * @return
     */
    public static int DrawMoneyAndUnit(long n, int startX, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, myImage msgImage, boolean bDrawBack, int type) {
        int calc_string_width_front = 0;
        long n_abs = cons.ABS(n);

        // Type 0 is the unscaled form of the scaled overload above. alignXY 0 treats startX as the
        // left edge, 1 as the centre, and any other value as the right edge, and the digits run
        // leftwards from the computed right end.
        if (type == 0) {
            int negative_width = Graph.GetNumberWidth(nImage, 0, space, false);
            int calc_string_width = 0;
            if (n_abs != 0) {
                calc_string_width = Graph.GetNumberWidth(nImage, n_abs, space, false);

                int len = 0;
                while (n_abs > 0) {
                    n_abs /= 10;
                    len++;

                    if (len % 3 == 0 && n_abs > 0) {
                        calc_string_width += myImage.getWidth_Image(msgImage, 1) + space;
                    }
                }

                calc_string_width += (myImage.getWidth_Image(msgImage, 0) + space);
            } else {
                calc_string_width = (Graph.GetNumberWidth(nImage, 0, 0, false) + space);
                calc_string_width += (myImage.getWidth_Image(msgImage, 0) + space);
            }

            if (bDrawBack && n != 0)
                calc_string_width += (negative_width + space);

            if (alignXY == 1)
                startX += (calc_string_width >> 1);
            else if (alignXY == 0)
                startX += calc_string_width;

            int msg_w = myImage.getWidth_Image(msgImage, 0) + space;
            startX -= msg_w;

            Graph.DrawImage(msgImage, startX, yLine, 0, 0, 0, 0, cntLine, 0, null);
            n_abs = cons.ABS(n);
            calc_string_width_front += msg_w;

            int start_x = startX;
            int total_width = 0;
            int len = 0;
            while (true) {
                long n_len = n_abs % 10;
                int calc_width = Graph.GetNumberWidth(nImage, n_len, 0, false) + space;

                startX -= calc_width;
                total_width += calc_width;

                Graph.DrawImage(nImage, startX, yLine, (int) n_len, 0, 0, 0, cntLine, 0, null);
                calc_string_width_front += calc_width;

                n_abs /= 10;
                len++;
                if (len % 3 == 0 && n_abs > 0) {
                    calc_width = myImage.getWidth_Image(msgImage, 1) + space;
                    startX -= calc_width;
                    total_width += calc_width;
                    calc_string_width_front += calc_width;

                    Graph.DrawImage(msgImage, startX, yLine, 1, 0, 0, 0, cntLine, 0, null);
                }

                if (n_abs <= 0) {
                    if (bDrawBack && n != 0) {
                        calc_string_width_front += (negative_width + space);
                        total_width += (negative_width + space);

                        Graph.DrawImage(nImage, start_x - total_width, yLine, n > 0 ? 11 : 12, 0, 0, 0, cntLine, 0, null);
                    }

                    break;
                }
            }
        } else {
            // Any other type draws 4-digit groups selected by bitmask d, left to right, each
            // followed by msgImage frame i. Here alignXY 1 centres and 2 right-aligns, the
            // opposite reading from type 0. For 250000 with d 3 the groups are [0, 25], so group 0
            // is skipped and only 25 with frame 1 is drawn.
            int[] n_temp = new int[5];
            int[] m_len = new int[5];

            int i = 0;
            while (i < 5 && n_abs != 0) {
                n_temp[i] = (int) (n_abs % 10000);
                n_abs /= 10000;
                i++;
            }

            int calc_string_width = 0;
            if (n > 0) {
                int total_w = 0;
                for (i = 0; i <= 4; i++) {
                    if (n_temp[i] > 0 && ((1 << i) & d) != 0) {
                        m_len[i] = (byte) ClbUtil.NumberCount(n_temp[i]);
                        total_w += Graph.GetNumberWidth(nImage, n_temp[i], space, false) + myImage.getWidth_Image(msgImage, i) + space;
                    }
                }
                calc_string_width = total_w;
            } else {
                // For n 0 this measures a single 0 group with unit frame 0, which the loop below
                // then draws.
                m_len[0] = 1;
                calc_string_width = Graph.GetNumberWidth(nImage, n_temp[i], space, false) + myImage.getWidth_Image(msgImage, 0) + space;
            }

            if (alignXY == 1)
                startX -= (calc_string_width >> 1);
            else if (alignXY == 2)
                startX -= calc_string_width;

            for (i = 4; i >= 0; i--) {
                if (m_len[i] != 0) {
                    Graph.DrawNum(nImage, startX, yLine, 0, n_temp[i], 0, cntLine, space, false);
                    int n_len = Graph.GetNumberWidth(nImage, n_temp[i], space, false);
                    startX += n_len;
                    // The unit frame sits space pixels after the group's digits, and startX then
                    // moves past both.
                    Graph.DrawImage(msgImage, startX + space, yLine, i, 0, 0, 0, cntLine, 0, null);
                    startX += (space + myImage.getWidth_Image(msgImage, i));
                    calc_string_width_front += (n_len + space + myImage.getWidth_Image(msgImage, i));
                }
            }
        }
        return calc_string_width_front;
    }

    /**
     * search하지 않고 직접 돈수와 단위의 관계를 보면서 출력한다.
     *
     * @param n
     * @param startX
     * @param yLine
     * @param d
     * @param imgNum
     * @param cntLine
     */
    public static void DrawMoneyPerUnit(long n, int startX, int yLine, int d, myImage imgNum, int cntLine) {
        // d selects one 4-digit group, and a group above the value's size is skipped. For
        // 123456789, d 0 draws 6789, d 1 draws 2345 and d 2 draws 1; d 3 and d 4 draw nothing. Any
        // d outside 0 to 4 draws nothing.
        switch (d) {
            case 0:
                Graph.DrawNum(imgNum, startX, yLine, 0, (int) (n % 10000), 2, 2, cntLine, false);
                break;
            case 1:
                if (n >= 10000L)
                    Graph.DrawNum(imgNum, startX, yLine, 0, (int) ((n / 10000L) % 10000L), 2, 2, cntLine, false);
                break;
            case 2:
                if (n >= 100000000L)
                    Graph.DrawNum(imgNum, startX, yLine, 0, (int) ((n / 100000000L) % 10000), 2, 2, cntLine, false);
                break;
            case 3:
                if (n >= 1000000000000L)
                    Graph.DrawNum(imgNum, startX, yLine, 0, (int) ((n / 1000000000000L) % 10000), 2, 2, cntLine, false);
                break;
            case 4:
                if (n >= 10000000000000000L)
                    Graph.DrawNum(imgNum, startX, yLine, 0, (int) ((n / 10000000000000000L) % 10000L), 2, 2, cntLine, false);
                break;
        }
    }

    public static void DrawMoney22HorzVirt(long n, int startX, int yLine, int font_h, int alignXY, int cntLine, int space, myImage nImage, myImage msgImage) {
        // Below 10^8 one line holds groups 0 and 1 (mask 3). Larger values take two lines font_h
        // apart with space -2. From 10^16 up, groups 3 and 4 (mask 24) go above groups 1 and 2
        // (mask 6), and group 0 is not shown. Otherwise groups 2 and 3 (mask 12) go above groups 0
        // and 1 (mask 3).
        if (n < 100000000L) {
            DrawMoneyAndUnit(n, startX, yLine, alignXY, cntLine, 3, space, nImage, msgImage, false, 1);
        } else {
            // With cntLine 1 the pair moves down half a line so that the two lines straddle yLine.
            if (cntLine == 1)
                yLine += (font_h >> 1);

            if (n >= 10000000000000000L) {
                DrawMoneyAndUnit(n, startX, yLine - font_h, alignXY, cntLine, 24, -2, nImage, msgImage, false, 1);
                DrawMoneyAndUnit(n, startX, yLine, alignXY, cntLine, 6, -2, nImage, msgImage, false, 1);
            } else {
                DrawMoneyAndUnit(n, startX, yLine - font_h, alignXY, cntLine, 12, -2, nImage, msgImage, false, 1);
                DrawMoneyAndUnit(n, startX, yLine, alignXY, cntLine, 3, -2, nImage, msgImage, false, 1);
            }
        }
    }

    /**
     * 수치를 길이제한을 두면서 마지막 문자과 관련되게 출력한다.
     *
     * @param n
     * @param xLine
     * @param yLine
     * @param alignXY
     * @param cntLine
     * @param space
     * @param sign
     * @param nLimit
     * @param bFromTop
     * @param imgNum
     * @param imgUnit
     */
    public static void DrawMoneyLimitUnit(long n, int xLine, int yLine, int alignXY, int cntLine, int space, int sign, int nLimit, boolean bFromTop, myImage imgNum, myImage imgUnit) {
        // If the count that ClbUtil.CountNumberByCnt gives for base 10000 is within nLimit, the
        // whole number is drawn in the type 0 form. Otherwise only nLimit groups are drawn. For a
        // count of 3 and nLimit 2, bFromTop sets bits 2 and 1 (mask 6), and otherwise bits 0 and 1
        // (mask 3).
        int nTempLen = ClbUtil.CountNumberByCnt(n, 10000);
        if (nTempLen <= nLimit) {
            DrawMoneyAndUnit(n, xLine, yLine, alignXY, cntLine, 0xFFFFFF, space, imgNum, imgUnit);
        } else {
            int mark = 0;
            if (bFromTop) {
                int i = nTempLen - 1;
                while (nLimit > 0) {
                    mark |= (1 << i);
                    nLimit--;
                    i--;
                }
            } else {
                int i = 0;
                while (nLimit > 0) {
                    mark |= (1 << i);
                    nLimit--;
                    i++;
                }
            }
            DrawMoneyAndUnit(n, xLine, yLine, alignXY, cntLine, mark, space, imgNum, imgUnit, false, 1);
        }
    }

    public static void DrawMoneyVertical(long n, int xLine, int yLine, int fTextH, int alignXY, int cntLine, int space, myImage imgNum, myImage imgUnit) {
        DrawMoneyVertical(n, xLine, yLine, fTextH, alignXY, cntLine, space, imgNum, imgUnit, 0);
    }

    public static void DrawMoneyVertical(long n, int xLine, int yLine, int fTextH, int alignXY, int cntLine, int space, myImage imgNum, myImage imgUnit, int type) {
        // Type 0 draws one line in the digit-with-separator form, for which the mask is not used.
        if (type == 0) {
            DrawMoneyAndUnit(n, xLine, yLine, alignXY, cntLine, 0xFFFF, space, imgNum, imgUnit);
        } else {
            // Other types draw one line per group, from the highest down, each fTextH below the
            // last. When more than one line is shown, the block is first re-anchored with
            // MoveAnchor_y. A zero lowest group still takes its loop step but draws an empty line.
            // For example 20000 anchors like a single line and draws 2 with its unit above a
            // blank.
            int nTempLen = ClbUtil.CountNumberByCnt(n, 10000);
            int nShownLen = nTempLen;
            if (n % 10000 == 0)
                nShownLen--;

            if (nShownLen > 1) {
                Graph.MoveAnchor_y(yLine, fTextH * (nTempLen - 1), cntLine);
                yLine = cons.wrapInt_y;
            }

            for (int i = nTempLen - 1; i >= 0; i--) {
                DrawMoneyAndUnit(n, xLine, yLine, alignXY, 1, 1 << i, space, imgNum, imgUnit, false, 1);
                yLine += fTextH;
            }
        }
    }

	public static void DrawCashMoney(int iValue, int x, int y, int iAnchor, int cAlpha, int iNumWidth, int iUnitFrame, myImage imgNumber) {
		// The number is followed directly by the unit frame, and the pair is anchored as one block
		// of their combined width.
		int iMoney_W = Graph.GetNumberWidth(imgNumber, iValue, iNumWidth, false);
		Graph.MoveAnchor_x(x, myImage.getWidth_Image(imgNumber, iUnitFrame) + iMoney_W, iAnchor);
		{
			int x_info = cons.wrapInt_x;
			Graph.DrawNum(imgNumber, x_info, y, 0, iValue, 0, cAlpha, iNumWidth, false);
			Graph.DrawImage(imgNumber, x_info + iMoney_W, y, iUnitFrame, 0, 0, 0, cAlpha, 0, null);
		}
	}

	// Draws the integer part, a dot, the decimal part and then the unit frame
	public static void DrawCashMoney(float fValue, int x, int y, int iAnchor, int cAlpha, int iNumWidth, int iUnitFrame, int iOffsetD,
			myImage imgNumber) {
		// Zero and whole values go to the int overload; for example 7.0F draws like 7.
		if (fValue == 0.0F)
			DrawCashMoney(0, x, y, iAnchor, cAlpha, iNumWidth, iUnitFrame, imgNumber);
		else {

			// (int) truncates toward zero, so -2.5F gives iHalf -2.
			int iHalf = (int) fValue;
			if (fValue - iHalf == 0.0F) {
				DrawCashMoney(iHalf, x, y, iAnchor, cAlpha, iNumWidth, iUnitFrame, imgNumber);
			} else {
				// This is the float's plain string form, for example "12.5", never an exponent form.
				// The digits after the dot become iDecimalPart, so 12.5F draws 12, a dot, then 5, and
				// 12.05F draws its leading zero before the 5.
				String str = new java.math.BigDecimal(Float.toString(fValue)).stripTrailingZeros().toPlainString();
				int iDotPos = str.indexOf('.');
				if(iDotPos < 0){
					DrawCashMoney(iHalf, x, y, iAnchor, cAlpha, iNumWidth, iUnitFrame, imgNumber);
				} else{
					iDotPos ++;
					int iDecimalPart = Integer.parseInt( str.substring(iDotPos, str.length()) );
					// iZeros counts the leading zeros that parseInt drops: for "12.05", "05"
					// parses to 5, so iZeros = 2 - 1 = 1.
					int iZeros = str.length() - iDotPos - Integer.toString(iDecimalPart).length();
					int iZero_W = Graph.GetNumberWidth(imgNumber, 0, iNumWidth, false);
					int iHalfNumber_W = Graph.GetNumberWidth(imgNumber, iHalf, iNumWidth, false);
					int iMid = iZeros * iZero_W + Graph.GetNumberWidth(imgNumber, iDecimalPart, iNumWidth, false);
					// The decimal digits start 8 pixels after the integer part. The dot is a 4x4
					// filled rect at px + 3 inside that gap, lowered by iOffsetD.
					int iDot = 4, iDotGap = 8;
					Graph.MoveAnchor_x(x, iHalfNumber_W + iMid + myImage.getWidth_Image(imgNumber, iUnitFrame) + iDotGap, iAnchor);
					{
						int px = cons.wrapInt_x;
						Graph.DrawNum(imgNumber, px, y, 0, iHalf, 0, cAlpha, iNumWidth, false);
						px += iHalfNumber_W;
						for (int i = 0; i < iZeros; i++)
							Graph.DrawNum(imgNumber, px + iDotGap + i * iZero_W, y, 0, 0, 0, cAlpha, iNumWidth, false);
						Graph.DrawNum(imgNumber, px + iDotGap + iZeros * iZero_W, y, 0, iDecimalPart, 0, cAlpha, iNumWidth, false);
						Graph.DrawImage(imgNumber, iMid + px + iDotGap, y, iUnitFrame, 0, 0, 0, cAlpha, 0, null);
						Graph.SetColor(-1);
						Graph.DrawFillRect(px + iDot - 1, y + iOffsetD, iDot, iDot, 1,
								cAlpha, -3355444L, -16777216L);
					}
				}
			}
		}
	}

	public static void DrawLine3Color(int x0, int y0, int x1, int y1, int eType, long cLine, long cLine_shade, long cLine_light) {
		// eType 0 stacks three lines at y, y+1 and y+2 in the main, shade and light colours; any
		// other type places them side by side at x, x+1 and x+2.
		if (eType == 0) {
			Graph.SetColor(cLine);
			Graph.DrawLine(x0, y0, x1, y1);
			Graph.SetColor(cLine_shade);
			Graph.DrawLine(x0, y0 + 1, x1, y1 + 1);
			Graph.SetColor(cLine_light);
			Graph.DrawLine(x0, y0 + 2, x1, y1 + 2);
		} else {
			Graph.SetColor(cLine);
			Graph.DrawLine(x0, y0, x1, y1);
			Graph.SetColor(cLine_shade);
			Graph.DrawLine(x0 + 1, y0, x1 + 1, y1);
			Graph.SetColor(cLine_light);
			Graph.DrawLine(x0 + 2, y0, x1 + 2, y1);
		}
	}

	public static void DrawDivideLine_Horz(int x, int iBase_Y, int iWidth, long cLine2, long cLine3) {

		// Two adjacent one-pixel lines, the second one pixel lower in cLine3.
		Graph.SetColor(cLine2);
		Graph.DrawLine(x, iBase_Y, x + iWidth, iBase_Y);
		Graph.SetColor(cLine3);
		Graph.DrawLine(x, iBase_Y + 1, x + iWidth, iBase_Y + 1);
	}

	public static void DrawDivideLine_Virt(int x, int y, int iHeight, long cLine2, long cLine3) {

		// Vertical version: the second line is one pixel to the right.
		Graph.SetColor(cLine2);
		Graph.DrawLine(x, y, x, y + iHeight);
		Graph.SetColor(cLine3);
		Graph.DrawLine(x + 1, y, x + 1, y + iHeight);
	}

	public static void DrawPageCornerDecorate(boolean bLeftTop, boolean bRightTop, boolean bLeftBottom, boolean bRightBottom, myImage img_InterfaceShare, myImage img, PixelOp op)
	{
		// The same cell 0 of img_InterfaceShare is drawn at each requested screen corner, using
		// transform values 0, 1, 2 and 6 with anchors that pin it to that corner.
		if(bLeftTop)
			Graph.DrawImage(img_InterfaceShare, 0, 0, 0, 0, 0, 0, 0, 0, op);
		if(bRightTop)
			Graph.DrawImage(img_InterfaceShare, Graph.lcd_w, 0, 0, 0, 0, 2, 0, 1, op);
		if(bLeftBottom)
			Graph.DrawImage(img_InterfaceShare, 0, Graph.lcd_h, 0, 0, 0, 0, 2, 2, op);
		if(bRightBottom)
			Graph.DrawImage(img_InterfaceShare, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 2, 2, 6, op);
	}

	// Stretches an image horizontally: left cap, tiled middle slice [iMid_x0, iMid_x1), right cap
	public static void DrawHorizDividMiddle3(int x, int y, int w, int st, int iMet_Anchor, int iFlip, int iMid_x0, int iMid_x1,
			myImage img, PixelOp op) {
		// For example w 100 with a 50-wide image whose middle is [20, 30): the middle tiles start
		// at x0 + 20, x0 + 30 and so on up to x0 + 70, the last cut to end at x0 + 80 where the
		// 20-wide right cap begins.
		int iMid_w = iMid_x1 - iMid_x0;
		if (img == null)
			return;
		int iPngWidth = myImage.getWidth_Image(img, 0), iPngHeight = myImage.getHeight_Image(img, 0);
		Graph.MoveAnchor(x, y, w, iPngHeight, st, iMet_Anchor);
		int x0 = cons.wrapInt_x, y0 = cons.wrapInt_y, x1 = x0 + w;
		int iRight_w = iPngWidth - iMid_x1;
		// iFlip 0 draws the tiles and then both caps over the tile ends. Any other value draws the
		// same slices with transform 1 at mirrored positions, starting after a gap of the right
		// cap's width.
		if (iFlip == 0) {
			int iRight_x = x1 - iRight_w;
			for (int px = x0 + iMid_x0; px < iRight_x; px += iMid_w) {
				if (px + iMid_w < iRight_x)
					Graph.DrawImagePart(img, px, y0, iMid_w, iPngHeight, iMid_x0, 0, 0, 0, 0, 0, 0, 0, op);
				else
					Graph.DrawImagePart(img, px, y0, iRight_x - px, iPngHeight, iMid_x0, 0, 0, 0, 0, 0, 0, 0, op);
			}
			Graph.DrawImagePart(img, x0, y0, iMid_x0, iPngHeight, 0, 0, 0, 0, 0, 0, 0, 0, op);
			Graph.DrawImagePart(img, iRight_x, y0, iRight_w, iPngHeight, iMid_x1, 0, 0, 0, 0, 0, 0, 0, op);
		} else {
			int iEnd_x = x1 - iMid_x0 + 2;
			for (int px = x0 + iRight_w; px < iEnd_x; px += iMid_w) {
				if (px + iMid_w < iEnd_x) {
					Graph.DrawImagePart(img, px + iMid_w, y0, iMid_w, iPngHeight, iMid_x0, 0, 0, 0, 0, 0, 0, 1, op);
				} else {
					int iPart_w = iEnd_x - px;
					Graph.DrawImagePart(img, px + iPart_w, y0, iPart_w, iPngHeight, iMid_x0, 0, 0, 0, 0, 0, 0, 1, op);
				}
			}
			Graph.DrawImagePart(img, x0 + iRight_w, y0, iRight_w, iPngHeight, iMid_x1, 0, 0, 0, 0, 0, 0, 1, op);
			Graph.DrawImagePart(img, x1, y0, iMid_x0, iPngHeight, 0, 0, 0, 0, 0, 0, 0, 1, op);
		}
	}

	// Balloon body from left cap, tiled middle and right cap; iTail selects the tail side
	public static void DrawSpeechBalloon(int x, int y, int w, int st, int iMet_Anchor, int iTail, myImage img, PixelOp op) {
		// Uses a fixed source layout. The caps are 30 wide from source x 0 and 40, the body is 190
		// tall from source y 12, and the middle is tiled in 10-pixel strips from source x 30. The
		// tail slice is 50 by 202: iTail 0 draws it 60 left of the centre from source x 130, 2
		// draws it 60 right of the centre from source x 80, and any other value draws no tail.
		Graph.MoveAnchor(x, y, w, myImage.getHeight_Image(img, 0), st, iMet_Anchor);
		int x0 = cons.wrapInt_x, y0 = cons.wrapInt_y, x1 = x0 + w;
		Graph.DrawImagePart(img, x0, y0, 30, 190, 0, 12, 0, 0, 0, 0, 0, 0, op);
		int iRight_x = x1 - 30;
		Graph.DrawImagePart(img, iRight_x, y0, 30, 190, 40, 12, 0, 0, 0, 0, 0, 0, op);
		for (int px = x0 + 30; px < iRight_x; px += 10) {
			if (px + 10 < iRight_x)
				Graph.DrawImagePart(img, px, y0, 10, 190, 30, 12, 0, 0, 0, 0, 0, 0, op);
			else
				Graph.DrawImagePart(img, px, y0, iRight_x - px, 190, 30, 12, 0, 0, 0, 0, 0, 0, op);
		}
		if (iTail == 0) {
			Graph.DrawImagePart(img, ((x0 + x1) >> 1) - 60, y0 - 12, 50, 202, 130, 0, 0, 0, 0, 0, 0, 0, op);
		} else if (iTail == 2) {
			Graph.DrawImagePart(img, ((x0 + x1) >> 1) + 60, y0 - 12, 50, 202, 80, 0, 0, 0, 0, 0, 0, 0, op);
		}
	}

	public static void DrawCompensationIcon(int x, int y, int iType, int iStyle, long lNum) {
		// Defaults: count offset (-1, 18), imgNumber_itemPack digits, and no pixel operation.
		DrawCompensationIcon(x, y, iType, iStyle, lNum,  -1, 18, 1, 1, -1, imgNumber_itemPack);
	}

	public static void DrawCompensationIcon(int x, int y, int iType, int iStyle, long lNum, int delta_x, int delta_y, int iVirt, int info_width, int info_interval, myImage imgNumber) {
		DrawCompensationIcon(x, y, iType, iStyle, lNum, delta_x, delta_y, iVirt, info_width, info_interval, imgNumber, null);
	}


	public static void DrawCompensationIcon(int x, int y, int iType, int iStyle, long lNum, int delta_x, int delta_y, int iVirt, int info_width, int info_interval, myImage imgNumber, PixelOp op) {

		myImage img = null;
		// Only iType 0 has an icon, imgIconGoldChip. A negative lNum skips the count, and the
		// count is cast to int before drawing.
		if (iType == 0)
			img = imgIconGoldChip;

		if (img != null)
			Graph.DrawImage(img, x, y, 0, 0, 0, 1, 1, 0, op);
		if (lNum >= 0)
			Graph.DrawNum_Ex(imgNumber, x + delta_x, y + delta_y, 0, (int) lNum, iVirt, info_width, 100, 100, info_interval, true, 0, op);
	}

	public static void DrawCompensationIconScale(int x, int y, int iType, int iStyle, int lNum, int delta_x, int delta_y, int iVirt, int info_width, int info_interval, int scale, myImage imgNumber, PixelOp op) {

		myImage img = null;
		// Same as DrawCompensationIcon, with the icon and the count offsets scaled by scale
		// percent; for example a delta_y of 18 at scale 50 becomes 9.
		if(iType == 0)
			img = imgIconGoldChip;
		if (img != null)
			Graph.DrawImageScale(img, x, y, 0, 0, 0, scale, scale, 1, 1, 0, 0, op);
		if (lNum >= 0)
			Graph.DrawNum_Ex(imgNumber, x + delta_x*scale/100, y + delta_y*scale/100, 0, lNum, iVirt, info_width, scale, scale, info_interval, true, 0, op);
	}

	public static void DrawLargyListBar(int x, int y, int iAim_w, int iAim_h, int st, int iMet_Anchor, int iFlip, myImage imgInterface_PopupBG, PixelOp op) {
		int iPngWidth = myImage.getWidth_Image(imgInterface_PopupBG, 0), iPngHeight = myImage
				.getHeight_Image(imgInterface_PopupBG, 0);
		// A size of 0 or less means the image's own size. The scale is target * 100 / image size
		// with integer division, so a 200-wide image stretched to 300 gives 150. A nonzero iFlip
		// draws frame 1.
		if (iAim_w <= 0)
			iAim_w = iPngWidth;
		if (iAim_h <= 0)
			iAim_h = iPngHeight;
		int iScale_x = iAim_w * 100 / iPngWidth;
		int iScale_y = iAim_h * 100 / iPngHeight;
		Graph.MoveAnchor(x, y, iAim_w, iAim_h, st, iMet_Anchor);
		Graph.DrawImageScale(imgInterface_PopupBG, cons.wrapInt_x, cons.wrapInt_y, 0, iFlip == 0 ? 0 : 1, 0, iScale_x, iScale_y, 0, 0, 0, 0, op);
	}

	public static void DrawListGeometryRect(int x, int y, int w, int h, int st, int iMet_Anchor, int iM, int iStrip_w, PixelOp op) {

		// A null op skips the background fill, and the white outline is drawn in every case.
		Graph.MoveAnchor(x, y, w, h, st, iMet_Anchor);
		int x0 = cons.wrapInt_x, y0 = cons.wrapInt_y;
		if(op != null)
			Graph.FillRect_Ex(x0, y0, w, h, 0, 0, 0, op);

		// iM 0 highlights a strip of width iStrip_w on the left, and iM 2 highlights one on the
		// right. This overwrites the shared gPixelOp settings.
		if (iM >= 0) {
			PixelOp.set(gPixelOp, 1,  120, -1L);
			if(iM == 0){
				Graph.FillRect_Ex(x0, y0, iStrip_w, h, 0, 0, 0, gPixelOp);
			} else if(iM == 2){
				Graph.FillRect_Ex(x0 + w - iStrip_w, y0, iStrip_w, h, 0, 0, 0, gPixelOp);
			}
		}
		Graph.SetColor(-1);
		Graph.DrawRect(x0, y0, w, h, 0, 0);
	}
	public static void DrawQuestCard(int x, int y, int w, int h, int st,
			int iMet_Anchor, int iLineCount, myImage imgEventTitle, String strInterTitle) {
		// Draws the same frame as DrawPopupBlack with the same arguments.
		DrawPopupBlack(x, y, w,  h, st,iMet_Anchor,iLineCount,imgEventTitle,strInterTitle);
	}

	public static void DrawPopupBlack(int x, int y, int w, int h, int st, int iMet_Anchor, int iLineCount, myImage imgEventTitle, String strInterTitle)
	{
		// Height is raised to at least 120. The body is filled translucently with two vertical
		// edge lines, then the corners and band of imgPopupBlack are drawn around it.
		int iTop_Y = 120, iCornerSize_w = 30, iCornerSize_h = 75;
		if(h < iTop_Y)
			h = iTop_Y;

		Graph.MoveAnchor(x, y, w, h, st, iMet_Anchor);
		int x0 = cons.wrapInt_x, y0 = cons.wrapInt_y, x1 = x0 + w, y1 = y0+ h;


		PixelOp.set(gPixelOp, 1, 220, -16777165L);
		Graph.FillRect_Ex(x0, y0, w, h, 0, 0, 0, gPixelOp);

		Graph.SetColor(0xff00aaff);
		Graph.DrawLine(x0 + 1, y0, x0 + 1, y1);
		Graph.DrawLine(x1 - 2, y0, x1 - 2, y1);
		myImage imgCorner = imgPopupBlack;
		int left_x = x0 - 3, right_x = x1 - 27, top_y = y0 - 70, bottom_y = y1 - 3;
		Graph.DrawImagePart(imgCorner, left_x,
				top_y, iCornerSize_w, iCornerSize_h, 0, 0, 0,
				0, 0, 0, 0, 0, null);
		Graph.DrawImagePart(imgCorner,
				right_x,
				top_y, iCornerSize_w, iCornerSize_h, iCornerSize_w + 20, 0, 0, 0, 0, 0,
				0, 0, null);
		// A negative iLineCount omits the bottom corners, the bottom band and the buttons.
		if (iLineCount >= 0) {
			Graph.DrawImagePart(imgCorner, left_x,
					bottom_y, iCornerSize_w, iCornerSize_h + 1, 0, iCornerSize_h, 0, 0, 0,
					0, 0, 0, null);
			Graph.DrawImagePart(imgCorner,
					right_x,
					bottom_y, iCornerSize_w, iCornerSize_h + 1, iCornerSize_w + 20, iCornerSize_h, 0, 0, 0, 0, 0,
					0, null);
		}

		// The bands are tiled 20 pixels at a time from x0 + 27 up to right_x, and the last tile is
		// cut to fit.
		for (int lDrawline_x = x0 + 27; lDrawline_x < right_x; lDrawline_x += 20) {
			if (lDrawline_x + 20 < right_x) {
				Graph.DrawImagePart(imgCorner,
						lDrawline_x, top_y, 20, iCornerSize_h, iCornerSize_w, 0, 0,
						0, 0, 0, 0, 0, null);
				if(iLineCount >= 0)
					Graph.DrawImagePart(imgCorner,
							lDrawline_x, bottom_y, 20, iCornerSize_h + 1, iCornerSize_w,
							iCornerSize_h, 0, 0, 0, 0, 0, 0, null);
			} else {
				Graph.DrawImagePart(imgCorner,
						lDrawline_x, top_y, right_x - lDrawline_x,
						iCornerSize_h, iCornerSize_w, 0, 0, 0, 0, 0, 0, 0, null);
				if(iLineCount >= 0)
					Graph.DrawImagePart(imgCorner,
							lDrawline_x, bottom_y, right_x - lDrawline_x,
							iCornerSize_h + 1, iCornerSize_w, iCornerSize_h, 0, 0, 0, 0, 0, 0, null);
			}
		}
		int iCenter_x = (x0 + x1) >> 1;

		// A title image takes priority over the title string.
		if (imgEventTitle != null) {
			Graph.DrawImage(imgEventTitle, iCenter_x, y0 - 35, 0, 0, 0, 1, 1, 0, null);
		} else {
			if (strInterTitle != null)
				DrawLargyShadowString(iCenter_x, y0 - 30, 1, 1, -1L, -16777216L, strInterTitle);
		}
		if (iLineCount >= 0) {
			y0 = y1 + 32;
			// iLineCount 10 and 11 draw two round buttons 80 * ratio_lcd either side of the
			// centre, 32 below the body, with text cells 1 and 2 or 9 and 2 as in DrawCommonText.
			// Any other non-negative value draws the single OK image.
			if (iLineCount == 10) {
				Graph.DrawImage(imgBtnFrameRound, iCenter_x - (int)(ratio_lcd *80), y0, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgBtnFrameRound, iCenter_x + (int)(ratio_lcd *80), y0, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterfaceText, iCenter_x - (int)(ratio_lcd *80), y0, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterfaceText, iCenter_x + (int)(ratio_lcd *80), y0, 2, 0, 0, 1, 1, 0, null);
			} else if (iLineCount == 11) {
				Graph.DrawImage(imgBtnFrameRound, iCenter_x - (int)(ratio_lcd *80), y0, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgBtnFrameRound, iCenter_x + (int)(ratio_lcd *80), y0, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterfaceText, iCenter_x - (int)(ratio_lcd *80), y0, 9, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterfaceText, iCenter_x + (int)(ratio_lcd *80), y0, 2, 0, 0, 1, 1, 0, null);
			} else
				Graph.DrawImage(imgBtn_OkRect, iCenter_x, y0, 0, 0, 0, 1, 1, 0, null);
		}
	}

	public static void DrawPopupWarn(int x, int y, int w, int h, int st,
			int iMet_Anchor, int iLineCount, int iStrTitles, int iStrContents,
			String strContent) {
		// The popup has a fixed width of 682. The top slice sits 100 pixels above y0, the bottom
		// slice is drawn at y1 from source y 132, and the middle is tiled in 20-pixel rows from
		// source y 100.
		Graph.MoveAnchor(x, y, 682, h, st, iMet_Anchor);
		int x0 = cons.wrapInt_x, y0 = cons.wrapInt_y, x1 = x0 + 682,
		y1 = y0 + h;

		Graph.DrawImagePart(imgPopupWarn, x0, y0 - 100, 682,
				100, 0, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart(imgPopupWarn, x0, y1, 682,
				120, 0, 132, 0, 0, 0, 0, 0, 0, null);
		for (int lDrawline_y = y0; lDrawline_y < y1; lDrawline_y += 20)
			if (lDrawline_y + 20 < y1) {
				Graph.DrawImagePart(imgPopupWarn, x0, lDrawline_y, 682, 20, 0, 100,
						0, 0, 0, 0, 0, 0, null);
			} else {
				Graph.DrawImagePart(imgPopupWarn, x0, lDrawline_y, 682, y1 - lDrawline_y, 0,
						100, 0, 0, 0, 0, 0, 0, null);
			}

		int iCenter_x = (x0 + x1) >> 1;
		// Content text takes priority over the title cell, and a negative iStrTitles with no text
		// draws no title.
		if (strContent != null) {
			DrawOutlineString(iCenter_x, y0 - 45, 1, 1, -1L, -16777216L, strContent, 2, 4);
		} else if (iStrTitles >= 0) {
			DrawCommonText(iStrTitles, x0 + 30, y0 - 48, 0, 1);
		}
		// The buttons are placed around x, 65 below the body. Their scale-up animation (kind 0)
		// runs while moveValue is 17, or 16 for the OK button of layout 10. iLineCount 10 puts OK
		// at x - 150 and cancel at x + 150.
		if (iLineCount == 0 || iLineCount == 1 || iLineCount == 2) {
			DrawImageScaleByMoveTick(imgBtnComm , x, y1 + 65, 0, COMM_BTN_LARGY, 0, 1, 1, 0, null, 17, 0,0,0);
			DrawImageScaleByMoveTick(imgTxtBtnComm , x, y1 + 65, COMM_BTNTXT_OK, 0, 0, 1, 1, 0, null, 17, 0,0,0);
		} else if (iLineCount == 10) {
			DrawImageScaleByMoveTick(imgBtnComm , x - 150, y1 + 65, 0, COMM_BTN_LARGY, 0, 1, 1, 0, null, 16, 0,0,0);

			DrawImageScaleByMoveTick(imgBtnComm , x + 150, y1 + 65, 0, COMM_BTN_RED_LARGY, 0, 1, 1, 0, null, 17, 0,0,0);
			DrawImageScaleByMoveTick(imgTxtBtnComm , x - 150, y1 + 65, COMM_BTNTXT_OK, 0, 0, 1, 1, 0, null, 16, 0,0,0);
			DrawImageScaleByMoveTick(imgTxtBtnComm , x + 150, y1 + 65, COMM_BTNTXT_CANCEL, 0, 0, 1, 1, 0, null, 17, 0,0,0);
		}
	}


	/*******************************************************************************
	 *** 描述：木头通用弹窗
	 *******************************************************************************/
	public static void DrawWoodCommonPopup( int x, int y, int nHeight, int hf, int vf, int nSkinType )
	{
		// Width comes from the skin frame's image. The head slice (180 high) is drawn at iy and
		// the tail slice (164 high, from source y 210) at iby. The middle is tiled in 30-pixel
		// strips from source y 180 down to iby - 164, and the last strip is cut to fit.
		int wImage = myImage.getWidth_Image( imgWoodCommonPopup, nSkinType );

		int isrcHeadHeight = 180;
		int isrcTailHeight = 164;
		int isrcTailOffY = 210;

		/*--------------------------------------------------------*/
		Graph.MoveAnchor( x, y, wImage, nHeight, hf, vf );

		final int ix = cons.wrapInt_x;
		final int iy = cons.wrapInt_y;             //平铺起始位置
		final int iby = iy + nHeight;              //平铺结束位置

		myImage _img = imgWoodCommonPopup;

		Graph.DrawImagePart( _img, ix, iy, wImage, isrcHeadHeight, 0, 0, 0, nSkinType, 0, 0, 0, 0, null );      //顶部
		Graph.DrawImagePart( _img, ix, iby, wImage, isrcTailHeight, 0, isrcTailOffY, 0, nSkinType, 0, 0, 2, 0, null );    //底部

		int by = iby - isrcTailHeight;       //平铺到底部位置

		int iDrawHeight = 30;                //对称平铺尺寸
		int srcOffY = isrcHeadHeight;        //对称图片基准偏移
		int tiley = iy + isrcHeadHeight;

		while ( tiley < by )
		{
			int tileyEnd = tiley + iDrawHeight;

			if ( tileyEnd < by )
			{
				Graph.DrawImagePart( _img, ix, tiley, wImage, iDrawHeight, 0, srcOffY, 0, nSkinType, 0, 0, 0, 0, null );  //平铺
			}
			else
			{
				Graph.DrawImagePart( _img, ix, tiley, wImage, by - tiley, 0, srcOffY, 0, nSkinType, 0, 0, 0, 0, null );   //填充
			}

			tiley = tileyEnd;
		}
	}

	/**
	 *****************************************************************************
	 *** 描述：底纹通用弹窗
	 *****************************************************************************/
	public static void DrawCommonPopup( int x, int y, int wWindow, int hWindow, int hf, int vf, int nType, int tiTop, int btnType, int tiBaseColor, myImage tiText_img, String tiText_str )
	{
		/*--------------------------------------------------------*/
		final int strwidth = 30;   //外壳边缘左右宽度
		// Draws in layers: an optional centred fill inset 15 and 25 per side, the top and bottom
		// shell bands, a title, an OK button, and finally the 60-pixel border tiles of
		// imgCommPopup frame nType over everything. tilesize is both the corner size and the edge
		// tile length.
		final int tilesize = 60;   //底纹边缘平铺尺寸
		final int tiletopheight = 65;
		final int tiletopwidth = 20;
		final int btnwidth = 70;
		final int btnheight = 70;
		/*--------------------------------------------------------*/

		Graph.MoveAnchor( x, y, wWindow, hWindow, hf, vf );

		final int ix = cons.wrapInt_x;
		final int iy = cons.wrapInt_y;      //平铺起始位置
		final int ibx = ix + wWindow;       //平铺结束位置
		final int iby = iy + hWindow;       //平铺结束位置
		final int imx = ix + (wWindow / 2); //水平中心位置
		final int imy = iy + (hWindow / 2); //垂直中心位置

		/* 填充底部背景颜色 */
		if ( tiBaseColor > 10 )
		{
			if ( nType == 1 ) {
				PixelOp.set( gPixelOp, 1, tiBaseColor, 0xFF07416D );
			} else {
				PixelOp.set( gPixelOp, 1, tiBaseColor, 0xFF043E62 );
			}
			Graph.FillRect_Ex( imx, imy, wWindow - 15 * 2, hWindow - 25 * 2, 1, 1, 0, gPixelOp );
		}
		else if ( tiBaseColor > 0 )
		{
			if ( nType == 0 )
			{
				Graph.SetColor( 0xFF07416D );
			}
			else
			{
				Graph.SetColor( 0xFF043E62 );
			}

			Graph.FillRect( imx, imy, wWindow - 15 * 2, hWindow - 25 * 2, 1, 1 );
		}

        // A negative tiTop omits the top shell band; otherwise it is tiled in 20-pixel steps
        // between the two 30-wide end pieces.
        if(tiTop >= 0){

        	//绘制顶部信息填充图片
        	Graph.DrawImagePart( imgShellTop, ix + strwidth - 13, iy + 26, strwidth, tiletopheight, 0, 0, 0, 0, 0, 0, 0, 0, null);
        	Graph.DrawImagePart( imgShellTop, ibx - strwidth - 17, iy + 26, strwidth, tiletopheight, strwidth + 20, 0, 0, 0, 0, 0, 0, 0, null);
        	int ti_x = ix + strwidth + 17;
        	while(ti_x < ibx - strwidth - 17){
        		int x1 = ti_x + 20;
        		if(x1 < ibx - strwidth - 17){
        			Graph.DrawImagePart( imgShellTop, ti_x, iy + 26, tiletopwidth, tiletopheight, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
        		}else{
        			Graph.DrawImagePart( imgShellTop, ti_x, iy + 26, ibx - strwidth - 17 - ti_x, tiletopheight, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
        		}
        		ti_x = x1;
        	}
        }

		/* 标题：图片优先，其次文字 */
		if ( tiText_img != null ) {
			Graph.DrawImage( tiText_img, ( ibx + ix ) >> 1, iy + 58, 0, 0, 0, 1, 1, 0, null );
		} else if ( tiText_str != null ) {
			DrawOutlineString(( ibx + ix ) >> 1, iy + 58, 1, 1, 0xFFFFFFFFFFFFFFFFL, 0xFFFFFFFFFF000000L, tiText_str, 2, 4 );
		}

		// A negative btnType omits the bottom band. btnType 0 also draws the common button with
		// its OK caption, scaled to 70 percent.
		if ( btnType >= 0 )
		{
			/* 底纹通用弹窗底部信息图片 */
			Graph.DrawImagePart( imgShellBottom, ix + strwidth - 13, iby - 92, strwidth, tiletopheight - 7, 0, 0, 0, 1, 0, 0, 0, 0, null);
			Graph.DrawImagePart( imgShellBottom, ibx - strwidth - 17, iby - 92, strwidth, tiletopheight - 7, strwidth + 20, 0, 0, 1, 0, 0, 0, 0, null);
			int ti_x = ix + strwidth + 17;

			while(ti_x < ibx - strwidth - 17){
				int x1 = ti_x + 20;
				if(x1 < ibx - strwidth - 17){
					Graph.DrawImagePart( imgShellBottom, ti_x, iby - 92, tiletopwidth, tiletopheight - 7, strwidth, 0, 0, 1, 0, 0, 0, 0, null);
				}else{
					Graph.DrawImagePart( imgShellBottom, ti_x, iby - 92, ibx - strwidth - 17 - ti_x, tiletopheight - 7, strwidth, 0, 0, 1, 0, 0, 0, 0, null);
				}
				ti_x = x1;
			}

			//针对按钮的绘制
			if ( btnType == 0 )
			{
				//通用按钮背景图片
				Graph.DrawImageScale( imgBtnComm, ( ibx + ix ) >> 1, iby - btnheight + 8, 0, 0, 0, btnwidth, btnheight, 1, 1, 0, 0, null );
				//按钮文字
				Graph.DrawImageScale( imgTxtBtnComm, ( ibx + ix ) >> 1, iby - btnheight + 8, COMM_BTNTXT_OK, 0, 0, btnwidth, btnheight, 1, 1, 0, 0, null );
			}
		}

		// The four corners come from the three-by-three grid of 60-pixel cells in imgCommPopup,
		// and the edges repeat the middle cells with the last tile cut to fit.
		Graph.DrawImagePart( imgCommPopup, ix, iy, tilesize, tilesize, 0, 0, 0, nType, 0, 0, 0, 0, null );                    //上边缘左
		Graph.DrawImagePart( imgCommPopup, ibx - tilesize, iy, tilesize, tilesize, tilesize * 2, 0, 0, nType, 0, 0, 0, 0, null);     //上边缘右
		Graph.DrawImagePart( imgCommPopup, ix, iby - tilesize, tilesize, tilesize, 0, tilesize * 2, 0, nType, 0, 0, 0, 0, null ); //下边缘左
		Graph.DrawImagePart( imgCommPopup, ibx - tilesize, iby - tilesize, tilesize, tilesize, tilesize * 2, tilesize * 2, 0, nType, 0, 0, 0, 0, null ); //下边缘右

		int tix = ix + tilesize;             //平铺起始位置

		while ( tix < ibx - tilesize )
		{
			int tixEnd = tix + tilesize;

			if ( tixEnd < ibx - tilesize )
			{
				Graph.DrawImagePart( imgCommPopup, tix, iy, tilesize, tilesize, tilesize, 0, 0, nType, 0, 0, 0, 0, null );               //上边缘
				Graph.DrawImagePart( imgCommPopup, tix, iby - tilesize, tilesize, tilesize, tilesize, tilesize * 2, 0, nType, 0, 0, 0, 0, null ); //下边缘
			}
			else
			{
				Graph.DrawImagePart( imgCommPopup, tix, iy, ibx - tilesize - tix, tilesize, tilesize, 0, 0, nType, 0, 0, 0, 0, null );            //上边缘
				Graph.DrawImagePart( imgCommPopup, tix, iby - tilesize, ibx - tilesize - tix, tilesize, tilesize, tilesize * 2, 0, nType, 0, 0, 0, 0, null ); //下边缘
			}

			tix = tixEnd;
		}

		int tiy = iy + tilesize;            //平铺起始位置

		while ( tiy < iby - tilesize )
		{
			int tiyEnd = tiy + tilesize;

			if ( tiyEnd < iby - tilesize )
			{
				Graph.DrawImagePart( imgCommPopup, ix, tiy, tilesize, tilesize, 0, tilesize, 0, nType, 0, 0, 0, 0, null ); //左边缘
				Graph.DrawImagePart( imgCommPopup, ibx - tilesize, tiy, tilesize, tilesize, tilesize * 2, tilesize, 0, nType, 0, 0, 0, 0, null ); //右边缘
			}
			else
			{
				Graph.DrawImagePart( imgCommPopup, ix, tiy, tilesize, iby - tilesize - tiy, 0, tilesize, 0, nType, 0, 0, 0, 0, null ); //左边缘
				Graph.DrawImagePart( imgCommPopup, ibx - tilesize, tiy, tilesize, iby - tilesize - tiy, tilesize * 2, tilesize, 0, nType, 0, 0, 0, 0, null ); //右边缘
			}

			tiy = tiyEnd;
		}


	}

	public static void DrawWoodCommonListBar( int x, int y, int nHeight, int hf, int vf )
	{
		// The overloads use imgWoodCommonListBar or the given image, with type 0 and no pixel
		// operation.
		DrawWoodCommonListBar( x, y, nHeight, hf, vf, 0, imgWoodCommonListBar, null );
	}

	public static void DrawWoodCommonListBar( int x, int y, int nHeight, int hf, int vf, myImage img_common )
	{
		DrawWoodCommonListBar( x, y, nHeight, hf, vf, 0, img_common, null );
	}

	public static void DrawWoodCommonListBar( int x, int y, int nHeight, int hf, int vf, int nType, myImage img_common, PixelOp _p )
	{

		// Same layout as DrawWoodCommonPopup at a smaller size: a 30-pixel head, a 26-pixel tail
		// from source y 60, and a middle tiled in 30-pixel strips from source y 30.
		int wImage = myImage.getWidth_Image( img_common, 0 );

		int isrcHeadHeight = 30;
		int isrcTailHeight = 26;
		int isrcTailOffY = 60;

		/*--------------------------------------------------------*/
		Graph.MoveAnchor( x, y, wImage, nHeight, hf, vf );

		final int ix = cons.wrapInt_x;
		final int iy = cons.wrapInt_y;          //平铺起始位置
		final int iby = iy + nHeight;           //平铺结束位置

		Graph.DrawImagePart( img_common, ix, iy, wImage, isrcHeadHeight, 0, 0, 0, 0, 0, 0, 0, 0, _p );      //顶部
		Graph.DrawImagePart( img_common, ix, iby, wImage, isrcTailHeight, 0, isrcTailOffY, 0, 0, 0, 0, 2, 0, _p );    //底部

		int by = iby - isrcTailHeight;        //平铺到底部位置

		int iDrawHeight = 30;                 //对称平铺尺寸
		int srcOffY = isrcHeadHeight;         //对称图片基准偏移
		int tiley = iy + isrcHeadHeight;

		while ( tiley < by )
		{
			int tileyEnd = tiley + iDrawHeight;

			if ( tileyEnd < by )
			{
				Graph.DrawImagePart( img_common, ix, tiley, wImage, iDrawHeight, 0, srcOffY, 0, 0, 0, 0, 0, 0, _p ); //平铺
			}
			else
			{
				Graph.DrawImagePart( img_common, ix, tiley, wImage, by - tiley, 0, srcOffY, 0, 0, 0, 0, 0, 0, _p ); //填充
			}

			tiley = tileyEnd;
		}

	}

	/***************************************************************************
	 * Description : DrawTitleWindow
	 ***************************************************************************/
	public static void DrawTitleWindow( int x, int y, int wWindow, int hWindow, int hf, int vf, int nType, int state, int tiBaseColor, myImage tiText_img, String tiText_str )
	{
		/*------------------------------------------------------------------------------*/
		/* 参数描述:                                                                    */
		/* nType      >=0 绘制顶部标题栏                                                */
		/*                                                                              */
		/* state      >=0 绘制底部栏，0-同时绘制通用按钮                                */
		/*                                                                              */
		/*------------------------------------------------------------------------------*/

		/*--------------------------------------------------------*/
		final int strwidth = 30;           //拉伸边缘左右宽度
		// tiBaseColor above 10 is used as the alpha of a black fill, and 0 to 10 gives a solid
		// fill, so unlike DrawCommonPopup a value of 0 still fills here; only a negative value
		// skips the fill.
		final int strheight = 50;          //拉伸边缘上下高度
		final int tiletopheight = 65;
		final int tiletopwidth = 20;
		/*--------------------------------------------------------*/

		Graph.MoveAnchor( x, y, wWindow, hWindow, hf, vf );

		final int ix = cons.wrapInt_x;
		final int iy = cons.wrapInt_y;          //平铺起始位置
		final int ibx = ix + wWindow;           //平铺结束位置
		final int iby = iy + hWindow;           //平铺结束位置
		final int imx = ix + ( wWindow / 2 );   //水平中心位置
		final int imy = iy + ( hWindow / 2 );   //垂直中心位置

		if ( tiBaseColor > 10 )
		{
			PixelOp.set( gPixelOp, 1, tiBaseColor, 0xFF000000 );
			Graph.FillRect_Ex( imx, imy, wWindow - 5 * 2, hWindow - 5 * 2, 1, 1, 0, gPixelOp );
		}
		else if ( tiBaseColor >= 0 )
		{
			Graph.SetColor( 0xFF212854 );
			Graph.FillRect( imx, imy, wWindow - 5 * 2, hWindow - 5 * 2, 1, 1 );
		}


		// The title band is drawn only for a non-negative nType, and the title text or image is
		// placed on it.
		if( nType >= 0 ){
			Graph.DrawImagePart( imgShellTop, ix + strwidth - 25, iy + 7, strwidth, tiletopheight, 0, 0, 0, 0, 0, 0, 0, 0, null);
        	Graph.DrawImagePart( imgShellTop, ibx - strwidth, iy + 7, strwidth, tiletopheight, strwidth + 20, 0, 0, 0, 0, 0, 0, 0, null);
        	int ti_x =ix + strwidth + 5;
        	while(ti_x < ibx - strwidth){
        		int x1 =ti_x + 20;
        		if(x1 < ibx - strwidth){
        			Graph.DrawImagePart( imgShellTop, ti_x, iy + 7, tiletopwidth, tiletopheight, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
        		}else{
        			Graph.DrawImagePart( imgShellTop, ti_x, iy + 7, ibx - strwidth - ti_x, tiletopheight, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
        		}
        		ti_x = x1;
        	}

			if ( tiText_img != null ) {
				Graph.DrawImage( tiText_img, ( ibx + ix ) >> 1, iy + 38, 0, 0, 0, 1, 1, 0, null );
			} else if ( tiText_str != null ) {
				DrawOutlineString( ( ibx + ix ) >> 1, iy + 40, 1, 1,
						0xFFFFFFFF, 0xFF000000, tiText_str, 2, 4 );
			}
		}

		//处理按钮的外框，通用按钮
		if ( state >= 0 )
		{
			Graph.DrawImagePart( imgShellTop, ix + strwidth - 25, iby - 52 - 10, strwidth, tiletopheight - 7, 0, 0, 0, 0, 0, 0, 0, 0, null);
        	Graph.DrawImagePart( imgShellTop, ibx - strwidth, iby - 52 - 10, strwidth, tiletopheight - 7, strwidth + 20, 0, 0, 0, 0, 0, 0, 0, null);
        	int ti_x = ix + strwidth + 5;

			while(ti_x < ibx - strwidth){
				int x1 = ti_x + 20;
				if(x1 < ibx - strwidth){
					Graph.DrawImagePart( imgShellTop, ti_x, iby - 52 - 10, tiletopwidth, tiletopheight - 7, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
				}else{
					Graph.DrawImagePart( imgShellTop, ti_x, iby - 52 - 10, ibx - strwidth - ti_x, tiletopheight - 7, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
				}
				ti_x = x1;
			}

			if ( state == 0 )
			{
				Graph.DrawImageScale( imgBtnComm, ( ibx + ix ) >> 1, iby - 35, 0, 0, 0, 75, 75, 1, 1, 0, 0, null );
				Graph.DrawImageScale( imgTxtBtnComm, ( ibx + ix ) >> 1, iby - 33, COMM_BTNTXT_OK, 0, 0, 100, 100, 1, 1, 0, 0, null );
			}

		}

		// The imgShellRect frame is drawn last, over both bands: the four corners first, then the
		// top and bottom edges in 20-pixel tiles, then the sides from iy + 38 to iby - 38.
		Graph.DrawImagePart( imgShellRect, ix-14, iy-12, strwidth+20, strheight, 0, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart( imgShellRect, ibx - strwidth, iy-12, strwidth+20, strheight, 70, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart( imgShellRect, ix-14, iby - 38, strwidth+20, strheight, 0, strheight + 20, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart( imgShellRect, ibx - strwidth, iby - 38, strwidth+20, strheight, strwidth + 40, strheight + 20, 0, 0, 0, 0, 0, 0, null);

		int tix = ix + strwidth + 6;
		while ( tix < ibx - strwidth )
		{
			int tixEnd = tix + 20;

			if ( tixEnd < ibx - strwidth )
			{
				Graph.DrawImagePart( imgShellRect, tix, iy-12, tiletopwidth, strheight, strwidth + 20, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart( imgShellRect, tix, iby - 38, tiletopwidth, strheight, strwidth + 20, strheight + 20, 0, 0, 0, 0, 0, 0, null);
			}
			else
			{
				Graph.DrawImagePart( imgShellRect, tix, iy-12, ibx - strwidth - tix, strheight, strwidth + 20, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart( imgShellRect, tix, iby - 38, ibx - strwidth - tix, strheight, strwidth + 20, strheight + 20, 0, 0, 0, 0, 0, 0, null);
			}

			tix = tixEnd;
		}

		int tiy = iy + 38;
		while ( tiy < iby - 38)
		{
			int tiyEnd = tiy + 20;

			if ( tiyEnd < iby - 38)
			{
				Graph.DrawImagePart( imgShellRect, ix-14, tiy, strwidth+20, strheight-30, 0, strheight, 0, 0, 0, 0, 0, 0, null); //左边缘
				Graph.DrawImagePart( imgShellRect, ibx - strwidth, tiy, strwidth+20, strheight-30, strwidth + 40, strheight, 0, 0, 0, 0, 0, 0, null);
			}
			else
			{
				Graph.DrawImagePart( imgShellRect, ix-14, tiy, strwidth+20, iby - 38 - tiy, 0, strheight, 0, 0, 0, 0, 0, 0, null); //左边缘
				Graph.DrawImagePart( imgShellRect, ibx - strwidth, tiy, strwidth+20, iby - 38 - tiy, strwidth + 40, strheight, 0, 0, 0, 0, 0, 0, null);
			}

			tiy = tiyEnd;
		}
	}

	public static void DrawGradientWindow( int x, int y, int wWindow, int hWindow, int hf, int vf,
			int state_top, int state_bottom, int nType )
	{
		Graph.MoveAnchor( x, y, wWindow, hWindow, hf, vf );

		// A negative nType only anchors and draws nothing.
		final int ix = cons.wrapInt_x;
		final int iy = cons.wrapInt_y;   //平铺起始位置
		final int ibx = ix + wWindow;    //平铺结束位置
		final int iby = iy + hWindow;    //平铺结束位置

		if ( nType < 0 ) return;

		/* 横屏 */
		if ( nType == 0 )
		{
			// nType 0 tiles 10-pixel rows of imgPopupBackHorz, each taken from source x (800 -
			// wWindow) / 2, so a 600-wide window uses source columns 100 to 700. The top 65 pixels
			// are left empty when state_top is 0 or more, and the bottom 56 when state_bottom is.
			int bcgheight = 10;           //叠加图片高度: 10
			int bcgOffY = (800 - wWindow) >> 1; //从模板的某X坐标位置开始叠加图片

			int h1 = bcgheight;
			int y1 = iy;

			int ih = iby;

			if(state_bottom >= 0){
				ih = ih - 56;
			}

			if ( state_top >= 0 ) //顶部不叠加背景图
			{
				y1 = iy + 65;
			}



			while ( y1 < ih )
			{
				if ( y1 + h1 < ih )
				{
					Graph.DrawImagePart( imgPopupBackHorz, ix, y1, wWindow, h1, bcgOffY, 0, 0, 0, 0, 0, 0, 0, null );
				}
				else
				{
					Graph.DrawImagePart( imgPopupBackHorz, ix, y1, wWindow, ih - y1, bcgOffY, 0, 0, 0, 0, 0, 0, 0, null );
				}
				y1 += h1;
			}
		}
		else if ( nType == 1 )           //竖屏
		{
			// nType 1 tiles 10-pixel columns of imgPopupBackVirt from source y (480 - hWindow) / 2
			// over the full height. Any other nType draws nothing.
			int bcgwidth = 10;            //叠加图片宽度: 10
			int bcgOffX = ( 480 - hWindow ) >> 1; //从模板的某Y坐标位置开始叠加图片

			int w1 = bcgwidth;
			int x1 = ix;

			while ( x1 < ibx )
			{
				if ( x1 + w1 < ibx )
				{
					Graph.DrawImagePart( imgPopupBackVirt, x1, iy, w1, hWindow, 0, bcgOffX, 0, 0, 0, 0, 0, 0, null );
				}
				else
				{
					Graph.DrawImagePart( imgPopupBackVirt, x1, iy, ibx - x1, hWindow, 0, bcgOffX, 0, 0, 0, 0, 0, 0, null );
				}
				x1 += w1;
			}
		}
	}

	public static void DrawRoundTextRectHorz( int x, int y, int width, int hf, int vf, PixelOp _p )
	{
		// A 48-pixel-high bar: 30-wide caps from source x 0 and 50, with the middle tiled in
		// 20-pixel strips from source x 30.
		int strwidth = 30;           //拉伸边缘左右宽度
		int strheight = 48;          //拉伸边缘上下高度

		Graph.MoveAnchor( x, y, width, strheight, hf, vf );

		int ix = cons.wrapInt_x;
		int iy = cons.wrapInt_y;   //位置
		int ibx = ix + width;      //位置

		final int srcOffx1 = 0;
		final int srcOffx2 = 50;

		Graph.DrawImagePart( imgTextRoundRect, ix, iy, strwidth, strheight, srcOffx1, 0, 0, 0, 0, 0, 0, 0, _p ); //左边

		Graph.DrawImagePart( imgTextRoundRect, ibx - strwidth, iy, strwidth, strheight, srcOffx2, 0, 0, 0, 0, 0, 0, 0, _p ); //右边

		int ixs = ix + strwidth;
		int ixe = ibx - strwidth;

		int wTile = 20;
		int offTile = 30;

		while ( ixs < ixe )
		{
			int ixd = ixs + wTile;

			if ( ixd < ixe )
			{
				Graph.DrawImagePart( imgTextRoundRect, ixs, iy, wTile, strheight, offTile, 0, 0, 0, 0, 0, 0, 0, _p );
			}
			else
			{
				Graph.DrawImagePart( imgTextRoundRect, ixs, iy, ixe - ixs, strheight, offTile, 0, 0, 0, 0, 0, 0, 0, _p );
			}

			ixs = ixd;
		}

	}

	/*************************************************************************************************/
	/*** 描述： 显示星星和等级（每50级换一种星星，最多第4种）
	/*************************************************************************************************/
	public static void DrawIconStarLevel( int x, int y, int hf, int vf, int corner, int level )
	{
		// Level 0 or below draws nothing. The anchored width is 22 plus 9 per digit. The star
		// frame is level / 50 capped at 3, so level 120 uses frame 2 and any level from 150 up
		// uses frame 3.
		if ( level <= 0 ) return;

		int wSprite = 22;
		int wCount = 9;

		Graph.MoveAnchor( x, y, wSprite + wCount * ClbUtil.NumberCount( level ), 20, hf, vf );

		int px = cons.wrapInt_x;
		int py = cons.wrapInt_y;

		int count_star = level / 50;
		if ( count_star > 3 ) count_star = 3;
		Graph.DrawImage( imgIconStar, px, py, count_star, 0, 0, 0, 0, 0, null );
		Graph.DrawNum( imgNumber_lv, px + wSprite, py + 2, 0, level, 0, 0, 12, false );
	}

	/*************************************************************************************************/
	/*** 描述： 按缩放比例横向绘制 count 个星星
	/*************************************************************************************************/
	public static void DrawIconStars( int x, int y, int hf, int vf, int scale, int count, int row )
	{
		// Stars are spaced at 20% of scale, with integer division. scale 100 gives 20, while
		// scale 4 gives 0 and stacks every star on one spot.
		int wSprite = scale * 20 / 100;

		Graph.MoveAnchor( x, y, wSprite * count, 17, hf, vf );

		int px = cons.wrapInt_x;
		int py = cons.wrapInt_y;

		for ( int i = 0; i < count; i ++ ) {
			Graph.DrawImageScale( imgIconStar, px + wSprite * i, py, 0, row, 0, scale, scale, 1, 1, 0, 0, null );
		}
	}

    // Values in cData and chiper are stored packed through ClbUtil's cipher helpers, keyed by testValue.
    public static byte GetCDataIndex(int i) {
        // The accessors read and write one packed byte, or one short in the variants named 2, of
        // cData through ClbUtil with testValue as the key.
        return ClbUtil.GetUnpackCipherByArrayIndex(testValue, cData, i);
    }

    public static void SetCDataIndex(int i, int data1) {
        ClbUtil.SetPackCipherByArrayIndex(testValue, cData, i, data1);
    }

    public static void AddCDataIndex(int i, byte addData) {
        // The sum is cast back to byte and wraps, so 127 + 1 stores -128.
        SetCDataIndex(i, (byte) (GetCDataIndex(i) + addData));
    }

    public static short GetCDataIndex2(int i) {
        return ClbUtil.GetUnpackCipherByArrayIndex2(testValue, cData, i);
    }

    public static void SetCDataIndex2(int i, short data1) {
        ClbUtil.SetPackCipherByArrayIndex2(testValue, cData, i, data1);
    }

    public static void AddCDataIndex2(int i, short addData) {
        // Short version of AddCDataIndex; it wraps at 32767 the same way.
        SetCDataIndex2(i, (short) (GetCDataIndex2(i) + addData));
    }

    public static byte GetChiper(int i) {
        // Same packed accessors over the 20-byte chiper array, with the same key.
        return ClbUtil.GetUnpackCipherByArrayIndex(testValue, chiper, i);
    }

    public static void SetChiper(int i, int data1) {
        ClbUtil.SetPackCipherByArrayIndex(testValue, chiper, i, data1);
    }

    public static void AddChiper(int i, byte addData) {
        // Wraps on the byte cast, like AddCDataIndex.
        SetChiper(i, (byte) (GetChiper(i) + addData));
    }

    public static short GetChiper2(int i) {
        return ClbUtil.GetUnpackCipherByArrayIndex2(testValue, chiper, i);
    }

    public static void SetChiper2(int i, short data1) {
        ClbUtil.SetPackCipherByArrayIndex2(testValue, chiper, i, data1);
    }

    public static void AddChiper2(int i, short addData) {
        // Wraps on the short cast, like AddCDataIndex2.
        SetChiper2(i, (short) (GetChiper2(i) + addData));
    }

    public static void SoundCB() {
    }

    public static void DrawMoveArrow(int frm, int dx, int dy, int style) {
        // frm chooses the direction: 4 and 3 move horizontally, 5 and 6 vertically. While
        // move_tick is negative and moveValue is 14, 15, 12 or 13 respectively, the arrow is
        // pushed by |move_tick|. Otherwise, once move_tick is above 5 it bobs by |3 - move_tick %
        // 6|, giving 3, 2, 1, 0, 1, 2, and frames 3 and 6 negate it. For move_tick 0 to 5 there is
        // no offset.
        int off = 0;
        if (frm == 4) {
            if (move_tick < 0) {
                if (moveValue == 14) {
                    off = move_tick;
                }
            } else if (move_tick > 5) {
                off = cons.ABS(3 - (move_tick % 6));
            }
            // style 0 draws the common text cell numbered like frm, style 1 draws imgArrowHorz,
            // and any other style draws imgArrowHorzLargy, with transform values giving each
            // direction.
            if (style == 0) {
                DrawCommonText(4, dx + off, dy, 1, 1);
            } else if (style == 1) {
                Graph.DrawImage(imgArrowHorz, dx + off, dy, 0, 0, 0, 1, 1, 0, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, dx + off, dy, 0, 0, 0, 1, 1, 0, null);
            }
        } else if (frm == 3) {
            if (move_tick < 0) {
                if (moveValue == 15) {
                    off = -move_tick;
                }
            } else if (move_tick > 5) {
                off = -cons.ABS(3 - (move_tick % 6));
            }
            if (style == 0) {
                DrawCommonText(3, dx + off, dy, 1, 1);
            } else if (style == 1) {
                Graph.DrawImage(imgArrowHorz, dx + off, dy, 0, 0, 0, 1, 1, 1, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, dx + off, dy, 1, 0, 0, 1, 1, 0, null);
            }
        } else if (frm == 5) {
            if (move_tick < 0) {
                if (moveValue == 12) {
                    off = move_tick;
                }
            } else if (move_tick > 5) {
                off = cons.ABS(3 - (move_tick % 6));
            }
            if (style == 0) {
                DrawCommonText(5, dx, dy + off, 1, 1);
            } else if (style == 1) {
                Graph.DrawImage(imgArrowHorz, dx, dy + off, 0, 0, 0, 1, 1, 3, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, dx, dy + off, 0, 0, 0, 1, 1, 3, null);
            }
        } else if (frm == 6) {
            if (move_tick < 0) {
                if (moveValue == 13) {
                    off = -move_tick;
                }
            } else if (move_tick > 5) {
                off = -cons.ABS(3 - (move_tick % 6));
            }
            if (style == 0) {
                DrawCommonText(6, dx, dy + off, 1, 1);
            } else if (style == 1) {
                Graph.DrawImage(imgArrowHorz, dx, dy + off, 0, 0, 0, 1, 1, 5, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, dx, dy + off, 0, 0, 0, 1, 1, 5, null);
            }
        }
    }

    public static void DrawIconStars2(int dx, int dy, int hf, int vf, int scale, int count1, int count2, int frame1, int frame2) {
        // Spacing is scale/5 with integer division, so scale 100 gives 20 and any scale below 5
        // stacks all stars on one spot.
        int step = (scale * 20) / 100;
        Graph.MoveAnchor(dx, dy, step * count1, 17, hf, vf);
        int px = cons.wrapInt_x;
        int py = cons.wrapInt_y;
        for (int i = 0; i < count1; i++) {
            Graph.DrawImageScale(imgIconStar, (step * i) + px, py, 0, frame1, 0, scale, scale, 1, 1, 0, 0, null);
        }
        // Starts at the same x as the first loop, so these count2 stars paint over the first
        // count2 of the count1 stars drawn with frame1.
        for (int i = 0; i < count2; i++) {
            Graph.DrawImageScale(imgIconStar, (step * i) + px, py, 0, frame2, 0, scale, scale, 1, 1, 0, 0, null);
        }
    }

    public static void DrawIconStars2(int dx, int dy, int hf, int vf, int scale, int gap, int count1, int count2, int frame1, int frame2, myImage img) {
        int imgW = myImage.getWidth_Image(img, 0);
        int imgH = myImage.getHeight_Image(img, 0);
        // Step is the scaled image width plus gap. A width of 30, scale 50 and gap 2
        // give 17.
        int step = ((imgW * scale) / 100) + gap;
        Graph.MoveAnchor(dx, dy, step * count1, imgH, hf, vf);
        int px = cons.wrapInt_x;
        int py = cons.wrapInt_y;
        for (int i = 0; i < count1; i++) {
            Graph.DrawImageScale(img, (step * i) + px, py, 0, frame1, 0, scale, scale, 1, 1, 0, 0, null);
        }
        // As in the overload above, the second pass paints over the first count2 positions.
        for (int i = 0; i < count2; i++) {
            Graph.DrawImageScale(img, (step * i) + px, py, 0, frame2, 0, scale, scale, 1, 1, 0, 0, null);
        }
    }

    /**
     * Tiles img across the clip rect, scrolled by scrollX and scrollY. A null op skips the
     * background fill, kind 0 fills with op.color, and any other kind uses FillRect_Ex. An image
     * with zero width or height makes the % below throw ArithmeticException.
     */
    public static void DrawFlowTile(int scrollX, int scrollY, int clipX, int clipY, int clipW, int clipH, int tileW, int tileH, PixelOp op, myImage img, int frame) {
        Graph.SetClip(clipX, clipY, clipW, clipH);
        if (op == null) {
        } else if (op.kind == 0) {
            Graph.SetColor(op.color);
            Graph.FillRect(clipX, clipY, clipW, clipH, 0, 0);
        } else {
            Graph.FillRect_Ex(clipX, clipY, clipW, clipH, 0, 0, 0, op);
        }
        if (tileW <= 0) {
            tileW = myImage.getWidth_Image(img, 0);
        }
        if (tileH <= 0) {
            tileH = myImage.getHeight_Image(img, 0);
        }
        // startX is brought into (-tileW, 0] so that tiling begins at or left of the clip edge.
        // For tileW 100, scrollX 30 gives -70, while scrollX -30 stays -30 because Java's % keeps
        // the sign of the dividend.
        int startX = scrollX % tileW;
        int startY = scrollY % tileH;
        if (startX > 0) {
            startX -= tileW;
        }
        if (startY > 0) {
            startY -= tileH;
        }
        for (int ty = startY; ty < clipH; ty += tileH) {
            for (int tx = startX; tx < clipW; tx += tileW) {
                Graph.DrawImage(img, tx + clipX, ty + clipY, 0, frame, 0, 0, 0, 0, null);
            }
        }
        Graph.ResetClip();
    }

    public static void DrawPopupBlue(int x, int y, int fnH, int fnHh, int format, int fnB) {
    }

    public void SetScreenSize() {
    }

    public static void DrawVsInfo(int typ) {
        // The hero's money is shown over a side window at the top. The enemy's is shown over a
        // second window at the bottom, and only when an enemy exists.
        Graph.DrawImage(imgSideWindowRed, Graph.lcd_cw - 4, -30, 0, 0, 0, 1, 1, 3, null);
        DrawMoneyAndUnit(CharacterManager.pChar_hero.charInfo.GetMoney(), Graph.lcd_cw, 25, 1, 1, 16777215, -7, imgNumber_Aura, imgMoneyUnit);
        if (CharacterManager.pChar_enemy != null) {
            Graph.DrawImage(imgSideWindowRed, Graph.lcd_cw + 2, Graph.lcd_h + 30, 0, 0, 0, 1, 1, 5, null);
            DrawMoneyAndUnit(CharacterManager.pChar_enemy.charInfo.GetMoney(), Graph.lcd_cw, Graph.lcd_h - 22, 1, 1, 16777215, -7, imgNumber_Aura, imgMoneyUnit);
        }
    }

    public static void DrawBannerBottom() {
    }

    public static void SpeechGamePrepare(Object[] args) {
        // Plays effect 30 once; later calls do nothing until initGameMain resets the flag.
        if (bSpeechVsPrepare == 0) {
            bSpeechVsPrepare = 1;
            Sound.SetEf(30, 0);
        }
    }

    public static void DrawSpeechSelBar(int item, int col, int cx, int cy, int Hh, int lcx, PixelOp po, String str) {
    }

    public static void DrawPictureFull(myImage img, int cx, int cy, int hA, int vA, PixelOp op) {
        // A null image draws nothing; otherwise the image is drawn through DrawImageScaleRange
        // with a 724 by 1284 range.
        if (img != null) {
            Graph.DrawImageScaleRange(img, cx, cy, 0, 0, 0, 724, 1284, hA, vA, 0, 0, op);
        }
    }

    public static void DrawPictureFull(myImage img, int x, int y, int hA, int vA, int frame, int mulX, int mulY, int angle, int trans, PixelOp op) {
        if (img != null) {
            // Scale factors are mulX * 724 and mulY * 1284 over the image size, with integer
            // division. For mulX 1, a 362-wide image gives 2, and one wider than 724 gives 0.
            Graph.DrawImageRotateZoom(img, x, y, 0, frame, 0, (mulX * 724) / myImage.getWidth_Image(img, frame), (mulY * 1284) / myImage.getHeight_Image(img, frame), hA, vA, angle, trans, 0, op);
        }
    }

    // Offset of a popup sliding in or out; the last few ticks bounce using popmove_div.
    public static int PopupMoveTick(int gap, int endTick, int curTick, int mode) {
        // For gap 75 and endTick 20 outside mode 2: curTick 10 gives (15 - 10) * 75 = 375. curTick
        // 16 gives -(75 * 1) / 6 = -12, curTick 17 gives -150 / 8 = -18, and curTick 19 gives 0. A
        // curTick at or past endTick gives 0.
        int dy = 0;
        if (curTick > endTick) {
            curTick = endTick;
        }
        if (mode != 2) {
            if (curTick < endTick - 5) {
                dy = (endTick - 5) - curTick;
                dy *= gap;
            } else if (curTick < endTick) {
                int bounce = 3 - (endTick - curTick);
                dy = (-(gap * (2 - cons.ABS(bounce)))) / popmove_div[cons.ABS(bounce)];
            }
        } else if (curTick < 5) {
            int bounce = 3 - curTick;
            dy = -((gap * (3 - cons.ABS(bounce))) / popmove_div[cons.ABS(bounce)]);
        } else {
            dy = curTick - 5;
            dy *= gap;
        }
        return dy;
    }

    public static void DrawBtnCommString(int x, int y, int frame, String pStr, int type, int param, int p2) {
        // The button frame animates with the move effect (kind 0), and the caption is drawn after
        // it.
        DrawImageScaleByMoveTick(imgBtnComm, x, y, 0, frame, 0, 1, 1, 0, null, type, param, p2, 0);
        // Text goes 3 pixels below the button and is drawn after it, so it sits on top. -1 and
        // -16777216 are opaque white and black in ARGB. 2 is the size and 5 the font, as the
        // last overload's order shows.
        DrawOutlineString(x, y + 3, 1, 1, -1, -16777216, pStr, 2, 5);
    }

    public static void DrawBtnCommString(int x, int y, int frame, int cell, int type, int param, int p2) {
        // The button and its caption cell share the same move parameters, so they scale together.
        DrawImageScaleByMoveTick(imgBtnComm, x, y, 0, frame, 0, 1, 1, 0, null, type, param, p2, 0);
        DrawImageScaleByMoveTick(imgTxtBtnComm, x, y, cell, 0, 0, 1, 1, 0, null, type, param, p2, 0);
    }

    public static void DrawBtnString(int x, int y, myImage img, PixelOp op, int frame, int cell, String pStr, int type, int param, int p2, int dstTransType) {
        // The image may be any button sheet, with its own pixel operation and effect kind; the
        // caption is drawn as in DrawBtnCommString.
        DrawImageScaleByMoveTick(img, x, y, cell, frame, 0, 1, 1, 0, op, type, param, p2, dstTransType);
        DrawOutlineString(x, y + 3, 1, 1, -1, -16777216, pStr, 2, 5);
    }

    public static void DrawBtnString(int x, int y, myImage img, PixelOp op, int frame, int cell, String pStr, int type, int param, int p2, int dstTransType, long clrA, long clrB) {
        // Same as the overload above but with caller-chosen text and outline colours.
        DrawImageScaleByMoveTick(img, x, y, cell, frame, 0, 1, 1, 0, op, type, param, p2, dstTransType);
        DrawOutlineString(x, y + 3, 1, 1, clrA, clrB, pStr, 2, 5);
    }

    public static void DrawBtnString(int x, int y, myImage img, PixelOp op, int frame, int cell, String pStr, int type, int param, int p2, int dstTransType, long clrA, long clrB, int font, int size) {
        DrawImageScaleByMoveTick(img, x, y, cell, frame, 0, 1, 1, 0, op, type, param, p2, dstTransType);
        // The parameters are declared as font, size but passed on as size, font.
        DrawOutlineString(x, y + 3, 1, 1, clrA, clrB, pStr, size, font);
    }

    public static void PaintGameGlobal() {
    }

    public static void DrawTitleBandString(int cx, int cy, int w, String str) {
        // w is passed as the frame index of imgTitleBand. The caption is drawn 3 pixels above cy
        // in the title band colours.
        Graph.DrawImage(imgTitleBand, cx, cy, 0, w, 0, 1, 1, 0, null);
        DrawOutlineString(cx, cy - 3, 1, 1, color_titleBand_txt, color_titleBand_outline, str, 2, 5);
    }

    public static long AllinReLiveMoney() {
        // Returns a fixed amount; no state is read.
        return 100000000;
    }
}
