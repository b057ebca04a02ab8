/*
 * Lazily creates one EglBase for the whole process and hands out it or its context, so all callers
 * share one EGL context.
 */
package app.janus;

import org.webrtc.EglBase;

public class EglBaseHolder {
    private static EglBase eglBase;

    public static synchronized EglBase getEglBase() {
        if(eglBase == null){
            // Below Lollipop an EGL10 base with a plain config is built instead.
            eglBase= (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) ?
                    EglBase.createEgl10(EglBase.CONFIG_PLAIN)
                    : EglBase.create();
        }
        return eglBase;
    }

    public static EglBase.Context getEglBaseContext() {
        EglBase eglBase = getEglBase();
        if(eglBase==null) return null;
        return eglBase.getEglBaseContext();
    }
}
