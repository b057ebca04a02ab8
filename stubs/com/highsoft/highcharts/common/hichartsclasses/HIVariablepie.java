/* Stand-in for Highcharts Android (served by no registry here): a variable pie series; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

public class HIVariablepie extends HISeries {

    public void setInnerSize(String innerSize) {
        put("innerSize", innerSize);
    }

    public void setSize(String size) {
        put("size", size);
    }

    public void setMinPointSize(Number minPointSize) {
        put("minPointSize", minPointSize);
    }

    public void setZMin(Number zMin) {
        put("zMin", zMin);
    }
}
