package com.Mivinex.Sysavan.ExoPlayer_Main;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/** What the players share: one cookie store for the content requests, taking cookies only from the server that sent them. */
public class DemoUtil {

    private static final CookieManager defaultCookieManager;

    static {
        defaultCookieManager = new CookieManager();
        defaultCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public static void setDefaultCookieManager() {
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != defaultCookieManager) {
            CookieHandler.setDefault(defaultCookieManager);
        }
    }
}
