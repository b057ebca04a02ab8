/*
 * Binds the chart1 view of an AdaptiveReportActivity_IRT, typed as a RecyclerView, to its barChart
 * field. Unbind clears that field and the reference to the activity.
 */
package com.Mivinex.indonesia.indo_lpt.adaptive_test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Mivinex.Sysavan.R;

public class AdaptiveReportActivity_IRT_ViewBinding implements Unbinder {
    private AdaptiveReportActivity_IRT target;

    public AdaptiveReportActivity_IRT_ViewBinding(AdaptiveReportActivity_IRT target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdaptiveReportActivity_IRT_ViewBinding(AdaptiveReportActivity_IRT target, View source) {
        this.target = target;

        // Throws at construction if chart1 is absent from the hierarchy or is not a RecyclerView.
        target.barChart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'barChart'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AdaptiveReportActivity_IRT target = this.target;
        // A second unbind throws, since the first one set the target reference to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barChart = null;
    }
}
