/*
 * Shows the chat search tabs as a tablet dialog. The entry point stores the session, search type,
 * optional tab and request code as arguments. Closing goes through finishFragment, and a
 * main-thread event can close it while it is still added. After layout, the dialog's size keeps
 * being adjusted to the content.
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
import com.belrozo.videobox.fragment.IMSearchTabFragment;
import com.belrozo.videobox.util.DialogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.proguard.ZoomEventMessage;
import us.zoom.uicommon.fragment.DialogFragmentHelper;
import us.zoom.videomeetings.R;

public class IMSearchDialogFragment extends IMSearchTabFragment {
    public static void showIMSearch(@Nullable FragmentManager fragmentManager,
                                    @Nullable String sessionId,
                                    int searchType,
                                    @Nullable TABTYPE tabType,
                                    int requestCode) {
        // Nothing is created unless shouldShow accepts the IMSearchTabFragment tag.
        if (DialogFragmentHelper.shouldShow(fragmentManager, "IMSearchTabFragment", null)) {
            IMSearchDialogFragment imSearchDialogFragment = new IMSearchDialogFragment();
            Bundle args = new Bundle();
            args.putString("session_id", sessionId);
            args.putInt("search_type", searchType);
            // A null tabType leaves tab_type out entirely, so a reader finds the key missing
            // rather than holding null.
            if (tabType != null) {
                args.putSerializable("tab_type", tabType);
            }
            // The request code is always stored, even when the other values are null.
            args.putInt("route_request_code", requestCode);
            imSearchDialogFragment.setArguments(args);
            imSearchDialogFragment.showNow(fragmentManager, "IMSearchTabFragment");
        }
    }

    @Override
    public void dismiss() {
        // Without a super call, both this method and the event handler below close through
        // finishFragment(true).
        finishFragment(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7F);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZoomEventMessage event) {
        // Events that arrive once the fragment is no longer added are ignored before shouldDismiss
        // is checked.
        if (!isAdded()) {
            return;
        }
        if (event.shouldDismiss()) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bottom padding is set to zm_padding_small_size and the other sides to 0.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().
                getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();

        // Adds the listener only for a d_2 dialog that is shown as a dialog. adjustDialogSize then
        // runs on each layout change of the root view.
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
