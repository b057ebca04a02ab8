/*
 * Avatar version of ZmFaceMakeupMgr: provides the log tag, face-makeup category 5 and native hooks
 * that enable or disable an avatar on a render and report the previous selection. It stores the
 * background string of the last enabled item, which ZmVideoEffectsMgr uses as the virtual
 * background while an avatar is active. Disabling clears that string. Whether an avatar is in
 * effect is read from the video session, not from this object's state.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.avatar3d;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmFaceMakeupMgr;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;

import us.zoom.core.helper.ZMLog;

public class Zm3DAvatarMgr extends ZmFaceMakeupMgr {
    private static final String TAG = "Zm3DAvatarMgr";

    private static final Zm3DAvatarMgr ourInstance = new Zm3DAvatarMgr();

    /**
     * Empty means no avatar background; set when an item is enabled and cleared when it is
     * disabled.
     */
    private String mAppliedAvatarBg = "";

    public static Zm3DAvatarMgr getInstance() {
        return ourInstance;
    }

    @NonNull
    @Override
    protected String getTag() {
        return TAG;
    }

    public boolean is3DAvatarApplied() {
        // False when there is no video session.
        VideoSessionMgr session = ConfInstMgr.getInstance().getVideoMgr().getVideoObj();
        if (session == null) {
            return false;
        }
        return session.is3DAvatarEffectOpened();
    }

    /**
     * Applies the selected avatar on the render.
     * @return whether an avatar is applied afterwards
     */
    public boolean apply3DAvatarOnRender(long receiverHandle) {
        ZMLog.i(TAG, "apply3DAvatarOnRender");
        // The result reflects the session state after applying, not the return value of the apply
        // step.
        applyFaceMakeupOnRender(receiverHandle);
        return is3DAvatarApplied();
    }

    @Override
    protected boolean disableFaceMakeupOnRender(long receiverHandle, boolean isBeautify) {
        ZMLog.i(TAG, "disable3DAvatarOnRender");
        // Clears the stored background first, so getDefaultBgOfSelectedAvatars returns empty once
        // an avatar is disabled.
        mAppliedAvatarBg = "";
        return disable3DAvatarOnRenderImpl(receiverHandle, isBeautify);
    }

    @Override
    protected boolean enableFaceMakeupOnRender(long receiverHandle, @NonNull ConfFaceMakeupItem item, boolean needSave32Frame) {
        ZMLog.d(TAG, "enable3DAvatarOnRender() called with: renderHandle = [" + receiverHandle + "], item = [" + item + "], saveToDb = [" + needSave32Frame + "]");
        // The item's background is recorded so the render path can apply it with the avatar.
        mAppliedAvatarBg = item.getBg();
        return enable3DAvatarOnRenderImpl(receiverHandle, item.getType(), item.getIndex(), needSave32Frame);
    }

    public String getDefaultBgOfSelectedAvatars() {
        return mAppliedAvatarBg;
    }

    @Override
    protected int getFaceMakeupCategory() {
        // Matches the category value that Zm3DAvatarFragment filters download callbacks on.
        return 5;
    }

    private native int getPrevSelectedItemTypeImpl();
    @Override
    protected int getPrevSelectedItemType() {
        // Forwards to the native implementation.
        return getPrevSelectedItemTypeImpl();
    }

    private native int getPrevSelectedItemIndexImpl();

    @Override
    protected int getPrevSelectedItemIndex() {
        return getPrevSelectedItemIndexImpl();
    }

    /**
     * bizType takes item.getType() and id takes item.getIndex(), as passed by
     * enableFaceMakeupOnRender.
     */
    private native boolean enable3DAvatarOnRenderImpl(long receiverHandle, int bizType, int id, boolean needSave32Frame);

    private native boolean disable3DAvatarOnRenderImpl(long receiverHandle, boolean needSave32Frame);
}
