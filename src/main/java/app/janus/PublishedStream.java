/*
 * Represents one remote publisher's stream at one resolution. Construction registers it in the
 * owner's streams map and with its RemotePublisher, and close undoes both.
 */
package app.janus;

class PublishedStream {
    VideoRoomFetcher owner;
    long publisherId;
    public String resolution;
    RemotePublisher user;
    /**
     * Derived from the resolution text: hi-res gives 0, std-res gives 1 and low-res gives 2, while
     * text matching none of these keeps 0.
     */
    int quality = 0;

    public PublishedStream(
            final long publisherId,
            final String resolutionArg,
            final RemotePublisher remoteUserArg,
            final VideoRoomFetcher ownerArg) {
        owner = ownerArg;
        this.publisherId = publisherId;
        this.resolution = resolutionArg;
        this.user = remoteUserArg;
        if (resolution.contains("hi-res")){
            quality = 0;
        }
        else if (resolution.contains("std-res")) {
            quality = 1;
        }
        if (resolution.contains("low-res")) {
            quality = 2;
        }
        // store for later lookup
        owner.streams.put(publisherId, this);
        user.addResolution(this);
    }

    /**
     * The entry is removed by publisherId; the null check lets close run after setUser(null).
     */
    public void close(){
        owner.streams.remove(publisherId);
        if(user != null) {
            user.removeResolution(resolution);
        }
    }

    public void setUser(RemotePublisher userArg){
        user = userArg;
    }
}
