package app.janus;

/**
 * What a plugin handle's peer connection sends and receives. The constructor overwrites the false
 * defaults, nulls included.
 */
public class StateFlags {
    public StateFlags(Boolean sendAudio, Boolean sendVideo, Boolean receiveAudio, Boolean receiveVideo) {
        this.sendAudio = sendAudio;
        this.sendVideo = sendVideo;
        this.receiveAudio = receiveAudio;
        this.receiveVideo = receiveVideo;
    }

    public Boolean sendAudio = false;
    public Boolean sendVideo = false;
    public Boolean receiveAudio = false;
    public Boolean receiveVideo = false;
}
