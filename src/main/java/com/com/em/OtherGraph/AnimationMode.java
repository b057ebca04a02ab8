package com.com.em.OtherGraph;

/**
 * FitChart Animation types.
 */
public enum AnimationMode {

    /**
     * Linear animation, from start angle till final position.
     */
    LINEAR,

    /**
     * Overdraw animation, from origin till final position.
     */
    OVERDRAW


}
