package app.lecture.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.RelatedVideosAdapter;
import app.resources2.LayoutIds2;
import app.resources2.ViewIds;
import app.util.ApiClient;

import org.json.JSONArray;

public class RelatedVideosFragment extends Fragment {

    /**
     * Per instance, read from the arguments that newInstance stores; the callbacks read it through
     * their fragment.
     */
    long lectureId;

    private static final String ARG_LECTURE_ID = "lectureId";

    RecyclerView list;

    RelatedVideosAdapter adapter = new RelatedVideosAdapter();

    public static RelatedVideosFragment newInstance(long lectureId) {
        RelatedVideosFragment fragment = new RelatedVideosFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_LECTURE_ID, lectureId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both sources collect into this one fresh array. The Privitia callback fills it and then
     * requests the YouTube list, whose callback appends to it and gives the result to the adapter.
     */
    private void loadVideos() {
        Bundle args = getArguments();
        if (args != null) {
            lectureId = args.getLong(ARG_LECTURE_ID);
        }
        JSONArray array = new JSONArray();
        ApiClient.getInstance().getSubject(lectureId, new PrivitiaVideosCallback(this, array));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setAdapter(adapter);

        loadVideos();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(LayoutIds2.relatedVideosFragment, container, false);
        list = contentView.findViewById(ViewIds.recyclerView);
        return contentView;
    }
}
