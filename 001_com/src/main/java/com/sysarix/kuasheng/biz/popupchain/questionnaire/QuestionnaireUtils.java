/*
 * Starts a questionnaire by packing its ID into the parameter string that startWorkApp takes,
 * always for the one fixed module ID.
 */
package com.sysarix.kuasheng.biz.popupchain.questionnaire;

import com.sysarix.kuasheng.module.api.IWorkService;
import com.sysarix.kuasheng.router.PluginService;

import org.json.JSONObject;

public class QuestionnaireUtils {
    public static final String QUESTIONNAIRE_MODULE_ID = "cbde68bdc62547a794badbef36f2f1e8";

    public static void startQuestionnaireByID(String questionnaireID) {
        try {
            JSONObject paramsObj = new JSONObject();
            JSONObject bizParam = new JSONObject();
            bizParam.put("id", questionnaireID);
            bizParam.put("isNewFlag", true);
            // bizParam is stored as a string, so for ID q1 the params hold JSON text of {id: q1,
            // isNewFlag: true} nested inside outer JSON.
            paramsObj.put("bizParam", bizParam.toString());
            String params = paramsObj.toString();

            IWorkService iWorkService = PluginService.getService(IWorkService.class);
            iWorkService.startWorkApp(QUESTIONNAIRE_MODULE_ID, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
