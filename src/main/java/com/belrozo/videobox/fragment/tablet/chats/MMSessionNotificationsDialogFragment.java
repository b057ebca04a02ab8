/*
 * Runs a chat session's notification settings as a tablet dialog. show checks the
 * "MMSessionNotificationsFragment" tag with DialogFragmentUtils.shouldShow, stores the group jid,
 * the notification type and the request code, and shows the fragment at once. Closing goes through
 * finishFragment, and the dialog size is adjusted again after each layout of the content view.
 */
package com.belrozo.videobox.fragment.tablet.chats;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.view.mm.MMSessionNotificationsFragment;

import us.zoom.uicommon.fragment.DialogFragmentUtils;
import us.zoom.videomeetings.R;

public class MMSessionNotificationsDialogFragment extends MMSessionNotificationsFragment {
    public static void show(FragmentManager fragmentManager, String str, int i, int i2) {
        if (DialogFragmentUtils.shouldShow(fragmentManager, "MMSessionNotificationsFragment", null)) {
            MMSessionNotificationsDialogFragment mMSessionNotificationsDialogFragment = new MMSessionNotificationsDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("groupJid", str);
            // The second int is the notification type, stored under "mGroupNotificationType"; the
            // third is the request code. Swapping the two arguments at a call site would swap
            // these stored values.
            bundle.putInt("mGroupNotificationType", i);
            bundle.putInt("route_request_code", i2);
            mMSessionNotificationsDialogFragment.setArguments(bundle);
            mMSessionNotificationsDialogFragment.showNow(fragmentManager, "MMSessionNotificationsFragment");
        }
    }

    @Override
    public void dismiss() {
        // Closing uses the inherited finishFragment(true) in place of the plain dialog dismissal.
        finishFragment(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        return DialogUtils.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Bottom padding only, from zm_padding_small_size; left, top and right are set to zero.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        if ((dialog instanceof androidx.appcompat.app.d_2) && getShowsDialog()) {
            ((androidx.appcompat.app.d_2) dialog).i(view);
            // Attached only when shown as a dialog of the expected type; every later layout pass
            // calls adjustDialogSize with that dialog.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                    MMSessionNotificationsDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
