package com.cyrator.game.casinodmm.lib;

// TODO(gap:lib-gfx)
public class CameraView {
}
