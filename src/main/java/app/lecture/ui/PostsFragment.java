/*
 * Shows a paged feed of posts for one user, built from ApiClient.getMessages responses. loadPosts
 * resets the list and fetches the first page with an empty tracker, and each response carries a
 * tracker that loadMorePosts sends back for the next page. When the adapter reports the bottom, an
 * empty placeholder row is appended and, two seconds later, the next page is requested and the
 * placeholder removed. Pull to refresh and a successful return from the create-post screen both
 * start again from the first page.
 */
package app.lecture.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privitia.lecturecapturelib.utils.CustomLinearLayoutManager;

import callbacks.ApiCallback;
import app.R;
import app.resources2.SpacingItemDecoration;
import app.adapter.FeedsAdapter;
import app.catalog.PostActivity;
import app.util.ApiClient;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import app.model.PostType;
import com.android.volley.VolleyError;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostsFragment extends Fragment {
	RecyclerView postsList;
	SwipeRefreshLayout refreshLayout;
	FloatingActionButton createPostFab;
	FeedsAdapter feedAdapter;
	/**
	 * Shared with the adapter through setItems; holds the built feed objects plus, while a page
	 * loads, one trailing empty object.
	 */
	JSONArray posts = new JSONArray();
	/**
	 * Paging cursor from the latest response, sent URL-encoded with the next page request.
	 */
	String tracker;
	boolean reachedEnd = false;
	protected Handler handler;
	private int userId;

	/**
	 * Turns each item of "data" into a feed object holding its id, the type "disco" and the nested
	 * question and top answer, appends it to posts and hands the list to the adapter. A
	 * JSONException stops the loop with earlier items already appended but the adapter not
	 * updated.
	 */
	private void parsePosts(JSONObject response) {
		try {
			tracker = response.getString("tracker");
			JSONArray data = (JSONArray) response.get("data");
			for (int i = 0; i < data.length(); i++) {
				String id = ((JSONObject) data.get(i)).getString("id");
				JSONObject object = new JSONObject();
				object.put("feedId", id);
				object.put("type", "disco");
				object.put("question", ((JSONObject) data.get(i)).getJSONObject("body").getJSONObject("question").getJSONObject("question"));
				object.put("topanswer", ((JSONObject) data.get(i)).getJSONObject("body").getJSONObject("question").getJSONObject("topanswer"));
				posts.put(object);
			}
			if (posts == null) return;
			feedAdapter.setItems(posts);
			feedAdapter.notifyDataSetChanged();

		} catch (JSONException e) {
			Log.e("PostsFragment", e.toString());
			return;
		}
	}

	/**
	 * posts is replaced before the request, but the adapter keeps its old list until parsePosts
	 * calls setItems, so the old feed stays visible while loading.
	 */
	private void loadPosts() {
		posts = new JSONArray();
		reachedEnd = false;
		ApiClient.getInstance().getMessages(userId, "", new ApiCallback() {
			@Override
			public void onHeaders(Map<String, String> headers) {
			}

			@Override
			public void onSuccess(JSONObject response) {
				refreshLayout.setRefreshing(false);
				parsePosts(response);
				// resetLoading lets the adapter report the bottom again.
				feedAdapter.resetLoading();
			}

			@Override
			public void onError(VolleyError error) {
				refreshLayout.setRefreshing(false);
				SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), refreshLayout, false);
			}
		});
	}

	public static PostsFragment newInstance(int userId) {
		PostsFragment fragment = new PostsFragment();
		Bundle args = new Bundle();
		args.putInt("userId", userId);
		fragment.setArguments(args);
		return fragment;
	}

	private void loadMorePosts() {
		// URL-encoding stops reserved characters in the tracker from altering the request; tracker
		// has to be set by an earlier response.
		ApiClient.getInstance().getMessages(userId, URLEncoder.encode(tracker), new ApiCallback() {
			@Override
			public void onHeaders(Map<String, String> headers) {
			}

			@Override
			public void onSuccess(JSONObject response) {
				// drop the loading placeholder added in onBottomReached
				if (posts.length() > 0 && posts.optJSONObject(posts.length() - 1).length() == 0) {
					// Only the last item is removed, and only when it is the empty placeholder.
					posts.remove(posts.length() - 1);
					feedAdapter.setItems(posts);
					// After removal the old last index equals the new length: with 11 items and
					// the placeholder at index 10, removal leaves 10 items and index 10 is
					// reported removed.
					feedAdapter.notifyItemRemoved(posts.length());
				}
				try {
					tracker = response.getString("tracker");
					JSONArray data = (JSONArray) response.get("data");
					if (data.length() == 0) {
						// Once set, reachedEnd stays true until the next refresh.
						reachedEnd = true;
					}
					for (int i = 0; i < data.length(); i++) {
						String id = ((JSONObject) data.get(i)).getString("id");
						JSONObject object = new JSONObject();
						object.put("feedId", id);
						object.put("type", "disco");
						object.put("question", ((JSONObject) data.get(i)).getJSONObject("body").getJSONObject("question").getJSONObject("question"));
						object.put("topanswer", ((JSONObject) data.get(i)).getJSONObject("body").getJSONObject("question").getJSONObject("topanswer"));
						posts.put(object);
					}
					feedAdapter.notifyDataSetChanged();
					// resetLoading also runs when parsing throws.
					feedAdapter.resetLoading();

				} catch (JSONException e) {
					Log.e("PostsFragment", e.toString());
					feedAdapter.notifyDataSetChanged();
					feedAdapter.resetLoading();
					return;
				}
			}

			@Override
			public void onError(VolleyError error) {
				// On failure the placeholder is dropped the same way and loading is reset, so the
				// next bottom hit can try again.
				if (posts.length() > 0 && posts.optJSONObject(posts.length() - 1).length() == 0) {
					posts.remove(posts.length() - 1);
					feedAdapter.setItems(posts);
					feedAdapter.notifyItemRemoved(posts.length());
				}
				feedAdapter.resetLoading();

				SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), refreshLayout, false);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		handler = new Handler();
		CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
		postsList.setLayoutManager(layoutManager);
		// setHasFixedSize tells RecyclerView that item changes do not change the list view's own
		// size.
		postsList.setHasFixedSize(true);
		postsList.addItemDecoration(new SpacingItemDecoration(8));
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// The adapter is created before loadPosts so every response callback can use it.
		feedAdapter = new FeedsAdapter(postsList);
		feedAdapter.setUserId(userId);
		feedAdapter.setBottomListener(new FeedsAdapter.OnBottomReachedListener() {
			@Override
			public void onBottomReached() {
				// After an empty page neither a placeholder nor a request is added.
				if (reachedEnd)
					return;
				// empty item acts as the loading row until the next page arrives
				posts.put(new JSONObject());
				feedAdapter.setItems(posts);
				// The insert notification is posted to the list's message queue instead of being
				// sent from inside the adapter's bottom callback.
				postsList.post(new Runnable() {
					@Override
					public void run() {
						feedAdapter.notifyItemInserted(posts.length() - 1);
					}
				});
				// Waits 2000 ms with the loading row showing before asking for the next page;
				// handler was created on this thread above.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadMorePosts();
					}
				}, 2000);
			}
		});
		feedAdapter.setItems(posts);
		postsList.setAdapter(feedAdapter);
		loadPosts();
	}

	@Override
	public void onActivityResult(int requestCode, int responseCode, Intent data) {
		super.onActivityResult(requestCode, responseCode, data);
		// 101 is the request code used by the create-post button; a cancelled post leaves the feed
		// as it is.
		if(requestCode == 101 && responseCode == Activity.RESULT_OK) {
			loadPosts();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Without arguments userId keeps its default of 0.
			userId = getArguments().getInt("userId");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_posts, container, false);
		postsList = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		// Views are bound here so the listeners below and onActivityCreated can use them.
		refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
		createPostFab = (FloatingActionButton) rootView.findViewById(R.id.create_post_fab);

		postsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Scrolling down (positive dy) hides the create button and scrolling up shows it;
				// the visibility checks avoid calling hide or show again while already in that
				// state.
				if (dy > 0 && createPostFab.getVisibility() == View.VISIBLE) {
					createPostFab.hide();
				} else if (dy < 0 && createPostFab.getVisibility() != View.VISIBLE) {
					createPostFab.show();
				}
			}
		});

		createPostFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(v.getContext(), PostActivity.class);
				intent.putExtra("postType", PostType.ASKQUESTION);
				startActivityForResult(intent, 101);
			}
		});

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadPosts();
			}
		});
		return rootView;
	}
}
