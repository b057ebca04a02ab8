/*
 * Turns each string key in list_data into a report card's label and icon at bind time, and
 * attaches a click handler that opens the matching report screen. Four keys start an activity
 * through an Intent. The pre-assessment key calls a method on the hosting AllReportsActivity, so
 * whenever that key can appear, the Context given to the constructor must be that activity. The
 * holder applies the font and a default icon once when it is created, and binding then replaces
 * the icon for every row.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.india_new_jan_2019.snap.AdaptiveReportsActivity;
import com.Mivinex.india_new_jan_2019.snap.AllReportsActivity;
import com.Mivinex.india_new_jan_2019.snap.MCQSmaReportsActivity;
import com.Mivinex.india_new_jan_2019.snap.QuickReportsActivity;
import com.Mivinex.india_new_jan_2019.snap.WeeklyReportsActivity;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

/**
 * Shows one card per report key; the key sets the label and icon, and the activity to open.
 */
public class Adapter_Reports_Validity extends RecyclerView.Adapter<Adapter_Reports_Validity.MyViewHolder> {

    private Context mContext;
    /**
     * Each adapter keeps the list it was constructed with.
     */
    public ArrayList<String> list_data;
    private Dialog dialog;

    public interface AdaptersReportValidityInterface {
        void launchPreAssessmentReportsActivity();
    }

    /**
     * mContext is used for fonts, the tablet check, starting activities and the cast in the click
     * handler. The list is kept by reference.
     */
    public Adapter_Reports_Validity(Context context, ArrayList<String> list_data) {

        mContext = context;
        this.list_data = list_data;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView report_name;
        public ImageView logo_package;
        public CardView cardview_validity_based1;
        public LinearLayout relative;

        public MyViewHolder(View view) {
            super(view);

            relative = (LinearLayout) view.findViewById(R.id.relative);
            report_name = (TextView) view.findViewById(R.id.report_name);
            logo_package = (ImageView) view.findViewById(R.id.logo_package);
            cardview_validity_based1 = (CardView) view.findViewById(R.id.cardview_validity_based1);


            // The font is applied once per holder rather than per bind, because the same TextView
            // is reused for many rows.
            GenericFontManager.setFontFamily(mContext, report_name, 2);


            // Every branch in onBindViewHolder sets the icon again, so this value shows only until
            // the row is first bound.
            if (Device_info.isTablet(mContext)) {
                logo_package.setImageResource(R.drawable.smaweeklyreport);

            } else {
                logo_package.setImageResource(R.drawable.smaweeklyreport);

            }

        }

        /**
         * Stops any animation still running on the row's view, so a view detached and later
         * recycled does not carry it on.
         */
        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }


    @Override
    public int getItemCount() {
        // Requires a non-null list; a null one throws here.
        return list_data.size();
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The try covers only the binding work. The click lambda runs later, outside it, so an
        // exception during a click, such as a failed cast to AllReportsActivity, is not caught
        // here.
        try {
            // Keys match case-insensitively. An unknown key gets an empty label and the default icon.
            if (list_data.get(position).equalsIgnoreCase("pre_achieve_assessment")) {
                holder.report_name.setText("Pre Achieve Assessment");
                holder.logo_package.setImageResource(R.drawable.pre_achieve_assessment);
            } else if (list_data.get(position).equalsIgnoreCase("weekly_test_report")) {
                holder.report_name.setText("Weekly Test Report");
                holder.logo_package.setImageResource(R.drawable.smaweeklyreport);
            } else if (list_data.get(position).equalsIgnoreCase("adaptive_test_report")) {
                holder.report_name.setText("Adaptive Test Report");
                holder.logo_package.setImageResource(R.drawable.adaptive_test_report);
            } else if (list_data.get(position).equalsIgnoreCase("mcq_report")) {
                holder.report_name.setText("MCQ Report");
                holder.logo_package.setImageResource(R.drawable.mcq_report_icon);
            } else if (list_data.get(position).equalsIgnoreCase("quick_test")) {
                holder.report_name.setText("Quick Test Report");
                holder.logo_package.setImageResource(R.drawable.milestone_tracking);
            } else {
                holder.report_name.setText("");
                holder.logo_package.setImageResource(R.drawable.smaweeklyreport);
            }

            // Destinations follow the key, so each card opens the report its label names. Unknown
            // keys do nothing.
            final String key = list_data.get(position);
            // The key is captured when the row is bound, and each rebind sets a new listener. A
            // recycled card therefore opens the report for the row it currently shows.
            holder.cardview_validity_based1.setOnClickListener(v -> {
                // For this key the Context is cast to AllReportsActivity and its method is called
                // directly rather than through an Intent.
                if (key.equalsIgnoreCase("pre_achieve_assessment")) {
                    ((AllReportsActivity)mContext).launchPreAssessmentReportsActivity();
                } else if (key.equalsIgnoreCase("weekly_test_report")) {
                    Intent intent = new Intent(mContext, WeeklyReportsActivity.class);
                    mContext.startActivity(intent);
                } else if (key.equalsIgnoreCase("adaptive_test_report")) {
                    Intent intent = new Intent(mContext, AdaptiveReportsActivity.class);
                    mContext.startActivity(intent);
                } else if (key.equalsIgnoreCase("mcq_report")) {
                    Intent intent = new Intent(mContext, MCQSmaReportsActivity.class);
                    mContext.startActivity(intent);
                } else if (key.equalsIgnoreCase("quick_test")) {
                    Intent intent = new Intent(mContext, QuickReportsActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_tab_reports_n_in, parent, false);
        MyViewHolder itemLayoutView = new MyViewHolder(listItemLayout);
        return itemLayoutView;

    }

    /**
     * Each call builds and shows a new dialog with no title bar and a transparent window
     * background, so only the layout's own shape shows. An outside touch does not dismiss it, and
     * the reference stays local to this method.
     */
    public void success_dialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.payment_buy);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Rebinds every row; use it after this adapter's list changes.
     */
    public void NotifyList() {

        notifyDataSetChanged();

    }
}
