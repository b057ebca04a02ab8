package com.Mivinex.Sysavan.Interface;

import android.content.Context;

/**
 * The object the practice-paper and web pages reach as "Android" (addJavascriptInterface). The
 * code names no call the pages make through it, so it carries only the host screen's context.
 */
public class JavaScriptINterfacePractisePaper {
    Context mContext;

    public JavaScriptINterfacePractisePaper(Context c) {
        mContext = c;
    }
}
