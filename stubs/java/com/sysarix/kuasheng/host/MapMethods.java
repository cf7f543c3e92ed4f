// Stands in for the company gateway's location methods (map.tracloud.*) that the location upload and the location SDK call,
// and the truck navigation SDK's methods (map.apiservice.*, map.tracloud.*) that NaviActivity and the gas-station search call.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * map.tracloud.personLocation.upload keeps each uploaded point (with the uploader's employee number)
 * in the "locations" collection and answers how many it stored; map.tracloud.bqBizInfo.getSystemTime
 * (the location SDK's time sync) answers the gateway's clock in milliseconds.
 * <p>
 * The truck navigation SDK (NetRequest, HttpRequest) signs each call: header sign = MD5(MD5(token) +
 * timestamp + body), checked here. Its dictionary (lookupcode) answers the "dataDictionary" rows of the
 * type asked; route planning (amap.direction.recomm, multiple.points.navigation) answers from the points
 * given: the great-circle distance along origin, waypoints (in their order) and destination, the time at
 * a truck's average speed, no tolls (no toll roads are known here). The route-choice operation (et.save),
 * the gas station report (gas.station.upload), the abnormal driving report (ramp.reminder.upload) and the
 * route record (amp.navi.opt.record) are kept in "naviOperations", "gasStationReports",
 * "abnormalDrivings" and "naviRouteRecords".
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
        gateway.on("map.tracloud.data.datadictionary.lookupcode", m.signed(m::lookupCode));
        gateway.on("map.apiservice.amap.direction.recomm", m.signed(m::directionRecomm));
        gateway.on("map.apiservice.multiple.points.navigation", m.signed(m::multiplePoints));
        gateway.on("map.tracloud.amap.et.save", m.signed(call -> m.keep(call, "naviOperations", "carNo")));
        gateway.on("map.apiservice.gas.station.upload", m.signed(call -> m.keep(call, "gasStationReports", "taskId")));
        gateway.on("map.tracloud.ramp.reminder.upload", m.signed(call -> m.keep(call, "abnormalDrivings", "carNum")));
        gateway.on("map.tracloud.amp.navi.opt.record", m.signed(call -> m.keep(call, "naviRouteRecords", "androidRouteFileUrl")));
    }

    /** A truck's average speed, for the planned routes' time. */
    private static final double TRUCK_METRES_PER_SECOND = 60 / 3.6;

    /** Refuses a call whose sign header is not MD5(MD5(token) + timestamp + body) of the body as sent. */
    private Gateway.Handler signed(Gateway.Handler handler) {
        return call -> {
            String sign = call.header("sign");
            if (sign != null) {
                List<JsonObject> sent = gateway.calls(call.method);
                String text = sent.get(sent.size() - 1).get("text").getAsString();
                String token = call.header("token") == null ? "" : call.header("token");
                if (!sign.equals(md5(md5(token) + call.header("timestamp") + text))) {
                    throw new Gateway.Refusal(Gateway.BAD_REQUEST, "签名错误");
                }
            }
            return handler.handle(call);
        };
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Keeps the posted body (with the poster's employee number) in a collection; the field named must be there. */
    private JsonElement keep(Gateway.Call call, String collection, String requiredField) {
        call.required(requiredField);
        JsonObject stored = call.body.deepCopy();
        stored.addProperty("employeeNumber", call.user.get("employeeNumber").getAsString());
        synchronized (gateway) {
            gateway.list(collection).add(stored);
        }
        return null;
    }

    /** The dictionary entries of the type asked (the request's lookupCode). */
    private JsonElement lookupCode(Gateway.Call call) {
        JsonArray entries = new JsonArray();
        for (JsonObject row : gateway.filter("dataDictionary", "type", call.required("lookupCode"))) {
            JsonObject entry = new JsonObject();
            entry.add("lookupCode", row.get("lookupCode"));
            entry.add("lookupValue", row.get("lookupValue"));
            entries.add(entry);
        }
        return entries;
    }

    /** The recommended route through the waypoints in their order: [{route: {waypoints, paths: [path]}}]. */
    private JsonElement directionRecomm(Gateway.Call call) {
        String waypoints = call.text("waypoints") == null ? "" : call.text("waypoints");
        List<double[]> points = points(call.required("origin"), waypoints, call.required("destination"));
        JsonObject route = new JsonObject();
        route.addProperty("waypoints", waypoints);
        JsonArray paths = new JsonArray();
        paths.add(path(points, false));
        route.add("paths", paths);
        JsonObject item = new JsonObject();
        item.add("route", route);
        JsonArray data = new JsonArray();
        data.add(item);
        return data;
    }

    /** The truck route of the query string in "params" (origin, destination, waypoints "lon,lat;..."): {route: {paths: [path with steps]}}. */
    private JsonElement multiplePoints(Gateway.Call call) {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        for (String pair : call.required("params").split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                params.put(pair.substring(0, at), pair.substring(at + 1));
            }
        }
        if (params.get("origin") == null || params.get("destination") == null) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 origin/destination");
        }
        List<double[]> points = points(params.get("origin"), params.getOrDefault("waypoints", ""), params.get("destination"));
        JsonObject route = new JsonObject();
        route.addProperty("origin", params.get("origin"));
        route.addProperty("destination", params.get("destination"));
        JsonArray paths = new JsonArray();
        paths.add(path(points, true));
        route.add("paths", paths);
        JsonObject data = new JsonObject();
        data.add("route", route);
        return data;
    }

    /** Origin, the ";"-separated waypoints and destination, each "lon,lat", as [lon, lat]. */
    private static List<double[]> points(String origin, String waypoints, String destination) {
        List<double[]> points = new ArrayList<>();
        List<String> given = new ArrayList<>();
        given.add(origin);
        for (String w : waypoints.split(";")) {
            if (!w.isEmpty()) {
                given.add(w);
            }
        }
        given.add(destination);
        for (String p : given) {
            String[] lonLat = p.split(",");
            try {
                points.add(new double[]{Double.parseDouble(lonLat[0]), Double.parseDouble(lonLat[1])});
            } catch (RuntimeException e) {
                throw new Gateway.Refusal(Gateway.BAD_REQUEST, "坐标格式错误: " + p);
            }
        }
        return points;
    }

    /** One path along the points: distance (m), duration (s), tolls; with steps, one per leg with its polyline. */
    private static JsonObject path(List<double[]> points, boolean withSteps) {
        double distance = 0;
        JsonArray steps = new JsonArray();
        for (int i = 1; i < points.size(); i++) {
            double[] a = points.get(i - 1);
            double[] b = points.get(i);
            double leg = metres(a, b);
            distance += leg;
            JsonObject step = new JsonObject();
            step.addProperty("polyline", a[0] + "," + a[1] + ";" + b[0] + "," + b[1]);
            steps.add(step);
        }
        JsonObject path = new JsonObject();
        path.addProperty("distance", Math.round(distance));
        path.addProperty("duration", Math.round(distance / TRUCK_METRES_PER_SECOND));
        path.addProperty("tolls", 0);
        path.addProperty("toll_distance", 0);
        if (withSteps) {
            path.add("steps", steps);
        }
        return path;
    }

    /** Great-circle distance in metres between two [lon, lat] points. */
    private static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLon = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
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
