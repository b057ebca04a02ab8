/*
 * Shows the per-question report for one finished quiz set: for each question it works out the
 * correct option letter and the learner's response letter and lists them in a horizontal
 * RecyclerView through TestDetailAdapter. onCreate reads the arguments, and onCreateView binds the
 * labels, creates commentdatasource and starts the Details task. That task's background pass fills
 * arraylisttestquizsetchapter and answerListValues, and onPostExecute hands them to the adapter.
 * Database reads go through LoliPopCommentDataSource when Utility.Osname() returns 1 and through
 * CommentsDataSource otherwise. The detail button swaps in DetailsFragment with the rack, position
 * and level arguments.
 */
package com.mellaren.sun.mivinex;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellaren.sun.mivinex.adapter.TestDetailAdapter;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.com.em.bean.AnswerListBean;
import com.mellaren.sun.mivinex.db.beans.QuestionTableBean;
import com.mellaren.sun.mivinex.db.beans.QuestionTypeQuestionsDetailsBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterQuesBeans;
import com.mellaren.sun.mivinex.db.beans.TableData;
import com.mellaren.sun.mivinex.db.beans.Tabularbean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Holds the arguments read in onCreate and the results that the Details task writes on its
 * background thread and reads back on the UI thread in onPostExecute.
 */
public class TestDetails extends Fragment {
    FragmentManager fragmentManager;
    private RecyclerView my_recycler_view_for_mcq;
    private RecyclerView.LayoutManager recyclerlayout;
    private TestDetailAdapter testdetailadapter;
    private TextView txtclassboard, txtchaptername, txttopicname, txtlevel, txtdetails, txtmcqtest;
    private TextView testview_testdetail, textview_questions, textview_response, textview_result, textview_correct_answers, textview_marks;
    private TextView txtSubChaProClassNameInHeadernew, txtSubChaProchpater;
    private Button View_detailed_format_button;
    private LinkedHashMap<Integer, String> answerArray;
    private ProgressDialog progressdiaog;
    private ArrayList<TableData> tabularresult = new ArrayList<>();
    private ArrayList<Tabularbean> arraylisttestquizsetchapter;
    private ArrayList<QuestionTypeQuestionsDetailsBean> arrQuesDetailBean, arrQuestionTypeQuestionsDetailsBean;
    private QuizSetChapterQuesBeans quizsetchapter;
    private QuizSetChapterQuesBeans quizsetchapterbean, quizsetchapterquesbean;
    private Tabularbean table, tablenew;
    private String rackid, userAnswer, userAnswerStatus, quiz_Set_answer, sqlSelectQuestionTable, queryforuseranswer, queryuserAnswerStatus, quizsetanswer, quizsetchapterid;
    private int ans_id[] = null;
    private int position, levelid;
    private QuestionTableBean questionTableBean = null;
    /**
     * Overwritten for each question in doInBackground, so after the task it holds the answer
     * options of the last question processed, and that is the list the adapter receives.
     */
    public ArrayList<AnswerListBean> answerListValues;
    private int correctAnswer = -1;
    int ques_id = -1;
    TableData tb;
    private Fragment fragment = null;
    /**
     * Counts of questions flagged knowledge_and_understanding and skill_and_application; they are
     * only ever incremented, so a second run of Details adds to the earlier totals.
     */
    private int testcount = 0, testskillcount = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments holding Rackid, position, quizsetchapterid and levelid; with no
        // arguments bundle is null and the first getString throws.
        Bundle bundle = this.getArguments();

        rackid = bundle.getString("Rackid");
        position = bundle.getInt("position");
        quizsetchapterid = bundle.getString("quizsetchapterid");
        levelid = bundle.getInt("levelid");
        Log.e("Em", "quizsetchapterid " + quizsetchapterid);
        Log.e("Em", "position in test " + position);

        try {
            progressdiaog = ProgressDialog.show(getActivity(), "", Constants_Hindi.schedule_wait);
            if (progressdiaog != null) {
                progressdiaog.setCancelable(true);
                progressdiaog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    CommentsDataSource commentdatasource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contextView = inflater.inflate(R.layout.test_detail, container, false);
        txtclassboard = (TextView) contextView.findViewById(R.id.txtclassboard);
        txtchaptername = (TextView) contextView.findViewById(R.id.txtchaptername);
        txttopicname = (TextView) contextView.findViewById(R.id.txttopicname);
        txtlevel = (TextView) contextView.findViewById(R.id.txtlevel);
        txtdetails = (TextView) contextView.findViewById(R.id.txtdetails);
        txtmcqtest = (TextView) contextView.findViewById(R.id.txtmcqtest);
        txtdetails.setText(Constants_Hindi.txt_details);

        my_recycler_view_for_mcq = (RecyclerView) contextView.findViewById(R.id.my_recycler_view_for_mcq_testdetail);
        txtSubChaProClassNameInHeadernew = (TextView) contextView.findViewById(R.id.txtSubChaProClassNameInHeadernew);
        txtSubChaProchpater = (TextView) contextView.findViewById(R.id.txtSubChaProchpater);
        testview_testdetail = (TextView) contextView.findViewById(R.id.testview_testdetail);
        textview_questions = (TextView) contextView.findViewById(R.id.textview_questions);
        textview_response = (TextView) contextView.findViewById(R.id.textview_response);
        textview_result = (TextView) contextView.findViewById(R.id.textview_result);
        textview_correct_answers = (TextView) contextView.findViewById(R.id.textview_correct_answers);
        textview_marks = (TextView) contextView.findViewById(R.id.textview_marks);
        View_detailed_format_button = (Button) contextView.findViewById(R.id.View_detailed_format_button);

        txtSubChaProClassNameInHeadernew.setText(Constants_Hindi.txt_breadcrumb_report);
        txtSubChaProchpater.setText(Constants_Hindi.txt_breadcrumb_overall_report);
        testview_testdetail.setText(Constants_Hindi.txt_test_details);
        textview_questions.setText(Constants_Hindi.txt_questions);
        textview_response.setText(Constants_Hindi.txt_response);
        textview_result.setText(Constants_Hindi.txt_result);
        textview_correct_answers.setText(Constants_Hindi.txt_correct_answer);
        textview_marks.setText(Constants_Hindi.txt_marks);
        View_detailed_format_button.setText(Constants_Hindi.txt_view_detail_format);
        txtmcqtest.setText(Constants_Hindi.txt_mcq_report);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(Constants_Hindi.txt_breadcrumb_report);
        my_recycler_view_for_mcq.setHasFixedSize(true);
        // Horizontal and not reversed, so the question rows scroll sideways in the order they were
        // added.
        recyclerlayout = new LinearLayoutManager(
                getActivity(),
                RecyclerView.HORIZONTAL, false);

        my_recycler_view_for_mcq.setLayoutManager(recyclerlayout);

        // Must be assigned before Details runs, because doInBackground reads it whenever
        // Utility.Osname() is not 1.
        commentdatasource = new CommentsDataSource(getActivity());
        txtclassboard.setText(APIConstant.boardNameValue + " " + Constants_Hindi.title_class + " " + APIConstant.classNameValue);
        txtchaptername.setText(ChapterwiseProgressFragment.subjectName);
        txttopicname.setText(APIConstant.chapterName);
        // Prefixes a literal zero, so levelid 2 shows as 02 and levelid 10 as 010.
        txtlevel.setText(Constants_Hindi.txt_difficulty_level + " " + "0" + Integer.toString(levelid));

        // Loading runs off the UI thread; the RecyclerView has no adapter until onPostExecute sets
        // one.
        new Details().execute();
        View_detailed_format_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens DetailsFragment with rackid, position and levelid; quizsetchapterid is not
                // passed on.
                fragment = new DetailsFragment();
                if (fragment != null) {
                    DetailsFragment myfragment = new DetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Rackid", rackid);
                    bundle.putInt("position", position);
                    bundle.putInt("levelid", levelid);
                    myfragment.setArguments(bundle);
                    replacefragment(myfragment);

                    fragmentManager = getActivity().getSupportFragmentManager();
                }

            }
        });


        return contextView;
    }

    /**
     * Returns detail rows for a comma-separated list of question ids. It keeps only questions
     * flagged for knowledge_and_understanding or skill_and_application and orders them by question
     * type, then by marks. The ids are pasted into the SQL text as given, so QuesIds must contain
     * only numbers and commas.
     */
    public ArrayList<QuestionTypeQuestionsDetailsBean> getAllQuesDetails(String QuesIds) {


        String sqlNormalTestIdList = "select * from questions q left join question_type_master qtm on qtm.question_type_master_id = q.question_type_master_id " +
                "where q.question_id IN(" + QuesIds + ") AND (knowledge_and_understanding=1 OR skill_and_application=1) order by qtm.question_type, q.ques_marks;";

        CommentsDataSource dataSourceOBJ = new CommentsDataSource(getActivity(), sqlNormalTestIdList, "questions");
        dataSourceOBJ.open();
        ArrayList<QuestionTypeQuestionsDetailsBean> arrQuestionTypeQuestionsDetailsBean;
        try {
            arrQuestionTypeQuestionsDetailsBean = dataSourceOBJ.getQuestionsDetails_MCQ();
        } finally {
            // Closing in finally releases the database even when getQuestionsDetails_MCQ throws.
            dataSourceOBJ.close();
        }
        return arrQuestionTypeQuestionsDetailsBean;

    }

    /**
     * Runs once per onCreateView: onPreExecute shows a wait dialog, doInBackground builds one
     * Tabularbean per entry of the quiz set, and onPostExecute binds the adapter and dismisses the
     * dialog.
     */
    class Details extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            try {
                progressdiaog = ProgressDialog.show(getActivity(), "", Constants_Hindi.schedule_wait);

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... urls) {
            // A fresh list on each run, so a repeated execution does not duplicate rows.
            arraylisttestquizsetchapter = new ArrayList<Tabularbean>();
            ArrayList<Tabularbean> arraylistnew = new ArrayList<Tabularbean>();
            // When Utility.Osname() returns 1, a new LoliPopCommentDataSource supplies the rows;
            // otherwise the shared commentdatasource does.
            if (1 == Utility.Osname()) {
                testResultMetadataArrayList = new LoliPopCommentDataSource(getActivity());
                arraylistnew = testResultMetadataArrayList.getinfofortestdetail(quizsetchapterid);
            } else {
                arraylistnew = commentdatasource.getinfofortestdetail(quizsetchapterid);
            }

            // Question ids arrive as strings and are parsed; a non-numeric id throws
            // NumberFormatException and ends the task.
            ArrayList<Integer> arrQuesIDList = new ArrayList<Integer>();
            for (Tabularbean mArrayObj : arraylistnew) {
                Log.e("EM", "Value at : " + mArrayObj.getQuestionId());
                arrQuesIDList.add(Integer.parseInt(mArrayObj.getQuestionId()));
            }

            // For ids 12, 7 and 30 this gives 12,7,30 for the IN clause.
            String aString = TextUtils.join(",", arrQuesIDList);

            // One query fetches every question's details. The rows come back sorted by type and
            // marks rather than in arraylistnew order, which is why each entry is looked up by id
            // below.
            arrQuestionTypeQuestionsDetailsBean = getAllQuesDetails(aString);

            Log.e("Em", "size of arrQuestionTypeQuestionsDetailsBean " + arrQuestionTypeQuestionsDetailsBean.size());

            // The details for each entry of arraylistnew are found by question id; a question
            // with no details counts in neither category. A question flagged for both categories
            // raises both testcount and testskillcount.
            for (int i = 0; i < arraylistnew.size(); i++) {
                int qid = Integer.parseInt(arraylistnew.get(i).getQuestionId());
                QuestionTypeQuestionsDetailsBean mQuestionBean = null;
                for (QuestionTypeQuestionsDetailsBean b : arrQuestionTypeQuestionsDetailsBean) {
                    if (b.getQuestion_id() == qid) {
                        mQuestionBean = b;
                        break;
                    }
                }
                if (mQuestionBean != null) {
                    Log.e("Em", "arrQuestionTypeQuestionsDetailsBean " + mQuestionBean.getKnowledge_and_understanding());
                    if (mQuestionBean.getKnowledge_and_understanding() == 1) {
                        testcount++;
                        Log.e("Em", "testcount " + testcount);
                    }
                    if (mQuestionBean.getSkill_and_application() == 1) {
                        testskillcount++;
                        Log.e("Em", "testskillcount " + testskillcount);
                    }
                }
                // Left holding the id of the last processed question.
                ques_id = qid;
                // Fetches every answer option of this question; the order the rows come back in
                // decides which option becomes A, B, C and D.
                String answerTable1 = "select * from answers where  question_id = " + arraylistnew.get(i).getQuestionId();
                CommentsDataSource dataSourceOBJ11 = new CommentsDataSource(getActivity(),
                        answerTable1, "answers");
                dataSourceOBJ11.open();
                answerListValues = dataSourceOBJ11.getAllAnswerListData();
                dataSourceOBJ11.close();
                Log.e("Em", "answerListValues " + answerListValues.size());

                // Joins question_answer with answers so only links to existing answers count; the
                // resulting answer id is trimmed before it is compared with the option ids.
                sqlSelectQuestionTable = "select question_answer.answer_id from question_answer ,answers where  answers.answer_id = question_answer.answer_id" +
                        "	and  question_answer.question_id  = " + arraylistnew.get(i).getQuestionId();
                CommentsDataSource dataSourceOBJ1 = new CommentsDataSource(getActivity(),
                        sqlSelectQuestionTable, "questions");
                dataSourceOBJ1.open();
                String correctAnsId = dataSourceOBJ1.getAnswerId().trim();
                Log.e("Em", "correctAnsId " + correctAnsId);
                dataSourceOBJ1.close();

                // Map the correct answer id to its option letter
                table = new Tabularbean();
                // Compares as strings against the first four options in order, and with no match
                // currentOption stays unset; for options with ids 41, 42, 43 and 44 and
                // correctAnsId 43 the letter is C.
                if (correctAnsId.equals(String.valueOf(answerListValues.get(0).getAnswer_id())))
                    table.setcurrentOption("A");
                else if (correctAnsId.equals(String.valueOf(answerListValues.get(1).getAnswer_id())))
                    table.setcurrentOption("B");
                else if (correctAnsId.equals(String.valueOf(answerListValues.get(2).getAnswer_id())))
                    table.setcurrentOption("C");
                else if (correctAnsId.equals(String.valueOf(answerListValues.get(3).getAnswer_id())))
                    table.setcurrentOption("D");

                {

                    // Fetches this quiz set's question rows again on every pass of the outer loop.
                    ArrayList<QuizSetChapterQuesBeans> arraylistnew1 = new ArrayList<QuizSetChapterQuesBeans>();

                    if (1 == Utility.Osname()) {
                        testResultMetadataArrayList = new LoliPopCommentDataSource(getActivity());
                        arraylistnew1 = testResultMetadataArrayList.getinfoforquizsetchapterquestionid(quizsetchapterid);
                    } else {
                        arraylistnew1 = commentdatasource.getinfoforquizsetchapterquestionid(quizsetchapterid);
                    }


                    Log.e("Em", "size of arraylistnew " + arraylistnew1.size());
                    // Each pass queries quiz_ans for entry i of arraylistnew1, the same index as
                    // the current question, and the values from the final pass are the ones used
                    // below.
                    for (int j = 0; j < arraylistnew1.size(); j++) {
                        quizsetchapter = new QuizSetChapterQuesBeans();
                        Log.e("Em", "arraylistnew.get(i).getquiz_set_chapter_ques_id() " + arraylistnew1.get(i).getquiz_set_chapter_ques_id());
                        queryforuseranswer = "SELECT user_ans FROM quiz_ans where quiz_set_chapter_ques_id = " + arraylistnew1.get(i).getquiz_set_chapter_ques_id();
                        queryuserAnswerStatus = "SELECT ans_status FROM quiz_ans where quiz_set_chapter_ques_id = " + arraylistnew1.get(i).getquiz_set_chapter_ques_id();
                        if (1 == Utility.Osname()) {
                            testResultMetadataArrayList = new LoliPopCommentDataSource(getActivity());
                            userAnswer = testResultMetadataArrayList.userAnswerId(queryforuseranswer);
                            userAnswerStatus = testResultMetadataArrayList.userAnswerStatus(queryuserAnswerStatus);
                        } else {
                            userAnswer = commentdatasource.userAnswerId(queryforuseranswer);
                            userAnswerStatus = commentdatasource.userAnswerStatus(queryuserAnswerStatus);

                        }


                    }
                    Log.e("Em", "userAnswer " + userAnswer);

                    Log.e("Em", "userAnswer " + userAnswer);

                    // Same letter mapping for the learner's answer; a stored answer of 0 becomes
                    // NA, and any other unmatched value leaves responseOption unset.
                    if (userAnswer.equals(String.valueOf(answerListValues.get(0).getAnswer_id())))
                        table.setresponseOption("A");
                    else if (userAnswer.equals(String.valueOf(answerListValues.get(1).getAnswer_id())))
                        table.setresponseOption("B");
                    else if (userAnswer.equals(String.valueOf(answerListValues.get(2).getAnswer_id())))
                        table.setresponseOption("C");
                    else if (userAnswer.equals(String.valueOf(answerListValues.get(3).getAnswer_id())))
                        table.setresponseOption("D");
                    else if (userAnswer.equals("0"))
                        table.setresponseOption("NA");

                    // Checked last, so notanswered overrides any letter chosen above.
                    if (userAnswerStatus.equals("notanswered")) {
                        Log.e("Em", "null");
                        table.setresponseOption("notanswered");
                    }

                }
                // Added even when neither letter was found, keeping one row per entry of
                // arraylistnew.
                arraylisttestquizsetchapter.add(table);

            }
            for (Tabularbean table : arraylisttestquizsetchapter) {
                Log.e("Em", "SIZEEEEEEEEEEEEEEEEEEEE " + arraylisttestquizsetchapter.size());
                Log.e("Em", "get currnent option " + table.getcurrentOption());
                Log.e("Em", "correct option " + table.getresponseOption());
            }
            // The result is unused; onPostExecute reads the fields set here.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread after doInBackground returns, so arraylisttestquizsetchapter
            // is complete when the adapter gets it.
            testdetailadapter = new TestDetailAdapter(getActivity(), arraylisttestquizsetchapter, answerArray, answerListValues);
            my_recycler_view_for_mcq.setAdapter(testdetailadapter);
            try {

                if (progressdiaog != null) {
                    progressdiaog.setCancelable(true);
                    progressdiaog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            super.onPostExecute(result);
        }
    }

    /**
     * Replaces whatever is in container_body and adds the change to the back stack, so Back
     * returns to this report. commitAllowingStateLoss lets the commit go through even after the
     * activity state is saved, though the transaction can then be lost on restore.
     */
    private void replacefragment(DetailsFragment fragment) {
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_body, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();

    }

    public static int recentSaveOptionID = 0;
    /**
     * When Utility.Osname() returns 1, Details reassigns this to a new LoliPopCommentDataSource
     * before each use.
     */
    LoliPopCommentDataSource testResultMetadataArrayList;
}
