/* Stand-in for Highcharts Android (served by no registry here): the tooltip; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HITooltip extends HIFoundation {

    public void setEnabled(Boolean enabled) {
        put("enabled", enabled);
    }

    public void setFollowPointer(Boolean followPointer) {
        put("followPointer", followPointer);
    }

    public void setShared(Boolean shared) {
        put("shared", shared);
    }

    public void setHeaderFormat(String headerFormat) {
        put("headerFormat", headerFormat);
    }

    public void setPointFormat(String pointFormat) {
        put("pointFormat", pointFormat);
    }

    /** Hides the tooltip that the chart shows (this stand-in shows none). */
    public void hide() {
    }
}
