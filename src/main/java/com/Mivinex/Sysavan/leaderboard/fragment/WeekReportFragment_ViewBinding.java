/*
 * Assigns WeekReportFragment's mTabLayout and mViewPager from views found under a given root, and
 * clears them again when unbind is called.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

public class WeekReportFragment_ViewBinding implements Unbinder {
    private WeekReportFragment target;

    @UiThread
    public WeekReportFragment_ViewBinding(WeekReportFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is
        // missing under source or the view has another type.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_subjects, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeekReportFragment target = this.target;
        // Unbinding works once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
