/* Stand-in for Highcharts Android (served by no registry here): a pie series; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

public class HIPie extends HISeries {

    public void setInnerSize(String innerSize) {
        put("innerSize", innerSize);
    }

    public void setSize(String size) {
        put("size", size);
    }

    public void setCenter(ArrayList center) {
        put("center", center);
    }

    public void setShadow(Boolean shadow) {
        put("shadow", shadow);
    }
}
