/*
 * Shows numbered suggestion texts, each row holding a horizontal list of topic cards built by
 * SuggestionDataAdapter with the row's holder as its click listener. A card tap reaches the
 * holder's onItemClick, which either hides the row's learning content or shows a spinner and runs
 * GetSuggestionContentTask for the card's subject, chapter and topic. When the task returns
 * content, it is stored on the card's data and shown in the row's vertical content list. When it
 * returns nothing, moveLpt saves the chapter and subject to shared preferences and the session
 * bean and opens a chapter screen. Results that arrive after the holder moved to another row still
 * update the data and navigate, but leave the views alone.
 */
package com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.view.schoolreports.questioncategorizationreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.adapters.LearningContentAdapter;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentData;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.ContentLearnDataListener;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.SuggestionData;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.model.Suggestions;
import com.Mivinex.india_new_jan_2019.go_to_school.testReportAdaptive.utility.GetSuggestionContentTask;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_LPT;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<Suggestions> suggestionsList;
    /**
     * Built once in the constructor with one string per suggestion in the same order, so index i
     * matches row i; later changes to suggestionsList do not reach it.
     */
    private ArrayList<String> suggestionsTextList;

    /**
     * Turned on by hideDetails and not turned off by any code here; it only affects rows bound
     * afterwards.
     */
    private boolean hideDetails = false;

    public SuggestionAdapter(Context mContext, ArrayList<Suggestions> suggestionsList) {
        this.mContext = mContext;
        this.suggestionsList = suggestionsList;
        this.suggestionsTextList = getSuggestionsTextList(suggestionsList);
    }


    @Override
    public int getItemCount() {
        return suggestionsList.size();
    }

    /**
     * Calls no notify method, so rows already on screen keep their state until they are bound
     * again.
     */
    public void hideDetails() {

        this.hideDetails = true;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Numbers are one-based: the row at position 0 shows "1. ".
        holder.tvSuggestionNumber.setText((position + 1) + ". ");
        // Guards against a text list shorter than suggestionsList; in that case the row keeps the
        // text from its previous binding.
        if (suggestionsTextList != null && suggestionsTextList.size() > position) {
            // The regex "\\\\n" matches a literal backslash followed by n, not a newline. For
            // example, "A\nB" (with a literal backslash) becomes "A<br/>&#11044;&nbsp;B": a line
            // break, a numeric character entity and a space.
            String suggestion = suggestionsTextList.get(position).replaceAll("\\\\n", "<br/>&#11044;&nbsp;");
            // Html.fromHtml turns the markup into styled text, so the br tag becomes a line break
            // and the entity a single character before each following line.
            holder.tvSuggestionText.setText(Html.fromHtml(suggestion));
        }

        // A recycled holder starts with its content list and spinner hidden.
        if (holder.rvLearningContent != null)
            holder.rvLearningContent.setVisibility(View.GONE);
        if (holder.pb_weekly != null)
            holder.pb_weekly.setVisibility(View.GONE);

        if (hideDetails && holder.rvLearningContent != null)
            holder.rvLearningContent.setVisibility(View.GONE);

        // When this test fails, the else branch removes any card adapter left from a previous row.
        if (Util.doesCollectionContainData(suggestionsList.get(position).getSuggestionDataList())) {
            List<SuggestionData> suggestionDataList = suggestionsList.get(position).getSuggestionDataList();

            // drop entries without a chapter id
            Iterator<SuggestionData> iterator = suggestionDataList.iterator();
            // Removal goes through the iterator, which allows deleting while looping without
            // ConcurrentModificationException, and it edits the list the getter returned rather
            // than a copy made here.
            while (iterator.hasNext()) {
                SuggestionData suggestionData = iterator.next();
                if (suggestionData.getChapterId() == null || suggestionData.getChapterId().equalsIgnoreCase(""))
                    iterator.remove();
            }

            // Each bind builds a new card adapter, so its record of which card is open starts
            // fresh whenever the row is rebound.
            SuggestionDataAdapter suggestionDataAdapter = new SuggestionDataAdapter(mContext, suggestionsList.get(position).getSuggestionDataList(), holder);
            // A new layout manager is also made per bind; the cards scroll sideways inside the
            // vertical suggestion list.
            holder.rvSuggestionsData.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            holder.rvSuggestionsData.setAdapter(suggestionDataAdapter);
        } else {
            // Without this, a recycled row would keep showing the previous row's cards.
            holder.rvSuggestionsData.setAdapter(null);
        }
    }

    @Override
    public SuggestionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion_adpter, parent, false);
        return new SuggestionAdapter.MyViewHolder(view);
    }


    /**
     * Each row's holder is the listener for its own cards, so a card tap only changes the content
     * list and spinner of the row it belongs to.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements SuggestionDataAdapter.SuggestionItemClickListener {

        TextView tvSuggestionText, tvSuggestionNumber;
        RecyclerView rvSuggestionsData, rvLearningContent;
        ProgressBar pb_weekly = null;

        public MyViewHolder(View view) {
            super(view);

            tvSuggestionText = (TextView) view.findViewById(R.id.tvSuggestionText);
            tvSuggestionNumber = (TextView) view.findViewById(R.id.tvSuggestionNumber);
            rvSuggestionsData = (RecyclerView) view.findViewById(R.id.rvSuggestionsData);
            rvLearningContent = (RecyclerView) view.findViewById(R.id.rvLearningContent);
            pb_weekly = (ProgressBar) view.findViewById(R.id.pb_weekly);
            // Content starts hidden and is shown only after a card tap returns data.
            rvLearningContent.setVisibility(View.GONE);

            GenericFontManager.setFontFamily(mContext, tvSuggestionText, 3);
            GenericFontManager.setFontFamily(mContext, tvSuggestionNumber, 1);
        }

        @Override
        public void onItemClick(SuggestionData suggestionData, boolean showContent) {

            Log.e("EM", " SuggestionAdapter " + showContent);
            Log.e("EM", " SuggestionAdapter Subject " + suggestionData.getSubject_id());
            Log.e("EM", " SuggestionAdapter chapter " + suggestionData.getChapterId());

            if (showContent) {
                pb_weekly.setVisibility(View.VISIBLE);
                // The row position when the request starts; the callback compares it with the
                // position at arrival to tell whether this holder now shows a different row.
                final int requestPosition = getAdapterPosition();

                new GetSuggestionContentTask(mContext, suggestionData.getSubject_id(), suggestionData.getChapterId(), suggestionData.getTopicId(), new ContentLearnDataListener() {
                    @Override
                    public void itemlistener(ArrayList<ContentData> array) {

                        boolean sameRow = getAdapterPosition() == requestPosition;
                        if (array != null && array.size() > 0) {
                            // Stored on the data object whether or not the row still matches, so
                            // the result is kept even when it cannot be shown.
                            suggestionData.setContentDataList(array);
                            if (!sameRow)
                                return;

                            pb_weekly.setVisibility(View.GONE);
                            LearningContentAdapter contentAdapter = new LearningContentAdapter(mContext, array);
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                            rvLearningContent.setLayoutManager(mLayoutManager);
                            rvLearningContent.setVisibility(View.VISIBLE);
                            rvLearningContent.setAdapter(contentAdapter);
                            rvLearningContent.setNestedScrollingEnabled(true);

                        } else {

                            // An empty or null result opens a chapter screen instead, and this
                            // happens even when the holder now shows another row.
                            moveLpt(suggestionData);
                            if (!sameRow)
                                return;

                            pb_weekly.setVisibility(View.GONE);

                            rvLearningContent.setVisibility(View.GONE);
                        }


                    }
                }).execute();
            } else {
                // A hide request closes both the spinner and the content list without starting the
                // task.
                pb_weekly.setVisibility(View.GONE);
                rvLearningContent.setVisibility(View.GONE);
            }
        }
    }


    private void moveLpt(SuggestionData suggestionData) {


        // Four values are staged in this editor and written by the single apply call below; apply
        // updates the in-memory preferences at once and writes to disk in the background.
        SharedPreferences.Editor editor_chapId = SharedPrefrences.setPreferences(mContext);

        editor_chapId.putString(PPUConstants.USER_CHAPTER_ID, suggestionData.getChapterId());
        editor_chapId.putString(PPUConstants.USER_CHAPTER_NAME, suggestionData.getChapterName());
        editor_chapId.putString(PPUConstants.USER_SUBJECT_NAME, suggestionData.getSubject_name());
        // Sets the static subject name from another static, not from suggestionData.
        PPUConstants.Indo_SubjectName = PPUConstants.subjectname_weekly;

        editor_chapId.putString(PPUConstants.USER_SUBJECT_ID, suggestionData.getSubject_id());

        editor_chapId.apply();

        ModelSubjectList modelSubjectList = new ModelSubjectList();
        // String concatenation turns a null subject id into the text "null".
        modelSubjectList.setSubject_id("" + suggestionData.getSubject_id());
        modelSubjectList.setSubject_name(suggestionData.getSubject_name());
        GlobalAppClass.studentObjSessionBean.setSelected_subject_details(modelSubjectList);
        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_id(suggestionData.getChapterId());
        GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_name(suggestionData.getChapterName());
        GlobalAppClass.studentObjSessionBean.setSelected_subject_details(modelSubjectList);

        // Tablets open Indo_Activity_Chapter_tab and phones Indo_Activity_LPT, each with its own
        // extras; only the phone branch also sets the static search chapter id and the singleton
        // theme colour.
        if (Device_info.isTablet(mContext)) {
            Intent CP = new Intent(mContext, Indo_Activity_Chapter_tab.class);
            CP.putExtra("Img URL", "");
            CP.putExtra("SUBJECT_NAME", suggestionData.getChapterName());
            CP.putExtra("Video_count", "");
            CP.putExtra("Img Color", mContext.getResources().getColor(com.android.em.process.R.color.colorPrimary));
            // The transition call after startActivity casts mContext to Activity, so the context
            // must be an activity.
            mContext.startActivity(CP);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        } else {
            Intent lpt = new Intent(mContext, Indo_Activity_LPT.class);
            lpt.putExtra("chapter_name_indo", suggestionData.getChapterName());
            lpt.putExtra("pager_position", 0);
            lpt.putExtra("icon_color", mContext.getResources().getColor(com.android.em.process.R.color.colorPrimary));
            lpt.putExtra("lpt_status", "1,1,1");
            PPUConstants.serch_ChapterId = suggestionData.getChapterId();
            Singleton.getInstance().theme_color = mContext.getResources().getColor(com.android.em.process.R.color.colorPrimary);
            mContext.startActivity(lpt);
            ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }
    }

    /**
     * A null suggestion text is added as null, and an empty suggestionsList gives an empty list.
     */
    private ArrayList<String> getSuggestionsTextList(ArrayList<Suggestions> suggestionsList) {

        ArrayList<String> suggestionStrings = new ArrayList<>();

        for (Suggestions suggestions : suggestionsList) {
            suggestionStrings.add(suggestions.getSuggestion());

        }
        return suggestionStrings;

    }
}
