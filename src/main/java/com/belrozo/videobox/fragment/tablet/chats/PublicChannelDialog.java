/*
 * Shows a channel for a group id in a dialog. It uses the same layout setup as the other dialogs
 * here but does no result forwarding. The static helper rejects empty ids, stores the id and a
 * flag, and shows the fragment synchronously. Closing goes through finishFragment(true). Once the
 * view exists, it is padded, handed to the d_2 dialog, and the dialog is resized on each layout
 * change.
 */
package com.belrozo.videobox.fragment.tablet.chats;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.d_2;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.view.mm.BaseMMDialogFragment;

import us.zoom.libtools.utils.StringUtils;
import us.zoom.uicommon.fragment.FragmentShowUtils;
import us.zoom.videomeetings.R;

public class PublicChannelDialog extends BaseMMDialogFragment {

    public static void showPublicChannelDialog(FragmentManager fm, String groupId, boolean isNeedFreeCrossGeoSharing) {
        // An empty or null group id shows nothing.
        if (!StringUtils.isEmptyOrNull(groupId)) {
            if (FragmentShowUtils.shouldShow(fm, "ZMDialogFragment", null)) {
                PublicChannelDialog fragment = new PublicChannelDialog();
                Bundle bundle = new Bundle();
                bundle.putString("group_id", groupId);
                // The boolean parameter is stored under the "public_channel" key, so readers must
                // look it up by that key, not by the parameter's name.
                bundle.putBoolean("public_channel", isNeedFreeCrossGeoSharing);
                fragment.setArguments(bundle);
                fragment.showNow(fm, "ZMDialogFragment");
            }
        }
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The window comes from DialogUtils with the same 0.7f argument that each dialog in these
        // files passes.
        return DialogUtils.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The padding comes from the application's resources, independent of the fragment's theme.
        Context context = VideoBoxApplication.getNonNullInstance();
        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // When the fragment is embedded, the handover and the resize listener are skipped.
        if (dialog instanceof d_2 && getShowsDialog()) {
            d_2 alertDialog = (d_2) dialog;
            alertDialog.i(view);

            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Re-adjust the dialog size whenever the layout changes
                    adjustDialogSize(dialog);
                }
            });
        }
    }
}
