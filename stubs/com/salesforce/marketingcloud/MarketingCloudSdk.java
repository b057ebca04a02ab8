/*
 * Stand-in for Salesforce Marketing Cloud's MarketingCloudSdk (served by no registry here). A
 * push/marketing service whose servers are not here: the SDK is ready at once, and its push
 * manager keeps the token and shows no notification of its own.
 */
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public class MarketingCloudSdk {

    private static final MarketingCloudSdk INSTANCE = new MarketingCloudSdk();
    private final PushMessageManager pushMessageManager = new PushMessageManager();

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    public static void requestSdk(WhenReadyListener listener) {
        listener.ready(INSTANCE);
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}
