/* Stand-in for Highcharts Android (served by no registry here): an area series; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

public class HIArea extends HISeries {
}
