/*
 * Shows the forward screen as a tablet dialog. The entry point merges caller extras with title,
 * recipient, target class name and request code into one argument bundle. Closing goes through
 * finishFragment. A result from a child screen is marked with a close action and sent to both the
 * contacts and the chats route keys.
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
import com.belrozo.videobox.fragment.ForwardBaseDialogFragment;
import com.belrozo.videobox.util.DialogUtils;

import us.zoom.uicommon.fragment.DialogFragmentHelper;
import us.zoom.videomeetings.R;

public class ForwardDialogFragment extends ForwardBaseDialogFragment {
    public static void showWithExtras(@Nullable FragmentManager fragmentManager, @Nullable String title,
                                      @Nullable Bundle extras, @Nullable String recipient, @NonNull String targetClassName, int requestCode) {
        // Nothing is shown unless shouldShow accepts the generic ZMDialogFragment tag.
        if (DialogFragmentHelper.shouldShow(fragmentManager, "ZMDialogFragment", null)) {
            ForwardDialogFragment forwardDialogFragment = new ForwardDialogFragment();
            Bundle args = new Bundle();
            if (extras != null) {
                args.putBundle("EXTRA_DATA", extras);
                // The extras are kept twice: nested whole under EXTRA_DATA, and copied flat into
                // the top level.
                args.putAll(extras);
            }
            // These puts come after putAll, so they override any same-named keys copied from
            // extras. For example, an EXTRA_TITLE in extras is replaced by title, even when title
            // is null.
            args.putString("EXTRA_TITLE", title);
            args.putString("EXTRA_BUDDY_JID", recipient);
            args.putString("route_target_classname", targetClassName);
            args.putInt("route_request_code", requestCode);
            forwardDialogFragment.setArguments(args);
            forwardDialogFragment.showNow(fragmentManager, "ZMDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss is skipped, so closing always goes through finishFragment(true).
        finishFragment(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7F);
    }

    @Override
    public void onFragmentResult(Bundle bundle) {
        FragmentManager fm;
        // The assignment inside the condition runs only after the null and isAdded checks pass.
        // Any failing check drops the result.
        if (bundle == null || !isAdded() || (fm = getFragmentManagerByType(1)) == null) return;
        // The caller's bundle is changed in place before it is sent.
        bundle.putString("route_action", "fragment_route_close_from_dialog");
        fm.setFragmentResult("tablet_contacts_fragment_route", bundle);
        // The same bundle object goes to both keys, contacts first and then chats, so each route
        // listener receives the close action.
        fm.setFragmentResult("tablet_chats_fragment_route", bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the bottom padding is set, to zm_padding_small_size; the others become 0.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().
                getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();

        // Layout tracking is added only for a d_2 dialog that is actually shown as a dialog. The
        // listener then calls adjustDialogSize after every layout change.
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
