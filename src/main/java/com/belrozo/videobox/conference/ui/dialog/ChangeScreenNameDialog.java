/*
 * Opens a rename dialog for one participant and closes it by itself when the meeting's rename
 * permission changes. Two static entry points fill an argument bundle and show the dialog: one
 * stores a numeric user id with type 1, the other a user jid with type 2. The base dialog reads
 * these arguments. When the dialog is created it registers a command observer on a live-data hub,
 * and the hub is released again when the view is destroyed.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.livedata.ConfLiveData;

import us.zoom.libtools.utils.ZmAssertUtils;

public class ChangeScreenNameDialog extends ConfBaseDialog {

    private static final String TAG = "ZmNewChangeScreenNameDialog";

    /**
     * Hub that holds this dialog's command observers; each dialog instance has its own, and it is
     * released in onDestroyView so observers don't outlive the view.
     */
    private ConfLiveData liveDataHub = new ConfLiveData();

    private void observeRenameStatus() {
        SparseArray<Observer> handleMap =
                new SparseArray<>();

        // CONF_ALLOW_PARTICIPANT_RENAME_STATUS_CHANGED = 161;
        handleMap.put(161,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean t) {
                        // A null value is reported and ignored. Any non-null value, true or false,
                        // closes the dialog.
                        if (t == null) {
                            ZmAssertUtils.reportNullValue("CMD_CONF_ALLOW_PARTICIPANT_RENAME_STATUS_CHANGED");
                            return;
                        }
                        dismiss();
                    }
                });

        liveDataHub.observeConfCmds(getActivity(),
                us.zoom.libtools.utils.ZmDisplayUtils.getFragmentViewLifecycleOwner(this),
                handleMap);
    }

    public static void showForUser(FragmentManager fragmentManager, long userId, String
            defaultName, boolean observable) {
        // With no fragment manager the call returns without showing anything; the same holds for
        // showDialog.
        if (fragmentManager == null) {
            return;
        }

        ChangeScreenNameDialog dialog = new ChangeScreenNameDialog();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putInt("type", 1);
        args.putString("userName", defaultName);
        // The caller's observable flag is stored under the isUserInWaitingRoom key.
        args.putBoolean("isUserInWaitingRoom", observable);
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
    }

    public static void showDialog(FragmentManager fragmentManager, String
            userGuid, String defaultName) {
        if (fragmentManager == null) {
            return;
        }

        ChangeScreenNameDialog dialog = new ChangeScreenNameDialog();
        Bundle args = new Bundle();
        args.putString("userJid", userGuid);
        args.putInt("type", 2);
        args.putString("userName", defaultName);
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The observer is registered before the base class builds the dialog, so a status change
        // that arrives while the dialog is open dismisses it.
        observeRenameStatus();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        liveDataHub.release();
        super.onDestroyView();
    }
}
