/*
 * Holds the studio effect item list in one shared instance. The fragment's span lookup and the
 * adapter both read that list by position. init runs reloadData first and initDefaultItem second.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;

/**
 * 工作室效果的数据管理
 */
public class ZmStudioEffectMgr {

    private static final String TAG = "ZmStudioEffectMgr";
    private static final ZmStudioEffectMgr ourInstance = new ZmStudioEffectMgr();

    @NonNull
    private List<ConfFaceMakeupItem> mData = new ArrayList<>();

    @NonNull
    public static ZmStudioEffectMgr getInstance() {
        return ourInstance;
    }

    /**
     * 初始化工作室效果数据
     */
    public void init() {
        reloadData();
        initDefaultItem();
    }

    /**
     * 重新加载数据
     */
    public void reloadData() {
    }

    /**
     * 初始化默认选中项
     */
    private void initDefaultItem() {
    }

    @NonNull
    public List<ConfFaceMakeupItem> getItemData() {
        // Returns the live list itself, not a copy, so every caller indexes the same object and
        // sees later changes.
        return mData;
    }

    public boolean applySEOnRender() {
        ZMLog.i(TAG, "applySEOnRender");
        return false;
    }
}
