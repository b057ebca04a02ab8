/*
 * Shows a group screen as a tablet dialog for one group id. The entry point refuses an empty id,
 * stores it under group_id and shows the fragment under the inherited FRAGMENT_TAG. Closing goes
 * through finishFragment, and the dialog's size is adjusted again on each layout change of its
 * content.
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
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.view.mm.MMGroupBaseFragment;

import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.uicommon.fragment.DialogFragmentHelper;
import us.zoom.videomeetings.R;

public class GroupDialogFragment extends MMGroupBaseFragment {
    public static void showGroupDialog(@Nullable FragmentManager fragmentManager,
                                                         @Nullable String buddyGroupJid) {
        // An empty or null group id returns before the shouldShow check, so no fragment is created
        // for it.
        if (ZmStringUtils.isEmptyOrNull(buddyGroupJid)) {
            return;
        }
        // FRAGMENT_TAG is inherited from MMGroupBaseFragment and is used both for the shouldShow
        // check and for showNow.
        if (DialogFragmentHelper.shouldShow(fragmentManager, FRAGMENT_TAG, null)) {
            GroupDialogFragment groupDialogFragment = new GroupDialogFragment();
            Bundle args = new Bundle();
            args.putString("group_id", buddyGroupJid);
            groupDialogFragment.setArguments(args);
            groupDialogFragment.showNow(fragmentManager, FRAGMENT_TAG);
        }
    }

    @Override
    public void dismiss() {
        // This replaces the default dismissal, so closing always goes through
        // finishFragment(true).
        finishFragment(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the bottom padding survives, at zm_padding_small_size; left, top and right are
        // reset to 0.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().
                getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();

        // This applies only when the dialog is a d_2 and the fragment is shown as a dialog. When
        // it is embedded, no listener is added.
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
