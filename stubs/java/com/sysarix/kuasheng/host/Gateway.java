// Stands in for the company gateway (POST {base}router/rest/, `method` header, JSON body, replies {code,msg,traceId,data}).
package com.sysarix.kuasheng.host;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A small HTTP server on 127.0.0.1 that answers the gateway methods from the data it keeps: the
 * collections of {@code stubs/gateway/seed.json} (employees, departments, ...) plus what the calls
 * store (sessions, device bindings, ...). Each method is one handler registered with {@link #open}
 * (no session needed, as the login steps) or {@link #on} (a valid {@code token} header needed).
 * Parts add their methods in a class of this package with a {@code register(Gateway)} method,
 * called from the constructor.
 */
public final class Gateway {

    /** The seed file, relative to the repository root (the working directory of Maven runs). */
    public static final String SEED = "stubs/gateway/seed.json";

    /** Codes the app handles: wrong password (LoginViewModel), login expired (UserServiceImpl). */
    public static final int WRONG_PASSWORD = 100001;
    public static final int TOKEN_INVALID = 100201;
    /** Codes of this stand-in for other refusals. */
    public static final int BAD_REQUEST = 40000;
    public static final int NOT_FOUND = 40004;
    public static final int NO_SUCH_METHOD = 40404;
    public static final int SERVER_ERROR = 50000;

    /** One gateway method: the reply's data, or a {@link Refusal}. */
    public interface Handler {
        JsonElement handle(Call call);
    }

    /** A refusal by a handler: becomes the reply's code and msg. */
    public static final class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final JsonObject body;
        public final Map<String, String> headers;
        /** The session of the {@code token} header (null if none or not valid). */
        public final JsonObject session;
        /** The employee of that session (null without one). */
        public final JsonObject user;

        Call(String method, JsonObject body, Map<String, String> headers, JsonObject session, JsonObject user) {
            this.method = method;
            this.body = body;
            this.headers = headers;
            this.session = session;
            this.user = user;
        }

        /** A body field as text, null if absent. */
        public String text(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** A body field that must be there. */
        public String required(String name) {
            String value = text(name);
            if (value == null || value.isEmpty()) {
                throw new Refusal(BAD_REQUEST, "缺少参数 " + name);
            }
            return value;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The reply's msg when the method succeeds ("" unless the handler sets it, as searchVehicleData's platform account). */
        public String replyMsg = "";
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static Gateway shared;

    private final Path seed;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needsSession = new HashMap<>();
    private final List<JsonObject> calls = new ArrayList<>();
    private JsonObject data;
    private HttpServer server;
    private String baseUrl;

    public Gateway() {
        this(Paths.get(SEED));
    }

    public Gateway(Path seed) {
        this.seed = seed;
        reset();
        LoginMethods.register(this);
        MyMethods.register(this);
        FuncMethods.register(this);
        WorkMethods.register(this);
        CircleMethods.register(this);
        ReactMethods.register(this);
        ContactsMethods.register(this);
        CoreMethods.register(this);
        CalendarMethods.register(this);
        TodoMethods.register(this);
        CardMethods.register(this);
        MedalMethods.register(this);
        PopupChainMethods.register(this);
        SearchMethods.register(this);
        SelectContactsMethods.register(this);
        NoticeMethods.register(this);
        WorkAssistantMethods.register(this);
        EmailMethods.register(this);
        MapMethods.register(this);
        SiteMethods.register(this);
        VehicleMethods.register(this);
        ImMethods.register(this);
        H5Methods.register(this);
        FaceMethods.register(this);
        AppraiseMethods.register(this);
        TeamBlacklistMethods.register(this);
        TeamMuteMethods.register(this);
        MeetingMethods.register(this);
    }

    /**
     * The gateway of this class loader, started on first use and stopped when the JVM ends (the
     * app keeps its Retrofit, and so the base URL, for the whole process).
     */
    public static synchronized Gateway shared() throws IOException {
        if (shared == null) {
            Gateway gateway = new Gateway();
            gateway.start();
            Runtime.getRuntime().addShutdownHook(new Thread(gateway::stop));
            shared = gateway;
        }
        return shared;
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL, e.g. {@code http://127.0.0.1:40123/}. */
    public synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/router/rest/", this::exchange);
            server.createContext("/router/upload", this::upload);
            server.createContext("/router/file/", this::file);
            server.createContext("/router/package/", this::packageFile);
            server.createContext("/cos/", this::cosObject);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        return baseUrl;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Stops outside the lock: a handler still answering waits for it, and the server waits for its handler. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /** Drops what the calls stored and reads the seed file again. */
    public synchronized void reset() {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("gateway seed " + seed.toAbsolutePath(), e);
        }
        calls.clear();
    }

    /** Registers a method that needs no session (login steps). */
    public void open(String method, Handler handler) {
        handlers.put(method, handler);
        needsSession.put(method, false);
    }

    /** Registers a method that needs the {@code token} of a valid session. */
    public void on(String method, Handler handler) {
        handlers.put(method, handler);
        needsSession.put(method, true);
    }

    // ---- kept data ----

    /** A collection of the kept data (created empty if the seed has none); handlers change it in place. */
    public synchronized JsonArray list(String name) {
        JsonElement list = data.get(name);
        if (list == null || !list.isJsonArray()) {
            list = new JsonArray();
            data.add(name, list);
        }
        return list.getAsJsonArray();
    }

    /** An object of the kept data (created empty if the seed has none), e.g. "settings". */
    public synchronized JsonObject object(String name) {
        JsonElement object = data.get(name);
        if (object == null || !object.isJsonObject()) {
            object = new JsonObject();
            data.add(name, object);
        }
        return object.getAsJsonObject();
    }

    /** The first item of a collection whose field equals the value (compared as text), or null. */
    public JsonObject find(String collection, String field, Object value) {
        for (JsonElement item : list(collection)) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (value != null && v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** The items of a collection whose field equals the value. */
    public List<JsonObject> filter(String collection, String field, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : list(collection)) {
            JsonElement v = item.getAsJsonObject().get(field);
            if (value != null && v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) {
                found.add(item.getAsJsonObject());
            }
        }
        return found;
    }

    /** The employee with this employee number, or null. */
    public JsonObject employee(String employeeNumber) {
        return find("employees", "employeeNumber", employeeNumber);
    }

    /** A copy of a collection, for tests that check what reached the stand-in. */
    public synchronized JsonArray snapshot(String collection) {
        return list(collection).deepCopy();
    }

    /** The requests received for a method, oldest first: {method, headers, text, body}. */
    public synchronized List<JsonObject> calls(String method) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject call : calls) {
            if (call.get("method").getAsString().equals(method)) {
                found.add(call.deepCopy());
            }
        }
        return found;
    }

    /** The last SMS login code "sent" to an account (kuasheng.login2.ksAuthorize.sendLoginSmsCode), or null. */
    public synchronized String smsCode(String account) {
        JsonObject sent = find("smsCodes", "account", account);
        return sent == null || !sent.has("code") ? null : sent.get("code").getAsString();
    }

    /** A fresh random token. */
    public static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- HTTP ----

    private void exchange(HttpExchange exchange) throws IOException {
        byte[] reply;
        int status = 200;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            reply = new byte[0];
        } else {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            reply = GSON.toJson(answer(headers.get("method"), headers, body)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * A multipart upload (POST {base}router/upload, `method` header): its form fields (a repeated field
     * becomes an array) and its files ("files": [{field, fileName, base64}]) are answered as one JSON body.
     */
    private void upload(HttpExchange exchange) throws IOException {
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        String type = headers.getOrDefault("content-type", "");
        JsonObject body = new JsonObject();
        JsonArray files = new JsonArray();
        body.add("files", files);
        int at = type.indexOf("boundary=");
        if (at >= 0) {
            // Bytes kept one to one as chars, so the file parts come out unchanged.
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + type.substring(at + "boundary=".length()).replace("\"", ""))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String disposition = part.substring(0, head);
                String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                String name = attribute(disposition, "name");
                String fileName = attribute(disposition, "filename");
                if (fileName != null) {
                    JsonObject file = new JsonObject();
                    file.addProperty("field", name);
                    file.addProperty("fileName", fileName);
                    file.addProperty("base64", java.util.Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
                    files.add(file);
                } else if (name != null) {
                    String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    JsonElement before = body.get(name);
                    if (before == null) {
                        body.addProperty(name, value);
                    } else {
                        JsonArray values = before.isJsonArray() ? before.getAsJsonArray() : new JsonArray();
                        if (!before.isJsonArray()) {
                            values.add(before);
                            body.add(name, values);
                        }
                        values.add(value);
                    }
                }
            }
        }
        byte[] reply = GSON.toJson(answer(headers.get("method"), headers, GSON.toJson(body))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String attribute(String disposition, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(disposition);
        return m.find() ? m.group(1) : null;
    }

    /** GET {base}router/file/ID: the bytes of a kept upload ("uploads": {id, base64}). */
    private void file(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/router/file/".length());
        JsonObject kept;
        synchronized (this) {
            kept = find("uploads", "id", id);
        }
        byte[] reply = kept == null ? new byte[0] : java.util.Base64.getDecoder().decode(kept.get("base64").getAsString());
        sendFile(exchange, kept == null ? 404 : 200, reply);
    }

    /** GET {base}cos/KEY: an object of the COS bucket of the seed's qcloud settings (the pictures' server the app is pointed at). */
    private void cosObject(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/cos/".length());
        String bucket;
        synchronized (this) {
            bucket = object("qcloud").get("bucketName").getAsString();
        }
        byte[] reply = com.tencent.cos.xml.CosXmlSimpleService.getObject(bucket, key);
        sendFile(exchange, reply == null ? 404 : 200, reply == null ? new byte[0] : reply);
    }

    /** GET {base}router/package/NAME: a file of stubs/gateway/packages (an app's package, offline H5 or React Native, or its icon). */
    private void packageFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/router/package/".length());
        Path file = seed.resolveSibling("packages").resolve(name).normalize();
        boolean found = !name.contains("/") && Files.isRegularFile(file);
        byte[] reply = found ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/zip");
        sendFile(exchange, found ? 200 : 404, reply);
    }

    /**
     * Answers with a file's bytes. A HEAD (a downloader's check of the length) gets the same headers and no body, its
     * Content-Length set by hand, as the server sends none for a HEAD otherwise.
     */
    private static void sendFile(HttpExchange exchange, int status, byte[] reply) throws IOException {
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(reply.length));
        }
        exchange.sendResponseHeaders(status, head || reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply);
            }
        }
    }

    /** The reply {code, msg, traceId, data} to one request. */
    synchronized JsonObject answer(String method, Map<String, String> headers, String text) {
        JsonObject record = new JsonObject();
        record.addProperty("method", method);
        record.add("headers", GSON.toJsonTree(headers));
        record.addProperty("text", text);
        calls.add(record);

        JsonObject reply = new JsonObject();
        reply.addProperty("traceId", token());
        try {
            JsonElement parsed;
            try {
                parsed = text == null || text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            } catch (JsonParseException e) {
                throw new Refusal(BAD_REQUEST, "请求体不是JSON: " + e.getMessage());
            }
            if (parsed.isJsonNull()) {
                parsed = new JsonObject(); // a body of JSON null (the location SDK's getSystemTime) carries no fields
            }
            if (parsed.isJsonArray()) {
                // Batch methods (e.g. cts.kuasheng.uploadWebTpLog) post a JSON array: handlers read it as "items".
                JsonObject wrapped = new JsonObject();
                wrapped.add("items", parsed);
                parsed = wrapped;
            }
            if (!parsed.isJsonObject()) {
                throw new Refusal(BAD_REQUEST, "请求体不是JSON对象");
            }
            JsonObject body = parsed.getAsJsonObject();
            record.add("body", body.deepCopy());
            Handler handler = method == null ? null : handlers.get(method);
            if (handler == null) {
                throw new Refusal(NO_SUCH_METHOD, "网关无此方法: " + method);
            }
            JsonObject session = session(headers.get("token"));
            JsonObject user = session == null ? null : employee(session.get("employeeNumber").getAsString());
            if (needsSession.get(method) && user == null) {
                throw new Refusal(TOKEN_INVALID, "登录信息失效或已过期，请重新登录");
            }
            Call call = new Call(method, body, headers, session, user);
            JsonElement data = handler.handle(call);
            reply.addProperty("code", 0);
            reply.addProperty("msg", call.replyMsg);
            reply.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Refusal refusal) {
            reply.addProperty("code", refusal.code);
            reply.addProperty("msg", refusal.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.addProperty("code", SERVER_ERROR);
            reply.addProperty("msg", "网关内部错误: " + e);
            reply.add("data", JsonNull.INSTANCE);
        }
        System.out.println("gateway: " + method + " -> " + reply.get("code").getAsInt()
                + (reply.get("code").getAsInt() == 0 ? "" : " " + reply.get("msg").getAsString()));
        return reply;
    }

    /** The session of an access token if it has not expired (sessions: accessToken, employeeNumber, loginTime, expiresIn). */
    public JsonObject session(String accessToken) {
        JsonObject session = find("sessions", "accessToken", accessToken);
        if (session == null) {
            return null;
        }
        long end = session.get("loginTime").getAsLong() + session.get("expiresIn").getAsLong() * 1000;
        return System.currentTimeMillis() < end ? session : null;
    }
}
