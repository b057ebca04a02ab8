/*
 * Hosts the React Native root component and bridges the native live-class screen back to
 * JavaScript. onCreate registers an activity-result launcher into a static field that
 * ActivityStarterModule uses to start VCNativeActivity; when that screen finishes, the callback
 * reads its exit reason and may emit a class-end event to JavaScript. Sending depends on the
 * static React context that ActivityStarterModule's constructor sets, so React must have built
 * that module before an exit result arrives for anything to be emitted.
 */
package com.Mivinex.Sysavan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.privitia.lecturecapturelib.activities.VCNativeActivity;
import com.smartechpushreactnative.SmartechPushReactNativeModule;

public class MainActivity extends ReactActivity {
    private ActivityStarterModule starterModule;
    private String logTag = "VCNativeActivity";
    private String classEndEvent = "PRIVITIA_CLASS_END";
    /**
     * Set by every ActivityStarterModule constructor; stays null until React has built that
     * module.
     */
    public static ReactApplicationContext sharedReactContext = null;
    /**
     * Replaced each time onCreate reaches registration, so it holds the launcher of the latest
     * MainActivity created that way.
     */
    public static androidx.activity.result.ActivityResultLauncher<Intent> vcActivityLauncher = null;

    @Override
    protected String getMainComponentName() {
        return "MivinexApp";
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        return new MainActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the superclass restores nothing from a
        // previous instance.
        super.onCreate(null);
        try {
            if (getWindow() != null) {
                // Five seconds after creation the decor background turns opaque white.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.this.getWindow().getDecorView().setBackgroundColor(Color.WHITE);
                    }
                }, 5000L);
            }
        } catch (Exception e) {
            Log.e("MarketingCloudSdk", e.getMessage());
            // Returning here skips SmartPush init and launcher registration, leaving
            // vcActivityLauncher at its earlier value, which is null on first launch.
            return;
        }
        try {
            SmartechPushReactNativeModule.init(getIntent());
            // Registration runs inside onCreate because AndroidX requires
            // registerForActivityResult before the activity is started; any failure here is
            // swallowed, so the launcher keeps its previous value.
            registerVcActivityLauncher();
        } catch (Exception ex) {
        }
    }

    private void registerVcActivityLauncher() {
        app.core.AppContext.init(getApplication());
        vcActivityLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>() {
            @Override
            public void onActivityResult(androidx.activity.result.ActivityResult result) {
                Log.e(MainActivity.this.logTag, "onActivityResult vcActivityLauncher");
                // Results with no data Intent or no "code" extra are dropped, so no event is sent
                // for them whatever the result code.
                if (result != null && result.getData() != null && result.getData().hasExtra("code")) {
                    MainActivity.this.handleVcExitResult(result.getResultCode(), result.getData());
                }
            }
        });
    }

    private void handleVcExitResult(int resultCode, Intent data) {
        try {
            Log.d(this.logTag, "VC Exit: ActivityResult " + resultCode);
            // A fresh module is built per result only to reach sendEvent; with a null shared
            // context its sendEvent emits nothing.
            this.starterModule = new ActivityStarterModule(sharedReactContext);
            // Any result code other than RESULT_OK sends the class-end event directly when a
            // context exists.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // An extra that isn't an ExitReason throws ClassCastException, and a null
                    // reason makes the switch throw NullPointerException; both land in the catch
                    // below.
                    VCNativeActivity.ExitReason reason = (VCNativeActivity.ExitReason) data.getSerializableExtra("code");
                    // Only USER_EXIT and LECTURE_OVER emit the class-end event; the other reasons
                    // only log. Return and break end the same way here, since nothing follows the
                    // switch.
                    switch (reason) {
                        case LECTURE_NOT_STARTED:
                            Log.d(this.logTag, "VC Exit: Lecture not started");
                            break;
                        case USER_EXIT:
                            Log.d(this.logTag, "VC Exit: User exited normally");
                            if (sharedReactContext != null && this.starterModule != null) {
                                // JavaScript receives event name "event" with payload {event:
                                // "PRIVITIA_CLASS_END"}.
                                this.starterModule.sendEvent("event", this.classEndEvent);
                                break;
                            } else {
                                return;
                            }
                        case INTERNET_ERROR:
                            Log.d(this.logTag, "VC Exit: Connectivity Error");
                            break;
                        case LECTURE_OVER:
                            Log.d(this.logTag, "VC Exit: Lecture Over");
                            if (sharedReactContext != null && this.starterModule != null) {
                                this.starterModule.sendEvent("event", this.classEndEvent);
                                break;
                            } else {
                                return;
                            }
                        default:
                            Log.d(this.logTag, "VC Exit: VC Activity Exit");
                            break;
                    }
                }
            } else if (sharedReactContext != null) {
                this.starterModule.sendEvent("event", this.classEndEvent);
            }
        } catch (Exception e) {
            Log.e("handlePrivitiaEvents", " Exception " + e.getMessage().toString());
        }
    }

    public static class MainActivityDelegate extends ReactActivityDelegate {
        public MainActivityDelegate(ReactActivity activity, String mainComponentName) {
            super(activity, mainComponentName);
        }

        @Override
        protected ReactRootView createRootView() {
            ReactRootView reactRootView = new ReactRootView(getContext());
            // Turning Fabric off makes this root view render with the legacy React Native
            // renderer.
            reactRootView.setIsFabric(false);
            return reactRootView;
        }
    }
}
