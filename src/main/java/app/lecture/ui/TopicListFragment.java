/*
 * Shows topics in a swipe-to-refresh list and opens a topic screen when one is picked. loadTopics
 * fetches the topic array through ApiClient, parses it with Gson into Topic objects and passes
 * them to the adapter. It runs on first view setup, on swipe, from refresh, and when request 100
 * comes back with RESULT_OK. Views are bound in onCreateView, while the adapter and the refresh
 * listener are set in onActivityCreated.
 */
package app.lecture.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privitia.lecturecapturelib.models.Topic;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;

import app.adapter.TopicAdapter;
import app.catalog.TopicActivity;
import app.resources2.Resources2;
import app.util.ApiClient;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import callbacks.JsonArrayCallback;
import com.android.volley.VolleyError;

public class TopicListFragment extends Fragment {


    RecyclerView recyclerView;
    TopicAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Starts empty and is handed to the adapter once; each successful load replaces this field
     * with a newly parsed list.
     */
    private ArrayList<Topic> topics = new ArrayList<Topic>();

    private CoordinatorLayout rootLayout;

    private void loadTopics() {

        ApiClient.getInstance().getTopics(new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray data) {
                // The null checks let a response that arrives before onActivityCreated pass
                // without touching views that are not yet set.
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds Topic objects rather than plain maps.
                Type listType = new TypeToken<ArrayList<Topic>>() {
                }.getType();
                topics = new Gson().
                        fromJson(data.toString(), listType);

                if (adapter != null) {
                    adapter.addTopics(topics);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (swipeRefresh != null)
                    swipeRefresh.setRefreshing(false);
                // Errors are shown in a snackbar anchored on the coordinator root.
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), rootLayout, false);
            }
        });
    }

    public static TopicListFragment newInstance() {
        return new TopicListFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager mLayoutMgr = new LinearLayoutManager(getActivity());
        // The swipe layout is looked up in the activity's views, not in this fragment's own view.
        swipeRefresh = (SwipeRefreshLayout) getActivity().findViewById(Resources2.ViewIds.swipeRefreshLayout);
        recyclerView.setLayoutManager(mLayoutMgr);
        recyclerView.addItemDecoration(new Resources2.SpacingItemDecoration(10));
        adapter = new TopicAdapter(topics, false, new TopicAdapter.TopicSelectListener() {
            @Override
            public void onTopicSelected(int topicId) {
                Intent intent = new Intent(getActivity(), TopicActivity.class);
                intent.putExtra("topicId", topicId);
                // The topic screen is started from the activity with request code 100, the same
                // code onActivityResult below checks.
                getActivity().startActivityForResult(intent, 100);
            }
        });
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTopics();
            }
        });
        loadTopics();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Only a RESULT_OK return reloads; a cancel leaves the list as it is.
            if (resultCode == Activity.RESULT_OK) {
                loadTopics();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Resources2.LayoutIds2.fragmentTopicList, container, false);
        recyclerView = (RecyclerView) view.findViewById(Resources2.ViewIds.topicList);
        LinearLayout emptyContainer = (LinearLayout) view.findViewById(Resources2.ViewIds.emptyContainer);
        rootLayout = (CoordinatorLayout) view.findViewById(Resources2.ViewIds.topicRoot);
        return view;
    }

    /**
     * Public entry point that lets other code reload the topics.
     */
    public void refresh() {
        loadTopics();
    }

}
