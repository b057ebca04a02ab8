/*
 * Callback receiving a clicked position together with that row's RelativeLayout.
 */
package com.Mivinex.Sysavan.Interface;

import android.widget.RelativeLayout;

public interface OnPositionListenerForShowCase {
    void onPositionGet(int position, RelativeLayout childLayout);
}
