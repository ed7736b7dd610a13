package com.cyrator.game.casinodmm.cdata;

/** Only constructed (GameMain.particleMoney); no member of it is used. */
public class Particle_Money {
}
