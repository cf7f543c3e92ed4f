// Stands in for the company gateway's face registration methods (cas.face.register, urm.face.*).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The face an employee registers is kept as the employee's faceImage (what the face login and the
 * face clock-in compare with). A request to register again is kept in faceRegisterFollows
 * ({businessId, employeeNumber, applyReason, faceImg, status, applyTime}); its status is set by
 * the reviewer: "30" waiting, "10" approved, "20" rejected, "90" withdrawn. The register status is
 * that of the employee's open request, else "110" with a face kept, else "100".
 */
final class FaceMethods {

    static final int FACE_REFUSED = 40003;

    private final Gateway gateway;

    private FaceMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        FaceMethods m = new FaceMethods(gateway);
        gateway.on("cas.face.register", m::faceRegister);
        gateway.on("urm.face.createRegisterFollow", m::createRegisterFollow);
        gateway.on("urm.face.getRegisterStatus", m::getRegisterStatus);
    }

    /**
     * {access_token, device_id, image}: keeps the caller's face if none is kept yet or a request to
     * register again was approved (which closes it); a face another employee registered is refused.
     */
    private JsonElement faceRegister(Gateway.Call call) {
        if (!call.session.get("accessToken").getAsString().equals(call.text("access_token"))) {
            throw new Gateway.Refusal(Gateway.TOKEN_INVALID, "登录信息失效或已过期，请重新登录");
        }
        keepFace(gateway, call.user, call.required("image"));
        return null;
    }

    /** Keeps the employee's face by the rules above (the face clock-in's upload keeps it the same way). */
    static void keepFace(Gateway gateway, JsonObject user, String image) {
        JsonObject open = new FaceMethods(gateway).openRequest(user);
        if (user.has("faceImage") && !user.get("faceImage").isJsonNull()
                && (open == null || !"10".equals(open.get("status").getAsString()))) {
            throw new Gateway.Refusal(FACE_REFUSED, "人脸信息已采集，如需重新采集请先申请");
        }
        for (JsonElement other : gateway.list("employees")) {
            JsonElement face = other.getAsJsonObject().get("faceImage");
            if (other != user && face != null && !face.isJsonNull() && face.getAsString().equals(image)) {
                throw new Gateway.Refusal(FACE_REFUSED, "该人脸已被其他账号采集");
            }
        }
        user.addProperty("faceImage", image);
        if (open != null) {
            open.addProperty("status", "done");
        }
    }

    /** {businessId, applyReason, faceImg}: keeps a request to register again, one waiting at a time. */
    private JsonElement createRegisterFollow(Gateway.Call call) {
        JsonObject user = employee(call.required("businessId"));
        String reason = call.required("applyReason");
        String faceImg = call.required("faceImg");
        if (!user.has("faceImage") || user.get("faceImage").isJsonNull()) {
            throw new Gateway.Refusal(FACE_REFUSED, "您还未采集人脸信息，请直接采集");
        }
        JsonObject open = openRequest(user);
        if (open != null && "30".equals(open.get("status").getAsString())) {
            throw new Gateway.Refusal(FACE_REFUSED, "重新采集申请正在审核中，请勿重复提交");
        }
        if (open != null) {
            open.addProperty("status", "done");
        }
        JsonObject request = new JsonObject();
        request.add("businessId", user.get("employeeId"));
        request.add("employeeNumber", user.get("employeeNumber"));
        request.addProperty("applyReason", reason);
        request.addProperty("faceImg", faceImg);
        request.addProperty("status", "30");
        request.addProperty("applyTime", System.currentTimeMillis());
        gateway.list("faceRegisterFollows").add(request);
        return null;
    }

    /** {businessId} -> the register status of that employee, as text. */
    private JsonElement getRegisterStatus(Gateway.Call call) {
        JsonObject user = employee(call.required("businessId"));
        JsonObject open = openRequest(user);
        if (open != null) {
            return open.get("status");
        }
        boolean kept = user.has("faceImage") && !user.get("faceImage").isJsonNull();
        return new JsonPrimitive(kept ? "110" : "100");
    }

    private JsonObject employee(String employeeId) {
        JsonObject user = gateway.find("employees", "employeeId", employeeId);
        if (user == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在");
        }
        return user;
    }

    /** The employee's latest request to register again that is not closed, or null. */
    private JsonObject openRequest(JsonObject user) {
        JsonObject open = null;
        for (JsonObject request : gateway.filter("faceRegisterFollows", "employeeNumber", user.get("employeeNumber").getAsString())) {
            open = "done".equals(request.get("status").getAsString()) ? null : request;
        }
        return open;
    }
}
