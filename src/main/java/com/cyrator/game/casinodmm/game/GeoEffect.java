/*
 * Draws one animated rectangle: a solid strip plus bands whose pixel value steps down to 0,
 * painted outward from its start point in one direction or in two opposite ones. Set configures it
 * and enters runState 1. GeoRectEff advances runState_tick through state 1 (grow in), 0 (hold) and
 * 2 (shrink out), and PaintOneSideRect scales startGap and the thickness along the drawing
 * direction by that state. Copy lets the owning pool move an effect between slots.
 */
package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.PixelOp;

public class GeoEffect {
	
	public static final int EFF_KIND_MONEY_SHOOT = 0;
	static public final int EFF_KIND_BOTTOM = 1;
	static public final int EFF_KIND_TOP = 2;
	static public final int EFF_KIND_MAX = 3;	
		
	//이펙트 타입
	static public final int EFF_TYPE_NONE	= 0;
	static public final int EFF_TYPE_RECT_2SIDE = 1;
	static public final int EFF_TYPE_RECT_1SIDE = 2;	
	static public final int EFF_TYPE_MAX = 3;
	
	//이펙트
	public int tick;
	/**
	 * Number of updates the effect stays in runState 0 before it starts shrinking out.
	 */
	public int maintain_tick;					//유지 텀
	public int kind;
	public int type;
	public int direction;	

	public int sx;
	public int sy;
	public int width;
	public int height;
	
	public int anc_x;
	public int anc_y;
		
	public int startGap;	//시작 갭
	public int gapSize;		//유지 갭
	
	/**
	 * These three go to PixelOp.set for the solid strip, and pixel_value is also the top of the
	 * band gradient.
	 */
	public int pixel_kind;
	public int pixel_value;
	public long pixel_color;
	
	public int runState;
	public int runState_tick;
	
	
	
	public void Set(int type, int kind, int direction, 	int sx,int sy,	int width,int height, int anc_x, int anc_y,	int startGap, int gapSize,		int pixel_kind, int pixel_value,	long pixel_color,	int maintain_tick)
	{		
		this.tick = 0;		
		this.maintain_tick = maintain_tick;
		
		this.kind = kind;
		this.type = type;
		this.direction = direction;		

		this.sx = sx;
		this.sy = sy;

		this.width =  width;
		this.height =  height;
		
		this.anc_x = anc_x;
		this.anc_y = anc_y;
		
		this.startGap = startGap;
		this.gapSize = gapSize;

		this.pixel_kind = pixel_kind;
		this.pixel_value = pixel_value;
		this.pixel_color = pixel_color;
		
		//
		ChangeRunState(1);
	}
	
	public void Copy( GeoEffect eff )
	{
		this.tick = eff.tick;		
		this.maintain_tick = eff.maintain_tick;
		
		this.kind = eff.kind;
		this.type = eff.type;
		this.direction = eff.direction;		

		this.pixel_color = eff.pixel_color;
		this.pixel_kind = eff.pixel_kind;		
		this.pixel_value = eff.pixel_value;				
		
		this.sx = eff.sx;
		this.sy = eff.sy;
		
		this.width = eff.width;
		this.height = eff.height;
		
		this.anc_x = eff.anc_x;
		this.anc_y = eff.anc_y;
		
		this.startGap = eff.startGap;
		this.gapSize = eff.gapSize;
				
		// The state and its tick are copied too, so a moved effect continues its animation where
		// it was.
		this.runState = eff.runState;
		this.runState_tick = eff.runState_tick;
	}
	
	
	public void ChangeRunState( int state )
	{
		this.runState = state;
		// Resetting the tick restarts the timing of the new state, which both the scaling below
		// and GeoRectEff.Update read.
		this.runState_tick = 0;
	}
	
	public void Paint()
	{
		// EFF_TYPE_NONE and any other type draw nothing.
		if( this.type == EFF_TYPE_RECT_1SIDE )
		{
			PaintOneSideRect( this.direction );
		}
		else
		if( this.type == EFF_TYPE_RECT_2SIDE )
		{
    		switch( this.direction )
    		{				
    		// Directions 0 and 2 are opposite vertical sides and 1 and 3 opposite horizontal ones,
    		// so the two-sided type draws the pair that contains its direction.
    		case 0:		// 위아래.
    		case 2:
    			PaintOneSideRect( 0 );
    			PaintOneSideRect( 2 );
    			break;
    			
    		case 1:		// 양옆.
    		case 3:
            	PaintOneSideRect( 1 );
            	PaintOneSideRect( 3 );	
    			break;
    		}
		}
	}
	
	public void PaintOneSideRect( int direction )
	{
		int anc_size;
		
		int pixel_value = this.pixel_value;		

		int startGap = this.startGap;
		int width = this.width;
		int height = this.height;
		
		//업 스테이트 상태에서 결과적으로 startGap 만큼만 남길것.
		if( this.runState == 1 )
		{
			// The divisor runs from 6 at runState_tick 0 down to 1 at tick 5, so the strip grows
			// in. A tick of 6 maps back to 6, so the divisor never reaches 0. For example, height
			// 12 at tick 3 gives 12 / 3 = 4.
			startGap = startGap / (6 - ( (this.runState_tick == 6 ? 0 : this.runState_tick) ) );
			if( startGap < 1 )
				startGap = 1;
		
			if( direction== 1 || direction== 3 )
			{
				width = this.width / (6 - ( (this.runState_tick == 6 ? 0 : this.runState_tick) ) );
				if( width < 1 )
					width = 1;							
			}
			else
			{
				height = this.height / (6 - ( (this.runState_tick == 6 ? 0 : this.runState_tick) ) );
				if( height < 1 )
					height = 1;							
			}						
		}
		else
		if( this.runState == 2 )
		{
			// Divisor tick + 1 shrinks the sizes: height 12 at tick 2 gives 4. Each size is kept
			// at least 1.
			startGap = startGap / (this.runState_tick + 1);
			if( startGap < 1 )
				startGap = 1;
		
			if( direction== 1 || direction== 3 )
			{
				width = this.width / (this.runState_tick + 1);
				if( width < 1 )
					width = 1;							
			}
			else
			{
				height = this.height / (this.runState_tick + 1);
				if( height < 1 )
					height = 1;							
			}			
		}
		
		//
		if( direction == 0 ) 
    	{
			// MoveAnchor_x leaves its result in cons.wrapInt_x, which must be read straight after
			// the call.
			anc_size = height;							
			// 하단
			Graph.MoveAnchor_x( this.sx, width, this.anc_x );
			
			int pos_x = cons.wrapInt_x;
			int pos_y = this.sy;											
			
			PixelOp.set( Applet.gPixelOp_2, this.pixel_kind, pixel_value, this.pixel_color );
			Graph.FillRect_Ex( pos_x, pos_y, width, startGap, 0, 0x02, 0, Applet.gPixelOp_2 );				
						
			//렉트
			pos_y -= startGap;
			// What the strip leaves of the height is split into bands of the unscaled gapSize,
			// stepping pos_y upward.
			anc_size -= startGap;

			if( anc_size <= 0 )
				return;
			
			// A gapSize of 0 stops after the strip instead of dividing by zero.
			if( this.gapSize == 0 )
				return;
			
			// At least two bands are drawn even when fewer fit. For example, height 12, startGap
			// 6, gapSize 2 and pixel_value 220 give 3 bands valued 146, 73 and 0, with the
			// outermost at 0.
			int eff_tick_ = anc_size / this.gapSize;
			if( eff_tick_ < 2 )
				eff_tick_ = 2;							

			int each_value = pixel_value / eff_tick_;
			for( int j = eff_tick_ - 1; j >= 0; --j )
			{
				pixel_value = each_value * j;
				
				PixelOp.set( Applet.gPixelOp_2, this.pixel_kind, pixel_value, this.pixel_color );
				Graph.FillRect_Ex( pos_x, pos_y, width, this.gapSize, 0, 0x02, 0, Applet.gPixelOp_2 );
				pos_y -= this.gapSize;
			}																	
    	}
    	else
    	if( direction == 2 ) 
    	{
			// Same as direction 0, but stepping downward from sy.
			anc_size = height;						
			Graph.MoveAnchor_x( this.sx, width, this.anc_x );
			
			int pos_x = cons.wrapInt_x;
			int pos_y = this.sy;											
			
			PixelOp.set( Applet.gPixelOp_2, this.pixel_kind, pixel_value, this.pixel_color );
			Graph.FillRect_Ex( pos_x, pos_y, width, startGap, 0, 0, 0, Applet.gPixelOp_2 );				
						
			//렉트
			pos_y += startGap;
			anc_size -= startGap;

			if( anc_size <= 0 )
				return;
			
			if( this.gapSize == 0 )
				return;
			
			int eff_tick_ = anc_size / this.gapSize;
			if( eff_tick_ < 2 )
				eff_tick_ = 2;							

			int each_value = pixel_value / eff_tick_;
			for( int j = eff_tick_ - 1; j >= 0; --j )
			{
				pixel_value = each_value * j;
				
				PixelOp.set( Applet.gPixelOp_2, this.pixel_kind, pixel_value, this.pixel_color );
				Graph.FillRect_Ex( pos_x, pos_y, width, this.gapSize, 0, 0, 0, Applet.gPixelOp_2 );
				pos_y += this.gapSize;
			}			
    	}
    	else
    	if( direction == 3 ) 
    	{    		
			// Horizontal form: anc_size is the width, MoveAnchor_y fixes y1 through
			// cons.wrapInt_y, and the strip and bands step rightward from sx.
			anc_size = width;											
			int x1 = this.sx;
			Graph.MoveAnchor_y( this.sy, height, this.anc_y );
			int y1 = cons.wrapInt_y;									
			
			PixelOp.set( Applet.gPixelOp_2, this.pixel_kind, pixel_value, this.pixel_color );
			Graph.FillRect_Ex( x1, y1, startGap, height, 0, 0, 0, Applet.gPixelOp_2 );				
									
			//렉트
			x1 += startGap;
			anc_size -= startGap;

			if( anc_size <= 0 )
				return;
			
			if( this.gapSize == 0 )
				return;
			
			int eff_tick_ = anc_size / this.gapSize;
			if( eff_tick_ < 2 )
				eff_tick_ = 2;							

			int each_value = pixel_value / eff_tick_;
			for( int j = eff_tick_ - 1; j >= 0; --j )
			{
				pixel_value = each_value * j;
				
				PixelOp.set( Applet.gPixelOp_2, this.pixel_kind, pixel_value, this.pixel_color );
				Graph.FillRect_Ex( x1, y1, this.gapSize, height, 0, 0, 0, Applet.gPixelOp_2 );
				x1 += this.gapSize;
			}		    		    		
    	}
    	else
    	if( direction == 1 ) 
    	{    		
			// Mirror of direction 3, stepping leftward from sx.
			anc_size = width;											
			int x1 = this.sx;
			Graph.MoveAnchor_y( this.sy, height, this.anc_y );
			int y1 = cons.wrapInt_y;									
			
			PixelOp.set( Applet.gPixelOp_2, this.pixel_kind, pixel_value, this.pixel_color );
			Graph.FillRect_Ex( x1, y1, startGap, height, 2, 0, 0, Applet.gPixelOp_2 );				
									
			//렉트
			x1 -= startGap;
			anc_size -= startGap;

			if( anc_size <= 0 )
				return;
			
			if( this.gapSize == 0 )
				return;
			
			int eff_tick_ = anc_size / this.gapSize;
			if( eff_tick_ < 2 )
				eff_tick_ = 2;							

			int each_value = pixel_value / eff_tick_;
			for( int j = eff_tick_ - 1; j >= 0; --j )
			{
				pixel_value = each_value * j;
				
				PixelOp.set( Applet.gPixelOp_2, this.pixel_kind, pixel_value, this.pixel_color );
				Graph.FillRect_Ex( x1, y1, this.gapSize, height, 2, 0, 0, Applet.gPixelOp_2 );
				x1 -= this.gapSize;
			}		    		    
    	}
	}
	
	
}
