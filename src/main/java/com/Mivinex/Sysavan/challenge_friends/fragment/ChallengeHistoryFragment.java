/*
 * Displays the user's challenge record: won, lost and total counts plus a list of past challenges.
 * onCreateView binds the views, then initView reads the user, board and class ids from
 * preferences, picks a layout and starts FetchHistory. When online, the task's background step
 * calls the server and parses the JSON reply; with no connection it loads a stored copy instead.
 * Every non-empty online reply is saved together with a sync date, so the offline path can show
 * that date in a toast. onPostExecute hides the shared progress dialog, then fills the counters
 * and the list adapter or shows the empty-state text.
 */
package com.Mivinex.Sysavan.challenge_friends.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ChallengeHistory;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.challenge_friends.adapter.ChallengeHistoryListAdapter;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The annotated view fields are filled by the generated binding when ButterKnife.bind runs and are
 * set back to null by unbind, so UI code must only run while the view is bound.
 */
public class ChallengeHistoryFragment extends Fragment {
    @BindView(R.id.challenge_list)
    RecyclerView challengeListRecyclerView;
    @BindView(R.id.no_challenge_text)
    TextView mNoChallengeTxt;
    @BindView(R.id.total_challenges)
    TextView mTotalChallengeTxt;
    @BindView(R.id.won_challenges)
    TextView mWonChallengeTxt;
    @BindView(R.id.lost_challenges)
    TextView mLostChallengeTxt;

    @BindView(R.id.tv_total_challenge_one)
    TextView tv_total_challenge;

    /**
     * Holds the binding returned by ButterKnife.bind; releasing it in onDestroy clears every
     * injected view field.
     */
    private Unbinder unbinder;
    /**
     * Profile image value read from preferences and passed to the list adapter together with the
     * challenge strings.
     */
    private String user_pic_url;
    /**
     * Default to "" so they are never null; initView overwrites them, and they are concatenated
     * into both the checksum and the request URL.
     */
    private String boardId = "";
    private String classId = "";
    private String uId = "";
    /**
     * Created in onPreExecute and hidden in onPostExecute; keeping it in a fragment field lets
     * both callbacks reach the same dialog.
     */
    private Dialog dialog;
    SharedPreferences pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_challenge_history_layout,container,false);
        // Binding must happen before initView, which reads and writes the injected views.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        setCustomFont();
        return rootView;
    }

    private void initView(){
        mNoChallengeTxt.setText(Constants.NO_CHALLENGE);
        // Ids missing from preferences fall back to "", and the empty value is still sent in the
        // request and hashed into the checksum.
        pref = SharedPrefrences.getPreferences(getActivity());
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");
        user_pic_url = pref.getString(PPUConstants.USER_IMAGE, "");
        // Tablets show the challenges in a two-column grid; phones show a single vertical list.
        if (Device_info.isTablet(getActivity())) {
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            challengeListRecyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            challengeListRecyclerView.setLayoutManager(layoutManager);
        }
        try{
        // The catch covers only exceptions thrown while starting the task; errors inside the task
        // are handled there. Because the task runs asynchronously, the label below is set before
        // any result arrives.
        new FetchHistory().execute();
        }catch (Exception e){
            e.printStackTrace();
        }

        tv_total_challenge.setText(Constants.total_challenge+ " ");

    }

    private void setCustomFont() {
        GenericFontManager.setFontFamily(getActivity(), tv_total_challenge, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected view fields; calling unbind a second time on the same binding
        // throws.
        unbinder.unbind();
    }

    /**
     * Loads the history off the main thread; fromData and fetchFailed carry the outcome of
     * doInBackground over to onPostExecute.
     */
    private class FetchHistory extends AsyncTask<Void,Void, ChallengeHistory>{
        // 1 when the history was loaded from the offline copy
        int fromData = 0;
        // true when the online request or its parsing failed
        boolean fetchFailed = false;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected ChallengeHistory doInBackground(Void... params) {
            ChallengeHistory historyDetails = new ChallengeHistory();
            String apikey= "YOUR_API_KEY";
            // Action name, user, board, class, API key and salt are joined with colons and
            // MD5-hashed; the salt appears only inside the hash, never in the URL.
            String check_sum_token ="challenge_history"+":"+uId+":"+boardId+":"+classId+":"+apikey+":"+PPUConstants.SALT;
            String check_sum = WebUtils.getMD5EncryptedString(check_sum_token);
            String url = PPUConstants.Fetch_Prefixdomainname(getActivity())+
                    "api/v1.1/quizquestionlist?action=challenge_history&user_id="
                    + uId + "&board_id=" + boardId + "&class_id=" + classId + "&apikey=" + apikey + "&checksum=" + check_sum;
            // Only the part before '?' is logged, which keeps the ids, key and checksum out of the
            // log; the URL always contains '?', so indexOf never returns -1 here.
            Log.d("EM ", "ChallengeHistoryFragment URL  " + url.substring(0, url.indexOf('?')));
            // The instance is built before the connectivity check because the offline branch uses
            // it; the online branch calls the static fetchData, which receives only the activity.
            HttpConnector httpConnector = new HttpConnector(url);
            if (InternetConnectionReceiver.isConnected()){
                fromData = 0;
                String historyDetailsStr = null;
                ArrayList<String> challengeDetails = new ArrayList<>();
                try{
                    historyDetailsStr = HttpConnector.fetchData(getActivity());
                    try {
                        // The raw reply is cached before it is parsed, so a reply with status "0"
                        // or invalid JSON still overwrites the stored copy; a null or empty reply
                        // leaves the old copy and date untouched.
                        SharedPreferences permissionStatus = getContext().getSharedPreferences("permissionStatus",Context.MODE_PRIVATE);
                        if (historyDetailsStr != null && historyDetailsStr.length() > 0){
                            SharedPreferences.Editor editor = permissionStatus.edit();
                            editor.putString("chalengeHistory",historyDetailsStr );
                            // Stored as day-month-year text; onPostExecute shows it unchanged in
                            // the offline toast.
                            String timeStamp = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
                            editor.putString("chalsyncDate",timeStamp);
                            // commit writes synchronously, which blocks only this background
                            // thread.
                            editor.commit();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if(historyDetailsStr != null){
                        JSONObject jsonObject = new JSONObject(historyDetailsStr);
                        String status = jsonObject.optString("status");
                        // Only status "1" fills the model; any other status returns the freshly
                        // constructed ChallengeHistory, which onPostExecute still displays.
                        if(status.equals("1")){
                            // If total_challenges or challenge_details is absent, the opt call
                            // returns null and the next access throws into the outer catch, which
                            // sets fetchFailed; a missing count inside the object becomes 0
                            // through optInt.
                            JSONObject jsonObjectTotalChallenges = jsonObject.optJSONObject("total_challenges");
                            int wonChallengesCount = jsonObjectTotalChallenges.optInt("win_challenges");
                            int lostChallengesCount = jsonObjectTotalChallenges.optInt("loss_challenges");
                            JSONArray jsonArrayChallenge = jsonObject.optJSONArray("challenge_details");
                            // Each element contributes only its "challenge" string, and the
                            // strings keep the server's order.
                            for(int i=0;i<jsonArrayChallenge.length();i++){
                                JSONObject challengeDetailsJsonObject = jsonArrayChallenge.optJSONObject(i);
                                String challenge = challengeDetailsJsonObject.optString("challenge");
                                challengeDetails.add(challenge);
                            }
                            historyDetails.setLostChallengesCount(lostChallengesCount);
                            historyDetails.setWonChallengesCount(wonChallengesCount);
                            historyDetails.setDetails(challengeDetails);
                        }else if(status.equalsIgnoreCase("0")){
                            if(jsonObject.has("session_out")){
                                String session = jsonObject.optString("session_out");
                                if(session.equals("0") ) {
                                    // Dialogs must be shown from the main thread, so the pop-up is
                                    // posted there. The static flag is set before showing, so
                                    // later session_out replies add no further pop-ups while it
                                    // stays true.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                                SessionFragment yourFragment = new SessionFragment();
                                                yourFragment.setCancelable(false);
                                                yourFragment.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), yourFragment.getTag());
                                            }
                                        }
                                    });

                                }
                            }
                        }
                   }

                }catch (Exception e){
                    e.printStackTrace();
                    // Makes onPostExecute show an error toast and skip the display, even if some
                    // fields of the model were already set.
                    fetchFailed = true;
                }
            }else {
                // The offline path never sets fetchFailed, so whatever the stored copy yields is
                // displayed.
                fromData = 1;
                historyDetails =  httpConnector.fetchChallengeHistoryOffline(getActivity());
            }

            return historyDetails;
        }

        @Override
        protected void onPostExecute(ChallengeHistory challengeHistory) {
            super.onPostExecute(challengeHistory);
            // If the fragment is no longer attached when the task finishes, only the dialog is
            // dismissed and no view is touched.
            if (getActivity() == null) {
                Util.hideProgressDialog(dialog);
                return;
            }
            SharedPreferences permissionStatus = getActivity().getSharedPreferences("permissionStatus",Context.MODE_PRIVATE);
            try {
                String date = permissionStatus.getString("chalsyncDate","");
                // The toast appears only for offline results, and only if an earlier online fetch
                // stored a date.
                if(fromData == 1 ){
                    if (date!=null&& date.length()>0){
                        Toast.makeText(getActivity(),"Data available is of last "+date+ " date.",Toast.LENGTH_SHORT).show();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                // Hiding the dialog first ensures it is dismissed on every path through this
                // block, including the error return.
                Util.hideProgressDialog(dialog);
                if (fetchFailed) {
                    Toast.makeText(getActivity(),"Unable to load challenge history.",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(challengeHistory != null){
                    int wonChallenges = challengeHistory.getWonChallengesCount();
                    int lostChallenges = challengeHistory.getLostChallengesCount();
                    // The total is computed here from the two parts: for example, 7 won and 3 lost
                    // display 10.
                    mTotalChallengeTxt.setText(String.valueOf(wonChallenges + lostChallenges));
                    mWonChallengeTxt.setText(String.valueOf(wonChallenges));
                    mLostChallengeTxt.setText(String.valueOf(lostChallenges));
                    // A null details list shows the empty-state text but keeps the counters; an
                    // empty non-null list still gets an adapter and hides the text.
                    if(challengeHistory.getDetails() != null){
                        ChallengeHistoryListAdapter challengeHistoryListAdapter = new ChallengeHistoryListAdapter(challengeHistory.getDetails(),user_pic_url,getActivity());
                        challengeListRecyclerView.setAdapter(challengeHistoryListAdapter);
                        mNoChallengeTxt.setVisibility(View.GONE);
                    }else{
                        mNoChallengeTxt.setVisibility(View.VISIBLE);
                    }
                }else{ mNoChallengeTxt.setVisibility(View.VISIBLE);}
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
