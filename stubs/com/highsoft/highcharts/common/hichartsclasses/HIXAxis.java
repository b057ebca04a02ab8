/* Stand-in for Highcharts Android (served by no registry here): an x axis; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.core.HIFoundation;
import java.util.ArrayList;

public class HIXAxis extends HIFoundation {

    public void setLabels(HILabels labels) {
        put("labels", labels);
    }

    public HILabels getLabels() {
        return (HILabels) get("labels");
    }

    public void setTitle(HITitle title) {
        put("title", title);
    }

    public HITitle getTitle() {
        return (HITitle) get("title");
    }

    public void setCrosshair(HICrosshair crosshair) {
        put("crosshair", crosshair);
    }

    public void setCategories(ArrayList categories) {
        put("categories", categories);
    }

    public void setLineWidth(Number lineWidth) {
        put("lineWidth", lineWidth);
    }

    public void setMax(Number max) {
        put("max", max);
    }

    public void setMin(Number min) {
        put("min", min);
    }

    public void setTickInterval(Number tickInterval) {
        put("tickInterval", tickInterval);
    }

    public void setTickmarkPlacement(String tickmarkPlacement) {
        put("tickmarkPlacement", tickmarkPlacement);
    }

    public void setType(String type) {
        put("type", type);
    }

    public void setLineColor(HIColor lineColor) {
        put("lineColor", lineColor);
    }

    public void setTickColor(HIColor tickColor) {
        put("tickColor", tickColor);
    }
}
