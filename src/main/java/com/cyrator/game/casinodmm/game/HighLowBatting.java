package com.cyrator.game.casinodmm.game;

/** Only constructed (GameMain.highLowBatting); no member of it is used. */
public class HighLowBatting {
}
