/*
 * Fills a RecyclerView with one row per subject: a name, a colored dot, an icon, and a progress
 * bar with a percentage. When the performance list passed to the constructor has entries, each row
 * is bound from that entry, and its progress comes from the trend entry at the same position. When
 * the list is empty, the adapter reports three rows, binds the first two from the global
 * dashboard's weekly test schedule, and hides the image area of the third. The progress field is
 * shared by all binds and is overwritten on every bind in the filled mode.
 */
package com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow;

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

public class Weekly_Report_Adapter extends RecyclerView.Adapter<Weekly_Report_Adapter.MyViewHolder> {

    /**
     * Holds the last computed progress percentage. It is a field rather than a local, so the
     * empty-list branch of onBindViewHolder shows whatever value it holds. That value starts at 0
     * and changes only when the performance list has entries.
     */
    int progress = 0;
    /**
     * Indexed by the same position as the performance list. onBindViewHolder reads it outside any
     * try block, so it needs an entry for every position of a non-empty performance list.
     */
    ArrayList<Trend> trendArrayList = new ArrayList<>();
    Context context;
    ArrayList<Model_Subject_Performance_Info> modelSubjectPerformanceInfoArrayList;
    SharedPreferences pref;
    SetImage setAssest;
    ColorGenerator generator;
    ArrayList<String> subject_name_list;
    public Weekly_Report_Adapter(Context Context, ArrayList<Trend> TrendArrayList, ArrayList<Model_Subject_Performance_Info> subjectPerformanceArrayList) {
        this.context = Context;
        this.modelSubjectPerformanceInfoArrayList = subjectPerformanceArrayList;
        this.trendArrayList = TrendArrayList;
        pref = SharedPrefrences.getPreferences(Context);
        setAssest = new SetImage();

        generator = ColorGenerator.MATERIAL;


        if (this.modelSubjectPerformanceInfoArrayList.size() == 0) {
            subject_name_list= new ArrayList<>();
            subject_name_list.add("Physics");
            subject_name_list.add("Chemistry");
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView sub_img;
        TextView subject_percent_txt, subject_name_txt;
        ProgressBar progressBar;
        LinearLayout main_layout;
        CircleImage_ZeroBorder img_icon;
        CardView cardview1;
        LinearLayout img_layout;

        public MyViewHolder(View view) {
            super(view);
            sub_img = (ImageView) view.findViewById(R.id.sub_img);
            subject_percent_txt = (TextView) view.findViewById(R.id.subject_percent_txt);
            subject_name_txt = (TextView) view.findViewById(R.id.subject_name_txt);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            main_layout = (LinearLayout) view.findViewById(R.id.main_layout);
            img_icon = (CircleImage_ZeroBorder) view.findViewById(R.id.user_pic_editor);
            img_layout = (LinearLayout) view.findViewById(com.android.em.process.R.id.img_layout);

            // The handler recovers the row position from the tag that onBindViewHolder sets on
            // main_layout.
            main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int getPosition = Integer.parseInt(v.getTag().toString());
                }
            });
            setCustomFont();
        }

        /**
         * Called once from the holder constructor, so font family 1 is applied to both text views
         * when the row is created, not on each bind.
         */
        private void setCustomFont() {
            GenericFontManager.setFontFamily(context, subject_name_txt, 1);
            GenericFontManager.setFontFamily(context, subject_percent_txt, 1);
        }
    }

    @Override
    public Weekly_Report_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.progress_subject_layout, parent, false);

        return new Weekly_Report_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final Weekly_Report_Adapter.MyViewHolder holder, final int position) {

        // A non-empty performance list selects the data-driven mode; otherwise the placeholder
        // rows are bound from the global weekly test schedule.
        if (modelSubjectPerformanceInfoArrayList.size() > 0) {
            if (modelSubjectPerformanceInfoArrayList.get(position).getSubject_name() != null) {
                holder.subject_name_txt.setText(modelSubjectPerformanceInfoArrayList.get(position).getSubject_name());
            }

            // Progress is computed only when the subject percentage is present, non-empty, not the
            // literal text "null" and not negative. The percentage itself is never displayed; it
            // only gates this block. In every other case progress is 0.
            if (modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage() != null
                    && modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage().length() > 0
                    && !modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage().equalsIgnoreCase("null")
                    && !modelSubjectPerformanceInfoArrayList.get(position).getSubject_Percentage().startsWith("-")) {

                // The MATERIAL generator picks a palette color from the key's hash, so the same
                // subject color string gives the same dot color on every bind. buildRound with
                // empty text draws a plain filled circle.
                int color = generator.getColor(modelSubjectPerformanceInfoArrayList.get(position).getSubject_color());
                TextDrawable drawable = TextDrawable.builder()
                        .buildRound("",color);
                holder.sub_img.setImageDrawable(drawable);

                holder.progressBar.getProgressDrawable()
                        .setColorFilter(setAssest.getRandomColor(modelSubjectPerformanceInfoArrayList.get(position).getSubject_color()), PorterDuff.Mode.SRC_IN);
                holder.progressBar.setScaleY(1f);
                try {
                    // Attempted tests over total tests as a whole percent, truncated toward zero.
                    // For example, attempted "3" and total "4" give 0.75 × 100 = 75. A null or
                    // non-numeric count, or a missing trend entry, throws and is caught here,
                    // leaving 0.
                    progress = (int) ((Double.parseDouble(trendArrayList.get(position).getAttemptedTestCount()) /Double.parseDouble(trendArrayList.get(position).getTotalTestCount())) * 100);
                } catch (Exception e) {
                    progress = 0;
                    e.printStackTrace();
                }


            } else {
                progress = 0;
            }

            // The percent label is updated only when the attempted count is non-null, while the
            // bar is always set from progress.
            if (trendArrayList.get(position).getAttemptedTestCount() != null) {
                holder.subject_percent_txt.setText(String.valueOf(progress) + "%");
            }
            holder.progressBar.setProgress(progress);
            holder.img_layout.setVisibility(View.VISIBLE);
            // Color.parseColor throws on a malformed color string. The catch then only skips the
            // icon and leaves the rest of the row bound, with the icon cleared.
            Picasso.with(context).cancelRequest(holder.img_icon);
            holder.img_icon.setImageDrawable(null);
            holder.img_icon.setBackground(null);
            try {
                // The icon and its colored oval background are set only when an icon URL is
                // present; otherwise the row keeps the cleared icon.
                if (modelSubjectPerformanceInfoArrayList.get(position).getSubject_icon() != null && modelSubjectPerformanceInfoArrayList.get(position).getSubject_icon().length() > 0) {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    gradientDrawable.setColor(Color.parseColor(modelSubjectPerformanceInfoArrayList.get(position).getSubject_color()));
                    holder.img_icon.setBackground(gradientDrawable);

                    Picasso.with(context).load(modelSubjectPerformanceInfoArrayList.get(position).getSubject_icon())
                            .placeholder(R.drawable.background)
                            .error(R.drawable.background).into(holder.img_icon);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                // Only the first two of the three placeholder rows get content, each from the
                // weekly test schedule entry at the same index. Progress is not recomputed here,
                // so these rows show the field's current value.
                if (position == 0 || position == 1) {
                    ArrayList<Model_Dashboard_Component> tempal = new ArrayList<>();
                    tempal = PPUConstants.model_main_dashboardGlobal.getModel_performance_info().getAllWeeklyTestSchedule();
                    holder.subject_name_txt.setText(tempal.get(position).getSubjectName());
                    holder.subject_percent_txt.setText(String.valueOf(progress) + "%");
                    holder.progressBar.setProgress(progress);

                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    gradientDrawable.setColor(Color.parseColor(tempal.get(position).getWeeklytest_subject_color_code()));
                    holder.img_icon.setBackground(gradientDrawable);

                    Picasso.with(context).load(tempal.get(position).getWeeklytest_subject_icon())
                            .placeholder(R.drawable.background)
                            .error(R.drawable.background).into(holder.img_icon);

                    int color = generator.getColor(tempal.get(position).getWeeklytest_subject_color_code());
                    TextDrawable drawable = TextDrawable.builder()
                            .buildRound("",color);
                    holder.sub_img.setImageDrawable(drawable);
                    holder.img_layout.setVisibility(View.VISIBLE);
                } else {
                    holder.img_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure above hides the image area, for example a missing global dashboard,
                // a shorter schedule list or a malformed color code. Texts set before the failure
                // stay on the row.
                holder.img_layout.setVisibility(View.GONE);
            }

        }

        // Both tags hold the adapter position at bind time; the click handler parses main_layout's
        // tag back to an int.
        holder.itemView.setTag(position);
        holder.main_layout.setTag(position);
    }

    @Override
    public int getItemCount() {
        if (modelSubjectPerformanceInfoArrayList.size() > 0) {
            return modelSubjectPerformanceInfoArrayList.size();
        } else {
            // Three placeholder rows are reported when there is no performance data.
            // onBindViewHolder fills positions 0 and 1 and hides the image area of position 2.
            return 3;
        }


    }


}
