/*
 * Shows the user's validity based subscriptions, stored under the "validity" type, in a
 * RecyclerView, drawing local rows first and then refreshing them from the server. onCreateView
 * binds views via inItView, reads local rows and, when online, starts RequestToServer.
 * RequestToServer sends a checksummed request through Model_MySubscription, reads the "validity"
 * rows again off the main thread, and lets PostOnUi render them. list_size, fixed at creation,
 * decides whether a failed refresh replaces the screen with an error.
 */
package com.Mivinex.Sysavan.MyPackages;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_MyPackage_Validity_Based;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.MyPackage_Offline_Refresh;
import com.Mivinex.Sysavan.Models.Model_MySubscription;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Util;

import java.util.ArrayList;

public class Tab_Validity_Based_My_Packages extends Fragment {
    LinearLayout lay_progress;
    RecyclerView recyclerView;
    Button btn_subscrption;
    Adapter_MyPackage_Validity_Based mAdapter;
    String user_id = "";
    MyDataBaseManager_PPU dbHelper;
    View rootView;
    TextView show_message;
    private Dialog dialog;
    /**
     * Set only from the first local read; a count of zero is what lets onPostExecute show the load
     * error.
     */
    int list_size;
    /**
     * Assigned in onAttach; a host Activity that is not a MyPackage_Offline_Refresh makes the cast
     * throw ClassCastException.
     */
    MyPackage_Offline_Refresh onupdate_fragment;
    /**
     * Replaced in doInBackground and rendered by PostOnUi, so it crosses from the worker thread to
     * the main thread.
     */
    private ArrayList<Model_MySubscription> list_data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.tab_validity_based, container, false);
        inItView();
        // Depends on user_id, which inItView has just loaded.
        list_data = FetachDataByDataBase.getList_my_subsription(getActivity(), "validity", user_id);
        // Example: no local rows leave list_size 0 and nothing is drawn yet; five rows set it to 5
        // and draw them now.
        if (list_data.size() > 0) {
            list_size = list_data.size();
        }
        // When the cache has rows they are drawn now. onPostExecute redraws them with the fetched
        // rows once the request succeeds.
        if (list_size > 0) {

            PostOnUi();
        }
        // Without a connection no refresh happens, and the no-internet message and subscribe
        // button are shown on top of any drawn rows.
        if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
            new RequestToServer().execute();
        } else {
            btn_subscrption.setVisibility(View.VISIBLE);
            lay_progress.setVisibility(View.VISIBLE);
            show_message.setVisibility(View.VISIBLE);
            show_message.setText(PPUConstants.errtitle_internet_not_available);
        }
        btn_subscrption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Buy_Pager at position 0, then applies the slide animations to that
                // launch.
                Intent newIntent = new Intent(getActivity(), Buy_Pager.class);
                newIntent.putExtra("pos",0);
                startActivity(newIntent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            onupdate_fragment = (MyPackage_Offline_Refresh)context;
        }
    }

    /**
     * Finds the views, gives the list a vertical layout and loads user_id and the database manager
     * before any data is read.
     */
    public void inItView() {

        lay_progress = (LinearLayout) rootView.findViewById(R.id.lay_progress);
        show_message = (TextView) rootView.findViewById(R.id.show_message);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.tab_validity_recycler);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        btn_subscrption = (Button) rootView.findViewById(R.id.btn_subscrption);
        user_id = SharedPrefrences.getPreferences(getContext()).getString(PPUConstants.USERID, "");
        dbHelper = new MyDataBaseManager_PPU(getContext());
    }

    private class RequestToServer extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the field so onPostExecute can dismiss the same dialog.
            dialog = Util.CustomIndoProgress(getActivity());

        }

        /**
         * Returns a non-null result if an exception occurs. list_data is emptied first, so a failed
         * request leaves an empty list.
         */
        protected String doInBackground(String... arg0) {

            try {
                list_data = new ArrayList<>();
                String key3 = "YOUR_API_KEY";
                // The checksum is user_id, key and salt joined by colons and MD5 hashed; user 7
                // hashes "7:" + key3 + ":" + SALT.
                String checksum = user_id + ":" + key3 + ":" + PPUConstants.SALT;
                String crypt = WebUtils.getMD5EncryptedString(checksum);
                String URL = PPUConstants.Fetch_domainname(getContext()) + "mysubscriptionslist?user_id=" + user_id + "&apikey=" + key3 + "&checksum=" + crypt;
                // log the request without the api key and checksum
                Custom_Toast.PrintlnLog(URL.substring(0, URL.indexOf("&apikey=")), getActivity());
                Model_MySubscription mModels_list = new Model_MySubscription();
                // Blocking call on the worker thread; a thrown exception skips the reread and
                // returns "error".
                mModels_list.getSubscriptionList(URL, getActivity(), user_id);
                // Reread so list_data holds the "validity" rows present after the fetch.
                list_data = FetachDataByDataBase.getList_my_subsription(getActivity(), "validity", user_id);
            } catch (Exception e) {
                return "error";
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Util.hideProgressDialog(dialog);
            // Draws the fetched rows on success; on failure shows an error if nothing was cached.
            if (result == null) {
                // Success path: PostOnUi draws the new list_data or the empty-state text.
                PostOnUi();
            } else if (list_size == 0) {
                btn_subscrption.setVisibility(View.VISIBLE);
                lay_progress.setVisibility(View.VISIBLE);
                show_message.setVisibility(View.VISIBLE);
                show_message.setText("Unable to load subscriptions. Please try again.");
            }
        }

    }

    /**
     * Used both for the early local draw and after a successful refresh; any exception is caught
     * and ignored.
     */
    private void PostOnUi() {
        try {
            // With rows, hides the panel and attaches a new adapter on every call.
            if (list_data != null & list_data.size() > 0) {
                lay_progress.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                mAdapter = new Adapter_MyPackage_Validity_Based(getContext(), list_data, user_id);
                recyclerView.setAdapter(mAdapter);

            } else {
                // Empty list: hides the RecyclerView and shows the subscribe button and message.
                recyclerView.setVisibility(View.GONE);
                btn_subscrption.setVisibility(View.VISIBLE);
                lay_progress.setVisibility(View.VISIBLE);
                show_message.setVisibility(View.VISIBLE);
                show_message.setText("You have not subscribed to any validity based packages.");

            }

        } catch (Exception e) {
        }
    }
}
