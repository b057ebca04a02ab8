package com.mellaren.sun.mivinex.business;

/**
 * Enum to define service type
 */
public enum ServiceTypeEnum {
    /**
     * Ordinals follow declaration order: Learn 0, Practice 1, Test 2.
     */
    Learn,
    Practice,
    Test
}
