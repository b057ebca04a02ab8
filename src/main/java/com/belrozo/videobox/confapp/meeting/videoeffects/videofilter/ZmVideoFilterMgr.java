/*
 * Singleton ZmFaceMakeupMgr subclass that connects the shared face makeup logic to video filter
 * calls implemented in native code. It passes enable, disable and previous-selection queries
 * through to native methods. Custom filter types first have their stored bytes decoded into an int
 * pixel array with width and height. applyVFOnRender is the public entry point and hands the
 * render pointer to the base class's applyFaceMakeupOnRender.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.videofilter;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmFaceMakeupMgr;
import com.belrozo.videobox.confapp.meeting.videoeffects.ZmVideoEffectsMgr;

import us.zoom.core.helper.ZMLog;

/**
 * 管理与视频滤镜相关的业务与数据
 */
public class ZmVideoFilterMgr extends ZmFaceMakeupMgr {
    private static final String TAG = "ZmVideoFilterMgr";
    private static final ZmVideoFilterMgr ourInstance = new ZmVideoFilterMgr();

    /**
     * 注意这里的 Category，用于描述 ConfFaceMakeupItem 的 category 值，不同于 type
     */
    private static final int FACE_MAKEUP_CATEGORY = 1;

    @NonNull
    public static ZmVideoFilterMgr getInstance() {
        return ourInstance;
    }

    /**
     * The constructor is private, so the instance from getInstance is the only one.
     */
    private ZmVideoFilterMgr() {
    }

    /**
     * 将视频滤镜应用到相应的 Render 上
     */
    public boolean applyVFOnRender(long renderPtr) {
        ZMLog.i(TAG, "applyVFOnRender");
        return applyFaceMakeupOnRender(renderPtr);
    }

    @Override
    protected boolean enableFaceMakeupOnRender(long renderHandle, @NonNull ConfFaceMakeupItem item, boolean saveToDb) {
        ZMLog.d(TAG, "enableFaceMakeupOnRender() called with: renderHandle = [" + renderHandle + "], item = [" + item + "], saveToDb = [" + saveToDb + "]");
        // Non-custom filters reach the native call with a 0 by 0 size and an empty pixel array.
        int imageDataWidth = 0;
        int imageDataHeight = 0;
        int[] imageData = {};
        if (mFaceMakeupMgr.isCustomFilter(item.getType())) {
            byte[] data = item.getData();
            // decodeImage returns the pixels as ints and writes the width into size[0] and the
            // height into size[1].
            int[] size = new int[2];
            imageData = ZmVideoEffectsMgr.getInstance().decodeImage(data, size);
            imageDataWidth = size[0];
            imageDataHeight = size[1];
            ZMLog.i(TAG, "enableVFOnRender, custom filter, width=" + imageDataWidth + ", height=" + imageDataHeight);
        }
        // Type and index identify the filter on the native side, and saveToDb is passed through
        // unchanged.
        return enableVFOnRenderImpl(renderHandle, item.getType(), item.getIndex(), saveToDb, imageDataWidth, imageDataHeight, imageData);
    }

    @Override
    protected boolean disableFaceMakeupOnRender(long renderHandle, boolean saveToDb) {
        ZMLog.i(TAG, "disableVFOnRender");
        return disableVFOnRenderImpl(renderHandle, saveToDb);
    }

    @Override
    protected int getPrevSelectedItemType() {
        // The previous selection's type and index are both read from native state, not from any
        // Java field.
        return getPrevSelectedItemTypeImpl();
    }

    @Override
    protected int getPrevSelectedItemIndex() {
        return getPrevSelectedItemIndexImpl();
    }

    @NonNull
    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected int getFaceMakeupCategory() {
        // Returns the category value (1) for video filter items, which the base class asks for
        // through this override.
        return FACE_MAKEUP_CATEGORY;
    }

    private native boolean disableVFOnRenderImpl(long renderHandle, boolean saveToDb);

    private native boolean enableVFOnRenderImpl(long renderHandle, int type, int index, boolean saveToDb, int imageDataWidth, int imageDataHeight, int[] imageData);

    private native int getPrevSelectedItemTypeImpl();

    private native int getPrevSelectedItemIndexImpl();
}
