package com.sysarix.kuasheng.func;

import com.google.gson.JsonObject;
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils;
import com.sysarix.kuasheng.host.Gateway;

/**
 * For the function-library tests: the app pointed at the gateway stand-in with a session of an
 * employee of the seed, as a finished login leaves it (the login itself is tested with the main-app core).
 */
public final class SignedIn {

    private SignedIn() {
    }

    public static Gateway as(String employeeNumber) throws Exception {
        Gateway gateway = Gateway.shared();
        KvEnvironmentKvUtils.INSTANCE.setEnvironmentUrl(gateway.baseUrl());
        String token = Gateway.token();
        JsonObject session = new JsonObject();
        session.addProperty("accessToken", token);
        session.addProperty("employeeNumber", employeeNumber);
        session.addProperty("loginTime", System.currentTimeMillis());
        session.addProperty("expiresIn", 7200);
        gateway.list("sessions").add(session);
        KvEnvironmentKvUtils.INSTANCE.setAuthorityToken(token);
        return gateway;
    }
}
