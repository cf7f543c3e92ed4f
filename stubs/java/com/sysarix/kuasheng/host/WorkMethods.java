// Stands in for the company gateway's workbench methods (app list by category, my apps, search, sort, recent apps).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The methods of the Work tab (workbench/net/api/ApiService.kt), answered from the seed's apps,
 * appCategories and workBanners (the tab's banners, BannerModel) and what the calls keep per employee: appSorts (employeeNumber, appId, sort),
 * categorySorts (employeeNumber, categoryId, sort), mostUsedApps (employeeNumber, appId, sort) and
 * recentApps (employeeNumber, appId, useDate), and the app packages installed on a device:
 * appInstalls (employeeNumber, appId, versionId, versionNumber, deviceId, installTime). What the edit screen saves is what the next list
 * returns. The caller is the employee of the session.
 */
final class WorkMethods {

    private final Gateway gateway;

    private WorkMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        WorkMethods m = new WorkMethods(gateway);
        gateway.on("kuasheng.ksApplicationCustomer.customerListV2", m::customerList);
        gateway.on("kuasheng.ksApplicationCustomer.customerListMD5V2", m::customerListMd5);
        gateway.on("kuasheng.applicationCategory.list", m::categoryList);
        gateway.on("kuasheng.applicationCustomer.searchNew", m::search);
        gateway.on("kuasheng.applicationCustomer.sort", m::sort);
        gateway.on("kuasheng.ksApplicationCategorySort.save", m::categorySortSave);
        gateway.on("kuasheng.applicationCustomer.updateMostUsedInfo", m::updateMostUsedInfo);
        gateway.on("kuasheng.ksApplicationRecently.save", m::recentlySave);
        gateway.on("kuasheng.applicationVersion.checkApp", m::checkApp);
        gateway.on("kuasheng.applicationCustomer.saveUserInstallInfo", m::saveUserInstallInfo);
        gateway.on("kuasheng.ksCorporateCulture.findByTime", m::cultureByTime);
        gateway.on("kuasheng.ksApplicationPopups.getPopups", m::popups);
        gateway.on("kuasheng.ksApplicationPopups.shown", m::popupsShown);
    }

    private static String employeeNumber(Gateway.Call call) {
        return call.user.get("employeeNumber").getAsString();
    }

    private static int intOf(JsonObject o, String name, int otherwise) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? otherwise : v.getAsInt();
    }

    /** The sort an employee gave an item, or the seed's sort when none is kept. */
    private int sortOf(String collection, String employee, String idField, JsonObject item) {
        int id = intOf(item, idField, -1);
        for (JsonObject kept : gateway.filter(collection, "employeeNumber", employee)) {
            if (intOf(kept, idField, -2) == id) {
                return intOf(kept, "sort", 0);
            }
        }
        return intOf(item, "sort", 0);
    }

    private List<JsonObject> visibleApps() {
        List<JsonObject> apps = new ArrayList<>();
        for (JsonElement e : gateway.list("apps")) {
            JsonObject app = e.getAsJsonObject();
            if (intOf(app, "displayFlag", 1) != 0) {
                apps.add(app);
            }
        }
        return apps;
    }

    private JsonObject app(int appId) {
        return gateway.find("apps", "appId", appId);
    }

    private JsonObject category(int categoryId) {
        return gateway.find("appCategories", "categoryId", categoryId);
    }

    /** An app as the client reads it (AppModel), with the caller's most-used flag and category name. */
    private JsonObject appModel(JsonObject app, String employee) {
        JsonObject model = app.deepCopy();
        model.addProperty("id", intOf(app, "appId", 0));
        boolean mostUsed = false;
        for (JsonObject kept : gateway.filter("mostUsedApps", "employeeNumber", employee)) {
            if (intOf(kept, "appId", -1) == intOf(app, "appId", -2)) {
                mostUsed = true;
            }
        }
        model.addProperty("mostUseFlag", mostUsed ? 1 : 0);
        if (app.has("packageFile")) {
            // The app's package (offline H5 pages, or a React Native bundle) as this gateway serves it.
            String url = gateway.baseUrl() + "router/package/" + app.get("packageFile").getAsString();
            model.addProperty(intOf(app, "accessMode", 0) == 1 ? "packageUrlAndroid" : "packageUrl", url);
        }
        if (app.has("desktopIconFile")) {
            model.addProperty("desktopIconUrl", gateway.baseUrl() + "router/package/" + app.get("desktopIconFile").getAsString());
        }
        JsonObject category = category(intOf(app, "categoryId", -1));
        if (category != null) {
            model.add("categoryName", category.get("categoryName"));
        }
        return model;
    }

    private JsonObject appList(String employee) {
        JsonArray categories = new JsonArray();
        List<JsonObject> seedCategories = new ArrayList<>();
        for (JsonElement e : gateway.list("appCategories")) {
            seedCategories.add(e.getAsJsonObject());
        }
        seedCategories.sort(Comparator.comparingInt(c -> sortOf("categorySorts", employee, "categoryId", c)));
        for (JsonObject c : seedCategories) {
            List<JsonObject> apps = new ArrayList<>();
            for (JsonObject app : visibleApps()) {
                if (intOf(app, "categoryId", -1) == intOf(c, "categoryId", -2)) {
                    apps.add(app);
                }
            }
            apps.sort(Comparator.comparingInt(a -> sortOf("appSorts", employee, "appId", a)));
            JsonArray appList = new JsonArray();
            for (JsonObject app : apps) {
                appList.add(appModel(app, employee));
            }
            JsonObject category = new JsonObject();
            category.add("categoryId", c.get("categoryId"));
            category.add("categoryName", c.get("categoryName"));
            category.add("appList", appList);
            categories.add(category);
        }

        List<JsonObject> mostUsed = gateway.filter("mostUsedApps", "employeeNumber", employee);
        mostUsed.sort(Comparator.comparingInt(k -> intOf(k, "sort", 0)));
        JsonArray mostUsedList = new JsonArray();
        for (JsonObject kept : mostUsed) {
            JsonObject app = app(intOf(kept, "appId", -1));
            if (app != null) {
                mostUsedList.add(appModel(app, employee));
            }
        }

        List<JsonObject> recent = gateway.filter("recentApps", "employeeNumber", employee);
        recent.sort((a, b) -> Long.compare(b.get("useDate").getAsLong(), a.get("useDate").getAsLong()));
        JsonArray recentlyList = new JsonArray();
        for (JsonObject kept : recent) {
            JsonObject app = app(intOf(kept, "appId", -1));
            if (app != null) {
                recentlyList.add(appModel(app, employee));
            }
        }

        JsonObject res = new JsonObject();
        res.add("recentlyList", recentlyList);
        res.add("mostUsedAppList", mostUsedList);
        res.add("categoryList", categories);
        res.add("advList", gateway.list("workBanners").deepCopy());
        res.addProperty("md5", md5(categories.toString() + mostUsedList + recentlyList));
        return res;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** WorkAppReq -> WorkAppRes: categories with their apps in the caller's order, my apps, recent apps. */
    private JsonElement customerList(Gateway.Call call) {
        return appList(employeeNumber(call));
    }

    /** WorkAppMD5Req -> the md5 of the list customerListV2 would return now. */
    private JsonElement customerListMd5(Gateway.Call call) {
        return appList(employeeNumber(call)).get("md5");
    }

    /** -> [SearchAppCategoryModel{id, categoryName}] in the caller's category order. */
    private JsonElement categoryList(Gateway.Call call) {
        JsonArray categories = new JsonArray();
        for (JsonElement e : appList(employeeNumber(call)).getAsJsonArray("categoryList")) {
            JsonObject c = new JsonObject();
            c.addProperty("id", e.getAsJsonObject().get("categoryId").getAsString());
            c.add("categoryName", e.getAsJsonObject().get("categoryName"));
            categories.add(c);
        }
        return categories;
    }

    /** SearchAppReq{keyword, categoryId} -> the visible apps whose name holds the keyword (in that category if given). */
    private JsonElement search(Gateway.Call call) {
        String keyword = call.text("keyword");
        String categoryId = call.text("categoryId");
        String employee = employeeNumber(call);
        JsonArray found = new JsonArray();
        for (JsonObject app : visibleApps()) {
            String name = app.get("appName").getAsString();
            if (keyword != null && !keyword.isEmpty() && !name.contains(keyword)) {
                continue;
            }
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(app.get("categoryId").getAsString())) {
                continue;
            }
            found.add(appModel(app, employee));
        }
        return found;
    }

    private void keep(String collection, String employee, String idField, int id, int sort) {
        JsonArray list = gateway.list(collection);
        for (JsonElement e : list) {
            JsonObject kept = e.getAsJsonObject();
            if (employee.equals(kept.get("employeeNumber").getAsString()) && intOf(kept, idField, -1) == id) {
                kept.addProperty("sort", sort);
                return;
            }
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("employeeNumber", employee);
        kept.addProperty(idField, id);
        kept.addProperty("sort", sort);
        list.add(kept);
    }

    private void removeAll(String collection, String employee) {
        JsonArray list = gateway.list(collection);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (employee.equals(list.get(i).getAsJsonObject().get("employeeNumber").getAsString())) {
                list.remove(i);
            }
        }
    }

    /**
     * WorkAppSortReq{appList: my apps [{appId, sort}], categoryList: [{categoryId, sort, appList}]}:
     * keeps the caller's order of my apps, of categories and of the apps in each category.
     */
    private JsonElement sort(Gateway.Call call) {
        String employee = employeeNumber(call);
        if (call.body.has("appList") && call.body.get("appList").isJsonArray()) {
            removeAll("mostUsedApps", employee);
            for (JsonElement e : call.body.getAsJsonArray("appList")) {
                JsonObject s = e.getAsJsonObject();
                keep("mostUsedApps", employee, "appId", intOf(s, "appId", 0), intOf(s, "sort", 0));
            }
        }
        if (call.body.has("categoryList") && call.body.get("categoryList").isJsonArray()) {
            for (JsonElement e : call.body.getAsJsonArray("categoryList")) {
                JsonObject c = e.getAsJsonObject();
                keep("categorySorts", employee, "categoryId", intOf(c, "categoryId", 0), intOf(c, "sort", 0));
                if (c.has("appList") && c.get("appList").isJsonArray()) {
                    for (JsonElement a : c.getAsJsonArray("appList")) {
                        JsonObject s = a.getAsJsonObject();
                        keep("appSorts", employee, "appId", intOf(s, "appId", 0), intOf(s, "sort", 0));
                    }
                }
            }
        }
        return new JsonPrimitive(true);
    }

    /** WorkAppCategorySortReq{sortList: [{categoryId, sort}]}: keeps the caller's category order. */
    private JsonElement categorySortSave(Gateway.Call call) {
        String employee = employeeNumber(call);
        for (JsonElement e : call.body.getAsJsonArray("sortList")) {
            JsonObject c = e.getAsJsonObject();
            keep("categorySorts", employee, "categoryId", intOf(c, "categoryId", 0), intOf(c, "sort", 0));
        }
        return new JsonPrimitive(true);
    }

    /** UpdateMostUsedInfoReq{appId, mostUseFlag}: adds the app to my apps (1) or takes it out (0). */
    private JsonElement updateMostUsedInfo(Gateway.Call call) {
        String employee = employeeNumber(call);
        int appId = intOf(call.body, "appId", 0);
        if (app(appId) == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "应用不存在");
        }
        JsonArray list = gateway.list("mostUsedApps");
        int count = 0;
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject kept = list.get(i).getAsJsonObject();
            if (employee.equals(kept.get("employeeNumber").getAsString())) {
                if (intOf(kept, "appId", -1) == appId) {
                    list.remove(i);
                } else {
                    count++;
                }
            }
        }
        if (intOf(call.body, "mostUseFlag", 0) == 1) {
            keep("mostUsedApps", employee, "appId", appId, count + 1);
        }
        JsonObject res = new JsonObject();
        res.addProperty("result", true);
        return res;
    }

    /** AppRecentlySaveReqInfo{ksApplicationRecentlyList: [{appId, useDate}]}: keeps the caller's recent apps. */
    private JsonElement recentlySave(Gateway.Call call) {
        String employee = employeeNumber(call);
        JsonArray list = gateway.list("recentApps");
        for (JsonElement e : call.body.getAsJsonArray("ksApplicationRecentlyList")) {
            JsonObject r = e.getAsJsonObject();
            int appId = intOf(r, "appId", 0);
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject kept = list.get(i).getAsJsonObject();
                if (employee.equals(kept.get("employeeNumber").getAsString()) && intOf(kept, "appId", -1) == appId) {
                    list.remove(i);
                }
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("employeeNumber", employee);
            kept.addProperty("appId", appId);
            kept.addProperty("useDate", r.has("useDate") ? r.get("useDate").getAsLong() : System.currentTimeMillis());
            list.add(kept);
        }
        return new JsonPrimitive(true);
    }

    /** WorkAppCheckReq{appId} -> the app (AppModel) with its current version. */
    private JsonElement checkApp(Gateway.Call call) {
        JsonObject app = gateway.find("apps", "appId", call.required("appId"));
        if (app == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "应用不存在");
        }
        return appModel(app, employeeNumber(call));
    }

    /** SaveUserInstallReqInfo{appId, versionId, versionNumber, sort, employeeNumber, deviceId, installTime, osVersion}: keeps that the caller's device installed the app's package. */
    private JsonElement saveUserInstallInfo(Gateway.Call call) {
        JsonObject app = gateway.find("apps", "appId", call.required("appId"));
        if (app == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "应用不存在");
        }
        JsonObject installed = new JsonObject();
        installed.addProperty("employeeNumber", employeeNumber(call));
        installed.add("appId", app.get("appId"));
        for (String field : new String[]{"versionId", "versionNumber", "deviceId", "installTime", "osVersion"}) {
            installed.addProperty(field, call.text(field));
        }
        gateway.list("appInstalls").add(installed);
        return new JsonPrimitive(true);
    }

    /** CorporateCultureModel{content}: the seed's corporateCultures entry whose beginDate..endDate (yyyy-MM-dd) holds today, else none. */
    private JsonElement cultureByTime(Gateway.Call call) {
        String today = java.time.LocalDate.now().toString();
        for (JsonElement item : gateway.list("corporateCultures")) {
            JsonObject culture = item.getAsJsonObject();
            if (culture.get("beginDate").getAsString().compareTo(today) <= 0
                    && culture.get("endDate").getAsString().compareTo(today) >= 0) {
                return culture;
            }
        }
        return com.google.gson.JsonNull.INSTANCE;
    }

    /**
     * WorkAppsNotifyMode{newApp, apply}: the caller's appPopups (recordId, employeeNumber, type, appId, shown)
     * not yet shown, as AppNotifyBean{recordId, type, appName, menuCode}; type 0 (a released app) goes to newApp.
     */
    private JsonElement popups(Gateway.Call call) {
        JsonArray newApp = new JsonArray();
        JsonArray apply = new JsonArray();
        for (JsonObject popup : gateway.filter("appPopups", "employeeNumber", employeeNumber(call))) {
            JsonObject app = gateway.find("apps", "appId", popup.get("appId").getAsString());
            if (popup.get("shown").getAsBoolean() || app == null) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.add("recordId", popup.get("recordId"));
            bean.add("type", popup.get("type"));
            bean.add("appName", app.get("appName"));
            bean.add("menuCode", app.get("menuCode"));
            (popup.get("type").getAsInt() == 0 ? newApp : apply).add(bean);
        }
        JsonObject mode = new JsonObject();
        mode.add("newApp", newApp);
        mode.add("apply", apply);
        return mode;
    }

    /** AppIdsDialogReqInfo{ids}: the caller's popups with these record ids are shown. */
    private JsonElement popupsShown(Gateway.Call call) {
        JsonArray ids = call.body.getAsJsonArray("ids");
        for (JsonObject popup : gateway.filter("appPopups", "employeeNumber", employeeNumber(call))) {
            if (ids != null && ids.contains(popup.get("recordId"))) {
                popup.addProperty("shown", true);
            }
        }
        return new JsonPrimitive(true);
    }
}
