/*
 * Holds one remote video feed shown in the list: its track, label, mirror flag, session and id,
 * plus the view holder now rendering it.
 */
package app.janus;

import org.webrtc.VideoTrack;

public class RemoteStream {
    public long id;
    public Boolean mirror;
    public String name;
    public VideoTrack track;
    public String sessionId;
    public RemoteViewAdapter.RemoteViewHolder viewHolder;
    public boolean selected;

    public RemoteStream(VideoTrack track, String name, Boolean mirror, String sessionId, long id) {
        this.mirror = false;
        this.selected = false;
        this.track = track;
        this.name = name;
        this.mirror = mirror;
        this.sessionId = sessionId;
        this.id = id;
    }
}
