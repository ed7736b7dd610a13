package com.cyrator.game.casinodmm;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.myImage;

import java.io.Serializable;

/**
 * Static helpers that draw stretchable popups, bars and star icons by tiling slices of the shared
 * images below.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable
{
	public static myImage imgWoodCommonPopup;      /* 木头通用弹窗 */
	public static myImage imgWoodCommonListBar;    /* 木头通用列表 */
	public static myImage imgTextRoundRect;        /* 圆角文本框   */
	public static myImage imgCommPopup;            /* 底纹通用弹窗 */
	public static myImage imgShellRect;            /* 外壳长方形   */
	public static myImage imgShellTop;             /* 外壳弹窗上部 */
	public static myImage imgShellBottom;          /* 外壳弹窗下部 */
	public static myImage imgBtnComm;              /* 通用按钮     */
	public static myImage imgTxtBtnComm;           /* 通用按钮文字 */
	public static myImage imgIconStar;             /* 星星图标     */
	public static myImage imgNumber_lv;            /* 等级数字     */
	public static myImage imgPopupBackHorz;        /* 背景横屏     */
	public static myImage imgPopupBackVirt;        /* 背景竖屏     */


	/**
	 * Scratch PixelOp: each fill sets it just before use, so its contents between calls mean
	 * nothing.
	 */
	public static PixelOp gPixelOp;


	/*******************************************************************************
	 *** 描述：木头通用弹窗
	 *******************************************************************************/
	public static void DrawWoodCommonPopup( int x, int y, int nHeight, int hf, int vf, int nSkinType )
	{
		int wImage = myImage.getWidth_Image( imgWoodCommonPopup, nSkinType );

		int isrcHeadHeight = 180;
		int isrcTailHeight = 164;
		int isrcTailOffY = 210;

		/*--------------------------------------------------------*/
		Graph.MoveAnchor( x, y, wImage, nHeight, hf, vf );

		final int ix = cons.wrapInt_x;
		final int iy = cons.wrapInt_y;             //平铺起始位置
		final int iby = iy + nHeight;              //平铺结束位置

		myImage _img = imgWoodCommonPopup;

		Graph.DrawImagePart( _img, ix, iy, wImage, isrcHeadHeight, 0, 0, 0, nSkinType, 0, 0, 0, 0, null );      //顶部
		// The tail band ends at iby rather than starting there, so tiling stops 164 pixels above
		// iby. Its source starts at 210, right after the 180-pixel head and the one 30-pixel
		// middle strip (180 + 30).
		Graph.DrawImagePart( _img, ix, iby, wImage, isrcTailHeight, 0, isrcTailOffY, 0, nSkinType, 0, 0, 2, 0, null );    //底部

		int by = iby - isrcTailHeight;       //平铺到底部位置

		int iDrawHeight = 30;                //对称平铺尺寸
		int srcOffY = isrcHeadHeight;        //对称图片基准偏移
		int tiley = iy + isrcHeadHeight;

		// The middle strip repeats in 30-pixel steps and the last step is cut to fit. Example:
		// nHeight 400 leaves 400 - 180 - 164 = 56 pixels, drawn as 30 then 26. Below 344 the loop
		// does not run and head and tail overlap.
		while ( tiley < by )
		{
			int tileyEnd = tiley + iDrawHeight;

			if ( tileyEnd < by )
			{
				Graph.DrawImagePart( _img, ix, tiley, wImage, iDrawHeight, 0, srcOffY, 0, nSkinType, 0, 0, 0, 0, null );  //平铺
			}
			else
			{
				Graph.DrawImagePart( _img, ix, tiley, wImage, by - tiley, 0, srcOffY, 0, nSkinType, 0, 0, 0, 0, null );   //填充
			}

			tiley = tileyEnd;
		}
	}

	/**
	 *****************************************************************************
	 *** 描述：底纹通用弹窗
	 *****************************************************************************/
	public static void DrawCommonPopup( int x, int y, int wWindow, int hWindow, int hf, int vf, int nType, int tiTop, int btnType, int tiBaseColor, myImage tiText_img, String tiText_str )
	{
		/*--------------------------------------------------------*/
		final int strwidth = 30;   //外壳边缘左右宽度
		final int tilesize = 60;   //底纹边缘平铺尺寸
		final int tiletopheight = 65;
		final int tiletopwidth = 20;
		final int btnwidth = 70;
		final int btnheight = 70;
		/*--------------------------------------------------------*/

		Graph.MoveAnchor( x, y, wWindow, hWindow, hf, vf );

		final int ix = cons.wrapInt_x;
		final int iy = cons.wrapInt_y;      //平铺起始位置
		final int ibx = ix + wWindow;       //平铺结束位置
		final int iby = iy + hWindow;       //平铺结束位置
		final int imx = ix + (wWindow / 2); //水平中心位置
		final int imy = iy + (hWindow / 2); //垂直中心位置

		/* 填充底部背景颜色 */
		if ( tiBaseColor > 10 )
		{
			// This branch runs for tiBaseColor above 10 and fills through gPixelOp. 1 to 10 gives
			// a plain fill, and 0 or below leaves the window unfilled. Either fill is centred and
			// inset 15 pixels left and right, 25 top and bottom.
			if ( nType == 1 ) {
				PixelOp.set( gPixelOp, 1, tiBaseColor, 0xFF07416D );
			} else {
				PixelOp.set( gPixelOp, 1, tiBaseColor, 0xFF043E62 );
			}
			Graph.FillRect_Ex( imx, imy, wWindow - 15 * 2, hWindow - 25 * 2, 1, 1, 0, gPixelOp );
		}
		else if ( tiBaseColor > 0 )
		{
			if ( nType == 0 )
			{
				Graph.SetColor( 0xFF07416D );
			}
			else
			{
				Graph.SetColor( 0xFF043E62 );
			}

			Graph.FillRect( imx, imy, wWindow - 15 * 2, hWindow - 25 * 2, 1, 1 );
		}

        // Top bar: 30-pixel end caps at ix+17 and ibx-47, from source x 0 and 50. 20-pixel tiles
        // from source x 30 fill ix+47 to ibx-47, with the last one cut short.
        if(tiTop >= 0){

        	//绘制顶部信息填充图片
        	Graph.DrawImagePart( imgShellTop, ix + strwidth - 13, iy + 26, strwidth, tiletopheight, 0, 0, 0, 0, 0, 0, 0, 0, null);
        	Graph.DrawImagePart( imgShellTop, ibx - strwidth - 17, iy + 26, strwidth, tiletopheight, strwidth + 20, 0, 0, 0, 0, 0, 0, 0, null);
        	int ti_x = ix + strwidth + 17;
        	while(ti_x < ibx - strwidth - 17){
        		int x1 = ti_x + 20;
        		if(x1 < ibx - strwidth - 17){
        			Graph.DrawImagePart( imgShellTop, ti_x, iy + 26, tiletopwidth, tiletopheight, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
        		}else{
        			Graph.DrawImagePart( imgShellTop, ti_x, iy + 26, ibx - strwidth - 17 - ti_x, tiletopheight, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
        		}
        		ti_x = x1;
        	}
        }

		/* 标题：图片优先，其次文字 */
		if ( tiText_img != null ) {
			// (ibx + ix) >> 1 is the horizontal midpoint of the window. Title image wins over
			// title text.
			Graph.DrawImage( tiText_img, ( ibx + ix ) >> 1, iy + 58, 0, 0, 0, 1, 1, 0, null );
		} else if ( tiText_str != null ) {
			DrawOutlineString(( ibx + ix ) >> 1, iy + 58, 1, 1, 0xFFFFFFFFFFFFFFFFL, 0xFFFFFFFFFF000000L, tiText_str, 2, 4 );
		}

		// Any btnType >= 0 draws the bottom bar from imgShellBottom at iby-92, laid out like the
		// top bar. Only btnType 0 adds the 70 x 70 button and its text.
		if ( btnType >= 0 )
		{
			/* 底纹通用弹窗底部信息图片 */
			Graph.DrawImagePart( imgShellBottom, ix + strwidth - 13, iby - 92, strwidth, tiletopheight - 7, 0, 0, 0, 1, 0, 0, 0, 0, null);
			Graph.DrawImagePart( imgShellBottom, ibx - strwidth - 17, iby - 92, strwidth, tiletopheight - 7, strwidth + 20, 0, 0, 1, 0, 0, 0, 0, null);
			int ti_x = ix + strwidth + 17;

			while(ti_x < ibx - strwidth - 17){
				int x1 = ti_x + 20;
				if(x1 < ibx - strwidth - 17){
					Graph.DrawImagePart( imgShellBottom, ti_x, iby - 92, tiletopwidth, tiletopheight - 7, strwidth, 0, 0, 1, 0, 0, 0, 0, null);
				}else{
					Graph.DrawImagePart( imgShellBottom, ti_x, iby - 92, ibx - strwidth - 17 - ti_x, tiletopheight - 7, strwidth, 0, 0, 1, 0, 0, 0, 0, null);
				}
				ti_x = x1;
			}

			//针对按钮的绘制
			if ( btnType == 0 )
			{
				//通用按钮背景图片
				Graph.DrawImageScale( imgBtnComm, ( ibx + ix ) >> 1, iby - btnheight + 8, 0, 0, 0, btnwidth, btnheight, 1, 1, 0, 0, null );
				//按钮文字
				Graph.DrawImageScale( imgTxtBtnComm, ( ibx + ix ) >> 1, iby - btnheight + 8, 3, 0, 0, btnwidth, btnheight, 1, 1, 0, 0, null );
			}
		}

		// The frame is drawn last so its edges cover the fill, shell bars and button. The source
		// is a 3 x 3 grid of 60-pixel cells: corners at 0 and 120, edge tiles from the middle cell
		// at 60. Windows under 120 wide or high get overlapping corners and no edge tiles.
		Graph.DrawImagePart( imgCommPopup, ix, iy, tilesize, tilesize, 0, 0, 0, nType, 0, 0, 0, 0, null );                    //上边缘左
		Graph.DrawImagePart( imgCommPopup, ibx - tilesize, iy, tilesize, tilesize, tilesize * 2, 0, 0, nType, 0, 0, 0, 0, null);     //上边缘右
		Graph.DrawImagePart( imgCommPopup, ix, iby - tilesize, tilesize, tilesize, 0, tilesize * 2, 0, nType, 0, 0, 0, 0, null ); //下边缘左
		Graph.DrawImagePart( imgCommPopup, ibx - tilesize, iby - tilesize, tilesize, tilesize, tilesize * 2, tilesize * 2, 0, nType, 0, 0, 0, 0, null ); //下边缘右

		int tix = ix + tilesize;             //平铺起始位置

		while ( tix < ibx - tilesize )
		{
			int tixEnd = tix + tilesize;

			if ( tixEnd < ibx - tilesize )
			{
				Graph.DrawImagePart( imgCommPopup, tix, iy, tilesize, tilesize, tilesize, 0, 0, nType, 0, 0, 0, 0, null );               //上边缘
				Graph.DrawImagePart( imgCommPopup, tix, iby - tilesize, tilesize, tilesize, tilesize, tilesize * 2, 0, nType, 0, 0, 0, 0, null ); //下边缘
			}
			else
			{
				Graph.DrawImagePart( imgCommPopup, tix, iy, ibx - tilesize - tix, tilesize, tilesize, 0, 0, nType, 0, 0, 0, 0, null );            //上边缘
				Graph.DrawImagePart( imgCommPopup, tix, iby - tilesize, ibx - tilesize - tix, tilesize, tilesize, tilesize * 2, 0, nType, 0, 0, 0, 0, null ); //下边缘
			}

			tix = tixEnd;
		}

		int tiy = iy + tilesize;            //平铺起始位置

		while ( tiy < iby - tilesize )
		{
			int tiyEnd = tiy + tilesize;

			if ( tiyEnd < iby - tilesize )
			{
				Graph.DrawImagePart( imgCommPopup, ix, tiy, tilesize, tilesize, 0, tilesize, 0, nType, 0, 0, 0, 0, null ); //左边缘
				Graph.DrawImagePart( imgCommPopup, ibx - tilesize, tiy, tilesize, tilesize, tilesize * 2, tilesize, 0, nType, 0, 0, 0, 0, null ); //右边缘
			}
			else
			{
				Graph.DrawImagePart( imgCommPopup, ix, tiy, tilesize, iby - tilesize - tiy, 0, tilesize, 0, nType, 0, 0, 0, 0, null ); //左边缘
				Graph.DrawImagePart( imgCommPopup, ibx - tilesize, tiy, tilesize, iby - tilesize - tiy, tilesize * 2, tilesize, 0, nType, 0, 0, 0, 0, null ); //右边缘
			}

			tiy = tiyEnd;
		}


	}

	/**
	 * Defaults are nType 0, imgWoodCommonListBar and no PixelOp.
	 */
	public static void DrawWoodCommonListBar( int x, int y, int nHeight, int hf, int vf )
	{
		DrawWoodCommonListBar( x, y, nHeight, hf, vf, 0, imgWoodCommonListBar, null );
	}

	public static void DrawWoodCommonListBar( int x, int y, int nHeight, int hf, int vf, myImage img_common )
	{
		DrawWoodCommonListBar( x, y, nHeight, hf, vf, 0, img_common, null );
	}

	public static void DrawWoodCommonListBar( int x, int y, int nHeight, int hf, int vf, int nType, myImage img_common, PixelOp _p )
	{

		int wImage = myImage.getWidth_Image( img_common, 0 );

		int isrcHeadHeight = 30;
		int isrcTailHeight = 26;
		// Tail source starts at 60, right after the 30-pixel head and the one 30-pixel middle
		// strip. The layout otherwise matches DrawWoodCommonPopup.
		int isrcTailOffY = 60;

		/*--------------------------------------------------------*/
		Graph.MoveAnchor( x, y, wImage, nHeight, hf, vf );

		final int ix = cons.wrapInt_x;
		final int iy = cons.wrapInt_y;          //平铺起始位置
		final int iby = iy + nHeight;           //平铺结束位置

		Graph.DrawImagePart( img_common, ix, iy, wImage, isrcHeadHeight, 0, 0, 0, 0, 0, 0, 0, 0, _p );      //顶部
		Graph.DrawImagePart( img_common, ix, iby, wImage, isrcTailHeight, 0, isrcTailOffY, 0, 0, 0, 0, 2, 0, _p );    //底部

		int by = iby - isrcTailHeight;        //平铺到底部位置

		int iDrawHeight = 30;                 //对称平铺尺寸
		int srcOffY = isrcHeadHeight;         //对称图片基准偏移
		int tiley = iy + isrcHeadHeight;

		while ( tiley < by )
		{
			int tileyEnd = tiley + iDrawHeight;

			if ( tileyEnd < by )
			{
				Graph.DrawImagePart( img_common, ix, tiley, wImage, iDrawHeight, 0, srcOffY, 0, 0, 0, 0, 0, 0, _p ); //平铺
			}
			else
			{
				Graph.DrawImagePart( img_common, ix, tiley, wImage, by - tiley, 0, srcOffY, 0, 0, 0, 0, 0, 0, _p ); //填充
			}

			tiley = tileyEnd;
		}

	}

	/***************************************************************************
	 * Description : DrawTitleWindow
	 ***************************************************************************/
	public static void DrawTitleWindow( int x, int y, int wWindow, int hWindow, int hf, int vf, int nType, int state, int tiBaseColor, myImage tiText_img, String tiText_str )
	{
		/*------------------------------------------------------------------------------*/
		/* 参数描述:                                                                    */
		/* nType      >=0 绘制顶部标题栏                                                */
		/*                                                                              */
		/* state      >=0 绘制底部栏，0-同时绘制通用按钮                                */
		/*                                                                              */
		/*------------------------------------------------------------------------------*/

		/*--------------------------------------------------------*/
		final int strwidth = 30;           //拉伸边缘左右宽度
		final int strheight = 50;          //拉伸边缘上下高度
		final int tiletopheight = 65;
		final int tiletopwidth = 20;
		/*--------------------------------------------------------*/

		Graph.MoveAnchor( x, y, wWindow, hWindow, hf, vf );

		final int ix = cons.wrapInt_x;
		final int iy = cons.wrapInt_y;          //平铺起始位置
		final int ibx = ix + wWindow;           //平铺结束位置
		final int iby = iy + hWindow;           //平铺结束位置
		final int imx = ix + ( wWindow / 2 );   //水平中心位置
		final int imy = iy + ( hWindow / 2 );   //垂直中心位置

		// Unlike DrawCommonPopup, tiBaseColor 0 still fills here; only negative values skip the
		// fill. The fill is inset 5 pixels on each side.
		if ( tiBaseColor > 10 )
		{
			PixelOp.set( gPixelOp, 1, tiBaseColor, 0xFF000000 );
			Graph.FillRect_Ex( imx, imy, wWindow - 5 * 2, hWindow - 5 * 2, 1, 1, 0, gPixelOp );
		}
		else if ( tiBaseColor >= 0 )
		{
			Graph.SetColor( 0xFF212854 );
			Graph.FillRect( imx, imy, wWindow - 5 * 2, hWindow - 5 * 2, 1, 1 );
		}


		if( nType >= 0 ){
			Graph.DrawImagePart( imgShellTop, ix + strwidth - 25, iy + 7, strwidth, tiletopheight, 0, 0, 0, 0, 0, 0, 0, 0, null);
        	Graph.DrawImagePart( imgShellTop, ibx - strwidth, iy + 7, strwidth, tiletopheight, strwidth + 20, 0, 0, 0, 0, 0, 0, 0, null);
        	int ti_x =ix + strwidth + 5;
        	while(ti_x < ibx - strwidth){
        		int x1 =ti_x + 20;
        		if(x1 < ibx - strwidth){
        			Graph.DrawImagePart( imgShellTop, ti_x, iy + 7, tiletopwidth, tiletopheight, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
        		}else{
        			Graph.DrawImagePart( imgShellTop, ti_x, iy + 7, ibx - strwidth - ti_x, tiletopheight, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
        		}
        		ti_x = x1;
        	}

			if ( tiText_img != null ) {
				Graph.DrawImage( tiText_img, ( ibx + ix ) >> 1, iy + 38, 0, 0, 0, 1, 1, 0, null );
			} else if ( tiText_str != null ) {
				DrawOutlineString( ( ibx + ix ) >> 1, iy + 40, 1, 1,
						0xFFFFFFFF, 0xFF000000, tiText_str, 2, 4 );
			}
		}

		//处理按钮的外框，通用按钮
		if ( state >= 0 )
		{
			// The bottom bar reuses imgShellTop, 58 pixels high, starting 62 above iby. State 0
			// adds a button centred near iby-35.
			Graph.DrawImagePart( imgShellTop, ix + strwidth - 25, iby - 52 - 10, strwidth, tiletopheight - 7, 0, 0, 0, 0, 0, 0, 0, 0, null);
        	Graph.DrawImagePart( imgShellTop, ibx - strwidth, iby - 52 - 10, strwidth, tiletopheight - 7, strwidth + 20, 0, 0, 0, 0, 0, 0, 0, null);
        	int ti_x = ix + strwidth + 5;

			while(ti_x < ibx - strwidth){
				int x1 = ti_x + 20;
				if(x1 < ibx - strwidth){
					Graph.DrawImagePart( imgShellTop, ti_x, iby - 52 - 10, tiletopwidth, tiletopheight - 7, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
				}else{
					Graph.DrawImagePart( imgShellTop, ti_x, iby - 52 - 10, ibx - strwidth - ti_x, tiletopheight - 7, strwidth, 0, 0, 0, 0, 0, 0, 0, null);
				}
				ti_x = x1;
			}

			if ( state == 0 )
			{
				Graph.DrawImageScale( imgBtnComm, ( ibx + ix ) >> 1, iby - 35, 0, 0, 0, 75, 75, 1, 1, 0, 0, null );
				Graph.DrawImageScale( imgTxtBtnComm, ( ibx + ix ) >> 1, iby - 33, 3, 0, 0, 100, 100, 1, 1, 0, 0, null );
			}

		}

		// Frame corners are 50 x 50 and sit 14 left of ix and 12 above iy, so the frame reaches
		// outside the window. Right and bottom corners come from source x 70 and y 70.
		Graph.DrawImagePart( imgShellRect, ix-14, iy-12, strwidth+20, strheight, 0, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart( imgShellRect, ibx - strwidth, iy-12, strwidth+20, strheight, 70, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart( imgShellRect, ix-14, iby - 38, strwidth+20, strheight, 0, strheight + 20, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart( imgShellRect, ibx - strwidth, iby - 38, strwidth+20, strheight, strwidth + 40, strheight + 20, 0, 0, 0, 0, 0, 0, null);

		int tix = ix + strwidth + 6;
		while ( tix < ibx - strwidth )
		{
			int tixEnd = tix + 20;

			if ( tixEnd < ibx - strwidth )
			{
				Graph.DrawImagePart( imgShellRect, tix, iy-12, tiletopwidth, strheight, strwidth + 20, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart( imgShellRect, tix, iby - 38, tiletopwidth, strheight, strwidth + 20, strheight + 20, 0, 0, 0, 0, 0, 0, null);
			}
			else
			{
				Graph.DrawImagePart( imgShellRect, tix, iy-12, ibx - strwidth - tix, strheight, strwidth + 20, 0, 0, 0, 0, 0, 0, 0, null);
				Graph.DrawImagePart( imgShellRect, tix, iby - 38, ibx - strwidth - tix, strheight, strwidth + 20, strheight + 20, 0, 0, 0, 0, 0, 0, null);
			}

			tix = tixEnd;
		}

		// Side tiles are 20 pixels tall from source y 50, filling between iy+38 and iby-38.
		int tiy = iy + 38;
		while ( tiy < iby - 38)
		{
			int tiyEnd = tiy + 20;

			if ( tiyEnd < iby - 38)
			{
				Graph.DrawImagePart( imgShellRect, ix-14, tiy, strwidth+20, strheight-30, 0, strheight, 0, 0, 0, 0, 0, 0, null); //左边缘
				Graph.DrawImagePart( imgShellRect, ibx - strwidth, tiy, strwidth+20, strheight-30, strwidth + 40, strheight, 0, 0, 0, 0, 0, 0, null);
			}
			else
			{
				Graph.DrawImagePart( imgShellRect, ix-14, tiy, strwidth+20, iby - 38 - tiy, 0, strheight, 0, 0, 0, 0, 0, 0, null); //左边缘
				Graph.DrawImagePart( imgShellRect, ibx - strwidth, tiy, strwidth+20, iby - 38 - tiy, strwidth + 40, strheight, 0, 0, 0, 0, 0, 0, null);
			}

			tiy = tiyEnd;
		}
	}

	public static void DrawGradientWindow( int x, int y, int wWindow, int hWindow, int hf, int vf,
			int state_top, int state_bottom, int nType )
	{
		Graph.MoveAnchor( x, y, wWindow, hWindow, hf, vf );

		final int ix = cons.wrapInt_x;
		final int iy = cons.wrapInt_y;   //平铺起始位置
		final int ibx = ix + wWindow;    //平铺结束位置
		final int iby = iy + hWindow;    //平铺结束位置

		// MoveAnchor has already run, so cons.wrapInt_x/y hold this window's corner even when
		// nothing is drawn.
		if ( nType < 0 ) return;

		/* 横屏 */
		if ( nType == 0 )
		{
			int bcgheight = 10;           //叠加图片高度: 10
			// Takes a wWindow-wide slice centred in an 800-pixel span of the source. For example,
			// wWindow 600 gives offset 100, and wider windows give a negative offset.
			int bcgOffY = (800 - wWindow) >> 1; //从模板的某X坐标位置开始叠加图片

			int h1 = bcgheight;
			int y1 = iy;

			int ih = iby;

			if(state_bottom >= 0){
				ih = ih - 56;
			}

			// Leaves the 65 pixels under the top free for a title bar, as state_bottom leaves 56
			// at the bottom.
			if ( state_top >= 0 ) //顶部不叠加背景图
			{
				y1 = iy + 65;
			}



			while ( y1 < ih )
			{
				if ( y1 + h1 < ih )
				{
					Graph.DrawImagePart( imgPopupBackHorz, ix, y1, wWindow, h1, bcgOffY, 0, 0, 0, 0, 0, 0, 0, null );
				}
				else
				{
					Graph.DrawImagePart( imgPopupBackHorz, ix, y1, wWindow, ih - y1, bcgOffY, 0, 0, 0, 0, 0, 0, 0, null );
				}
				y1 += h1;
			}
		}
		else if ( nType == 1 )           //竖屏
		{
			int bcgwidth = 10;            //叠加图片宽度: 10
			// Same centring on a 480-pixel span, but by hWindow and along Y. state_top and
			// state_bottom are ignored in this mode.
			int bcgOffX = ( 480 - hWindow ) >> 1; //从模板的某Y坐标位置开始叠加图片

			int w1 = bcgwidth;
			int x1 = ix;

			while ( x1 < ibx )
			{
				if ( x1 + w1 < ibx )
				{
					Graph.DrawImagePart( imgPopupBackVirt, x1, iy, w1, hWindow, 0, bcgOffX, 0, 0, 0, 0, 0, 0, null );
				}
				else
				{
					Graph.DrawImagePart( imgPopupBackVirt, x1, iy, ibx - x1, hWindow, 0, bcgOffX, 0, 0, 0, 0, 0, 0, null );
				}
				x1 += w1;
			}
		}
	}

	public static void DrawRoundTextRectHorz( int x, int y, int width, int hf, int vf, PixelOp _p )
	{
		int strwidth = 30;           //拉伸边缘左右宽度
		int strheight = 48;          //拉伸边缘上下高度

		Graph.MoveAnchor( x, y, width, strheight, hf, vf );

		int ix = cons.wrapInt_x;
		int iy = cons.wrapInt_y;   //位置
		int ibx = ix + width;      //位置

		final int srcOffx1 = 0;
		final int srcOffx2 = 50;

		// The bar is always 48 high. Caps are 30 wide from source x 0 and 50, and tiles are 20
		// wide from x 30. Widths under 60 make the caps overlap with no tiles.
		Graph.DrawImagePart( imgTextRoundRect, ix, iy, strwidth, strheight, srcOffx1, 0, 0, 0, 0, 0, 0, 0, _p ); //左边

		Graph.DrawImagePart( imgTextRoundRect, ibx - strwidth, iy, strwidth, strheight, srcOffx2, 0, 0, 0, 0, 0, 0, 0, _p ); //右边

		int ixs = ix + strwidth;
		int ixe = ibx - strwidth;

		int wTile = 20;
		int offTile = 30;

		while ( ixs < ixe )
		{
			int ixd = ixs + wTile;

			if ( ixd < ixe )
			{
				Graph.DrawImagePart( imgTextRoundRect, ixs, iy, wTile, strheight, offTile, 0, 0, 0, 0, 0, 0, 0, _p );
			}
			else
			{
				Graph.DrawImagePart( imgTextRoundRect, ixs, iy, ixe - ixs, strheight, offTile, 0, 0, 0, 0, 0, 0, 0, _p );
			}

			ixs = ixd;
		}

	}

	/*************************************************************************************************/
	/*** 描述： 显示星星和等级（每50级换一种星星，最多第4种）
	/*************************************************************************************************/
	public static void DrawIconStarLevel( int x, int y, int mode_type, int anchor, int corner, int level )
	{
		if ( level <= 0 ) return;

		int wSprite = 22;
		int wCount = 9;

		// Width is the 22-pixel star plus 9 per digit, e.g. level 125 gives 22 + 27 = 49. Level 0
		// or less returns before this, so the anchor is not moved.
		Graph.MoveAnchor( x, y, wSprite + wCount * ClbUtil.NumberCount( level ), 20, mode_type, anchor );

		int px = cons.wrapInt_x;
		int py = cons.wrapInt_y;

		// One star frame per 50 levels, capped at the fourth: 1-49 gives frame 0, 50-99 frame 1,
		// 150 and above frame 3.
		int count_star = level / 50;
		if ( count_star > 3 ) count_star = 3;
		Graph.DrawImage( imgIconStar, px, py, count_star, 0, 0, 0, 0, 0, null );
		Graph.DrawNum( imgNumber_lv, px + wSprite, py + 2, 0, level, 0, 0, 12, false );
	}

	/*************************************************************************************************/
	/*** 描述： 按缩放比例横向绘制 count 个星星
	/*************************************************************************************************/
	public static void DrawIconStars( int x, int y, int hf, int vf, int cx, int count, int row )
	{
		// Stars are spaced at 20% of the scaled size cx, with integer division. cx 100 gives 20,
		// while cx 4 gives 0 and stacks every star on one spot.
		int wSprite = cx * 20 / 100;

		Graph.MoveAnchor( x, y, wSprite * count, 17, hf, vf );

		int px = cons.wrapInt_x;
		int py = cons.wrapInt_y;

		for ( int i = 0; i < count; i ++ ) {
			Graph.DrawImageScale( imgIconStar, px + wSprite * i, py, 0, row, 0, cx, cx, 1, 1, 0, 0, null );
		}
	}
}
