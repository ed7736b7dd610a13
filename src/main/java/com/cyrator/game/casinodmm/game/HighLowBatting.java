package com.cyrator.game.casinodmm.game;

// TODO(gap:table)
public class HighLowBatting {
}
