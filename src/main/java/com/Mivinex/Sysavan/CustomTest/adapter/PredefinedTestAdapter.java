/*
 * Shows test papers as RecyclerView rows and, when a row's info icon is tapped, fetches that
 * paper's syllabus and shows it in a dialog. fromScreen decides which date and source labels a row
 * shows and which extras a row tap passes to the schedule activity. The info tap starts a
 * GetChapterCovered request with this adapter as the callback. The one-argument onSuccess parses
 * the chapters reply and hands the result to chapterCovered, which builds the dialog. The count
 * field is shared by these steps and stops further info taps from starting requests while one is
 * pending or its dialog is open.
 */
package com.Mivinex.Sysavan.CustomTest.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CreateTestWeeklytestseries.WeeklyTest_CustomTestScheduleActivityForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.SampleTemplates;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterCovered;
import com.Mivinex.Sysavan.Dashboard.tasks.ModelChapterList;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.adapter.AdapterWeeklyChapterCovered;
import com.Mivinex.india_new_jan_2019.weekly_test_chapter_flow.task.GetChapterCovered;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.torvirix.utils.UtilsFunction;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PredefinedTestAdapter extends RecyclerView.Adapter<PredefinedTestAdapter.ViewHolder> implements SuccessResponseDialog {
    /**
     * Rows in display order, read by position. The constructor keeps the caller's list itself, not
     * a copy.
     */
    private List<SampleTemplates> testList;
    private Context context;
    /**
     * Passed on unchanged as the "service_id" extra when a row is tapped.
     */
    private String serviceId;
    /**
     * Compared case-insensitively against the three SCREEN_ constants. On a row tap, any value
     * other than the predefined or parent screen gets the attempted-screen extras.
     */
    private String fromScreen;

    public static final String SCREEN_PARENT = "parent_screen";
    public static final String SCREEN_ATTEMPED = "attempted_screen";
    public static final String SCREEN_PREDEFINED = "predefined_screen";

    /**
     * Name of the paper whose info icon was last tapped. onSuccess uses it as the subject name of
     * the dialog's model.
     */
    private String testName = "";
    /**
     * Tap gate for the info icon. 0 means a new syllabus request may start; a tap sets it to 1,
     * and closing the dialog, or a response without chapters, sets it back to 0.
     */
    private int count = 0;
    /**
     * Passed to the analytics call made on a row tap.
     */
    private SharedPreferences pref;
    public PredefinedTestAdapter(Context context, List<SampleTemplates> testList, String serviceId, String fromScreen) {
        this.context = context;
        this.testList = testList;
        this.serviceId = serviceId;
        this.fromScreen = fromScreen;
        pref = SharedPrefrences.getPreferences(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.predefined_test_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final SampleTemplates sampleTemplates = testList.get(position);
        // The labels come from Constants, and the level text is set to Constants.easy_ for every
        // paper.
        holder.questions.setText(Constants.question_text);
        holder.minutes.setText(Constants.minutes_text);
        holder.test_level.setText(Constants.easy_);
        holder.img_info.setOnClickListener(v -> {

            // Further info taps are ignored until the open chapters dialog is closed.
            if(count == 0) {
                count = count+1;
                // The paper is read by the position captured at bind time. Its name is kept for
                // the dialog title, and its id goes to the request.
                testName = testList.get(position).getPaper_name();
                // The task is not stored. The adapter passes itself as the SuccessResponseDialog
                // callback.
                new GetChapterCovered(context, this, testList.get(position).getPaper_id(), "get_paper_wise_syllabus", "21","Predefined");
            }
        });
        if (sampleTemplates.getPaper_type().equalsIgnoreCase("23"))
        {
            holder.paper_name.setText(sampleTemplates.getPaper_name());
        }else{
            holder.paper_name.setText(sampleTemplates.getPaper_name());
        }
        // Attempted rows show the submit time when the raw value is non-empty, and otherwise hide
        // the date line.
        if(fromScreen.equalsIgnoreCase(SCREEN_ATTEMPED)) {
            if(!sampleTemplates.getPaper_submit_time().equalsIgnoreCase("")) {
                String date = getPrintableNewDate(sampleTemplates.getPaper_submit_time());
                // The offsets follow getPrintableNewDate's output layout. Chars 0-1 are the
                // two-digit day, 3-11 are the three-letter month, comma and year, and 13-20 are
                // hh:mm plus the AM/PM marker.
                String dateDay = date.substring(0,2);
                String dateMonth = date.substring(3,12);
                String dateTime = date.substring(13, 21);
                String dateResult = null;
                // The suffix comes from the day text. 01, 21 and 31 take st, 02 and 22 take nd,
                // and 03 and 23 take rd. All other days, 11 to 13 included, take th, so 12 becomes
                // 12th.
                if (dateDay.equalsIgnoreCase("01") || dateDay.equalsIgnoreCase("21") || dateDay.equalsIgnoreCase("31")) {
                    dateResult = "st";
                } else if (dateDay.equalsIgnoreCase("02") || dateDay.equalsIgnoreCase("22")) {
                    dateResult = "nd";
                } else if (dateDay.equalsIgnoreCase("03") || dateDay.equalsIgnoreCase("23")) {
                    dateResult = "rd";
                } else {
                    dateResult = "th";
                }
                // The result is the day and suffix, a space, the month and year, then the time in
                // parentheses. For example, a day of 22 starts the line as "22nd ".
                holder.tv_paper_date.setText(dateDay + dateResult + " " + dateMonth + " (" + dateTime + ")");
                holder.tv_paper_date.setVisibility(View.VISIBLE);
            }else {
                holder.tv_paper_date.setVisibility(View.GONE);
            }
        }
        if(fromScreen.equalsIgnoreCase(SCREEN_PARENT)) {
            // On the parent screen the date line is hidden when the assigned time is null, empty
            // or unparseable.
            String date = getPrintableNewDate(sampleTemplates.getPaper_assigned_time());
            if(!date.equals("")) {
                // Same offsets and suffix rule as the attempted branch.
                String dateDay = date.substring(0,2);
                String dateMonth = date.substring(3,12);
                String dateTime = date.substring(13, 21);
                String dateResult = null;
                if (dateDay.equalsIgnoreCase("01") || dateDay.equalsIgnoreCase("21") || dateDay.equalsIgnoreCase("31")) {
                    dateResult = "st";
                } else if (dateDay.equalsIgnoreCase("02") || dateDay.equalsIgnoreCase("22")) {
                    dateResult = "nd";
                } else if (dateDay.equalsIgnoreCase("03") || dateDay.equalsIgnoreCase("23")) {
                    dateResult = "rd";
                } else {
                    dateResult = "th";
                }
                holder.tv_paper_date.setText(dateDay + dateResult + " " + dateMonth + " (" + dateTime + ")");
                holder.tv_paper_date.setVisibility(View.VISIBLE);
            }else {
                holder.tv_paper_date.setVisibility(View.GONE);
            }
        }

        // A source of "1" shows BY SELF and "2" shows BY PARENT. Any other value makes the label
        // INVISIBLE, which keeps its layout space so rows stay aligned.
        if(fromScreen.equalsIgnoreCase(SCREEN_ATTEMPED)){
            if(sampleTemplates.getPaper_source().equalsIgnoreCase("1")){
                holder.paper_source_name.setVisibility(View.VISIBLE);
                holder.paper_source_name.setText("BY SELF");
            }else if(sampleTemplates.getPaper_source().equalsIgnoreCase("2")){
                holder.paper_source_name.setVisibility(View.VISIBLE);
                holder.paper_source_name.setText("BY PARENT");
            }else{
                holder.paper_source_name.setVisibility(View.INVISIBLE);
            }
        }else{
            // On every other screen the source label is hidden but still takes up space.
            holder.paper_source_name.setVisibility(View.INVISIBLE);
        }


        holder.question_count.setText(sampleTemplates.getPaper_questions());
        holder.min_count.setText(sampleTemplates.getPaper_time());

        holder.test_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The analytics event is logged before the activity starts.
                UtilCommon.logFireBaseEvents(context, pref, "Predefined_test", "", "", "");
                Intent intent = new Intent(context, WeeklyTest_CustomTestScheduleActivityForCreateTest.class);
                // paper_id must hold a decimal integer, because it is sent as an int extra.
                intent.putExtra("paper_id", Integer.parseInt(sampleTemplates.getPaper_id()));
                intent.putExtra("service_id", serviceId);
                intent.putExtra("auto_assign_id", sampleTemplates.getAssign_auto_id());
                // Extras differ by screen. Predefined sends only a toolbar title. Parent adds
                // assigned_time. Every other screen adds res_auto_id and paper_type_key.
                if(fromScreen.equalsIgnoreCase(SCREEN_PREDEFINED))
                    intent.putExtra("toolbar_title", Constants.predefined_test);
                else if(fromScreen.equalsIgnoreCase(SCREEN_PARENT)) {
                    intent.putExtra("toolbar_title", Constants.parent_assigned_test);
                    intent.putExtra("assigned_time", sampleTemplates.getPaper_assigned_time());
                }else {
                    intent.putExtra("toolbar_title", Constants.previously_attempted_test);
                    intent.putExtra("res_auto_id", sampleTemplates.getRes_auto_id());
                    intent.putExtra("paper_type_key",sampleTemplates.getPaper_type());
                }
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return testList.size();
    }
    /**
     * Reformats "yyyy-MM-dd HH:mm:ss" into "dd MMM, yyyy hh:mm a". It returns "" for null, empty
     * or unparseable input. Both formats use the default locale, which sets the month text.
     */
    public static String getPrintableNewDate(String input) {

        // New formatters are made on each call, so no formatter state is shared between calls.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // "hh" is 12-hour time paired with the "a" marker. Callers cut this result at fixed
        // offsets.
        DateFormat outputFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm a");

        String desiredDate = "";
        if(input !=null && !input.equals("")) {
            try {
                // On a ParseException the stack trace is printed and desiredDate stays "".
                Date date = inputFormat.parse(input);
                desiredDate = outputFormat.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return desiredDate;
    }
    /**
     * An inner class, so setCustomFont can read the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView paper_name;
        private TextView paper_source_name;
        private TextView questions;
        private TextView minutes;
        private TextView question_count;
        private TextView min_count;
        private TextView test_level;
        private TextView tv_paper_date;
        private RelativeLayout test_item_layout;
        private RelativeLayout rel_paper_name;
        private ImageView img_info;

        public ViewHolder(View view) {
            super(view);
            paper_name = view.findViewById(R.id.paper_name);
            paper_source_name = view.findViewById(R.id.paper_source_name);
            questions = view.findViewById(R.id.questions);
            minutes = view.findViewById(R.id.minutes);
            question_count = view.findViewById(R.id.question_count);
            min_count = view.findViewById(R.id.min_count);
            test_level = view.findViewById(R.id.test_level);
            tv_paper_date = view.findViewById(R.id.tv_paper_date);
            test_item_layout = view.findViewById(R.id.test_item_layout);
            rel_paper_name = view.findViewById(R.id.rel_paper_name);
            img_info = view.findViewById(R.id.img_info);
            // The info icon is made visible in every holder, so the syllabus tap works on all
            // screens.
            img_info.setVisibility(View.VISIBLE);
            setCustomFont();

        }
        /**
         * Applies GenericFontManager font families to the row's text views, passing the numeric
         * codes as given.
         */
        private void setCustomFont(){


            GenericFontManager.setFontFamily(context,paper_name,2);
            GenericFontManager.setFontFamily(context,question_count,1);
            GenericFontManager.setFontFamily(context,min_count,1);
            GenericFontManager.setFontFamily(context,test_level,1);
            GenericFontManager.setFontFamily(context,questions,2);
            GenericFontManager.setFontFamily(context,minutes,2);
            GenericFontManager.setFontFamily(context,tv_paper_date,3);
            GenericFontManager.setFontFamily(context,paper_source_name,3);

        }
    }

    @Override
    public void onSuccess(String successResponse) {
        // Expects chapters_covered as an array of entries, each with a container_name and a topic
        // array of objects that have container_name. All chapters collect into one
        // ModelChapterCovered named after testName.
        ArrayList<ModelChapterCovered> arrChapterSampleDetails = new ArrayList<>();
        ArrayList<ModelChapterList> arr_chapterlists = new ArrayList<ModelChapterList>();
        JSONObject jsonObject = null;
        try {
            // If the reply is not valid JSON, jsonObject stays null and the reply is handled below
            // as having no chapters.
            jsonObject = new JSONObject(successResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray chapterarray = jsonObject != null ? jsonObject.optJSONArray("chapters_covered") : null;
        // With no chapters array, count is reset so the icon can be tapped again, and no dialog
        // opens.
        if (chapterarray == null) {
            count = 0;
            return;
        }
        ModelChapterCovered modelChapterSample = new ModelChapterCovered();
        modelChapterSample.setSubject_name(testName);

        for (int j = 0; j < chapterarray.length(); j++) {
            ArrayList<String> arr_toapiclist = new ArrayList<String>();
            JSONObject subjectobj = null;
            try {
                subjectobj = chapterarray.getJSONObject(j);
               // An entry without a topic array throws here. The catch below skips that chapter,
               // and the loop goes on to the next one.
               JSONArray topicarray = subjectobj.getJSONArray("topic");

                ModelChapterList modelChapterSubList = new ModelChapterList();

                    modelChapterSubList.setChapter_name(subjectobj.optString("container_name"));

                    for(int k=0;k<topicarray.length();k++){
                        JSONObject topicobj = topicarray.getJSONObject(k);
                        // A topic without container_name adds "", since optString returns that for
                        // a missing key.
                        arr_toapiclist.add(topicobj.optString("container_name"));
                    }
                    modelChapterSubList.setTopiclist(arr_toapiclist);
                    arr_chapterlists.add(modelChapterSubList);
                modelChapterSample.setChapterLists(arr_chapterlists);
                arrChapterSampleDetails.add(modelChapterSample);



            } catch (JSONException e) {
                e.printStackTrace();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This is reached even for an empty chapters array, so the dialog can open with no rows.
        chapterCovered(arrChapterSampleDetails);
    }

    @Override
    public void onSuccess(String successResponse, String callType) {

    }

    /**
     * Builds and shows the syllabus dialog. Every dismissal resets count, so the info icon works
     * again afterwards.
     */
    private void chapterCovered(ArrayList<ModelChapterCovered> arrChapterSampleDetails) {
        try {
            Dialog topicListDialogFragment;
            // Tablets get their own dialog style, and all other devices get the standard one.
            if (UtilsFunction.isTabletDevice(context)) {
                topicListDialogFragment = new Dialog(context, R.style.Instruction_Dialog_tab2);
            } else {
                topicListDialogFragment = new Dialog(context, R.style.Instruction_Dialog);
            }
            topicListDialogFragment.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (topicListDialogFragment.getWindow() != null) {
                topicListDialogFragment.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            View alertLayout = LayoutInflater.from(context).inflate(R.layout.dialog_weekly_chapters_covered, null);
            topicListDialogFragment.getWindow().setGravity(Gravity.CENTER);
            topicListDialogFragment.setContentView(alertLayout);
            TextView title = topicListDialogFragment.findViewById(R.id.title);
            GenericFontManager.setFontFamily(context, title, 2);
            // PPUConstants.isSchoolAdaptiveTest picks the title. It also decides whether the
            // syllabus-icon analytics event is logged.
            if (PPUConstants.isSchoolAdaptiveTest) {
                title.setText("Topics Covered");
                UtilCommon.logFireBaseEvents(context, "paper_syllabus_icon", "", "", "");
            } else {
                title.setText("Chapters Covered");
            }
            RecyclerView rv_chapter_list = topicListDialogFragment.findViewById(R.id.rv_chapter_list);
            // Nested scrolling is off so the list scrolls on its own inside the dialog.
            rv_chapter_list.setNestedScrollingEnabled(false);
            RecyclerView.LayoutManager r_mangar = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            rv_chapter_list.setLayoutManager(r_mangar);
            rv_chapter_list.setItemAnimator(new DefaultItemAnimator());
            Dialog finalTopicListDialogFragment = topicListDialogFragment;
            // The dismiss listener covers every way of closing, including back press. The cross
            // icon also sets count before dismissing.
            topicListDialogFragment.setOnDismissListener(dialog -> count = 0);
            ((ImageView)topicListDialogFragment.findViewById(R.id.cross_icon)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;
                    finalTopicListDialogFragment.dismiss();
                }
            });
            // The list adapter gets the built models and the "predefined" mode string.
            rv_chapter_list.setAdapter(new AdapterWeeklyChapterCovered(context, arrChapterSampleDetails, "predefined"));
            // The dialog is shown only if it is not already showing, and the gravity is applied
            // again once the window is visible.
            if (!topicListDialogFragment.isShowing()) {
                topicListDialogFragment.show();
                topicListDialogFragment.getWindow().setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            // Any failure while building the dialog is logged, and the dialog is not shown.
            LogEm.e("DeviceShareDialogFragment", e.getMessage());
        }
    }
}
