package com.cyrator.game.casinodmm.cdata;

// Holds nothing: Applet keeps the screen stack itself and no code asks this object for anything.
public class ScreenManage {
}
