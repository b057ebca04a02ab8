/*
 * Shows the comment thread of a message in a dialog built from an anchor message. The static
 * helper asks the base class for arguments built from the anchor, adds optional unread info and a
 * request code, and shows the fragment synchronously under "MMCommentsFragment". Once the view
 * exists, it gets a small bottom padding, is handed to the d_2 dialog, and the dialog is resized
 * on each layout change.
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

import com.belrozo.videobox.MMCommentActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.view.mm.BaseCommentsDialogFragment;
import com.belrozo.videobox.view.mm.MMContentMessageAnchorInfo;

import us.zoom.uicommon.fragment.FragmentShowUtils;
import us.zoom.videomeetings.R;

public class CommentsDialog extends BaseCommentsDialogFragment {

    public static void showCommentsDialog(@NonNull FragmentManager fm,
                                          @Nullable MMContentMessageAnchorInfo anchorInfo,
                                          @Nullable MMCommentActivity.ThreadUnreadInfo threadUnreadInfo,
                                          int routeRequestCode) {

        // Arguments are built only after shouldShow passes, so a refused show does no extra work.
        if (FragmentShowUtils.shouldShow(fm, "MMCommentsFragment", null)) {
            CommentsDialog fragment = new CommentsDialog();
            Bundle bundle = createArguments(anchorInfo);
            // When createArguments returns null, the new fragment is dropped unshown and the
            // caller gets no signal.
            if (bundle == null) {return;}
            // Unread info is optional. When it is absent, the "ThreadUnreadInfo" key is simply
            // missing from the arguments.
            if (threadUnreadInfo != null) {
                bundle.putSerializable("ThreadUnreadInfo", threadUnreadInfo);
            }
            // The request code is always set, whether or not unread info was added.
            bundle.putInt("route_request_code", routeRequestCode);
            fragment.setArguments(bundle);
            fragment.showNow(fm, "MMCommentsFragment");
        }
    }

    @Override
    public void dismiss() {
        // Closing goes through finishFragment(true) instead of the framework's dismissal.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = VideoBoxApplication.getNonNullInstance();
        // The padding is read from the application's resources, not from the fragment's themed
        // context.
        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // When the fragment is embedded rather than shown as a dialog, the handover and the resize
        // listener are both skipped.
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
