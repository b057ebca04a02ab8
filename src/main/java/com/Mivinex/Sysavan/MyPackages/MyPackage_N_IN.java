package com.Mivinex.Sysavan.MyPackages;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.my_subscription.Activity_My_Subscription;
import com.Mivinex.Sysavan.my_subscription.Adapter_MySubscription_N_IN;
import com.Mivinex.indonesia.indo_lpt.lptbean.Example;

import java.util.ArrayList;

/**
 * The user's packages, active and expired, as Activity_My_Subscription lists them, with the
 * cards of this app (Adapter_MySubscription_N_IN: details, renewal, deactivation).
 */
public class MyPackage_N_IN extends Activity_My_Subscription {

    @Override
    protected RecyclerView.Adapter<?> newAdapter(ArrayList<Example> packages, String section) {
        return new Adapter_MySubscription_N_IN(this, packages, section, subjectDetails);
    }
}
