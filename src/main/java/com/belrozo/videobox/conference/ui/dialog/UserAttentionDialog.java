/*
 * Base for dialogs tied to one conference user, held in currentUserId, that close themselves when
 * that user changes, appears in a given list or reports an attention change. Helpers compare ids
 * through a UserIdentityChecker from ConfInstMgr or through ConfHelper. The attention listener is
 * registered only between onResume and onPause.
 */
package com.belrozo.videobox.conference.ui.dialog;

import com.belrozo.videobox.confapp.AttentionTrackEventSinkUI;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.helper.ConfHelper;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;

import java.util.List;

import us.zoom.proguard.ConfUserItem;
import us.zoom.proguard.UserIdentityChecker;
import us.zoom.uicommon.fragment.ZMDialogFragment;

public abstract class UserAttentionDialog extends ZMDialogFragment {
    private static final int LIMIT = 100;
    protected static final String USER_ID_KEY = "userId";
    /**
     * A value of -1 makes the list and single-id helpers return false without comparing anything.
     */
    protected long currentUserId = 0;
    private AttentionTrackEventSinkUI.SimpleAttentionTrackEventSinkUIListener attentionListener = new AttentionTrackEventSinkUI.SimpleAttentionTrackEventSinkUIListener() {
        @Override
        public void OnUserAttentionStatusChanged(int i, boolean status) {
            // Both status values lead to the same check, so any attention change for the shown
            // user closes the dialog.
            UserAttentionDialog.this.handleUserAttention((long) i);
        }
    };

    private void handleUserAttention(long userId) {
        UserIdentityChecker checker = ConfInstMgr.getInstance().getUserIdentityChecker(1);
        if (checker != null && checker.isSameUser(1, userId, 1, this.currentUserId)) {
            dismissIf(true);
        }
    }

    protected boolean dismissIfUserInList(int i, List<Long> list) {
        UserIdentityChecker checker = ConfInstMgr.getInstance().getUserIdentityChecker(i);
        // Stops at the first match and returns true after dismissing; an empty list or a missing
        // checker returns false. The current id is compared as type 1 and the list entries as type
        // i.
        if (this.currentUserId != -1 && checker != null) {
            for (Long longValue : list) {
                if (checker.isSameUser(1, this.currentUserId, i, longValue.longValue())) {
                    dismiss();
                    return true;
                }
            }
        }
        return false;
    }

    protected void handleUserChanged(int i, long userId) {
        CmmUser myself = ConfInstMgr.getInstance().getUserList(i).getMyself();
        if (myself != null) {
            UserIdentityChecker checker = ConfInstMgr.getInstance().getUserIdentityChecker(i);
            if (checker != null) {
                // The own user is checked first. A change to oneself closes the dialog through
                // dismissDialog, and a change to the shown user through dismissIf; both end in
                // dismiss.
                if (checker.isSameUser(i, myself.getNodeId(), i, userId)) {
                    dismissDialog();
                } else if (checker.isSameUser(i, this.currentUserId, i, userId)) {
                    dismissIf(true);
                }
            }
        }
    }

    protected boolean dismissIfUserInEqList(int i, List<ConfUserItem> list) {
        UserIdentityChecker checker = ConfInstMgr.getInstance().getUserIdentityChecker(i);
        if (this.currentUserId != -1 && checker != null) {
            for (ConfUserItem item : list) {
                if (checker.isSameUser(1, this.currentUserId, i, item.getUserId())) {
                    dismiss();
                    return true;
                }
            }
        }
        return false;
    }

    protected boolean dismissIfUser(long userId) {
        long currentId = this.currentUserId;
        // Uses ConfHelper.isSameUser with type 1 on both sides instead of a checker; for example,
        // a currentUserId of -1 returns false at once.
        if (currentId == -1 || !ConfHelper.isSameUser(1, currentId, 1, userId)) {
            return false;
        }
        dismiss();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removal here pairs with addListener in onResume, so attention events arrive only while
        // the dialog is resumed.
        AttentionTrackEventSinkUI.getInstance().removeListener(this.attentionListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        AttentionTrackEventSinkUI.getInstance().addListener(this.attentionListener);
    }

    public void dismissIf(boolean shouldDismiss) {
        if (shouldDismiss) {
            dismiss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }
}
