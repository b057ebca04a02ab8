/* Stand-in for Highcharts Android (served by no registry here): the pane of a polar or gauge chart; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;
import java.util.ArrayList;

public class HIPane extends HIFoundation {

    public void setBackground(ArrayList background) {
        put("background", background);
    }

    public void setEndAngle(Number endAngle) {
        put("endAngle", endAngle);
    }

    public void setStartAngle(Number startAngle) {
        put("startAngle", startAngle);
    }

    public void setSize(String size) {
        put("size", size);
    }
}
