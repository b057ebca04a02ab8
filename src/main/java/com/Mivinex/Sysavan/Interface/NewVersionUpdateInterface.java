package com.Mivinex.Sysavan.Interface;

public interface NewVersionUpdateInterface {
    void onNewVersionUpdate();
}
