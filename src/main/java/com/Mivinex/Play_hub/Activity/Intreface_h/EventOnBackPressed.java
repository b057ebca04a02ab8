package com.Mivinex.Play_hub.Activity.Intreface_h;

/**
 * allow/ deny back press permission
 */

public interface EventOnBackPressed {
    /**
     * Implemented by screens that decide whether the host activity's back press goes ahead.
     */
    boolean isPreventOnBackPressedFromActivity();
}
