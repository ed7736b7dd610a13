/*
 * Runs a bonus round of twelve boxes on a four-by-three grid. The player taps closed boxes to open
 * them until the bonus count reaches zero, and each opened box reveals its prize money. For the
 * two reel game kinds it also shows slot icons. SetStepState moves the round through START, RUN,
 * RESULT and EXIT. Update advances timers, box animations and timed step changes, InputKey opens
 * boxes or leaves the result screen, and Paint draws everything with one shared slide offset. The
 * count and money are held in ciphered form, so read and write them only through the Get/Set/Add
 * methods.
 */
package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.rill15.Game_Rill15;
import com.cyrator.game.casinodmm.game.rill9.Game_Rill9;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

public class BonusGame {
    /**
     * box_pos holds an x and a y for each box, so it must carry exactly twice this many values.
     */
    public final static int BONUS_MAXNUM = 12;

    // x/y offsets of each box relative to (Graph.lcd_cw, Graph.lcd_h)
    public int[] box_pos = {
            -240, -400,
            -80, -400,

            80, -400,
            240, -400,

            -240, -220,
            -80, -220,

            80, -220,
            240, -220,

            -240, -40,
            -80, -40,

            80, -40,
            240, -40,
    };
    /**
     * Frames since the last SetStepState call; START and EXIT last until it passes 20, and Paint
     * uses it for the slide animation.
     */
    public int tick;
    public int step;
    /**
     * Stored on every step change, but it only matters on entry, where SetStepState runs entry
     * actions only when it is 1.
     */
    public int runState;

    /**
     * Remaining box opens, kept as a ciphered byte; the raw field is meaningless without
     * GetBonusCnt_Game.
     */
    private byte bonusCnt;
    private long bonusMoney;
    /**
     * Frames since the last box was opened; InputKey resets it, and RUN waits on it before showing
     * the result.
     */
    public int open_tick;
    public BonusBox[] bonusBox;
    public myImage img_back;
    public myImage img_bonusBox;

    /**
     * Size of each box's touch area; SetTouch uses the same centre that Paint draws at.
     */
    public final static int BOX_WIDTH = 150;
    public final static int BOX_HEIGHT = 150;

    public final static int BOX_STATE_CLOSE = 0;
    public final static int BOX_STATE_OPENING = 1;
    public final static int BOX_STATE_POPOUT = 2;
    public final static int BOX_STATE_SIGN = 3;

    /**
     * INPUT is handled like RUN for touch and input, but Update has no timed transition out of it.
     */
    public final static int SLOT_MAC_STEP_START = 0;
    public final static int SLOT_MAC_STEP_RUN = 1;
    public final static int SLOT_MAC_STEP_INPUT = 2;
    public final static int SLOT_MAC_STEP_RESULT = 3;
    public final static int SLOT_MAC_STEP_EXIT = 4;


    public void SetBonusCnt_Game(byte val) {
        this.bonusCnt = ClbUtil.PackValueCipher(Applet.testValue, val);
    }

    public int GetBonusCnt_Game() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.bonusCnt);
    }

    public void AddBonusCnt_Game(int val) {
        // The sum is cast to byte, so it must stay within -128 to 127 or it wraps.
        SetBonusCnt_Game((byte) (GetBonusCnt_Game() + val));
    }

    public void SetBonusMoney_Game(long val) {
        this.bonusMoney = ClbUtil.PackValueCipher(Applet.testValue, val);
    }

    public long GetBonusMoney_Game() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.bonusMoney);
    }

    public void AddBonusMoney_Game(long val) {
        SetBonusMoney_Game(GetBonusMoney_Game() + val);
    }

    /**
     * The boxes are created once here, and each round's prizes are set later by initBonusBox.
     */
    public BonusGame() {
        bonusBox = new BonusBox[BONUS_MAXNUM];
        for (int i = 0; i < BONUS_MAXNUM; i++) {
            bonusBox[i] = new BonusBox(this);
        }
    }

    /**
     * Images are created only while img_back is null, so repeated calls don't reload them; Free
     * sets both back to null so the next START loads them again.
     */
    public boolean Load() {
        if (img_back == null) {
            img_back = ClbLoader.CreateImage(29, 0, 0);

                img_bonusBox = ClbLoader.CreateImage(30, 255, 0);

        }
        return true;
    }

    public boolean Free() {
        cons.SAFE_DELETE_IMAGE(img_back);
        img_back = null;
        cons.SAFE_DELETE_IMAGE(img_bonusBox);
        img_bonusBox = null;
        return true;
    }

    /**
     * Clears all touch buttons first. RUN and INPUT then get one button per box whose parameter is
     * the box index, which InputKey reads back from TouchScreen.paramStore. RESULT gets a single
     * full-screen button, and other steps get none.
     */
    public void SetTouch(int step) {
        TouchScreen.initTouch();
        switch (step) {
            case SLOT_MAC_STEP_RUN:
            case SLOT_MAC_STEP_INPUT: {
                for (int i = 0; i < BONUS_MAXNUM; i++) {
                    // No slide offset is added, because Paint's offset is 0 outside START and
                    // EXIT.
                    TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, Graph.lcd_cw + box_pos[i * 2], Graph.lcd_h + box_pos[i * 2 + 1], BOX_WIDTH, BOX_HEIGHT, 1, 2, 0, i);
                }
            }
            break;
            case SLOT_MAC_STEP_RESULT: {
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_h, Graph.lcd_w, Graph.lcd_h, 1, 2, 0, 0);
            }
            break;
        }
    }

    /**
     * Resets both board positions, sets the open count to leftcount, and zeroes the collected
     * money before rolling new prizes.
     */
    public void init(int leftcount) {
        GameMain.scoreBoardY = 1;
        GameMain.countBoardY = 1;
        SetBonusCnt_Game((byte) (leftcount));
        SetBonusMoney_Game(0);
        FaceChange(0, 0);

        initBonusBox();
    }

    public void initBonusBox() {
        if (GameMain.gameKind == GameMain.GAME_KIND_RILL15) {
            int slot_kind, slot_cnt;
            for (int i = 0; i < BONUS_MAXNUM; i++) {
                bonusBox[i].init();

                // randNum below 600 gives kinds 0 to 2 in bands of 200; 600 to 899 gives kinds 3
                // and 4 in bands of 150; 900 to 979 gives kinds 5 and 6 in bands of 50; anything
                // higher gives kind 7. For example, 750 gives 3 + 150/150 = kind 4.
                int randNum = ClbUtil.Rand(1000);
                if (randNum < 600) slot_kind = randNum / 200;
                else if (randNum < 900) slot_kind = 3 + (randNum - 600) / 150;
                else if (randNum < 980) slot_kind = 5 + (randNum - 900) / 50;
                else slot_kind = 7;

                // Half the rolls keep three icons; otherwise a second roll below 450 also gives 3,
                // 450 to 899 gives 4, and 900 or more gives 5.
                if (ClbUtil.Rand(1000) < 500) slot_cnt = 3;
                else slot_cnt = 3 + ClbUtil.Rand(1000) / 450;

                bonusBox[i].slot_kind = slot_kind;
                bonusBox[i].slot_cnt = slot_cnt;
                // slot_cnt - 1 is the column index of the chip table. The result is scaled by 30
                // and by the month number plus one, so a table value of 5 in month 0 gives 150.
                bonusBox[i].slot_chip = Game_Rill15.slot_icon_chip_line[slot_kind][slot_cnt - 1] * 30
                        * (CharacterManager.GetMonthByCurDayCnt() + 1);
            }
        } else if (GameMain.gameKind == GameMain.GAME_KIND_RILL9) {
            // Uses the same kind bands as above, but the top band is kind 8, the icon count is
            // fixed at three, the table is indexed by kind only, and the scale is 20.
            int slot_kind, slot_cnt = 3;
            for (int i = 0; i < BONUS_MAXNUM; i++) {
                bonusBox[i].init();

                int randNum = ClbUtil.Rand(1000);
                if (randNum < 600) slot_kind = randNum / 200;
                else if (randNum < 900) slot_kind = 3 + (randNum - 600) / 150;
                else if (randNum < 980) slot_kind = 5 + (randNum - 900) / 50;
                else slot_kind = 8;

                bonusBox[i].slot_kind = slot_kind;
                bonusBox[i].slot_cnt = slot_cnt;
                bonusBox[i].slot_chip = Game_Rill9.slot_icon_chip_line[slot_kind] * 20
                        * (CharacterManager.GetMonthByCurDayCnt() + 1);
            }
        } else {
            int chip;
            for (int i = 0; i < BONUS_MAXNUM; i++) {
                bonusBox[i].init();

                // Below 500 the chip is picked from Rand_2(5, 10), below 800 from Rand_2(10, 50),
                // below 950 from Rand_2(50, 100), and otherwise from Rand_2(100, 500). The result
                // is then scaled like the reel kinds.
                int randNum = ClbUtil.Rand(1000);
                if (randNum < 500) chip = ClbUtil.Rand_2(5, 10);
                else if (randNum < 800) chip = ClbUtil.Rand_2(10, 50);
                else if (randNum < 950) chip = ClbUtil.Rand_2(50, 100);
                else chip = ClbUtil.Rand_2(100, 500);

                // slot_cnt is left untouched because this branch of Paint draws no icons.
                bonusBox[i].slot_kind = 0;
                bonusBox[i].slot_chip = chip * 30 * (CharacterManager.GetMonthByCurDayCnt() + 1);
            }
        }
    }

    public void SetStepState(int step, int runState, int leftcount) {
        // Load must run before init and before SetTouch at the bottom, so the images and prizes
        // exist before the first frame.
        if (step == SLOT_MAC_STEP_START && runState == 1) {
            Load();
            init(leftcount);
            Sound.SetEf(0, 0);
        }

        if (step == SLOT_MAC_STEP_RESULT && runState == 1) {
            Sound.SetEf(19, 1);
        } else if (step == SLOT_MAC_STEP_EXIT && runState == 1) {
            // Any negative board offset is set to -10 on entering EXIT.
            if (GameMain.scoreBoardY < 0) GameMain.scoreBoardY = -10;
            if (GameMain.countBoardY < 0) GameMain.countBoardY = -10;
        }

        // The byte cast is harmless because the step constants run only from 0 to 4.
        this.step = (byte) step;
        this.runState = (byte) runState;
        this.tick = 0;

        // The touch buttons are rebuilt on every step change, so EXIT and START are left with no
        // buttons.
        SetTouch(step);
    }

    public void InputKey(int cmd_key) {
        switch (step) {
            case SLOT_MAC_STEP_INPUT:
            case SLOT_MAC_STEP_RUN: {
                // A box opens only when key 1 is pressed, opens are left, the touched index is
                // within range, and the box is still closed. Tapping an already opened box
                // therefore does not use up a count.
                if (Applet.KeyPressCheck(1) && GetBonusCnt_Game() > 0) {
                    int cmdpar = TouchScreen.paramStore;
                    if (cmdpar >= 0 && cmdpar < BONUS_MAXNUM && bonusBox[cmdpar].state == BOX_STATE_CLOSE) {
                        bonusBox[cmdpar].ChangeState(BOX_STATE_OPENING);
                        Applet.ChangeMoveTick(-5, 1, cmdpar);
                        open_tick = 0;
                        AddBonusCnt_Game(-1);

                    }
                }
            }
            break;
            case SLOT_MAC_STEP_RESULT: {
                // Any input call during RESULT credits the money and leaves.
                Exit();
            }
            break;
        }
    }

    /**
     * Returns 1 once EXIT has lasted more than 20 frames and the images have been freed; otherwise
     * it returns 0.
     */
    public int Update() {
        tick++;
        open_tick++;

        if (step == SLOT_MAC_STEP_RUN || step == SLOT_MAC_STEP_INPUT) {
            // If the button list has been emptied while boxes are selectable, the twelve box
            // buttons are registered again.
            if (TouchScreen.button_count < 2) {
                SetTouch(step);
            }
        }

        // Boxes are updated in every step, so a box opened last still finishes its animation and
        // adds its money.
        for (int i = 0; i < BONUS_MAXNUM; i++) {
            bonusBox[i].Update();
        }

        switch (step) {
            case SLOT_MAC_STEP_START: {
                if (tick > 20)
                    SetStepState(SLOT_MAC_STEP_RUN, 1, 0);
            }
            break;
            case SLOT_MAC_STEP_RUN: {
                // A box adds its money 21 updates after it is opened: 11 ticks of OPENING, then
                // tick 10 of POPOUT. Waiting for open_tick to pass 50 ensures the total is final
                // before RESULT.
                if (GetBonusCnt_Game() == 0) {
                    if (open_tick > 50) {
                        SetStepState(SLOT_MAC_STEP_RESULT, 1, 0);
                    }
                }
            }
            break;
            case SLOT_MAC_STEP_INPUT:
            // RESULT has no timed exit; it leaves only through InputKey calling Exit.
            case SLOT_MAC_STEP_RESULT: {
            }
            break;
            case SLOT_MAC_STEP_EXIT:
                if (tick > 20) {
                    Free();
                    return 1;
                }
                break;
        }

        return 0;
    }

    public void Paint() {
        int draw_x = Graph.lcd_cw;
        int draw_y = Graph.lcd_h, offy;

        switch (step) {
            case SLOT_MAC_STEP_START:
                // In START the offset falls from 20 to 0 and in EXIT it rises from 0 to 20. At 35
                // pixels a step, tick 10 in START places the scene 350 pixels below its resting
                // position.
                offy = 20 - ((tick > 20) ? 20 : tick);
                break;
            case SLOT_MAC_STEP_EXIT:
                offy = ((tick > 20) ? 20 : tick);
                break;
            default:
                offy = 0;
                break;
        }
        draw_y += offy * 35;

        Graph.DrawImage(img_back, draw_x, draw_y, 0, 0, 0, 1, 2, 0, null);

        for (int i = 0; i < BONUS_MAXNUM; i++) {
            int drawx = draw_x + box_pos[i * 2];
            int drawy = draw_y + box_pos[i * 2 + 1];

            if (bonusBox[i].state == BOX_STATE_CLOSE) {
                Graph.DrawImage(img_bonusBox, drawx, drawy, 0, 0, 0, 1, 2, 0, null);
            } else if (bonusBox[i].state == BOX_STATE_OPENING) {
                // Ticks 0 to 2 show frame 0, ticks 3 to 5 show frame 1, and later ticks stay on
                // frame 2, which is also the frame drawn for opened boxes.
                int img_ppos = bonusBox[i].tick / 3;
                if (img_ppos > 2) img_ppos = 2;

                Graph.DrawImageScale(img_bonusBox, drawx, drawy, 0, img_ppos, 0, 100, 100, 1, 2, 0, 0, null);
            } else {
                Graph.DrawImage(img_bonusBox, drawx, drawy, 0, 2, 0, 1, 2, 0, null);
            }

            if (GameMain.gameKind == GameMain.GAME_KIND_RILL15) {
                if (bonusBox[i].state >= BOX_STATE_POPOUT) {
                    int slide = 0;
                    // kind is reset for every revealed box, so a setting made for one box's POPOUT
                    // does not carry over to a settled box.
                    Applet.gPixelOp.kind = 0;
                    if (bonusBox[i].state == BOX_STATE_POPOUT) {
                        int tc = bonusBox[i].tick > 10 ? 10 : bonusBox[i].tick;
                        PixelOp.set(Applet.gPixelOp, 1, bonusBox[i].tick * 30, 0xff000000);
                        // slide starts at -20 and reaches 0 at tick 10, moving the icons down into
                        // place.
                        slide = 0 - (10 - tc) * 2;
                    }

                    for (int j = 0; j < bonusBox[i].slot_cnt; j++) {
                        // The icons are spaced 15 pixels apart, starting 30 pixels left of the box
                        // centre.
                        Graph.DrawImage(GameMain.gameRill15.img_icon_sm, drawx - 30 + 15 * j, drawy + slide, 0, bonusBox[i].slot_kind, 0, 1, 1, 0, Applet.gPixelOp);
                    }

                    if (bonusBox[i].slot_chip > 0) {
                        int tc = 10 - (bonusBox[i].tick < 10 ? bonusBox[i].tick : 10);
                        Applet.DrawMoneyAndUnit(bonusBox[i].slot_chip, drawx, drawy - 60, 1, 1, 16777215, tc - 8, Applet.imgNumber_Aura, Applet.imgMoneyUnit);
                    }
                }
            } else if (GameMain.gameKind == GameMain.GAME_KIND_RILL9) {
                if (bonusBox[i].state >= BOX_STATE_POPOUT) {
                    int slide = 0;
                    Applet.gPixelOp.kind = 0;
                    if (bonusBox[i].state == BOX_STATE_POPOUT) {
                        int tc = bonusBox[i].tick > 10 ? 10 : bonusBox[i].tick;
                        PixelOp.set(Applet.gPixelOp, 1, bonusBox[i].tick * 30, 0xff000000);
                        slide = 0 - (10 - tc) * 2;
                    }

                    // This game kind always shows three icons of the box's kind.
                    for (int j = 0; j < 3; j++) {
                        Graph.DrawImage(GameMain.gameRill9.img_icon_sm, drawx - 30 + 15 * j, drawy + slide, 0, bonusBox[i].slot_kind, 0, 1, 1, 0, Applet.gPixelOp);
                    }

                    if (bonusBox[i].slot_chip > 0) {
                        int tc = 10 - (bonusBox[i].tick < 10 ? bonusBox[i].tick : 10);
                        Applet.DrawMoneyAndUnit(bonusBox[i].slot_chip, drawx, drawy - 60, 1, 1, 16777215, tc - 8, Applet.imgNumber_Aura, Applet.imgMoneyUnit);
                    }
                }
            } else {
                if (bonusBox[i].state >= BOX_STATE_POPOUT) {
                    if (bonusBox[i].slot_chip > 0) {
                        int tc = 10 - (bonusBox[i].tick < 10 ? bonusBox[i].tick : 10);

                        Applet.DrawMoneyAndUnit(bonusBox[i].slot_chip, drawx, drawy - 60, 1, 1, 16777215, tc - 8, Applet.imgNumber_Aura, Applet.imgMoneyUnit);
                    }
                }
            }
        }


        // The boards use the same slide offset, so they move in and out with the rest of the
        // scene.
        GameMain.DrawScoreBoard(draw_x - 240, draw_y - 620, GetBonusMoney_Game());
        GameMain.DrawCountBoard(draw_x + 240, draw_y - 620, GetBonusCnt_Game());

        // During RESULT the popup grows from 50 to 100 pixels high over 5 ticks, and the amount
        // appears only once the popup reaches 100. In EXIT the height stays at 50, so the amount
        // is hidden while the scene slides away.
        if (step >= SLOT_MAC_STEP_RESULT) {
            int height = 50;
            if (step == SLOT_MAC_STEP_RESULT) {
                int tc = tick > 5 ? 5 : tick;
                height += tc * 10;
            }
            offy = -180;
            Applet.DrawPopupWarn(draw_x, draw_y + offy, 600, height, 1, 1, 0, -1, 220, LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAIN_CHIP]);
            if (height >= 100)
                Applet.DrawMoneyAndUnit(GetBonusMoney_Game(), draw_x, draw_y + offy, 1, 1, 16777215, -7, Applet.imgNumber_Aura, Applet.imgMoneyUnit);

        }
    }

    /**
     * Moving to EXIT also removes the touch buttons, and InputKey has no EXIT case, so the money
     * is credited only once.
     */
    private void Exit() {
        long val = GetBonusMoney_Game();
        GameMain.ApplyAddChipCountDirect(val, val);
        SetStepState(SLOT_MAC_STEP_EXIT, 1, 0);

    }

    public void FaceChange(int face, int face_jackpot) {
        CharacterManager.charControl.ChangeCharFace(CharacterManager.curEnemyIndex, face, face_jackpot, true);
    }

    /**
     * Holds one box's animation state and prize, and keeps a reference to the round so that it can
     * credit its money.
     */
    public class BonusBox {
        public int state;
        public int tick;

        public int slot_kind;
        public int slot_cnt;
        public int slot_chip;

        BonusGame bonusGame;

        public BonusBox(BonusGame bonusGame) {
            this.bonusGame = bonusGame;
        }

        public void init() {
            state = BOX_STATE_CLOSE;
            tick = 0;
        }

        public void ChangeState(int state) {
            this.state = state;
            tick = 0;
        }

        /**
         * InputKey moves a box from CLOSE to OPENING. The box turns to POPOUT when its tick passes
         * 10 and adds its chips when POPOUT's tick equals 10; because tick only increases, the
         * chips are added once.
         */
        public void Update() {
            tick++;

            switch (state) {
                case BOX_STATE_CLOSE:
                    break;
                case BOX_STATE_OPENING:
                    if (tick > 10) ChangeState(BOX_STATE_POPOUT);
                    break;
                case BOX_STATE_POPOUT:
                    if (tick == 10) {
                        if (slot_chip > 0) bonusGame.AddBonusMoney_Game(slot_chip);
                    }
                    break;
            }
        }
    }
}
