package com.cyrator.game.casinodmm.cdata;

// TODO(gap:start)
public class ScreenManage {
}
