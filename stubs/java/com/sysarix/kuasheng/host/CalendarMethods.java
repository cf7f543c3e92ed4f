// Stands in for the company gateway's calendar methods (kuasheng.ksSchedule.*, subscriptions, apply counts).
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
 * shown to its creator and its participants.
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
        gateway.on("kuasheng.ksScheduleSubscribeInfo.list", m::subscribeList);
        gateway.on("kuasheng.ksScheduleSubscribeInfo.getCount", m::subscribeCount);
        gateway.on("kuasheng.ksScheduleApply.applyCount", m::applyCount);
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
        model.addProperty("status", 1);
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

    private JsonObject own(Gateway.Call call) {
        JsonObject item = gateway.find("calendarItems", "id", call.required("id"));
        if (item == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "日程不存在");
        }
        if (!visibleTo(item, employeeNumber(call))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "无权操作该日程");
        }
        return item;
    }

    private JsonElement update(Gateway.Call call) {
        JsonObject item = own(call);
        copyFields(call.body, item);
        return JsonNull.INSTANCE;
    }

    /** The schedule as the detail and edit screens read it (CalendarDetailModel). */
    private JsonElement get(Gateway.Call call) {
        JsonObject item = own(call);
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
        JsonElement list = item.get("employeeNumberList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject emp = gateway.employee(e.getAsString());
                if (emp != null && emp.has("imUserId")) {
                    imIds.append(imIds.length() == 0 ? "" : ",").append(emp.get("imUserId").getAsString());
                }
            }
        }
        model.addProperty("scheduleImUserId", imIds.toString());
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

    /** The calendars the caller subscribed to: none kept here yet. */
    private JsonElement subscribeList(Gateway.Call call) {
        return new JsonArray();
    }

    private JsonElement subscribeCount(Gateway.Call call) {
        return new JsonPrimitive(0);
    }

    private JsonElement applyCount(Gateway.Call call) {
        return new JsonPrimitive(0);
    }
}
