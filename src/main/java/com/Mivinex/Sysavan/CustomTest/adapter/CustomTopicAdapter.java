/*
 * Binds the topics of one chapter for custom-test setup, in one of two forms chosen by fromScreen.
 * Under "set_test_key" each row is a checkbox: toggling it updates the topic's selected flag in
 * place, and setData then works out the chapter's selection and reports it through
 * TopicSelectListener. Under "set_test_level_key" each row shows radio buttons for only the
 * difficulty modes that the topic offers, and a choice is reported through updateChapter along
 * with that mode's question count. Any other fromScreen value leaves rows unbound. The topic
 * models and the chapter model are shared with the caller and are changed directly, not copied.
 */
package com.Mivinex.Sysavan.CustomTest.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomTest.model.ChapterListModelForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.TopicAvailableModeForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.TopicListModelForCreateTest;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class CustomTopicAdapter extends RecyclerView.Adapter<CustomTopicAdapter.ViewHolder> {
    private ArrayList<TopicListModelForCreateTest> topicList;
    private Context context;
    private String fromScreen;
    /**
     * Stored and read only in log output within this class.
     */
    private ArrayList<String> topicIdList;
    private TopicSelectListener listener;
    private ChapterListModelForCreateTest chapterModel;
    /**
     * Rebuilt from scratch by each setData call, so it holds only the result of the latest toggle.
     */
    private ArrayList<TopicListModelForCreateTest> selectedTopicList;

    public CustomTopicAdapter(Context context, ArrayList<TopicListModelForCreateTest> topicList, ChapterListModelForCreateTest chapterModel, String fromScreen,
                              ArrayList<String> topicIdList, TopicSelectListener listener) {
        this.context = context;
        this.topicList = topicList;
        this.chapterModel = chapterModel;
        this.topicIdList = topicIdList;
        this.fromScreen = fromScreen;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_topic_adapter_item, parent, false);
        return new CustomTopicAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TopicListModelForCreateTest topic = topicList.get(position);
        // The screen key is compared ignoring case; fromScreen must be non-null or binding throws.
        if (fromScreen.equalsIgnoreCase("set_test_key"))
            setTestData(holder, topic, position);
        else if (fromScreen.equalsIgnoreCase("set_test_level_key"))
            setTestLevelData(holder, topic, position);
    }

    /**
     * set test data
     */
    private void setTestData(ViewHolder holder, TopicListModelForCreateTest topic, int pos) {
        holder.topicCheckbox.setVisibility(View.VISIBLE);
        holder.difficulty_level_radio_btn_layout.setVisibility(View.GONE);
        holder.topicCheckbox.setText(topic.getTopicName());
        // The old listener is detached before setChecked, or restoring the state of a recycled
        // view would fire that listener and toggle a different topic.
        holder.topicCheckbox.setOnCheckedChangeListener(null);
        holder.topicCheckbox.setChecked(topic.isSelected());
        holder.topicCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                LogEm.e("EM", "onCheckedChanged topicIdList size " + topicIdList.size() + " isChecked " + isChecked);
                LogEm.e("EM", "onCheckedChanged Pos " + pos + " topicList.get(pos) topicID  " + topicList.get(pos).getTopicId());

                // The flag is set before setData runs, because setData's single-toggle path
                // collects the chapter's topics by their isSelected() value.
                topicList.get(pos).setSelected(isChecked);
                topic.setSelected(isChecked);
                setData(topic, chapterModel, isChecked, false);
            }
        });
    }

    /**
     * set test level data
     */
    private void setTestLevelData(ViewHolder holder, TopicListModelForCreateTest topic, int pos) {
        holder.difficulty_level_radio_btn_layout.setVisibility(View.VISIBLE);
        holder.topicCheckbox.setVisibility(View.GONE);
        holder.topicNameTV.setText(topic.getTopicName());
        // Every bind of this form marks both the chapter and the topic as selected, whatever the
        // user has chosen.
        chapterModel.setSelected(true);
        topic.setSelected(true);
        // The listener is removed and the check is cleared first, so restoring a recycled row does
        // not report a difficulty for the wrong topic; all three buttons are then hidden and shown
        // again only for modes the topic offers.
        holder.difficultyLevelRG.setOnCheckedChangeListener(null);
        holder.difficultyLevelRG.clearCheck();
        holder.difficultyLevelRG.findViewById(R.id.easyRB).setVisibility(View.GONE);
        holder.difficultyLevelRG.findViewById(R.id.moderateRB).setVisibility(View.GONE);
        holder.difficultyLevelRG.findViewById(R.id.difficultRB).setVisibility(View.GONE);

        for (TopicAvailableModeForCreateTest available_mode : topic.getAvailable_modes()) {
            if (available_mode != null) {
                if (available_mode.getDifficulty_master_id() != null && !TextUtils.isEmpty(available_mode.getDifficulty_master_id())) {
                    // Mode ids map to buttons as "1" easy, "4" moderate and "2" difficult; any
                    // other id is skipped, and a button is pre-checked only when the topic's
                    // getModeId() matches that id.
                    if (available_mode.getDifficulty_master_id().equalsIgnoreCase("1")) {
                        RadioButton easyRB = holder.difficultyLevelRG.findViewById(R.id.easyRB);
                        easyRB.setText(Constants.easy_);
                        GenericFontManager.setFontFamily(context, easyRB, 2);
                        easyRB.setVisibility(View.VISIBLE);
                        if(topic.getModeId()!=null && !TextUtils.isEmpty(topic.getModeId()) && topic.getModeId().equalsIgnoreCase("1"))
                            easyRB.setChecked(true);
                    } else if (available_mode.getDifficulty_master_id().equalsIgnoreCase("4")) {
                        RadioButton moderateRB = holder.difficultyLevelRG.findViewById(R.id.moderateRB);
                        moderateRB.setText(Constants.moderate_);
                        GenericFontManager.setFontFamily(context, moderateRB, 2);
                        moderateRB.setVisibility(View.VISIBLE);
                        if(topic.getModeId()!=null && !TextUtils.isEmpty(topic.getModeId()) && topic.getModeId().equalsIgnoreCase("4"))
                            moderateRB.setChecked(true);
                    } else if (available_mode.getDifficulty_master_id().equalsIgnoreCase("2")) {
                        RadioButton difficultRB = holder.difficultyLevelRG.findViewById(R.id.difficultRB);
                        difficultRB.setText(Constants.difficult);
                        GenericFontManager.setFontFamily(context, difficultRB, 2);
                        difficultRB.setVisibility(View.VISIBLE);
                        if(topic.getModeId()!=null && !TextUtils.isEmpty(topic.getModeId()) && topic.getModeId().equalsIgnoreCase("2"))
                            difficultRB.setChecked(true);
                    }
                }

                // This is reattached for each non-null mode and is set after the buttons are
                // pre-checked, so restoring a saved choice fires nothing; only the listener from
                // the last non-null mode stays, and its mode's total_count is the fallback.
                holder.difficultyLevelRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The selected button is read from the group rather than from checkedId;
                        // after a clearCheck it is -1, which matches no branch, so nothing is
                        // reported.
                        int radioButtonID = group.getCheckedRadioButtonId();

                        if (radioButtonID == R.id.moderateRB) {
                            RadioButton moderateRB = holder.difficultyLevelRG.findViewById(R.id.moderateRB);
                            GenericFontManager.setFontFamily(context, moderateRB, 2);
                            moderateRB.setVisibility(View.VISIBLE);
                            // holder.getAdapterPosition() is read when the user taps, not the bind
                            // position, so the reported position follows later inserts or
                            // removals.
                            listener.updateChapter("4", getModeTotalCount(topic, "4", available_mode.getTotal_count()), holder.getAdapterPosition());
                        } else if (radioButtonID == R.id.easyRB) {
                            RadioButton easyRB = holder.difficultyLevelRG.findViewById(R.id.easyRB);
                            GenericFontManager.setFontFamily(context, easyRB, 2);
                            easyRB.setVisibility(View.VISIBLE);
                            listener.updateChapter("1", getModeTotalCount(topic, "1", available_mode.getTotal_count()), holder.getAdapterPosition());
                        } else if (radioButtonID == R.id.difficultRB) {
                            RadioButton difficultRB = holder.difficultyLevelRG.findViewById(R.id.difficultRB);
                            GenericFontManager.setFontFamily(context, difficultRB, 2);
                            difficultRB.setVisibility(View.VISIBLE);
                            listener.updateChapter("2", getModeTotalCount(topic, "2", available_mode.getTotal_count()), holder.getAdapterPosition());
                        }
                    }
                });
            }
        }
        Log.e("chapter",""+chapterModel);
    }

    /**
     * Returns the total_count of the first mode whose id equals masterId, ignoring case, or the
     * fallback if no mode matches. For example, modes [{"1", 10}, {"4", 5}] with masterId "4"
     * return 5, and masterId "2" returns the fallback.
     */
    private int getModeTotalCount(TopicListModelForCreateTest topic, String masterId, int fallback) {
        for (TopicAvailableModeForCreateTest mode : topic.getAvailable_modes()) {
            if (mode != null && masterId.equalsIgnoreCase(mode.getDifficulty_master_id()))
                return mode.getTotal_count();
        }
        return fallback;
    }


    /**
     * Runs setData once per topic with the bulk flag, so the listener gets one chapterListener
     * call and one onClickListener call per topic; it does not set the topics' own selected flags.
     */
    public void allChapterCheck(ArrayList<TopicListModelForCreateTest> topicList, ChapterListModelForCreateTest chapterModel, boolean isChecked) {
        for (int i = 0; i < topicList.size(); i++) {
            setData(topicList.get(i), chapterModel, isChecked, true);
        }
    }


    /**
     * Recomputes which of the chapter's topics are selected, adds or removes the toggled topic,
     * sets the chapter's selected flag, and reports the result through chapterListener and then
     * onClickListener.
     */
    private void setData(TopicListModelForCreateTest topic, ChapterListModelForCreateTest chapterModel, boolean checked, boolean isMultiplecheck) {

        selectedTopicList = new ArrayList<>();

        LogEm.e("EM", " setData isMultiplecheck " + isMultiplecheck);
        LogEm.e("EM", " setData checked " + checked);
        LogEm.e("EM", " setData topic " + topic.getTopicId());


        // In the bulk path the loop tests the passed topic, not each list item: if that topic is
        // selected, every topic in the chapter is added, and if not, none are.
        if (isMultiplecheck) {
            for (int i = 0; i < chapterModel.getTopicList().size(); i++) {
                if (topic.isSelected()) {
                    selectedTopicList.add(chapterModel.getTopicList().get(i));
                }
            }
        } else {
            // In the single path the selected topics are collected from the chapter's own list,
            // with contains() keeping out duplicates.
            for (int i = 0; i < chapterModel.getTopicList().size(); i++) {
                if (chapterModel.getTopicList().get(i).isSelected()) {
                    if (!selectedTopicList.contains(chapterModel.getTopicList().get(i)))
                        selectedTopicList.add(chapterModel.getTopicList().get(i));
                }
            }
        }


        // Adding only when the topic is absent keeps each topic in the list once, since it may
        // already have been gathered above.
        if (checked) {
            if (!selectedTopicList.contains(topic)) {
                selectedTopicList.add(topic);
                LogEm.e("EM", " Topic Added in selectedTopicList ");
            } else {
                LogEm.e("EM", " Topic Already Exist  in selectedTopicList ");
            }
        } else {
            selectedTopicList.remove(topic);
            LogEm.e("EM", " Topic Remove  from  selectedTopicList ");
        }


        LogEm.e("EM", " selectedTopicList size After " + selectedTopicList.size());

        // Example: a chapter with 3 topics, where 2 are already checked and the user checks the
        // third, collects 3, so the size matches the 3 rows and chapterListener(true) is sent;
        // unchecking one of them leaves 2 and sends false.
        if (selectedTopicList.size() == 0) {
            chapterModel.setSelected(false);
            listener.chapterListener(false);
        } else {
            chapterModel.setSelected(true);
            // This compares against the adapter's topicList, while the selection was gathered from
            // chapterModel.getTopicList(), so both lists must hold the same topics for the "all
            // selected" result to hold.
            if (topicList.size() == selectedTopicList.size()) {
                listener.chapterListener(true);
            } else {
                if (selectedTopicList != null && selectedTopicList.size() > 0) {
                    LogEm.e("EM", " selectedTopicList size " + selectedTopicList.size());
                    listener.chapterListener(false);
                } else {
                    LogEm.e("EM", " selectedTopicList null case  ");
                    listener.chapterListener(false);
                }
            }
        }

        listener.onClickListener(topic.getTopicId(), checked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox topicCheckbox;
        private LinearLayout difficulty_level_radio_btn_layout;
        private TextView topicNameTV;
        private RadioGroup difficultyLevelRG;

        public ViewHolder(View itemView) {
            super(itemView);
            topicCheckbox = itemView.findViewById(R.id.topic_checkbox);
            difficulty_level_radio_btn_layout = itemView.findViewById(R.id.difficulty_level_radio_btn_layout);
            topicNameTV = itemView.findViewById(R.id.topicNameTV);
            difficultyLevelRG = itemView.findViewById(R.id.difficultyLevelRG);
            // Only the checkbox gets its font here; the radio buttons get theirs when a mode makes
            // them visible.
            GenericFontManager.setFontFamily(context, topicCheckbox, 3);
        }
    }

    private void refreshData(){
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return topicList.size();
    }


    /**
     * updateChapter receives the mode id ("1", "4" or "2"), that mode's question count, and the
     * current adapter position of the row.
     */
    public interface TopicSelectListener {
        void onClickListener(String topicId, boolean check);

        void chapterListener(boolean check);

        void updateChapter(String difficultLevel, int totalQuestion, int position);
    }
}
