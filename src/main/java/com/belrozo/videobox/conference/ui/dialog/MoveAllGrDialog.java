/*
 * Shows a confirmation dialog that moves all participants into or out of GR. The direction is a
 * boolean: show() stores it in the fragment arguments and onCreateDialog reads it into isMoveToGr.
 * Each button calls moveAllToGr, which calls GRMgr's enter or leave operation depending on that
 * flag.
 */
package com.belrozo.videobox.conference.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.gr.GRMgr;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.dialog.ZoomAlertDialog;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

public class MoveAllGrDialog extends ZMDialogFragment {
    /**
     * Argument key for the direction; because fragment arguments are restored with the fragment,
     * the direction survives recreation.
     */
    protected static final String moveToGrKey = "is_move_to_gr";
    protected boolean isMoveToGr;

    public static void show(ZMActivity activity, boolean moveToGr) {
        MoveAllGrDialog gr = new MoveAllGrDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(moveToGrKey, moveToGr);
        gr.setArguments(bundle);
        gr.show(activity.getSupportFragmentManager(), MoveAllGrDialog.class.getName());
    }

    /**
     * isMoveToGr true enters GR and false leaves it; includeMyself decides whether the local user
     * moves too.
     */
    private void moveAllToGr(boolean includeMyself) {
        if (isMoveToGr) {
            GRMgr.getInstance().moveAllEnterGR(includeMyself);
        } else {
            GRMgr.getInstance().moveAllLeaveGR(includeMyself);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments the direction is unknown, so an empty dialog is shown instead of
        // defaulting to one direction.
        if (bundle == null) {
            return createEmptyDialog();
        }
        isMoveToGr = bundle.getBoolean(moveToGrKey);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        ZoomAlertDialog.Builder builder = new ZoomAlertDialog.Builder(activity);
        // Note the pairing: moving into GR uses the backstage title string, and moving out uses
        // the webinar one.
        builder.setTitle3(getString(!isMoveToGr ? R.string.zm_gr_plist_title_move_all_to_webinar_267913
                : R.string.zm_gr_plist_title_move_all_to_backstage_267913));
        // The positive button moves everyone except the local user; the neutral button below
        // includes them.
        builder.setPositiveButton(R.string.zm_gr_plist_button_move_all_267913, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                moveAllToGr(false);
            }
        });
        builder.setNeutralButton(R.string.zm_gr_plist_btn_move_all_include_myself_267913, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                moveAllToGr(true);
            }
        });
        builder.setNegativeButton(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog; no move is requested.
                dismiss();
            }
        });
        builder.setScrollable(true);
        return builder.create();
    }
}
