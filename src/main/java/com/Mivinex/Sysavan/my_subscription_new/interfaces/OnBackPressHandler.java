/*
 * Implemented by a screen that handles back presses itself.
 */
package com.Mivinex.Sysavan.my_subscription_new.interfaces;

public interface OnBackPressHandler {
    void onBackPressed();
}
