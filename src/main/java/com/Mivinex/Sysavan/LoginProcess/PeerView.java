package com.Mivinex.Sysavan.LoginProcess;

/**
 * One peer shown in the peer list: display name and profile picture URL.
 */
public class PeerView {
    private String display_name;
    private String user_profile_pic;

    public String getDisplay_name() {
        return display_name;
    }

    public String getUser_profile_pic() {
        return user_profile_pic;
    }
}
