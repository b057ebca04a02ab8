package app.lecture.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RecordedChatAdapter;
import callbacks.JsonArrayCallback;
import com.android.volley.VolleyError;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;
import app.util.ApiClient;

import org.json.JSONArray;

public class SessionTopicsFragment extends Fragment {

    /**
     * These values are static, so every instance shares whatever the most recent newInstance call
     * stored.
     */
    private static int subjectId;
    private static int sessionId;
    private static String sessionName;
    RecyclerView list;
    RecordedChatAdapter adapter = new RecordedChatAdapter();

    public static SessionTopicsFragment newInstance(int subjectId, int sessionId, String sessionName) {
        SessionTopicsFragment.subjectId = subjectId;
        SessionTopicsFragment.sessionId = sessionId;
        SessionTopicsFragment.sessionName = sessionName;
        return new SessionTopicsFragment();
    }

    private void loadTopics() {
        // The request uses subjectId and sessionName. sessionId is not sent and is only passed to
        // the adapter.
        ApiClient.getInstance().getByIdAndToken(subjectId, sessionName, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray response) {
                adapter.setMessages(response);
                // sessionId is handed to the adapter as its current user id.
                adapter.setCurrentUserId(sessionId);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setAdapter(adapter);

        loadTopics();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(LayoutIds2.sessionTopicsFragment, container, false);
        list = contentView.findViewById(ViewIds.recyclerView);
        return contentView;
    }
}
