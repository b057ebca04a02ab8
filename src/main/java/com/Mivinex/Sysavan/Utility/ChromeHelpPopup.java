package com.Mivinex.Sysavan.Utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A small help bubble under the view it explains; a tap outside closes it. */
public class ChromeHelpPopup {

    private final PopupWindow window;

    public ChromeHelpPopup(Context context, String message) {
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#DD333333"));
        background.setCornerRadius(padding / 2f);
        text.setBackground(background);
        window = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
    }

    public void show(View anchor) {
        window.showAsDropDown(anchor, 0, 0, Gravity.START);
    }
}
