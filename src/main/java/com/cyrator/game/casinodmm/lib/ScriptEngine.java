package com.cyrator.game.casinodmm.lib;

// Kept in Applet.script; the game's scripts run in data.GameScript, so there is no state to set up.
public class ScriptEngine {
	public void Initialize() {}
}
