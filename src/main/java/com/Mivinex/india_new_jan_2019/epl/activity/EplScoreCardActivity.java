/*
 * Shows a paged quiz leaderboard together with the current user's own runs and rank. Setup reads
 * the user's ids from shared preferences, attaches a list or grid adapter over the leaderBoards
 * list, and requests the first page. Each request goes through GetLeaderBoardList starting at
 * fromCount, and successful responses in onSuccess append rows to that list, which the adapter
 * shares. Scrolling to the last item by touch requests the next page. The isLoading flag keeps
 * requests from overlapping.
 */
package com.Mivinex.india_new_jan_2019.epl.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.doubtsession.Interface.SuccessResponseDialog;
import com.Mivinex.india_new_jan_2019.epl.adapter.AdapterQuizLeaderboard;
import com.Mivinex.india_new_jan_2019.epl.model.ModelLeaderBoard;
import com.Mivinex.india_new_jan_2019.epl.tasks.GetLeaderBoardList;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Leaderboard screen that also implements SuccessResponseDialog, whose two onSuccess overloads end
 * a request.
 */
public class EplScoreCardActivity extends AppCompatActivity implements View.OnClickListener, SuccessResponseDialog  {

    private RecyclerView rcv_leader_board;
    private LinearLayout user_profile_layout;
    private ProgressBar progressbar;
    private CircleImageView user_profile;
    private TextView user_score;
    private String user_id, board_id, class_id;
    private AdapterQuizLeaderboard adapterQuizLeaderboard;
    /**
     * isScrolling marks a finger drag so that only user scrolls trigger paging; isFirstHit limits
     * the user's own summary to the first successful page.
     */
    private boolean isScrolling, isFirstHit = true;
    /**
     * Scroll metrics refreshed on every scroll event; fromCount is the 1-based start position of
     * the next page.
     */
    private int currentItem,  scrollOutItems;
    private int totalItems, fromCount = 0;
    private ArrayList<ModelLeaderBoard> leaderBoards;
    /**
     * True while a page request is outstanding; either onSuccess overload clears it.
     */
    private boolean isLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception during setup is caught without being reported, and the screen stays as far
        // as setup got.
        try {
            setContentView(R.layout.procter_leaderboard);
            new PreventScreenCapture(this);
            Util.setOrientation(this);
            initViews();
        } catch (Exception e) {

        }
    }

    private void initViews() {
        ImageView back_img_btn = (ImageView) findViewById(R.id.back_img_btn);
        rcv_leader_board = findViewById(R.id.rcv_leader_board);
        user_profile_layout = findViewById(R.id.user_profile_layout);
        user_profile = findViewById(R.id.user_profile);
        user_score = findViewById(R.id.user_score);
        progressbar = findViewById(R.id.progressbar);


        user_profile_layout.setVisibility(View.GONE);
        progressbar.setVisibility(View.GONE);
        back_img_btn.setClickable(true);
        back_img_btn.setOnClickListener(this);

        leaderBoards = new ArrayList<>();

        // The user, board and class ids are read once, with empty strings as defaults when nothing
        // is stored.
        SharedPreferences sharedPreferences = SharedPrefrences.getPreferences(this);
        user_id = sharedPreferences.getString(PPUConstants.USERID, "");
        board_id = sharedPreferences.getString(PPUConstants.USER_BOARD_ID, "");
        class_id = sharedPreferences.getString(PPUConstants.USER_CLASS_ID, "");


        // The adapter and scroll listener must exist before the first fetch, because onSuccess
        // notifies the adapter.
        initializeDataInViews();
        fetchData();
    }

    private void initializeDataInViews() {

        rcv_leader_board.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        GridLayoutManager mLayoutManagergrid = new GridLayoutManager(this, 2);
        // Tablets get a two-column grid and phones a single vertical list; both managers are
        // created so the scroll listener can query whichever one is attached.
        if (Device_info.isTablet(this)) {
            rcv_leader_board.setLayoutManager(mLayoutManagergrid);
        } else {
            rcv_leader_board.setLayoutManager(mLayoutManager);
        }
        rcv_leader_board.setItemAnimator(new DefaultItemAnimator());
        adapterQuizLeaderboard = new AdapterQuizLeaderboard(this, leaderBoards);
        rcv_leader_board.setAdapter(adapterQuizLeaderboard);
        rcv_leader_board.invalidate();
        rcv_leader_board.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The AbsListView constant is compared with RecyclerView's state; both use 1 for a
                // touch drag, so this flags a scroll the user started.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true;

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (Device_info.isTablet(EplScoreCardActivity.this)) {
                    currentItem = mLayoutManagergrid.getChildCount();
                    totalItems = mLayoutManagergrid.getItemCount();
                    scrollOutItems = mLayoutManagergrid.findFirstVisibleItemPosition();
                    // Fires when the last item is on screen: with 10 children visible, the first
                    // visible at position 40 and 50 items in all, 10 + 40 == 50 loads the next
                    // page; resetting isScrolling allows one request per drag.
                    if (isScrolling && (currentItem + scrollOutItems == totalItems)) {
                        isScrolling = false;
                        fetchData();

                    }
                } else {
                    currentItem = mLayoutManager.getChildCount();
                    totalItems = mLayoutManager.getItemCount();
                    scrollOutItems = mLayoutManager.findFirstVisibleItemPosition();
                    if (isScrolling && (currentItem + scrollOutItems == totalItems)) {
                        isScrolling = false;
                        fetchData();

                    }
                }


            }
        });
    }

    private void fetchData() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The next page starts after the rows already held: with 20 rows the request asks from 21,
        // and the first call asks from 1.
        fromCount = leaderBoards.size() + 1;
        new GetLeaderBoardList(this, this, fromCount).execute();
        progressbar.setVisibility(View.VISIBLE);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onSuccess(String response) {
        // Progress and the loading flag are reset before parsing, so a malformed response still
        // lets the next scroll request again.
        progressbar.setVisibility(View.GONE);
        isLoading = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when status or message is missing; the catch below
            // handles it, and no rows are added.
            String status = jsonObject.getString("status");
            String message = jsonObject.getString("message");
            // Only status "1" counts as success; any other value shows the server message as a
            // toast.
            if (status.equals("1")) {

                JSONObject yourScoreObject = jsonObject.optJSONObject("your_score");
                // The user's own row is shown from the first successful page only, because
                // updateUserData clears isFirstHit.
                if (isFirstHit) {
                    updateUserData(yourScoreObject.optString("student_name"), yourScoreObject.optString("rank"), yourScoreObject.optString("profile_pic"), yourScoreObject.optString("user_id"), yourScoreObject.optString("total_score"), yourScoreObject.optString("total_marks"));
                }


                JSONArray jsonArray = jsonObject.optJSONArray("leader_board");
                // Rows are appended, so earlier pages stay. An empty or missing array adds
                // nothing, and the next scroll to the end requests the same offset again.
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                        ModelLeaderBoard modelLeaderBoard = new ModelLeaderBoard();
                        modelLeaderBoard.setStudent_name(jsonObject2.optString("student_name"));
                        modelLeaderBoard.setRank(jsonObject2.optString("rank"));
                        modelLeaderBoard.setProfile_pic(jsonObject2.optString("profile_pic"));
                        modelLeaderBoard.setUser_id(jsonObject2.optString("user_id"));
                        modelLeaderBoard.setTotal_score(jsonObject2.optString("total_score"));
                        modelLeaderBoard.setTotal_marks(jsonObject2.optString("total_marks"));
                        leaderBoards.add(modelLeaderBoard);
                        // The adapter is notified after each single row is added.
                        adapterQuizLeaderboard.notifyDataSetChanged();

                    }
                }

            } else {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    private void updateUserData(String student_name, String rank, String profile_pic,
                                String user_id, String total_score, String total_marks) {
        isFirstHit = false;
        user_profile_layout.setVisibility(View.VISIBLE);
        // A rank of "NA" is shown as empty, giving for example "Your Runs - 35  |   Your Rank - ".
        if(rank.equalsIgnoreCase("NA")){
            rank="";
        }
        user_score.setText("Your Runs - " + total_score + "  |   Your Rank - " + rank);
        setImage(profile_pic, user_profile);

    }

    public void setImage(String img_url, ImageView image) {
        // A null or empty URL leaves the layout's image as it is; otherwise Picasso shows the
        // profile mipmap while loading and on failure.
        boolean isSucess = img_url != null && img_url.length() > 0;
        if (isSucess) {
            Picasso.with(this).load(img_url).
                    placeholder(R.mipmap.profile).
                    error(R.mipmap.profile).into(image);
        }
    }

    /**
     * Only releases the loading flag: the progress bar stays visible and no rows are added on this
     * path.
     */
    @Override
    public void onSuccess(String response, String message) {
        isLoading = false;

    }
}
