/* Stand-in for Highcharts Android (served by no registry here): a title; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HITitle extends HIFoundation {

    public void setAlign(String align) {
        put("align", align);
    }

    public void setText(String text) {
        put("text", text);
    }

    public void setVerticalAlign(String verticalAlign) {
        put("verticalAlign", verticalAlign);
    }

    public void setStyle(HICSSObject style) {
        put("style", style);
    }

    public HICSSObject getStyle() {
        return (HICSSObject) get("style");
    }

    public void setX(Number x) {
        put("x", x);
    }
}
