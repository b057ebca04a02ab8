/*
 * Declares one callback that hands the host a session-out message.
 */
package com.Mivinex.Sysavan.leaderboard.interfaces;

public interface Sessionout_fragment_Interface {
    public void session_out_fragment(String msg);

}
