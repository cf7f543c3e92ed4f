// Stands in for the meeting core's TMSDK services (the tm_sdk module's account, pre-meeting, in-meeting and common
// services of the SDK's native core, not to be had): answers them from what it is handed and the gateway's data.
package com.sysarix.kuasheng.host;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.wemeet.sdk.appcommon.Variant;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK is initialised with the SDK id and an SDK token the gateway handed out ("tencentMeeting", "meetingTokens");
 * it logs in with the SSO address and the id token the gateway gave an employee; it joins a meeting of the gateway's
 * "meetings" still open, adding the account to its members; it leaves it and logs out. Each answer is the service's
 * event, raised on the main thread after the call as the core does; a change of the login state is told (event 2).
 */
final class TmSdkCore {
    private TmSdkCore() {
    }

    static final String MODULE = "tm_sdk";

    private static final Handler main = new Handler(Looper.getMainLooper());
    private static String sdkToken;
    private static String idToken;
    private static String employeeNumber;
    private static String meetingCode;

    static synchronized void answer(MeetingCore.Svc svc, MeetingCore.Call c, long out) {
        Map<?, ?> params = c.params instanceof Map ? (Map<?, ?>) c.params : new LinkedHashMap<>();
        if (svc.type == 3 && c.func == 0) {
            initialize(svc, params);
        } else if (svc.type == 0) {
            account(svc, c.func, params, out);
        } else if (svc.type == 1 && c.func == 0) {
            join(svc, params);
        } else if (svc.type == 2 && c.func == 0) {
            leave(svc);
        }
    }

    private static Gateway gateway() {
        try {
            return Gateway.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> result(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private static void raise(MeetingCore.Svc svc, int event, Map<String, Object> params) {
        main.post(() -> svc.publish(event, params));
    }

    private static void initialize(MeetingCore.Svc svc, Map<?, ?> params) {
        Gateway g = gateway();
        Object id = params.get("sdk_id");
        Object token = params.get("sdk_token");
        JsonElement sdkId = g.object("tencentMeeting").get("sdkId");
        Map<String, Object> r;
        if (sdkToken != null && !sdkToken.equals(token)) {
            r = result(-1011, "duplicate initialize");
        } else if (sdkId == null || !sdkId.getAsString().equals(id) || g.find("meetingTokens", "sdkToken", token) == null) {
            r = result(-1008, "invalid sdk id or sdk token");
        } else {
            sdkToken = (String) token;
            r = result(0, "");
        }
        r.put("sdk_token", sdkToken == null ? "" : sdkToken);
        r.put("sdk_version", "");
        raise(svc, 0, r);
    }

    private static void account(MeetingCore.Svc svc, int func, Map<?, ?> params, long out) {
        switch (func) {
            case 0: { // login with the SSO address and the id token
                String token = params.get("url") == null ? null : Uri.parse(params.get("url").toString()).getQueryParameter("id_token");
                JsonObject kept = token == null ? null : gateway().find("meetingTokens", "idToken", token);
                if (sdkToken == null) {
                    raise(svc, 0, result(-1013, "sdk not initialized"));
                } else if (kept == null) {
                    raise(svc, 0, result(-1002, "invalid auth code"));
                } else if (employeeNumber != null) {
                    raise(svc, 0, result(-1012, "already logged in"));
                } else {
                    idToken = token;
                    employeeNumber = kept.get("employeeNumber").getAsString();
                    raise(svc, 0, result(0, ""));
                    loginState(svc);
                }
                break;
            }
            case 1: { // logout
                Map<String, Object> r = employeeNumber == null ? result(-1008, "not logged in") : result(0, "");
                r.put("type", 0);
                employeeNumber = null;
                idToken = null;
                meetingCode = null;
                raise(svc, 1, r);
                loginState(svc);
                break;
            }
            case 2:
                write(out, employeeNumber != null);
                break;
            case 4: { // open the address with the login status
                Object target = params.get("target_url");
                raise(svc, 3, employeeNumber == null ? result(-1006, "not logged in") : result(0, String.valueOf(target)));
                break;
            }
            case 5: { // the address carrying the login status
                String target = String.valueOf(params.get("target_url"));
                write(out, employeeNumber == null ? target
                        : Uri.parse(target).buildUpon().appendQueryParameter("id_token", idToken).build().toString());
                break;
            }
            default:
                break;
        }
    }

    /** The account's login state changed (event 2). */
    private static void loginState(MeetingCore.Svc svc) {
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("is_logged_in", employeeNumber != null);
        raise(svc, 2, state);
    }

    private static void write(long out, Object value) {
        if (out != 0) {
            new Variant(out, false).assign(Variant.ofAny(value));
        }
    }

    private static void join(MeetingCore.Svc svc, Map<?, ?> params) {
        String code = params.get("meeting_code") == null ? "" : params.get("meeting_code").toString();
        Map<String, Object> r;
        JsonObject meeting = gateway().find("meetings", "meetingCode", code);
        long now = System.currentTimeMillis();
        if (employeeNumber == null) {
            r = result(-1006, "not logged in");
        } else if (meeting == null || meeting.get("startTime").getAsLong() > now
                || meeting.get("endTime").getAsLong() != 0 && meeting.get("endTime").getAsLong() <= now) {
            r = result(-1009, "invalid meeting code");
        } else {
            meetingCode = code;
            synchronized (gateway()) {
                if (!meeting.getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(employeeNumber))) {
                    meeting.getAsJsonArray("members").add(employeeNumber);
                }
            }
            r = result(0, "");
        }
        r.put("meeting_code", code);
        raise(svc, 1, r);
    }

    private static void leave(MeetingCore.Svc svc) {
        Map<String, Object> r = meetingCode == null ? result(-1008, "not in a meeting") : result(0, "");
        r.put("type", 0);
        r.put("meeting_code", meetingCode == null ? "" : meetingCode);
        meetingCode = null;
        raise(svc, 0, r);
    }
}
