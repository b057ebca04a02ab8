/* Stand-in for Highcharts Android (served by no registry here): a line series; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

public class HILine extends HISeries {
}
