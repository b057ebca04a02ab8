/* Stand-in for Highcharts Android (served by no registry here): a spline series; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

public class HISpline extends HISeries {
}
