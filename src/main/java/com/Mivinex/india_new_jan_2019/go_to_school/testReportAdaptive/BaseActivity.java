/*
 * Setup template for screens that need no custom-font step: onCreate applies the orientation from
 * Util and sets the layout. It then calls the view, intent-data, listener, presenter and
 * view-population steps, and callApi last, so a subclass can assume every earlier step is ready
 * when a later one runs.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.com.em.util.Util;

public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getContentLayout();

    public abstract void initComponents();

    public abstract void getIntentData();

    public abstract void initListener();

    public abstract void attachPresenter();

    public abstract void populateView(Bundle savedInstanceState);

    public abstract void callApi();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(getContentLayout());
        initComponents();
        getIntentData();
        initListener();
        attachPresenter();
        populateView(savedInstanceState);
        callApi();
    }
}
