/*
 * Holds the display state shared by every entry in a video-effect grid: name, background drawable,
 * accessibility text, and flags that mark none, add, title and selected entries. Subclasses supply
 * the download, enabled, removal, image-path and accessibility-text behavior. getBtnInfo turns the
 * none and add flags into the label and icon resource ids that the grid binds.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import us.zoom.videomeetings.R;

public abstract class ZmAbsVideoEffectItem {
    private String mName = "";
    private int mDrawableRes;
    private String mAccText = "";
    private boolean mIsNoneBtn;
    private boolean mIsAddBtn;
    private boolean mIsTitle;
    private boolean mSelected;

    public abstract boolean isDownloading();

    public abstract boolean isEnabled();

    public abstract boolean canRemove();

    public abstract String getDisplayImagePath();

    public abstract void configureAccText(int index);

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getAccText() {
        return this.mAccText;
    }

    public void setAccText(String accText) {
        this.mAccText = accText;
    }

    public int getDrawableRes() {
        return this.mDrawableRes;
    }

    public void setDrawableRes(int drawableId) {
        this.mDrawableRes = drawableId;
    }

    public boolean isTitle() {
        return mIsTitle;
    }

    public boolean isNoneBtn() {
        return mIsNoneBtn;
    }

    public void setNoneBtn(boolean noneBtn) {
        this.mIsNoneBtn = noneBtn;
    }

    public boolean isAddBtn() {
        return mIsAddBtn;
    }

    public void setAddBtn(boolean addBtn) {
        this.mIsAddBtn = addBtn;
    }

    public void setTitle(boolean title) {
        this.mIsTitle = title;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public boolean isSelected() {
        return this.mSelected;
    }

    /**
     * The background id is copied for every item. The none flag wins over add when both are set.
     * An item with neither flag keeps text and icon at 0, which the adapter treats as hiding the
     * label and icon.
     */
    public BtnInfo getBtnInfo() {
        BtnInfo info = new BtnInfo();
        info.btnDisplayBackgroundId = getDrawableRes();
        if (isNoneBtn()) {
            info.btnDisplayTextId = R.string.zm_lbl_virtual_background_none_item_262452;
            info.btnDisplayIconId = R.drawable.icon_ve_none;
        } else if (isAddBtn()) {
            info.btnDisplayTextId = R.string.zm_lbl_virtual_background_add_item_327545;
            info.btnDisplayIconId = R.drawable.icon_ve_add;
        }
        return info;
    }

    /**
     * Plain holder of resource ids, where 0 means no resource.
     */
    public static class BtnInfo {
        public int btnDisplayTextId = 0;
        public int btnDisplayIconId = 0;
        public int btnDisplayBackgroundId = 0;
    }
}
