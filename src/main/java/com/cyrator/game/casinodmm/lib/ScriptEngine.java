package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-core)
public class ScriptEngine {
	public void Initialize() {}
}
