package app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.android.volley.Request;

import java.util.HashMap;

import app.R;
import app.core.AppContext;
import app.util.AppPrefs;
import app.util.UnauthorizedHandler;
import callbacks.ResponseListener;
import volley.helpers.VolleyRequests;

/**
 * Changes the user's password on the server (the current one and the new one); the listener is
 * told the outcome.
 */
public class ChangePasswordDialog extends DialogFragment {

    public interface ChangePasswordListener {
        void onSuccess(boolean firstSelected);

        void onFailure(boolean firstSelected, String errorMessage);
    }

    private ChangePasswordListener listener;

    public void setPasswordChangeListener(ChangePasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText oldPassword = passwordField(R.string.change_password_old);
        final EditText newPassword = passwordField(R.string.change_password_new);
        layout.addView(oldPassword);
        layout.addView(newPassword);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.settings_change_password)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changePassword(oldPassword.getText().toString(), newPassword.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private EditText passwordField(int hint) {
        EditText field = new EditText(getActivity());
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return field;
    }

    private void changePassword(String oldPassword, String newPassword) {
        final ChangePasswordListener callback = listener;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + AppPrefs.getUserToken(AppContext.getContext()));
        headers.put("appVersion", String.valueOf(110));
        HashMap<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        String url = AppPrefs.getServerIp(AppContext.getContext()) + AppContext.getContext().getString(R.string.change_password_path);
        VolleyRequests.getValidatedString(url, Request.Method.POST, headers, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (callback != null) {
                    callback.onFailure(false, UnauthorizedHandler.getErrorMessage(error));
                }
            }
        });
    }
}
