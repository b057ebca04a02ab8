/*
 * Shows a dialog that carries only a route target and a request code, and forwards its results to
 * the contacts route listener. The static helper needs no other input and shows the fragment
 * synchronously under "ZMDialogFragment". onFragmentResult tags each non-null result as a
 * close-from-dialog action and posts it under "tablet_contacts_fragment_route". The view setup
 * matches the other dialogs here.
 */
package com.belrozo.videobox.fragment.tablet.chats;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.d_2;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.view.mm.BaseTargetDialogFragment;

import us.zoom.uicommon.fragment.FragmentShowUtils;
import us.zoom.videomeetings.R;

public class RouteTargetDialog extends BaseTargetDialogFragment {

    public static void showRouteTargetDialog(FragmentManager fm, String classname, int requestCode) {
        // Nothing is created when shouldShow returns false. showNow commits at once.
        if (FragmentShowUtils.shouldShow(fm, "ZMDialogFragment", null)) {
            RouteTargetDialog fragment = new RouteTargetDialog();
            Bundle bundle = new Bundle();
            // For example, ("ContactsFragment", 3) gives arguments with route_target_classname
            // "ContactsFragment", route_request_code 3, and nothing else.
            bundle.putString("route_target_classname", classname);
            bundle.putInt("route_request_code", requestCode);
            fragment.setArguments(bundle);
            fragment.showNow(fm, "ZMDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        // Closing goes through finishFragment(true) instead of the framework's dismissal.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(@Nullable Bundle result) {
        // Null results are dropped.
        if (result == null) {
            return;
        }

        // If no fragment manager is returned, the result is dropped.
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager != null) {
            // route_action is added to the received Bundle in place before it is posted.
            result.putString("route_action", "fragment_route_close_from_dialog");
            fragmentManager.setFragmentResult("tablet_contacts_fragment_route", result);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = VideoBoxApplication.getNonNullInstance();
        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // The handover and the resize listener run only in dialog mode with a d_2 dialog.
        if (dialog instanceof d_2 && getShowsDialog()) {
            d_2 alertDialog = (d_2) dialog;
            alertDialog.i(view);

            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Re-adjust the dialog size whenever the layout changes
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
