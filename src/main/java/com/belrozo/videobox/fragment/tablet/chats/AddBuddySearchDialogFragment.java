/*
 * Shows the add-buddy search screen as a tablet dialog. A static entry point puts the request code
 * into the arguments and shows the fragment under a fixed tag. The lifecycle overrides then build
 * the dialog and keep adjusting its size as its content lays out.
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
import com.belrozo.videobox.fragment.AddBuddySearchBaseFragment;
import com.belrozo.videobox.util.DialogUtils;

import us.zoom.uicommon.fragment.DialogFragmentHelper;
import us.zoom.videomeetings.R;

public class AddBuddySearchDialogFragment extends AddBuddySearchBaseFragment {
    /**
     * Nothing is created unless DialogFragmentHelper.shouldShow accepts the manager and the tag.
     * showNow reuses that same tag and commits the transaction at once rather than later.
     */
    public static void showAddBuddySearch(@Nullable FragmentManager fragmentManager, int requestCode) {
        if (DialogFragmentHelper.shouldShow(fragmentManager, "MMAddBuddySearchFragment", null)) {
            AddBuddySearchBaseFragment addBuddySearchFragment = new AddBuddySearchDialogFragment();
            Bundle args = new Bundle();
            args.putInt("route_request_code", requestCode);
            addBuddySearchFragment.setArguments(args);
            addBuddySearchFragment.showNow(fragmentManager, "MMAddBuddySearchFragment");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7F);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the bottom padding is set, to zm_padding_small_size from the application resources.
        // The other three sides are forced to 0, replacing any padding from the layout.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().
                getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();

        // getShowsDialog is false when the fragment is embedded instead of shown as a dialog, and
        // then no layout listener is added.
        if (dialog instanceof d_2 && getShowsDialog()) {
            ((d_2) dialog).i(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // This runs on every layout change of the root view, so adjustDialogSize is
                    // applied again whenever the content's bounds change.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
