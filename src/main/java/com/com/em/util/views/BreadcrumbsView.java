package com.com.em.util.views;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the crumbs of a screen's breadcrumb row: one text per level of the navigation stack,
 * tagged with that level's rack type id, which the screens read back in their click listeners.
 */
public class BreadcrumbsView {

    private static final String SEPARATOR = "  >  ";

    /**
     * Adds one crumb for the level to the row and returns it. The crumb's tag is the rack type id
     * as text. With withSeparator the name is followed by " > ", leading to the next crumb.
     */
    public TextView addBreadCrumb(Context context, int rackTypeId, String name, LinearLayout breadcrumbRow,
                                  boolean withSeparator) {
        TextView crumb = new TextView(context);
        crumb.setText(withSeparator ? name + SEPARATOR : name);
        crumb.setTag(String.valueOf(rackTypeId));
        crumb.setTextColor(Color.WHITE);
        crumb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        crumb.setGravity(Gravity.CENTER_VERTICAL);
        crumb.setSingleLine(true);
        crumb.setClickable(true);
        crumb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        breadcrumbRow.addView(crumb);
        return crumb;
    }
}
