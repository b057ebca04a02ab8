/*
 * Binds per-subject performance rows in a RecyclerView, each row showing a subject name, a
 * whole-number percentage, a tinted progress bar, a colored dot and a remote icon. Every bind
 * first checks whether the performance list passed to the constructor is non-empty. If it is, each
 * row takes its data from that list. If it is empty, the adapter reports three rows and fills the
 * first two from the weekly test schedule held in a static global in PPUConstants. The `progress`
 * field is shared by all binds.
 */
package com.Mivinex.Sysavan.Practice_Test;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Papers;
import com.Mivinex.Sysavan.Practice_Test.Models.Model_Dashboard_Component;
import com.Mivinex.Sysavan.Practice_Test.Models.Model_Subject_Performance_Info;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Widgets.CircleImage_ZeroBorder;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.com.em.managers.GenericFontManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * ******************************************************************************
 * Purpose:<br/>
 * The adapter for preparing  the subject report layout.
 * ****************************************************************************
 */

public class Dashboard_Report_Adapter extends RecyclerView.Adapter<Dashboard_Report_Adapter.MyViewHolder> {
    SharedPreferences pref;
    Context context;
    ArrayList<Model_Subject_Performance_Info> modelSubjectPerformanceInfoArrayList;
    SetImage setAssest;
    ColorGenerator generator;
    /**
     * Shared by every bind. The data branch always overwrites it before showing it. The fallback
     * branch shows whatever value it holds at that moment.
     */
    int progress = 0;
    /**
     * Filled only when the constructor sees an empty list, and left null otherwise.
     */
    ArrayList<String> subject_name_list;
    ArrayList<Papers> paper_test_list;

    /**
     * The list must be non-null because size() is called on it straight away. The adapter keeps
     * this reference rather than a copy, so later changes to the caller's list are seen on the
     * next bind.
     */
    public Dashboard_Report_Adapter(Context context, ArrayList<Model_Subject_Performance_Info> modelSubjectPerformanceInfoArrayList) {
        this.context = context;
        this.modelSubjectPerformanceInfoArrayList = modelSubjectPerformanceInfoArrayList;
        pref = SharedPrefrences.getPreferences(context);

        setAssest = new SetImage();
        generator = ColorGenerator.MATERIAL;

        // Checked once, at construction. Items added to the list later do not clear or create
        // subject_name_list.
        if (this.modelSubjectPerformanceInfoArrayList.size() == 0) {
            subject_name_list = new ArrayList<>();
            subject_name_list.add("Physics");
            subject_name_list.add("Chemistry");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(
                parent.getContext()).inflate(R.layout.progress_subject_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The branch is chosen on each bind from the list's current size, the same test
        // getItemCount uses.
        if (modelSubjectPerformanceInfoArrayList.size() > 0) {
            holder.subject_name_txt.setText(modelSubjectPerformanceInfoArrayList.get(position).getSubject_name());

            // The percentage is used only if it is non-null, non-empty, not the text "null" in any
            // letter case, and has no leading "-". For example, "-5" or "NULL" falls through to
            // progress 0.
            if (modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage() != null && modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage().length() > 0 && !modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage().equalsIgnoreCase("null") &&
                    !modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage().startsWith("-")) {
                // ColorGenerator.MATERIAL hashes the color string to a palette color, so the same
                // subject color always gives the same dot color.
                int color = generator.getColor(modelSubjectPerformanceInfoArrayList.get(position).getSubject_color());
                TextDrawable drawable = TextDrawable.builder().buildRound("", color);
                holder.sub_img.setImageDrawable(drawable);

                // SRC_IN replaces the bar's own color with the one SetImage returns for the same
                // subject color key, while keeping the drawable's shape.
                holder.progressBar.getProgressDrawable().setColorFilter(
                        setAssest.getRandomColor(modelSubjectPerformanceInfoArrayList.get(position).getSubject_color()),
                        PorterDuff.Mode.SRC_IN);
                // Resets any vertical scale left on a recycled row's bar.
                holder.progressBar.setScaleY(1);
                try {
                    // Float parse, then truncation toward zero. For example, "72.6" becomes 72 and
                    // the row shows "72%". Text such as "abc" throws, and progress becomes 0.
                    progress = (int) Float.parseFloat(modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage());
                } catch (Exception e) {
                    progress = 0;
                    e.printStackTrace();
                }
            } else {
                progress = 0;
            }
            holder.subject_percent_txt.setText(progress + "%");
            holder.progressBar.setProgress(progress);
            holder.img_layout.setVisibility(View.VISIBLE);

            // Color.parseColor throws on an empty or malformed colour string. The catch keeps the
            // row bound, and the icon then stays cleared.
            Picasso.with(context).cancelRequest(holder.img_icon);
            holder.img_icon.setImageDrawable(null);
            holder.img_icon.setBackground(null);
            try {
                // With a null or empty icon string, no background or image is set, so the icon
                // stays blank after the clearing above.
                if (modelSubjectPerformanceInfoArrayList.get(position).getSubject_icon() != null && modelSubjectPerformanceInfoArrayList.get(position).getSubject_icon().length() > 0) {

                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.OVAL);
                    shape.setColor(Color.parseColor(modelSubjectPerformanceInfoArrayList.get(position).getSubject_color()));
                    holder.img_icon.setBackground(shape);
                    Picasso.with(context).load(modelSubjectPerformanceInfoArrayList.get(position).getSubject_icon())
                            .placeholder(R.drawable.background)
                            .error(R.drawable.background)
                            .into(holder.img_icon);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            try {

                // getItemCount reports 3 for an empty list, but only positions 0 and 1 are filled.
                // Position 2 gets its image area hidden, and its text views are left untouched.
                if (position == 0 || position == 1) {
                    ArrayList<Model_Dashboard_Component> modelDashboardComponentArrayList = new ArrayList<Model_Dashboard_Component>();
                    // The empty list created on the line above is replaced at once by the global
                    // schedule. A null global, or a schedule with fewer than position+1 entries,
                    // throws and lands in the catch below.
                    modelDashboardComponentArrayList = PPUConstants.model_main_dashboardGlobal.getModel_performance_info().getAllWeeklyTestSchedule();

                    holder.subject_name_txt.setText(modelDashboardComponentArrayList.get(position).getSubjectName());
                    // Nothing in this branch assigns `progress`, so it shows the shared field's
                    // current value.
                    holder.subject_percent_txt.setText(progress + "%");
                    holder.progressBar.setProgress(progress);

                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.OVAL);
                    shape.setColor(Color.parseColor(modelDashboardComponentArrayList.get(position).getWeeklytest_subject_color_code()));
                    holder.img_icon.setBackground(shape);
                    Picasso.with(context).load(modelDashboardComponentArrayList.get(position).getWeeklytest_subject_icon())
                            .placeholder(R.drawable.background)
                            .error(R.drawable.background)
                            .into(holder.img_icon);

                    int color = generator.getColor(modelDashboardComponentArrayList.get(position).getWeeklytest_subject_color_code());
                    TextDrawable drawable = TextDrawable.builder().buildRound("", color);
                    holder.sub_img.setImageDrawable(drawable);
                    holder.img_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.img_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure, including a bad color string in Color.parseColor, hides the row's
                // image area instead of crashing the bind.
                holder.img_layout.setVisibility(View.GONE);
            }
        }

        // The position is stored as a tag so the click listener in MyViewHolder can read it back.
        holder.itemView.setTag(position);
        holder.main_layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        // For example, 5 items give 5 rows, and 0 items give 3 placeholder rows.
        return modelSubjectPerformanceInfoArrayList.size() > 0 ? modelSubjectPerformanceInfoArrayList.size() : 3;
    }

    /**
     * Looks up the row's views once per inflated layout, so recycled rows reuse them. It also sets
     * the click listener and fonts, which therefore apply to every row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ImageView sub_img;
        TextView subject_percent_txt, subject_name_txt;
        CardView cardview1;
        LinearLayout main_layout, img_layout;
        CircleImage_ZeroBorder img_icon;

        public MyViewHolder(View convertView) {
            super(convertView);

            sub_img = (ImageView) convertView.findViewById(R.id.sub_img);
            subject_percent_txt = (TextView) convertView.findViewById(R.id.subject_percent_txt);
            subject_name_txt = (TextView) convertView.findViewById(R.id.subject_name_txt);
            progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
            main_layout = (LinearLayout) convertView.findViewById(R.id.main_layout);
            // The circular icon view is found under the user_pic_editor id.
            img_icon = (CircleImage_ZeroBorder) convertView.findViewById(R.id.user_pic_editor);
            img_layout = (LinearLayout) convertView.findViewById(R.id.img_layout);


            main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is an Integer set in onBindViewHolder. toString then parseInt turns
                    // it back into the position.
                    int position = Integer.parseInt(v.getTag().toString());
                }
            });
            setCustomFont();
        }

        /**
         * Applies font family 1 from GenericFontManager to both text views.
         */
        private void setCustomFont() {
            GenericFontManager.setFontFamily(context, subject_name_txt, 1);
            GenericFontManager.setFontFamily(context, subject_percent_txt, 1);
        }
    }
}
