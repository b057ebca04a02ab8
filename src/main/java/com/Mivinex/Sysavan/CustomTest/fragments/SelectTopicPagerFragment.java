/*
 * Shows one page of chapters, and their topics, in a list for building a custom test, with a
 * select-all checkbox that appears only for the "set_test_key" screen. The host activity must
 * implement both FragmentChangeListener and UpdateSubjectListCallbackForCreateTest; onAttach
 * stores both before onActivityCreated reads the arguments, builds the views and wires the
 * adapter. Each selection change reaches the host one id at a time through fragmentChangeStepTwo,
 * whether it comes from select-all or from a single row. The adapter calls back through its
 * ClickListener so the select-all box follows whether every chapter is selected.
 */
package com.Mivinex.Sysavan.CustomTest.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomTest.CustomTestActivity;
import com.Mivinex.Sysavan.CustomTest.Interface.FragmentChangeListener;
import com.Mivinex.Sysavan.CustomTest.Interface.UpdateSubjectListCallbackForCreateTest;
import com.Mivinex.Sysavan.CustomTest.adapter.CustomChapterAdapter;
import com.Mivinex.Sysavan.CustomTest.model.ChapterListModelForCreateTest;
import com.Mivinex.Sysavan.CustomTest.model.TopicListModelForCreateTest;
import com.Mivinex.Sysavan.R;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class SelectTopicPagerFragment extends Fragment {
    public static final String CHAPTER_TOPIC_DATA_KEY = "chapter_topic_data_key";
    public static final String SELECTED_TOPIC_LIST_KEY = "selected_topic_list_key";

    public static final String FRAGMENT_POSITION_KEY = "fragment_postion_key";
    private ArrayList<ChapterListModelForCreateTest> chapterList;
    private RecyclerView chapter_recyclerview;
    private TextView no_data_found;
    /**
     * Page index taken from the arguments and handed back unchanged in updateSubjectList, so the
     * host can tell which page raised the event.
     */
    private int position;
    private String fromScreen;
    private CheckBox cbSelectAll;
    private LinearLayout llSelectAll;
    /**
     * Result of the last scan in selectAllSelect; it is written and read only there.
     */
    private boolean isSelect;
    /**
     * Ids from the arguments passed straight to the adapter; this fragment does not read them
     * itself.
     */
    private ArrayList<String> topicIdList;


    private FragmentChangeListener fragmentChangeListener;
    private UpdateSubjectListCallbackForCreateTest subjectListCallback;
    private CustomChapterAdapter adapter;

    public static SelectTopicPagerFragment newInstance(Bundle bundle) {
        SelectTopicPagerFragment selectTopicPagerFragment = new SelectTopicPagerFragment();
        selectTopicPagerFragment.setArguments(bundle);
        return selectTopicPagerFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Both checks throw ClassCastException, so a host missing either interface fails at attach
        // time rather than at the first click.
        if (context instanceof FragmentChangeListener) {
            fragmentChangeListener = (FragmentChangeListener) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement FragmentChangeListener interface");
        }

        if (context instanceof UpdateSubjectListCallbackForCreateTest) {
            subjectListCallback = (UpdateSubjectListCallbackForCreateTest) context;
        } else {
            throw new ClassCastException(context.toString() + " must implement FragmentChangeListener interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_topic_pager, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Any exception during setup is caught and only printed. An example is a
        // NullPointerException when the arguments lack the chapter list or the screen key. The
        // page then keeps whatever views were set up before the failure.
        try {
            View view = getView();

            Bundle data = getArguments();
            if (data != null) {
                chapterList = (ArrayList<ChapterListModelForCreateTest>) data.getSerializable(CHAPTER_TOPIC_DATA_KEY);
                position = data.getInt(FRAGMENT_POSITION_KEY);
                // This key is a literal, not a constant. fromScreen must be non-null, because the
                // equalsIgnoreCase call below runs on it inside the try.
                fromScreen = data.getString("screen_key");
                topicIdList = (ArrayList<String>) data.getSerializable(SELECTED_TOPIC_LIST_KEY);
            }

            chapter_recyclerview = view.findViewById(R.id.chapter_recyclerview);
            cbSelectAll = view.findViewById(R.id.cbSelectAll);
            llSelectAll = view.findViewById(R.id.llSelectAll);
            no_data_found = view.findViewById(R.id.no_data_found);
            no_data_found.setText(Constants.no_chaptr_select_);
            cbSelectAll.setText(Constants.select_all);

            // By the time onClick runs, isChecked already holds the new state. Both branches call
            // selectAllTrue(false), report every id, then reset the adapter. For example, an ICSE
            // board with 2 chapters of 3 topics each sends 6 callbacks, and any other board sends
            // 2. This runs at click time, outside the setup try block, so its exceptions are not
            // caught there.
            cbSelectAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (cbSelectAll.isChecked()) {
                        adapter.selectAllTrue(false);
                        for (int j = 0; j < chapterList.size(); j++) {
                            // boardName is a static field on CustomTestActivity and is read again
                            // for every chapter. ICSE reports topic ids and any other board
                            // reports chapter ids.
                            if (CustomTestActivity.boardName.equalsIgnoreCase("ICSE")) {
                                for (int k = 0; k < chapterList.get(j).getTopicList().size(); k++) {
                                    fragmentChangeListener.fragmentChangeStepTwo(chapterList.get(j).getTopicList().get(k).getTopicId(), true);
                                }
                            } else {
                                fragmentChangeListener.fragmentChangeStepTwo(chapterList.get(j).getChapterId(), true);
                            }
                        }
                        adapter.selectAll();

                    } else {
                        adapter.selectAllTrue(false);
                        for (int j = 0; j < chapterList.size(); j++) {
                            if (CustomTestActivity.boardName.equalsIgnoreCase("ICSE")) {
                                for (int k = 0; k < chapterList.get(j).getTopicList().size(); k++) {
                                    fragmentChangeListener.fragmentChangeStepTwo(chapterList.get(j).getTopicList().get(k).getTopicId(), false);
                                }
                            } else {
                                fragmentChangeListener.fragmentChangeStepTwo(chapterList.get(j).getChapterId(), false);
                            }
                        }
                        adapter.unselectall();
                    }
                }
            });

            setCustomFont();

            // With an empty list the adapter is never created and llSelectAll keeps the visibility
            // set in the layout.
            if (chapterList.size() == 0) {
                no_data_found.setVisibility(View.VISIBLE);
                chapter_recyclerview.setVisibility(View.GONE);
            } else {
                no_data_found.setVisibility(View.GONE);
                chapter_recyclerview.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                chapter_recyclerview.setLayoutManager(layoutManager);

                // The comparison ignores case. Only "set_test_key" shows select-all; every other
                // screen hides it and gives the list a gray rounded border instead.
                if (!fromScreen.equalsIgnoreCase("set_test_key")) {
                    llSelectAll.setVisibility(View.GONE);
                    chapter_recyclerview.setBackground(getResources().getDrawable(R.drawable.border_gray_rounded));
                } else {
                    llSelectAll.setVisibility(View.VISIBLE);
                }
                adapter = new CustomChapterAdapter(getContext(), chapterList, fromScreen, topicIdList, new CustomChapterAdapter.ClickListener() {
                    @Override
                    public void onClickListener(String chptId, boolean isSelected) {
                        // A row click passes true to selectAllTrue, while the select-all path
                        // passes false, then forwards the id and state the adapter supplied.
                        adapter.selectAllTrue(true);
                        fragmentChangeListener.fragmentChangeStepTwo(chptId, isSelected);

                    }

                    @Override
                    public void chapterListener(boolean isSelected) {

                    }

                    // Sets the static difficulty flag, switches the host to the difficulty step,
                    // then sends the row data plus this page's position to the subject callback,
                    // in that order.
                    @Override
                    public void updateSubjectChapterList(String topicId, int gotoFRagmentId, int pos, String title, ArrayList selectedTopics) {

                        CustomTestActivity.isCustomDifficultyLevel = true;
                        fragmentChangeListener.fragmentChangeDifficultyLevel();
                        subjectListCallback.updateSubjectList(topicId, gotoFRagmentId, pos, title,
                                position, selectedTopics);

                    }

                    @Override
                    public void isAllChapterSelected(boolean isAllChapterSelected) {
                        cbSelectAll.setChecked(isAllChapterSelected);
                    }

                    @Override
                    public void selectAllSelect() {
                        isSelect = true;
                        for (int j = 0; j < chapterList.size(); j++) {
                            if (!chapterList.get(j).isSelected()) {
                                isSelect = false;
                                break;
                            }
                        }

                        if (isSelect) {
                            cbSelectAll.setChecked(true);
                        } else {
                            cbSelectAll.setChecked(false);
                        }
                    }
                });
                chapter_recyclerview.setAdapter(adapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both views get font style 2. This runs after the views are found, since it needs them
     * non-null.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(getContext(), no_data_found, 2);
        GenericFontManager.setFontFamily(getContext(), cbSelectAll, 2);
    }
}
