package com.cyrator.game.casinodmm.game;

// TODO(gap:table)
public class MoveApplyEffectManager {
	public void init() {}
	public void UpdateMoveApplyEffect() {}
	public void DrawMoveApplyEffect() {}
}
