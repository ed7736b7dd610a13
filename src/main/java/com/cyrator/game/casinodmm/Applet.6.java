package com.cyrator.game.casinodmm;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.ClbTextData;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

import java.io.Serializable;

/**
 * All helpers here are static and share tempString as scratch text.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
    public static String tempString;

    public static void DrawYearMonthDayHourMin(int xLineStandard, int yLine, int alignXY, int cntLine, int year, int month, int day, int hour, int min) {
        // Fields are not zero-padded. This overwrites the shared tempString.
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
        // Slots not selected by mark keep the fill value. dateType 0 skips negatives, and the
        // other types skip anything not above 0.
        ClbUtil.memset(currentTime, -1, 0, currentTime.length);
        for (int j = 0; j < 8; j++)
        {
            // Bit j of mark selects field j from ClbUtil.GetCurrentDayTime.
            if ((mark & (1 << j)) != 0)
            {
                currentTime[j] = ClbUtil.GetCurrentDayTime(j, now);
            }
        }
        String strTemp = "";
        String res = "";
        if (dateType == 0)
        {
            for (i = 0; i < 8; i++)
            {
                // Each selected field is zero-padded to two digits and followed by ":". For
                // example, 7 and 30 give "07:30".
                if (currentTime[i] >= 0)
                {
                    if (currentTime[i] < 10)
                        strTemp = strTemp + "0" + currentTime[i] + ":";
                    else
                        strTemp = strTemp + currentTime[i] + ":";
                }
            }
            // Drops the trailing colon. If mark selected no field, strTemp is empty and
            // substring(0, -1) throws StringIndexOutOfBoundsException, so dateType 0 needs at
            // least one mark bit set.
            strTemp = strTemp.substring(0, strTemp.length() - 1);
            res = strTemp;
        }
        else
        {
            for (i = 0; i < 8; i++)
            {
                if (currentTime[i] > 0)
                {
                    // Zero fields are skipped here, and each value is followed by timeWord[i].
                    // timeWord has only 6 entries, so with a nonzero dateType, mark must keep bits
                    // 6 and 7 clear.
                    res = res + currentTime[i] + "" + timeWord[i];
                }
            }
        }

        return res;
    }

    public static void DrawDatesAll(long now, int xLine, int yLine, int alignXY, int cntLine, int markDate, int dateType) {
        String res = GetStringDatesAll(now, markDate, dateType);
        ClbTextData.DrawString_Simple(res, xLine, yLine, alignXY, cntLine);
    }

    public static String ConvertNumberDotString(long n) {
        String res = "";
        int cnt = 0;

        String pre = "";
        if (n != 0 && n < 0) {
            n *= -1;
            pre = "-";
        }

        // Commas go between groups of three digits, and only when more digits follow. So 100000
        // gives "100,000", -1000 gives "-1,000", and 0 gives "0".
        while (n > 0) {
            res = (n % 10) + res;
            n /= 10;
            cnt++;
            if (cnt % 3 == 0 && n > 0)
                res = "," + res;
        }

        if (res.length() > 0)
            res = pre + res;
        else
            res = "0";
        return res;
    }

    public static String ConvertMoneyString(long n) {
        return ConvertMoneyString(n, 0);
    }

    public static String ConvertMoneyString(long n, int type) {
        String res = "";
        int cnt = 0;
        String pre = "";

        if (type == 0) {
            if (n != 0 && n < 0) {
                n *= -1;
                pre = "-";
            }

            // Same grouping as ConvertNumberDotString. The money sign word is appended in both
            // branches, including for zero.
            while (n > 0) {
                res = (n % 10) + res;
                n /= 10;
                cnt++;
                if (cnt % 3 == 0 && n > 0)
                    res = "," + res;
            }

            if (res.length() > 0)
                res = pre + res + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAME_MONEY_SIGN];
            else
                res = "0" + LanguageGlobal.STR_SRC_WORD[LanguageGlobal.STR_WORD_GAME_MONEY_SIGN];
        } else {
            int[] n_temp = new int[5];
            String[] d_string = new String[6];
            d_string[0] = "\ub0e5";
            d_string[1] = "\ub9cc";
            d_string[2] = "\uc5b5";
            d_string[3] = "\uc870";
            d_string[4] = "\uacbd";
            d_string[5] = "\ud574";

            // Splits n into 4-digit groups, lowest first. Five groups cover every long, because
            // 10^20 exceeds Long.MAX_VALUE. For example, 123456789 gives [6789, 2345, 1, 0, 0].
            int i = 0;
            while (i < 5 && n != 0) {
                n_temp[i] = (int) (n % 10000);
                n /= 10000;
                i++;
            }

            int nCntHas = 0;
            // Walks from the highest group down. Zero groups are skipped, and every group after
            // the first gets a leading space.
            for (i = 4; i >= 0; i--) {
                if (n_temp[i] > 0)
                    nCntHas++;

                if (nCntHas > 0) {
                    if (n_temp[i] > 0) {
                        if (nCntHas > 1)
                            res += " ";

                        res += n_temp[i] + d_string[i];
                    } else if (i == 0 && n_temp[1] > 0)
                        res += d_string[i];
                }
            }
            // A negative n leaves every group at or below 0, so it prints the same as zero.
            if (nCntHas == 0)
                res = "0 \ub0e5";
        }

        return res;
    }

    public static int DrawMoneyString(long n, int xLine, int yLine, int alignXY, int cntLine, int type,
                                      long nColor, int mark, myImage nImage, myImage msgImage) {
        int[] n_temp = new int[5];
        int i = 0;
        int nLen = 0;

        // n itself stays untouched: its sign is checked below
        long n_rest = n;
        // Up to five 4-digit groups, lowest first, are shared by every type below.
        while (i < 5 && n_rest != 0) {
            n_temp[i] = (int) (n_rest % 10000);
            n_rest /= 10000;
            i++;
        }

        if (type == 0 || type == 1 || type == 3) {
            int nAddHeight = 0;
            // Type 1 only lowers the digits by 2 px; the unit images keep yLine.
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
                // When n is zero the split loop never ran, so i is still 0. Only group 0 is drawn,
                // as "0" with unit frame 0.
                m_len[0] = 1;
                total_w = Graph.GetNumberWidth(nImage, n_temp[i], 0, false) + myImage.getWidth_Image(msgImage, 0) + 6;
            }

            // Here xStart is the left edge and drawing moves right. So 1 shifts it left by half
            // the width and 2 by the full width.
            if (alignXY == 1)
                xLine -= (total_w >> 1);
            else if (alignXY == 2)
                xLine -= total_w;

            // Draws the highest selected group first. Each group is the number, then msgImage
            // frame i, then a 6 px gap, the same widths summed into total_w.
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

            // Builds the same text as the grouped form of ConvertMoneyString. It appends to the
            // shared tempString, not to a local.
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
            nLen = ClbTextData.GetStringWidth(tempString);

            // Font 3 is always left selected on exit, whatever was set before.
            ClbTextData.SetFont(3);
        }

        // Types outside 0 to 4 draw nothing and return 0.
        return nLen;
    }

    public static int DrawNumberDotSplit(long n, int xStart, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, int dotIndex) {
        return DrawNumberDotSplit(n, xStart, yLine, alignXY, cntLine,
                d, space, nImage, dotIndex, 100, 100, null, false);
    }

    public static int DrawNumberDotSplit(long n, int xStart, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, int dotIndex, int hSize, int vSize, PixelOp pixelOp) {
        return DrawNumberDotSplit(n, xStart, yLine, alignXY, cntLine,
                d, space, nImage, dotIndex, hSize, vSize, pixelOp, false);
    }

    public static int DrawNumberDotSplit(long n, int xStart, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, int dotIndex, int hSize, int vSize, PixelOp pixelOp, boolean bDrawBack) {
        int calc_string_width_front = 0;
        long n_abs = cons.ABS(n);

        // hSize is a percentage, so 100 draws unscaled. Every width below is multiplied by sc and
        // truncated to int.
        float sc = hSize / 100f;

        // 부호가 들어갈 이미지 크기 구함.
        int negative_width = (int) (Graph.GetNumberWidth(nImage, 0, space, false) * sc);
        int calc_string_width = 0;

        if (n_abs != 0) {
            calc_string_width = (int) (Graph.GetNumberWidth(nImage, n_abs, space, false) * sc) + 0;

            int len = 0;
            while (n_abs > 0) {
                n_abs /= 10;
                len++;

                if (len % 3 == 0 && n_abs > 0) {
                    // Adds one separator width per three digits that still have digits above them.
                    // For example, 7 digits add two separators.
                    calc_string_width += (int) ((myImage.getWidth_Image(nImage, dotIndex) + space) * sc);
                }
            }
        } else {
            calc_string_width = Graph.GetNumberWidth(nImage, 0, 0, false) + space + 0;
        }

        if (bDrawBack && n != 0) {
            calc_string_width += (negative_width + space);
        }

        // Drawing runs right to left from xStart, so xStart is first moved to the right edge.
        // alignXY 0 treats xStart as the left edge, 1 as the centre, and any other value as the
        // right edge.
        if (alignXY == 1) {
            xStart += (calc_string_width >> 1);
        } else if (alignXY == 0) {
            xStart += calc_string_width;
        }

        n_abs = cons.ABS(n);
        int start_x = xStart;
        int total_width = 0;
        int len = 0;
        // The exit test comes after the first digit is drawn, so n == 0 still draws a single "0".
        while (true) {
            long n_len = n_abs % 10;
            int calc_width = (int) ((Graph.GetNumberWidth(nImage, n_len, 0, false) + space) * sc) + space;

            xStart -= calc_width;
            total_width += calc_width;

            Graph.DrawImageScale(nImage, xStart, yLine, (int) n_len, 0, 0, hSize, vSize, 0, cntLine, 0, 0, pixelOp);
            calc_string_width_front += calc_width;

            n_abs /= 10;
            len++;
            // A separator follows every third digit, and only if digits remain. For example,
            // 1234567 draws 7,6,5 then a separator, 4,3,2 then a separator, then 1.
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

                    // The sign frame is 11 when n > 0 and 12 when n < 0. It goes just left of the
                    // last digit drawn.
                    Graph.DrawImageScale(nImage, start_x - total_width, yLine, n > 0 ? 11 : 12, 0, 0, hSize, vSize, 0, cntLine, 0, 0, pixelOp);
                }

                break;
            }
        }

        // This is the width advanced while drawing, not calc_string_width, which was only used for
        // alignment.
        return calc_string_width_front;
    }

    public static int DrawMoneyAndUnit(long n, int startX, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, myImage msgImage, int hSize, int vSize, PixelOp pixelOp) {
        return DrawMoneyAndUnit(n, startX, yLine, alignXY, cntLine,
                d, space, nImage, msgImage, hSize, vSize, pixelOp, false);
    }

    public static int DrawMoneyAndUnit(long n, int startX, int yLine, int alignXY, int cntLine, int d, int space, myImage nImage, myImage msgImage, int hSize, int vSize, PixelOp pixelOp, boolean bDrawBack) {
        int calc_string_width_front = 0;
        long n_abs = cons.ABS(n);
        float sc = hSize / 100f;

        // 부호가 들어갈 이미지 크기 구함.
        int negative_width = (int) (Graph.GetNumberWidth(nImage, 0, space, false) * sc);
        int calc_string_width = 0;
        if (n_abs != 0) {
            calc_string_width = (int) (Graph.GetNumberWidth(nImage, n_abs, space, false) * sc) + 0;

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
            calc_string_width = (int) ((Graph.GetNumberWidth(nImage, 0, 0, false) + space) * sc) + 0;
            calc_string_width += (int) ((myImage.getWidth_Image(msgImage, 0) + space) * sc);
        }

        if (bDrawBack && n != 0)
            calc_string_width += (negative_width + space);

        if (alignXY == 1)
            startX += (calc_string_width >> 1);
        else if (alignXY == 0)
            startX += calc_string_width;

        // The unit frame 0 sits at the far right and is drawn first. The digits then continue
        // leftward from its left edge.
        int msg_w = (int) ((myImage.getWidth_Image(msgImage, 0) + space) * sc);
        startX -= msg_w;

        Graph.DrawImageScale(msgImage, startX, yLine, 0, 0, 0, hSize, vSize, 0, cntLine, 0, 0, pixelOp);
        n_abs = cons.ABS(n);
        calc_string_width_front += msg_w;

        // start_x keeps the digits' right edge so the sign can be placed at start_x - total_width
        // after the last digit.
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
                // msgImage frame 1 is the group separator here, not dotIndex of nImage.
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

        // Type 0 draws the whole number with separators and the unit image, ignoring d. Any other
        // type draws 4-digit groups picked by d.
        if (type == 0) {
            int negative_width = Graph.GetNumberWidth(nImage, 0, space, false);
            int calc_string_width = 0;
            if (n_abs != 0) {
                calc_string_width = Graph.GetNumberWidth(nImage, n_abs, space, false) + 0;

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
                calc_string_width = (Graph.GetNumberWidth(nImage, 0, 0, false) + space + 0);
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
            int[] n_temp = new int[5];
            int[] m_len = new int[5];

            int i = 0;
            while (i < 5 && n_abs != 0) {
                n_temp[i] = (int) (n_abs % 10000);
                n_abs /= 10000;
                i++;
            }

            int calc_string_width = 0;
            // Only groups that are nonzero and have their bit set in d count toward the width and
            // get drawn.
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
                // For n <= 0, only group 0 is drawn. With n == 0 the split loop never ran, so i is
                // 0 and n_temp[i] is 0.
                m_len[0] = 1;
                int total_w = 0 + Graph.GetNumberWidth(nImage, n_temp[i], space, false) + myImage.getWidth_Image(msgImage, 0) + space;
                calc_string_width = total_w;
            }

            // In this branch startX is the left edge. The type 0 branch instead moves startX to
            // the right edge, but both give 0 = left, 1 = centre, 2 = right.
            if (alignXY == 1)
                startX -= (calc_string_width >> 1);
            else if (alignXY == 2)
                startX -= calc_string_width;

            for (i = 4; i >= 0; i--) {
                if (m_len[i] != 0) {
                    Graph.DrawNum(nImage, startX, yLine, 0, n_temp[i], 0, cntLine, space, false);
                    int n_len = Graph.GetNumberWidth(nImage, n_temp[i], space, false);
                    startX += n_len;
                    // The unit image sits space pixels after the group's digits. Another space
                    // follows it before the next group.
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
        // d picks one 4-digit slice of n, from 0 (units) to 4. Slices above 0 are drawn only when
        // n reaches their lower bound, so leading empty slices stay blank. For example, with
        // 123456789, d=1 draws 2345, d=2 draws 1, and d=3 draws nothing.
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
        // Values below 10^8 fit on one line. Larger values are split over two rows font_h apart.
        if (n < 100000000L) {
            DrawMoneyAndUnit(n, startX, yLine, alignXY, cntLine, 3, space, nImage, msgImage);
        } else {
            // With cntLine 1, yLine moves down half a row so the pair of rows stays centred on the
            // original yLine.
            if (cntLine == 1)
                yLine += (font_h >> 1);

            if (n >= 10000000000000000L) {
                DrawMoneyAndUnit(n, startX, yLine - font_h, alignXY, cntLine, 24, -2, nImage, msgImage);
                DrawMoneyAndUnit(n, startX, yLine, alignXY, cntLine, 6, -2, nImage, msgImage);
            } else {
                DrawMoneyAndUnit(n, startX, yLine - font_h, alignXY, cntLine, 12, -2, nImage, msgImage);
                DrawMoneyAndUnit(n, startX, yLine, alignXY, cntLine, 3, -2, nImage, msgImage);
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
        int nTempLen = ClbUtil.CountNumberByCnt(n, 10000);
        // Values within nLimit groups are drawn whole, otherwise mark picks nLimit adjacent
        // groups.
        if (nTempLen <= nLimit) {
            DrawMoneyAndUnit(n, xLine, yLine, alignXY, cntLine, 0xFFFFFF, space, imgNum, imgUnit);
        } else {
            int mark = 0;
            // Only reached when nTempLen > nLimit, so i never drops below 0. For example, nTempLen
            // 4 and nLimit 2 give mark 12 from the top, or mark 3 from the bottom.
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
            DrawMoneyAndUnit(n, xLine, yLine, alignXY, cntLine, mark, space, imgNum, imgUnit);
        }
    }

    public static void DrawMoneyVirtical(long n, int xLine, int yLine, int fTextH, int alignXY, int cntLine, int space, myImage imgNum, myImage imgUnit) {
        DrawMoneyVirtical(n, xLine, yLine, fTextH, alignXY, cntLine, space, imgNum, imgUnit, 0);
    }

    public static void DrawMoneyVirtical(long n, int xLine, int yLine, int fTextH, int alignXY, int cntLine, int space, myImage imgNum, myImage imgUnit, int type) {
        // Type 0 draws one line. Other types stack one row per 4-digit group.
        if (type == 0) {
            DrawMoneyAndUnit(n, xLine, yLine, alignXY, cntLine, 0xFFFF, space, imgNum, imgUnit);
        } else {
            int nTempLen = ClbUtil.CountNumberByCnt(n, 10000);
            int nShownLen = nTempLen;
            // A zero lowest group counts as not shown. Only nShownLen decides whether the anchor
            // is moved.
            if (n % 10000 == 0)
                nShownLen--;

            if (nShownLen > 1) {
                // MoveAnchor_y leaves its result in cons.wrapInt_y, which must be read right after
                // the call.
                Graph.MoveAnchor_y(yLine, fTextH * (nTempLen - 1), cntLine);
                yLine = cons.wrapInt_y;
            }

            // One row per group, highest first, each fTextH lower. cntLine 1 is passed for every
            // row because the block anchor was already applied above.
            for (int i = nTempLen - 1; i >= 0; i--) {
                DrawMoneyAndUnit(n, xLine, yLine, alignXY, 1, 1 << i, space, imgNum, imgUnit);
                yLine += fTextH;
            }
        }
    }
}
