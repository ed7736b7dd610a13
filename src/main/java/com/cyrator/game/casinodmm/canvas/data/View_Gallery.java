/*
 * Runs a gallery screen in two steps. Step 0 shows a horizontally dragged strip of twelve month
 * calendar cells over one picture for the selected month. Step 1 shows a swipeable album of that
 * month's daily pictures above a day grid. Update drives the start, run and end states, and counts
 * a negative step_tick up to -1 to toggle the step. Input is ignored while that countdown runs.
 * State and step changes reload images and re-register touch input through Applet.TouchSetting.
 * curMonth, galleryIndex, albumMoveTick, list_pos_x and imgPicture are shared between the input,
 * update and paint paths.
 */
package com.cyrator.game.casinodmm.canvas.data;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.GameNetConnect;
import com.cyrator.game.casinodmm.game.LanguageGlobal;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

public class View_Gallery 
{
	/**
	 * One of STATE_START, STATE_RUN or STATE_END; tick counts frames since the last ChangeState
	 * and times the 15-frame entry and exit.
	 */
	public int state;
	/**
	 * 0 is the month calendar, 1 is the day album.
	 */
	public int step;
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_END = 7;
	public int tick;
	/**
	 * Frames since the last ChangeStep; a negative value is a pending step switch that Update
	 * counts up to -1, and touch and key input are ignored meanwhile.
	 */
	public int step_tick;
	
	public myImage imgCalendar;
	public myImage imgCalendarCircle;
	public myImage imgWeek;
	public myImage imgNumDay;
	public myImage imgBtnBack;
	
	/**
	 * Month index reached by the day count from GetCDataIndex2(0); later months are drawn with
	 * gPixelOp_2 and refused when tapped.
	 */
	public int maxMonth;
	public int curMonth;
	/**
	 * Zero-based day within curMonth shown in the centre picture of step 1.
	 */
	public int galleryIndex;
	public int nextGallery = -1;
	/**
	 * Slide counter: 10 counts down toward the next day, -10 counts up toward the previous one,
	 * and galleryIndex only changes when it reaches zero.
	 */
	public int albumMoveTick = 0;
	
	/**
	 * Step 0 uses only slot 0; step 1 keeps the previous, current and next day in slots 0, 1 and
	 * 2, with null where the day falls outside the month.
	 */
	public myImage[] imgPicture = new myImage[3];
	
	public int calendar_width;
	public int calendar_start_x;
	/**
	 * Slot 0 holds a calendar drag offset that TouchSetting copies into the drag area and then
	 * clears; while it is non-zero, Paint uses it instead of the live drag.
	 */
	public int[] list_pos_x = new int[2];

	public void init()
	{
		maxMonth = CharacterManager.GetMonthByDayCnt(Applet.GetCDataIndex2(0));
		curMonth = maxMonth;
		calendar_width = 180;
		
		// Strip origin, one and a half cell widths left of the screen centre (lcd_cw - 270).
		calendar_start_x = Graph.lcd_cw - calendar_width * 1 - 90;
		
		list_pos_x[0] = list_pos_x[1] = 0;
		
		// Scrolls the strip so the current month sits two cells right of the origin, e.g. curMonth
		// 5 gives -540, and cell 5 is drawn at calendar_start_x + 900 - 540 = +360.
		if(curMonth > 2)
			list_pos_x[0] -= (curMonth - 2) * calendar_width;
		
		ChangeStep(0);
		ChangeState(STATE_START);
	}
	
	public void Load()
	{
		// imgCalendar stands for the whole set, so Load does nothing while the images are already
		// loaded.
		if(imgCalendar == null)
		{
			imgCalendar = ClbLoader.CreateImage(3600, 0xFFFFF, 0);
			imgWeek = ClbLoader.CreateImage(3603);
			imgNumDay = ClbLoader.CreateImage(3607, 15, 0);
			imgCalendarCircle = ClbLoader.CreateImage(3601);
			imgBtnBack = ClbLoader.CreateImage(1004);
			ClbUtil.SystemGC();
		}
	}
	
	public void Free()
	{
		// Each field is nulled after release so that a later Load recreates it.
		cons.SAFE_DELETE_IMAGE(imgCalendar); imgCalendar = null;
		cons.SAFE_DELETE_IMAGE(imgWeek); imgWeek = null;
		cons.SAFE_DELETE_IMAGE(imgNumDay); imgNumDay = null;
		cons.SAFE_DELETE_IMAGE(imgCalendarCircle); imgCalendarCircle = null;
		cons.SAFE_DELETE_IMAGE(imgBtnBack); imgBtnBack = null;
		
		for(int i=0; i<3; i++)
		{
			cons.SAFE_DELETE_IMAGE(imgPicture[i]);
			imgPicture[i] = null;
		}
		ClbUtil.SystemGC();
	}
	
	public void TouchSetting(int x, int y)
	{
		TouchScreen.initTouch();
		
		if(step == 0)
		{
			// Drag limits of -1500 to 0 let the strip scroll only leftward, by up to 1500 px.
			TouchScreen.mTouchArea[0].SetTouchDragArea(0, 0,
					Graph.lcd_h, Graph.lcd_w, 350, 0, 2, 0, 0);
			TouchScreen.touchArea_count = 1;
			
			TouchScreen.mTouchArea[0].minmax_width.x = -1500;
			TouchScreen.mTouchArea[0].minmax_width.y = 0;
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w - 30, 30, 60, 60, 1, 1, 0, 0);
			
			// Restores the offset saved when the album was opened, so returning to step 0 keeps
			// the strip where it was.
			if(list_pos_x[0] != 0)
			{
				TouchScreen.mTouchArea[0].touchDragMove.x = TouchScreen.mTouchArea[0].curDrag.x = list_pos_x[0];
				list_pos_x[0] = 0;
			}
		}
		else if(step == 1)
		{
			TouchScreen.mTouchArea[1].SetTouchDragArea(1, 0,
					0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
			TouchScreen.touchArea_count = 2;
			
			// The album drag is clamped to half a screen each way; Update treats more than 60 px
			// as a swipe.
			TouchScreen.mTouchArea[1].minmax_width.x = -Graph.lcd_cw;
			TouchScreen.mTouchArea[1].minmax_width.y = Graph.lcd_cw;
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_w - 30, 30, 60, 60, 1, 1, 0, 0);
			
			CharacterManager.GetDayByDayCnt(Applet.GetCDataIndex2(0));
			
			// j is the weekday column of the month's first day; buttons sit 33 px apart and carry
			// their zero-based day i, and the row wraps when j reaches 21, e.g. j = 3 starts at px
			// 129 and day 18 starts the second row at px 30.
			int j = CharacterManager.GetWeekByMonthDay(curMonth, 0);
			int px = 33 * j + 30;
			int py = Graph.lcd_h - 55;
			
			for(int i=0; i<CharacterManager.dayCntByMonth[curMonth]; i++)
			{
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, px, py, 34, 34, 1, 1, 0, i);
				
				px += 33;
				j++;
				if(j == 21)
				{
					py += 35;
					px = 30;
				}
			}
		}
	}
	
	/**
	 * Only step 0 reacts; the method returns false on every path.
	 */
	public boolean TouchClick(int x, int y)
	{
		if(state != STATE_RUN)
			return false;
		
		if(step_tick < 0)
			return false;
		
		if(step == 0)
		{
			if(TouchScreen.touchArea_value == 0)
			{
				if(TouchScreen.clk_value < 0)
				{
					if(y > Graph.lcd_h - 180)
					{
						// Converts the tap into an offset from the left edge of cell 0, since
						// cells are drawn centred on their x, e.g. with no drag a tap at
						// calendar_start_x + 100 gives 190, which is month 1.
						int stripPosX = (x - (calendar_start_x - (calendar_width >> 1) + TouchScreen.mTouchArea[0].curDrag.x));
						
						int month = stripPosX / calendar_width;
						
						if(month >= 0 && month < 12)
						{
							if(month <= maxMonth)
							{
								// A second tap on the selected month sets step_tick to -15, so
								// Update switches to the album 14 frames later; the strip offset
								// is saved for the return.
								if(month == curMonth)
								{
									Applet.ChangeMoveTick(-5, 16, month);
									
									step_tick = -15;
									list_pos_x[0] = TouchScreen.mTouchArea[0].curDrag.x;
								}
								else
								{
									// Selecting another month only swaps the backdrop picture; the
									// album opens on the next tap.
									curMonth = month;
									Applet.ChangeMoveTick(-5, 16, month);
									
									LoadGalleryCharacterResourceByMonth(curMonth);
								}
							}
							else
							{
								// Months past maxMonth get effect 3 and a press animation with the
								// trailing false.
								Sound.SetEf(3);
								Applet.ChangeMoveTick(-5, 16, month, false);
							}
						}
					}
					
					// Independently of the strip, a tap within 150 px horizontally and 300 px
					// vertically of the screen centre plays the month character's voice with
					// vibration, when these two flags allow it.
					if(GameNetConnect.bander_kind != 1
							&& Applet.gameData[13] != 0
							&& cons.ABS(Graph.lcd_cw - x) < 150
							&& cons.ABS(Graph.lcd_ch - y) < 300)
					{
						Sound.VibrationSet(5*10, 500);
						GameMain.SetVoiceSound(CharacterManager.character[curMonth].m_style, 30, 0, 0L, 0);
					}
				}
			}
		}
		else if(step == 1)
		{
			switch(TouchScreen.touchArea_value)
			{
			case 0:
				break;
				
			case 1:
				break;
			}
		}
		
		return false;
	}

	public void InputKey(int key)
	{
		if(key == 0)
			return;
		
		if(state != STATE_RUN)
			return;
		
		if(step_tick < 0)
			return;
		
		if(state ==  STATE_RUN)
		{
			if(step == 0)
			{
				if(Applet.KeyPressCheck(17))
				{
					// The back key in step 0 leaves the screen; Update frees the images 15 frames
					// after STATE_END.
					Applet.ChangeMoveTick(-5, 17);
					ChangeState(STATE_END);
				}
			}
			else if(step == 1)
			{
				if(Applet.KeyPressCheck(17))
				{
					Applet.ChangeMoveTick(-5, 17);
					ChangeStep(0);
				}
				else if(Applet.KeyPressCheck(14))
				{
					if(albumMoveTick == 0)
					{
						// Advancing is allowed only while galleryIndex is before the month's last
						// day and stackDay + galleryIndex is below the stored day count.
						short dayCnt = Applet.GetCDataIndex2(0);
						int stackDay = CharacterManager.GetStackDayByMonth(curMonth-1);
						
						if(galleryIndex < CharacterManager.dayCntByMonth[curMonth]-1
								&& (stackDay+galleryIndex < dayCnt))
						{
							albumMoveTick = 10;
							Applet.ChangeMoveTick(-5, 14, 0, false);
							Sound.SetEf(0, 1);
						}
					}
				}
				else if(Applet.KeyPressCheck(15))
				{
					if(albumMoveTick == 0)
					{
						if(galleryIndex > 0)
						{
							albumMoveTick = -10;
							Applet.ChangeMoveTick(-5, 15, 0, false);
							Sound.SetEf(0, 1);
						}
					}
				}
				else if(Applet.KeyPressCheck(16))
				{
					// paramStore is the zero-based day carried by the tapped day button.
					if(TouchScreen.paramStore >= 0 && TouchScreen.paramStore <= CharacterManager.dayCntByMonth[curMonth])
					{
						short dayCnt = Applet.GetCDataIndex2(0);
						int nDayNum = CharacterManager.GetDayByDayCnt(dayCnt);
						int nCurMonth = CharacterManager.GetMonthByDayCnt(dayCnt);
						
						// In the latest month, days past today's day are refused with a notice
						// instead of opening.
						if(curMonth == nCurMonth && TouchScreen.paramStore > nDayNum)
						{
							Sound.SetEf(3);
							Applet.noticeStringCount = 0;
							Applet.AddNoticeString(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_NOT_CLEAR_GALLERY],
									3, 60);
						}
						else 
						{
							Sound.SetEf(1);
							
							// A direct jump has no slide; the three pictures are reloaded around
							// the chosen day.
							galleryIndex = TouchScreen.paramStore;
							LoadGalleryCharacterThree(false);
						}
					}
				}
			}
		}
		
		// Only reached when input was handled; the early returns leave the key state untouched.
		Applet.KeyPressReset();
	}
	
	/**
	 * Advances one frame and returns 1 once the exit delay has passed and the images are freed,
	 * otherwise 0.
	 */
	public int Update()
	{
		tick++;
		step_tick++;
		
		// Ends the countdown started in TouchClick; ChangeStep resets step_tick to 0, so this
		// fires once.
		if(step_tick == -1)
			ChangeStep((step + 1) % 2);
		
		switch(state)
		{
		case STATE_RUN:
			if(step == 1)
			{
				if(TouchScreen.bTouch)
				{
					// A drag beyond 60 px is consumed as one swipe: a rightward drag goes back a
					// day and a leftward drag goes forward, with the same limits as the arrow
					// keys.
					if(cons.ABS(TouchScreen.mTouchArea[1].curDrag.x) > 60)
					{
						TouchScreen.mTouchArea[1].initVector();
						TouchScreen.bTouch = false;
						
						if(TouchScreen.mTouchArea[1].curDrag.x > 0)
						{
							if(galleryIndex > 0)
							{
								albumMoveTick = -10;
								
								Sound.SetEf(0, 0);
							}
						}
						else
						{
							short dayCnt = Applet.GetCDataIndex2(0);
							int stackDay = CharacterManager.GetStackDayByMonth(curMonth-1);
							
							if(galleryIndex < CharacterManager.dayCntByMonth[curMonth]-1
									&& (stackDay+galleryIndex < dayCnt))
							{
								albumMoveTick = 10;
								
								Sound.SetEf(0, 0);
							}
						}
					}
				}
				else
				{
					// After release the drag offset halves each frame, e.g. 40, 20, 10, 5, 2, 1,
					// 0, easing the picture back to the centre.
					if(TouchScreen.mTouchArea[1].curDrag.x != 0)
					{
						TouchScreen.mTouchArea[1].curDrag.x /= 2;
						TouchScreen.mTouchArea[1].touchDragMove.x = TouchScreen.mTouchArea[1].curDrag.x;
					}
				}
				
				// The index moves and the pictures reload only when the 10-frame slide finishes,
				// so Paint slides the old set during the animation.
				if(albumMoveTick != 0)
				{
					if(albumMoveTick > 0)
					{
						albumMoveTick--;
						
						if(albumMoveTick == 0)
						{
							galleryIndex++;
							LoadGalleryCharacterThree(false);
						}
					}
					else if(albumMoveTick < 0)
					{
						albumMoveTick++;
						
						if(albumMoveTick == 0)
						{
							galleryIndex--;
							LoadGalleryCharacterThree(false);
						}
					}
				}
			}
			break;
			
		case STATE_START:
			// Input stays ignored for the first 15 frames while the entry popup plays.
			if(tick > 15)
			{
				ChangeState(STATE_RUN);
			}
			break;
			
		case STATE_END:
			if(tick > 15)
			{
				Free();
				return 1;
			}
			break;
		}
		return 0;
	}
	
	/**
	 * Clamps month to 0 through 11 and loads that month's day-0 picture into slot 0, freeing the
	 * other slots; the result is always true.
	 */
	public boolean LoadGalleryCharacterResourceByMonth(int month)
	{
		if(month < 0)
			month = 0;
		else if(month > 11)
			month = 11;
			
		int img_index = CharacterManager.GetResIdByMonthDay(month, 0);
		
		for(int i=0; i<3; i++)
		{
			cons.SAFE_DELETE_IMAGE(imgPicture[i]);
			imgPicture[i] = null;
		}
		
		imgPicture[0] = ClbLoader.CreateImage(img_index, 0, 0);
		
		ClbUtil.SystemGC();
		
		return true;
	}

	/**
	 * With init_set, the album opens on today's day in the latest month and on day 0 in any other;
	 * every slot whose day index falls outside the month stays null.
	 */
	public boolean LoadGalleryCharacterThree(boolean init_set)
	{
		int img_index;
		short dayCnt = Applet.GetCDataIndex2(0);
		
		if(init_set)
		{
			if(maxMonth == curMonth)
				galleryIndex = CharacterManager.GetDayByDayCnt(dayCnt);
			else
				galleryIndex = 0;
		}
		
		for(int i=0; i<3; i++)
		{
			cons.SAFE_DELETE_IMAGE(imgPicture[i]);
			imgPicture[i] = null;
			
			// For example galleryIndex 0 leaves slot 0 null and loads days 0 and 1 into slots 1
			// and 2.
			if(galleryIndex+(i-1) >= 0 && galleryIndex+(i-1) < CharacterManager.dayCntByMonth[curMonth])
			{
				int stackDay = CharacterManager.GetStackDayByMonth(curMonth-1);
				img_index = CharacterManager.GetResIdByDayCnt(stackDay + galleryIndex+(i-1));
				imgPicture[i] = ClbLoader.CreateImage(img_index, 0, 0);
			}
		}
		ClbUtil.SystemGC();
		
		return true;
	}
	
	/**
	 * Resets tick; entering STATE_START loads the shared images and STATE_RUN re-registers touch.
	 */
	public void ChangeState(int nextState)
	{
		state = nextState;
		tick = 0;
		
		switch(state)
		{
		case STATE_START:
			Load();
			break;
			
		case STATE_RUN:
			Applet.TouchSetting(0, 0);
			break;
		}
	}
	
	/**
	 * Resets step_tick, loads the pictures the new step needs, then re-registers touch for it.
	 */
	public void ChangeStep(int nextStep)
	{
		step = nextStep;
		step_tick = 0;
		
		switch(step)
		{
		case 0:
			LoadGalleryCharacterResourceByMonth(curMonth);
			break;
			
		case 1:
			LoadGalleryCharacterThree(true);
			break;
		}
		Applet.TouchSetting(0, 0);
	}
	
	public void Paint()
	{
		int lcd_cw = Graph.lcd_cw;
		int lcd_h = Graph.lcd_h;
		
		if(step == 0)
		{
			Applet.DrawPictureFull(imgPicture[0], lcd_cw, lcd_h, 1, 2, null);
			
			// Month names are drawn as three lines, using chara_name_short entries curMonth * 3 to
			// curMonth * 3 + 2.
			int name_py = lcd_h - 1255;
			if(curMonth < 12)
			{
				Applet.DrawOutlineString(lcd_cw - 340, name_py, 0, 1, -1L, -11184811L,
						CharacterManager.chara_name_short[curMonth * 3 + 0], 2, 4);
				Applet.DrawOutlineString(lcd_cw - 340, name_py + 30, 0, 1, -1L, -11184811L,
						CharacterManager.chara_name_short[curMonth * 3 + 1], 2, 4);
				Applet.DrawOutlineString(lcd_cw - 340, name_py + 60, 0, 1, -1L, -11184811L,
						CharacterManager.chara_name_short[curMonth * 3 + 2], 2, 4);
			}
			
			/* 첫진입, 종료 팝업처리 */
			lcd_h -= 90;
			// The strip offset is chosen by precedence: entry popup, the first 14 frames after a
			// step change, exit popup, then the pending switch played in reverse through 15 +
			// step_tick.
			int movepoY = 0;
			if(state == STATE_START)
			{
				movepoY = Applet.PopupMoveTick(20, 15, tick, 1);
				lcd_h += movepoY;
			}
			else if(step_tick > 0 && step_tick < 15)
			{
				movepoY = Applet.PopupMoveTick(20, 15, step_tick, 1);
				lcd_h += movepoY;
			}
			else if(state == STATE_END)
			{
				movepoY = Applet.PopupMoveTick(25, 15, tick, 2);
				lcd_h += movepoY;
			}
			else if(step_tick < 0 && step_tick > -15)
			{
				movepoY = Applet.PopupMoveTick(25, 15, 15+step_tick, 2);
				lcd_h += movepoY;
			}
			
			int px;
			if(list_pos_x[0] == 0)
				px = calendar_start_x + TouchScreen.mTouchArea[0].touchDragMove.x;
			else
				px = calendar_start_x + list_pos_x[0];
			
			/* maxMonth 이후의 월에 적용할 픽셀 효과 */
			PixelOp.set(Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xFF000000);
			
			// Cells entirely off the left are skipped, and the loop stops at the first cell past
			// the right edge.
			for(int i=0; i<12; i++)
			{
				int cell_x = calendar_width * i + px;
				
				if(cell_x < -(calendar_width >> 1))
					continue;
				
				if(cell_x > Graph.lcd_w + (calendar_width >> 1))
					break;
				
				int cell_y = lcd_h;
				
				if(i == curMonth)
					cell_y -= 15;
				
				// A cell pressed in TouchClick drops by four pixels per move_tick unit, e.g.
				// move_tick -5 raises it by 20 px.
				if(Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i)
					cell_y += Applet.move_tick << 2;
				
				Graph.DrawImage(imgCalendar, cell_x, cell_y, 0, i, 0, 1, 1, 0, (i <= maxMonth) ? null : Applet.gPixelOp_2);
				
				// Only the latest month marks today: j2 = first weekday + day, placed on a mini
				// grid of 18 px columns and 13 px rows.
				if(i == maxMonth)
				{
					int dayCnt = Applet.GetCDataIndex2(0);
					int nDayNum = CharacterManager.GetDayByDayCnt(dayCnt);
					
					int j = CharacterManager.GetWeekByMonthDay(i, 0);
					cell_x -= 56;
					
					cell_y -= 4;
					int j2 = (j + nDayNum);
							
					int px2 = cell_x + (j2 % CharacterManager.WEEK_MAXNUM) * 18;
					int py2 = cell_y + (j2 / CharacterManager.WEEK_MAXNUM) * 13;
					
					// Pulses the marker alpha over 40 frames, from 350 at tick % 40 = 0 down to
					// 150 at 20.
					PixelOp.set(Applet.gPixelOp, 1, 150 + cons.ABS(20 - (tick % 40)) * 10, 0xFF000000);
					
					Graph.DrawImageScale(imgCalendarCircle, px2, py2, 0, 0, 0, 50, 50, 1, 1, 0, 0, Applet.gPixelOp);
				}
			}
			
			/* 움직이는 삼각형 좌우 */
			Applet.DrawMoveArrow(4, 15, Graph.lcd_h - 160, 1);
			Applet.DrawMoveArrow(3, Graph.lcd_w - 15, Graph.lcd_h - 160, 1);
			
			Applet.DrawImageScaleByMoveTick(imgBtnBack, Graph.lcd_w - 30, 30, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
		}
		else if(step == 1)
		{
			// Centre x is the screen centre plus the drag plus the slide offset, e.g.
			// albumMoveTick 4 shifts it left by (10 - 4) * 50 = 300 px.
			int movepoX = lcd_cw;
			movepoX += TouchScreen.mTouchArea[1].touchDragMove.x;
			
			if(albumMoveTick != 0)
			{
				if(albumMoveTick > 0)
					movepoX -= (10 - albumMoveTick) * 50;
				else
					movepoX += (10 + albumMoveTick) * 50;
			}
			
			/* 이미지 출력 */
			for(int i=-1; i<2; i++)
				Applet.DrawPictureFull(imgPicture[i+1], movepoX + Graph.lcd_w * i, lcd_h, 1, 2, null);
			
			/* 사진 구분선 */
			PixelOp.set(Applet.gPixelOp, 1, 160, 0xFF000000);
			// Thin dividers at the left edges of the centre and right pictures.
			for(int i=0; i<2; i++)
				Graph.FillRect_Ex(movepoX - lcd_cw + Graph.lcd_w * i, 0, 2, Graph.lcd_h, 1, 0, 0, Applet.gPixelOp);
			
			/* 달력바 */
			PixelOp.set(Applet.gPixelOp, 1, 120, 0xFF0084FF);
			Graph.FillRect_Ex(0, Graph.lcd_h - 110, Graph.lcd_w, 35, 0, 0, 0, Applet.gPixelOp); 
			
			PixelOp.set(Applet.gPixelOp, 1, 100, 0xFF000000);
			Graph.FillRect_Ex(0, Graph.lcd_h - 78, Graph.lcd_w, 78, 0, 0, 0, Applet.gPixelOp);
			
			// The weekday labels repeat three times in one row to cover the 21-column day grid.
			int px = 30;
			int py = Graph.lcd_h - 92;
			for(int i=0; i<3; i++)
				for(int j=0; j<CharacterManager.WEEK_MAXNUM; j++)
				{
					Graph.DrawImage(imgWeek, px, py, j, 0, 0, 1, 1, 0, null);
					px += 33;
				}
			
			int nDayNum = CharacterManager.GetDayByDayCnt(Applet.GetCDataIndex2(0));
			
			// Uses the same layout as the day buttons in TouchSetting, so each number lies under
			// its button.
			int j = CharacterManager.GetWeekByMonthDay(curMonth, 0);
			px = 30 + 33 * j;
			py = Graph.lcd_h - 55;
			
			for(int i=0; i<CharacterManager.dayCntByMonth[curMonth]; i++)
			{
				int color_face = CharacterManager.GetColorDayByMonthDay(curMonth, i);
				
				Graph.DrawNum(imgNumDay, px, py, color_face, i+1, 1, 1, 0, false);
				
				// Today's marker takes precedence over the dimmed circle on the selected day.
				if(curMonth == maxMonth && i == nDayNum)
					Graph.DrawImage(imgCalendarCircle, px - 1, py, 0, 0, 0, 1, 1, 0, null);
				else if(i == galleryIndex)
				{
					PixelOp.set(Applet.gPixelOp, 1, 120, 0xFF000000);
					Graph.DrawImage(imgCalendarCircle, px - 1, py, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
				}
				
				px += 33;
				j++;
				if(j == 21)
				{
					py += 35;
					px = 30;
				}
			}
			
			/* 캐릭터 이름 */
			int idx = curMonth * 3;
			// Days 0-9 show the first of the month's three names, days 10-19 the second and day 20
			// onward the third.
			if(galleryIndex >= 20)
				idx += 2;
			else if(galleryIndex >= 10)
				idx += 1;
			
			px = lcd_cw - 345;
			py = lcd_h - 1260;
			Applet.DrawOutlineString(px, py, 0, 1, -1L, -11184811L,
					CharacterManager.chara_name_short[idx], 2, 3);
			
			/* 움직이는 삼각형 좌우 */
			Applet.DrawMoveArrow(4, 15, Graph.lcd_ch + 20, 1);
			Applet.DrawMoveArrow(3, Graph.lcd_w - 15, Graph.lcd_ch + 20, 1);
			
			Applet.DrawImageScaleByMoveTick(imgBtnBack, Graph.lcd_w - 30, 30, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
		}
	}
}
