/*
 * Subscribes to one remote publisher's feed in a Janus video room and shows its video in the
 * activity. The constructor queues initPublisher on a single-thread executor shared by every
 * instance; that attaches the videoroom plugin, keeps the returned handle in peerConnection,
 * creates the peer connection and sends a subscriber join for feedId. The server's SDP arrives
 * through onRemoteSdp and is answered, the local SDP goes out with a start request, and
 * onRemoteTrack adds the video tile. stop() sets stopped, which later steps check before acting,
 * then releases the timer, the handle and the tile.
 */
package app.janus;

import android.util.Log;

import com.privitia.lecturecapturelib.activities.VCNativeActivity;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.VideoTrack;

public class VideoSubscriber {
    /**
     * Static, so the work of all subscribers runs one task at a time in submission order on a
     * single thread, including the 2 s retry pause.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private JanusSession session;
    private String feedName;
    private String userName;
    private Integer roomId;
    private String pin;
    private VCNativeActivity activity;
    private JanusPluginHandle peerConnection;
    private RemoteStream remoteFeed;
    private Boolean audioEnabled;
    /**
     * Set only by stop(); checked at the start of initPublisher, after attach, and before the peer
     * connection is created, so a subscriber stopped mid-setup does not keep or build a
     * connection.
     */
    private Boolean stopped = false;
    private String streamLabel;
    private NetworkQualityListener listener;
    private Timer watchdogTimer;
    long feedId;
    /**
     * Counts failed setups across all attempts and is not reset, even when restartOrReset starts a
     * fresh setup; failures 1 to 4 schedule a retry and the fifth ends them.
     */
    private Integer retryCount = 0;
    boolean streamActive = false;

    private double audioLevel = 0.0;
    
    public VideoSubscriber(VCNativeActivity activity, JanusSession session, String pin, String feedName, String userName, Integer roomId, Boolean audioEnabled, String streamLabel, long feedId, NetworkQualityListener listener) {
        this.session = session;
        this.activity = activity;
        this.pin = pin;
        this.feedName = feedName;
        this.userName = userName;
        this.roomId = roomId;
        this.audioEnabled = audioEnabled;
        this.streamLabel = streamLabel;
        this.feedId = feedId;
        this.listener = listener;
        // Hash of both names plus a random number, so two subscribers for the same user normally
        // get different ids; it is passed with the video track to addVideoToView.
        mediaId = (this.feedName + this.userName + Math.random()).hashCode();
        executor.execute(this::initPublisher);

        // every 3 s, notify the listener while the level stays below 1
        watchdogTimer = new Timer();
        // The task runs on the Timer's own thread, first 3000 ms after construction, and keeps
        // firing until stop() cancels the timer.
        watchdogTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                audioLevel = audioLevel * Math.exp(0);
                if(audioLevel < 1)
                    VideoSubscriber.this.listener.onQualityChange(true);
            }
        }, 3000, 3000);
    }

    private long mediaId;

    private void joinRoom(PollDataListener callback, PublisherListener publisherListener) {
        this.session.attachPlugin("janus.plugin.videoroom", new PollDataListener() {
            private void joinRoomAfterAttach(PollDataListener joinCallback) {
                // stop() or restartOrReset can clear the handle between the attach reply and this
                // queued task, so a null handle or stopped state ends setup here.
                if(stopped || peerConnection == null)
                    return;
                peerConnection.createPeerConnection();
                joinVideoRoom(new PollDataListener() {
                    @Override
                    public void onResponseReceived(JSONObject response) {
                        Log.v("REMOTE_VIDEO_SUBSCRIBER", "@joinVideoRoom:success response="+response.toString());
                        joinCallback.onResponseReceived(response);
                    }

                    @Override
                    public void onMessage(String error) {
                        Log.v("REMOTE_VIDEO_SUBSCRIBER", "@joinVideoRoom:onError error ="+error.toString());
                        joinCallback.onMessage(error);
                    }
                });
            }

            @Override
            public void onResponseReceived(JSONObject response) {
                try {
                    Log.v("REMOTE_VIDEO_SUBSCRIBER", "@attachFetchVideoPlugin:success,response= "+response);
                    JanusPluginHandle handle = session.getPluginHandle(response.getLong("id"));
                    // stop() may have run while the attach was in flight; the new handle is then
                    // detached at once instead of being stored where nothing would release it.
                    if(stopped) {
                        handle.detach(false);
                        return;
                    }
                    peerConnection = handle;
                    // Joining is handed back to the executor rather than done on the thread that
                    // delivered the attach reply.
                    executor.execute(()-> joinRoomAfterAttach(callback));
                } catch (Exception e) {
                    callback.onMessage(e.toString());
                }
            }

            @Override
            public void onMessage(String error) {
                callback.onMessage(error);
            }
        }, publisherListener);
    }

    private void joinVideoRoom(PollDataListener callback) {
        JSONObject jsonObject = new JSONObject();

        try {
            Log.d("REMOTE_VIDEO_SUBSCRIBER", "inside join Video");
            JSONObject body = new JSONObject();
            body.put("request", "join");
            body.put("room", roomId);
            body.put("ptype", "subscriber");
            body.put("pin", pin);
            body.put("feed", feedId);
            // The join carries no SDP; the server's SDP comes back later through onRemoteSdp.
            peerConnection.sendMessage(activity, body, null, false, callback);
        } catch (Exception e) {
            callback.onMessage("attachPlugin failed: "+e.toString());
        }
    }


    private void stopPlugin(){
        activity.removeVideoTile(remoteFeed);
    }

    
    private void startStream(String localSdp, PollDataListener callback) {
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("request", "start");
            jsonObject.put("room", roomId);
            // Sends the local SDP with the start request; on success the callback gets null, not
            // the server response, so callers must not read it.
            peerConnection.sendMessage(activity, jsonObject, localSdp, false, new PollDataListener() {
                @Override
                public void onResponseReceived(JSONObject response) {
                    callback.onResponseReceived(null);
                }

                @Override
                public void onMessage(String error) {
                    callback.onMessage(error);
                }
            });

        } catch (Exception e){
            callback.onMessage(e.toString());
        }
    }
    
    public void initPublisher() {
        if(stopped)
            return;
        this.joinRoom(new PollDataListener() {
            // Sleeps 2 s on the executor thread, then starts setup again from the attach step.
            private void retry() {
                try {
                    Thread.sleep(2000);
                } catch (Exception e) {}
                initPublisher();
            }

            @Override
            public void onResponseReceived(JSONObject response) {
                Log.v("REMOTE_VIDEO_SUBSCRIBER", "@initPublisher Success");
            }

            @Override
            public void onMessage(String error) {
                Log.v("REMOTE_VIDEO_SUBSCRIBER", "@initPublisher:error , error="+error);
                if(++retryCount < 5) {
                    executor.execute(()-> retry());
                }
            }
        }, new PublisherListener() {
            private void restartOrReset(){
                // An open handle gets an ICE restart on the same connection; a missing or closed
                // one is dropped and the whole attach-and-join runs again, which does not touch
                // retryCount.
                if(peerConnection != null && !peerConnection.closed){
                    peerConnection.restartIce();
                }
                else{
                    peerConnection = null;
                    initPublisher();
                }
            }

            @Override
            public void onPublishLocalSdp(JanusPluginHandle pluginHandle, String sdp, Boolean useAudio, Boolean useVideo){
                Log.v("REMOTE_VIDEO_SUBSCRIBER", "@publishLocalSDP,local SDP="+sdp);
                startStream(sdp, new PollDataListener() {
                    @Override
                    public void onResponseReceived(JSONObject response) {
                        Log.v("REMOTE_VIDEO_SUBSCRIBER", "@startStream:success");
                    }

                    @Override
                    public void onMessage(String error) {
                        Log.v("REMOTE_VIDEO_SUBSCRIBER", "@startStream:error: "+error);
                    }
                });

            }

            @Override
            public void onRemoteSdp(JanusPluginHandle pluginHandle, String remoteSdp, Boolean useAudio){
                Log.v("REMOTE_VIDEO_SUBSCRIBER", "@onRemoteSDP sdp="+remoteSdp);
                // The outcome of createAnswer is only logged here.
                pluginHandle.createAnswer(new StateFlags(false, false, false, true), new PollDataListener() {
                    @Override
                    public void onResponseReceived(JSONObject response) {
                        Log.v("REMOTE_VIDEO_SUBSCRIBER", "@createAnswer:onSuccess");
                    }

                    @Override
                    public void onMessage(String error) {
                        Log.v("REMOTE_VIDEO_SUBSCRIBER", "@createAnswer:onError");
                    }
                });
            }

            @Override
            public void onIceConnected(JanusPluginHandle pluginHandle){
                
            }

            @Override
            public void onIceConnectionFailed(JanusPluginHandle pluginHandle){
                executor.execute(()-> restartOrReset());
            }

            @Override
            public void onIceDisconnected(JanusPluginHandle pluginHandle){
                
            }

            @Override
            public void onPluginEvent(JanusPluginHandle pluginHandle, JSONObject message) {
                Log.v("REMOTE_VIDEO_SUBSCRIBER", "Got event on plugin: " + message);

                try {

                    // The whole message text is searched for streams, then only
                    // data.streams[0].active is read; a message of another shape throws a JSON
                    // exception that is caught and logged, leaving streamActive unchanged.
                    if(message.toString().contains("streams")) {

                        JSONObject data = message.getJSONObject("data");
                        JSONArray streams = data.getJSONArray("streams");
                        JSONObject activated = streams.getJSONObject(0);
                        streamActive = activated.getBoolean("active");
                        Log.d("REMOTE_VIDEO_SUBSCRIBER", ""+streamActive);
                    }
                } catch (Exception e) {
                    Log.v("REMOTE_VIDEO_SUBSCRIBER", "@OnEvent Exception: "+e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onRemoteTrack(VideoTrack videoTrack, int index) {
                Log.d("REMOTE_VIDEO_SUBSCRIBER", "onRemoteVideoTrack");
                // The returned tile is kept so stopPlugin can later remove it from the activity.
                remoteFeed = activity.addVideoToView(videoTrack, false, audioEnabled, streamLabel,
                                                    userName, mediaId);
                
            }
        });
    }
    
    public void stop() {
        
        // stopped is set first so queued executor tasks and late attach replies see it; the tile
        // is removed on the UI thread because that changes views.
        stopped = true;
        if(watchdogTimer != null) {
            watchdogTimer.cancel();
            watchdogTimer.purge();
            watchdogTimer = null;
        }
        if(peerConnection != null)
        {
            peerConnection.detach(false);
            peerConnection = null;
        }
        activity.runOnUiThread(()-> stopPlugin());
        
    }
}
