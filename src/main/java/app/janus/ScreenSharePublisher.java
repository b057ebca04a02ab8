/*
 * Publishes the device screen, with system audio where supported, as a publisher in a Janus
 * videoroom. startScreenShare asks the user for capture permission. onActivityResult then builds
 * the capturer, audio config, texture helper and video source, and calls createWebRtcConnection.
 * That method attaches the videoroom plugin and joins as publisher. The "joined" event starts
 * publishing and capture, and the local SDP is then sent in a "configure" request. stopScreenShare
 * clears isSharing and tears everything down; it is reached from a stop broadcast, the
 * projection's onStop, a refused permission or callers. Retry paths check isSharing and run on one
 * static single-thread executor.
 */
package app.janus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.privitia.lecturecapturelib.vcnative.FGService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class ScreenSharePublisher {
    /**
     * The constructor's receiver listens for this action, and stopForegroundNotification also sets
     * it on the intent it sends to FGService.
     */
    private static final String ACTION_STOP_SCREEN_SHARE = "com.privitia.lecturecapturelib.vcnative.stopScreenShare";
    /**
     * Request code passed to startActivityForResult. onActivityResult logs any other code and
     * returns without acting.
     */
    private static final int RESULT_CODE = 5899;
    /**
     * Capture size in pixels, passed to startCapture with a frame rate of 10. 1280x720 matches the
     * 16:9 resolution named in the join data and the recording file name.
     */
    private static int captureWidth = 1280;
    private static int captureHeight = 720;
    private MediaProjectionManager projectionManager;

    private String pin;
    private String chatId;
    private Integer roomId;
    private Integer userId;
    private Boolean isTeacher;

    private Context context;
    private Activity activity;

    private ScreenCaptureCallback projectionCallback;
    private ScreenCapturerAndroid capturer = null;
    private AudioCaptureCallback audioCaptureHelper;
    /**
     * Set true by startScreenShare and false by the constructor and stopScreenShare. Reconnection
     * paths check it so that nothing restarts after sharing ends.
     */
    public Boolean isSharing;

    /**
     * Incremented by both failure paths and reset to 0 only in startScreenShare.
     */
    private Integer retryCount = 0;

    private JanusSession janusSession;
    private JanusPluginHandle publisherHandle;
    private VideoSource videoSource;
    private SurfaceTextureHelper surfaceTextureHelper;
    /**
     * Keeps startCapture to once per share, because each reconnection joins again and fires
     * another "joined" event on the new handle.
     */
    private boolean captureStarted = false;

    /**
     * Static, so the retry tasks of all instances run in order on one background thread. The
     * 2-second sleep therefore never blocks a network callback.
     */
    private static final ExecutorService retryExecutor = Executors.newSingleThreadExecutor();

    public ScreenSharePublisher(Activity activity, JanusSession session, String pin, String chatId, Integer roomId, Integer userId, Boolean isTeacher, AudioCaptureCallback audioCaptureHelper) {
        this.janusSession = session;
        this.context = activity;
        this.activity = activity;
        this.pin = pin;
        this.roomId = roomId;
        this.userId = userId;
        this.isTeacher = isTeacher;
        this.chatId = chatId;
        this.audioCaptureHelper = audioCaptureHelper;

        // A broadcast with ACTION_STOP_SCREEN_SHARE ends sharing through stopScreenShare.
        // From Android 13 a receiver of the app's own action must be registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(stopReceiver, new IntentFilter(ACTION_STOP_SCREEN_SHARE), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(stopReceiver, new IntentFilter(ACTION_STOP_SCREEN_SHARE));
        }
        isSharing = false;
    }

    /**
     * The body asks for video only. It records when record is true and uses file as the recording
     * name, and includes "restart" only when that flag is true. On success the wrapper passes
     * null, not the server response, to listener.
     */
    private void configureStream(String sdp, Boolean record, String file, Boolean restart, final PollDataListener listener) {
        try {

            JSONObject body = new JSONObject();
            body.put("request", "configure");
            body.put("record", record);
            body.put("audio", false);
            body.put("video", true);
            body.put("filename", file);

            if (restart) {
                body.put("restart", restart);
            }

            publisherHandle.sendMessage(activity, body, sdp, true, new PollDataListener() {
                @Override
                public void onResponseReceived(JSONObject response) {
                    listener.onResponseReceived(null);
                }

                @Override
                public void onMessage(String error) {
                    listener.onMessage(error);
                }
            });

        } catch (Exception e) {
            listener.onMessage(e.toString());
        }
    }

    /**
     * On attach success, the handle is looked up by the response's "id" and stored before
     * joinVideoRoom, which sends through publisherHandle. Join success and failures from either
     * step go to listener. The handle's later ICE, SDP and event callbacks go to
     * publisherListener.
     */
    private void attachVideoRoomPlugin(final PollDataListener listener, PublisherListener publisherListener) {
        janusSession.attachPlugin("janus.plugin.videoroom", new PollDataListener() {
            @Override
            public void onResponseReceived(JSONObject response) {
                try {
                    Log.v("SCREEN_PUBLISHER", "@attachPlugin:success,response=" + response);
                    publisherHandle = janusSession.getPluginHandle(response.getLong("id"));

                    joinVideoRoom(new PollDataListener() {
                        @Override
                        public void onResponseReceived(JSONObject response) {
                            Log.v("SCREEN_PUBLISHER", "@joinVideoRoom:success response=" + response.toString());
                            listener.onResponseReceived(response);
                        }

                        @Override
                        public void onMessage(String error) {
                            Log.v("SCREEN_PUBLISHER", "@joinVideoRoom:onError error =" + error.toString());
                            listener.onMessage(error);
                        }
                    });
                } catch (Exception e) {
                    listener.onMessage(e.toString());
                }
            }

            @Override
            public void onMessage(String error) {
                listener.onMessage(error);
            }
        }, publisherListener);
    }

    /**
     * The display data is serialized to a JSON string because it is sent as the string value of
     * "display". isTeacher chooses the "userType" code, and pin and roomId select the room.
     */
    private void joinVideoRoom(PollDataListener listener) {
        JSONObject message = new JSONObject();
        try {

            JSONObject display = new JSONObject();
            display.put("userId", userId);
            display.put("userType", this.isTeacher ? "2" : "6");
            display.put("chatId", chatId);
            display.put("streamType", "desktop");
            display.put("resolution", "hires-16:9");
            display.put("timestamp", System.currentTimeMillis());

            JSONObject request = new JSONObject();
            request.put("request", "join");
            request.put("room", roomId);
            request.put("pin", pin);
            request.put("ptype", "publisher");
            request.put("display", display.toString());

            message.put("message", request);

            publisherHandle.sendMessage(activity, request, null, false, listener);
        } catch (Exception e) {
            listener.onMessage("attachPlugin failed: " + e.toString());
        }
    }

    /**
     * Posts to the UI thread because callers include network callbacks and the retry executor
     * thread. Exceptions from posting are swallowed, and nothing is shown if activity or context
     * is null.
     */
    private void showToast(String msg) {
        if (activity == null || context == null) return;
        try {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {

        }
    }

    private BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_STOP_SCREEN_SHARE)) {
                stopScreenShare();
            }
        }
    };

    /**
     * Synchronized with the ICE-failure task, so teardown and a restart on the same handle cannot
     * interleave. The isSharing check makes repeat calls no-ops, for example when the broadcast
     * and the projection's onStop both arrive. The handle is detached before capture stops, and
     * the texture helper and source are disposed only after the capturer that feeds them.
     */
    public synchronized void stopScreenShare() {
        if (!isSharing) return;
        isSharing = false;

        if (publisherHandle != null) {
            publisherHandle.detach(false);
            publisherHandle = null;
        }

        if (capturer != null) {
            capturer.stopCapture();
            capturer.dispose();
            capturer = null;
        }
        captureStarted = false;

        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }

        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }

        audioCaptureHelper.onCaptureStopped();

        // Sends the stop action to the foreground service started in startScreenShare.
        stopForegroundNotification();

        Log.d("SCREEN_PUBLISHER", "stopScreenShare");
        showToast("Screen streaming stopped");
    }

    /** Counts a failed request and, within the budget of 5, reconnects on a fresh handle. */
    private void retryAfterError() {
        retryCount++;
        // For example, the fifth failure raises retryCount from 4 to 5 and fails the check, so no
        // reconnection follows. The old handle is detached before a fresh attach.
        if (retryCount < 5 && isSharing) {
            if (publisherHandle != null) {
                publisherHandle.detach(false);
                publisherHandle = null;
            }
            createWebRtcConnection();
        }
    }

    /**
     * Attach failures wait 2000 ms on the retry executor and then reconnect if sharing is still
     * on. ICE failures restart or reconnect. Configure and publish failures go through
     * retryAfterError.
     */
    public void createWebRtcConnection() {
        Log.d("SCREEN_PUBLISHER", "createWebRtcConnection");

        attachVideoRoomPlugin(new PollDataListener() {
            @Override
            public void onResponseReceived(JSONObject msg) {
                Log.v("SCREEN_PUBLISHER", "@initPublisher Success");
            }

            @Override
            public void onMessage(String error) {
                Log.v("SCREEN_PUBLISHER", "@initPublisher:error , error=" + error);
                // The toast shows the running count against 5. This path checks only isSharing,
                // not the count.
                retryCount++;
                if (isSharing) {
                    showToast("Screen streaming: Network connection failed...Retrying (" + retryCount + "/" + 5 + ")");
                    retryExecutor.execute(() -> {
                        try {
                            Thread.sleep(2000);
                        } catch (Exception ignored) {
                        }
                        if (isSharing) {
                            createWebRtcConnection();
                        }
                    });
                } else {
                    Log.d("SCREEN_PUBLISHER", "stop screen share");
                    stopScreenShare();
                }
            }
        }, new PublisherListener() {
            @Override
            public void onIceConnectionFailed(JanusPluginHandle handle) {
                Log.d("SCREEN_PUBLISHER", "onIceConnectionFailed");
                // Runs on the retry executor under the instance lock. If sharing continues and the
                // handle is still open, ICE restarts on the same handle; otherwise the handle is
                // dropped and a new connection is built while sharing is on.
                retryExecutor.execute(() -> {
                    synchronized (ScreenSharePublisher.this) {
                        if (isSharing && publisherHandle != null && !publisherHandle.closed) {
                            publisherHandle.restartIce();
                        } else {
                            publisherHandle = null;
                            if (isSharing) {
                                createWebRtcConnection();
                            }
                        }
                    }
                });
            }

            @Override
            public void onPublishLocalSdp(JanusPluginHandle handle, String sdp, Boolean isAdd, Boolean restart) {
                Log.v("SCREEN_PUBLISHER", "@publishLocalSDP,local SDP=" + sdp);

                // For example, room 12, user 34 as teacher gives "12_34_2_desktop_hires-16:9_"
                // plus the current millis, so each configure names a new file. isTeacher is also
                // the record flag.
                String fileName = roomId + "_" + userId + "_" + (isTeacher ? "2" : "6") + "_desktop_hires-16:9_" + System.currentTimeMillis();
                configureStream(sdp, isTeacher, fileName, restart, new PollDataListener() {
                    @Override
                    public void onResponseReceived(JSONObject response) {
                        Log.v("SCREEN_PUBLISHER", "@configureStream:success");
                    }

                    @Override
                    public void onMessage(String error) {
                        retryAfterError();
                    }
                });
            }

            @Override
            public void onRemoteSdp(JanusPluginHandle handle, String sdp, Boolean isAdd) {
                Log.v("SCREEN_PUBLISHER", "@onRemoteSDP sdp=" + sdp);
            }

            @Override
            public void onRemoteTrack(VideoTrack videoTrack, int attId) {

            }

            @Override
            public void onIceConnected(JanusPluginHandle handle) {
                Log.d("SCREEN_PUBLISHER", "onIceConnected");
            }

            @Override
            public void onIceDisconnected(JanusPluginHandle handle) {
                Log.d("SCREEN_PUBLISHER", "onIceDisconnected");
                if (isSharing) {
                    showToast("Screen streaming: Network disconnected!");
                }
            }

            @Override
            public void onPluginEvent(JanusPluginHandle handle, JSONObject msg) {
                Log.v("SCREEN_PUBLISHER", "Got event on plugin: " + msg);

                try {
                    JSONObject data = msg.getJSONObject("data");
                    String eventName = data.getString("videoroom");
                    Log.v("SCREEN_PUBLISHER", "eventName= " + eventName);

                    // Only "joined" triggers publishing. Other videoroom events are only logged,
                    // and a message without "data" or "videoroom" lands in the catch.
                    if (eventName.equals("joined")) {
                        Boolean restart = false, remoteSdpDone = false, isAdd = true;
                        // The flags describe a first publish: no restart, adding media, and no
                        // remote SDP yet.
                        StateFlags flags = new StateFlags(restart, isAdd, remoteSdpDone, false);
                        publisherHandle.startPublishing(flags, videoSource, false, null, true, new PollDataListener() {
                            @Override
                            public void onResponseReceived(JSONObject msg) {
                            }

                            @Override
                            public void onMessage(String error) {
                                Log.v("SCREEN_PUBLISHER", "@startPublishing:error , error=" + error);
                                retryAfterError();
                            }
                        });
                        // capturer is built in onActivityResult before createWebRtcConnection, so
                        // it exists when the first "joined" arrives.
                        if (!captureStarted) {
                            capturer.startCapture(captureWidth, captureHeight, 10);
                            captureStarted = true;
                        }
                    }
                } catch (Exception e) {
                    Log.v("SCREEN_PUBLISHER", "@OnEvent Exception: " + e);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The hosting activity must forward its result here, because startScreenShare starts the
     * permission request on that activity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RESULT_CODE) {
            Log.e("SCREEN_PUBLISHER", "Unknown request code: " + requestCode);
            return;
        }

        if (resultCode != Activity.RESULT_OK) {
            showToast("Screen streaming: Permission Denied");
            stopScreenShare();
            return;
        }
        Log.d("SCREEN_PUBLISHER", "onActivityResult");

        // The callback and capturer are reused if already present, so the capturer keeps the
        // permission data from the first grant.
        if (projectionCallback == null) {
            projectionCallback = new ScreenCaptureCallback();
        }

        if (capturer == null) {
            capturer = new ScreenCapturerAndroid(data, projectionCallback);
        }

        // From Android 10, a projection from the same grant configures capture of media, game and
        // unknown-usage playback audio. Earlier versions pass null to the audio helper.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaProjection mProjection = projectionManager.getMediaProjection(resultCode, data);

            // system audio config
            AudioPlaybackCaptureConfiguration captureConfig =
                    new AudioPlaybackCaptureConfiguration.Builder(mProjection)
                            .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                            .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                            .addMatchingUsage(AudioAttributes.USAGE_GAME)
                            .build();

            audioCaptureHelper.onCaptureConfigured(captureConfig);
            showToast("Sharing system audio...");
        } else {
            audioCaptureHelper.onCaptureConfigured(null);
            showToast("Sharing system audio not supported on your device.");
        }

        // A null EGL context or texture helper is only logged; setup goes on regardless.
        EglBase.Context eglContext = EglBaseHolder.getEglBaseContext();
        if (eglContext == null) {
            Log.v("SCREEN_PUBLISHER", "Got null eglContext");
        }
        surfaceTextureHelper = SurfaceTextureHelper.create("ScreenCaptureThread", eglContext);
        if (surfaceTextureHelper == null) {
            Log.v("SCREEN_PUBLISHER", "Got null surfaceTextureHelper");
        }

        // The source must exist before createWebRtcConnection, because the "joined" handler
        // publishes it. The capturer feeds frames to it through the capturer observer.
        videoSource = janusSession.peerConnectionFactory.createVideoSource(capturer.isScreencast());
        capturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());

        createWebRtcConnection();
    }

    /**
     * Called only on Android 8.0 (API 26) and later, because startForegroundService exists only
     * there.
     */
    public void startForegroundNotification() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Intent serviceIntent = new Intent(activity, FGService.class);
            serviceIntent.putExtra("inputExtra", "Screen Broadcast Service");
            context.startForegroundService(serviceIntent);
        }
    }

    /**
     * isSharing is set before the permission request, so a refusal's call to stopScreenShare
     * passes its guard and stops the foreground service started here.
     */
    public void startScreenShare() {
        isSharing = true;
        retryCount = 0;
        if (projectionManager == null) {
            projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        startForegroundNotification();
        Log.v("SCREEN_PUBLISHER", "Starting activity for result, createScreenCaptureIntent");
        activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), RESULT_CODE);
    }

    /**
     * Sends the stop action to FGService through startForegroundService, using the same API 26
     * check as startForegroundNotification.
     */
    public void stopForegroundNotification() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Intent serviceIntent = new Intent(activity, FGService.class);
            serviceIntent.setAction(ACTION_STOP_SCREEN_SHARE);
            context.startForegroundService(serviceIntent);
        }
    }

    /**
     * When the system ends the media projection, the share is torn down through stopScreenShare.
     */
    private class ScreenCaptureCallback extends MediaProjection.Callback {
        @Override
        public void onStop() {
            Log.v("SCREEN_PUBLISHER", "Stop Called");
            stopScreenShare();
        }
    }
}
