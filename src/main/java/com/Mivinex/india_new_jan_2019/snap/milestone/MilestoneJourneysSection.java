/*
 * Renders one Milestone's schedules as a zig-zag timeline section of a sectioned RecyclerView.
 * Each schedule row shows either its right or its left half, chosen by position parity and
 * firstElementOnLeft. The row is filled with subject, chapter and start day and month, tinted by
 * schedule status, and swung in with a Y-axis rotation. The footer, which reuses the header holder
 * type, shows the milestone label and date range. A click on either leaf reports the section index
 * parsed from sectionTag and the row position to JourneyAdapterListener. Pre-draw listeners store
 * measured sizes in dp into static fields shared by every instance, so the last measurement wins.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.snap.model.Milestone;
import com.Mivinex.india_new_jan_2019.snap.model.Schedule;
import com.com.em.managers.GenericFontManager;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MilestoneJourneysSection extends StatelessSection {

    private Milestone milestone;
    private Context context;
    /**
     * Read as an integer in two places: the footer label, which adds one, and the click callback
     * index. A non-numeric tag gives the label "Milestone " and no click callback.
     */
    private String sectionTag = "";
    /**
     * Reassigned in every JourneyViewHolder constructor, so it holds the view from the most
     * recently created row holder.
     */
    LinearLayout linearLayout;
    /**
     * When true, even positions go on the left and odd positions on the right; when false, the
     * sides are swapped.
     */
    private boolean firstElementOnLeft;
    private int tempCount;
    int pos =  1;
    private JourneyAdapterListener listener;
    /**
     * H1, H2, H3 and W1 are sizes in dp written by pre-draw listeners. They are static, so every
     * section instance overwrites the same values.
     */
    public static float H1;
    public static float H2;
    public static float H3;
    public static float W1;
    public static float jHeight;

    public MilestoneJourneysSection(Context context, Milestone milestone, JourneyAdapterListener listener, boolean firstElementOnLeft, int tempCount, String sectionTag) {
        // The footer reuses the header layout, and getFooterViewHolder builds the same holder type
        // that the header uses.
        super(SectionParameters.builder()
                .itemResourceId(R.layout.milestome_journey_adapter_item)
                .footerResourceId(R.layout.milestone_journey_header_item)
                .build());
        this.milestone = milestone;
        this.context = context;
        this.firstElementOnLeft = firstElementOnLeft;
        this.tempCount = tempCount;
        this.sectionTag = sectionTag;
        this.listener = listener;

    }

    @Override
    public int getContentItemsTotal() {
        // A null schedule list and an empty one both give zero rows.
        return (milestone.getSchedules() != null && milestone.getSchedules().size() > 0) ? milestone.getSchedules().size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new JourneyViewHolder(view);
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // The cast holds because getFooterViewHolder always returns a JourneyItemHeaderViewHolder.
        final JourneyItemHeaderViewHolder headerViewHolder = (JourneyItemHeaderViewHolder) holder;
        // header view
        try {
            // The tag is zero-based in the label: a sectionTag of "0" shows "Milestone 1". A
            // non-numeric tag throws and falls to the catch.
            int s = Integer.parseInt(sectionTag);
            s++;
            headerViewHolder.nameTv.setText("Milestone " + s);
        }
        catch (Exception e){
            headerViewHolder.nameTv.setText("Milestone ");
        }

        pos++;
            try {
                // If either bound is null or empty, dateTv is left empty. Within one year it
                // shows "month day - day", or "month day - month day"
                // when the months differ. Across years it shows only "year - year".
                headerViewHolder.dateTv.setText("");
                if (milestone.getMilestoneFrom() != null && !milestone.getMilestoneFrom().equalsIgnoreCase("")) {
                    String y1 = Global_Date.returnYearOnly(milestone.getMilestoneFrom());
                    if (milestone.getMilestoneTo() != null && !milestone.getMilestoneTo().equalsIgnoreCase("")) {
                        String y2 = Global_Date.returnYearOnly(milestone.getMilestoneTo());
                        if (y1.trim().equalsIgnoreCase(y2.trim())) {
                            String m1 = Global_Date.returnMonthOnly(milestone.getMilestoneFrom());
                            String m2 = Global_Date.returnMonthOnly(milestone.getMilestoneTo());
                            String d1 = Global_Date.returnDayOnly(milestone.getMilestoneFrom());
                            String d2 = Global_Date.returnDayOnly(milestone.getMilestoneTo());

                            // Same year and month: for example, m1 "Jan", d1 "5" and d2 "20" give
                            // "Jan 5 - 20". If the months differ, both months are shown.
                            if (m1.equalsIgnoreCase(m2))
                                headerViewHolder.dateTv.setText(m1 + " " + d1 + " - "+ d2);
                            else
                                headerViewHolder.dateTv.setText(m1 + " " + d1 + " - " + m2+ " " + d2);
                        } else {
                            // These are the same values as y1 and y2, but untrimmed.
                            String year1 = Global_Date.returnYearOnly(milestone.getMilestoneFrom());
                            String year2 = Global_Date.returnYearOnly(milestone.getMilestoneTo());
                            headerViewHolder.dateTv.setText(year1 + " - " + year2);
                        }
                    }

                }

            }
            catch (Exception e) {
                // Every setText with a range comes last in its branch, so a failing Global_Date
                // call leaves dateTv with the empty text set earlier.
                e.printStackTrace();
            }

        // The listener removes itself before doing its work, so it runs for one frame only. Each
        // bind adds a new one. Returning true lets that frame draw.
        ViewTreeObserver vtView = headerViewHolder.li_header.getViewTreeObserver();
        vtView.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                headerViewHolder.li_header.getViewTreeObserver().removeOnPreDrawListener(this);
                // The pixel height is divided by the system display density: 120 px at density 2.0
                // gives 60 dp in H3.
                float height = headerViewHolder.li_header.getMeasuredHeight() / Resources.getSystem().getDisplayMetrics().density;
                H3 = height;
                Log.e("liHeader abcd", ":::" + headerViewHolder.li_header.getMeasuredHeight() + ":::" + headerViewHolder.li_header.getMeasuredWidth() + " ::: " + H3);
                return true;
            }
        });

    }



    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            final JourneyViewHolder journeyViewHolder = (JourneyViewHolder) holder;
            final Schedule schedule = milestone.getSchedules().get(position);
            System.out.println("MilestoneJourneysSection.onBindItemViewHolder "+firstElementOnLeft);
            // Holders are recycled, so the default dots and untinted leaf backgrounds are restored
            // first. Otherwise a previous row's exceed dot or status tint would carry over to this
            // row.
            journeyViewHolder.right_dot.setImageDrawable(journeyViewHolder.rightDotDefault);
            journeyViewHolder.left_dot.setImageDrawable(journeyViewHolder.leftDotDefault);
            journeyViewHolder.right_leaf.getBackground().clearColorFilter();
            journeyViewHolder.leafSize.getBackground().clearColorFilter();
            if (firstElementOnLeft) {
                // With firstElementOnLeft true, position 0 goes to the left branch and position 1
                // to the right.
                if (position % 2 != 0) {

                    // Right side
                    journeyViewHolder.rightRl.setVisibility(View.VISIBLE);
                    journeyViewHolder.leftRl.setVisibility(View.INVISIBLE);
                    rightAnimation(journeyViewHolder.itemView,position);
                    rightDataSet(journeyViewHolder, schedule);
                    // Status "1" or "2" multiplies the leaf background by the time-range colour.
                    // Any other non-empty status uses the exceed colour and swaps the dot image. A
                    // null or empty status keeps the default background and dot.
                    if ( schedule.getScheduleStatus() != null && (schedule.getScheduleStatus().equalsIgnoreCase("1") || schedule.getScheduleStatus().equalsIgnoreCase("2")) ) {
                        journeyViewHolder.right_leaf.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.time_range_milestone), PorterDuff.Mode.MULTIPLY);
                    } else if (schedule.getScheduleStatus() != null && !schedule.getScheduleStatus().equalsIgnoreCase("")) {
                        journeyViewHolder.right_leaf.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.exceed_range_milestone), PorterDuff.Mode.MULTIPLY);
                        journeyViewHolder.right_dot.setImageResource(R.drawable.milestone_exceed);
                    }
                } else {
                    // Left side
                    journeyViewHolder.rightRl.setVisibility(View.INVISIBLE);
                    journeyViewHolder.leftRl.setVisibility(View.VISIBLE);
                    leftAnimation(journeyViewHolder.itemView,position);
                    leftDataSet(journeyViewHolder, schedule);
                    if ( schedule.getScheduleStatus() != null && (schedule.getScheduleStatus().equalsIgnoreCase("1") || schedule.getScheduleStatus().equalsIgnoreCase("2")) ) {
                        journeyViewHolder.leafSize.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.time_range_milestone), PorterDuff.Mode.MULTIPLY);
                    } else if (schedule.getScheduleStatus() != null && !schedule.getScheduleStatus().equalsIgnoreCase("")) {
                        journeyViewHolder.leafSize.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.exceed_range_milestone), PorterDuff.Mode.MULTIPLY);
                        journeyViewHolder.left_dot.setImageResource(R.drawable.milestone_exceed);
                    }
                }

            } else {
                // With firstElementOnLeft false, the parity is swapped: position 0 goes on the
                // right.
                if (position % 2 == 0) {
                    // Right side
                    journeyViewHolder.rightRl.setVisibility(View.VISIBLE);
                    journeyViewHolder.leftRl.setVisibility(View.INVISIBLE);
                    rightAnimation(journeyViewHolder.itemView,position);
                    rightDataSet(journeyViewHolder, schedule);
                    if ( schedule.getScheduleStatus() != null && (schedule.getScheduleStatus().equalsIgnoreCase("1") || schedule.getScheduleStatus().equalsIgnoreCase("2")) ) {
                        journeyViewHolder.right_leaf.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.time_range_milestone), PorterDuff.Mode.MULTIPLY);

                    } else if (schedule.getScheduleStatus() != null && !schedule.getScheduleStatus().equalsIgnoreCase("")) {
                        journeyViewHolder.right_leaf.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.exceed_range_milestone), PorterDuff.Mode.MULTIPLY);
                        journeyViewHolder.right_dot.setImageResource(R.drawable.milestone_exceed);
                    }
                } else {
                    // Left side
                    journeyViewHolder.rightRl.setVisibility(View.INVISIBLE);
                    journeyViewHolder.leftRl.setVisibility(View.VISIBLE);
                    leftAnimation(journeyViewHolder.itemView,position);
                    leftDataSet(journeyViewHolder, schedule);
                    // The status rules match the right side, but they tint leafSize and swap
                    // left_dot.
                    if ( schedule.getScheduleStatus() != null && (schedule.getScheduleStatus().equalsIgnoreCase("1") || schedule.getScheduleStatus().equalsIgnoreCase("2")) ) {
                        journeyViewHolder.leafSize.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.time_range_milestone), PorterDuff.Mode.MULTIPLY);
                    } else if (schedule.getScheduleStatus() != null && !schedule.getScheduleStatus().equalsIgnoreCase("")) {
                        journeyViewHolder.leafSize.getBackground().setColorFilter(ContextCompat.getColor(context,R.color.exceed_range_milestone), PorterDuff.Mode.MULTIPLY);
                        journeyViewHolder.left_dot.setImageResource(R.drawable.milestone_exceed);
                    }
                }
            }

            // Both leaves are given click listeners whichever side is visible. Each lambda
            // captures the position from this bind.
            journeyViewHolder.leafSize.setOnClickListener(view -> performClickJourney(position));
            journeyViewHolder.right_leaf.setOnClickListener(view -> performClickJourney(position));

            // Records the whole row height in dp into H2, once per bind.
            ViewTreeObserver vto = journeyViewHolder.journey_adapter_ll.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    journeyViewHolder.journey_adapter_ll.getViewTreeObserver().removeOnPreDrawListener(this);
                    float height = journeyViewHolder.journey_adapter_ll.getMeasuredHeight() / Resources.getSystem().getDisplayMetrics().density;
                    H2 = height;
                    Log.e("abcd", ":::" + journeyViewHolder.journey_adapter_ll.getMeasuredHeight() + ":::" + journeyViewHolder.journey_adapter_ll.getMeasuredWidth() + "  :::: " + H2);
                    return true;
                }
            });

            // Only logs the right half's measured size; no field is stored.
            ViewTreeObserver vto1 = journeyViewHolder.rightRl.getViewTreeObserver();
            vto1.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    journeyViewHolder.rightRl.getViewTreeObserver().removeOnPreDrawListener(this);
                    Log.e("rightRl abcd", ":::" + journeyViewHolder.rightRl.getMeasuredHeight() + ":::" + journeyViewHolder.rightRl.getMeasuredWidth());
                    return true;
                }
            });

            // Stores the left leaf's height and width in dp into H1 and W1. An INVISIBLE view is
            // still measured, so values arrive even for right-side rows.
            ViewTreeObserver vto2 = journeyViewHolder.leafSize.getViewTreeObserver();
            vto2.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    journeyViewHolder.leafSize.getViewTreeObserver().removeOnPreDrawListener(this);
                    float height = journeyViewHolder.leafSize.getMeasuredHeight() / Resources.getSystem().getDisplayMetrics().density;

                    H1 = height;

                    float width = journeyViewHolder.leafSize.getMeasuredWidth() / Resources.getSystem().getDisplayMetrics().density;
                    W1 = width;
                    Log.e("leftRl abcd", ":::" + journeyViewHolder.leafSize.getMeasuredHeight() + ":::" + journeyViewHolder.leafSize.getMeasuredWidth() + "    " + H1 + " Width leaf " + W1);
                    return true;
                }
            });
        } catch (Exception e) {
            // Any failure, such as a position past the end of the schedule list, is printed and
            // leaves the row partly bound.
            e.printStackTrace();
        }
    }

    /**
     * Both a non-numeric sectionTag and a null listener raise exceptions here. Each is caught and
     * printed, and no callback is made.
     */
    private void performClickJourney(int position) {
        try {
            listener.onScheduleClick(Integer.parseInt(sectionTag), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills only the left-half views (the "1"-suffixed fields). rightDataSet fills the right half
     * the same way.
     */
    private void leftDataSet(JourneyViewHolder journeyViewHolder, Schedule schedule) {

        journeyViewHolder.journey_subject_tv1.setText(schedule.getSubjectName() != null ? schedule.getSubjectName() : "");
        journeyViewHolder.journey_chapter_tv1.setText(schedule.getChapterName() != null ? schedule.getChapterName() : "");
        // Setting selected state lets the chapter text scroll as a marquee, if its layout enables
        // that.
        journeyViewHolder.journey_chapter_tv1.setSelected(true);
        try {
            String str1 = schedule.getScheduleStartDate();
            Date date ;
            // The start date must be in "yyyy-MM-dd" form. If it is null or unparseable, the
            // exception skips both setText calls, so a recycled holder keeps the previous row's
            // day and month.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(str1);
            // "dd" gives a two-digit day with a leading zero. "MMM" gives the short month name in
            // the default locale.
            SimpleDateFormat formatDate = new SimpleDateFormat("dd");
            String date_ = formatDate.format(date);
            SimpleDateFormat formatMonth = new SimpleDateFormat("MMM");
            String month_name = formatMonth.format(date);
            journeyViewHolder.journey_date1.setText(date_ != null ? date_ : "");
            journeyViewHolder.journey_month1.setText(month_name != null ? month_name : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as leftDataSet, but it writes the right-half views.
     */
    private void rightDataSet(JourneyViewHolder journeyViewHolder, Schedule schedule) {

        journeyViewHolder.journey_subject_tv.setText(schedule.getSubjectName() != null ? schedule.getSubjectName() : "");
        journeyViewHolder.journey_chapter_tv.setText(schedule.getChapterName() != null ? schedule.getChapterName() : "");
        journeyViewHolder.journey_chapter_tv.setSelected(true);
        try {
            String str1 = schedule.getScheduleStartDate();
            Date date;
            date = new SimpleDateFormat("yyyy-MM-dd").parse(str1);
            SimpleDateFormat formatDate = new SimpleDateFormat("dd");
            String date_ = formatDate.format(date);
            SimpleDateFormat formatMonth = new SimpleDateFormat("MMM");
            String month_name = formatMonth.format(date);
            journeyViewHolder.journey_date.setText(date_ != null ? date_ : "");
            journeyViewHolder.journey_month.setText(month_name != null ? month_name : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * The zero-duration step turns the row edge-on at 90°. The end action then jumps to -90° and
     * eases to 0° over 1000 ms, so the card swings in from the opposite side. index is not read.
     */
    private void rightAnimation(View view,int index)
    {

        view.animate()
                .rotationY(90.0f)
                .setDuration(0)
                .withEndAction(() -> {
                    view.setRotationY(-90f);
                    view.animate()
                            .rotationY(0)
                            .setInterpolator(new FastOutSlowInInterpolator())
                            .setDuration(1000)
                            .start();
                })
                .start();
    }

    /**
     * Unlike rightAnimation, this does not jump to -90°. It eases from 90° back to 0°, so left
     * rows turn in the other direction.
     */
    private void leftAnimation(View view,int index)
    {
        view.animate()
                .rotationY(90.0f)
                .setDuration(0)
                .withEndAction(() -> {
                    view.animate()
                            .rotationY(0)
                            .setDuration(1000)
                            .setInterpolator(new FastOutSlowInInterpolator())
                            .start();
                }).start();
    }


    /**
     * The header label uses sectionTag as is, with no +1 as in the footer. The range treats both
     * bounds as long numbers.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        final JourneyItemHeaderViewHolder headerViewHolder = (JourneyItemHeaderViewHolder) holder;
        // header view

            headerViewHolder.nameTv.setText("Milestone " + sectionTag);
        try {


                long start = Long.parseLong(milestone.getMilestoneFrom());
                long end = Long.parseLong(milestone.getMilestoneTo());
                // The start is shown as a full month name and day, and the end as a day only: for
                // example "January 05 - 20". A non-numeric bound throws, and dateTv keeps its
                // previous text.
                String date1 = Global_Date.getFormattedDate(start, "MMMM dd");
                String date2 = Global_Date.getFormattedDate(end, "dd");
                headerViewHolder.dateTv.setText(date1 + " - " + date2);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same one-shot pre-draw measurement as the footer's, writing the header height in dp into
        // H3.
        final ViewTreeObserver vto = headerViewHolder.li_header.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                headerViewHolder.li_header.getViewTreeObserver().removeOnPreDrawListener(this);
                float height = headerViewHolder.li_header.getMeasuredHeight() / Resources.getSystem().getDisplayMetrics().density;

                H3 = height;


                Log.e("liHeader abcd", ":::" + headerViewHolder.li_header.getMeasuredHeight() + ":::" + headerViewHolder.li_header.getMeasuredWidth() + " ::: " + H3);


                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new JourneyItemHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        return new JourneyItemHeaderViewHolder(view);
    }

    /**
     * Holds the views for both halves of a row. Binding shows one half and hides the other as
     * INVISIBLE, so the row keeps its space.
     */
    public class JourneyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout leaf;
        RelativeLayout leftRl;
        RelativeLayout rightRl;
        RelativeLayout leafSize;
        RelativeLayout journey_adapter_ll;
        private TextView journey_subject_tv1;
        private TextView journey_chapter_tv1;
        private TextView journey_date1;
        private TextView journey_month1;
        private TextView journey_subject_tv;
        private TextView journey_chapter_tv;
        private TextView journey_date;
        private TextView journey_month;
        RelativeLayout right_leaf;
        private ImageView right_dot;
        private ImageView left_dot;
        private Drawable rightDotDefault;
        private Drawable leftDotDefault;

        JourneyViewHolder(View v) {
            super(v);
            leftRl = v.findViewById(R.id.left_view_rl);
            rightRl =  v.findViewById(R.id.right_view_rl);
            leafSize = v.findViewById(R.id.leaf);
            // Writes the outer section's linearLayout field, not a field of this holder.
            linearLayout = v.findViewById(R.id.tryDynamic);
            journey_adapter_ll = v.findViewById(R.id.journey_adapter_ll);
            journey_subject_tv1 = v.findViewById(R.id.journey_subject_tv1);
            journey_chapter_tv1 = v.findViewById(R.id.journey_chapter_tv1);
            journey_date1 = v.findViewById(R.id.journey_date1);
            journey_month1 = v.findViewById(R.id.journey_month1);
            journey_subject_tv = v.findViewById(R.id.journey_subject_tv);
            journey_chapter_tv = v.findViewById(R.id.journey_chapter_tv);
            journey_date = v.findViewById(R.id.journey_date);
            journey_month = v.findViewById(R.id.journey_month);
            right_leaf = v.findViewById(R.id.right_leaf);
            right_dot = v.findViewById(R.id.right_dot);
            left_dot = v.findViewById(R.id.left_dot);
            // Captured before any bind changes the image, so onBindItemViewHolder can restore
            // these drawables after an exceed dot was set.
            rightDotDefault = right_dot.getDrawable();
            leftDotDefault = left_dot.getDrawable();

            // Date and subject texts get family 1, and month and chapter texts get family 2, on
            // both halves.
            GenericFontManager.setFontFamily(context, journey_date1, 1);
            GenericFontManager.setFontFamily(context, journey_month1, 2);
            GenericFontManager.setFontFamily(context, journey_subject_tv1, 1);
            GenericFontManager.setFontFamily(context, journey_chapter_tv1, 2);
            GenericFontManager.setFontFamily(context, journey_date, 1);
            GenericFontManager.setFontFamily(context, journey_month, 2);
            GenericFontManager.setFontFamily(context, journey_subject_tv, 1);
            GenericFontManager.setFontFamily(context, journey_chapter_tv, 2);
        }
    }



    /**
     * Shared by the header and the footer. Both bind methods cast to this type.
     */
    private class JourneyItemHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView nameTv;
        TextView dateTv;
        LinearLayout li_header;
        View rootView;

        JourneyItemHeaderViewHolder(View v) {
            super(v);
            rootView = v;
            System.out.println("JourneyItemHeaderViewHolder.JourneyItemHeaderViewHolder");
            nameTv = rootView.findViewById(R.id.milestone_name_tv);
            dateTv = rootView.findViewById(R.id.milestone_date_tv);
            li_header = rootView.findViewById(R.id.li_header);

            ViewTreeObserver vto = li_header.getViewTreeObserver();

            // This listener removes itself after its first layout pass.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    li_header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    System.out.println("JourneyItemHeaderViewHolder.onGlobalLayout " + li_header.getHeight());
                }
            });
        }
    }

    /**
     * index is the section's sectionTag parsed as an integer. position is the row within this
     * section.
     */
    public interface JourneyAdapterListener {
        void onScheduleClick(int index, int position);
    }
}
