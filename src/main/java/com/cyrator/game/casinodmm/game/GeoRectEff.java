/*
 * Keeps a fixed pool of GeoEffect objects built once in the constructor, of which the first
 * particleCount are live. AddEffect fills the next slot, and Update ages each live effect through
 * its states and removes finished ones. Paint draws them in slot order, and ForceStateByKind
 * pushes every effect of one kind into a state.
 */
package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.lib.Graph;

public class GeoRectEff {

	static public final int PARTICLE_MAX	= 10;			//파티클 수
	public int particleCount;		
	public GeoEffect[] particles = new GeoEffect[PARTICLE_MAX];

	//
	public GeoRectEff()
	{
		int i;
		for( i = 0; i < PARTICLE_MAX; ++i )
			this.particles[i] = new GeoEffect();		
	}
	
	
	public void AddEffect( int type, int kind, int direction, int sx, int sy, int width, int height, int anc_x, int anc_y,
			int startGap, int gapSize, int pixel_kind, int pixel_value,	long pixel_color, int maintain_tick
			)
	{
		// The add is refused at PARTICLE_MAX - 1, so at most 9 effects are live at once.
		if( this.particleCount >= PARTICLE_MAX - 1 )
			return;

		// A non-positive hold time takes a default by kind: 10 for money shots and 100 for bottom
		// and top. Other kinds keep the value as given.
		if( maintain_tick <= 0 )
		{
			switch( kind )
			{
			case GeoEffect.EFF_KIND_MONEY_SHOOT:
				maintain_tick = 10;
				break;
				
				
			case GeoEffect.EFF_KIND_BOTTOM:
			case GeoEffect.EFF_KIND_TOP:
				maintain_tick = 100;
				break;
				
			default:
				break;
			}
		}

		//
		this.particles[this.particleCount++].Set( 
				type, kind, direction, sx, sy, width, height, anc_x, anc_y,
				startGap, gapSize, pixel_kind, pixel_value,	pixel_color, maintain_tick );
		
	}

	
	// 돈 발사 이펙트
	public void AddEff_MoneyShoot( int focus_x )
	{
		AddEffect( GeoEffect.EFF_TYPE_RECT_2SIDE, GeoEffect.EFF_KIND_MONEY_SHOOT, 1,	focus_x, Graph.lcd_h - GameMain.ui_board_y + 1,								12, 600, 1, 2, 8, 2,	4, 240,	0xffffffff,	5);
	}
	
	// 하단 이펙트
	public void AddEff_Bottom()
	{
		AddEffect( GeoEffect.EFF_TYPE_RECT_1SIDE, GeoEffect.EFF_KIND_BOTTOM, 0, Graph.lcd_cw, Graph.lcd_h - GameMain.ui_board_y + 1, 	Graph.lcd_w,  12,  1, 2, 6, 2, 4, 220,   0xffffffff,	30);
	}
	
	
		
	public void ForceStateByKind( int kind, int runState )
	{				
		for( int i = 0; i < this.particleCount; i++ )
		{			
			if( this.particles[i].kind == kind ) 
			{
				// Skipped when the effect is already in that state, so its tick is not restarted.
				if( this.particles[i].runState != runState )			
				{
					this.particles[i].ChangeRunState( runState );
				}
			}
		}		
	}
	
		
	public void Update()
	{						
		int need_delete;
		int i;
		for( i = 0; i < this.particleCount; ++i )
		{
			need_delete = 0;			

			this.particles[i].tick++;			
			this.particles[i].runState_tick++;
			
			//특정 상태에서 시간제한 변화 
			if( this.particles[i].runState == 1 && 
					this.particles[i].runState_tick > 5 ) 				
			{
				this.particles[i].ChangeRunState( 0 );
			}
			
			if( this.particles[i].runState == 0 ) 
			{
				// 특정 상태에서 시간제한 변화 
				if( this.particles[i].runState_tick > this.particles[i].maintain_tick ) 					
				{
					this.particles[i].ChangeRunState( 2 );					
				}					
			}			
			else
			if( this.particles[i].runState == 2 && 
					this.particles[i].runState_tick > 5 ) 									
			{
				need_delete = 1;				
			}				
			
			//삭제대상
			if( need_delete == 1 )
			{
				// Removal copies the last live effect into slot i and decrements i so that slot is
				// checked again. Slot order is not kept.
				this.particleCount--;				
				//삭제대상을 리스트 끝 객체로 카피
				this.particles[i].Copy( this.particles[this.particleCount] );
				
				//리스트 다시 체크
				--i;
			}
		}
	}
	

	// Show.
	public void Paint()
	{		
		for( int i = 0; i < this.particleCount; i++ )
			this.particles[i].Paint();
	}
	
	
}
