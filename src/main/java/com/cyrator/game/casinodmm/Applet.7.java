package com.cyrator.game.casinodmm;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

import java.io.Serializable;

/**
 * Static drawing helpers for shared UI pieces. The static images and gPixelOp must be assigned
 * before any helper that reads them runs.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
	public static float ratio_lcd = 1.0F;

	public static myImage imgPopupWarn;
	public static myImage imgPopupBlack;
	public static myImage imgCommonInterfaceText;
	public static myImage imgNumber_itemPack;

	public static myImage imgIconGoldChip;
	public static myImage imgBtnComm, imgTxtBtnComm;
	public static myImage imgBtn_OkRect;
	public static myImage imgBtnFrameRound;
	public static PixelOp gPixelOp;

	public static void DrawCashMoney(int iValue, int x, int y, int iAnchor, int cAlpha, int iNumWidth, int iUnitFrame, myImage imgNumber_itemPack) {
		int iMoney_W = Graph.GetNumberWidth(imgNumber_itemPack, iValue, iNumWidth, false);
		Graph.MoveAnchor_x(x, myImage.getWidth_Image(imgNumber_itemPack, iUnitFrame) + iMoney_W, iAnchor);
		{
			// MoveAnchor_x leaves the anchored left edge in cons.wrapInt_x. Read it at once,
			// before another anchor call overwrites it.
			int x_info = cons.wrapInt_x;
			Graph.DrawNum(imgNumber_itemPack, x_info, y, 0, iValue, 0, cAlpha, iNumWidth, false);
			Graph.DrawImage(imgNumber_itemPack, x_info + iMoney_W, y, iUnitFrame, 0, 0, 0, cAlpha, 0, null);
		}
	}

	// Draws the integer part, a dot, the decimal part and then the unit frame
	public static void DrawCashMoney(float fValue, int x, int y, int iAnchor, int cAlpha, int iNumWidth, int iUnitFrame, int iOffsetD,
			myImage imgNumber_itemPack) {
		if (fValue == 0.0F)
			DrawCashMoney(0, x, y, iAnchor, cAlpha, iNumWidth, iUnitFrame, imgNumber_itemPack);
		else {

			// The cast truncates toward zero, so 12.5F gives 12. Whole values such as 3.0F take
			// the integer path and draw no dot.
			int iHalf = (int) fValue;
			if ((float) fValue - iHalf == 0.0F) {
				DrawCashMoney(iHalf, x, y, iAnchor, cAlpha, iNumWidth, iUnitFrame, imgNumber_itemPack);
			} else {
				// This is the float's string form, for example "12.5". The digits after the dot
				// become iDecimalPart, so 12.5F draws 12, a dot, then 5.
				String str = "" +fValue;
				int iDotPos = str.indexOf('.');
				if(iDotPos < 0){
					DrawCashMoney(iHalf, x, y, iAnchor, cAlpha, iNumWidth, iUnitFrame, imgNumber_itemPack);
				} else{
					iDotPos ++;
					int iDecimalPart = Integer.parseInt( str.substring(iDotPos, str.length()) );
					int iHalfNumber_W = Graph.GetNumberWidth(imgNumber_itemPack, iHalf, iNumWidth, false);
					int iMid = Graph.GetNumberWidth(imgNumber_itemPack, iDecimalPart, iNumWidth, false);
					// The 8 px gap reserved between the two numbers holds the 4x4 dot, which is
					// drawn at px+3 to px+6.
					int iDot = 4, iDotGap = 8;
					// The total width is integer width + decimal width + unit frame width + gap.
					// The anchor is applied to the whole group.
					Graph.MoveAnchor_x(x, iHalfNumber_W + iMid + myImage.getWidth_Image(imgNumber_itemPack, iUnitFrame) + iDotGap, iAnchor);
					{
						int px = cons.wrapInt_x;
						Graph.DrawNum(imgNumber_itemPack, px, y, 0, iHalf, 0, cAlpha, iNumWidth, false);
						px += iHalfNumber_W;
						Graph.DrawNum(imgNumber_itemPack, px + iDotGap, y, 0, iDecimalPart, 0, cAlpha, iNumWidth, false);
						Graph.DrawImage(imgNumber_itemPack, iMid + px + iDotGap, y, iUnitFrame, 0, 0, 0, cAlpha, 0, null);
						Graph.SetColor(-1);
						Graph.DrawFillRect(px + iDot - 1, y + iOffsetD, iDot, iDot, 1,
								cAlpha, -3355444L, -16777216L);
					}
				}
			}
		}
	}

	public static void DrawLine3Color(int x0, int y0, int x1, int y1, int eType, long cLine, long cLine_shade, long cLine_light) {
		// eType 0 stacks the three colours downward for a horizontal bevel. Any other value steps
		// them rightward for a vertical one.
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

		Graph.SetColor(cLine2);
		Graph.DrawLine(x, iBase_Y, x + iWidth, iBase_Y);
		Graph.SetColor(cLine3);
		Graph.DrawLine(x, iBase_Y + 1, x + iWidth, iBase_Y + 1);
	}

	public static void DrawDivideLine_Virt(int x, int y, int iHeight, long cLine2, long cLine3) {

		Graph.SetColor(cLine2);
		Graph.DrawLine(x, y, x, y + iHeight);
		Graph.SetColor(cLine3);
		Graph.DrawLine(x + 1, y, x + 1, y + iHeight);
	}

	public static void DrawPageCornerDecorate(boolean bLeftTop, boolean bRightTop, boolean bLeftBottom, boolean bRightBottom, myImage img_InterfaceShare, myImage img, PixelOp op)
	{
		// Frame 0 is reused for all four corners. Only the position and the trailing draw
		// arguments differ.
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
		// iMid_x1 must exceed iMid_x0. Otherwise the tiling loops never advance.
		int iMid_w = iMid_x1 - iMid_x0;
		if (img == null)
			return;
		int iPngWidth = myImage.getWidth_Image(img, 0), iPngHeight = myImage.getHeight_Image(img, 0);
		Graph.MoveAnchor(x, y, w, iPngHeight, st, iMet_Anchor);
		int x0 = cons.wrapInt_x, y0 = cons.wrapInt_y, x1 = x0 + w;
		int iRight_w = iPngWidth - iMid_x1;
		if (iFlip == 0) {
			int iRight_x = x1 - iRight_w;
			// Middle tiles go first and the caps are drawn over them. The last tile is cut to fit.
			// Example: a 60 px image with a middle slice of 20..40 and w 100 gives tiles at 20, 40
			// and 60, with the right cap at 80.
			for (int px = x0 + iMid_x0; px < iRight_x; px += iMid_w) {
				if (px + iMid_w < iRight_x)
					Graph.DrawImagePart(img, px, y0, iMid_w, iPngHeight, iMid_x0, 0, 0, 0, 0, 0, 0, 0, op);
				else
					Graph.DrawImagePart(img, px, y0, iRight_x - px, iPngHeight, iMid_x0, 0, 0, 0, 0, 0, 0, 0, op);
			}
			Graph.DrawImagePart(img, x0, y0, iMid_x0, iPngHeight, 0, 0, 0, 0, 0, 0, 0, 0, op);
			Graph.DrawImagePart(img, iRight_x, y0, iRight_w, iPngHeight, iMid_x1, 0, 0, 0, 0, 0, 0, 0, op);
		} else {
			// Mirrored layout: the right-cap slice sits at the left edge, and the left slice is
			// drawn at x1.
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
		Graph.MoveAnchor(x, y, w, myImage.getHeight_Image(img, 0), st, iMet_Anchor);
		int x0 = cons.wrapInt_x, y0 = cons.wrapInt_y, x1 = x0 + w;
		// Fixed atlas layout. Caps are 30 px wide from source x 0 and 40, the middle tile is 10 px
		// wide from source x 30, and all rows start at source y 12 and are 190 px tall. Keep w at
		// least 60 so the caps do not overlap.
		Graph.DrawImagePart(img, x0, y0, 30, 190, 0, 12, 0, 0, 0, 0, 0, 0, op);
		int iRight_x = x1 - 30;
		Graph.DrawImagePart(img, iRight_x, y0, 30, 190, 40, 12, 0, 0, 0, 0, 0, 0, op);
		for (int px = x0 + 30; px < iRight_x; px += 10) {
			if (px + 10 < iRight_x)
				Graph.DrawImagePart(img, px, y0, 10, 190, 30, 12, 0, 0, 0, 0, 0, 0, op);
			else
				Graph.DrawImagePart(img, px, y0, iRight_x - px, 190, 30, 12, 0, 0, 0, 0, 0, 0, op);
		}
		// The tail is 50x202 from source x 130 (iTail 0, left of centre) or source x 80 (iTail 2,
		// right). Any other iTail draws no tail.
		if (iTail == 0) {
			Graph.DrawImagePart(img, ((x0 + x1) >> 1) - 60, y0 - 12, 50, 202, 130, 0, 0, 0, 0, 0, 0, 0, op);
		} else if (iTail == 2) {
			Graph.DrawImagePart(img, ((x0 + x1) >> 1) + 60, y0 - 12, 50, 202, 80, 0, 0, 0, 0, 0, 0, 0, op);
		}
	}

	public static void DrawCompensationIcon(int x, int y, int iType, int iStyle, long lNum) {
		DrawCompensationIcon(x, y, iType, iStyle, lNum,  -1, 18, 1, 1, -1, imgNumber_itemPack);
	}

	public static void DrawCompensationIcon(int x, int y, int iType, int iStyle, long lNum, int deta_x, int deta_y, int iVirt, int info_width, int info_interval, myImage imgNumber) {
		DrawCompensationIcon(x, y, iType, iStyle, lNum, deta_x, deta_y, iVirt, info_width, info_interval, imgNumber, null);
	}


	public static void DrawCompensationIcon(int x, int y, int iType, int iStyle, long lNum, int deta_x, int deta_y, int iVirt, int info_width, int info_interval, myImage imgNumber, PixelOp op) {

		myImage img = null;
		// Only iType 0 has an icon. For other types only the number is drawn, and a negative lNum
		// hides the number too.
		if (iType == 0)
			img = imgIconGoldChip;

		if (img != null)
			Graph.DrawImage(img, x, y, 0, 0, 0, 1, 1, 0, op);
		if (lNum >= 0)
			Graph.DrawNum_Ex(imgNumber, x + deta_x, y + deta_y, 0, (int) lNum, iVirt, info_width, 100, 100, info_interval, true, 0, op);
	}

	public static void DrawCompensationIconScale(int x, int y, int iType, int iStyle, int lNum, int deta_x, int deta_y, int iVirt, int info_width, int info_interval, int scale, myImage imgNumber, PixelOp op) {

		myImage img = null;
		if(iType == 0)
			img = imgIconGoldChip;
		if (img != null)
			Graph.DrawImageScale(img, x, y, 0, 0, 0, scale, scale, 1, 1, 0, 0, op);
		if (lNum >= 0)
			Graph.DrawNum_Ex(imgNumber, x + deta_x*scale/100, y + deta_y*scale/100, 0, lNum, iVirt, info_width, scale, scale, info_interval, true, 0, op);
	}

	public static void DrawLargyListBar(int x, int y, int iAim_w, int iAim_h, int st, int iMet_Anchor, int iFlip, myImage imgInterface_PopupBG, PixelOp op) {
		int iPngWidth = myImage.getWidth_Image(imgInterface_PopupBG, 0), iPngHeight = myImage
				.getHeight_Image(imgInterface_PopupBG, 0);
		// A non-positive target size falls back to the image size, which gives a scale of 100.
		if (iAim_w <= 0)
			iAim_w = iPngWidth;
		if (iAim_h <= 0)
			iAim_h = iPngHeight;
		// The scale is a percentage with integer division. A 200 px image aimed at 300 px gives
		// 150.
		int iScale_x = iAim_w * 100 / iPngWidth;
		int iScale_y = iAim_h * 100 / iPngHeight;
		Graph.MoveAnchor(x, y, iAim_w, iAim_h, st, iMet_Anchor);
		Graph.DrawImageScale(imgInterface_PopupBG, cons.wrapInt_x, cons.wrapInt_y, 0, iFlip == 0 ? 0 : 1, 0, iScale_x, iScale_y, 0, 0, 0, 0, op);
	}

	public static void DrawListGeometryRect(int x, int y, int w, int h, int st, int iMet_Anchor, int iM, int l, PixelOp op) {

		Graph.MoveAnchor(x, y, w, h, st, iMet_Anchor);
		int x0 = cons.wrapInt_x, y0 = cons.wrapInt_y;
		if(op != null)
			Graph.FillRect_Ex(x0, y0, w, h, 0, 0, 0, op);

		// iM 0 highlights a strip of width l on the left, and iM 2 highlights one on the right.
		// This overwrites the shared gPixelOp settings.
		if (iM >= 0) {
			PixelOp.set(gPixelOp, 1,  120, -1L);
			if(iM == 0){
				Graph.FillRect_Ex(x0, y0, l, h, 0, 0, 0, gPixelOp);
			} else if(iM == 2){
				Graph.FillRect_Ex(x0 + w - l, y0, l, h, 0, 0, 0, gPixelOp);
			}
		}
		Graph.SetColor(-1);
		Graph.DrawRect(x0, y0, w, h, 0, 0);
	}
	public static void DrawQuestCard(int x, int y, int w, int h, int st,
			int iMet_Anchor, int iLineCount, myImage imgEventTitle, String strInterTitle) {
		DrawPopupBlack(x, y, w,  h, st,iMet_Anchor,iLineCount,imgEventTitle,strInterTitle);
	}

	public static void DrawPopupBlack(int x, int y, int w, int h, int st, int iMet_Anchor, int iLineCount, myImage imgEventTitle, String strInterTitle)
	{
		int iTop_Y = 120, iConerSize_w = 30, iConerSize_h = 75;
		// Height is clamped to at least 120 so the corner pieces fit.
		if(h < iTop_Y)
			h = iTop_Y;

		Graph.MoveAnchor(x, y, w, h, st, iMet_Anchor);
		int x0 = cons.wrapInt_x, y0 = cons.wrapInt_y, x1 = x0 + w, y1 = y0+ h;


		PixelOp.set(gPixelOp, 1, 220, -16777165L);
		Graph.FillRect_Ex(x0, y0, w, h, 0, 0, 0, gPixelOp);

		Graph.SetColor(0xff00aaff);
		Graph.DrawLine(x0 + 1, y0, x0 + 1, y1);
		Graph.DrawLine(x1 - 2, y0, x1 - 2, y1);
		myImage imgCorer = imgPopupBlack;
		// The top border row sits 70 px above y0, so the frame extends above the anchored box.
		// Corner pieces are 30x75. The right cap comes from source x 50, and the 20 px middle tile
		// from source x 30.
		int left_x = x0 - 3, right_x = x1 - 27, top_y = y0 - 70, bottom_y = y1 - 3;
		Graph.DrawImagePart(imgCorer, left_x,
				top_y, iConerSize_w, iConerSize_h, 0, 0, 0,
				0, 0, 0, 0, 0, null);
		Graph.DrawImagePart(imgCorer,
				right_x,
				top_y, iConerSize_w, iConerSize_h, iConerSize_w + 20, 0, 0, 0, 0, 0,
				0, 0, null);
		// A negative iLineCount draws neither the bottom border nor any buttons.
		if (iLineCount >= 0) {
			Graph.DrawImagePart(imgCorer, left_x,
					bottom_y, iConerSize_w, iConerSize_h + 1, 0, iConerSize_h, 0, 0, 0,
					0, 0, 0, null);
			Graph.DrawImagePart(imgCorer,
					right_x,
					bottom_y, iConerSize_w, iConerSize_h + 1, iConerSize_w + 20, iConerSize_h, 0, 0, 0, 0, 0,
					0, null);
		}

		for (int lDrawline_x = x0 + 27; lDrawline_x < right_x; lDrawline_x += 20) {
			if (lDrawline_x + 20 < right_x) {
				Graph.DrawImagePart(imgCorer,
						lDrawline_x, top_y, 20, iConerSize_h, iConerSize_w, 0, 0,
						0, 0, 0, 0, 0, null);
				if(iLineCount >= 0)
					Graph.DrawImagePart(imgCorer,
							lDrawline_x, bottom_y, 20, iConerSize_h + 1, iConerSize_w,
							iConerSize_h, 0, 0, 0, 0, 0, 0, null);
			} else {
				Graph.DrawImagePart(imgCorer,
						lDrawline_x, top_y, right_x - lDrawline_x,
						iConerSize_h, iConerSize_w, 0, 0, 0, 0, 0, 0, 0, null);
				if(iLineCount >= 0)
					Graph.DrawImagePart(imgCorer,
							lDrawline_x, bottom_y, right_x - lDrawline_x,
							iConerSize_h + 1, iConerSize_w, iConerSize_h, 0, 0, 0, 0, 0, 0, null);
			}
		}
		int iSize = (x0 + x1) >> 1;

		// A title image takes priority over the title string.
		if (imgEventTitle != null) {
			Graph.DrawImage(imgEventTitle, iSize, y0 - 35, 0, 0, 0, 1, 1, 0, null);
		} else {
			if (strInterTitle != null)
				DrawLargyShadowString(iSize, y0 - 30, 1, 1, -1L, -16777216L, strInterTitle);
		}
		if (iLineCount >= 0) {
			// y0 is reused here as the button row, 32 px below the box.
			y0 = y1 + 32;
			// 10 and 11 draw two framed buttons 80 px (scaled by ratio_lcd) either side of centre.
			// For example, ratio 1.5 gives 120 px. Any other non-negative value draws a single OK
			// button.
			if (iLineCount == 10) {
				Graph.DrawImage(imgBtnFrameRound, iSize - (int)(ratio_lcd *80), y0, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgBtnFrameRound, iSize + (int)(ratio_lcd *80), y0, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterfaceText, iSize - (int)(ratio_lcd *80), y0, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterfaceText, iSize + (int)(ratio_lcd *80), y0, 2, 0, 0, 1, 1, 0, null);
			} else if (iLineCount == 11) {
				Graph.DrawImage(imgBtnFrameRound, iSize - (int)(ratio_lcd *80), y0, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgBtnFrameRound, iSize + (int)(ratio_lcd *80), y0, 1, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(imgCommonInterfaceText, iSize - (int)(ratio_lcd *80), y0, 9, 0, 0, st, iMet_Anchor, 0, null);
				Graph.DrawImage(imgCommonInterfaceText, iSize + (int)(ratio_lcd *80), y0, 2, 0, 0, st, iMet_Anchor, 0, null);
			} else
				Graph.DrawImage(imgBtn_OkRect, iSize, y0, 0, 0, 0, 1, 1, 0, null);
		}
	}

	public static void DrawPopupWarn(int x, int y, int w, int h, int st,
			int iMet_Anchor, int iLineCount, int iStrTitles, int iStrContents,
			String strCotent) {
		// The width is fixed at 682 px and w is not used.
		Graph.MoveAnchor(x, y, 682, h, st, iMet_Anchor);
		int x0 = cons.wrapInt_x, y0 = cons.wrapInt_y, x1 = x0 + 682,
		y1 = y0 + h;

		// The header is 100 px above y0. The footer is 120 px from source y 132 at y1. The body
		// repeats 20 px rows from source y 100, and the last row is cut to fit.
		Graph.DrawImagePart(imgPopupWarn, x0, y0 - 100, 682,
				100, 0, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart(imgPopupWarn, x0, y1, 682,
				120, 0, 132, 0, 0, 0, 0, 0, 0, null);
		// Despite its name, this loop variable walks y.
		for (int lDrawline_x = y0; lDrawline_x < y1; lDrawline_x += 20)
			if (lDrawline_x + 20 < y1) {
				Graph.DrawImagePart(imgPopupWarn, x0, lDrawline_x, 682, 20, 0, 100,
						0, 0, 0, 0, 0, 0, null);
			} else {
				Graph.DrawImagePart(imgPopupWarn, x0, lDrawline_x, 682, y1 - lDrawline_x, 0,
						100, 0, 0, 0, 0, 0, 0, null);
			}

		int iSize = (x0 + x1) >> 1;
		// Explicit content text takes priority over the title index.
		if (strCotent != null) {
			DrawOutlineString(iSize, y0 - 45, 1, 1, -1L, -16777216L, strCotent, 2, 4);
		} else if (iStrTitles >= 0) {
			DrawCommonText(iStrTitles, x0 + 30, y0 - 48, 0, 1);
		}
		// Buttons are placed around the caller's x, not the anchored x0. Values 0 to 2 draw one
		// button, 10 draws two buttons 150 px apart either side, and any other value draws none.
		if (iLineCount == 0 || iLineCount == 1 || iLineCount == 2) {
			DrawImageScaleByMoveTick(imgBtnComm , x, y1 + 65, 0, 0, 0, 1, 1, 0, null, 17, 0,0,0);
			DrawImageScaleByMoveTick(imgTxtBtnComm , x, y1 + 65, 3, 0, 0, 1, 1, 0, null, 17, 0,0,0);
		} else if (iLineCount == 10) {
			DrawImageScaleByMoveTick(imgBtnComm , x - 150, y1 + 65, 0, 0, 0, 1, 1, 0, null, 16, 0,0,0);

			DrawImageScaleByMoveTick(imgBtnComm , x + 150, y1 + 65, 0, 3, 0, 1, 1, 0, null, 17, 0,0,0);
			DrawImageScaleByMoveTick(imgTxtBtnComm , x - 150, y1 + 65, 3, 0, 0, 1, 1, 0, null, 16, 0,0,0);
			DrawImageScaleByMoveTick(imgTxtBtnComm , x + 150, y1 + 65, 4, 0, 0, 1, 1, 0, null, 17, 0,0,0);
		}
	}

}
