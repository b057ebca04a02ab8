package app.lecture.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import app.R;
import app.adapter.VideoAdapter;
import app.util.ApiClient;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import callbacks.ApiCallback;

/**
 * The syllabus tab of a subject (shown when the institute has YouTube references on): the
 * YouTube videos referenced for the subject, a page at a time ({"data": [...]}) as the list is
 * scrolled.
 */
public class SyllabusFragment extends Fragment {

    private final JSONArray videos = new JSONArray();
    private VideoAdapter adapter;
    private int page = 1;

    public static SyllabusFragment newInstance(int subjectId, int sessionId) {
        SyllabusFragment fragment = new SyllabusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putInt("sessionId", sessionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_lecture_list_simple, container, false);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoAdapter(list);
        adapter.setVideos(videos);
        adapter.setLoadMoreListener(new VideoAdapter.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage();
            }
        });
        list.setAdapter(adapter);
        loadPage();
        return list;
    }

    private void loadPage() {
        ApiClient.getInstance().getYoutubeReferences(getArguments().getInt("subjectId"), 0, page, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray data = response.optJSONArray("data");
                if (data == null || data.length() == 0 || !isAdded()) {
                    return;
                }
                for (int i = 0; i < data.length(); i++) {
                    videos.put(data.opt(i));
                }
                page++;
                adapter.notifyDataSetChanged();
                adapter.resetLoading();
            }

            @Override
            public void onError(VolleyError error) {
                if (!isAdded()) {
                    return;
                }
                adapter.resetLoading();
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), (ViewGroup) getView(), false);
            }

            @Override
            public void onHeaders(Map<String, String> headers) {
            }
        });
    }
}
