/*
 * Lists flipped lectures for one subject and session, grouped by category. refreshItems requests
 * the lecture list from the server, and refreshCallback hands the JSON to SaveFlippedLecturesTask
 * together with refreshListener, which calls the inherited refresh(). Loader id 8 builds a
 * FlippedLectureCursorLoader over lectureDatabase, whose result comes back through onCursorLoaded.
 * populateItems then turns the cursor rows into FlippedLectureItem objects ordered by category
 * title, then topic, and flags where each category starts. onActivityCreated must create items and
 * the adapter before any cursor arrives.
 */
package app.lecture.ui;

import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privitia.lecturecapturelib.models.FlippedLectureItem;
import com.privitia.lecturecapturelib.models.VideoDownloadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;

import tasks.SaveFlippedLecturesTask;
import app.adapter.FlippedLecturesAdapter;
import app.R;
import app.util.AppPrefs;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import app.model.ContentType;
import com.android.volley.VolleyError;
import callbacks.CursorCallback;
import callbacks.JsonArrayCallback;
import callbacks.RefreshListener;
import loaders.FlippedLectureCursorLoader;
import volley.helpers.VolleyRequests;
import app.core.AppContext;

public class FlippedLecturesFragment extends BaseLectureFragment implements CursorCallback {
    RecyclerView recyclerView;
    FlippedLecturesAdapter adapter;
    private int subjectId;
    private int sessionId;
    private LinearLayout emptyView;
    /**
     * Cleared and refilled by populateItems. The adapter ends up holding either this list or a
     * separate grouped list.
     */
    private ArrayList<FlippedLectureItem> items;

    public static FlippedLecturesFragment newInstance(int subjectId, int sessionId) {
        FlippedLecturesFragment fragment = new FlippedLecturesFragment();
        Bundle args = new Bundle();
        args.putInt("subjectId", subjectId);
        args.putInt("sessionId", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    private void populateItems(Cursor c) {
        items.clear();
        // Starts at -1 so the first row always records a category pair, unless its own categoryId
        // is -1.
        int currentCategoryId = -1;
        c.moveToFirst();

        ArrayList<Pair<Integer, String>> pairArrayList = new ArrayList<>();

        while (!c.isAfterLast()) {
            FlippedLectureItem item = new FlippedLectureItem();

            // One pair is recorded per run of consecutive rows sharing a categoryId. The grouping
            // below therefore gets one pair per category only when the cursor returns each
            // category's rows together.
            if(currentCategoryId != c.getInt(c.getColumnIndex("categoryId"))) {
                currentCategoryId = c.getInt(c.getColumnIndex("categoryId"));
                pairArrayList.add(new Pair<Integer, String>(currentCategoryId, c.getString(c.getColumnIndex("categoryTitle"))));
            }

            String categoryTitle = c.getString(c.getColumnIndex("categoryTitle"));
            String lectureName = c.getString(c.getColumnIndex("lectureName"));
            String profName = c.getString(c.getColumnIndex("profName"));
            String startTime = c.getString(c.getColumnIndex("startTime"));
            String coverImage = c.getString(c.getColumnIndex("picUrl"));
            int sessionId = c.getInt(c.getColumnIndex("sessionId"));
            int subjectId = c.getInt(c.getColumnIndex("subjectId"));

            long videoId = c.getLong(c.getColumnIndex("videoId"));

            int status= c.getInt(c.getColumnIndex("status"));
            // currentCategoryId equals this row's categoryId at this point.
            item.setCategoryId(currentCategoryId);
            item.setCategoryTitle(categoryTitle);
            item.setPicUrl(coverImage);
            item.setTopic(lectureName);
            item.setProfessorName(profName);
            item.setStartTime(startTime);
            item.setSubjectId(subjectId);
            item.setSessionId(sessionId);
            item.setVideoId(videoId);
            item.setViews(c.getInt(c.getColumnIndex("views")));
            item.setTapNToggle(c.getInt(c.getColumnIndex("tapNToggle")));
            item.setStatus(status);
            item.setActualDuration(c.getFloat(c.getColumnIndex("actualDuration")));
            item.setLastPosition(c.getFloat(c.getColumnIndex("lastPosition")));
            VideoDownloadInfo downloadInfo = lectureDatabase.getVideoDownloadInfo(videoId);
            // isDownloaded 0 maps to download status 1 and 1 maps to 2. A missing record or any
            // other value leaves the item's default.
            if (downloadInfo != null) {
                if (downloadInfo.isDownloaded() == 0)
                    item.setDownloadStatus(1);
                else if (downloadInfo.isDownloaded() == 1)
                    item.setDownloadStatus(2);
            }
            items.add(item);
            c.moveToNext();
        }

        // Both sorts use String.compareTo, so ordering is case-sensitive, with uppercase letters
        // before lowercase.
        java.util.Collections.sort(pairArrayList, new CategoryTitleComparator());
        java.util.Collections.sort(items, new CategoryTopicComparator());

        ArrayList<FlippedLectureItem > itemArrayList = new ArrayList<>();
        // With two or more categories, items are collected pair by pair in title order, each
        // keeping its category-then-topic order. Pairs (2, "Biology") and (1, "Algebra") yield all
        // category-1 items first. The size check skips the loop for a single category, and an
        // empty cursor leaves the list empty.
        for(int i =0 ;i< pairArrayList.size() && pairArrayList.size() != 1; i++)
        {
            for(int j = 0 ; j < items.size(); j++)
            {
                if(pairArrayList.get(i).first.equals(items.get(j).getCategoryId()))
                    itemArrayList.add(items.get(j));
            }
        }

        // A single category uses items itself, so the adapter then shares the list that the next
        // populateItems call clears.
        if(pairArrayList.size() == 1)
            itemArrayList = items;

        // The first item and every item whose categoryId differs from the one before it are
        // flagged, marking the start of each category run.
        if(itemArrayList.size() > 0) {
            itemArrayList.get(0).setIsFirstElement(true);
        }
        for(int i = 1 ; i < itemArrayList.size(); i++)
        {
            if(itemArrayList.get(i).getCategoryId() != itemArrayList.get(i-1).getCategoryId())
            {
                itemArrayList.get(i).setIsFirstElement(true);
            }
        }

        adapter.setLectures(itemArrayList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Orders by category title, then by topic when the titles are equal.
     */
    class CategoryTopicComparator implements Comparator<FlippedLectureItem> {
        @Override
        public int compare(FlippedLectureItem p1, FlippedLectureItem p2) {
            int r = p1.getCategoryTitle().compareTo(p2.getCategoryTitle());
            if (r == 0)
                r = p1.getTopic().compareTo(p2.getTopic());
            return r;
        }

    }

    /**
     * Orders category pairs by title alone; the ids play no part.
     */
    class CategoryTitleComparator implements Comparator<Pair<Integer,String>> {
        @Override
        public int compare(Pair<Integer,String> p1, Pair<Integer,String> p2) {
            return (p1.second.compareTo(p2.second));
        }

    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Only id 8, the loaderId set in onActivityCreated, gets a loader; any other id returns
        // null.
        switch (i) {
            case 8:
                return new FlippedLectureCursorLoader(getActivity(), lectureDatabase, this, subjectId, sessionId);
            default:
                return null;
        }
    }

    @Override
    public void onCursorLoaded(Cursor cursor) {
        // A null or closed cursor is ignored, leaving the current list.
        if (cursor != null && !cursor.isClosed())
            populateItems(cursor);
    }

    /**
     * callback when data is fetched from server
     */
    private JsonArrayCallback refreshCallback = new JsonArrayCallback() {
        @Override
        public void onSuccess(JSONArray response) {
            // The raw response is passed on as a string with subjectId and sessionId.
            // refreshListener is handed over so the task can trigger refresh().
            new SaveFlippedLecturesTask(response.toString(), subjectId, sessionId, refreshListener).execute(new ContentType[]{ContentType.FLIPPED_LECTURES});
        }

        @Override
        public void onError(VolleyError error) {
            // Errors are shown as a snackbar anchored on emptyView, and the list is not changed.
            SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), emptyView, false);
        }
    };

    private void refreshItems() {
        // The URL is the server address from AppPrefs followed by the flipped_lectures_path string
        // formatted with subjectId, then sessionId. It is sent with the stored user token.
        VolleyRequests.getJsonArray(
                AppPrefs.getServerIp(AppContext.getContext()) + String.format(AppContext.getContext().getString(R.string.flipped_lectures_path), subjectId, sessionId),
                AppPrefs.getUserToken(getActivity()), refreshCallback
        );
    }

    /**
     * Passed to SaveFlippedLecturesTask; it calls refresh(), inherited from BaseLectureFragment.
     */
    RefreshListener refreshListener = new RefreshListener() {
        @Override
        public void onRefresh() {
            refresh();
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        emptyView = (LinearLayout) getView().findViewById(R.id.empty_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FlippedLecturesAdapter();
        // items must exist before refreshItems starts the fetch, since populateItems clears it
        // without a null check.
        items = new ArrayList<>();
        adapter.setLectures(items);
        recyclerView.setAdapter(adapter);
        // Must match the case in onCreateLoader.
        loaderId = 8;
        refreshItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave subjectId and sessionId at 0, and those zeros go into the
        // request URL.
        if (getArguments() != null) {
            subjectId = getArguments().getInt("subjectId");
            sessionId = getArguments().getInt("sessionId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_flipped_lectures, container, false);
        return rootView;
    }
}
