/*
 * Callbacks for subscription requests: parsed orders on success, an error message, or the raw
 * response text.
 */
package com.Mivinex.Sysavan.my_subscription_new.interfaces;

import com.Mivinex.Sysavan.my_subscription_new.models.MyPackageWithEmiResponse;

public interface WebserviceListener {
    void onSuccess(MyPackageWithEmiResponse myPackageWithEmiResponse);

    void onError(String message);

    void onWebServiceSuccess(String response);
}
