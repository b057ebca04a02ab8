/*
 * Runs a chat session's more-options screen as a tablet dialog. show checks the
 * "MMSessionMoreOptionsFragment" tag with DialogFragmentUtils.shouldShow, stores the group jid and
 * request code as arguments, and shows the fragment at once. The dialog is built by DialogUtils
 * with a 0.7 factor, and the content view keeps asking for a size adjustment after each layout.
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
import com.belrozo.videobox.view.mm.MMSessionMoreOptionsFragment;

import us.zoom.uicommon.fragment.DialogFragmentUtils;
import us.zoom.videomeetings.R;

public class MMSessionMoreOptionsDialogFragment extends MMSessionMoreOptionsFragment {
    public static void show(FragmentManager fragmentManager, String str, int i) {
        if (DialogFragmentUtils.shouldShow(fragmentManager, "MMSessionMoreOptionsFragment", null)) {
            MMSessionMoreOptionsDialogFragment mMSessionMoreOptionsDialogFragment = new MMSessionMoreOptionsDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("groupJid", str);
            // Unlike the contact dialogs, no route target class name is stored; only the group jid
            // and request code are passed.
            bundle.putInt("route_request_code", i);
            mMSessionMoreOptionsDialogFragment.setArguments(bundle);
            mMSessionMoreOptionsDialogFragment.showNow(fragmentManager, "MMSessionMoreOptionsFragment");
        }
    }

    @Override
    public void dismiss() {
        // Routed to the inherited finishFragment(true), so closing follows the parent class's
        // finish path and not the bare dialog dismissal.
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
        // Only bottom padding is applied, from zm_padding_small_size; the other sides are set to
        // zero.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        if ((dialog instanceof androidx.appcompat.app.d_2) && getShowsDialog()) {
            ((androidx.appcompat.app.d_2) dialog).i(view);
            // The listener is added only when the dialog passes the type check and getShowsDialog
            // is true, and from then on every layout change calls adjustDialogSize.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                    MMSessionMoreOptionsDialogFragment.this.adjustDialogSize(dialog);
                }
            });
        }
    }
}
