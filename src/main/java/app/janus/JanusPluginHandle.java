/*
 * Manages one WebRTC peer connection tied to a server-side plugin handle, identified by handleId
 * within its JanusSession. startPublishing builds the connection with local audio and video tracks
 * and creates an offer; createPeerConnection, setRemoteSdp and createAnswer serve the receiving
 * side. Each local SDP goes to the PublisherListener through onPublishLocalSdp, while ICE
 * candidates and the end-of-gathering marker are sent as trickle requests through the session's
 * sendRequest. ICE state changes and remote video tracks are also reported to the listener. The
 * closed flag, set by detach, stops later publishing, offers and ICE restarts, and the iceRestart
 * flag is shared between restartIce and the SDP observers.
 */
package app.janus;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class JanusPluginHandle {
    JanusSession connection;
    /**
     * Set to true only by detach; detach, createOffer, startPublishing and restartIce check it, so
     * the detach request is sent at most once and later publish attempts report "Plugin ended".
     */
    public Boolean closed = false;
    /**
     * Created lazily by whichever of startPublishing or createPeerConnection runs first, since
     * both skip creation when it is non-null; detach disposes it and sets it back to null.
     */
    public PeerConnection peerConnection;
    public AudioTrack audioTrack;
    public VideoTrack videoTrack;
    private PeerConnection.Observer observer;
    long handleId;
    /**
     * Replaced by startPublishing and createAnswer; createOffer reuses whichever was stored last,
     * so a later offer reports to that call's PollDataListener.
     */
    private SdpObserver sdpObserver;
    /**
     * Set by restartIce, read when building constraints, passed to onPublishLocalSdp and reset to
     * false once a local description has been created.
     */
    private Boolean iceRestart;
    PublisherListener listener;
    /**
     * Multiplied by 1000 before setBitrate, which takes bits per second; 500 gives a minimum of
     * 250000 and a current and maximum of 500000.
     */
    int bitrate;
    private StateFlags options;
    /**
     * Lets the anonymous observer classes pass this handle to the listener callbacks.
     */
    private JanusPluginHandle self;
    /**
     * Stored by startPublishing; a new track is enabled only when its flag is false.
     */
    private Boolean videoMuted, audioMuted;
    private String tag = "JanusPluginHandle";

    JanusPluginHandle(JanusSession connection, String label, long handleId,
                      PublisherListener listener, int bitrate) {
        Log.d(this.tag, connection.sessionId + "\n" + handleId + "\n" + label);
        this.bitrate = bitrate;
        this.handleId = handleId;
        this.self = this;
        this.connection = connection;
        this.listener = listener;
        this.iceRestart = false;
        // Appends the label and handle id so log lines from several handles can be told apart, for
        // example label "pub" with handleId 42 gives "JanusPluginHandle_pub_42".
        this.tag = this.tag + "_" + label + "_" + handleId;
    }

    /**
     * Maps each StateFlags boolean to the string "true" or "false" as a mandatory constraint,
     * requests DTLS-SRTP key agreement in both the mandatory and optional lists, and adds
     * IceRestart only when asked.
     */
    private MediaConstraints createConstraints(Boolean iceRestart, StateFlags options) {
        MediaConstraints mediaConstraints =
            new MediaConstraints();

        mediaConstraints.mandatory.add(
            new MediaConstraints.KeyValuePair("OfferToReceiveAudio", (options.receiveAudio ? "true" : "false")));
        mediaConstraints.mandatory.add(
            new MediaConstraints.KeyValuePair("OfferToReceiveVideo", (options.receiveVideo ? "true" : "false")));
        mediaConstraints.mandatory.add(
            new MediaConstraints.KeyValuePair("OfferToSendAudio", (options.sendAudio ? "true" : "false")));
        mediaConstraints.mandatory.add(
            new MediaConstraints.KeyValuePair("OfferToSendVideo", (options.sendVideo ? "true" : "false")));
        mediaConstraints.mandatory.add(
            new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        mediaConstraints.optional.add(
            new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));

        if (iceRestart) {
            mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("IceRestart", "true"));
        }

        return mediaConstraints;
    }

    /**
     * A fresh observer is made each time a connection is built; its callbacks log and forward
     * selected events to the listener with this handle as the source.
     */
    private PeerConnection.Observer createObserver() {
        return new PeerConnection.Observer() {
            @Override
            public void onSignalingChange(PeerConnection.SignalingState signalingState) {
                // Note: Not much to be done here.
                Log.d("trouble", "onSignalingChange");
                Log.v(tag, "@pcObserver:OnSignalingChange= "+signalingState.name());
            }

            @Override
            public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
                Log.d("trouble", "onIceConnectionChange");
                Log.v(tag, "@pcObserver:onIceConnectionChange= "+iceConnectionState.name());
                // Only CONNECTED, DISCONNECTED and FAILED or CLOSED reach the listener; other
                // states such as NEW, CHECKING or COMPLETED are only logged. FAILED and CLOSED
                // share onIceConnectionFailed.
                if (iceConnectionState.equals(PeerConnection.IceConnectionState.CONNECTED)) {
                    Log.d("trouble", "iceConnectionState=connected " + iceConnectionState.toString());
                    listener.onIceConnected(self);
                }
                if (iceConnectionState.equals(PeerConnection.IceConnectionState.DISCONNECTED)) {
                    Log.d("trouble", "iceConnectionState=disconnected " + iceConnectionState.toString());
                    listener.onIceDisconnected(self);
                }
                if (iceConnectionState.equals(PeerConnection.IceConnectionState.FAILED)
                    || iceConnectionState.equals(PeerConnection.IceConnectionState.CLOSED)) {
                    Log.d("trouble", "iceConnectionState=failed or closed " + iceConnectionState.toString());
                    listener.onIceConnectionFailed(self);
                }
            }

            @Override
            public void onConnectionChange(PeerConnection.PeerConnectionState newState) {
                // Delegates to the interface's default implementation; no listener callback is
                // made for the overall connection state.
                PeerConnection.Observer.super.onConnectionChange(newState);
            }

            @Override
            public void onIceConnectionReceivingChange(boolean receiving) {
                Log.d("trouble", "onIceConnectionReceivingChange");
            }

            @Override
            public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
                Log.d("trouble", "onIceGatheringChange");
                Log.v(tag, "@pcObserver:onIceGatheringChange= "+iceGatheringState.name());
                // When gathering completes, a null candidate is passed on so the server receives a
                // trickle with completed set to true.
                if (iceGatheringState == PeerConnection.IceGatheringState.COMPLETE) {
                    sendIceCandidate(null);
                }
            }

            @Override
            public void onIceCandidate(IceCandidate iceCandidate) {
                Log.d("trouble", "onIceCandidate");

                if (iceCandidate != null) {
                    Log.v(tag, "@pcObserver:onIceCandidate= "+iceCandidate.toString());
                }

                // Each gathered candidate is trickled at once rather than waiting for gathering to
                // finish.
                sendIceCandidate(iceCandidate);
            }

            @Override
            public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
                Log.d("trouble", "onIceCandidatesRemoved");
            }

            @Override
            public void onAddStream(MediaStream mediaStream) {
                Log.v(tag, "@pcObserver:onAddStream= "+mediaStream.toString());
            }

            @Override
            public void onRemoveStream(MediaStream mediaStream) {
                Log.v(tag, "@onRemoveStream called!!");
            }

            @Override
            public void onDataChannel(DataChannel dataChannel) {
                Log.d("trouble", "onDataChannel");
            }

            @Override
            public void onRenegotiationNeeded() {
                Log.d("trouble", "onRenegotiationNeeded");
            }

            @Override
            public void onAddTrack(final RtpReceiver rtpReceiver, final MediaStream[] mediaStreams) {
                Log.d("onAddTrackrtp",rtpReceiver.toString());
                Log.d("onAddTrackmedia","triggered"+ Arrays.toString(mediaStreams) + " " + mediaStreams.length);
                // Only video tracks are forwarded, always with index 0; received audio tracks are
                // not passed to the listener.
                MediaStreamTrack track = rtpReceiver.track();
                if (track.kind().equals(MediaStreamTrack.VIDEO_TRACK_KIND)) {
                    listener.onRemoteTrack((VideoTrack)track, 0);
                }
            }
        };
    }

    /**
     * Builds {candidate, sdpMid, sdpMLineIndex} for a real candidate or {completed: true} for
     * null, then trickles it; an encoding exception is only logged and the possibly partial object
     * is still sent.
     */
    private void sendIceCandidate(IceCandidate candidate) {
        JSONObject iceCandidateJson = new JSONObject();
        if (candidate != null) {
            try {
                iceCandidateJson.put("candidate", candidate.sdp);
                iceCandidateJson.put("sdpMid", candidate.sdpMid);
                iceCandidateJson.put("sdpMLineIndex", candidate.sdpMLineIndex);
            }
            catch (Exception e) {
                Log.v(tag, "Exception encoding iceCandidate"+e);
            }
        }
        else {
            try {
                iceCandidateJson.put("completed", true);
            }
            catch (Exception ignored) {}
        }
        sendTrickle(iceCandidateJson);
    }

    /**
     * Expects the connection from createPeerConnection and a remote offer already applied through
     * setRemoteSdp; stores options so a later createOffer uses the same constraints, and replaces
     * the shared sdpObserver.
     */
    public void createAnswer(StateFlags options, final PollDataListener pollDataListener) {
        Log.v(tag, "@createAnswer");
        this.options = options;
        if (peerConnection == null) {
            Log.e(tag, "@createAnswer, Invalid state. ");
            pollDataListener.onMessage("PC is null");
            return;
        }
        sdpObserver = new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                // The local description is set with this same observer, so its set result is only
                // logged; the listener receives the SDP without waiting for that set to finish.
                peerConnection.setLocalDescription(this, sessionDescription);
                listener.onPublishLocalSdp(self, sessionDescription.description,
                    sessionDescription.type.equals("offer"), iceRestart);
                // Cleared after the SDP is handed on, so only the first description after
                // restartIce carries the restart.
                iceRestart = false;
                pollDataListener.onResponseReceived(null);
            }

            @Override
            public void onSetSuccess() {
                Log.v(tag, "Success Setting SDP");
            }

            @Override
            public void onCreateFailure(String s) {
                Log.e(tag, "Unable to create Local SDP:" + s);
                pollDataListener.onMessage(s);
            }

            @Override
            public void onSetFailure(String s) {
                Log.e(tag, "Error Setting SDP" + s);
            }
        };
        peerConnection.createAnswer(sdpObserver, createConstraints(iceRestart, this.options));
    }

    /**
     * Silently does nothing when closed or without a connection; it relies on sdpObserver and
     * options stored by an earlier startPublishing or createAnswer.
     */
    public void createOffer() {
        if (closed) {
            return;
        }
        if(peerConnection != null) {
            Log.d(tag, "PC Create OFFER");
            peerConnection.createOffer(sdpObserver, createConstraints(iceRestart, this.options));
        }
    }

    /**
     * Stores the options and mute flags, builds the configuration, installs a new SDP observer,
     * creates the connection and tracks if needed, then creates an offer whose success or failure
     * goes to pollDataListener.
     */
    public void startPublishing(StateFlags options, VideoSource videoSource, Boolean videoMuted,
                                AudioSource audioSource, Boolean audioMuted,
                                final PollDataListener pollDataListener) {
        if (this.closed) {
            pollDataListener.onMessage("Plugin ended");
            return;
        }

        this.options = options;
        this.videoMuted = videoMuted;
        this.audioMuted = audioMuted;

        PeerConnection.RTCConfiguration config =
            new PeerConnection.RTCConfiguration(this.connection.getIceServers());

        // BALANCED bundling here, while createPeerConnection uses MAXBUNDLE, so the two entry
        // points negotiate transports differently.
        config.bundlePolicy =
            PeerConnection.BundlePolicy.BALANCED;
        config.iceTransportsType = PeerConnection.IceTransportsType.ALL;
        config.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;

        String streamIdUUID;

        observer = createObserver();

        // Installed before the null check, so even when the connection already exists the new
        // offer reports to this call's pollDataListener.
        this.sdpObserver = new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                peerConnection.setLocalDescription(this, sessionDescription);
                listener.onPublishLocalSdp(self, sessionDescription.description,
                    sessionDescription.type == SessionDescription.Type.OFFER, iceRestart);
                iceRestart = false;
                pollDataListener.onResponseReceived(null);
            }

            @Override
            public void onSetSuccess() {
                Log.v(tag, "Success Setting SDP");
            }

            @Override
            public void onCreateFailure(String s) {
                Log.e(tag, "Unable to create Local SDP:" + s);
                pollDataListener.onMessage(s);
            }

            @Override
            public void onSetFailure(String s) {
                Log.e(tag, "Error Setting SDP" + s);
            }
        };

        // Tracks are only created alongside a new connection; calling again on an existing
        // connection just makes a new offer and does not add tracks or change their enabled state.
        if (peerConnection == null) {
            // Create the peer connection
            Log.d("robinpc","andar");
            peerConnection = this.connection.peerConnectionFactory.
                createPeerConnection(config, observer);

            // Create a video & audio track
            if (this.options.sendVideo && videoSource != null) {
                Log.d(tag,"videoStreaming andar");
                // Each track gets its own random UUID as its id.
                streamIdUUID = UUID.randomUUID().toString();
                VideoTrack videoTrack =
                    this.connection.peerConnectionFactory.createVideoTrack(streamIdUUID, videoSource);
                videoTrack.setEnabled(!this.videoMuted);
                peerConnection.addTrack(videoTrack);
                // Bitrate is only set when a video track is added, so an audio-only publish keeps
                // the library's defaults.
                this.peerConnection.setBitrate((bitrate*1000)/2, bitrate*1000, (bitrate*1000));
                this.videoTrack = videoTrack;
            }
            if (this.options.sendAudio && audioSource != null) {
                Log.d(tag,"audioStreaming andar");
                streamIdUUID = UUID.randomUUID().toString();
                AudioTrack audioTrack =
                    this.connection.peerConnectionFactory.createAudioTrack(streamIdUUID, audioSource);
                audioTrack.setEnabled(!this.audioMuted);
                peerConnection.addTrack(audioTrack);
                this.audioTrack = audioTrack;
            }
        }

        // Also covers the factory returning null, which is reported to the caller instead of
        // thrown.
        if(peerConnection != null) {
            Log.d(tag, "PC Create OFFER");
            peerConnection.createOffer(sdpObserver, createConstraints(iceRestart, this.options));
        } else {
            pollDataListener.onMessage("PeerConnection is null");
        }
    }

    /**
     * Builds a receive-side connection using only the session's ICE servers; the log line reads
     * the first entry, so the list must hold at least one server.
     */
    public void createPeerConnection() {
        if (peerConnection == null) {
            List<PeerConnection.IceServer> iceServers = this.connection.getIceServers();

            Log.v(tag, "@createPeerConnection iceServers.size=" + iceServers.size() +
                ", 1st="+iceServers.get(0).toString());

            observer = createObserver();

            PeerConnection.RTCConfiguration config =
                new PeerConnection.RTCConfiguration(this.connection.getIceServers());

            config.bundlePolicy =
                PeerConnection.BundlePolicy.MAXBUNDLE;
            config.iceTransportsType = PeerConnection.IceTransportsType.ALL;
            config.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;

            peerConnection = this.connection.peerConnectionFactory.
                createPeerConnection(config, observer);
        }
    }

    /**
     * When leaveStreamsActive is true the local tracks are kept for reuse and only the connection
     * is disposed. Any exception is swallowed, and because closed is already true a failed detach
     * is never retried.
     */
    public void detach(Boolean leaveStreamsActive) {
        if (this.closed) {
            return;
        }
        try {

            this.closed = true;
            // Dropping the observer means a createOffer after detach has none to use, though the
            // closed check returns first.
            this.sdpObserver = null;
            if (!leaveStreamsActive) {
                if (this.audioTrack != null) {
                    this.audioTrack.dispose();
                }
                if (this.videoTrack != null) {
                    this.videoTrack.dispose();
                }
            }
            this.observer = null;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("janus", "detach");
            // Requests address the handle by path, for example handleId 42 gives "/42".
            String request = "/" + handleId;
            if (peerConnection != null) {
                peerConnection.dispose();
            }
            peerConnection = null;
            // Sent without a listener, so the server's reply to the detach is not observed here.
            this.connection.sendRequest(request, handleId, jsonObject, null);
        }
        catch (Exception ignored) {}
    }

    public void restartIce() {
        Log.v(tag, "@doIceRestart");
        // The flag is set only on an open handle; the restart then goes out in the next offer.
        if (!closed) {
            // The flag is cleared once the local description is created, so only the next offer
            // or answer from this handle carries IceRestart.
            this.iceRestart = true;
            createOffer();
        }
    }

    /**
     * Wraps body in a "message" request and adds a jsep object only when an SDP string is given,
     * with isOffer choosing "offer" or "answer"; the reply goes to pollDataListener and encoding
     * errors are swallowed.
     */
    public void sendMessage(Activity activity, JSONObject body, String jsep,
                            Boolean isOffer, PollDataListener pollDataListener) {
        Log.d("abcdef","send msg from JanusPluginHandle");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("janus", "message");
            jsonObject.put("body", body);
            if (jsep != null) {
                JSONObject jsepBody = new JSONObject();
                jsepBody.put("sdp", jsep);
                jsepBody.put("type", (isOffer) ? "offer" : "answer");
                jsonObject.put("jsep", jsepBody);
            }
            String request = "/" + handleId;
            this.connection.sendRequest(request, handleId, jsonObject, pollDataListener);
        }
        catch (Exception ignored) {}
    }

    /**
     * Wraps either a candidate object or the completed marker in a "trickle" request; it is sent
     * without a listener, so failures are not reported.
     */
    public void sendTrickle(JSONObject iceCandidateJson) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("janus", "trickle");
            jsonObject.put("candidate", iceCandidateJson);
            String request = "/" + handleId;
            this.connection.sendRequest(request, handleId, jsonObject, null);
        }
        catch (Exception ignored) {}
    }

    /**
     * Without a connection it returns after logging and calls neither pollDataListener nor the
     * listener. On success it first reports a null response, then passes the SDP and the caller's
     * iceRestart value, not the field, to onRemoteSdp.
     */
    public void setRemoteSdp(final SessionDescription description, final Boolean iceRestart,
                             PollDataListener pollDataListener) {

        if (peerConnection == null) {
            Log.e(tag, "Peer connection not ready!");
            return;
        }

        // A local observer that shadows the field, so the stored sdpObserver used by createOffer
        // is left unchanged.
        SdpObserver sdpObserver = new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
            }

            @Override
            public void onSetSuccess() {
                Log.v(tag, "Success Setting Remote SDP");

                if (pollDataListener != null) {
                    pollDataListener.onResponseReceived(null);
                }

                try {
                    // Guarded so an exception from the listener is logged and does not escape the
                    // WebRTC callback.
                    listener.onRemoteSdp(self, description.description, iceRestart);
                }
                catch (Exception e) {
                    Log.e(tag, "Exception in setRemoteSDP: " + e.getMessage());
                }
            }

            @Override
            public void onCreateFailure(String s) {
                Log.e(tag, "Unable to create Local SDP:" + s);
            }

            @Override
            public void onSetFailure(String s) {
                Log.e(tag, "Error Setting SDP" + s);
                if (pollDataListener != null) {
                    pollDataListener.onMessage(s);
                }
            }
        };

        Log.v(tag, "Setting remote description:type="+description.type + ",description="+description.description);

        peerConnection.setRemoteDescription(sdpObserver, description);
    }
}
