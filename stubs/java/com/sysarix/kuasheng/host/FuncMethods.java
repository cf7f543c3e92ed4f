// Stands in for the company gateway's methods of the function libraries: smart recognition
// rules, waybill look-up, OCR of chat images, usage reports.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import java.util.HashSet;
import java.util.Set;

/**
 * The methods of func/regular, func/ocr and kusheng/func/statisticreport, answered from the seed
 * (regularExpressions, waybills, ocrImages: the text lines of the images the gateway knows) and
 * what the calls keep: webActionLogs, webTpLogs (one record per uploaded item, with the caller's
 * employeeNumber). The key server of protected documents (biz/filepreview, kuasheng.security.decrypt)
 * decrypts a document's key block with the settings' documentRsaKey (RSA, PKCS#8 in Base64).
 */
final class FuncMethods {

    private final Gateway gateway;

    private FuncMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        FuncMethods m = new FuncMethods(gateway);
        gateway.on("kuasheng.regularExpress.getNewRegularExpression", m::getNewRegularExpression);
        gateway.on("oms.preWaybillInnerApp.getByWaybillNumber", m::getByWaybillNumber);
        gateway.on("kuasheng.ocr.accurate", m::ocr);
        gateway.on("kuasheng.ocr.fastocr", m::ocr);
        gateway.on("cts.kuasheng.uploadWebActionLog", m::uploadWebActionLog);
        gateway.on("cts.kuasheng.uploadWebTpLog", m::uploadWebTpLog);
        gateway.on("kuasheng.packaging.userMenuAccessReport", m::userMenuAccessReport);
        gateway.on("kuasheng.security.decrypt", m::decrypt);
    }

    // ---- smart recognition (func/regular) ----

    /** {} -> RegularResInfo {v1: [{regularId, regular, actions}]}. */
    private JsonElement getNewRegularExpression(Gateway.Call call) {
        JsonObject data = new JsonObject();
        data.add("v1", gateway.list("regularExpressions").deepCopy());
        return data;
    }

    /** {waybillNumber} -> WaybillNumberInfo {waybillNumber, waybillSource, orderNumber}. */
    private JsonElement getByWaybillNumber(Gateway.Call call) {
        String number = call.required("waybillNumber");
        JsonObject waybill = gateway.find("waybills", "waybillNumber", number);
        if (waybill == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "运单不存在: " + number);
        }
        return waybill.deepCopy();
    }

    // ---- OCR (func/ocr) ----

    /**
     * {imageBase64, imageUrl} -> OCRResponse {Response: {RequestId, Angel, TextDetections}}: one
     * detection per text line that the gateway keeps for the image, by its url or, sent without
     * one, by its Base64 (ocrImages: url, base64, lines [{text, x, y, width, height}]); an image it
     * does not know is refused.
     */
    private JsonElement ocr(Gateway.Call call) {
        String url = call.text("imageUrl");
        if ((url == null || url.isEmpty()) && (call.text("imageBase64") == null || call.text("imageBase64").isEmpty())) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 imageUrl");
        }
        JsonObject image = url == null || url.isEmpty() ? gateway.find("ocrImages", "base64", call.text("imageBase64"))
                : gateway.find("ocrImages", "url", url);
        if (image == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "图片无法识别");
        }
        JsonArray detections = new JsonArray();
        for (JsonElement e : image.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            int x = line.get("x").getAsInt();
            int y = line.get("y").getAsInt();
            int w = line.get("width").getAsInt();
            int h = line.get("height").getAsInt();
            JsonObject detection = new JsonObject();
            detection.add("DetectedText", line.get("text"));
            detection.addProperty("Confidence", 99);
            JsonObject box = new JsonObject();
            box.addProperty("X", x);
            box.addProperty("Y", y);
            box.addProperty("Width", w);
            box.addProperty("Height", h);
            detection.add("ItemPolygon", box);
            JsonArray polygon = new JsonArray();
            int[][] corners = {{x, y}, {x + w, y}, {x + w, y + h}, {x, y + h}};
            for (int[] c : corners) {
                JsonObject point = new JsonObject();
                point.addProperty("X", c[0]);
                point.addProperty("Y", c[1]);
                polygon.add(point);
            }
            detection.add("Polygon", polygon);
            detection.addProperty("AdvancedInfo", "{\"Parag\":{\"ParagNo\":" + (detections.size() + 1) + "}}");
            detections.add(detection);
        }
        JsonObject response = new JsonObject();
        response.addProperty("RequestId", Gateway.token());
        response.addProperty("Angel", 0.0);
        response.add("TextDetections", detections);
        JsonObject data = new JsonObject();
        data.add("Response", response);
        return data;
    }

    // ---- usage reports (kusheng/func/statisticreport) ----

    /** [UploadWebActionLogReqInfo] -> null; each item kept in webActionLogs. */
    private JsonElement uploadWebActionLog(Gateway.Call call) {
        keep(call, "webActionLogs");
        return null;
    }

    /** [UploadWebTpLogReqInfo] -> null; each item kept in webTpLogs. */
    private JsonElement uploadWebTpLog(Gateway.Call call) {
        keep(call, "webTpLogs");
        return null;
    }

    private void keep(Gateway.Call call, String collection) {
        JsonElement items = call.body.get("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "上报内容为空");
        }
        JsonArray kept = gateway.list(collection);
        for (JsonElement item : items.getAsJsonArray()) {
            JsonObject record = item.getAsJsonObject().deepCopy();
            record.add("reportedBy", call.user.get("employeeNumber"));
            record.addProperty("receivedAt", System.currentTimeMillis());
            kept.add(record);
        }
    }

    /**
     * {menuId, authId, requestTime} -> ReportResInfo {authTotal, accessTotal, accessPercent}: the
     * employees who may use the menu (granted the authority authId in the core's moduleAuthorities
     * {employeeNumber, permissionCode}), the action logs of the menu, and the share of those
     * employees (percent, two decimals) who opened it.
     */
    private JsonElement userMenuAccessReport(Gateway.Call call) {
        String menuId = call.required("menuId");
        Set<String> granted = new HashSet<>();
        JsonElement grants = gateway.object("core").get("moduleAuthorities");
        for (JsonElement e : grants == null ? new JsonArray() : grants.getAsJsonArray()) {
            if (e.getAsJsonObject().get("permissionCode").getAsString().equals(call.text("authId"))) {
                granted.add(e.getAsJsonObject().get("employeeNumber").getAsString());
            }
        }
        int authTotal = granted.size();
        int accessTotal = 0;
        Set<String> users = new HashSet<>();
        for (JsonElement e : gateway.list("webActionLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.has("menuId") && menuId.equals(log.get("menuId").getAsString())) {
                accessTotal++;
                if (log.has("userId") && !log.get("userId").isJsonNull()) users.add(log.get("userId").getAsString());
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("authTotal", authTotal);
        data.addProperty("accessTotal", accessTotal);
        data.addProperty("accessPercent", authTotal == 0 ? 0.0 : Math.round(users.size() * 10000.0 / authTotal) / 100.0);
        return data;
    }

    /**
     * {size, type, data: a document's RSA key block in Base64} -> the document's AES key in Base64;
     * "" for a block the key server's key does not open (the preview then tries the other block).
     */
    private JsonElement decrypt(Gateway.Call call) {
        byte[] block;
        try {
            block = Base64.getDecoder().decode(call.required("data"));
        } catch (IllegalArgumentException e) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "密钥格式错误");
        }
        try {
            byte[] key = Base64.getDecoder().decode(gateway.object("settings").get("documentRsaKey").getAsString());
            javax.crypto.Cipher rsa = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(javax.crypto.Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
            return new JsonPrimitive(Base64.getEncoder().encodeToString(rsa.doFinal(block)));
        } catch (GeneralSecurityException e) {
            return new JsonPrimitive("");
        }
    }
}
