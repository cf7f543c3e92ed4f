/*
 * Parses the JSON params and reads the method field without replying to JS; a parse error is only
 * printed.
 */
package com.sysarix.kuasheng.biz.h5.action;

import com.sysarix.kuasheng.biz.h5.core.JsAction;

import org.json.JSONObject;

public class RequestNoOpenPlatformAction extends JsAction {
    @Override
    public void execute() {
        String params = jsMessage.params;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String method = jsonObject.optString("method");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
