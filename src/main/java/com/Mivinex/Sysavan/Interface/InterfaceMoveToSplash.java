package com.Mivinex.Sysavan.Interface;

public interface InterfaceMoveToSplash {
    void moveToSplash();
}
