package com.com.em.OtherGraph;

import android.graphics.Path;

/**
 * Defines the behavior any renderer must implement.
 */
interface Renderer {

    /**
     * Builds a {@link Path} based on the animation progress and an angle.
     * @param progress The current progress percentage. Far from 1.0 means far from the animation finish.
     * @param maxSweepAngle The maxAngle to be used by the renderer.
     * @return The {@link Path} to be drawn.
     */
    Path buildPath(float progress, float maxSweepAngle);

}
