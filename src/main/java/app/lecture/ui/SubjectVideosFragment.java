/*
 * Fills two lists for the subject screen: recently watched videos first and recommendations
 * second. onCreateView finds both lists and their headers, and onActivityCreated gives each its
 * own layout manager and adapter. loadVideos chains the two requests, so recommendations are asked
 * for only after the recently watched request succeeds. Each list and its header are shown when
 * the response has entries and hidden when it is empty.
 */
package app.lecture.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecentlyWatchedAdapter;
import app.adapter.RecommendationAdapter;
import callbacks.JsonArrayCallback;
import com.android.volley.VolleyError;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;
import app.util.ApiClient;

import com.privitia.lecturecapturelib.utils.PrivitiaTextView;

import org.json.JSONArray;

public class SubjectVideosFragment extends Fragment {

    RecyclerView firstList;
    RecyclerView secondList;
    PrivitiaTextView firstHeader;
    PrivitiaTextView secondHeader;

    RecommendationAdapter secondAdapter = new RecommendationAdapter();
    RecentlyWatchedAdapter firstAdapter = new RecentlyWatchedAdapter();

    private void loadVideos() {

        // If this request fails, nothing further is shown or requested, so the recommendations are
        // never loaded and both sections keep their layout defaults.
        ApiClient.getInstance().getRecentlyWatched(new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray data) {
                // A response with zero entries hides the header along with the list; any entries
                // make both visible and replace the adapter's items.
                if(data.length() > 0) {
                    SubjectVideosFragment.this.firstHeader.setVisibility(View.VISIBLE);
                    SubjectVideosFragment.this.firstList.setVisibility(View.VISIBLE);
                    if(firstAdapter != null) {
                        firstAdapter.setItems(data);
                        firstAdapter.notifyDataSetChanged();
                    }
                } else {
                    SubjectVideosFragment.this.firstHeader.setVisibility(View.GONE);
                    SubjectVideosFragment.this.firstList.setVisibility(View.GONE);
                }

                // Started from inside the first success handler, after the first list is updated,
                // so the two responses are always applied in this order.
                ApiClient.getInstance().getRecommendations(new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray data) {
                        if (data.length() > 0) {
                            SubjectVideosFragment.this.secondHeader.setVisibility(View.VISIBLE);
                            SubjectVideosFragment.this.secondList.setVisibility(View.VISIBLE);
                            if (secondAdapter != null) {
                                secondAdapter.setItems(data);
                                secondAdapter.notifyDataSetChanged();
                            }
                        } else {
                            SubjectVideosFragment.this.secondHeader.setVisibility(View.GONE);
                            SubjectVideosFragment.this.secondList.setVisibility(View.GONE);
                        }
                    }

                    // A failed recommendations request leaves the second list and its header as
                    // they were.
                    @Override
                    public void onError(VolleyError error) {

                    }
                });
            }

            @Override
            public void onError(VolleyError error) {

            }

        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each list needs its own LinearLayoutManager, because a layout manager can be attached to
        // only one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        firstList.setLayoutManager(layoutManager);
        firstList.setHasFixedSize(true);
        firstList.setAdapter(firstAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        secondList.setLayoutManager(layoutManager2);
        secondList.setHasFixedSize(true);
        secondList.setAdapter(secondAdapter);

        loadVideos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(LayoutIds2.subjectVideosFragment, container, false);
        // The first list takes the plain recyclerView id and the second the secondRecyclerView id;
        // the header views must exist in the layout because the callbacks set their visibility
        // without null checks.
        firstList = contentView.findViewById(ViewIds.recyclerView);
        secondList = contentView.findViewById(ViewIds.secondRecyclerView);
        firstHeader = contentView.findViewById(ViewIds.firstHeader);
        secondHeader = contentView.findViewById(ViewIds.secondHeader);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
