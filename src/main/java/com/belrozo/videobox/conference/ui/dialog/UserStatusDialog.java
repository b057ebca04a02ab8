/*
 * Shows a user status dialog that, while open, forwards three kinds of conference events to
 * handlers in BaseUserStatusDialog: silent-mode changes, raise-hand commands and changes to the
 * local user's audio type. show() passes the user ID as argument "arg_user_id". onCreateDialog
 * registers all observers before the base builds the dialog. onDestroyView removes them through
 * one shared ConfLiveData helper before the base tears the view down.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ConfLiveData;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

import us.zoom.libtools.utils.ZmAssertUtils;
import us.zoom.libtools.utils.ZmDisplayUtils;
import us.zoom.proguard.VideoStateInfo;
import us.zoom.uicommon.activity.ZMActivity;

public class UserStatusDialog extends BaseUserStatusDialog {

    /**
     * One helper owns the observers from all three observe methods, so a single removeObservers
     * call clears them all.
     */
    private ConfLiveData liveDataHelper = new ConfLiveData();

    public static void show(@NonNull ZMActivity host, long userId) {
        if (host == null) {
            return;
        }
        BaseUserStatusDialog dialog = new UserStatusDialog();
        Bundle args = new Bundle();
        args.putLong("arg_user_id", userId);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), UserStatusDialog.class.getName());
    }

    private void observeSilentMode() {
        HashMap<ZmConfLiveDataType, Observer> dataTypeSetMap = new HashMap<>();
        // The Boolean value is ignored; any change, including null, triggers onSilentModeChanged.
        dataTypeSetMap.put(ZmConfLiveDataType.CONF_SILENT_MODE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean mute) {
                onSilentModeChanged();
            }
        });
        liveDataHelper.addConfLiveDataObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), dataTypeSetMap);
    }

    private void observeRaiseHand() {
        // Conference commands are keyed by an int code, so a SparseArray is used here instead of
        // the enum-keyed maps of the other two observers.
        SparseArray<Observer> dataTypeSetMap = new SparseArray<>();
        // 41: user raise hand command
        dataTypeSetMap.put(41, new Observer<VideoStateInfo>() {
            @Override
            public void onChanged(VideoStateInfo videoStateInfo) {
                // A null payload is reported and dropped, so onUserRaiseHand always receives a
                // value.
                if (videoStateInfo != null) {
                    onUserRaiseHand(videoStateInfo);
                } else {
                    ZmAssertUtils.reportNull("CMD_USER_RAISE_HAND");
                }
            }

        });
        liveDataHelper.addConfCmdObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), dataTypeSetMap);
    }

    private void observeAudioType() {
        HashMap<ZmConfUICmdType, Observer> dataTypeSetMap = new HashMap<>();
        dataTypeSetMap.put(ZmConfUICmdType.MY_AUDIO_TYPE_CHANGED, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // The new audio type value is not passed on; only non-null notifications trigger
                // onMyAudioTypeChanged.
                if (aLong == null) {
                    ZmAssertUtils.reportNull("MY_AUDIO_TYPE_CHANGED");
                    return;
                }
                onMyAudioTypeChanged();
            }
        });
        liveDataHelper.addConfUICmdObservers(getActivity(), ZmDisplayUtils.getLifecycleOwner(this), dataTypeSetMap);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Handlers are registered here, before the base class builds the dialog.
        observeRaiseHand();
        observeAudioType();
        observeSilentMode();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Observers are removed first, before the base class destroys the view.
        liveDataHelper.removeObservers();
        super.onDestroyView();
    }
}
