/*
 * Shows the allow-to-talk prompt and sends the user's unmute choice to the picture-in-picture
 * video model. show adds the dialog synchronously with showNow, and only when
 * ZMDialogFragment.shouldShow allows it for this tag. dismissIfShown looks the dialog up by the
 * same tag.
 */
package com.belrozo.videobox.conference.ui.dialog;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.conference.viewmodel.ConfViewModelProvider;
import com.belrozo.videobox.conference.viewmodel.model.ConfPipModel;
import com.belrozo.videobox.conference.viewmodel.model.pip.PipVideoModel;

import us.zoom.uicommon.fragment.ZMDialogFragment;

public class ConfAllowTalkDialog extends AskToSpeakDialog {
    private static final String TAG = "ZmNewConfAllowTalkDialog";


    public static void dismissIfShown(FragmentManager fm) {
        // The fragment manager must not be null. If no fragment carries the tag, the lookup yields
        // null and nothing is dismissed.
        ConfAllowTalkDialog dialog =
                (ConfAllowTalkDialog) fm
                        .findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void show(FragmentManager fm) {
        if (ZMDialogFragment.shouldShow(fm, TAG, null)) {
            new ConfAllowTalkDialog().showNow(fm, TAG);
        }
    }

    @Override
    protected void onUnmuteClicked() {
        // The model is fetched under the ConfPipModel class name and cast to PipVideoModel. If
        // none exists for this activity, the click does nothing.
        PipVideoModel pipVideoModel = (PipVideoModel) ConfViewModelProvider.getInstance()
                .getViewModel(getActivity(), ConfPipModel.class.getName());
        if (pipVideoModel != null) {
            pipVideoModel.handleAllowTalk();
        }
    }
}
