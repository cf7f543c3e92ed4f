/*
 * Retrofit interface declaring the POST endpoints for starting live preview and playback, stopping
 * them, tearing down a connection, fetching a playback URL and sending heartbeats. Each method
 * sends its request object as the body, which the Gson converter in RetrofitFactory serialises.
 * Each returns a Call that does nothing until it is enqueued or executed. The start calls decode
 * straight into GetDeviceInfoRes. The stop, destroy and heartbeat calls decode into
 * BaseResObj<Object>, so AbstractCallback subclasses such as NullCallBack can handle them.
 */
package com.dalsabex.opensdk.api;

import com.dalsabex.opensdk.base_http.BaseResObj;
import com.dalsabex.opensdk.bean.DestroyConnectionReq;
import com.dalsabex.opensdk.bean.GetBackListReq;
import com.dalsabex.opensdk.bean.GetDeviceInfoReq;
import com.dalsabex.opensdk.bean.GetDeviceInfoRes;
import com.dalsabex.opensdk.bean.GetUrlReq;
import com.dalsabex.opensdk.bean.HeartbeatReq;
import com.dalsabex.opensdk.bean.StopReq;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 视频预览、回放相关接口
 */

public interface PlayApi {

    /**
     * 预览
     * @return
     */
    @POST("/openApi/video/startPreview")
    Call<GetDeviceInfoRes> startPreview(@Body GetDeviceInfoReq req);

    /**
     *开始回放录像
     * @param req
     * @return
     */
    @POST("/openApi/video/startPlayback")
    Call<GetDeviceInfoRes> startPlayback(@Body GetBackListReq req);

    /**
     * 停止预览
     * @param req
     * @return
     */
    @POST("/b/lep/video/stopPreview")
    Call<BaseResObj<Object>> stopPreview(@Body StopReq req);

    /**
     * 消除连接
     * @param req
     * @return
     */
    @POST("/b/lep/video/destroyConnection")
    Call<BaseResObj<Object>> destroyConnection(@Body DestroyConnectionReq req);


    /**
     * stopPlayback
     * 停止回放
     * @param req
     * @return
     */
    @POST("/b/lep/video/stopPlayback")
    Call<BaseResObj<Object>> stopPlayback(@Body StopReq req);

    /**
     * Typed Call<Object>, so Gson decodes the reply into generic maps and lists, not a BaseResObj,
     * and the AbstractCallback family does not fit this call.
     */
    @POST("/b/lep/video/playbackUrl")
    Call<Object> getUrl(@Body GetUrlReq req);

    /**
     * 心跳
     */
    @POST("/b/lep/video/keepHeartbeat")
    Call<BaseResObj<Object>> keepHeartbeat(@Body HeartbeatReq req);
}
