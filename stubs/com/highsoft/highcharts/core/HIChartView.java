/*
 * Stand-in for Highcharts Android (served by no registry here): the chart view. The real one draws the options with Highcharts' JavaScript in a WebView; a
 * renderer is not rebuilt here, so this view draws nothing and keeps the options and plugins the
 * code hands it.
 */
package com.highsoft.highcharts.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import java.util.ArrayList;

public class HIChartView extends RelativeLayout {

    public ArrayList<String> plugins = new ArrayList<>();
    private HIOptions options;

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(HIOptions options) {
        this.options = options;
    }

    public HIOptions getOptions() {
        return options;
    }

    public void redraw() {
        invalidate();
    }

    public void reload() {
        invalidate();
    }
}
