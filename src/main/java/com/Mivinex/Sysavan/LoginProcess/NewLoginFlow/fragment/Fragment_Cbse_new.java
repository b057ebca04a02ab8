/*
 * Shows a grid of class items taken from the shared Singleton list and saves the chosen board id
 * and name to shared preferences. onCreateView gets the application context and a preferences
 * editor, and picks six grid columns instead of three when Device_info reports a screen size above
 * 8. It then calls Intview to bind the button and RecyclerView, and ShowData to attach an adapter;
 * this order matters because ShowData needs both views. Each adapter gets the current boardId and
 * the next button, and setBoardData and resetAdapter let callers change boardId and rebuild the
 * adapter.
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

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.adapter.Adapter_select_board_cbse_new;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class Fragment_Cbse_new extends Fragment {
  Context _context;
  SharedPreferences.Editor edit;
  ArrayList<Model_classData> list = new ArrayList<>();
  RecyclerView rv;
  /**
   * Grid column count, 3 by default and raised to 6 in onCreateView before Intview builds the
   * layout manager; changing it afterwards does not resize the grid.
   */
  int coulm_count = 3;
  Adapter_select_board_cbse_new adapter;
  /**
   * Board id handed to every new adapter; it stays "0" until setBoardData runs.
   */
  String boardId = "0";
  View rootView;
  public Button login_with_otp_signup_btn;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_board_class, container, false);
    // Any setup failure is printed, and the inflated view is still returned, so the fragment shows
    // its bare layout instead of crashing.
    try {
      _context = getActivity().getApplicationContext();
      edit = SharedPrefrences.setPreferences(_context);

      // Must run before Intview, which reads coulm_count when it creates the GridLayoutManager.
      if (new Device_info().getScreenSize(getActivity()) > 8) {
        coulm_count = 6;
      }

      Intview();
      ShowData();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return rootView;
  }

  /**
   * Needs _context to be set first, because the font call below uses it.
   */
  private void Intview() {
    login_with_otp_signup_btn = (Button) rootView.findViewById(R.id.login_with_otp_signup_btn);
    rv = (RecyclerView) rootView.findViewById(R.id.recyclerview);
    rv.setHasFixedSize(true);
    login_with_otp_signup_btn.setText(Constants.next);
    GenericFontManager
        .setFontFamily(_context, login_with_otp_signup_btn, 2);
    login_with_otp_signup_btn.setVisibility(View.VISIBLE);

    GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), coulm_count);
    rv.setLayoutManager(mLayoutManager);
    rv.setNestedScrollingEnabled(false);
    login_with_otp_signup_btn.setVisibility(View.VISIBLE);
    list = new ArrayList<>();
    // The fresh ArrayList from the previous line is replaced at once by a reference to the
    // Singleton's list.
    list = Singleton.getInstance().list;
  }

  /**
   * Keeps the id for later adapters and commits both id and name synchronously; if edit is not set
   * up yet, the exception is logged rather than thrown.
   */
  public void setBoardData(String b_id, String boardName) {
    boardId = b_id;
    try {
      edit.putString(PPUConstants.USER_BOARD_ID, b_id);
      edit.putString(PPUConstants.USER_BOARD_NAME, boardName);
      edit.commit();
    } catch (Exception e) {
      LogEm.e("Em", e.getMessage());
    }
  }

  public void setButtonSelection() {
    try {
      login_with_otp_signup_btn.setSelected(false);
    } catch (Exception e) {
      LogEm.e("Em", e.getMessage());
    }
  }

  /**
   * Reads the Singleton list again, so data stored there after Intview is still shown; with an
   * empty list no adapter is set and the RecyclerView keeps its current state.
   */
  public void ShowData() {
    list = Singleton.getInstance().list;
    try {
      if ((list != null) & (list.size() > 0)) {
        rv.setVisibility(View.VISIBLE);
        adapter = new Adapter_select_board_cbse_new(_context, list, boardId,
            login_with_otp_signup_btn);
        rv.setAdapter(adapter);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Rebuilds the adapter with the current boardId so a board saved through setBoardData takes
   * effect; it reuses the list from the last read and does not check it for emptiness.
   */
  public void resetAdapter() {
    adapter = new Adapter_select_board_cbse_new(_context, list, boardId, login_with_otp_signup_btn);
    rv.setAdapter(adapter);
    rv.invalidate();
  }
}
