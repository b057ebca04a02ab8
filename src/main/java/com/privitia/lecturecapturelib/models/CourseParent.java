/*
 * Groups lecture rows under one unit id and name, and serves them through the ExpandableItem
 * interface so expandable-list code can read or replace the children. The child list is held and
 * returned as the same reference.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

import java.util.List;

import app.expandable.model.ExpandableItem;

@Keep
public class CourseParent implements ExpandableItem {
    private int unitId;
    private String unitName;
    /**
     * Typed as List<Object> so it can hold any row type. It stays null until setChildObjectList is
     * called, and the getter returns this exact list rather than a copy.
     */
    private List<Object> mChildrenList;

    @Override
    public List<Object> getChildObjectList() {
        return mChildrenList;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    @Override
    public void setChildObjectList( List<Object> mChildrenList ) {
        this.mChildrenList = mChildrenList;
    }

    public void setUnitId( int unitId ) {
        this.unitId = unitId;
    }

    public void setUnitName( String unitName ) {
        this.unitName = unitName;
    }
}
