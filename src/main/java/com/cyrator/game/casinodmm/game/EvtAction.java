/*
 * Drives the queued on-screen game events: mission gauge gains, combos, level-ups, mission
 * success, and big and mega wins. Their slots and counters live in the GameEvtAction passed to
 * each method. Set fills the next slot, starts its sound and state 1, and grants a level-up's chip
 * reward at once. Run is called each frame to age the events, step the win kinds through the
 * phases held in mEventUser, and free slots that reach state 3, while Draw paints the queue from
 * the same counters. InputKey lets a key press skip the first fully shown event, and
 * _ChangeRunState adds the side effects of an event leaving, such as sending the current game to
 * step 21 after a mission success.
 */
package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.Applet;
import com.cyrator.game.casinodmm.TouchScreen;
import com.cyrator.game.casinodmm.cdata.EvtActionPart;
import com.cyrator.game.casinodmm.cdata.GameEvtAction;
import com.cyrator.game.casinodmm.cdata.Sound;
import com.cyrator.game.casinodmm.cons;
import com.cyrator.game.casinodmm.data.CharacterManager;
import com.cyrator.game.casinodmm.lib.AniContainer;
import com.cyrator.game.casinodmm.lib.ClbLoader;
import com.cyrator.game.casinodmm.lib.ClbMath;
import com.cyrator.game.casinodmm.lib.Graph;
import com.cyrator.game.casinodmm.lib.KeyAniManager;
import com.cyrator.game.casinodmm.lib.PixelOp;
import com.cyrator.game.casinodmm.lib.stVector2;

/**
 * Holds no state of its own; every method works on the GameEvtAction passed as thiz.
 */
public class EvtAction {
	/**
	 * Values of mEventKind; Set picks timings and resources by them, and Run, Draw and InputKey
	 * branch on them.
	 */
	public static final int EVEACT_NONE = 0;
	public static final int EVEACT_MISSION_GAIN = 1;
	public static final int EVEACT_COMBO = 2;
	public static final int EVEACT_LEVEL_UP = 3;
	public static final int EVEACT_MISSION_SUCCESS = 4;
	public static final int EVEACT_BIG_WIN = 5;
	public static final int EVEACT_MEGA_WIN = 6;

	/**
	 * Queue limit applied in Set only to level-ups; other kinds stop at three queued events.
	 */
	public static final int GAME_EVENT_MAXNUM = 10;

	// Run states: 0 shown, 1 appearing, 2 going to disappear, 3 removed at once
	public boolean InputKey(GameEvtAction thiz, int keyPress) {
		int i;

		// Any nonzero key is handled. The loop acts only on the first event in state 0 and returns
		// true whether or not it changed anything, so the key is consumed while such an event is
		// shown. It returns false when no event is in state 0.
		if (keyPress == 0)
			return false;

		for (i = 0; i < thiz.eventCnt; i++) {
			if (thiz.eventPart[i].runState == 2
					|| thiz.eventPart[i].runState == 3
					|| thiz.eventPart[i].runState == 1)
				continue;

			switch (thiz.eventPart[i].mEventKind) {
			case EVEACT_MISSION_SUCCESS:
				// A win-type event can be skipped only after mStackTick passes skipOutTick (50)
				// and before phase 2. Jumping to phase 2 with mTick reset makes Run remove it once
				// mTick passes 15.
				if (thiz.eventPart[i].mStackTick > thiz.eventPart[i].skipOutTick && thiz.eventPart[i].mEventUser < 2) {
					thiz.eventPart[i].mEventUser = 2;
					thiz.eventPart[i].mTick = 0;
					Sound.SetEf(2);
				}
				return true;
			case EVEACT_MEGA_WIN:
				if (thiz.eventPart[i].mStackTick > thiz.eventPart[i].skipOutTick && thiz.eventPart[i].mEventUser < 2) {
					thiz.eventPart[i].mEventUser = 2;
					thiz.eventPart[i].mTick = 0;
					Sound.SetEf(2);
				}
				return true;
			case EVEACT_BIG_WIN:
				if (thiz.eventPart[i].mStackTick > thiz.eventPart[i].skipOutTick && thiz.eventPart[i].mEventUser < 2) {
					thiz.eventPart[i].mEventUser = 2;
					thiz.eventPart[i].mTick = 0;
					Sound.SetEf(2);
				}
				return true;
			case EVEACT_LEVEL_UP:
				// A level-up goes straight to state 3 instead of through state 2.
				if (thiz.eventPart[i].mTick > thiz.eventPart[i].skipOutTick)
					thiz.ChangeRunState(i, 3);
				return true;
			default:
				break;
			}
			// Combo and mission-gain events go to state 2, and Run frees them once mTick exceeds
			// 3.
			if (thiz.eventPart[i].mTick > (thiz.eventPart[i].skipOutTick))
				thiz.ChangeRunState(i, 2);
			return true;
		}
		return false;
	}

	/**
	 * Returns false while any queued event is a level-up, mission success, big win or mega win; an
	 * empty queue gives true.
	 */
	public boolean CheckAutoProcess(GameEvtAction thiz) {
		boolean res = true;

		for (int i = 0; i < thiz.eventCnt; i++) {
			if (thiz.eventPart[i].mEventKind == EVEACT_LEVEL_UP || thiz.eventPart[i].mEventKind == EVEACT_MISSION_SUCCESS
					|| thiz.eventPart[i].mEventKind == EVEACT_BIG_WIN || thiz.eventPart[i].mEventKind == EVEACT_MEGA_WIN) {
				res = false;
			}
		}
		return res;
	}

	/**
	 * Queues one event in the next slot. data..data7 land in mEventParam..mEventParam_7, whose
	 * meaning depends on kind; for a mission gain they are the gauge amount, the current x and y,
	 * and the target x and y.
	 */
	public void Set(GameEvtAction thiz, int user, int kind, int data, int data2, int data3, int data4, int data5, int data6, int data7) {
		EvtActionPart p;

		// at most three events are queued at once; a level-up, which grants its reward here, may
		// use the other slots
		if (thiz.eventCnt >= (kind == EVEACT_LEVEL_UP ? GAME_EVENT_MAXNUM : 3))
			return;

		thiz.ImgRelease(thiz.eventCnt);

		p = thiz.eventPart[thiz.eventCnt];
		p.mEventKind = kind;
		p.mEventUser = user;
		p.mEventParam = data;
		p.mEventParam_2 = data2;
		p.mEventParam_3 = data3;
		p.mEventParam_4 = data4;
		p.mEventParam_5 = data5;
		p.mEventParam_6 = data6;
		p.mEventParam_7 = data7;
		// mStackTick counts frames since Set and is not reset anywhere in this class, while mTick
		// restarts at each phase change.
		p.mTick = 0;
		p.mStackTick = 0;
		thiz.ChangeRunState(thiz.eventCnt, 1);

		thiz.bAction = true;

		// Only a level-up marks its slot as pausing the game.
		if (kind == EVEACT_LEVEL_UP)
			p.bGamePause = true;
		else
			p.bGamePause = false;

		// Default lifetime. Kinds without a case below keep it, along with whatever skipOutTick
		// the slot already held.
		p.maxTick = 60;
		switch (kind) {
		case EVEACT_MISSION_GAIN:
			p.skipOutTick = 40;
			p.maxTick = 60;
			break;
		case EVEACT_MISSION_SUCCESS:
			p.skipOutTick = 50;
			p.maxTick = 100;
			// For the win kinds mEventUser is overwritten and reused as the phase 0, 1, 2 that Run
			// advances and Draw passes to curWrapIndex.
			p.mEventUser = 0;
			Sound.SetEf(19, 1);
			break;
		case EVEACT_MEGA_WIN:
			p.skipOutTick = 50;
			p.maxTick = 120;
			p.mEventUser = 0;
			Sound.SetEf(32);
			break;
		case EVEACT_BIG_WIN:
			p.skipOutTick = 50;
			p.maxTick = 120;
			p.mEventUser = 0;
			Sound.SetEf(32);
			break;
		case EVEACT_COMBO:
			p.skipOutTick = 80;
			p.maxTick = 80;
			p.aniContainer[0] = ClbLoader.CreateAniContainer(10402);
			p.ppImg[0] = ClbLoader.CreateImage(4205, 0, 0);
			Sound.SetEf(16, 1);
			break;
		case EVEACT_LEVEL_UP:
			int rate;

			p.skipOutTick = 1 * 60;
			p.maxTick = 120;
			p.aniContainer[0] = ClbLoader.CreateAniContainer(10403);
			p.ppImg[0] = ClbLoader.CreateImage(4206, 0, 0);
			Sound.SetEf(19, 1);

			// level-up chip reward, clamped to 1000..100000
			rate = CharacterManager.defaultHeroData.GetGameLevel_Game() * 1000;
			if (rate < 1000)
				rate = 1000;
			else if (rate > 100000)
				rate = 100000;
			Applet.tempCompensation.Set(0, 0, rate);
			Applet.tempCompensation.Apply();
			break;
		default:
			break;
		}

		thiz.eventCnt++;
	}

	/**
	 * Adds the side effects of a run-state change without assigning runState itself. Only moves to
	 * state 2 or 3 of a mission success, combo or level-up do anything here.
	 */
	public void _ChangeRunState(GameEvtAction thiz, int index, int newRunState) {
		if ((newRunState == 2 || newRunState == 3)
				&& (thiz.eventPart[index].mEventKind == EVEACT_MISSION_SUCCESS
						|| thiz.eventPart[index].mEventKind == EVEACT_COMBO
						|| thiz.eventPart[index].mEventKind == EVEACT_LEVEL_UP)) {
			Sound.SetEf(2, 0);

			if (thiz.eventPart[index].mEventKind == EVEACT_LEVEL_UP) {
			} else if (thiz.eventPart[index].mEventKind == EVEACT_MISSION_SUCCESS) {
				// switch the running game to its bonus step (21), remembering the previous step
				if (GameMain.gameKind == GameMain.GAME_KIND_RILL15) {
					// stepStore is written only when the game is not already at step 21, so a
					// repeated success does not replace the stored step with 21.
					if (GameMain.gameRill15.step != 21) {
						GameMain.stepStore = GameMain.gameRill15.step;
					}
					GameMain.gameRill15.SetStepState(21, 1, 0);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_RILL9) {
					if (GameMain.gameRill9.step != 21) {
						GameMain.stepStore = GameMain.gameRill9.step;
					}
					GameMain.gameRill9.SetStepState(21, 1, 0);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_VPOCKER) {
					if (GameMain.gameVpocker.step != 21) {
						GameMain.stepStore = GameMain.gameVpocker.step;
					}
					GameMain.gameVpocker.SetStepState(21, 1, 0);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_BLACKJACK) {
					if (GameMain.gameBlackJack.step != 21) {
						GameMain.stepStore = GameMain.gameBlackJack.step;
					}
					GameMain.gameBlackJack.SetStepState(21, 1, 0);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_ROULETTE) {
					if (GameMain.gameRoulette.step != 21) {
						GameMain.stepStore = GameMain.gameRoulette.step;
					}
					GameMain.gameRoulette.SetStepState(21, 1, 0);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_BACCARAT) {
					if (GameMain.gameBaccarat.step != 21) {
						GameMain.stepStore = GameMain.gameBaccarat.step;
					}
					GameMain.gameBaccarat.SetStepState(21, 1, 0);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_SICBO) {
					if (GameMain.gameSicbo.step != 21) {
						GameMain.stepStore = GameMain.gameSicbo.step;
					}
					GameMain.gameSicbo.SetStepState(21, 1, 0);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_HOLDEM) {
					if (GameMain.gameHoldem.step != 21) {
						GameMain.stepStore = GameMain.gameHoldem.step;
					}
					GameMain.gameHoldem.SetStepState(21, 1, 0);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_CARIBBEAN) {
					if (GameMain.gameCarib.step != 21) {
						GameMain.stepStore = GameMain.gameCarib.step;
					}
					GameMain.gameCarib.SetStepState(21, 1, 0);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_3POKER) {
					if (GameMain.game3Poker.step != 21) {
						GameMain.stepStore = GameMain.game3Poker.step;
					}
					GameMain.game3Poker.SetStepState(21, 1, 0);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_CRAPS) {
					if (GameMain.gameCraps.step != 21) {
						GameMain.stepStore = GameMain.gameCraps.step;
					}
					GameMain.gameCraps.SetStepState(21, 1, 0);
				}
			}
		}
	}

	/**
	 * Sends every event not already in state 2 to state 3, so Run frees it on its next call; all
	 * three switch branches do the same.
	 */
	public void _ForceExit(GameEvtAction thiz) {
		int i;

		for (i = 0; i < thiz.eventCnt; i++) {
			if (thiz.eventPart[i].runState == 2)
				continue;

			switch (thiz.eventPart[i].mEventKind) {
			case EVEACT_MISSION_GAIN:
				thiz.ChangeRunState(i, 3);
				break;
			case EVEACT_COMBO:
				thiz.ChangeRunState(i, 3);
				break;
			default:
				thiz.ChangeRunState(i, 3);
				break;
			}
		}
	}

	/**
	 * Called once per frame. It ages each event by one tick, applies its kind's timing, then frees
	 * slots in state 3 and finished state-2 slots. Returns true if any slot was freed in this
	 * call.
	 */
	public boolean Run(GameEvtAction thiz) {
		EvtActionPart p;
		int i;
		boolean freed = false;

		for (i = 0; i < thiz.eventCnt; i++) {
			p = thiz.eventPart[i];

			p.mTick++;
			p.mStackTick++;

			switch (p.mEventKind) {
			case EVEACT_MISSION_SUCCESS:
				// Trace for a big win (maxTick 120): phase 0 ends at mTick 41, phase 1 lasts until
				// mStackTick reaches 121, and phase 2 removes the event at mStackTick 137. A
				// mission success (maxTick 100) ends at 117.
				if (p.mEventUser == 0) {
					if (p.mTick > 40) {
						p.mTick = 0;
						p.mEventUser = 1;
					}
				} else if (p.mEventUser == 1) {
					if (p.mStackTick > p.maxTick) {
						p.mTick = 0;
						p.mEventUser = 2;
						Sound.SetEf(2);
					}
				} else if (p.mTick > 15)
					thiz.ChangeRunState(i, 3);
				break;
			case EVEACT_MEGA_WIN:
				if (p.mEventUser == 0) {
					if (p.mTick > 40) {
						p.mTick = 0;
						p.mEventUser = 1;
					}
				} else if (p.mEventUser == 1) {
					if (p.mStackTick > p.maxTick) {
						p.mTick = 0;
						p.mEventUser = 2;
						Sound.SetEf(2);
					}
				} else if (p.mTick > 15)
					thiz.ChangeRunState(i, 3);
				break;
			case EVEACT_BIG_WIN:
				if (p.mEventUser == 0) {
					if (p.mTick > 40) {
						p.mTick = 0;
						p.mEventUser = 1;
					}
				} else if (p.mEventUser == 1) {
					if (p.mStackTick > p.maxTick) {
						p.mTick = 0;
						p.mEventUser = 2;
						Sound.SetEf(2);
					}
				} else if (p.mTick > 15)
					thiz.ChangeRunState(i, 3);
				break;
			case EVEACT_COMBO:
			case EVEACT_LEVEL_UP:
				// A combo ends at mTick 81 and a level-up at 121, unless a key or a finished
				// animation in Draw ends it sooner.
				if (p.mTick > p.maxTick)
					thiz.ChangeRunState(i, 3);
				break;
			case EVEACT_MISSION_GAIN:
				if (p.mTick > p.maxTick)
					thiz.ChangeRunState(i, 3);
				else if (p.runState != 2 && p.runState != 3) {
					// move the spot toward its target; finish once it is close enough
					if (ClbMath.Distance2D(p.mEventParam_2, p.mEventParam_3, p.mEventParam_4, p.mEventParam_5) < 30) {
						p.mEventParam_2 = p.mEventParam_4;
						p.mEventParam_3 = p.mEventParam_5;
						thiz.ChangeRunState(i, 3);
						GameMain.AddMissionGage(p.mEventParam);
						break;
					}
					stVector2 v = new stVector2();
					v.x = p.mEventParam_4 - p.mEventParam_2;
					v.y = p.mEventParam_5 - p.mEventParam_3;
					// The normalised vector, scaled by 30 and passed through cons.UNFIX, gives the
					// step for this frame.
					ClbMath.NormalVector2D_fast(v);
					p.mEventParam_2 += cons.UNFIX(v.x * 30);
					p.mEventParam_3 += cons.UNFIX(v.y * 30);
				}
				break;
			default:
				// Kinds with no case, such as EVEACT_NONE, are freed after three ticks.
				if (p.mTick > 3) {
					thiz.Free(i);
					freed = true;
				}
				break;
			}

			if (p.runState == 3) {
				thiz.Free(i);
				freed = true;
			} else if (p.runState != 2) {
				// A new event is appearing (state 1) for its first three ticks and becomes shown
				// (state 0) at mTick 4.
				if (p.runState == 1) {
					if (p.mTick > 3) {
						p.runState = 0;
					}
				} else {
					// Because state 0 starts at mTick 4, this fires on the next frame, when mTick
					// is exactly 5. It resets the touch buttons to one full-screen button with id
					// 16.
					if (p.mTick == 5 && p.mEventKind == EVEACT_LEVEL_UP) {
						TouchScreen.init();
						TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0,
								0, 0, 0);
					}
				}
				continue;
			} else if (p.mTick > 3) {
				thiz.Free(i);
				freed = true;
			}
			continue;
		}

		return freed;
	}

	/**
	 * Paints the queued events from their counters. Win, combo and level-up animations that report
	 * completion are moved to state 3 here, so Draw can end an event before Run's own timing does.
	 */
	public void Draw(GameEvtAction thiz) {
		EvtActionPart p;
		int data;
		int i;
		int x = Graph.lcd_cw, y = Graph.lcd_ch - 100;

		// Only slot 0 is checked: a level-up at the head of the queue dims the whole screen with
		// black at alpha 120.
		if (thiz.eventPart[0].mEventKind == EVEACT_LEVEL_UP) {
			PixelOp.set(Applet.gPixelOp, 1, 120, 0xff000000);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}

		for (i = 0; i < thiz.eventCnt; i++) {
			p = thiz.eventPart[i];
			switch (p.mEventKind) {
			case EVEACT_MISSION_SUCCESS: {
				int rate;

				Applet.gPixelOp.kind = 0;

				// The icon starts at (mEventParam_2, mEventParam_3) and sinks one pixel per frame;
				// after frame 10 it also drifts left one pixel per frame.
				x = p.mEventParam_2;
				if (p.mStackTick > 10)
					x -= (p.mStackTick - 10);
				rate = 100;
				// Frames 0-9 fade and scale in at 25 alpha and 10% scale per frame. After frame 60
				// alpha falls by 25 per frame, so frame 61 is 225 and frame 70 is 0. Frames 10-29
				// use effect kind 4 at 30*(10-|20-t|), which peaks at 300 on frame 20.
				if (p.mStackTick < 10) {
					PixelOp.set(Applet.gPixelOp, 1, 25 * p.mStackTick, 0xff000000);
					rate = p.mStackTick * 10;
				} else if (p.mStackTick > 60) {
					PixelOp.set(Applet.gPixelOp, 1, 25 * (70 - p.mStackTick), 0xff000000);
				} else if (p.mStackTick < 30) {
					PixelOp.set(Applet.gPixelOp, 4, 30 * (10 - cons.ABS((20 - p.mStackTick))), -1);
				}

				if (GameMain.gameKind == GameMain.GAME_KIND_RILL9) {
					// The two Rill games pick the icon frame from mEventParam_6; the other games
					// draw frame 0 of their bonus icon.
					data = p.mEventParam_6;
					Graph.DrawImageScale(GameMain.gameRill9.img_icon, x, p.mEventParam_3 + p.mStackTick, 0, data, 0, rate, rate, 1, 1, 0, 0,
							Applet.gPixelOp);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_RILL15) {
					data = p.mEventParam_6;
					Graph.DrawImageScale(GameMain.gameRill15.img_icon, x, p.mEventParam_3 + p.mStackTick, 0, data, 0, rate, rate, 1, 1, 0, 0,
							Applet.gPixelOp);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_VPOCKER) {
					Graph.DrawImageScale(GameMain.gameVpocker.img_bonusIcon, x, p.mEventParam_3 + p.mStackTick, 0, 0, 0, rate, rate, 1, 1, 0, 0,
							Applet.gPixelOp);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_BLACKJACK) {
					Graph.DrawImageScale(GameMain.gameBlackJack.img_bonusIcon, x, p.mEventParam_3 + p.mStackTick, 0, 0, 0, rate, rate, 1, 1, 0, 0,
							Applet.gPixelOp);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_ROULETTE) {
					Graph.DrawImageScale(GameMain.gameRoulette.img_bonusIcon, x, p.mEventParam_3 + p.mStackTick, 0, 0, 0, rate, rate, 1, 1, 0, 0,
							Applet.gPixelOp);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_BACCARAT) {
					Graph.DrawImageScale(GameMain.gameBaccarat.img_bonusIcon, x, p.mEventParam_3 + p.mStackTick, 0, 0, 0, rate, rate, 1, 1, 0, 0,
							Applet.gPixelOp);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_SICBO) {
					Graph.DrawImageScale(GameMain.gameSicbo.img_bonusIcon, x, p.mEventParam_3 + p.mStackTick, 0, 0, 0, rate, rate, 1, 1, 0, 0,
							Applet.gPixelOp);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_HOLDEM) {
					Graph.DrawImageScale(GameMain.gameHoldem.img_bonusIcon, x, p.mEventParam_3 + p.mStackTick, 0, 0, 0, rate, rate, 1, 1, 0, 0,
							Applet.gPixelOp);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_CARIBBEAN) {
					Graph.DrawImageScale(GameMain.gameCarib.img_bonusIcon, x, p.mEventParam_3 + p.mStackTick, 0, 0, 0, rate, rate, 1, 1, 0, 0,
							Applet.gPixelOp);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_3POKER) {
					Graph.DrawImageScale(GameMain.game3Poker.img_bonusIcon, x, p.mEventParam_3 + p.mStackTick, 0, 0, 0, rate, rate, 1, 1, 0, 0,
							Applet.gPixelOp);
				} else if (GameMain.gameKind == GameMain.GAME_KIND_CRAPS) {
					Graph.DrawImageScale(GameMain.gameCraps.img_bonusIcon, x, p.mEventParam_3 + p.mStackTick, 0, 0, 0, rate, rate, 1, 1, 0, 0,
							Applet.gPixelOp);
				}
				// The phase in mEventUser selects which animation part plays, and mTick restarts
				// with each phase.
				Applet.aniMissionSuccess.curWrapIndex = (byte) p.mEventUser;

				if (KeyAniManager.Paint_OP_Container_Ani(Applet.aniMissionSuccess, p.mTick, Graph.lcd_cw, 800, 0, 100, 100, 0, 0, 0, 0,
						0xff000000) > 0) {
					thiz.ChangeRunState(i, 3);
				}
				break;
			}
			case EVEACT_BIG_WIN:
				Applet.aniBigwin.curWrapIndex = (byte) p.mEventUser;

				if (KeyAniManager.Paint_OP_Container_Ani(Applet.aniBigwin, p.mTick, Graph.lcd_cw, 350, 0, 100, 100, 0, 0, 0, 0, 0xff000000) > 0) {
					thiz.ChangeRunState(i, 3);
				}
				break;
			case EVEACT_MEGA_WIN:
				Applet.aniMegawin.curWrapIndex = (byte) p.mEventUser;

				if (KeyAniManager.Paint_OP_Container_Ani(Applet.aniMegawin, p.mTick, Graph.lcd_cw, 350, 0, 100, 100, 0, 0, 0, 0, 0xff000000) > 0) {
					thiz.ChangeRunState(i, 3);
				}
				break;
			case EVEACT_COMBO:
				if (p.aniContainer[0] != null) {
					// The combo rises one pixel per frame from y 280.
					x = Graph.lcd_cw - 110;
					y = 280 - p.mTick;

					AniContainer a = p.aniContainer[0];

					if (a != null && a.wrapList_mid2 != null) {
						AniContainer.Update(a);

						if (KeyAniManager.Paint_OP_Container_Ani(a, a.tick, x, y, 0, 100, 100, 0, 0, 0, 0, 0xff000000) > 0) {
							thiz.ChangeRunState(i, 3);
						}
					}

					// Text appears after animation tick 10 and fades in over ticks 11-14; at tick
					// 11 alpha is ALPHA_MAX - 200. mEventParam is drawn as the count and
					// mEventParam_2 as money.
					if (a.tick > 10) {
						Applet.gPixelOp.kind = 0;
						if (a.tick < 15)
							PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - 50 * (15 - a.tick), 0xff000000);

						Graph.DrawNum_Ex(p.ppImg[0], x, y + 30, 0, p.mEventParam, 1, 1, 100, 100, 0, false, 0, Applet.gPixelOp);

						Graph.DrawImage(Applet.imgNumber_Aura, x, y + 30 + 40, 10, 0, 0, 1, 1, 0, null);
						Applet.DrawMoneyAndUnit(p.mEventParam_2, x + 10, y + 30 + 40, 0, 1, 0xffffff, -7, Applet.imgNumber_Aura, Applet.imgMoneyUnit);
					}
				}
				break;
			case EVEACT_LEVEL_UP:
				if (p.aniContainer[0] != null) {
					x = Graph.lcd_cw;
					y = Graph.lcd_ch - 100 - p.mTick;

					AniContainer a = p.aniContainer[0];

					if (a != null && a.wrapList_mid2 != null) {
						AniContainer.Update(a);

						if (KeyAniManager.Paint_OP_Container_Ani(a, a.tick, x, y, 0, 100, 100, 0, 0, 0, 0, 0xff000000) > 0) {
							thiz.ChangeRunState(i, 3);
						}
					}

					if (a.tick > 10) {
						Applet.gPixelOp.kind = 0;
						if (a.tick < 15)
							PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - 50 * (15 - a.tick), 0xff000000);

						Graph.DrawNum_Ex(p.ppImg[0], x, y + 20, 0, p.mEventParam, 1, 1, 100, 100, 0, false, 0, Applet.gPixelOp);

						// Recomputed with the same level*1000 clamp that Set granted.
						int level = CharacterManager.defaultHeroData.GetGameLevel_Game();
						int rate = level * 1000;
						final int RATE_MIN = 1000;
						final int RATE_MAX = 100000;

						if (rate < RATE_MIN)
							rate = RATE_MIN;
						else if (rate > RATE_MAX)
							rate = RATE_MAX;

						Graph.DrawImage(Applet.imgShopChipFrame, x, y + 20 + 100, 0, 0, 0, 1, 1, 0, null);
						Graph.DrawNum(Applet.imgNumber_chip_middle, x + 40, y + 20 + 100, 0, rate, 2, 1, -4, true);
						Graph.DrawImage(Applet.imgNumber_chip_middle, x + 40, y + 20 + 100, 13, 0, 0, 0, 1, 0, null);
					}
				}
				break;
			case EVEACT_MISSION_GAIN:
				// The spot spins 20 degrees per frame while Run moves it toward its target.
				Graph.DrawImageRotate(GameMain.imgEffSpot, p.mEventParam_2, p.mEventParam_3, 0, 2, 0, 1, 1, (p.mTick * 20) % 360, 0, 0, null);
				break;
			}
		}
	}

	public void _ImgRelease(EvtActionPart thiz) {
	}
}
