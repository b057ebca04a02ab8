/*
 * Attaches the videoroom plugin, joins the room and then tracks the remote publishers that plugin
 * events announce. The constructor calls fetchRemoteVideo, which attaches, stores the handle and
 * sends a join, and any failure retries on a shared single-thread executor. Plugin events feed
 * removePublisher and handlePublishers, which build PublishedStream and RemotePublisher objects
 * held in the streams and users maps. reconnect swaps the session and restarts the fetch, while
 * clearStreams and release close every tracked stream, and release also drops the activity.
 */
package app.janus;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.privitia.lecturecapturelib.activities.VCNativeActivity;
import com.privitia.lecturecapturelib.vcnative.ParticipantModelClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.VideoTrack;

// this class fetches remote videos from server
public class VideoRoomFetcher {
    /**
     * Because the executor is static, one worker thread serves every fetcher, so sleeping retries
     * from different instances run one after another.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private JanusPluginHandle plugin;
    /**
     * Keyed by the server's publisher id; PublishedStream adds and removes its own entry, so this
     * map shows whether an id is already tracked.
     */
    public HashMap<Long, PublishedStream> streams = new HashMap<>();
    /**
     * Looked up by chatId + "---" + streamType, so chatId abc with streamType screen uses the key
     * abc---screen.
     */
    public HashMap<String, RemotePublisher> users = new HashMap<>();
    public JanusSession janusClient;
    public VCNativeActivity activity;
    public String pin;
    public Integer roomId;
    public String chatId;
    /**
     * Presenter flag used when the activity has no participant for a publisher's chatId.
     */
    private Boolean fallbackPresenter;
    /**
     * Counts failed fetch attempts, and only reconnect resets it.
     */
    private Integer retryCount = 0;

    public VideoRoomFetcher(
        Activity activityArg,
        Context appContextArg,
        JanusSession janusClientArg,
        String pinArg,
        String chatIdArg,
        Integer videoRoomIdArg,
        Integer timeslotUserId,
        Boolean fallbackPresenterArg){

        janusClient = janusClientArg;
        activity = (VCNativeActivity) activityArg;
        pin = pinArg;
        roomId = videoRoomIdArg;
        fallbackPresenter = fallbackPresenterArg;
        chatId = chatIdArg;

        // The call must come last, because the callbacks read janusClient, activity, pin, roomId
        // and chatId.
        fetchRemoteVideo();
    }

    /**
     * Publisher ids already present in streams are ignored, so a repeated publishers list creates
     * no duplicates.
     */
    private void addPublishedStream(final long publisherId, final JSONObject displayObject){
        PublishedStream existingPublishedStream = streams.get(publisherId);
        
        if(existingPublishedStream != null){
            Log.v(
            "FETCH_VIDEO_FROM_REMOTE",
            String.format("@addNewPublishedStream Publisher (%d) already present. Exiting ", publisherId)
            );
            return;
        }
        
        // fetch parameters and userinfo
        String resolution = "hi-res";
        int userId = 0;
        String stringUserId = "";
        String streamType = "camera";
        try {
            resolution = displayObject.optString("resolution", resolution);
            userId = displayObject.optInt("userId", userId);
            stringUserId = displayObject.optString("chatId", stringUserId);
            streamType = displayObject.optString("streamType", streamType);
        } catch (Exception e){
            Log.w("FETCH_VIDEO_FROM_REMOTE", "Error parsing display object", e);
        }
        String participantName = "";
        boolean isPresenter = false;
        // After release, activity is null, so the catch below runs and leaves an empty name with
        // isPresenter false.
        try {
            ParticipantModelClass pmc = activity.getParticipant(stringUserId);
            if (pmc == null){
                Log.e("FETCH_VIDEO_FROM_REMOTE", "@addNewPublishedStream, Error finding userInfo for id=" + userId);
                // fallback
                isPresenter = fallbackPresenter;
            }
            else {
                participantName = pmc.name;
                // A participant counts as presenter only when its userType is 2.
                isPresenter = (pmc.userType == 2);
            }
        } catch (Exception e) {
            Log.w("FETCH_VIDEO_FROM_REMOTE", "Unable to fetch userinfo, userid=" + userId + "Exception=" + e.getMessage());
        }
        // Different resolutions from the same chatId and stream type reuse one RemotePublisher
        // when it is already registered.
        RemotePublisher remotePublisher = this.users.get(stringUserId + "---" + streamType);
        if (remotePublisher == null) {
            remotePublisher = new RemotePublisher(userId, stringUserId, streamType, participantName, isPresenter, this);
        }
        // The result is not kept, because the PublishedStream constructor puts itself into streams
        // and calls addResolution on the publisher.
        PublishedStream newStream = new PublishedStream(publisherId, resolution, remotePublisher, this);
    }

    private void attachPlugin(
            PollDataListener listener,
            PublisherListener rtcListener
    ){
        JanusSession janusClientLocal = janusClient;
        // A missing session fails at once, and through fetchRemoteVideo's listener this still
        // counts toward the retry limit.
        if (janusClientLocal == null){
            listener.onMessage("Not connected");
            return;
        }

        janusClientLocal.attachPlugin(
                "janus.plugin.videoroom",
                new PollDataListener() {
                    @Override
                    public void onResponseReceived(JSONObject response){
                        try {
                            Log.v("FETCH_VIDEO_FROM_REMOTE", "@attachPlugin:success,response=" + response);
                            // The handle has to be stored before joinVideoRoom, which sends
                            // through plugin; its id comes from the attach response.
                            plugin = janusClient.getPluginHandle(response.getLong("id"));
                            // The join result is passed on to the caller's listener, so a failed
                            // join also triggers a retry.
                            joinVideoRoom(new PollDataListener() {
                                @Override
                                public void onResponseReceived(JSONObject response){
                                    Log.v("FETCH_VIDEO_FROM_REMOTE", "@joinVideoRoom:success response="+response.toString());
                                    listener.onResponseReceived(response);
                                }
                                @Override
                                public void onMessage(String error){
                                    Log.v("FETCH_VIDEO_FROM_REMOTE", "@joinVideoRoom:onError error ="+error.toString());
                                    listener.onMessage(error);
                                }
                            });
                        } catch (Exception e){
                            listener.onMessage(e.toString());
                        }
                    }
                    @Override
                    public void onMessage(String error){
                        listener.onMessage(error);
                    }
                },
                rtcListener
        );
    }

    /**
     * The success handler only logs, and the PublisherListener reacts only to plugin events; its
     * media callbacks are empty.
     */
    private void fetchRemoteVideo(){
        attachPlugin(
            new PollDataListener(){
                @Override
                public void onResponseReceived(JSONObject response){
                    Log.v("FETCH_VIDEO_FROM_REMOTE", "@fetchVideoRemote Success");
                }
                @Override
                public void onMessage(String error) {
                    Log.v("FETCH_VIDEO_FROM_REMOTE", "@fetchVideoRemote:error , error="+error);
                    // Retries continue while the count stays under 5: failures 1 to 4 schedule
                    // another attempt and the fifth stops, giving five attempts until reconnect.
                    retryCount++;
                    if(retryCount < 5){
                        // The retry sleeps 2000 ms on the executor rather than the callback
                        // thread; an interrupted sleep is ignored and the fetch still runs.
                        executor.execute(() -> {
                            try {
                                Thread.sleep(2000);
                            }
                            catch (Exception e){}
                            fetchRemoteVideo();
                        });
                    }
                }
            },
            new PublisherListener() {
                @Override
                public void onPublishLocalSdp(JanusPluginHandle handle, String sdp, Boolean isUpdate, Boolean restart){}
                @Override
                public void onRemoteSdp(JanusPluginHandle handle, String sdp, Boolean isAnswer){}
                @Override
                public void onRemoteTrack(VideoTrack videoTrack, int index){}
                @Override
                public void onIceConnected(JanusPluginHandle handle){}
                @Override
                public void onIceConnectionFailed(JanusPluginHandle handle){}
                @Override
                public void onIceDisconnected(JanusPluginHandle handle){}

                // Events without a data object are dropped. Otherwise removals run before new
                // publishers, and a data object without videoroom throws before either, which is
                // logged.
                @Override
                public void onPluginEvent(JanusPluginHandle handle, JSONObject message) {
                    Log.v("FETCH_VIDEO_FROM_REMOTE","Got event on plugin: " + message);
                    JSONObject eventData;
                    try {
                        eventData = message.getJSONObject("data");
                    } catch (Exception e) {
                        return;
                    }
                    try {
                        String eventName = eventData.getString("videoroom");
                        Log.v("FETCH_VIDEO_FROM_REMOTE", "eventName= "+ eventName);
                        // drop unpublished streams, then handle the current publishers
                        if (eventData.has("unpublished")) {
                            long publisherId = eventData.getLong("unpublished");
                            removePublisher(publisherId);
                        }

                        if (eventData.has("publishers")) {
                            JSONArray list = eventData.getJSONArray("publishers");
                            handlePublishers(list);
                        }
                        // check destroyed
                        if(eventName.equals("destroyed")){
                        }
                    } catch (Exception e){
                        Log.v("FETCH_VIDEO_FROM_REMOTE", "@OnEvent Exception: " +e+" "+e.getMessage()+" "+ e.getCause() );
                        e.printStackTrace();
                    }
                }
            }
        );
    }

    /**
     * Each entry is handled on its own, so a malformed one is logged and skipped while the rest
     * continue.
     */
    private void handlePublishers(JSONArray publisherList){
        Log.v("FETCH_VIDEO_FROM_REMOTE", "@event Handler, Got publishers="+publisherList.toString());
        for (int i=0; i< publisherList.length(); i++) {
            try {
                // The display field holds a JSON string, so it is parsed a second time.
                String display = publisherList.getJSONObject(i).getString("display");
                JSONObject displayObject = new JSONObject(display);
                // Publishers whose display chatId equals this fetcher's chatId are skipped, and
                // entries without a chatId are added.
                if (!displayObject.has("chatId") || !displayObject.getString("chatId").equals(chatId)){
                    addPublishedStream(publisherList.getJSONObject(i).getLong("id"), displayObject);
                }
            } catch (Exception e){
                Log.w("FETCH_VIDEO_FROM_REMOTE", "Error processing publisher list", e);
            }
        }
    }

    /**
     * An unknown id does nothing; close removes the entry and the resolution from its publisher.
     */
    private void removePublisher(long publisherId){
        final PublishedStream stream = streams.get(publisherId);
        if (stream != null) {
            stream.close();
        }
    }

    /**
     * Sends a publisher join for roomId with pin and a fixed display; a null plugin or a JSON
     * error reaches the listener as a join failure.
     */
    private void joinVideoRoom(PollDataListener listener){
        JSONObject body = new JSONObject();
        try {
            JSONObject message = new JSONObject();
            message.put("request", "join");
            message.put("room", roomId);
            message.put("pin", pin);
            message.put("ptype", "publisher");
            message.put("display", "{\"userId\":0,\"type\":\"dummy\"}");
            body.put("message", message);
            plugin.sendMessage(activity, message, null, false, listener);
        }
        catch (Exception e){
            listener.onMessage("joinVideoRoom failed: " + e.toString());
        }
    }

    /**
     * Waits 200 ms before fetching again; reconnect runs this on the executor, so its caller does
     * not block.
     */
    private void retryFetch(){
        try {
            Thread.sleep(200);
        }
        catch (Exception e){}
        fetchRemoteVideo();
    }

    /**
     * The old streams are cleared before the new session is stored, and retryCount is reset so the
     * new session gets all five attempts.
     */
    public void reconnect(JanusSession janusClientArg){
        clearStreams();
        janusClient = janusClientArg;
        retryCount = 0;
        executor.execute(()->{
            retryFetch();
        });
    }

    /**
     * Closing each stream also detaches its resolution from its publisher; the plugin handle and
     * any queued retry are left as they are.
     */
    public void clearStreams(){
        // close() removes the stream from streams, so a copy is walked.
        for (PublishedStream stream : new ArrayList<>(streams.values())) {
            stream.close();
        }
        streams.clear();
        users.clear();
    }

    /**
     * Performs the same cleanup as clearStreams, then clears activity, so later publisher events
     * get an empty name and isPresenter false.
     */
    public void release(){
        for (PublishedStream stream : new ArrayList<>(streams.values())) {
            stream.close();
        }
        streams.clear();
        users.clear();
        activity = null;
    }
}
