// Stands in for the company gateway's questionnaire and safety-exam checks that home's pop-up chain asks.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The last steps of home's pop-up chain (biz/popupchain/net/ApiRepository.kt): the questionnaire
 * put to the caller ("questionnaires": {questionnaireId, employeeNumbers, isPopScreen, isTop,
 * forceAnswerFlag, tipsContext, type, submitType}) and the safety exam the caller has to take
 * ("safetyExams": {testPaperID, employeeNumbers, passed, isPopScreen, isTips, forceAnswerFlag,
 * popScreenContent, tipsContent}); an item without employeeNumbers is put to everyone, an exam
 * is no longer asked of those who "passed" it. With none the answer is empty and the chain goes on.
 */
final class PopupChainMethods {

    private final Gateway gateway;

    private PopupChainMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        PopupChainMethods m = new PopupChainMethods(gateway);
        gateway.on("kuasheng.questionnaire.getQuestionnaireInfo", m::questionnaire);
        gateway.on("soc.kuashengnotify.exam.check", m::safetyExam);
    }

    /** {} -> QuestionnaireResInfo of the first questionnaire put to the caller, or nothing. */
    private JsonElement questionnaire(Gateway.Call call) {
        JsonObject found = firstFor(call, "questionnaires", null);
        if (found == null) {
            return null;
        }
        JsonObject info = found.deepCopy();
        info.remove("employeeNumbers");
        return info;
    }

    /** {} -> SafetyExamResInfo of the first exam the caller has not passed, or nothing. */
    private JsonElement safetyExam(Gateway.Call call) {
        JsonObject found = firstFor(call, "safetyExams", "passed");
        if (found == null) {
            return null;
        }
        JsonObject info = found.deepCopy();
        info.remove("employeeNumbers");
        info.remove("passed");
        return info;
    }

    private JsonObject firstFor(Gateway.Call call, String collection, String doneBy) {
        JsonElement me = call.user.get("employeeNumber");
        for (JsonElement e : gateway.list(collection)) {
            JsonObject item = e.getAsJsonObject();
            JsonElement to = item.get("employeeNumbers");
            JsonElement done = doneBy == null ? null : item.get(doneBy);
            boolean addressed = to == null || !to.isJsonArray() || to.getAsJsonArray().contains(me);
            boolean finished = done != null && done.isJsonArray() && done.getAsJsonArray().contains(me);
            if (addressed && !finished) {
                return item;
            }
        }
        return null;
    }
}
