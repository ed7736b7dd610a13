package com.cyrator.game.casinodmm.game;

import com.cyrator.game.casinodmm.lib.myImage;

// TODO(gap:table)
public class SceneCharacter {
	public void Initialize() {}
	public void Update() {}
	public void ChangeState(int state, int param) {}
	public void ChangeStateByParam(long money, int param) {}
	public void Draw(myImage img, int x, int y) {}
}
