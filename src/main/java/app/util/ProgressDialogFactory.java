package app.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner dialog the screens show while a request runs; the caller shows and dismisses it.
 */
public class ProgressDialogFactory {

    public static ProgressDialog createProgressDialog(String message, Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }
}
