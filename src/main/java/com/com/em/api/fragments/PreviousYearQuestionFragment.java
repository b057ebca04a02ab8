/*
 * Shows the stored questions of one past exam paper in a one-column list. newInstance copies the
 * caller's paper list into a static list. It also stores the chosen position, plus that paper's
 * year and question type, in the arguments. onCreate reads them back, and onCreateView finds the
 * question id for that year and loads its details into PreviousYearWiseQuestionsAdapter. Because
 * the list is static, each newInstance call replaces it for every instance of this fragment.
 */
package com.com.em.api.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.com.em.adapters.PreviousYearWiseQuestionsAdapter;
import com.com.em.bean.DetailedPaperDetailBean_IITJEE;
import com.com.em.bean.QuestionDetailBean_IITJEE;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;

import java.util.ArrayList;

public class PreviousYearQuestionFragment extends Fragment {
    private static final String ARG_POSITION = "param1";
    private static final String ARG_PAPER_YEAR = "param2";
    private static final String ARG_QUESTION_TYPE = "param3";

    private TextView tabText;
    private RecyclerView rv_previousyearquestions;
    private RecyclerView.LayoutManager layoutManager;
    private PreviousYearWiseQuestionsAdapter pwqAdapter;
    RelativeLayout layout_previousyearquestion, layout_nopreviousyearquestion;

    private String mPosition;
    int mPaperYear;
    private String mQuestionType;

    String question_id = "",question_type ="";

    /**
     * Shared by all instances and filled only by newInstance, so onCreateView reads whatever the
     * most recent call left.
     */
    static ArrayList<DetailedPaperDetailBean_IITJEE> pdb_iitjee_List = new ArrayList<DetailedPaperDetailBean_IITJEE>();

    ArrayList<QuestionDetailBean_IITJEE> questionsdetail_list = new ArrayList();

    public PreviousYearQuestionFragment() {
        // Required empty public constructor
    }
    /**
     * position is a string index into the list. If it is not a number or lies outside the list,
     * the exception is caught before setArguments runs. The fragment then has no arguments and its
     * paper year stays 0, though the static list has already been replaced.
     */
    public static PreviousYearQuestionFragment newInstance(String position, ArrayList<DetailedPaperDetailBean_IITJEE> pdb_iitjeee_lst) {
        PreviousYearQuestionFragment fragment = new PreviousYearQuestionFragment();
        try{
            Bundle args = new Bundle();
            args.putString(ARG_POSITION, position);
            if(pdb_iitjeee_lst!=null){
            pdb_iitjee_List.clear();
            pdb_iitjee_List.addAll(pdb_iitjeee_lst);
            // Example: position "1" with papers for 2018 and 2019 stores 2019 as the year, along
            // with that paper's question type.
            args.putInt(ARG_PAPER_YEAR, pdb_iitjeee_lst.get(Integer.parseInt(position)).getPaperYear());
            args.putString(ARG_QUESTION_TYPE, pdb_iitjeee_lst.get(Integer.parseInt(position)).getQuestionType());}
            fragment.setArguments(args);
        } catch (Exception e ){
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPosition = getArguments().getString(ARG_POSITION);
            // A missing year comes back from getInt as 0.
            mPaperYear = getArguments().getInt(ARG_PAPER_YEAR);
            mQuestionType = getArguments().getString(ARG_QUESTION_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.previousyearquestion_fragment, container, false);

        layout_previousyearquestion = (RelativeLayout) view.findViewById(R.id.layout_previousyearquestion);
        layout_nopreviousyearquestion = (RelativeLayout) view.findViewById(R.id.layout_nopreviousyearquestion);

        rv_previousyearquestions = (RecyclerView) view.findViewById(R.id.rv_previousyearquestions);

        try {
            rv_previousyearquestions.setHasFixedSize(true);
            // GridLayoutManager extends LinearLayoutManager, which lets the cast below call
            // scrollToPositionWithOffset. The scroll is requested before any adapter is set.
            layoutManager = new GridLayoutManager(getActivity(), 1);
            rv_previousyearquestions.setLayoutManager(layoutManager);
            /**
             * LayoutManager to Scroll to position
             */
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(2, 20);
            // Each pass keeps the id and type of a matching paper, so the last entry whose year
            // equals mPaperYear wins. For example, years [2019, 2020, 2019] with mPaperYear 2019
            // take the id at index 2. Only on the final index are the details loaded and the
            // adapter set; an empty static list means no adapter is set. If nothing matches,
            // question_id keeps its earlier value.
            for (int i = 0; i < pdb_iitjee_List.size(); i++) {
                questionsdetail_list.clear();
                if (pdb_iitjee_List.get(i).getPaperYear() == mPaperYear) {
                    question_id = pdb_iitjee_List.get(i).getQuestion_ID();
                    question_type = pdb_iitjee_List.get(i).getQuestionType();
                }
                if (i == (pdb_iitjee_List.size() - 1)) {
                    questionsdetail_list = getQuestionIDsForSelectedChapter(question_id);
                    pwqAdapter = new PreviousYearWiseQuestionsAdapter(getActivity(), questionsdetail_list);
                    rv_previousyearquestions.setAdapter(pwqAdapter);
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Loads the previous year question details for the given question id.
     *
     * @param question_id id passed to the previous year question details query
     * @return the question details, or an empty list on failure
     */
    public ArrayList<QuestionDetailBean_IITJEE> getQuestionIDsForSelectedChapter(String question_id) {
        ArrayList<QuestionDetailBean_IITJEE> questionIDs_List = new ArrayList();
        try {
            // The query text for the id comes from the shared query singleton, and the data source
            // is opened only for this single read.
            String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getPreviousYearPaperQuestionDetails_IITJEE(question_id);
            CommentsDataSource questiondatasource = new CommentsDataSource(getActivity(), query, "");
            questiondatasource.open();
            questionIDs_List = questiondatasource.getAllPreviousYearPaperQuestionDetails();
            questiondatasource.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return questionIDs_List;
    }

}
