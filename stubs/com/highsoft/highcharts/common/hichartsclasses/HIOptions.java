/* Stand-in for Highcharts Android (served by no registry here): the options of one chart, as Highcharts takes them; it keeps what the code sets (see HIFoundation). */
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFoundation;
import java.util.ArrayList;

public class HIOptions extends HIFoundation {

    public void setChart(HIChart chart) {
        put("chart", chart);
    }

    public void setCredits(HICredits credits) {
        put("credits", credits);
    }

    public void setExporting(HIExporting exporting) {
        put("exporting", exporting);
    }

    public void setLegend(HILegend legend) {
        put("legend", legend);
    }

    public void setPane(HIPane pane) {
        put("pane", pane);
    }

    public void setPlotOptions(HIPlotOptions plotOptions) {
        put("plotOptions", plotOptions);
    }

    public void setSubtitle(HISubtitle subtitle) {
        put("subtitle", subtitle);
    }

    public void setTitle(HITitle title) {
        put("title", title);
    }

    public void setTooltip(HITooltip tooltip) {
        put("tooltip", tooltip);
    }

    public void setSeries(ArrayList series) {
        put("series", series);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<HISeries> getSeries() {
        return (ArrayList<HISeries>) get("series");
    }

    public void setXAxis(ArrayList xAxis) {
        put("xAxis", xAxis);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<HIXAxis> getXAxis() {
        return (ArrayList<HIXAxis>) get("xAxis");
    }

    public void setYAxis(ArrayList yAxis) {
        put("yAxis", yAxis);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<HIYAxis> getYAxis() {
        return (ArrayList<HIYAxis>) get("yAxis");
    }
}
