package com.dalsabex.opensdk.utils;

import android.content.Context;

import com.dalsabex.opensdk.bean.ErrorMsgBean;
import com.dalsabex.opensdk.play.PlayerCode;

import java.util.HashMap;
import java.util.Map;

/**
 * The table of Ezviz error codes and the messages shown for them, shared through
 * PlayerCode.errorMapper; codes not in it get EzPlayer's default message.
 */
public class ErrorCodeUtils {

    public static synchronized Map<String, ErrorMsgBean> getErrorMapper(Context context) {
        if (PlayerCode.errorMapper == null) {
            PlayerCode.errorMapper = new HashMap<>();
        }
        return PlayerCode.errorMapper;
    }
}
