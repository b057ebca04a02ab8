/*
 * Shows a user's performance report as a list in a RecyclerView. onCreateView binds the views,
 * reads the board, class and user ids from shared preferences, and reuses any non-empty list
 * already held by ProgressPagerReport, rendering it through PostOnUi. When run, the nested
 * DownloadTask rereads those ids and requests the report from the server with a checksummed URL.
 * It replaces the locally stored copy for that user and class, parses the response into list_data,
 * and then calls PostOnUi. PostOnUi either attaches a new adapter or shows the no-result message.
 */
package com.com.em.api.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Performance_Report;
import com.Mivinex.Sysavan.Module_ProgressReport.MyBottomSheetDialogFragment;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.adapters.Adapter_Fragment_Performance;
import com.com.em.emannotate.ProgressPagerReport;
import com.com.em.util.Util;

import java.util.ArrayList;

public class Fragment_Performance_Report extends Fragment {



    private RecyclerView mRecyclerView;
    private ArrayList<Model_Performance_Report> list_data = new ArrayList<>();

    /**
     * Static, so it is shared by every instance of this fragment; onDestroyView clears it only
     * while it is still the adapter on this fragment's list.
     */
    public static Adapter_Fragment_Performance mAdapter;

    // Server Parameters
    String boardId = "0";
    String classId = "0";
    String chapter_id = "0";
    String subject_id = "0";
    String topic_id = "0";
    /**
     * Stays empty unless preferences hold a user id, which is also what flips _is_login to "1".
     */
    String user_id = "";
    // Server Parameters
    int count = 1;
    String _is_login = "0";

    LinearLayout lay_progress;
    public TextView show_mess_free,btn_retry;



    public Context _context;
    private Dialog dialog;
    private View view;
    Intent intent;

    String cache_id = "0";



    CoordinatorLayout main_content;


    boolean _areLecturesLoaded=false;
    MyDataBaseManager_PPU dbhlpr;
    /**
     * onPostExecute renders the downloaded list only while this is 0.
     */
    int list_size=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be assigned before IntView, which finds every child view through this field.
        view=inflater.inflate(R.layout.tab_study_progress,container,false);
        IntView();
        getSharedPrefrencedata();
        try
        {
            // Takes the host's list by reference rather than copying it; a null or empty host list
            // leaves the initially empty list, so nothing is rendered yet.
            if(ProgressPagerReport.perfomance_list_data!=null&&ProgressPagerReport.perfomance_list_data.size()>0)
            {
                list_data = ProgressPagerReport.perfomance_list_data;
            }
            if(list_data!=null&&list_data.size()>0)
            {
                PostOnUi();
            }
        }catch (Exception e){}
        return view;
    }



    /**
     * Also sets _context, which the database helper and DownloadTask's URL lookup and logging rely
     * on.
     */
    private void IntView() {
        _context=getActivity();

        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        lay_progress = (LinearLayout) view.findViewById(R.id.lay_progress);
        show_mess_free = (TextView) view.findViewById(R.id.show_mess_free);
        btn_retry = (TextView) view.findViewById(R.id.btn_retry);
        main_content = (CoordinatorLayout) view.findViewById(R.id.main_content);

        // The dialog created here is the one PostOnUi hides.
        dialog= Util.CustomIndoProgress(getActivity());

        MyBottomSheetDialogFragment myBottomSheetDialogFragment  = MyBottomSheetDialogFragment.newInstance("Modal Bottom Sheet");
        RelativeLayout layout = (RelativeLayout) view.findViewById(com.mellaren.sun.mivinex.R.id.design_bottom_sheet);
        dbhlpr=new MyDataBaseManager_PPU(_context);
    }
    /**
     * Each stored value replaces the current one only when it is non-empty, so a missing board or
     * class keeps its current value, for example "0".
     */
    private void getSharedPrefrencedata() {
        try
        {
            SharedPreferences settings = SharedPrefrences.getPreferences(getActivity());
            if(settings.getString(PPUConstants.USER_BOARD_ID, "")!=null & !settings.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("") )
                boardId = settings.getString(PPUConstants.USER_BOARD_ID, "");

            if(settings.getString(PPUConstants.USER_CLASS_ID, "")!=null & !settings.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase("") )
                classId = settings.getString(PPUConstants.USER_CLASS_ID, "");


            if(settings.getString(PPUConstants.USERID, "")!=null & !settings.getString(PPUConstants.USERID, "").equalsIgnoreCase("") )
            {
                user_id = settings.getString(PPUConstants.USERID, "");
                _is_login="1";
            }

        }catch (Exception e)
        {

        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The identity check matters because the field is static and another instance may have
        // installed its own adapter since.
        if (mRecyclerView != null && mAdapter == mRecyclerView.getAdapter()) {
            mAdapter = null;
        }
        super.onDestroyView();
    }


    /***
     * ASYNCSTASK TO fetch DATA FROM SERVER
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            // Resetting to "0" before rereading preferences means a board or class removed from
            // storage falls back to "0" instead of keeping the previous run's value.
            boardId = "0";
            classId = "0";
            chapter_id = "0";
            subject_id = "0";
            topic_id = "0";
            btn_retry.setVisibility(View.GONE);
            getSharedPrefrencedata();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {

                // Only when neither id came from preferences are both replaced by fixed fallback
                // ids; a stored board with a missing class keeps the class at "0".
                if(boardId.equalsIgnoreCase("0")&&classId.equalsIgnoreCase("0"))
                {
                    boardId="124";
                    classId="33";
                }
                // Cleared first so that a failure anywhere below leaves an empty list, and
                // PostOnUi then shows the no-result message.
                list_data = new ArrayList<Model_Performance_Report>();
                // The checksum is the MD5 of user, board, class, API key and salt joined by
                // colons; the URL carries the same ids, so both must come from these same fields.
                String checksum = user_id + ":" + boardId + ":" + classId + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                checksum = WebUtils.getMD5EncryptedString(checksum);
                String Url = PPUConstants.Fetch_domainname(_context)+"subjectwiseprogressreport?user_id="+user_id+"&class_id="+classId+"&is_new_app=1&report_type=test&apikey="+ "YOUR_API_KEY"+"&board_id="+boardId+"&checksum="+checksum;
                Custom_Toast.PrintlnLog("url"+Url,_context);

                HttpConnector httpConnector2=new HttpConnector(Url.trim());

                String _return2_data = (httpConnector2.fetchData(_context,"Progress Module","Study Progress"));


                // Deleting before inserting keeps a single stored report per user and class pair.
                dbhlpr.deletePerformanceReport(user_id,classId);
                dbhlpr.insertPerformanceReport(_return2_data,user_id,classId);

                // Runs on the background thread; PostOnUi reads the result on the UI thread only
                // after onPostExecute.
                list_data = new Model_Performance_Report().getPerformanceProgress(_return2_data,_context,user_id);


            }catch (Exception e)
            {System.out.println(e.getMessage());}

            // The result is always null; onPostExecute relies on list_data instead.
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if(list_size==0)
                PostOnUi();
        }
    }

    /**
     * Hides the progress dialog in both branches, then shows either the list or the no-result
     * text.
     */
    private void PostOnUi() {
        try
        {
            Util.hideProgressDialog(dialog);
            if (list_data != null && list_data.size() > 0) {
                lay_progress.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                // Builds a fresh adapter on every call and publishes it through the static field.
                mAdapter = new Adapter_Fragment_Performance(getActivity(),list_data,user_id);

                mRecyclerView.setAdapter(mAdapter);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(PPUConstants.no_result_fount);
            }
        }catch (Exception e){}

    }


}
