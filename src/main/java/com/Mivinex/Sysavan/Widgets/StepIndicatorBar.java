package com.Mivinex.Sysavan.Widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The quiz screens' question bar: a NavigationBar that tells its listener each time the current
 * question changes, handing it the new tab and the tab left, so the screen can colour them.
 */
public class StepIndicatorBar extends NavigationBar {

    public interface OnTabSelected {
        void onTabSelected(int position, SITab tab, SITab lastSelectedTab);
    }

    private OnTabSelected onTabSelected;

    public StepIndicatorBar(Context context) {
        super(context);
    }

    public StepIndicatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepIndicatorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTabSelected(OnTabSelected onTabSelected) {
        this.onTabSelected = onTabSelected;
    }

    @Override
    protected void onTabChanged(int position, SITab tab, SITab previous) {
        if (onTabSelected != null) {
            onTabSelected.onTabSelected(position, tab, previous);
        }
    }
}
