/*
 * A shop popup for chip packages, run as a small state machine: SetCanvas opens it in STATE_START,
 * the slide-in leads to STATE_SKILL, and the back button leads to STATE_DISAPPEAR, after which
 * update reports that it is finished. Each frame, update advances the counters and the states,
 * inputProcess reacts to pressed button ids, and paint draws the board, the package rows, the
 * bottom buttons and any error popup. TouchSetting rebuilds the touch button list for the current
 * state. A separate runState gives a short animation phase after every state change, and PushState
 * can defer a change. A purchase stores the chosen package index in Applet.gameNet and calls its
 * Link.
 */
package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbTextData;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

/**
 * Popup state lives in instance fields, while the package tables are static arrays indexed by
 * package position, from 0 to CASH_CHIP_MAXNUM - 1.
 */
public class SkillBox
{
    /**
     * Load creates this only when it is null, and Free nulls it after deletion, so reopening the
     * popup creates it again.
     */
    public myImage imgBoard;
    /**
     * While this is false, paint returns at once; SetCanvas sets it, and update clears it when it
     * returns true.
     */
    public boolean bFocus;
    public int mError;
    /**
     * Set only from the pressed button's param_2 in STATE_MESSAGE; nothing else in this class
     * reads it.
     */
    public int mSelect;

    /**
     * Counts frames since the last changeState; the 15-frame slide timing in update and paint
     * depends on it.
     */
    int tick;
    int state;
    public final static int TIME_EXPLAIN_POPUP = 100;
    public final static int STATE_START = 0;
    public final static int STATE_SKILL = 1;
    public final static int STATE_ERROR = 2;
    public final static int STATE_MESSAGE = 3;
    public final static int STATE_DISAPPEAR = 4;
    public final static int STATE_ENTER = 5;
    public final static int STATE_END = 6;
    public final static int ERROR_MAXNUM = 1;
    public final static int ERROR_BUY_CHIP_THANKS = 0;
    public static String SKILL_ERROR_STR[];
    String messageStr;
    /**
     * 0 is idle, 1 is the five-frame phase started by every changeState, and 2 is a pending switch
     * to pushState.
     */
    public int runState;
    public int runState_tick;
    public int pushState;

    public void init()
    {
        StageInit();
    }

    public void StageInit()
    {
        bFocus = false;
        mError = 0;
    }

    /**
     * Only in STATE_MESSAGE and only for id 16 does this record a selection and play a sound; the
     * key is always returned unchanged.
     */
    public int CheckButton(int ind, int key)
    {
        switch (state)
        {
            case STATE_MESSAGE:
                if (key == 16)
                {
                    mSelect = TouchScreen.mButton[ ind ].param_2;
                    Sound.SetEf(1, 0);
                }
                break;
        }
        return key;
    }

    /**
     * Clears every touch button, then registers the ones for the current state; ind and param are
     * used as popup button Y positions in ERROR and MESSAGE and are ignored in SKILL, while other
     * states leave the list empty.
     */
    public void TouchSetting(int ind, int param)
    {
        TouchScreen.initTouch();
        int cx = Graph.lcd_cw;
        int cy = Graph.lcd_ch - 520;

        switch (state)
        {
            case STATE_SKILL:
                // one buy button per chip package
                for (int i = 0; i < CASH_CHIP_MAXNUM; i++)
                {
                    // Row i is at cy + 220 + i * 150, so six packages give rows from cy + 220 to
                    // cy + 970, matching the rows paint draws at cy + 150 + i * 150 + 70.
                    TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 16, cx + 150, cy + 220 + i * 150, 170, 80, 1, 1, 0, i );
                }
                // The bottom row, at cy + 1090, holds the back, ad and flower buttons, the same Y
                // that paint uses (the flower is drawn at cy + 1085).
                cy += 1090;
                TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 17, cx + 220, cy, 80, 80, 1, 1, 0, 0 );
                TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 10, cx, cy, 180, 80, 1, 1, 0, 0 );
                TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 12, cx - 210, cy, 110, 110, 1, 1, 0, 0 );
                break;
            case STATE_ERROR:
                TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 16, cx, ind, 280, Graph.lcd_ch, 1, 1, 0, 0 );
                break;
            case STATE_MESSAGE:
                TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 16, cx - 150, ind, 280, Graph.lcd_ch, 1, 1, 0, 0 );
                TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 16, cx + 150, param, 280, Graph.lcd_ch, 1, 1, 0, 1 );
                break;
        }
    }

    /**
     * Returns false only for key 0; any other key counts as consumed. In SKILL the ids are checked
     * in the order 17, 16, 10, 12, so one call handles only the first one pressed.
     */
    public boolean inputProcess(int key)
    {
        if (key == 0)
            return false;

        switch (state)
        {
            case STATE_START:
            case STATE_ENTER:
                // Any key during the slide-in skips straight to the shop state.
                changeState(STATE_SKILL);
                break;
            case STATE_SKILL:
                if ( Applet.KeyPressCheck(17) )
                {
                    // Starts the press animation for this id; paint reads Applet.move_tick and
                    // moveValue to offset the drawn button.
                    Applet.ChangeMoveTick(-5, 17);

                    changeState(STATE_DISAPPEAR);
                }
                else if( Applet.KeyPressCheck(16) )
                {
                    ClickBtnIcon(clickedCashTab, TouchScreen.paramStore);
                }
                else if( Applet.KeyPressCheck(10) )
                {
                    // The same availability check decides whether paint draws the ad button, so a
                    // hidden button never acts.
                    if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
                    {
                        Applet.ChangeMoveTick(-5, 10 );
                        Applet.changeNextScreenDirect(16, 1, 0, 0);
                    }
                }
                else if( Applet.KeyPressCheck(12) )
                {
                    Applet.ChangeMoveTick(-5, 12);
                    // The survey chip count picks the survey ads or the offerwall, and it also
                    // picks the flower icon frame in paint.
                    if (Applet.netManager.adControl.GetSurveyChips() > 0)
                        Applet.netManager.adControl.ShowSurveyAds();
                    else
                        Applet.netManager.adControl.ShowOfferwall();
                }
                break;
            case STATE_ERROR:
                // Going back to SKILL makes changeState rebuild the shop buttons that SetError
                // replaced.
                if ( Applet.KeyPressCheck_Ctrl(16) || Applet.KeyPressCheck(17) )
                {
                    changeState(STATE_SKILL);
                }
                break;
            case STATE_DISAPPEAR:
                break;
            case STATE_END:
                break;
        }
        return true;
    }

    /**
     * Returns true only once the popup is done (15 frames into DISAPPEAR, or END), after clearing
     * bFocus; runState is handled first, so a deferred change applies within the same frame.
     */
    public boolean update()
    {
        tick++;
        runState_tick++;

        if( tick_clickCash > 0 )
            tick_clickCash--;

        switch( runState )
        {
            case 1:
                // runState 1 ends on the sixth frame, when runState_tick becomes 6.
                if( runState_tick > 5)
                {
                    runState = 0;
                }
                break;
            case 2:
                if( runState_tick > 5)
                {
                    // changeState resets runState to 1, so a pushed change fires only once.
                    changeState(pushState);
                }
                break;
        }

        switch (state)
        {
            case STATE_START:
            case STATE_ENTER:
                if (tick > 15)
                {
                    changeState(STATE_SKILL);
                }
                break;
            case STATE_SKILL:
                // SKILL normally registers CASH_CHIP_MAXNUM + 3 buttons; if the list has fallen
                // below 2 after the third frame, it is rebuilt.
                if( tick > 2 && TouchScreen.button_count < 2 )
                    TouchSetting(0, 0);
                break;
            case STATE_DISAPPEAR:
                if (tick > 15)
                {
                    // Free also zeroes tick and releases the board, so the popup must be reopened
                    // through SetCanvas.
                    Free();
                    bFocus = false;
                    return true;
                }
                break;
            case STATE_END:
                bFocus = false;
                return true;
        }
        return false;
    }

    public void paint(int ind, int param)
    {
        int screen = Applet.getActiveCanvasId();
        if (!bFocus)
        {
            return;
        }

        int cx = Graph.lcd_cw;
        int cy = Graph.lcd_ch - 520;

        switch (state)
        {
            case STATE_START:
            case STATE_ENTER:
                // Mode 1 slides the board in and mode 2 slides it out along X over the same 15
                // frames that update waits for.
                cx += Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 1 );
                break;
            case STATE_DISAPPEAR:
                cx += Applet.PopupMoveTick(Applet.POP_MOVE_GAP, 15, tick, 2 );
                break;
        }

        Graph.DrawImage(imgBoard, cx, cy, 0, 0, 0, 1, 0, 0 , null);

        ////////////////////////////////////////////////////////////////////////////////////////////////////	Draw Cash List
        if( clickedCashTab == CASH_TAP_CHIP )
        {
            // The first row starts at cy + 150 and each row is 150 px below the last; the button
            // centre is 70 px below the row line.
            int drawLineY = cy + 150;
            //	Draw Buttons
            for (int i=0; i<CASH_CHIP_MAXNUM; i++)
            {
                Applet.DrawImageScaleByMoveTick(imgBoard, cx + 150, drawLineY + 70, 1, 0, 0, 1, 1, 0x0, null
                        , 16, Applet.moveParam, i, 0);

               drawLineY += 150;
            }
        }

        /////////////////////////////////////////////////////////////////////////	Bottom Button
        int flowerX = cx - 210;
        int moveOffset = 0;
        // Example: move_tick -3 with moveValue 12 lifts the flower button by 6 px.
        if ( Applet.move_tick < 0 )
        {
            if ( Applet.moveValue == 12 )
                moveOffset = (0 + Applet.move_tick * 2);
        }
        int flowerY = cy + 1085 + moveOffset;
        Graph.DrawImage( Applet.imgBtnFlower, flowerX, flowerY, 0, 0, 0, 1, 1, 0, null );
        // When survey chips are available, icon frame 6 is drawn with the chip count 40 px below
        // it; otherwise frame 5 is drawn.
        if(Applet.netManager.adControl.GetSurveyChips() > 0)
        {
            Graph.DrawImage( Applet.imgIconMainmenu, flowerX - 1, flowerY, 0, 6, 0, 1, 1, 0, null );
            Applet.DrawMoneyAndUnit(
                    Applet.netManager.adControl.GetSurveyChips(),
                    flowerX - 1,
                    flowerY + 40,
                    1, 1,
                    0xFFFFFF, -3, Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle, 100, 100, null);
        }
        else
            Graph.DrawImage( Applet.imgIconMainmenu, flowerX - 1, flowerY, 0, 5, 0, 1, 1, 0, null );

        if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
            Applet.netManager.adControl.DrawRvBtn(cx, cy + 1090, screen == 6 ? 10 : -1, 0, 0, 0, null);

        // While a popup is shown, it replaces the back button.
        if( state == STATE_ERROR || state == STATE_MESSAGE )
            DrawPopupMessage();
        else
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, cx + 220, cy + 1090, 0, 0, 0,
                    1, 1, 0, null, 17, 0, 0, 0);
    }

    /**
     * Reads text slot 1, which SetError filled by word wrapping, then switches back to slot 0 so
     * other text drawing uses its usual slot.
     */
    public void DrawPopupMessage()
    {
        ClbTextData.SetTextIndex(1);
        int ctrl_h = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;
        int ctrl_y = 0, animMaxframe;
        if( runState == 1 )
        {
            animMaxframe = 5;
            // changeState resets tick and runState_tick together; at tick 2 ctrl_y is 3, so the
            // box is drawn at (ctrl_h + 30) / 3 and grows to full height once ctrl_y reaches 1.
            ctrl_y = animMaxframe - ((runState_tick>animMaxframe)? animMaxframe : tick) ;
        }
        else if( runState == 2 )
        {
            // In runState 2 the divisor grows each frame, so the box shrinks before the pushed
            // state takes over.
            ctrl_y = runState_tick;
        }

        // Clamping to at least 1 avoids dividing by zero or by a negative value in the height
        // below.
        if( ctrl_y <= 0 ) ctrl_y = 1;

        // Fills the whole screen through the pixel op set up with black, behind the popup box.
        PixelOp.set(Applet.gPixelOp, 1, 60, (long) 0xFF000000 );
        Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
        Applet.DrawPopupWarn(Graph.lcd_cw, Graph.lcd_ch, 600, (ctrl_h + 30) / ctrl_y, 1, 1,
                (state == STATE_ERROR) ? 0:10,
                8, 220, null);
        // The text appears only once the box is at full height.
        if( ctrl_y <= 1 )
        {
            Graph.SetColor(0xFF000000);
            // Half the text height is subtracted to centre the lines on the screen middle.
            ClbTextData.DrawCurPageText( Graph.lcd_cw, Graph.lcd_ch - (ctrl_h>>1) + 25, 1, 1, cons.TEXT_GAP_NORMAL, -1);
        }
        ClbTextData.SetTextIndex(0);
    }

    public void Load()
    {
        if (imgBoard == null)
        {
            imgBoard = ClbLoader.CreateImage(1207, 0, 0);
        }
    }

    public void Free()
    {
        mError = 0;
        tick = 0;
        cons.SAFE_DELETE_IMAGE(imgBoard);
        imgBoard = null;
    }

    /**
     * Switches to STATE_ERROR, builds the message, wraps it into text slot 1, then replaces all
     * touch buttons with one id 17 button below the text. For ERROR_BUY_CHIP_THANKS, the name of
     * curSelectCash is formatted in and a different sound plus a hero voice play. For example, two
     * wrapped lines with gap g give ctrl_h = 2g + 60 and top = lcd_ch + g + 30.
     */
    public void SetError( int error )
    {
        Sound.SetEf(3, 0);

        changeState(STATE_ERROR);

        mError = error;
        if( mError != ERROR_BUY_CHIP_THANKS)
        {
            // Any other error code indexes SKILL_ERROR_STR directly, so it must lie within that
            // array.
            messageStr = SKILL_ERROR_STR[mError];
            Sound.SetEf(3, 0);
        }
        else
        {
            messageStr = String.format(SKILL_ERROR_STR[mError], CASH_CHIP_NAME[curSelectCash]);
            Sound.SetEf(26);
            GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 11, 0, 0L, 0);
        }

        ClbTextData.SetTextIndex(1);
        ClbTextData.WordWrapingPage(messageStr, 540, 200, cons.TEXT_GAP_NORMAL, 1);
        int ctrl_h = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL + 60;
        int top = Graph.lcd_ch + (ctrl_h >> 1);
        TouchScreen.initTouch();
        TouchScreen.mButton[ TouchScreen.button_count++ ].SetButton( 17, Graph.lcd_cw, top, 280, 240, 1, 1, 0, 0 );
        ClbTextData.SetTextIndex(0);
    }

    ////////////////////////////////////////////////////////////////	CASH SHOP
    public int curSelectCash;
    public int clickedCashTab;
    public int tick_clickCash;
    public byte cashItemKind;
    public int touchParam;
    /**
     * Not final, but the loops in TouchSetting and paint use it; row indexes stay within the
     * six-entry package tables only while it is at most 6.
     */
    public static int CASH_CHIP_MAXNUM	= 6;
    public final static int CASH_TAP_CHIP	= 0;
    public final static int CASH_TAP_MAXNUM	= 1;
    public final static int TYPE_MENU	= 0;
    public final static int TYPE_PLAY	= 1;

    public void ChangeRunState(int param)
    {
        runState = param;
        runState_tick = 0;
    }

    /**
     * After six frames in runState 2, update calls changeState with this state.
     */
    public void PushState(int state)
    {
        pushState = state;
        ChangeRunState(2);
    }

    /**
     * Every change resets tick and starts runState 1. START loads the board, SKILL rebuilds the
     * buttons and END frees the board; ERROR, MESSAGE and DISAPPEAR need no setup here.
     */
    public void changeState(int s)
    {
        tick = 0;
        state = s;

        ChangeRunState(1);

        switch (state)
        {
            case STATE_START:
                tick = 0;
                Load();
                break;
            case STATE_SKILL:
                TouchSetting(0, 0);
                break;
            case STATE_ENTER:
                tick = 0;
                break;
            case STATE_END:
                Free();
                break;
        }
    }

    /**
     * Parallel tables indexed by package: entry 0 pairs 200000000 with 95 and 99.99, and entry 5
     * pairs 200000 with 0 and 1.99.
     */
    public static int[]	CASH_CHIP_CNT	= {200000000, 60000000, 16000000, 2000000, 800000, 200000};
    public static int[]	CASH_CHIP_SALE	= {95, 75, 45, 25, 10, 0};
    public static float[] CASH_CHIP_MONEY = {(float) 99.99,(float) 49.99,(float) 29.99,(float) 9.99,(float) 5.99,(float) 1.99};

    /**
     * Not assigned in this class; SetError formats CASH_CHIP_NAME[curSelectCash] into the thanks
     * message.
     */
    public static String CASH_CHIP_NAME[];
    public static String CASH_CHIP_EXPLAIN[];

    /**
     * Resets the selection to package 0, registers buttons through ChangeTab, then enters
     * STATE_START, which loads the board.
     */
    public void SetCanvas(int clickedTab)
    {
        curSelectCash	= 0;

        clickedCashTab	= clickedTab;
        tick_clickCash	= 0;
        bFocus = true;

        ChangeTab(clickedCashTab);

        changeState(STATE_START);
    }

    public void ChangeTab(int clickedTab)
    {
        clickedCashTab	= clickedTab;
        tick_clickCash	= 0;
        TouchSetting(0, 0);
    }

    /**
     * Animates the pressed row, records its index and starts the purchase at once.
     */
    public boolean ClickBtnIcon(int found, int index)
    {
        if( !CheckItemIndex(found, index) ) return false;

        Applet.ChangeMoveTick(-5, 16, index);

        curSelectCash = index;
        BuyLink();

        return true;
    }

    /**
     * Writes kind 0 and the index into Applet.gameNet before calling Link; the change back to
     * SKILL rebuilds the buttons and restarts runState 1.
     */
    public boolean BuyLink()
    {
        Applet.gameNet.cashBuyKind = 0;

        Applet.gameNet.cashBuyIndex = curSelectCash;
        Sound.SetEf(11, 0);

        Applet.gameNet.Link(1, 0, curSelectCash, 0);
        changeState(STATE_SKILL);

        return true;
    }


    public boolean CheckItemIndex(int found, int index)
    {
        return true;
    }

    public long FreeChargingTime()
    {
        // Three hours ahead: 1000 * 60 * 60 * 3 = 10800000 ms added to the current time.
        return ( ClbUtil.CurrentTimeMs() + 1000*60*60*3);
    }

    public int FreeChargingCnt()
    {
        return 3000;
    }

    public boolean FreeChargingApply()
    {
        // Adds the same 3000 that FreeChargingCnt reports.
        CharacterManager.defaultHeroData.AddMoney(3000L);
        return true;
    }

    public void ItemInitialize()
    {
    }

    public boolean SaveData()
    {
       return true;
    }

    public boolean LoadData()
    {
        return true;
    }

    public boolean TouchClick(int down, int slide)
    {
        return true;
    }
}
