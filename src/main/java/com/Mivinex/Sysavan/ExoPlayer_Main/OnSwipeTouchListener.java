package com.Mivinex.Sysavan.ExoPlayer_Main;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** A touch listener for views dragged with a finger; its users handle the touches in onTouch. */
public class OnSwipeTouchListener implements View.OnTouchListener {

    public OnSwipeTouchListener(Context context) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
