/* Stand-in for Highcharts Android (served by no registry here): the options of each series type; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;

public class HIPlotOptions extends HIFoundation {

    public void setArea(HIArea area) {
        put("area", area);
    }

    public HIArea getArea() {
        return (HIArea) get("area");
    }

    public void setColumn(HIColumn column) {
        put("column", column);
    }

    public HIColumn getColumn() {
        return (HIColumn) get("column");
    }

    public void setPie(HIPie pie) {
        put("pie", pie);
    }

    public HIPie getPie() {
        return (HIPie) get("pie");
    }

    public void setSeries(HISeries series) {
        put("series", series);
    }

    public HISeries getSeries() {
        return (HISeries) get("series");
    }

    public void setSolidgauge(HISolidgauge solidgauge) {
        put("solidgauge", solidgauge);
    }

    public HISolidgauge getSolidgauge() {
        return (HISolidgauge) get("solidgauge");
    }
}
