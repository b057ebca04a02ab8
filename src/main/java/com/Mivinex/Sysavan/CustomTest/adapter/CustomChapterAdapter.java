/*
 * Shows the chapters a user can pick when building a custom test, in one of two layouts chosen by
 * the static CustomTestActivity.boardName. For "CBSE", each row is either a chapter checkbox or a
 * difficulty radio group, depending on fromScreen. For "ICSE", each row is a chapter checkbox with
 * an expandable nested topic list, served by a new CustomTopicAdapter. Selection lives on the
 * shared chapter and topic models, which are changed in place, and each change is reported to the
 * host through ClickListener. Expanded rows are remembered in maps keyed by adapter position. The
 * boardName and fromScreen strings must be set before binding, or rows stay blank.
 */
package com.Mivinex.Sysavan.CustomTest.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.CustomTestActivity;
import com.Mivinex.Sysavan.CustomTest.Interface.UpdateChapterCallback;
import com.Mivinex.Sysavan.CustomTest.model.ChapterAvailableModeForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.ChapterListModelForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.TopicListModelForCreateTest;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomChapterAdapter extends RecyclerView.Adapter<CustomChapterAdapter.ViewHolder> implements UpdateChapterCallback{

    private Context context;
    /**
     * Stored as passed in, so selection flags set here are visible to the caller's list, and
     * updateChapter replaces entries in that same list.
     */
    private ArrayList<ChapterListModelForCreateTest> chapterList;
    /**
     * Compared case-insensitively against "set_test_key" and "set_test_level_key". In the CBSE
     * path, any other value leaves the row unbound.
     */
    private String fromScreen;
    /**
     * Only handed on to each CustomTopicAdapter.
     */
    private ArrayList<String> topicIdList;
    private ClickListener clickListener;
    /**
     * Holds chapter models added by setData and setDataNEW. Membership uses the models' equals,
     * and its size decides what chapterListener reports.
     */
    private ArrayList<ChapterListModelForCreateTest> selectedTopicList = new ArrayList<>();
    private CustomTopicAdapter.TopicSelectListener listener;
    /**
     * Replaced on every ICSE bind, so it holds only the adapter of the most recently bound row. It
     * is null until an ICSE row has been bound.
     */
    private CustomTopicAdapter topicAdapter;
    private SharedPreferences preferences;
    /**
     * Expanded state per adapter position. isTopicOpen writes this map and selectedChapterState
     * with the same value, and rebinding reads this one to restore the arrow and visibility.
     */
    private Map<Integer,Boolean> openChapter = new HashMap<>();
    /**
     * Read by the click handlers to decide whether a row is currently open.
     */
    private Map<Integer,Boolean> selectedChapterState = new HashMap<>();

    private boolean isSelectedAll = false;
    private boolean selectAll = true;

    public void selectAllTrue(boolean selectAllTrue){
        this.selectAll = selectAllTrue;
    }

    public interface ClickListener {
        void onClickListener(String id, boolean isChecked);

        void chapterListener(boolean isChecked);

        void isAllChapterSelected(boolean isSelected);

        /**
         * In the CBSE path, id is the difficulty id ("1", "4" or "2") and position is the adapter
         * position. In the ICSE path, both come from CustomTopicAdapter, and position indexes the
         * chapter's topic list.
         */
        void updateSubjectChapterList(String id, int count, int position, String lessonId, ArrayList modeList);
        /**
         * Fired at the end of every setData and setDataNEW call, after onClickListener.
         */
        void selectAllSelect();

    }

    /**
     * The preferences are fetched once here and read by each ViewHolder to decide whether the
     * drop-down arrow shows.
     */
    public CustomChapterAdapter(Context context, ArrayList<ChapterListModelForCreateTest> chapterList, String fromScreen, ArrayList<String> topicIdList, ClickListener clickListener) {
        this.context = context;
        this.chapterList = chapterList;
        this.fromScreen = fromScreen;
        this.topicIdList = topicIdList;
        this.clickListener = clickListener;
        preferences = SharedPrefrences.getPreferences(context);
    }

    /**
     * Marks every chapter selected, and for "ICSE" every topic too, then redraws. Only the models
     * and views change; no ClickListener callback is fired.
     */
    public void selectAll(){
        isSelectedAll = true;
        if (CustomTestActivity.boardName.equalsIgnoreCase("CBSE")){
            for (int i = 0; i< chapterList.size() ; i++){
                chapterList.get(i).setSelected(true);
            }
            notifyDataSetChanged();
        } else if (CustomTestActivity.boardName.equalsIgnoreCase("ICSE")){
            for (int i = 0; i< chapterList.size() ; i++){
                chapterList.get(i).setSelected(true);
                for (int j = 0; j< chapterList.get(i).getTopicList().size() ; j++){
                    chapterList.get(i).getTopicList().get(j).setSelected(true);
                }
            }
            notifyDataSetChanged();
            // The outer notify rebinds every row, which builds fresh topic adapters from the
            // updated models. This call refreshes the adapter held from the last bind.
            topicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirror of selectAll, clearing the chapter flags and, for "ICSE", every topic flag.
     */
    public void unselectall(){
        isSelectedAll = false;

        if (CustomTestActivity.boardName.equalsIgnoreCase("CBSE")){
            for (int i = 0; i< chapterList.size() ; i++){
                chapterList.get(i).setSelected(false);
            }
            notifyDataSetChanged();
        } else if (CustomTestActivity.boardName.equalsIgnoreCase("ICSE")){
            for (int i = 0; i< chapterList.size() ; i++){
                chapterList.get(i).setSelected(false);
                for (int j = 0; j< chapterList.get(i).getTopicList().size() ; j++){
                    chapterList.get(i).getTopicList().get(j).setSelected(false);
                }
            }
            notifyDataSetChanged();
            topicAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both boards and both screens; the bind methods switch its parts
        // between VISIBLE and GONE.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_chapter_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding is logged and the row is left as far as it got.
        try {
            if (CustomTestActivity.boardName.equalsIgnoreCase("CBSE")) {
                final ChapterListModelForCreateTest chapter = chapterList.get(position);
                if (fromScreen.equalsIgnoreCase("set_test_key")) {
                    setTestData(holder, chapter);
                } else if (fromScreen.equalsIgnoreCase("set_test_level_key")) {
                    setTestLevelData(holder, chapter);
                }
            } else if (CustomTestActivity.boardName.equalsIgnoreCase("ICSE")) {
                // On the level screen the first row is forced open each time position 0 is bound,
                // whatever openChapter held before.
                if (fromScreen.equalsIgnoreCase("set_test_level_key") && position == 0){
                    isTopicOpen(holder,true,position);
                }
                final ChapterListModelForCreateTest chapter = chapterList.get(position);
                holder.chapter_name.setText(chapter.getChapterName());
                holder.chapter_name.setChecked(chapter.isSelected());
                // A new layout manager and a new topic adapter are built on every bind, because a
                // recycled holder may have shown a different chapter.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                holder.topic_recyclerview.setLayoutManager(linearLayoutManager);

                topicAdapter = new CustomTopicAdapter(context, chapter.getTopicList(), chapter, fromScreen, topicIdList, new CustomTopicAdapter.TopicSelectListener() {
                    @Override
                    public void onClickListener(String id, boolean isChecked) {
                        // Checking a topic re-scans all chapters to see whether everything is now
                        // selected. Unchecking one means not everything is selected, so false is
                        // sent without a scan.
                        clickListener.onClickListener(id, isChecked);
                        if (isChecked){
                            checkChapterTopicSelection();
                        } else {
                            clickListener.isAllChapterSelected(false);
                        }
                    }

                    @Override
                    public void chapterListener(boolean isChecked) {
                        // Only the checkbox is ticked here; the chapter model's flag is left as it
                        // was.
                        holder.chapter_name.setChecked(isChecked);

                    }

                    @Override
                    public void updateChapter(String id, int count, int position) {
                        // The position here is the topic index from the callback, not the row's
                        // position, so the modes sent are that topic's own.
                        clickListener.updateSubjectChapterList(id, count, position,
                                chapter.getChapterId(), chapter.getTopicList().get(position).getAvailable_modes());
                    }
                });
                holder.topic_recyclerview.setAdapter(topicAdapter);

                // A row with no recorded state is shown collapsed.
                if (openChapter.containsKey(position)){
                    if (openChapter.get(position)){
                        isTopicOpen(holder,true, position);
                    } else {
                        isTopicOpen(holder,false, position);
                    }
                } else {
                    isTopicOpen(holder,false, position);
                }



                // A CheckBox flips its checked state before onClick runs, so isChecked is the new
                // value. If the row is open, the new value decides: checked selects all topics and
                // keeps it open, unchecked clears them and collapses it. If the row is closed or
                // was never toggled, the click always selects all topics and opens it.
                holder.chapter_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogEm.e("DEBUG_CHAPTER_CHECKBOX",holder.chapter_name.isChecked()+ "");
                        // The position is the one captured when this row was bound.
                        if (selectedChapterState.containsKey(position)){
                            if (selectedChapterState.get(position)){
                                if (holder.chapter_name.isChecked()){
                                    setDataForTopicCase(chapter,true);
                                    topicAdapter.allChapterCheck(chapter.getTopicList(),chapter,true);
                                    isTopicOpen(holder,true,position);
                                } else{
                                    setDataForTopicCase(chapter,false);
                                    topicAdapter.allChapterCheck(chapter.getTopicList(),chapter,false);
                                    isTopicOpen(holder,false,position);
                                }
                            } else {
                                setDataForTopicCase(chapter,true);
                                topicAdapter.allChapterCheck(chapter.getTopicList(),chapter,true);
                                isTopicOpen(holder,true,position);
                            }
                        } else{
                            setDataForTopicCase(chapter,true);
                            topicAdapter.allChapterCheck(chapter.getTopicList(),chapter,true);
                            isTopicOpen(holder,true,position);
                        }
                        // Rebinding every row redraws the chapter boxes and rebuilds the topic
                        // lists from the models just changed.
                        notifyDataSetChanged();
                    }
                });

                // Tapping the row header toggles only the expanded state. Selection flags are not
                // touched.
                holder.chapter_name_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedChapterState.containsKey(position)){
                            if (selectedChapterState.get(position)){
                                isTopicOpen(holder,false, position);
                            } else {
                                isTopicOpen(holder,true, position);
                            }
                        } else {
                            isTopicOpen(holder,true, position);
                        }

                       // Only the test screen redraws every row; otherwise just this holder's
                       // views have changed.
                       if (fromScreen.equalsIgnoreCase("set_test_key")){
                           notifyDataSetChanged();
                       }
                    }
                });

            }
        } catch (Exception ex) {
            LogEm.e("EM", ex.getMessage());
        }
    }

    /**
     * Reports true only when every chapter is selected and every topic of each chapter is
     * selected. The first miss sends false and returns at once, and an empty chapter list reports
     * true. It iterates over a shallow copy of the list.
     */
    private void checkChapterTopicSelection(){
        List<ChapterListModelForCreateTest> copychapterList = new ArrayList<ChapterListModelForCreateTest>(chapterList);

        for (ChapterListModelForCreateTest cl: copychapterList){
            if (cl.isSelected()){
                // A null topic list is passed over, so that chapter counts as fully selected.
                if (cl.getTopicList() != null && cl.getTopicList().size() >= 0){
                    for (TopicListModelForCreateTest topicl: cl.getTopicList()){
                        if (!topicl.isSelected()){
                            clickListener.isAllChapterSelected(false);
                            return;
                        }
                    }
                }
            } else {
                clickListener.isAllChapterSelected(false);
                return;
            }
        }

        clickListener.isAllChapterSelected(true);
    }

    /**
     * Records the open state in both maps, then shows or hides the topic list and separator and
     * swaps the arrow icon. Failures such as a missing view or drawable are printed and the maps
     * keep the new value.
     */
    private void isTopicOpen(ViewHolder holder, boolean isSelected, int position){
        try{
            openChapter.put(position,isSelected);
            if (isSelected){
                selectedChapterState.put(position,isSelected);
                holder.topic_recyclerview.setVisibility(View.VISIBLE);
                holder.seperator_view.setVisibility(View.VISIBLE);
                holder.drop_down_image.setImageDrawable(context.getResources().getDrawable(R.drawable.nd_up_arrow));
            } else {
                selectedChapterState.put(position,isSelected);
                holder.topic_recyclerview.setVisibility(View.GONE);
                holder.seperator_view.setVisibility(View.GONE);
                holder.drop_down_image.setImageDrawable(context.getResources().getDrawable(R.drawable.nd_drop_down));
            }
        } catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Binds the checkbox-only layout for the "CBSE" test screen. The difficulty radio layout is
     * hidden.
     */
    private void setTestData(ViewHolder holder, ChapterListModelForCreateTest chapter) {
        holder.chapter_name.setVisibility(View.VISIBLE);
        holder.difficulty_level_radio_btn_layout.setVisibility(View.GONE);
        holder.difficulty_leve_layout.setVisibility(View.VISIBLE);
        holder.chapter_name.setText(chapter.getChapterName());
        holder.chapter_name.setChecked(chapter.isSelected());

        holder.chapter_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model flag is flipped first. setDataNEW then sets it to the checkbox's new
                // state, so the box and the model end up agreeing.
                chapter.setSelected(!chapter.isSelected());
                // The same model is passed as both chapter and main chapter, so its final flag
                // comes from the last setSelected in setDataNEW.
                setDataNEW(chapter, chapter, holder.chapter_name.isChecked());
                // Sent after setDataNEW has updated the model, so the check sees this click.
                clickListener.isAllChapterSelected(checkSelectAll());
            }
        });

    }

    /**
     * Returns true only if every chapter is selected, and false for an empty list. For example,
     * flags [true, true] give true, while [true, false] stop at the second and give false.
     */
    private boolean checkSelectAll(){
        boolean isSelectAll  = false;
        for (ChapterListModelForCreateTest cl : chapterList){
            if (cl.isSelected()){
                isSelectAll = true;
            } else {
                isSelectAll = false;
                break;
            }
        }
        return isSelectAll;
    }

    /**
     * Sets every topic of the chapter to boData. The topic list must not be null.
     */
    private void setDataForTopicCase(ChapterListModelForCreateTest mainChapter, boolean boData){
        for (int i = 0; i < mainChapter.getTopicList().size() ; i ++){
            mainChapter.getTopicList().get(i).setSelected(boData);
        }
    }

    /**
     * Used by allChapterCheck. The b branch adds or removes the chapter in selectedTopicList, then
     * the same bookkeeping and callbacks as setDataNEW follow.
     */
    private void setData(ChapterListModelForCreateTest chapter, ChapterListModelForCreateTest mainChapter, boolean b, boolean addAll) {
        if (addAll){
            for (int i = 0; i < chapterList.size(); i++) {
                if (chapter.isSelected()) {
                    selectedTopicList.add(chapter);
                }
            }
        }


        if (b) {
            if (!selectedTopicList.contains(chapter)) {
                selectedTopicList.add(chapter);
                LogEm.e("EM","CustomChapterAdapter  Chapter  Added in selectedTopicList ");
            } else {
                LogEm.e("EM","CustomChapterAdapter  Chapter  Already exits in selectedTopicList ");
            }
        } else {
            selectedTopicList.remove(chapter);
            LogEm.e("EM","CustomChapterAdapter  Chapter  Removed in selectedTopicList ");
        }


        // Any non-zero count reports true to chapterListener and marks the main chapter selected.
        // Only an empty selection reports false and clears it.
        if (selectedTopicList.size() == 0) {
            mainChapter.setSelected(false);
            clickListener.chapterListener(false);
        } else {
           if (chapterList.size() == selectedTopicList.size()){
               clickListener.chapterListener(true);
           } else if (selectedTopicList.size() > 0){
               clickListener.chapterListener(true);
           } else {
               clickListener.chapterListener(false);
           }

           mainChapter.setSelected(true);
        }

        // Applied last, so when chapter and mainChapter are the same object, this value wins over
        // the line above.
        chapter.setSelected(b);
        clickListener.onClickListener(chapter.getChapterId(), b);
        clickListener.selectAllSelect();
        // Runs notifyDataSetChanged on the UI thread.
        refreshData();
    }


    /**
     * Adds the chapter to selectedTopicList when b is true, skipping one already there, and
     * removes it when false. It then derives chapterListener from the count. For example, with 3
     * chapters and 2 already held, adding a third reports true, and removing all of them reports
     * false.
     */
    private void setDataNEW(ChapterListModelForCreateTest chapter, ChapterListModelForCreateTest mainChapter, boolean b) {
        if (b) {
            if (!selectedTopicList.contains(chapter)) {
                selectedTopicList.add(chapter);
                LogEm.e("EM","CustomChapterAdapter  Chapter  Added in selectedTopicList ");
            } else {
                LogEm.e("EM","CustomChapterAdapter  Chapter  Already exits in selectedTopicList ");
            }
        } else {
            selectedTopicList.remove(chapter);
            LogEm.e("EM","CustomChapterAdapter  Chapter  Removed in selectedTopicList ");
        }

        // An empty selection clears the main chapter's flag and reports false; otherwise the flag
        // is set and true is reported.
        if (selectedTopicList.size() == 0) {
            mainChapter.setSelected(false);
            clickListener.chapterListener(false);
        } else {
            if (chapterList.size() == selectedTopicList.size()){
                clickListener.chapterListener(true);
            } else if (selectedTopicList.size() > 0){
                clickListener.chapterListener(true);
            } else {
                clickListener.chapterListener(false);
            }

            mainChapter.setSelected(true);
        }

        chapter.setSelected(b);
        clickListener.onClickListener(chapter.getChapterId(), b);
        clickListener.selectAllSelect();
        refreshData();
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    private void refreshData(){
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Binds the difficulty layout for the "CBSE" level screen. The chapter is marked selected on
     * every bind, so each shown chapter counts as chosen.
     */
    private void setTestLevelData(ViewHolder holder, ChapterListModelForCreateTest chapter) {
        holder.difficulty_level_radio_btn_layout.setVisibility(View.VISIBLE);
        holder.difficulty_leve_layout.setVisibility(View.GONE);
        holder.chapter_name.setVisibility(View.GONE);
        holder.topicNameTV.setText(chapter.getChapterName());
        chapter.setSelected(true);

        // Each available mode shows the button matching its difficulty id: "1" for easy, "4" for
        // moderate, "2" for difficult. That button is pre-checked when the chapter's modeId equals
        // the same id.
        for (int j = 0; j < chapter.getAvailable_modes_chapter().size(); j++) {
            ChapterAvailableModeForCreateTest availableModes = chapter.getAvailable_modes_chapter().get(j);
            if (availableModes != null) {
                // Null entries, and modes with a null or empty id, show no button.
                if (availableModes.getDifficulty_master_id() != null && !TextUtils.isEmpty(availableModes.getDifficulty_master_id())) {
                    if (availableModes.getDifficulty_master_id().equalsIgnoreCase("1")) {
                        RadioButton view = (RadioButton) holder.difficultyLevelRG.findViewById(R.id.easyRB);
                        view.setText(Constants.easy_);
                        GenericFontManager.setFontFamily(context,view,3);
                        view.setVisibility(View.VISIBLE);
                        if (chapter.getModeId() != null && !TextUtils.isEmpty(chapter.getModeId())) {
                            if (chapter.getModeId().equalsIgnoreCase("1")) {
                                view.setChecked(true);
                            }
                        }
                    } else if (availableModes.getDifficulty_master_id().equalsIgnoreCase("4")) {
                        RadioButton view = (RadioButton) holder.difficultyLevelRG.findViewById(R.id.moderateRB);
                        view.setText(Constants.moderate);
                        GenericFontManager.setFontFamily(context,view,3);
                        view.setVisibility(View.VISIBLE);
                        if (chapter.getModeId() != null && !TextUtils.isEmpty(chapter.getModeId())) {
                            if (chapter.getModeId().equalsIgnoreCase("4")) {
                                view.setChecked(true);
                            }
                        }
                    } else if (availableModes.getDifficulty_master_id().equalsIgnoreCase("2")) {
                        RadioButton view = (RadioButton) holder.difficultyLevelRG.findViewById(R.id.difficultRB);
                        view.setText(Constants.difficult);
                        GenericFontManager.setFontFamily(context,view,3);
                        view.setVisibility(View.VISIBLE);
                        if (chapter.getModeId() != null && !TextUtils.isEmpty(chapter.getModeId())) {
                            if (chapter.getModeId().equalsIgnoreCase("2")) {
                                view.setChecked(true);
                            }
                        }
                    }
                }

                // Each non-null mode replaces the group listener. Whichever is kept, the chosen
                // button's own mode gives the total count that is sent.
                holder.difficultyLevelRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup rg, int checkId) {
                        int selectedId = rg.getCheckedRadioButtonId();
                        switch (selectedId) {
                            case R.id.easyRB:
                                RadioButton view = (RadioButton) holder.difficultyLevelRG.findViewById(R.id.easyRB);
                                GenericFontManager.setFontFamily(context,view,2);
                                view.setVisibility(View.VISIBLE);
                                // The count is the chapter's own total for "1", falling back to
                                // the total of the mode captured with this listener.
                                clickListener.updateSubjectChapterList("1", getModeTotalCount(chapter, "1", availableModes.getTotal_count()),
                                        holder.getAdapterPosition(), chapter.getChapterId(),chapter.getAvailable_modes_chapter());
                                break;
                            case R.id.moderateRB:
                                RadioButton v = (RadioButton) holder.difficultyLevelRG.findViewById(R.id.moderateRB);
                                GenericFontManager.setFontFamily(context,v,2);
                                v.setVisibility(View.VISIBLE);
                                clickListener.updateSubjectChapterList("4", getModeTotalCount(chapter, "4", availableModes.getTotal_count()),
                                        holder.getAdapterPosition(), chapter.getChapterId(),chapter.getAvailable_modes_chapter());
                                break;
                            case R.id.difficultRB:
                                RadioButton vi = (RadioButton) holder.difficultyLevelRG.findViewById(R.id.difficultRB);
                                GenericFontManager.setFontFamily(context,vi,2);
                                vi.setVisibility(View.VISIBLE);
                                clickListener.updateSubjectChapterList("2", getModeTotalCount(chapter, "2", availableModes.getTotal_count()),
                                        holder.getAdapterPosition(), chapter.getChapterId(),chapter.getAvailable_modes_chapter());
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the total of the first non-null mode whose id matches masterId ignoring case, or
     * fallback if none matches. For example, with modes ("1", 10) and ("2", 5), masterId "2" gives
     * 5 and "4" gives the fallback. A null id never matches, because equalsIgnoreCase(null) is
     * false.
     */
    private int getModeTotalCount(ChapterListModelForCreateTest chapter, String masterId, int fallback) {
        for (ChapterAvailableModeForCreateTest mode : chapter.getAvailable_modes_chapter()) {
            if (mode != null && masterId.equalsIgnoreCase(mode.getDifficulty_master_id()))
                return mode.getTotal_count();
        }
        return fallback;
    }

    /**
     * Only forwards each chapter id with isChecked to the host. The models and views here are left
     * unchanged.
     */
    public void addData(ArrayList<ChapterListModelForCreateTest> topicList, boolean isChecked) {
        for (int i = 0; i < topicList.size(); i++) {
            clickListener.onClickListener(topicList.get(i).getChapterId(), isChecked);
        }
    }

    /**
     * Runs setData once per entry with addAll set. Each call fires the host callbacks and a full
     * refresh.
     */
    public void allChapterCheck(ArrayList<ChapterListModelForCreateTest> topicLists,ChapterListModelForCreateTest chapter, boolean isChecked){
        for (int i = 0 ; i < topicLists.size() ; i ++){
            setData(topicLists.get(i),chapter,isChecked,true);

        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        return (chapterList != null && chapterList.size() > 0) ? chapterList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout chapter_name_layout;
        private CheckBox chapter_name;
        private RecyclerView topic_recyclerview;
        private LinearLayout difficulty_level_radio_btn_layout, difficulty_leve_layout;
        private TextView topicNameTV;
        private RadioGroup difficultyLevelRG;
        private View seperator_view;
        private ImageView drop_down_image;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            chapter_name_layout = itemView.findViewById(R.id.chapter_name_layout);
            chapter_name = itemView.findViewById(R.id.chapter_name);
            topic_recyclerview = itemView.findViewById(R.id.topic_recyclerview);
            difficulty_level_radio_btn_layout = itemView.findViewById(R.id.difficulty_level_radio_btn_layout);
            difficulty_leve_layout = itemView.findViewById(R.id.difficulty_leve_layout);
            topicNameTV = itemView.findViewById(R.id.topicNameTV);
            difficultyLevelRG = itemView.findViewById(R.id.difficultyLevelRG);
            seperator_view = itemView.findViewById(R.id.seperator_view);
            drop_down_image = itemView.findViewById(R.id.drop_down_image);
            // Read once when the holder is created. When the stored board id equals "180" the
            // arrow is hidden; a missing id reads as "", so the arrow shows.
            if (preferences.getString(PPUConstants.USER_BOARD_ID,"").equalsIgnoreCase("180")){
                drop_down_image.setVisibility(View.GONE);
            } else {
                drop_down_image.setVisibility(View.VISIBLE);
            }

            setCustomFont();
        }

        private void setCustomFont(){
            GenericFontManager.setFontFamily(context,topicNameTV,2);
            GenericFontManager.setFontFamily(context,chapter_name,2);
        }
    }

    @Override
    public void updateChapter(ChapterListModelForCreateTest chapterListModel, int position) {
        this.chapterList.set(position,chapterListModel);
    }
}
