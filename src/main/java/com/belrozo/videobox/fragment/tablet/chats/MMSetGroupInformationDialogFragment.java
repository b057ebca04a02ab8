/*
 * Runs the set-group-information screen for one group as a tablet dialog. show checks the
 * "MMSetGroupInformationFragment" tag with DialogFragmentUtils.shouldShow, stores the group jid
 * and request code, and attaches the fragment at once with showNow. The dialog comes from
 * DialogUtils with a 0.7 factor, and its size is adjusted again each time the content view is laid
 * out.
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
import com.belrozo.videobox.view.mm.MMSetGroupInformationFragment;

import us.zoom.uicommon.fragment.DialogFragmentUtils;
import us.zoom.videomeetings.R;

public class MMSetGroupInformationDialogFragment extends MMSetGroupInformationFragment {
    public static void show(FragmentManager fragmentManager, String str, int i) {
        if (DialogFragmentUtils.shouldShow(fragmentManager, "MMSetGroupInformationFragment", null)) {
            MMSetGroupInformationDialogFragment mMSetGroupInformationDialogFragment = new MMSetGroupInformationDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("groupJid", str);
            // Only the group jid and request code go into the arguments; no route target class
            // name is stored.
            bundle.putInt("route_request_code", i);
            mMSetGroupInformationDialogFragment.setArguments(bundle);
            mMSetGroupInformationDialogFragment.showNow(fragmentManager, "MMSetGroupInformationFragment");
        }
    }

    @Override
    public void dismiss() {
        // Dismissal goes through finishFragment(true) rather than the dialog's own dismiss.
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
        // Only bottom padding is set, from zm_padding_small_size.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        if ((dialog instanceof androidx.appcompat.app.d_2) && getShowsDialog()) {
            ((androidx.appcompat.app.d_2) dialog).i(view);
            // Added only when the dialog passes the type check and getShowsDialog is true; each
            // later layout change calls adjustDialogSize.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                    MMSetGroupInformationDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
