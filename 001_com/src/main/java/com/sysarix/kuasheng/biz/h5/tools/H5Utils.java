/*
 * Builds javascript: URL strings that call functions on the page's window object, each guarded
 * with && so nothing runs when the page has not defined that function. Most string arguments are
 * escaped and wrapped in single quotes; getSingleParamCustomMethod instead inserts the function
 * name and JSON object text as given.
 */
package com.sysarix.kuasheng.biz.h5.tools;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.common.kit.log.KyLog;

public class H5Utils {
    public static String setUserOnlineTimeInfo(String employeeNumber, String employeeName){
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("employeeNumber",employeeNumber);
        json.put("employeeName",employeeName);
        KyLog.vt("employinfo3","employeeNumber3 : "+employeeNumber + "  employeeName3 : "+employeeName);
        // The JSON text is escaped so that a quote in the name or number cannot end the
        // single-quoted argument early.
        return "javascript:window.getUserInfo && window.getUserInfo('"+escapeJsString(json.toString())+"')";
    }

    public static String tokenInJsJson(String token){
        return "javascript:window.wjGetToken && window.wjGetToken('"+escapeJsString(token)+"')";
    }

    public static String pcSwitchTab(){
        KyLog.dt("zivonNewsNotice","pcSwitchTab");
        return "javascript:window.PCSwitchTab && window.PCSwitchTab('')";
    }

    public static String pCGetLastStyle(){
        KyLog.dt("PCGetLastStyle","PCGetLastStyle");
        return "javascript:window.PCGetLastStyle && window.PCGetLastStyle('')";
    }

    public static String selectEmoji(String emoji_character){
        // The /DEL key maps to an empty string, so the page receives '' for a delete.
        if (TextUtils.equals("/DEL",emoji_character)){
            emoji_character = "";
        }
        KyLog.d("selectEmoji",emoji_character,false);
        return "javascript:window.selectEmoji && window.selectEmoji('"+escapeJsString(emoji_character)+"')";
    }

    /**
     * 传递给web指定参数，并通知指定回调方法
     * @param callName
     * @param obj
     * @return
     */
    public static String getSingleParamCustomMethod(String callName,org.json.JSONObject obj){
        return "javascript:window."+callName+" && window."+callName+"("+obj.toString()+")";
    }

    // 转义后放入单引号JS字符串中
    private static String escapeJsString(String value){
        if (value == null){
            return null;
        }
        // Backslashes are doubled first; doing it later would double the backslashes added for
        // quotes and newlines. For example, it's becomes it\'s.
        return value.replace("\\","\\\\").replace("'","\\'")
                .replace("\n","\\n").replace("\r","\\r");
    }

}
