// Stands in for the company gateway's calendar methods (kuasheng.ksSchedule.*, subscriptions, subscription requests).
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The calendar methods of biz/calendar/net/CalendarRepository.kt, answered from the seed's
 * calendarItems: {id, title, remark, startTime, endTime (ms), employeeNumber (creator),
 * employeeNumberList (participants), repeatType (0 none, 1 daily, 2 workdays, 3 weekly,
 * 4 monthly, 5 yearly), reminderInterval, remindType, authScope, scheduleColor, deleted dates}.
 * What save stores the next query returns; a repeated schedule is listed once on each day it falls
 * on, with scheduleDate set to that day. The caller is the employee of the session; a schedule is
 * shown to its creator and its participants, and its creator may change and delete it. The
 * participants' times (findEmployeeTime) list each one's schedules and when all of them are free.
 * Subscriptions to colleagues' calendars are kept in calendarSubscriptions {id, employeeNumber
 * (subscriber), subscribeNumber (whose calendar), scheduleColor (1-10)}; a colleague listed in
 * scheduleSubscribeOpen is subscribed at once, any other is asked first: calendarApplies {id,
 * employeeNumber (who asks), subscribeNumber (whose calendar), status (1 waiting, 2 agreed,
 * 3 refused), corp (a company or team subscription), createDate, updateDate}; agreeing subscribes
 * the one who asked.
 */
final class CalendarMethods {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Gateway gateway;

    private CalendarMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        CalendarMethods m = new CalendarMethods(gateway);
        gateway.on("kuasheng.ksSchedule.findInfoByDateIntervalV3", m::findInfoByDateInterval);
        gateway.on("kuasheng.ksSchedule.findByDateIntervalV3", m::findDatesWithSchedules);
        gateway.on("kuasheng.ksSchedule.findByDateV3", m::findByDate);
        gateway.on("kuasheng.ksSchedule.findTemplate", m::findTemplate);
        gateway.on("kuasheng.ksSchedule.save", m::save);
        gateway.on("kuasheng.ksSchedule.update", m::update);
        gateway.on("kuasheng.ksSchedule.get", m::get);
        gateway.on("kuasheng.ksSchedule.delete", m::delete);
        gateway.on("kuasheng.ksSchedule.synchronizationSchedule", m::synchronization);
        gateway.on("kuasheng.ksSchedule.findEmployeeTime", m::findEmployeeTime);
        gateway.on("kuasheng.ksScheduleSubscribeInfo.list", m::subscribeList);
        gateway.on("kuasheng.ksScheduleSubscribeInfo.getCount", m::subscribeCount);
        gateway.on("kuasheng.ksScheduleSubscribeInfo.subscribeSchedule", m::subscribe);
        gateway.on("kuasheng.ksScheduleSubscribeInfo.unsubscribeSchedule", m::unsubscribe);
        gateway.on("kuasheng.ksScheduleSubscribeInfo.updateColor", m::updateColor);
        gateway.on("kuasheng.ksScheduleApply.applyCount", m::applyCount);
        gateway.on("kuasheng.ksScheduleApply.applyList", m::applyList);
        gateway.on("kuasheng.ksScheduleApply.findByType", m::findByType);
        gateway.on("kuasheng.ksScheduleApply.auditApply", m::auditApply);
    }

    private static String employeeNumber(Gateway.Call call) {
        return call.user.get("employeeNumber").getAsString();
    }

    private static long longOf(JsonObject o, String name, long otherwise) {
        JsonElement v = o == null ? null : o.get(name);
        if (v == null || v.isJsonNull()) {
            return otherwise;
        }
        try {
            return v.getAsLong();
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long parseDay(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "日期格式错误 " + text);
        }
    }

    /** Whether the employee created or takes part in the schedule. */
    private static boolean visibleTo(JsonObject item, String employee) {
        if (employee.equals(item.has("employeeNumber") ? item.get("employeeNumber").getAsString() : null)) {
            return true;
        }
        JsonElement list = item.get("employeeNumberList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (!e.isJsonNull() && employee.equals(e.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a repeated schedule first starting on firstDay falls on day (both day starts). */
    private static boolean fallsOn(JsonObject item, long firstDay, long day) {
        if (day < firstDay) {
            return false;
        }
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstDay);
        Calendar d = Calendar.getInstance();
        d.setTimeInMillis(day);
        switch ((int) longOf(item, "repeatType", 0)) {
            case 1:
                return true;
            case 2:
                int dow = d.get(Calendar.DAY_OF_WEEK);
                return dow != Calendar.SATURDAY && dow != Calendar.SUNDAY;
            case 3:
                return first.get(Calendar.DAY_OF_WEEK) == d.get(Calendar.DAY_OF_WEEK);
            case 4:
                return first.get(Calendar.DAY_OF_MONTH) == d.get(Calendar.DAY_OF_MONTH);
            case 5:
                return first.get(Calendar.DAY_OF_MONTH) == d.get(Calendar.DAY_OF_MONTH)
                        && first.get(Calendar.MONTH) == d.get(Calendar.MONTH);
            default:
                return day == firstDay;
        }
    }

    private static boolean deletedOn(JsonObject item, long day) {
        JsonElement deleted = item.get("deletedDates");
        if (deleted != null && deleted.isJsonArray()) {
            for (JsonElement e : deleted.getAsJsonArray()) {
                if (e.getAsLong() == day) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The occurrences of the employee's schedules that overlap [from, to], oldest first. */
    private List<JsonObject> occurrences(String employee, long from, long to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : gateway.list("calendarItems")) {
            JsonObject item = e.getAsJsonObject();
            if (!visibleTo(item, employee)) {
                continue;
            }
            long start = longOf(item, "startTime", 0);
            long end = Math.max(longOf(item, "endTime", start), start);
            long firstDay = dayStart(start);
            long length = end - start;
            boolean repeated = longOf(item, "repeatType", 0) != 0;
            for (long day = repeated ? Math.max(firstDay, dayStart(from)) : firstDay; day <= to; day = dayStart(day + DAY + DAY / 2)) {
                if (fallsOn(item, firstDay, day) && !deletedOn(item, day)) {
                    long s = day + (start - firstDay);
                    long en = s + length;
                    if (en >= from && s <= to) {
                        found.add(itemModel(item, s, en, day));
                    }
                }
                if (!repeated) {
                    break;
                }
            }
        }
        found.sort(Comparator.comparingLong(o -> longOf(o, "startTime", 0)));
        // status 1: the occurrence overlaps another one of the employee's
        for (JsonObject o : found) {
            boolean clash = false;
            for (JsonObject other : found) {
                clash |= other != o && longOf(other, "startTime", 0) < longOf(o, "endTime", 0)
                        && longOf(o, "startTime", 0) < longOf(other, "endTime", 0);
            }
            o.addProperty("status", clash ? 1 : 0);
        }
        return found;
    }

    /** One occurrence as the client reads it (CalendarItemModel). */
    private JsonObject itemModel(JsonObject item, long start, long end, long day) {
        JsonObject model = new JsonObject();
        model.add("id", item.get("id"));
        model.add("title", item.get("title"));
        model.addProperty("startTime", start);
        model.addProperty("endTime", end);
        model.addProperty("scheduleDate", day);
        model.add("employeeNumber", item.get("employeeNumber"));
        JsonObject creator = gateway.employee(item.get("employeeNumber").getAsString());
        model.add("employeeName", creator == null ? JsonNull.INSTANCE : creator.get("name"));
        model.add("remark", item.get("remark"));
        model.add("reminderInterval", item.get("reminderInterval"));
        model.add("authScope", item.get("authScope"));
        model.add("scheduleColor", item.get("scheduleColor"));
        model.addProperty("allDayStatus", end - start >= DAY && dayStart(start) == start ? 1 : 0);
        return model;
    }

    private static String accountOf(Gateway.Call call) {
        String account = call.text("scheduleEmployeeNumber");
        return account == null || account.isEmpty() ? employeeNumber(call) : account;
    }

    private JsonElement findInfoByDateInterval(Gateway.Call call) {
        long from = parseDay(call.required("startDateStr"));
        long to = parseDay(call.required("endDateStr")) + DAY - 1;
        JsonArray list = new JsonArray();
        occurrences(accountOf(call), from, to).forEach(list::add);
        return list;
    }

    /** The days (start of day, ms, as text) in the interval that have a schedule. */
    private JsonElement findDatesWithSchedules(Gateway.Call call) {
        long from = parseDay(call.required("startDateStr"));
        long to = parseDay(call.required("endDateStr")) + DAY - 1;
        JsonArray days = new JsonArray();
        for (JsonObject o : occurrences(accountOf(call), from, to)) {
            for (long day = dayStart(longOf(o, "startTime", 0)); day <= Math.min(longOf(o, "endTime", 0), to); day = dayStart(day + DAY + DAY / 2)) {
                JsonPrimitive text = new JsonPrimitive(String.valueOf(day));
                if (day >= dayStart(from) && !days.contains(text)) {
                    days.add(text);
                }
            }
        }
        return days;
    }

    private JsonElement findByDate(Gateway.Call call) {
        long day = parseDay(call.required("scheduleDateStr"));
        JsonArray list = new JsonArray();
        occurrences(accountOf(call), day, day + DAY - 1).forEach(list::add);
        return list;
    }

    /** Business-system labels of the schedules in range: none come from business systems here. */
    private JsonElement findTemplate(Gateway.Call call) {
        return new JsonArray();
    }

    private static final String[] KEPT = {
            "title", "remark", "startTime", "endTime", "reminderInterval", "remindType", "repeatType",
            "authScope", "conditions", "meetingRoute", "meetingCode"};

    private void copyFields(JsonObject from, JsonObject to) {
        for (String name : KEPT) {
            if (from.has(name)) {
                to.add(name, from.get(name));
            }
        }
        JsonElement list = from.get("employeeNumberList");
        if (list != null && list.isJsonArray()) {
            to.add("employeeNumberList", list.deepCopy());
        }
    }

    private JsonElement save(Gateway.Call call) {
        String title = call.required("title");
        long start = longOf(call.body, "startTime", -1);
        long end = longOf(call.body, "endTime", -1);
        if (start < 0 || end < start) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "日程时间错误");
        }
        JsonObject item = new JsonObject();
        long id = 1;
        for (JsonElement e : gateway.list("calendarItems")) {
            id = Math.max(id, longOf(e.getAsJsonObject(), "id", 0) + 1);
        }
        item.addProperty("id", id);
        item.addProperty("employeeNumber", employeeNumber(call));
        copyFields(call.body, item);
        item.addProperty("title", title);
        item.addProperty("createTime", System.currentTimeMillis());
        gateway.list("calendarItems").add(item);
        return JsonNull.INSTANCE;
    }

    private JsonObject find(Gateway.Call call) {
        JsonObject item = gateway.find("calendarItems", "id", call.required("id"));
        if (item == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "日程不存在");
        }
        return item;
    }

    /** A schedule the caller created (to change or delete). */
    private JsonObject own(Gateway.Call call) {
        JsonObject item = find(call);
        if (!employeeNumber(call).equals(item.get("employeeNumber").getAsString())) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "无权操作该日程");
        }
        return item;
    }

    /** Whether the caller may see the schedule: theirs, or on a calendar they subscribe to. */
    private boolean readable(JsonObject item, String employee) {
        if (visibleTo(item, employee)) {
            return true;
        }
        for (JsonObject sub : gateway.filter("calendarSubscriptions", "employeeNumber", employee)) {
            if (visibleTo(item, sub.get("subscribeNumber").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonElement update(Gateway.Call call) {
        JsonObject item = own(call);
        copyFields(call.body, item);
        return JsonNull.INSTANCE;
    }

    /** The schedule as the detail and edit screens read it (CalendarDetailModel). */
    private JsonElement get(Gateway.Call call) {
        JsonObject item = find(call);
        if (!readable(item, employeeNumber(call))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "无权查看该日程");
        }
        JsonObject model = new JsonObject();
        model.add("id", item.get("id"));
        copyFields(item, model);
        long day = longOf(call.body, "scheduleDate", 0);
        if (day > 0 && longOf(item, "repeatType", 0) != 0) {
            long start = longOf(item, "startTime", 0);
            long shift = dayStart(day) - dayStart(start);
            model.addProperty("startTime", start + shift);
            model.addProperty("endTime", longOf(item, "endTime", start) + shift);
            model.addProperty("scheduleDate", String.valueOf(dayStart(day)));
        }
        model.add("employeeNumber", item.get("employeeNumber"));
        JsonObject creator = gateway.employee(item.get("employeeNumber").getAsString());
        model.add("createrName", creator == null ? JsonNull.INSTANCE : creator.get("name"));
        StringBuilder imIds = new StringBuilder();
        StringBuilder numbers = new StringBuilder();
        JsonElement list = item.get("employeeNumberList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                numbers.append(numbers.length() == 0 ? "" : ",").append(e.getAsString());
                JsonObject emp = gateway.employee(e.getAsString());
                if (emp != null && emp.has("imUserId")) {
                    imIds.append(imIds.length() == 0 ? "" : ",").append(emp.get("imUserId").getAsString());
                }
            }
        }
        model.addProperty("scheduleImUserId", imIds.toString());
        model.addProperty("scheduleEmployeeNumber", numbers.toString());
        int mine = employeeNumber(call).equals(item.get("employeeNumber").getAsString()) ? 1 : 0;
        model.addProperty("updateStatus", mine);
        model.addProperty("deleteStatus", mine);
        return model;
    }

    /** deleteType 0 removes the schedule; otherwise only the occurrence on scheduleDate. */
    private JsonElement delete(Gateway.Call call) {
        JsonObject item = own(call);
        long deleteType = longOf(call.body, "deleteType", 0);
        long day = longOf(call.body, "scheduleDate", 0);
        if (deleteType != 0 && day > 0 && longOf(item, "repeatType", 0) != 0) {
            JsonElement deleted = item.get("deletedDates");
            if (deleted == null || !deleted.isJsonArray()) {
                deleted = new JsonArray();
                item.add("deletedDates", deleted);
            }
            deleted.getAsJsonArray().add(dayStart(day));
        } else {
            gateway.list("calendarItems").remove(item);
        }
        return JsonNull.INSTANCE;
    }

    private JsonElement synchronization(Gateway.Call call) {
        String employee = call.text("employeeNumber");
        long from = longOf(call.body, "startDate", System.currentTimeMillis());
        long to = longOf(call.body, "endDate", from + 31 * DAY);
        JsonArray list = new JsonArray();
        occurrences(employee == null || employee.isEmpty() ? employeeNumber(call) : employee, from, to).forEach(list::add);
        return list;
    }

    /**
     * {scheduleEmployeeNumber: "a,b", startTime, endTime (ms)} -> CalendarScheduleTimeInfo: each
     * participant's schedules in the range, and in ksScheduleInfoTipVo the times in it when all of
     * them are free (status 0 all the time, 1 at those times, 2 never).
     */
    private JsonElement findEmployeeTime(Gateway.Call call) {
        long from = longOf(call.body, "startTime", -1);
        long to = longOf(call.body, "endTime", -1);
        if (from < 0 || to < from) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "查询时间错误");
        }
        JsonArray people = new JsonArray();
        List<JsonObject> busy = new ArrayList<>();
        for (String account : call.required("scheduleEmployeeNumber").split(",")) {
            JsonObject employee = gateway.employee(account.trim());
            if (employee == null) {
                throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + account);
            }
            JsonArray items = new JsonArray();
            for (JsonObject o : occurrences(account.trim(), from, to)) {
                items.add(o);
                busy.add(o);
            }
            JsonObject person = new JsonObject();
            person.add("employeeNumber", employee.get("employeeNumber"));
            person.add("name", employee.get("name"));
            person.add("picUrl", employee.get("headUrl"));
            person.add("duty", employee.get("duty"));
            person.add("ksScheduleInfoVoList", items);
            people.add(person);
        }
        busy.sort(Comparator.comparingLong(o -> longOf(o, "startTime", 0)));
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm", Locale.CHINA);
        StringBuilder free = new StringBuilder();
        long cursor = from;
        for (JsonObject o : busy) {
            long start = longOf(o, "startTime", 0);
            if (start > cursor) {
                free.append(free.length() == 0 ? "" : "、").append(hm.format(cursor)).append('-').append(hm.format(start));
            }
            cursor = Math.max(cursor, longOf(o, "endTime", start));
        }
        if (cursor < to) {
            free.append(free.length() == 0 ? "" : "、").append(hm.format(cursor)).append('-').append(hm.format(to));
        }
        JsonObject tip = new JsonObject();
        int status = busy.isEmpty() ? 0 : free.length() > 0 ? 1 : 2;
        tip.addProperty("status", status);
        tip.addProperty("time", free.toString());
        tip.addProperty("remark", status == 0 ? "参与人均空闲" : status == 1 ? "参与人共同空闲时间：" + free : "参与人没有共同空闲时间");
        JsonObject info = new JsonObject();
        info.add("scheduleEmployeeVOList", people);
        info.add("ksScheduleInfoTipVo", tip);
        return info;
    }

    private long nextId(String collection) {
        long id = 1;
        for (JsonElement e : gateway.list(collection)) {
            id = Math.max(id, longOf(e.getAsJsonObject(), "id", 0) + 1);
        }
        return id;
    }

    private String nameOf(String employeeNumber) {
        JsonObject employee = gateway.employee(employeeNumber);
        return employee == null || !employee.has("name") ? null : employee.get("name").getAsString();
    }

    private JsonObject subscription(String employee, String account) {
        for (JsonObject sub : gateway.filter("calendarSubscriptions", "employeeNumber", employee)) {
            if (account.equals(sub.get("subscribeNumber").getAsString())) {
                return sub;
            }
        }
        return null;
    }

    private void addSubscription(String employee, String account) {
        JsonObject sub = new JsonObject();
        sub.addProperty("id", nextId("calendarSubscriptions"));
        sub.addProperty("employeeNumber", employee);
        sub.addProperty("subscribeNumber", account);
        sub.addProperty("scheduleColor", gateway.filter("calendarSubscriptions", "employeeNumber", employee).size() % 10 + 1);
        gateway.list("calendarSubscriptions").add(sub);
    }

    private List<JsonObject> pendingFrom(String employee) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject apply : gateway.filter("calendarApplies", "employeeNumber", employee)) {
            if (longOf(apply, "status", 1) == 1) {
                found.add(apply);
            }
        }
        return found;
    }

    /** The calendars the caller subscribed to, in the order subscribed. */
    private JsonElement subscribeList(Gateway.Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject sub : gateway.filter("calendarSubscriptions", "employeeNumber", employeeNumber(call))) {
            JsonObject model = new JsonObject();
            model.add("id", sub.get("id"));
            model.add("subscribeNumber", sub.get("subscribeNumber"));
            model.add("scheduleColor", sub.get("scheduleColor"));
            model.addProperty("employeeName", nameOf(sub.get("subscribeNumber").getAsString()));
            list.add(model);
        }
        return list;
    }

    /** The caller's subscriptions and the requests still waiting. */
    private JsonElement subscribeCount(Gateway.Call call) {
        String employee = employeeNumber(call);
        return new JsonPrimitive(gateway.filter("calendarSubscriptions", "employeeNumber", employee).size() + pendingFrom(employee).size());
    }

    /**
     * Subscribes the caller to each colleague's calendar: an open one at once, any other by a
     * request (one at a time); answers the colleagues asked, as CalendarEmployeeBean.
     */
    private JsonElement subscribe(Gateway.Call call) {
        String employee = employeeNumber(call);
        JsonElement numbers = call.body.get("employeeNumberList");
        if (numbers == null || !numbers.isJsonArray() || numbers.getAsJsonArray().size() == 0) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "请选择订阅的同事");
        }
        JsonArray asked = new JsonArray();
        for (JsonElement e : numbers.getAsJsonArray()) {
            String account = e.getAsString();
            JsonObject colleague = gateway.employee(account);
            if (colleague == null || account.equals(employee) || subscription(employee, account) != null) {
                continue;
            }
            if (gateway.list("scheduleSubscribeOpen").contains(new JsonPrimitive(account))) {
                addSubscription(employee, account);
                continue;
            }
            boolean waiting = false;
            for (JsonObject apply : pendingFrom(employee)) {
                waiting |= account.equals(apply.get("subscribeNumber").getAsString());
            }
            if (!waiting) {
                long now = System.currentTimeMillis();
                JsonObject apply = new JsonObject();
                apply.addProperty("id", nextId("calendarApplies"));
                apply.addProperty("employeeNumber", employee);
                apply.addProperty("subscribeNumber", account);
                apply.addProperty("status", 1);
                apply.addProperty("createDate", now);
                apply.addProperty("updateDate", now);
                gateway.list("calendarApplies").add(apply);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("employeeNumber", account);
            bean.add("name", colleague.get("name"));
            bean.add("picUrl", colleague.get("headUrl"));
            asked.add(bean);
        }
        return asked;
    }

    private JsonObject mySubscription(Gateway.Call call) {
        JsonObject sub = gateway.find("calendarSubscriptions", "id", call.required("id"));
        if (sub == null || !employeeNumber(call).equals(sub.get("employeeNumber").getAsString())) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "订阅不存在");
        }
        return sub;
    }

    private JsonElement unsubscribe(Gateway.Call call) {
        gateway.list("calendarSubscriptions").remove(mySubscription(call));
        return JsonNull.INSTANCE;
    }

    private JsonElement updateColor(Gateway.Call call) {
        JsonObject sub = mySubscription(call);
        long color = longOf(call.body, "scheduleColor", 0);
        if (color < 1 || color > 10) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "颜色错误");
        }
        sub.addProperty("scheduleColor", color);
        return JsonNull.INSTANCE;
    }

    /** Requests to subscribe to the caller's calendar that wait for the caller. */
    private JsonElement applyCount(Gateway.Call call) {
        int count = 0;
        for (JsonObject apply : gateway.filter("calendarApplies", "subscribeNumber", employeeNumber(call))) {
            if (longOf(apply, "status", 1) == 1) {
                count++;
            }
        }
        return new JsonPrimitive(count);
    }

    /**
     * The requests the caller made (applyType 1, named after whose calendar) and those made to the
     * caller (2, named after who asks), newest first, one page (CalendarSubscribeGetListResp).
     */
    private JsonElement applies(Gateway.Call call, boolean corp) {
        String employee = employeeNumber(call);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : gateway.list("calendarApplies")) {
            JsonObject apply = e.getAsJsonObject();
            boolean mine = employee.equals(apply.get("employeeNumber").getAsString());
            if ((!mine && !employee.equals(apply.get("subscribeNumber").getAsString()))
                    || (apply.has("corp") && apply.get("corp").getAsBoolean()) != corp) {
                continue;
            }
            String other = apply.get(mine ? "subscribeNumber" : "employeeNumber").getAsString();
            JsonObject colleague = gateway.employee(other);
            JsonObject row = new JsonObject();
            row.add("id", apply.get("id"));
            row.addProperty("name", nameOf(other));
            row.add("picUrl", colleague == null ? JsonNull.INSTANCE : colleague.get("headUrl"));
            row.addProperty("employeeNumber", other);
            row.addProperty("applyType", mine ? 1 : 2);
            row.add("status", apply.get("status"));
            row.add("updateDate", apply.get("updateDate"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> longOf(o, "updateDate", 0)).reversed());
        int page = (int) Math.max(1, longOf(call.body, "page", 1));
        int pageSize = (int) Math.max(1, longOf(call.body, "pageSize", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(rows.size(), page * pageSize); i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("pageSize", pageSize);
        result.addProperty("rowTotal", rows.size());
        result.addProperty("pageTotal", (rows.size() + pageSize - 1) / pageSize);
        result.add("rows", list);
        return result;
    }

    private JsonElement applyList(Gateway.Call call) {
        return applies(call, false);
    }

    /** applyType 1: requests between colleagues; 2: company or team subscriptions. */
    private JsonElement findByType(Gateway.Call call) {
        return applies(call, longOf(call.body, "applyType", 1) == 2);
    }

    /** The colleague asked agrees (2, subscribing the one who asked) or refuses (3) a waiting request. */
    private JsonElement auditApply(Gateway.Call call) {
        JsonObject apply = gateway.find("calendarApplies", "id", call.required("id"));
        if (apply == null || !employeeNumber(call).equals(apply.get("subscribeNumber").getAsString())) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "申请不存在");
        }
        long status = longOf(call.body, "auditStatus", 0);
        if (status != 2 && status != 3) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "审核结果错误");
        }
        if (longOf(apply, "status", 1) != 1) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "该申请已处理");
        }
        apply.addProperty("status", status);
        apply.addProperty("updateDate", System.currentTimeMillis());
        String asker = apply.get("employeeNumber").getAsString();
        if (status == 2 && subscription(asker, employeeNumber(call)) == null) {
            addSubscription(asker, employeeNumber(call));
        }
        return JsonNull.INSTANCE;
    }
}
