/*
 * Deactivates the device's license off the main thread, then hands control back through
 * LogoutCallbackListener. doInBackground calls the licensing service. When the reply contains
 * DEACTIVATED, it removes the stored license records. onPostExecute always reports true whatever
 * the outcome, so the caller continues its logout either way.
 */
package com.Mivinex.Sysavan.MyProfile;

import android.content.Context;
import android.os.AsyncTask;

import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.LogEm;

public class DeactivateLicenseTask extends AsyncTask<String, String, String> {
    private Context _contexct;
    private LicenseActivationService licenseActivationService;
    private LogoutCallbackListener logoutCallbackListener;

    public DeactivateLicenseTask(Context ctx, LogoutCallbackListener logoutCallbackListener) {
        this._contexct = ctx;
        this.logoutCallbackListener = logoutCallbackListener;
        // The service is created in the constructor, on the calling thread, and tagged with the
        // DeactivateLicense service type before doInBackground makes the request.
        this.licenseActivationService = new LicenseActivationService(ctx);
        this.licenseActivationService.setServiceType("DeactivateLicense");
    }

    protected void onPreExecute() {
        super.onPreExecute();

    }

    protected String doInBackground(String... params) {
        String result = "";
        try {
            result = this.licenseActivationService.deActivateLicense();
            // Local license records are removed only when the reply contains DEACTIVATED.
            // Otherwise they are left in place.
            if (result.contains("DEACTIVATED")) {
                try {
                    // Each deletion uses its own manager and try block, so a failure in the first
                    // one still lets the class records be deleted.
                    LicenseDbManager dbManager = new LicenseDbManager(this._contexct);
                    dbManager.openDatabase();
                    dbManager.deleteLicRecord();
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
                try {
                    LicenseDbManager dbManager = new LicenseDbManager(this._contexct);
                    dbManager.openDatabase();
                    dbManager.deleteLicRecordClass();
                } catch (Exception e2) {
                    LogEm.e("EM", e2.getMessage());
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return result;
    }

    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Runs whatever string doInBackground returned, so the listener is always told to
        // continue.
        this.logoutCallbackListener.proceedtologout(Boolean.valueOf(true));
    }
}
