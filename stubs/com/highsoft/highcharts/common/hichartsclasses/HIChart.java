/* Stand-in for Highcharts Android (served by no registry here): the chart settings; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HIChart extends HIFoundation {

    public void setEvents(HIEvents events) {
        put("events", events);
    }

    public void setPolar(Boolean polar) {
        put("polar", polar);
    }

    public void setSpacingBottom(Number spacingBottom) {
        put("spacingBottom", spacingBottom);
    }

    public void setType(String type) {
        put("type", type);
    }

    public void setZoomType(String zoomType) {
        put("zoomType", zoomType);
    }
}
