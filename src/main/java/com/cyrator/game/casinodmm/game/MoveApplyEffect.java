/*
 * Holds one moving effect's state: a state code with a tick counter reset on each change, plus
 * position, target, step and work vectors. Its kind and five int slots are stored packed by
 * ClbUtil helpers keyed by Applet.testValue, so they are read and written only through the
 * accessor methods.
 */
package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.lib.ClbUtil;
import com.cyrator.game.casinodmm.lib.stVector2;

public class MoveApplyEffect {

	public byte state;
	public int state_tick;
	
	public int tick;
	private byte kind;
	private int[] value = new int[5];
	
	public int force;
	
	public stVector2 curvec = new stVector2();
	public stVector2 targetpos = new stVector2();				// 최종 목적지
	public stVector2 moveVec = new stVector2();					// 이동량
	public stVector2 beforeVec = new stVector2();	
	public stVector2 calcVec = new stVector2();
	
	public void init()
	{
		// Zeroes all five slots in packed form, then resets the state to 0.
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, value, 0, 0, value.length);
		ChangeState(0);
	}
		
	public void ChangeState(int newState)
	{
		state = (byte)newState;
		state_tick = 0;
	}	
	
	public void Copy(MoveApplyEffect src)
	{
		this.kind = src.kind;
		// Packed kind and slots are copied as stored; both objects pack with the same
		// Applet.testValue.
		ClbUtil.memcpy(src.value, 0, value, 0, value.length);
		this.state = src.state;
		this.state_tick = src.state_tick;
		this.tick = src.tick;
		this.force = src.force;
		this.curvec.copy(src.curvec);
		this.targetpos.copy(src.targetpos);
		this.moveVec.copy(src.moveVec);
		this.beforeVec.copy(src.beforeVec);
		this.calcVec.copy(src.calcVec);
	}
	
	public byte GetKind() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, kind);
	}

	public void SetKind(byte value) {
		kind = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public int GetValue(int idx)
	{
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, value, idx);
	}

	public void SetValue(int idx, int value)
	{
		 ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, this.value, idx, value);
	}
	
	public void AddValue(int idx, int value)
	{
		// Unpacks, adds and repacks: a slot holding 5 becomes 8 after AddValue(idx, 3).
		SetValue(idx, GetValue(idx) + value);
	}

}
