package com.Mivinex.Sysavan.Interface;

public interface MyPackage_Offline_Refresh {
    void packages_refresh();
}
