/*
 * Maps each server state to an HTTP-style status string; toString returns it, so
 * GenericDataServer_Web.getServerState reports STANDBY as "200".
 */
package com.Mivinex.Sysavan.dataservice;

public enum ServerState {
    CLOSED("503"), RUNNING("204"), STANDBY("200"), STOPPED("404"), FAILED("500");
    private String serverState;

    ServerState(String state) {
        serverState = state;
    }

    @Override
    public String toString() {
        return serverState;
    }
}
