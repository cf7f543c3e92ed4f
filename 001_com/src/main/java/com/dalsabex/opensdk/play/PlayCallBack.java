/*
 * Single callback through which players deliver start, stop and error results.
 */
package com.dalsabex.opensdk.play;

import com.dalsabex.opensdk.bean.PlayResultBean;

public interface PlayCallBack {
    void playCall(PlayResultBean bean);
}
