package app.lecture.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;

import app.R;
import app.adapter.CourseSubscriberAdapter;

/**
 * The subscribers tab of a subject: the users subscribed to it, as the subject's details list
 * them.
 */
public class AttachmentsFragment extends Fragment {

    public static AttachmentsFragment newInstance(JSONArray subscribers) {
        AttachmentsFragment fragment = new AttachmentsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("subscribers", subscribers.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_lecture_list_simple, container, false);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        JSONArray subscribers;
        try {
            subscribers = new JSONArray(getArguments().getString("subscribers"));
        } catch (JSONException e) {
            subscribers = new JSONArray();
        }
        list.setAdapter(new CourseSubscriberAdapter(subscribers));
        return list;
    }
}
