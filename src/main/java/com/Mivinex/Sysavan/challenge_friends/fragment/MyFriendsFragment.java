/*
 * Shows the signed-in user's friends and starts challenges against chosen friends or a random
 * online player. onCreateView binds the views, and initView reads the user's ids from preferences,
 * sets up the list and starts FetchFriendList. That task downloads the friend list and caches the
 * raw reply, or asks HttpConnector for an offline result, then fills the adapter or shows the
 * no-friends layout. A Socket.IO connection announces the user as online; the random-player button
 * asks for an opponent and waits three seconds for onRandomPlayerRecieved to fill jsonObjectFiend.
 * onStop removes both socket listeners and disconnects.
 */
package com.Mivinex.Sysavan.challenge_friends.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.Mivinex.Sysavan.Models.FriendListResponse;
import com.Mivinex.Sysavan.Models.FriendModel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.challenge_friends.activity.ChallengeActivity;
import com.Mivinex.Sysavan.challenge_friends.activity.InviteFriendActivity;
import com.Mivinex.Sysavan.challenge_friends.adapter.MyFriendsListAdapter;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the click listener for the invite, challenge and random-player buttons;
 * initView registers it on each of them.
 */
public class MyFriendsFragment extends Fragment implements View.OnClickListener {

    /**
     * Used twice in FetchFriendList: inside the MD5 checksum input and as the plain apikey query
     * parameter.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    Unbinder unbinder;
    @BindView(R.id.friends_list)
    RecyclerView friendsListRecyclerView;
    @BindView(R.id.invite_friend_button)
    TextView mInviteFriendButton;
    @BindView(R.id.lnrNoFirend)
    RelativeLayout mNoFriendsTxt;
    @BindView(R.id.btn_random_player)
    Button btnRandomPlayer;
    @BindView(R.id.btn_play)
    Button btnStartPlay;
    @BindView(R.id.no_friends_text)
    TextView no_friends_text;
    @BindView(R.id.tv_signUp_recommend)
    TextView tv_signUp_recommend;

    /**
     * Read from shared preferences in initView, with an empty string for any missing key; they
     * feed the friend-list URL, the checksum and the socket login payloads.
     */
    private String boardId = "", classId = "", uId = "", userName = "";
    /**
     * Points from the last load that returned friends; stays empty until then, and the challenge
     * button passes it on to ChallengeActivity.
     */
    private String user_total_points = "";
    private String TAG = "EM";
    /**
     * Progress dialog created in FetchFriendList.onPreExecute and hidden in onPostExecute.
     */
    private Dialog dialog;
    /**
     * The host activity, captured in initView; it is used to start ChallengeActivity and is cast
     * to Activity for transitions and UI-thread posts.
     */
    private Context context;
    private MyFriendsListAdapter adapter;
    private SharedPreferences pref;
    /**
     * Application-wide socket from GlobalAppClass; connected here and again by the random-player
     * button, disconnected in onStop.
     */
    private Socket mSocket;

    /**
     * Last reply to a random_player request, or null while none has arrived; reset before each
     * request and read by the three-second check in onClick.
     */
    JSONObject jsonObjectFiend = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_friends_layout,
                container, false);
        // Binding has to come first because initView and setCustomFont use the bound fields at
        // once.
        unbinder = ButterKnife.bind(this,view);
        initView();
        setCustomFont();

        // Any failure while getting or using the socket is only logged and the view is still
        // returned, so the friend list loads without the live connection.
        try {
            mSocket = ((GlobalAppClass) requireActivity().getApplication()).getSocket();
            mSocket.connect();
            // The listener is attached before the emit so a reply to loginonline already has a
            // handler.
            mSocket.on("login_online_status", onLogin);
            JSONObject joLogin = new JSONObject();
            try {
                // initView ran just above, so uId and userName already hold the stored values
                // here.
                joLogin.put("user_id", uId);
                joLogin.put("user_name", userName);

                mSocket.emit("loginonline", joLogin);
            } catch (JSONException e) {
                LogEm.e(TAG, "MyFriendsFragment  JSONException ::::: " + e.getMessage());
            }
        } catch (Exception e) {
            LogEm.e(TAG, "MyFriendsFragment  Exception ::::: " + e.getMessage());
        }

        return view;
    }

    private void initView() {
        // Button and message texts are set from Constants rather than taken from the layout.
        no_friends_text.setText(Constants.NO_FRIEND_TEXT);
        tv_signUp_recommend.setText(Constants.SIGN_UP_RECC);
        mInviteFriendButton.setText(Constants.INVITE_FRIEND);
        btnStartPlay.setText(Constants.CHALLENGE);
        btnRandomPlayer.setText(Constants.CHLLNGE_RANDOM_PLAYER);
        // context and pref are set before FetchFriendList starts below, because the task reads
        // context and the ids loaded here.
        context=getActivity();
        pref = SharedPrefrences.getPreferences(getActivity());
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        uId = pref.getString(PPUConstants.USERID, "");
        userName = pref.getString(PPUConstants.USERNAME, "");
        // Tablets show friends in a two-column grid, phones in a single vertical list.
        if (Device_info.isTablet(getActivity())) {
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            friendsListRecyclerView.setLayoutManager(manager);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            friendsListRecyclerView.setLayoutManager(manager);
        }

        mInviteFriendButton.setOnClickListener(this);
        btnRandomPlayer.setOnClickListener(this);
        btnStartPlay.setOnClickListener(this);
        // Starts the load off the main thread; its result decides whether the list or the
        // no-friends layout is shown.
        try {
            new FetchFriendList().execute();
        } catch (Exception e) {
            LogEm.e(TAG, e.getMessage());
        }

    }

    private void setCustomFont() {
        // Applies the same GenericFontManager family setting to the two play buttons and the
        // empty-list message.
        GenericFontManager.setFontFamily(getActivity(),btnStartPlay, 1);
        GenericFontManager.setFontFamily(getActivity(),btnRandomPlayer, 1);
        GenericFontManager.setFontFamily(getActivity(), no_friends_text, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls every @BindView field through the generated binding; a second unbind on the same
        // object would throw.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invite_friend_button:
                startActivity(new Intent(getActivity(), InviteFriendActivity.class));
                break;
            case R.id.btn_play:
                // adapter is created only when a load returned at least one friend, so null here
                // means no friends were listed.
                if (adapter != null) {
                    // At least one friend must be ticked; an empty or null selection only shows a
                    // prompt toast.
                    if (adapter.getSelectedSubjectList() != null && adapter.getSelectedSubjectList().size() > 0) {
                        // Offline taps get the internet-required dialog from showMessage instead
                        // of a challenge.
                        if (InternetConnectionReceiver.isConnected()) {
                            // With exactly one friend selected, that friend goes to
                            // ChallengeActivity as the FRIEND extra. With two or more, FRIEND is
                            // null and the selection reaches the next screen only through
                            // Singleton below.
                            if (adapter.getSelectedSubjectList().size() == 1) {
                                UtilCommon.logFireBaseEvents(getActivity(),pref,"play_challenge","","","");
                                UtilCommon.logFireBaseEvents(getActivity(),pref,"challenge_button","","","");

                                FriendModel friendsModel = new FriendModel();
                                // The instance created on the line above is replaced here by the
                                // first selected friend.
                                friendsModel = adapter.getSelectedSubjectList().get(0);
                                Intent intent = new Intent(context, ChallengeActivity.class);
                                intent.putExtra(PPUConstants.FRIEND, friendsModel);
                                intent.putExtra(PPUConstants.CHALLENGE_FRIEND_TYPE, "multiple");
                                intent.putExtra(PPUConstants.USER_TOTAL_POINTS, user_total_points);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            } else {
                                UtilCommon.logFireBaseEvents(getActivity(),pref,"multi_player_start_quiz","","","");

                                Intent intent = new Intent(context, ChallengeActivity.class);
                                intent.putExtra(PPUConstants.FRIEND, (Parcelable) null);
                                intent.putExtra(PPUConstants.CHALLENGE_FRIEND_TYPE, "multiple");
                                intent.putExtra(PPUConstants.USER_TOTAL_POINTS, user_total_points);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            }
                            // Runs for both the single and the multi-friend path, after
                            // startActivity has already been called.
                            Singleton.getInstance().selected_friend_list = adapter.getSelectedSubjectList();
                        } else {
                            showMessage();
                        }
                    } else {
                        Toast.makeText(getActivity(), Constants.SELECT_FRIEND, Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getActivity(), Constants.DONT_HAVE_FRND, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_random_player:
                UtilCommon.logFireBaseEvents(getActivity(),pref,"random_player_start_quiz","","","");
                try {
                    // Clearing the previous reply stops an earlier success from hiding the timeout
                    // toast for this request.
                    jsonObjectFiend = null;
                    mSocket.connect();
                    // Removing before adding keeps repeated taps from stacking several handlers,
                    // each of which would open ChallengeActivity.
                    mSocket.off("send_random_player", onRandomPlayerRecieved);
                    mSocket.on("send_random_player", onRandomPlayerRecieved);

                    JSONObject joLogin = new JSONObject();
                    try {
                        joLogin.put("user_id", uId);
                        joLogin.put("user_name", userName);
                        mSocket.emit("random_player", joLogin);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // No matching player arrived within the wait time
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Runs on the main thread 3000 ms after the emit. A reply whose
                                // status is not "1" gives both the server's own message toast and
                                // this one, and a reply without a status key throws into the
                                // catch, so no toast is shown.
                                if(jsonObjectFiend==null || !jsonObjectFiend.getString("status").equals("1")){
                                    Toast.makeText(getActivity(), Constants.no_frd_online, Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){e.printStackTrace();}
                        }
                    },3000);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the same listener instances that onCreateView and onClick registered, then drops
        // the connection.
        mSocket.off("login_online_status", onLogin);
        mSocket.off("send_random_player", onRandomPlayerRecieved);
        mSocket.disconnect();
    }

    /**
     * Loads the friend list off the main thread and returns a FriendListResponse; onPostExecute
     * then stores the points, builds the adapter or shows the empty layout.
     */
    private class FetchFriendList extends AsyncTask<Void, Void, FriendListResponse> {

        /**
         * 0 when the data came from the network, 1 when from the offline branch; onPostExecute
         * shows the last-sync toast only for 1.
         */
        int fromData = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected FriendListResponse doInBackground(Void... voids) {
            FriendListResponse response = new FriendListResponse();
            String checksum = "";
            // MD5 of colon-joined values in a fixed order: with uId "42", boardId "3" and classId
            // "7" the input is "friend_list:42:3:7:" followed by API_KEY, a colon and SALT.
            checksum = WebUtils.getMD5EncryptedString(
                    "friend_list:"
                            + uId + ":"
                            + boardId + ":"
                            + classId + ":"
                            + API_KEY + ":"
                            + PPUConstants.SALT);

            String url = PPUConstants.Fetch_Prefixdomainname(getActivity())
                    + "api/v1.1/quizquestionlist?action=friend_list"
                    + "&user_id=" + uId
                    + "&board_id=" + boardId
                    + "&class_id=" + classId
                    + "&apikey=" + API_KEY
                    + "&checksum=" + checksum;
            // Only the part before "&apikey=" is logged, leaving out the key and the checksum.
            LogEm.e(TAG, "MyFriends url " + url.substring(0, url.indexOf("&apikey=")));
            // Built before the connectivity check; the offline branch calls fetchFriendListoffLine
            // on this instance.
            HttpConnector connector = new HttpConnector(url);
            if (InternetConnectionReceiver.isConnected()) {
                fromData = 0;
                String jsonString;
                ArrayList<FriendModel> friendList = new ArrayList<>();
                try {
                    jsonString = HttpConnector.fetchData(context);

                    /*Save data in shared Preferences*/
                    try {
                        // Only a non-empty reply is cached, together with the day in dd-MM-yyyy
                        // form; onPostExecute reads syncDate back for the offline toast. A failure
                        // here is caught, so parsing still goes ahead.
                        final SharedPreferences sp = context.getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
                        String syncDate = "";

                        if (jsonString != null && jsonString.length() > 0) {
                            SharedPreferences.Editor sharedPreferences = sp.edit();
                            sharedPreferences.putString("friendsandHistory", jsonString);
                            syncDate = (new SimpleDateFormat("dd-MM-yyyy")).format(new Date());
                            sharedPreferences.putString("syncDate", syncDate);
                            sharedPreferences.commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (jsonString != null && jsonString.length() > 0) {
                        // A reply that is not JSON throws here, and the outer catch returns the
                        // response created at the start with nothing set on it.
                        JSONObject jsonObject = new JSONObject(jsonString);
                        if (jsonObject.length() > 0) {
                            String status = jsonObject.optString("status");

                            if (status != null && !status.isEmpty()) {
                                if (status.equals("1")) {
                                    String user_city = jsonObject.optString("city");
                                    // This local hides the field of the same name; the field is
                                    // updated only in onPostExecute from the response.
                                    String user_total_points = jsonObject.optString("total_points");

                                    JSONArray friend_list = jsonObject.optJSONArray("friend_list");
                                    // Entries that are null or empty objects are skipped, and
                                    // missing keys become empty strings through optString.
                                    if (friend_list != null && friend_list.length() > 0) {
                                        for (int i = 0; i < friend_list.length(); i++) {
                                            JSONObject jsonObject1 = friend_list.optJSONObject(i);
                                            if (jsonObject1 != null && jsonObject1.length() > 0) {
                                                String friend_id = jsonObject1.optString("id");
                                                String friend_name = jsonObject1.optString("name");
                                                String friend_total_points = jsonObject1.optString("total_points");
                                                String friend_city = jsonObject1.optString("city");
                                                String friend_user_photo = jsonObject1.optString("user_photo");

                                                FriendModel model = new FriendModel();
                                                model.setId(friend_id);
                                                model.setName(friend_name);
                                                model.setUser_photo(friend_user_photo);
                                                model.setCity(friend_city);
                                                model.setTotal_points(friend_total_points);
                                                friendList.add(model);
                                            }
                                        }
                                    }
                                    // Set even when friend_list is missing, so city and points
                                    // still reach onPostExecute along with an empty list.
                                    response.setUser_city(user_city);
                                    response.setUser_total_points(user_total_points);
                                    response.setFriendList(friendList);

                                } else if (status.equals("0")) {
                                    // status "0" with session_out "0" opens the session dialog;
                                    // any other status leaves the response empty.
                                    if (jsonObject.has("session_out") &&
                                            jsonObject.optString("session_out").equals("0")) {
                                        // The dialog must be shown on the UI thread.
                                        // SESSION_POP_UP_SHOWN is set before showing, so later
                                        // replies of this kind do not open a second dialog.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                                    PPUConstants.SESSION_POP_UP_SHOWN = true;
                                                    SessionFragment sessionFragment = new SessionFragment();
                                                    sessionFragment.setCancelable(false);
                                                    sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Marks the result as offline so onPostExecute can tell the user the date of the
                // last saved data.
                fromData = 1;
                response = connector.fetchFriendListoffLine(getActivity());
            }


            return response;
        }

        @Override
        protected void onPostExecute(FriendListResponse response) {
            super.onPostExecute(response);


            // The fragment left its activity while loading, so there is no UI to update.
            if (getActivity() == null) {
                return;
            }
            final SharedPreferences sp = getActivity().getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
            try {
                String data = sp.getString("syncDate", "");

                // Only offline results show the toast, built from data_available_last, the stored
                // syncDate and date_.
                if (fromData == 1 && data != null && data.length() > 0) {
                    Toast.makeText(getActivity(), Constants.data_available_last + " " + data + Constants.date_+" .", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The progress dialog is hidden before any result handling, so it is dismissed for
                // empty and null responses too.
                Util.hideProgressDialog(dialog);
                if (response != null) {
                    // Points are saved whenever present, even when the friend list is empty.
                    if (response.getUser_total_points() != null) {
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(getActivity());
                        editor.putString(PPUConstants.USER_TOTAL_POINTS, response.getUser_total_points());
                        editor.commit();
                    }
                    if (response.getFriendList() != null && response.getFriendList().size() > 0) {
                        // The field changes only when friends were returned, and becomes an empty
                        // string when the reply had no points.
                        user_total_points = response.getUser_total_points() != null ? response.getUser_total_points() : "";
                        adapter = new MyFriendsListAdapter(getActivity(), response.getFriendList(), user_total_points);
                        friendsListRecyclerView.setAdapter(adapter);
                        mNoFriendsTxt.setVisibility(View.GONE);
                    } else {
                        // A null response or an empty list shows the no-friends layout.
                        mNoFriendsTxt.setVisibility(View.VISIBLE);
                    }
                } else {
                    mNoFriendsTxt.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only prints the login_online_status payload; an event with no arguments throws inside the
     * try and the exception is just printed.
     */
    private Emitter.Listener onLogin = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {

                System.out.print(args[0]);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };


    /**
     * Runs on the socket's own thread, hence runOnUiThread for the toast. On status "1" it builds
     * a FriendModel from name, user_id, total_points and user_photo and opens ChallengeActivity;
     * any other status shows the server's message.
     */
    private Emitter.Listener onRandomPlayerRecieved = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                System.out.print(args[0]);

                // Stored before the status check, so the timeout in onClick sees the reply even if
                // a later field is missing and throws.
                jsonObjectFiend = new JSONObject(args[0].toString());
                if(jsonObjectFiend.getString("status").equals("1")){
                    FriendModel friendsModel = new FriendModel();
                    friendsModel.setName(jsonObjectFiend.getString("name"));
                    friendsModel.setId(jsonObjectFiend.getString("user_id"));
                    friendsModel.setTotal_points(jsonObjectFiend.getString("total_points"));
                    friendsModel.setUser_photo(jsonObjectFiend.getString("user_photo"));

                    Intent intent = new Intent(context, ChallengeActivity.class);
                    intent.putExtra(PPUConstants.FRIEND, friendsModel);
                    // No CHALLENGE_FRIEND_TYPE extra is set here, and USER_TOTAL_POINTS carries
                    // the matched player's points from this reply.
                    intent.putExtra(PPUConstants.USER_TOTAL_POINTS, jsonObjectFiend.getString("total_points"));
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }else{
                    final String message = jsonObjectFiend.getString("message");
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    };

    private void showMessage() {
        // Single-button dialog shown when the challenge button is tapped offline; OK only
        // dismisses it.
        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.app_name))
                .setMessage(Constants.quiz_require_working_internett)
                .setPositiveButton(Constants.ok_caps, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

}
