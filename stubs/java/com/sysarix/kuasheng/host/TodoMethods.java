// Stands in for the company gateway's to-do methods (kuasheng.ksTodoItem.*).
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
 * The to-do methods of biz/todo/net/ApiRepository.kt, answered from the seed's todos:
 * {todoId, todoContent, employeeNumber (creator), endTime (ms, 0 none), priority, remindTime,
 * creationDate, updationDate, assignees: [{employeeNumber, todoStatus}]} where todoStatus 1 is in
 * progress and 2 done. A to-do is done for an assignee when their todoStatus is 2; the creator
 * sees it done when every assignee is done. What create and complete store the next list returns.
 * Each change is kept in the to-do's history, dynamics: [{employeeNumber, dynamicContent,
 * creationDate}], which the detail shows newest first.
 */
final class TodoMethods {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Gateway gateway;

    private TodoMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        TodoMethods m = new TodoMethods(gateway);
        gateway.on("kuasheng.ksTodoItem.create", m::create);
        gateway.on("kuasheng.ksTodoItem.getNewListItems", m::listInProgress);
        gateway.on("kuasheng.ksTodoItem.getNewPageItems", m::pageFinished);
        gateway.on("kuasheng.ksTodoItem.getGroupItems", m::groups);
        gateway.on("kuasheng.ksTodoItem.getDetails", m::details);
        gateway.on("kuasheng.ksTodoItem.complete", m::complete);
        gateway.on("kuasheng.ksTodoItem.update", m::update);
        gateway.on("kuasheng.ksTodoItem.updateTodo", m::updateTodo);
        gateway.on("kuasheng.ksTodoItem.recovery", m::recovery);
        gateway.on("kuasheng.ksTodoItem.removes", m::remove);
        gateway.on("kuasheng.ksTodoItem.pullCount", m::pullCount);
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

    private static String textOf(JsonObject o, String name) {
        JsonElement v = o == null ? null : o.get(name);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static boolean isCreator(JsonObject todo, String employee) {
        return employee.equals(textOf(todo, "employeeNumber"));
    }

    private static JsonObject assignment(JsonObject todo, String employee) {
        JsonElement list = todo.get("assignees");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (employee.equals(textOf(e.getAsJsonObject(), "employeeNumber"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Done for this employee: their own assignment is done, or (creator only) all are. */
    private static boolean doneFor(JsonObject todo, String employee) {
        JsonObject mine = assignment(todo, employee);
        if (mine != null) {
            return longOf(mine, "todoStatus", 1) == 2;
        }
        JsonElement list = todo.get("assignees");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return longOf(todo, "todoStatus", 1) == 2;
        }
        for (JsonElement e : list.getAsJsonArray()) {
            if (longOf(e.getAsJsonObject(), "todoStatus", 1) != 2) {
                return false;
            }
        }
        return true;
    }

    private List<JsonObject> visible(String employee) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : gateway.list("todos")) {
            JsonObject todo = e.getAsJsonObject();
            if (isCreator(todo, employee) || assignment(todo, employee) != null) {
                found.add(todo);
            }
        }
        return found;
    }

    private String nameOf(String employeeNumber) {
        JsonObject emp = gateway.employee(employeeNumber);
        return emp == null ? null : textOf(emp, "name");
    }

    /** A to-do as the list and detail screens read it (TodoItem / TodoDetailInfo). */
    private JsonObject item(JsonObject todo, String employee) {
        JsonObject item = new JsonObject();
        String id = textOf(todo, "todoId");
        item.addProperty("id", id);
        item.addProperty("todoId", id);
        item.add("todoContent", todo.get("todoContent"));
        item.add("employeeNumber", todo.get("employeeNumber"));
        item.addProperty("employeeName", nameOf(textOf(todo, "employeeNumber")));
        JsonObject creator = gateway.employee(textOf(todo, "employeeNumber"));
        if (creator != null) {
            item.addProperty("imUserId", textOf(creator, "imUserId"));
            item.addProperty("openId", textOf(creator, "imUserId"));
        }
        item.addProperty("endTime", longOf(todo, "endTime", 0));
        item.addProperty("priority", longOf(todo, "priority", 0));
        item.addProperty("remindTime", longOf(todo, "remindTime", -1));
        item.addProperty("feedbackRemindType", longOf(todo, "feedbackRemindType", 0));
        item.addProperty("creationDate", longOf(todo, "creationDate", 0));
        item.addProperty("updationDate", longOf(todo, "updationDate", 0));
        item.addProperty("todoStatus", doneFor(todo, employee) ? 2 : 1);
        item.addProperty("isExecutor", assignment(todo, employee) != null ? 1 : 0);
        JsonArray employees = new JsonArray();
        JsonElement list = todo.get("assignees");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                String number = textOf(e.getAsJsonObject(), "employeeNumber");
                JsonObject emp = gateway.employee(number);
                JsonObject a = new JsonObject();
                a.addProperty("todoEmployeeNumber", number);
                a.addProperty("todoEmployeeName", nameOf(number));
                a.addProperty("todoImUserId", emp == null ? null : textOf(emp, "imUserId"));
                a.addProperty("todoOpenId", emp == null ? null : textOf(emp, "imUserId"));
                a.addProperty("todoStatus", longOf(e.getAsJsonObject(), "todoStatus", 1));
                employees.add(a);
            }
        }
        item.add("todoEmployeeList", employees);
        JsonArray dynamics = new JsonArray();
        JsonElement history = todo.get("dynamics");
        if (history != null && history.isJsonArray()) {
            for (JsonElement e : history.getAsJsonArray()) {
                JsonObject who = gateway.employee(textOf(e.getAsJsonObject(), "employeeNumber"));
                JsonObject d = e.getAsJsonObject().deepCopy();
                d.addProperty("todoId", id);
                d.addProperty("imUserId", textOf(who, "imUserId"));
                d.addProperty("openId", textOf(who, "imUserId"));
                dynamics.add(d);
            }
        }
        item.add("dynamics", dynamics);
        // The assignee of this row: the caller when assigned, otherwise the first assignee.
        JsonObject own = assignment(todo, employee);
        String assignee = own != null ? employee
                : employees.size() > 0 ? textOf(employees.get(0).getAsJsonObject(), "todoEmployeeNumber") : null;
        JsonObject assigneeEmp = assignee == null ? null : gateway.employee(assignee);
        if (assigneeEmp != null) {
            item.addProperty("todoEmployeeNumber", assignee);
            item.addProperty("todoEmployeeName", textOf(assigneeEmp, "name"));
            item.addProperty("todoOpenId", textOf(assigneeEmp, "imUserId"));
            item.addProperty("todoImUserId", textOf(assigneeEmp, "imUserId"));
        }
        return item;
    }

    private static long parseTime(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime();
        } catch (ParseException e) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "截止时间格式错误 " + text);
        }
    }

    /** Adds what the caller did to the to-do's history, newest first. */
    private static void record(JsonObject todo, String employee, String what) {
        JsonElement history = todo.get("dynamics");
        if (history == null || !history.isJsonArray()) {
            history = new JsonArray();
            todo.add("dynamics", history);
        }
        JsonObject d = new JsonObject();
        d.addProperty("employeeNumber", employee);
        d.addProperty("dynamicContent", what);
        d.addProperty("creationDate", System.currentTimeMillis());
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(d);
        newestFirst.addAll(history.getAsJsonArray());
        todo.add("dynamics", newestFirst);
    }

    /** The assignees of the listed employee numbers, keeping the status of those already assigned. */
    private JsonArray assignees(JsonElement list, JsonObject before) {
        JsonArray assignees = new JsonArray();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                if (e.isJsonNull() || gateway.employee(e.getAsString()) == null) {
                    continue;
                }
                JsonObject kept = before == null ? null : assignment(before, e.getAsString());
                JsonObject a = new JsonObject();
                a.addProperty("employeeNumber", e.getAsString());
                a.addProperty("todoStatus", kept == null ? 1 : longOf(kept, "todoStatus", 1));
                assignees.add(a);
            }
        }
        return assignees;
    }

    private JsonElement create(Gateway.Call call) {
        String content = call.required("todoContent");
        long id = 1;
        for (JsonElement e : gateway.list("todos")) {
            id = Math.max(id, longOf(e.getAsJsonObject(), "todoId", 0) + 1);
        }
        long now = System.currentTimeMillis();
        JsonObject todo = new JsonObject();
        todo.addProperty("todoId", String.valueOf(id));
        todo.addProperty("todoContent", content);
        todo.addProperty("employeeNumber", employeeNumber(call));
        todo.addProperty("endTime", parseTime(call.text("endTime")));
        todo.addProperty("priority", longOf(call.body, "priority", 0));
        todo.addProperty("remindTime", longOf(call.body, "remindTime", -1));
        todo.addProperty("feedbackRemindType", longOf(call.body, "feedbackRemindType", 0));
        todo.addProperty("creationDate", now);
        todo.addProperty("updationDate", now);
        todo.add("assignees", assignees(call.body.get("todoEmployeeNumberList"), null));
        record(todo, employeeNumber(call), "创建了待办");
        gateway.list("todos").add(todo);
        return new JsonPrimitive(id);
    }

    /** The group a deadline falls in, with its order. */
    private static Object[] groupOf(long endTime) {
        if (endTime <= 0) {
            return new Object[] {4, "无截止时间"};
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long start = today.getTimeInMillis();
        if (endTime < System.currentTimeMillis()) {
            return new Object[] {1, "已逾期"};
        }
        if (endTime < start + DAY) {
            return new Object[] {2, "今天"};
        }
        return new Object[] {3, "以后"};
    }

    /**
     * In-progress to-dos grouped by deadline. queryType 1: assigned to me, 2: created by me,
     * otherwise both; sortType 2 orders by creation time (newest first), otherwise by deadline.
     */
    private JsonElement listInProgress(Gateway.Call call) {
        String employee = employeeNumber(call);
        long queryType = longOf(call.body, "queryType", 0);
        long sortType = longOf(call.body, "sortType", 1);
        List<JsonObject> todos = new ArrayList<>();
        for (JsonObject todo : visible(employee)) {
            if (doneFor(todo, employee)) {
                continue;
            }
            if (queryType == 1 && assignment(todo, employee) == null) {
                continue;
            }
            if (queryType == 2 && !isCreator(todo, employee)) {
                continue;
            }
            todos.add(todo);
        }
        if (sortType == 2) {
            todos.sort(Comparator.comparingLong((JsonObject t) -> longOf(t, "creationDate", 0)).reversed());
        } else {
            todos.sort(Comparator.comparingLong(t -> {
                long end = longOf(t, "endTime", 0);
                return end <= 0 ? Long.MAX_VALUE : end;
            }));
        }
        JsonArray groups = new JsonArray();
        for (int type = 1; type <= 4; type++) {
            JsonArray items = new JsonArray();
            String name = null;
            for (JsonObject todo : todos) {
                Object[] g = groupOf(longOf(todo, "endTime", 0));
                if ((Integer) g[0] == type) {
                    items.add(item(todo, employee));
                    name = (String) g[1];
                }
            }
            if (items.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("groupType", type);
                group.addProperty("groupName", name);
                group.add("ksTodoItemVos", items);
                groups.add(group);
            }
        }
        return groups;
    }

    /** Finished to-dos, newest first, a page at a time. */
    private JsonElement pageFinished(Gateway.Call call) {
        String employee = employeeNumber(call);
        int page = (int) Math.max(1, longOf(call.body, "page", 1));
        int pageSize = (int) Math.max(1, longOf(call.body, "pageSize", 20));
        List<JsonObject> done = new ArrayList<>();
        for (JsonObject todo : visible(employee)) {
            if (doneFor(todo, employee)) {
                done.add(todo);
            }
        }
        done.sort(Comparator.comparingLong((JsonObject t) -> longOf(t, "updationDate", 0)).reversed());
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(done.size(), page * pageSize); i++) {
            rows.add(item(done.get(i), employee));
        }
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("pageSize", pageSize);
        result.addProperty("rowTotal", done.size());
        result.addProperty("pageTotal", (done.size() + pageSize - 1) / pageSize);
        result.add("rows", rows);
        return result;
    }

    /** One category, all to-dos, with the in-progress counts of the state menu. */
    private JsonElement groups(Gateway.Call call) {
        String employee = employeeNumber(call);
        int ongoing = 0;
        int handle = 0;
        int my = 0;
        for (JsonObject todo : visible(employee)) {
            if (doneFor(todo, employee)) {
                continue;
            }
            ongoing++;
            if (assignment(todo, employee) != null) {
                handle++;
            }
            if (isCreator(todo, employee)) {
                my++;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("ongoing", String.valueOf(ongoing));
        counts.addProperty("handle", String.valueOf(handle));
        counts.addProperty("my", String.valueOf(my));
        JsonObject group = new JsonObject();
        group.addProperty("todoTypeId", 0);
        group.addProperty("todoTypeName", "全部");
        group.addProperty("todoTypeSize", ongoing);
        group.add("counts", counts);
        JsonArray list = new JsonArray();
        list.add(group);
        return list;
    }

    private JsonObject mine(Gateway.Call call) {
        JsonObject todo = gateway.find("todos", "todoId", call.required("todoId"));
        String employee = employeeNumber(call);
        if (todo == null || !(isCreator(todo, employee) || assignment(todo, employee) != null)) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "待办不存在");
        }
        return todo;
    }

    private JsonElement details(Gateway.Call call) {
        return item(mine(call), employeeNumber(call));
    }

    /** Marks the caller's part done; the creator who is not an assignee completes it for all. */
    private JsonElement setStatus(Gateway.Call call, int status) {
        JsonObject todo = mine(call);
        String employee = employeeNumber(call);
        JsonObject a = assignment(todo, employee);
        if (a != null) {
            a.addProperty("todoStatus", status);
        } else {
            JsonElement list = todo.get("assignees");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    e.getAsJsonObject().addProperty("todoStatus", status);
                }
            }
            todo.addProperty("todoStatus", status);
        }
        todo.addProperty("updationDate", System.currentTimeMillis());
        record(todo, employee, status == 2 ? "完成了待办" : "重启了待办");
        return JsonNull.INSTANCE;
    }

    private JsonElement complete(Gateway.Call call) {
        return setStatus(call, 2);
    }

    /**
     * Changes one field of a to-do (updateFieldType 4 status, 1 deadline, 6 reminder, 5 feedback
     * reminder, 2 priority); a status change is a completion or restore as above.
     */
    private JsonElement update(Gateway.Call call) {
        JsonObject todo = mine(call);
        switch ((int) longOf(call.body, "updateFieldType", 0)) {
            case 4:
                return setStatus(call, (int) longOf(call.body, "todoStatus", 1));
            case 1:
                todo.addProperty("endTime", parseTime(call.text("endTime")));
                record(todo, employeeNumber(call), "修改了截止时间");
                break;
            case 6:
                todo.addProperty("remindTime", longOf(call.body, "remindTime", -1));
                record(todo, employeeNumber(call), "修改了截止提醒");
                break;
            case 5:
                todo.addProperty("feedbackRemindType", longOf(call.body, "feedbackRemindType", 0));
                record(todo, employeeNumber(call), "修改了反馈提醒");
                break;
            case 2:
                todo.addProperty("priority", longOf(call.body, "priority", 0));
                record(todo, employeeNumber(call), "修改了优先级");
                break;
            default:
                throw new Gateway.Refusal(Gateway.BAD_REQUEST, "未知的修改类型");
        }
        todo.addProperty("updationDate", System.currentTimeMillis());
        return JsonNull.INSTANCE;
    }

    /** The creator edits the content, deadline, reminder and assignees (TodoUpdateTodoReqInfo). */
    private JsonElement updateTodo(Gateway.Call call) {
        JsonObject todo = mine(call);
        String employee = employeeNumber(call);
        if (!isCreator(todo, employee)) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "只有创建人可以编辑待办");
        }
        String content = call.text("todoContent");
        if (content != null) {
            if (content.trim().isEmpty()) {
                throw new Gateway.Refusal(Gateway.BAD_REQUEST, "待办内容不能为空");
            }
            todo.addProperty("todoContent", content);
        }
        if (call.body.has("endTime")) {
            todo.addProperty("endTime", parseTime(call.text("endTime")));
        }
        if (call.body.has("remindTime") && !call.body.get("remindTime").isJsonNull()) {
            todo.addProperty("remindTime", longOf(call.body, "remindTime", -1));
        }
        JsonElement list = call.body.get("todoEmployeeNumberList");
        if (list != null && list.isJsonArray()) {
            JsonArray assignees = assignees(list, todo);
            if (assignees.size() == 0) {
                throw new Gateway.Refusal(Gateway.BAD_REQUEST, "请选择执行人");
            }
            todo.add("assignees", assignees);
        }
        todo.addProperty("updationDate", System.currentTimeMillis());
        record(todo, employee, "编辑了待办");
        return JsonNull.INSTANCE;
    }

    private JsonElement recovery(Gateway.Call call) {
        return setStatus(call, 1);
    }

    private JsonElement remove(Gateway.Call call) {
        JsonElement ids = call.body.get("todoIds");
        if (ids == null || !ids.isJsonArray()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 todoIds");
        }
        String employee = employeeNumber(call);
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject todo = gateway.find("todos", "todoId", id.getAsString());
            if (todo != null && isCreator(todo, employee)) {
                gateway.list("todos").remove(todo);
            }
        }
        return JsonNull.INSTANCE;
    }

    /** In-progress to-dos assigned to the caller. */
    private JsonElement pullCount(Gateway.Call call) {
        String employee = employeeNumber(call);
        int count = 0;
        for (JsonObject todo : visible(employee)) {
            if (assignment(todo, employee) != null && !doneFor(todo, employee)) {
                count++;
            }
        }
        return new JsonPrimitive(count);
    }
}
