/*
 * Shows a chapter's MCQ test-sitting report as a vertical list for one rack id. onCreate reads the
 * rack id and position from the fragment arguments. onCreateView then inflates the layout and
 * fills the headings and column labels from Constants_Hindi. It fills the board, class, subject
 * and chapter header from static fields held elsewhere. It loads McqTestBean rows for the rack id
 * from one of two data sources and binds them to a RecyclerAdapter. Because onCreate sets the id
 * first, rows are queried with whatever "Rackid" the caller put in the arguments.
 */
package com.mellaren.sun.mivinex;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellaren.sun.mivinex.adapter.LptAdapter;
import com.mellaren.sun.mivinex.adapter.RecyclerAdapter;
import com.mellaren.sun.mivinex.business.ServiceInfo;
import com.mellaren.sun.mivinex.db.CommentsDataSource;
import com.mellaren.sun.mivinex.db.LoliPopCommentDataSource;
import com.mellaren.sun.mivinex.db.beans.McqTestBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetBean;
import com.mellaren.sun.mivinex.db.beans.QuizSetChapterBean;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.Constants_Hindi;
import com.mellaren.sun.mivinex.metadata.TestResultMetadata;
import com.mellaren.sun.mivinex.utility.Utility;

import java.util.ArrayList;

public class McqFragment extends Fragment {

    int position;
    private static final String POSITION = "position";
    private static final String chaptername = "chapterName";
    /**
     * Static, so it is shared by every instance in the process. It starts at 1 and is never reset.
     */
    private static int instanceCount = 1;
    private TextView text_S_No;
    private TextView text_Test_Level;
    private TextView text_Test_Level_percentage;
    private TextView text_Test_Result;
    private TextView text_Test_Date;

    private TextView txtSubChaProClassNameInHeadernewforMCQ;
    private TextView txtSubChaProClassNameInHeadernewforHistory;



    private TextView txtmcqtest;

    public ArrayList<QuizSetBean> quizSetArrayList;
    LoliPopCommentDataSource testResultMetadataArrayList;
    FragmentActivity fragmentactivity = null;
    CommentsDataSource commentdatasource;

    String data;
    int percentage;
    int skippedQuestion ;

    String chapterTestRackId;
    ArrayList<QuizSetChapterBean>  quizsetchapterarraylist;

    ArrayList<ServiceInfo> serviceArrayList;
    QuizSetChapterBean quizsetchapterbean;
    QuizSetBean quizSetBean;
    TestResultMetadata  testResultMetadata;
    TestResultMetadata testresult;
    ArrayList<TestResultMetadata> testResultMetadatasArrayList;
    /**
     * Stores the current count under "instanceCount" and then increments it, so the first call
     * gets 1 and the second gets 2. Only that key is set, so "Rackid" and "position" are absent
     * unless the caller adds them.
     */
    public static McqFragment newInstance() {
        McqFragment mcqFragment = new McqFragment();
        Bundle args = new Bundle();
        args.putInt("instanceCount", instanceCount);
        mcqFragment.setArguments(args);
        instanceCount++;
        return mcqFragment;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys are matched literally and case-sensitively. A missing "Rackid" leaves data
        // null, and a missing "position" leaves position at 0.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("Rackid")) {
                data = args.getString("Rackid");
            }
            if (args.containsKey("position")){
                position = args.getInt("position");
            }
            Log.e("Em", "Rackid " + data);
            Log.e("Em", "position " + position);
        } else {
            Log.e("Em", "Bundle is null");
        }

    }

    View view;
    private TextView txtSubChaProClassNameInHeadernew,txt_breadcrumb_overall_report;
    ArrayList<TestResultMetadata> arraylisttest;


    LptAdapter.AdapterCallback myadapter;



    @Override
    public View onCreateView( LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.recyclerviewformcq, container, false);

        txtSubChaProClassNameInHeadernew  = (TextView)view.findViewById(R.id.txtSubChaProClassNameInHeadernew);
        txt_breadcrumb_overall_report  = (TextView)view.findViewById(R.id.txt_breadcrumb_overall_report);
        txtmcqtest = (TextView) view.findViewById(R.id.txtmcqtest);
        text_S_No = (TextView) view.findViewById(R.id.text_S_No);
        text_Test_Level = (TextView) view.findViewById(R.id.text_Test_Level);
        text_Test_Result = (TextView) view.findViewById(R.id.text_Test_Result);
        text_Test_Level_percentage = (TextView) view.findViewById(R.id.text_Test_Level_percentage);
        text_Test_Date = (TextView) view.findViewById(R.id.text_Test_Date);

        txtSubChaProClassNameInHeadernewforMCQ = (TextView)view.findViewById(R.id.txtSubChaProClassNameInHeadernewforMCQ);
        txtSubChaProClassNameInHeadernewforHistory  = (TextView)view.findViewById(R.id.txtSubChaProClassNameInHeadernewforHistory);





        // All heading and column-label text comes from static Constants_Hindi strings rather than
        // the layout.
        txtmcqtest.setText(Constants_Hindi.txt_mcq_report);

        text_S_No.setText(Constants_Hindi.text_S_No);
        text_Test_Level.setText(Constants_Hindi.text_test_level);
        text_Test_Result.setText(Constants_Hindi.text_Result);
        text_Test_Level_percentage.setText(Constants_Hindi.text_Percentage);
        text_Test_Date.setText(Constants_Hindi.text_date_time);



        layoutSubProInnerHolder  = (LinearLayout)view.findViewById(R.id.layoutSubProChaProgresInnerHolder);
        lineartop  = (LinearLayout)view.findViewById(R.id.linear_top);
        txtSubChaProClassName  = (TextView)view.findViewById(R.id.txtSubChaProClassName);
        txtSubChaProsubject  = (TextView)view.findViewById(R.id.txtSubChaProsubject);
        txtHeaderchapterName  = (TextView)view.findViewById(R.id.txtHeaderchapterName);
        my_recycler_view_for_mcq = (RecyclerView)view.findViewById(R.id.my_recycler_view_for_mcq);
        // Row content changes do not resize the RecyclerView, so it skips re-measuring on adapter
        // updates.
        my_recycler_view_for_mcq.setHasFixedSize(true);
        recyclerlayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false);
        // Only the class title word is lowercased. For example, board "B", title "Class" and class
        // "9" give "B class 9".
        txtSubChaProClassName.setText(APIConstant.boardNameValue+" "+Constants_Hindi.title_class.toLowerCase()+" "+APIConstant.classNameValue);
        // The subject comes from a static field of ChapterwiseProgressFragment, so it shows
        // whatever that fragment last stored.
        txtSubChaProsubject.setText(ChapterwiseProgressFragment.subjectName);
        txtHeaderchapterName.setText(APIConstant.chapterName);

        txtSubChaProClassNameInHeadernew.setText(Constants_Hindi.txt_breadcrumb_report);
        txt_breadcrumb_overall_report.setText(Constants_Hindi.txt_breadcrumb_overall_report);

        txtSubChaProClassNameInHeadernewforMCQ.setText(Constants_Hindi.txt_mcq_report);
        txtSubChaProClassNameInHeadernewforHistory.setText(Constants_Hindi.test_History);


        // Long chapter names are cut with an ellipsis at the end. The next line casts the host to
        // AppCompatActivity and needs a support action bar, else it throws.
        txtHeaderchapterName.setEllipsize(TextUtils.TruncateAt.END);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(Constants_Hindi.txt_breadcrumb_report);
        // This empty list is replaced by whichever data source branch runs below.
        ArrayList<McqTestBean> mcqTestBeans = new ArrayList<>();
        // A return value of exactly 1 selects LoliPopCommentDataSource, and any other value uses
        // CommentsDataSource. Both run the same getinfoaboutsitting query with the rack id.
        if( 1 == Utility.Osname() ){
            testResultMetadataArrayList  = new LoliPopCommentDataSource(getActivity());
            mcqTestBeans = testResultMetadataArrayList.getinfoaboutsitting(data);
        }
        else {
            commentdatasource = new CommentsDataSource(getActivity());
            mcqTestBeans = commentdatasource.getinfoaboutsitting(data);
        }

        // The layout manager is created above but only attached here, before the adapter is set.
        my_recycler_view_for_mcq.setLayoutManager(recyclerlayout);
        fragmentactivity = getActivity();
        // The adapter gets the loaded rows, the rack id and the host activity as both context and
        // FragmentActivity.
        recyclerviewadapter = new RecyclerAdapter(getActivity(),mcqTestBeans,data,fragmentactivity);
        my_recycler_view_for_mcq.setAdapter(recyclerviewadapter);

        return view;
    }

    /**
     * These fields are declared after onCreateView, but Java fields are visible class-wide, so
     * onCreateView assigns them.
     */
    RecyclerView my_recycler_view_for_mcq;
    TextView txtSubChaProClassName;
    TextView txtSubChaProsubject;
    LinearLayout layoutSubProInnerHolder,layoutExpendableListView;
    LinearLayout lineartop;
    /**
     * The adapter is kept under the general RecyclerView.Adapter type. Only the shared adapter API
     * is reachable through this field without a cast.
     */
    RecyclerView.Adapter recyclerviewadapter;
    RecyclerView.LayoutManager recyclerlayout;



    int groupPosition;
    int childPosition;
    TextView text_precentage_02,text_Test_result1,text_Test_percentage_03,text_Test_date_03,
    text_result_02,text_Test_result_3;
    TextView txtHeaderchapterName;
    TextView txtserviceText;

    boolean isbackopt = false;
    TextView text_Test_Level_01;
    TextView text_Test_Level_02;
    TextView text_Test_Level_03;
    TextView text_Test_Date_01;
    TextView text_Test_Date_02;

    TextView text_Test_Level_01_percentage;



}
