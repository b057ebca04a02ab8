/*
 * Shows a paged global feed of discussion and video items, with swipe-to-refresh and a button to
 * ask a question. loadFeeds fetches the first page, and appendFeeds turns it into adapter items
 * while keeping the response's tracker as the cursor for the next page. When the adapter reports
 * the bottom, an empty placeholder item is appended and loadMoreFeeds runs two seconds later. It
 * removes the placeholder and appends the next page, fetched by tracker. items, tracker and
 * hasReachedEnd are shared by these steps; loadFeeds resets them, and an empty tracker or an empty
 * page stops further paging.
 */
package app.lecture.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privitia.lecturecapturelib.utils.CustomLinearLayoutManager;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.FeedsAdapter;
import app.catalog.PostActivity;
import app.R;
import app.util.ApiClient;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import app.model.PostType;
import com.android.volley.VolleyError;
import callbacks.ApiCallback;

public class FeedsFragment extends Fragment {
    RecyclerView recyclerView;
    FeedsAdapter adapter;
    /**
     * Holds disco and video items and, while a page is loading, one trailing empty JSONObject as a
     * placeholder. An element of length 0 is how that placeholder is recognised.
     */
    JSONArray items = new JSONArray();
    SwipeRefreshLayout swipeRefresh;

    FloatingActionButton fab;

    /**
     * Paging cursor taken from the last response. A missing tracker is stored as "" and makes
     * loadMoreFeeds treat the feed as finished.
     */
    String tracker;

    /**
     * Once true, onBottomReached adds no placeholder and starts no request until loadFeeds resets
     * it.
     */
    boolean hasReachedEnd = false;

    /**
     * Created in onActivityCreated and used only to delay loadMoreFeeds.
     */
    protected Handler handler;
    /**
     * append feeds
     */
    private void appendFeeds(JSONObject response) {
        try {
            // Read before data, so the next page's cursor is updated even if the entries below
            // fail to parse.
            tracker = (response.has("tracker") ? response.getString("tracker") : "");
            JSONArray data = (JSONArray) response.get("data");

            for (int i = 0; i < data.length(); i++) {
                String feedId = ((JSONObject) data.get(i)).getString("id");
                JSONObject item = new JSONObject();
                item.put("feedId", feedId);
                if (((JSONObject) data.get(i)).getString("feedType").startsWith("disco")) {
                    item.put("type", "disco");
                    item.put("question", ((JSONObject) data.get(i)).getJSONObject("body").getJSONObject("question").getJSONObject("question"));
                    item.put("topanswer", ((JSONObject) data.get(i)).getJSONObject("body").getJSONObject("question").getJSONObject("topanswer"));
                }
                else {
                    item.put("type", "video");
                    item.put("lecture", ((JSONObject) data.get(i)).getJSONObject("body").getJSONObject("lecture"));
                }
                items.put(item);
            }
            if(items==null)
                return;

            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // On a parse failure setItems and the notify are skipped, although entries parsed
            // before it remain in items.
            Log.e("FeedsFragment", e.toString());
        }
    }

    private void loadFeeds() {
        // initialize array
        items = new JSONArray();
        // A reload starts over with a new array and paging re-enabled; tracker is replaced when
        // the first page arrives.
        hasReachedEnd = false;
        ApiClient.getInstance().getGlobalItems(new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The response can arrive after onDestroyView has set swipeRefresh and adapter to
                // null, so it is dropped unless the fragment is still added.
                if (getActivity() == null || !isAdded())
                    return;
                swipeRefresh.setRefreshing(false);
                appendFeeds(response);
                adapter.resetLoading();
            }

            @Override
            public void onHeaders(Map<String, String> map) { }

            @Override
            public void onError(VolleyError error) {
                if (getActivity() == null || !isAdded())
                    return;
                swipeRefresh.setRefreshing(false);
                // Only the refresh indicator is cleared here; resetLoading is not called on this
                // path.
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), swipeRefresh, false);
            }
        });
    }

    /**
     * load more feeds
     */
    private void loadMoreFeeds() {
        // No tracker means the previous page was the last one, so paging stops and any trailing
        // placeholder is removed.
        if (TextUtils.isEmpty(tracker)) {
            // The delayed call can run after onDestroyView has cleared adapter, and then nothing
            // is done.
            if (adapter == null)
                return;
            hasReachedEnd = true;
            // Removal notifies the index the placeholder had. With 5 elements and the placeholder
            // at index 4, removing it leaves length 4 and calls notifyItemRemoved(4).
            if (items.length() > 0 && items.optJSONObject(items.length() - 1).length() == 0) {
                items.remove(items.length() - 1);
                adapter.setItems(items);
                adapter.notifyItemRemoved(items.length());
            }
            adapter.resetLoading();
            return;
        }
        // The single-argument URLEncoder.encode uses the platform default charset.
        String encodedTracker = URLEncoder.encode(tracker);


        ApiClient.getInstance().getByKey(encodedTracker, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                if (getActivity() == null || !isAdded())
                    return;
                // Drops the last element if it is the empty placeholder added in onBottomReached,
                // before the new page is appended.
                if (items.length() > 0 && items.optJSONObject(items.length() - 1).length() == 0) {
                    items.remove(items.length() - 1);
                    adapter.setItems(items);
                    adapter.notifyItemRemoved(items.length());
                }
                try {
                    tracker = (response.has("tracker") ? response.getString("tracker") : "");
                    JSONArray data = (JSONArray) response.get("data");
                    // An empty page also stops paging, even when the response still carries a
                    // tracker.
                    if (data.length() == 0)
                        hasReachedEnd = true;
                    for (int i = 0; i < data.length(); i++) {
                        String feedId = ((JSONObject) data.get(i)).getString("id");
                        JSONObject item = new JSONObject();
                        item.put("feedId", feedId);
                        if (((JSONObject) data.get(i)).getString("feedType").startsWith("disco")) {
                            item.put("type", "disco");
                            item.put("question", ((JSONObject) data.get(i)).getJSONObject("body").getJSONObject("question").getJSONObject("question"));
                            item.put("topanswer", ((JSONObject) data.get(i)).getJSONObject("body").getJSONObject("question").getJSONObject("topanswer"));
                        } else {
                            item.put("type", "video");
                            item.put("lecture", ((JSONObject) data.get(i)).getJSONObject("body").getJSONObject("lecture"));
                        }
                        items.put(item);
                    }
                    adapter.notifyDataSetChanged();
                    adapter.resetLoading();
                } catch (JSONException e) {
                    // On a parse failure resetLoading is skipped, unlike the other loadMoreFeeds
                    // paths.
                    Log.e("FeedsFragment", e.toString());
                }
            }

            @Override
            public void onHeaders(Map<String, String> map) { }

            @Override
            public void onError(VolleyError error) {
                if (getActivity() == null || !isAdded())
                    return;
                // Failure still removes the placeholder but leaves tracker and hasReachedEnd
                // untouched, so reaching the bottom again retries the same page.
                if (items.length() > 0 && items.optJSONObject(items.length() - 1).length() == 0) {
                    items.remove(items.length() - 1);
                    adapter.setItems(items);
                    adapter.notifyItemRemoved(items.length());
                }
                adapter.resetLoading();
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), swipeRefresh, false);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // new Handler() binds to the calling thread's Looper, here the main thread, so
        // loadMoreFeeds runs there.
        handler = new Handler();
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // A new adapter is made each time the activity is created for this view, while items,
        // tracker and hasReachedEnd keep their earlier values.
        adapter = new FeedsAdapter(recyclerView);

        adapter.setBottomListener(new FeedsAdapter.OnBottomReachedListener() {
            @Override
            public void onBottomReached() {

                // check if no feeds to show
                if (hasReachedEnd)
                    return;

                // add an empty placeholder item at the end
                items.put(new JSONObject());
                // The insert notice is posted rather than sent at once, because RecyclerView
                // rejects adapter change notices made while it is computing a layout or scrolling.
                adapter.setItems(items);
                recyclerView.post(new Runnable() {
                    public void run() {
                        adapter.notifyItemInserted(items.length() - 1);
                    }
                });

                // load the next page after a delay
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 2000 ms after the placeholder is added. Each loadMoreFeeds path
                        // that gets past its null and attachment checks removes that placeholder
                        // again.
                        loadMoreFeeds();
                    }
                }, 2000);
            }
        });
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        loadFeeds();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads when the question asked with the fab (request code 101) was posted.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            loadFeeds();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feeds, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        fab = (FloatingActionButton) rootView.findViewById(R.id.fab);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (positive dy) hides the FAB and scrolling up shows it. The
                // visibility checks avoid calling hide or show when the FAB is already in that
                // state.
                if (dy > 0 && fab.getVisibility() == View.VISIBLE)
                    fab.hide();
                else if (dy < 0 && fab.getVisibility() != View.VISIBLE)
                    fab.show();
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), PostActivity.class);
                intent.putExtra("postType", PostType.ASKQUESTION);
                // Request code 101 is the one onActivityResult reloads on.
                startActivityForResult(intent, 101);
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFeeds();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Late network callbacks are dropped by their isAdded checks, and the early tracker path
        // of loadMoreFeeds by its adapter null check.
        fab = null;
        adapter = null;
        recyclerView = null;
        swipeRefresh = null;
    }
}
