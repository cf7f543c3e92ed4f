// Stands in for the company gateway's login methods (kuasheng.login2.*, kuasheng.employeeDevice.save, cas.oauth.*).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The login steps of LoginRepository, answered from the employees, departments and settings of the
 * seed, and the sessions, device bindings and SMS codes these calls keep. A forgotten password is
 * reset with a code sent to the employee's mobile once his ID card (idCard) and mobile are given
 * (passwordResets, one {account, mobile, code, session} each).
 */
final class LoginMethods {

    static final int WRONG_SMS_CODE = 40001;
    static final int FACE_NOT_MATCHED = 40002;

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Gateway gateway;

    private LoginMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        LoginMethods m = new LoginMethods(gateway);
        gateway.open("kuasheng.login2.ksAuthorize.getEmployeeType", m::getEmployeeType);
        gateway.open("kuasheng.login2.ksAuthorize.getLoginConfig", m::getLoginConfig);
        gateway.open("kuasheng.login2.loginDeviceBind.getDeviceBindType", m::getDeviceBindType);
        gateway.open("kuasheng.login2.ksAuthorize.loginAccountPassword", m::loginAccountPassword);
        gateway.open("kuasheng.login2.ksAuthorize.login", m::login);
        gateway.open("kuasheng.login2.ksAuthorize.getSendLoginVerifyMobile", m::getSendLoginVerifyMobile);
        gateway.open("kuasheng.login2.ksAuthorize.sendLoginSmsCode", m::sendLoginSmsCode);
        gateway.open("kuasheng.login2.ksAuthorize.checkTokenIsValid", m::checkTokenIsValid);
        gateway.open("kuasheng.login2.ksAuthorize.logout", m::logout);
        gateway.on("kuasheng.employeeDevice.save", m::saveEmployeeDevice);
        gateway.on("kuasheng.login2.qrCode.scan", m::qrCodeScan);
        gateway.on("kuasheng.login2.ksAuthorize.scanVerifyAuthConfirm", m::scanVerifyAuthConfirm);
        gateway.on("cas.authorize.changePasswordByTokenNew", m::changePassword);
        gateway.on("kuasheng.ksAuthorize.specialLoginWorkHome", m::specialLoginWorkHome);
        gateway.open("cas.oauth.sendSmsCode", m::sendSmsCode);
        gateway.open("cas.oauth.validateUserInfo", m::validateUserInfo);
        gateway.open("cas.oauth.resetForgetPasswordNew", m::resetForgetPassword);
        gateway.open("cas.oauth.tokenExchange", m::tokenExchange);
    }

    /** {account, deviceId, appId} -> EmployeeType. */
    private JsonElement getEmployeeType(Gateway.Call call) {
        JsonObject user = user(call.required("account"));
        String employeeNumber = user.get("employeeNumber").getAsString();
        String deviceId = call.text("deviceId");
        // Other accounts bound to this device: 2 makes the app warn, 3 or more locks the device.
        List<String> others = new ArrayList<>();
        for (JsonObject binding : gateway.filter("deviceBindings", "deviceId", deviceId)) {
            String other = binding.get("employeeNumber").getAsString();
            if (!other.equals(employeeNumber) && !others.contains(other)) {
                others.add(other);
            }
        }
        JsonObject type = new JsonObject();
        type.add("employee_type", user.get("employeeType"));
        type.addProperty("deviceStatus", others.size());
        type.add("staticBindLimit", settings().get("staticBindLimit"));
        type.add("tempBindLimit", settings().get("tempBindLimit"));
        type.addProperty("tempBindCount", bindings(employeeNumber, true).size());
        type.addProperty("isVipAccount", flag(user, "vip"));
        return type;
    }

    /** {employeeNumber, deviceId} -> the login modes of the employee, e.g. ["password","sms"]. */
    private JsonElement getLoginConfig(Gateway.Call call) {
        JsonObject user = user(call.required("employeeNumber"));
        JsonElement modes = user.has("loginModes") ? user.get("loginModes") : settings().get("loginModes");
        return modes.deepCopy();
    }

    /** {device_id, employeeNumber} -> {bindType ("10": nothing to bind), fixedDeviceNum, tempDeviceIsOverrun}. */
    private JsonElement getDeviceBindType(Gateway.Call call) {
        JsonObject user = user(call.required("employeeNumber"));
        String employeeNumber = user.get("employeeNumber").getAsString();
        boolean bound = binding(employeeNumber, call.text("device_id")) != null;
        JsonObject info = new JsonObject();
        info.addProperty("bindType", !flag(user, "bindDevice") || bound ? "10" : "20");
        info.addProperty("fixedDeviceNum", bindings(employeeNumber, false).size());
        info.addProperty("tempDeviceIsOverrun",
                String.valueOf(bindings(employeeNumber, true).size() >= settings().get("tempBindLimit").getAsInt()));
        return info;
    }

    /** LoginReq with grant_type password -> LoginResBean; a wrong password gets 100001. */
    private JsonElement loginAccountPassword(Gateway.Call call) {
        JsonObject user = user(call.required("account"));
        checkPassword(call, user);
        return signIn(call, user);
    }

    /** LoginReq with grant_type sms (kuasheng_sms_code), face (image) or password (empty) -> LoginResBean. */
    private JsonElement login(Gateway.Call call) {
        JsonObject user = user(call.required("account"));
        String grantType = call.required("grant_type");
        switch (grantType) {
            case "sms": {
                JsonObject sent = gateway.find("smsCodes", "account", user.get("employeeNumber").getAsString());
                if (sent == null || !sent.has("code") || !sent.get("code").getAsString().equals(call.text("kuasheng_sms_code"))) {
                    throw new Gateway.Refusal(WRONG_SMS_CODE, "验证码错误");
                }
                gateway.list("smsCodes").remove(sent);
                break;
            }
            case "face": {
                JsonElement face = user.get("faceImage");
                if (face == null || face.isJsonNull() || !face.getAsString().equals(call.text("image"))) {
                    throw new Gateway.Refusal(FACE_NOT_MATCHED, "人脸验证失败");
                }
                break;
            }
            case "password":
                checkPassword(call, user);
                break;
            default:
                throw new Gateway.Refusal(Gateway.BAD_REQUEST, "不支持的登录方式: " + grantType);
        }
        return signIn(call, user);
    }

    /** {account, sms_login, device_id, app_id} -> {phone, companyPhone, accountPasswordVerifyToken}. */
    private JsonElement getSendLoginVerifyMobile(Gateway.Call call) {
        JsonObject user = user(call.required("account"));
        String employeeNumber = user.get("employeeNumber").getAsString();
        JsonObject sent = gateway.find("smsCodes", "account", employeeNumber);
        if (sent == null) {
            sent = new JsonObject();
            sent.addProperty("account", employeeNumber);
            gateway.list("smsCodes").add(sent);
        }
        sent.addProperty("verifyToken", Gateway.token());
        JsonObject info = new JsonObject();
        info.addProperty("phone", masked(text(user, "phone")));
        info.addProperty("companyPhone", masked(text(user, "companyPhone")));
        info.addProperty("accountPasswordVerifyToken", sent.get("verifyToken").getAsString());
        return info;
    }

    /** {account, accountPasswordVerifyToken, mobile_type (private|company), ...}: "sends" a new code. */
    private JsonElement sendLoginSmsCode(Gateway.Call call) {
        JsonObject user = user(call.required("account"));
        JsonObject sent = gateway.find("smsCodes", "account", user.get("employeeNumber").getAsString());
        if (sent == null || !sent.get("verifyToken").getAsString().equals(call.text("accountPasswordVerifyToken"))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "验证信息已失效，请重新获取");
        }
        String phone = text(user, "company".equals(call.text("mobile_type")) ? "companyPhone" : "phone");
        if (phone == null || phone.isEmpty()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "未设置手机号");
        }
        sent.addProperty("code", smsCode());
        sent.addProperty("phone", phone);
        sent.addProperty("sentTime", System.currentTimeMillis());
        return null;
    }

    /** {} with the token header -> {isValid, reason}. */
    private JsonElement checkTokenIsValid(Gateway.Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("isValid", call.user != null);
        result.addProperty("reason", call.user != null ? "" : "验证信息已失效，请重新登录");
        return result;
    }

    /** {app_id, accessToken, deviceId, imToken}: ends the session of accessToken. */
    private JsonElement logout(Gateway.Call call) {
        JsonObject session = gateway.find("sessions", "accessToken", call.text("accessToken"));
        if (session != null) {
            gateway.list("sessions").remove(session);
        }
        return null;
    }

    /**
     * {lgToken, qrcodeType, scanType, employeeNumber}: the answer to a web/PC login waiting on its QR
     * code (webLogins, one {lgToken} each, put there by the web client): "2" confirms it for the
     * caller, "-1" declines it.
     */
    private JsonElement qrCodeScan(Gateway.Call call) {
        JsonObject login = gateway.find("webLogins", "lgToken", call.required("lgToken"));
        if (login == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "二维码已失效，请刷新后重新扫码");
        }
        login.addProperty("status", call.required("scanType"));
        login.add("employeeNumber", call.user.get("employeeNumber"));
        return null;
    }

    /**
     * {account, device_id, ..., scanVerifyId, scanVerifyToken, device_id_new}: a bound device of the
     * employee authorises the new device's login waiting on its code (scanVerifies, one
     * {scanVerifyId, scanVerifyToken, employeeNumber, deviceId} each); a code that isn't waiting
     * gets 32113, on which the app offers a new scan.
     */
    private JsonElement scanVerifyAuthConfirm(Gateway.Call call) {
        JsonObject verify = gateway.find("scanVerifies", "scanVerifyId", call.required("scanVerifyId"));
        if (verify == null || verify.has("authorizedBy")
                || !java.util.Objects.equals(text(verify, "scanVerifyToken"), call.text("scanVerifyToken"))
                || !java.util.Objects.equals(text(verify, "employeeNumber"), call.user.get("employeeNumber").getAsString())) {
            throw new Gateway.Refusal(32113, "二维码已失效，请重新扫码");
        }
        verify.addProperty("authorizedBy", call.required("device_id"));
        return null;
    }

    /** {app_id, employee_code, ID_card, mobile, sms_type}: "sends" a new code to that mobile of the employee. */
    private JsonElement sendSmsCode(Gateway.Call call) {
        String account = identified(call).get("employeeNumber").getAsString();
        JsonObject reset = gateway.find("passwordResets", "account", account);
        if (reset == null) {
            reset = new JsonObject();
            reset.addProperty("account", account);
            gateway.list("passwordResets").add(reset);
        }
        reset.addProperty("mobile", call.required("mobile"));
        reset.addProperty("code", smsCode());
        reset.addProperty("sentTime", System.currentTimeMillis());
        reset.remove("session");
        return null;
    }

    /** {app_id, employee_code, ID_card, mobile, code} -> the session that lets the password be reset; a wrong code gets 40001. */
    private JsonElement validateUserInfo(Gateway.Call call) {
        JsonObject user = identified(call);
        JsonObject reset = gateway.find("passwordResets", "account", user.get("employeeNumber").getAsString());
        if (reset == null || !reset.has("code") || !reset.get("code").getAsString().equals(call.text("code"))
                || !call.text("mobile").equals(text(reset, "mobile"))) {
            throw new Gateway.Refusal(WRONG_SMS_CODE, "验证码错误");
        }
        reset.remove("code");
        reset.addProperty("session", Gateway.token());
        return reset.get("session");
    }

    /** {app_id, employee_code, password, re_password, session}: the new password, with the session validateUserInfo gave. */
    private JsonElement resetForgetPassword(Gateway.Call call) {
        JsonObject user = user(call.required("employee_code"));
        JsonObject reset = gateway.find("passwordResets", "account", user.get("employeeNumber").getAsString());
        if (reset == null || !call.required("session").equals(text(reset, "session"))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "验证信息已失效，请重新验证");
        }
        if (!call.required("password").equals(call.text("re_password"))) {
            throw new Gateway.Refusal(100259, "两次密码输入不一致"); // shown under the confirmation (ResetPwActivity)
        }
        user.addProperty("passwordMd5", call.required("password"));
        gateway.list("passwordResets").remove(reset);
        return null;
    }

    /** FetchTicketReq {token}: a new ticket (tickets: {ticket, employeeNumber, time}) by which a web app signs in the employee of that access token. */
    private JsonElement tokenExchange(Gateway.Call call) {
        JsonObject session = gateway.session(call.required("token"));
        if (session == null) {
            throw new Gateway.Refusal(Gateway.TOKEN_INVALID, "登录信息失效或已过期，请重新登录");
        }
        JsonObject ticket = new JsonObject();
        ticket.addProperty("ticket", Gateway.token());
        ticket.add("employeeNumber", session.get("employeeNumber"));
        ticket.addProperty("time", System.currentTimeMillis());
        gateway.list("tickets").add(ticket);
        return ticket.get("ticket");
    }

    /** {app_id, access_token, password, new_password}: the caller's password, if the old one is right. */
    private JsonElement changePassword(Gateway.Call call) {
        JsonObject user = gateway.employee(call.user.get("employeeNumber").getAsString());
        checkPassword(call, user);
        user.addProperty("passwordMd5", call.required("new_password"));
        return null;
    }

    /**
     * LoginWorkReqInfo {account, accountType, device_id, ...} -> LoginResBean of a work account
     * (boss or agent home) that workAccounts ({employeeNumber, account, accountType}) lets the caller enter.
     */
    private JsonElement specialLoginWorkHome(Gateway.Call call) {
        String account = call.required("account");
        String accountType = call.required("accountType");
        boolean granted = false;
        for (JsonObject work : gateway.filter("workAccounts", "employeeNumber", call.user.get("employeeNumber").getAsString())) {
            granted |= account.equals(text(work, "account")) && accountType.equals(text(work, "accountType"));
        }
        if (!granted) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "无权登录该工作账号");
        }
        JsonObject res = signIn(call, user(account));
        res.addProperty("specialLogin", true);
        return res;
    }

    /** {employeeNumber, deviceId, osType, appVersion, deviceBrand, deviceModel, installTime, osVersion}: kept per employee and device. */
    private JsonElement saveEmployeeDevice(Gateway.Call call) {
        String employeeNumber = call.required("employeeNumber");
        String deviceId = call.required("deviceId");
        JsonArray devices = gateway.list("employeeDevices");
        for (JsonObject device : gateway.filter("employeeDevices", "employeeNumber", employeeNumber)) {
            if (deviceId.equals(text(device, "deviceId"))) {
                devices.remove(device);
            }
        }
        JsonObject device = call.body.deepCopy();
        device.addProperty("saveTime", System.currentTimeMillis());
        devices.add(device);
        return null;
    }

    // ---- shared steps ----

    /** A new SMS code, of the 4 digits the app's code view (SmsVerifyCodeView) takes. */
    private static String smsCode() {
        return String.format("%04d", RANDOM.nextInt(10_000));
    }

    /** The employee of employee_code, if ID_card and mobile (his phone or company phone) are his. */
    private JsonObject identified(Gateway.Call call) {
        JsonObject user = user(call.required("employee_code"));
        String mobile = call.required("mobile");
        if (!call.required("ID_card").equalsIgnoreCase(text(user, "idCard"))
                || !(mobile.equals(text(user, "phone")) || mobile.equals(text(user, "companyPhone")))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "工号、身份证号或手机号不正确");
        }
        return user;
    }

    /** The app sends Encrypt.encrypt(password), the password's MD5 in hex (as a changed password is kept). */
    private static boolean passwordMatches(String sent, JsonObject user) {
        String kept = user.has("passwordMd5") ? text(user, "passwordMd5") : md5(text(user, "password"));
        return sent != null && !sent.isEmpty() && sent.equalsIgnoreCase(kept);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void checkPassword(Gateway.Call call, JsonObject user) {
        if (!passwordMatches(call.text("password"), user)) {
            throw new Gateway.Refusal(Gateway.WRONG_PASSWORD, "密码错误");
        }
    }

    /** Binds the device if the employee needs it, opens a session and returns the LoginResBean. */
    private JsonObject signIn(Gateway.Call call, JsonObject user) {
        String employeeNumber = user.get("employeeNumber").getAsString();
        String deviceId = call.text("device_id");
        if (flag(user, "bindDevice") && deviceId != null && binding(employeeNumber, deviceId) == null) {
            boolean temp = "true".equals(call.text("temp_device"));
            if ("true".equals(call.text("is_replace_device"))) {
                for (JsonObject fixed : bindings(employeeNumber, false)) {
                    gateway.list("deviceBindings").remove(fixed);
                }
            }
            JsonObject binding = new JsonObject();
            binding.addProperty("employeeNumber", employeeNumber);
            binding.addProperty("deviceId", deviceId);
            binding.addProperty("temp", temp);
            binding.addProperty("bindTime", System.currentTimeMillis());
            gateway.list("deviceBindings").add(binding);
        }

        JsonObject session = new JsonObject();
        session.addProperty("accessToken", Gateway.token());
        session.addProperty("refreshToken", Gateway.token());
        session.addProperty("kyeAppToken", Gateway.token());
        session.addProperty("employeeNumber", employeeNumber);
        session.addProperty("deviceId", deviceId);
        session.addProperty("grantType", call.text("grant_type"));
        session.addProperty("loginTime", System.currentTimeMillis());
        session.add("expiresIn", settings().get("tokenExpiresIn"));
        gateway.list("sessions").add(session);

        JsonObject res = new JsonObject();
        res.add("accessToken", session.get("accessToken"));
        res.add("refreshToken", session.get("refreshToken"));
        res.add("kyeAppToken", session.get("kyeAppToken"));
        res.addProperty("tokenType", "bearer");
        res.add("expiresIn", session.get("expiresIn"));
        res.add("loginTime", session.get("loginTime"));
        res.add("employeeType", user.get("employeeType"));
        res.add("imUserId", user.get("imUserId"));
        res.add("imToken", user.get("imToken"));
        res.addProperty("specialLogin", false);
        res.add("personInfo", personInfo(user));
        res.add("moduleAuthorityList", user.has("moduleAuthorityList") ? user.get("moduleAuthorityList").deepCopy() : new JsonArray());
        return res;
    }

    /** PersonInfo of an employee; department and departmentRouter come from the department tree. */
    private JsonObject personInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.add("employeeNumber", user.get("employeeNumber"));
        info.add("employeeId", user.get("employeeId"));
        info.add("openId", user.has("openId") ? user.get("openId") : user.get("employeeId"));
        info.add("employeeName", user.get("name"));
        info.add("nickName", user.get("nickName"));
        info.add("sex", user.get("sex"));
        info.add("headUrl", user.get("headUrl"));
        info.add("privatePhone", user.get("phone"));
        info.add("companyPhone", user.get("companyPhone"));
        info.add("duty", user.get("duty"));
        info.add("dutyId", user.get("dutyId"));
        info.add("jobType", user.get("jobType"));
        info.add("state", user.get("state"));
        info.addProperty("isVipAccount", flag(user, "vip"));
        info.add("departmentId", user.get("departmentId"));
        List<String> chain = new ArrayList<>();
        JsonObject department = gateway.find("departments", "departmentId", text(user, "departmentId"));
        if (department != null) {
            info.add("department", department.get("name"));
        }
        while (department != null) {
            chain.add(department.get("name").getAsString());
            department = gateway.find("departments", "departmentId", text(department, "parentId"));
        }
        Collections.reverse(chain);
        info.addProperty("departmentRouter", String.join("/", chain));
        return info;
    }

    private JsonObject user(String account) {
        JsonObject user = gateway.employee(account);
        if (user == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "账号不存在");
        }
        return user;
    }

    private JsonObject settings() {
        return gateway.object("settings");
    }

    private JsonObject binding(String employeeNumber, String deviceId) {
        for (JsonObject binding : gateway.filter("deviceBindings", "employeeNumber", employeeNumber)) {
            if (binding.get("deviceId").getAsString().equals(deviceId)) {
                return binding;
            }
        }
        return null;
    }

    private List<JsonObject> bindings(String employeeNumber, boolean temp) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject binding : gateway.filter("deviceBindings", "employeeNumber", employeeNumber)) {
            if (binding.get("temp").getAsBoolean() == temp) {
                found.add(binding);
            }
        }
        return found;
    }

    private static boolean flag(JsonObject item, String name) {
        JsonElement e = item.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static String text(JsonObject item, String name) {
        JsonElement e = item.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** 13800000001 -> 138****0001, as the app shows the number the code goes to. */
    private static String masked(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
