/*
 * Shows a learner's milestone journey and animates a marker view up to the current milestone.
 * onCreate binds the views, then apiCall sends a signed Retrofit request. A successful answer
 * refills the static milestoneList, adds one MilestoneJourneysSection per milestone to a bottom-up
 * RecyclerView and sizes the drawing containers from the schedule count. It then posts
 * alexMoveWithCompletedPath, which calls the static animateMilestone with the points in
 * Custom_View_Milestone.modelArrayList. Public static fields hold the list, scroll view, marker
 * and offsets so that the static animation code can reach them. Tapping a schedule goes through
 * onScheduleClick, which opens video, PDF, practice or learning screens once the previous
 * milestone has status "2".
 */
package com.Mivinex.india_new_jan_2019.snap.milestone;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.WebView_Custom;
import com.Mivinex.india_new_jan_2019.Personalise_journey.CustomBounceInterpolator;
import com.Mivinex.india_new_jan_2019.Personalise_journey.PersonalizeActivityCanvas;
import com.Mivinex.india_new_jan_2019.snap.canvasview.Custom_View_Milestone;
import com.Mivinex.india_new_jan_2019.snap.model.MenatorSchedule;
import com.Mivinex.india_new_jan_2019.snap.model.Milestone;
import com.Mivinex.india_new_jan_2019.snap.model.MilestoneMotionModel;
import com.Mivinex.india_new_jan_2019.snap.model.Schedule;
import com.Mivinex.indonesia.api.ApiClient;
import com.Mivinex.indonesia.api.ApiInterface;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Util;
import com.Mivinex.Sysavan.Utility.WebUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityMilestomeJourney extends AppCompatActivity implements MilestoneJourneysSection.JourneyAdapterListener, MilestoneComplete {

    /**
     * Screen density from Resources.getSystem(), with 1.2 added on tablets (set in onCreate);
     * animateMilestone divides alexWidth by it to get the marker's path offsets.
     */
    public static float device_specific;
    public static boolean flag_call;
    private RelativeLayout rloops;
    TextView tv_whoops;
    /**
     * Index of the last milestone whose status is "2", found in onResponse; it stays 0 when none
     * has that status.
     */
    int alexMovePos = 0;
    @BindView(R.id.milestone_fragment_container)
    FrameLayout containerFrame;
    @BindView(R.id.milestone_toggle)
    Switch milestoneToggle;
    TextView txt_title;
    public static NestedScrollView nested_scroll;
    /**
     * Rebuilt on each animateMilestone call; element 0 holds the Y value that the scroll-following
     * ValueAnimator keeps updating while the marker moves.
     */
    public static ArrayList<AnimationValue> animate;
    LinearLayout linearLayout;
    public static AnimationValue animationValue;
    /**
     * actual_height is the total row height converted to pixels in onResponse; Cv_Height is the
     * height applied to the containers, never less than nested_scroll's height at that moment.
     */
    public static float actual_height, Cv_Height;
    private RelativeLayout relative_mj_main;
    /**
     * Marker path animator, assigned in animateMilestone only on API 21 and above; being static,
     * it keeps its last value between calls.
     */
    public static ObjectAnimator objectAnimator;
    /**
     * Marker view moved by animateMilestone; it is made visible both when milestones arrive and
     * when an animation starts.
     */
    public static View alexnew;
    /**
     * True from the start of the marker's path animation until it ends.
     */
    public static boolean milestone_invalidate;
    Handler handler;
    private FrameLayout frameLayoutMain;
    private Custom_View_Milestone custom_view_milestone;
    TextView tv_nohomework;

    /**
     * Row count from getTotalHeight: one per milestone plus one per schedule.
     */
    public static int count;
    /**
     * Static list of milestones from the last successful answer; onCreate replaces it, each
     * response clears and refills it, and openPagerFragment hands it to the pager fragment.
     */
    public static ArrayList<Milestone> milestoneList;
    RecyclerView journeyRv;
    SectionedRecyclerViewAdapter sectionedJourneyAdapter;
    private Dialog dialog;
    private Call<MenatorSchedule> call;
    /**
     * Set true in onResponse as soon as any milestone has status "2"; one of the two conditions
     * that start the marker animation.
     */
    private boolean isAlexMove = false;
    /**
     * Marker width in pixels, read when the milestone answer arrives; View.getWidth returns 0 if
     * the marker has not been laid out yet, which makes both path offsets 0.
     */
    public static float alexWidth;
    /**
     * Float copy of the target milestone position used by alexMoveWithCompletedPath; it is reset
     * to 0 before the list size check.
     */
    private float counter = 0;
    /**
     * Unregistered in onStop and onDestroy only when non-null; any exception thrown by
     * unregisterReceiver is caught and printed.
     */
    private BroadcastReceiver finalBroadcastReceiver = null;
    /**
     * Duration in milliseconds for both marker animators, worked out from the number of rows
     * before the target milestone.
     */
    public static int animationfactor;
    /**
     * Rebuilt with a single model holding the target position on every alexMoveWithCompletedPath
     * call.
     */
    public static ArrayList<MilestoneMotionModel> IncmodelArrayList;

    /**
     * Moves the marker along a straight vertical path from the first point in
     * Custom_View_Milestone.modelArrayList to the point of milestonePos, while a second animator
     * scrolls nested_scroll to follow it. Nothing happens if that list is null or empty.
     * milestonePos must not exceed milestoneList.size(), or the counting loop throws
     * IndexOutOfBoundsException.
     */
    public static void animateMilestone(View alex, final int milestonePos) {
        // Reset first, because the factor is static and would otherwise keep adding to the count
        // from the previous call.
        animationfactor = 0;
        alexnew.setVisibility(View.VISIBLE);
        animate = new ArrayList<>();
        if (Custom_View_Milestone.modelArrayList != null && Custom_View_Milestone.modelArrayList.size() > 0) {
            // The offsets shift the marker's top-left corner so that the marker sits over the
            // point; for example, alexWidth 120 px at density 3 gives offsets of 40, so the marker
            // starts 40 px left of and 40 px above the first point.
            float yOffSet = alexWidth / device_specific;
            float xOffSet = (alexWidth / device_specific);
            // Counts one step for each milestone before milestonePos plus one for each of its
            // schedules; with milestonePos 2 and milestones holding 3 and 1 schedules, the count
            // is 2 + 3 + 1 = 6.
            for (int i = 0; i < milestonePos; i++) {
                animationfactor++;
                Milestone milestone = milestoneList.get(i);
                for (Schedule schedule : milestone.getSchedules()) {
                    animationfactor++;
                }
            }

            // Fewer than 5 steps get 500 ms each and longer trips get 300 ms each: 4 steps take
            // 2000 ms and 6 steps take 1800 ms.
            if(animationfactor < 5){
               animationfactor = animationfactor * 500;
            }else{
                animationfactor = animationfactor * 300;
            }

            System.out.println("ActivityMilestomeJourney.getTotalHeight" + " " + count);
            Log.e("animationfactor", "animateMilestone: animation factor size" + " " + animationfactor);

            int animationCount = Custom_View_Milestone.modelArrayList.size();
            Path path = new Path();
            // The path starts at the first point shifted by both offsets, so a later point's
            // offset path lines up with it.
            path.moveTo(Custom_View_Milestone.modelArrayList.get(0).getCx() - xOffSet, Custom_View_Milestone.modelArrayList.get(0).getCy() - yOffSet);
            // For an in-range target, the path keeps the first point's x and goes to the target's
            // y, lifted by 1.25 offsets (40 becomes 50); otherwise the path holds only its start
            // point.
            if (milestonePos < Custom_View_Milestone.modelArrayList.size()) {
                path.lineTo((Custom_View_Milestone.modelArrayList.get(0).getCx()) - xOffSet, (Custom_View_Milestone.modelArrayList.get(milestonePos).getCy()) - (yOffSet + (yOffSet / 4)));
                // Entry 0 starts at the first point's Y; the update listener below overwrites it
                // on every frame.
                animationValue = new AnimationValue();
                animationValue.setY((int) Custom_View_Milestone.modelArrayList.get(0).getCy());
                animate.add(0, animationValue);
            }
            // ObjectAnimator.ofFloat with a Path and two properties exists only from API 21; on
            // older versions this assignment is skipped and the static field keeps its earlier
            // value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                objectAnimator = ObjectAnimator.ofFloat(alexnew, View.X, View.Y, path);
            }
            // Runs once for animationfactor ms; mode 2 is ValueAnimator.REVERSE, which has no
            // effect while the repeat count is 0.
            setAnimValues(objectAnimator, animationfactor, 2);
            // Keeps milestone_invalidate true for the whole run; the framework calls
            // onAnimationEnd after a cancel as well, so the flag also resets on cancel.
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    milestone_invalidate = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    milestone_invalidate = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            objectAnimator.start();
            // Runs over the same Y range with the same duration and interpolator as the marker
            // path, so the scroll keeps pace with the marker.
            if (milestonePos < Custom_View_Milestone.modelArrayList.size()) {
                ValueAnimator valueAnimator = ValueAnimator.ofInt((int) Custom_View_Milestone.modelArrayList.get(0).getCy(), (int) Custom_View_Milestone.modelArrayList.get(milestonePos).getCy());
                valueAnimator.setInterpolator(new CustomBounceInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // The current Y goes into animate[0] first, so that the list holds the
                        // marker's present height while the scroll follows.
                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        animate.get(0).setY(animatedValue);
                        Log.e("onAnimationUpdate", "onAnimationUpdate: animated value list" + "  " + animate.size() + "  animationCount  ");

                        // Scrolls so that the marker's Y sits five H3 heights below the top edge;
                        // for example, Y 2000 with H3 100 scrolls to 1500.
                        nested_scroll.smoothScrollTo((int) Custom_View_Milestone.modelArrayList.get(0).getCx(), (int) (animatedValue - (MilestoneJourneysSection.H3 * 5f)));
                    }
                });
                valueAnimator.setDuration(animationfactor);
                valueAnimator.start();
            }
        }
    }

    /**
     * Sets a one-shot run: duration in ms from animationCount, no repeats, the given repeat mode
     * and the same bounce interpolator that the scroll animator uses.
     */
    private static void setAnimValues(ObjectAnimator objectAnimator, int animationCount, int repeatModeType) {
        objectAnimator.setDuration(animationCount);
        objectAnimator.setRepeatCount(0);
        objectAnimator.setRepeatMode(repeatModeType);

        objectAnimator.setInterpolator(new CustomBounceInterpolator());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call and before ButterKnife.bind below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_milestome_journey);
        Util.setOrientation(this);
        rloops = findViewById(R.id.rl_oops);
        // On tablets the divisor grows by 1.2, so density 2 becomes 3.2 and the marker offsets
        // shrink from alexWidth/2 to alexWidth/3.2.
        if (Device_info.isTablet(this)) {
            device_specific = Resources.getSystem().getDisplayMetrics().density + 1.2f;
        } else {
            device_specific = Resources.getSystem().getDisplayMetrics().density;
        }
        flag_call = true;
        frameLayoutMain = findViewById(R.id.frame);
        journeyRv = findViewById(R.id.milestone_journey_rv);
        relative_mj_main = findViewById(R.id.relative_mj_main);
        custom_view_milestone = findViewById(R.id.customview_Mile);
        // Any exception in this block is printed and the rest of the setup is skipped, which can
        // leave the screen without a list or a request.
        try {
            // Fills containerFrame and milestoneToggle; it must run before the toggle listener is
            // set, or milestoneToggle is still null.
            ButterKnife.bind(this);
            nested_scroll = findViewById(R.id.nested);
            // Checking the switch flips the container to show the pager fragment; unchecking flips
            // it back and removes that fragment.
            milestoneToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        ActivityMilestomeJourney.this.leftAnimation(findViewById(R.id.milestone_fragment_container));
                    } else {
                        ActivityMilestomeJourney.this.rightAnimation(findViewById(R.id.milestone_fragment_container));
                    }
                }
            });
            txt_title = findViewById(R.id.txt_title);
            tv_whoops = findViewById(R.id.tv_whoops);
            tv_nohomework = findViewById(R.id.tv_nohomework);
            // A fresh static list for each new screen, so milestones from an earlier instance are
            // not shown.
            milestoneList = new ArrayList<>();
            sectionedJourneyAdapter = new SectionedRecyclerViewAdapter();

            // reverseLayout true puts the first section at the bottom, so the journey reads upward
            // from where fullScroll(FOCUS_DOWN) leaves the view.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
            journeyRv.setLayoutManager(linearLayoutManager);
            // The marker must be found before apiCall, since the response callback reads its width
            // and visibility.
            alexnew = findViewById(R.id.alexnew);

            setFont();
            //load milestones and set data to recyclerview
            apiCall();
            Log.e(" try block", "onCreate: ");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies GenericFontManager font families to the title and to the two message texts.
     */
    private void setFont() {
        GenericFontManager.setFontFamily(getBaseContext(), txt_title, 2);
        GenericFontManager.setFontFamily(getBaseContext(), tv_whoops, 1);
        GenericFontManager.setFontFamily(getBaseContext(), tv_nohomework, 2);
    }

    /**
     * Turns the view edge-on (90 degrees) in 270 ms, jumps to the opposite edge (270), adds the
     * pager fragment while it is invisible, then turns to 360 in 500 ms so the swap is never seen
     * face-on.
     */
    private void leftAnimation(final View view) {
        view.animate().rotationY(90).setDuration(270).withEndAction(() -> {
            view.animate().rotationY(270).setDuration(0).start();
            openPagerFragment();
            view.animate().rotationY(360).setDuration(500).start();
        }).start();
    }

    /**
     * Mirror of leftAnimation: from 360 to 270 in 500 ms, a jump to 90, removal of the pager
     * fragment while it is edge-on, then back to 0 in 500 ms.
     */
    private void rightAnimation(final View view) {
        view.animate().rotationY(270).setDuration(500).withEndAction(() -> {
            view.animate().rotationY(90).setDuration(0).start();
            openMilestoneFragment();
            view.animate().rotationY(0).setDuration(500).start();
        }).start();
    }

    /**
     * Looks the pager fragment up by its class-name tag; the background is cleared only when a
     * fragment was found and removed.
     */
    private void openMilestoneFragment() {
        if (getSupportFragmentManager().findFragmentByTag(MilestonePagerFragment.class.getName()) != null) {
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag(MilestonePagerFragment.class.getName())).commit();
            containerFrame.setBackground(ContextCompat.getDrawable(this, com.android.em.process.R.color.transparent));
        }
    }

    /**
     * Sets the page background, then adds a new pager fragment built from the current
     * milestoneList, tagged with its class name so openMilestoneFragment can find it again.
     */
    private void openPagerFragment() {
        containerFrame.setBackground(ContextCompat.getDrawable(this, R.drawable.milestone_journey_page_bg));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.milestone_fragment_container, MilestonePagerFragment.newInstance(milestoneList), MilestonePagerFragment.class.getName())
                .commit();
    }

    /**
     * Sums 120 per milestone and 80 per schedule in density-independent units and counts the rows;
     * for milestones with 3 and 1 schedules this gives 2·120 + 4·80 = 560 and count 6.
     */
    private float getTotalHeight() {
        count = 0;
        float height = 0;
        for (Milestone milestone : milestoneList) {
            height = height + 120f;
            count++;
            for (Schedule schedule : milestone.getSchedules()) {
                height = height + 80f;
                count++;
            }
        }
        System.out.println("ActivityMilestomeJourney.getTotalHeight" + " " + count + "   height   " + height + "  nested_scroll height " + nested_scroll.getHeight());

        return height;
    }


    /**
     * Sends the milestone request; the answer is handled on Retrofit's callback, and any exception
     * while building the request is printed.
     */
    private void apiCall() {
        try {
            // The progress dialog is hidden in both onResponse and onFailure.
            dialog = Util.CustomIndoProgress(this);
            ApiInterface apiService = ApiClient.getClient(this).create(ApiInterface.class);
            SharedPreferences preferences = SharedPrefrences.getPreferences(this);
            String userId = preferences.getString(PPUConstants.USERID, "");
            String boardId = preferences.getString(PPUConstants.USER_BOARD_ID, "");
            String classId = preferences.getString(PPUConstants.USER_CLASS_ID, "");
            // MD5 of the method name, board id, class id, user id, app key and salt joined with
            // ':'; the same board, class and user values are sent in the request, so the two must
            // stay in step.
            String signature = WebUtils.getMD5EncryptedString("get_mentor_schedule_new" + ":" + preferences.getString(PPUConstants.USER_BOARD_ID, "") + ":" + classId + ":" + preferences.getString(PPUConstants.USERID, "") + ":" + "YOUR_APP_KEY" + ":" + PPUConstants.SALT);
            String sessionId = preferences.getString(PPUConstants.SESSION_ID, "");
            // The call is kept in a field so that onDestroy can cancel it.
            call = apiService.getMilestoneDetail("get_mentor_schedule_new", boardId, classId, userId, "YOUR_APP_KEY", signature);
            call.enqueue(new Callback<MenatorSchedule>() {
                @Override
                public void onResponse(Call<MenatorSchedule> call, Response<MenatorSchedule> response) {
                    Util.hideProgressDialog(dialog);
                    System.out.println("ActivityMilestomeJourney.onResponse" + " " + call.request().url());
                    // Retrofit gives a null body for unsuccessful HTTP answers; then only the
                    // dialog is hidden and the screen stays as it was.
                    if (response.body() != null) {

                        // Status 0 shows the session dialog only when session_out is 0, sessions
                        // are enabled, the dialog has not yet been shown and the screen is not
                        // stopped (a dialog cannot be added after its state is saved; the next
                        // screen's session-out answer shows it then). SESSION_POP_UP_SHOWN is
                        // static, so the dialog appears at most once until that flag is reset
                        // elsewhere. Any other status-0 response shows nothing.
                        if (response.body().getStatus() == 0) {
                            //Session expired
                            if (response.body().getSession_out() != null && response.body().getSession_out() == 0 &&
                                    PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN &&
                                    !getSupportFragmentManager().isStateSaved()) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment sessionFragment = new SessionFragment();
                                sessionFragment.setCancelable(false);
                                sessionFragment.show(ActivityMilestomeJourney.this.getSupportFragmentManager(), sessionFragment.getTag());

                            }

                        } else {
                            // A non-zero status with at least one milestone builds the journey; a
                            // missing or empty list shows the oops layout instead.
                            if (response.body().getMilestones() != null && response.body().getMilestones().size() > 0) {
                                rloops.setVisibility(View.GONE);
                                // Shows the toggle again in case an earlier empty answer hid it.
                                if (milestoneToggle.getVisibility() == View.GONE)
                                    milestoneToggle.setVisibility(View.VISIBLE);
                                alexnew.setVisibility(View.VISIBLE);
                                alexWidth = alexnew.getWidth();
                                // Clearing before addAll keeps milestoneList equal to this
                                // answer's milestones.
                                milestoneList.clear();
                                milestoneList.addAll(response.body().getMilestones());
                                alexMovePos = 0;
                                boolean isNextOne = true;
                                // alexMovePos ends on the last index with status "2". isNextOne
                                // flips after every milestone with an odd schedule count before
                                // its section is built; for counts 3, 2, 1 the sections get false,
                                // false, true.
                                for (int i = 0; i < milestoneList.size(); i++) {
                                    Milestone milestone = milestoneList.get(i);
                                    if ("2".equalsIgnoreCase(milestone.getMilestoneStatus())) {
                                        alexMovePos = i;
                                        isAlexMove = true;
                                    }

                                    for (int j = 0; j < milestone.getSchedules().size(); j++) {

                                    }
                                    if (milestone.getSchedules().size() % 2 != 0) {
                                        isNextOne = !isNextOne;
                                    }

                                    // Each section gets this activity as context and as its click
                                    // listener, the flip flag, its schedule count and its index as
                                    // a string.
                                    MilestoneJourneysSection section = new MilestoneJourneysSection(ActivityMilestomeJourney.this, milestone, ActivityMilestomeJourney.this, isNextOne, milestone.getSchedules().size(), i + "");
                                    sectionedJourneyAdapter.addSection(section);
                                }

                                journeyRv.setAdapter(sectionedJourneyAdapter);
                                sectionedJourneyAdapter.notifyDataSetChanged();
                                // Converts the dp total to pixels with densityDpi/160; 560 at 480
                                // dpi becomes 1680 px.
                                float val = getTotalHeight() * (getResources().getDisplayMetrics().densityDpi / 160f);
                                actual_height = val;
                                // When the content is shorter than the scroll view, the containers
                                // take the scroll view's height and gravity pulls the content to
                                // the bottom, which is where the reversed list starts.
                                if (actual_height < nested_scroll.getHeight()) {
                                    Cv_Height = nested_scroll.getHeight();
                                    relative_mj_main.setGravity(Gravity.BOTTOM);

                                } else {
                                    Cv_Height = actual_height;
                                }

                                linearLayout = ActivityMilestomeJourney.this.findViewById(R.id.tryDynamic);

                                // Both containers get the same height; requestLayout is needed for
                                // a changed LayoutParams height to take effect.
                                linearLayout.getLayoutParams().height = (int) Cv_Height;
                                frameLayoutMain.getLayoutParams().height = (int) Cv_Height;
                                frameLayoutMain.invalidate();
                                frameLayoutMain.requestLayout();
                                linearLayout.invalidate();
                                linearLayout.requestLayout();
                                // Redraws the milestone canvas at its new size and makes it
                                // visible.
                                custom_view_milestone.postInvalidate();
                                custom_view_milestone.setVisibility(View.VISIBLE);

                                custom_view_milestone.invalidate();

                                System.out.println("ActivityMilestomeJourney.populateData" + " " + Cv_Height);
                                // Posting the marker move lets it run after this callback returns,
                                // rather than inside it.
                                Handler handler = new Handler();

                                // Both branches make the same call: the marker moves to
                                // alexMovePos + 1 whenever some milestone has status "2" (status
                                // "2" at index 1 gives target 2); with none, the marker stays at
                                // the start.
                                if (alexMovePos > 0) {
                                    handler.postDelayed(() -> alexMoveWithCompletedPath(alexMovePos + 1), 0);
                                } else if (isAlexMove) {
                                    handler.postDelayed(() -> alexMoveWithCompletedPath(alexMovePos + 1), 0);
                                }
                                Log.e("mysubscription ", "url::::::::" + response);
                                // Posted so that the jump to the bottom runs after the new heights
                                // and adapter rows are applied.
                                nested_scroll.post(new Runnable() {
                                    public void run() {
                                        nested_scroll.fullScroll(View.FOCUS_DOWN);
                                    }
                                });
                            } else {
                                // With no milestones the toggle is hidden so the pager cannot be
                                // opened on an empty list.
                                if (milestoneToggle.getVisibility() == View.VISIBLE)
                                    milestoneToggle.setVisibility(View.GONE);
                                rloops.setVisibility(View.VISIBLE);
                            }


                        }
                    }
                }


                // On failure only the dialog is hidden and the URL and message are logged; no
                // retry is made and the screen keeps its earlier state.
                @Override
                public void onFailure(Call<MenatorSchedule> call, Throwable t) {
                    Util.hideProgressDialog(dialog);
                    System.out.println("ActivityMilestomeJourney.onFailure url" + " " + call.request().url());
                    System.out.println("ActivityMilestomeJourney.onFailure" + " " + t.getLocalizedMessage());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Starts the marker animation toward pos when Custom_View_Milestone.modelArrayList has points,
     * after storing pos in a one-element IncmodelArrayList; exceptions are printed.
     */
    private void alexMoveWithCompletedPath(int pos) {
        try {
            counter = 0;
            // counter is still 0 here, so this check only needs the point list to be non-empty.
            if (Custom_View_Milestone.modelArrayList != null && Custom_View_Milestone.modelArrayList.size() > counter) {
                counter = pos;

                MilestoneMotionModel model = new MilestoneMotionModel();
                IncmodelArrayList = new ArrayList<>();
                model.setCounter(counter);
                IncmodelArrayList.add(0, model);
                ActivityMilestomeJourney.animateMilestone(alexnew, (int) counter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the receiver when one is set; an exception from unregisterReceiver is printed
     * rather than thrown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (finalBroadcastReceiver != null) {
                unregisterReceiver(finalBroadcastReceiver);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A milestone answer still on its way goes to onFailure instead of this closed screen.
        if (call != null) {
            call.cancel();
        }
        try {
            if (finalBroadcastReceiver != null) {
                unregisterReceiver(finalBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the tapped schedule's type. "1" opens additional goals; "2" picks by URL
     * ending: .mp4 opens a video player, .pdf uses ACTION_VIEW, anything else opens the practice
     * web view. Every other type opens the learning screen and closes this one. Exceptions such as
     * a bad index or a null status or URL are printed.
     */
    @Override
    public void onScheduleClick(int milestonePosition, int schedulePosition) {
        //A later milestone opens only when the previous one is completed

        try {
        if (milestonePosition > 0) {
            // Milestone n opens only when milestone n-1 has status "2"; otherwise a toast is
            // shown.
            if (milestoneList.get(milestonePosition-1).getMilestoneStatus().equalsIgnoreCase("2")) {
                if ("1".equalsIgnoreCase(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getScheduleType())) {
                    //Open Additional goals
                    startActivity(new Intent(ActivityMilestomeJourney.this, AdditionalGoalsActivity.class));
                } else if ("2".equalsIgnoreCase(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getScheduleType())) {
                    //Open schedule
                    if (milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl().endsWith(".mp4")) {
                        // The Singleton context and status are set before the URL check, so they
                        // change even when no player starts.
                        Singleton.getInstance().context = ActivityMilestomeJourney.this;
                        Singleton.getInstance().lpt_statsus = "1,1,1";
                        // The player starts only when the URL is non-null and has more characters
                        // than schedulePosition.
                        if (milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl() != null && milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl().length() > schedulePosition) {
                            //Video
                            String serviceUrl = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl();
                            // Any picture-in-picture main player is stopped before the new player
                            // is started.
                            Utils.stopMainVideoPlayerinPip(ActivityMilestomeJourney.this);
                            Intent intent;
                            // PPUConstants.Exoplayer2 chooses between the two player classes; both
                            // intents carry the same data URI and the same extras.
                            intent = PPUConstants.Exoplayer2 ? new Intent(ActivityMilestomeJourney.this, VideoPlayerForDetail.class).setData(Uri.parse(serviceUrl)).putExtra("content_id", 3).putExtra("content_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContent_id()).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", Singleton.getInstance().icon_color).putExtra("service_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getServiceId()).putExtra("anim_service_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContainer_id()).putExtra("content_type", 3) :
                                    new Intent(ActivityMilestomeJourney.this, VideoPlayerForDetailOld.class).setData(Uri.parse(serviceUrl)).putExtra("content_id", 3).putExtra("content_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContent_id()).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", Singleton.getInstance().icon_color).putExtra("service_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getServiceId()).putExtra("anim_service_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContainer_id()).putExtra("content_type", 3);
                            // These Singleton fields are set before startActivity, carrying the
                            // schedule's chapter, subject and service details.
                            Singleton.getInstance().video_chapter_name = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName();
                            Singleton.getInstance().video_postion = schedulePosition;
                            Singleton.getInstance().video_subject_name = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getSubjectName();
                            Singleton.getInstance().is_recent_watched_update = true;
                            Singleton.getInstance().chapter_id = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterId();
                            Singleton.getInstance().service_name = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getServiceName();
                            Singleton.getInstance().subject_name = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getSubjectName();
                            Singleton.getInstance().chapter_name = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName();
                            startActivity(intent);
                        }
                    } else if (milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl().endsWith(".pdf")) {
                        //PDf
                        if (milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl() != null && milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl().length() > schedulePosition) {
                            // The PDF URL goes to whatever app handles ACTION_VIEW; if none
                            // exists, startActivity throws ActivityNotFoundException, which the
                            // outer catch prints.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl()));
                            startActivity(intent);
                        }
                    } else {
                        //Open practice web view
                        if (milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl() != null && milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl().length() > schedulePosition) {
                            // The practice screen gets the schedule's service, title, content id,
                            // URL and feedback status as extras, with content_id converted to a
                            // String.
                            Intent intent = new Intent(ActivityMilestomeJourney.this, WebView_Custom.class);
                            String serviceName = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getServiceName();
                            Singleton.getInstance().service_type = serviceName;
                            Singleton.getInstance().from_practise = true;
                            intent.putExtra("service_cat", "Practice");
                            intent.putExtra("screen_mode", "");
                            intent.putExtra("service_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getServiceId());
                            intent.putExtra("title_name", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getTitle());
                            intent.putExtra("content_id", String.valueOf(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContent_id()));
                            intent.putExtra("WEB_URL", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl());
                            intent.putExtra("feedback_status", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContent_feedback_status());
                            startActivity(intent);
                        }
                    }
                } else {
                    //Open full learning screen
                    PPUConstants.isFromMilestone = true;
                    Log.e("Learning::", "" + PPUConstants.LEARNING_MODE);
                    // The chapter and subject go into preferences with apply, so they are written
                    // in the background.
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(ActivityMilestomeJourney.this);
                    editor.putString(PPUConstants.USER_CHAPTER_ID, milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterId());
                    editor.putString(PPUConstants.USER_SUBJECT_ID, milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getSubjectId());
                    editor.putString(PPUConstants.USER_CHAPTER_NAME, milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName());
                    editor.apply();
                    // The global session bean gets the same chapter and subject before the
                    // learning screen starts.
                    GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_id(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterId());
                    GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_name(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName());
                    GlobalAppClass.studentObjSessionBean.setSelected_chapter_id(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterId());
                    ModelSubjectList mdsl = new ModelSubjectList();
                    mdsl.setSubject_id(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getSubjectId());
                    mdsl.setSelected_subject_name(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getSubjectName());
                    GlobalAppClass.studentObjSessionBean.setSelected_subject_details(mdsl);
                    PPUConstants.USER_CHAPTER_NAME = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName();
                    // Starts the learning screen at pager position 0 with a fixed "1,1,1" status,
                    // also stored in PPUConstants.LPT_status.
                    Intent intent = new Intent(ActivityMilestomeJourney.this, PersonalizeActivityCanvas.class);
                    PPUConstants.LPT_status = "1,1,1";
                    intent.putExtra("lpt_status", "1,1,1");
                    intent.putExtra("chapter_name_indo", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName());
                    intent.putExtra("icon_color", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getScheduleColor());
                    intent.putExtra("pager_position", 0);
                    startActivity(intent);
                    // This screen closes after handing over, so going back from the learning
                    // screen does not return here.
                    finish();
                }
            } else {
                // A short toast tells the user the previous milestone is not complete.
                showMessage("Sorry! You have not completed previous milestone.");
            }
        } else if (milestonePosition != -1) {
            // Same type check as above: "1" opens additional goals.
            if ("1".equalsIgnoreCase(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getScheduleType())) {
                //Open Additional goals
                startActivity(new Intent(ActivityMilestomeJourney.this, AdditionalGoalsActivity.class));
            } else if ("2".equalsIgnoreCase(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getScheduleType())) {
                //Open schedule
                if (milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl().endsWith(".mp4")) {
                    // As in the locked branch, the Singleton context and status are set before the
                    // URL check.
                    Singleton.getInstance().context = ActivityMilestomeJourney.this;
                    Singleton.getInstance().lpt_statsus = "1,1,1";
                    // The same URL length check as in the locked branch guards the video start.
                    if (milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl() != null && milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl().length() > schedulePosition) {
                        //Video
                        String serviceUrl = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl();
                        // The main picture-in-picture player is stopped here too before the new
                        // one is started.
                        Utils.stopMainVideoPlayerinPip(ActivityMilestomeJourney.this);
                        Intent intent;
                        // The same player choice and extras as in the locked branch.
                        intent = PPUConstants.Exoplayer2 ? new Intent(ActivityMilestomeJourney.this, VideoPlayerForDetail.class).setData(Uri.parse(serviceUrl)).putExtra("content_id", 3).putExtra("content_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContent_id()).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", Singleton.getInstance().icon_color).putExtra("service_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getServiceId()).putExtra("anim_service_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContainer_id()).putExtra("content_type", 3) :
                                new Intent(ActivityMilestomeJourney.this, VideoPlayerForDetailOld.class).setData(Uri.parse(serviceUrl)).putExtra("content_id", 3).putExtra("content_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContent_id()).putExtra("which_screen_lpt", "new_learn_flow").putExtra("icon_color", Singleton.getInstance().icon_color).putExtra("service_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getServiceId()).putExtra("anim_service_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContainer_id()).putExtra("content_type", 3);
                        // The same Singleton video fields are set before the player starts.
                        Singleton.getInstance().video_chapter_name = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName();
                        Singleton.getInstance().video_postion = schedulePosition;
                        Singleton.getInstance().video_subject_name = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getSubjectName();
                        Singleton.getInstance().is_recent_watched_update = true;
                        Singleton.getInstance().chapter_id = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterId();
                        Singleton.getInstance().service_name = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getServiceName();
                        Singleton.getInstance().subject_name = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getSubjectName();
                        Singleton.getInstance().chapter_name = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName();
                        startActivity(intent);
                    }
                } else if (milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl().endsWith(".pdf")) {
                    //PDf
                    if (milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl() != null && milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl().length() > schedulePosition) {
                        // An unhandled PDF intent ends in the outer catch, as in the locked
                        // branch.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl()));
                        startActivity(intent);
                    }
                } else {
                    //Open practice web view
                    if (milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl() != null && milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl().length() > schedulePosition) {
                        // The same practice web view extras as in the locked branch.
                        Intent intent = new Intent(ActivityMilestomeJourney.this, WebView_Custom.class);
                        String serviceName = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getServiceName();
                        Singleton.getInstance().service_type = serviceName;
                        Singleton.getInstance().from_practise = true;
                        intent.putExtra("service_cat", "Practice");
                        intent.putExtra("screen_mode", "");
                        intent.putExtra("service_id", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getServiceId());
                        intent.putExtra("title_name", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getTitle());
                        intent.putExtra("content_id", String.valueOf(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContent_id()));
                        intent.putExtra("WEB_URL", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getUrl());
                        intent.putExtra("feedback_status", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getContent_feedback_status());
                        startActivity(intent);
                    }
                }
            } else {
                // The same learning-screen hand-off as in the locked branch; here
                // PPUConstants.USER_CHAPTER_NAME is set before the session bean.
                PPUConstants.isFromMilestone = true;
                Log.e("Learning::", "" + PPUConstants.LEARNING_MODE);
                // Chapter and subject ids and the chapter name are saved with apply before the
                // session bean is updated.
                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(ActivityMilestomeJourney.this);
                editor.putString(PPUConstants.USER_CHAPTER_ID, milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterId());
                editor.putString(PPUConstants.USER_SUBJECT_ID, milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getSubjectId());
                editor.putString(PPUConstants.USER_CHAPTER_NAME, milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName());
                editor.apply();
                PPUConstants.USER_CHAPTER_NAME = milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName();
                // The session bean gets the same chapter and subject values as the preferences.
                GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_id(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterId());
                GlobalAppClass.studentObjSessionBean.setSelected_leaf_node_name(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName());
                GlobalAppClass.studentObjSessionBean.setSelected_chapter_id(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterId());
                ModelSubjectList mdsl = new ModelSubjectList();
                mdsl.setSubject_id(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getSubjectId());
                mdsl.setSelected_subject_name(milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getSubjectName());
                GlobalAppClass.studentObjSessionBean.setSelected_subject_details(mdsl);
                // Starts the learning screen at pager position 0 with the fixed "1,1,1" status.
                Intent intent = new Intent(ActivityMilestomeJourney.this, PersonalizeActivityCanvas.class);
                PPUConstants.LPT_status = "1,1,1";
                intent.putExtra("lpt_status", "1,1,1");
                intent.putExtra("chapter_name_indo", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getChapterName());
                intent.putExtra("icon_color", milestoneList.get(milestonePosition).getSchedules().get(schedulePosition).getScheduleColor());
                intent.putExtra("pager_position", 0);
                startActivity(intent);
                // Closes this screen after starting the learning screen.
                finish();
            }
        }
    }catch (Exception e){
        e.printStackTrace();
    }

    }

    /**
     * Shows a short toast on this activity.
     */
    private void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void milestoneMove(int pos) {
    }

    /**
     * The back image button closes the screen; the id check keeps other views bound to this
     * handler from finishing it.
     */
    @OnClick({R.id.back_img_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_img_btn) {
            finish();

        }
    }

    private void openScheduleDetailScreen(Schedule schedule) {
        showMessage("Schedule will open");
    }
}
