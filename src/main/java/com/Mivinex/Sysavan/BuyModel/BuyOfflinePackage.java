/*
 * Fragment that shows offline packages for the logged-in user. When the view is created, it
 * prepares the list and loads the board, class, subject, chapter, topic and user ids from shared
 * preferences. Each id falls back to "0" (or "" for the user) when its stored value is empty. The
 * host later calls fragmentCommunication with the server response. That call parses the response,
 * sends a price-page report for the user and binds the packages through AdapterBuyOffline.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.AdapterBuyOffline;
import com.Mivinex.Sysavan.Adapters.Adapter_Offline;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelOfflinePackage;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.JsonParser;

import java.util.ArrayList;

public class BuyOfflinePackage extends Fragment {
    View rootView;
    public static Adapter_Offline adapter_;
    CoordinatorLayout main_content;
    RecyclerView recyclerView;
    public Context _context;
    /**
     * Defaults of "0" stand for an unset id; _is_login becomes "1" only when a user id is stored.
     */
    String boardId = "0", classId = "0", chapter_id = "0", subject_id = "0", topic_id = "0", user_id = "", _is_login = "0", cache_id = "0";

    private ArrayList<Model_Buy_ValidityList> list_offline = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated first because IntView looks up its children from rootView.
        rootView = inflater.inflate(R.layout.fragment_offline_package, container, false);
        IntView();
        getSharedPrefrencedata();
        return rootView;
    }


    private void IntView() {
        // Holds the activity so later calls such as fragmentCommunication can use it as a Context.
        _context = getActivity();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        main_content = (CoordinatorLayout) rootView.findViewById(R.id.main_content);
    }

    /**
     * Each preference is kept only when it is non-empty, so stored blanks do not overwrite the
     * defaults. Any exception is ignored and leaves the remaining fields at their defaults.
     */
    private void getSharedPrefrencedata() {
        try {
            SharedPreferences prefs = SharedPrefrences.getPreferences(getActivity());
            if (prefs.getString(PPUConstants.USER_BOARD_ID, "") != null & !prefs.getString(PPUConstants.USER_BOARD_ID, "").equalsIgnoreCase("")) {
                boardId = prefs.getString(PPUConstants.USER_BOARD_ID, "");
            }
            if (prefs.getString(PPUConstants.USER_CLASS_ID, "") != null & !prefs.getString(PPUConstants.USER_CLASS_ID, "").equalsIgnoreCase("")) {
                classId = prefs.getString(PPUConstants.USER_CLASS_ID, "");
            }

            if (prefs.getString(PPUConstants.USER_SUBJECT_ID, "") != null & !prefs.getString(PPUConstants.USER_SUBJECT_ID, "").equalsIgnoreCase("")) {
                subject_id = prefs.getString(PPUConstants.USER_SUBJECT_ID, "");
            }

            if (prefs.getString(PPUConstants.USER_CHAPTER_ID, "") != null & !prefs.getString(PPUConstants.USER_CHAPTER_ID, "").equalsIgnoreCase("")) {
                chapter_id = prefs.getString(PPUConstants.USER_CHAPTER_ID, "");
            }

            if (prefs.getString(PPUConstants.USER_TOPIC_ID, "") != null & !prefs.getString(PPUConstants.USER_TOPIC_ID, "").equalsIgnoreCase("")) {
                topic_id = prefs.getString(PPUConstants.USER_TOPIC_ID, "");
            }

            if (prefs.getString(PPUConstants.USERID, "") != null & !prefs.getString(PPUConstants.USERID, "").equalsIgnoreCase("")) {
                // A stored user id is also what marks the user as logged in.
                user_id = prefs.getString(PPUConstants.USERID, "");
                _is_login = "1";
            }

        } catch (Exception e) {
        }
    }


    /**
     * Must be called after onCreateView, because it uses recyclerView and _context. An empty or
     * null response does nothing, and exceptions are swallowed.
     */
    public void fragmentCommunication(String offlineResponce) {
        try {

            if (offlineResponce != null && offlineResponce.length() > 0) {
                list_offline = new ModelOfflinePackage().getPackageInfo(offlineResponce, getActivity());
                if (list_offline != null && list_offline.size() > 0) {
                    // The report is sent only when at least one package was parsed, and it uses
                    // the user_id loaded from preferences.
                    new JsonParser(_context).send_PaymentProcessReport(_context, user_id, "checked_price_page", "", "", "", "1", "mobile");
                    // Uses AdapterBuyOffline with mode 1, not the Adapter_Offline type of the
                    // static field.
                    AdapterBuyOffline adapter_ = new AdapterBuyOffline(getActivity(), list_offline, 1);
                    recyclerView.setAdapter(adapter_);
                }
            }
        } catch (Exception e) {

        }
    }


}
