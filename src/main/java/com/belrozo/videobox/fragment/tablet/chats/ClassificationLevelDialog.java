/*
 * Shows a classification-level picker in a dialog and forwards any result it receives to a route
 * listener in another fragment manager. The static helper fixes some arguments and passes the
 * route target and request code through. onFragmentResult marks each non-null result as a
 * close-from-dialog route action and posts it under "tablet_contacts_fragment_route". The view
 * gets a small bottom padding, is handed to the d_2 dialog, and is resized on each layout change.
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
import com.belrozo.videobox.fragment.BaseRouteDialogFragment;
import com.belrozo.videobox.util.DialogUtils;

import us.zoom.uicommon.fragment.FragmentShowUtils;
import us.zoom.videomeetings.R;

public class ClassificationLevelDialog extends BaseRouteDialogFragment {
    public static void showClassificationLevelDialog(FragmentManager fm, String classname,
                                                     int uimode, String id, int requestCode) {
        // Nothing is created when shouldShow returns false for "ZMDialogFragment". showNow commits
        // at once.
        if (FragmentShowUtils.shouldShow(fm, "ZMDialogFragment", null)) {
           ClassificationLevelDialog classificationLevelDialog = new ClassificationLevelDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("classification_level_ui_mode", uimode);
            // The group id is always empty and is_operate is always true. Only the UI mode and the
            // selected id vary per call.
            bundle.putString("classification_level_group_id", "");
            bundle.putBoolean("classification_level_group_is_operate", true);
            bundle.putString("selected_classification_level_id", id);
            // The route target and request code travel with the arguments so that a later result
            // can be matched to its requester.
            bundle.putString("route_target_classname", classname);
            bundle.putInt("route_request_code", requestCode);
            classificationLevelDialog.setArguments(bundle);
            classificationLevelDialog.showNow(fm, "ZMDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        // Closing always goes through finishFragment(true) instead of the framework's dismissal.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onFragmentResult(@Nullable Bundle result) {
        // A null result is dropped without being forwarded.
        if (result == null) {
            return;
        }

        // If no fragment manager is returned, the result is silently dropped.
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager != null) {
            // The same Bundle is tagged in place, so any holder of that Bundle sees the added
            // route_action.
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
        // The handover and the layout listener run only when the dialog is a d_2 and the fragment
        // is shown as a dialog.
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
