/* Stand-in for Highcharts Android (served by no registry here): the data labels; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HIDataLabels extends HIFoundation {

    public void setBorderRadius(Number borderRadius) {
        put("borderRadius", borderRadius);
    }

    public void setEnabled(Boolean enabled) {
        put("enabled", enabled);
    }

    public void setFormat(String format) {
        put("format", format);
    }
}
