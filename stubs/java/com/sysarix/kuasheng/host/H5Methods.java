// Stands in for the company gateway's web-app file upload (part P07): the files a web app uploads through the JS bridge.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The upload of biz/h5/action/KsFileUploadAction.java (POST router/upload, method header
 * erp.customer.add; form bizId, bizCode, num, type*, name*, file*): each file is kept in uploads
 * ({id, name, type, size, bizId, bizCode, employeeNumber, url, base64}), served back at its url.
 */
final class H5Methods {

    private final Gateway gateway;

    private H5Methods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        H5Methods m = new H5Methods(gateway);
        gateway.on("erp.customer.add", m::upload);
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
