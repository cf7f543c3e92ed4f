// Stands in for the company gateway's colleague appraisal methods: who in a group chat may be rated, the labels, saving a rating.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Ratings of colleagues (im/ui/score): each saved rating is kept in "appraisals" (from, to,
 * score, labels, groupId, time; a new rating of the same person in the same group replaces the
 * old one), and the rated employee's "appraisal" summary (totalAvg, totalCount, data: labels with
 * their counts), which kuasheng.ksEmployeeAppraise.getAppraiseNew answers (MyMethods), is worked
 * out again. The members of a group chat are those of "groups"; the labels per star rating are
 * the seed's "appraiseLabels". The person rated is sent AES-encrypted with the key of the
 * settings' "aesKey" (the app's gateway_aes_key).
 */
final class AppraiseMethods {

    private final Gateway gateway;

    private AppraiseMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        AppraiseMethods m = new AppraiseMethods(gateway);
        gateway.on("kuasheng.ksEmployeeAppraise.checkGroupChat", m::checkGroupChat);
        gateway.on("kuasheng.ksEmployeeAppraise.getGroupChatAppraiseList", m::groupChatList);
        gateway.on("kuasheng.ksEmployeeAppraise.saveNew", m::save);
        gateway.on("kuasheng.ksEmployeeAppraise.conditionCheck", m::conditionCheck);
        gateway.on("kuasheng.ksEmployeeAppraiseLabel.list", m::labels);
    }

    /** {groupId} -> true while the caller has members of the group chat left to rate; false for a group not in "groups". */
    private JsonElement checkGroupChat(Gateway.Call call) {
        long groupId = Long.parseLong(call.required("groupId"));
        JsonObject group = gateway.find("groups", "teamId", groupId);
        if (group == null || !group.getAsJsonArray("members").contains(call.user.get("employeeNumber"))) {
            return new JsonPrimitive(false);
        }
        String me = call.user.get("employeeNumber").getAsString();
        for (JsonElement number : group.getAsJsonArray("members")) {
            if (!me.equals(number.getAsString()) && rating(me, number.getAsString(), groupId) == null) {
                return new JsonPrimitive(true);
            }
        }
        return new JsonPrimitive(false);
    }

    /** {groupId} -> the other members of the caller's group chat (EvaluableListBean), with hasAppraise. */
    private JsonElement groupChatList(Gateway.Call call) {
        long groupId = Long.parseLong(call.required("groupId"));
        JsonObject group = memberGroup(call, groupId);
        String me = call.user.get("employeeNumber").getAsString();
        JsonArray out = new JsonArray();
        for (JsonElement number : group.getAsJsonArray("members")) {
            JsonObject e = gateway.employee(number.getAsString());
            if (e == null || me.equals(number.getAsString())) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.add("employeeNumber", e.get("employeeNumber"));
            o.add("name", e.get("name"));
            o.add("duty", e.get("duty"));
            o.add("picUrl", e.get("headUrl"));
            o.addProperty("hasAppraise", rating(me, number.getAsString(), groupId) == null ? 0 : 1);
            out.add(o);
        }
        return out;
    }

    /** {scorePersonId (encrypted employee number), score 1-5, groupId?, scoreLabel} -> "". */
    private JsonElement save(Gateway.Call call) {
        String me = call.user.get("employeeNumber").getAsString();
        String to = decrypt(call.required("scorePersonId"));
        JsonObject target = gateway.employee(to);
        if (target == null || to.equals(me)) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "无法评价该员工");
        }
        int score = Integer.parseInt(call.required("score"));
        if (score < 1 || score > 5) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "评分须为1到5星");
        }
        Long groupId = call.text("groupId") == null ? null : Long.valueOf(call.text("groupId"));
        if (groupId != null) {
            JsonObject group = memberGroup(call, groupId);
            if (!group.getAsJsonArray("members").contains(new JsonPrimitive(to))) {
                throw new Gateway.Refusal(Gateway.BAD_REQUEST, "该员工不在群内");
            }
        }
        synchronized (gateway) {
            JsonObject old = rating(me, to, groupId);
            if (old != null) {
                gateway.list("appraisals").remove(old);
            }
            JsonObject a = new JsonObject();
            a.addProperty("from", me);
            a.addProperty("to", to);
            a.addProperty("score", score);
            JsonElement labels = call.body.get("scoreLabel");
            a.add("labels", labels != null && labels.isJsonArray() ? labels.deepCopy() : new JsonArray());
            if (groupId != null) {
                a.addProperty("groupId", groupId);
            }
            a.addProperty("time", System.currentTimeMillis());
            gateway.list("appraisals").add(a);
            target.add("appraisal", summary(to));
        }
        return new JsonPrimitive("");
    }

    /** {toEmployeeNumber} -> ConditionCheckResInfo: rated already, the caller on the white lists ("whiteList", "appraiseWhiteList": {employeeNumber}), same department. */
    private JsonElement conditionCheck(Gateway.Call call) {
        String to = call.required("toEmployeeNumber");
        JsonObject target = gateway.employee(to);
        if (target == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在");
        }
        String me = call.user.get("employeeNumber").getAsString();
        boolean rated = false;
        for (JsonObject a : gateway.filter("appraisals", "from", me)) {
            rated |= to.equals(a.get("to").getAsString());
        }
        JsonObject out = new JsonObject();
        out.addProperty("hasAppraise", rated);
        out.addProperty("whiteList", gateway.find("whiteList", "employeeNumber", me) != null);
        out.addProperty("appraiseWhiteList", gateway.find("appraiseWhiteList", "employeeNumber", me) != null);
        out.addProperty("theSameDepartment", target.get("departmentId").equals(call.user.get("departmentId")));
        return out;
    }

    /** {starRating?} -> the labels of each star rating (ScoreLabelRespInfo: starRating, starRatingDesc, data). */
    private JsonElement labels(Gateway.Call call) {
        String star = call.text("starRating");
        JsonArray out = new JsonArray();
        for (JsonElement e : gateway.list("appraiseLabels")) {
            if (star == null || star.equals(e.getAsJsonObject().get("starRating").getAsString())) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    /** The caller's group in "groups"; refused when there is none or the caller is not in it. */
    private JsonObject memberGroup(Gateway.Call call, long groupId) {
        JsonObject group = gateway.find("groups", "teamId", groupId);
        if (group == null || !group.getAsJsonArray("members").contains(call.user.get("employeeNumber"))) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "群不存在或不在群内");
        }
        return group;
    }

    private JsonObject rating(String from, String to, Long groupId) {
        for (JsonObject a : gateway.filter("appraisals", "from", from)) {
            boolean sameGroup = groupId == null ? !a.has("groupId") : a.has("groupId") && a.get("groupId").getAsLong() == groupId;
            if (to.equals(a.get("to").getAsString()) && sameGroup) {
                return a;
            }
        }
        return null;
    }

    /** KsEmployeeAppraiseResultVo of an employee from the ratings kept: average, number of raters, label counts. */
    private JsonObject summary(String employeeNumber) {
        int total = 0;
        java.util.Set<String> raters = new java.util.HashSet<>();
        int count = 0;
        Map<String, int[]> labels = new LinkedHashMap<>();
        for (JsonObject a : gateway.filter("appraisals", "to", employeeNumber)) {
            int score = a.get("score").getAsInt();
            total += score;
            count++;
            raters.add(a.get("from").getAsString());
            for (JsonElement l : a.getAsJsonArray("labels")) {
                labels.computeIfAbsent(l.getAsString(), k -> new int[]{0, score})[0]++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalAvg", count == 0 ? 0f : (float) total / count);
        out.addProperty("totalCount", raters.size());
        JsonArray data = new JsonArray();
        for (Map.Entry<String, int[]> l : labels.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("lableName", l.getKey());
            o.addProperty("lableCount", l.getValue()[0]);
            o.addProperty("starRating", l.getValue()[1]);
            data.add(o);
        }
        out.add("data", data);
        return out;
    }

    private String decrypt(String text) {
        try {
            String key = gateway.object("settings").get("aesKey").getAsString();
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "被评价人无效");
        }
    }
}
