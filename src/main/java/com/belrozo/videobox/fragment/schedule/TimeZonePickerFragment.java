/*
 * Opens a time zone picker inside SimpleActivity for a result, and returns the chosen zone name to
 * the caller in an intent extra under "time_zone_selected_name".
 */
package com.belrozo.videobox.fragment.schedule;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;

public class TimeZonePickerFragment extends BaseTimeZonePickerFragment {
    private static final String TAG = "ZmTimeZonePickerFragment";

    public static void show(Fragment fragment, Bundle bundle, int i) {
        // A null fragment makes show do nothing, and a null bundle is replaced with an empty one,
        // so the host always gets a non-null bundle.
        if (fragment != null) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            SimpleActivity.showForResult(fragment, TimeZonePickerFragment.class.getName(), bundle, i);
        }
    }

    @Override
    protected void onTimeZoneSelected(String str) {
        Intent intent = new Intent();
        intent.putExtra("time_zone_selected_name", str);
        finishWithResult(intent);
    }
}
