/*
 * Shows a tracking-field option screen for one TrackingFieldInfo and hands the selected value, as
 * a string, to the hosting activity. show stores the info under "ARG_SELECT_TRACK_FIELD_ITEM" and
 * attaches the fragment through the activity's support fragment manager, with the class name as
 * its tag.
 */
package com.belrozo.videobox.fragment.schedule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.TrackFieldOptionActivity;
import com.belrozo.videobox.ptapp.TrackingFieldInfo;

import us.zoom.uicommon.activity.ZMActivity;

public class TrackFieldOptionFragment extends BaseTrackFieldOptionFragment {
    private static final String TAG = "ZmTrackingFieldOptionFragment";

    public static void show(ZMActivity activity, TrackingFieldInfo trackingFieldInfo) {
        Fragment trackFieldOptionFragment = new TrackFieldOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_SELECT_TRACK_FIELD_ITEM", trackingFieldInfo);
        trackFieldOptionFragment.setArguments(bundle);
        activity.getSupportFragmentManager().p().c(16908290, trackFieldOptionFragment, TrackFieldOptionFragment.class.getName()).i();
    }

    @Override
    protected void onTrackFieldSelected(String str) {
        // The selection is dropped when getActivity returns null or the host is not a
        // TrackFieldOptionActivity.
        FragmentActivity activity = getActivity();
        if (activity instanceof TrackFieldOptionActivity) {
            ((TrackFieldOptionActivity) activity).onTrackFieldSelected(str);
        }
    }
}
