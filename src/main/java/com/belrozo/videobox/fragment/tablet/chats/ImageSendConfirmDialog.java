/*
 * Asks for confirmation before an image is sent, in a dialog, and forwards its result to the
 * thread route listener. The static helper stores the image uri, a trans path, a delete-original
 * flag and the route values, then shows the fragment synchronously under
 * "MMImageSendConfirmFragment". onFragmentResult tags non-null results as a close-from-dialog
 * action and posts them under "TABLET_MM_THREAD_FRAGMENT_ROUTE". The view gets the shared padding,
 * is handed to the d_2 dialog, and the dialog is resized on each layout change.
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
import com.belrozo.videobox.fragment.BaseImageDialogFragment;
import com.belrozo.videobox.util.DialogUtils;

import us.zoom.uicommon.fragment.FragmentShowUtils;
import us.zoom.videomeetings.R;

public class ImageSendConfirmDialog extends BaseImageDialogFragment {

    public static void showImageSendConfirmDialog(@NonNull FragmentManager fm, String imageUri,
                                                  String transPath, boolean deleteOriginFile,
                                                  String classname, int requestCode) {
        // Nothing is created when shouldShow returns false. showNow commits at once.
        if (FragmentShowUtils.shouldShow(fm, "MMImageSendConfirmFragment", null)) {
            ImageSendConfirmDialog fragment = new ImageSendConfirmDialog();
            Bundle bundle = new Bundle();
            // The strings are stored as given, so a null argument becomes a null entry in the
            // arguments.
            bundle.putString("imageUri", imageUri);
            bundle.putString("transPath", transPath);
            // deleteOriginFile travels only in the arguments; nothing in this class reads it.
            bundle.putBoolean("deleteOriginFile", deleteOriginFile);
            bundle.putString("route_target_classname", classname);
            bundle.putInt("route_request_code", requestCode);
            fragment.setArguments(bundle);
            fragment.showNow(fm, "MMImageSendConfirmFragment");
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
            result.putString("route_action", "fragment_route_close_from_dialog");
            // Only the thread route key receives the result, unlike the chats and contacts keys
            // used by other dialogs here.
            fragmentManager.setFragmentResult("TABLET_MM_THREAD_FRAGMENT_ROUTE", result);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = VideoBoxApplication.getNonNullInstance();
        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // The handover and the resize listener run only for a d_2 dialog in dialog mode.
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
