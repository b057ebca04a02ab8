/*
 * Shows details for a contact number in a dialog that also closes itself when a ZoomEventMessage
 * reports a close. EventBus registration follows the view lifecycle: it is registered in
 * onCreateView and removed in onDestroyView. onMessageEvent runs on the main thread and acts only
 * while the fragment is added. The static helper stores the number and request code and shows the
 * fragment synchronously. onViewCreated applies the shared padding, hands the view to the d_2
 * dialog, and resizes the dialog on each layout change.
 */
package com.belrozo.videobox.fragment.tablet.chats;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.d_2;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.util.DialogUtils;
import com.belrozo.videobox.view.mm.BaseContactDialogFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.EventBusHolder;
import us.zoom.proguard.ZoomEventMessage;
import us.zoom.uicommon.fragment.FragmentShowUtils;
import us.zoom.videomeetings.R;

public class ContactNumberDialog extends BaseContactDialogFragment {

    public static void showContactNumberDialog(FragmentManager fm, Long number, int requestCode) {
        if (FragmentShowUtils.shouldShow(fm, "ZMDialogFragment", null)) {
            ContactNumberDialog fragment = new ContactNumberDialog();
            Bundle bundle = new Bundle();
            // The number and request code are the only arguments; unlike several dialogs here, no
            // route target classname is stored.
            bundle.putLong("number", number);
            bundle.putInt("route_request_code", requestCode);
            fragment.setArguments(bundle);
            fragment.showNow(fm, "ZMDialogFragment");
        }
    }

    @Override
    public void dismiss() {
        finishFragment(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.createDialog(requireContext(), 0.7f);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens before the base view is built, and onDestroyView removes it, so
        // each view lifecycle pairs one register call with one unregister call.
        EventBusHolder.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops new events from reaching a view that is being torn
        // down.
        EventBusHolder.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZoomEventMessage event) {
        // Events that arrive while the fragment is not added are ignored.
        if (!isAdded()) {
            return;
        }
        // There is no tablet check here, unlike the chat session dialog, so any closed event
        // dismisses the dialog.
        if (event.isClosed()) {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = VideoBoxApplication.getNonNullInstance();
        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // The handover and the resize listener run only for a d_2 dialog in dialog mode.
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
