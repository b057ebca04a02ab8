/* Stand-in for Highcharts Android (served by no registry here): a pane background; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.core.HIFoundation;

public class HIBackground extends HIFoundation {

    public void setBorderWidth(Number borderWidth) {
        put("borderWidth", borderWidth);
    }

    public void setInnerRadius(String innerRadius) {
        put("innerRadius", innerRadius);
    }

    public void setOuterRadius(String outerRadius) {
        put("outerRadius", outerRadius);
    }

    public void setBackgroundColor(HIColor backgroundColor) {
        put("backgroundColor", backgroundColor);
    }
}
