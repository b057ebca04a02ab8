/*
 * Callback the remote-stream list uses to report a tapped stream.
 */
package app.janus;

public interface ItemClickListener {
    public void onItemClick(RemoteStream item);
}
