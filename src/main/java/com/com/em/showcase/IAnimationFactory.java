/*
 * Defines animation hooks for a showcase view: revealing or hiding a target view around a point
 * over a given duration, signalling start or end through callbacks, and moving the showcase target
 * to a point.
 */
package com.com.em.showcase;

import com.Mivinex.Sysavan.materialshowcaseview.MaterialShowcaseView;
import android.graphics.Point;
import android.view.View;

public interface IAnimationFactory {

    void animateInView(View targetView, Point targetPoint, long duration, AnimationStartListener listener);

    void animateOutView(View targetView, Point targetPoint, long duration, AnimationEndListener listener);

    void animateTargetToPoint(MaterialShowcaseView showcaseView, Point targetPoint);

    interface AnimationStartListener {

        void onAnimationStart();
    }

    interface AnimationEndListener {

        void onAnimationEnd();
    }

}
