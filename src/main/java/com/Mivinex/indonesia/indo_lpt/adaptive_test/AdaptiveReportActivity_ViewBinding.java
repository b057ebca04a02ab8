/*
 * Binds the chart1 view of an AdaptiveReportActivity, as a RecyclerView, to its barChart field on
 * construction. Unbind nulls that field and the target reference.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class AdaptiveReportActivity_ViewBinding implements Unbinder {
    private AdaptiveReportActivity target;

    public AdaptiveReportActivity_ViewBinding(AdaptiveReportActivity target) {
        // The decor view is searched, so the content view must be set before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public AdaptiveReportActivity_ViewBinding(AdaptiveReportActivity target, View source) {
        this.target = target;

        target.barChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'barChart'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AdaptiveReportActivity target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barChart = null;
    }
}
