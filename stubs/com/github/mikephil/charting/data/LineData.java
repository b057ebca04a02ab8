/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): the lines of a line chart. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<LineDataSet> {

    /** 2.x API: the x labels and the lines. */
    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        super(xVals, dataSets);
    }

    /** 3.x API: the lines. */
    public LineData(List<ILineDataSet> dataSets) {
        super(null, lines(dataSets));
    }

    private static List<LineDataSet> lines(List<ILineDataSet> dataSets) {
        List<LineDataSet> out = new ArrayList<>();
        for (ILineDataSet set : dataSets) out.add((LineDataSet) set);
        return out;
    }
}
