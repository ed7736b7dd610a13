package com.cyrator.game.casinodmm;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.lib.CanvasData;
import com.cyrator.game.casinodmm.lib.ClbCanvas;
import com.cyrator.game.casinodmm.lib.ClbMath;
import com.cyrator.game.casinodmm.lib.ClbStack;
import com.cyrator.game.casinodmm.lib.ClbUserEventSystem;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable
{
	public static int tick;
	public static int keyInput;
	
	public static float screen_ratio_x;
	public static float screen_ratio_y;
	
	public static void pointerReleased()
	{
		TouchScreen.TouchRelease();
		keyInput = 0;

		// This stores the final drag offset on the touched area before the canvas sees the
		// release.
		if(TouchScreen.touchArea_count>0 && TouchScreen.touchArea_value>=0)
		{
			TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x = TouchScreen.dragVector.x*TouchScreen.dragLength;
			TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y = TouchScreen.dragVector.y*TouchScreen.dragLength;
		}

		ClbCanvas canvas = getActiveCanvasPtr();
		// The release uses the last position that was dragged to.
		if(canvas!=null) canvas.TouchRelease(TouchScreen.pointerX,TouchScreen.pointerY);
	}

	public static void pointerDraged(int x, int y)
	{
		if(TouchScreen.bTouch)
		{
			// Raw touch coordinates are scaled into the game's screen space before any use.
			x = (int)(x * screen_ratio_x);
			y = (int)(y * screen_ratio_y);

			TouchScreen.pointerX = x;
			TouchScreen.pointerY = y;

			// The length is taken before dragVector is normalised. touchDragVec then rebuilds the
			// full offset from the drag start as unit vector times length.
			TouchScreen.dragLength = ClbMath.Distance2D(TouchScreen.dragX,TouchScreen.dragY,TouchScreen.pointerX,TouchScreen.pointerY);
			TouchScreen.dragVector.x = (TouchScreen.pointerX-TouchScreen.dragX);
			TouchScreen.dragVector.y = (TouchScreen.pointerY-TouchScreen.dragY);
			ClbMath.NormalVector2D_fast(TouchScreen.dragVector);
			TouchScreen.dragAngle = ClbMath.VectorToDegree(TouchScreen.dragVector);

			if(TouchScreen.touchArea_count>0 && TouchScreen.touchArea_value>=0)
			{
				TouchScreen.dragTime = 50;
				// touchDragBefore holds the previous position, so these add only the movement
				// since the last drag event.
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
		tick++;
		move_tick++;

		// This wraps the counter so it never overflows int. A negative start value set by
		// ChangeMoveTick still counts up through 0 as usual.
		if(move_tick>=100000000) move_tick=0;
		
		TouchScreen.TouchProcess(0);
		
		//------更新処理----------------------
		
		//イベントシステム
		if(ClbUserEventSystem.getUserEventCount()>-1) onEventCheck();
		
		ClbCanvas canvas = getActiveCanvasPtr();	
		if(canvas!=null)
		{

			// Exceptions from a screen's input and update steps are swallowed, so the rest of the
			// frame is still drawn.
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

			if(screenShake_Virt>0)screenShake_Virt--;
			if(screenShake_Horz>0)screenShake_Horz--;

			TouchScreen.Update();
			
			updateDisplay();
			
			Sound.SoundControl();
		}
	}

	public static void updateDisplay()
	{
		ClbStack stack = canvasStack;

		int count = stack.GetCount();
		int i;
		for(i=count-1;i>=0;i--)
		{
			if(((CanvasData) stack.Peek()).canvas==null) break;
		}

		try
		{
			Graph.surfaceCanvas = Graph.surface.lockCanvas();

			Graph.gg = Graph.surfaceCanvas;
			
			synchronized(Graph.surfaceCanvas)
			{
				// Entries above the break point are painted bottom to top, so the active screen
				// draws over the screens below it. Entries with a null canvas are skipped.
				for(i++;i<count;i++)
				{
					CanvasData cData = (CanvasData) stack.PeekIndex(i);
					if(cData.canvas!=null)
					{
						Graph.ResetClip();
						cData.canvas.paint(cData);
					}
				}

				Graph.ResetClip();
				TouchScreen.Draw();
				DrawEffectList();
				DrawNoticeString();
			}
		}finally
		{
			// This runs even if locking or painting throws.
			SCREEN_UPDATE();
		}
	}

	public static ClbStack canvasStack;

	public static int screenShake_Horz;
	public static int screenShake_Virt;

	public static ClbCanvas getActiveCanvasPtr()
	{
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
		// topIndex is the index of the top entry, so fewer than two entries means there is no
		// screen behind it.
		if(canvasStack.topIndex<1) return null;
		CanvasData cData = (CanvasData) canvasStack.PeekIndex(canvasStack.topIndex-1);
		return cData.canvas;
	}

	public static int getBackCanvasId()
	{
		if(canvasStack.topIndex<1) return -1;
		CanvasData cData = (CanvasData) canvasStack.PeekIndex(canvasStack.topIndex-1);
		return cData.id;
	}

	public static void popCanvasStack()
	{
		popCanvasStack(true);
	}
	public static void popCanvasStack(boolean resereFree)
	{
		CanvasData baseData = (CanvasData) canvasStack.Pop();
		if(baseData!=null)
		{
			if(resereFree && baseData.canvas!=null)
			{
				baseData.canvas.freeResource(baseData.id, 0);
			}
			baseData.canvas = null;
			// After Pop, topIndex+1 is the slot just vacated. Clearing it drops the stack's
			// reference to the popped entry.
			canvasStack.items[canvasStack.topIndex+1] = null;
		}

		// The screen that is now on top has its touch setting reset.
		ClbCanvas tmp = getActiveCanvasPtr();
		if(tmp!=null)
		{
			tmp.TouchSetting(0,0);
		}
	}
	public static void popCanvasStackAll()
	{
		while(canvasStack.topIndex>-1)
		{
			popCanvasStack();
		}
	}

	public static void screenBack()
	{
		changeScreen_event = 110;
		// With an active canvas, the change is only recorded and a fade-out starts.
		// updateChangeScreen applies it later. With no canvas, the change is applied at once.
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

	public static void screenPush(int toScreen,int toScrPersistPre, int oldScrComeback, int OldScrLastTime)
	{
		// These fields hold the pending change until updateChangeScreen replays it.
		Applet.changeScreen_Id = toScreen;
		Applet.changeScreen_persistPre = toScrPersistPre;
		Applet.changeScreen_oldScreenResFree = oldScrComeback;
		Applet.changeScreen_param = OldScrLastTime;
		changeScreen_event = 111;
		ClbCanvas canvas = Applet.getActiveCanvasPtr();
		if(canvas!=null)
		{
			canvas.changeRunState(2);
			SetPageFadeInOut(canvas,2);
		}else
		{
			Applet.screenChange(toScreen,toScrPersistPre,oldScrComeback,OldScrLastTime,111);
		}
	}

	public static void updateChangeScreen()
	{
		Applet.screenChange(changeScreen_Id,changeScreen_persistPre,changeScreen_oldScreenResFree,changeScreen_param,changeScreen_event);
	}

	public static void screenChange(int screen,int persistPre,int delOldScr,int OldScrLastTime,int typ)
	{
		CanvasData canvasData = null;
		
		ClbStack stack = Applet.canvasStack;
		int scrIndex  = -1;

		// 110: screen back
		if(typ==110)
		{
			// Going back drops the top screen and restarts the one that is now exposed with
			// runState 0.
			if(!stack.Empty()) Applet.popCanvasStack();
			if(!stack.Empty())
			{
				canvasData = (CanvasData) stack.Peek();
				canvasData.canvas.runState = 0;
				canvasData.canvas.runState_tick = 10;
			}
			return;
		}
		for(int i = stack.GetCount()-1;i>=0;i--)
		{
			canvasData = (CanvasData) stack.PeekIndex(i);
			if(canvasData.id==screen)
			{

				// Every screen above the matching entry is popped and its resources are freed.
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

		// The screen was found but its canvas had been freed, so it is rebuilt in place and
		// nothing new is pushed.
		if(scrIndex>=0 && canvasData!=null && canvasData.canvas==null)
		{
			//見つかったCanvasのReloadをする。
			canvasData.canvas = Applet.screenMake(screen,1,OldScrLastTime);
			return;
		}

		// When bit 0 of persistPre is clear, the new screen replaces the top one. When it is set,
		// the top screen stays below the new one and is either freed or just stopped, depending on
		// delOldScr.
		if((persistPre&1)!=1 )
		{
			if(!stack.Empty()) Applet.popCanvasStack();
		}else
		{
			canvasData = (CanvasData) stack.Peek();
			if(canvasData!=null && canvasData.canvas!=null)
			{
				if(delOldScr>0)
				{
					canvasData.canvas.changeRunState(0);
					canvasData.canvas.freeResource(canvasData.id,0);
					canvasData.canvas = null;
				}else
				{
					canvasData.canvas.runState = 0;
				}
			}
		}

		if((canvasData = makeCanvasData(screen,1,OldScrLastTime))!=null )
		{
			stack.Push(canvasData);
		}else
		{
			canvasData = (CanvasData) stack.Peek();
			if(canvasData!=null) canvasData.canvas = Applet.screenMake(canvasData.id,canvasData.canvas==null ? 1 : 0,OldScrLastTime);
		}
		
	}

	public static void  postScreenBack()
	{
		ClbUserEventSystem.sendUserEvent(110,0,0,0,0,1,null);
		KeyPressReset();
	}

	/**
	 * Unlike postScreenBack, this goes back immediately instead of queueing event 110.
	 */
	public static void postScreenBackDirect()
	{
		screenChange(0,0,0,0,110);
		KeyPressReset();
	}

	public static void postScreenPush(int screen,int persPre,int toScrComeback,int OldScrLastTime)
	{
		ClbUserEventSystem.sendUserEvent(111,screen,persPre,toScrComeback,OldScrLastTime,1,null);
		KeyPressReset();
	}

	public static void postScreenChange(int screen,int persPre,int toScrComeback,int OldScrLastTime)
	{
		ClbUserEventSystem.sendUserEvent(112,screen,persPre,toScrComeback,OldScrLastTime,1,null);
		KeyPressReset();
	}

	public static void postScriptScreenPush(int screen,int persPre,int toScrComeback,int OldScrLastTime)
	{
		ClbUserEventSystem.sendUserEvent(115,screen,persPre,toScrComeback,OldScrLastTime,1,null);
		KeyPressReset();
	}

	public static void postScriptScreenChange(int screen,int persPre,int toScrComeback,int OldScrLastTime)
	{
		ClbUserEventSystem.sendUserEvent(116,screen,persPre,toScrComeback,OldScrLastTime,1,null);
		KeyPressReset();
	}

	public static void postSendEvent(int e_id,int p1,int p2,int p3,int p4,Object obj)
	{
		ClbUserEventSystem.sendUserEvent(e_id,p1,p2,p3,p4,1,obj);
	}
	
	public static void postCloseApplet()
	{
		ClbUserEventSystem.sendUserEvent(106,0,0,0,0,1,null);
		KeyPressReset();
	}

	//-----------------CanvasスタックStore-----
	public static int storeCanvasStack;
	public static int[] storeCanvas_id = new int[3];
	public static int[] storeCanvas_persistPre =  new int[3];
	public static int[] storeCanvas_oldScreenResFree=  new int[3];
	public static int[] storeCanvas_param =  new int[3];
	public static void storeScreenPush(int screen,int preprt,int oldScr_res,int OldScrLastTime)
	{
		// storeCanvasStack is the index of the top stored entry, and -1 means none. At most three
		// entries fit, and further pushes are ignored.
		if(storeCanvasStack<2)
		{
			storeCanvasStack++;

			storeCanvas_id[storeCanvasStack] = screen;
			storeCanvas_param[storeCanvasStack] = OldScrLastTime;
			storeCanvas_persistPre[storeCanvasStack] = preprt;
			storeCanvas_oldScreenResFree[storeCanvasStack] = oldScr_res;
		}
	}

	/**
	 * This replays the top stored entry as a script screen push (event 115) and removes it.
	 */
	public static void postStoreScreenPush()
	{
		if(storeCanvasStack>=0)
		{
			postScriptScreenPush(storeCanvas_id[storeCanvasStack],storeCanvas_persistPre[storeCanvasStack],storeCanvas_oldScreenResFree[storeCanvasStack],storeCanvas_param[storeCanvasStack]);
			storeCanvasStack--;
		}
	}

	public static void popStoreCanvasStack()
	{
		if(storeCanvasStack>=0) storeCanvasStack--;
	}

	public static void popStoreCanvasStackAll()
	{
		storeCanvasStack = -1;
	}
	//-------------------------------------------

	public static CanvasData new_CanvasData(int screen,int runState,ClbCanvas ptr)
	{
		CanvasData cData = new CanvasData(screen,runState,ptr);
		return cData;
	}

	public static void delete_CanvasData(CanvasData cData)
	{
		if(cData.canvas!=null)
		{
			cData.canvas.freeResource(cData.id, 0);
		}
	}

	public static CanvasData makeCanvasData(int screen,int stateState,int OldScrLastTime)
	{
		return new_CanvasData(screen, OldScrLastTime, screenMake(screen,stateState,OldScrLastTime));
	}

	public static int changeScreen_Id;
	public static int changeScreen_persistPre;
	public static int changeScreen_oldScreenResFree;
	public static int changeScreen_event;
	public static int changeScreen_param;

	//-------------WarningText ---------------
	public static String[] noticeString = new String[5];
	public static int[] noticeStringTick = new int[5];
	public static byte[] noticeStringSize = new byte[5];
	public static int[] noticeStringOffY = new int[5];
	public static int noticeStringCount;
	public static void AddNoticeString(String txt)
	{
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
		int cnt = noticeStringCount;
		// Only five notices fit. Further ones are dropped without notice.
		if(cnt>=5) return;
		noticeString[cnt] = txt;
		// The size is stored as a byte.
		noticeStringSize[cnt] = (byte) size;
		noticeStringOffY[cnt] = offY;
		noticeStringTick[cnt] = tick;
		noticeStringCount++;
	}
	public static void UpdateNoticeString()
	{
		// Expired entries are removed by moving the last entry into their slot, so display order
		// is not kept. The i-- re-checks the moved entry, which has not been counted down yet this
		// frame.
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

		if(lineString_tick>0) lineString_tick--;
	}

	public static String lineString;
	public static int lineString_x;
	public static int lineString_y;
	public static int lineString_size;
	public static int lineString_tick;
	public static int lineString_initTick;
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
		// Only one line string exists, so a new call replaces the current one.
		lineString = txt;
		lineString_x = x;
		lineString_y = y;
		lineString_size = size;
		lineString_initTick = tick;
		
		lineString_tick = tick;
	}

	
	
	
	public static int move_tick;//メッセージやファンクションアニメのTick
	public static int moveValue;
	public static int moveParam;
	public static int moveScreen; //ファンクションを実行をするScreenID;

	public static void ChangeMoveTick(int tic,int typ)
	{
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
		move_tick = tic;
		moveValue = typ;
		moveParam = param;
		// This records the screen that owns the animation, so DrawImageScaleByMoveTick can ignore
		// it on other screens.
		moveScreen = Applet.getActiveCanvasId();

		if(setSoundFlag==true)
		{
			// Type 17 plays sound effect 0. Every other type plays effect 1.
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
		// This is true only while the animation is still running, which means move_tick is below
		// 0.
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
	 * @param srcX
	 * @param srcY
	 * @param srcWidth
	 * @param srcHeight
	 * @param dstX
	 * @param dstY
	 * @param pixOp
	 * @param type
	 * @param param
	 * @param p2
	 * @param screen Change処理をするScreenID
	 * @param dstTransType
	 */
	public static void DrawImageScaleByMoveTick(myImage image,int x,int y,
			int srcX, int srcY,
			int srcWidth, int srcHeight,
			int dstX, int dstY,PixelOp pixOp,
			int type,int param,int p2,int screen,int dstTransType)
	{
		// Only the screen that was active when ChangeMoveTick ran gets the animation. Every other
		// screen draws the image unchanged.
		if(moveScreen==screen)
		{
			DrawImageScaleByMoveTick(image,x,y,
					srcX, srcY,
					srcWidth,srcHeight,
					dstX,  dstY,  pixOp,
					type,param,p2,dstTransType);
		}else
		{
			Graph.DrawImage(image,x,y,srcX,srcY,srcWidth,srcHeight,dstX,dstY,pixOp);
		}
	}
	
	public static void DrawImageScaleByMoveTick(myImage image,int x,int y,
			int srcX, int srcY,
			int srcWidth, int srcHeight,
			int dstX, int dstY,PixelOp pixOp,
			int type,int param,int p2,int dstTransType)
	{
		// The image is only animated while move_tick is negative and both the type and the
		// parameter match. Otherwise it is drawn at its plain position.
		if(move_tick<0 && moveValue==type && param==p2)
		{
			// Values with no case here, such as 11, draw nothing at all while the animation
			// matches.
			switch(dstTransType)
			{
			case 0:
			{
				// While an animation runs, move_tick is negative and counts up to 0, so this scale
				// starts large and settles at 100. For example, move_tick -20 gives 140, and -5
				// gives 110.
				int v = 100+((-move_tick)<<1);
				Graph.DrawImageScale(image, x, y, srcX, srcY, srcWidth, v, v, srcHeight, dstX, dstY, 0, pixOp);
			}
			break;
			case 1:
				Graph.DrawImageScale(image, x, y, srcX, srcY, srcWidth, 100+ ((-move_tick)<<1),100, srcHeight, dstX, dstY, 0, pixOp);
				break;
			case 2:
				Graph.DrawImageScale(image, x, y, srcX, srcY, srcWidth, 100 , 100+ ((-move_tick)<<1),srcHeight, dstX, dstY, 0, pixOp);
				break;
			case 3:
			{
				// This mirrors case 0: the scale grows up to 100. For example, move_tick -20 gives
				// 60.
				int v = 100+((move_tick<<1));
				Graph.DrawImageScale(image, x, y, srcX, srcY, srcWidth,v, v , srcHeight, dstX,dstY, 0, pixOp);
			}
			break;
			case 4:
				Graph.DrawImageScale(image, x, y, srcX, srcY, srcWidth, 100+ ((move_tick)<<1),100, srcHeight,dstX, dstY , 0, pixOp);
				break;
			case 5:
				Graph.DrawImageScale(image, x, y, srcX, srcY, srcWidth,100, 100+ ((move_tick)<<1), srcHeight,dstX, dstY, 0, pixOp);
				break;
			case 6:
				Graph.DrawImage(image, x+((move_tick)<<1), y, srcX, srcY, srcWidth,srcHeight,dstX, dstY, pixOp);
				break;
			case 7:
				Graph.DrawImage(image, x+((-move_tick)<<1), y, srcX, srcY, srcWidth, srcHeight,dstX, dstY,  pixOp);
				break;
			case 8:
				Graph.DrawImage(image, x, y+((move_tick)<<1), srcX, srcY, srcWidth, srcHeight, dstX, dstY, pixOp);
				break;
				
			case 9:
				Graph.DrawImage(image, x, y+((-move_tick)<<1), srcX, srcY, srcWidth, srcHeight, dstX, dstY, pixOp);
				break;
			case 10:
				Graph.DrawImageRotate(image,x, y, srcX, srcY, srcWidth, srcHeight,dstX,-move_tick<<1, dstY,0, pixOp);
				break;
			case 12:
				Graph.DrawImageRotate(image,x, y, srcX, srcY, srcWidth, srcHeight, dstX, move_tick<<1, dstY,0, pixOp);
				break;
			}
		}else
		{
			Graph.DrawImage(image,x,y,srcX,srcY,srcWidth,srcHeight,dstX,dstY,pixOp);
		}
	}
}
