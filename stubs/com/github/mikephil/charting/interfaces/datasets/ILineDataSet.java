/* Stand-in for MPAndroidChart (served by no registry here; the code uses its 2.x and 3.x API): the 3.x type of a line data set. */
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
