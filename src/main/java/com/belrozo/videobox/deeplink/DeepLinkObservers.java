/*
 * Connects a deep-link view model's one-shot action and error events, and the join-channel
 * fragment result, to UI reactions on one screen. observeDeepLinkEvents registers all three
 * against a lifecycle owner. Chat and message actions are saved on the view model before dismiss
 * runs, and a join action opens the join dialog. That dialog reports back under "join_from_chat",
 * and the view model then checks the joined room's session. Error types map to an alert message,
 * or to nothing.
 */
package com.belrozo.videobox.deeplink;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.belrozo.videobox.view.mm.JoinPublicChannelDialog;
import com.belrozo.videobox.view.mm.MMZoomXMPPRoom;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import us.zoom.libtools.utils.ZmActivityUtils;
import us.zoom.proguard.ExhaustiveUtils;
import us.zoom.proguard.ValueEvent;
import us.zoom.videomeetings.R;

public final class DeepLinkObservers {

    /**
     * Returns early if the context's activity is destroyed or the event is missing or already
     * handled, so a stale event never opens UI.
     */
    private static final void handleActionEvent(Context context, DeepLinkViewModel deepLinkViewModel, Function0 dismiss, FragmentManager childFragmentManager, ValueEvent actionEvent) {
        if (ZmActivityUtils.isActivityDestroyed(context) || actionEvent == null || actionEvent.getHasBeenHandled().booleanValue()) {
            return;
        }
        // Reads the event's content through getContentIfNotHandled; a null result leaves nothing
        // to act on.
        DeepLinkViewModel.DeepLinkAction action = (DeepLinkViewModel.DeepLinkAction) actionEvent.getContentIfNotHandled();
        if (action == null) {
            return;
        }
        Unit result;
        switch (action.getType()) {
            case OpenGroupChat:
            case OpenGroupMessage:
            case OpenChat:
            case OpenMessage:
                // The action is stored before dismiss is invoked, so whatever dismiss triggers can
                // already read it from the view model.
                deepLinkViewModel.setSavedAction(action);
                dismiss.invoke();
                result = Unit.INSTANCE;
                break;
            case OpenJoinPublicChannel:
                String sessionId = action.getSessionId2();
                // With no session id, no dialog is shown and result stays null.
                if (sessionId != null) {
                    // The outcome comes back through the "join_from_chat" fragment result.
                    JoinPublicChannelDialog.show(childFragmentManager, sessionId, action.getGroupName2(), "join_from_chat", 30);
                    result = Unit.INSTANCE;
                    break;
                } else {
                    result = null;
                    break;
                }
            // OpenAddContact produces no UI reaction here.
            case OpenAddContact:
                result = Unit.INSTANCE;
                break;
            default:
                // Reached only for an action type not listed above.
                throw new NoWhenBranchMatchedException();
        }
        ExhaustiveUtils.exhaustive(result);
    }

    /**
     * Turns an unhandled error event into an alert when the error type has a message.
     */
    private static final void handleErrorEvent(Context context, ValueEvent errorEvent) {
        if (errorEvent == null || errorEvent.getHasBeenHandled().booleanValue()) {
            return;
        }
        DeepLinkViewModel.ErrorType errorType = (DeepLinkViewModel.ErrorType) errorEvent.getContentIfNotHandled();
        if (errorType == null) {
            return;
        }
        Integer num;
        switch (errorType) {
            case InvalidLink:
                num = Integer.valueOf(R.string.zm_deeplink_error_no_message_314719);
                break;
            case NoChannel:
                num = Integer.valueOf(R.string.zm_deeplink_error_no_channel_314719);
                break;
            case NoChat:
                num = Integer.valueOf(R.string.zm_deeplink_error_no_chat_356146);
                break;
            case BrokenLink:
                num = Integer.valueOf(R.string.zm_deeplink_error_wrong_url_314719);
                break;
            // These three error types produce no dialog and return at the null check below.
            case OtherAccount:
            case InvalidParameter:
            case Unknown:
                num = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Integer messageResId = (Integer) ExhaustiveUtils.exhaustive(num);
        if (messageResId == null) {
            return;
        }
        int intValue = messageResId.intValue();
        // A null click listener on the OK button means tapping it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(intValue);
        builder.setPositiveButton(R.string.zm_btn_ok, null);
        builder.create().show();
    }

    /**
     * Acts only for the "join_from_chat" key and a non-null "room" extra. It then asks the view
     * model to check the joined room's JID as a session.
     */
    private static final void handleJoinResult(DeepLinkViewModel deepLinkViewModel, String requestKey, Bundle result) {
        MMZoomXMPPRoom mMZoomXMPPRoom = (MMZoomXMPPRoom) result.getSerializable("room");
        if ("join_from_chat".equals(requestKey) && mMZoomXMPPRoom != null) {
            deepLinkViewModel.checkSession(mMZoomXMPPRoom.getJid());
        }
    }

    /**
     * Meant to be called once per lifecycle owner. Both observers and the fragment result listener
     * are tied to that owner, so they stop when it is destroyed.
     */
    public static final void observeDeepLinkEvents(Context context, DeepLinkViewModel deepLinkViewModel, LifecycleOwner lifecycleOwner, FragmentManager childFragmentManager, Function0<Unit> dismiss) {
        deepLinkViewModel.getActionResult().observe(lifecycleOwner, actionEvent -> handleActionEvent(context, deepLinkViewModel, dismiss, childFragmentManager, actionEvent));
        deepLinkViewModel.getErrorResult().observe(lifecycleOwner, errorEvent -> handleErrorEvent(context, errorEvent));
        childFragmentManager.setFragmentResultListener("join_from_chat", lifecycleOwner, (requestKey, result) -> handleJoinResult(deepLinkViewModel, requestKey, result));
    }
}
