// Stands in for the company gateway's web-app methods: the files a web app uploads through the JS bridge, the rating of a web app when the user leaves it, and the signature that opens WeChat's invoice picker.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The upload of biz/h5/action/KsFileUploadAction.java (POST router/upload, method header
 * erp.customer.add; form bizId, bizCode, num, type*, name*, file*): each file is kept in uploads
 * ({id, name, type, size, bizId, bizCode, employeeNumber, url, base64}), served back at its url.
 * The rating asked when a web app is closed (biz/h5/evaluation/EvaluativeController.kt): the seed's
 * appCommentPopUps ({menuId, popUpType}: 1 the rating may be skipped, 2 it must be given) say which
 * apps ask; an app asks an employee until he has rated it (appComments) and at most once a day
 * (commentPopUpRecords, kept when the rating is shown).
 */
final class H5Methods {

    private final Gateway gateway;

    private H5Methods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        H5Methods m = new H5Methods(gateway);
        gateway.on("erp.customer.add", m::upload);
        gateway.on("fdb.feedback.popUpCheck", m::popUpCheck);
        gateway.on("fdb.feedback.submitComment", m::submitComment);
        gateway.on("fdb.commentPopUpRecord.save", m::savePopUpRecord);
        gateway.on("kuasheng.ksWechat.getSignCard", m::signCard);
    }

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** PopUpCheckReqInfo{menuId} -> the rating to show on leaving the app: 0 none, 1 may be skipped, 2 must be given. */
    private JsonElement popUpCheck(Gateway.Call call) {
        String menuId = call.required("menuId");
        String employee = call.user.get("employeeNumber").getAsString();
        JsonObject asks = gateway.find("appCommentPopUps", "menuId", menuId);
        if (asks == null) {
            return new JsonPrimitive(0);
        }
        for (JsonObject comment : gateway.filter("appComments", "employeeNumber", employee)) {
            if (menuId.equals(comment.get("menuId").getAsString())) {
                return new JsonPrimitive(0);
            }
        }
        for (JsonObject shown : gateway.filter("commentPopUpRecords", "employeeNumber", employee)) {
            if (menuId.equals(shown.get("menuId").getAsString())
                    && System.currentTimeMillis() - shown.get("time").getAsLong() < DAY) {
                return new JsonPrimitive(0);
            }
        }
        return asks.get("popUpType");
    }

    /** SubmitCommentReqInfo{menuId, operationType, scoreFunction, scoreUsing, scoreResp}: keeps the rating (operationType 0: skipped, no scores). */
    private JsonElement submitComment(Gateway.Call call) {
        JsonObject comment = new JsonObject();
        comment.addProperty("menuId", call.required("menuId"));
        comment.addProperty("employeeNumber", call.user.get("employeeNumber").getAsString());
        int operationType = call.body.has("operationType") ? call.body.get("operationType").getAsInt() : 0;
        comment.addProperty("operationType", operationType);
        if (operationType == 1) {
            for (String score : new String[]{"scoreFunction", "scoreUsing", "scoreResp"}) {
                int value = call.body.has(score) ? call.body.get(score).getAsInt() : 0;
                if (value < 1 || value > 5) {
                    throw new Gateway.Refusal(Gateway.BAD_REQUEST, "评分须为1到5");
                }
                comment.addProperty(score, value);
            }
        }
        comment.addProperty("time", System.currentTimeMillis());
        gateway.list("appComments").add(comment);
        return new JsonPrimitive(true);
    }

    /** SaveCommentPopUpRecordReqInfo{menuId, closeState}: keeps that the rating was shown to the caller. */
    private JsonElement savePopUpRecord(Gateway.Call call) {
        JsonObject shown = new JsonObject();
        shown.addProperty("menuId", call.required("menuId"));
        shown.addProperty("employeeNumber", call.user.get("employeeNumber").getAsString());
        shown.addProperty("closeState", call.text("closeState"));
        shown.addProperty("time", System.currentTimeMillis());
        gateway.list("commentPopUpRecords").add(shown);
        return new JsonPrimitive(true);
    }

    /**
     * The signature that opens WeChat's invoice picker (biz/h5/action/OpenWXChooseInvoiceProgram.kt) -> {signCard,
     * timestamp, nonceStr}: WeChat's card sign, the SHA-1 of the sorted values of the app's card api_ticket, its app id,
     * the time in seconds, a nonce and the card type INVOICE (the seed's wechatCard {appId, apiTicket}).
     */
    private JsonElement signCard(Gateway.Call call) {
        JsonObject card = gateway.object("wechatCard");
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonceStr = Gateway.token();
        String[] values = {card.get("apiTicket").getAsString(), card.get("appId").getAsString(), timestamp, nonceStr, "INVOICE"};
        java.util.Arrays.sort(values);
        StringBuilder sign = new StringBuilder();
        try {
            for (byte b : java.security.MessageDigest.getInstance("SHA-1")
                    .digest(String.join("", values).getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                sign.append(String.format("%02x", b));
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("signCard", sign.toString());
        answer.addProperty("timestamp", timestamp);
        answer.addProperty("nonceStr", nonceStr);
        return answer;
    }

    /** The files of one upload -> [{name, url}], in the order sent. */
    private JsonElement upload(Gateway.Call call) {
        JsonArray files = call.body.getAsJsonArray("files");
        if (files == null || files.size() == 0) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "没有上传的文件");
        }
        JsonArray names = values(call.body.get("name"));
        JsonArray types = values(call.body.get("type"));
        JsonArray answer = new JsonArray();
        for (int i = 0; i < files.size(); i++) {
            JsonObject file = files.get(i).getAsJsonObject();
            String id = Gateway.token();
            JsonObject kept = new JsonObject();
            kept.addProperty("id", id);
            kept.addProperty("name", i < names.size() ? names.get(i).getAsString() : file.get("fileName").getAsString());
            kept.addProperty("type", i < types.size() ? types.get(i).getAsString() : "");
            kept.addProperty("size", java.util.Base64.getDecoder().decode(file.get("base64").getAsString()).length);
            kept.addProperty("bizId", call.text("bizId"));
            kept.addProperty("bizCode", call.text("bizCode"));
            kept.addProperty("employeeNumber", call.user.get("employeeNumber").getAsString());
            kept.addProperty("url", gateway.baseUrl() + "router/file/" + id);
            kept.add("base64", file.get("base64"));
            gateway.list("uploads").add(kept);
            JsonObject item = new JsonObject();
            item.add("name", kept.get("name"));
            item.add("url", kept.get("url"));
            answer.add(item);
        }
        return answer;
    }

    private static JsonArray values(JsonElement field) {
        if (field == null || field.isJsonNull()) {
            return new JsonArray();
        }
        if (field.isJsonArray()) {
            return field.getAsJsonArray();
        }
        JsonArray one = new JsonArray();
        one.add(field);
        return one;
    }
}
