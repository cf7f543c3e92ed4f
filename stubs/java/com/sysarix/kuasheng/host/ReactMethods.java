// Stands in for the company gateway's face clock-in methods (light apps and the web bridge's toSign).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * iaa.clockIngincLock.faceImgUplaod keeps the employee's face image (faceImg) as face registration
 * keeps it (FaceMethods' rules); faceCompare compares
 * the image sent with the kept one and, when they match, keeps a clock-in in faceClocks
 * (employeeNumber, lng, lat, clockInNetwork, remark, clockInTime). The caller is the employee of
 * the session.
 */
final class ReactMethods {

    static final int FACE_MISMATCH = 60001;

    private final Gateway gateway;

    private ReactMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        ReactMethods m = new ReactMethods(gateway);
        gateway.on("iaa.clockIngincLock.faceImgUplaod", m::faceImgUpload);
        gateway.on("iaa.clockIngincLock.faceCompare", m::faceCompare);
    }

    /** The image part of a data URL ("data:image/png;base64,X" gives X). */
    private static String image(String faceImg) {
        int comma = faceImg.indexOf(',');
        return faceImg.startsWith("data:") && comma > 0 ? faceImg.substring(comma + 1) : faceImg;
    }

    private JsonElement faceImgUpload(Gateway.Call call) {
        String face = image(call.required("faceImg"));
        synchronized (gateway) {
            FaceMethods.keepFace(gateway, call.user, face);
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement faceCompare(Gateway.Call call) {
        String face = image(call.required("faceImg"));
        JsonElement kept = call.user.get("faceImage");
        if (kept == null || kept.isJsonNull()) {
            throw new Gateway.Refusal(FACE_MISMATCH, "未采集人脸，请先采集");
        }
        if (!kept.getAsString().equals(face)) {
            throw new Gateway.Refusal(FACE_MISMATCH, "人脸比对不一致");
        }
        JsonObject clock = new JsonObject();
        clock.addProperty("employeeNumber", call.user.get("employeeNumber").getAsString());
        for (String f : new String[]{"lng", "lat", "clockInNetwork", "remark", "clockInTime"}) {
            clock.addProperty(f, call.text(f));
        }
        synchronized (gateway) {
            gateway.list("faceClocks").add(clock);
        }
        return clock;
    }
}
