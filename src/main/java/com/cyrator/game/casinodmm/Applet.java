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

/**
 * The SurfaceView that hosts the game. Nearly all game state lives in static fields, so every
 * piece of code shares one set of values, and the most recently constructed instance sets mainApp,
 * context, surHolder, surfaceView and assetM. Java serialization never writes static fields, so
 * serializing an Applet stores none of this state.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
    public static mainActivity mainApp;
    public static Activity context;
    private static final long serialVersionUID = 100L;
    public static SurfaceHolder surHolder;
    public static SurfaceView surfaceView;
    public static AssetManager assetM;
    public static int surfaceCreateCount;
    public static int bSpeechVsPrepare;

    public static float screen_ratio_x, screen_ratio_y;

    public static int keyInput, keyInput_ctrl;
    public static final byte
            COMM_BTN_LARGY = 0,
            COMM_BTN_MIDDLE = 1,
            COMM_BTN_SMALL = 2,
            COMM_BTN_RED_LARGY = 3,
            COMM_BTN_RED_MIDDLE = 4,
            COMM_BTN_RED_SMALL = 5,
            COMM_BTN_ITEM = 6,
            COMM_BTN_RED_ITEM = 7;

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
     * This matches the slot count for the TRANSFORM_ indices 0 through 12. Index 11 has no named
     * constant.
     */
    public static final int TRANSFORM_MAXNUM = 13;
    public static int camera_x, camera_y, camera_z;

    public static ClbStack canvasStack;
    public static ClbCanvas canvas_menu, canvas_play, canvas_popup, canvas_mode;
    public static CanvasData pCurCanvasData;
    public static int curCanvasType;


    public static int bgmVolume, soundVolume, voiceVolume;
    public static AniListPackManage aniPackManage;
    public static AniContainer aniBigwin, aniMegawin, aniBtn_clr, aniHit, aniMissionSuceess, aniGoodCircle;
    public static AniContainer aniLoseDrop, aniWinLight, aniWinLightEndless, aniLightBeam;
    public static AniContainer[] aniExplosion = new AniContainer[2];
    public static AniContainer[] aniTarget = new AniContainer[2];
    public static AniContainer[] aniObjTemp = new AniContainer[5];
    public static int aniTemp_del_start, aniTemp_del_end, aniTemp_count;

    public static byte[] testValue;

    public static int noticeStringCount;
    /**
     * The four notice arrays are parallel and share one index, so each holds at most five notices.
     */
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
     * These hex literals are int values with the top bit set, so each one is negative and widens
     * to long with sign extension. For example, 0xff53504b is stored as 0xffffffffff53504b.
     * Casting back to int gives the original ARGB value.
     */
    public static long color_popupWinLine_Light = 0xff53504b;
    public static long color_popupWinLine_Dark = 0xff1e1d1b;

    public static long color_titleBand_txt = 0xffedddc6;
    public static long color_titleBand_outline = 0xff1c0f08;



    //reserve game data
    public static M_Compensation tempCompensation = new M_Compensation();
    public static byte[] gameData = new byte[30];
    public static byte[] cData = new byte[30];

    public static int screenEffectCount;
    public static ScreenEffect[] screenEffect;	//화면효과
    public static int effectListCount;
    public static EffectList[] effectList;	//화면효과

    public static int lcd_kind;

    public static float ratio_lcd = 1.0f;

    /**
     * These four arrays are parallel, with three slots each, and are indexed together.
     */
    public static int[] storeCanvas_id = new int[3];
    public static int[] storeCanvas_persistPre = new int[3];
    public static int[] storeCanvas_oldScreenResFree = new int[3];
    public static int[] storeCanvas_param = new int[3];
    public static int storeCanvasStack, changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param;

    public static int m_BackImage_kind;
    public static int m_BackImage_Param;
    public static int m_BackImage_Param_2;

    public static int changeScreen_Type, changeScreen_event;
    public static int menuBefore_match, menuBefore_costume, menuBefore_viewInfo;
    public static int store_menuSelect, store_value;

    public static byte[] chiper = new byte[20];

    public static int curScreenId;
    public static int curGalleryChar, curStripStep, curStripChar;

    public static int gameCharKind, playMode;
    public static int playTurnMaxCount;
    public static int game_sx, game_sy, game_width, game_height, game_cw, game_ch, game_ex, game_ey;

    public static int tick, moveScreen, moveValue, moveParam, move_tick;

    public static int gameState, stateStep;
    public static int gStep, gStep_tick;

    public static int gamePlaceBack;

    public static int imgTemp_del_start, imgTemp_del_end, imgTemp_count;
    public static myImage imgTemp[] = new myImage[20];
    public static int cardMaxCount;
    public static int bander_kind;

    public static int warnState, warnParam;
    public static boolean bGameAniSkip;
    public static PixelOp gPixelOp, gPixelOp_2, gPixelOp_3, gPixelOp_4;
    public static boolean bPlaying;

    public static PixelOp screenFadePixel;
    public static int screenFadePixelCount;
    public static int screenShake_Horz, screenShake_Virt;
    public static int curMagnityZoom;
    public static int charViewState, charViewState_tick;
    public static long storeMoney;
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
    public static String tempString;
    public static myImage imgShopChipFrame;

    /**
     * The constructor sets the static handles that the rest of the class reads, so it must run
     * before any static method that uses context, assetM or surHolder.
     */
    public Applet(mainActivity curActivity) {
        super(curActivity);
        mainApp = curActivity;
        context = curActivity;
        surHolder = this.getHolder();
        surHolder.addCallback(this);//필수, 없으면 surfaceDestroy..등의 콜백함수 실행 x
        surfaceView = this;
        assetM = context.getAssets();
        Log.d("Cycle-->", "new Applet");
    }

    public static int POP_MOVE_GAP = 75;
    static int[] popmove_div = {8, 6, 4, 2, 1};

    /**
     * This runs on every surface change, not only the first one, so resumeApp and the wake-lock
     * acquire repeat each time the size or format changes.
     */
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        Log.d("Cycle-->", "surfaceChanged");
        mainApp.mWakeLock.acquire();
        resumeApp();
    }

    /**
     * startApp runs only for the first surface. The counter increases on every creation, so a
     * surface recreated after surfaceDestroyed resumes the game instead of restarting it.
     */
    public void surfaceCreated(SurfaceHolder arg0) {
        Log.d("Cycle-->", "surfaceCreateCount: " + surfaceCreateCount);
        if (surfaceCreateCount == 0) {
            Applet.startApp();
        }
        surfaceCreateCount++;
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d("Cycle-->", "surfaceDestroyed");
    }

    /**
     * Always returns true. lcd_kind is fixed to 1 here.
     */
    public static boolean InitBaseStructure() {
        aniPackManage = new AniListPackManage();
        aniPackManage.LoadAniPackManage();
        lcd_kind = 1;
        phoneNumber = mainApp.GetPhoneNumber();
        return true;
    }

    /**
     * Each call counts every queued event down by one tick. An event whose delayTime reaches zero
     * or below is dispatched and then removed. The result is true if any dispatched event reported
     * true.
     */
    public static boolean onEventCheck() {
        boolean bEvent = false;

        for (int i = 0; i <= ClbUserEventSystem.getUserEventCount(); i++) {
            ClbUserEvent pUserEvent = ClbUserEventSystem.getUserEvent(i);
            pUserEvent.delayTime--;
            if (pUserEvent.delayTime <= 0) {
                bEvent |= onEvent(pUserEvent.eventId, pUserEvent.param1, pUserEvent.param2, pUserEvent.param3, pUserEvent.param4, pUserEvent.pData);
                ClbUserEventSystem.deleteUserEvent(i);
                // This steps back so the next pass reads index i again after the deletion, instead
                // of moving past it.
                i--;
            }
        }
        return bEvent;
    }

    /**
     * Event ids 100 to 104 are input events and always return false. Ids 105 to 108 return the
     * result of the matching app lifecycle call. Ids 110 to 112 change the screen and always
     * return true. Any other id does nothing and returns false.
     */
    public static boolean onEvent(int eventId, int param1, int param2, int param3, int param4, Object pData) {
        boolean bEvent = false;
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
                pointerDraged(param1, param2);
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
                // The fifth argument to screenChange is always 0 on this path.
                screenChange(param1, param2, param3, param4, 0);
                break;
        }
        return bEvent;
    }

    /**
     * Only timer id 0 creates a thread. Any running timer with that id is stopped first, so at
     * most one such thread is active. Any other id is a no-op.
     */
    public static void SetTimer(int timerId, Object pData, int time, int param, boolean bRepeat) {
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
        ClbThreadSystem.changeCallTime(timerId, callTime);
    }

    //key event------------------------------------------------------------------
    //key value reset
    public static void KeyPressReset() {
        keyInput = 0;
        keyInput_ctrl = 0;
    }

    //key value check
    public static boolean KeyPressCheck(int key) {
        // This tests bit `key` of the mask. For example, key 5 tests 0x20. Java uses only the low
        // five bits of an int shift count, so a key of 32 would test bit 0.
        return ((keyInput & (1 << key)) != 0);
    }

    public static boolean KeyPressCheck_Ctrl(int key) {
        return ((keyInput_ctrl & (1 << key)) != 0);
    }

    //compulsorinessKeyInput
    public static void KeyForceApply(int key) {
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

    /**
     * Keys 0 to 20 set their own bit, and that bit fits in an int. Other keys are ignored. Control
     * bits 12 to 16 get the same pairing as in KeyForceApply: 2 and 12 share bit 12, 8 and 13
     * share bit 13, 4 and 14 share bit 14, 6 and 15 share bit 15, and 5 and 16 share bit 16.
     */
    public static void keyPressed(int key, int state) {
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

    /**
     * This mirrors keyPressed. Releasing either key of a pair clears the shared control bit, even
     * if the other key of that pair is still set in keyInput.
     */
    public static void keyReleased(int key, int state) {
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
        // A press that arrives while either delay is still counting down is dropped, not queued.
        if (TouchScreen.touchTime > 0) return;
        if (TouchScreen.keyDelayTime > 0) return;
        // A compound assignment from float truncates back to int. For example, with x = 101 and a
        // ratio of 0.75, x becomes 75, not 75.75.
        x *= screen_ratio_x;
        y *= screen_ratio_y;

        // The canvas and drag-area calls below read TouchScreen.pointerX and pointerY instead of
        // the scaled x and y.
        TouchScreen.TouchClick(x, y);

        ClbCanvas pTopStack = getActiveCanvasPtr();
        if (pTopStack != null) {
            int k = TouchScreen.CheckButton(x, y, pTopStack);
            // Only button indices 0 to 20 are applied. This is the range that keyPressed and
            // KeyForceApply handle with their own bit in keyInput. A negative index adds no key.
            if (k >= 0 && k < 21) {
                KeyForceApply(k);
            }

            //Draged
            k = TouchScreen.CheckDragArea(TouchScreen.pointerX, TouchScreen.pointerY);
            // Only drag areas 0 to 4 are accepted.
            if (k >= 0 && k < 5) {
                TouchScreen.mTouchArea[k].touchClick.x = TouchScreen.pointerX;
                TouchScreen.mTouchArea[k].touchClick.y = TouchScreen.pointerY;

                // touchDragBefore starts at the press point and curDragMove is reset, so the first
                // drag delta is measured from this press and not from an earlier gesture.
                TouchScreen.mTouchArea[k].touchDragBefore.copy(TouchScreen.mTouchArea[k].touchClick);
                TouchScreen.mTouchArea[k].curDragMove.init();
            }
            // The canvas gets the click even when no button or drag area was hit.
            pTopStack.TouchClick(TouchScreen.pointerX, TouchScreen.pointerY);
        }
    }
}
