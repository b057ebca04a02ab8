/*
 * Exposes to JavaScript, as a React Native native module, a way to open the live-class screen and
 * to toggle secure-window mode, and gives native code a way to emit device events back to
 * JavaScript. Launching uses the result launcher that MainActivity registers in its onCreate, so
 * that activity's callback, not this module, receives the screen's exit result. Each construction
 * also writes its React context into MainActivity's static field, which MainActivity later reads
 * to build a fresh module for sending the class-end event.
 */
package com.Mivinex.Sysavan;

import android.content.Intent;
import android.util.Log;
import android.view.WindowManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.privitia.lecturecapturelib.activities.VCNativeActivity;

class ActivityStarterModule extends ReactContextBaseJavaModule {
    public static final int REQUEST_CODE_PERMISSION = 200;
    public static String TOKEN = "";
    public static String ORIGIN = "";
    public static int TTID = 0;
    private ReactApplicationContext reactContext;

    /**
     * Overwrites MainActivity.sharedReactContext every time, so the context of the latest module
     * built wins; when MainActivity builds one from that same field the value is unchanged.
     */
    ActivityStarterModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        MainActivity.sharedReactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript looks the module up under this name, not under the class name.
        return "ActivityStarter";
    }

    @ReactMethod
    public void navigateToLiveClass(String baseUrl, String ttid, String token) {
        try {
            Intent newIntent = new Intent(getCurrentActivity(), VCNativeActivity.class);
            // A ttid that isn't a base-10 integer, such as "12a", throws NumberFormatException
            // here, which the catch below logs, and nothing is launched.
            newIntent.putExtra("ttid", Integer.parseInt(ttid));
            newIntent.putExtra("TOKEN", token);
            newIntent.putExtra("BASEURL", baseUrl);
            // If MainActivity has not yet registered its launcher the static is null, the call
            // throws, and the catch logs it instead of launching.
            MainActivity.vcActivityLauncher.launch(newIntent);
        } catch (Exception ex) {
            Log.e("ActivityStarterModule", ex.getMessage());
        }
    }

    public void sendEvent(String eventName, String msgTxt) {
        if (this.reactContext != null) {
            // The payload has a single key, "event", holding msgTxt; with no context nothing is
            // emitted.
            WritableMap params = Arguments.createMap();
            params.putString("event", msgTxt);
            this.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }

    // Toggles FLAG_SECURE on the current window.
    @ReactMethod
    public void switchScreenSharing(boolean isViewer) {
        try {
            // isViewer false sets FLAG_SECURE and true clears it; the change is posted to the UI
            // thread, so the surrounding catch only covers posting the Runnable, not running it.
            UiThreadUtil.runOnUiThread((!isViewer ? new Runnable() {
                @Override
                public void run() {
                    ActivityStarterModule.this.getCurrentActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                }
            } : new Runnable() {
                @Override
                public void run() {
                    ActivityStarterModule.this.getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
            }));
        } catch (Exception ex) {
            Log.e("ActivityStarterModule", ex.getMessage());
        }
    }
}
