package com.cyrator.game.casinodmm.canvas;

import com.cyrator.game.casinodmm.lib.ClbCanvas;

/** Built with the other canvases in Applet.initGameMain; no screen id shows it. */
public class Canvas_Mode extends ClbCanvas {
}
