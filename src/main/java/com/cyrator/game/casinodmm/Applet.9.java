package com.cyrator.game.casinodmm;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
    public static int bSpeechVsPrepare = 0;
    public static byte[] cData = new byte[30];
    public static byte[] chiper = new byte[20];
    public static byte[] testValue = null;
    /**
     * ARGB 0xFF1C0F08; the text colour below is 0xFFEDDDC6.
     */
    public static long color_titleBand_outline = -14938360;
    public static long color_titleBand_txt = -1188410;
    public static myImage imgArrowHorz = null;
    public static myImage imgArrowHorzLargy = null;
    public static myImage imgBtnComm = null;
    public static myImage imgIconStar = null;
    public static myImage imgMoneyUnit = null;
    public static myImage imgNumber_Aura = null;
    public static myImage imgSideWindowRed = null;
    public static myImage imgTitleBand = null;
    public static myImage imgTxtBtnComm = null;
    public static int move_tick = 0;
    public static int moveValue = 0;
    /**
     * Divisors for PopupMoveTick's bounce, indexed by the distance from the middle bounce tick.
     * PopupMoveTick reads at most index 4.
     */
    static int[] popmove_div = {8, 6, 4, 2, 1};

    // Values in cData and chiper are stored packed through ClbUtil's cipher helpers, keyed by testValue.
    public static byte GetCDataIndex(int i) {
        return ClbUtil.GetUnpackCipherByArrayIndex(testValue, cData, i);
    }

    public static void SetCDataIndex(int i, int data1) {
        ClbUtil.SetPackCipherByArrayIndex(testValue, cData, i, data1);
    }

    public static void AddCDataIndex(int i, byte addData) {
        // The sum is cast to byte before storing, so it wraps: 127 + 1 is stored as -128.
        SetCDataIndex(i, (byte) (GetCDataIndex(i) + addData));
    }

    public static short GetCDataIndex2(int i) {
        return ClbUtil.GetUnpackCipherByArrayIndex2(testValue, cData, i);
    }

    public static void SetCDataIndex2(int i, short data1) {
        ClbUtil.SetPackCipherByArrayIndex2(testValue, cData, i, data1);
    }

    public static void AddCDataIndex2(int i, short addData) {
        // The sum is cast to short before storing, so it wraps: 32767 + 1 is stored as -32768.
        SetCDataIndex2(i, (short) (GetCDataIndex2(i) + addData));
    }

    public static byte GetChiper(int i) {
        return ClbUtil.GetUnpackCipherByArrayIndex(testValue, chiper, i);
    }

    public static void SetChiper(int i, int data1) {
        ClbUtil.SetPackCipherByArrayIndex(testValue, chiper, i, data1);
    }

    public static void AddChiper(int i, byte addData) {
        // Wraps like AddCDataIndex: the sum is cut to a byte before SetChiper sees it.
        SetChiper(i, (byte) (GetChiper(i) + addData));
    }

    public static short GetChiper2(int i) {
        return ClbUtil.GetUnpackCipherByArrayIndex2(testValue, chiper, i);
    }

    public static void SetChiper2(int i, short data1) {
        ClbUtil.SetPackCipherByArrayIndex2(testValue, chiper, i, data1);
    }

    public static void AddChiper2(int i, short addData) {
        // Wraps at the short range, like AddCDataIndex2.
        SetChiper2(i, (short) (GetChiper2(i) + addData));
    }

    public static void SoundCB() {
    }

    /**
     * Only frm 3, 4, 5 and 6 draw anything; any other value draws nothing. A negative move_tick
     * shifts the arrow only when moveValue matches that frm's value. Ticks 0..5 leave it still.
     * From 6 on it wobbles by |3 - tick % 6|: 3, 2, 1, 0, 1, 2, then repeats.
     */
    public static void DrawMoveArrow(int frm, int dx, int dy, int style) {
        int col = 0;
        if (frm == 4) {
            if (move_tick < 0) {
                if (moveValue == 14) {
                    col = move_tick + 0;
                }
            } else if (move_tick > 5) {
                col = 0 + cons.ABS(3 - (move_tick % 6));
            }
            if (style == 0) {
                DrawCommonText(4, dx + col, dy, 1, 1);
            } else if (style == 1) {
                Graph.DrawImage(imgArrowHorz, dx + col, dy, 0, 0, 0, 1, 1, 0, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, dx + col, dy, 0, 0, 0, 1, 1, 0, null);
            }
        } else if (frm == 3) {
            if (move_tick < 0) {
                if (moveValue == 15) {
                    col = 0 - move_tick;
                }
            } else if (move_tick > 5) {
                col = 0 - cons.ABS(3 - (move_tick % 6));
            }
            if (style == 0) {
                DrawCommonText(3, dx + col, dy, 1, 1);
            } else if (style == 1) {
                Graph.DrawImage(imgArrowHorz, dx + col, dy, 0, 0, 0, 1, 1, 1, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, dx + col, dy, 1, 0, 0, 1, 1, 0, null);
            }
        } else if (frm == 5) {
            if (move_tick < 0) {
                if (moveValue == 12) {
                    col = move_tick + 0;
                }
            } else if (move_tick > 5) {
                col = 0 + cons.ABS(3 - (move_tick % 6));
            }
            if (style == 0) {
                DrawCommonText(5, dx, dy + col, 1, 1);
            } else if (style == 1) {
                Graph.DrawImage(imgArrowHorz, dx, dy + col, 0, 0, 0, 1, 1, 3, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, dx, dy + col, 0, 0, 0, 1, 1, 3, null);
            }
        } else if (frm == 6) {
            if (move_tick < 0) {
                if (moveValue == 13) {
                    col = 0 - move_tick;
                }
            } else if (move_tick > 5) {
                col = 0 + cons.ABS(3 - (move_tick % 6));
            }
            if (style == 0) {
                DrawCommonText(6, dx, dy + col, 1, 1);
            } else if (style == 1) {
                Graph.DrawImage(imgArrowHorz, dx, dy + col, 0, 0, 0, 1, 1, 5, null);
            } else {
                Graph.DrawImage(imgArrowHorzLargy, dx, dy + col, 0, 0, 0, 1, 1, 5, null);
            }
        }
    }

    public static void DrawIconStars2(int dx, int dy, int architecture, int col, int point, int img_clip_w, int img_clip_h, int col1, int col2) {
        // Spacing is point/5 with integer division, so point 100 gives 20 and any point below 5
        // stacks all stars on one spot.
        int xdiv = (point * 20) / 100;
        Graph.MoveAnchor(dx, dy, xdiv * img_clip_w, 17, architecture, col);
        int row1 = cons.wrapInt_x;
        int row2 = cons.wrapInt_y;
        for (int i = 0; i < img_clip_w; i++) {
            Graph.DrawImageScale(imgIconStar, (xdiv * i) + row1, row2, 0, col1, 0, point, point, 1, 1, 0, 0, null);
        }
        // Starts at the same x as the first loop, so these img_clip_h stars paint over the first
        // img_clip_h of the img_clip_w stars drawn with col1.
        for (int i2 = 0; i2 < img_clip_h; i2++) {
            Graph.DrawImageScale(imgIconStar, (xdiv * i2) + row1, row2, 0, col2, 0, point, point, 1, 1, 0, 0, null);
        }
    }

    public static void DrawIconStars2(int dx, int dy, int architecture, int col, int point, int xdiv, int img_clip_w, int img_clip_h, int col1, int col2, myImage img) {
        int xdiv2 = myImage.getWidth_Image(img, 0);
        int xdiv3 = myImage.getHeight_Image(img, 0);
        // Step is the scaled image width plus a gap of xdiv. A width of 30, point 50 and xdiv 2
        // give 17.
        int xdiv4 = ((xdiv2 * point) / 100) + xdiv;
        Graph.MoveAnchor(dx, dy, xdiv4 * img_clip_w, xdiv3, architecture, col);
        int row1 = cons.wrapInt_x;
        int row2 = cons.wrapInt_y;
        for (int i = 0; i < img_clip_w; i++) {
            Graph.DrawImageScale(img, (xdiv4 * i) + row1, row2, 0, col1, 0, point, point, 1, 1, 0, 0, null);
        }
        for (int i2 = 0; i2 < img_clip_h; i2++) {
            Graph.DrawImageScale(img, (xdiv4 * i2) + row1, row2, 0, col2, 0, point, point, 1, 1, 0, 0, null);
        }
    }

    /**
     * Tiles img across the clip rect, scrolled by img_clip_x2 and img_clip_w2. A null o skips the
     * background fill, kind 0 fills with o.color, and any other kind uses FillRect_Ex. An image
     * with zero width or height makes the % below throw ArithmeticException.
     */
    public static void DrawFlowTile(int img_clip_x2, int img_clip_w2, int cx, int cy, int clw, int clh, int img_clip_w, int img_clip_h, PixelOp o, myImage img, int col) {
        Graph.SetClip(cx, cy, clw, clh);
        if (o == null) {
        } else if (o.kind == 0) {
            Graph.SetColor(o.color);
            Graph.FillRect(cx, cy, clw, clh, 0, 0);
        } else {
            Graph.FillRect_Ex(cx, cy, clw, clh, 0, 0, 0, o);
        }
        if (img_clip_w <= 0) {
            img_clip_w = myImage.getWidth_Image(img, 0);
        }
        if (img_clip_h <= 0) {
            img_clip_h = myImage.getHeight_Image(img, 0);
        }
        int row1 = img_clip_x2 % img_clip_w;
        int row2 = img_clip_w2 % img_clip_h;
        // Java's % keeps the sign of the dividend. A positive remainder is moved back one tile so
        // the first tile covers the clip's left or top edge: offset 10 with tile 32 starts at -22.
        if (row1 > 0) {
            row1 -= img_clip_w;
        }
        if (row2 > 0) {
            row2 -= img_clip_h;
        }
        for (int img_clip_y = row2; img_clip_y < clh; img_clip_y += img_clip_h) {
            for (int img_clip_x = row1; img_clip_x < clw; img_clip_x += img_clip_w) {
                Graph.DrawImage(img, img_clip_x + cx, img_clip_y + cy, 0, col, 0, 0, 0, 0, null);
            }
        }
        // Undoes SetClip above; later drawing would stay clipped otherwise.
        Graph.ResetClip();
    }

    public static void DrawPopupBlue(int x, int y, int fnH, int fnHh, int format, int fnB) {
    }

    public void SetScreenSize() {
    }

    public static void DrawVsInfo(int typ) {
        Graph.DrawImage(imgSideWindowRed, Graph.lcd_cw - 4, -30, 0, 0, 0, 1, 1, 3, null);
        DrawMoneyAndUnit(CharacterManager.pChar_hero.charInfo.GetMoney(), Graph.lcd_cw, 25, 1, 1, 16777215, -7, imgNumber_Aura, imgMoneyUnit);
        // The enemy panel is drawn only when an enemy exists. The hero is read without a null
        // check.
        if (CharacterManager.pChar_enemy != null) {
            Graph.DrawImage(imgSideWindowRed, Graph.lcd_cw + 2, Graph.lcd_h + 30, 0, 0, 0, 1, 1, 5, null);
            DrawMoneyAndUnit(CharacterManager.pChar_enemy.charInfo.GetMoney(), Graph.lcd_cw, Graph.lcd_h - 22, 1, 1, 16777215, -7, imgNumber_Aura, imgMoneyUnit);
        }
    }

    public static void DrawBannerBottom() {
    }

    public static void SpeechGamePrepare(Object[] args) {
        // The flag makes the sound play once; later calls skip it until bSpeechVsPrepare is set
        // back to 0.
        if (bSpeechVsPrepare == 0) {
            bSpeechVsPrepare = 1;
            Sound.SetEf(30, 0);
        }
    }

    public static void DrawSpeechSelBar(int item, int col, int cx, int cy, int Hh, int lcx, PixelOp po, String str) {
    }

    public static void DrawPictureFull(myImage img, int cx, int cy, int _cx, int _cy, PixelOp o) {
        if (img != null) {
            Graph.DrawImageScaleRange(img, cx, cy, 0, 0, 0, 724, 1284, _cx, _cy, 0, 0, o);
        }
    }

    public static void DrawPictureFull(myImage img, int x, int y, int img_clip_w, int img_clip_h, int deg, int col, int dw, int offx, int offy, PixelOp o) {
        if (img != null) {
            // Scale factors are col * 724 and dw * 1284 over the image size, with integer
            // division. For col 1, a 362-wide image gives 2, and one wider than 724 gives 0.
            Graph.DrawImageRotateZoom(img, x, y, 0, deg, 0, (col * 724) / myImage.getWidth_Image(img, deg), (dw * 1284) / myImage.getHeight_Image(img, deg), img_clip_w, img_clip_h, offx, offy, 0, o);
        }
    }

    // Offset of a popup sliding in or out; the last few ticks bounce using popmove_div.
    public static int PopupMoveTick(int con, int point, int offy, int col) {
        int dy = 0;
        if (offy > point) {
            offy = point;
        }
        if (col != 2) {
            if (offy < point - 5) {
                dy = (point - 5) - offy;
                dy *= con;
            } else if (offy < point) {
                int dy2 = point - offy;
                int dy3 = 3 - dy2;
                dy = (-(con * (2 - cons.ABS(dy3)))) / popmove_div[cons.ABS(dy3)];
            }
        } else if (offy < 5) {
            int dy4 = 3 - offy;
            dy = -((con * (3 - cons.ABS(dy4))) / popmove_div[cons.ABS(dy4)]);
        } else {
            dy = offy - 5;
            dy *= con;
        }
        return dy;
    }

    public static void DrawBtnCommString(int x, int y, int w, String pStr, int col, int color, int npoint) {
        DrawImageScaleByMoveTick(imgBtnComm, x, y, 0, w, 0, 1, 1, 0, null, col, color, npoint, 0);
        // Text goes 3 pixels below the button and is drawn after it, so it sits on top. -1 and
        // -16777216 are opaque white and black in ARGB. 2 is the size and 5 the outline, as the
        // last overload's order shows.
        DrawOutlineString(x, y + 3, 1, 1, -1, -16777216, pStr, 2, 5);
    }

    public static void DrawBtnCommString(int x, int y, int w, int sub, int col, int color, int npoint) {
        DrawImageScaleByMoveTick(imgBtnComm, x, y, 0, w, 0, 1, 1, 0, null, col, color, npoint, 0);
        DrawImageScaleByMoveTick(imgTxtBtnComm, x, y, sub, 0, 0, 1, 1, 0, null, col, color, npoint, 0);
    }

    public static void DrawBtnString(int x, int y, myImage img, PixelOp o, int w, int sub, String pStr, int col, int color, int npoint, int lim) {
        DrawImageScaleByMoveTick(img, x, y, sub, w, 0, 1, 1, 0, o, col, color, npoint, lim);
        DrawOutlineString(x, y + 3, 1, 1, -1, -16777216, pStr, 2, 5);
    }

    public static void DrawBtnString(int x, int y, myImage img, PixelOp o, int w, int sub, String pStr, int col, int color, int npoint, int lim, long c, long c1) {
        DrawImageScaleByMoveTick(img, x, y, sub, w, 0, 1, 1, 0, o, col, color, npoint, lim);
        DrawOutlineString(x, y + 3, 1, 1, c, c1, pStr, 2, 5);
    }

    public static void DrawBtnString(int x, int y, myImage img, PixelOp o, int w, int sub, String pStr, int col, int color, int npoint, int lim, long c, long c1, int outline, int size) {
        DrawImageScaleByMoveTick(img, x, y, sub, w, 0, 1, 1, 0, o, col, color, npoint, lim);
        // The parameters are declared as outline, size but passed on as size, outline.
        DrawOutlineString(x, y + 3, 1, 1, c, c1, pStr, size, outline);
    }

    public static void PaintGameGlobal() {
    }

    public static void DrawTitleBandString(int cx, int cy, int w, String str) {
        Graph.DrawImage(imgTitleBand, cx, cy, 0, w, 0, 1, 1, 0, null);
        // The text sits 3 pixels above the band and is drawn over it.
        DrawOutlineString(cx, cy - 3, 1, 1, color_titleBand_txt, color_titleBand_outline, str, 2, 5);
    }

    /**
     * Always the same amount, whatever the game state.
     */
    public static long AllinReLiveMoney() {
        return 100000000;
    }
}
