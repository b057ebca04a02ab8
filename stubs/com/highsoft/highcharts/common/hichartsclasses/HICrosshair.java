/* Stand-in for Highcharts Android (served by no registry here): the crosshair of an axis; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HICrosshair extends HIFoundation {
}
