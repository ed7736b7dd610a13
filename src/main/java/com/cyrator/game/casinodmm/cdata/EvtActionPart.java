package com.cyrator.game.casinodmm.cdata;

import com.cyrator.game.casinodmm.lib.AniContainer;
import com.cyrator.game.casinodmm.lib.myImage;

// TODO(gap:table)
public class EvtActionPart {
	public int mEventKind, mEventUser, mEventParam, mEventParam_2, mEventParam_3, mEventParam_4, mEventParam_5, mEventParam_6, mEventParam_7;
	public int mTick, mStackTick, maxTick, skipOutTick, runState;
	public boolean bGamePause;
	public AniContainer[] aniContainer;
	public myImage[] ppImg;
}
