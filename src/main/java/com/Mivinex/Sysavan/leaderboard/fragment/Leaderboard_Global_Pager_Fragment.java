/*
 * Shows one tab of quiz rankings, or, when no ranking can be shown, a prompt to take a quiz or
 * update the profile. newInstance stores the rank list, tab name and rank flag in the arguments.
 * onCreateView inflates the layout, then inItView reads those arguments and decides which views
 * appear, and setCustomFont styles the prompt views. The prompt button's text decides where a tap
 * leads, so the texts that inItView and take_quiz set also choose the next screen.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.MyProfile.Profile_New_Activity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.leaderboard.adapter.Leaderboard_Quiz_Adapter;
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_Rank_List;
import com.Mivinex.Sysavan.quiz.activity.Quiz_Panel;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class Leaderboard_Global_Pager_Fragment extends Fragment {

    View view;
    RecyclerView recyclerview;
    Leaderboard_Quiz_Adapter leaderboard_adapter;
    int tab_position = -1;
    /**
     * rank_is_zero holds the flag given to newInstance; only the value global_rank_is_zero changes
     * behaviour.
     */
    String tab_name = "", rank_is_zero="";
    ArrayList<Model_Quiz_Rank_List> quiz_rank_listt = new ArrayList<>();
    LinearLayout take_quiz_layout;
    TextView quiz_test_btn,quiz_not_taken_txt, msg_txt;
    SharedPreferences pref;

    /**
     * Create the fragment through this method: inItView reads the arguments without a null check
     * and calls equalsIgnoreCase on the tab name and flag, so neither may be null.
     */
    public static Leaderboard_Global_Pager_Fragment newInstance(ArrayList<Model_Quiz_Rank_List> list, String tabName, String rank_is_zero) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("rank_list", list);
        bundle.putString("tabName",tabName);
        bundle.putString("rankZero",rank_is_zero);
        Leaderboard_Global_Pager_Fragment myFragment = new Leaderboard_Global_Pager_Fragment();
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.global_pager_fragment, container, false);
        Log.e("EM", "------>COUNT:::::::Leaderboard_FullList_Fragment ");
        inItView();
        // Must follow inItView, which assigns the text views styled here.
        setCustomFont();
        return view;
    }

    private void inItView() {

        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        msg_txt = (TextView)view.findViewById(R.id.msg_txt);
        quiz_test_btn = (TextView)view.findViewById(R.id.quiz_test_btn);
        quiz_test_btn.setText(Constants.TAKE_QUIZ);

        quiz_not_taken_txt = (TextView)view.findViewById(R.id.quiz_not_taken_txt);
        quiz_not_taken_txt.setText(Constants.NOT_TAKEN_QUIZ);

        // Tablets get a two-column grid and phones a single column.
        if (Device_info.isTablet(getActivity())) {
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerview.setLayoutManager(mGridLayoutManager);
        } else {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(mLayoutManager);
        }

        take_quiz_layout = (LinearLayout)view.findViewById(R.id.take_quiz_layout);

        tab_name = getArguments().getString("tabName");
        rank_is_zero = getArguments().getString("rankZero");
        quiz_rank_listt = (ArrayList<Model_Quiz_Rank_List>) getArguments().getSerializable("rank_list");
        pref = SharedPrefrences.getPreferences(getActivity());

        // With the flag set, the State tab always asks for a profile update, the City tab asks for
        // one only when no city is stored, and any other tab asks the user to take a quiz.
        if(rank_is_zero.equalsIgnoreCase("global_rank_is_zero")){
            if(tab_name.equalsIgnoreCase("State")) {
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.GONE);
                take_quiz_layout.setVisibility(View.VISIBLE);
                quiz_not_taken_txt.setVisibility(View.VISIBLE);
                quiz_test_btn.setVisibility(View.VISIBLE);
                quiz_not_taken_txt.setText(Constants.UNABLE_TO_SHW_STATE_RNK);
                quiz_test_btn.setText(Constants.UPDATE_PROFILE);
            } else if(tab_name.equalsIgnoreCase("City")) {

                // A missing city reads as an empty string through the default, the same as a
                // stored empty value.
                if(pref.getString(PPUConstants.USER_CITY,"").equalsIgnoreCase("")) {
                    recyclerview.setVisibility(View.GONE);
                    msg_txt.setVisibility(View.GONE);
                    take_quiz_layout.setVisibility(View.VISIBLE);
                    quiz_not_taken_txt.setVisibility(View.VISIBLE);
                    quiz_test_btn.setVisibility(View.VISIBLE);
                    quiz_not_taken_txt.setText(Constants.UNABLE_TO_SHW_CTY_RNK);
                    quiz_test_btn.setText(Constants.UPDATE_PROFILE);
                } else {
                    take_quiz();
                }

            } else {
                take_quiz();
            }
        } else {
            // Without the flag the list appears whenever it has entries; a null or empty list
            // shows the no-data message instead.
            if (quiz_rank_listt != null && quiz_rank_listt.size() > 0) {
                leaderboard_adapter = new Leaderboard_Quiz_Adapter(getActivity(), quiz_rank_listt, "", "", tab_name);
                recyclerview.setAdapter(leaderboard_adapter);
            } else {
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText(Constants.NO_DATA_AV);
            }
        }

        quiz_test_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text picks the action: TAKE_QUIZ opens Quiz_Panel, and any other text, such
                // as UPDATE_PROFILE, opens Profile_New_Activity. Both paths finish the host
                // activity after starting the next screen.
                if(quiz_test_btn.getText().toString().equalsIgnoreCase(Constants.TAKE_QUIZ)) {
                    SharedPrefrences.setPreferences(getActivity()).commit();
                    Intent startNewActivityOpen = new Intent(getActivity(), Quiz_Panel.class);
                    startActivity(startNewActivityOpen);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    getActivity().finish();
                } else {
                    Intent startNewActivityOpen = new Intent(getActivity(), Profile_New_Activity.class);
                    startActivity(startNewActivityOpen);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    getActivity().finish();
                }
            }
        });
    }

    private void setCustomFont() {

        GenericFontManager.setFontFamily(getActivity(),quiz_not_taken_txt, 1);
        GenericFontManager.setFontFamily(getActivity(),quiz_test_btn, 1);
    }

    /**
     * Hides the list and the message and shows the quiz prompt; the button text set here makes a
     * later tap open Quiz_Panel. The views must already be assigned by inItView.
     */
    public void take_quiz() {
        recyclerview.setVisibility(View.GONE);
        msg_txt.setVisibility(View.GONE);
        take_quiz_layout.setVisibility(View.VISIBLE);
        quiz_not_taken_txt.setVisibility(View.VISIBLE);
        quiz_test_btn.setVisibility(View.VISIBLE);
        quiz_not_taken_txt.setText(Constants.NOT_TAKEN_QUIZ);
        quiz_test_btn.setText(Constants.TAKE_QUIZ);
    }
}
