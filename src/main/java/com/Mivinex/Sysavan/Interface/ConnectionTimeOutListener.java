package com.Mivinex.Sysavan.Interface;

public interface ConnectionTimeOutListener {
    void onConnectionTimeout();
}
