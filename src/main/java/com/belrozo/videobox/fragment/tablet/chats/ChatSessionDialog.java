/*
 * Shows a chat session, identified by a session id, in a dialog fragment, and closes it through
 * the shared finishFragment path. A static helper builds the arguments and shows the fragment
 * synchronously. On tablets, onViewCreated reveals a styled title bar with a close button, and
 * both onClick and onMessageEvent end in dismiss. The window comes from DialogUtils, and the view
 * is handed to the d_2 dialog, which is then resized on every layout pass.
 */
package com.belrozo.videobox.fragment.tablet.chats;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.d_2;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.fragment.BaseDialogFragment;
import com.belrozo.videobox.util.DialogUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import us.zoom.libtools.utils.DeviceUtils;
import us.zoom.libtools.utils.StringUtils;
import us.zoom.proguard.ZoomEventMessage;
import us.zoom.uicommon.fragment.FragmentShowUtils;
import us.zoom.videomeetings.R;

public class ChatSessionDialog extends BaseDialogFragment {

    public static void showSessionDialog(FragmentManager fragmentManager, String sessionId) {
        // An empty or null id shows nothing, and the caller gets no signal that the dialog was
        // skipped.
        if (StringUtils.isEmptyOrNull(sessionId)) {
            return;
        }
        String tag = BaseDialogFragment.TAG;
        // Nothing is created when shouldShow returns false for this tag. showNow commits at once,
        // so the fragment is already added when this method returns.
        if (FragmentShowUtils.shouldShow(fragmentManager, tag, null)) {
            ChatSessionDialog me = new ChatSessionDialog();
            Bundle bundle = new Bundle();
            // The id travels only in the arguments under "session", so it is still there when the
            // fragment is recreated.
            bundle.putString("session", sessionId);
            me.setArguments(bundle);
            me.showNow(fragmentManager, tag);
        }
    }


    @Override
    public void dismiss() {
        // Every close path in this class, both buttons and the event, goes through
        // finishFragment(true) instead of the framework's own dismissal.
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7f);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The application context, not the fragment's, is used for the tablet check and for the
        // padding lookup below.
        Context context = VideoBoxApplication.getNonNullInstance();
        // The title bar is styled and the close button wired only on tablets. On phones these
        // views keep their layout defaults.
        if (DeviceUtils.isTablet(context)) {
            view.findViewById(R.id.panelTitleBar).setVisibility(View.VISIBLE);
            view.findViewById(R.id.panelTitleBar).setBackgroundColor(getResources().getColor(R.color.zm_white));
            ((TextView)view.findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.zm_v2_txt_primary));
            view.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnClose).setOnClickListener(this);
            // Back is hidden but still gets this class as its listener, so onClick handles both
            // ids the same way.
            view.findViewById(R.id.btnBack).setVisibility(View.GONE);
            view.findViewById(R.id.btnBack).setOnClickListener(this);
        }
        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // The handover and the resize listener run only when the dialog is a d_2 and the fragment
        // is shown as a dialog. When the fragment is embedded, both are skipped.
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

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnClose || id == R.id.btnBack) {
            dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZoomEventMessage event) {
        // Both conditions must hold, so on phones a closed event leaves the dialog open.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance()) && event.isClosed()) {
            dismiss();
        }
    }
}
