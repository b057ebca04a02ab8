package com.com.em.listeners;

import android.webkit.WebResourceResponse;

import com.galmenix.em.util.ServiceTypeEnum;

public interface DataserviceListenerMaster {

    void onDecryptionCompletedIspringHtml(WebResourceResponse response, String data, String contentId, ServiceTypeEnum serviceTypeEnum);

    /**
     * This takes com.galmenix.em.util.ServiceTypeEnum, a different type from the one
     * DataserviceListener uses, so a class implementing both must tell the two enums apart.
     */
    void onDecryptionCompletedLcms(String data, String contentId, ServiceTypeEnum serviceTypeEnum);

    void onDecryptionComplete(String data, String contentId, boolean showLodaer);

    void onDecryptionComplete(String data);

    void onDecryptionCompletedAir(String data, String contentId);
}
