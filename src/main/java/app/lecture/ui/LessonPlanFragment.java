/*
 * Shows the lesson plan of one subject and session as expandable units, each holding its lectures
 * grouped by topic, and opens a lecture's video on tap. Loading mirrors the lecture list:
 * onActivityCreated sets loaderId 8 and fetches JSON, and SaveFlippedLecturesTask stores it as
 * LESSON_PLAN and calls refresh(). The LessonPlanLoader built in onCreateLoader then delivers a
 * unit cursor to onCursorLoaded. That method turns the rows into CourseParent units,
 * buildUnitChildren queries each unit's lectures and attaches them topic by topic, and the result
 * feeds a new LectureListAdapter. A tap logs a Firebase view_item event and plays the lecture.
 */
package app.lecture.ui;

import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LectureListAdapter;
import callbacks.CursorCallback;
import callbacks.JsonArrayCallback;
import callbacks.RefreshListener;
import app.core.AppContext;
import loaders.LessonPlanLoader;
import app.model.ContentType;
import app.resources2.LayoutIds2;
import app.resources2.SpacingItemDecoration;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import tasks.SaveFlippedLecturesTask;
import app.util.AppPrefs;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import app.util.VideoUtils;
import volley.helpers.VolleyRequests;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.privitia.lecturecapturelib.models.CourseChild;
import com.privitia.lecturecapturelib.models.CourseParent;
import com.privitia.lecturecapturelib.models.VideoDownloadInfo;

import com.android.volley.VolleyError;
import app.expandable.model.ExpandableItem;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public class LessonPlanFragment extends BaseLectureFragment implements CursorCallback {

    RecyclerView recyclerView;
    LinearLayout errorContainer;

    /**
     * Filled by onCursorLoaded and then given children in place by buildUnitChildren; it holds
     * only CourseParent objects, which that method relies on when it casts.
     */
    private ArrayList<ExpandableItem> units;

    FirebaseAnalytics analytics;

    private int subjectId;
    private int sessionId;

    /**
     * On success the JSON is saved as lesson plan content; on error only a snackbar appears in
     * errorContainer.
     */
    private JsonArrayCallback networkCallback = new JsonArrayCallback() {
        @Override
        public void onSuccess(JSONArray array) {
            new SaveFlippedLecturesTask(array.toString(), subjectId, sessionId,
                    refreshCallback).execute(ContentType.LESSON_PLAN);
        }

        @Override
        public void onError(VolleyError error) {
            String errorMessage = UnauthorizedHandler.getErrorMessage(error);
            SnackbarUtils.showSnackbarIfAttached(errorMessage, errorContainer, false);
        }
    };

    RefreshListener refreshCallback = new RefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    /**
     * Tags the event with the institute and user type from AppPrefs, then plays from position 0 by
     * getLectureId, which holds the ttid column and not realttid.
     */
    LectureListAdapter.LectureClickListener childClickListener = new LectureListAdapter.LectureClickListener() {
        @Override
        public void onLectureClick(CourseChild lecture) {
            Bundle params = new Bundle();
            params.putString("Institute", AppPrefs.getInstituteId(AppContext.getContext()));
            params.putString("UserType", AppPrefs.getUserType(AppContext.getContext()));
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, lecture.getLectureName());
            params.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(lecture.getLectureId()));
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "video");
            analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
            VideoUtils.playVideo(getActivity(), lecture.getLectureId(), 0);
        }
    };

    private void refreshItems() {
        String url = AppPrefs.getServerIp(AppContext.getContext()) + String
                .format(AppContext.getContext().getString(StringIds.lessonPlanUrlFormat), subjectId, sessionId);

        VolleyRequests.getJsonArray(url,
                AppPrefs.getUserToken(getActivity()), networkCallback);
    }

    /**
     * Runs one database query per unit on the calling thread and closes each cursor after reading
     * it; it changes the units in place and returns the same list.
     */
    private ArrayList<ExpandableItem> buildUnitChildren() {
        for (ExpandableItem unit : units) {
            CourseParent courseParent = (CourseParent) unit;
            int unitId = courseParent.getUnitId();
            Cursor childData = lectureDatabase.getLessonPlanCursor(subjectId, sessionId, unitId);
            ArrayList<CourseChild> children = new ArrayList<>();
            int oldTopicId = -1;
            childData.moveToFirst();
            while (!childData.isAfterLast()) {
                CourseChild child = new CourseChild();
                child.setTopicId(oldTopicId == childData.getInt(childData.getColumnIndex("topicId")) ? oldTopicId :
                        childData.getInt(childData.getColumnIndex("topicId")));
                child.setTopicName(childData.getString(childData.getColumnIndex("topicName")));
                child.setLectureName(childData.getString(childData.getColumnIndex("lectureName")));
                child.setProfName(childData.getString(childData.getColumnIndex("profName")));
                child.setLastUpdate(childData.getString(childData.getColumnIndex("startTime")));
                child.setLectureNum(childData.getInt(childData.getColumnIndex("seqNo")));
                child.setTapNToggle(childData.getInt(childData.getColumnIndex("tapNToggle")));
                child.setNoaudio(childData.getInt(childData.getColumnIndex("noaudio")));
                child.setSlideCount(childData.getInt(childData.getColumnIndex("slideCount")));
                child.setViews(childData.getInt(childData.getColumnIndex("views")));
                child.setDocumentCount(childData.getInt(childData.getColumnIndex("documentCount")));
                child.setLectureId(childData.getInt(childData.getColumnIndex("ttid")));
                child.setRealLectureId(childData.getInt(childData.getColumnIndex("realttid")));
                child.setStatus(childData.getInt(childData.getColumnIndex("status")));
                child.setActualDuration(childData.getFloat(childData.getColumnIndex("actualDuration")));
                child.setLastPosition(childData.getFloat(childData.getColumnIndex("lastPosition")));

                // Download state is looked up by the ttid column: 0 maps to status 1 and 1 to
                // status 2, while no record or any other value leaves it unset.
                VideoDownloadInfo downloadInfo = lectureDatabase.getVideoDownloadInfo
                        (childData.getInt(childData.getColumnIndex("ttid")));

                if (downloadInfo != null) {
                    if (downloadInfo.isDownloaded() == 0) {
                        child.setDownloadStatus(1);
                    } else if (downloadInfo.isDownloaded() == 1) {
                        child.setDownloadStatus(2);
                    }
                }
                children.add(child);
                childData.moveToNext();
            }
            childData.close();

            // Group consecutive children by topic; each group is sorted in reverse and its first item marked
            ArrayList<CourseChild> localList = new ArrayList<>();
            ArrayList<Object> finalList = new ArrayList<>();

            // Example with topic ids 4, 4, 9: children 0 and 1 collect in localList; at i=2 the
            // ids differ, so that group is sorted in reverse, its new first item is marked and
            // moved to finalList, and the topic 9 group starts.
            if (children.size() != 0) localList.add(children.get(0));
            int i;
            for (i = 1; i < children.size(); i++) {
                if (children.get(i).getTopicId() != children.get(i - 1).getTopicId()) {
                    // Sorting happens only inside a group, so topics keep the cursor's order while
                    // lectures within a topic follow CourseChild's reversed natural ordering.
                    Collections.sort(localList, Collections.reverseOrder());
                    localList.get(0).setIsFirstElement(true);
                    finalList.addAll(localList);
                    localList.clear();
                }

                localList.add(children.get(i));
            }

            // After the loop i equals the size whenever there is at least one child, which flushes
            // the last group; with no children i stays 1, so the block is skipped and get(0) is
            // never called on an empty list.
            if (i == children.size()) {
                Collections.sort(localList, Collections.reverseOrder());
                localList.get(0).setIsFirstElement(true);
                finalList.addAll(localList);
            }
            // Replaces the unit's children with the flattened topic groups; a unit with no
            // lectures gets an empty list.
            unit.setChildObjectList(finalList);
        }
        return units;
    }

    public static LessonPlanFragment newInstance(int subjectId, int sessionId) {
        LessonPlanFragment fragment = new LessonPlanFragment();
        Bundle args = new Bundle();
        args.putInt("subjectId", subjectId);
        args.putInt("sessionId", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCursorLoaded(Cursor data) {
        // units is reset before the closed check, so a closed cursor leaves it empty and the
        // adapter unchanged.
        units = new ArrayList<>();
        if (data.isClosed()) return;
        data.moveToFirst();
        while (!data.isAfterLast()) {
            CourseParent parent = new CourseParent();
            parent.setUnitId(data.getInt(data.getColumnIndex("unitId")));
            parent.setUnitName(data.getString(data.getColumnIndex("unitName")));
            units.add(parent);
            data.moveToNext();
        }
        // buildUnitChildren has to run first, because the adapter is built from units that already
        // carry their children.
        LectureListAdapter unitAdapter = new LectureListAdapter(getActivity(), buildUnitChildren());

        unitAdapter.setHeaderId(ViewIds.unitHeader);
        unitAdapter.setup();
        unitAdapter.setExpanded(true);
        unitAdapter.onItemMove(subjectId, sessionId);
        unitAdapter.setClickListener(childClickListener);
        recyclerView.setAdapter(unitAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = getView().findViewById(ViewIds.recyclerView);
        errorContainer = getView().findViewById(ViewIds.lessonPlanContainer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(8));
        // Has to match case 8 in onCreateLoader; any other id gets a null loader.
        loaderId = 8;
        refreshItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before the view exists, so it is ready when childClickListener logs
        // a tap.
        analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
        if (getArguments() != null) {
            subjectId = getArguments().getInt("subjectId");
            sessionId = getArguments().getInt("sessionId");
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 8:
                // Passes this as the CursorCallback, so the loader's unit cursor arrives in
                // onCursorLoaded.
                return new LessonPlanLoader(getActivity(), lectureDatabase, this,
                        subjectId, sessionId);

            default:
                break;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds2.lessonPlanFragment, container, false);
    }
}
