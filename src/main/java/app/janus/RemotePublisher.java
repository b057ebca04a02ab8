/*
 * Tracks the streams one remote publisher offers, one PublishedStream per resolution, and the
 * single VideoSubscriber that plays them. The constructor registers the object in the fetcher's
 * users map under key. The first resolution added starts a subscription on that stream, and
 * removing the last resolution stops the subscriber and unregisters the object.
 */
package app.janus;

import android.util.Log;

import java.util.HashMap;

class RemotePublisher {
    public HashMap<String, PublishedStream> resolutions = new HashMap<>();
    private String label;
    private String publisherId;
    public String streamName;
    public boolean enabled;
    public String key;
    private VideoRoomFetcher fetcher;
    public RemotePublisher(int index, String publisherId, String streamName, String label, boolean enabled, VideoRoomFetcher vrf){
        this.fetcher = vrf;
        this.publisherId = publisherId;
        this.streamName = streamName;
        this.label = label;
        this.enabled = enabled;
        // Example: publisher "12" with stream "cam" gets the key "12---cam".
        this.key = this.publisherId +"---"+ this.streamName;
        fetcher.users.put(this.key,this);
        this.streamName.contains("desktop");
    }
    VideoSubscriber subscriber;

    private void pullRemoteVideoStream(String resolution) {
        PublishedStream ps = resolutions.get(resolution);
        if (ps != null) {
            Log.v("REMOTE_PUBLISHER", "@pullRemoteVideoStream");
            subscriber = new VideoSubscriber(fetcher.activity, fetcher.janusClient, fetcher.pin, publisherId, streamName, fetcher.roomId, enabled, label, ps.publisherId, new NetworkQualityListener() {
                @Override
                public void onQualityChange(Boolean lowQuality) {
                    Log.v("REMOTE_PUBLISHER", "@onNetworkQualityChange" + lowQuality.toString());
                }
            });
        }
    }


    public void addResolution(PublishedStream ps) {
        ps.setUser(this);
        resolutions.put(ps.resolution, ps);
        Log.v("REMOTE_PUBLISHER", "Adding resolution " + ps.resolution + "," + ps.publisherId);
        // After the put the size is at least one, so only the missing subscriber decides: the
        // first resolution subscribes and later ones are only stored.
        if (resolutions.size() > 0 && subscriber == null) {
            pullRemoteVideoStream(ps.resolution);
        }
    }


    public void removeResolution(String resolution) {
        resolutions.remove(resolution);
        if (resolutions.size() == 0) {
            subscriber.stop();
            fetcher.users.remove(key);
        }
    }
}
