/*
 * Stand-in for Google Pay's AutoResolveHelper (play-services-wallet is served by no registry
 * here): the result code of a failed payment request and the Status that the result carries.
 */
package com.google.android.gms.wallet;

import android.content.Intent;
import com.google.android.gms.common.api.Status;

public class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;
    static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
