package com.Mivinex.Sysavan.ChartLib.listener;

import com.Mivinex.Sysavan.ChartLib.model.PointValue;

public interface LineChartOnValueSelectListener {
    void onValueSelected(int lineIndex, int pointIndex, PointValue value);

    void onValueDeselected();
}
