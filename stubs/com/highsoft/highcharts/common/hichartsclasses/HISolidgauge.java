/* Stand-in for Highcharts Android (served by no registry here): a solid gauge series; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

public class HISolidgauge extends HISeries {

    public void setLinecap(String linecap) {
        put("linecap", linecap);
    }

    public void setRounded(Boolean rounded) {
        put("rounded", rounded);
    }

    public void setStickyTracking(Boolean stickyTracking) {
        put("stickyTracking", stickyTracking);
    }
}
