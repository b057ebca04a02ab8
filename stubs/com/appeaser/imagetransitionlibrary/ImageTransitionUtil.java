/*
 * Replacement for ImageTransitionLibrary's ImageTransitionUtil (served by no registry here): the
 * shared-element callback of the screen a thumbnail opens. The shared TransitionImageViews start
 * round, as the thumbnail was, and end square.
 */
package com.appeaser.imagetransitionlibrary;

import android.app.SharedElementCallback;
import android.view.View;
import java.util.List;

public class ImageTransitionUtil {

    public static final SharedElementCallback DEFAULT_SHARED_ELEMENT_CALLBACK = new SharedElementCallback() {
        @Override
        public void onSharedElementStart(List<String> names, List<View> elements, List<View> snapshots) {
            setRounding(elements, 1f);
        }

        @Override
        public void onSharedElementEnd(List<String> names, List<View> elements, List<View> snapshots) {
            setRounding(elements, 0f);
        }
    };

    private static void setRounding(List<View> elements, float rounding) {
        for (View view : elements) {
            if (view instanceof TransitionImageView) ((TransitionImageView) view).setRounding(rounding);
        }
    }
}
