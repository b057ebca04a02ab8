package com.Mivinex.Sysavan.LoginProcess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.com.em.emannotate.HomeActivity;
import com.com.em.emannotate.LicenseActivationActivity;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

/**
 * Re-checks the tablet licence before the SD-card content opens: a valid licence (status 1) opens
 * the content home, any other status (none, buffer period, expired, clock changed) the licence
 * activation screen.
 */
public class GetLicenseStatus extends AsyncTask<Void, Void, Byte> {
    private final Context context;

    public GetLicenseStatus(Context context) {
        this.context = context;
    }

    @Override
    protected Byte doInBackground(Void... voids) {
        try {
            return new LicenseActivationService(context).checkActivationStatus();
        } catch (Exception e) {
            LogEm.e("EM", "GetLicenseStatus " + e.getMessage());
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Byte status) {
        super.onPostExecute(status);
        Constants.isLicenseActivated = status;
        Intent intent = new Intent(context, status == 1 ? HomeActivity.class : LicenseActivationActivity.class);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
