package com.cyrator.game.casinodmm.cdata;

import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.game.EvtAction;

/**
 * The in-game event queue: the state lives here, the logic in game.EvtAction. Slots
 * 0..eventCnt-1 are live, oldest first; Free keeps them packed.
 */
public class GameEvtAction {
	public int eventCnt;
	public EvtActionPart[] eventPart = new EvtActionPart[EvtAction.GAME_EVENT_MAXNUM];
	public boolean bAction;
	private final EvtAction act = new EvtAction();

	public GameEvtAction() {
		for (int i = 0; i < eventPart.length; i++)
			eventPart[i] = new EvtActionPart();
	}

	public void init() {
		for (int i = 0; i < eventPart.length; i++)
			ImgRelease(i);
		eventCnt = 0;
		bAction = false;
	}

	public void Set(int user, int kind, int d1, int d2, int d3, int d4, int d5, int d6, int d7) {
		act.Set(this, user, kind, d1, d2, d3, d4, d5, d6, d7);
	}

	public boolean Run() {
		return act.Run(this);
	}

	public void Draw() {
		act.Draw(this);
	}

	public boolean InputKey(int key) {
		return act.InputKey(this, key);
	}

	public void ForceExit() {
		act._ForceExit(this);
	}

	/** The phase tick restarts, so state 2 runs its 3 leaving ticks. */
	public void ChangeRunState(int index, int runState) {
		eventPart[index].runState = runState;
		eventPart[index].mTick = 0;
		act._ChangeRunState(this, index, runState);
	}

	/** Removes slot index; later slots move down one and the freed part goes last (its images stay until reuse). */
	public void Free(int index) {
		EvtActionPart p = eventPart[index];
		for (int i = index; i < eventCnt - 1; i++)
			eventPart[i] = eventPart[i + 1];
		eventPart[--eventCnt] = p;
		if (eventCnt == 0)
			bAction = false;
	}

	public void ImgRelease(int index) {
		EvtActionPart p = eventPart[index];
		act._ImgRelease(p);
		cons.SAFE_DELETE_ANICONTAINER(p.aniContainer[0]);
		p.aniContainer[0] = null;
		cons.SAFE_DELETE_IMAGE(p.ppImg[0]);
		p.ppImg[0] = null;
	}
}
