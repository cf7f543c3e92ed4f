// Stands in for the company gateway's location methods (map.tracloud.*) that the location upload and the location SDK call.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * map.tracloud.personLocation.upload keeps each uploaded point (with the uploader's employee number)
 * in the "locations" collection and answers how many it stored; map.tracloud.bqBizInfo.getSystemTime
 * (the location SDK's time sync) answers the gateway's clock in milliseconds.
 */
final class MapMethods {

    private final Gateway gateway;

    private MapMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        MapMethods m = new MapMethods(gateway);
        gateway.on("map.tracloud.personLocation.upload", m::upload);
        gateway.on("map.tracloud.bqBizInfo.getSystemTime", call -> new JsonPrimitive(System.currentTimeMillis()));
    }

    private JsonElement upload(Gateway.Call call) {
        JsonElement points = call.body.get("locations");
        if (points == null || !points.isJsonArray() || points.getAsJsonArray().size() == 0) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 locations");
        }
        JsonArray kept = gateway.list("locations");
        for (JsonElement point : points.getAsJsonArray()) {
            JsonObject stored = point.getAsJsonObject().deepCopy();
            stored.addProperty("employeeNumber", call.user.get("employeeNumber").getAsString());
            synchronized (gateway) {
                kept.add(stored);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", points.getAsJsonArray().size());
        return reply;
    }
}
