/*
 * Shows one category of an answer key (right, wrong or skipped) as a scrolling list, or a message
 * when that category has no questions. The constructor stores the type and list in the fragment
 * arguments. onCreate reads them back into fields. onActivityCreated then fills the layout
 * inflated by onCreateView. For a non-empty list it binds an InstantChapterTestAnswerKeyAdapter
 * and sends the question count to the host activity as a tab badge, so this fragment expects to
 * sit inside a NewAnswerKeyIndoActivity.
 */
package com.Mivinex.india_new_jan_2019.instant_test.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.instant_test.NewAnswerKeyIndoActivity;
import com.Mivinex.india_new_jan_2019.instant_test.adapter.InstantChapterTestAnswerKeyAdapter;
import com.Mivinex.indonesia.report.bean.All;
import com.com.em.util.Constants;

import java.io.Serializable;
import java.util.List;

public class InstantChapterTestAnswerKeyReportFragment extends Fragment {

    private String type;
    private List<All> questionList;

    /**
     * The system needs a public no-argument constructor to recreate the fragment; the values then
     * come from the saved arguments, not from this constructor.
     */
    public InstantChapterTestAnswerKeyReportFragment() {
    }

    /**
     * type and questionList are kept in the arguments, so a page that the system makes anew (a
     * turn of the device, a restored process) shows them again.
     */
    public InstantChapterTestAnswerKeyReportFragment(String type, List<All> questionList) {
        Bundle args = new Bundle();
        args.putString("type", type);
        // The list is stored through a Serializable cast, so the List implementation passed in
        // must itself be serializable, as ArrayList is.
        args.putSerializable("questionList", (Serializable) questionList);
        setArguments(args);
    }

    public static InstantChapterTestAnswerKeyReportFragment newInstance (String type, List<All> questionList) {

        return new InstantChapterTestAnswerKeyReportFragment(type, questionList);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was built without arguments, so both fields are
        // always read from the Bundle written by the two-argument constructor.
        type = requireArguments().getString("type");
        questionList = (List<All>) requireArguments().getSerializable("questionList");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_instant_chapter_test_answer_key_report, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null only after onCreateView has returned a view, which is why the
        // lookups below sit behind this check.
        if (getView() != null) {

            RecyclerView questionListRecyclerView = getView().findViewById(R.id.question_recycler_view);
            TextView tvNoQuestionsAnswers = (TextView) getView().findViewById(R.id.tvNoQuestionsAnswers);

            // A null list and an empty list are treated alike: both take the message branch below.
            if ( questionList != null && questionList.size() > 0 ) {

                tvNoQuestionsAnswers.setVisibility(View.GONE);
                questionListRecyclerView.setVisibility(View.VISIBLE);

                questionListRecyclerView.setAdapter(new InstantChapterTestAnswerKeyAdapter(requireContext(), questionList, type));

                // The cast assumes the host is a NewAnswerKeyIndoActivity; the null check only
                // covers a fragment that is not attached.
                NewAnswerKeyIndoActivity answerKeyIndoActivity = (NewAnswerKeyIndoActivity) getActivity();

                if (answerKeyIndoActivity != null) {

                    // Tab indices are fixed by type: right is 0, wrong is 1, skipped is 2. Any
                    // other type value sets no badge, but the list is still shown.
                    switch (type) {

                        case "right":
                            answerKeyIndoActivity.setTabBadge(0, questionList.size());
                            break;

                        case "wrong":
                            answerKeyIndoActivity.setTabBadge(1, questionList.size());
                            break;

                        case "skipped":
                            answerKeyIndoActivity.setTabBadge(2, questionList.size());
                            break;
                    }
                }
            } else {

                questionListRecyclerView.setVisibility(View.GONE);
                tvNoQuestionsAnswers.setVisibility(View.VISIBLE);

                // The message text follows the same three types. For any other type the view stays
                // visible with whatever text the layout gives it.
                switch (type) {
                    case "right":
                        tvNoQuestionsAnswers.setText(Constants.noRightAns);
                        break;

                    case "wrong":
                        tvNoQuestionsAnswers.setText(Constants.noWrongAns);
                        break;
                    case "skipped":
                        tvNoQuestionsAnswers.setText(Constants.noSkippedQues);
                        break;
                }
            }

        }
    }
}
