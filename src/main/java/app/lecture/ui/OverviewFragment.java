package app.lecture.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.R;

/**
 * The overview tab of a subject: its description.
 */
public class OverviewFragment extends Fragment {

    public static OverviewFragment newInstance(int subjectId, int sessionId, String description) {
        OverviewFragment fragment = new OverviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", subjectId);
        bundle.putInt("sessionId", sessionId);
        bundle.putString("description", description);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overview, container, false);
        ((TextView) view.findViewById(R.id.overview_text)).setText(getArguments().getString("description"));
        return view;
    }
}
