package com.cyrator.game.casinodmm.cdata;

// TODO(gap:table)
public class Particle_Money {
}
