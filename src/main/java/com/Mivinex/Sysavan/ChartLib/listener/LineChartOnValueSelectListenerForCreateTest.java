package com.Mivinex.Sysavan.ChartLib.listener;

import com.Mivinex.Sysavan.Utility.PointValueForCreateTest;

public interface LineChartOnValueSelectListenerForCreateTest {
    void onValueSelected(int lineIndex, int pointIndex, PointValueForCreateTest value);

    void onValueDeselected();
}
