// Stands in for the open video platform that the site cameras' players call (com.dalsabex.opensdk.api.PlayApi): an HTTP server on 127.0.0.1, reached through RetrofitFactory.setBaseUrl.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * startPreview and startPlayback hand out a camera's play information when the auth token is one
 * the gateway gave for that camera (hikTokens): the information (device and camera index and type,
 * stream address, and for playback the recorded segments of the asked range as the VRM answers
 * them) is AES-encrypted with a fresh key, and the key RSA-encrypted with the public key the caller
 * sent; the connection's client token then keeps the heartbeat and the stop calls. The cameras are
 * the gateway's siteCameras (platformType, recordings [{begintime, endtime}] in ms, and an Ezviz
 * camera's account ezviz {appkey, token, deviceserialnum, venificationcode}).
 */
public final class VideoPlatform {

    private static VideoPlatform shared;

    private final Gateway gateway;
    private HttpServer server;
    private String baseUrl;
    private final Set<String> clientTokens = Collections.synchronizedSet(new HashSet<>());
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    private VideoPlatform(Gateway gateway) {
        this.gateway = gateway;
    }

    public static synchronized VideoPlatform shared() throws IOException {
        if (shared == null) {
            VideoPlatform platform = new VideoPlatform(Gateway.shared());
            platform.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            platform.server.createContext("/", platform::exchange);
            platform.server.start();
            platform.baseUrl = "http://127.0.0.1:" + platform.server.getAddress().getPort() + "/";
            Runtime.getRuntime().addShutdownHook(new Thread(() -> platform.server.stop(0)));
            shared = platform;
        }
        return shared;
    }

    /** The base URL that RetrofitFactory.setBaseUrl takes. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The paths called with the camera or client token each named, e.g. "/openApi/video/startPlayback CAM-50101". */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject reply;
        try {
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            reply = answer(path, body);
        } catch (RuntimeException e) {
            reply = refusal("请求无效: " + e.getMessage());
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject answer(String path, JsonObject body) throws RuntimeException {
        boolean playback = path.endsWith("/openApi/video/startPlayback");
        if (playback || path.endsWith("/openApi/video/startPreview")) {
            String camera = text(body, "cameraCode");
            calls.add(path + " " + camera);
            if (!granted(text(body, "authToken"), camera)) {
                return refusal("授权无效");
            }
            JsonObject cam = gateway.find("siteCameras", "cameraIndexCode", camera);
            if (cam == null) {
                return refusal("监控点不存在");
            }
            String type = cam.has("platformType") ? cam.get("platformType").getAsString() : "ehome";
            JsonObject info = new JsonObject();
            JsonObject device = new JsonObject();
            device.addProperty("index", camera);
            device.addProperty("type", type);
            info.add("device", device);
            JsonObject channel = new JsonObject();
            channel.addProperty("index", camera);
            channel.addProperty("type", type);
            channel.addProperty("channel", "1");
            info.add("camera", channel);
            JsonObject url = new JsonObject();
            url.addProperty("main", baseUrl.replace("http:", "rtsp:") + "live/" + camera + "/main");
            url.addProperty("sub", baseUrl.replace("http:", "rtsp:") + "live/" + camera + "/sub");
            info.add("url", url);
            if (cam.has("ezviz")) {
                info.add("ezviz", cam.get("ezviz").deepCopy());
            }
            if (playback) {
                JsonObject vrm = new JsonObject();
                vrm.addProperty("vrmResult", segments(cam, camera, text(body, "startTime"), text(body, "endTime")));
                vrm.add("hatcResult", records(cam, text(body, "startTime"), text(body, "endTime")));
                info.add("queryVrm", vrm);
            }
            String clientToken = UUID.randomUUID().toString();
            clientTokens.add(clientToken);
            JsonObject connection = new JsonObject();
            connection.addProperty("clientToken", clientToken);
            JsonObject data = new JsonObject();
            data.add("establishConnection", connection);
            data.add(playback ? "startPlayback" : "startPreview", grant(info.toString(), text(body, "modulus"), text(body, "exponent")));
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "0");
            reply.addProperty("msg", "");
            reply.add("data", data);
            return reply;
        }
        String clientToken = text(body, "clientToken");
        calls.add(path + " " + clientToken);
        if (!clientTokens.contains(clientToken)) {
            return refusal("连接不存在");
        }
        if (path.endsWith("/destroyConnection")) {
            clientTokens.remove(clientToken);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("msg", "");
        return reply;
    }

    private boolean granted(String authToken, String camera) {
        synchronized (gateway) {
            for (JsonElement e : gateway.list("hikTokens")) {
                JsonObject t = e.getAsJsonObject();
                if (t.get("token").getAsString().equals(authToken) && t.get("indexCode").getAsString().equals(camera)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The VRM answer: the camera's recordings overlapping [start, end] ("yyyy-MM-dd HH:mm:ss"). */
    private String segments(JsonObject cam, String camera, String start, String end) {
        SimpleDateFormat asked = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        SimpleDateFormat vrm = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);
        long from;
        long to;
        try {
            from = asked.parse(start).getTime();
            to = asked.parse(end).getTime();
        } catch (Exception e) {
            throw new IllegalArgumentException("startTime/endTime");
        }
        StringBuilder xml = new StringBuilder("<QueryResponse><SegmentListPlayUrl>")
                .append(baseUrl.replace("http:", "rtsp:")).append("playback/").append(camera).append("</SegmentListPlayUrl>");
        if (cam.has("recordings")) {
            for (JsonElement e : cam.getAsJsonArray("recordings")) {
                long b = e.getAsJsonObject().get("begintime").getAsLong();
                long f = e.getAsJsonObject().get("endtime").getAsLong();
                if (f >= from && b <= to) {
                    xml.append("<RecordSegment><BeginTime>").append(vrm.format(new Date(b)))
                            .append("</BeginTime><EndTime>").append(vrm.format(new Date(f))).append("</EndTime></RecordSegment>");
                }
            }
        }
        return xml.append("</QueryResponse>").toString();
    }

    /** The same recordings as the 808 platforms list them: [{startTime, endTime, fileSize}]. */
    private static JsonArray records(JsonObject cam, String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        JsonArray list = new JsonArray();
        try {
            long from = format.parse(start).getTime();
            long to = format.parse(end).getTime();
            if (cam.has("recordings")) {
                for (JsonElement e : cam.getAsJsonArray("recordings")) {
                    JsonObject r = e.getAsJsonObject();
                    long b = r.get("begintime").getAsLong();
                    long f = r.get("endtime").getAsLong();
                    if (f >= from && b <= to) {
                        JsonObject item = new JsonObject();
                        item.addProperty("startTime", format.format(new Date(b)));
                        item.addProperty("endTime", format.format(new Date(f)));
                        item.addProperty("fileSize", r.has("filesize") ? r.get("filesize").getAsLong() : 0);
                        list.add(item);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("startTime/endTime");
        }
        return list;
    }

    private static JsonObject grant(String info, String modulus, String exponent) {
        try {
            byte[] keyBytes = new byte[16];
            new SecureRandom().nextBytes(keyBytes);
            String key = new BigInteger(1, keyBytes).toString(36);
            key = (key + "0000000000000000").substring(0, 16);
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            String para = Base64.getEncoder().encodeToString(aes.doFinal(info.getBytes(StandardCharsets.UTF_8)));
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                    new BigInteger(Base64.getDecoder().decode(modulus)), new BigInteger(Base64.getDecoder().decode(exponent))));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, publicKey);
            JsonObject grant = new JsonObject();
            grant.addProperty("key", Base64.getEncoder().encodeToString(rsa.doFinal(key.getBytes(StandardCharsets.UTF_8))));
            grant.addProperty("para", para);
            return grant;
        } catch (Exception e) {
            throw new IllegalArgumentException("modulus/exponent", e);
        }
    }

    private static JsonObject refusal(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("msg", msg);
        return reply;
    }
}
