/* Stand-in for Highcharts Android (served by no registry here): the credits line; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HICredits extends HIFoundation {

    public void setEnabled(Boolean enabled) {
        put("enabled", enabled);
    }
}
