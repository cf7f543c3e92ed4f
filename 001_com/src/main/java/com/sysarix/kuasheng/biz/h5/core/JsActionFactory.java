package com.sysarix.kuasheng.biz.h5.core;

import android.app.Activity;

/**
 * Makes the action that answers one page call: an instance of the class registered for its name,
 * or JsActionUnknow when the name has none (or the class can't be made), set up with the call, the
 * bridge and the hosting activity.
 */
public class JsActionFactory {

    public static JsAction createAction(JsApi jsApi, Class<?> actionClass, Activity activity, JSMessage message) {
        JsAction action = null;
        if (actionClass != null) {
            try {
                action = (JsAction) actionClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (action == null) {
            action = new JsActionUnknow();
        }
        action.setJsMessage(message);
        action.setJsApi(jsApi);
        action.setActivity(activity);
        return action;
    }
}
