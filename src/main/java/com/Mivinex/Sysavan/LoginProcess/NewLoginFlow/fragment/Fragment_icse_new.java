/*
 * Shows a fixed three-column grid of class items from Singleton.list_icse and saves the chosen
 * board id and name to shared preferences. onCreateView takes the host activity as context,
 * creates a preferences editor, then calls Intview to bind the views and load the list, and
 * ShowData to attach an Adapter_icse_new. The fragment passes itself to the adapter as a
 * School_info_Listener, but its three rotate callbacks are empty, so such calls change nothing
 * here. setBoardData and resetAdapter let callers change boardId and rebuild the adapter with it.
 */
package com.Mivinex.Sysavan.LoginProcess.NewLoginFlow.fragment;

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
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.School_info_Listener;
import com.Mivinex.Sysavan.LoginProcess.adapter.Adapter_icse_new;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class Fragment_icse_new extends Fragment implements School_info_Listener {
    ArrayList<Model_FetchBoardData> list_data = null;
    SharedPreferences.Editor edit;
    public Button login_with_otp_signup_btn;

    ArrayList<Model_classData> list = new ArrayList<>();
    RecyclerView rv;

    Adapter_icse_new adapter;
    String boardId = "0";
    Context _context;
    Activity_SelectBoard_Class activity_selectBoard_class;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_board_class, container, false);

        try {
            // The activity itself is used as context; ShowData and resetAdapter pass it on to the
            // adapter.
            _context = getActivity();
            edit = SharedPrefrences.setPreferences(_context);

            // Intview must run before ShowData, which reads rv, the button and list.
            Intview();
            ShowData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void Intview() {
        login_with_otp_signup_btn = (Button) rootView.findViewById(R.id.login_with_otp_signup_btn);
        login_with_otp_signup_btn.setText(Constants.next);
        rv = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        rv.setHasFixedSize(true);
        login_with_otp_signup_btn.setVisibility(View.VISIBLE);

        // The column count is fixed at 3 whatever the screen size.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        rv.setLayoutManager(mLayoutManager);
        rv.setNestedScrollingEnabled(false);

        list = new ArrayList<>();
        // ShowData uses this reference as it is and does not read the Singleton again.
        list = Singleton.getInstance().list_icse;

    }

    /**
     * Commits synchronously; any failure, for example an editor not created yet, is swallowed with
     * no log.
     */
    public void setBoardData(String b_id, String boardName) {
        try {
            boardId = b_id;
            edit.putString(PPUConstants.USER_BOARD_ID, b_id);
            edit.putString(PPUConstants.USER_BOARD_NAME, boardName);
            edit.commit();
        } catch (Exception e) {

        }
    }

    /**
     * Clears the next button's selected state; failures are ignored silently.
     */
    public void setButtonSelection() {
        try {
            login_with_otp_signup_btn.setSelected(false);
        } catch (Exception e) {

        }
    }

    /**
     * Called only from onCreateView; it builds the adapter with the same constant arguments as
     * resetAdapter, so the two differ only in the boardId they pass.
     */
    private void ShowData() {
        try {

            // With a null or empty list no adapter is attached and the RecyclerView stays as
            // inflated.
            if ((list != null) & (list.size() > 0)) {
                rv.setVisibility(View.VISIBLE);

                adapter = new Adapter_icse_new(_context, list, boardId, login_with_otp_signup_btn, 1999, true, this);
                rv.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The short-circuit check means an empty or null list leaves the existing adapter in place.
     */
    public void resetAdapter() {
        if (list != null && list.size() > 0) {
            adapter = new Adapter_icse_new(_context, list, boardId, login_with_otp_signup_btn, 1999, true, this);
            rv.setAdapter(adapter);
            rv.invalidate();
        }

    }

    /**
     * The three School_info_Listener callbacks do nothing in this fragment.
     */
    @Override
    public void RotateArrowLange() {

    }

    @Override
    public void RotateArrowBoard() {

    }

    @Override
    public void RotateArrowClass() {

    }
}
