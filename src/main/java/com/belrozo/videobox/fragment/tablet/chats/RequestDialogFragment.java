/*
 * Shows the request screen as a tablet dialog. The entry point passes only the request code and
 * uses the generic ZMDialogFragment tag. Closing goes through finishFragment. A main-thread event
 * closes the dialog on tablets, and its size keeps being adjusted to the laid-out content.
 */
package com.belrozo.videobox.fragment.tablet.chats;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.d_2;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.BaseRequestDialogFragment;
import com.belrozo.videobox.util.DialogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.proguard.ZoomEventMessage;
import us.zoom.uicommon.fragment.DialogFragmentHelper;
import us.zoom.videomeetings.R;

public class RequestDialogFragment extends BaseRequestDialogFragment {
    public static void showRequestDialog(@Nullable FragmentManager fragmentManager, int requestCode) {
        // This shares the ZMDialogFragment tag with the forward dialog, so the same shouldShow
        // check covers both.
        if (DialogFragmentHelper.shouldShow(fragmentManager, "ZMDialogFragment", null)) {
            RequestDialogFragment requestDialogFragment = new RequestDialogFragment();
            Bundle args = new Bundle();
            // The request code is the only argument.
            args.putInt("route_request_code", requestCode);
            requestDialogFragment.setArguments(args);
            requestDialogFragment.showNow(fragmentManager, "ZMDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss is not called; closing always goes through finishFragment(true).
        finishFragment(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7F);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZoomEventMessage event) {
        // Only tablets react to the event, and isAdded is not checked before dismiss is called.
        if (ZmDeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            if (event.shouldDismiss()) {
                dismiss();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom padding becomes zm_padding_small_size and the other sides become 0.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().
                getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();

        // Adds the listener only when the dialog is a d_2 and is shown as a dialog. Every later
        // layout change then calls adjustDialogSize.
        if (dialog instanceof d_2 && getShowsDialog()) {
            ((d_2) dialog).i(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
