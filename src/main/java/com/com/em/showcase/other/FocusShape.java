package com.com.em.showcase.other;

/**
 * Shape of the hole a showcase cuts around the view it explains.
 */
public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
