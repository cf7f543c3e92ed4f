package com.galravio.bysk.interfaces;

/** Replies (JSON) from the BSJ data service. */
public interface OnDataCallBack {
    void onData(String json);
}
