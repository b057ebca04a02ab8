/*
 * Shows one page of the full-list pager. It receives a list of subject rank models and a tab name
 * as arguments, then shows the rank list of the first model in a RecyclerView, or a no-data
 * message when there is nothing to show. The fragment has to be created through newInstance,
 * because inItView reads getArguments() without a null check.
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
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_Subject_Rank;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class Quiz_View_All_List_Pager_Fragment extends Fragment {
	View view;
	int tab_position=-1;
	String tab_name="";
	TextView msg_txt;
	ArrayList<Model_Quiz_Subject_Rank>modelQuizSubjectRank_list=new ArrayList<>();
	Leaderboard_Quiz_Adapter leaderboard_quiz_adapter;
	RecyclerView recyclerview;
	/**
	 * Packing the data into the arguments Bundle lets the system restore it when it recreates the
	 * fragment. The list goes in as Serializable, so its elements must be serializable too.
	 */
	public static Quiz_View_All_List_Pager_Fragment newInstance(ArrayList<Model_Quiz_Subject_Rank> quiz_listitem, String statusName) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("Rank_Data",quiz_listitem);
		bundle.putString("tabName",statusName);
		Quiz_View_All_List_Pager_Fragment fragment = new Quiz_View_All_List_Pager_Fragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		view=inflater.inflate(R.layout.leader_board_pager_fragment,container,false);

		Log.e("EM","------>COUNT:::::::Leaderboard_FullList_Fragment ");
		inItView();
		return view;
	}

	private void inItView() {
		recyclerview=(RecyclerView)view.findViewById(R.id.recyclerview);
		msg_txt=(TextView) view.findViewById(R.id.msg_txt);
		// Tablets lay the rows out in a two-column grid; phones use a single column.
		if(Device_info.isTablet(getActivity())){
			GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
			recyclerview.setLayoutManager(gridLayoutManager);}else {
			LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
			recyclerview.setLayoutManager(gridLayoutManager);
		}
		modelQuizSubjectRank_list=(ArrayList<Model_Quiz_Subject_Rank>) getArguments().getSerializable("Rank_Data");
		tab_name=getArguments().getString("tabName");


		// A null or empty list hides the RecyclerView and sets the no-data text. Every tab name
		// reaches setDataOnAdapter with the same list, and the name itself only travels on to the
		// adapter.
		if(modelQuizSubjectRank_list!=null && modelQuizSubjectRank_list.size()>0){

			if(tab_name.equalsIgnoreCase("Today")){
				setDataOnAdapter(modelQuizSubjectRank_list);

			}else if(tab_name.equalsIgnoreCase("This Week")){
				setDataOnAdapter(modelQuizSubjectRank_list);

			}else {
				setDataOnAdapter(modelQuizSubjectRank_list);

			}


		}
		else {
			recyclerview.setVisibility(View.GONE);
			msg_txt.setText(Constants.NO_DATA_AV);
		}
	}

	/**
	 * Only element 0's quiz rank list is shown. For example, three subject models whose first
	 * holds 10 ranks produce an adapter with those 10 rows, and the other two models are ignored.
	 * An empty or null first rank list shows the message instead.
	 */
	public void setDataOnAdapter(ArrayList<Model_Quiz_Subject_Rank> modelQuizSubjectRank_list) {
		if(modelQuizSubjectRank_list!=null && modelQuizSubjectRank_list.size()>0){

			if(modelQuizSubjectRank_list.get(0).getQuiz_rank_list()!=null && modelQuizSubjectRank_list.get(0).getQuiz_rank_list().size()>0){
				leaderboard_quiz_adapter=new Leaderboard_Quiz_Adapter(getActivity(),modelQuizSubjectRank_list.get(0).getQuiz_rank_list(),"","",tab_name);
				recyclerview.setAdapter(leaderboard_quiz_adapter);
			}
			else {
				recyclerview.setVisibility(View.GONE);
				// Here the message is made visible explicitly; the empty path in inItView only
				// sets its text.
				msg_txt.setVisibility(View.VISIBLE);
				msg_txt.setText(Constants.NO_DATA_AV);
			}
		}else {
			recyclerview.setVisibility(View.GONE);
			msg_txt.setVisibility(View.VISIBLE);
			msg_txt.setText(Constants.NO_DATA_AV);
		}
	}
}
