/*
 * Turns a view about its X axis over 200 ms, to 180 degrees when state is true and back to 0
 * otherwise, and returns state.
 */
package app.janus;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class RotationAnimator {
    public static boolean rotateView(View view, boolean state) {
        ViewPropertyAnimator animator = view.animate().setDuration(200);
        if (state) {
            animator.rotationX(180);
            return true;
        }
        animator.rotationX(0);
        return false;
    }
}
