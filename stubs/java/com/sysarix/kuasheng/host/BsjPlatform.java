// Stands in for the BSJ video platform that the DD vehicle player (com.galravio.bysk) talks to over TCP: its data port (requests and answers) and, on the next port, its video port; on 127.0.0.1, reached through PlayVideoDDViewModel.setPlatformAddress.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Requests on the data port are frames (0xfd 0xfd, 6 BCD bytes of the terminal, 0x01, a two-byte
 * length, the request path with its query, 0x00 0x0d); each is answered in a frame of the same form
 * holding JSON with the request's session and a status. The platform knows the DD devices of the
 * gateway's vehicles (their dd entry) and the accounts the gateway handed out
 * (ddPlatformTokens): register.do logs an account in with its key and keeps the communication
 * token; media requests need that token and a known terminal; realMediaReq.do and devRecReq.do
 * answer status 2 with the video address to ask the video port for; devRecordQuery.do lists the
 * terminal's recordings of the channel within the time range (seconds). The video port keeps what
 * each connection asks for ("/address;") and sends no frames: there is no camera here.
 */
public final class BsjPlatform {

    private static BsjPlatform shared;

    private final Gateway gateway;
    private ServerSocket data;
    private ServerSocket video;
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> videoRequests = Collections.synchronizedList(new ArrayList<>());

    private BsjPlatform(Gateway gateway) {
        this.gateway = gateway;
    }

    /** The platform of the shared gateway, started on first use. */
    public static synchronized BsjPlatform shared() throws IOException {
        if (shared == null) {
            BsjPlatform platform = new BsjPlatform(Gateway.shared());
            platform.start();
            shared = platform;
        }
        return shared;
    }

    private void start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        while (video == null) {
            data = new ServerSocket(0, 50, loopback);
            try {
                video = new ServerSocket(data.getLocalPort() + 1, 50, loopback);
            } catch (IOException taken) {
                data.close();
            }
        }
        accept(data, this::serveData);
        accept(video, this::serveVideo);
    }

    /** The address setting's value, "127.0.0.1:dataPort" (the video port is the next one). */
    public String address() {
        return "127.0.0.1:" + data.getLocalPort();
    }

    /** The request paths received on the data port, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The video addresses asked for on the video port, oldest first. */
    public List<String> videoRequests() {
        synchronized (videoRequests) {
            return new ArrayList<>(videoRequests);
        }
    }

    private interface Connection {
        void serve(Socket socket) throws IOException;
    }

    private static void accept(ServerSocket server, Connection connection) {
        Thread acceptor = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> {
                        try (Socket s = socket) {
                            connection.serve(s);
                        } catch (IOException ignored) {
                            // the player closed the connection
                        }
                    }, "bsj-connection");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "bsj-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private void serveVideo(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == ';') {
                videoRequests.add(pending.toString(StandardCharsets.UTF_8.name()).replaceFirst("^/", ""));
                pending.reset();
            } else {
                pending.write(b);
            }
        }
    }

    private void serveData(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        while (true) {
            int first = in.read();
            if (first == -1) {
                return;
            }
            if (first != 0xfd || in.read() != 0xfd) {
                continue; // not the start of a frame: look for the next one
            }
            byte[] head = readFully(in, 9); // terminal (6), type (1), length (2)
            int length = ((head[7] & 0xff) << 8) | (head[8] & 0xff);
            String request = new String(readFully(in, length), StandardCharsets.UTF_8);
            readFully(in, 2);
            requests.add(request);
            JsonObject answer = answer(request);
            byte[] payload = answer.toString().getBytes(StandardCharsets.UTF_8);
            byte[] frame = new byte[payload.length + 13];
            frame[0] = (byte) 0xfd;
            frame[1] = (byte) 0xfd;
            System.arraycopy(head, 0, frame, 2, 7);
            frame[9] = (byte) (payload.length >> 8);
            frame[10] = (byte) payload.length;
            System.arraycopy(payload, 0, frame, 11, payload.length);
            frame[frame.length - 2] = 0x00;
            frame[frame.length - 1] = 0x0d;
            synchronized (out) {
                out.write(frame);
                out.flush();
            }
        }
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int read = 0;
        while (read < n) {
            int r = in.read(b, read, n - read);
            if (r == -1) {
                throw new IOException("connection closed");
            }
            read += r;
        }
        return b;
    }

    private static Map<String, String> query(String request) {
        Map<String, String> params = new LinkedHashMap<>();
        int q = request.indexOf('?');
        if (q < 0) {
            return params;
        }
        for (String pair : request.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (Exception e) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return params;
    }

    private JsonObject answer(String request) {
        String path = request.contains("?") ? request.substring(0, request.indexOf('?')) : request;
        Map<String, String> p = query(request);
        JsonObject answer = new JsonObject();
        answer.addProperty("session", p.getOrDefault("session", ""));
        answer.addProperty("info", "");
        if (path.endsWith("/register.do")) {
            boolean known = false;
            synchronized (gateway) {
                for (JsonElement e : gateway.list("ddPlatformTokens")) {
                    JsonObject account = e.getAsJsonObject();
                    known |= account.get("userName").getAsString().equals(p.get("username"))
                            && account.get("token").getAsString().equals(p.get("userkey"));
                }
            }
            if (known) {
                tokens.add(p.get("token"));
            }
            return status(answer, known ? 1 : 0, known ? "" : "用户名或密钥错误");
        }
        if (!tokens.contains(p.get("token"))) {
            return status(answer, 0, "未登录");
        }
        JsonObject device = device(p.get("device"));
        if (path.endsWith("/cmdReqHeart.do")) {
            return status(answer, 1, "");
        }
        if (device == null) {
            return status(answer, 0, "终端不存在");
        }
        if (path.endsWith("/realMediaReq.do") || path.endsWith("/devRecReq.do")) {
            JsonObject media = new JsonObject();
            media.addProperty("video_address", p.get("device") + "_" + p.get("channel") + "_" + p.get("session"));
            answer.add("media_address", media);
            return status(answer, 2, "");
        }
        if (path.endsWith("/devRecordQuery.do")) {
            long begin = Long.parseLong(p.getOrDefault("begintime", "0")) * 1000;
            long end = Long.parseLong(p.getOrDefault("endtime", String.valueOf(Long.MAX_VALUE / 1000))) * 1000;
            JsonArray files = new JsonArray();
            for (JsonElement e : device.getAsJsonArray("recordings")) {
                JsonObject r = e.getAsJsonObject();
                if (r.get("channel").getAsString().equals(p.get("channel"))
                        && r.get("endtime").getAsLong() >= begin && r.get("begintime").getAsLong() <= end) {
                    JsonObject file = r.deepCopy();
                    file.addProperty("device", p.get("device"));
                    files.add(file);
                }
            }
            answer.add("listFile", files);
            answer.addProperty("records", files.size());
            return status(answer, files.size() == 0 ? 0 : 1, files.size() == 0 ? "无录像" : "");
        }
        return status(answer, 1, ""); // controls (realMediaCtrl.do, devRecCtrl.do) are taken as done
    }

    /** The dd entry of the gateway's vehicle whose device serial ends with the terminal number. */
    private JsonObject device(String terminal) {
        if (terminal == null) {
            return null;
        }
        synchronized (gateway) {
            for (JsonElement e : gateway.list("vehicles")) {
                JsonObject dd = e.getAsJsonObject().getAsJsonObject("dd");
                if (dd != null && dd.get("deviceSn").getAsString().endsWith(terminal)) {
                    return dd;
                }
            }
        }
        return null;
    }

    private static JsonObject status(JsonObject answer, int status, String info) {
        answer.addProperty("status", status);
        answer.addProperty("info", info);
        return answer;
    }
}
