// Stands in for the company gateway's site-surveillance methods: office cameras, camera search, the Hik service token and a site's employees.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The methods of the site video module (android/app/site/data/net/SiteRepository.kt), answered
 * from the seed's siteCameras ({officeId, officeName, officeType, departmentName, cameraIndexCode,
 * cameraName, onlineStatus, canPlayFlag}) and siteEmployees ({officeId, employeeNumber, inOffice});
 * the tokens handed out are kept in hikTokens ({indexCode, token, employeeNumber}).
 */
final class SiteMethods {

    private final Gateway gateway;

    private SiteMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        SiteMethods m = new SiteMethods(gateway);
        gateway.on("ims.site.siteMonitorOfficeExt.h5.officeCameraInfoV2", m::cameras);
        gateway.on("ims.site.siteMonitorOfficeExt.h5.officeCameraInfoV2.dataCard", m::cameras);
        gateway.on("ims.site.siteMonitorOfficeExt.h5.monitor.officeTypeSearch", m::officeTypes);
        gateway.on("ims.site.siteMonitorOfficeExt.h5.monitor.officeOrMonitorSearch", m::search);
        gateway.on("ims.site.route.hikvision.serviceToken", m::serviceToken);
        gateway.on("ims.site.officeEmployee.h5.search", m::employees);
    }

    /** {officeId?, officeType?, cameraIndexCode?} -> the cameras matching every field given. */
    private JsonElement cameras(Gateway.Call call) {
        String officeId = call.text("officeId");
        String officeType = call.text("officeType");
        String indexCode = call.text("cameraIndexCode");
        JsonArray result = new JsonArray();
        for (JsonElement e : gateway.list("siteCameras")) {
            JsonObject camera = e.getAsJsonObject();
            if (matches(camera, "officeId", officeId) && matches(camera, "cameraIndexCode", indexCode)
                    && (officeType == null || "全部".equals(officeType) || matches(camera, "officeType", officeType))) {
                result.add(camera.deepCopy());
            }
        }
        return result;
    }

    /** -> the office types there are cameras of, in seed order. */
    private JsonElement officeTypes(Gateway.Call call) {
        Set<String> types = new LinkedHashSet<>();
        for (JsonElement e : gateway.list("siteCameras")) {
            types.add(e.getAsJsonObject().get("officeType").getAsString());
        }
        JsonArray result = new JsonArray();
        types.forEach(result::add);
        return result;
    }

    /** {officeName} -> offices (type "2") and cameras (type "1") whose name holds it. */
    private JsonElement search(Gateway.Call call) {
        String key = call.text("officeName");
        JsonArray result = new JsonArray();
        Set<String> offices = new LinkedHashSet<>();
        for (JsonElement e : gateway.list("siteCameras")) {
            JsonObject camera = e.getAsJsonObject();
            String officeName = camera.get("officeName").getAsString();
            if ((key == null || officeName.contains(key)) && offices.add(camera.get("officeId").getAsString())) {
                result.add(info("2", camera.get("officeId").getAsString(), officeName));
            }
        }
        for (JsonElement e : gateway.list("siteCameras")) {
            JsonObject camera = e.getAsJsonObject();
            String name = camera.get("cameraName").getAsString();
            if (key == null || name.contains(key)) {
                result.add(info("1", camera.get("cameraIndexCode").getAsString(), name));
            }
        }
        return result;
    }

    /** {indexCode} -> {token} for playing that camera; an unknown camera is refused. */
    private JsonElement serviceToken(Gateway.Call call) {
        String indexCode = call.required("indexCode");
        if (gateway.find("siteCameras", "cameraIndexCode", indexCode) == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "监控点不存在 " + indexCode);
        }
        JsonObject token = new JsonObject();
        token.addProperty("indexCode", indexCode);
        token.addProperty("token", UUID.randomUUID().toString());
        token.addProperty("employeeNumber", call.user.get("employeeNumber").getAsString());
        gateway.list("hikTokens").add(token);
        JsonObject reply = new JsonObject();
        reply.add("token", token.get("token"));
        return reply;
    }

    /** {officeId?, employee: {name?}, page, pageSize} -> that page of the site's employees whose name holds name. */
    private JsonElement employees(Gateway.Call call) {
        String officeId = call.text("officeId");
        JsonElement filter = call.body.get("employee");
        String name = filter != null && filter.isJsonObject() && filter.getAsJsonObject().has("name")
                ? filter.getAsJsonObject().get("name").getAsString() : null;
        JsonArray rows = new JsonArray();
        for (JsonElement e : gateway.list("siteEmployees")) {
            JsonObject member = e.getAsJsonObject();
            if (!matches(member, "officeId", officeId)) continue;
            JsonObject employee = gateway.employee(member.get("employeeNumber").getAsString());
            if (employee == null) continue;
            String employeeName = employee.get("name").getAsString();
            if (name != null && !employeeName.contains(name)) continue;
            JsonObject row = new JsonObject();
            row.addProperty("employeeNumber", employee.get("employeeNumber").getAsString());
            row.addProperty("name", employeeName);
            row.add("duty", employee.get("duty"));
            row.add("imUserId", employee.get("imUserId"));
            row.add("inOffice", member.get("inOffice"));
            JsonObject department = gateway.find("departments", "departmentId", employee.get("departmentId").getAsString());
            row.addProperty("department", department == null ? "" : department.get("name").getAsString());
            row.add("picUrl", employee.get("headUrl"));
            rows.add(row);
        }
        int pageNo = Math.max(1, call.body.has("page") ? call.body.get("page").getAsInt() : 1);
        int pageSize = Math.max(1, call.body.has("pageSize") ? call.body.get("pageSize").getAsInt() : rows.size());
        JsonArray pageRows = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(rows.size(), pageNo * pageSize); i++) {
            pageRows.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("page", pageNo);
        page.addProperty("pageSize", pageSize);
        page.addProperty("rowTotal", rows.size());
        page.addProperty("pageTotal", (rows.size() + pageSize - 1) / pageSize);
        page.add("rows", pageRows);
        return page;
    }

    private static boolean matches(JsonObject o, String field, String value) {
        return value == null || value.isEmpty() || (o.has(field) && value.equals(o.get(field).getAsString()));
    }

    private static JsonObject info(String type, String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }
}
