/*
 * Holds a single public int tick that any caller may read or set.
 */
package com.cyrator.game.casinodmm.lib;

public class StandingChara {
	public int tick;
}
