/*
 * Holds the result codes and Chinese messages that players put into PlayResultBean: start, stop
 * and error codes for live (REALPLEY_*) and playback (BACKPLAY_*), a code for unsupported
 * operations, codes for missing record segments, and a map from string keys to ErrorMsgBean. Every
 * field is public static and not final, so any code can reassign it.
 */
package com.dalsabex.opensdk.play;

import com.dalsabex.opensdk.bean.ErrorMsgBean;

import java.util.Map;

public class PlayerCode {
    public static int ERROR = -2;
    public static int HTTP_ERROR = 3001;
    public static int NOT_SUPPORT = 3007;
    public static int HEART_ERROR = 3009;
    public static int BACKPLAY_START = 32001;
    public static int BACKPLAY_STOP = 32010;
    public static int BACKPLAY_ERROR = 30011;
    public static int REALPLEY_START = 31001;
    public static int REALPLEY_STOP = 31010;
    public static int REALPLEY_ERROR = 30010;
    public static String ERROR_MESSAGE_NOT_SUPPORT = "暂不支持该操作";
    public static String ERROR_GET_FLUID_FAILED = "播放/取流失败";
    public static String ERROR_PLAY_BACK = "回放失败";
    public static String ERROR_REAL_PLAY = "预览失败";
    public static String ERROR_PLAYER_FAILED = "播放库异常";
    /**
     * startPlayback uses these two codes when an index is past the segment list or no segment
     * holds the chosen time.
     */
    public static int ERROR_RECORD_INDEX_CODE = 40001;
    public static String ERROR_RECORD_INDEX_MSG = "查询不到相关视频片段";
    public static int ERROR_NO_RECORD_CODE = 40002;
    public static String ERROR_NO_RECORD_MSG = "当前时间段查询不到录像记录";

    public static Map<String, ErrorMsgBean> errorMapper;


}
