package com.Mivinex.Sysavan.Interface;

public interface InterfaceStreamDeatil {
    void onStreamDEatil();
}
