/* Stand-in for Highcharts Android (served by no registry here): a CSS style; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HICSSObject extends HIFoundation {

    public void setColor(String color) {
        put("color", color);
    }

    public void setFontWeight(String fontWeight) {
        put("fontWeight", fontWeight);
    }
}
