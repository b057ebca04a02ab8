/*
 * Shows one subject as a collapsing header over a row of tabs, and lets some users subscribe to or
 * unsubscribe from it. onCreate reads the subject and session ids from the intent.
 * loadLocalSubject first builds the tabs from the cached database row, then always asks the server
 * for fresh subject info. subjectInfoListener stores that answer, rebuilds the pager, tabs, menu
 * and cover image, and sets the shared subscribed flag. updateMenuItems reads the subscribed flag
 * and the stored menu, and it is called from several places because the menu may be created before
 * or after the network answer arrives. On back or Up, returnResult hands itemIndex and the final
 * subscribed state to the caller.
 */
package app.catalog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privitia.lecturecapturelib.models.Subject;
import com.privitia.lecturecapturelib.models.SubjectInfo;
import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.utils.PrivitiaButton;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import app.R;
import app.adapter.FragmentTabAdapter;
import app.core.AppContext;
import app.lecture.ui.AttachmentsFragment;
import app.lecture.ui.BackpackFragment;
import app.lecture.ui.BaseLectureFragment;
import app.lecture.ui.DiscussionFragment;
import app.lecture.ui.FlippedLecturesFragment;
import app.lecture.ui.LectureListFragment;
import app.lecture.ui.LessonPlanFragment;
import app.lecture.ui.ModuleListFragment;
import app.lecture.ui.OverviewFragment;
import app.lecture.ui.SyllabusFragment;
import callbacks.ResponseListener;
import app.util.AppPrefs;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import database.LectureDatabase;
import volley.helpers.VolleyRequests;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Request;

public class SubjectActivity extends ConnectivityActivity {

    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private CoordinatorLayout coordinatorLayout;
    private int subjectId;
    private int sessionId;
    private int lessonPlanAvailable;
    private String subjectName;
    private String subjectDescription;

    FirebaseAnalytics analytics;

    private boolean subscribed = false;
    private Menu menu;

    ImageView coverImage;
    ViewPager viewPager;
    TabLayout tabLayout;
    private int itemIndex;

    /**
     * Only sets the result: itemIndex is echoed back unchanged from the intent so the caller can
     * find its row, next to the current subscribed flag. The caller must still finish the
     * activity, which super.onBackPressed or finish does.
     */
    private void returnResult() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("itemIndex", itemIndex);
        returnIntent.putExtra("subscribed", subscribed);
        setResult(Activity.RESULT_OK, returnIntent);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity, so the caller sees the latest
        // subscribed state.
        returnResult();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras become -1, and these values go unchanged into the database lookups
            // and request URLs. If the intent itself is null, the int fields keep their default of
            // 0.
            subjectId = intent.getIntExtra("subjectId", -1);
            sessionId = intent.getIntExtra("sessionId", -1);
            subjectName = intent.getStringExtra("subjectName");
            itemIndex = intent.getIntExtra("itemIndex", -1);
        }

        setContentView(R.layout.activity_course);

        analytics = FirebaseAnalytics.getInstance(this);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(subjectName);

        Typeface typeface = ResourcesCompat.getFont(getApplicationContext(), R.font.latowebregular);
        collapsingToolbar.setCollapsedTitleTypeface(typeface);
        collapsingToolbar.setExpandedTitleTypeface(typeface);

        coverImage = (ImageView) findViewById(R.id.cover_image);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
        // Runs last because the network listeners it starts use coverImage, coordinatorLayout and
        // viewPager, which must already be bound.
        loadLocalSubject();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_subject, menu);
        // Kept so updateMenuItems can change the items later; until this runs, menu is null and
        // updateMenuItems leaves the menu alone.
        this.menu = menu;
        MenuItem subscribeItem = menu.findItem(R.id.action_subscribe);
        MenuItem unsubscribeItem = menu.findItem(R.id.action_unsubscribe);

        LectureDatabase db = new LectureDatabase();
        db.initialize();
        UserProfile profile = db.getUserProfile();
        db.release();
        // User type 2, or self-enroll 0, hides both items here. updateMenuItems only shows them
        // again for type 6 with self-enroll 1, which can never match self-enroll 0. For example,
        // type 3 with self-enroll 1 matches neither branch, so both items keep their inflated
        // visibility.
        if(profile != null && (profile.getUserType() == 2 || profile.getSelfenroll() == 0)) {
            subscribeItem.setVisible(false);
            unsubscribeItem.setVisible(false);
        }
        updateMenuItems();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up navigation returns the same result as Back and then finishes. The call still falls
        // through to super below.
        if(id == android.R.id.home) {
            Log.d("testing", "home");
            returnResult();
            finish();
        }
        else if (id == R.id.action_subscribe) {
            subscribe();
        }
        else if(id == R.id.action_unsubscribe) {
            // Passes the current fields, so unsubscribe reassigns them to the same values.
            unsubscribe(subjectId, sessionId);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The pager is built from cache only when a row exists with isSynced exactly 1. Cached rows
     * carry no subscriber list, so the subscribers tab is absent at this stage. fetchSubjectInfo
     * runs in every case, so the tabs are rebuilt once the server answers.
     */
    public void loadLocalSubject() {
        LectureDatabase db = new LectureDatabase();
        db.initialize();
        Subject subject = db.getSubject(subjectId, sessionId);
        db.release();
        if (subject != null && subject.getIsSynced() == 1) {
            lessonPlanAvailable = subject.getLessonPlanAvailable();
            if (subject.getSubscribed() == 1) {
                subscribed = true;
            } else {
                subscribed = false;
            }
            updateMenuItems();
            populatePager(viewPager, subject.getSubjectDescription(), subject.getVideoCount(),
                    subject.getFlippedLecturesCount(), new JSONArray());
            tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setSelectedTabIndicatorHeight(2);
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.accent));
        }
        fetchSubjectInfo();
    }

    public void fetchSubjectInfo() {
        // URL is the server base followed by the subject_info_url format, filled with subjectId
        // then sessionId.
        String url = AppPrefs.getServerIp(AppContext.getContext());
        url += String.format(getString(R.string.subject_info_url), subjectId, sessionId);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        // GET with no body; the answer arrives in subjectInfoListener.
        VolleyRequests.getValidatedString(url, Request.Method.GET, headers, null, subjectInfoListener);
    }

    private ResponseListener subjectInfoListener = new ResponseListener() {

        @Override
        public void onSuccess(String response) {
            try {
                // A parse failure or any later exception in this block is caught by the outer
                // catch. That catch only logs, so the pager and menu keep whatever was shown
                // before.
                Type type = new TypeToken<SubjectInfo>() {
                }.getType();
                Gson gson = new Gson();
                SubjectInfo subjectInfo = gson.fromJson(response, type);
                Bundle bundle = new Bundle();
                bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
                bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
                bundle.putString("Subscribed",  String.valueOf(subjectInfo.getSubscribed()));
                bundle.putString("SubjectId", String.valueOf(subjectId));
                bundle.putString("SessionId", String.valueOf(sessionId));
                analytics.logEvent("CourseSubscribed", bundle);
                String coverPic = subjectInfo.getCoverpic();
                lessonPlanAvailable = subjectInfo.getLessonPlanAvailable();
                subjectDescription = subjectInfo.getSubjectDescription();
                // Server value 1 means subscribed; any other value clears the flag. This happens
                // before the finishing check, so returnResult still sees the server state.
                if(subjectInfo.getSubscribed() == 1) {
                    subscribed = true;
                } else {
                    subscribed = false;
                }

                // Stops before the database write and any view work if the activity is already
                // closing.
                if(isFinishing()) {
                    return;
                }

                LectureDatabase db = new LectureDatabase();
                db.initialize();
                // Saves, then reads the row back, so the synced check below uses what is now
                // stored rather than the raw response.
                db.saveSubjectInfo(subjectInfo, sessionId);
                final Subject subject = db.getSubject(subjectId, sessionId);
                db.release();

                // With a synced row, video and flipped counts come from the database. The
                // subscriber list is taken from the raw response's "subscribers" array, and a
                // missing or malformed key yields an empty array, so no subscribers tab appears.
                // Otherwise -1 counts are passed, which populatePager treats as unknown and so
                // shows both lecture tabs.
                if(subject != null && subject.getIsSynced() != 0){
                    JSONArray subscribers = null;
                    try {
                        JSONObject categoriesObj = new JSONObject(response);
                        subscribers = categoriesObj.getJSONArray("subscribers");
                    } catch (JSONException ex) {
                        subscribers  = new JSONArray();
                    }
                    populatePager(viewPager, subject.getSubjectDescription(), subject.getVideoCount(),
                            subject.getFlippedLecturesCount(), subscribers);
                }
                else {
                    populatePager(viewPager, subjectInfo.getSubjectDescription(), -1, -1, new JSONArray());
                }
                // The tabs are bound again because populatePager installed a new adapter.
                tabLayout = (TabLayout) findViewById(R.id.tabs);
                tabLayout.setupWithViewPager(viewPager);
                tabLayout.setSelectedTabIndicatorHeight(2);
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.accent));
                updateMenuItems();

                ImageView imageView = coverImage;
                String baseUrl = AppPrefs.getServerIp(AppContext.getContext());
                // coverPic is a path relative to the server base, joined with "/". Glide skips its
                // memory cache but keeps disk caching. With no cover, a placeholder colour is
                // shown instead.
                if (coverPic != null) {
                    com.bumptech.glide.RequestBuilder builder =
                            com.bumptech.glide.Glide.with(getApplicationContext())
                            .load(baseUrl + "/" + coverPic)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    builder.into(imageView);

                } else {
                    imageView.setBackgroundColor(getResources().getColor(R.color.placeholder));
                }
            } catch (Exception e) {
                Log.e("CourseDtlAct", String.valueOf(e.getMessage()), e);
            }
        }

        @Override
        public void onError(com.android.volley.VolleyError error) {
            // Any tabs already built from the cache stay in place; only the cover gets the
            // placeholder and a snackbar shows the error.
            coverImage.setBackgroundColor(getResources().getColor(R.color.placeholder));
            SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(
                    error), coordinatorLayout, false);
        }

    };

    /**
     * Each call builds a fresh adapter and replaces the old one. Tabs are added in this order:
     * overview, lectures, flipped lectures, syllabus, discussion, backpack, modules, subscribers.
     * Example: an empty description, videoCount 0, flippedLecturesCount -1, the YouTube pref at 0
     * and no subscribers give the tabs Flipped, Discussion, Backpack and Modules.
     */
    public void populatePager(ViewPager viewPager, String subjectDescription, int videoCount,
                               int flippedLecturesCount, JSONArray subscribersJson) {
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());

        if(subjectDescription != null && !subjectDescription.isEmpty()) {
            adapter.addFragment(OverviewFragment.newInstance(subjectId, sessionId, subjectDescription),
                    getString(R.string.overview));
        }

        // A count of -1 means unknown and still adds the tab; only 0 or other negative values drop
        // it.
        if(videoCount > 0 || videoCount==-1) {
            BaseLectureFragment lectureFragment;
            int stringId;
            // Reads the field rather than a parameter, so callers set lessonPlanAvailable before
            // calling; both loadLocalSubject and subjectInfoListener do. A value of 1 swaps the
            // lecture list for the lesson plan under a different title.
            if(lessonPlanAvailable == 1) {
                lectureFragment = LessonPlanFragment.newInstance(subjectId, sessionId);
                stringId = R.string.lesson_plan;
            }
            else {
                lectureFragment = LectureListFragment.newInstance(subjectId, sessionId);
                stringId = R.string.lectures;
            }

            adapter.addFragment(lectureFragment, getString(stringId));
        }


        if(flippedLecturesCount > 0|| flippedLecturesCount==-1) {
            FlippedLecturesFragment flippedLecturesFragment =
                    FlippedLecturesFragment.newInstance(subjectId, sessionId);
            adapter.addFragment(flippedLecturesFragment, getString(R.string.flipped_lectures));
        }

        DiscussionFragment discussionFragment = DiscussionFragment.newInstanceWithSession(
                "subject", subjectId, sessionId);
        BackpackFragment backpackFragment = BackpackFragment.newSubjectInstance(subjectId, sessionId);
        ModuleListFragment moduleListFragment = ModuleListFragment.newInstance(subjectId, sessionId);

        // Syllabus is inserted between the flipped tab and discussion only when the YouTube
        // preference equals 1.
        if(AppPrefs.getYoutube(this) == 1) {
            SyllabusFragment syllabusFragment = SyllabusFragment.newInstance(subjectId, sessionId);
            adapter.addFragment(syllabusFragment, getString(R.string.syllabus));
        }

        adapter.addFragment(discussionFragment, getString(R.string.discussion));
        adapter.addFragment(backpackFragment, getString(R.string.backpack));
        adapter.addFragment(moduleListFragment, getString(R.string.modules));

        // A null or empty array adds no subscribers tab.
        if(subscribersJson != null && subscribersJson.length() > 0) {
            AttachmentsFragment coursefilesFragment = AttachmentsFragment.newInstance(subscribersJson);
            adapter.addFragment(coursefilesFragment, getString(R.string.subscribers));
        }

        viewPager.setAdapter(adapter);
    }

    /**
     * Reads the user profile from the database on every call. Type 6 with self-enroll 1 shows
     * exactly one of subscribe or unsubscribe, depending on subscribed. Type 2 hides both, and any
     * other profile leaves the menu unchanged. With a null menu, nothing happens.
     */
    private void updateMenuItems() {
        LectureDatabase db = new LectureDatabase();
        db.initialize();
        UserProfile profile = db.getUserProfile();
        db.release();
        if (profile != null && profile.getUserType() == 6 && profile.getSelfenroll() == 1) {
            if (menu != null && subscribed) {
                menu.findItem(R.id.action_subscribe).setVisible(false);
                menu.findItem(R.id.action_unsubscribe).setVisible(true);
            } else {
                if (menu != null) {
                    menu.findItem(R.id.action_subscribe).setVisible(true);
                    menu.findItem(R.id.action_unsubscribe).setVisible(false);
                }
            }
        }
        else if(menu != null && profile!=null && profile.getUserType() == 2) {
            menu.findItem(R.id.action_subscribe).setVisible(false);
            menu.findItem(R.id.action_unsubscribe).setVisible(false);
        }
    }

    /**
     * Logs the analytics event, then sends a POST with no body; the menu changes only when
     * subscribeListener reports success.
     */
    public void subscribe() {

        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putString("Name", subjectName);
        bundle.putString("SubjectId", String.valueOf(subjectId));
        bundle.putString("SessionId", String.valueOf(sessionId));
        analytics.logEvent("CourseSubscribed", bundle);

        String url = AppPrefs.getServerIp(AppContext.getContext());
        url += String.format(getString(R.string.subscribe_url), subjectId, sessionId);
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        VolleyRequests.getValidatedString(url, Request.Method.POST, headers, null, subscribeListener);
    }

    /**
     * The fields are reassigned from the arguments before the dialog opens, because the confirm
     * handler reads the fields and not these parameters.
     */
    public void unsubscribe(int subjectId, int sessionId) {
        this.subjectId = subjectId;
        this.sessionId = sessionId;

        Bundle bundle = new Bundle();
        bundle.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
        bundle.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
        bundle.putString("Name", subjectName);
        bundle.putString("SubjectId", String.valueOf(this.subjectId));
        bundle.putString("SessionId", String.valueOf(this.sessionId));
        // The event is logged when the dialog opens, before the user confirms or cancels.
        analytics.logEvent("CourseUnsubscribed", bundle);

        final Dialog dialog = new Dialog(SubjectActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog_layout_unsubscribe);
        PrivitiaTextView subjectText = (PrivitiaTextView) dialog.findViewById(R.id.subjectText);
        PrivitiaButton cancelButton = (PrivitiaButton) dialog.findViewById(R.id.cancelButton);
        PrivitiaButton unsubscribeButton = (PrivitiaButton) dialog.findViewById(R.id.unsubscribeButton);
        subjectText.setText(R.string.unsubscribe_confirmation);
        dialog.show();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The request is only sent from the confirm button; cancel just dismisses the dialog.
        unsubscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = AppPrefs.getServerIp(AppContext.getContext());
                url += String.format(getString(R.string.unsubscribe_url),
                        SubjectActivity.this.subjectId, SubjectActivity.this.sessionId);
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.getContext()));
                headers.put("appVersion", String.valueOf(110));
                VolleyRequests.getValidatedString(url, Request.Method.POST, headers, null, unsubscribeListener);
                // The dialog closes as soon as the request is queued, and the outcome is shown
                // later by unsubscribeListener.
                dialog.dismiss();
            }
        });
    }

    private ResponseListener unsubscribeListener = new ResponseListener() {

        @Override
        public void onSuccess(String response) {
            SnackbarUtils.showSnackbarIfAttached(getString(R.string.unsubscribe_success),
                    coordinatorLayout, true);

            LectureDatabase db = new LectureDatabase();
            db.initialize();
            // The local row is removed on success, so a later loadLocalSubject finds no cache and
            // waits for the server. The flag and menu are then switched back to the subscribe
            // state.
            db.deleteSubject(subjectId, sessionId);
            db.release();
            subscribed = false;
            updateMenuItems();
        }

        @Override
        public void onError(com.android.volley.VolleyError error) {
            SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(
                    error), coordinatorLayout, false);
        }

    };

    private ResponseListener subscribeListener = new ResponseListener() {

        @Override
        public void onSuccess(String response) {

            SnackbarUtils.showSnackbarIfAttached(getString(R.string.subscribe_success),
                    coordinatorLayout, true);
            // No database write happens here; the local row is only refreshed by the next
            // fetchSubjectInfo.
            subscribed = true;
            updateMenuItems();
        }

        @Override
        public void onError(com.android.volley.VolleyError error) {
            SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(
                    error), coordinatorLayout, false);
        }
    };
}
