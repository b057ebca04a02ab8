/*
 * Shows one onboarding step built from the entry at index 4 of the list that
 * SnapBoardingMainActivity holds in a static field. Its button opens a calendar web view for that
 * entry, but only once the entry at index 3 has status "1". onCreateView looks up the views and
 * sets fonts, fills text from the entry, wires the button, and then styles it from index 3, all in
 * that order. Text and button style are read once per view creation. The click handler reads the
 * static list again on each tap.
 */
package com.Mivinex.india_new_jan_2019.snap.snap_new;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.snap.model.SmaWebviewCalendarActivity;
import com.Mivinex.india_new_jan_2019.snap.model.SnaapActivity;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

public class SeventhFragment extends Fragment {
    TextView tv_title, tv_msg, tv_msg1, tv_msg2, tv_msg3;
    /**
     * Holds the entry at index 4 after getData runs; stays null when the list has four or fewer
     * entries.
     */
    private SnaapActivity snaapActivity;
    Button schedule;

    public SeventhFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.snap_view_fragment7, container, false);
        // getComponentID must run first because the later steps dereference the view fields it
        // sets. Any exception thrown here is printed and swallowed, so the view is still returned
        // with whatever was set up before the failure.
        try {
            getComponentID(v);
            getData();
            setClick();
            setDisable();
            Log.d("back_cal", "back");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    private void setClick() {

        schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network check comes before any list check, so an offline tap shows the toast
                // whatever the list holds.
                if (Check_Connection.checkingMyNetworkConncetion(getActivity())) {
                    // With four or fewer entries a tap does nothing at all, not even a toast.
                    if (SnapBoardingMainActivity.snaapActivities.size() > 4) {
                        // The gate reads the status of the entry at index 3, compared
                        // case-insensitively with "1", while the URL comes from the entry at index
                        // 4.
                        if (SnapBoardingMainActivity.snaapActivities.get(3).getActivityStatus().equalsIgnoreCase("1")) {
                            Intent intent = new Intent(getActivity(), SmaWebviewCalendarActivity.class);
                            // The locator of entry 4 travels as "cal_url", together with a
                            // "from_cal_snap" flag set to true.
                            intent.putExtra("cal_url", SnapBoardingMainActivity.snaapActivities.get(4).getLocator());
                            intent.putExtra("from_cal_snap", true);
                            startActivity(intent);
                        } else {
                            previousStep();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Uses the same index 3 test as the click gate but needs only more than three entries. With
     * exactly four entries the background still follows index 3, although the click handler needs
     * a fifth entry to act.
     */
    private void setDisable() {
        if (SnapBoardingMainActivity.snaapActivities.size() > 3) {
            if (SnapBoardingMainActivity.snaapActivities.get(3).getActivityStatus().equalsIgnoreCase("1")) {
                schedule.setBackgroundResource(R.drawable.snap_button_rectangle);
            } else {
                schedule.setBackgroundResource(R.drawable.snap_disable_btn);
            }
        }
    }

    private void getComponentID(View v) {
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_msg = (TextView) v.findViewById(R.id.tv_msg);
        tv_msg1 = (TextView) v.findViewById(R.id.tv_msg1);
        tv_msg2 = (TextView) v.findViewById(R.id.tv_msg2);
        tv_msg3 = (TextView) v.findViewById(R.id.tv_msg3);
        schedule = (Button) v.findViewById(R.id.schedule_calender);

        // The title gets font family 1; the four message lines and the button get family 2.
        GenericFontManager.setFontFamily(getContext(), tv_title, 1);

        GenericFontManager.setFontFamily(getContext(), tv_msg, 2);
        GenericFontManager.setFontFamily(getContext(), tv_msg1, 2);
        GenericFontManager.setFontFamily(getContext(), tv_msg2, 2);
        GenericFontManager.setFontFamily(getContext(), tv_msg3, 2);
        GenericFontManager.setFontFamily(getContext(), schedule, 2);

    }


    /**
     * Fills the title and up to four message lines from the entry at index 4. A null list or one
     * with no entry at index 4 leaves the layout text unchanged.
     */
    private void getData() {
        if (SnapBoardingMainActivity.snaapActivities == null || SnapBoardingMainActivity.snaapActivities.size() <= 4) {

        } else {
            snaapActivity = SnapBoardingMainActivity.snaapActivities.get(4);
            tv_title.setText(snaapActivity.getActivityName());
            if (snaapActivity.getActivitySubDetail() != null) {
                // A sub-detail is split only when it contains a comma; without one, none of the
                // message lines change. For example, "A,B" sets tv_msg to "A" and tv_msg1 to "B"
                // and leaves the other two lines as laid out. Parts after the fourth are dropped,
                // and String.split drops trailing empty parts, so "A,B," also yields two parts.
                if (snaapActivity.getActivitySubDetail().contains(",")) {
                    String[] activity = snaapActivity.getActivitySubDetail().split(",");
                    if (activity.length > 0 && activity[0] != null) {
                        tv_msg.setText(activity[0]);
                    }
                    if (activity.length > 1 && activity[1] != null) {
                        tv_msg1.setText(activity[1]);
                    }
                    if (activity.length > 2 && activity[2] != null) {
                        tv_msg2.setText(activity[2]);
                    }
                    if (activity.length > 3 && activity[3] != null) {
                        tv_msg3.setText(activity[3]);
                    }
                }

            }
        }
    }


    /**
     * Reached from a tap when the entry at index 3 does not have status "1".
     */
    private void previousStep() {
        Toast.makeText(getActivity(), "please complete the previous steps first", Toast.LENGTH_SHORT).show();
    }

}
