/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): the data of a pie chart, one set of slices. */
package com.github.mikephil.charting.data;

import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(null, Collections.singletonList(dataSet));
    }
}
