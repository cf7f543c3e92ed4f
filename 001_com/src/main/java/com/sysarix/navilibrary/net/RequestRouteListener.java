/*
 * Receives either the parsed route result or an error message string.
 */
package com.sysarix.navilibrary.net;

import com.sysarix.navilibrary.bean.RouteResultBean;

/**
 * 请求路线规划回调接口
 */
public interface RequestRouteListener {

    void onResponse(RouteResultBean response);

    void onError(String msg);
}
