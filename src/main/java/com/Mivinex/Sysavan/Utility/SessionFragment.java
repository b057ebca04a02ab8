package com.Mivinex.Sysavan.Utility;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;

/**
 * Shown when the server answers that the session has ended (the account signed in on another
 * device). OK signs the user out on this device: the login preferences are cleared and the app
 * starts again from its launcher screen.
 */
public class SessionFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.session_expired_title)
                .setMessage(R.string.session_expired_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> signOut())
                .create();
    }

    private void signOut() {
        Context context = requireActivity().getApplicationContext();
        UtilCommon.logFireBaseEvents(context, "session_out", "", "", "");
        context.getSharedPreferences(PPUConstants.LOGIN_PREFEREANCES, Context.MODE_PRIVATE).edit().clear().apply();
        PPUConstants.SESSION_POP_UP_SHOWN = false;
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (start != null) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(start);
        }
        requireActivity().finish();
    }
}
