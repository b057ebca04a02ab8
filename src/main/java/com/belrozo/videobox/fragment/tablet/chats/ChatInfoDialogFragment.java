/*
 * Shows chat details for either one contact or a group as a tablet dialog. Two static entry points
 * differ only in the arguments they build: the isGroup flag plus either buddyId and contact or
 * groupId. Both also pass the request code and a target class name. Closing goes through
 * finishFragment instead of the default dialog dismissal. Results from child screens are tagged
 * with a close action and forwarded to a thread route key. A main-thread event can also close the
 * dialog.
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
import com.belrozo.videobox.fragment.ChatInfoBaseDialogFragment;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.view.IMAddrBookItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.proguard.ZoomEventMessage;
import us.zoom.uicommon.fragment.DialogFragmentHelper;
import us.zoom.videomeetings.R;

public class ChatInfoDialogFragment extends ChatInfoBaseDialogFragment {
    /**
     * Builds the one-to-one variant with isGroup false. contact and buddyId may be null and are
     * stored as given, so a null contact is written into the arguments as a null entry.
     */
    public static void showBuddyChatInfo(@Nullable FragmentManager fragmentManager,
                                         @Nullable IMAddrBookItem contact,
                                         @Nullable String buddyId,
                                         int requestCode,
                                         @NonNull String targetClassName) {
        // This uses the same tag as showGroupChatInfo, so the shouldShow check covers both
        // variants together.
        if (DialogFragmentHelper.shouldShow(fragmentManager, "MMChatInfoFragment", null)) {
            ChatInfoDialogFragment chatInfoDialogFragment = new ChatInfoDialogFragment();
            Bundle args = new Bundle();
            args.putBoolean("isGroup", false);
            args.putString("buddyId", buddyId);
            args.putSerializable("contact", contact);
            args.putInt("route_request_code", requestCode);
            args.putString("route_target_classname", targetClassName);
            chatInfoDialogFragment.setArguments(args);
            chatInfoDialogFragment.showNow(fragmentManager, "MMChatInfoFragment");
        }
    }

    /**
     * Builds the group variant with isGroup true. It has no contact or buddyId keys, so a reader
     * of the arguments must branch on isGroup before looking for either id.
     */
    public static void showGroupChatInfo(@Nullable FragmentManager fragmentManager,
                                         @Nullable String groupId,
                                         int requestCode,
                                         @NonNull String targetClassName) {
        if (DialogFragmentHelper.shouldShow(fragmentManager, "MMChatInfoFragment", null)) {
            ChatInfoDialogFragment chatInfoDialogFragment = new ChatInfoDialogFragment();
            Bundle args = new Bundle();
            args.putBoolean("isGroup", true);
            args.putString("groupId", groupId);
            args.putInt("route_request_code", requestCode);
            args.putString("route_target_classname", targetClassName);
            chatInfoDialogFragment.setArguments(args);
            chatInfoDialogFragment.showNow(fragmentManager, "MMChatInfoFragment");
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss is not called, so every close, including one triggered by an event, goes
        // through finishFragment(true).
        finishFragment(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7F);
    }

    @Override
    public void onFragmentResult(Bundle bundle) {
        // A null result is dropped without forwarding anything.
        if (bundle == null) return;
        // When no manager is returned for type 1, the result is silently discarded.
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm != null) {
            // The incoming bundle itself is changed by adding route_action, and that same object
            // is then handed on as the result.
            bundle.putString("route_action", "fragment_route_close_from_dialog");
            fm.setFragmentResult("TABLET_MM_THREAD_FRAGMENT_ROUTE", bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZoomEventMessage event) {
        // Events that arrive after the fragment has been removed are ignored, so dismiss is never
        // called on a detached fragment.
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
        // Only the bottom padding is kept, at zm_padding_small_size; the other sides are set to 0.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().
                getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();

        // The size listener is added only when the dialog is a d_2 and the fragment is actually
        // shown as a dialog.
        if (dialog instanceof d_2 && getShowsDialog()) {
            ((d_2) dialog).i(view);
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // This runs on every layout change of the root view, so adjustDialogSize
                    // follows the content's current bounds.
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
