/*
 * Callback contract for decrypted content delivered as a string, with overloads that add a content
 * id, a boolean or int loader value, a media bean, or a service type.
 */
package com.com.em.listeners;

import com.com.em.bean.ContentFileMediaBean;
import com.com.em.util.ServiceTypeEnum;

public interface DataserviceListener {
     void onDecryptionComplete(String data);

     void onDecryptionComplete(String data,String contentId,boolean showLodaer);

     void onDecryptionCompletedFLASH2HTML(String data,String contentId, int showLoader);

     void onDecryptionCompletedFLASH2HTML(String data,String contentId, int showLoader, ContentFileMediaBean contentFileMedia);

     void onDecryptionCompletedAir(String data, String contentId);

     void onDecryptionCompletedLcms(String data, String contentId, ServiceTypeEnum serviceType);
}
