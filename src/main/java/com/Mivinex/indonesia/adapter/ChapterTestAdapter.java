/*
 * Binds a RecyclerView of chapter rows, each showing a rounded average score as text and a
 * progress bar, plus four nested lists of test results (three MCQ levels and an adaptive test)
 * shown through child adapters. On each bind the row's four lists are reordered in place by the
 * mode string given at construction, the first two entries of each list are shown, and a show
 * more/less toggle swaps in a child adapter with the full or capped count. Expanding or collapsing
 * a row flips the chapter model's clicked flag, and the info icon opens a level information
 * dialog. The child adapters receive this adapter as their UpdateLevelInformationInterface, and
 * updateLevelInfo sets the level icons of the most recently bound holder, kept in holderr.
 */
package com.Mivinex.indonesia.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.report.AdaptiveTestDetails;
import com.Mivinex.indonesia.report.ChapterTestList;
import com.Mivinex.indonesia.report.McqLevelOneTestDetails;
import com.Mivinex.indonesia.report.McqLevelThreeTestDetails;
import com.Mivinex.indonesia.report.McqLevelTwoTestDetails;
import com.Mivinex.indonesia.report.UpdateLevelInformationInterface;
import com.com.em.util.Constants;
import com.github.lzyzsd.circleprogress.DonutProgress;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Adapter with one row per ChapterTestList entry; it also implements
 * UpdateLevelInformationInterface, and each nested detail adapter built in onBindViewHolder is
 * handed this object as that interface.
 */
public class ChapterTestAdapter extends RecyclerView.Adapter<ChapterTestAdapter.MyViewHolder> implements UpdateLevelInformationInterface {

    /**
     * Month names in calendar order, so index 0 is January and index 11 is December; a zero-based
     * month number maps straight to its name.
     */
    public static String[] monthsFULLName = {"January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};

    private ChapterTestDetailAdapter adapter;

    private Context mContext;

    /**
     * Sort mode read on every bind: "new", "old", "low" or "high", matched without regard to case.
     * It must be non-null, because onBindViewHolder calls equalsIgnoreCase on it.
     */
    private String newest;
    private String testType;

    /**
     * Latest child adapter for each of the four sections; every bind and every show more/less tap
     * replaces it, so each field refers to whichever row was set up last, not to a particular row.
     */
    private McqLevelOneTestDetailsAdapter adapter1;
    private McqLevelTwoTestDetailsAdapter adapter2;
    private McqLevelThreeTestDetailsAdapter adapter3;
    private AdaptiveTestDetailsAdapter adapter4;

    /**
     * Holder passed to the most recent onBindViewHolder call; updateLevelInfo writes to its icons,
     * so it is null until the first bind.
     */
    private MyViewHolder holderr;

    //Comparator for test list sorting on date.
    public static Comparator<McqLevelOneTestDetails> StringDescComparator = new Comparator<McqLevelOneTestDetails>() {

        @Override
        public int compare(McqLevelOneTestDetails student1, McqLevelOneTestDetails student2) {
            // Plain case-insensitive text order of the date strings, with the text that sorts
            // first coming first; used for "old". This matches time order only when the date text
            // sorts that way, such as year-first numeric dates. A null date throws
            // NullPointerException.
            return (student1.getTestDate().compareToIgnoreCase(student2.getTestDate()));
        }
    };

    public static Comparator<McqLevelOneTestDetails> StringAscComparator = new Comparator<McqLevelOneTestDetails>() {

        @Override
        public int compare(McqLevelOneTestDetails student1, McqLevelOneTestDetails student2) {
            // Arguments swapped against StringDescComparator, so the date text sorts descending;
            // used for "new". Of two dates written in the same year-first format, the later one
            // comes first.
            return (student2.getTestDate().compareToIgnoreCase(student1.
                    getTestDate()));
        }
    };


    //Comparator for test list sorting on score.
    public static Comparator<McqLevelOneTestDetails> StringScrComparator = new Comparator<McqLevelOneTestDetails>() {

        @Override
        public int compare(McqLevelOneTestDetails student1, McqLevelOneTestDetails student2) {

            // Numeric comparison of the score strings, ascending, so "9" sorts before "10" and
            // "20" before "100". Used for "low". A null score throws NullPointerException.
            return compareScores(student1.getScorePercantage(), student2.getScorePercantage());
        }
    };

    public static Comparator<McqLevelOneTestDetails> StringScrrComparator = new Comparator<McqLevelOneTestDetails>() {

        @Override
        public int compare(McqLevelOneTestDetails student1, McqLevelOneTestDetails student2) {
            // Reverse of StringScrComparator: the largest score comes first. Used for "high".
            return compareScores(student2.getScorePercantage(), student1.getScorePercantage());
        }
    };

    // Compares score strings by numeric value; text that is not a number is compared as text.
    public static int compareScores(String score1, String score2) {
        // Both strings are parsed first; if either one is not a number, the pair falls back to
        // case-insensitive text order, so "9.5" against "10" gives a negative result numerically.
        try {
            return Double.compare(Double.parseDouble(score1), Double.parseDouble(score2));
        } catch (NumberFormatException e) {
            // Reached for forms such as "85%": the percent sign makes parseDouble fail, so "85%"
            // against "9%" is compared as text and "85%" sorts before "9%" because '8' comes
            // before '9'.
            return score1.compareToIgnoreCase(score2);
        }
    }

    /**
     * The comparators ending in 1 repeat the four level one comparators for
     * McqLevelTwoTestDetails; the sets ending in 2 and 3 do the same for level three and adaptive
     * details, giving each sort mode one comparator per list type.
     */
    public static Comparator<McqLevelTwoTestDetails> StringDescComparator1 = new Comparator<McqLevelTwoTestDetails>() {

        @Override
        public int compare(McqLevelTwoTestDetails student1, McqLevelTwoTestDetails student2) {
            return (student1.getTestDate().compareToIgnoreCase(student2.getTestDate()));
        }
    };

    public static Comparator<McqLevelTwoTestDetails> StringAscComparator1 = new Comparator<McqLevelTwoTestDetails>() {

        @Override
        public int compare(McqLevelTwoTestDetails student1, McqLevelTwoTestDetails student2) {
            return (student2.getTestDate().compareToIgnoreCase(student1.
                    getTestDate()));
        }
    };


    //Comparator for test list sorting on score.
    public static Comparator<McqLevelTwoTestDetails> StringScrComparator1 = new Comparator<McqLevelTwoTestDetails>() {

        @Override
        public int compare(McqLevelTwoTestDetails student1, McqLevelTwoTestDetails student2) {

            return compareScores(student1.getScorePercantage(), student2.getScorePercantage());
        }
    };

    public static Comparator<McqLevelTwoTestDetails> StringScrrComparator1 = new Comparator<McqLevelTwoTestDetails>() {

        @Override
        public int compare(McqLevelTwoTestDetails student1, McqLevelTwoTestDetails student2) {
            return compareScores(student2.getScorePercantage(), student1.getScorePercantage());
        }
    };

    /**
     * Level three set; the date pair and the score pair keep the same argument order as the level
     * one set.
     */
    public static Comparator<McqLevelThreeTestDetails> StringDescComparator2 = new Comparator<McqLevelThreeTestDetails>() {

        @Override
        public int compare(McqLevelThreeTestDetails student1, McqLevelThreeTestDetails student2) {
            return (student1.getTestDate().compareToIgnoreCase(student2.getTestDate()));
        }
    };

    public static Comparator<McqLevelThreeTestDetails> StringAscComparator2 = new Comparator<McqLevelThreeTestDetails>() {

        @Override
        public int compare(McqLevelThreeTestDetails student1, McqLevelThreeTestDetails student2) {
            return (student2.getTestDate().compareToIgnoreCase(student1.
                    getTestDate()));
        }
    };


    //Comparator for test list sorting on score.
    public static Comparator<McqLevelThreeTestDetails> StringScrComparator2 = new Comparator<McqLevelThreeTestDetails>() {

        @Override
        public int compare(McqLevelThreeTestDetails student1, McqLevelThreeTestDetails student2) {

            return compareScores(student1.getScorePercantage(), student2.getScorePercantage());
        }
    };

    public static Comparator<McqLevelThreeTestDetails> StringScrrComparator2 = new Comparator<McqLevelThreeTestDetails>() {

        @Override
        public int compare(McqLevelThreeTestDetails student1, McqLevelThreeTestDetails student2) {
            return compareScores(student2.getScorePercantage(), student1.getScorePercantage());
        }
    };

    /**
     * Adaptive set, used for the fourth list in each sort mode.
     */
    public static Comparator<AdaptiveTestDetails> StringDescComparator3 = new Comparator<AdaptiveTestDetails>() {

        @Override
        public int compare(AdaptiveTestDetails student1, AdaptiveTestDetails student2) {
            return (student1.getTestDate().compareToIgnoreCase(student2.getTestDate()));
        }
    };

    public static Comparator<AdaptiveTestDetails> StringAscComparator3 = new Comparator<AdaptiveTestDetails>() {

        @Override
        public int compare(AdaptiveTestDetails student1, AdaptiveTestDetails student2) {
            return (student2.getTestDate().compareToIgnoreCase(student1.
                    getTestDate()));
        }
    };


    //Comparator for test list sorting on score.
    public static Comparator<AdaptiveTestDetails> StringScrComparator3 = new Comparator<AdaptiveTestDetails>() {

        @Override
        public int compare(AdaptiveTestDetails student1, AdaptiveTestDetails student2) {

            return compareScores(student1.getScorePercantage(), student2.getScorePercantage());
        }
    };

    public static Comparator<AdaptiveTestDetails> StringScrrComparator3 = new Comparator<AdaptiveTestDetails>() {

        @Override
        public int compare(AdaptiveTestDetails student1, AdaptiveTestDetails student2) {
            return compareScores(student2.getScorePercantage(), student1.getScorePercantage());
        }
    };

    /**
     * Scratch values shared by the four section setups in onBindViewHolder and by the show more
     * handlers; size is the full length of the list being handled and updateSize is that length
     * capped at 2. Each section rewrites both before reading them, so no value carries over
     * between sections.
     */
    int size;
    int updateSize;

    /**
     * Chapter rows in display order; the list reference is kept, so the nested lists that
     * onBindViewHolder sorts belong to the caller's own model objects.
     */
    private List<ChapterTestList> chapterTestlist;

    private List<McqLevelOneTestDetails> mcqLevelOneTestDetails;
    private List<McqLevelTwoTestDetails> mcqLevelTwoTestDetails;
    private List<McqLevelThreeTestDetails> mcqLevelThreeTestDetails;


    /**
     * Stores the arguments as given; nothing is read or sorted until the RecyclerView binds rows.
     */
    public ChapterTestAdapter(Context mContext, List<ChapterTestList> chapterTestList1, String newest, String testType) {
        this.mContext = mContext;
        this.chapterTestlist = chapterTestList1;
        this.newest = newest;
        this.testType = testType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the item view to its parent
        // itself; passing the parent still lets the row's layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chapter_test_list_row_new, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Rebuilds every part of the row from the chapter model because the holder may be recycled
     * from another position: average score, visibility of the four sections, sort order, nested
     * adapters, show more toggles, labels and click listeners.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Remembered for updateLevelInfo; it is overwritten by each bind, so any later callback
        // lands on the row bound last.
        holderr = holder;
        // The average comes as text and must parse as a float; a non-numeric value throws
        // NumberFormatException and a null one NullPointerException, failing the bind.
        float f1 = Float.parseFloat(chapterTestlist.get(position).getAveragePerformance());
        // Math.round(float) rounds half up to an int, so "49.5" gives 50 and "49.4" gives 49; the
        // int cast on the next line drops the .0 before the percent sign is appended.
        double  vali2 = Math.round(f1);

        holder.score_text.setText((int)vali2 + "%");
        holder.txt_chapter_name.setText(chapterTestlist.get(position).getChapterName());
        // Icons are cleared first because a recycled holder may still show another row's
        // cleared-level marks; below, only sections whose following level has tests set them
        // again.
        holder.mcq_l1.setImageDrawable(null);
        holder.mcq_l2.setImageDrawable(null);
        holder.mcq_l3.setImageDrawable(null);
        holder.adaptive.setImageDrawable(null);

        // Row 0 always carries the level information icon and strip, and with no filter applied
        // its four sections start open; every other row starts collapsed with the arrow at 90
        // degrees.
        if(position == 0){
            holder.level_information.setVisibility(View.VISIBLE);

            if(!PPUConstants.filterApplied) {
                holder.mcq_levelOneLy.setVisibility(View.VISIBLE);
                holder.mcq_levelTwoLy.setVisibility(View.VISIBLE);
                holder.mcq_levelThreeLy.setVisibility(View.VISIBLE);
                holder.adaptive_test_ly.setVisibility(View.VISIBLE);
            }

            holder.level_information_ly.setVisibility(View.VISIBLE);

        }
        else{
            holder.level_information.setVisibility(View.GONE);
            holder.mcq_levelOneLy.setVisibility(View.GONE);
                holder.mcq_levelTwoLy.setVisibility(View.GONE);
                holder.mcq_levelThreeLy.setVisibility(View.GONE);
                holder.adaptive_test_ly.setVisibility(View.GONE);
            holder.level_information_ly.setVisibility(View.GONE);
            holder.arrow.setRotation(90);

        }

        // Selection flags can reopen sections on any row, after the position rule above. The
        // all-four branch gives the same result as the four separate checks in the else branch.
        // Later, an empty list hides its section again, so a section ends visible only when it has
        // tests and one of these rules opened it.
        if(chapterTestlist.get(position).isSelectedMcqLevel1() && chapterTestlist.get(position).isSelectedMcqLevel2() && chapterTestlist.get(position).isSelectedMcqLevel3() &&
                chapterTestlist.get(position).isSelectedMcqLevel4()){
            holder.mcq_levelOneLy.setVisibility(View.VISIBLE);
            holder.mcq_levelTwoLy.setVisibility(View.VISIBLE);
            holder.mcq_levelThreeLy.setVisibility(View.VISIBLE);
            holder.adaptive_test_ly.setVisibility(View.VISIBLE);
        }
        else {
            if(chapterTestlist.get(position).isSelectedMcqLevel1())
            holder.mcq_levelOneLy.setVisibility(View.VISIBLE);
            if(chapterTestlist.get(position).isSelectedMcqLevel2())
                holder.mcq_levelTwoLy.setVisibility(View.VISIBLE);
            if(chapterTestlist.get(position).isSelectedMcqLevel3())
                holder.mcq_levelThreeLy.setVisibility(View.VISIBLE);
            if(chapterTestlist.get(position).isSelectedMcqLevel4())
                holder.adaptive_test_ly.setVisibility(View.VISIBLE);
        }

        // Sorting reorders the model's lists in place on every bind, so the order persists after
        // this call. A newest value other than "new", "old", "low" or "high" leaves the lists in
        // their current order. Each mode applies its matching comparator to all four lists.
        if (newest.equalsIgnoreCase("new")) {
            // All four lists are sorted even when their section is hidden, so a section opened
            // later by a tap already shows its tests in the chosen order.
            Collections.sort(chapterTestlist.get(position).getMcqLevelOneTestDetails(), StringAscComparator);
            Collections.sort(chapterTestlist.get(position).getMcqLevelTwoTestDetails(), StringAscComparator1);
            Collections.sort(chapterTestlist.get(position).getMcqLevelThreeTestDetails(), StringAscComparator2);
            Collections.sort(chapterTestlist.get(position).getAdaptiveTestDetails(), StringAscComparator3);

        } else if (newest.equalsIgnoreCase("old")) {
            Collections.sort(chapterTestlist.get(position).getMcqLevelOneTestDetails(), StringDescComparator);
            Collections.sort(chapterTestlist.get(position).getMcqLevelTwoTestDetails(), StringDescComparator1);
            Collections.sort(chapterTestlist.get(position).getMcqLevelThreeTestDetails(), StringDescComparator2);
            Collections.sort(chapterTestlist.get(position).getAdaptiveTestDetails(), StringDescComparator3);
        } else if (newest.equalsIgnoreCase("low")) {
            Collections.sort(chapterTestlist.get(position).getMcqLevelOneTestDetails(), StringScrComparator);
            Collections.sort(chapterTestlist.get(position).getMcqLevelTwoTestDetails(), StringScrComparator1);
            Collections.sort(chapterTestlist.get(position).getMcqLevelThreeTestDetails(), StringScrComparator2);
            Collections.sort(chapterTestlist.get(position).getAdaptiveTestDetails(), StringScrComparator3);
        } else if (newest.equalsIgnoreCase("high")) {

            Collections.sort(chapterTestlist.get(position).getMcqLevelOneTestDetails(), StringScrrComparator);
            Collections.sort(chapterTestlist.get(position).getMcqLevelTwoTestDetails(), StringScrrComparator1);
            Collections.sort(chapterTestlist.get(position).getMcqLevelThreeTestDetails(), StringScrrComparator2);
            Collections.sort(chapterTestlist.get(position).getAdaptiveTestDetails(), StringScrrComparator3);
        }


        // Level one section: updateSize is min(size, 2), so a list of 5 tests starts with 2 rows
        // and a list of 1 shows 1. An empty list hides the section whatever the rules above
        // decided.
        size = chapterTestlist.get(position).getMcqLevelOneTestDetails().size();


        if(size > 2)
            updateSize = 2;
        else
            updateSize = size;


        if(size > 0) {
            // Each bind builds a fresh child adapter over the live list, passing the capped row
            // count and this adapter as the level update callback.
            adapter1 = new McqLevelOneTestDetailsAdapter(mContext, chapterTestlist.get(position).getMcqLevelOneTestDetails(), chapterTestlist.get(position).getChapterName(), updateSize, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.recycle_test_detail_mcq_level1.setLayoutManager(mLayoutManager);
            holder.recycle_test_detail_mcq_level1.setAdapter(adapter1);
            // Nested scrolling is off so the inner list does not scroll by itself inside the outer
            // one; setHasFixedSize tells RecyclerView that adapter changes do not alter the inner
            // view's size.
            holder.recycle_test_detail_mcq_level1.setHasFixedSize(true);
            holder.recycle_test_detail_mcq_level1.setNestedScrollingEnabled(false);
            // The divider is added only when none exists, since holders are reused and each bind
            // would otherwise stack another divider on the same inner list.
            if (holder.recycle_test_detail_mcq_level1.getItemDecorationCount() == 0)
                holder.recycle_test_detail_mcq_level1.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        else{
            holder.mcq_levelOneLy.setVisibility(View.GONE);
        }



        // Level two follows the same steps as level one. Having any level two tests also marks the
        // level one icon with cleared_level, so each icon reflects whether the next level has
        // results.
        size = chapterTestlist.get(position).getMcqLevelTwoTestDetails().size();


        if(size > 2)
            updateSize = 2;
        else
            updateSize = size;


        if(size > 0) {
            holder.mcq_l1.setImageResource(R.drawable.cleared_level);
            adapter2 = new McqLevelTwoTestDetailsAdapter(mContext, chapterTestlist.get(position).getMcqLevelTwoTestDetails(), chapterTestlist.get(position).getChapterName(), updateSize, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.recycle_test_detail_mcq_level2.setLayoutManager(mLayoutManager);
            holder.recycle_test_detail_mcq_level2.setAdapter(adapter2);
            holder.recycle_test_detail_mcq_level2.setHasFixedSize(true);
            holder.recycle_test_detail_mcq_level2.setNestedScrollingEnabled(false);
            if (holder.recycle_test_detail_mcq_level2.getItemDecorationCount() == 0)
                holder.recycle_test_detail_mcq_level2.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        else{
            holder.mcq_levelTwoLy.setVisibility(View.GONE);
        }


        // Level three, same steps; any level three tests mark the level two icon as cleared.
        size = chapterTestlist.get(position).getMcqLevelThreeTestDetails().size();


        if(size > 2)
            updateSize = 2;
        else
            updateSize = size;


        if(size > 0) {
            holder.mcq_l2.setImageResource(R.drawable.cleared_level);
            adapter3 = new McqLevelThreeTestDetailsAdapter(mContext, chapterTestlist.get(position).getMcqLevelThreeTestDetails(), chapterTestlist.get(position).getChapterName(), updateSize, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.recycle_test_detail_mcq_level3.setLayoutManager(mLayoutManager);
            holder.recycle_test_detail_mcq_level3.setAdapter(adapter3);
            holder.recycle_test_detail_mcq_level3.setHasFixedSize(true);
            holder.recycle_test_detail_mcq_level3.setNestedScrollingEnabled(false);
            if (holder.recycle_test_detail_mcq_level3.getItemDecorationCount() == 0)
                holder.recycle_test_detail_mcq_level3.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        else{
            holder.mcq_levelThreeLy.setVisibility(View.GONE);
        }


        // Adaptive tests, same steps; any adaptive tests mark the level three icon as cleared. The
        // adaptive icon itself is set only through updateLevelInfo.
        size = chapterTestlist.get(position).getAdaptiveTestDetails().size();


        if(size > 2)
            updateSize = 2;
        else
            updateSize = size;


        if(size > 0) {
            holder.mcq_l3.setImageResource(R.drawable.cleared_level);
            adapter4 = new AdaptiveTestDetailsAdapter(mContext, chapterTestlist.get(position).getAdaptiveTestDetails(), chapterTestlist.get(position).getChapterName(), updateSize, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            holder.recycle_test_detail_adaptive_test.setLayoutManager(mLayoutManager);
            holder.recycle_test_detail_adaptive_test.setAdapter(adapter4);
            holder.recycle_test_detail_adaptive_test.setHasFixedSize(true);
            holder.recycle_test_detail_adaptive_test.setNestedScrollingEnabled(false);
            if (holder.recycle_test_detail_adaptive_test.getItemDecorationCount() == 0)
                holder.recycle_test_detail_adaptive_test.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));

        }
        else{
            holder.adaptive_test_ly.setVisibility(View.GONE);
        }



        // The bar uses the same rounded value as score_text, so "66.6" puts the bar at 67
        // while score_text shows 67%.
        holder.progress_.setProgress((int) vali2);

        // Every toggle is reset to the show-more text on bind; the handlers below read this text
        // back as their state, so a recycled holder never starts in the expanded state.
        holder.txt_show_more1.setText(Constants.show_more);
        holder.txt_show_more2.setText(Constants.show_more);
        holder.txt_show_more3.setText(Constants.show_more);
        holder.txt_show_more4.setText(Constants.show_more);

        // The toggle appears only when a list holds more than the 2 rows shown, matching the
        // updateSize cap; with exactly 2 tests it stays hidden.
        if ( chapterTestlist.get(position).getMcqLevelOneTestDetails().size() > 2) {
            holder.txt_show_more1.setVisibility(View.VISIBLE);

        } else {
            holder.txt_show_more1.setVisibility(View.GONE);
        }

        if ( chapterTestlist.get(position).getMcqLevelTwoTestDetails().size() > 2) {
            holder.txt_show_more2.setVisibility(View.VISIBLE);

        } else {
            holder.txt_show_more2.setVisibility(View.GONE);
        }

        if ( chapterTestlist.get(position).getMcqLevelThreeTestDetails().size() > 2) {
            holder.txt_show_more3.setVisibility(View.VISIBLE);

        } else {
            holder.txt_show_more3.setVisibility(View.GONE);
        }

        if ( chapterTestlist.get(position).getAdaptiveTestDetails().size() > 2) {
            holder.txt_show_more4.setVisibility(View.VISIBLE);

        } else {
            holder.txt_show_more4.setVisibility(View.GONE);
        }

        // Row 0 ends with the level information strip visible; other rows keep the GONE set
        // earlier in this bind.
        if(chapterTestlist.size() == 0){
            holder.level_information_ly.setVisibility(View.GONE);
        }
        else if(position == 0){
            holder.level_information_ly.setVisibility(View.VISIBLE);
        }


        // Labels are set from the Constants strings on every bind, so the legend and the section
        // headers carry the same text.
        holder.txt_l1.setText(Constants.mcq1);
        holder.txt_l2.setText(Constants.mcq2);
        holder.txt_l3.setText(Constants.mcq3);
        holder.txt_l4.setText(Constants.adaptive_test);

        holder.tvMCQL1.setText(Constants.mcq1);
        holder.tvMCQL2.setText(Constants.mcq2);
        holder.tvMCQL3.setText(Constants.mcq3);
        holder.tvAdaptive.setText(Constants.adaptive_test);

        holder.txt_overallprogress.setText(Constants.over_all_progress);

        // The listener captures this bind's position and holder, so a tap acts on the chapter at
        // that position.
        holder.expandable_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The model's clicked flag decides the direction and is flipped after the views
                // change, so true means the next tap expands. Trace: a row whose flag is false
                // collapses on its first tap and sets true; the second tap expands it and sets
                // false again.
                boolean isExpanded = chapterTestlist.get(position).isClicked();


                if (isExpanded) {

                    if(position == 0){
                        holder.level_information.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.level_information.setVisibility(View.GONE);
                    }
                    // Expanded rows point the arrow at 270 degrees and collapsed ones at 90; only
                    // sections with at least one test reopen, regardless of filter or selection
                    // flags, so empty sections stay hidden after expanding.
                    holder.arrow.setRotation(270);

                    if(chapterTestlist.get(position).getMcqLevelOneTestDetails().size() > 0){
                        holder.mcq_levelOneLy.setVisibility(View.VISIBLE);
                    }

                    if(chapterTestlist.get(position).getMcqLevelTwoTestDetails().size() > 0){
                        holder.mcq_levelTwoLy.setVisibility(View.VISIBLE);
                    }

                    if(chapterTestlist.get(position).getMcqLevelThreeTestDetails().size() > 0){
                        holder.mcq_levelThreeLy.setVisibility(View.VISIBLE);
                    }

                    if(chapterTestlist.get(position).getAdaptiveTestDetails().size() > 0){
                        holder.adaptive_test_ly.setVisibility(View.VISIBLE);
                    }

                    holder.level_information_ly.setVisibility(View.VISIBLE);



                } else {

                    holder.arrow.setRotation(90);


                        // Row 0 keeps its info icon visible when collapsed so the dialog stays
                        // reachable; the strip below is hidden for every row.
                        if(position != 0){
                            holder.level_information.setVisibility(View.GONE);
                        }

                        holder.mcq_levelOneLy.setVisibility(View.GONE);
                        holder.mcq_levelTwoLy.setVisibility(View.GONE);

                        holder.mcq_levelThreeLy.setVisibility(View.GONE);

                        holder.adaptive_test_ly.setVisibility(View.GONE);




                    holder.level_information_ly.setVisibility(View.GONE);
                }

                // The flag lives on the model, not the holder, so it is read again on the next tap
                // for this position even after the holder is recycled.
                if (isExpanded) {
                    chapterTestlist.get(position).setClicked(false);
                } else {
                    chapterTestlist.get(position).setClicked(true);
                }


            }
        });


        // Each tap builds and shows a new dialog through showCustomDialog.
        holder.level_information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomDialog();

            }
        });

        // The toggle's own text is the state: when it reads show less, the list shrinks back to 2
        // rows; otherwise it grows to the full list length. A new child adapter is installed in
        // each case instead of changing the count on the current one.
        holder.txt_show_more1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (String.valueOf(holder.txt_show_more1.getText()).equalsIgnoreCase(Constants.show_less)) {

                    holder.txt_show_more1.setText(Constants.show_more);


                    // Count fixed at 2 here rather than updateSize; this branch runs only when the
                    // toggle was visible, which requires more than 2 tests.
                    adapter1 = new McqLevelOneTestDetailsAdapter(mContext, chapterTestlist.get(position).getMcqLevelOneTestDetails(), chapterTestlist.get(position).getChapterName(), 2, ChapterTestAdapter.this);
                    holder.recycle_test_detail_mcq_level1.setAdapter(adapter1);
                    // invalidate asks the inner list to redraw after the adapter swap.
                    holder.recycle_test_detail_mcq_level1.invalidate();


                } else {


                    holder.txt_show_more1.setText(Constants.show_less);

                    // Writes the shared size field, which the next bind rewrites anyway; passing
                    // the full length lets the child adapter show every test, e.g. all 7 of 7.
                    size = chapterTestlist.get(position).getMcqLevelOneTestDetails().size();
                    adapter1 = new McqLevelOneTestDetailsAdapter(mContext, chapterTestlist.get(position).getMcqLevelOneTestDetails(), chapterTestlist.get(position).getChapterName(), size, ChapterTestAdapter.this);
                    holder.recycle_test_detail_mcq_level1.setAdapter(adapter1);
                    holder.recycle_test_detail_mcq_level1.invalidate();
                }
            }
        });

        // Same toggle for level two, with the cap of 2 and the full length taken from that list.
        holder.txt_show_more2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (String.valueOf(holder.txt_show_more2.getText()).equalsIgnoreCase(Constants.show_less)) {

                    holder.txt_show_more2.setText(Constants.show_more);


                    adapter2 = new McqLevelTwoTestDetailsAdapter(mContext, chapterTestlist.get(position).getMcqLevelTwoTestDetails(), chapterTestlist.get(position).getChapterName(), 2, ChapterTestAdapter.this);
                    holder.recycle_test_detail_mcq_level2.setAdapter(adapter2);
                    holder.recycle_test_detail_mcq_level2.invalidate();


                } else {


                    holder.txt_show_more2.setText(Constants.show_less);

                    size = chapterTestlist.get(position).getMcqLevelTwoTestDetails().size();
                    adapter2 = new McqLevelTwoTestDetailsAdapter(mContext, chapterTestlist.get(position).getMcqLevelTwoTestDetails(), chapterTestlist.get(position).getChapterName(), size, ChapterTestAdapter.this);
                    holder.recycle_test_detail_mcq_level2.setAdapter(adapter2);
                    holder.recycle_test_detail_mcq_level2.invalidate();
                }
            }
        });


        // Same toggle for level three.
        holder.txt_show_more3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (String.valueOf(holder.txt_show_more3.getText()).equalsIgnoreCase(Constants.show_less)) {

                    holder.txt_show_more3.setText(Constants.show_more);


                    adapter3 = new McqLevelThreeTestDetailsAdapter(mContext, chapterTestlist.get(position).getMcqLevelThreeTestDetails(), chapterTestlist.get(position).getChapterName(), 2, ChapterTestAdapter.this);
                    holder.recycle_test_detail_mcq_level3.setAdapter(adapter3);
                    holder.recycle_test_detail_mcq_level3.invalidate();


                } else {


                    holder.txt_show_more3.setText(Constants.show_less);

                    size = chapterTestlist.get(position).getMcqLevelThreeTestDetails().size();
                    adapter3 = new McqLevelThreeTestDetailsAdapter(mContext, chapterTestlist.get(position).getMcqLevelThreeTestDetails(), chapterTestlist.get(position).getChapterName(), size, ChapterTestAdapter.this);
                    holder.recycle_test_detail_mcq_level3.setAdapter(adapter3);
                    holder.recycle_test_detail_mcq_level3.invalidate();
                }
            }
        });

        // Same toggle for the adaptive tests.
        holder.txt_show_more4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (String.valueOf(holder.txt_show_more4.getText()).equalsIgnoreCase(Constants.show_less)) {

                    holder.txt_show_more4.setText(Constants.show_more);


                    adapter4 = new AdaptiveTestDetailsAdapter(mContext, chapterTestlist.get(position).getAdaptiveTestDetails(), chapterTestlist.get(position).getChapterName(), 2, ChapterTestAdapter.this);
                    holder.recycle_test_detail_adaptive_test.setAdapter(adapter4);
                    holder.recycle_test_detail_adaptive_test.invalidate();


                } else {


                    holder.txt_show_more4.setText(Constants.show_less);

                    size = chapterTestlist.get(position).getAdaptiveTestDetails().size();
                    adapter4 = new AdaptiveTestDetailsAdapter(mContext, chapterTestlist.get(position).getAdaptiveTestDetails(), chapterTestlist.get(position).getChapterName(), size, ChapterTestAdapter.this);
                    holder.recycle_test_detail_adaptive_test.setAdapter(adapter4);
                    holder.recycle_test_detail_adaptive_test.invalidate();
                }
            }
        });



    }

    /**
     * One row per chapter entry; the nested test lists add no rows here, since they live in the
     * inner RecyclerViews.
     */
    @Override
    public int getItemCount() {
        return chapterTestlist.size();
    }

    /**
     * Looks up every child view once per inflated row so binds reuse the references; the private
     * fields hold the section containers and level icons that the outer adapter changes.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_total_correct, txt_total_question, txt_chapter_name, txt_concept_name, txt_level_cleared,score_text,txt_show_more1,txt_show_more2,txt_show_more3,txt_show_more4,
        txt_overallprogress,txt_l1,txt_l2,txt_l3,txt_l4,tvMCQL1,tvMCQL2,tvMCQL3,tvAdaptive;
        public View vview, vieww;
        public LinearLayout ll_layout,lay_arrow,lay_arrow1,linmain,expandable_view;
        private LinearLayout mcq_levelOneLy,mcq_levelTwoLy,mcq_levelThreeLy,adaptive_test_ly;
        public RelativeLayout rr_layout;
        public RecyclerView recycle_test_detail,recycle_test_detail_mcq_level1,recycle_test_detail_mcq_level2,recycle_test_detail_mcq_level3,recycle_test_detail_adaptive_test;
        public ImageView arrow,level_information;
        private ImageView mcq_l1,mcq_l2,mcq_l3,adaptive;
        public DonutProgress circle_learn;
        public ProgressBar progress_;
        private LinearLayout level_information_ly;

        public MyViewHolder(View view) {
            super(view);
            txt_total_correct = view.findViewById(R.id.txt_total_correct);
            level_information_ly = view.findViewById(R.id.level_information_ly);
            txt_total_question = view.findViewById(R.id.txt_total_question);
            txt_chapter_name = view.findViewById(R.id.txt_chapter_name);
            recycle_test_detail = view.findViewById(R.id.recycle_test_detail);
            lay_arrow = view.findViewById(R.id.lay_arrow);
            arrow = view.findViewById(R.id.arrow);
            level_information = view.findViewById(R.id.level_information);
            circle_learn = view.findViewById(R.id.circle_learn);
            ll_layout = view.findViewById(R.id.ll_layout);
            rr_layout = view.findViewById(R.id.rr_layout);
            score_text = view.findViewById(R.id.score_text);
            txt_level_cleared = view.findViewById(R.id.txt_level_cleared);
            txt_concept_name = view.findViewById(R.id.txt_concept_name);
            vview = view.findViewById(R.id.vview);
            vieww = view.findViewById(R.id.view);
            progress_ = view.findViewById(R.id.progress_);
            lay_arrow1 = view.findViewById(R.id.lay_arrow1);
            recycle_test_detail_mcq_level1 = view.findViewById(R.id.recycle_test_detail_mcq_level1);
            recycle_test_detail_mcq_level2 = view.findViewById(R.id.recycle_test_detail_mcq_level2);
            recycle_test_detail_mcq_level3 = view.findViewById(R.id.recycle_test_detail_mcq_level3);
            recycle_test_detail_adaptive_test = view.findViewById(R.id.recycle_test_detail_adaptive_test);
            txt_show_more1 = view.findViewById(R.id.txt_show_more1);
            txt_show_more2 = view.findViewById(R.id.txt_show_more2);
            txt_show_more3 = view.findViewById(R.id.txt_show_more3);
            txt_show_more4 = view.findViewById(R.id.txt_show_more4);
            adaptive_test_ly = view.findViewById(R.id.adaptive_test_ly);
            mcq_levelOneLy = view.findViewById(R.id.mcq_levelOneLy);
            mcq_levelTwoLy = view.findViewById(R.id.mcq_levelTwoLy);
            mcq_levelThreeLy = view.findViewById(R.id.mcq_levelThreeLy);
            level_information_ly = view.findViewById(R.id.level_information_ly);
            txt_overallprogress = view.findViewById(R.id.txt_overallprogress);
            txt_l1 = view.findViewById(R.id.txt_l1);
            txt_l2 = view.findViewById(R.id.txt_l2);
            txt_l3 = view.findViewById(R.id.txt_l3);
            txt_l4 = view.findViewById(R.id.txt_l4);
            adaptive = view.findViewById(R.id.adaptive);
            mcq_l1 = view.findViewById(R.id.mcq_l1);
            mcq_l2 = view.findViewById(R.id.mcq_l2);
            mcq_l3 = view.findViewById(R.id.mcq_l3);
            tvMCQL1 = view.findViewById(R.id.tvMCQL1);
            tvMCQL2 = view.findViewById(R.id.tvMCQL2);
            tvMCQL3 = view.findViewById(R.id.tvMCQL3);
            tvAdaptive = view.findViewById(R.id.tvAdaptive);
            expandable_view = view.findViewById(R.id.expandable_view);
        }
    }



    /**
     * Builds a new level information dialog on each call, filling its texts from Constants.
     */
    protected void showCustomDialog() {
        final Dialog dialog = new Dialog(mContext);
        // The title feature has to be requested before setContentView; Android throws if it is
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the layout's own drawing show, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_level_information);
        // Touching outside does not close it; the cross button dismisses it.
        dialog.setCanceledOnTouchOutside(false);


        ImageView cross = (ImageView) dialog.findViewById(R.id.cross);
        TextView header = dialog.findViewById(R.id.dialog_header);
        // The layout must contain the ids looked up here, or findViewById returns null and the
        // setText call throws.
        header.setText(Constants.level_info);
        TextView tvlevelCleared = dialog.findViewById(R.id.tvlevelCleared);
        tvlevelCleared.setText(Constants.tvlevelCleared);


        TextView tvlevelAttempted = dialog.findViewById(R.id.tvlevelAttempted);
        tvlevelAttempted.setText(Constants.tvlevelAttempted);
        TextView tvTestTaken = dialog.findViewById(R.id.tvTestTaken);
        tvTestTaken.setText(Constants.tvTestTaken);


        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();

            }
        });


        dialog.show();


    }



    /**
     * Maps a level status string to one icon: containment picks the icon and an exact
     * case-insensitive match picks cleared over attempted, so "l2" marks level two cleared while
     * "l2_attempted" marks it attempted. The contains checks are case-sensitive, so "L2" matches
     * no branch and changes nothing. Checks run in order, so a string holding both "l1" and "l2"
     * affects only the level one icon. info must be non-null and a row must have been bound, since
     * holderr is used.
     */
    @Override
    public void updateLevelInfo(String info) {

        if(info.contains("l1")) {
            if (info.equalsIgnoreCase("l1"))
                holderr.mcq_l1.setImageResource(R.drawable.cleared_level);
            else
                holderr.mcq_l1.setImageResource(R.drawable.attempted_level);
        }
        else if(info.contains("l2")) {
            if (info.equalsIgnoreCase("l2"))
                holderr.mcq_l2.setImageResource(R.drawable.cleared_level);
            else
                holderr.mcq_l2.setImageResource(R.drawable.attempted_level);
        }
        else if(info.contains("l3")) {
            if (info.equalsIgnoreCase("l3"))
                holderr.mcq_l3.setImageResource(R.drawable.cleared_level);
            else
                holderr.mcq_l3.setImageResource(R.drawable.attempted_level);
        }
        else if(info.contains("adaptive")) {
            // The adaptive icon is cleared by onBindViewHolder but never set there, so this branch
            // is where it gets an image.
            if (info.equalsIgnoreCase("adaptive"))
                holderr.adaptive.setImageResource(R.drawable.cleared_level);
            else
                holderr.adaptive.setImageResource(R.drawable.attempted_level);
        }

    }
}
