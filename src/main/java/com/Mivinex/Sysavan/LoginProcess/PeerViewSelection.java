package com.Mivinex.Sysavan.LoginProcess;

/**
 * Told which peer of the peer list was tapped.
 */
public interface PeerViewSelection {
    void openAvatarDialog(int position);
}
