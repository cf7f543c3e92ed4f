// Stands in for the company gateway's news-notice methods (oams.*) and the client config list they depend on.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The news-notice methods of biz/newsnotice/net/ApiService.kt, answered from the seed's
 * newsNotices {id, title, coverImg, coverVideo, coverVideoSecond, totalAccessory, createdBy,
 * customPublisher, publisherName, publisherTime ("yyyy-MM-dd HH:mm"), isForce, countDown, recalled}
 * and what the calls keep in newsNoticeReads {employeeNumber, notificationId}. A notice the caller
 * marked read drops out of the unread list (isRead 20); a recalled one drops out of every list.
 * Also the client config list (kuasheng.app.ksClientConfigNew.getList) from the seed's
 * clientConfigs {code, value, state}: the notice pop-up reads i_news_notify and i_news_popups there.
 */
final class NoticeMethods {

    private final Gateway gateway;

    private NoticeMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        NoticeMethods m = new NoticeMethods(gateway);
        gateway.on("kuasheng.app.ksClientConfigNew.getList", m::clientConfigs);
        gateway.on("oams.clientNewsNotification.clientSearchV2", m::search);
        gateway.on("oams.clientNewsNotification.checkRecall", m::checkRecall);
        gateway.on("oams.newsNotificationRead.update", m::read);
    }

    private static String employeeNumber(Gateway.Call call) {
        return call.user.get("employeeNumber").getAsString();
    }

    private static boolean flag(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v != null && !v.isJsonNull() && v.getAsBoolean();
    }

    private static String textOf(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private JsonElement clientConfigs(Gateway.Call call) {
        JsonObject reply = new JsonObject();
        reply.addProperty("timetag", System.currentTimeMillis());
        reply.add("confList", gateway.list("clientConfigs").deepCopy());
        return reply;
    }

    private boolean isRead(String employee, String id) {
        for (JsonObject read : gateway.filter("newsNoticeReads", "employeeNumber", employee)) {
            if (id.equals(textOf(read, "notificationId"))) {
                return true;
            }
        }
        return false;
    }

    private JsonElement search(Gateway.Call call) {
        String employee = employeeNumber(call);
        String isRead = call.text("isRead");
        String size = call.text("pageSize");
        int pageSize = size == null ? 10 : Integer.parseInt(size);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : gateway.list("newsNotices")) {
            JsonObject notice = e.getAsJsonObject();
            if (flag(notice, "recalled")) {
                continue;
            }
            if ("20".equals(isRead) && isRead(employee, textOf(notice, "id"))) {
                continue;
            }
            found.add(notice);
        }
        found.sort(Comparator.comparing((JsonObject n) -> textOf(n, "publisherTime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject notice : found.subList(0, Math.min(pageSize, found.size()))) {
            JsonObject item = notice.deepCopy();
            item.remove("recalled");
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("newsNotificationList", list);
        return reply;
    }

    private JsonElement checkRecall(Gateway.Call call) {
        JsonObject notice = gateway.find("newsNotices", "id", call.required("checkId"));
        if (notice == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "新闻通知不存在");
        }
        return new JsonPrimitive(flag(notice, "recalled"));
    }

    private JsonElement read(Gateway.Call call) {
        String id = call.required("notificationId");
        if (gateway.find("newsNotices", "id", id) == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "新闻通知不存在");
        }
        String employee = employeeNumber(call);
        if (!isRead(employee, id)) {
            JsonObject read = new JsonObject();
            read.addProperty("employeeNumber", employee);
            read.addProperty("notificationId", id);
            read.addProperty("isRead", call.text("isRead"));
            gateway.list("newsNoticeReads").add(read);
        }
        return null;
    }
}
