/*
 * Provides the abstract base for render units that show video. It gives the base class a new
 * RenderInfo for each instance. On device rotation, while the unit is running and a video session
 * exists, it asks the video session to rotate using this unit's render info; otherwise the
 * rotation is ignored.
 */
package com.belrozo.videobox.conference.model.render;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;

import us.zoom.proguard.RenderInfo;
import us.zoom.proguard.VideoRotationListener;

/**
 * 有视频显示的render单元
 */
public abstract class VideoRenderUnit extends RenderUnitBase implements VideoRotationListener {

    protected VideoRenderUnit(boolean enabled, int width, int height, int layerIndex) {
        super(enabled, width, height, layerIndex, new RenderInfo());
    }

    protected VideoRenderUnit(boolean enabled, int width, int height, int layerIndex, int sessionType) {
        super(enabled, width, height, layerIndex, sessionType, new RenderInfo());
    }

    @Override
    public abstract boolean startRunning(String tag);

    @Override
    public void onMyVideoRotationChanged(int newVideoRotation) {
        // A unit that is not running ignores rotation changes.
        if (!mRunning) {
            return;
        }
        VideoSessionMgr videoObj = ConfInstMgr.getInstance().getConfInst().getVideoObj();
        if (videoObj == null) {
            return;
        }
        // Passes this unit's own RenderInfo, so the rotation applies to the video this unit
        // displays.
        videoObj.rotateDevice(newVideoRotation, mRenderInfo);
    }
}
