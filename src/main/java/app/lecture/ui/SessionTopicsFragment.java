/*
 * Loads a session's topics into a RecordedChatAdapter. newInstance stores subject id, session id
 * and session name as arguments. onActivityCreated sets up the list, reads those arguments and
 * then calls loadTopics, whose response replaces the adapter's messages.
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

import app.adapter.RecordedChatAdapter;
import callbacks.JsonArrayCallback;
import com.android.volley.VolleyError;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;
import app.util.ApiClient;

import org.json.JSONArray;

public class SessionTopicsFragment extends Fragment {

    /**
     * These values are per instance and are read from the arguments that newInstance stores.
     */
    private int subjectId;
    private int sessionId;
    private String sessionName;
    RecyclerView list;
    RecordedChatAdapter adapter = new RecordedChatAdapter();

    public static SessionTopicsFragment newInstance(int subjectId, int sessionId, String sessionName) {
        SessionTopicsFragment fragment = new SessionTopicsFragment();
        Bundle args = new Bundle();
        args.putInt("subjectId", subjectId);
        args.putInt("sessionId", sessionId);
        args.putString("sessionName", sessionName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The request is keyed by subjectId and sessionName; sessionId is not sent and only reaches
     * the adapter afterwards. This must run after the arguments are read, or the defaults 0 and
     * null are used.
     */
    private void loadTopics() {
        ApiClient.getInstance().getByIdAndToken(subjectId, sessionName, new JsonArrayCallback() {
            @Override
            public void onSuccess(JSONArray response) {
                adapter.setMessages(response);
                // The session id is handed to the adapter as its current user id, the only use of
                // that value in this class.
                adapter.setCurrentUserId(sessionId);
                adapter.notifyDataSetChanged();
            }

            // A failed request leaves the adapter with whatever it already held.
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

        // The arguments are read here rather than in onCreate, so this must stay before the
        // loadTopics call below.
        Bundle args = getArguments();
        if (args != null) {
            subjectId = args.getInt("subjectId");
            sessionId = args.getInt("sessionId");
            sessionName = args.getString("sessionName");
        }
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
