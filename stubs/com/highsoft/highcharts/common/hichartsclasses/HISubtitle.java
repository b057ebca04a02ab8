/* Stand-in for Highcharts Android (served by no registry here): the subtitle; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HISubtitle extends HIFoundation {

    public void setAlign(String align) {
        put("align", align);
    }

    public void setText(String text) {
        put("text", text);
    }

    public void setVerticalAlign(String verticalAlign) {
        put("verticalAlign", verticalAlign);
    }

    public void setFloating(Boolean floating) {
        put("floating", floating);
    }

    public void setY(Number y) {
        put("y", y);
    }
}
