package com.cyrator.game.casinodmm.canvas;

import com.cyrator.game.casinodmm.lib.ClbCanvas;

// TODO(gap:table)
public class Canvas_PlayGame extends ClbCanvas {
}
