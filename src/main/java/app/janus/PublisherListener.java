package app.janus;

import org.json.JSONObject;
import org.webrtc.VideoTrack;

/**
 * Callbacks from a JanusPluginHandle while it publishes local media or receives remote media.
 */
public interface PublisherListener {
    void onIceConnectionFailed(JanusPluginHandle handle);

    /**
     * The local SDP to send to the server, plus whether it belongs to a restart.
     */
    void onPublishLocalSdp(JanusPluginHandle handle, String sdp, Boolean isAdd, Boolean restart);

    void onRemoteSdp(JanusPluginHandle handle, String sdp, Boolean isAdd);

    //Callback which gives media stream of the remote/local publisher.
    void onRemoteTrack(VideoTrack videoTrack, int attId);

    void onIceConnected(JanusPluginHandle handle);

    void onIceDisconnected(JanusPluginHandle handle);

    // To receive events msgs when joining/leaving the rooms
    void onPluginEvent(JanusPluginHandle janusPluginHandle, JSONObject msg);
}
