/* Stand-in for Highcharts Android (served by no registry here): a series; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.core.HIFoundation;
import java.util.ArrayList;

public class HISeries extends HIFoundation {

    public void setName(String name) {
        put("name", name);
    }

    public void setShowInLegend(Boolean showInLegend) {
        put("showInLegend", showInLegend);
    }

    public void setEnableMouseTracking(Boolean enableMouseTracking) {
        put("enableMouseTracking", enableMouseTracking);
    }

    public void setData(ArrayList data) {
        put("data", data);
    }

    public void setEvents(HIEvents events) {
        put("events", events);
    }

    public void setTooltip(HITooltip tooltip) {
        put("tooltip", tooltip);
    }

    public void setDataLabels(ArrayList dataLabels) {
        put("dataLabels", dataLabels);
    }

    public void setPointStart(Number pointStart) {
        put("pointStart", pointStart);
    }

    public void setPointInterval(Number pointInterval) {
        put("pointInterval", pointInterval);
    }

    public void setYAxis(Number yAxis) {
        put("yAxis", yAxis);
    }

    public void setBorderWidth(Number borderWidth) {
        put("borderWidth", borderWidth);
    }

    public void setFillOpacity(Number fillOpacity) {
        put("fillOpacity", fillOpacity);
    }

    public void setPointPadding(Number pointPadding) {
        put("pointPadding", pointPadding);
    }

    public void setColor(HIColor color) {
        put("color", color);
    }

    /** Takes the other series' options over this one's, as the library's update does. */
    public void update(HISeries options) {
        putAll(options);
    }
}
