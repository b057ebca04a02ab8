/*
 * Shows the current user's subjects, read through a loader, after fetching a fresh array from the
 * server. refreshItems requests the subjects, and on success a SaveFlippedLecturesTask receives
 * the JSON with ContentType.SUBJECTS and refreshListener, which calls the inherited refresh.
 * Loader id 1, set in onActivityCreated, is answered by onCreateLoader with a SubjectsLoader that
 * reports to onCursorLoaded, and populateSubjects then rebuilds the list and adapter. An empty
 * list can offer a course-catalog shortcut whose return triggers another fetch, and onDestroyView
 * cancels any save task still held.
 */
package app.lecture.ui;

import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.models.Subject;
import com.privitia.lecturecapturelib.models.UserProfile;
import com.privitia.lecturecapturelib.utils.CustomLinearLayoutManager;
import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import app.adapter.SubjectAdapter;
import app.catalog.CourseCatalogActivity;
import app.resources2.Resources2;
import app.util.AppPrefs;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import app.core.AppContext;
import callbacks.CursorCallback;
import callbacks.JsonArrayCallback;
import callbacks.RefreshListener;
import callbacks.ResponseListener;
import loaders.SubjectsLoader;
import app.model.ContentType;
import com.android.volley.VolleyError;
import tasks.SaveFlippedLecturesTask;
import volley.helpers.VolleyRequests;

/**
 * Displays the list of all the subjects the current user (or student) has.
 */
public class SubjectListFragment extends BaseLectureFragment implements CursorCallback {
    //display items
    private RecyclerView recyclerView;
    private RelativeLayout container;
    private LinearLayout joinLayout;
    private PrivitiaTextView emptyText;
    private SwipeRefreshLayout swipeRefresh;
    private PrivitiaTextView joinText;

    private List<Subject> subjects;
    private SubjectAdapter subjectAdapter;
    /**
     * An empty listener, handed to every adapter this fragment builds.
     */
    SubjectListener subjectListener = new SubjectListener() {
    };

    private int sessionId;
    private int departmentId;
    /**
     * Kept so that onDestroyView can cancel a save task still running when the view goes away.
     */
    private SaveFlippedLecturesTask loadTask;
    /**
     * A single callback shared by every fetch; both outcomes stop the swipe spinner.
     */
    private JsonArrayCallback subjectsCallback = new JsonArrayCallback() {
        @Override
        public void onError(VolleyError error) {
            swipeRefresh.setRefreshing(false);
            // Errors are shown in a snackbar anchored on the subject container.
            SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), container, false);
        }

        @Override
        public void onSuccess(JSONArray data) {
            swipeRefresh.setRefreshing(false);
            // Each success builds a new task and overwrites this field, so onDestroyView cancels
            // only the most recent one.
            loadTask = new SaveFlippedLecturesTask(data.toString(), -1, -1, refreshListener);
            loadTask.execute(ContentType.SUBJECTS);
        }

    };

    public SubjectListFragment() {
        new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                SnackbarUtils.showSnackbarIfAttached(getString(Resources2.StringIds.subjectRemoved), container, true);
                lectureDatabase.deleteSubject(sessionId, departmentId);
                refresh();

            }

            @Override
            public void onError(VolleyError error) {
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), container, false);
            }
        };
    }

    /**
     * Reads the cursor from its first row until it is past the last; an empty cursor runs the loop
     * zero times and leaves an empty list. Each column is looked up by name on every row.
     */
    private void populateSubjects(final Cursor c) {
        subjects = new ArrayList<>();
        c.moveToFirst();
        while (!c.isAfterLast()) {
            Subject aSub = new Subject();
            aSub.setSubjectName(c.getString(c.getColumnIndex("subjectName")));
            aSub.setProfessorName(c.getString(c.getColumnIndex("professorName")));
            aSub.setProfessorId(c.getInt(c.getColumnIndex("professorId")));
            aSub.setVideoCount(c.getInt(c.getColumnIndex("videoCount")));
            aSub.setFlippedLecturesCount(c.getInt(c.getColumnIndex("flippedLecturesCount")));
            aSub.setProfessorImageUrl(c.getString(c.getColumnIndex("professorImageUrl")));
            aSub.setSessionName(c.getString(c.getColumnIndex("sessionName")));
            aSub.setDepartment(c.getString(c.getColumnIndex("department")));
            aSub.setSubjectId(c.getInt(c.getColumnIndex("subjectId")));
            aSub.setSessionId(c.getInt(c.getColumnIndex("sessionId")));
            subjects.add(aSub);
            c.moveToNext();
        }
        // A new adapter is built on each call rather than updating the old one, so scroll and item
        // state start fresh.
        subjectAdapter = new SubjectAdapter(getActivity(), subjects, subjectListener);

        recyclerView.setAdapter(subjectAdapter);
        // All three join views are hidden first, so a non-empty reload clears a join prompt left
        // over from an earlier empty one.
        joinLayout.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
        joinText.setVisibility(View.GONE);
        if (subjects.size() == 0) {
            UserProfile userProfile = lectureDatabase.getUserProfile();
            // The join area appears only when the list is empty and the profile's user type is 6;
            // a null profile leaves it hidden.
            if (userProfile != null && userProfile.getUserType() == 6) {
                joinLayout.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                // The join text and the tap to the catalog are added only when selfenroll is 1;
                // otherwise the layout shows without a click handler set here.
                if (userProfile.getSelfenroll() == 1) {
                    joinText.setVisibility(View.VISIBLE);
                    joinLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), CourseCatalogActivity.class);
                            // Request code 102 is matched in onActivityResult, which fetches the
                            // subjects again whatever the result code.
                            startActivityForResult(intent, 102);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        // A null or closed cursor is ignored and the list already on screen stays as it is.
        if (cursor != null && !cursor.isClosed()) {
            populateSubjects(cursor);
        }
    }

    private void refreshItems() {
        // Builds the URL from the stored server address and a path string resource, and reads the
        // token from prefs on each call.
        VolleyRequests.getJsonArray(AppPrefs.getServerIp(AppContext.getContext()) + AppContext.getContext().getString(Resources2.StringIds.subjectsPath), AppPrefs.getUserToken(getActivity()), subjectsCallback);
    }

    /**
     * Field default; onDestroyView sets it to null and onActivityCreated assigns a new one, so a
     * rebuilt view gets a working listener again.
     */
    RefreshListener refreshListener = new RefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    public static SubjectListFragment newInstance() {
        SubjectListFragment fragment = new SubjectListFragment();
        // Attaches an empty argument bundle.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Called when the Activity has inflated the layout associated with this Fragment.
     * <p/>
     * Binds the views, sets up the subject list and loads the subjects.
     *
     * @param savedInstanceState A Bundle containing previously saved instance data.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up from getView here, because onCreateView only inflates the layout.
        joinText = (PrivitiaTextView) getView().findViewById(Resources2.ViewIds.joinCourseText);
        emptyText = (PrivitiaTextView) getView().findViewById(Resources2.ViewIds.noSubjectsText);
        recyclerView = (RecyclerView) getView().findViewById(Resources2.ViewIds.subjectList);
        container = (RelativeLayout) getView().findViewById(Resources2.ViewIds.subjectContainer);
        LinearLayout emptyContainer = (LinearLayout) getView().findViewById(Resources2.ViewIds.emptyContainer);
        joinLayout = (LinearLayout) getView().findViewById(Resources2.ViewIds.joinCourseLayout);
        swipeRefresh = (SwipeRefreshLayout) getView().findViewById(Resources2.ViewIds.subjectSwipeRefresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });

        CustomLinearLayoutManager mLayoutMgr = new CustomLinearLayoutManager(
                getActivity());
        recyclerView.setLayoutManager(mLayoutMgr);
        recyclerView.addItemDecoration(new Resources2.SpacingItemDecoration(1));
        // Sets the inherited loaderId to 1, the only id for which onCreateLoader returns a loader.
        loaderId = 1;
        refreshListener = new RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        };
        // A server fetch starts every time the view is created.
        refreshItems();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the catalog, including a cancel, triggers a new fetch.
        if (requestCode == 102) {
            refreshItems();
        }
    }

    /**
     * Called to do initial creation of a Fragment.
     *
     * @param savedInstanceState A Bundle containing previously saved instance data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(AppContext.getContext());
        setHasOptionsMenu(true);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 1:
                // Passes this fragment as the callback, so loaded cursors arrive in
                // onCursorLoaded; any other id gets null.
                return new SubjectsLoader(getActivity(), lectureDatabase, this);
            default:
                return null;
        }
    }

    /**
     * Creates, or inflates, the View associated with this Fragment.
     * <p/>
     * In this case, we inflate the subject list layout.
     *
     * @param inflater           A LayoutInflater instance.
     * @param container          A ViewGroup container in which to contain the layout View.
     * @param savedInstanceState A Bundle containing previously saved instance data.
     * @return The Fragment's View.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Resources2.LayoutIds2.fragmentSubjectList, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cancels a save task still held and clears refreshListener before the view is torn down;
        // onActivityCreated sets a new listener when the view is rebuilt.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        refreshListener = null;
        super.onDestroyView();
    }

    /**
     * Listener handed to the subject adapter.
     */
    public interface SubjectListener {

    }
}
