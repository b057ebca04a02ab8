package com.Mivinex.Sysavan.Interface;

public interface InterfaceBuyUpdate {
    void onPageUpdate(String data);
}
