package com.cyrator.game.casinodmm;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cyrator.game.casinodmm.canvas.Canvas_Menu;
import com.cyrator.game.casinodmm.canvas.data.View_MessageBox;
import com.cyrator.game.casinodmm.canvas.data.View_Works;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.data.UserData;
import com.cyrator.game.casinodmm.game.GameMain;
import com.cyrator.game.casinodmm.game.SkillBox;
import com.cyrator.game.casinodmm.lib.AniContainer;
import com.cyrator.game.casinodmm.lib.ClbCanvas;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbRms;
import com.cyrator.game.casinodmm.lib.ClbSound;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.KeyAniManager;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;
import com.cyrator.game.casinodmm.util.NetworkManager;

import java.io.Serializable;

/**
 * Holds the game's global state as static fields and routes screen creation, file loading and
 * saving, and effects.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
	
    public static int curScreenId;
    
    
	// sub screen
	/** Play screen (메인 애니메이션 처리) */
	public static ClbCanvas 		canvas_play;
	/** Popup screen */
	public static ClbCanvas canvas_popup;
	
	/**
	 * Ids of 100 or more, and ids with no case, return null without changing curScreenId. Ids 40
	 * and 41 reuse canvas_popup and 50 reuses canvas_play. Every other listed id gets a new
	 * Canvas_Menu.
	 */
	public static ClbCanvas screenMake( int screenId, int nextScreenId, int param ) {

		if( screenId >= 100 ) return null;

		ClbCanvas	pPtr = null;
		
		switch( screenId )
		{
			case 1:
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 2:
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 3:
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 4:		
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 5:
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			{
				// menu 화면
				pPtr = new Canvas_Menu();
				break;
			}
			
			case 13:
			case 14:
			case 15:
			case 16:
			{
				pPtr = new Canvas_Menu();
				break;
			}
			case 20:
			case 25:
			{
				pPtr = new Canvas_Menu();				
				break;
			}
			case 40:
				{
				pPtr = canvas_popup;
				break;
			}
		case 41:{
			pPtr = canvas_popup;
			break;
		}
			case 50:
			{
				pPtr = canvas_play;
				break;
			}
			case 60:
			{
				pPtr= new Canvas_Menu();
				break;
			}
			case 80:
			case 81:
			case 83:
			case 84:
			{
				pPtr = new Canvas_Menu();
				break;
			}
		}

		if( pPtr != null )
		{
			pPtr.screenChange( screenId, nextScreenId, param );
			curScreenId = screenId;
			
			SetPageFadeInOut( pPtr, 1 );
		
			// Stored drag positions of the five touch areas are cleared only when a follow-up
			// screen id is given.
			if( nextScreenId > 0 ) {
				for(int i=0; i<5; i++)
				{
					TouchScreen.mTouchArea[i].storeDragPos.init();
				}							
			}
		}
		
		return pPtr;
	}
	/** fadein/fadeout */
	public static void SetPageFadeInOut( ClbCanvas pPtr, int kind )
	{
		// Kinds 1 and 2 give the same ticks: 0 for screens 1 to 3, 5 for popups 40 and 41, and 15
		// otherwise. Any other kind leaves pageFadeTick unchanged.
		if( kind == 1 ) {
			int id = pPtr.screenId;
			if( id == 1 || id == 2 || id == 3) {
				pPtr.pageFadeTick = 0;
			}

			else if( id == 40 || id == 41) {
				pPtr.pageFadeTick = 5;	
			}
			else {				
				pPtr.pageFadeTick = 15;
			}
		}
		else if( kind == 2 )
		{
			int id = pPtr.screenId;
			if( id == 1 || id == 2 ||  id == 3 ) {
				pPtr.pageFadeTick = 0;	
			}
			else if ( id == 40 || id == 41 ) {
				pPtr.pageFadeTick = 5;				
			}			
			else {
				pPtr.pageFadeTick = 15;
			}
		}
	}
	/** 배경 화면 그림 */
	public static void MakeBackImage( int kind, int param, int param2 )
	{
		myImage[]		pImg = new myImage[7];
		
		// Redraws only when the kind or a parameter changes. To force a redraw, one of the three
		// must differ from the last call.
		if( m_BackImage_kind == kind && m_BackImage_Param == param && m_BackImage_Param_2 == param2 ) return;
		
		m_BackImage_kind = kind;
		m_BackImage_Param = param;
		m_BackImage_Param_2 = param2;
		
		Graph.StartDrawImgBuffer();

		AniContainer	ani_bg = null;
				
		// Kinds with no case still update the cached values and start and end the buffer, but draw
		// nothing.
		switch( m_BackImage_kind )
		{
			case 0:				/* 배경 색 */
			{
				PixelOp.set( gPixelOp, 0, 0, 0xff000000L );
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);		
				break;
			}
			case 1:				/* 캐릭터 전체 */
			{
				pImg[ 0 ] = ClbLoader.CreateImage( CharacterManager.GetResIdByDayCnt( GetCDataIndex2( 0 )), 0, 0 );
				DrawPictureFull( pImg[ 0 ], Graph.lcd_cw, Graph.lcd_ch, 1, 1, null);
				break;
			}
			case 2:
			{
				pImg[ 0 ] = ClbLoader.CreateImage( CharacterManager.GetResIdByDayCnt( GetCDataIndex2( 0 )), 0, 0 );
				DrawPictureFull( pImg[ 0 ], Graph.lcd_cw, Graph.lcd_ch, 1, 1, null );
				break;
			}




			case 4:
			{
				ani_bg = ClbLoader.CreateAniContainer(10002);
				KeyAniManager.Paint_OP_Container_Ani(ani_bg, 35, Graph.lcd_cw, Graph.lcd_ch, 0, 100, 100, 0, 0, 0, 0, 0xff000000L);
				break;
			}
		}
		
        // The loaded image and animation container are released once drawn into the buffer. Only
        // slot 0 of pImg is ever filled.
        cons.SAFE_DELETE_ANICONTAINER(ani_bg);	
		
		for(int i=0;i<7;i++)
		{
			cons.SAFE_DELETE_IMAGE(pImg [ i ]);	
			pImg[i] = null;
		}
		Graph.EndDrawImgBuffer();
	}
	
	/** 게임 초기화 */
	public static void GameInitailize()
	{
		// These three values and the hero's money are read before the files are deleted, because
		// reloading a missing file zero-fills gameData and resets the default hero. They are
		// written back after the reload, so they survive a game reset.
		short 	continueCount = ClbUtil.readShort(gameData, 10);
		byte	showMovieIndex = gameData[ 11 ];
		byte	optionArrangeIndex = gameData[ 12 ];
		long	money = CharacterManager.defaultHeroData.GetMoney();

		
		/** 게임 데이터 전체 삭제 */
		DeleteFile( 1, 0 );
		DeleteFile( 2, 0 );
		DeleteFile( 4, 0 );
		
		/** Character data 삭제 */		
		for( int i = 0; i < 14; i++ )
			DeleteFile( 3, i);
		
		/**로드 파일 */
		LoadFile( 1, 0, 0 );
		LoadFile( 2, 0,0);
		LoadFile( 4, 0,0);		
		LoadFile( 3, 0, 0);
		
		/** gameData restore **/
		ClbUtil.writeInt( 2, gameData, 1 );
		// Restored after the int at offset 1 is set to 2 and before the files are saved, so the
		// saved game data keeps the continue count, movie index and arrangement option.
		ClbUtil.writeShort( continueCount, gameData, 10 );
		gameData[ 11 ] = showMovieIndex;
		gameData[ 12 ] = optionArrangeIndex;
		
		// money setting
		CharacterManager.defaultHeroData.SetMoney( money );

		
		// 파일 저장
		SaveFile( 1, 0, 0 );
		SaveFile( 2, 0, 0);
		SaveFile( 4, 0, 0 );
		SaveFile( 3, 0, 0);
		
		GameMain.GameInitialize();
	}
	
	/** 데이터 삭제 */
	public static boolean DeleteFile( int fileType, int param )
	{
		// Character data is stored one file per character, named with "_" and the index.
		if( fileType == 3 )	return ClbRms.Delete( cons.saveFileName[fileType] + "_" + param );
		else				return ClbRms.Delete( cons.saveFileName[fileType] );
	}
	/** 데이터 로드 */
	public static boolean LoadFile( int filetype, int param, int param2 )
	{
		// Returns false when the file was missing, in which case the in-memory data is set to
		// defaults. Unknown file types do nothing and return true.
		boolean 		result=true;
		String			FileName;
		
		switch( filetype )
		{
			case 0:
			{
				if( ClbRms.open( cons.saveFileName[ 0 ], false, 10 ) )
				{
					// Read order must match the write order in SaveFile case 0: sound, bgm,
					// refresh index, vibration, language.
					soundVolume = (int)ClbRms.readByte();
					bgmVolume = (int)ClbRms.readByte();
					refreshIndex = (int)ClbRms.readByte();
					ClbSound.setVibration((int)ClbRms.readByte());
					language = (int)ClbRms.readByte();
				}
				else
				{					
					Log.d("file no-->", cons.saveFileName[filetype]);
					soundVolume = 4;
					bgmVolume   = 4;
					refreshIndex = 0;
					ClbSound.setVibration(1);
					language = 0;
					
					result = false;
				}
				// close is called whether or not open succeeded.
				ClbRms.close();
				// The language is forced to 0 after every load, whatever was stored.
				language = 0;
				ClbSound.setVolume((int)soundVolume);
				ClbSound.setVolumeVoice(soundVolume);
				ClbSound.setVolumeBgm((int)bgmVolume);
                refreshTime = cons.refreshRate;

                netManager.LoadData();
				break;
			}

			case 1:
			{
				if( ClbRms.open( cons.saveFileName[ 1 ], false, 30 ) )
				{
					ClbRms.readByteArray( gameData, 0, 30 );					
				}
				else
				{					
					Log.d("file no-->", cons.saveFileName[filetype]);
					result = false;
					ClbUtil.memset( gameData, 0, 0, gameData.length );
				}
				ClbRms.close();
				// Set on every load, including after the zero-fill, and stored only when file 1 is
				// next saved.
				gameData[13] = 1;
				break;
			}
			case 2:
			{
				if( ClbRms.open( cons.saveFileName[ 2 ], false, 30 ) )
				{
					ClbRms.readByteArray( cData, 0, 30 );
				}
				else
				{
					result = false;
					// A missing file fills cData through the cipher helper with testValue instead
					// of plain zeros.
					ClbUtil.PackCipherArrayMemset( testValue, cData, 0, 0, cData.length );
				}
				
				ClbRms.close();
				break;
			}
			case 3:
			{
					FileName = cons.saveFileName[ 3 ] + "_" + param;
					int recordSize = 100;
					// The default hero's record is 200 bytes and the others are 100. SaveFile uses
					// the same sizes, and the two must stay in step.
					if( param == CharacterManager.defaultHeroIndex ) recordSize = 200;
					
					if( ClbRms.open( FileName, false, recordSize ) )
					{						
						CharacterManager.LoadData( param );
					}
					else
					{						
						CharacterManager.Initialize( param );
						CharacterManager.character[ param ].charInfo.Initialize();
						if(param == CharacterManager.defaultHeroIndex)
							CharacterManager.character[ param ].charInfo.SetMoney(CharacterManager.HERO_INFO_CHARING_MONEY);

						CharacterManager.Initialize( param );

						result = false;
					}
					ClbRms.close();

	
				break;
			}
			
            case 4:
            {
                if( ClbRms.open( cons.saveFileName[ filetype ], false, 60 ) )
                {
                    skillBox.LoadData();
                }
                else
                {
                    skillBox.ItemInitialize();
                    result = false;
                }
                ClbRms.close();
                
                // A missing file is written out at once with the defaults so the next load finds
                // it, but this call still returns false.
                if( !result ) SaveFile( filetype, 0, 0 );
                break;
            }
	        case 7:
        {
            if( ClbRms.open( cons.saveFileName[ filetype ], false, 1000 ) )
            {
                messageBox.gift.LoadData();
            }
            else
            {
                messageBox.gift.Initialize();
                result = false;
            }
            ClbRms.close();
            
            if( !result ) SaveFile( filetype, 0, 0 );
            break;
        }
        case 8:
        {
            if( ClbRms.open( cons.saveFileName[ filetype ], false, 300 ) )
            {
                userData.LoadData();
            }
            else
            {
                userData.initialize();
                result = false;
            }
            ClbRms.close();
            
            if( !result ) SaveFile( filetype, 0, 0 );
            break;
        }
        case 9:
        {
           if( ClbRms.open( cons.saveFileName[ filetype ], false, 100 ) )
           {
               works.LoadData();
           }
           else
           {
               works.Initialize();
               result = false;
           }
           ClbRms.close();
           
           if( !result ) SaveFile( filetype, 0, 0 );
           break;
        }
        case 10:
        {
           if( ClbRms.open( cons.saveFileName[ filetype ], false, 50 ) )
           {
               netManager.adControl.LoadData();
           }
           else
           {
               netManager.adControl.Initialize();
               result = false;
           }
           ClbRms.close();
           
           if( !result ) SaveFile( filetype, 0, 0 );
           break;
        }
            case 11:
            {
                GameMain.LoadFile(11, 0, 0);
                break;
            }

		}
		return result;
	}
	/** 데이터 저장 */	
	public static boolean SaveFile( int filetype, int param, int param2 )
	{
		switch( filetype )
		{                                                                                  
			case 0:
			{
                refreshTime	= cons.refreshRate;
				
				ClbSound.setVolume((int)soundVolume);
				ClbSound.setVolumeVoice(soundVolume);
				ClbSound.setVolumeBgm((int)bgmVolume);                                        
				
				if( ClbRms.open( cons.saveFileName[ filetype ], true, 10 ) )
				{
					ClbRms.writeByte( soundVolume );
					ClbRms.writeByte( bgmVolume );
					ClbRms.writeByte( refreshIndex );
					ClbRms.writeByte( ClbSound.getVibration() );
					ClbRms.writeByte( language );
				}
	
				ClbRms.close();
                
                // Applies the saved refresh rate to timer 0 right after the settings are stored.
                ChangeTimerCallTime( 0, refreshTime );
                
                netManager.SaveData();
				break;
			}
			
			case 1:
			{
				if( ClbRms.open( cons.saveFileName[ filetype ], true, 30 ) )
				{
					ClbRms.writeByteArray( gameData, 0, 30 );
				}
				ClbRms.close();
				break;
			}
			
			case 2:
			{
				if( ClbRms.open( cons.saveFileName[ filetype ], true, 30 ) )
				{
					ClbRms.writeByteArray( cData, 0, 30 );
				}
				ClbRms.close();
				break;
			}
			
			
			case 3:
			{
				String	FileName;
				
				FileName = cons.saveFileName[ filetype ] + "_" + param;
				
				int recordSize = 100;
				if( param == CharacterManager.defaultHeroIndex ) recordSize = 200;
				if( ClbRms.open( FileName, true, recordSize ) )
				{
					CharacterManager.SaveData( param);
				}
				
				ClbRms.close();
				break;
			}
			
			case 4:
			{               
				if( ClbRms.open( cons.saveFileName[ filetype ], true, 60 ) )
				{
					skillBox.SaveData();
				}
				ClbRms.close(); 
				break;
			}
			case 7:
            {               
                if( ClbRms.open( cons.saveFileName[ filetype ], true, 1000 ) )
                {
                    messageBox.gift.SaveData();
                }
                ClbRms.close(); 
                break;
			}
			case 8:
            {               
                if( ClbRms.open( cons.saveFileName[ filetype ], true, 300 ) )
                {
                    userData.SaveData();
                }
                ClbRms.close(); 
                break;
            }
			case 9:
            {               
                if( ClbRms.open( cons.saveFileName[ filetype ], true, 100 ) )
                {
                    works.SaveData();
                }
                ClbRms.close(); 
                break;
            }
			case 10:
            {               
                if( ClbRms.open( cons.saveFileName[ filetype ], true, 50 ) )
                {
                    netManager.adControl.SaveData();
                }
                ClbRms.close(); 
                break;
            }
            case 11:
            {
                GameMain.SaveFile(11, 0, 0);
                break;
            }
		}		
		// Returns true even when open failed and nothing was written.
		return true;
	}
	
	/** 뒤로 가기 키로 종료 가능 여부 */
	public static boolean GetBackKeyExit(){
        // Only canvases 4 and 25 can be left with the back key, and only when
        // TouchScreen.CheckBack returns false.
        if( getActiveCanvasId() == 4 || getActiveCanvasId() == 25 ) {
             return !TouchScreen.CheckBack();
        }
        else return false;
	}
	/** Works 요청 */
	public static void RequestWorks() {
        mainApp.RequestAchivements();
    }
	/** 친구 랭킹 요청 */
	public static void RequestFriendRank(){
        mainApp.RequestReaderboard();
	}
	/** 전역에서 필요한 Update */
	public static void UpdateGameGlobal()
	{
		
		netManager.Update();
		if( CharacterManager.defaultHeroData != null ) CharacterManager.defaultHeroData.Update();
		if( CharacterManager.enemyData != null ) 	   CharacterManager.enemyData.Update();
	}
	/** Canvas * Input */
	public static boolean CanvasInput( ClbCanvas canvasPtr )
	{
		// A null canvas is ignored. These wrappers always return false, and CheckButton returns 0
		// for a null canvas.
		if(canvasPtr!=null)
		{
			canvasPtr.inputProcess();
		}
		return false;
	}
	/** CanvasUpdate */
	public static void CanvasUpdate( ClbCanvas canvasPtr )
	{
		if(canvasPtr!=null)
		{
			canvasPtr.update();
		}
	}
	/** 터치 드래그 */
	public static boolean TouchDrag( ClbCanvas canvasPtr, final int x, final int y )
	{
		if(canvasPtr!=null)
		{
			canvasPtr.TouchDrag(x, y);
		}
		
		return false;
	}
	/** 터치 클릭 */
	public static boolean TouchClick( ClbCanvas canvasPtr,int x, int y ) {
		if( canvasPtr != null )
		{
			canvasPtr.TouchClick(x, y);
		}
		
		return false;
	}
	/** 터치 릴리즈 */
	public static boolean TouchRelease( ClbCanvas canvasPtr, final int x, final int y )
	{
		if(canvasPtr!=null)
		{
			canvasPtr.TouchRelease(x, y);
		}
		return false;
	}
	/** 버튼 체크 */
	public static int  CheckButton( ClbCanvas canvasPtr, final int num, final int index )
	{
		int return_value = 0;
		
		if(canvasPtr!=null)
		{
			return_value = canvasPtr.CheckButton( num, index );
		}
		return return_value;
	}
	/** 터치 셋팅 */
	public static void TouchSetting( ClbCanvas canvasPtr, final int buttonCount, final int key )
	{
		if(canvasPtr!=null)
		{
			canvasPtr.TouchSetting( buttonCount, key );
		}
	}
	public static void TouchSetting( int buttonCount, int key )
	{
		TouchSetting( getActiveCanvasPtr(), buttonCount, key );
	}
	
	
	/** Effect List 관련 */
	public static void AddEffectList( int kind, int x, int y, int param, int param_2, int param_3 )
	{
    	// At most 12 effects are live, and further calls are dropped without notice. effectList
    	// must hold 12 allocated entries before the first call.
    	if( effectListCount >= 12 ) return;
    	
    	// Slots are reused without clearing. Any field a kind does not set keeps the value from
    	// the effect that last used this slot: param_2, param_3, or tick for kind 8 when param_3
    	// is neither 0 nor 1.
    	EffectList		pEffect = effectList[ effectListCount ];
    	
    	pEffect.x = x;
    	pEffect.y = y;
    	pEffect.kind = (byte)kind;
    	pEffect.depth = 0;
    	pEffect.param = param;
    	
    	// Effect의 타입별 Tick을 정한다.    	
    	switch( kind )
		{
			case 0:  {
				pEffect.tick = 10;
				pEffect.param_2 = param_2;               
				break;
			}
			case 1:{
				pEffect.tick = 10;
				pEffect.param_2 = param_2;
				pEffect.param_3 = param_3;
				break;
			}
			case 2: {
				pEffect.tick = 15;
				pEffect.param_2 = param_2;
				break;
			}
			case 3:{
				pEffect.tick = 10;
				pEffect.param_2 = param_2;
				break;
			}
			case 4:
			case 5:{
				// The tick comes from the caller and is cut to a byte, so 200 becomes -56 and the
				// effect is removed on its first update.
				pEffect.tick = (byte)param_2;
				break;
			}
			case 6:{
				pEffect.tick = (byte)5;
				break;
			}
			case 7:{
				pEffect.tick = 3;
				break;
			}
			case 8:{
				if(param_3 == 0){
	    			pEffect.tick = 60;
				} else if(param_3 == 1){
	    			pEffect.tick = 20;
				}
				pEffect.param_2 = param_2;
				pEffect.param_3 = param_3;				
				break;
			}
			case 9:{
				pEffect.tick = 15;
				pEffect.param_2 = param_2;
				pEffect.param_3 = param_3;
				break;
			}
			case 10:{
				pEffect.tick = 12;
				break;
			}
			case 11:{
				pEffect.tick = 10;
				break;
			}
		}
    	effectListCount++;
	}
	
	public static void UpdateEffectList()
	{
    	/** Effect 처리: 끝난 항목은 마지막 항목으로 덮어쓴다 */
		for( int i = 0; i < effectListCount; i++ )
		{
			EffectList	pEffect = effectList[ i ];

			pEffect.tick--;
			if( pEffect.tick <= 0 )
			{
				// The count is decremented first so the copy reads the last live entry. The gap is
				// filled with that entry, so list order is not kept.
				effectListCount--;
				effectList[ i ].Copy( effectList[ effectListCount ] );
				// Steps back so the entry just moved into slot i is also ticked in this pass. When
				// i was the last entry, it copies onto itself and the loop ends.
				i--;
			}
		}		
	}
	
	
	public static mainActivity  mainApp;
	// 전역 변수 위치

	public static int			refreshIndex;
	public static int			soundVolume;
	public static int			bgmVolume;
	
	
	public static int 	language;
	public static int 			refreshTime;	// Refresh Time

	public static NetworkManager	netManager = new NetworkManager();
	
	public static PixelOp			gPixelOp;
	
	public static int  		m_BackImage_kind;		
	public static int  		m_BackImage_Param;
	public static int  		m_BackImage_Param_2;
	
	public static int  			tick;
	
	public static byte[] testValue;
	
	/**
	 * Both arrays are 30 bytes, the same size as their save records.
	 */
	public static byte 		    gameData[]	  = new byte[30];
	public static byte 		    cData[]        = new byte[30];

	public static SkillBox           skillBox = new SkillBox();
	public static View_MessageBox    messageBox    = new View_MessageBox();
	public static View_Works         works    = new View_Works();
	public static UserData           userData    = new UserData();
	
	// Effect List
	public static EffectList[]		 effectList;
	public static int				 effectListCount;
	
	
}
