/*
 * Looks up the activity's tabs, viewpager, header_text and img_back views by id and writes them
 * into its fields; findRequiredViewAsType throws if a view is missing or has the wrong type. The
 * one-argument constructor searches the window's decor view, so it only finds these views after
 * setContentView. unbind sets the four fields to null and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.Mivinex.indonesia.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;
import com.google.android.material.tabs.TabLayout;

public class DetailReportIndoNewActivity_ViewBinding implements Unbinder {
    private DetailReportIndoNewActivity target;

    public DetailReportIndoNewActivity_ViewBinding(DetailReportIndoNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailReportIndoNewActivity_ViewBinding(DetailReportIndoNewActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
        target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    }

    @Override
    public void unbind() {
        DetailReportIndoNewActivity target = this.target;
        // target also marks whether the views are bound: null means the fields were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.header_text = null;
        target.img_back = null;
    }
}
