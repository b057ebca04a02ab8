/* Stand-in for Highcharts Android (served by no registry here): one point; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.core.HIFoundation;

public class HIData extends HIFoundation {

    public void setInnerRadius(String innerRadius) {
        put("innerRadius", innerRadius);
    }

    public void setRadius(String radius) {
        put("radius", radius);
    }

    public void setY(Number y) {
        put("y", y);
    }

    public void setColor(HIColor color) {
        put("color", color);
    }
}
