/*
 * Publishes the device camera as a video feed into a Janus video room and keeps that feed alive
 * across network failures. The constructor stores the room, user and PIN data. startCapture opens
 * a camera, builds a video source and track, and shows the local preview. initVideoStream attaches
 * the videoroom plugin and joins as a publisher. On the "joined" event it starts publishing, and
 * each local SDP is sent in a configure request with a generated recording filename. Failures are
 * retried on a shared background executor while streaming stays true, and stopVideoStream clears
 * that flag and releases the plugin handle, camera, texture helper and source.
 */
package app.janus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.privitia.lecturecapturelib.activities.VCNativeActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class VideoStreamer {
    private JanusSession janusSession;
    /**
     * Static, so every instance shares one worker thread. Retries and ICE restarts queued here run
     * one after another, off the callback thread, and each retry's two-second sleep blocks that
     * worker.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private VideoCapturer capturer;
    private JanusPluginHandle pluginHandle;
    private SurfaceTextureHelper surfaceTextureHelper;
    private VideoSource videoSource;
    private Context context;
    private VCNativeActivity activity;
    private String pin, chatId;
    public boolean useFrontCamera;
    /**
     * Read by callbacks and by the executor thread, hence volatile. Once it is false, every retry
     * path stops re-attaching.
     */
    public volatile Boolean streaming;
    /**
     * retryCount only ever increments in this class, so it counts failures across all attempts of
     * this instance.
     */
    private Integer userId, roomId, retryCount = 0;
    private Boolean isModerator;

    //Constructor
    public VideoStreamer(boolean useFrontCamera, Activity activity, JanusSession janusSession, String pin, String chatId,
                         Integer roomId, Integer userId, Boolean isModerator) {

        //BroadCaster Receiver (created but never registered)
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.privitia.lecturecapturelib.vcnative.stopVideo")) {
                    stopVideoStream();
                }
            }
        };

        this.janusSession = janusSession;
        this.context = activity;
        // The activity must be of this concrete type, because showLocalVideo and refreshUi are
        // called on it. Any other Activity throws ClassCastException here.
        this.activity = (VCNativeActivity) activity;
        this.pin = pin;
        this.roomId = roomId;
        this.userId = userId;
        this.isModerator = isModerator;
        this.chatId = chatId;
        this.useFrontCamera = useFrontCamera;
        // Set before any plugin work so the failure listeners treat the first errors as retryable.
        this.streaming = true;
        EglBase.Context eglContext = EglBaseHolder.getEglBaseContext();
        if (eglContext == null) {
            Log.v("VIDEO_STREAMING", "Got null eglContext");
        }
        // Created on construction, but startCapture disposes and replaces it, and stopVideoStream
        // releases whichever helper is current.
        this.surfaceTextureHelper = SurfaceTextureHelper.create("ScreenCaptureThread", eglContext);
        if (surfaceTextureHelper == null) {
            Log.v("VIDEO_STREAMING", "Got null surfaceTextureHelper");
        }
    }

    //Configure the stream on janus by changing its configurations at runtime
    private void configureStream(String sdp, Boolean isModerator, String filename, Boolean restart, PollDataListener listener) {
        try {
            //Some more configurations
            JSONObject message = new JSONObject();
            message.put("request", "configure");
            message.put("record", isModerator);
            message.put("audio", false);
            message.put("video", true);
            message.put("filename", filename);
            // restart is unboxed here, so a null value throws and is reported through the catch
            // below as an error message.
            if (restart)
                message.put("restart", restart);//To restart the streaming
            PollDataListener response = new PollDataListener() {
                @Override
                public void onResponseReceived(JSONObject response) {
                    // The server's reply is dropped and callers receive null, so they must not
                    // read the response argument.
                    listener.onResponseReceived(null);
                }

                @Override
                public void onMessage(String error) {
                    listener.onMessage(error);
                }
            };
            //Sending message to janus server
            pluginHandle.sendMessage(activity, message, sdp, true, response);
        } catch (Exception e) {
            listener.onMessage(e.toString());
        }
    }

    //Find capturer from available ones.
    private VideoCapturer findCapturer(CameraEnumerator camEnumerator) {
        final String[] deviceNames = camEnumerator.getDeviceNames();

        // First, try to find front facing camera
        for (String deviceName : deviceNames) {
            // With useFrontCamera false, this loop stops at the first front camera that yields a
            // capturer. The back-camera search then decides, e.g. devices [front0, back1] gives
            // back1.
            if (camEnumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = camEnumerator.createCapturer(deviceName, null);
                if (videoCapturer != null && useFrontCamera)
                    return videoCapturer;
                else if (videoCapturer != null)
                    break;
            }

        }

        // Front facing camera not found or not wanted, try a back facing one
        for (String deviceName : deviceNames) {
            if (!camEnumerator.isFrontFacing(deviceName)) {
                CameraVideoCapturer videoCapturer = camEnumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Reached when no device yields a capturer; startCapture then returns false without
        // touching the session.
        return null;
    }

    //Create capturer
    private VideoCapturer createCameraCapturer() {
        // Uses the Camera1 API; false selects byte-buffer frames rather than texture frames.
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        return findCapturer(enumerator);
    }

    //Attach the plugin with janus server for streaming, initiates room listeners.
    private void attachPlugin(PollDataListener listener, PublisherListener plistener) {
        PollDataListener response = new PollDataListener() {
            @Override
            public void onResponseReceived(JSONObject response) {
                try {
                    Log.v("VIDEO_STREAMING", "@attachPlugin:success,response=" + response);
                    // The attach reply carries the new handle's id. The handle must be stored
                    // before joinRoom, which sends through pluginHandle.
                    Long pluginHandleId = response.getLong("id");
                    pluginHandle = janusSession.getPluginHandle(pluginHandleId);

                    //Connect Room
                    PollDataListener listener1 = new PollDataListener() {
                        @Override
                        public void onResponseReceived(JSONObject response) {
                            Log.v("VIDEO_STREAMING", "@joinVideoRoom:success response=" + response.toString());
                            // This only acknowledges the join request; publishing is started later
                            // by the "joined" event in onPluginEvent.
                            listener.onResponseReceived(response);
                        }

                        @Override
                        public void onMessage(String error) {
                            Log.v("VIDEO_STREAMING", "@joinVideoRoom:onError error =" + error.toString());
                            listener.onMessage(error);

                        }
                    };
                    //Connecting the room
                    joinRoom(listener1);

                } catch (Exception e) {
                    listener.onMessage(e.toString());
                }
            }

            @Override
            public void onMessage(String error) {
                listener.onMessage(error);
            }
        };

        //create video room
        janusSession.attachPlugin("janus.plugin.videoroom", response, plistener);

    }

    //Enter room
    private void joinRoom(PollDataListener listener) {
        JSONObject message = new JSONObject();
        try {
            JSONObject display = new JSONObject();
            display.put("userId", userId);
            // Moderators are tagged "2" and everyone else "6", the same codes embedded in the
            // recording filename.
            display.put("userType", isModerator ? "2" : "6");
            display.put("chatId", chatId);
            display.put("streamType", "camera");
            display.put("resolution", "hires-16:9");
            display.put("timestamp", System.currentTimeMillis());

            JSONObject payload = new JSONObject();
            payload.put("request", "join");
            payload.put("room", roomId);
            payload.put("pin", pin);
            payload.put("ptype", "publisher");
            // The display data is sent as a JSON string rather than a nested object.
            payload.put("display", display.toString());

            message.put("message", payload);
            // A join carries no SDP offer, hence the null.
            pluginHandle.sendMessage(activity, payload, null, false, listener);
        } catch (Exception e) {
            listener.onMessage("attachPlugin failed: " + e.toString());
        }
    }

    //Simple Toast
    private void showToast(final String text) {
        try {
            if (activity != null && context != null)
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                    }
                });
        } catch (Exception e) {
        }
    }

    /**
     * Returns false when no camera is available. It must succeed before the "joined" event
     * arrives, because publishing hands over the videoSource created here.
     */
    public Boolean startCapture() {
        this.capturer = createCameraCapturer();

        if (capturer == null)
            return false;

        //Attach video source from local capturer
        videoSource = janusSession.peerConnectionFactory.createVideoSource(capturer.isScreencast());

        //Track of the video for listening
        VideoTrack videoTrack = janusSession.peerConnectionFactory.createVideoTrack("100", videoSource);
        //Initialize the capturer
        if (surfaceTextureHelper != null)
            surfaceTextureHelper.dispose();
        // Any earlier helper is disposed first so only one capture thread exists. The new one
        // shares the app-wide EGL context.
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", EglBaseHolder.getEglBaseContext());

        capturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
        // Requests 720x420 at 30 fps; the Camera1 capturer uses the closest format the camera
        // supports.
        capturer.startCapture(720, 420, 30);//Start capture

        //show local video on view
        activity.showLocalVideo(videoTrack);

        return true;
    }

    //Init Video Streaming
    public void initVideoStream() {

        //After attachmnet of the plugin and join of the room
        PollDataListener listener = new PollDataListener() {
            @Override
            public void onResponseReceived(JSONObject response) {
                Log.v("VIDEO_STREAMING", "@initVideoStream Success");
            }

            @Override
            public void onMessage(String error) {
                Log.v("VIDEO_STREAMING", "@initVideoStream:error , error=" + error);
                // The count feeds the toast text, e.g. the third failure shows "(3/5)". This path
                // itself checks only the streaming flag.
                retryCount++;
                //Retrying
                if (streaming) {
                    showToast("Video streaming: Network connection failed...Retrying " + "(" + retryCount + "/5)");
                    // Queued on the executor so the two-second wait does not block the callback
                    // thread.
                    executor.execute(() -> retryStream());
                } else {
                    stopVideoStream();
                }
            }

            private void retryStream() {
                try {
                    //waiting for nw confirmtion.
                    Thread.sleep(2 * 1000);
                } catch (Exception e1) {
                }
                // Checked again after the sleep because stopVideoStream may have run in the
                // meantime.
                if (streaming)
                    initVideoStream();
            }
        };

        //After attachment of plugin, Listeners for local sdp or streaming sdp and Event
        PublisherListener pl = new PublisherListener() {

            @Override
            public void onRemoteTrack(VideoTrack videoTrack, int i) {

            }

            @Override
            public void onIceConnected(JanusPluginHandle handle) {
            }

            @Override
            public void onIceConnectionFailed(JanusPluginHandle handle) {
                // Handled on the executor so the ICE restart or re-attach runs off the callback
                // thread.
                executor.execute(() -> restartIceOrRetry());
            }

            @Override
            public void onPublishLocalSdp(JanusPluginHandle handle, String sdp, Boolean isModerator, Boolean restart) {
                Log.v("VIDEO_STREAMING", "@publishLocalSDP,local SDP=" + sdp);

                // Example: room 1234, user 42, moderator gives "1234_42_2_camera_hires-16:9_"
                // followed by the current millis. The stored isModerator is used, not the callback
                // argument.
                String filename = roomId + "_" + userId + "_" + (VideoStreamer.this.isModerator ? "2" : "6") + "_" + "camera"
                        + "_" + "hires-16:9" + "_" + System.currentTimeMillis();
                //Now configure the janus plugin we created earlier
                configureStream(sdp, VideoStreamer.this.isModerator, filename, restart, new PollDataListener() {
                    @Override
                    public void onResponseReceived(JSONObject response) {
                        Log.v("VIDEO_STREAMING", "@configureVideoStream:success");
                    }

                    @Override
                    public void onMessage(String error) {
                        // Each configure failure drops the handle and repeats the full attach and
                        // join while retryCount stays under five. With four earlier failures, the
                        // count reaches 5 and no retry happens.
                        retryCount++;
                        if (retryCount < 5 && streaming) {
                            detachPluginHandle();
                            initVideoStream();
                        }
                    }
                });
            }

            @Override
            public void onRemoteSdp(JanusPluginHandle handle, String sdp, Boolean b) {
                Log.v("VIDEO_STREAMING", "@onRemoteSDP sdp=" + sdp);
            }

            @Override
            public void onIceDisconnected(JanusPluginHandle handle) {
                if (streaming)
                    showToast("Video streaming: Network disconnected!");
            }

            @Override
            public void onPluginEvent(JanusPluginHandle handle, JSONObject event) {
                Log.v("VIDEO_STREAMING", "Got event on plugin: " + event);
                Boolean negotiationNeeded = false;
                try {
                    // Events without data.videoroom throw JSONException, which is logged below and
                    // otherwise ignored.
                    String eventName = event.getJSONObject("data").getString("videoroom");
                    Log.v("VIDEO_STREAMING", "eventName= " + eventName);
                    //If room joned successfully this will be called
                    if (eventName.equals("joined")) {
                        StateFlags flags = new StateFlags(false, true, false, false);
                        pluginHandle.startPublishing(flags, videoSource, negotiationNeeded, null, true, new PollDataListener() {
                            @Override
                            public void onResponseReceived(JSONObject response) {

                            }

                            @Override
                            public void onMessage(String error) {
                                Log.v("VIDEO_STREAMING", "@startPublishing:error , error=" + error);
                                // The handle is dropped before reporting, so the initVideoStream
                                // listener retries with a fresh attach.
                                detachPluginHandle();
                                listener.onMessage(error);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.v("VIDEO_STREAMING", "@OnEvent Exception: " + e);
                    e.printStackTrace();
                }
            }
        };
        //Attaching plugin
        attachPlugin(listener, pl);
    }

    private void restartIceOrRetry() {
        // Copied locally because pluginHandle can be cleared by another thread between the check
        // and the call.
        JanusPluginHandle handle = pluginHandle;
        // An open handle gets an ICE restart on the same session; a missing or closed one leads to
        // a full re-attach.
        if (streaming && handle != null && !(handle.closed))
            handle.restartIce(); //restart ice first
        else if (streaming) {
            pluginHandle = null;
            initVideoStream();
        }
    }

    private void detachPluginHandle() {
        JanusPluginHandle handle = pluginHandle;
        // The field is cleared before detaching so concurrent callbacks see no handle rather than
        // one being torn down.
        pluginHandle = null;
        if (handle != null)
            handle.detach(false);
    }

    public void detach() {
        // Stopping first releases the camera and handle while the activity is still set, so
        // refreshUi can run.
        if (streaming)
            stopVideoStream(); //if still streaming, stop the video streaming session
        context = null;
        // With both cleared, showToast and refreshUi become no-ops for late callbacks.
        activity = null; //make context and activity null to avoid run on ui thread
    }

    public void stopVideoStream() {
        // Cleared first so pending retries and sleeping executor tasks see false and do not
        // re-attach.
        streaming = false;
        detachPluginHandle();
        if (capturer != null) {
            try {
                // Capture is stopped before dispose. Errors are only logged, so the texture helper
                // and source below are still released.
                capturer.stopCapture();
                capturer.dispose();
                capturer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            surfaceTextureHelper = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }

        // Skipped after detach(), which clears the activity.
        if (activity != null)
            activity.refreshUi();
    }

}
