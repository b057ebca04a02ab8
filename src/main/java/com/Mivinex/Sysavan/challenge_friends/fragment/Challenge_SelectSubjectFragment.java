package com.Mivinex.Sysavan.challenge_friends.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.indo_dashboard.adapter.Indo_Adapter_DashboardSubjects;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

/**
 * The subjects of the user's class that have quizzes (the request the quiz subjects screen
 * makes), shown as the dashboard's subject tiles; choosing one tells the host
 * (ChallengeSelectSubjectListener) which subject to challenge on.
 */
public class Challenge_SelectSubjectFragment extends Fragment implements ConnectionTimeOutListener {

    public interface ChallengeSelectSubjectListener {
        void onSelectingSubject(String subjectId, String subjectName);
    }

    private ChallengeSelectSubjectListener mListener;
    private RecyclerView mSubjectListRecycleView;
    private TextView mNoDataTxt;
    private SharedPreferences pref;
    private Dialog dialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChallengeSelectSubjectListener) {
            mListener = (ChallengeSelectSubjectListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quiz_subject_layout, container, false);
        pref = SharedPrefrences.getPreferences(getActivity());
        mNoDataTxt = rootView.findViewById(R.id.no_data_found_txt);
        mNoDataTxt.setText(Constants.Something_went_wrong_message);
        rootView.findViewById(R.id.heading_txt).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_tab_leaderbrd).setVisibility(View.GONE);
        rootView.findViewById(R.id.tab_challng).setVisibility(View.GONE);
        mSubjectListRecycleView = rootView.findViewById(R.id.recycler);
        mSubjectListRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), Device_info.isTablet(getActivity()) ? 5 : 3));
        new DownloadTask().execute();
        return rootView;
    }

    private class DownloadTask extends AsyncTask<Void, Void, ArrayList<ModelSubjectList>> {

        @Override
        protected void onPreExecute() {
            dialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected ArrayList<ModelSubjectList> doInBackground(Void... voids) {
            String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
            String userId = pref.getString(PPUConstants.USERID, "");
            String webGateCode = "YOUR_WEBGATE_CODE";
            String checksum = WebUtils.getMD5EncryptedString("0:" + classId + ":" + userId + ":class:0:50:mcq:" + webGateCode + ":" + PPUConstants.SALT);
            String url = PPUConstants.Fetch_domainname_forBoardClass_list(getActivity()) + "boardclasslists?all_board_id=0&parent_id="
                    + classId + "&user_id=" + userId + "&parent=class&start=0&offset=50&type=mcq"
                    + PPUConstants.Post_fix_url + "&checksum=" + checksum;
            return new ModelSubjectList().getSubjectData(url, getActivity(), classId, userId,
                    pref.getString(PPUConstants.USER_BOARD_ID, ""), Challenge_SelectSubjectFragment.this);
        }

        @Override
        protected void onPostExecute(ArrayList<ModelSubjectList> list) {
            Util.hideProgressDialog(dialog);
            if (!isAdded()) {
                return;
            }
            if (list != null && list.size() > 0) {
                mSubjectListRecycleView.setAdapter(new Indo_Adapter_DashboardSubjects(getActivity(), list, 3,
                        (subjectId, subjectName) -> {
                            if (mListener != null) {
                                mListener.onSelectingSubject(subjectId, subjectName);
                            }
                        }));
                mNoDataTxt.setVisibility(View.GONE);
            } else {
                mNoDataTxt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConnectionTimeout() {
        if (mSubjectListRecycleView != null) {
            mSubjectListRecycleView.setVisibility(View.GONE);
        }
    }
}
