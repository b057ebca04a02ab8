/*
 * Shows, updates or hides a waiting-room tip based on how many users the conference reports as on
 * hold. showWaitingRoomNotice picks a message for one user, by screen name, or for several, by
 * count. It then updates a tip that is already shown or shows a new one. With nobody waiting it
 * dismisses every instance. The left action tells the toolbar view model that the tip was clicked.
 */
package com.belrozo.videobox.conference.ui.dialog;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.module.confinst.ConfInstMgr;
import com.belrozo.videobox.conference.viewmodel.ConfViewModelProvider;
import com.belrozo.videobox.conference.viewmodel.model.ToolbarViewModel;
import com.belrozo.videobox.confapp.CmmUser;

import java.util.List;

import us.zoom.videomeetings.R;

public class WaitingRoomNotifyDialog extends JoinWaitingTipDialog {

    /**
     * executePendingTransactions commits the show immediately, so the fragment is added before
     * updateTip runs.
     */
    private void showDialog(FragmentManager fragmentManager, @NonNull String str, int count) {
        if (fragmentManager == null) {
            return;
        }
        show(fragmentManager, WaitingRoomNotifyDialog.class.getName());
        fragmentManager.executePendingTransactions();
        updateTip(str, count);
    }

    public static boolean dismiss(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        boolean hasDialog = false;
        // Every matching fragment is dismissed, not only the first; the return value reports
        // whether any was found.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof WaitingRoomNotifyDialog) {
                ((WaitingRoomNotifyDialog) fragment).dismiss();
                hasDialog = true;
            }
        }
        return hasDialog;
    }

    public void showWaitingRoomNotice(@NonNull FragmentManager fragmentManager) {
        String noticeText;
        List<CmmUser> clientOnHoldUserList = ConfInstMgr.getInstance().getConfInst().getClientOnHoldUserList();
        int waitCount = clientOnHoldUserList.size();
        // Example: one user on hold gives the single-user message with that user's screen name;
        // three give the multiple-user message with 3; zero hides the tip.
        if (waitCount == 1) {
            CmmUser cmmUser = clientOnHoldUserList.get(0);
            // A null entry returns without changing anything, even if a tip is showing.
            if (cmmUser == null) {
                return;
            }
            noticeText = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_waiting_room_one_entered_msg_153844, cmmUser.getScreenName());
        } else if (waitCount > 1) {
            noticeText = VideoBoxApplication.getNonNullInstance().getString(R.string.zm_waiting_room_multiple_entered_msg_153844, waitCount);
        } else {
            if (isShown(fragmentManager)) {
                dismiss(fragmentManager);
            }
            return;
        }
        // A visible tip is reused so a new count updates its text instead of stacking dialogs.
        if (isShown(fragmentManager)) {
            updateTip(noticeText, waitCount);
        } else {
            showDialog(fragmentManager, noticeText, waitCount);
        }
    }

    @Override
    protected void onLeftClick() {
        ToolbarViewModel toolbarViewModel = (ToolbarViewModel) ConfViewModelProvider.getInstance().getViewModel(getActivity(), ToolbarViewModel.class.getName());
        // With no view model available the click has no effect.
        if (toolbarViewModel != null) {
            toolbarViewModel.onWaitingRoomTipClicked();
        }
    }

    /**
     * Looks the dialog up by the class-name tag used in showDialog; instances shown under another
     * tag are not counted.
     */
    public boolean isShown(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        return (WaitingRoomNotifyDialog)fragmentManager.findFragmentByTag(WaitingRoomNotifyDialog.class.getName()) != null;
    }

}
