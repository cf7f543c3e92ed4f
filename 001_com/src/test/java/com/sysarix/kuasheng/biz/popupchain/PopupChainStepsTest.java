package com.sysarix.kuasheng.biz.popupchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.biz.popupchain.questionnaire.QuestionnaireDialog;
import com.sysarix.kuasheng.biz.popupchain.safetyexam.SafetyExamDialog;
import com.sysarix.kuasheng.host.Gateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

/**
 * Home's pop-up chain after login, its last steps as the gateway's data says: a questionnaire put
 * to the employee pops up, and once it is closed the safety exam the employee has not passed;
 * a questionnaire not marked to pop up is skipped and the chain goes on to the exam.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupChainStepsTest {

    @Test
    public void theQuestionnaireThenTheSafetyExamPopUp() throws Exception {
        JsonObject questionnaire = questionnaire("10");
        JsonObject exam = exam();
        try {
            CoreUi.logIn("100001");
            Dialog asked = awaitDialog(d -> d instanceof QuestionnaireDialog);
            assertTrue(CoreUi.find(asked.getWindow().getDecorView(), "去填写") != null);
            assertTrue(CoreUi.tapInDialogs("稍后再说"));

            Dialog examDialog = awaitDialog(d -> d instanceof SafetyExamDialog);
            assertTrue(CoreUi.find(examDialog.getWindow().getDecorView(), "请完成2026年度消防安全考试") != null);
            close(examDialog);
        } finally {
            Gateway.shared().list("questionnaires").remove(questionnaire);
            Gateway.shared().list("safetyExams").remove(exam);
        }
    }

    @Test
    public void aQuestionnaireNotToPopUpIsSkipped() throws Exception {
        JsonObject questionnaire = questionnaire("20");
        JsonObject exam = exam();
        int asked = Gateway.shared().calls("kuasheng.questionnaire.getQuestionnaireInfo").size();
        try {
            CoreUi.logIn("100001");
            close(awaitDialog(d -> d instanceof SafetyExamDialog));
            assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof QuestionnaireDialog));
            assertTrue(Gateway.shared().calls("kuasheng.questionnaire.getQuestionnaireInfo").size() > asked);
        } finally {
            Gateway.shared().list("questionnaires").remove(questionnaire);
            Gateway.shared().list("safetyExams").remove(exam);
        }
    }

    /**
     * Going to fill in the questionnaire, and then to take the exam, starts each app once: this
     * employee has neither in the work bench, so each tap warns once.
     */
    @Test
    public void fillingInAndTakingTheExamStartTheirAppsOnce() throws Exception {
        JsonObject questionnaire = questionnaire("10");
        JsonObject exam = exam();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            CoreUi.logIn("100001");
            awaitDialog(d -> d instanceof QuestionnaireDialog);
            long before = noAppWarnings();
            assertTrue(CoreUi.tapInDialogs("去填写"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before + 1, noAppWarnings());

            awaitDialog(d -> d instanceof SafetyExamDialog);
            assertTrue(CoreUi.tapInDialogs("去考试"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before + 2, noAppWarnings());
        } finally {
            Gateway.shared().list("questionnaires").remove(questionnaire);
            Gateway.shared().list("safetyExams").remove(exam);
        }
    }

    private static long noAppWarnings() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().filter(t -> "您没有此模块权限！".contentEquals(
                ((TextView) t.getView().findViewById(com.sysarix.kuasheng.common.kit.R.id.tv_text)).getText())).count();
    }

    /** Closes the exam for later, as the user does, so the next login shows it again. */
    private static void close(Dialog exam) throws InterruptedException {
        assertTrue(CoreUi.tapInDialogs("稍后再说"));
        CoreUi.settleUntil(() -> !exam.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the chain's dialog, closing the earlier steps' dialogs (news...) as the user would. */
    private static Dialog awaitDialog(Predicate<Dialog> wanted) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        CoreUi.settleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && wanted.test(d)) {
                    found[0] = d;
                    return true;
                }
            }
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && !(d instanceof QuestionnaireDialog) && !(d instanceof SafetyExamDialog)) {
                    d.dismiss();
                }
            }
            return false;
        });
        assertTrue(String.valueOf(ShadowDialog.getShownDialogs()), found[0] != null);
        return found[0];
    }

    private static JsonObject questionnaire(String popScreen) throws Exception {
        JsonObject q = new JsonObject();
        q.addProperty("questionnaireId", "Q2026");
        JsonArray to = new JsonArray();
        to.add("100001");
        q.add("employeeNumbers", to);
        q.addProperty("isPopScreen", popScreen);
        q.addProperty("forceAnswerFlag", false);
        Gateway.shared().list("questionnaires").add(q);
        return q;
    }

    private static JsonObject exam() throws Exception {
        JsonObject e = new JsonObject();
        e.addProperty("testPaperID", "T01");
        e.addProperty("isPopScreen", "10");
        e.addProperty("forceAnswerFlag", false);
        e.addProperty("popScreenContent", "请完成2026年度消防安全考试");
        e.add("passed", new JsonArray());
        Gateway.shared().list("safetyExams").add(e);
        return e;
    }
}
