/*
 * Hosts the leaderboard's full-list screens in one frame container and switches among fragments
 * that report back through Replace_global_fragment_Interface. onCreate reads the from_where extra
 * to choose the first fragment: a global summary, an empty global summary with the zero-rank
 * status, or a per-subject list. Later, a fragment can push the global full list through
 * replace_global_fragment. Back navigation is coordinated between onBackPressed and
 * global_fragment_backpressed using from_whichh and native_back_press, so the view-full-list label
 * reappears when the user returns to the global summary. Each resume logs a screen view and an
 * analytics event.
 */
package com.Mivinex.Sysavan.leaderboard.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.leaderboard.fragment.Global_Fragment;
import com.Mivinex.Sysavan.leaderboard.fragment.Quiz_View_All_List_Fragment;
import com.Mivinex.Sysavan.leaderboard.interfaces.Replace_global_fragment_Interface;
import com.Mivinex.Sysavan.leaderboard.models.Get_Quiz_Global_ViewAllList_Leaderboard_Data;
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_Global_Summary;
import com.Mivinex.Sysavan.leaderboard.models.Model_Quiz_leaderboard_Summary;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public class View_All_list_Global_Activity extends FragmentActivity implements Replace_global_fragment_Interface {

    TextView view_all_list_txt;
    FrameLayout containe_frame;
    String from_where = "";
    /**
     * These three statics are read by onResume for the analytics event. Nothing in this class
     * assigns them, so they hold null until set from outside it.
     */
    public static String smaTitle;
    public static String worksheetServiceId;
    public static String subScriptSubjects;
    String subject_id = "", subject_name = "", gloabal_status = "";
    /**
     * In the global_rank_is_zero branch, this default empty summary is what Global_Fragment
     * receives.
     */
    Model_Quiz_Global_Summary modelQuizGlobalSummary = new Model_Quiz_Global_Summary();
    Model_Quiz_leaderboard_Summary modelQuizLeaderboardSummary = new Model_Quiz_leaderboard_Summary();
    /**
     * Static and empty by default; it is passed as the list type when the view-full-list label is
     * tapped.
     */
    public static String list_type = "";
    /**
     * Empty until global_fragment_backpressed stores a caller's tag. While it is empty, a native
     * back press runs that callback itself.
     */
    String from_whichh = "";
    /**
     * True only while onBackPressed runs its own call to global_fragment_backpressed, so that call
     * does not call onBackPressed again.
     */
    boolean native_back_press = false;
    TextView msg_txt;
    ProgressBar progressBar;
    LinearLayout progress_layout;
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(View_All_list_Global_Activity.this);
        setContentView(R.layout.leaderboard_global_layout);
        pref = SharedPrefrences.getPreferences(this);
        inItView();

    }

    private void inItView() {

        containe_frame = (FrameLayout) findViewById(R.id.containe_frame);
        view_all_list_txt = (TextView) findViewById(R.id.view_all_list_txt);
        view_all_list_txt.setText(Constants.VIEW_FULL_LIST);

        msg_txt = (TextView) findViewById(R.id.msg_txt);
        msg_txt.setText(Constants.please_wait);

        progress_layout = (LinearLayout) findViewById(R.id.progress_layout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        GenericFontManager.setFontFamily(View_All_list_Global_Activity.this, view_all_list_txt, 1);

        // from_where is compared case-insensitively. Any value other than the two named ones takes
        // the per-subject branch, which reads the Subject_id, Subject_name and View_All_List_Data
        // extras.
        Bundle bundle = getIntent().getExtras();
        from_where = bundle.getString("from_where");


        if (from_where.equalsIgnoreCase("from_quiz")) {
            modelQuizGlobalSummary = (Model_Quiz_Global_Summary) getIntent().getExtras().get("Global_Data");
            replace_fragment(modelQuizGlobalSummary, "");
            view_all_list_txt.setVisibility(View.VISIBLE);
        } else if (from_where.equalsIgnoreCase("global_rank_is_zero")) {
            replace_fragment(modelQuizGlobalSummary, from_where);
            view_all_list_txt.setVisibility(View.GONE);
        } else {
            subject_id = getIntent().getExtras().getString("Subject_id");
            subject_name = getIntent().getExtras().getString("Subject_name");
            modelQuizLeaderboardSummary = (Model_Quiz_leaderboard_Summary) getIntent().getExtras().get("View_All_List_Data");
            replace_fragment_view_all_list(modelQuizLeaderboardSummary, subject_id, subject_name);
            view_all_list_txt.setVisibility(View.GONE);
        }


        view_all_list_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new loader is created on every tap, using the static list_type and the fixed
                // tag global_view_all_list.
                Get_Quiz_Global_ViewAllList_Leaderboard_Data get_quiz_global_viewAllList_leaderboard_data = new Get_Quiz_Global_ViewAllList_Leaderboard_Data(View_All_list_Global_Activity.this, list_type, "global_view_all_list");
                get_quiz_global_viewAllList_leaderboard_data.execute();
            }
        });


    }

    /**
     * The data reaches the fragment through a method call on the new instance before the commit,
     * not through an arguments bundle. The first fragment is not put on the back stack, so backing
     * out of it falls through to the activity.
     */
    public void replace_fragment(Model_Quiz_Global_Summary modelQuizGlobalSummary, String global_rank_zero_status) {
        try {
            Global_Fragment fragment = new Global_Fragment();
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            fragment.get_Global_Data(modelQuizGlobalSummary, global_rank_zero_status);
            t.replace(R.id.containe_frame, fragment);
            // Each later replace goes on the back stack, so a back press restores the previous fragment.
            if (getSupportFragmentManager().findFragmentById(R.id.containe_frame) != null) {
                t.addToBackStack(null);
            }
            t.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void replace_fragment_view_all_list(Model_Quiz_leaderboard_Summary modelQuizLeaderboardSummary, String subject_id, String subject_name) {
        try {
            Quiz_View_All_List_Fragment fragment = new Quiz_View_All_List_Fragment();
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            fragment.getQuiz_view_all_list_data(modelQuizLeaderboardSummary, subject_id, subject_name);
            t.replace(R.id.containe_frame, fragment);
            if (getSupportFragmentManager().findFragmentById(R.id.containe_frame) != null) {
                t.addToBackStack(null);
            }
            t.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Unlike the other two replace methods, this one always adds to the back stack, so a back
     * press from the full list returns to the fragment it replaced.
     */
    public void replace_fragment_global_view_all_list(Model_Quiz_Global_Summary modelQuizLeaderboardSummary, String subject_id, String subject_name) {
        try {
            Quiz_View_All_List_Fragment fragment = new Quiz_View_All_List_Fragment();
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            fragment.getQuiz_global_view_all_list_data(modelQuizLeaderboardSummary, subject_id, subject_name);
            t.replace(R.id.containe_frame, fragment);
            t.addToBackStack(null);
            t.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * When SCREEN_CODE is 12, it is reset to 9 and the activity finishes without popping any
     * fragments. Otherwise the back stack is popped. If no fragment has reported through
     * global_fragment_backpressed yet, that callback is run here with native_back_press set, so it
     * restores the view-full-list label without calling onBackPressed again.
     */
    @Override
    public void onBackPressed() {

        if (PPUConstants.SCREEN_CODE == 12) {
            PPUConstants.SCREEN_CODE = 9;
            native_back_press = false;
            Log.e("EM", "------>COUNT:::::::" + getFragmentManager().getBackStackEntryCount());
            finish();
        } else {
            super.onBackPressed();
            if (from_whichh.equalsIgnoreCase("")) {
                native_back_press = true;
                global_fragment_backpressed("global_view_list", "");
                native_back_press = false;
            }
            Log.e("Em", "screencode 2 " + PPUConstants.SCREEN_CODE);
        }


    }

    @Override
    public void replace_global_fragment(Model_Quiz_Global_Summary modelQuizGlobalSummary, String subjectId, String subjectName) {
        replace_fragment_global_view_all_list(modelQuizGlobalSummary, subjectId, subjectName);
        view_all_list_txt.setVisibility(View.GONE);
    }

    @Override
    public void session_out_fragment() {

        // The popup appears only when sessions are enabled and none has been shown yet. The static
        // flag is set before show, so repeated calls produce a single dialog that cannot be
        // dismissed by cancelling.
        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {

            PPUConstants.SESSION_POP_UP_SHOWN = true;
            SessionFragment sessionFragment = new SessionFragment();
            sessionFragment.setCancelable(false);
            sessionFragment.show(getSupportFragmentManager(), sessionFragment.getTag());
        }

    }

    /**
     * Example: the global full list calls this with global_view_list. The label is shown again,
     * and since native_back_press is false, onBackPressed pops back to the summary. The stored tag
     * is non-empty from then on, so later native back presses skip the call onBackPressed would
     * otherwise make here.
     */
    @Override
    public void global_fragment_backpressed(String from_whichh, String global_status) {
        this.from_whichh = from_whichh;
        if (from_whichh.equalsIgnoreCase("global_view_list")) {
            view_all_list_txt.setVisibility(View.VISIBLE);
        }
        if (!native_back_press) {
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        GlobalAppClass.getInstance().trackScreenView("Leaderboard ViewAllList Screen");
        UtilCommon.logFireBaseEvents(View_All_list_Global_Activity.this, pref, "global_rank", subScriptSubjects, smaTitle, worksheetServiceId);
    }

}
