/*
 * Shows a tooltip anchored to the given view with the given text, a 10dp corner radius and
 * padding, an arrow, and dismissal on tap. The two methods differ only in colours: one uses the
 * dark primary colour behind white text, the other a white background behind grey text.
 */
package com.Mivinex.india_new_jan_2019.india_dashboard.global;

import android.content.Context;
import android.view.View;

import com.torvirix.R;
import com.tooltip.Tooltip;

public class Util_Font {

    /**
     * All dimensions and colours are resolved through the passed context, so its resources must
     * hold these ids. The tooltip is shown at once and nothing is returned to dismiss it later.
     */
    public static void toolTipShow( Context context, String value, View anchorView){
        new Tooltip.Builder(anchorView)
                .setText(value)
                .setCornerRadius(context.getResources().getDimension(R.dimen.dimen_10_dp))
                .setBackgroundColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.colorPrimaryDark_indo))
                .setPadding(context.getResources().getDimension(R.dimen.dimen_10_dp))
                .setArrowEnabled(true)
                .setCancelable(true)
                .setTextColor(context.getResources().getColor(R.color.white))
                .show();
    }
    public static void customToolTipShow( Context context, String value, View anchorView){
        new Tooltip.Builder(anchorView)
                .setText(value)
                .setCornerRadius(context.getResources().getDimension(R.dimen.dimen_10_dp))
                .setBackgroundColor(context.getResources().getColor(com.android.em.process.R.color.white_color))
                .setPadding(context.getResources().getDimension(R.dimen.dimen_10_dp))
                .setArrowEnabled(true)
                .setCancelable(true)
                .setTextColor(context.getResources().getColor(com.Mivinex.Sysavan.R.color.quantum_grey600))
                .show();
    }


}
