/*
 * Shows the create-group screen in a dialog and forwards its result to both the contacts and the
 * chats route listeners. Two static entry points share one path. The short one supplies an empty
 * Bundle; the long one adds the route target and request code to caller-supplied arguments and
 * shows the fragment synchronously. onFragmentResult tags each non-null result as a
 * close-from-dialog action and posts the same Bundle under two keys. The view setup matches the
 * other dialogs here.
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
import com.belrozo.videobox.view.mm.BaseGroupDialogFragment;

import us.zoom.uicommon.fragment.FragmentShowUtils;
import us.zoom.videomeetings.R;

public class CreateGroupDialog extends BaseGroupDialogFragment {

    public static void showCreateGroupDialog(@NonNull FragmentManager fm,
                                             String classname, int requestCode) {
        // For example, ("ChatsFragment", 7) yields arguments holding only route_target_classname
        // "ChatsFragment" and route_request_code 7.
        showCreateGroupDialogWithArgs(fm, classname, requestCode, new Bundle());
    }

    /**
     * @param classname route target
     * @param requestCode route requestCode
     * @param args extra arguments, the route values are added to it
     */
    public static void showCreateGroupDialogWithArgs(@NonNull FragmentManager fm, String classname,
                                                     int requestCode, Bundle args) {
        // A null args shows nothing; to pass no extras, use the short helper instead.
        if (args == null) {
            return;
        }
        if (FragmentShowUtils.shouldShow(fm, "MMCreateGroupFragment", null)) {
            CreateGroupDialog fragment = new CreateGroupDialog();
            // args is written in place and becomes the fragment's arguments, so a caller should
            // not reuse it afterwards. Any route keys it already held are overwritten.
            args.putString("route_target_classname", classname);
            args.putInt("route_request_code", requestCode);
            fragment.setArguments(args);
            fragment.showNow(fm, "MMCreateGroupFragment");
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
    public void onFragmentResult(@Nullable Bundle result) {
        if (result == null) {
            return;
        }

        // If no fragment manager is returned, the result is dropped.
        FragmentManager fragmentManager = getFragmentManagerByType(1);
        if (fragmentManager != null) {
            result.putString("route_action", "fragment_route_close_from_dialog");
            fragmentManager.setFragmentResult("tablet_contacts_fragment_route", result);
            // One Bundle instance goes to both keys, so both listeners receive the same object
            // with route_action already set.
            fragmentManager.setFragmentResult("tablet_chats_fragment_route", result);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = VideoBoxApplication.getNonNullInstance();
        view.setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.zm_padding_small_size));
        Dialog dialog = getDialog();
        // The handover and the resize listener apply only when the dialog is a d_2 shown as a
        // dialog.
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
