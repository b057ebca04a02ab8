package com.Mivinex.Sysavan.Utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A long paragraph shown in a few lines until the student expands it. */
public class ExpandableTextViewForCreateTest extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public ExpandableTextViewForCreateTest(Context context) {
        super(context);
        collapse();
    }

    public ExpandableTextViewForCreateTest(Context context, AttributeSet attrs) {
        super(context, attrs);
        collapse();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        setMaxLines(Integer.MAX_VALUE);
    }

    public void collapse() {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
    }
}
