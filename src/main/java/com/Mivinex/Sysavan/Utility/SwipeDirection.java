/*
 * Enumerates four swipe direction values: all, left, right and none.
 */
package com.Mivinex.Sysavan.Utility;

public enum SwipeDirection {
    all, left, right, none;
}
