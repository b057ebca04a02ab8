/*
 * Shows the difficulty levels available for the chosen topics and lets the user either pick one
 * level or switch to per-chapter customisation. When the activity is created it reads the service
 * id, topic ids and subject list from its arguments and starts a GetDifficultyLevel request with
 * itself as the callback; onSuccess(String) then parses the reply and fills a grid. Tapping a
 * level hands it to the host through fragmentChangeStepThree. The customize button instead starts
 * GetCustomTest, rebuilds a subject and chapter tree (with topics for ICSE) from the reply, pushes
 * each mode list to the host through updateSubjectList, then swaps in SelectChapterTopicFragment.
 */
package com.Mivinex.Sysavan.CustomTest.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomTest.CustomTestActivity;
import com.Mivinex.Sysavan.CustomTest.Interface.FragmentChangeListener;
import com.Mivinex.Sysavan.CustomTest.Interface.UpdateSubjectListCallbackForCreateTest;
import com.Mivinex.Sysavan.CustomTest.Tasks.GetCustomTest;
import com.Mivinex.Sysavan.CustomTest.Tasks.GetDifficultyLevel;
import com.Mivinex.Sysavan.CustomTest.adapter.CustomDifficultLevelAdapter;
import com.Mivinex.Sysavan.CustomTest.model.ChapterAvailableModeForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.ChapterListModelForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.DifficultyLevelModel;
import com.Mivinex.Sysavan.CustomTest.model.SubjectListModelForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.TopicAvailableModeForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.TopicListModelForCreateTest;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must implement both FragmentChangeListener and
 * UpdateSubjectListCallbackForCreateTest; onAttach throws ClassCastException otherwise.
 */
public class DifficultySelectionFragment extends CreateTestBaseFragment implements SuccessResponseDialog, CustomDifficultLevelAdapter.ClickListener {

    private SharedPreferences pref;
    private UpdateSubjectListCallbackForCreateTest subjectListCallbackDifficulty;
    private TextView select_level_text, or_text, no_difficulty_level;
    private RecyclerView custom_difficulty_level_recycler;
    private Button customize_difficulty_level_btn;
    /**
     * serviceId is sent with both requests, while topicIds goes only to GetDifficultyLevel.
     */
    private String serviceId, topicIds;
    /**
     * Refilled on each successful difficulty reply; an empty list makes setAdapter show the
     * no-levels message.
     */
    private List<DifficultyLevelModel> modeList;
    private FragmentChangeListener fragmentChangeListener;
    private Context mContext;
    /**
     * subjectListModels is the selection passed in through the arguments and sent to
     * GetCustomTest; modifiedSubjectList is rebuilt from that request's reply and handed to the
     * next screen.
     */
    private ArrayList<SubjectListModelForCreateTest> subjectListModels, modifiedSubjectList;

    public DifficultySelectionFragment() {
        // Required empty public constructor
    }

    /**
     * Expects service_id_key, selected_topic_ids_key and selected_topic_data_key in the bundle; a
     * missing key leaves the matching field null.
     */
    public static DifficultySelectionFragment newInstance(Bundle bundle) {
        DifficultySelectionFragment fragment = new DifficultySelectionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for fonts, preferences and event logging; a host lacking either
        // interface fails here, before any view is built.
        mContext = context;
        if (context instanceof FragmentChangeListener) {
            fragmentChangeListener = (FragmentChangeListener) context;
        } else {
            throw new ClassCastException(context.toString() +
                    " must implement FragmentChangeListener interface");
        }

        if (context instanceof UpdateSubjectListCallbackForCreateTest) {
            subjectListCallbackDifficulty = (UpdateSubjectListCallbackForCreateTest) context;
        } else {
            throw new ClassCastException(context.toString() +
                    " must implement FragmentChangeListener interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_difficulty_selection, container, false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // All setup, including the difficulty request, runs only when the view exists.
        View view = getView();

        pref = SharedPrefrences.getPreferences(mContext);

        if (view != null) {
            select_level_text = (TextView) view.findViewById(R.id.select_level_text);
            no_difficulty_level = (TextView) view.findViewById(R.id.no_difficulty_level);
            or_text = (TextView) view.findViewById(R.id.or_text);
            custom_difficulty_level_recycler = (RecyclerView) view.findViewById(R.id.custom_difficulty_level_recycler);
            customize_difficulty_level_btn = (Button) view.findViewById(R.id.customize_difficulty_level_btn);
            // One shared click listener dispatches on the view id.
            customize_difficulty_level_btn.setOnClickListener(onClickListener);

            or_text.setText(Constants.OR);

            setCustomFont();

            Bundle bundle = getArguments();

            if (bundle != null) {
                serviceId = bundle.getString("service_id_key");
                topicIds = bundle.getString("selected_topic_ids_key");
                subjectListModels = (ArrayList<SubjectListModelForCreateTest>) bundle.getSerializable("selected_topic_data_key");
            }

            // Strips a single leading comma, so ",12,15" is sent as "12,15", while a string
            // without one is left as it is. The charAt check ensures the first comma replaceFirst
            // finds is the one at index 0.
            if (topicIds != null && !topicIds.isEmpty() && topicIds.length() > 0 && topicIds.charAt(0) == ',') {
                topicIds = topicIds.replaceFirst(",", "");
            }
            select_level_text.setText(Constants.select_difficulty_level);
            customize_difficulty_level_btn.setText(Constants.customize_difficulty_level);

            // The reply comes back through onSuccess(String) because this fragment is the
            // SuccessResponseDialog passed in.
            new GetDifficultyLevel(getContext(), serviceId, topicIds, this);
        }
    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(mContext, select_level_text, 1);
        GenericFontManager.setFontFamily(mContext, or_text, 1);
        GenericFontManager.setFontFamily(mContext, customize_difficulty_level_btn, 2);
        GenericFontManager.setFontFamily(mContext, no_difficulty_level, 3);
    }

    /**
     * Passes modifiedSubjectList with screen_key "set_test_level_key" and replaces the container.
     * It is added to the back stack so Back returns here. Does nothing if the fragment is
     * detached.
     */
    private void setPagerAdapter() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("subject_list_key", modifiedSubjectList);
        bundle.putString("screen_key", "set_test_level_key");

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, SelectChapterTopicFragment.newInstance(bundle))
                .addToBackStack(null).commit();
    }

    /**
     * The chosen level goes straight to the host as the third step; nothing is stored here.
     */
    @Override
    public void onClickListener(DifficultyLevelModel difficultyLevelModel) {
        fragmentChangeListener.fragmentChangeStepThree(difficultyLevelModel);
    }

    @Override
    public void onSuccess(String string) {

        // Parsing runs only for a non-empty reply whose status reads "true" in any letter case. A
        // missing status becomes an empty string and leaves the screen unchanged, and a malformed
        // reply is only logged.
        if (!string.isEmpty()) {

            try {

                JSONObject mainObject = new JSONObject(string);

                String status = mainObject.optString("status");
                if (status.equalsIgnoreCase("true")) {
                    modeList = new ArrayList<>();
                    // A missing data array still reaches setAdapter with an empty list, which
                    // shows the no-levels message.
                    JSONArray dataArray = mainObject.optJSONArray("data");
                    if (dataArray != null) {
                        for (int j = 0; j < dataArray.length(); j++) {
                            JSONObject dataObject = dataArray.optJSONObject(j);

                            DifficultyLevelModel difficultyLevelModel = new DifficultyLevelModel();

                            difficultyLevelModel.setDifficulty_master_id(dataObject.optString("difficulty_master_id"));
                            difficultyLevelModel.setMode_name(dataObject.optString("mode_name"));
                            // optString and optInt fall back to an empty string and 0 when a key
                            // is absent.
                            difficultyLevelModel.setTotal_count(dataObject.optInt("total_count"));

                            modeList.add(difficultyLevelModel);
                        }
                    }
                    setAdapter();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.customize_difficulty_level_btn:
                    // The static flag is set before the request is sent, so it stays true whether
                    // or not the reply leads to navigation.
                    CustomTestActivity.isCustomDifficultyLevel = true;
                    UtilCommon.logFireBaseEvents(mContext, pref, "Customize_difficulty_level", "", "", "");
                    // This anonymous callback handles the GetCustomTest reply in place of the
                    // fragment's own onSuccess.
                    new GetCustomTest(getContext(), serviceId, subjectListModels, new SuccessResponseDialog() {
                        @Override
                        public void onSuccess(String string) {
                            if (!string.isEmpty()) {
                                try {
                                    JSONObject mainObject = new JSONObject(string);
                                    String status = mainObject.optString("status");
                                    if (status.equalsIgnoreCase("true")) {
                                        // Rebuilt on every successful reply; if data or rack_info
                                        // is missing or empty, the list stays empty but is still
                                        // passed on to the next screen.
                                        modifiedSubjectList = new ArrayList<>();
                                        JSONObject dataObject = mainObject.optJSONObject("data");
                                        if (dataObject != null && dataObject.length() > 0) {

                                            // Each rack_info entry becomes a subject, its
                                            // child_racks become chapters, and each chapter's
                                            // available_modes become its mode list. For example,
                                            // rack_info [{rack_id S1, child_racks [{rack_id C1,
                                            // available_modes [m1, m2]}]}] yields one subject S1
                                            // holding chapter C1 with modes m1 and m2.
                                            JSONArray rackInfoArray = dataObject.optJSONArray("rack_info");
                                            if (rackInfoArray != null && rackInfoArray.length() > 0) {
                                                for (int i = 0; i < rackInfoArray.length(); i++) {
                                                    JSONObject rackInfoObject = rackInfoArray.optJSONObject(i);
                                                    // Null or empty entries are skipped, so i, which is
                                                    // passed to the host, is the index in rack_info
                                                    // rather than in modifiedSubjectList; the two differ
                                                    // after a skipped entry.
                                                    if (rackInfoObject != null && rackInfoObject.length() > 0) {
                                                        SubjectListModelForCreateTest subjectObject = new SubjectListModelForCreateTest();
                                                        subjectObject.setSubjectId(rackInfoObject.optString("rack_id"));
                                                        subjectObject.setSubjectName(rackInfoObject.optString("rack_name"));
                                                        JSONArray childRacksArray = rackInfoObject.optJSONArray("child_racks");
                                                        ArrayList<ChapterListModelForCreateTest> chapterListModelForCreateTests = new ArrayList<>();
                                                        if (childRacksArray != null && childRacksArray.length() > 0) {
                                                            for (int j = 0; j < childRacksArray.length(); j++) {
                                                                JSONObject chapterObject = childRacksArray.optJSONObject(j);
                                                                ChapterListModelForCreateTest chapterListModelForCreateTest = new ChapterListModelForCreateTest();
                                                                chapterListModelForCreateTest.setChapterId(chapterObject.optString("rack_id"));
                                                                chapterListModelForCreateTest.setChapterName(chapterObject.optString("rack_name"));

                                                                ArrayList<ChapterAvailableModeForCreateTest> availableModesForCreateTests = new ArrayList<>();
                                                                JSONArray availableModesArray = chapterObject.optJSONArray("available_modes");

                                                                if (availableModesArray != null && availableModesArray.length() > 0) {
                                                                    for (int k = 0; k < availableModesArray.length(); k++) {
                                                                        JSONObject availableModesArrayObject = availableModesArray.optJSONObject(k);

                                                                        if (availableModesArrayObject != null && availableModesArrayObject.length() > 0) {
                                                                            ChapterAvailableModeForCreateTest chapterAvailableModeForCreateTest = new ChapterAvailableModeForCreateTest();
                                                                            chapterAvailableModeForCreateTest.setDifficulty_master_id(availableModesArrayObject.optString("difficulty_master_id"));
                                                                            chapterAvailableModeForCreateTest.setMode_name(availableModesArrayObject.optString("mode_name"));
                                                                            availableModesForCreateTests.add(chapterAvailableModeForCreateTest);
                                                                            // Called once per valid mode with the same list
                                                                            // reference as it grows. With modes m1 and m2 the
                                                                            // host receives this chapter id and subject index i
                                                                            // twice, first with one entry and then with two.
                                                                            subjectListCallbackDifficulty.updateSubjectList("", 0, 0, chapterListModelForCreateTest.getChapterId(), i, availableModesForCreateTests);
                                                                        }
                                                                    }
                                                                }
                                                                // Topics are read only when the board name equals
                                                                // ICSE in any letter case, taken from the chapter's
                                                                // own child_racks; for other boards no topic list is
                                                                // set here.
                                                                if (CustomTestActivity.boardName.equalsIgnoreCase("ICSE")) {

                                                                    JSONArray childRacksTopicsArray = chapterObject.optJSONArray("child_racks");
                                                                    ArrayList<TopicListModelForCreateTest> topicListModelForCreateTests = new ArrayList<>();

                                                                    if (childRacksTopicsArray != null && childRacksTopicsArray.length() > 0) {
                                                                        for (int k = 0; k < childRacksTopicsArray.length(); k++) {
                                                                            JSONObject topicObject = childRacksTopicsArray.optJSONObject(k);
                                                                            // A model is created for every entry but added only
                                                                            // when the entry is non-empty.
                                                                            TopicListModelForCreateTest topicListModelForCreateTest = new TopicListModelForCreateTest();
                                                                            if (topicObject != null && topicObject.length() > 0) {
                                                                                topicListModelForCreateTest.setTopicId(topicObject.optString("rack_id"));
                                                                                topicListModelForCreateTest.setTopicName(topicObject.optString("rack_name"));
                                                                                ArrayList<TopicAvailableModeForCreateTest> availableModesForTopicTests = new ArrayList<>();
                                                                                JSONArray availableModesTopicsArray = topicObject.optJSONArray("available_modes");

                                                                                if (availableModesTopicsArray != null && availableModesTopicsArray.length() > 0) {
                                                                                    for (int l = 0; l < availableModesTopicsArray.length(); l++) {
                                                                                        JSONObject availableModesTopicsObject = availableModesTopicsArray.optJSONObject(l);

                                                                                        if (availableModesTopicsObject != null && availableModesTopicsObject.length() > 0) {
                                                                                            TopicAvailableModeForCreateTest topicAvailableModeForCreateTest = new TopicAvailableModeForCreateTest();
                                                                                            topicAvailableModeForCreateTest.setDifficulty_master_id(availableModesTopicsObject.optString("difficulty_master_id"));
                                                                                            topicAvailableModeForCreateTest.setMode_name(availableModesTopicsObject.optString("mode_name"));
                                                                                            availableModesForTopicTests.add(topicAvailableModeForCreateTest);
                                                                                            // Follows the chapter pattern, except that the third
                                                                                            // argument is the topic index k, where chapter-mode
                                                                                            // calls pass 0.
                                                                                            subjectListCallbackDifficulty.updateSubjectList("", 0, k, chapterListModelForCreateTest.getChapterId(), i, availableModesForTopicTests);
                                                                                        }
                                                                                    }
                                                                                }
                                                                                topicListModelForCreateTest.setAvailable_modes(availableModesForTopicTests);
                                                                                topicListModelForCreateTests.add(topicListModelForCreateTest);
                                                                            }
                                                                        }
                                                                    }
                                                                    chapterListModelForCreateTest.setTopicList(topicListModelForCreateTests);
                                                                }
                                                                // The chapter's own modes are stored after its
                                                                // topics, using the same list already sent to the
                                                                // host.
                                                                chapterListModelForCreateTest.setAvailable_modes_chapter(availableModesForCreateTests);
                                                                chapterListModelForCreateTests.add(chapterListModelForCreateTest);
                                                            }
                                                        }
                                                        subjectObject.setChapterList(chapterListModelForCreateTests);
                                                        modifiedSubjectList.add(subjectObject);
                                                    }
                                                }
                                            }
                                        }
                                        // Runs only on a "true" status, after the whole tree is
                                        // built; a JSON error is only logged and the user stays on
                                        // this screen.
                                        setPagerAdapter();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The two-argument callback form is left empty; only the single-string
                        // reply drives this request.
                        @Override
                        public void onSuccess(String string, String url) {

                        }
                    });
                    break;
            }
        }
    };

    /**
     * As with GetCustomTest above, only the single-string reply is acted on.
     */
    @Override
    public void onSuccess(String string, String url) {

    }

    /**
     * A non-empty list fills a grid of three columns on tablets and two elsewhere, with this
     * fragment receiving the taps. An empty list shows the no-levels text and hides the prompt.
     * Each call creates a fresh layout manager and adapter.
     */
    private void setAdapter() {
        if (modeList.size() > 0) {
            if (Device_info.isTablet(getContext())) {
                custom_difficulty_level_recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            } else {
                custom_difficulty_level_recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));

            }
            CustomDifficultLevelAdapter customDifficultLevelAdapter = new CustomDifficultLevelAdapter(getContext(), modeList, this);
            custom_difficulty_level_recycler.setAdapter(customDifficultLevelAdapter);
        } else {
            no_difficulty_level.setVisibility(View.VISIBLE);
            select_level_text.setVisibility(View.GONE);
        }
    }
}
