/* Stand-in for Highcharts Android (served by no registry here): a y axis; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;
import java.util.ArrayList;

public class HIYAxis extends HIFoundation {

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

    public void setAllowDecimals(Boolean allowDecimals) {
        put("allowDecimals", allowDecimals);
    }

    public void setOpposite(Boolean opposite) {
        put("opposite", opposite);
    }

    public void setVisible(Boolean visible) {
        put("visible", visible);
    }

    public void setGridLineInterpolation(String gridLineInterpolation) {
        put("gridLineInterpolation", gridLineInterpolation);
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

    public void setTickPositions(ArrayList tickPositions) {
        put("tickPositions", tickPositions);
    }
}
