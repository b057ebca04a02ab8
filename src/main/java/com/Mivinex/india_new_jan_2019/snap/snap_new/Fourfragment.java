/*
 * Shows the fourth onboarding page, using the entry at index 3 of the shared
 * SnapBoardingMainActivity.snaapActivities list for its title and message. The button's look and
 * its click both depend on the status of the entry at index 2, the step before this one. When that
 * step is done, a click registers a receiver for "snapEntryReportNext" and opens
 * EntryTestReportActivity. When that broadcast later arrives, the receiver moves the shared pager
 * to page 4. The receiver is kept in a field so that the next click or onDestroyView can
 * unregister it.
 */
package com.Mivinex.india_new_jan_2019.snap.snap_new;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.snap.entrytest.EntryTestReportActivity;
import com.Mivinex.india_new_jan_2019.snap.model.SnaapActivity;
import com.com.em.managers.GenericFontManager;

public class Fourfragment  extends Fragment {
    /**
     * Set only by getData, and only when the list has more than three entries; otherwise it stays
     * null.
     */
    SnaapActivity snaapActivity;
    TextView tv_title,tv_msg;

    Button getStartedButton;
    /**
     * Holds at most one registered receiver at a time; AfterBroadCastLoadJourney replaces it and
     * onDestroyView releases it.
     */
    BroadcastReceiver broadcastReceiver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.snap_view_fragment4, container, false);
        // getComponentID must run first, because the later steps use the view fields it sets. An
        // exception here, for example from a null shared list in setDisable, is printed, and the
        // view is still returned with whatever was set up before the failure.
        try {
            getComponentID(view);
            getData();
            setClick();
            setDisable();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }

        return view;
    }
    private void getComponentID(View view){
        tv_title=view.findViewById(R.id.tv_title);
        tv_msg=view.findViewById(R.id.tv_msg);

        getStartedButton=view.findViewById(R.id.getStartedButton);

        GenericFontManager.setFontFamily(getContext(), tv_title, 1);
        GenericFontManager.setFontFamily(getContext(), tv_msg, 2);
        GenericFontManager.setFontFamily(getContext(), getStartedButton, 2);


    }

    /**
     * shows the button as enabled or disabled
     */
    private void setDisable() {
        // Only the background changes, so a disabled-looking button still gets clicks. A list of
        // exactly three entries is enough here, because only index 2 is read.
        if (SnapBoardingMainActivity.snaapActivities.size() > 2) {
            if (SnapBoardingMainActivity.snaapActivities.get(2).getActivityStatus().equalsIgnoreCase("1")) {
                getStartedButton.setBackgroundResource(R.drawable.snap_button_rectangle);
            } else {
                getStartedButton.setBackgroundResource(R.drawable.snap_disable_btn);
            }
        }
    }

    /**
     * for show the data
     */
    private void getData(){
        // With three or fewer entries, the title and message keep the text from the layout.
        if (SnapBoardingMainActivity.snaapActivities!=null &&
                SnapBoardingMainActivity.snaapActivities.size()>3){
            snaapActivity=SnapBoardingMainActivity.snaapActivities.get(3);
            tv_title.setText(snaapActivity.getActivityName());
            tv_msg.setText(snaapActivity.getActivitySubDetail());
            }

    }

    private void setClick(){
        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // The click reads index 3's auto_assign_id, so it needs more than three
                    // entries; with fewer, a click does nothing.
                    if (SnapBoardingMainActivity.snaapActivities.size() > 3) {
                        if (SnapBoardingMainActivity.snaapActivities.get(2).getActivityStatus().equalsIgnoreCase("1")) {
                            // The receiver is registered before the report screen starts, so a
                            // "snapEntryReportNext" broadcast sent while that screen is open can
                            // move the pager to page 4.
                            AfterBroadCastLoadJourney("snapEntryReportNext");
                            int test=1;
                            Intent intent=new Intent(getActivity(), EntryTestReportActivity.class);
                            intent.putExtra("fromTest",test);
                            intent.putExtra("week_auto_id",SnapBoardingMainActivity.snaapActivities.get(3).getAuto_assign_id());
                            startActivity(intent);
                        }else {
                            previousStep();
                        }
                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        });
    }

    private void previousStep(){
        Toast.makeText(getActivity(),"please complete the previous steps first",Toast.LENGTH_SHORT).show();
    }

    /**
     * registers a receiver that moves the pager on when the given event arrives
     */
    private void AfterBroadCastLoadJourney(String eventName) {
        try {
            IntentFilter mIntentFilter = new IntentFilter();
            mIntentFilter.addAction(eventName);
            // Repeated clicks unregister the previous receiver first, so only one stays registered
            // on the activity.
            if (broadcastReceiver != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The switch tests the captured eventName, not the incoming intent's action;
                    // the filter admits only that one action anyway.
                    switch (eventName) {
                        case "snapEntryReportNext":
                            SnapBoardingMainActivity.viewPager.setCurrentItem(4);
                            break;
                        default:
                            break;
                    }
                }
            };
            getActivity().registerReceiver(broadcastReceiver, mIntentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // Unregistering here stops the receiver from outliving this view. A failure is
            // printed, and super.onDestroyView still runs.
            if (broadcastReceiver != null) {
                getActivity().unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        super.onDestroyView();
    }



}
