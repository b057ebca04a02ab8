/*
 * Shows a user's recently watched items in a bottom sheet, first from a local cache and then from
 * the server. onCreateView reads the user id from shared preferences and loads the cached JSON for
 * that user from the database. It renders that JSON straight away when it holds items or when the
 * device is offline. When online, DownloadData fetches fresh JSON and writes it back to the
 * database. It re-renders only when the cache was empty, so list_size carries the result of the
 * cached load across to the task.
 */
package com.Mivinex.Sysavan.Module_ProgressReport;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Last_Watched_Video;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Last_Watched_Item;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class MyBottomSheetDialogFragment extends BottomSheetDialogFragment {

    CoordinatorLayout main_content;
    String mString;
    /**
     * These start empty and are overwritten from preferences only when the stored value is
     * non-empty.
     */
    String boardId = "",classId = "",user_id = "";
    ArrayList<Model_Last_Watched_Item> list_data = new ArrayList<>();
    /**
     * Stays 0 unless the cached list had items; DownloadData.onPostExecute reads it to decide
     * whether to render.
     */
    int list_size=0;
    MyDataBaseManager_PPU dbhlpr;
    LinearLayout lay_progress;
    ProgressBar progressbar_one_one_free;
    TextView show_mess_free;
    RecyclerView list;
    Adapter_Last_Watched_Video mAdapter;

    /**
     * Putting the text in the arguments Bundle lets Android restore it when it recreates the
     * fragment; onCreate reads it back under the same "string" key.
     */
    public static MyBottomSheetDialogFragment newInstance(String text) {
        MyBottomSheetDialogFragment f = new MyBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putString("string", text);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance to be present.
        mString = getArguments().getString("string");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottom_sheet_modal, container, false);

        lay_progress = (LinearLayout) v.findViewById(R.id.lay_progress);
        progressbar_one_one_free = (ProgressBar)v.findViewById(R.id.progressbar_one_one_free);
        show_mess_free = (TextView)v.findViewById(R.id.show_mess_free);
        list = (RecyclerView)v.findViewById(R.id.list);

        // Must run before the database query below, because user_id is the cache key.
        getSharedPrefrencedata();

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setItemAnimator(new DefaultItemAnimator());
        main_content = (CoordinatorLayout) v.findViewById(R.id.main_content);
         dbhlpr = new MyDataBaseManager_PPU(getActivity());
        // Each row's recent_watched_data column is parsed into a fresh list, so with several rows
        // the last row's list is the one kept.
        Cursor cursor_subject = dbhlpr.getRecetWatchedVide(user_id);
        if(cursor_subject!=null && cursor_subject.getCount()>0){
            cursor_subject.moveToFirst();
            while (!cursor_subject.isAfterLast()) {
                list_data = new Model_Last_Watched_Item().fetchList(cursor_subject.getString(cursor_subject.getColumnIndex("recent_watched_data")),getActivity(),user_id);
                cursor_subject.moveToNext();
            }
        }
        if(cursor_subject!=null)cursor_subject.close();
        if(list_data.size()>0)list_size = list_data.size();
        // Cached items are shown at once; with none, the empty message appears only offline, while
        // online the progress layout stays until the download finishes.
        if(list_size>0){
            PostOnUi();
        }else {
            if(!Check_Connection.checkingMyNetworkConncetion(getActivity())){
                PostOnUi();
            }
        }
        // The refresh runs whenever the device is online, even after the cache was shown, so the
        // next opening sees newer data.
        if(Check_Connection.checkingMyNetworkConncetion(getActivity())){
            new DownloadData().execute();
        }
        return v;
    }

    /**
     * For each key, the field keeps its previous value when the preference is missing or empty;
     * any exception is swallowed, which leaves the current values in place.
     */
    private void getSharedPrefrencedata(){
        try {
            SharedPreferences pref = SharedPrefrences.getPreferences(getActivity());
            if (pref.getString(PPUConstants.USER_BOARD_ID, "") != null
                    & !pref.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("")) {
                boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            }
            if (pref.getString(PPUConstants.USER_CLASS_ID, "") != null
                    & !pref.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase("")) {
                classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            }
            if (pref.getString(PPUConstants.USERID, "") != null
                    & !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                user_id = pref.getString(PPUConstants.USERID, "");
            }
        } catch (Exception e) {
        }
    }
    /**
     * Hides the spinner, then either binds a new adapter over list_data or hides the list and
     * shows the no-result text for a null or empty list.
     */
    private void PostOnUi(){
        progressbar_one_one_free.setVisibility(View.GONE);
        if(list_data!=null){
            if(list_data.size()>0){
                lay_progress.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.GONE);
                list.setVisibility(View.VISIBLE);
                mAdapter = new Adapter_Last_Watched_Video(getActivity(),list_data);
                list.setAdapter(mAdapter);
            }else {
                list.setVisibility(View.GONE);
                show_mess_free.setVisibility(View.VISIBLE);
                show_mess_free.setText(PPUConstants.no_result_fount);
            }
        }else {
            list.setVisibility(View.GONE);
            show_mess_free.setVisibility(View.VISIBLE);
            show_mess_free.setText(PPUConstants.no_result_fount);
        }
    }

    private class DownloadData extends AsyncTask<String,Void,String> {

        @Override
        protected void onPreExecute() {
            // Resetting to "0" before re-reading preferences lets doInBackground tell that neither
            // id was stored.
            boardId ="0";
            classId="0";
            getSharedPrefrencedata();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // When both ids are still "0", fixed fallback board and class values are used
                // instead.
                if (boardId.equalsIgnoreCase("0") && classId.equalsIgnoreCase("0")) {
                    boardId = "124";
                    classId = "33";
                }

                    // Cleared first, so a fetch that throws before parsing leaves an empty list
                    // rather than the cached one.
                    list_data = new ArrayList<>();
                    // The checksum is the MD5 of user_id, ":::", the key, ":" and the salt; for
                    // user "42" the input is "42:::YOUR_API_KEY:" followed by SALT.
                    String ckek_sum = WebUtils.getMD5EncryptedString(user_id + ":::" + "YOUR_API_KEY" + ":" + PPUConstants.SALT);
                    // Asks for the first five recent items (start=0, offset=5) across the video,
                    // html, pdf and webview media types.
                    String url = PPUConstants.Fetch_domainname(getActivity()) + "subjectwiseprogressreport" + "?user_id=" + user_id + "&is_new_app=1" + "&report_type=recent_watched_item&start=0&offset=5&media_type=video+html+pdf+webview" + "&apikey=YOUR_API_KEY&checksum=" + ckek_sum;
                    Custom_Toast.PrintlnLog("url" + url, getActivity());

                    String json = new HttpConnector(url.trim()).fetchData(getActivity(), "Profile module", "Profile Page");
                    // The raw response is stored before parsing, so the next opening's cache holds
                    // it even if parsing then fails.
                    dbhlpr.update_RecetWatchedVideo(user_id,json);
                    list_data = new Model_Last_Watched_Item().fetchList(json,getActivity(), user_id);

            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // When cached items were already shown, the fetched list is not displayed now; it
            // reaches the screen through the database on the next opening.
            if(list_size==0){
                PostOnUi();
            }
        }
    }
}
