/*
 * Callback contract through which decryption work reports finished content back to its caller,
 * with separate methods for a plain path, named data with an HTML flag, intercepted web responses,
 * and service-typed results.
 */
package com.android.em.process.listeners;

import android.webkit.WebResourceResponse;

import com.galmenix.em.util.ServiceTypeEnum;

public interface DataserviceListener {

    void onDecryptionComplete(String path);

    void onDecryptionComplete(String data, String fileName, boolean isHtml);

    void onDecryptionCompletedIspringHtml(WebResourceResponse intercept, String interceptPath, String data,
                                          ServiceTypeEnum serviceTypeEnum);

    void onDecryptionCompletedLcms(String data, String filename, ServiceTypeEnum serviceTypeEnum);

    void onDecryptionCompletedAir(String data, String filename);
}
