/*
 * Opens message threads on tablets in two ways. The first two entry points show this fragment as a
 * dialog, with arguments built by the base class from an anchor. The two search entry points show
 * nothing directly; each builds a pair of route bundles, one for the threads screen and one for a
 * single thread's comments, and posts both as fragment results to the search and chats route keys.
 * The lifecycle overrides match the other tablet dialogs: finishFragment on close, and size
 * adjustment after layout.
 */
package com.belrozo.videobox.fragment.tablet.chats;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.d_2;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.MMCommentActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.ThreadsBaseDialogFragment;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.view.IMAddrBookItem;
import com.belrozo.videobox.view.mm.BaseCommentsDialogFragment;
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;

import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.uicommon.fragment.DialogFragmentHelper;
import us.zoom.videomeetings.R;

public class ThreadsDialogFragment extends ThreadsBaseDialogFragment {
    /**
     * The fragment is built before the arguments. When createArguments returns null for the
     * anchor, the method returns and that instance is never shown.
     */
    public static void showThreads(@Nullable FragmentManager fragmentManager, @Nullable MMContentMessageAnchorInfo mmContentMsgAnchorInfo, int requestCode) {
        if (DialogFragmentHelper.shouldShow(fragmentManager, "MMThreadsFragment", null)) {
            ThreadsDialogFragment threadsDialogFragment = new ThreadsDialogFragment();
            Bundle args = ThreadsBaseDialogFragment.createArguments(mmContentMsgAnchorInfo);
            // A null bundle from createArguments stops the show entirely, so no dialog appears
            // without anchor arguments.
            if (args == null) {
                return;
            }
            args.putInt("route_request_code", requestCode);
            threadsDialogFragment.setArguments(args);
            threadsDialogFragment.showNow(fragmentManager, "MMThreadsFragment");
        }
    }

    /**
     * Same as showThreads, plus show_from_chat, which is stored even when it is false.
     */
    public static void showThreadsFromChat(@Nullable FragmentManager fragmentManager, @Nullable MMContentMessageAnchorInfo mmContentMsgAnchorInfo, boolean showFromChat, int requestCode) {
        if (DialogFragmentHelper.shouldShow(fragmentManager, "MMThreadsFragment", null)) {
            ThreadsDialogFragment threadsDialogFragment = new ThreadsDialogFragment();
            Bundle args = ThreadsBaseDialogFragment.createArguments(mmContentMsgAnchorInfo);
            if (args == null) {
                return;
            }
            args.putInt("route_request_code", requestCode);
            args.putBoolean("show_from_chat", showFromChat);
            threadsDialogFragment.setArguments(args);
            threadsDialogFragment.showNow(fragmentManager, "MMThreadsFragment");
        }
    }

    /**
     * This opens nothing itself. It only posts route bundles, so which screens appear depends on
     * the listeners registered for these keys on the given manager.
     */
    public static void showGroupThreadSearch(FragmentManager fragmentManager, String groupId, String threadId, MMCommentActivity.ThreadUnreadInfo threadUnreadInfo) {
        // An empty or null groupId or threadId, or a null manager, makes the method return without
        // posting anything.
        if (!ZmStringUtils.isEmptyOrNull(groupId)) {
            if (!ZmStringUtils.isEmptyOrNull(threadId)) {
                if (fragmentManager != null) {
                    Bundle arguments = new Bundle();
                    // This first bundle targets the threads screen for the group by route class
                    // name. The threadId goes only into the second bundle.
                    arguments.putBoolean("isGroup", true);
                    arguments.putBoolean("saveOpenTime", true);
                    arguments.putString("groupId", groupId);
                    arguments.putString("route_classname", ThreadsBaseDialogFragment.class.getName());
                    arguments.putString("route_action", "fragment_route_open");
                    arguments.putBoolean("fragment_route_args_returnable", true);
                    // The second bundle targets BaseCommentsDialogFragment for the one thread. It
                    // repeats isGroup and groupId and adds threadId.
                    Bundle arguments2 = new Bundle();
                    arguments2.putBoolean("isGroup", true);
                    arguments2.putString("groupId", groupId);
                    arguments2.putString("threadId", threadId);
                    // ThreadUnreadInfo is added only when non-null, so a reader finds the key
                    // absent rather than null.
                    if (threadUnreadInfo != null) {
                        arguments2.putSerializable("ThreadUnreadInfo", threadUnreadInfo);
                    }
                    arguments2.putString("route_classname", BaseCommentsDialogFragment.class.getName());
                    arguments2.putString("route_action", "fragment_route_open");
                    arguments2.putBoolean("fragment_route_args_returnable", true);
                    // Within each key, the threads bundle is posted before the comments bundle. A
                    // started listener receives both in that order. A key with no active listener
                    // keeps only its latest bundle, which is the comments one.
                    fragmentManager.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", arguments);
                    fragmentManager.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", arguments2);
                    // Both bundles are also sent to the chats route key, so a listener on either
                    // key receives the pair.
                    fragmentManager.setFragmentResult("tablet_chats_fragment_route", arguments);
                    fragmentManager.setFragmentResult("tablet_chats_fragment_route", arguments2);
                }
            }
        }
    }

    /**
     * Works like showGroupThreadSearch, but is keyed by buddyId and also carries the contact.
     * contact itself is not checked and may be stored as null.
     */
    public static void showBuddyThreadSearch(FragmentManager fragmentManager, IMAddrBookItem contact, String buddyId, String threadId, MMCommentActivity.ThreadUnreadInfo threadUnreadInfo) {
        if (!ZmStringUtils.isEmptyOrNull(buddyId)) {
            if (!ZmStringUtils.isEmptyOrNull(threadId)) {
                if (fragmentManager != null) {
                    Bundle arguments = new Bundle();
                    arguments.putBoolean("isGroup", false);
                    arguments.putBoolean("saveOpenTime", true);
                    arguments.putSerializable("contact", contact);
                    arguments.putString("buddyId", buddyId);
                    arguments.putString("route_classname", ThreadsBaseDialogFragment.class.getName());
                    arguments.putString("route_action", "fragment_route_open");
                    arguments.putBoolean("fragment_route_args_returnable", true);
                    // Only the buddy variant sets fragment_route_args_clear_all_stack, and only on
                    // the first bundle, not on the comments bundle.
                    arguments.putBoolean("fragment_route_args_clear_all_stack", true);
                    Bundle arguments2 = new Bundle();
                    arguments2.putBoolean("isGroup", false);
                    arguments2.putSerializable("contact", contact);
                    arguments2.putString("threadId", threadId);
                    arguments2.putString("buddyId", buddyId);
                    if (threadUnreadInfo != null) {
                        arguments2.putSerializable("ThreadUnreadInfo", threadUnreadInfo);
                    }
                    arguments2.putString("route_classname", BaseCommentsDialogFragment.class.getName());
                    arguments2.putString("route_action", "fragment_route_open");
                    arguments2.putBoolean("fragment_route_args_returnable", true);
                    // The posting order matches the group variant: threads then comments for the
                    // search key, then the same pair for the chats key.
                    fragmentManager.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", arguments);
                    fragmentManager.setFragmentResult("TABLET_IM_SEARCH_FRAGMENT_ROUTE", arguments2);
                    fragmentManager.setFragmentResult("tablet_chats_fragment_route", arguments);
                    fragmentManager.setFragmentResult("tablet_chats_fragment_route", arguments2);
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // The default dismissal is replaced by finishFragment(true).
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
        // Only the bottom padding is set, to zm_padding_small_size; the other sides become 0.
        view.setPadding(0, 0, 0, VideoBoxApplication.getNonNullInstance().getResources().
                getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();

        // Size tracking is added only for a d_2 dialog that is shown as a dialog. adjustDialogSize
        // then runs on every layout change of the root view.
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
