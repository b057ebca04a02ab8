/*
 * Supports deep-link features in chat: menu entries that can carry a new-feature icon, checks on
 * whether a message or group may be linked, and copying a generated link to the clipboard. Each
 * messenger-dependent helper fetches the messenger and its deep-link manager from PTApp on every
 * call. When either is missing, it returns false or does nothing. copyDeepLink is asynchronous: it
 * registers a listener, then asks the manager to make the link, and the listener does the
 * clipboard work when the callback arrives.
 */
package com.belrozo.videobox.deeplink;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.mm.DeepLinkV2Manager;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.utils.im.IMUtils;
import com.belrozo.videobox.view.mm.MMChatsListView;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.libtools.utils.ZmStringUtils;
import us.zoom.proguard.ChatSessionInfo;
import us.zoom.proguard.ContextMenuItem;
import us.zoom.proguard.InlineIcon;
import us.zoom.uicommon.widget.ZmToast;
import us.zoom.videomeetings.R;

public class DeepLinkUiHelper {
    public static final String DEEP_LINK_CHANNEL_TAG = "DeepLink_Channel";
    public static final String DEEP_LINK_CHAT_TAG = "DeepLink_Chat";
    public static final String DEEP_LINK_MESSAGE_TAG = "DeepLink_Message";
    /**
     * Appended to the label for new users. The same text appears as the InlineIcon key in both
     * menu builders, so the two must stay identical.
     */
    private static final String NEW_FEATURE_LABEL = "[new-feature]";

    // The "[new-feature]" placeholder in the label is shown as the new-feature icon.
    @Nullable
    public static MMChatsListView.ChatContextMenuItem createNewFeatureListItem(int resId, @Nullable Activity activity, @Nullable DeepLinkViewModel viewModel) {
        String label = activity != null ? activity.getString(resId) : null;
        if (label == null || viewModel == null) {
            return null;
        }
        MMChatsListView.ChatContextMenuItem item;
        if (viewModel.isNewUser()) {
            ArrayList<InlineIcon> labels = new ArrayList<>();
            labels.add(new InlineIcon(
                    "[new-feature]",
                    R.drawable.zm_ic_new_feature,
                    ZmDisplayUtils.pxToDp(activity, activity.getResources().getDimension(R.dimen.zm_new_feature_icon_witdh)),
                    ZmDisplayUtils.pxToDp(activity, activity.getResources().getDimension(R.dimen.zm_new_feature_icon_height))));

            item = new MMChatsListView.ChatContextMenuItem(String.format("%s %s", label, NEW_FEATURE_LABEL), 8, labels);
        } else {
            item = new MMChatsListView.ChatContextMenuItem(label, 8);
        }
        return item;
    }

    @NonNull
    public static ChatSessionInfo buildGroupLinkParams(@NonNull MMZoomGroup group) {
        ChatSessionInfo params = new ChatSessionInfo();
        params.setSessionId(group.getGroupId());
        params.setGroup(true);
        return params;
    }

    public static void copyDeepLink(@NonNull Context context, @NonNull String currentUserId, @NonNull String messageId, long nodeId) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        DeepLinkV2Manager deepLinkV2Manager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
        if (deepLinkV2Manager == null) {
            return;
        }
        // Holding the context weakly means the pending listener does not keep it reachable. If it
        // has been collected, the callback does nothing.
        WeakReference contextWeakRef = new WeakReference<>(context);
        DeepLinkV2ManagerUI.getInstance().addListener(new DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener() {

            @Override
            public void onMakeLinkCallback(String str, String str2, String str3, int errorCode) {
                // The listener removes itself on the first callback it receives, before any early
                // return, so it does not stay registered after that call.
                DeepLinkV2ManagerUI.getInstance().removeListener(this);
                Context context = (Context) contextWeakRef.get();
                if (context == null) {
                    return;
                }
                // A non-zero error code shows a retry toast and leaves the clipboard untouched.
                if (errorCode != 0) {
                    ZmToast.show(context, context.getString(R.string.zm_msg_please_try_again_314715), 1);
                    return;
                }
                try {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService("clipboard");
                    // An empty second argument labels the clip as a channel link, otherwise as a
                    // message link. The third argument, parsed as a URI, is the link itself. Any
                    // exception skips the success toast without further notice.
                    cm.setPrimaryClip(ClipData.newRawUri(ZmStringUtils.isEmptyOrNull(str2) ? DEEP_LINK_CHANNEL_TAG : DEEP_LINK_MESSAGE_TAG, Uri.parse(str3)));
                    ZmToast.show(context, context.getString(R.string.zm_msg_link_copied_314715), 1);
                } catch (Exception e) {
                }
            }
        });
        // The listener is registered before this call, so a callback delivered during makeLink
        // still reaches it.
        deepLinkV2Manager.makeLink(currentUserId, messageId, nodeId);
    }

    /**
     * Checks run in order: in-progress deep link, feature flag, E2E message, messenger, blocked
     * session, capability, manager, then the manager's verdict. The sessionId argument is used
     * only for the block check. The manager is queried with the message item's own session id,
     * message id and server time.
     */
    public static boolean canLinkMessage(@NonNull MMMessageItem mMMessageItem, @NonNull String currentUserId, @NonNull String sessionId, boolean isInDeepLinkProcess, boolean isSupportCapability) {
        if (isInDeepLinkProcess) {
            return false;
        }
        if (!IMUtils.isDeepLinkEnabled() || mMMessageItem.isE2EMessage()) {
            return false;
        }
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }
        if (zoomMessenger.blockUserIsBlocked(sessionId) || !isSupportCapability) {
            return false;
        }
        DeepLinkV2Manager deepLinkV2Manager = zoomMessenger.getDeepLinkManager();
        if (deepLinkV2Manager == null) {
            return false;
        }
        return deepLinkV2Manager.isLinkingEnable(mMMessageItem.sessionId, mMMessageItem.messageId, mMMessageItem.serverSideTime);
    }

    public static boolean isDeepLink(@NonNull String str) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        DeepLinkV2Manager deepLinkV2Manager = zoomMessenger != null ? zoomMessenger.getDeepLinkManager() : null;
        if (deepLinkV2Manager == null) {
            return false;
        }
        // Without a manager every string counts as not a deep link.
        return deepLinkV2Manager.isZoomLink(str);
    }

    // Only non-E2E group sessions can be linked.
    public static boolean isGroupLinkEnabled(@NonNull ChatSessionInfo groupLinkParams) {
        ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
        if (zoomMessenger == null) {
            return false;
        }
        DeepLinkV2Manager deepLinkV2Manager = zoomMessenger.getDeepLinkManager();
        // A missing manager skips this check instead of failing it. The query passes an empty
        // message id and time 0 for the session.
        if (deepLinkV2Manager != null && !deepLinkV2Manager.isLinkingEnable(groupLinkParams.getSessionId(), "", 0L)) {
            return false;
        }

        // Non-group sessions are rejected before the group lookup.
        if (!groupLinkParams.isGroup()) return false;

        ZoomGroup groupById = zoomMessenger.getGroupById(groupLinkParams.getSessionId());
        MMZoomGroup mMZoomGroup = groupById != null ? MMZoomGroup.initWithZoomGroup(groupById) : null;
        // A group id the messenger cannot resolve is treated as not linkable.
        if (mMZoomGroup == null) {
            return false;
        }
        return !mMZoomGroup.isE2E();
    }

    @Nullable
    public static ContextMenuItem createNewFeatureOption(int resId, @Nullable Activity activity, @Nullable DeepLinkViewModel viewModel) {
        String label = activity != null ? activity.getString(resId) : null;
        if (label == null || viewModel == null) {
            return null;
        }

        ContextMenuItem option;
        if (viewModel.isNewUser()) {
            ArrayList<InlineIcon> labels = new ArrayList<>();
            labels.add(new InlineIcon(
                    "[new-feature]",
                    R.drawable.zm_ic_new_feature,
                    ZmDisplayUtils.pxToDp(activity, activity.getResources().getDimension(R.dimen.zm_new_feature_icon_witdh)),
                    ZmDisplayUtils.pxToDp(activity, activity.getResources().getDimension(R.dimen.zm_new_feature_icon_height))));

            option = new ContextMenuItem(String.format("%s %s", label, NEW_FEATURE_LABEL), 3, labels);
        } else {
            option = new ContextMenuItem(label, 3);
        }
        return option;
    }
}
