/*
 * Declares an empty public class with no fields or methods.
 */
package com.cyrator.game.casinodmm.lib;

public class CameraView {
}
