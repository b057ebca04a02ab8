/*
 * Declares the animations a MaterialShowcaseView relies on: moving its target to a point, and
 * fading a view in or out over a given duration. A callback runs when the fade-in starts, and
 * another when the fade-out ends.
 */
package com.Mivinex.Sysavan.materialshowcaseview;

import android.graphics.Point;
import android.view.View;

public interface IAnimationFactory {

    void animateTargetToPoint(MaterialShowcaseView showcaseView, Point target);

    void fadeInView(View view, long duration, AnimationStartListener listener);

    void fadeOutView(View view, long duration, AnimationEndListener listener);

    interface AnimationEndListener {
        /**
         * Executed when the animation ends
         */
        void onAnimationEnd();
    }

    interface AnimationStartListener {
        /**
         * Executed when the animation starts
         */
        void onAnimationStart();
    }
}
