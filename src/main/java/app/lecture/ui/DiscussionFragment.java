/*
 * Shows a refreshable list of discussion questions, each with its top answer, for one entity, and
 * lets the user add a question. onCreateView reads the arguments and derives postId.
 * onActivityCreated then binds the views, adapter and listeners and calls refreshItems, which
 * rebuilds the items array from an ApiClient response and hands it to FeedsAdapter.
 * Swipe-to-refresh, a saved annotation and an OK activity result all call refreshItems again. The
 * FAB opens AnnotationDialog while hosted by LectureActivity and PostActivity otherwise.
 */
package app.lecture.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.privitia.lecturecapturelib.activities.LectureActivity;
import com.privitia.lecturecapturelib.utils.CustomLinearLayoutManager;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.FeedsAdapter;
import app.catalog.PostActivity;
import app.R;
import app.util.ApiClient;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;
import app.model.ActionType;
import app.model.PostType;
import com.android.volley.VolleyError;
import callbacks.JsonArrayCallback;

public class DiscussionFragment extends Fragment {
    /**
     * Decides both which id is fetched and whether the FAB is shown. Only "tt" and "fc", compared
     * case-insensitively, use entityId directly; every other type goes through postId.
     */
    private String entityType;
    private long entityId;
    private int sessionId;
    /**
     * Set in onCreateView as octal entityId, then the digit 8, then octal sessionId. For entityId
     * 9 and sessionId 3 that is "11" + "8" + "3" = "1183", which refreshItems and the FAB later
     * parse as the decimal number 1183.
     */
    String postId;
    JSONArray items = new JSONArray();

    RecyclerView recyclerView;
    FloatingActionButton fab;
    FeedsAdapter adapter;
    SwipeRefreshLayout swipeRefresh;

    /**
     * Stores no sessionId, so onCreateView reads 0 for it and postId ends in "80"; entityId 9
     * gives "1180".
     */
    public static DiscussionFragment newInstance(String entityType, int entityId) {
        DiscussionFragment fragment = new DiscussionFragment();
        Bundle args = new Bundle();
        args.putString("entityType", entityType);
        args.putInt("entityId", entityId);
        fragment.setArguments(args);
        return fragment;
    }

    public static DiscussionFragment newInstanceWithSession(String entityType, int entityId, int sessionId) {
        DiscussionFragment fragment = new DiscussionFragment();
        Bundle args = new Bundle();
        args.putString("entityType", entityType);
        args.putInt("entityId", entityId);
        args.putInt("sessionId", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshItems() {
        // initialize array
        items = new JSONArray();
        // This local shadows the field: "tt" and "fc" send the field unchanged, and other types
        // send postId parsed as a decimal long.
        long entityId;
        if (entityType.equalsIgnoreCase("tt") || entityType.equalsIgnoreCase("fc")) {
            entityId = this.entityId;
        } else {
            entityId = Long.valueOf(postId).longValue();
        }
        ApiClient.getInstance().getWithName(entityType, entityId, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray response) {
                // The refresh indicator is stopped first in both callbacks, so it clears even if
                // parsing fails.
                swipeRefresh.setRefreshing(false);

                try {
                    for (int i = 0; i < response.length(); i++) {
                        // Each feedId is the question id written in base 8 followed by "8176";
                        // question id 10 gives "12" + "8176" = "128176".
                        String qId = Integer.toString(((JSONObject) response.get(i)).getJSONObject("question").getInt("id"), 8) + "8176";
                        JSONObject item = new JSONObject();
                        item.put("feedId", qId);
                        item.put("type", "disco");
                        // For "tt" and "fc" the question object inside the response is changed in
                        // place, with relatedEntityType set to JSON null, before it is copied into
                        // the item.
                        if (entityType.equalsIgnoreCase("tt") || entityType.equalsIgnoreCase("fc"))
                            ((JSONObject) response.get(i)).getJSONObject("question").put("relatedEntityType", JSONObject.NULL);
                        item.put("question", ((JSONObject) response.get(i)).getJSONObject("question"));
                        item.put("topanswer", ((JSONObject) response.get(i)).getJSONObject("topanswer"));
                        items.put(item);
                    }
                } catch (JSONException e) {
                    // A malformed element ends the loop, but items added before it stay and are
                    // still passed to the adapter below.
                    Log.e("DiscussionFragment", e.toString());
                }
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(VolleyError error) {
                // On failure the items are not touched and only a snackbar reports the error.
                swipeRefresh.setRefreshing(false);
                SnackbarUtils.showSnackbarIfAttached(UnauthorizedHandler.getErrorMessage(error), swipeRefresh, false);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        fab = (FloatingActionButton) getView().findViewById(R.id.fab);
        swipeRefresh = (SwipeRefreshLayout) getView().findViewById(R.id.swipe_refresh);
        // Replaces the view found just above with the one found through the activity, so from here
        // on the activity's refresh layout is used.
        swipeRefresh = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshItems();
            }
        });
        // display FAB for "tt" and "fc" entities
        if (entityType.equalsIgnoreCase("tt") || entityType.equalsIgnoreCase("fc"))
            fab.setVisibility(View.VISIBLE);
        // Inside LectureActivity the FAB pauses playback and opens AnnotationDialog at the current
        // position. In any other host it opens PostActivity for postId instead.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity() instanceof LectureActivity) {
                    ((LectureActivity) getActivity()).pausePlayback();
                    // The action type is QUESTIONS for "tt" and QUESTION_FC for every other type.
                    DialogFragment dialog = AnnotationDialog.newInstance((entityType.equalsIgnoreCase("tt") ? ActionType.QUESTIONS.toString() : ActionType.QUESTION_FC.toString()),
                            entityId, ((LectureActivity) getActivity()).getCurrentPosition2(), 0, new AnnotationDialog.AnnotationCallback() {

                                @Override
                                public void onCancel() {
                                    // getActivity() can return null by the time the dialog is
                                    // cancelled, so the host type is checked again before
                                    // resuming.
                                    if (getActivity() instanceof LectureActivity) {
                                        ((LectureActivity) getActivity()).resumePlayback();
                                    }
                                }

                                @Override
                                public void onError(String message) {
                                    SnackbarUtils.showSnackbarIfAttached(message, swipeRefresh, false);
                                }

                                @Override
                                public void onSaved(HashMap<String, String> hashMap) {
                                    // Only cancelling resumes playback; a successful save just
                                    // reloads the list.
                                    refreshItems();
                                }
                    });
                    // getFragmentManager() returns null once the fragment is detached, and then
                    // the dialog is not shown.
                    FragmentManager fm = getFragmentManager();
                    if (fm != null)
                        dialog.show(fm, "lecture_action_dialog");
                } else {
                    Intent intent = new Intent(getActivity(), PostActivity.class);
                    // Passed as a Long extra, parsed from the decimal text of postId.
                    intent.putExtra("postId", Long.valueOf(postId));
                    intent.putExtra("postType", PostType.ASKCOURSEQUESTION);
                    // Uses request code 100; onActivityResult reloads on RESULT_OK whatever the
                    // request code was.
                    startActivityForResult(intent, 100);
                }

            }
        });
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        adapter = new FeedsAdapter(recyclerView);
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);

        refreshItems();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            refreshItems();
        }
        // Request code 101 with result code -100 also reloads. This cannot overlap the RESULT_OK
        // branch, whose value is -1.
        if (requestCode == 101 && resultCode == -100) {
            refreshItems();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments the fields keep their defaults, leaving entityType null and postId
        // unset.
        if(getArguments()!=null) {
            entityType = getArguments().getString("entityType");
            entityId = getArguments().getInt("entityId");
            sessionId = getArguments().getInt("sessionId");
            postId = Long.toOctalString(entityId) + "8" + Integer.toOctalString(sessionId);
        }

        View rootView = inflater.inflate(R.layout.fragment_discussion, container, false);
        return rootView;
    }
}
