/*
 * Shows a file-type filter in a dialog and forwards its results to the search and chats route
 * listeners. The static helper stores the file type along with the route target and request code,
 * and shows the fragment synchronously under "ZMDialogFragment". onFragmentResult first lets the
 * base class handle the result, then tags non-null results as a close-from-dialog action and posts
 * them under two keys. The view setup matches the other dialogs here.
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

import us.zoom.proguard.BaseFileTypeDialogFragment;
import us.zoom.uicommon.fragment.FragmentShowUtils;
import us.zoom.videomeetings.R;

public class FileTypeDialog extends BaseFileTypeDialogFragment {

    public static void showFileTypeDialog(FragmentManager fm, int fileType,
                                          int requestCode, String classname) {
        // Nothing is created when shouldShow returns false. showNow commits at once.
        if (FragmentShowUtils.shouldShow(fm, "ZMDialogFragment", null)) {
            FileTypeDialog fragment = new FileTypeDialog();
            Bundle bundle = new Bundle();
            // The file type is passed through as given, with no range check in this class.
            bundle.putInt("fileType", fileType);
            bundle.putInt("route_request_code", requestCode);
            bundle.putString("route_target_classname", classname);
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
        // The base class runs before the null check, so it sees null results too. The other
        // dialogs here with onFragmentResult do not call super.
        super.onFragmentResult(result);
        if (result == null) {
            return;
        }

        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager != null) {
            // Tagging modifies the very Bundle the base class has already received.
            result.putString("route_action", "fragment_route_close_from_dialog");
            fragmentManager.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", result);
            // Both keys receive the same Bundle instance.
            fragmentManager.setFragmentResult("tablet_chats_fragment_route", result);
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
