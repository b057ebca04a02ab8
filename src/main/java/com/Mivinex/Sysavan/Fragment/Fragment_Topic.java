/*
 * Shows the topics of a chapter from the topic list held in Singleton, which this fragment only
 * reads and never loads itself. onCreateView first copies the app bar, icon colour and topic list
 * from Singleton, then IntView sets up the RecyclerView and preferences, and only then does
 * PostOnUi bind Adapter_Topic. PostOnUi needs both the activity and the RecyclerView, so it must
 * run after IntView. With no topics it shows a toast whose text depends on whether the network is
 * available. When hosted by Indo_Activity_Chapter it also scrolls that activity to the top and
 * sets its message text.
 */
package com.Mivinex.Sysavan.Fragment;

import android.app.Activity;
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

import com.Mivinex.Sysavan.Adapters.Adapter_Topic;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Topic;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.com.em.util.Constants;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class Fragment_Topic extends Fragment {


    View view;
    private RecyclerView mRecyclerView;
    Activity activity;
    private Adapter_Topic mAdapter;
    ArrayList<Model_Topic> list_topic;
    String subj_name = "";
    private String subject_name, parentId = "";
    SharedPreferences pref;
    MyDataBaseManager_PPU dbHelper;
    AppBarLayout appbar;
    CoordinatorLayout coordinatorLayout;
    int icon_color;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chapter, container, false);
        appbar = Singleton.getInstance().appbar;
        icon_color = Singleton.getInstance().icon_color;
        // Holds the same list object as Singleton.topic_list, so changes made there show up here.
        list_topic = Singleton.getInstance().topic_list;
        IntView(view);
        PostOnUi();

        // Failures in the host activity are swallowed, so the view is still returned.
        try {
            if(getActivity() instanceof Indo_Activity_Chapter){
                ((Indo_Activity_Chapter)getActivity()).scrollToTOPP();
                // txtMsg is a static field of the host activity and may not be set yet.
                if(Indo_Activity_Chapter.txtMsg != null){
                    Indo_Activity_Chapter.txtMsg.setText(""+ Constants.title_select_topic);
                }
            }
        }catch (Exception e){}

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // scrollDy is the net vertical offset since the listener was attached. For example,
            // scrolling down 120 and then up 120 leaves it at 0, which means the list is back at
            // its top.
            int scrollDy = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrollDy = scrollDy + dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The app bar is expanded only when scrolling stops with the list back at its
                // starting offset.
                if(scrollDy==0&&newState== RecyclerView.SCROLL_STATE_IDLE){
                    try {
                        appbar.setExpanded(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return view;
    }


    private void IntView(View v) {
        activity = getActivity();
        mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        pref = SharedPrefrences.getPreferences(activity);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        dbHelper = new MyDataBaseManager_PPU(activity);
        // Falls back to an empty id when no subject has been stored.
        parentId = pref.getString(PPUConstants.USER_SUBJECT_ID, "");
        subject_name = "Science";

    }


    private void PostOnUi() {
        try {
            // Both a null and an empty list lead to the message branch instead of an adapter.
            if (((list_topic != null) && (list_topic.size() > 0))) {
                mAdapter = new Adapter_Topic(activity, list_topic, subj_name, icon_color, appbar, parentId,false);
                mRecyclerView.setAdapter(mAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
                // Restores the row that was last selected, as stored in Singleton.
                mRecyclerView.scrollToPosition(Singleton.getInstance().selectedPosition);
            } else {
                // Without a network the internet message is shown; with one, the no-result message
                // is shown.
                if (Check_Connection.checkingMyNetworkConncetion(activity)) {
                    Custom_Toast.showCustomAlert(PPUConstants.no_result_fount, activity, coordinatorLayout);
                } else {
                    Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, activity, coordinatorLayout);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        // The title is set again on each resume, so it is restored when the user returns from
        // another screen.
        getActivity().setTitle("Choose Your Topic");
    }
}
