package com.Mivinex.india_new_jan_2019.school_at_home;

import android.content.Context;
import android.util.AttributeSet;

import com.Mivinex.Sysavan.CustomView.CustomViewPager;

/**
 * The pager of the recorded sessions and sample papers: the app's pager whose swiping can be
 * switched off.
 */
public class CustomViewPagerForRecordedSession extends CustomViewPager {

    public CustomViewPagerForRecordedSession(Context context) {
        super(context);
    }

    public CustomViewPagerForRecordedSession(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
