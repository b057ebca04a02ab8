/*
 * Shows pinned-message history for a group or a one-to-one session as a tablet dialog. The entry
 * point stores the session id under a shared key and under a group- or buddy-specific key, chosen
 * by isGroup. Closing goes through finishFragment. A main-thread event closes the dialog, but only
 * on tablets. The dialog's size keeps being adjusted as its content lays out.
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
import com.belrozo.videobox.fragment.PinHistoryBaseFragment;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.view.IMAddrBookItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.proguard.ZoomEventMessage;
import us.zoom.uicommon.fragment.DialogFragmentHelper;
import us.zoom.videomeetings.R;

public class PinHistoryDialogFragment extends PinHistoryBaseFragment {
    public static void showPinHistory(@Nullable FragmentManager fragmentManager,
                                      @Nullable String sessionId,
                                      boolean isGroup,
                                      @Nullable IMAddrBookItem contact,
                                      int requestCode) {
        // Nothing happens unless shouldShow accepts the PinHistoryFragment tag.
        if (DialogFragmentHelper.shouldShow(fragmentManager, "PinHistoryFragment", null)) {
            PinHistoryDialogFragment pinHistoryDialogFragment = new PinHistoryDialogFragment();
            Bundle args = new Bundle();
            // The same sessionId is written twice: under session, and under groupId or buddyId
            // depending on isGroup. For example, isGroup true with id g1 gives session=g1 and
            // groupId=g1, with no buddyId.
            args.putString("session", sessionId);
            if (isGroup) {
                args.putString("groupId", sessionId);
            } else {
                // contact is used only for one-to-one sessions, and only when it is non-null, so a
                // group session never carries a contact.
                if (contact != null) {
                    args.putSerializable("contact", contact);
                }
                args.putString("buddyId", sessionId);
            }
            // isGroup is stored as well, so a reader can tell which id key is present.
            args.putBoolean("isGroup", isGroup);
            args.putInt("route_request_code", requestCode);
            pinHistoryDialogFragment.setArguments(args);
            pinHistoryDialogFragment.showNow(fragmentManager, "PinHistoryFragment");
        }
    }

    @Override
    public void dismiss() {
        // The default dismissal is bypassed in favour of finishFragment(true).
        finishFragment(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7F);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZoomEventMessage event) {
        // The handler checks the device type, not isAdded. On a non-tablet the event is ignored
        // even when shouldDismiss is true.
        if (ZmDeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            if (event.shouldDismiss()) {
                dismiss();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the bottom padding is kept, at zm_padding_small_size; the rest is set to 0.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().
                getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // Layout tracking is added only for a d_2 dialog that is shown as a dialog. The listener
        // then calls adjustDialogSize on each layout change.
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
