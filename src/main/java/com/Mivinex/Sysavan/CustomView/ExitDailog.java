/*
 * Shows exit confirmation dialogs and sets window backgrounds behind the status bar. exit and
 * app_exit share one confirm path. In the ERP app the calling activity just finishes. Otherwise
 * logg.txt in external storage is deleted, the home screen is launched in a fresh task and the
 * activity finishes; exit also saves USER_DASHBOARD as "dashboard" and kills its own process.
 * offline_app_exit finishes the activities held in GlobalAppClass and then ends the process. Each
 * dialog method catches its own exceptions, so errors are logged or ignored rather than thrown,
 * and each expects an Activity context.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.emannotate.HomeActivity;
import com.com.em.listeners.LicenseActivationListener;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.io.File;

public class ExitDailog implements LicenseActivationListener {

    /**
     * Context from which onLicenseActivated starts HomeActivity; it must be set before that
     * callback runs.
     */
    Context _mContext2;
    public ExitDailog() {

    }

    /**
     * Builds a two-button exit dialog from the logout layout and shows it, with all texts taken
     * from Constants.
     */
    public void exit(final Context _mContext) {
        try {
            final Dialog dialog = new Dialog(_mContext);
            // The title feature has to be requested before setContentView below, or Android
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dialog_logout_indo);

            TextView msg = dialog.findViewById(R.id.txt_title);
            TextView tvMCQTestDialogTitle=dialog.findViewById(R.id.tvMCQTestDialogTitle);
            // The title is Constants.Exit with a question mark appended.
            tvMCQTestDialogTitle.setText(Constants.Exit+ "?");
            TextView exit = dialog.findViewById(R.id.btn_buy);
            msg.setText(Constants.EXIT_MSG);
            TextView cancel = dialog.findViewById(R.id.btn_cancel);
            exit.setText(Constants.txt_ok);
            GenericFontManager.setFontFamily(_mContext, msg, 3);
            GenericFontManager.setFontFamily(_mContext, exit, 3);
            GenericFontManager.setFontFamily(_mContext, cancel, 3);
            // A Constants.cancel of exactly "CANCEL" is shown as "Cancel"; any other value, such
            // as "Annuler", is shown unchanged, and setAllCaps(false) below keeps its case.
            if (!Constants.cancel.equals("CANCEL")) {
                cancel.setText(Constants.cancel);
            } else {
                cancel.setText("Cancel");
            }
            cancel.setAllCaps(false);

            // Outside touches no longer close the dialog; the back key still can, since the dialog
            // stays cancelable.
            dialog.setCanceledOnTouchOutside(false);
            // Button colours are fixed hex values that replace the layout's backgrounds.
            cancel.setBackgroundColor(Color.parseColor("#4385F6"));
            exit.setBackgroundColor(Color.parseColor("#3679EA"));


            exit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // ERP builds only finish the current activity, with no file, preference or
                        // task cleanup.
                        if (Singleton.getInstance().is_erp_app) {
                            ((Activity) _mContext).finish();
                        } else {
                            SharedPrefrences.getPreferences(_mContext);
                            // Deletes logg.txt at the external storage root when it is present.
                            File file = new File(Environment.getExternalStorageDirectory().toString(), "logg.txt");
                            if (file.exists()) {
                                file.delete();
                            }
                            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(_mContext);
                            editor.putString(PPUConstants.USER_DASHBOARD, "dashboard");
                            // commit writes synchronously, so this value reaches storage before
                            // killProcess below ends the app.
                            editor.commit();
                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            // Each setFlags call replaces the earlier flags, so the intent ends up
                            // with only NEW_TASK | CLEAR_TASK from the last call.
                            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            _mContext.startActivity(startMain);
                            ((Activity) _mContext).finish();
                            // Ends the app's own process right after finish, once the home intent
                            // has been sent.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    } catch (Exception e) {
                        // A non-Activity context fails the casts above with ClassCastException,
                        // which is only logged.
                        LogEm.e("Em", e.getMessage());
                    }

                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The cancel button closes the dialog without any exit step.
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            LogEm.e("Em", e.getMessage());
        }
    }



    /**
     * Shows the given message with a single Ok button; on press it runs the same exit path as
     * exit, without the USER_DASHBOARD write and the process kill.
     */
    public void app_exit(final Context _mContext, String msg) {
        try {

            final Dialog dialog = new Dialog(_mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.themedailog_exit_app);
            // Outside touches do not close it; only the button or the back key do.
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_title = dialog.findViewById(R.id.txt_title);
            Button btnAnswerOk = dialog.findViewById(R.id.btn_buy);
            txt_title.setText(msg);
            btnAnswerOk.setText("Ok");

            btnAnswerOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    try {
                        if (Singleton.getInstance().is_erp_app) {
                            ((Activity) _mContext).finish();
                        } else {
                            SharedPrefrences.getPreferences(_mContext);
                            File file = new File(Environment.getExternalStorageDirectory().toString(), "logg.txt");
                            if (file.exists()) {
                                file.delete();
                            }
                            Intent startMain = new Intent(Intent.ACTION_MAIN);
                            startMain.addCategory(Intent.CATEGORY_HOME);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // The home screen comes to the front in a new task before the activity
                            // finishes.
                            _mContext.startActivity(startMain);
                            ((Activity) _mContext).finish();

                        }
                    } catch (Exception e) {
                        LogEm.e("Em", e.getMessage());
                    }

                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            LogEm.e("Em", e.getMessage());
        }
    }

    /**
     * Asks to exit with fixed English texts and, on Ok, tears the app down step by step.
     */
    public void offline_app_exit(final Context _mContext) {
        try {
            final Dialog dialog = new Dialog(_mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.themedailog);
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_title = dialog.findViewById(R.id.txt_title);
            Button btnAnswerOk = dialog.findViewById(R.id.btn_buy);
            txt_title.setText("Are you sure you want to exit the application?");
            Button btnCanselAns = dialog.findViewById(R.id.btn_cancel);
            btnAnswerOk.setText("Ok");
            btnCanselAns.setText("Cancel");

            btnAnswerOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Each held activity is finished in its own try, so one failure does not stop
                    // the rest.
                    try {
                        if (GlobalAppClass.Dashboard_act_ref != null) {
                            GlobalAppClass.Dashboard_act_ref.finish();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (GlobalAppClass.HomeActRef != null) {
                            GlobalAppClass.HomeActRef.finish();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (GlobalAppClass.baseActivity_dashboard != null) {
                            GlobalAppClass.baseActivity_dashboard.finish();
                        }
                    } catch (Exception e) {
                    }
                    try {
                        ActivityManager activityManager = (ActivityManager) _mContext.getSystemService(Context.ACTIVITY_SERVICE);
                        if (activityManager != null) {
                            // Asks the system to end background processes of this package; errors,
                            // such as a missing permission, are ignored.
                            activityManager.killBackgroundProcesses("com.Mivinex.Sysavan");
                        }
                    } catch (Exception e) {
                    }
                    // The exit calls run in one try; an exception is printed and control moves on
                    // to the final finish attempts.
                    try {
                        Runtime.getRuntime().exit(0);
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        _mContext.startActivity(startMain);
                        System.exit(0);
                        LogEm.e("EM", "<------------------------------------Kill After-------11111------------------>");
                        android.os.Process.killProcess(android.os.Process.myPid());
                        LogEm.e("EM", "<------------------------------------Kill After---------222222---------------->");
                    } catch (Exception e) {

                        try {
                            e.printStackTrace();
                        } catch (Exception e01) {
                            return;
                        }
                    }
                    // Casts the context to HomeActivity, then to BaseActivity_Dashboard; if the
                    // first cast fails the second never runs, and the error is ignored.
                    try {
                        ((HomeActivity) _mContext).finish();
                        ((BaseActivity_Dashboard) _mContext).finish();
                    } catch (Exception e) {
                    }

                }
            });
            // Closes the dialog only; nothing is finished.
            btnCanselAns.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * From API 21, draws system bar backgrounds, makes the status bar transparent and sets the
     * blue_background color as the window background so that it shows behind the bar; older
     * versions are left unchanged.
     */
    public static void setStatusBarGradiantColor(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.color.blue_background);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Same steps as setStatusBarGradiantColor, with linear_gradient_drawable as the window
     * background.
     */
    public static void setStatusBarGradiantColorTheme(final Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    /**
     * Opens HomeActivity from _mContext2 when a license is activated.
     */
    @Override
    public void onLicenseActivated() {
        Intent i = new Intent(_mContext2, HomeActivity.class);
        _mContext2.startActivity(i);
    }
}
