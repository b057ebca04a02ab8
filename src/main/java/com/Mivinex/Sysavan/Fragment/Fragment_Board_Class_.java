/*
 * Shows the classes held in Singleton.getInstance().list as a grid of 3 columns, or 6 when
 * Device_info reports a screen size above 8. Picking a class in Adapter_ICSE calls back
 * class_selection, which passes the class name and the current boardId to the host
 * Activity_SelectBoard_Class. The host must be that activity, because onCreateView casts to it.
 * setBoardData saves the board id and name to shared preferences and keeps the id. resetAdapter
 * then rebuilds the adapter so that it receives the new id.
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
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class Fragment_Board_Class_ extends Fragment implements Class_Selection_After_OPT {

    RecyclerView rv;
    View rootView;
    SharedPreferences.Editor edit;
    Context _context;
    ArrayList<Model_classData> list = new ArrayList<>();
    Adapter_ICSE adapter;
    public Button login_with_otp_signup_btn;
    Activity_SelectBoard_Class activity_selectBoard_class;
    /**
     * Stays "0" until setBoardData runs. Each adapter takes the value current when it is built.
     */
    String boardId = "0";
    int coulm_count = 3;

    public Fragment_Board_Class_() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_board_class, container, false);
        this._context = getActivity();
        // The editor is kept for setBoardData, so board changes made before onCreateView fall into
        // that method's catch.
        edit = SharedPrefrences.setPreferences(_context);
        activity_selectBoard_class = (Activity_SelectBoard_Class) _context;
        Device_info device_info = new Device_info();
        double screenInches = device_info.getScreenSize(getActivity());
        // Must run before Intview, which reads coulm_count when it builds the GridLayoutManager. A
        // screen of 10 gives 6 columns and one of 5.5 keeps 3.
        if (screenInches > 8.0) {
            coulm_count = 6;
        }
        Intview();
        ShowData();
        return rootView;
    }

    private void Intview() {
        login_with_otp_signup_btn = (Button) rootView.findViewById(R.id.login_with_otp_signup_btn);
        rv = rootView.findViewById(R.id.recyclerview);
        rv.setHasFixedSize(true);

        login_with_otp_signup_btn.setText(Constants.next);

        GenericFontManager.setFontFamily(_context, login_with_otp_signup_btn, 2);
        login_with_otp_signup_btn.setVisibility(View.VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), coulm_count);
        rv.setLayoutManager(layoutManager);
        rv.setNestedScrollingEnabled(false);

        login_with_otp_signup_btn.setVisibility(View.VISIBLE);
        // The new list is replaced at once by the shared singleton list, so the fragment and any
        // other reader hold the same instance.
        list = new ArrayList<>();
        list = Singleton.getInstance().list;

    }


    /**
     * commit writes synchronously, so the board id and name are on disk before the host reads
     * them.
     */
    public void setBoardData(String boardId, String boardName) {
        this.boardId = boardId;
        try {
            edit.putString(PPUConstants.USER_BOARD_ID, boardId);
            edit.putString(PPUConstants.USER_BOARD_NAME, boardName);
            edit.commit();
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Clears only the button's selected state. A call before onCreateView is caught and logged.
     */
    public void setButtonSelection() {
        try {
            login_with_otp_signup_btn.setSelected(false);
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * Re-reads the singleton list on each call. An empty list leaves the RecyclerView and any
     * earlier adapter as they were.
     */
    public void ShowData() {
        list = Singleton.getInstance().list;
        try {
            if (list != null & list.size() > 0) {
                rv.setVisibility(View.VISIBLE);
                adapter = new Adapter_ICSE(_context, list, this, boardId, login_with_otp_signup_btn);
                rv.setAdapter(adapter);
            }
        } catch (Exception e) {
            LogEm.e("EM", e.getMessage());
        }
    }

    /**
     * class_id is not used. The host receives the stored boardId and the class name.
     */
    @Override
    public void class_selection(String class_id, String className) {
        activity_selectBoard_class.setBoardClassData(boardId, className);
    }

    /**
     * Reuses the list loaded by the last ShowData, so only the boardId and the button reference
     * are new.
     */
    public void resetAdapter() {
        adapter = new Adapter_ICSE(_context, list, this, boardId, login_with_otp_signup_btn);
        rv.setAdapter(adapter);
        rv.invalidate();
    }

}
