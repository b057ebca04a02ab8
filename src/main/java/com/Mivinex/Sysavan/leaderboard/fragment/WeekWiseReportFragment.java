/*
 * Shows a quiz leaderboard for the user stored in preferences: a header with rank, points, name,
 * competency level and picture, and a tabbed pager with one page per subject for the Today, This
 * Week or Last Week period. onCreateView binds the views and calls initView, which resolves board,
 * class, user and level and starts FetchLeaderBoardData. That task builds a checksummed request on
 * a worker thread and keeps the result in mLeaderboard. On the main thread it fills the header,
 * selects Today and calls setUpListData. Period taps redraw from mLeaderboard without fetching,
 * while the connectivity-restored and try-again callbacks start a fresh fetch.
 */
package com.Mivinex.Sysavan.leaderboard.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.CircleImageView;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.ConnectionTimeOutListener;
import com.Mivinex.Sysavan.Models.LeaderboardModel;
import com.Mivinex.Sysavan.Models.LeaderboardRank;
import com.Mivinex.Sysavan.Models.UserRank;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Widgets.ConnectivityIndicatorView;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.Mivinex.Sysavan.leaderboard.activity.LeaderboardActivity;
import com.Mivinex.Sysavan.leaderboard.activity.View_All_list_Global_Activity;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for view clicks, connection timeouts, connectivity changes and the
 * try-again widget. Each of these either starts a new FetchLeaderBoardData run, redraws the pager
 * from the cached model, or opens a global-rank screen.
 */
public class WeekWiseReportFragment extends Fragment implements View.OnClickListener, ConnectionTimeOutListener, InternetConnectionReceiver.ConnectionReceiverListener, ConnectivityIndicatorView.TryAgainListener {
    /**
     * The views below are bound by ButterKnife in onCreateView and released in onDestroy. The text
     * of mGlobalRankTv also decides what the global-rank taps in onClick do.
     */
    @BindView(R.id.global_rank)
    TextView mGlobalRankTv;
    @BindView(R.id.profile_pic)
    CircleImageView mProfileIv;
    @BindView(R.id.name)
    TextView mNameTv;
    @BindView(R.id.points)
    TextView mPointsTv;
    @BindView(R.id.no_data_found_txt)
    TextView mNoDataTxt;
    @BindView(R.id.tabs_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_subjects)
    ViewPager mViewPager;
    @BindView(R.id.today)
    TextView mTodayTxtView;
    @BindView(R.id.this_week)
    TextView mThisWeekTxtView;
    @BindView(R.id.last_week)
    TextView mLastWeekTxtView;
    @BindView(R.id.iv_novice_icon)
    ImageView ivNovice;
    @BindView(R.id.llTabsLayout)
    LinearLayout llTabsLayout;
    @BindView(R.id.txt_points)
    TextView txt_points;
    @BindView(R.id.tvCompetencyLavel)
    TextView tvCompetencyLavel;
    @BindView(R.id.tvGlobalRank)
    TextView tvGlobalRank;
    @BindView(R.id.imgRankInfo)
    ImageView imgRankInfo;

    @BindView(R.id.lin_global)
    LinearLayout lin_global;


    /**
     * Holds the model from the latest fetch, written in doInBackground. It is null until a fetch
     * returns, and a fetch that returns null overwrites an earlier model with null. While it is
     * null, period taps only change the highlight.
     */
    private LeaderboardModel mLeaderboard;

    SharedPreferences pref;
    /**
     * Request parameters filled by initView and read by doInBackground for both the checksum and
     * the URL, so initView has to run before any fetch.
     */
    private String boardId = "";
    private String classId = "";
    private String uId = "";
    private String userLevel = "";

    /**
     * Set in onPreExecute to the progress dialog of the most recent fetch.
     */
    private Dialog dialog;
    /**
     * Set by onConnectionTimeout and cleared after each successful fetch. addFragment copies its
     * current value into the arguments of every page it builds.
     */
    private boolean isConnectionTimedOut = false;

    private Unbinder unbinder;
    private String subScriptSubjects;
    private String smaTitle;
    private String worksheetServiceId;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public WeekWiseReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before initView, because initView sets text and listeners on bound
        // views, and the fetch it starts writes to them when it completes.
        View view = inflater.inflate(R.layout.fragment_weekly_report_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        setCustomFont();
        return view;
    }

    /**
     * Sets the label texts and click listeners, resolves the request parameters, and then starts
     * the first fetch. The host activity must be a LeaderboardActivity to reach its search view,
     * or the cast throws.
     */
    private void initView() {
        pref = SharedPrefrences.getPreferences(getActivity());

        tvGlobalRank.setText(Constants.Global_Rank);
        txt_points.setText(Constants.POINTS);
        mThisWeekTxtView.setText(Constants.THIS_WEEK);
        mLastWeekTxtView.setText(Constants.LAST_WEEK);
        mTodayTxtView.setText(Constants.TODAY);

        mNoDataTxt.setText(Constants.NO_DATA_FOUND);

        mTodayTxtView.setOnClickListener(this);
        mThisWeekTxtView.setOnClickListener(this);
        mLastWeekTxtView.setOnClickListener(this);

        imgRankInfo.setOnClickListener(this);
        tvGlobalRank.setOnClickListener(this);
        ((LeaderboardActivity) getActivity()).tvGlobalSearch.setOnClickListener(this);
        lin_global.setOnClickListener(this);

        // Read here first only so the "-NA-" test below has a value; the else branch reads the
        // same key again.
        boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        // Application mode 2, or a board stored as "-NA-", takes board and class from the session
        if (Constants.ApplicationMode == 2 || boardId.equalsIgnoreCase("-NA-")) {
            // The session's custom board replaces the stored board only when it is non-null and
            // not the text "null"; otherwise the stored value, possibly "-NA-", stays. In this
            // branch the class id always comes from the session.
            if (GlobalAppClass.studentSessionBean.getSelected_custom_board_id() != null && !GlobalAppClass.studentSessionBean.getSelected_custom_board_id().equalsIgnoreCase("null")) {
                boardId = GlobalAppClass.studentSessionBean.getSelected_custom_board_id();
            }
            classId = GlobalAppClass.studentSessionBean.getSelected_class_id();
        } else {
            boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        }
        // A missing user id or level becomes an empty string, which the header code treats as no
        // level.
        uId = pref.getString(PPUConstants.USERID, "");
        userLevel = pref.getString(PPUConstants.USER_LEVEL, "");

        // A failure to start the task is only printed, which leaves the screen without data.
        try {
            new FetchLeaderBoardData().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The integer selects a font variant in GenericFontManager. The points, level and global-rank
     * labels use 2, and the three period buttons use 1.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(getActivity(), txt_points, 2);
        GenericFontManager.setFontFamily(getActivity(), tvCompetencyLavel, 2);
        GenericFontManager.setFontFamily(getActivity(), mTodayTxtView, 1);
        GenericFontManager.setFontFamily(getActivity(), mThisWeekTxtView, 1);
        GenericFontManager.setFontFamily(getActivity(), mLastWeekTxtView, 1);
        GenericFontManager.setFontFamily(getActivity(), tvGlobalRank, 2);
    }

    /**
     * Rebuilds the pager for whichever period view is selected. It clears the old pages and tabs,
     * then adds one LeaderboardReportFragment per subject whose user list is non-empty, in model
     * order. For example, if This Week holds Maths with 3 users and Science with 0, only a Maths
     * tab appears. When nothing qualifies, the adapter is not replaced and only the no-data text
     * is made visible.
     */
    public void setUpListData(LeaderboardModel leaderboardModel) {
        mViewPager.removeAllViews();
        mViewPager.invalidate();
        mTabLayout.removeAllTabs();

        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        // Selection lives in the views themselves, and this chain reads it. If none of the three
        // is selected, no pages are added and the no-data text shows.
        if (mTodayTxtView.isSelected()) {

            if (leaderboardModel.getTodayRankList() != null && leaderboardModel.getTodayRankList().size() > 0) {
                for (LeaderboardRank mLeaderboardRank : leaderboardModel.getTodayRankList()) {

                    if (mLeaderboardRank.getUsersRankList() != null && mLeaderboardRank.getUsersRankList().size() > 0) {
                        mViewPagerAdapter.addFragment(new LeaderboardReportFragment(), mLeaderboardRank.getSubject_name(), mLeaderboardRank.getSubject_id(), mLeaderboardRank.getUsersRankList());
                    }
                }
            }
        } else if (mThisWeekTxtView.isSelected()) {
            if (leaderboardModel.getThisWeekRankList() != null && leaderboardModel.getThisWeekRankList().size() > 0) {
                for (LeaderboardRank mLeaderboardRank : leaderboardModel.getThisWeekRankList()) {

                    if (mLeaderboardRank.getUsersRankList() != null && mLeaderboardRank.getUsersRankList().size() > 0) {
                        mViewPagerAdapter.addFragment(new LeaderboardReportFragment(), mLeaderboardRank.getSubject_name(), mLeaderboardRank.getSubject_id(), mLeaderboardRank.getUsersRankList());
                    }
                }
            }
        } else if (mLastWeekTxtView.isSelected()) {
            if (leaderboardModel.getLastWeekRankList() != null && leaderboardModel.getLastWeekRankList().size() > 0) {
                for (LeaderboardRank mLeaderboardRank : leaderboardModel.getLastWeekRankList()) {

                    if (mLeaderboardRank.getUsersRankList() != null && mLeaderboardRank.getUsersRankList().size() > 0) {
                        mViewPagerAdapter.addFragment(new LeaderboardReportFragment(), mLeaderboardRank.getSubject_name(), mLeaderboardRank.getSubject_id(), mLeaderboardRank.getUsersRankList());
                    }
                }
            }
        }
        // A fresh adapter is attached on every rebuild, so tab titles and page arguments match the
        // period just chosen.
        if (mViewPagerAdapter.getCount() > 0) {
            mViewPager.setAdapter(mViewPagerAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mNoDataTxt.setVisibility(View.GONE);
        } else {
            mNoDataTxt.setVisibility(View.VISIBLE);
        }


    }

    /**
     * When connectivity returns, a new fetch starts, and on success it also resets the view to
     * Today. When connectivity is lost, only the shared no-connection notice is shown.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        try {
            if (isConnected) {
                new FetchLeaderBoardData().execute();
            } else {
                PPUConstants.noConnection(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only records the timeout. The flag reaches pages the next time addFragment runs, for example
     * after a period tap. A successful fetch clears it before rebuilding, so pages built right
     * after a fetch get false.
     */
    @Override
    public void onConnectionTimeout() {
        isConnectionTimedOut = true;
    }

    /**
     * Same as a restored connection, except that it checks the current state first instead of
     * being told it.
     */
    @Override
    public void onTryAgainClicked() {
        try {
            if (InternetConnectionReceiver.isConnected()) {
                new FetchLeaderBoardData().execute();
            } else {
                PPUConstants.noConnection(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three global-rank targets behave alike. A displayed rank of exactly "0" opens the global
     * list activity flagged as rank zero; any other text starts a quiz global leaderboard task.
     * Only the label and the row log an analytics event first. The period buttons select one view,
     * restyle all three, and redraw from the cached model.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgRankInfo:
                // Compares the shown text, not the model. A rank shown as "" after a null
                // user_rank is not "0", so it takes the task branch.
                if (mGlobalRankTv.getText().toString().equalsIgnoreCase("0")) {
                    Intent mIntent = new Intent(getActivity(), View_All_list_Global_Activity.class);
                    mIntent.putExtra("from_where", "global_rank_is_zero");
                    getActivity().startActivity(mIntent);
                } else {
                    new Get_Quiz_Global_Leaderboard_Data(getActivity(), "from_quiz").execute();
                }
                break;
            case R.id.tvGlobalRank:
                if (mGlobalRankTv.getText().toString().equalsIgnoreCase("0")) {
                    UtilCommon.logFireBaseEvents(getActivity(), pref, "global_rank", subScriptSubjects, smaTitle, worksheetServiceId);
                    Intent mIntent = new Intent(getActivity(), View_All_list_Global_Activity.class);
                    mIntent.putExtra("from_where", "global_rank_is_zero");
                    getActivity().startActivity(mIntent);
                } else {
                    new Get_Quiz_Global_Leaderboard_Data(getActivity(), "from_quiz").execute();
                }
                break;
            case R.id.lin_global:
                if (mGlobalRankTv.getText().toString().equalsIgnoreCase("0")) {
                    UtilCommon.logFireBaseEvents(getActivity(), pref, "global_rank", subScriptSubjects, smaTitle, worksheetServiceId);
                    Intent mIntent = new Intent(getActivity(), View_All_list_Global_Activity.class);
                    mIntent.putExtra("from_where", "global_rank_is_zero");
                    getActivity().startActivity(mIntent);
                } else {
                    new Get_Quiz_Global_Leaderboard_Data(getActivity(), "from_quiz").execute();
                }
                break;
            case R.id.today:
                // setUpListData reads isSelected to pick the period, so the selection has to be
                // set before it runs.
                mTodayTxtView.setSelected(true);
                mThisWeekTxtView.setSelected(false);
                mLastWeekTxtView.setSelected(false);
                setTextViewBackground();
                // Before the first fetch returns there is no model, so the tap only changes the
                // highlight.
                if (mLeaderboard != null) {
                    setUpListData(mLeaderboard);
                }
                break;
            case R.id.this_week:
                mTodayTxtView.setSelected(false);
                mThisWeekTxtView.setSelected(true);
                mLastWeekTxtView.setSelected(false);
                setTextViewBackground();
                if (mLeaderboard != null) {
                    setUpListData(mLeaderboard);
                }
                break;
            case R.id.last_week:
                mTodayTxtView.setSelected(false);
                mThisWeekTxtView.setSelected(false);
                mLastWeekTxtView.setSelected(true);
                setTextViewBackground();
                if (mLeaderboard != null) {
                    setUpListData(mLeaderboard);
                }
                break;

        }
    }

    /**
     * The selected view gets a white background and light orange text; the other two get the
     * leaderboard background and gray text. It needs an attached activity to resolve the colors.
     */
    private void setTextViewBackground() {
        if (mTodayTxtView.isSelected()) {
            mTodayTxtView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
            mTodayTxtView.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
        } else {
            mTodayTxtView.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
            mTodayTxtView.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
        }
        if (mThisWeekTxtView.isSelected()) {
            mThisWeekTxtView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
            mThisWeekTxtView.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
        } else {
            mThisWeekTxtView.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
            mThisWeekTxtView.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
        }
        if (mLastWeekTxtView.isSelected()) {
            mLastWeekTxtView.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
            mLastWeekTxtView.setTextColor(getActivity().getResources().getColor(R.color.report_orange_light));
        } else {
            mLastWeekTxtView.setBackgroundColor(getActivity().getResources().getColor(R.color.leader_board_bg));
            mLastWeekTxtView.setTextColor(getActivity().getResources().getColor(R.color.colorGrayNew));
        }
    }

    /**
     * Keeps pages and titles in two parallel lists filled only through addFragment, so index i in
     * both refers to the same subject. getCount, getItem and getPageTitle all read these lists.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title, String subject_id, ArrayList<UserRank> mUserRanks) {
            // The user list, subject id, title and current timeout flag are packed into the new
            // fragment's arguments before it goes into the page list. mUserRanks must be non-null,
            // since its size is logged first; setUpListData only passes non-empty lists.
            Bundle bundle = new Bundle();
            LogEm.e("EM ", "size ::" + mUserRanks.size());
            bundle.putSerializable("user_rank_list", mUserRanks);
            bundle.putString(PPUConstants.SUBJECT_ID, subject_id);
            bundle.putString(PPUConstants.SUBJECT_TITLE, title);
            bundle.putBoolean(PPUConstants.CONNECTION_TIME_OUT, isConnectionTimedOut);
            fragment.setArguments(bundle);
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Runs one leaderboard request. It shows a progress dialog, fetches on a worker thread, and
     * then on the main thread shows an offline date notice, hides the dialog and fills the screen.
     * Each run creates its own dialog and hides only that one.
     */
    private class FetchLeaderBoardData extends AsyncTask<Void, Void, LeaderboardModel> {
        private Dialog mTaskDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept on the task for hiding in onPostExecute, and also in the
            // fragment's field.
            dialog = mTaskDialog = Util.CustomIndoProgress(getActivity());
        }

        @Override
        protected LeaderboardModel doInBackground(Void... voids) {
            // The MD5 input joins the action, user, board, class, service id, type, API key and
            // salt with colons, in that order. These are the values sent in the query string
            // below, plus the salt, which is not sent. For user "u1", board "b" and class "c", the
            // input starts "quiz_challenge_leaderboard:u1:b:c:".
            String checkSum = WebUtils.getMD5EncryptedString("" + "quiz_challenge_leaderboard" + ":"
                    + uId + ":"
                    + boardId + ":"
                    + classId + ":"
                    + PPUConstants.quiz_service_id + ":"
                    + "subject_wise" + ":"
                    + "YOUR_API_KEY"
                    + ":"
                    + PPUConstants.TEST_PREP_SALT);

            String url = "";

            // Built from the domain prefix for the current activity, using the same action, type
            // and service id strings that went into the checksum, followed by the checksum itself.
            url = PPUConstants.Fetch_Prefixdomainname(getActivity()) + "api/v1.0/leaderboard?action=quiz_challenge_leaderboard&user_id="
                    + uId
                    + "&board_id="
                    + boardId
                    + "&class_id="
                    + classId
                    + "&service_id="
                    + PPUConstants.quiz_service_id
                    + "&type=subject_wise&apikey=YOUR_API_KEY&checksum=" + checkSum;

            // The query carries the api key and checksum, so only the part before it is logged
            LogEm.e("EM ", "Leaderboard url " + url.substring(0, url.indexOf('?')));
            // HttpConnector performs the request and returns the parsed model. The model is stored
            // in mLeaderboard as well as returned, so later period taps can redraw without a new
            // request.
            HttpConnector mHttpConnector = new HttpConnector(url);
            mLeaderboard = mHttpConnector.fetchLeaderBoardData(getActivity(), uId, classId);
            return mLeaderboard;
        }

        @Override
        protected void onPostExecute(LeaderboardModel leaderboardModel) {
            super.onPostExecute(leaderboardModel);
            // When the device is offline but a model still came back, a toast names the
            // leaderboard date saved in the permissionStatus preferences. Nothing is shown if no
            // date was saved.
            if (!InternetConnectionReceiver.isConnected()) {
                if (leaderboardModel != null) {
                    try {
                        SharedPreferences prefs = getActivity().getSharedPreferences("permissionStatus", getActivity().MODE_PRIVATE);
                        String last_date_saved = prefs.getString("leaderBoardDate", "");
                        if (last_date_saved != null && last_date_saved.length() > 0) {
                            Toast.makeText(getActivity(), Constants.data_available_last + " " + last_date_saved + Constants.date_ + ".", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The dialog is hidden whether or not data arrived. With a null model, the header and
            // pager keep their previous contents.
            Util.hideProgressDialog(mTaskDialog);
            if (leaderboardModel != null) {
                try {
                    // Null header fields become empty text rather than the word "null".
                    mGlobalRankTv.setText(leaderboardModel.getUser_rank() != null ? leaderboardModel.getUser_rank() : "");
                    mPointsTv.setText(leaderboardModel.getPoints_gained() != null ? leaderboardModel.getPoints_gained() : "");
                    mNameTv.setText(leaderboardModel.getUser_name() != null ? leaderboardModel.getUser_name() : "");
                    if (userLevel != null && !TextUtils.isEmpty(userLevel)) {
                        // For language code "02", a stored level of Novice shows the
                        // Constants.Novice text. Every other level, and every level in other
                        // languages, is shown as stored.
                        if (PPUConstants.languageCode_new.equalsIgnoreCase("02")) {
                            if (userLevel.equalsIgnoreCase("Novice")) {
                                tvCompetencyLavel.setText(Constants.Novice);
                            } else {
                                tvCompetencyLavel.setText(userLevel);
                            }

                        } else {
                            tvCompetencyLavel.setText(userLevel);
                        }
                        // Tablets show the level icon in the separate ImageView, while phones put
                        // it as a right-side drawable on the level text. A level matching none of
                        // the six names leaves the existing icon as it is.
                        if (Device_info.isTablet(getActivity())) {
                            if (userLevel.equalsIgnoreCase("Novice")) {
                                ivNovice.setImageDrawable(getResources().getDrawable(R.drawable.novice_icon));
                            } else if (userLevel.equalsIgnoreCase("Expert")) {
                                ivNovice.setImageDrawable(getResources().getDrawable(R.drawable.expert_icon));
                            } else if (userLevel.equalsIgnoreCase("Proficient")) {
                                ivNovice.setImageDrawable(getResources().getDrawable(R.drawable.proficient_icon));
                            } else if (userLevel.equalsIgnoreCase("Enthusiast")) {
                                ivNovice.setImageDrawable(getResources().getDrawable(R.drawable.enthusiasrt_icon));
                            } else if (userLevel.equalsIgnoreCase("Geek")) {
                                ivNovice.setImageDrawable(getResources().getDrawable(R.drawable.geek_icon));
                            } else if (userLevel.equalsIgnoreCase("Know-it-All")) {
                                ivNovice.setImageDrawable(getResources().getDrawable(R.drawable.know_it_all_icon));
                            }
                        } else {
                            if (userLevel.equalsIgnoreCase("Novice")) {
                                tvCompetencyLavel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.novice_icon, 0);
                            } else if (userLevel.equalsIgnoreCase("Expert")) {
                                tvCompetencyLavel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.expert_icon, 0);
                            } else if (userLevel.equalsIgnoreCase("Proficient")) {
                                tvCompetencyLavel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.proficient_icon, 0);
                            } else if (userLevel.equalsIgnoreCase("Enthusiast")) {
                                tvCompetencyLavel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.enthusiasrt_icon, 0);
                            } else if (userLevel.equalsIgnoreCase("Geek")) {
                                tvCompetencyLavel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.geek_icon, 0);
                            } else if (userLevel.equalsIgnoreCase("Know-it-All")) {
                                tvCompetencyLavel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.know_it_all_icon, 0);
                            }
                        }
                    }
                    // The picture loads only when its URL is non-null. Picasso loads it
                    // asynchronously into the circular view.
                    if (leaderboardModel.getUser_profile_pic() != null) {
                        Picasso.with(getActivity()).load(leaderboardModel.getUser_profile_pic()).into(mProfileIv);
                    }
                    // Today is selected here and the other two period views are cleared and
                    // restyled, so after every successful fetch the Today list is the one shown.
                    mTodayTxtView.setSelected(true);
                    mThisWeekTxtView.setSelected(false);
                    mLastWeekTxtView.setSelected(false);
                    setTextViewBackground();
                    // Cleared before the rebuild, so the pages created next carry false.
                    isConnectionTimedOut = false;
                    setUpListData(leaderboardModel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView. This happens when the fragment
        // itself is destroyed.
        unbinder.unbind();
    }
}
