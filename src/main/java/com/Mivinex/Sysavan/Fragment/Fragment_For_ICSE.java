/*
 * Shows the classes in Singleton.getInstance().list_icse as a three-column grid whose Adapter_ICSE
 * reports a picked class through class_selection. That callback passes the class name and the
 * stored boardId to the host Activity_SelectBoard_Class, which onCreateView casts the activity to.
 * setBoardData saves the board id and name to shared preferences and keeps the id for adapters
 * built afterwards. Exceptions in setBoardData and setButtonSelection are caught and dropped
 * without logging.
 */
package com.Mivinex.Sysavan.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Activity_SelectBoard_Class;
import com.Mivinex.Sysavan.Adapters.Adapter_ICSE;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.Class_Selection_After_OPT;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class Fragment_For_ICSE extends Fragment implements Class_Selection_After_OPT {

    ArrayList<Model_FetchBoardData> list_data = null;
    int list_size;

    RecyclerView rv;
    View rootView;
    SharedPreferences.Editor edit;
    Context _context;
    ArrayList<Model_classData> list = new ArrayList<>();
    Adapter_ICSE adapter;
    public Button login_with_otp_signup_btn;
    Activity_SelectBoard_Class activity_selectBoard_class;
    /**
     * Stays "0" until setBoardData runs, and is passed to every adapter built afterwards.
     */
    String boardId = "0";
    int coulm_count = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_board_class, container, false);
        this._context = getActivity();
        // The editor must exist before setBoardData is called. Earlier calls end in the empty
        // catch.
        edit = SharedPrefrences.setPreferences(_context);
        activity_selectBoard_class = (Activity_SelectBoard_Class) _context;
        Intview();
        ShowData();
        return rootView;
    }

    private void Intview() {
        login_with_otp_signup_btn = (Button) rootView.findViewById(R.id.login_with_otp_signup_btn);
        login_with_otp_signup_btn.setText(Constants.next);

        rv = rootView.findViewById(R.id.recyclerview);
        rv.setHasFixedSize(true);

        login_with_otp_signup_btn.setVisibility(View.VISIBLE);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);
        list = new ArrayList<>();
        // The fresh list is replaced at once by the shared ICSE list, which ShowData and
        // resetAdapter then use.
        list = Singleton.getInstance().list_icse;

    }


    /**
     * commit writes synchronously, and any exception is silently ignored.
     */
    public void setBoardData(String board_id, String board_name) {
        try {
            this.boardId = board_id;
            edit.putString(PPUConstants.USER_BOARD_ID, board_id);
            edit.putString(PPUConstants.USER_BOARD_NAME, board_name);
            edit.commit();
        } catch (Exception e) {

        }
    }

    public void setButtonSelection() {
        try {
            login_with_otp_signup_btn.setSelected(false);
        } catch (Exception e) {

        }
    }

    /**
     * Does not re-read the singleton, so it relies on Intview having set list first. An empty list
     * attaches no adapter.
     */
    private void ShowData() {
        try {
            if (list != null & list.size() > 0) {
                rv.setVisibility(View.VISIBLE);

                adapter = new Adapter_ICSE(_context, list, this, boardId, login_with_otp_signup_btn);
                rv.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * class_id is ignored, and the host gets the current boardId with the class name.
     */
    @Override
    public void class_selection(String class_id, String className) {
        activity_selectBoard_class.setBoardClassData(boardId, className);
    }

    /**
     * Rebuilds only when the list has items, so that a new boardId reaches a fresh adapter. An
     * empty list leaves the old adapter in place.
     */
    public void resetAdapter() {
        if (list != null && list.size() > 0) {
            adapter = new Adapter_ICSE(_context, list, this, boardId, login_with_otp_signup_btn);
            rv.setAdapter(adapter);
            rv.invalidate();
        }
    }
}
