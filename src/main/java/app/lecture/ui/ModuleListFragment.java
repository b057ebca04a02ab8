/*
 * Shows a list of items for one subject and session. newInstance stores both ids in the arguments,
 * and onCreate reads them back. onCreateView inflates the layout and keeps the RecyclerView, then
 * onActivityCreated requests the items and fills the list. A failed request shows a message in a
 * snackbar inside the frame layout instead.
 */
package app.lecture.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BookmarksAdapter;
import callbacks.JsonArrayCallback;
import com.android.volley.VolleyError;
import app.resources2.LayoutIds2;
import app.resources2.SpacingItemDecoration;
import app.resources2.ViewIds;
import app.util.ApiClient;
import app.util.SnackbarUtils;
import app.util.UnauthorizedHandler;

import org.json.JSONArray;

public class ModuleListFragment extends Fragment {
    private int subjectId;
    private int sessionId;
    RecyclerView list;
    FrameLayout errorContainer;

    public static ModuleListFragment newInstance(int subjectId, int sessionId) {
        ModuleListFragment fragment = new ModuleListFragment();
        Bundle args = new Bundle();
        args.putInt("subjectId", subjectId);
        args.putInt("sessionId", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up here rather than in onCreateView; getView is non-null at this point because
        // onCreateView has already returned the inflated view.
        errorContainer = getView().findViewById(ViewIds.frameLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new SpacingItemDecoration(4));
        // Uses the ids read in onCreate; if no arguments were set, both stay 0 and are sent as 0.
        // A new adapter is built for each response rather than reusing one.
        ApiClient.getInstance().getPageOfItems(subjectId, sessionId, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray data) {
                BookmarksAdapter adapter = new BookmarksAdapter(data);
                list.setAdapter(adapter);
            }

            @Override
            public void onError(VolleyError error) {
                // UnauthorizedHandler turns the Volley error into the message text that is passed
                // to the snackbar helper along with the error container.
                String errorMessage = UnauthorizedHandler.getErrorMessage(error);
                SnackbarUtils.showSnackbarIfAttached(errorMessage, errorContainer, false);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subjectId = getArguments().getInt("subjectId");
            sessionId = getArguments().getInt("sessionId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(LayoutIds2.moduleListFragment, container, false);
        list = contentView.findViewById(ViewIds.recyclerView);
        return contentView;
    }
}
