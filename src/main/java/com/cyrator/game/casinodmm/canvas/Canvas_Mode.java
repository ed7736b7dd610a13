package com.cyrator.game.casinodmm.canvas;

import com.cyrator.game.casinodmm.lib.ClbCanvas;

// TODO(gap:start)
public class Canvas_Mode extends ClbCanvas {
}
