/* Stand-in for Highcharts Android (served by no registry here): the labels of an axis; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;
import com.highsoft.highcharts.core.HIFunction;

public class HILabels extends HIFoundation {

    public void setFormat(String format) {
        put("format", format);
    }

    public void setFormatter(HIFunction formatter) {
        put("formatter", formatter);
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
