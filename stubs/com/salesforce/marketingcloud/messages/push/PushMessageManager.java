/*
 * Stand-in for Salesforce Marketing Cloud's PushMessageManager (served by no registry here): tells
 * Marketing Cloud's pushes (data "_sid" = "SFMC") from others, keeps the push token, and shows no
 * notification of its own (handleMessage answers false: not shown).
 */
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;

public class PushMessageManager {

    private String pushToken;

    public static boolean isMarketingCloudPush(Map<String, String> data) {
        return data != null && "SFMC".equals(data.get("_sid"));
    }

    public boolean handleMessage(RemoteMessage message) {
        return false;
    }

    public void setPushToken(String token) {
        pushToken = token;
    }
}
