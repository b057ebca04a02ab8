/*
 * Shows one page of a full rank list as a RecyclerView, filled from a Model_Global_State_Wise
 * passed in through the fragment arguments. newInstance packs the model, a list kind and a tab
 * name into a Bundle. inItView reads them back, and setData_on_Adapter picks the global, state or
 * city list according to the kind. Tablets get a two-column grid and phones a single column. A
 * null model or an empty chosen list hides the list and shows the no-data text instead.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.leaderboard.adapter.Leaderboard_Quiz_Adapter;
import com.Mivinex.Sysavan.leaderboard.models.Model_Global_State_Wise;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;

public class Global_View_All_List_Pager_Fragment extends Fragment {
    View view;
    RecyclerView recyclerview;
    Leaderboard_Quiz_Adapter leaderboard_quiz_adapter;
    TextView msg_txt;
    /**
     * Starts at -1 and is never changed here.
     */
    int tab_position=-1;
    String tab_name="";
   String global_sttus="";
    /**
     * This default object is replaced in inItView by the argument value, which can be null.
     */
    Model_Global_State_Wise modelGlobalStateWise=new Model_Global_State_Wise();
    /**
     * The empty constructor lets the framework recreate the fragment, and the arguments set by
     * newInstance survive that recreation.
     */
    public Global_View_All_List_Pager_Fragment() {
    }
    public static Global_View_All_List_Pager_Fragment newInstance(Model_Global_State_Wise data_set,String global_Name,String tabName) {
        Bundle args = new Bundle();
        // The model is stored as a Serializable in the Bundle, so its type has to implement
        // Serializable.
        args.putSerializable("Global_Rank_Data", data_set);
        args.putString("global_Name", global_Name);
        args.putString("tabName", tabName);
        Global_View_All_List_Pager_Fragment fragment = new Global_View_All_List_Pager_Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.leader_board_pager_fragment,container,false);
        Log.e("EM", "------>COUNT:::::::"+"Leaderboard_FullList_Fragment ");
        inItView();
        return view;
    }

    private void inItView() {
        recyclerview=(RecyclerView)view.findViewById(R.id.recyclerview);
        msg_txt=(TextView)view.findViewById(R.id.msg_txt);
        if (Device_info.isTablet(getActivity())) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerview.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerview.setLayoutManager(linearLayoutManager);
        }
        // getArguments is only set when the fragment comes from newInstance or from recreation
        // after it.
        modelGlobalStateWise =(Model_Global_State_Wise) getArguments().getSerializable("Global_Rank_Data");
        tab_name= getArguments().getString("tabName");
        global_sttus= getArguments().getString("global_Name");
        if(modelGlobalStateWise!=null){
            // tab_name must not be null here. All three branches make the same call, so the tab
            // name does not decide which list is shown; it is only passed on to the adapter.
            if(tab_name.equalsIgnoreCase("Today")){
                setData_on_Adapter(global_sttus,modelGlobalStateWise);
            }else if(tab_name.equalsIgnoreCase("This Week")){
                setData_on_Adapter(global_sttus,modelGlobalStateWise);
            }else {
                setData_on_Adapter(global_sttus,modelGlobalStateWise);
            }
        }else {
            // With no model at all, the list is hidden and the no-data text is set.
            recyclerview.setVisibility(View.GONE);
            msg_txt.setText(Constants.NO_DATA_AV);
        }

    }
    // shows the global, state or city rank list, or a no-data message when it is empty
    public void setData_on_Adapter(String  global_Name,Model_Global_State_Wise modelGlobalStateWise){
        // global_Name must not be null. "global" and "state" are matched case-insensitively, and
        // any other value falls through to the city list, so "city" and "" both show city ranks.
        if(global_Name.equalsIgnoreCase("global")){
            if(modelGlobalStateWise.getGlobal_rank_detail_list()!=null && modelGlobalStateWise.getGlobal_rank_detail_list().size()>0){
                // The adapter gets two empty strings plus the tab name, so rows can tell which
                // period they belong to.
                leaderboard_quiz_adapter=new Leaderboard_Quiz_Adapter(getActivity(), modelGlobalStateWise.getGlobal_rank_detail_list(),"","",tab_name);
                recyclerview.setAdapter(leaderboard_quiz_adapter);
            }else {
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText(Constants.NO_DATA_AV);
            }
        }else if(global_Name.equalsIgnoreCase("state")){
            if(modelGlobalStateWise.getState_rank_detail_list()!=null && modelGlobalStateWise.getState_rank_detail_list().size()>0){
                leaderboard_quiz_adapter=new Leaderboard_Quiz_Adapter(getActivity(), modelGlobalStateWise.getState_rank_detail_list(),"","",tab_name);
                recyclerview.setAdapter(leaderboard_quiz_adapter);
            }else {
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText(Constants.NO_DATA_AV);
            }
        }else {
            if(modelGlobalStateWise.getCity_rank_detail_list()!=null && modelGlobalStateWise.getCity_rank_detail_list().size()>0){
                leaderboard_quiz_adapter=new Leaderboard_Quiz_Adapter(getActivity(), modelGlobalStateWise.getCity_rank_detail_list(),"","",tab_name);
                recyclerview.setAdapter(leaderboard_quiz_adapter);
            }else {
                recyclerview.setVisibility(View.GONE);
                msg_txt.setVisibility(View.VISIBLE);
                msg_txt.setText(Constants.NO_DATA_AV);
            }
        }
    }
}
