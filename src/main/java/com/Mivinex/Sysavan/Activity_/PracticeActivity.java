/*
 * Shows the practice screen by inflating its layout in onCreate; no views are looked up or wired
 * up here.
 */
package com.Mivinex.Sysavan.Activity_;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.highsoft.highcharts.core.HIChartView;

public class PracticeActivity extends AppCompatActivity {
    private HIChartView hiChartView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);

    }
}
