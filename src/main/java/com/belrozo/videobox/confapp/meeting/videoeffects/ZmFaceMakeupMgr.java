/*
 * Keeps the list of face-makeup choices for one category and applies the chosen one to a render
 * unit. The list starts with a none entry built here, followed by the entries FaceMakeupDataMgr
 * reports for getFaceMakeupCategory. Selecting an entry whose data is not ready starts a download
 * and parks the entry in mAboutToSelectItem. onItemDataDownloaded later completes that selection.
 * Subclasses decide how makeup is turned on or off and where the previous choice is stored.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import com.belrozo.videobox.VideoBoxApplication;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmExceptionUtils;
import us.zoom.videomeetings.R;

public abstract class ZmFaceMakeupMgr {
    protected FaceMakeupDataMgr mFaceMakeupMgr = FaceMakeupDataMgr.getInstance();

    protected List<ConfFaceMakeupItem> mData = new ArrayList<>();

    protected ConfFaceMakeupItem mSelectedItem;

    protected ConfFaceMakeupItem mAboutToSelectItem;

    protected abstract String getTag();

    protected abstract int getPrevSelectedItemType();

    protected abstract int getPrevSelectedItemIndex();

    protected abstract boolean enableFaceMakeupOnRender(long renderUnit, ConfFaceMakeupItem item,
            boolean isNeedRedownload);

    protected abstract boolean disableFaceMakeupOnRender(long renderUnit, boolean isNeedRedownload);

    protected abstract int getFaceMakeupCategory();

    /**
     * init must run before use. It builds the list and re-selects the stored choice with render
     * unit 0.
     */
    public void init() {
        reloadData();
        initDefaultItem();
    }

    public void cleanUp() {
        mData.clear();
        mSelectedItem = null;
    }

    public void reloadData() {
        cleanUp();
        ConfFaceMakeupItem noneItem = new ConfFaceMakeupItem();
        noneItem.setNoneBtn(true);
        noneItem.setDrawableRes(R.drawable.zm_ve_item_default_bg);
        noneItem.setName(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_lbl_virtual_background_none_item_262452));
        mData.add(noneItem);
        checkLoadItems();
    }

    /**
     * Items are fetched by index from 0 to count minus 1. Null entries are skipped, so list
     * positions may not match the manager's indexes.
     */
    private void checkLoadItems() {
        mFaceMakeupMgr.refreshData();
        int count = mFaceMakeupMgr.getItemsCountOf(getFaceMakeupCategory());
        ZMLog.i(getTag(), "checkLoadItems: count=" + count);
        for (int i = 0; i < count; i++) {
            ConfFaceMakeupItem item = mFaceMakeupMgr.getItemByIndex(getFaceMakeupCategory(), i);
            if (item != null) {
                mData.add(item);
            }
        }
    }

    public boolean applyFaceMakeupOnRender(long renderUnit) {
        ZMLog.i(getTag(), "applyFaceMakeupOnRender");
        ConfFaceMakeupItem item = getPrevSelectedItem();
        if (item != null) {
            return applyItem(item, renderUnit);
        }
        return false;
    }

    private void initDefaultItem() {
        ConfFaceMakeupItem prevItem = getPrevSelectedItem();
        if (prevItem != null) {
            onSelectItem(prevItem, 0);
        }
    }

    /**
     * Finds the stored choice by type and index. A type or index of -1 means none and returns the
     * first entry. A stored pair that is not in the list returns null, so nothing is applied.
     */
    private ConfFaceMakeupItem getPrevSelectedItem() {
        if (mData.isEmpty()) {
            reloadData();
        }
        if (mData.isEmpty()) {
            ZmExceptionUtils.reportException(new IllegalStateException("mData shouldn't be empty!"));
            return null;
        }
        ConfFaceMakeupItem noneItem = mData.get(0);
        if (noneItem == null || !noneItem.isNoneBtn()) {
            ZmExceptionUtils.reportException(new IllegalStateException("the first item should be none button!"));
            return null;
        }
        int selectedType = getPrevSelectedItemType();
        int selectedIndex = getPrevSelectedItemIndex();
        if(selectedType == -1 || selectedIndex == -1) {
            return noneItem;
        }

        for (ConfFaceMakeupItem item : mData) {
            if (item.getType() == selectedType && item.getIndex() == selectedIndex) {
                return item;
            }
        }
        return null;
    }

    /**
     * Copies new data into the listed entry. Only when the download matches the pending choice is
     * that choice selected on renderUnit; other downloads only refresh data.
     */
    public boolean onItemDataDownloaded(int type, int index, long renderUnit) {
        updateItemData(type, index);
        if (null != mAboutToSelectItem) {
            if (type == mAboutToSelectItem.getType() && index == mAboutToSelectItem.getIndex()) {
                onSelectItem(mAboutToSelectItem, renderUnit);
                mAboutToSelectItem = null;
            }
        }
        return true;
    }

    public boolean onRemoveItem() {
        return false;
    }

    /**
     * item must not be null. Returns false only when the item is already selected. Otherwise it
     * returns true, even when applying was deferred for a download, and in that case the old
     * selection stays marked.
     */
    public boolean onSelectItem(ConfFaceMakeupItem item, long renderUnit) {
        ZMLog.i(getTag(), "onSelectItem");
        if (item.equals(mSelectedItem)) {
            return false;
        }
        if (applyItem(item, renderUnit)) {
            if (mSelectedItem != null) {
                mSelectedItem.setSelected(false);
            }
            mSelectedItem = item;
            mSelectedItem.setSelected(true);
            mAboutToSelectItem = null;
        }
        return true;
    }

    /**
     * None disables makeup, and a ready item enables it. Otherwise a download starts and the item
     * becomes pending; returning false keeps the selection unchanged.
     */
    private boolean applyItem(ConfFaceMakeupItem item, long renderUnit) {
        if (item.isNoneBtn()) {
            return disableFaceMakeupOnRender(renderUnit, true);
        }
        if (!mFaceMakeupMgr.isItemDataReady(item.getType(), item.getIndex())) {
            ZMLog.i(getTag(), "try to apply face makeup item, data is not ready, start downloading");
            mFaceMakeupMgr.DownloadData(item.getType(), item.getIndex());
            mAboutToSelectItem = item;
            return false;
        }
        return enableFaceMakeupOnRender(renderUnit, item, true);
    }

    /**
     * Every entry with the same type and index is updated, not just the first.
     */
    private void updateItemData(int type, int index) {
        for (ConfFaceMakeupItem item : mData) {
            if (item.getType() == type && item.getIndex() == index) {
                ConfFaceMakeupItem item2 = mFaceMakeupMgr.getItem(type, index);
                if (item2 != null) {
                    item.setData(item2.getData());
                    item.setBg(item2.getBg());
                }
            }
        }
    }

    public List<ConfFaceMakeupItem> getItemData() {
        return mData;
    }
}
