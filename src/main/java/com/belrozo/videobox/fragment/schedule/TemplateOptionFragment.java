/*
 * Shows a template option screen for one template item and user id, and hands the picked template
 * to the hosting activity. show puts both values into the fragment arguments and gives the new
 * fragment to the activity's support fragment manager, tagged with the class name.
 */
package com.belrozo.videobox.fragment.schedule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.TemplateOptionActivity;
import com.belrozo.videobox.ptapp.TemplateItem;

import us.zoom.uicommon.activity.ZMActivity;

public class TemplateOptionFragment extends BaseTemplateOptionFragment {
    private static final String TAG = "ZmTemplateOptionFragment";

    public static void show(ZMActivity activity, TemplateItem templateItem, String str) {
        Fragment templateOptionFragment = new TemplateOptionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_SELECT_TEMPLATE_ITEM", templateItem);
        bundle.putString("ARG_USER_ID", str);
        templateOptionFragment.setArguments(bundle);
        // The container id, the fragment and its class-name tag go through the chained calls on
        // the support fragment manager.
        activity.getSupportFragmentManager().p().c(16908290, templateOptionFragment, TemplateOptionFragment.class.getName()).i();
    }

    @Override
    protected void onTemplateSelected(TemplateItem templateItem) {
        // Nothing is delivered when getActivity returns null or the host is any other activity,
        // because the instanceof test fails in both cases.
        FragmentActivity activity = getActivity();
        if (activity instanceof TemplateOptionActivity) {
            ((TemplateOptionActivity) activity).onTemplateSelected(templateItem);
        }
    }
}
