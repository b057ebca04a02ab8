/*
 * Draws the dot row on a report screen from a plain question count and a current index: dots
 * before the current one are light blue, the current one is orange and later ones are gray.
 * Binding points the shared tvIcon field at the holder's view and then paints through it with
 * setBackGroundColor. Holders are kept out of recycling on attach and detach. No click handling is
 * attached here. exit offers the same confirm dialog that can finish the activity and kill the
 * process.
 */
package com.Mivinex.Sysavan.Assesment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class MoveIndicatorAdapterForReports extends RecyclerView.Adapter<MoveIndicatorAdapterForReports.MyViewHolder> {

    ArrayList<Final_Question> assesments = new ArrayList<>();
    ArrayList<String> alloptions = new ArrayList<>();
    Context context;
    public MyViewHolder holder;
    int selected_position = 0;
    String que_status = "";
    Current_Question_Click current_question_click;
    TextView tvIcon;
    View viewline;
    int numberOfQuestion;


    /**
     * numberOfQuestion alone sets the dot count, and selected_postion is a 0-based index. The
     * lists and click callback stay at their defaults.
     */
    public MoveIndicatorAdapterForReports(Context ctx, int numberOfQuestion, int selected_postion) {
        this.context = ctx;
        this.selected_position = selected_postion;
        this.numberOfQuestion = numberOfQuestion;
    }

    /**
     * Paints through the shared tvIcon field, first pointed at the bound holder's view.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        this.holder = holder;
        tvIcon = (TextView) holder.itemView.findViewById(R.id.tvIcon);
        tvIcon.setText("" + (position + 1));
        // With 5 questions and selected_position 3, dots 1–3 are blue, dot 4 is orange and dot 5
        // is gray.
        if (position == selected_position) {
            //SelectedItem
            setBackGroundColor(context.getResources().getColor(R.color.DarkOrange), context.getResources().getColor(R.color.DarkOrange));
            tvIcon.setText("" + (position + 1));
        } else if (position < selected_position) {
            //lighter blue
            setBackGroundColor(context.getResources().getColor(R.color.report_blue_light), context.getResources().getColor(R.color.report_blue_light));
            tvIcon.setText("" + (position + 1));
        } else {
            //gray
            setBackGroundColor(context.getResources().getColor(R.color.gray_for_reports), context.getResources().getColor(R.color.gray_for_reports));
            tvIcon.setText("" + (position + 1));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        try {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.indicator_adapter, parent, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Once attached, the holder is never reused for another position.
        holder.setIsRecyclable(false);
    }

    /**
     * Sets the adapter-wide tvIcon and viewline; the bind points tvIcon at its own holder's dot
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View parentView) {
            super(parentView);
            tvIcon = (TextView) parentView.findViewById(R.id.tvIcon);
            // viewline is stored but not changed by this class.
            viewline = parentView.findViewById(R.id.viewline);

            GenericFontManager.setFontFamily(context, tvIcon, 1);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the constructor, not from assesments, which stays empty here.
        return this.numberOfQuestion;
    }

    public void setBackGroundColor(String fillcolor, String bordercolor) {
        GradientDrawable bacgroud_btn;
        bacgroud_btn = new GradientDrawable();
        bacgroud_btn.setShape(GradientDrawable.OVAL);
        bacgroud_btn.setStroke(1, Color.parseColor(bordercolor));
        bacgroud_btn.setCornerRadius(1);
        bacgroud_btn.setColor(Color.parseColor(fillcolor));
        // setBackground exists only from JELLY_BEAN on, so older devices use the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            tvIcon.setBackgroundDrawable(bacgroud_btn);
        } else {
            tvIcon.setBackground(bacgroud_btn);
        }
    }

    /**
     * Same oval with a 1-pixel stroke as the String overload, using ints already resolved from
     * resources.
     */
    public void setBackGroundColor(int fillcolor, int bordercolor) {
        GradientDrawable bacgroud_btn;
        bacgroud_btn = new GradientDrawable();
        bacgroud_btn.setShape(GradientDrawable.OVAL);
        bacgroud_btn.setStroke(1, bordercolor);
        bacgroud_btn.setCornerRadius(1);
        bacgroud_btn.setColor(fillcolor);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            tvIcon.setBackgroundDrawable(bacgroud_btn);
        } else {
            tvIcon.setBackground(bacgroud_btn);
        }
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.setIsRecyclable(false);
    }

    /**
     * The dialog is built with the parameter context, but OK finishes the adapter's own context.
     */
    public void exit(final Context context, String message) {
        try {

            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.themedailog);
            dialog.setCanceledOnTouchOutside(false);
            TextView tv = (TextView) dialog.findViewById(R.id.txt_title);
            Button btnback = (Button) dialog.findViewById(R.id.btn_OK);
            tv.setText(message);
            Button btncancel = (Button) dialog.findViewById(R.id.btn_cancel);
            btnback.setText("Ok");
            btncancel.setText("Cancel");
            btnback.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        // If the adapter's context is not an Activity, the cast throws and the
                        // empty catch drops it, so nothing closes.
                        Activity act = (Activity) MoveIndicatorAdapterForReports.this.context;
                        act.finish();
                        android.os.Process.killProcess(android.os.Process.myPid());
                    } catch (Exception e) {

                    }
                }
            });
            btncancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception ex) {
        }

    }

}
