package com.Mivinex.Sysavan.Interface;

public interface OnFinishCallBack {
    void onFinish();
}
