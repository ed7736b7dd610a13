package com.cyrator.game.casinodmm.data;

import com.cyrator.game.casinodmm.lib.StandingChara;

/**
 * One character slot: its info (the hero at index 12, an opponent otherwise) and the pose it is
 * shown in. The Change methods store a value and return it.
 */
public class GameChar {
	public GameCharInfo charInfo;
	public StandingChara charData;
	public short char_res_id;
	public int m_style;
	int motion, face, cloth, accessory, effect, layerBase, layerBetween, layerAfterFace, flip;

	public GameChar(int index) {
		charInfo = index == CharacterManager.HERO_INDEX ? new GameCharInfo_Hero() : new GameCharInfo_Woman();
		m_style = CharacterManager.CHAR_STYLE[index];
	}

	public void init() {
		motion = face = cloth = accessory = effect = layerBase = layerBetween = layerAfterFace = flip = 0;
	}
	public void Free() { Free_StandChara(); }
	public void Free_StandChara() { charData = null; }
	public int ChangeMotion(int id, int key, int i) { return motion = id; }
	public int ChangeFace(int v) { return face = v; }
	public int ChangeCloth(int v) { return cloth = v; }
	public int ChangeAccessory(int v) { return accessory = v; }
	public int ChangeEffect(int v) { return effect = v; }
	public int ChangeLayerBase(int v) { return layerBase = v; }
	public int ChangeLayerBetween(int v) { return layerBetween = v; }
	public int ChangeLayerAfterFace(int v) { return layerAfterFace = v; }
	public int ChangeFlip(int v) { return flip = v; }
	public int GetCurMotion() { return motion; }
	public int GetCurFace() { return face; }
	public int GetCurCloth() { return cloth; }
	public int GetCurAccessory() { return accessory; }
	public int GetCurEffect() { return effect; }
	public int GetCurFlip() { return flip; }
	// An opponent is shown by her day picture (SceneCharacter). The Draw methods would draw a
	// standing character, charData, which only CharacterManager.SetSC sets and nothing calls it;
	// StandingChara holds no picture, so there is nothing for them to draw.
	public void Draw() {}
	public void Draw_xy(int x, int y) {}
	public void Draw_xy(int x, int y, int a, int b, long c) {}
	public void Draw_xy_scale(int x, int y, int sx, int sy) {}
	public void Draw_xy_scale(int x, int y, int sx, int sy, int a, int b, long c) {}
	public void Draw_direct(int x, int y) {}
	public void Draw_direct(int x, int y, int a, int b, long c) {}
	public void Draw_direct_scale(int x, int y, int sx, int sy) {}
	public void Draw_direct_scale(int x, int y, int sx, int sy, int a, int b, long c) {}
}
