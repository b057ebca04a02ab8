/*
 * Shows the lectures of one subject and session in a RecyclerView, filling it from the local
 * database and refreshing it from the server. onActivityCreated sets loaderId to 3 and requests
 * the lecture JSON. On success SaveFlippedLecturesTask stores it as LECTURES and then calls
 * refresh() through refreshCallback. onCreateLoader turns id 3 into a LectureLoader that reports
 * back through onCursorLoaded, which builds Lecture objects, sorts them and replaces the adapter.
 * Network errors only show a snackbar.
 */
package app.lecture.ui;

import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LectureAdapter;
import callbacks.CursorCallback;
import callbacks.JsonArrayCallback;
import callbacks.RefreshListener;
import app.core.AppContext;
import loaders.LectureLoader;
import app.model.ContentType;
import app.resources2.LayoutIds2;
import app.resources2.StringIds;
import app.resources2.ViewIds;
import tasks.SaveFlippedLecturesTask;
import app.util.AppPrefs;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import volley.helpers.VolleyRequests;

import com.privitia.lecturecapturelib.models.Lecture;
import com.privitia.lecturecapturelib.models.VideoDownloadInfo;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class LectureListFragment extends BaseLectureFragment implements CursorCallback {

    RecyclerView recyclerView;
    FrameLayout container;

    private List<Lecture> lectures;
    private LectureAdapter adapter;

    private int subjectId;
    private int sessionId;

    /**
     * An error leaves the current list as it is and only shows the message in container.
     */
    private JsonArrayCallback downloadCallback = new JsonArrayCallback() {
        @Override
        public void onError(VolleyError error) {
            String message = UnauthorizedHandler.getErrorMessage(error);
            SnackbarUtils.showSnackbarIfAttached(message, container, false);
        }

        @Override
        public void onSuccess(JSONArray array) {
            new SaveFlippedLecturesTask(array.toString(), subjectId, sessionId,
                    refreshCallback).execute(ContentType.LECTURES);
        }
    };

    /**
     * SaveFlippedLecturesTask runs this after storing the data; refresh() comes from
     * BaseLectureFragment.
     */
    RefreshListener refreshCallback = new RefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    /**
     * Reads every row from the first onward and creates a new list and adapter on each call, so
     * every cursor delivery rebuilds the whole list.
     */
    private void loadLectures(Cursor data) {
        lectures = new ArrayList<>();
        data.moveToFirst();
        while (!data.isAfterLast()) {
            Lecture lecture = new Lecture();
            String topic = data.getString(data.getColumnIndex("topic"));
            String professorName = data.getString(data.getColumnIndex("professorName"));
            String startTime = data.getString(data.getColumnIndex("startTime"));
            // These locals shadow the subjectId and sessionId fields, so each Lecture gets its own
            // row's values.
            int sessionId = data.getInt(data.getColumnIndex("sessionId"));
            int subjectId = data.getInt(data.getColumnIndex("subjectId"));
            int ttId = data.getInt(data.getColumnIndex("ttid"));
            long videoId = data.getLong(data.getColumnIndex("videoId"));
            int status = data.getInt(data.getColumnIndex("status"));

            lecture.setTopic(topic);
            lecture.setProfessorName(professorName);
            lecture.setStartTime(startTime);
            lecture.setSubjectId(subjectId);
            lecture.setSessionId(sessionId);
            lecture.setTtid(ttId);
            lecture.setVideoId(videoId);
            lecture.setViews(data.getInt(data.getColumnIndex("views")));
            lecture.setSeqNo(data.getInt(data.getColumnIndex("seqNo")));
            lecture.setDocumentCount(data.getInt(data.getColumnIndex("documentCount")));
            lecture.setNoaudio(data.getInt(data.getColumnIndex("noaudio")));
            lecture.setSlideCount(data.getInt(data.getColumnIndex("slideCount")));
            lecture.setTapNToggle(data.getInt(data.getColumnIndex("tapNToggle")));
            lecture.setActualDuration(data.getFloat(data.getColumnIndex("actualDuration")));
            lecture.setLastPosition(data.getFloat(data.getColumnIndex("lastPosition")));
            lecture.setStatus(status);

            // isDownloaded 0 maps to download status 1 and 1 maps to 2; no record, or any other
            // value, leaves the status unset.
            VideoDownloadInfo downloadInfo = lectureDatabase.getVideoDownloadInfo(videoId);
            if (downloadInfo != null) {
                if(downloadInfo.isDownloaded() == 0) {
                    lecture.setDownloadStatus(1);
                } else if (downloadInfo.isDownloaded() == 1) {
                    lecture.setDownloadStatus(2);
                }
            }
            lectures.add(lecture);
            data.moveToNext();
        }

        // Orders by the reverse of Lecture's natural ordering, its compareTo.
        Collections.sort(lectures, Collections.reverseOrder());
        adapter = new LectureAdapter(lectures);
        recyclerView.setAdapter(adapter);
    }

    public static LectureListFragment newInstance(int subjectId, int sessionId) {
        LectureListFragment fragment = new LectureListFragment();
        Bundle args = new Bundle();
        args.putInt("subjectId", subjectId);
        args.putInt("sessionId", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshItems() {
        // The URL is the stored server address followed by the lecturesUrlFormat string filled
        // with subjectId and then sessionId.
        String url = AppPrefs.getServerIp(AppContext.getContext()) + String
                .format(AppContext.getContext().getString(StringIds.lecturesUrlFormat), subjectId, sessionId);

        VolleyRequests.getJsonArray(url,
                AppPrefs.getUserToken(getActivity()), downloadCallback);
    }

    @Override
    public void onCursorLoaded(Cursor data) {
        // A null or closed cursor is ignored, so the list already shown stays.
        if(data == null || data.isClosed()) return;
        loadLectures(data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView, so recyclerView and container stay
        // null until this runs.
        recyclerView = getView().findViewById(ViewIds.recyclerView);
        container = getView().findViewById(ViewIds.lectureListContainer);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Has to match the case in onCreateLoader; any other id gets a null loader.
        loaderId = 3;
        refreshItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subjectId = getArguments().getInt("subjectId");
            sessionId = getArguments().getInt("sessionId");

        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 3:
                // Passes this as the CursorCallback, so the loader's result lands in
                // onCursorLoaded.
                return new LectureLoader(getActivity(), lectureDatabase, this,
                        subjectId, sessionId);

            default:
                break;
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds2.lectureListFragment, container, false);
    }
}
