/*
 * Lists the chapters of one subject for a quiz and opens an assessment screen when a chapter or
 * topic is picked. Fragment arguments supply the subject id, name and modeType. In modeType 1 the
 * chapters are built synchronously from the local resource_rack database; otherwise a background
 * task fetches them from the server, signing the request with an MD5 checksum over the same
 * parameters. Both paths end in showChapterList, which binds a QuizChapterListAdapter whose
 * selection callback starts LoadQuizAssessment. The host activity must implement
 * SelectChapterFragmentListener, and the ButterKnife views are bound in onCreateView and released
 * in onDestroyView.
 */
package com.Mivinex.Sysavan.quiz.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Chapter;
import com.Mivinex.Sysavan.Models.Quiz_Chapter_topic.RackInfo;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.Sysavan.quiz.activity.LoadQuizAssessment;
import com.Mivinex.Sysavan.quiz.activity.Quiz_Panel;
import com.Mivinex.Sysavan.quiz.adapter.QuizChapterListAdapter;
import com.Mivinex.Sysavan.quiz.adapter.QuizTopicAdapter;
import com.com.em.bean.SubjectModel;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.SqlQueriesSingletonEnum;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * Serves as the callback target for both list adapters and for connectivity changes.
 */
public class Quiz_SelectChapterFragment extends Fragment implements QuizChapterListAdapter.ChapterSelectionListener, QuizTopicAdapter.TopicSelectionListener , InternetConnectionReceiver.ConnectionReceiverListener{
    /**
     * These start empty: subjectId and subjectName come from the arguments, boardId and classId
     * from the session or preferences, and uId from preferences.
     */
    private String subjectId   = "", subjectName = "", boardId = "", classId = "", uId = "";
    private SelectChapterFragmentListener mListener;
    private Unbinder unbinder;
    /**
     * Written by DownloadTask on the background thread and returned to onPostExecute; it stays
     * null if the first fetch throws, which leads to the no-data message.
     */
    private      ArrayList<Chapter> list_data;
    /**
     * A value of 1 selects the offline database path, and any other value loads from the server;
     * it is also passed on to LoadQuizAssessment.
     */
    private      int                modeType      = 0;
    @BindView(R.id.chapter_list_view)
    RecyclerView mChapterListView;
    @BindView(R.id.no_data_found_txt)
    TextView     mNoDataTxt;
    /**
     * Created in onPreExecute and hidden in onPostExecute.
     */
    private Dialog dialog;
    private boolean fromTopic =false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity does not implement
        // SelectChapterFragmentListener.
        mListener =(SelectChapterFragmentListener)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_quiz_select_chapter, container, false);
        // Binding must come before initView, which uses mChapterListView and mNoDataTxt.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
        // Any exception from scrolling the Quiz_Panel host is swallowed, so the view is still
        // returned.
        try {
            if(getActivity() instanceof Quiz_Panel){
                ((Quiz_Panel)getActivity()).scrollToTOPP();
            }
        }catch (Exception ex){

        }
        return inflate;

    }

    private void initView() {
        // Tablets get a two-column grid and phones a single column.
        if (Device_info.isTablet(getActivity())){
            GridLayoutManager myLayoutManager = new GridLayoutManager(getActivity(),2);
            mChapterListView.setLayoutManager(myLayoutManager);
        }else{
            LinearLayoutManager myLayoutManager = new LinearLayoutManager(getActivity());
            mChapterListView.setLayoutManager(myLayoutManager);
        }
        SharedPreferences preferences = SharedPrefrences.getPreferences(getActivity());
        uId = preferences.getString(PPUConstants.USERID, "");
        // Without arguments, subjectId stays empty and modeType stays 0, so the server path runs
        // with an empty container_id.
        if (getArguments()!=null){
            subjectId = getArguments().getString(PPUConstants.USER_SUBJECT_ID);
            subjectName =getArguments().getString(PPUConstants.USER_SUBJECT_NAME);
            modeType =getArguments().getInt("modeType");
            fromTopic =getArguments().getBoolean("from_topic");
            // The title falls back to "Quiz" when no subject name was passed.
            mListener.onInitView((subjectName==null)?"Quiz":subjectName, Constants.select_chapter);
        }

        // Board and class come from the session bean in application mode 2 or when the stored
        // board id is -NA-; otherwise they come from preferences.
        if (Constants.ApplicationMode == 2 || preferences.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("-NA-")) {
            boardId     = GlobalAppClass.studentSessionBean.getSelected_custom_board_id() ;
            classId     = GlobalAppClass.studentSessionBean.getSelected_class_id();
        } else {
            boardId     = preferences.getString(PPUConstants.USER_BOARD_ID, "");
            classId     = preferences.getString(PPUConstants.USER_CLASS_ID, "");

        }
        try {
            //getting subjects
            if(modeType==1){
                // parseInt throws on an empty or non-numeric subjectId; the catch below only
                // prints the error, so no adapter is set.
                ArrayList<Chapter> selectedClassSubjects = getSelectedClassSubjects(Integer.parseInt(subjectId));
              showChapterList(selectedClassSubjects);

            }else {
                // With no connection, only the no-connection notice is shown and nothing is loaded
                // here.
                if (!InternetConnectionReceiver.isConnected()) {
                    PPUConstants.noConnection(getActivity());
                } else {
                    new DownloadTask().execute();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showTopicList(ArrayList<RackInfo> chapterList,int position) {
        QuizTopicAdapter quizTopicAdapter=new QuizTopicAdapter(chapterList.get(position).getRackInfo(),getActivity(),subjectName,subjectId,this);
        mChapterListView.setAdapter(quizTopicAdapter);
        mNoDataTxt.setVisibility(View.GONE);
    }

    @Override
    public void onChapterSelection(String subjectName, String chapterName, String chapterUUID) {
        if(!InternetConnectionReceiver.isConnected()){
            PPUConstants.noConnection(getActivity());
        }else {
            Intent intent = new Intent(getActivity(), LoadQuizAssessment.class);
            intent.putExtra(PPUConstants.SUBJECT_TITLE, subjectName);
            intent.putExtra(PPUConstants.CHAPTER_TITLE, chapterName);
            intent.putExtra(PPUConstants.CHAPTER_ID, chapterUUID);
            intent.putExtra("modeType", modeType);
            startActivity(intent);
        }


    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try{
            if(!isConnected){
                PPUConstants.noConnection(getActivity());
            }else{
                new DownloadTask().execute();
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onTopicSelection(String subjectName, String topicName, String topic_uuid) {
        if(!InternetConnectionReceiver.isConnected()){
            PPUConstants.noConnection(getActivity());
        }else {
            Intent intent = new Intent(getActivity(), LoadQuizAssessment.class);
            intent.putExtra(PPUConstants.SUBJECT_TITLE, subjectName);
            intent.putExtra(PPUConstants.CHAPTER_TITLE, topicName);
            intent.putExtra(PPUConstants.CHAPTER_ID, topic_uuid);
            intent.putExtra("modeType", modeType);
            startActivity(intent);
        }
    }

    /**
     * Fetches chapters off the main thread and shows them or the no-data text on the main thread.
     */
    private class DownloadTask extends AsyncTask<String, Void, ArrayList<Chapter>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
           dialog= Util.CustomIndoProgress(getActivity());

        }

        @Override
        protected ArrayList<Chapter> doInBackground(String... urls) {
            try {
                // The checksum is the MD5 of action, user, board, class, subject, service id and
                // api key, plus the salt, joined by colons in that order; the query string carries
                // the same values except the salt, so both must change together.
                String checksum = WebUtils.getMD5EncryptedString("get_chapter" + ":" + uId + ":" + boardId + ":" + classId + ":" + subjectId + ":" + PPUConstants.quiz_service_id + ":" + "YOUR_QUIZ_API_KEY" + ":" + PPUConstants.SALT);

                Log.e("checksum", checksum);

                String url = PPUConstants.Fetch_Prefixdomainname(getActivity()) + "api/v1.1/quizquestionlist" + "?" + "action=get_chapter" + "&" + "user_id=" + uId + "&" + "board_id=" + boardId + "&" + "class_id=" + classId + "&" + "container_id=" + subjectId + "&" + "service_id=" + PPUConstants.quiz_service_id + "&" + "apikey=" + "YOUR_QUIZ_API_KEY" + "&" + "checksum=" + checksum;

                LogEm.e("EM", "Quiz_SelectChapterFragment  " + url);
                HttpConnector httpConnector = new HttpConnector(url);

                list_data = httpConnector.fetchChapterList(getActivity());
            } catch (Exception e) {
                // On failure list_data keeps its previous value, null on the first run, and that
                // value is returned.
                LogEm.e("EM", e.getMessage());

            }
            return list_data;

        }

        @Override
        protected void onPostExecute(ArrayList<Chapter> result) {
            super.onPostExecute(result);
            Util.hideProgressDialog(dialog);

            try {
                // Both a null and an empty result show the no-data text instead of a list.
                if(result!=null&&result.size()>0){
                    showChapterList(result);
                }else{
                    mNoDataTxt.setText(Constants.no_data_found);
                    mNoDataTxt.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void showChapterList(ArrayList<Chapter> result) {
        try {
        // Each call builds a new adapter that replaces any previous one.
        QuizChapterListAdapter quizChapterListAdapter=new QuizChapterListAdapter(result,getActivity(),subjectName,subjectId,this);
        mChapterListView.setAdapter(quizChapterListAdapter);
        mNoDataTxt.setVisibility(View.GONE);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the destroyed view hierarchy is not kept alive by the
        // fragment.
        unbinder.unbind();
    }
    /**
     * Implemented by the host activity, which receives the screen title and the select_chapter
     * constant.
     */
    public interface SelectChapterFragmentListener {
        public void onInitView(String subjectName, String chapterTitle);
    }
    /**
     * Builds chapters from the local resource_rack children of the given rack id. A child with
     * rank type 7 is expanded one level into its own children, and any other child becomes a
     * chapter directly. For example, children A (type 7, with topics a1 and a2) and B (type 3)
     * yield a1, a2, B in that order. The locking and time fields are set to empty strings, and
     * each query opens and closes its own data source.
     */
    public ArrayList<Chapter> getSelectedClassSubjects(int subjectId) {

        String query = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjects(subjectId, 1, 1);
        CommentsDataSource commentsDataSource = new CommentsDataSource(getActivity(), query, "resource_rack");
        commentsDataSource.open();
        ArrayList<SubjectModel> subjectModelsList = commentsDataSource.getAllSubjectClassData(-1, "");
        commentsDataSource.close();
        ArrayList<Chapter> chapterArrayList = new ArrayList<>();
        if (subjectModelsList != null) {
            if (subjectModelsList.size() > 0) {
                for (int i = 0; i < subjectModelsList.size(); i++) {
                    if(subjectModelsList.get(i).getmRank_type_id()==7){
                        String query1 = SqlQueriesSingletonEnum.INSTANCE.getQueries().getBoardClassSubjects(subjectModelsList.get(i).getmRack_id(), 1, 1);
                        CommentsDataSource commentsDataSource1 = new CommentsDataSource(getActivity(), query1, "resource_rack");
                        commentsDataSource1.open();
                        ArrayList<SubjectModel> subjectTopics = commentsDataSource1.getAllSubjectClassData(-1, "");
                        commentsDataSource1.close();
                        if(subjectTopics!=null){
                            if (subjectTopics.size() > 0) {
                                for (int j=0;j<subjectTopics.size();j++){
                                    Chapter chapter = new Chapter();
                                    chapter.setChapter_name(subjectTopics.get(j).getmName());
                                    chapter.setChapter_name(subjectTopics.get(j).getmName());
                                    chapter.setRackId(String.valueOf(subjectTopics.get(j).getmRack_id()));
                                    chapter.setMultipleLocking("");
                                    chapter.setPracticelocking("");
                                    chapter.setSingleChapterTime("");
                                    chapter.setPracticePaperTime("");
                                    chapter.setSingleLocking("");
                                    chapterArrayList.add(chapter);
                                }
                            }

                        }

                    }else {
                        Chapter chapter = new Chapter();
                        chapter.setChapter_name(subjectModelsList.get(i).getmName());
                        chapter.setRackId(String.valueOf(subjectModelsList.get(i).getmRack_id()));
                        chapter.setMultipleLocking("");
                        chapter.setPracticelocking("");
                        chapter.setSingleChapterTime("");
                        chapter.setPracticePaperTime("");
                        chapter.setSingleLocking("");
                        chapterArrayList.add(chapter);
                    }

                }
            }
        }
        // Returns an empty list, not null, when nothing matches.
        return chapterArrayList;
    }
}
