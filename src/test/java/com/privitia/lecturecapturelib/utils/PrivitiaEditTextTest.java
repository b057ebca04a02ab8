package com.privitia.lecturecapturelib.utils;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivitiaEditTextTest {

    /** A maximum length the layout declares holds, and an emoji is still kept out. */
    @Test
    public void theLayoutsMaximumLengthHolds() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLength, "5").build();
        PrivitiaEditText edit = new PrivitiaEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar), attrs);

        edit.setText("matrices");
        assertEquals("matri", edit.getText().toString());
        edit.setText("\uD83D\uDE00");
        assertEquals("", edit.getText().toString());
    }
}
