/* Stand-in for Highcharts Android (served by no registry here): the legend; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.core.HIFoundation;

public class HILegend extends HIFoundation {

    public void setBackgroundColor(HIColor backgroundColor) {
        put("backgroundColor", backgroundColor);
    }

    public void setAlign(String align) {
        put("align", align);
    }

    public void setLayout(String layout) {
        put("layout", layout);
    }

    public void setVerticalAlign(String verticalAlign) {
        put("verticalAlign", verticalAlign);
    }

    public void setEnabled(Boolean enabled) {
        put("enabled", enabled);
    }

    public void setFloating(Boolean floating) {
        put("floating", floating);
    }

    public void setX(Number x) {
        put("x", x);
    }

    public void setY(Number y) {
        put("y", y);
    }
}
