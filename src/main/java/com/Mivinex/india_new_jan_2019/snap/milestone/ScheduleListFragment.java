/*
 * Shows one milestone. newInstance puts the Milestone into the argument Bundle, onCreate reads it
 * back, and onCreateView inflates the layout, writes a date-range header into milestoneTargetTv
 * and fills scheduleRv through AdapterScheduleList. getSpannableDateSupScript builds the header
 * from strings that Global_Date produces, and it is set only when both the from and to dates give
 * text. ButterKnife binds the view fields and onDestroyView clears them, so the views can only be
 * used between onCreateView and onDestroyView.
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Global_Date;
import com.Mivinex.india_new_jan_2019.snap.model.Milestone;
import com.com.em.managers.GenericFontManager;

import java.text.ParseException;

public class ScheduleListFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreate; both must use the same key or milestone stays
     * null.
     */
    private static final String MILESTONE = "milestone";

    /**
     * Rebuilt from the parcel in onCreate, so it holds only what Milestone writes to its Parcel;
     * null when the fragment has no arguments.
     */
    private Milestone milestone;
    /**
     * Holds the result of the second bind call; onDestroyView needs it to clear the view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.schedule_rv)
    RecyclerView scheduleRv;
    @BindView(R.id.milestone_target_tv)
    TextView milestoneTargetTv;

    /**
     * Empty public constructor lets the framework recreate the fragment; data travels through the
     * newInstance arguments instead.
     */
    public ScheduleListFragment() {

    }

    /**
     * Use this instead of the constructor: arguments survive recreation, while fields set directly
     * on a new instance would not.
     */
    public static ScheduleListFragment newInstance(Milestone milestone) {
        Bundle args = new Bundle();
        args.putParcelable(MILESTONE, milestone);
        ScheduleListFragment fragment = new ScheduleListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            milestone = getArguments().getParcelable(MILESTONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_schedule_list, container, false);
        ButterKnife.bind(this, view);
        try {
            String openDateSuperScript = "";
            String dayOpen = "";
            // A null or empty date leaves both strings empty, which later stops the header from
            // being written.
            if ((!(milestone.getMilestoneFrom() == null)) && !milestone.getMilestoneFrom().equalsIgnoreCase("")) {
                openDateSuperScript = Global_Date.DMY(milestone.getMilestoneFrom());
                dayOpen = Global_Date.returnDayOnly(milestone.getMilestoneFrom());
            }

            String closeDateSuperScript = "";
            String dayClose = "";
            if ((!(milestone.getMilestoneTo() == null)) && !milestone.getMilestoneTo().equalsIgnoreCase("")) {
                closeDateSuperScript = Global_Date.DMY(milestone.getMilestoneTo());
                dayClose = Global_Date.returnDayOnly(milestone.getMilestoneTo());
            }

            // Both dates must yield text; otherwise milestoneTargetTv keeps whatever text the
            // layout gives it.
            if (openDateSuperScript != null && !openDateSuperScript.equalsIgnoreCase("") && closeDateSuperScript != null && !closeDateSuperScript.equalsIgnoreCase("")) {
                getSpannableDateSupScript(openDateSuperScript, closeDateSuperScript, dayOpen, dayClose);
            }

            // Inside the try, so a ParseException thrown by an earlier call skips the font
            // setting.
            GenericFontManager.setFontFamily(getContext(), milestoneTargetTv, 2);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        scheduleRv.setLayoutManager(layoutManager);
        AdapterScheduleList adapter = new AdapterScheduleList(getContext(), milestone);
        scheduleRv.setAdapter(adapter);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Splits each formatted date on spaces, appends the day suffix for dayOpen and dayClose to the
     * first token, joins the two as "open - close" and sets the result on milestoneTargetTv with
     * both suffixes raised. Returns without touching the view if either string is empty, if the
     * open date has fewer than two tokens, or if the close date has no space or fewer than three
     * tokens.
     */
    private void getSpannableDateSupScript(String openDateSuperscript, String closeDateSuperscript, String dayOpen, String dayClose) {
        if(openDateSuperscript == null || openDateSuperscript.isEmpty() || closeDateSuperscript == null || closeDateSuperscript.isEmpty()) {
            return;
        }
        String[] openStringArray = openDateSuperscript.split(" ");
        if (openStringArray == null || openStringArray.length < 2) {
            return;
        }
        if (closeDateSuperscript.contains(" ")) {
            String[] closeStringArray = closeDateSuperscript.split(" ");
            if (closeStringArray == null || closeStringArray.length < 3) {
                return;
            }
            String monthOpen;
            String monthClose;

            // dayOpen and dayClose must be plain integer text for parseInt.
            monthOpen = Global_Date.getDayOfMonthSuffix(Integer.parseInt(dayOpen));
            monthClose = Global_Date.getDayOfMonthSuffix(Integer.parseInt(dayClose));

            String newTime = openStringArray[0] + monthOpen + " " + openStringArray[1] + " " + openStringArray[2] + " - " + closeStringArray[0] + monthClose + " " + closeStringArray[1] + " " + closeStringArray[2];

            // Raise and shrink the day suffixes of both dates
            final SpannableStringBuilder span = new SpannableStringBuilder(newTime);
            // The fixed offsets assume a two-character first token and two-character suffixes,
            // which puts the open suffix at 2–3. The close suffix starts at 11 plus the lengths of
            // the open date's second and third tokens, so it reaches 18–19 only when those two
            // tokens total seven characters and the close date's first token also has two
            // characters.
            span.setSpan(new SuperscriptSpan(), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.75f), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            span.setSpan(new SuperscriptSpan(), 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new RelativeSizeSpan(0.75f), 18, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            milestoneTargetTv.setText(span);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the views that ButterKnife set; unbinder is only non-null after onCreateView has
        // run.
        unbinder.unbind();
    }
}
