/*
 * Runs a runtime-permission flow for subclass activities and reports one outcome object per
 * request to a caller-supplied callback. requestEach records the requested list and callback,
 * finds which permissions are still ungranted, and either reports success at once, shows a custom
 * explanation dialog, or asks the system under request code 127. onRequestPermissionsResult sorts
 * each denial into one that can be explained again or one that can only be fixed in app settings,
 * and opens the matching dialog. Returning from the settings screen (request code 126) rechecks
 * the whole recorded list and reports again. These handlers read fields that only requestEach
 * sets, so it must run first.
 */
package com.Mivinex.Sysavan.permissions;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.Mivinex.Sysavan.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/***
 * Base activity that requests runtime permissions on behalf of its subclasses.
 */
public abstract class AbstractPermissionActivity extends AppCompatActivity {

    /**
     * The most recent requested list, reported back in every result and rechecked after the
     * settings screen. It starts empty, so a settings return before any request rechecks nothing
     * and reports granted.
     */
    private ArrayList<String> mPermissionsList = new ArrayList<>();
    /**
     * Receiver of every outcome; replaced on each requestEach, so only the latest request is
     * answered.
     */
    private PermissionResult mPermissionResultCallback = null;
    /**
     * Both dialogs are built once, on first use, and then reused; each show call refills their
     * text and replaces the button listeners.
     */
    public Dialog showPermissionRationaleDialogBox;
    public Dialog showOpenSettingsDailogBox;
    /**
     * Permissions that were ungranted when requestEach last ran; the buttons in the custom
     * rationale dialog request exactly these, not the full list.
     */
    private ArrayList<Object> disGrantedPermissionsLists;
    private ArrayList<Object> rationalePermissionsList;

    /**
     * Anchor view for the settings Snackbar.
     */
    public abstract View getLayoutRootView();

    /**
     * Called when the user cancels the settings dialog. By that point a never-ask-again result has
     * already been sent, so the subclass can react without expecting another callback.
     */
    public abstract void onCancelSettingPermissionCall();

    /**
     * Each instance built by sendPermissionResult has exactly one of its three flags set: granted,
     * denied, or never-ask-again.
     */
    public class PermissionModel {

        public boolean isPermissionGranted = false;
        public boolean isPermissionDenied = false;
        public boolean isNeverAskAgain = false;
        /**
         * Holds the whole recorded request list, not only the permissions that were denied.
         */
        ArrayList<String> requestedPermissions = null;
    }


    /**
     * Wraps one permission in a fresh list. requestEach keeps that list by reference, so later
     * results report this one-element list.
     */
    public void requestPermission(String permission, PermissionResult callback, String showRationale) {
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(permission);
        requestEach(permissionList, callback, showRationale);
    }

    /**
     * Lists a numbered line for each permission in permissionList, which requestEach fills with
     * the full request. Only storage-write and camera get text; any other permission adds an empty
     * TextView, but its number is still used.
     */
    public void showPermissionRationaleDialogBox(ArrayList<String> permissionList) {
        if (showPermissionRationaleDialogBox == null) {
            showPermissionRationaleDialogBox = new Dialog(this, R.style.CustomDialogTheme);
            showPermissionRationaleDialogBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            showPermissionRationaleDialogBox.setContentView(R.layout.custom_show_permission_rationale_lauout);
            showPermissionRationaleDialogBox.setCanceledOnTouchOutside(false);
            showPermissionRationaleDialogBox.setCancelable(true);
        }
        LinearLayout ll_permission_info = showPermissionRationaleDialogBox.findViewById(R.id.ll_permission_info);
        // Clears the lines from a previous show, because the cached dialog keeps its earlier
        // views.
        ll_permission_info.removeAllViews();
        for (int i = 0; i < permissionList.size(); i++) {
            TextView textViewArr = new TextView(this);
            textViewArr.setTextColor(getResources().getColor(R.color.color_333333));
            textViewArr.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_16_sp));
            textViewArr.setTypeface(ResourcesCompat.getFont(this, R.font.roboto_medium));
            textViewArr.setGravity(Gravity.START);
            textViewArr.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            if (permissionList.get(i).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                textViewArr.setText(((i + 1) + ". ") + getString(R.string.write_external_permission_detail));
            }
            if (permissionList.get(i).equals(Manifest.permission.CAMERA)) {
                textViewArr.setText(((i + 1) + ". ") + getString(R.string.write_camera_permission_detail));
            }
            ll_permission_info.addView(textViewArr);
        }
        // Both buttons do the same thing: close the dialog and request the stored ungranted list
        // with code 127. The decision then comes from the system prompt.
        TextView btn_rationale_cancel = showPermissionRationaleDialogBox.findViewById(R.id.btn_rationale_cancel);
        TextView btn_rational_ok = showPermissionRationaleDialogBox.findViewById(R.id.btn_rational_ok);

        // This view only closes the dialog. Closing it this way, or with the back key, sends no
        // result and asks for nothing.
        View iv_cut = showPermissionRationaleDialogBox.findViewById(R.id.iv_cut);
        iv_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPermissionRationaleDialogBox.dismiss();
            }
        });
        btn_rationale_cancel.setOnClickListener(v -> {
            showPermissionRationaleDialogBox.dismiss();
            ActivityCompat.requestPermissions(AbstractPermissionActivity.this, disGrantedPermissionsLists.toArray(new String[0]), 127);
        });
        btn_rational_ok.setOnClickListener(v -> {
            showPermissionRationaleDialogBox.dismiss();
            ActivityCompat.requestPermissions(AbstractPermissionActivity.this, disGrantedPermissionsLists.toArray(new String[0]), 127);
        });

        // Guards against calling show twice when a request arrives while the dialog is already
        // open.
        if (!showPermissionRationaleDialogBox.isShowing()) {
            showPermissionRationaleDialogBox.show();
        }
    }

    /***
     *
     * @param permissions parameter is a list of permissions need to be check and request
     * @param callback parameter results callback.
     */
    public void requestEach(ArrayList<String> permissions, PermissionResult callback, String showRationale) {
        if ((permissions != null) && (permissions.size() != 0)) {
            // A null or empty list returns here without touching state, so the callback is never
            // invoked for that call.
            // The caller's list is kept by reference, and every later result for this request
            // reports that same list object in requestedPermissions.
            mPermissionsList = permissions;
            mPermissionResultCallback = callback;
            // Fresh lists for each request, so permissions from an earlier call never leak into
            // this one.
            disGrantedPermissionsLists = new ArrayList<>();
            rationalePermissionsList = new ArrayList<>();

            for (int i = 0; i < permissions.size(); i++) {
                if (ContextCompat.checkSelfPermission(this, permissions.get(i)) !=
                        PackageManager.PERMISSION_GRANTED) {
                    disGrantedPermissionsLists.add(permissions.get(i));
                }
                // This check runs for every permission, granted or not. Its list is rebuilt on
                // each request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions.get(i))) {
                    rationalePermissionsList.add(permissions.get(i));
                }
            }


            if (disGrantedPermissionsLists.size() > 0) {
                // Only the exact string "1", ignoring case, chooses the custom dialog; null,
                // empty, or any other value goes straight to the system prompt.
                if (showRationale != null && !showRationale.isEmpty() && showRationale.equalsIgnoreCase("1")) {
                    showPermissionRationaleDialogBox(permissions);
                } else {
                    ActivityCompat.requestPermissions(AbstractPermissionActivity.this, disGrantedPermissionsLists.toArray(new String[0]), 127);
                }
            } else {
                // Everything is already granted, so the callback fires right away, before
                // requestEach returns, and no prompt is shown.
                sendPermissionResult(mPermissionsList, true, false);
            }

        }
    }

    /***
     * This callback is automatically called when a user allows or denies a permission request.
     * "127" integer value is constant val, chosen to be passed to the requestPermissions(activity)
     * function.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        /***
         *  needShowRationale: If the user has previously denied this permission request.
         *  deniedPermission: Permission denied, or revoked due to denial on earlier time.
         */
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes, such as those a subclass uses, pass through untouched.
        if (requestCode == 127) {    // 127 is our integer constant chosen to be passed to the requestPermissions()
            ArrayList<String> needShowRationale = new ArrayList<>();
            ArrayList<String> deniedPermission = new ArrayList<>();
            // An empty result array, which happens when the request is interrupted, starts this as
            // false and adds nothing to either list. It therefore ends at a plain denied report
            // further down.
            boolean isPermissionGranted = grantResults.length > 0;

            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false;
                    // Checked after the denial: true means the system will still show the prompt
                    // again. False after a denial means the user chose not to be asked again, so
                    // only settings can change it.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        needShowRationale.add(permissions[i]);
                    } else {
                        deniedPermission.add(permissions[i]);
                    }
                }
            }

            if (!isPermissionGranted) {
                // Explainable denials take priority. With [CAMERA explainable, STORAGE blocked],
                // only CAMERA is offered again, and the blocked one is not reported until a later
                // round.
                if (needShowRationale.size() > 0) {
                    showPermissionRationale(needShowRationale);
                } else {
                    if (deniedPermission.size() > 0) {
                        // The never-ask-again result is sent before the settings dialog opens. If
                        // the user later returns from settings, a second result follows via
                        // onActivityResult.
                        sendPermissionResult(mPermissionsList, false, true);
                        showOpenSettingsDialogBox(deniedPermission);
                    } else {
                        sendPermissionResult(mPermissionsList, false, false);
                    }
                }
            } else {
                sendPermissionResult(mPermissionsList, true, false);
            }
        }
    }


    /**
     * It will show the rationale, about permission..
     **/
    private void showPermissionRationale(ArrayList<String> deniedPermissions) {
        // Retries only the permissions passed in. OK starts another 127 round; Cancel reports a
        // plain denial for the whole recorded list.
        if ((deniedPermissions != null) && (deniedPermissions.size() > 0)) {
            showRationaleMessage(getDenialPermissionsMessage(deniedPermissions),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(AbstractPermissionActivity.this,
                                    deniedPermissions.toArray(new String[0]), 127);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sendPermissionResult(mPermissionsList, false, false);
                        }
                    });
        }
    }

    /**
     * Shows an indefinite Snackbar on the subclass's root view with an action that opens the
     * settings screen.
     */
    private void showOpenSettingsSnackBar(ArrayList<String> deniedPermissions) {
        Snackbar.make(getLayoutRootView(), getDenialPermissionsMessage(deniedPermissions),
                        Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(ContextCompat.getColor(this, android.R.color.white))
                .setAction("open settings", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openSystemSettings();
                    }
                })
                .show();
    }

    /**
     * Unlike the rationale dialog, this one can be closed by touching outside or pressing back;
     * that path calls neither onCancelSettingPermissionCall nor openSystemSettings.
     */
    public void showOpenSettingsDialogBox(ArrayList<String> deniedPermissions) {

        if (showOpenSettingsDailogBox == null) {
            showOpenSettingsDailogBox = new Dialog(this, R.style.CustomDialogTheme);
            showOpenSettingsDailogBox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            showOpenSettingsDailogBox.setContentView(R.layout.custom_show_open_setting_lauout);
            showOpenSettingsDailogBox.setCanceledOnTouchOutside(true);
            showOpenSettingsDailogBox.setCancelable(true);
        }
        TextView tv_title = showOpenSettingsDailogBox.findViewById(R.id.tv_title);
        // The caller passes a non-empty list, which getDenialPermissionsMessage needs because it
        // reads the first element.
        tv_title.setText(getDenialPermissionsMessage(deniedPermissions));

        TextView btn_cancel = showOpenSettingsDailogBox.findViewById(R.id.btn_cancel);
        TextView btn_open_setting = showOpenSettingsDailogBox.findViewById(R.id.btn_open_setting);
        btn_cancel.setOnClickListener(v -> {
            showOpenSettingsDailogBox.dismiss();
            onCancelSettingPermissionCall();
        });
        btn_open_setting.setOnClickListener(v -> {
            showOpenSettingsDailogBox.dismiss();
            openSystemSettings();
        });


        if (!showOpenSettingsDailogBox.isShowing()) {
            showOpenSettingsDailogBox.show();
        }
    }


    /**
     * It will open application specific system settings.
     **/
    private void openSystemSettings() {
        // Opens this app's own details page in system settings, where the user can grant
        // permissions that can no longer be requested.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of the form package:<this package name>, which the settings action uses to
        // pick the app.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);

        // "126" integer constant chosen to be passed to the startActivityForResult(intent, 126)
        startActivityForResult(intent, 126);
    }


    /***
     * Checks Given Permissions is Granted or not
     *
     * @param permissions Permissions
     **/
    private boolean checkIfAllPermissionsGranted(ArrayList<String> permissions) {
        // The loop does not stop early; the result is true only if every entry is granted, and
        // true for an empty list.
        boolean isPermissionGranted = true;
        for (int i = 0; i < permissions.size(); i++) {
            if (ContextCompat.checkSelfPermission(this, permissions.get(i)) !=
                    PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = false;
            }
        }
        return isPermissionGranted;
    }

    /**
     * Built anew each time and not cancelable, so the user must press OK or Cancel. Each path
     * produces either a new request or a result.
     */
    private void showRationaleMessage(String message, DialogInterface.OnClickListener onClickListener,
                                      DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission Denied");
        builder.setPositiveButton("Ok", onClickListener);
        builder.setNegativeButton("Cancel", cancelListener);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Based On Permissions it will come dynamically.
     **/
    private String getDenialPermissionsMessage(ArrayList<String> deniedPermissions) {

        String result = "";
        // A custom message for the first denied permission wins, and the other permissions are
        // ignored. Requires at least one element.
        if (PermissionUtils.isPermissionWithCustomMessage(deniedPermissions.get(0))) {
            result = PermissionUtils.getPermissionForCustomMessage(deniedPermissions.get(0));
        } else {
            // This is decided by the size of the recorded request, not by how many permissions
            // were denied. A two-permission request with one denial still takes the joined-tag
            // branch.
            if (!isSinglePermission()) {
                for (int i = 0; i < deniedPermissions.size(); i++) {
                    if (!TextUtils.isEmpty(PermissionUtils.getPermissionRationaleTag(deniedPermissions.get(i)))) {
                        if (TextUtils.isEmpty(result)) {
                            // For tags "camera" and "storage", the result is "Please grant access
                            // to camera, storage". Permissions with an empty tag are skipped; if
                            // none has a tag, the empty string is returned.
                            result = "Please grant access to " + PermissionUtils.getPermissionRationaleTag(deniedPermissions.get(i));
                        } else {
                            result += ", " + PermissionUtils.getPermissionRationaleTag(deniedPermissions.get(i));
                        }
                    }
                }
            } else {
                // Single-permission requests use the per-permission message from PermissionUtils
                // instead.
                result = PermissionUtils.getPermissionRationaleMessage(deniedPermissions.get(0));
            }
        }
        return result;
    }

    /***
     * Send Permission Result to the Req callBacks.
     *
     * @param permissions     requested permissions
     * @param isPermitGranted If permission are already granted.
     * @param neverAskAgain   true, If Permission is denied one but not allowed to showRationale is
     *                        returns false, that condition now.
     */
    private void sendPermissionResult(ArrayList<String> permissions, Boolean isPermitGranted,
                                      boolean neverAskAgain) {
        // A new model is built for each report, so callers can keep it without later calls
        // changing it.
        PermissionModel model = new PermissionModel();
        if (isPermitGranted) {
            model.isPermissionGranted = true;
            model.isPermissionDenied = false;
            model.isNeverAskAgain = false;
        } else {
            if (neverAskAgain) {
                //user has denied permission with never ask again.
                model.isPermissionGranted = false;
                model.isPermissionDenied = false;
                model.isNeverAskAgain = true;
            } else {
                //user has denied permission without never ask again.
                model.isPermissionGranted = false;
                model.isPermissionDenied = true;
                model.isNeverAskAgain = false;
            }
        }
        model.requestedPermissions = permissions;
        // The callback is cleared in onDestroy and is absent after recreation; the result is then dropped.
        if (mPermissionResultCallback != null) {
            mPermissionResultCallback.onPermissionResult(model);
        }
    }

    /**
     * A null or one-element request counts as single.
     */
    private boolean isSinglePermission() {
        return (mPermissionsList == null) || (mPermissionsList.size() <= 1);
    }

    /**
     * onActivityResult it is the part of this onPermissionsGranted. When we come back from open
     * settings, onActivityResult will get triggered.
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen opened by openSystemSettings uses 126. The result code is
        // ignored, because returning by back gives no useful code, so the live permission state is
        // checked instead.
        if (requestCode == 126) {
            if (checkIfAllPermissionsGranted(mPermissionsList)) {
                // Reopening settings can only give plain granted or denied results;
                // never-ask-again is not reported on this path.
                sendPermissionResult(mPermissionsList, true, false);
            } else {
                sendPermissionResult(mPermissionsList, false, false);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped so a destroyed activity does not keep calling into the caller. Open dialogs are
        // closed so their windows do not outlive the activity.
        mPermissionResultCallback = null;
        if (showPermissionRationaleDialogBox != null && showPermissionRationaleDialogBox.isShowing()) {
            showPermissionRationaleDialogBox.dismiss();
        }
        if (showOpenSettingsDailogBox != null && showOpenSettingsDailogBox.isShowing()) {
            showOpenSettingsDailogBox.dismiss();
        }
    }

    /**
     * Implemented by callers of requestEach and requestPermission; it receives one PermissionModel
     * per reported outcome.
     */
    public interface PermissionResult {
        void onPermissionResult(PermissionModel model);
    }

}
