package com.Mivinex.Sysavan.Interface;

public interface OnLoadMoreListener {
    void onLoadMore();
}
