/* Stand-in for Highcharts Android (served by no registry here): the event handlers of a series; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;
import com.highsoft.highcharts.core.HIFunction;

public class HIEvents extends HIFoundation {

    public void setLegendItemClick(HIFunction legendItemClick) {
        put("legendItemClick", legendItemClick);
    }
}
