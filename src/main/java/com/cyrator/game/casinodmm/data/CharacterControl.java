/*
 * Drives one on-screen character each frame: position, movement toward targets, screen shake,
 * timed state, face and cloth animation. Each method takes the character's id, which indexes
 * CharacterManager.character, and pushes face, motion and cloth changes there while this object
 * keeps the position and tick counters. An Init overload sets the base position, normal state,
 * motion, cloth and face and clears any movement; CharControl is then called once per frame to
 * advance movement, shake and the state, face and animation countdowns, restoring each default
 * when its tick reaches zero. SetActionByScore combines these, choosing a face, a state or a
 * move-and-return pattern from a score.
 */
package com.cyrator.game.casinodmm.data;

import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.GameNetConnect;
import com.cyrator.game.casinodmm.lib.ClbMath;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.stVector2;

public class CharacterControl {
    public static final byte CHAR_STATE_NORMAL = 0;
    public static final byte CHAR_STATE_SHAKE_VIRT = 1;
    public static final byte CHAR_STATE_SHAKE_HORZ = 2;
    public static final byte CHAR_STATE_BREAST_ANI = 3;
    public static final byte CHAR_STATE_MAXNUM = 4;

    public static final byte MOVE_PATTERN_NONE = 0;
    public static final byte MOVE_PATTERN_RETURN_BASE = 1;
    public static final byte MOVE_PATTERN_TARGET = 2;
    public static final byte MOVE_PATTERN_BETWEEN = 3;
    public static final byte MOVE_PATTERN_MAXNUM = 4;

    /** キャラの状態 */
    public int state;
    /**
     * stateParam and stateParam2 set the shake offset in CharControl while a shake state runs;
     * stateTick counts frames left in the state, 0 meaning no timeout.
     */
    public int stateParam;
    public int stateParam2;
    public int stateParam3;
    public int stateParam4;
    public int stateTick;
    public int faceTick; // 表情Tick.
    public int aniTick; // 服変化Tick.

    /**
     * Written by SetMovePattern: moveParam is the state and moveParam2 its tick count entered on
     * arrival, moveParam3 and moveParam4 the target, moveParam5 the hold frames of
     * MOVE_PATTERN_BETWEEN.
     */
    public int movePattern;
    public int moveParam;
    public int moveParam2;
    public int moveParam3;
    public int moveParam4;
    public int moveParam5;
    /**
     * moveStep is the stage of MOVE_PATTERN_BETWEEN (0 going out, 1 holding, 2 returning);
     * moveTick counts frames since the last pattern or step change.
     */
    public int moveStep;
    public int moveTick;

    public int actionValue;

    /**
     * A shake runs while shake_time is positive; shake_x and shake_y are the current displacement,
     * shake_inc_x and shake_inc_y scale it, and shake_gap is the amplitude of the wave.
     */
    public int shake_time;
    public int shake_x;
    public int shake_y;
    public int shake_inc_x;
    public int shake_inc_y;
    public int shake_cur_gap;
    public int shake_gap;

    //----- 座標 -----
    public int charBaseX;
    /**
     * The base is the home position that Init sets and returning moves head for; charX and charY
     * are the current position.
     */
    public int charBaseY;

    public int charX, charY;
    /**
     * Written by the shake states in CharControl.
     */
    public int offsetX, offsetY;
    //----- ----- ----- ----- -----
    public int motion;
    public int cloth;
    public int face;
    public boolean bAni;

    public PixelOp char_pixel = new PixelOp();
    public int magnify;

    public CharacterControl(){}

    public void Initialize(){
        // -1 marks motion and cloth as not yet set.
        motion = -1;
        cloth = -1;
        bAni = false;
        aniTick=0;
    }

    public void Init(int idCharInGame){

        Init(idCharInGame, 100);
    }

    public void Init(int idCharInGame, int p_magnify){
        int cloth=CharacterManager.character[idCharInGame].charInfo.GetStripCount_Game();

        // The strip count is clamped to 0..STRIP_MAXNUM_NORMAL inclusive and used as the cloth
        // index.
        if(cloth<0){cloth=0;}
        else if(cloth>= CharacterManager.STRIP_MAXNUM_NORMAL) {cloth = CharacterManager.STRIP_MAXNUM_NORMAL;}

        Init(idCharInGame,0,cloth, p_magnify, false);
    }

    public void Init(int idCharInGame, int motion,int cloth, int p_magnify, boolean bAni){

        // Uses Graph.lcd_cw and Graph.lcd_h as the base position.
        Init(idCharInGame, Graph.lcd_cw,Graph.lcd_h,motion,cloth,p_magnify,bAni);
    }


    public void Init(int idCharInGame, int p_x, int p_y, int p_magnify){

        int cloth=CharacterManager.character[idCharInGame].charInfo.GetStripCount_Game();

        if(cloth<0){cloth=0;}
        else if(cloth>= CharacterManager.STRIP_MAXNUM_NORMAL) {cloth = CharacterManager.STRIP_MAXNUM_NORMAL;}

        Init(idCharInGame,p_x,p_y,0,cloth,p_magnify,false);
    }

    public void Init(int idCharInGame, int p_x, int p_y, int motion, int cloth, int p_magnify, boolean bAni){

        magnify = p_magnify;

        offsetX=offsetY=0;
        shake_x=shake_y=0;
        shake_time=0;

        charBaseX = p_x;
        charBaseY = p_y;

        ChangeCharXY(idCharInGame, charBaseX, charBaseY);

        //設定初期化
        ChangeCharState(idCharInGame, CharacterControl.CHAR_STATE_NORMAL, 0, 0, 0, 0, 0);

        // Runs after the state reset, whose ChangeCharAni applies the previously stored cloth;
        // this call then applies and stores the new motion and cloth.
        ChangeCharMotionCloth(idCharInGame, motion, cloth, bAni, 0);

        int face;
        // ChangeCharFace maps 0 to 6, so both branches end on face 6, which plays no voice.
        if (magnify==100){
            face=6;
        } else {
            face=0;
        }

        ChangeCharFace(idCharInGame, face, 0, true);

        SetActionValue(idCharInGame, 0);

        SetMovePattern(idCharInGame, CharacterControl.MOVE_PATTERN_NONE, 0, 0, 0, 0, 0);
    }

    public void CharControl(int idCharInGame){
        // Each frame with a pattern set: pick the target, snap to it when within 10 units and
        // advance the pattern, otherwise step toward it.
        if(movePattern != MOVE_PATTERN_NONE){
            int targetX=0;
            int targetY=0;

            moveTick++;
            switch(movePattern){
                case MOVE_PATTERN_RETURN_BASE:
                    targetX = charBaseX;
                    targetY = charBaseY;
                    break;

                case MOVE_PATTERN_TARGET:
                    targetX = moveParam3;
                    targetY = moveParam4;
                    break;

                case MOVE_PATTERN_BETWEEN:
                    switch(moveStep){
                        case 0:
                            targetX = moveParam3;
                            targetY = moveParam4;
                            break;

                        case 1:
                            // Step 1 targets the current position, so the character holds still
                            // while moveTick counts up.
                            targetX = charX;
                            targetY = charY;
                            break;

                        case 2:
                            targetX = charBaseX;
                            targetY = charBaseY;
                            break;
                    }
                    break;
            }

            //目標座標に向かって移動
            int dist = ClbMath.Distance2D(charX, charY, targetX, targetY);
            if(dist < 10){
                charX = targetX;
                charY = targetY;

                switch (movePattern) {
                    case MOVE_PATTERN_RETURN_BASE:
                    case MOVE_PATTERN_TARGET:
                        ChangeMovePattern(MOVE_PATTERN_NONE, 0, 0);
                        // A positive moveParam is the state entered on arrival, with moveParam2 as
                        // its tick count; 0 (CHAR_STATE_NORMAL) enters nothing.
                        if (moveParam > 0) {
                            ChangeCharState(idCharInGame, moveParam, moveParam2, 0, 0, 0, 0);
                        }
                        break;

                    case MOVE_PATTERN_BETWEEN:
                        switch(moveStep){
                            case 0:
                                ChangeMovePattern(MOVE_PATTERN_BETWEEN, 1, 0);
                                break;
                            case 1:
                                // Example with moveParam5 = 1: arrival sets step 1 and tick 0;
                                // next frame moveTick is 1 and it waits, the frame after it is 2
                                // and the return starts.
                                if(moveTick > moveParam5){
                                    ChangeMovePattern(MOVE_PATTERN_BETWEEN, 2, 0);
                                }
                                break;
                            case 2:
                                ChangeMovePattern(MOVE_PATTERN_NONE,0,0);
                                if (moveParam > 0) {
                                    ChangeCharState(idCharInGame, moveParam, moveParam2, 0, 0, 0, 0);
                                }
                                break;
                        }
                        break;
                }
            } else {
                // Steps along the normalized direction: NormalVector2D_fast normalizes v, and each
                // component is scaled by 10 and passed through cons.UNFIX.
                stVector2 v = new stVector2();
                v.x = targetX - charX;
                v.y = targetY - charY;
                ClbMath.NormalVector2D_fast(v);
                charX+=cons.UNFIX(10*(v.x));
                charY+=cons.UNFIX(10*(v.y));
            }
        }

        if (shake_time > 0) {
            // Triangle wave between -shake_gap and +shake_gap with a period of 4 * shake_gap
            // frames; for gap 2, shake_time 8, 6, 4, 2 give 2, 0, -2, 0. shake_gap must be nonzero
            // here, since it is the modulo base.
            shake_cur_gap = cons.ABS((shake_time % (shake_gap << 2))-(shake_gap << 1))-shake_gap;

            shake_x = shake_inc_x*shake_cur_gap;
            shake_y = shake_inc_y*shake_cur_gap;

            shake_time--;
            if (shake_time == 0) {
                shake_y=0;
                shake_x=0;
            }
            else if (shake_time < 5) {
                shake_x /= (5 - shake_time);
                shake_y /= (5 - shake_time);
            }
        }

        if (stateTick>0){
            stateTick--;
            // Reaching zero returns to CHAR_STATE_NORMAL, which also turns the cloth animation
            // off.
            if(stateTick==0){
                ChangeCharState(idCharInGame, CHAR_STATE_NORMAL,0, 0, 0, 0, 0);
            }
        }
        if (state ==CHAR_STATE_SHAKE_HORZ) {
            // Example: stateParam 10, stateParam2 7, stateTick 4 gives |5 - 3| = 2. Shake states
            // need a positive stateTick, as it is the modulo divisor here.
            offsetX = cons.ABS(stateParam / 2 - stateParam2 % stateTick);
        }
        else if (state ==CHAR_STATE_SHAKE_VIRT) {
            offsetY = cons.ABS(stateParam / 2 - stateParam2 % stateTick);
        }

        if (faceTick!=0)
        {
            // Negative face ticks count up to zero the same way; a tick of 0 keeps the face
            // indefinitely.
            if(faceTick>0){faceTick--;}
            else{faceTick++;}

            if(faceTick==0){

                // Face 6 plays no voice even with p_voice true, since only faces 1–5 have one.
                ChangeCharFace(idCharInGame, 6, 0, true);

            }
        }
        if (aniTick>0){
            aniTick--;
            if(aniTick==0){

                // Back to the non-animated cloth.
                ChangeCharAni(idCharInGame, false, 0);
            }
        }

        // charData.tick advances every frame and is reset to 0 by each cloth change.
        if (CharacterManager.character[idCharInGame].charData!=null)
            CharacterManager.character[idCharInGame].charData.tick++;
    }

    /**
     * id is not used; p_state and p_stateTick are stored as moveParam and moveParam2 and only
     * applied on arrival. Step and tick reset so the pattern starts at its first stage.
     */
    public void SetMovePattern(int id, int movePattern, int p_state, int p_stateTick, int param3, int param4, int param5) {
        this.movePattern = movePattern;
        this.moveParam = p_state;
        this.moveParam2 = p_stateTick;
        this.moveParam3 = param3;
        this.moveParam4 = param4;
        this.moveParam5 = param5;
        this.moveTick = 0;
        this.moveStep = 0;

    }

    /**
     * Changes stage only, keeping the stored target, arrival state and hold time.
     */
    public void ChangeMovePattern(int pattern, int step, int tick){


        this.movePattern = pattern;
        this.moveStep = step;
        this.moveTick = tick;

    }

    /**
     * p_gap is stored as its absolute value and must be nonzero when p_time is positive; the
     * displacement starts at zero and is rebuilt in CharControl.
     */
    public void SetShake(int p_x, int p_y, int p_gap, int p_time) {
        shake_inc_x = p_x;
        shake_inc_y = p_y;
        shake_time = p_time;
        shake_cur_gap = 0;
        shake_gap = cons.ABS(p_gap);
        shake_y=shake_x=0;
    }

    public void SetActionValue(int id, int value){
        this.actionValue = value;
    }

    public void AddActionValue(int id, int value){
        this.actionValue += value;
    }

    public void SetActionByScore(int idChar, int value) {
        // Tiers by score: below 100 a short face; below 500 also the breast animation for value/4
        // frames (250 gives 62); from 500 a move out and back that enters a state on return, with
        // longer ticks for higher scores.
        if(value < 100){
            ChangeCharFace(idChar, 1, 20, true);
        }
        else if(value < 500){
            ChangeCharFace(idChar, 1, 30, true);
            ChangeCharState(idChar, CHAR_STATE_BREAST_ANI, value/4, 0,0, 0, 0);
        }
        else if(value < 1000){
            ChangeCharFace(idChar, 3, 30, true);
            // Target Y is base + 30 + a random amount; after the hold and return,
            // CHAR_STATE_BREAST_ANI runs for 40 frames.
            SetMovePattern(idChar, MOVE_PATTERN_BETWEEN, CHAR_STATE_BREAST_ANI, 40, charBaseX, charBaseY + 30 + ClbUtil.Rand(20), 1);
        }
        else if(value < 5000){
            ChangeCharFace(idChar, 4, 50, true);
            // Target Y is base - 50 - a random amount; on return CHAR_STATE_SHAKE_VIRT runs for 60
            // frames with stateParam and stateParam2 of 0.
            SetMovePattern(idChar, MOVE_PATTERN_BETWEEN, CHAR_STATE_SHAKE_VIRT, 60, charBaseX, charBaseY - 50 - ClbUtil.Rand(30), 1);
        }
        else{
            ChangeCharFace(idChar, 5, 80, true);
            SetMovePattern(idChar, MOVE_PATTERN_BETWEEN, CHAR_STATE_SHAKE_VIRT, 100, charBaseX, charBaseY - 80 - ClbUtil.Rand(30), 1);
        }
    }

    public void ChangeCharState(int id, int state, int p_stateTick, int p_param, int p_param2, int p_param3, int p_param4) {
        // States outside 0..CHAR_STATE_MAXNUM-1 are ignored with no change.
        if (state<0 || state >=CHAR_STATE_MAXNUM){return;}

        this.state = state;
        this.stateTick = p_stateTick;
        this.stateParam = p_param;
        this.stateParam2 = p_param2;
        this.stateParam3 = p_param3;
        this.stateParam4 = p_param4;

        switch (state){
            default:break;
            case CHAR_STATE_NORMAL:
                ChangeCharAni(id, false, 0);
                break;
            case CHAR_STATE_SHAKE_VIRT:
            // Non-normal states animate the cloth for as many frames as the state lasts, so both
            // countdowns end on the same frame.
            case CHAR_STATE_SHAKE_HORZ:
                ChangeCharAni(id, true, p_stateTick);
                break;
            case CHAR_STATE_BREAST_ANI:
                ChangeCharAni(id, true, p_stateTick);
                break;
        }
    }

    public void ChangeCharFace(int id, int p_face, int pFaceTick, boolean p_voice){
        // 0 and out-of-range values fall back to face 6
        int newFace=(p_face==0)?6:p_face;

        if(newFace>=CharacterManager.FACE_KIND_MAXNUM){newFace=6;}

        face=newFace;
        faceTick=pFaceTick;

        // The face is applied before the voice check, so p_voice only controls the sound.
        CharacterManager.character[id].ChangeFace(newFace);

        //声もならす
        if (!p_voice) {return;}


        if(newFace==0){return;}
        // Faces 1–5 each pick a voice through GameMain.SetVoiceSound with the character's m_style;
        // any other face is silent.
        switch(newFace){
            case 1:{
                GameMain.SetVoiceSound(CharacterManager.character[id].m_style, 0, 0, 0L, 0);
                break;}
            case 2:{
                GameMain.SetVoiceSound(CharacterManager.character[id].m_style, 3, 0, 0L, 0);
                break;}
            case 3:{
                GameMain.SetVoiceSound(CharacterManager.character[id].m_style, 1, 0, 0L, 0);
                break;}
            case 4:{
                GameMain.SetVoiceSound(CharacterManager.character[id].m_style, 1, 1, 0L, 0);
                break;}
            case 5:{
                GameMain.SetVoiceSound(CharacterManager.character[id].m_style, 1, 2, 0L, 0);
                break;}
            default:
                break;
        }
    }

    public void ChangeCharAni(int id, boolean p_ani, int pAniTick){

        // With GameNetConnect.bander_kind equal to 1, animation is off whatever p_ani says.
        bAni = (GameNetConnect.bander_kind != 1)? p_ani:false;

        aniTick = pAniTick;

        int cloth_id = this.cloth;
        // The animated version of a cloth sits MOTION_ANI_INDEX_OFFSET ids above the plain one, so
        // this.cloth holds the plain id and the offset is re-added here.
        cloth_id+= ((bAni)?1:0) * CharacterManager.MOTION_ANI_INDEX_OFFSET;

        CharacterManager.ChangeCloth(id, cloth_id);

        // Resets the counter CharControl advances each frame, so the new cloth's tick starts at 0.
        if (CharacterManager.character[id].charData!=null)
            CharacterManager.character[id].charData.tick=0;
    }

    public void ChangeCharMotionCloth(int id, int motion, int cloth, boolean p_ani, int pAniTick){
        // bander_kind 1 forces cloth 0 with no animation.
        if(GameNetConnect.bander_kind == 1){
            cloth = 0;
            p_ani = false;
        }

        // Motion is changed before cloth.
        CharacterManager.ChangeMotion(id, motion, 0);

        int cloth_id = cloth;
        cloth_id+= ((p_ani)?1:0) * CharacterManager.MOTION_ANI_INDEX_OFFSET;

        CharacterManager.ChangeCloth(id, cloth_id);

        this.motion = motion;
        this.cloth = cloth;
        this.bAni = p_ani;

        this.aniTick = pAniTick;

        if (CharacterManager.character[id].charData!=null)
            CharacterManager.character[id].charData.tick=0;
    }

    public void ChangeCharXY(int id, int x, int y){
        this.charX = x;
        this.charY = y;
    }

    public void SetCharXY(int id){
        // Ids outside 0..WOMAN_MAXNUM-1 leave the position unchanged; otherwise the character
        // jumps to its base at once, unlike MOVE_PATTERN_RETURN_BASE, which walks there.
        if(id >= 0 && id < CharacterManager.WOMAN_MAXNUM){
            this.charX = charBaseX;
            this.charY = charBaseY;
        }
    }

    /**
     * Shifts only the current position; the base and any move target stay, so an active pattern
     * keeps heading for its target.
     */
    public void AddCharXY(int dx, int dy){
        charX += dx;
        charY += dy;
    }}
