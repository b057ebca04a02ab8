/*
 * Keeps one audio-only connection to a Janus AudioBridge room alive for as long as the client is
 * open. The constructor calls createWebrtcConnection, which detaches earlier handles, attaches the
 * audiobridge plugin and starts publishing the shared audio source. On the first local offer it
 * sends a join. An ICE failure leads to an ICE restart with a configure request, or to a whole new
 * connection. For listen-only users, mute and screen-audio changes rebuild the connection, because
 * listenonly is only sent at join. release sets closed, which stops the reconnects that check it,
 * and frees the handles and the audio source.
 */
package app.janus;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.MediaConstraints;
import org.webrtc.VideoTrack;
import org.webrtc.audio.JavaAudioDeviceModule;

import com.privitia.lecturecapturelib.activities.VcActivity;

public class AudioBridgeClient {

    private final Boolean isPresenter;
    private final String pin;
    private final Integer roomId;
    private final Boolean isProfessor;
    /**
     * Shared by every instance, so one thread runs all retries and failure handling in order; the
     * sleeps in them delay each other and never block the caller's thread.
     */
    private final static ExecutorService executor = Executors.newSingleThreadExecutor();
    private Activity activity;
    private Context context;
    /**
     * Once ICE connects, the live handle is moved into oldPluginHandle and pluginHandle is set to
     * null, so pluginHandle only holds a connection that is still being set up.
     */
    private JanusPluginHandle pluginHandle, oldPluginHandle;
    private JanusSession janusSession;
    private AudioSource audioSource;
    private JavaAudioDeviceModule audioDeviceModule;
    private AudioPlaybackCaptureConfiguration screenAudioConfig;
    /**
     * Counts failed attach or publish attempts over the object's whole life and is never reset; it
     * decides how often the retry toast appears.
     */
    private Integer retryCount = 0;
    /**
     * Only creatingConnection has an initializer here; the constructor sets the other four before
     * the first connection starts.
     */
    private Boolean closed, muted, crAudio, listenOnly, creatingConnection = false;

    public AudioBridgeClient(Activity activity, Context context, JanusSession janusSession, String pin, String videoRoom1, Integer roomId, Integer userId,
                             Boolean isProfessor, Boolean isPresenter, Boolean isMuted, JavaAudioDeviceModule audioDeviceModule) {
        this.janusSession = janusSession;
        this.closed = false;
        this.context = context;
        this.activity = activity;
        this.pin = pin;
        this.roomId = roomId;
        this.isProfessor = isProfessor;
        this.muted = isMuted;
        this.crAudio = false;
        // Students (neither presenter nor professor) start listen-only; joinAudioBridge sends
        // listenonly as true only when both this and muted are true.
        this.listenOnly = !isPresenter && !isProfessor;
        this.audioDeviceModule = audioDeviceModule;
        this.isPresenter = isPresenter;
        // Connecting starts at once, so every field the listeners read must already be set above
        // this call.
        createWebrtcConnection();
    }

    /**
     * Attaches the audiobridge plugin and starts publishing. pollDataListener gets null when
     * publishing succeeds and an error string on any failure, which createWebrtcConnection turns
     * into a retry. pubListener receives the SDP and ICE events that follow.
     */
    private void initAudioBridgeConnection(PollDataListener pollDataListener, PublisherListener pubListener) {

        Log.v("AUDIOBRIDGE", "@initABconnection");
        // With no session the failure path runs at once, which feeds the one-second retry loop.
        if (janusSession == null) {
            pollDataListener.onMessage("Not connected");
            return;
        }

        // The audio source is created once and reused across reconnects; only release disposes it.
        if (audioSource == null) {
            audioSource = janusSession.peerConnectionFactory.createAudioSource(new MediaConstraints());
        }

        janusSession.attachPlugin("janus.plugin.audiobridge", new PollDataListener() {

            @Override
            public void onResponseReceived(JSONObject response) {
                try {
                    Log.v("AUDIOBRIDGE", "@attachPlugin:success,response=" + response);
                    pluginHandle = janusSession.getPluginHandle(response.getLong("id"));
                    final StateFlags stateFlags = new StateFlags(true, false,true,false);
                    // Muting the device before publishing keeps a muted user silent from the first
                    // packet.
                    if(muted) audioDeviceModule.setMicrophoneMute(true);
                    pluginHandle.startPublishing(stateFlags, null, true, audioSource, false, new PollDataListener() {
                        @Override
                        public void onResponseReceived(JSONObject response) {
                            pollDataListener.onResponseReceived(null);
                        }

                        @Override
                        public void onMessage(String error) {
                            pollDataListener.onMessage(error);
                        }
                    });

                } catch (Exception e) {
                    pollDataListener.onMessage(e.toString());
                }
            }

            @Override
            public void onMessage(String error) {
                pollDataListener.onMessage(error);
            }
        }, pubListener);
    }

    /**
     * Sends the join request together with the local offer SDP. listenonly comes from both
     * listenOnly and muted. For example, a student who unmutes rejoins with listenonly false, and
     * a professor always sends false. Errors only reach the listener passed in.
     */
    private void  joinAudioBridge(PollDataListener pollDataListener, String sdp){

        Log.v("AUDIOBRIDGE", "@joinAudioBridge");
        JSONObject body= new JSONObject();

        try {

            JSONObject request = new JSONObject();
            request.put("request", "join");
            request.put("room", roomId);
            request.put("pin", pin);
            request.put("listenonly", listenOnly && muted);
            request.put("muted", false);
            request.put("quality", 4);
            request.put("cr_audio", crAudio);
            request.put("user_type", isProfessor ? "professor":"student");

            body.put("message" , request);

            pluginHandle.sendMessage(activity, request, sdp, true, pollDataListener);

        } catch (Exception e) {
            pollDataListener.onMessage("attachPlugin failed: " + e.toString());
        }
    }

    /**
     * Does nothing after release, because activity and context are set to null there. The toast is
     * posted to the UI thread, so code running on the executor thread can call this.
     */
    private void showToast(String text) {
        if (this.activity == null || this.context == null) {
            return;
        }
        try {
            activity.runOnUiThread(
                    new Runnable() {
                        public void run() {
                            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception ignore) {

        }
    }

    /**
     * Sends a configure request with the new offer SDP, adding restart only during an ICE restart.
     * A missing or closed handle is reported as an error instead, and the caller answers that by
     * reconnecting.
     */
    private void configureStream(JanusPluginHandle pluginHandle, String offerSDP, Boolean iceRestart, PollDataListener
                                 pollDataListener) {

        Log.v("AUDIOBRIDGE", "@configureStream iceRestart=" + iceRestart + ", offerSDP=" + offerSDP);
        String errorStr = "";

        try {
            if (pluginHandle == null || pluginHandle.closed) {
                errorStr = "Plugin Handle has ended";
                pollDataListener.onMessage(errorStr);
                return;
            }
            final JSONObject publish = new JSONObject();

            publish.put("request", "configure");
            if (iceRestart) {
                publish.put("restart", iceRestart);
            }
            pluginHandle.sendMessage(activity, publish, offerSDP, true, new PollDataListener() {
                @Override
                public void onResponseReceived(JSONObject response) {
                    pollDataListener.onResponseReceived(null);
                }

                @Override
                public void onMessage(String error) {
                    pollDataListener.onMessage(error);
                }
            });

        } catch (Exception e) {
            Log.e("AUDIOBRIDGE", "Exception in configureStream" + e.getMessage());
            e.printStackTrace();
            pollDataListener.onMessage(e.toString());
        }
    }

    /**
     * Tears down any existing handles and builds a new connection. The synchronized check lets
     * only one build run at a time. The flag is cleared when publishing succeeds or fails, so a
     * call made while a build is running is dropped, not queued.
     */
    private void createWebrtcConnection() {
        Log.v("AUDIOBRIDGE", "@createWebrtcConnection, creatingNewConnection=" + creatingConnection);
        synchronized (this) {
            if (this.creatingConnection) return;
            this.creatingConnection = true;
        }

        try {
            // Detach errors are ignored so a half-dead earlier connection never blocks the new
            // one.
            if (oldPluginHandle != null) {
                oldPluginHandle.detach(false);
                oldPluginHandle = null;
            }
            if (pluginHandle != null) {
                pluginHandle.detach(false);
                pluginHandle = null;
            }
        } catch (Exception ignore) {
        }

        initAudioBridgeConnection(new PollDataListener() {

            // Runs on the shared executor: waits one second, then reconnects unless release has
            // been called.
            private void retry() {
                try {
                    Thread.sleep(1000);
                } catch (Exception ignore) {
                }
                if (!closed) createWebrtcConnection();
            }

            @Override
            public void onResponseReceived(JSONObject response) {
                Log.v("AUDIOBRIDGE", "@initABConnection Success");
                creatingConnection = false;
            }

            @Override
            public void onMessage(String error) {
                creatingConnection = false;
                Log.v("AUDIOBRIDGE", "@initABConnection:error , error=" + error);
                retryCount++;
                // Shows a toast on failures 1, 11, 21 and so on, so a long outage does not flood
                // the screen.
                if (retryCount % 10 == 1) {
                    showToast("Audio Service: Network connection failed...Retrying (" + retryCount + ")");
                }
                executor.execute(this::retry);
                return;
            }
        }, new PublisherListener() {

            // An open handle is recovered by an ICE restart on the same plugin handle; a closed
            // one needs a fresh attach.
            private void handleConnectionFailure(JanusPluginHandle pluginHandle) {
                if (!pluginHandle.closed) {
                    pluginHandle.restartIce();
                } else {
                    Log.v("AUDIOBRIDGE", "@onIceConnectionFailed, starting new connection");
                    createWebrtcConnection();
                }
            }

            @Override
            public void onIceConnectionFailed(JanusPluginHandle pluginHandle) {
                if (!closed) executor.execute(() -> handleConnectionFailure(pluginHandle));
            }

            @Override
            public void onPublishLocalSdp(JanusPluginHandle pluginHandle, String offerSDP, Boolean firstTime,
                                          final Boolean iceRestart) {
                Log.v("AUDIOBRIDGE", "@publishLocalSDP, isOffer=" + firstTime + ", iceRestart=" + iceRestart + ", local SDP=" + offerSDP);
                // An offer that is not a restart is the first negotiation, answered by joining the
                // room; a restart offer renegotiates through configure.
                if (!iceRestart) { //joinAudio room
                    joinAudioBridge(new PollDataListener() {
                        @Override
                        public void onResponseReceived(JSONObject response) {
                            Log.v("AUDIOBRIDGE", "@joinAudioBridge:success response=" + response.toString());
                        }

                        @Override
                        public void onMessage(String error) {
                            Log.v("AUDIOBRIDGE", "@joinAudioBridge:onError error =" + error);
                        }
                    }, offerSDP);
                } else { //configure AudioBridge
                    configureStream(pluginHandle, offerSDP, iceRestart, new PollDataListener() {
                        @Override
                        public void onResponseReceived(JSONObject response) {
                            Log.v("AUDIOBRIDGE", "@configureStream:success");
                        }

                        @Override
                        public void onMessage(String error) {
                            // If configure fails during a restart, wait half a second and rebuild
                            // the connection from scratch.
                            if (!closed) {
                                executor.execute(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Thread.sleep(500);
                                                } catch (Exception ignore) { }
                                                createWebrtcConnection();
                                            }
                                        });
                            }
                        }
                    });
                }
            }

            @Override
            public void onRemoteSdp(JanusPluginHandle pluginHandle, String remoteSdp, Boolean firstTime) {
                Log.v("AUDIOBRIDGE", "@onRemoteSDP sdp=" + remoteSdp);
            }

            @Override
            public void onRemoteTrack(final VideoTrack trackToRender, final int remoteFeedIndex) {
            }

            @Override
            public void onIceConnected(JanusPluginHandle pluginHandle) {
                // On each successful connection the handle before it is detached and the new one
                // becomes oldPluginHandle, so only one established handle is kept.
                if (!closed) {
                    if (AudioBridgeClient.this.pluginHandle != null && oldPluginHandle != null) {
                        Log.v("AUDIOBRIDGE", "Detaching audioBridgePlugin");
                        oldPluginHandle.detach(true);
                    }
                    if (AudioBridgeClient.this.pluginHandle != null) {
                        oldPluginHandle = AudioBridgeClient.this.pluginHandle;
                        AudioBridgeClient.this.pluginHandle = null;
                    }
                    applyAudioSettings();
                    // Only a VcActivity host is told about connection changes; other activities
                    // get no callback.
                    if(activity instanceof VcActivity) ((VcActivity)(activity)).onAudioConnectionChanged(true);
                }
            }

            @Override
            public void onIceDisconnected(JanusPluginHandle pluginHandle) {
                if (!closed) {
                    showToast("Audio: Network disconnected!");
                    if(activity instanceof VcActivity) ((VcActivity)(activity)).onAudioConnectionChanged(false);
                }
            }

            @Override
            public void onPluginEvent(JanusPluginHandle pluginHandle, JSONObject msg) {
                Log.v("AUDIOBRIDGE", "Got event on plugin: " + msg);
                try {
                    // Reads the event name under data.audiobridge for logging only; no event
                    // changes client state.
                    String e = msg.getJSONObject("data").getString("audiobridge");
                    Log.v("AUDIOBRIDGE", "eventName= " + e);

                } catch (Exception ex) {
                    Log.v("AUDIOBRIDGE", "@OnEvent Exception: " + ex);
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the UI thread each time the connection comes up or screen audio changes. It requests
     * voice-call audio focus and keeps the normal audio mode. On API 23 and above it starts the
     * screen audio mixer when a capture configuration is stored and stops it otherwise.
     */
    private void applyAudioSettings(){
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                am.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
                am.setMode(AudioManager.MODE_NORMAL);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(screenAudioConfig != null){
                        ScreenAudioMixer.get().startScreenAudio(screenAudioConfig);
                    }else{
                        ScreenAudioMixer.get().stopScreenAudio();
                    }
                }
            }
        });
    }

    /**
     * Marks the client closed first so pending retries and ICE callbacks stop reconnecting. It
     * then detaches both handles, disposes the audio source and restores the normal audio mode.
     * activity and context are cleared last, which turns later toasts into no-ops.
     */
    public void release(){
        this.closed = true;
        try {
            if (oldPluginHandle != null) {
                oldPluginHandle.detach(false);
            }
            if (pluginHandle != null) {
                pluginHandle.detach(false);
            }
        } catch (Exception e) {
        }
        oldPluginHandle = null;
        pluginHandle = null;
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }

        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            am.setMode(AudioManager.MODE_NORMAL);
        } catch (Exception ignored) {
        }
        activity = null;
        context = null;
    }

    //screenAudio grab STATE 1(ON)/0(OFF)
    public void setScreenAudio(AudioPlaybackCaptureConfiguration config, Boolean isGrab){
        // The configuration is stored first so applyAudioSettings and any reconnect see it.
        screenAudioConfig = config;

        // A muted listen-only user has no uplink, so starting capture drops listen-only and
        // rejoins so that screen audio can be sent.
        if(listenOnly && muted && isGrab) {
            listenOnly = false;
            createWebrtcConnection();
        }else if(!isGrab) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ScreenAudioMixer.get().stopScreenAudio();
            }
            // On stop, listen-only goes back to its role default. A rejoin is needed only when
            // that default is true, the user is muted and the flag had been lifted, as for a
            // student who grabbed screen audio while muted.
            Boolean defaultListenOnly = !isPresenter && !isProfessor;
            if(defaultListenOnly && muted && !listenOnly){
                listenOnly = true;
                createWebrtcConnection();
            }else{
                listenOnly = defaultListenOnly;
            }
        }
        applyAudioSettings();
    }

    /**
     * Stores the cr_audio value, which reaches the server only in a join request, and detaches the
     * established handle.
     */
    public void setCrAudio(Boolean STATE){
        if(this.crAudio == STATE) return;
        this.crAudio = STATE;
        if (oldPluginHandle != null) oldPluginHandle.detach(true);
    }

    /**
     * The device mute applies at once. A listen-only user who becomes muted must rejoin, because
     * listenonly is set at join; other users only record the state. Example: an unmuted student
     * (listenonly false) who mutes rejoins with listenonly true.
     */
    public void muteMicrophone() {
        audioDeviceModule.setMicrophoneMute(true);
        if(listenOnly && !muted){
            muted = true;
            createWebrtcConnection();
        }else if(!listenOnly) muted = true;
    }

    /**
     * Mirrors muteMicrophone: a muted listen-only user who unmutes rejoins with listenonly false,
     * so the microphone is actually sent.
     */
    public void unmuteMicrophone() {
        audioDeviceModule.setMicrophoneMute(false);
        if(listenOnly && muted){
            muted = false;
            createWebrtcConnection();
        }else if(!listenOnly) muted = false;
    }
}
