/* Stand-in for Highcharts Android (served by no registry here): a column series; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

public class HIColumn extends HISeries {

    public void setColorByPoint(Boolean colorByPoint) {
        put("colorByPoint", colorByPoint);
    }

    public void setPointPlacement(String pointPlacement) {
        put("pointPlacement", pointPlacement);
    }
}
