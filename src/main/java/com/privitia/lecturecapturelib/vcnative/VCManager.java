/*
 * Runs a video-conference session on Android over a Janus session and WebRTC, and pauses its audio
 * while a phone call is active. The constructor registers call-state listeners (a
 * PhoneStateListener before Android S, a TelephonyCallback from S on, and a phone-state broadcast
 * receiver). Each of them hands work to the shared single-thread executor and ends in
 * onCallStateChanged2, which builds the audio bridge when the phone is idle and releases it when a
 * call is off-hook. start stores the session parameters and then, on the UI thread, builds the
 * PeerConnectionFactory and JanusSession; the session's poll listener creates the audio bridge
 * and, for VCNativeActivity, the remote stream. Local video, screen share and remote stream
 * objects are created later on demand and all use the current janus, so start must have finished
 * first, and release tears everything down.
 */
package com.privitia.lecturecapturelib.vcnative;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.privitia.lecturecapturelib.activities.VCNativeActivity;
import com.privitia.lecturecapturelib.activities.VcActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.janus.AudioBridgeClient;
import app.janus.AudioCaptureCallback;
import app.janus.EglBaseHolder;
import app.janus.JanusSession;
import app.janus.PollEventListener;
import app.janus.ScreenAudioMixer;
import app.janus.ScreenSharePublisher;
import app.janus.VideoRoomFetcher;
import app.janus.VideoStreamer;

import org.json.JSONObject;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoCodecInfo;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.voiceengine.WebRtcAudioManager;

public class VCManager {
  /**
   * Null until startPeerConnection runs and set back to null by release; startPeerConnection
   * returns early while it is non-null, so the factory and session are built once per start.
   */
  public JanusSession janus;
  public PeerConnectionFactory peerConnectionFactory;
  public VideoStreamer localStream;
  public VideoRoomFetcher remoteStream;
  /**
   * Set to true by start and false by release; it only records that state and is not checked
   * anywhere in this class.
   */
  public Boolean started;
  /**
   * Read when an AudioBridgeClient is constructed, so a change here reaches a bridge only the next
   * time one is created, for example after a phone call ends.
   */
  public Boolean audioEnabled;
  private AudioBridgeClient audioBridge;
  private ScreenSharePublisher screenShare;
  private Context context;
  private Activity activity;
  private AudioManager audioManager;
  /**
   * Created at most once in startPeerConnection and shared by the peer connection factory and
   * every AudioBridgeClient; it also decides whether screen audio is mixed into the recorded
   * audio.
   */
  private JavaAudioDeviceModule audioDeviceModule;
  private AudioDeviceManager audioDeviceManager;
  private String sessionToken;
  private Integer roomId;
  private String userName;
  private Integer userId;
  private Boolean videoEnabled;
  private Boolean screenAudioEnabled;
  private String roomName;
  private String authToken;

  Handler handler;
  private PhoneStateListenerImpl phoneStateListener;
  private TelephonyManager telephonyManager;
  private TelephonyCallbackListener telephonyCallback;
  private BroadcastReceiver callReceiver;

  /**
   * Static, so every VCManager instance shares it; the tasks queued here run one after another,
   * which keeps the check-then-create steps on audioBridge from overlapping.
   */
  private static final ExecutorService executor = Executors.newSingleThreadExecutor();

  /**
   * Default ICE URL list that start passes to startPeerConnection.
   */
  private static String[] stunServers = new String[]{"stun:vc16.example:3478"};

  /**
   * Static and stored as given, not copied, so it affects every later start of any instance but
   * not a session that already exists.
   */
  public static void setStunServers(String[] urls) {
    stunServers = urls;
  }

  /**
   * Overwritten by the constructor and handed to JanusSession.
   */
  int bitrate = 400000;
  /**
   * Must run on a thread with a Looper, because new Handler() binds to the calling thread's looper
   * and the reconnect runnables are posted there.
   */
  public VCManager(Context context, Activity activity, int bitrate) {
    this.bitrate = bitrate;

    started = false;
    this.activity = activity;
    this.context = context;

    phoneStateListener = new PhoneStateListenerImpl();
    try {
            telephonyManager =
                    (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            // From Android S on, the callback is delivered on the shared executor. Any exception
            // during registration is swallowed, so construction goes on without that listener.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
      } else {
        Log.d("VC_MANAGER", "tester registerTelephonyCallback");
        telephonyCallback = new TelephonyCallbackListener();
        telephonyManager.registerTelephonyCallback(executor, telephonyCallback);
      }
    } catch (Exception e) {
    }

    audioEnabled = true;

    handler = new Handler();

    // A second path for call-state changes that reads the current state back from TelephonyManager
    // on the executor instead of using the intent extras.
    callReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            Log.v("VC_MANAGER", "Got Broadcast, action=" + intent.getAction());
            executor.execute(()->handleCallState(context));
          }
          private void handleCallState(Context context) {
            try {
              TelephonyManager tm =
                  (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
              onCallStateChanged2(tm.getCallState());
            } catch (Exception e) {
            }
          }
        };
    IntentFilter filter = new IntentFilter();
    filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    this.context.registerReceiver(callReceiver, filter);

    // Makes the hardware volume keys adjust the voice-call stream while this activity is in front.
    this.activity.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
  }

  /**
   * Uses the user, room and session values as they are at this moment, so it must run after start
   * and after janus has been created.
   */
  private void initScreenShare() {
    screenShare =
        new ScreenSharePublisher(
            activity,
            janus,
            userName,
            roomName,
            roomId,
            userId,
            videoEnabled,
            new AudioCaptureCallback() {
              @Override
              public void onCaptureConfigured(
                  AudioPlaybackCaptureConfiguration configuration) {
                try {
                  // Screen audio needs a capture configuration; if there is none, or the device is
                  // below M, sharing goes on with video only.
                  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || configuration == null) {
                    return;
                  }
                  // The mixer is the record-data callback of the audio device module built in
                  // createAudioDeviceModule2, so mixing only starts if that module exists.
                  if (audioDeviceModule != null) {
                    ScreenAudioMixer.get().startScreenAudio(configuration);
                  }
                  if (audioBridge != null) {
                    audioBridge.setScreenAudio(configuration, true);
                  }
                } catch (Exception e) {
                  Log.w("VC_MANAGER", "Screen audio sharing exception" + e.getMessage());
                  Toast.makeText(context, "Audio sharing error", Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onCaptureStopped() {
                if (audioDeviceModule != null) {
                  try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                      if (audioDeviceModule != null) {
                        ScreenAudioMixer.get().stopScreenAudio();
                      }
                      if (audioBridge != null) {
                        audioBridge.setScreenAudio(null, false);
                      }
                    }
                  } catch (Exception e) {
                  }
                }
                // Dispatches on the simple class name, and every other name is cast to VcActivity,
                // so the activity must be a VCNativeActivity or a VcActivity.
                if (activity.getClass().getSimpleName().equals("VCNativeActivity")) {
                  ((VCNativeActivity) activity).resetRaiseHand();
                } else {
                  ((VcActivity) activity).onScreenShareStopped();
                }
              }
            });
  }

  private void startPeerConnection(String[] iceServers, String authToken) {
    if (janus != null) return;
    audioManager = (AudioManager) (context.getSystemService(Context.AUDIO_SERVICE));

    audioDeviceManager = AudioDeviceManager.getInstance(context);

    // Static initialization has to happen before the factory builder below is used.
    PeerConnectionFactory.initialize(
        PeerConnectionFactory.InitializationOptions.builder(context)
            .setEnableInternalTracer(true)
            .createInitializationOptions());
    PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

    // The module survives session rebuilds as long as release has not nulled it, so the same audio
    // device is reused.
    if(audioDeviceModule == null) {
      audioDeviceModule = createAudioDeviceModule2();
    }

    // The two flags turn on the Intel VP8 encoder and H.264 High Profile support in the default
    // WebRTC encoder factory.
    DefaultVideoEncoderFactory encoderFactory =
        new DefaultVideoEncoderFactory(EglBaseHolder.getEglBaseContext(), true, true);
    VideoDecoderFactory decoderFactory =
        new DefaultVideoDecoderFactory(EglBaseHolder.getEglBaseContext());

    // The decoder list is only logged; the factory below uses the decoder factory directly.
    List<VideoCodecInfo> decoderCodecList = Arrays.asList(decoderFactory.getSupportedCodecs());
    Log.v("VC_MANAGER", "decoderCodecList.size = " + decoderCodecList.size());

    // Iterable.forEach with a lambda needs API 24, so older devices skip the per-codec log.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      decoderCodecList.forEach((codec) -> logCodec(codec));
    }

    peerConnectionFactory =
        PeerConnectionFactory.builder()
            .setOptions(options)
            .setAudioDeviceModule(audioDeviceModule)
            .setVideoEncoderFactory(encoderFactory)
            .setVideoDecoderFactory(decoderFactory)
            .createPeerConnectionFactory();

    // The device listener only logs changes; routing between devices is left to
    // AudioDeviceManager.
    audioDeviceManager.addDeviceListener(
        new AudioDeviceManager.AudioDeviceListener() {
          @Override
          public void onAudioDeviceChanged(
              AudioDeviceManager.AudioDevice audioDevice,
              Set<AudioDeviceManager.AudioDevice> audioDevices) {
            Log.v("VC_MANAGER", "*** onAudioDeviceChanged," + audioDevice.name());
          }
        });

    // Janus poll events
    janus =
        new JanusSession(
            sessionToken,
            iceServers,
            authToken,
            peerConnectionFactory,
            bitrate,
            new PollEventListener() {
              // Runs on the executor, and the null check makes repeat calls do nothing, so only
              // the first response builds a bridge.
              private void createAudioBridge() {
                if (audioBridge ==null)
                {
                  Log.d("tester", "Janus connected");
                  audioBridge =
                          new AudioBridgeClient(
                                  activity,
                                  context,
                                  janus,
                                  userName,
                                  roomName,
                                  roomId,
                                  userId,
                                  videoEnabled,
                                  screenAudioEnabled,
                                  audioEnabled,
                                  audioDeviceModule);
                }
              }

              @Override
              public void onResponse(JSONObject event) {
                // Queued on every poll response, not only the first; the check inside
                // createAudioBridge turns the repeats into no-ops.
                executor.execute(()->createAudioBridge());
                Log.v(
                        "VC_MANAGER", "parentActivity=" + activity.getClass().getSimpleName());
                // Only VCNativeActivity pulls remote video here; on later responses
                // fetchRemoteStream reconnects the existing fetcher rather than creating another.
                if (activity.getClass().getSimpleName().equals("VCNativeActivity")) {
                  executor.execute(()->fetchRemoteStreamAfterJoin());
                }
              }

              private void fetchRemoteStreamAfterJoin() {
                fetchRemoteStream();
              }

              @Override
              public void onError(String reason) {
                Log.e("VC_MANAGER", "Error on session:" + reason + ", Reconnecting in 2 secs");

                // Destroys the session but leaves the field set, so startPeerConnection's guard
                // still sees a session after an error.
                janus.destroy();
              }

              @Override
              public void onRefresh() {
                Log.w("VC_MANAGER", "Session disconnected!");
                // janus is read again when the runnable fires 1000 ms later; if release has nulled
                // it by then, the resulting NullPointerException is caught and logged.
                if (janus != null) {
                  Log.v("VC_MANAGER", "Reconnecting session in 1 sec");
                  handler.postDelayed(
                      new Runnable() {
                        @Override
                        public void run() {
                          try {
                            Log.v("VC_MANAGER", "Reconnecting session now");
                            janus.reconnect();
                          } catch (Exception e) {
                            Log.e("VC_MANAGER", "Error reconnecting...");
                          }
                        }
                      },
                      1000);
                }
              }
            });
  }

  private static void logCodec(VideoCodecInfo codec) {
    Log.v("VC_MANAGER", "SupportedDecoder Codec:" + codec.name);
  }

  /**
   * Needs janus to exist, which start only ensures after its UI-thread task has run, and uses the
   * auth token stored by start.
   */
  public void joinRoom(String[] iceServers) {
    janus.buildIceServers(iceServers, authToken);
  }

  /**
   * Each call creates a new VideoStreamer without stopping an earlier one; it returns whether
   * camera capture started and stops the stream again when capture fails.
   */
  public boolean startLocalStream(boolean front) {
    localStream =
        new VideoStreamer(front, activity, janus, userName, roomName, roomId, userId, videoEnabled);

    if (localStream.startCapture()) {
      localStream.initVideoStream();
      return true;
    } else {
      localStream.stopVideoStream();
      return false;
    }
  }

  /**
   * Creates the publisher on first use and reuses it on later calls, so the user and room values
   * are taken from the first call.
   */
  public void startScreenShare() {
    if (screenShare == null) {
      initScreenShare();
    }
    screenShare.startScreenShare();
  }

  public void stopLocalStream() {
    if (localStream != null) {
      localStream.stopVideoStream();
    }
  }

  public void stopScreenShare() {
    // The isSharing check keeps a stop request from reaching a publisher that is not sharing.
    if (screenShare != null && screenShare.isSharing) {
      screenShare.stopScreenShare();
    }
  }

  /**
   * Clears audioEnabled and resets the audio mode through AudioModeHelper; any bridge created
   * later receives the new flag.
   */
  public void disableAudio() {
    if (audioBridge != null) {
      audioBridge.unmuteMicrophone();
    }
    audioEnabled = false;
    AudioModeHelper.resetAudioMode("VC_MANAGER", context, audioManager);
  }

  /**
   * The first call creates the fetcher; later calls pass it the current janus, so it follows a
   * rebuilt session.
   */
  public void fetchRemoteStream() {
    Log.d("VC_MANAGER", "@GetRemoteStream");
    if (remoteStream == null) {
      remoteStream =
          new VideoRoomFetcher(
              activity, context, janus, userName, roomName, roomId, userId, videoEnabled);
    } else {
      remoteStream.reconnect(janus);
    }
  }

  JavaAudioDeviceModule createAudioDeviceModule2() {
    // With useOpenSlesAdm fixed to false this branch always runs and keeps WebRTC off OpenSL ES.
    if (!AudioFlags.useOpenSlesAdm) {
      Log.w("VC_MANAGER", "External OpenSLES ADM not implemented yet.");
      // Use the default ADM.
      WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(true);
    }
    // Set audio record error callbacks.
    JavaAudioDeviceModule.AudioRecordErrorCallback audioRecordErrorCallback =
        new JavaAudioDeviceModule.AudioRecordErrorCallback() {
          @Override
          public void onWebRtcAudioRecordInitError(String errorMessage) {
            Log.e("VC_MANAGER", "onWebRtcAudioRecordInitError: " + errorMessage);
          }

          @Override
          public void onWebRtcAudioRecordStartError(
              JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
            Log.e("VC_MANAGER", "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
          }

          @Override
          public void onWebRtcAudioRecordError(String errorMessage) {
            Log.e("VC_MANAGER", "onWebRtcAudioRecordError: " + errorMessage);
          }
        };

    JavaAudioDeviceModule.AudioTrackErrorCallback audioTrackErrorCallback =
        new JavaAudioDeviceModule.AudioTrackErrorCallback() {
          @Override
          public void onWebRtcAudioTrackInitError(String errorMessage) {
            Log.e("VC_MANAGER", "onWebRtcAudioTrackInitError: " + errorMessage);
          }

          @Override
          public void onWebRtcAudioTrackStartError(
              JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
            Log.e("VC_MANAGER", "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
          }

          @Override
          public void onWebRtcAudioTrackError(String errorMessage) {
            Log.e("VC_MANAGER", "onWebRtcAudioTrackError: " + errorMessage);
          }
        };
    // Mono microphone input with hardware echo cancellation off and hardware noise suppression on,
    // following AudioFlags; recorded buffers are handed to ScreenAudioMixer through the data
    // callback.
    return JavaAudioDeviceModule.builder(context)
        .setUseStereoInput(false)
        .setAudioSource(MediaRecorder.AudioSource.MIC)
        .setUseHardwareAcousticEchoCanceler(!AudioFlags.disableHardwareAec)
        .setUseHardwareNoiseSuppressor(!AudioFlags.disableHardwareNs)
        .setAudioRecordErrorCallback(audioRecordErrorCallback)
        .setAudioTrackErrorCallback(audioTrackErrorCallback)
        .setAudioRecordDataCallback(ScreenAudioMixer.get())
        .createAudioDeviceModule();
  }

  /**
   * Integer flags become booleans by sign: videoEnabled 1 gives true, while 0 or -1 gives false,
   * and the same holds for screenAudioEnabled.
   */
  public void start(
      String sessionToken,
      int roomId,
      String userName,
      int userId,
      int videoEnabled,
      String initRoomName,
      String authtoken,
      int screenAudioEnabled) {
    started = true;
    this.sessionToken = sessionToken;
    this.roomId = roomId;
    this.userName = userName;
    this.userId = userId;
    this.videoEnabled = (videoEnabled > 0);
    this.roomName = initRoomName;
    this.screenAudioEnabled = (screenAudioEnabled > 0);
    this.authToken = authtoken;

    // The session is built asynchronously on the UI thread, so start returns before janus exists.
    activity.runOnUiThread(
            new Runnable() {

              @Override
              public void run() {
                startPeerConnection(stunServers, authtoken);
              }
            });
  }

  public void enableAudio() {
    if (audioBridge != null) {
      audioBridge.muteMicrophone();
    }
    audioEnabled = true;
    AudioModeHelper.resetAudioMode("VC_MANAGER", context, audioManager);
  }

  /**
   * Forwarded only when a screen share publisher exists and requestCode is 5899.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (screenShare != null) {
      if (requestCode == 5899) {
        screenShare.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  /**
   * After release, context and activity are null, so this instance cannot be started again. The
   * receiver is unregistered first so that call-state broadcasts stop before the bridge and
   * session are torn down.
   */
  public void release() {
    context.unregisterReceiver(callReceiver);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      telephonyManager.unregisterTelephonyCallback(telephonyCallback);
    }
    context = null;
    activity = null;
    if (localStream != null) {
      localStream.detach();
    }
    if (screenShare != null) {
      screenShare.stopScreenShare();
      screenShare = null;
    }

    if (audioBridge != null) {
      audioBridge.release();
      audioBridge = null;
    }
    if (janus != null) {
      janus.destroy();
      janus = null;
    }

    if (audioDeviceModule != null) {
      audioDeviceModule.release();
      audioDeviceModule = null;
    }

    if (audioDeviceManager != null) {
      audioDeviceManager.release();
      audioDeviceManager = null;
    }

    if (remoteStream != null) {
      remoteStream.release();
    }

    started = false;
  }

  /**
   * Listener used below Android S; it posts each state change to the executor.
   */
  private class PhoneStateListenerImpl extends PhoneStateListener {
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
      executor.execute(() -> handleCallState(state));
    }

    private void handleCallState(int state) {
      onCallStateChanged2(state);
    }
  }

  /**
   * Can be reached through the listener, the TelephonyCallback and the broadcast receiver, so one
   * change may arrive more than once; the null checks make repeats do nothing, and a ringing state
   * changes nothing.
   */
  public void onCallStateChanged2(int state) {
    switch (state) {
      case TelephonyManager.CALL_STATE_IDLE:
        Log.i("VC_MANAGER", "PHONE IDLE");
        // A bridge is only rebuilt after a call if a session exists; before start has created
        // janus an idle state is ignored.
        if (audioBridge == null && janus != null) {
          audioBridge =
              new AudioBridgeClient(
                  activity,
                  context,
                  janus,
                  userName,
                  roomName,
                  roomId,
                  userId,
                  videoEnabled,
                  screenAudioEnabled,
                  audioEnabled,
                  audioDeviceModule);
        } else {
          Log.v("VC_MANAGER", "Audiobridge already available, ignoring");
        }

        break;
      case TelephonyManager.CALL_STATE_OFFHOOK:
        Log.i("VC_MANAGER", "PHONE OFFHOOK");
        if (audioBridge != null) {
          audioBridge.release();
          audioBridge = null;
        } else {
          Log.v("VC_MANAGER", "Audiobridge already disconnected, ignoring");
        }
        break;
    }
  }

  /**
   * Any positive value counts as muted, for example 1 gives true and 0 gives false; without a
   * bridge the request is dropped rather than stored.
   */
  public void setAudioMuted(int audioMuted) {

    if (audioBridge != null) {
      audioBridge.setCrAudio(audioMuted > 0);
    }
  }

  /**
   * Listener used from Android S on; it is registered with the executor in the constructor and
   * posts each state change to it again.
   */
  private class TelephonyCallbackListener extends TelephonyCallback
      implements TelephonyCallback.CallStateListener {
    @Override
    public void onCallStateChanged(int state) {
      Log.d("VC_MANAGER", "tester onCallStateChanged");
      executor.execute(() -> handleCallState(state));
    }

    private void handleCallState(int state) {
      onCallStateChanged2(state);
    }
  }

  /**
   * Fixed audio switches read by createAudioDeviceModule2: no OpenSL ES, hardware echo
   * cancellation off and hardware noise suppression on.
   */
  private static class AudioFlags {
    static Boolean useOpenSlesAdm = false;
    static Boolean disableHardwareAec = true;
    static Boolean disableHardwareNs = false;
  }
}
