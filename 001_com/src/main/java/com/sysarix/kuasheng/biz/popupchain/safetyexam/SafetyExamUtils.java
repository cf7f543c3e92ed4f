/*
 * Launches the safety exam work app through the plugin IWorkService, passing its options as a JSON
 * string nested under a bizParam key.
 */
package com.sysarix.kuasheng.biz.popupchain.safetyexam;

import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONObject;

public class SafetyExamUtils {

    /**
     * Module id passed to startWorkApp by both launch methods.
     */
    public static final String SAFETY_EXAM_MODULE_ID = "c77ebee8da044b2b8a3ddf2546d26587";

    /**
     * 直接拉起答题详情页
     */
    public static void startSafetyExamByID(String testPaperID) {
        // Any exception from building the JSON or starting the app is printed and swallowed, so
        // callers get no signal of failure.
        try {
            JSONObject bizParam = new JSONObject();
            JSONObject param = new JSONObject();
            param.put("test_paper_id" , testPaperID);
            param.put("isSafetyDialog",true);
            // The inner object is turned into a string before nesting, so bizParam holds JSON text
            // rather than a nested object.
            bizParam.put("bizParam" , param.toString());
            PluginService.getService(IWorkService.class).startWorkApp(SAFETY_EXAM_MODULE_ID , bizParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转到试题列表页
     */
    public static void startSafetyExamList() {
        try {
            JSONObject bizParam = new JSONObject();
            JSONObject param = new JSONObject();
            param.put("isSafetyDialog" , true);
            bizParam.put("bizParam" , param.toString());
            PluginService.getService(IWorkService.class).startWorkApp(SAFETY_EXAM_MODULE_ID , bizParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
