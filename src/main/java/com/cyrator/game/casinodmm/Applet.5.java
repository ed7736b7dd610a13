package com.cyrator.game.casinodmm;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.lib.AniContainer;
import com.cyrator.game.casinodmm.lib.ClbTextData;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.KeyAniManager;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;
import com.cyrator.game.casinodmm.util.NetworkManager;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

	public static float ratio_lcd = 1.0F;

	public static String lineString;		// line String.
	public static int lineString_y;			// line y.	
	public static int lineString_tick;		// line string tick.
	public static int lineString_initTick;
	public static int lineString_size;

	public static String tempString;
	
	public static int aniTemp_del_start;
	public static int aniTemp_del_end;
	
	public static int imgTemp_del_start;
	public static int imgTemp_del_end;	

	public static int screenFadePixelCount;
	public static PixelOp screenFadePixel;						// screen fader(fade in,out)

	public static ScreenEffect[] screenEffect;
	public static int screenEffectCount;

	public static EffectList effectList[] ;
	public static int effectListCount;

	public static int screenShake_Horz;
	public static int screenShake_Virt;

	public static int tick;
	public static PixelOp gPixelOp;

	public static myImage imgTemp[] = new myImage[20];
	public static AniContainer aniObjTemp[] = new AniContainer[5];		// image animation container.
	public static String noticeString[] = new String[5];
	public static int[] noticeStringTick = new int[5];			// notice String tick.
	public static byte[] noticeStringSize = new byte[5];
	public static int[] noticeStringOffY = new int[5];
	public static int aniTemp_count;
	public static NetworkManager netManager = new NetworkManager();
	
	public static int imgTemp_count;

	public static AniContainer[] aniTarget = new AniContainer[2];

	public static AniContainer aniHit;
	
	public static int noticeStringCount;
	
	public static boolean bPlaying;

	public static myImage imgNumber_wildWhite;
	public static myImage imgNumber_yellowLight;
	public static myImage img_display_line;
	public static myImage imgCircleLight;
	public static myImage imgCommonInterfaceText;

	/**
	 * Draws in three passes by depth 0, 1, 2, so depth 0 ends up under the rest. Entries with any
	 * other depth are never drawn.
	 */
	public static void DrawEffectList() {
		for(int i=0; i<=2; i++) {
			for(int j=0; j<effectListCount; j++) {
				if(effectList[j].depth != i) continue;
				switch(effectList[j].kind) {
				case 0:
					screenFadePixel.kind = 0;
					PixelOp.set(gPixelOp, effectList[j].param, effectList[j].tick*30, effectList[j].param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);

					break;
				case 1:
					PixelOp.set(gPixelOp, effectList[j].param, (10-effectList[j].tick)*30, effectList[j].param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					// On the last tick, the end state of this fade is copied into screenFadePixel.
					// This keeps the screen covered after the effect entry is gone.
					if(effectList[j].tick == 1) {
						screenFadePixel.kind = effectList[j].param;
						screenFadePixel.value = Graph.ALPHA_MAX;
						screenFadePixel.color = effectList[j].param_2;
						screenFadePixelCount = (int)effectList[j].param_3;
					}
					break;
				case 2:
					// Alpha rises as tick*64 up to tick 9 (576), then restarts at (15-tick)*64:
					// tick 10 gives 320 and tick 15 gives 0.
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
					// Triangle that peaks at tick 2: 2-|2-tick| times 80 gives 160 at tick 2 and 0
					// at ticks 0 and 4.
					PixelOp.set(gPixelOp, effectList[j].param, (2-cons.ABS(2-effectList[j].tick))*80, effectList[j].param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					break;
				case 4:
					// The offset flips sign every tick to shake the screen. It is forced to 0 at
					// tick 1 or below so the view comes back to rest.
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
							// Resets kind so an earlier effect's state does not carry into ticks
							// 10..55, where no PixelOp.set is called.
							gPixelOp.kind = 0;
							if(effectList[j].tick > 55){
								PixelOp.set(gPixelOp, 4, (effectList[j].tick-55)*60, -1L);
							}
							else if(effectList[j].tick < 10) {
								PixelOp.set(gPixelOp, 1, (effectList[j].tick)*25, -16777216L);
							}
							// The number rises as tick falls: the y offset is param_2*(30-tick).
							// For example, param_2 2 at tick 20 lifts it by 20.
							DrawNumberDotSplit(effectList[j].param, effectList[j].x, effectList[j].y - (int)(effectList[j].param_2*(30-effectList[j].tick)), 
											   1, 1, 65535, -5, imgNumber_yellowLight, 13, 100, 100, gPixelOp, true);
						}
						else if(effectList[j].param_3 == 1L) {
							// The scale shrinks toward 100% as tick rises. Tick 20 gives 100 and
							// tick 0 gives 180.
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
						// The size grows as tick falls: param_2 + (15-tick)*param_3.
						Graph.DrawImageScale(imgCircleLight, effectList[j].x, effectList[j].y, 0, 0, 0, (int)(effectList[j].param_2+(15 - effectList[j].tick) * effectList[j].param_3), (int)(effectList[j].param_2+(15 - effectList[j].tick) * effectList[j].param_3), 1, 1, 0, 0, gPixelOp);
					}
					break;
				case 10:
					// param 0 selects aniTarget[0]. Any other value selects aniTarget[1].
					KeyAniManager.Paint_OP_Container_Ani(aniTarget[effectList[j].param == 0 ? 0 : 1], 12-effectList[j].tick, effectList[j].x, effectList[j].y, 
														  0, 100, 100, 0, 0, 0, 0, -16777216L);
					break;
				case 11:
					KeyAniManager.Paint_OP_Container_Ani(aniHit, 10-effectList[j].tick, effectList[j].x, effectList[j].y, 
													0, effectList[j].param < 10 ? 100 : effectList[j].param, 
													effectList[j].param < 10 ? 100 : effectList[j].param, 0, 0, 0, 0, -16777216L);
					break;
				}
				
			}
		}
	}

	public static void AddScreenEffectList(int kind, int param, int par2, int par3, Object data) {
		// At most 9 entries are kept. Later calls are dropped silently. The screenEffect array
		// must already hold objects.
		if(screenEffectCount >= 9) return;
		screenEffect[screenEffectCount].param_1 = param;
		screenEffect[screenEffectCount].param_2 = par2;
		screenEffect[screenEffectCount].param_3 = par3;
		screenEffect[screenEffectCount].data = data;
		screenEffect[screenEffectCount].timer = 0;
		screenEffectCount++;
	}

	public static void DeleteScreenEffect(int index) {
		// Later entries are shifted down with Copy, so order is kept. index must be below
		// screenEffectCount.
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

			// No kind draws anything yet.
			switch(screenEffect[i].kind) {
			default: break;
			}

		}
	}

	public static void DrawCommonText(int type, int x, int y, int hori, int vert) {
		
		// Types 10 and 11 draw a pair of frames 80*ratio_lcd to each side of x. With ratio_lcd 1.5
		// that is 120 px.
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
		// Only the slots in the delete ranges are freed. The counts are still zeroed even if slots
		// outside the ranges stay filled.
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
		// The delete ranges apply to one call only. After it they cover the whole arrays again, 20
		// images and 5 animations.
		imgTemp_del_end = 20;
		aniTemp_del_start = 0;
		aniTemp_del_end = 5;
	}

	public static void TempImageFree(int arrayIdx) {
		cons.SAFE_DELETE_IMAGE(imgTemp[arrayIdx]);
		imgTemp[arrayIdx] = null;
	}

	public static void TempImageLoad(myImage res) {
		if(res == null) return;
		int i=0;
		// The image goes in the first free slot. If all 20 slots are taken it is not stored and i
		// ends at 20.
		for(i = 0; i < 20; i++) {
			if(imgTemp[i] == null) { imgTemp[i] = res; break; }
		}
		if(i > imgTemp_count) imgTemp_count = i;
	}

	public static boolean TempImageLoad_Index(myImage res, int idx) {
		// An occupied slot is never replaced. The caller gets false and keeps ownership of res.
		if(imgTemp[idx] != null) return false;
		imgTemp[idx] = res;
		return true;
	}

	public static void TempAniFree(int arrayIdx) {
		cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[arrayIdx]);
		aniObjTemp[arrayIdx] = null;
	}

	public static void TempAniLoad(AniContainer res) {
		if(res == null) return;
		int i=0;
		for(i = 0; i < 5; i++) {
			if(aniObjTemp[i] == null) { aniObjTemp[i] = res; break; }
		}
		if(i > aniTemp_count) aniTemp_count = i;
	}

	public static boolean TempAniLoad_Index(AniContainer res, int idx) {
		if(aniObjTemp[idx] != null) return false;
		aniObjTemp[idx] = res;
		return true;
	}

	public static void GameCharActionFreeAll() {
		// Expects CharacterManager.character to hold at least 14 entries.
		for(int i=0; i<14; i++) {
			CharacterManager.character[i].Free_StandChara();
		}
	}

	public static void GamePlayFinish() {
		bPlaying = false;
		
		// Saves both the hero and the current enemy before the banner ad is hidden.
		SaveFile(3, CharacterManager.defaultHeroIndex, 0);
		SaveFile(3, CharacterManager.curEnemyIndex, 0);
		
		netManager.adControl.HideBannerAd();
	}

	public static void changeNextScreenPush(int next, int param, int par2, int par3) {
		// Sound 11 plays while key 17 is pressed, otherwise sound 1.
		if(KeyPressCheck(17)) Sound.SetEf(11, 0);
		else Sound.SetEf(1, 0);
		postScreenPush(next, param, par2, par3);
		TouchScreen.bClrBtn = 0;
	}

	public static void changeNextScreenDirect(int next, int param, int par2, int par3) {
		// Screens 40 and 41 change without a sound.
		if(!((next == 40) || (next == 41))) {
			if(KeyPressCheck(17)) Sound.SetEf(11, 0);
			else Sound.SetEf(1, 0);
		}
		postScreenChange(next, param, par2, par3);
		TouchScreen.bClrBtn = 0;
	}

	public static void DrawNoticeString() {
		int newY = 30;
		for(int i=0; i<noticeStringCount; i++) {
			int drawY;
			// An offset of 10 or more pins the notice at that y. Smaller values stack it from
			// newY, which starts at 30.
			if(noticeStringOffY[i] >= 10) drawY = noticeStringOffY[i];
			else drawY = newY;
			// Sizes other than 1, 3 and 4 are skipped and take no space.
			if(noticeStringSize[i] == 3) {
				if(noticeStringTick[i] < 10) {
					PixelOp.set(gPixelOp, 1, (noticeStringTick[i])*25, -16777216L);
					Graph.DrawImageScale(img_display_line, Graph.lcd_cw, drawY, 0, 0, 0, 100, noticeStringTick[i]*10, 1, 1, 0, 0, gPixelOp);
					// While a notice opens (tick below 10), newY moves up so the notices stacked
					// below slide in with it. Once open, each notice advances newY by its full
					// height.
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
		
		if(lineString_tick > 0) {
			int line_scale;
			if(lineString_size == 3) line_scale = 80;
			else if(lineString_size < 3) line_scale = 70;
			else line_scale = 90;
			// The line is fully shown from tick 10 until 10 ticks before initTick. Outside that
			// window it fades and scales in or out.
			if((lineString_tick >= 10) && (lineString_tick <= lineString_initTick-10)) {
				Graph.DrawImageScale(img_display_line, Graph.lcd_cw, lineString_y+30, 0, 0, 0, 100, line_scale, 1, 1, 0, 0, null);
				Graph.SetColor(-1);
				ClbTextData.SetFont(lineString_size);
				ClbTextData.DrawString(lineString, Graph.lcd_cw, lineString_y+32, 1, 1, 0, -1, 0);
				// Font 3 is the default that the other draw helpers expect to find.
				ClbTextData.SetFont(3);
			}
			else {
				PixelOp.set(gPixelOp, 1, lineString_tick<10 ? lineString_tick*25 : (lineString_initTick-lineString_tick)*25, -16777216L);
				// For example, with initTick 60, tick 55 and line_scale 80, the height is 5*80/10
				// = 40%.
				Graph.DrawImageScale(img_display_line, Graph.lcd_cw, lineString_y+30, 0, 0, 0, 100, lineString_tick<10 ? lineString_tick*line_scale/10 : (lineString_initTick-lineString_tick)*line_scale/10, 1, 1, 0, 0, gPixelOp);
			}
			
			
		}
	}

	// =======================================================================
	// Draw a string with shadow.
	// =======================================================================
	public static void DrawShadowString(int x, int y, int hori, int vert, long clrA, long clrB, String str, int font) {
		// Font 3 is treated as already set, so it is neither set nor restored.
		if(font != 3)
			ClbTextData.SetFont(font);
		// The shadow is drawn only for positive colors. Negative values such as -16777216 draw no
		// shadow.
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
		if(clrB > 0) {
			Graph.SetColor(clrB);
			ClbTextData.DrawString(str, x+1, y+1, hori, vert, 0, -1, 0);
		}
		Graph.SetColor(clrA);
		ClbTextData.DrawString(str, x, y, hori, vert, 0, -1, 0);
	}

	public static void DrawLargyShadowString(int x, int y, int hori, int vert, long clrA, long clrB, String str) {
		ClbTextData.SetFont(4);
		if(clrB > 0) {
			Graph.SetColor(clrB);
			// The large font uses a 2 px shadow offset instead of 1.
			ClbTextData.DrawString(str, x+2, y+2, hori, vert, 0, -1, 0);
		}
		Graph.SetColor(clrA);
		ClbTextData.DrawString(str, x, y, hori, vert, 0, -1, 0);
		ClbTextData.SetFont(3);
	}

	public static void DrawSmallShadowString(int x, int y, int hori, int vert, long clrA, long clrB, String str) {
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
		if(str == null) return;
		if(font != 3)
			ClbTextData.SetFont(font);
		// The stroke width is size plus 2.
		Graph.DRAWSTRING_STROKE(x, y, hori, vert, str, size+2, clrA, clrB);
		if(font != 3)
			ClbTextData.SetFont(3);
	}

	public static void DrawOutlineString(int x, int y, int hori, int vert, long clrA, long clrB, String str, int size) {
		if(str == null) return;
		Graph.DRAWSTRING_STROKE(x, y, hori, vert, str, size+2, clrA, clrB);
	}

	public static void DrawMinSec(int x, int y, int hori, int vert, long sec, long clrA, long clrB, int size, int font) {
		// A negative time is shown as 0. tempString is shared and is overwritten by each of these
		// helpers.
		tempString = GetStringDatesAll(sec >= 0 ? sec : 0, 48, 0);
		
		if(size > 0) DrawOutlineString(x, y, hori, vert, clrA, clrB, tempString, font);
		else {
			Graph.SetColor(clrA);
			ClbTextData.SetFont(font);
			ClbTextData.DrawString_Simple(tempString, x, y, hori, vert);
			ClbTextData.SetFont(3);
		}
	}

	public static void DrawYearMonthDay(long time, int x, int y, int hori, int vert) {
		// Fields 0, 1 and 2 of the time are joined by dots.
		tempString = ""+ClbUtil.GetCurrentDayTime(0, time)+".";
		tempString += ""+ClbUtil.GetCurrentDayTime(1, time)+".";
		tempString += ""+ClbUtil.GetCurrentDayTime(2, time);
		
		ClbTextData.DrawString_Simple(tempString, x, y, hori, vert);
	}

	public static void DrawMonthDayHourMin(int month, int day, int hour, int min, int x, int y, int hori, int vert) {
		tempString = ""+month+".";
		tempString += ""+day+"   ";
		tempString += ""+hour+"h";
		tempString += ""+min+"m";
		
		ClbTextData.DrawString_Simple(tempString, x, y, hori, vert);
	}
}
