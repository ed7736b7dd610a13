package com.cyrator.game.casinodmm.cdata;

import com.cyrator.game.casinodmm.lib.AniContainer;
import com.cyrator.game.casinodmm.lib.myImage;

/** One queued event slot of GameEvtAction; game.EvtAction reads and writes it. */
public class EvtActionPart {
	public int mEventKind, mEventUser, mEventParam, mEventParam_2, mEventParam_3, mEventParam_4, mEventParam_5, mEventParam_6, mEventParam_7;
	public int mTick, mStackTick, maxTick, skipOutTick, runState;
	public boolean bGamePause;
	// index 0 only: images a banner loads in EvtAction.Set, released by GameEvtAction.ImgRelease
	public AniContainer[] aniContainer = new AniContainer[1];
	public myImage[] ppImg = new myImage[1];
}
