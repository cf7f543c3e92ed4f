// Stands in for the company gateway's main-app core methods (version check, bound devices, special accounts, module permissions, splash adverts, caller-ID, birthday pop-up).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;

/**
 * The methods of the main-app core beyond login, answered from the seed's {@code core}
 * object: appVersions (one per release and type), virtualAccounts, moduleAuthorities
 * ({employeeNumber, permissionCode}), adverts, crmCustomers and employeeDates ({employeeNumber,
 * birthday, inductionDate} as yyyy-MM-dd); what the calls keep: advViews (one per advert seen),
 * securityUploads (one per reported screenshot), popupReads and popupEvents (targeted pop-ups: seed
 * popups, one per tab location), forceLocationEmployees ({employeeNumber, title, content}: who must
 * keep location on).
 * Device bindings are the ones the login methods keep (deviceBindings, employeeDevices).
 */
final class CoreMethods {

    private final Gateway gateway;

    private CoreMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        CoreMethods m = new CoreMethods(gateway);
        gateway.on("kuasheng.versionManage.isUpdateByEmployeeNumberAndTypeV2", m::checkVersion);
        gateway.on("kuasheng.login2.loginDeviceBind.getEncryptList", m::boundDevices);
        gateway.on("kuasheng.login2.loginDeviceBind.unbind", m::unbind);
        gateway.on("kuasheng.contact.virtualAccount.getALLVirtualAccounts", m::virtualAccounts);
        gateway.on("kuasheng.app.auth.getModuleAuthority", m::moduleAuthority);
        gateway.on("kuasheng.ksApplicationAdv.getAdvList", m::advList);
        gateway.on("kuasheng.appsManager.ksApplicationAdv.advCheck", m::advCheck);
        gateway.on("kuasheng.crmCustomer.checkPhone", m::checkPhone);
        gateway.on("kuasheng.ksForceLocationEmployee.forceLocation", m::forceLocation);
        gateway.on("kuasheng.employee.getEmployeeAges", m::employeeAges);
        gateway.on("kuasheng.securityUpload.upload", m::securityUpload);
        gateway.on("kuasheng.ksConversationPopup.getLastPopupExact", m::lastPopup);
        gateway.on("kuasheng.ksConversationPopupMember.read", m::popupRead);
        gateway.on("kuasheng.ksConversationPopupMember.event", m::popupEvent);
        gateway.on("kuasheng.ksPopupsConfig.saveNew", m::popupEvent);
    }

    private JsonArray core(String name) {
        JsonObject core = gateway.object("core");
        JsonElement list = core.get(name);
        if (list == null || !list.isJsonArray()) {
            list = new JsonArray();
            core.add(name, list);
        }
        return list.getAsJsonArray();
    }

    // ---- version check ----

    /**
     * {type, versionNumber, versionCode, employeeNumber, deviceId, activeCheck} -> UpdateRes: the
     * newest release of that type, with isNeed when it is newer than the caller's version.
     */
    private JsonElement checkVersion(Gateway.Call call) {
        int type = call.text("type") == null ? 1 : Integer.parseInt(call.text("type"));
        long callerCode = call.text("versionCode") == null ? 0 : Long.parseLong(call.text("versionCode"));
        JsonObject newest = null;
        for (JsonElement e : core("appVersions")) {
            JsonObject release = e.getAsJsonObject();
            if (release.get("type").getAsInt() == type
                    && (newest == null || release.get("versionCode").getAsLong() > newest.get("versionCode").getAsLong())) {
                newest = release;
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("type", type);
        res.addProperty("activeCheck", call.text("activeCheck") == null ? 0 : Integer.parseInt(call.text("activeCheck")));
        res.add("employeeNumber", call.user.get("employeeNumber"));
        res.addProperty("deviceId", call.text("deviceId"));
        boolean need = newest != null && newest.get("versionCode").getAsLong() > callerCode;
        res.addProperty("isNeed", need);
        if (need) {
            for (String field : new String[]{"versionNumber", "packageUrl", "md5", "updateExplain", "isForceUpdate", "remindNum", "channel"}) {
                if (newest.has(field)) {
                    res.add(field, newest.get(field));
                }
            }
        } else {
            res.addProperty("versionNumber", call.text("versionNumber"));
        }
        return res;
    }

    // ---- bound devices ----

    /** {employeeNumber} -> [DevideItem {deviceId, deviceName, canUnbind}] of the caller's bindings. */
    private JsonElement boundDevices(Gateway.Call call) {
        String employeeNumber = call.user.get("employeeNumber").getAsString();
        if (!employeeNumber.equals(call.required("employeeNumber"))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "只能查看本人的设备");
        }
        JsonArray items = new JsonArray();
        for (JsonObject binding : gateway.filter("deviceBindings", "employeeNumber", employeeNumber)) {
            String deviceId = binding.get("deviceId").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("deviceId", deviceId);
            item.addProperty("deviceName", deviceName(employeeNumber, deviceId));
            item.addProperty("canUnbind", true);
            items.add(item);
        }
        return items;
    }

    private String deviceName(String employeeNumber, String deviceId) {
        for (JsonObject device : gateway.filter("employeeDevices", "employeeNumber", employeeNumber)) {
            if (deviceId.equals(device.get("deviceId").getAsString())) {
                String brand = device.has("deviceBrand") ? device.get("deviceBrand").getAsString() : "";
                String model = device.has("deviceModel") ? device.get("deviceModel").getAsString() : "";
                return (brand + " " + model).trim();
            }
        }
        return deviceId;
    }

    /** {accessToken, accessDeviceId, faceImage, unbindDeviceId, verifyCode}: the face must be the employee's kept one, as the face login compares it. */
    private JsonElement unbind(Gateway.Call call) {
        JsonElement face = call.user.get("faceImage");
        if (face == null || face.isJsonNull() || !face.getAsString().equals(call.required("faceImage"))) {
            throw new Gateway.Refusal(LoginMethods.FACE_NOT_MATCHED, "人脸验证失败");
        }
        String deviceId = call.required("unbindDeviceId");
        String employeeNumber = call.user.get("employeeNumber").getAsString();
        for (JsonObject binding : gateway.filter("deviceBindings", "employeeNumber", employeeNumber)) {
            if (deviceId.equals(binding.get("deviceId").getAsString())) {
                gateway.list("deviceBindings").remove(binding);
                return null;
            }
        }
        throw new Gateway.Refusal(Gateway.NOT_FOUND, "设备未绑定");
    }

    // ---- forced location ----

    /** {} -> ForceLocation {force, title, content}: force 1 for an employee who must keep location on. */
    private JsonElement forceLocation(Gateway.Call call) {
        String employeeNumber = call.user.get("employeeNumber").getAsString();
        JsonObject res = new JsonObject();
        res.addProperty("force", 0);
        for (JsonElement e : core("forceLocationEmployees")) {
            JsonObject forced = e.getAsJsonObject();
            if (employeeNumber.equals(forced.get("employeeNumber").getAsString())) {
                res.addProperty("force", 1);
                res.add("title", forced.get("title"));
                res.add("content", forced.get("content"));
            }
        }
        return res;
    }

    // ---- special accounts, module permissions ----

    /** {} -> [SpecialAccount {imUserId, jobNumber, name, picUrl, imUserType, enabledFlag, ext3}] enabled ones. */
    private JsonElement virtualAccounts(Gateway.Call call) {
        JsonArray accounts = new JsonArray();
        for (JsonElement e : core("virtualAccounts")) {
            JsonElement enabled = e.getAsJsonObject().get("enabledFlag");
            if (enabled == null || enabled.getAsInt() == 1) {
                accounts.add(e.deepCopy());
            }
        }
        return accounts;
    }

    /** {} -> [{permissionCode}]: the caller's module authorities (the employee's own plus granted ones). */
    private JsonElement moduleAuthority(Gateway.Call call) {
        JsonArray codes = new JsonArray();
        JsonElement own = call.user.get("moduleAuthorityList");
        if (own != null && own.isJsonArray()) {
            for (JsonElement e : own.getAsJsonArray()) {
                codes.add(e.deepCopy());
            }
        }
        String employeeNumber = call.user.get("employeeNumber").getAsString();
        for (JsonElement e : core("moduleAuthorities")) {
            JsonObject grant = e.getAsJsonObject();
            if (employeeNumber.equals(grant.get("employeeNumber").getAsString())) {
                JsonObject code = new JsonObject();
                code.add("permissionCode", grant.get("permissionCode"));
                codes.add(code);
            }
        }
        return codes;
    }

    // ---- splash adverts ----

    /** {advType, employeeNumber, id} -> AdvListRes {advList, popsAmount, countdown} of enabled adverts of the type. */
    private JsonElement advList(Gateway.Call call) {
        int advType = call.text("advType") == null ? 4 : Integer.parseInt(call.text("advType"));
        JsonArray list = new JsonArray();
        long countdown = 0;
        for (JsonElement e : core("adverts")) {
            JsonObject advert = e.getAsJsonObject();
            if (advert.get("placement").getAsInt() == advType && advert.get("enabled").getAsBoolean()) {
                countdown = list.size() == 0 ? advert.get("countdown").getAsLong() : countdown;
                JsonObject info = advert.deepCopy();
                info.remove("placement");
                info.remove("enabled");
                info.remove("countdown");
                list.add(info);
            }
        }
        JsonObject res = new JsonObject();
        res.add("advList", list);
        res.addProperty("popsAmount", list.size());
        res.addProperty("countdown", countdown);
        return res;
    }

    /** {advIds} -> {checkList: {id: 1 still shown / 0 withdrawn}}; each view is kept in advViews. */
    private JsonElement advCheck(Gateway.Call call) {
        JsonObject checkList = new JsonObject();
        JsonElement ids = call.body.get("advIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject advert = null;
                for (JsonElement e : core("adverts")) {
                    if (e.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                        advert = e.getAsJsonObject();
                    }
                }
                boolean valid = advert != null && advert.get("enabled").getAsBoolean();
                checkList.addProperty(id.getAsString(), valid ? 1 : 0);
                if (valid) {
                    JsonObject view = new JsonObject();
                    view.add("advId", id);
                    view.add("employeeNumber", call.user.get("employeeNumber"));
                    view.addProperty("time", System.currentTimeMillis());
                    core("advViews").add(view);
                }
            }
        }
        JsonObject res = new JsonObject();
        res.add("checkList", checkList);
        return res;
    }

    // ---- caller-ID ----

    /**
     * {customerPhone, employeeNumber, phoneType} -> {phoneFrom, sellAccount, selfFlag}, or null for no CRM customer;
     * selfFlag "10" (own SIM) for an employee with a company phone, else "20".
     */
    private JsonElement checkPhone(Gateway.Call call) {
        String phone = call.required("customerPhone");
        for (JsonElement e : core("crmCustomers")) {
            JsonObject customer = e.getAsJsonObject();
            if (phone.equals(customer.get("phone").getAsString())) {
                JsonObject res = new JsonObject();
                res.add("phoneFrom", customer.get("name"));
                res.add("sellAccount", customer.get("sellAccount"));
                JsonElement companyPhone = call.user.get("companyPhone");
                res.addProperty("selfFlag", companyPhone != null && !companyPhone.isJsonNull() && !companyPhone.getAsString().isEmpty() ? "10" : "20");
                return res;
            }
        }
        return null;
    }

    // ---- birthday / work anniversary ----

    /** {} -> EmployeeAgesResInfo of the caller: whether today is the birthday or the joining anniversary. */
    private JsonElement employeeAges(Gateway.Call call) {
        String employeeNumber = call.user.get("employeeNumber").getAsString();
        JsonObject dates = null;
        for (JsonElement e : core("employeeDates")) {
            if (employeeNumber.equals(e.getAsJsonObject().get("employeeNumber").getAsString())) {
                dates = e.getAsJsonObject();
            }
        }
        if (dates == null) {
            return null;
        }
        Calendar today = Calendar.getInstance();
        Calendar birthday = day(dates.get("birthday").getAsString());
        Calendar joined = day(dates.get("inductionDate").getAsString());
        JsonObject res = new JsonObject();
        res.addProperty("time", today.getTimeInMillis());
        res.addProperty("birthday", birthday.getTimeInMillis());
        res.addProperty("inductionDate", joined.getTimeInMillis());
        res.addProperty("isBirthday", sameMonthDay(birthday, today) ? 1 : 0);
        res.addProperty("isInductionDate", sameMonthDay(joined, today) && joined.get(Calendar.YEAR) < today.get(Calendar.YEAR) ? 1 : 0);
        res.addProperty("inductionAge", today.get(Calendar.YEAR) - joined.get(Calendar.YEAR));
        return res;
    }

    private static Calendar day(String yyyyMmDd) {
        String[] parts = yyyyMmDd.split("-");
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        return c;
    }

    private static boolean sameMonthDay(Calendar a, Calendar b) {
        return a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DAY_OF_MONTH) == b.get(Calendar.DAY_OF_MONTH);
    }

    // ---- screenshot security report ----

    /** {fileName, fileExt, fileBase64}: kept in securityUploads with the caller and the size of the picture. */
    private JsonElement securityUpload(Gateway.Call call) {
        String base64 = call.required("fileBase64");
        JsonObject upload = new JsonObject();
        upload.add("employeeNumber", call.user.get("employeeNumber"));
        upload.addProperty("fileName", call.required("fileName"));
        upload.addProperty("fileExt", call.text("fileExt"));
        upload.addProperty("bytes", java.util.Base64.getDecoder().decode(base64).length);
        upload.addProperty("time", System.currentTimeMillis());
        core("securityUploads").add(upload);
        return null;
    }

    // ---- targeted ("accurate") pop-ups ----

    /** {location} -> PopModel: the newest enabled pop-up of that tab the caller has not read, or null. */
    private JsonElement lastPopup(Gateway.Call call) {
        String location = call.required("location");
        String employeeNumber = call.user.get("employeeNumber").getAsString();
        JsonObject found = null;
        for (JsonElement e : core("popups")) {
            JsonObject popup = e.getAsJsonObject();
            if (location.equals(popup.get("location").getAsString()) && popup.get("enabledStatus").getAsInt() == 1
                    && !readBy(popup.get("id").getAsString(), employeeNumber)) {
                found = popup;
            }
        }
        return found == null ? null : found.deepCopy();
    }

    private boolean readBy(String popupId, String employeeNumber) {
        for (JsonElement e : core("popupReads")) {
            JsonObject read = e.getAsJsonObject();
            if (popupId.equals(read.get("popupId").getAsString()) && employeeNumber.equals(read.get("employeeNumber").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** {popupId}: the caller has read the pop-up; it is not offered to them again. */
    private JsonElement popupRead(Gateway.Call call) {
        JsonObject read = new JsonObject();
        read.addProperty("popupId", call.required("popupId"));
        read.add("employeeNumber", call.user.get("employeeNumber"));
        read.addProperty("time", System.currentTimeMillis());
        core("popupReads").add(read);
        return null;
    }

    /** Button events and "seen" marks of pop-ups: kept in popupEvents with the method and the caller. */
    private JsonElement popupEvent(Gateway.Call call) {
        JsonObject event = call.body.deepCopy();
        event.addProperty("method", call.method);
        event.add("employeeNumber", call.user.get("employeeNumber"));
        event.addProperty("time", System.currentTimeMillis());
        core("popupEvents").add(event);
        return null;
    }
}
