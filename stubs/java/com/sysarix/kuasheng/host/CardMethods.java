// Stands in for the company gateway's profile-card and medal methods.
package com.sysarix.kuasheng.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The methods of the profile card (kuansheng/profile/net/service/ProfileCardRepository.kt),
 * answered from the seed's employees and departments and what the calls keep: specialFollowers
 * ({owner, employeeNumber}) and globalMutes ({employeeNumber, mute}); the frequent contacts are the
 * contacts part's frequentContacts, friends and friend requests the contacts part's friends and
 * friendRequests (deleting a friend from the card ends the friendship both ways). An employee
 * flagged groupMuteAdmin may mute others in all groups. The caller is the employee of the session.
 * <p>
 * What the card shows of a colleague depends on who asks: the employee and the direct superior
 * (the employee's "leader") see the attendance ("attendances": {employeeNumber, attendanceDate
 * yyyy-MM-dd, scheduleTime, clockTime, clockAddress?}), the reported address ("addressReports":
 * {employeeNumber, address, reportTime, repositioning}), the online time and the current work
 * ("onlineUsers": {employeeCode, uri, workingContent, onlineTime}, the PC sessions of the desktop
 * monitor) and the career ("jobCourses": {employeeNumber, changeDate ms, changeType, duty,
 * departmentRoute, secretaryAge, ...}); only the employee sees the salary ("salaries":
 * {employeeNumber, salaryMonth, amount, coAgeTwoMonFlag, achievements}, the newest first) and its
 * history ("salaryProcesses": {employeeNumber, operationType, salaryType, afterSalary,
 * confirmEffectiveDate ms, ...}). Salaries go out masked, the amount AES-encrypted with the
 * settings' "aesKey"; syslog.sensitiveFieldViewLog.save decrypts one and keeps the viewing in
 * "sensitiveFieldViewLogs". An employee flagged desktopMonitorAuth may open a colleague's desktop
 * monitor. The office ("siteEmployees" with inOffice 1, its "siteCameras") is the location whose
 * camera video may be watched by an employee granted "siteVideo" (core.moduleAuthorities).
 * The HR system knows an employee by "bsId" (the card's employeeId).
 */
final class CardMethods {

    private final Gateway gateway;

    private CardMethods(Gateway gateway) {
        this.gateway = gateway;
    }

    static void register(Gateway gateway) {
        CardMethods m = new CardMethods(gateway);
        gateway.on("kuasheng.contact.personalDataCard.getInfo", m::getInfo);
        gateway.on("kuasheng.ksSpecialFollower.addMembers", m::addSpecialFollowers);
        gateway.on("kuasheng.ksSpecialFollower.removeMembers", m::removeSpecialFollowers);
        gateway.on("kuasheng.group2.ksGroupGlobalMute.setGlobalMute", m::setGlobalMute);
        gateway.on("kuasheng.contact.ksInitBase.personalDataCard", m::personalDataCard);
        gateway.on("kuasheng.contact.attendanceDay.getAttendanceDayList", m::attendanceDays);
        gateway.on("kuasheng.contact.ksInitBase.getLocationByImUserId", m::clockLocation);
        gateway.on("psm.online_user.getKplayerUriByEmployeeCode", m::desktopMonitorUri);
        gateway.on("bigdata.hrms.employee.analyst.kuasheng.employee.current.salary", m::currentSalary);
        gateway.on("syslog.sensitiveFieldViewLog.save", m::decodeSensitiveField);
        gateway.on("hr.salaryBasicInfo.queryEmployeeSalaryProcess", m::salaryProcess);
        gateway.on("hr.employeeNew.course.list", m::jobCourses);
        gateway.on("kuasheng.ksEmployeeAppraise.getAppraiseStatics", m::appraiseStatics);
        gateway.on("kuasheng.ksEmployeeFriend.deleteFriend", m::deleteFriend);
    }

    /** {imUserId} -> PersonDataBaseInfo of that employee as the caller sees it. */
    private JsonElement getInfo(Gateway.Call call) {
        String imUserId = call.required("imUserId");
        JsonObject employee = gateway.find("employees", "imUserId", imUserId);
        if (employee == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + imUserId);
        }
        String owner = call.user.get("employeeNumber").getAsString();
        String number = employee.get("employeeNumber").getAsString();
        boolean self = owner.equals(number);

        JsonObject info = new JsonObject();
        info.addProperty("employeeNumber", number);
        info.add("employeeName", employee.get("name"));
        info.add("nickName", employee.get("nickName"));
        info.addProperty("openId", openId(employee));
        info.add("departmentId", employee.get("departmentId"));
        String departmentId = employee.get("departmentId").getAsString();
        JsonObject department = gateway.find("departments", "departmentId", departmentId);
        info.addProperty("departmentName", department == null ? "" : department.get("name").getAsString());
        info.addProperty("departmentRoute", departmentRoute(departmentId));
        info.add("state", employee.get("state"));
        info.add("headUrl", employee.get("headUrl"));
        info.add("duty", employee.get("duty"));
        info.add("imUserId", employee.get("imUserId"));
        info.addProperty("employeeId", bsId(employee));
        JsonObject leader = employee.has("leader") ? gateway.employee(employee.get("leader").getAsString()) : null;
        if (leader != null) {
            info.add("leaderNumber", leader.get("employeeNumber"));
            info.add("leaderName", leader.get("name"));
            info.add("leaderImUserId", leader.get("imUserId"));
        }
        copyIfPresent(employee, info, "autograph");
        copyIfPresent(employee, info, "dutyDesc");
        copyIfPresent(employee, info, "extField");

        JsonObject card = new JsonObject();
        card.add("employeeInfo", info);
        JsonObject follower = new JsonObject();
        follower.addProperty("isFollower", !self && kept("specialFollowers", owner, number) != null);
        card.add("follower", follower);
        JsonObject frequent = new JsonObject();
        frequent.addProperty("isFrequentContact", !self && kept("frequentContacts", owner, number) != null);
        card.add("frequentContact", frequent);
        JsonObject medal = new JsonObject();
        JsonElement medals = employee.get("medals");
        medal.addProperty("employeeMedalTotal", medals != null && medals.isJsonArray() ? medals.getAsJsonArray().size() : 0);
        if (medals != null && medals.isJsonArray()) {
            for (JsonElement worn : medals.getAsJsonArray()) {
                if (flag(worn.getAsJsonObject(), "worn")) {
                    medal.add("headCode", worn.getAsJsonObject().get("code"));
                }
            }
        }
        card.add("medal", medal);
        JsonObject globalMute = new JsonObject();
        globalMute.addProperty("mute", muted(number) ? 1 : 0);
        card.add("globalMute", globalMute);
        boolean near = self || superior(owner, employee);
        boolean monitor = !self && flag(call.user, "desktopMonitorAuth");
        JsonObject permission = new JsonObject();
        permission.addProperty("showGlobalMute", !self && flag(call.user, "groupMuteAdmin"));
        permission.addProperty("showClockInRecord", near);
        permission.addProperty("showAddress", near);
        permission.addProperty("showWorkingContent", near || monitor);
        permission.addProperty("showOnLineTime", near);
        permission.addProperty("shouldSalaryFlag", self);
        permission.addProperty("shouldSalaryProcessFlag", self);
        permission.addProperty("shouldKyeCourseFlag", near);
        card.add("permissionInfo", permission);
        card.add("employeeAppraise", appraisal(employee));
        JsonObject status = gateway.find("workStatuses", "employeeNumber", number);
        if (status != null) {
            JsonObject workStatus = new JsonObject();
            workStatus.add("workStatus", status.get("workType"));
            card.add("workStatus", workStatus);
        }
        if (near) {
            JsonObject today = attendance(number, LocalDate.now());
            JsonObject workAttendance = new JsonObject();
            workAttendance.addProperty("scheduleMsg", today == null ? "" : text(today, "scheduleTime"));
            workAttendance.addProperty("clockTime", today == null ? "" : text(today, "clockTime"));
            card.add("workAttendance", workAttendance);
            JsonObject report = gateway.find("addressReports", "employeeNumber", number);
            if (report != null) {
                card.add("addressInfo", report.deepCopy());
            }
            JsonObject online = gateway.find("onlineUsers", "employeeCode", number);
            JsonObject onLineTime = new JsonObject();
            onLineTime.addProperty("onlineTime", online == null ? "" : text(online, "onlineTime"));
            card.add("onLineTime", onLineTime);
        }
        if (near || monitor) {
            JsonObject online = gateway.find("onlineUsers", "employeeCode", number);
            JsonObject currentWork = new JsonObject();
            currentWork.addProperty("workingContent", online == null ? "" : text(online, "workingContent"));
            currentWork.addProperty("isDesktopMonitorAuth", monitor);
            card.add("currentWork", currentWork);
        }
        card.add("officeInfo", officeInfo(number, call.user));
        if (!self) {
            boolean friends = friends(owner, number);
            JsonObject relation = new JsonObject();
            relation.addProperty("employeeNumber", number);
            relation.add("employeeName", employee.get("name"));
            relation.add("imUserId", employee.get("imUserId"));
            relation.addProperty("vip", flag(employee, "vip") ? 1 : 0);
            relation.addProperty("friendType", friends ? 1 : 0);
            relation.addProperty("applyState", applied(owner, number) ? 1 : 0);
            relation.addProperty("exemptFlag", false);
            JsonObject friend = new JsonObject();
            friend.addProperty("vipFriend", friends);
            friend.add("friendRelation", relation);
            card.add("friend", friend);
        }
        return card;
    }

    /**
     * {imUserIdList, mute} -> MuteBean. Mutes (1) or lets speak again (0) each employee in all
     * groups; only a groupMuteAdmin may. With a teamId (the group's mute manager) only in that
     * enterprise group: TeamMuteMethods.
     */
    private JsonElement setGlobalMute(Gateway.Call call) {
        String teamId = call.text("teamId");
        if (teamId != null && !teamId.isEmpty() && !"0".equals(teamId)) {
            return new TeamMuteMethods(gateway).setInTeam(call);
        }
        if (!flag(call.user, "groupMuteAdmin")) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "没有群聊禁言权限");
        }
        JsonElement ids = call.body.get("imUserIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 imUserIdList");
        }
        int mute = Integer.parseInt(call.required("mute"));
        JsonArray mutes = gateway.list("globalMutes");
        for (JsonElement id : ids.getAsJsonArray()) {
            JsonObject employee = gateway.find("employees", "imUserId", id.getAsString());
            if (employee == null) {
                throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + id.getAsString());
            }
            String number = employee.get("employeeNumber").getAsString();
            JsonObject kept = gateway.find("globalMutes", "employeeNumber", number);
            if (kept == null) {
                kept = new JsonObject();
                kept.addProperty("employeeNumber", number);
                mutes.add(kept);
            }
            kept.addProperty("mute", mute);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("showPopup", 0);
        return bean;
    }

    /** {imUserId} -> PersonDetailInfo {contactDetailInfoVO, ksEmployeeAppraiseResultVo} (the appraisal screen). */
    private JsonElement personalDataCard(Gateway.Call call) {
        String imUserId = call.required("imUserId");
        JsonObject employee = gateway.find("employees", "imUserId", imUserId);
        if (employee == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + imUserId);
        }
        JsonObject vo = new JsonObject();
        vo.add("employeeNumber", employee.get("employeeNumber"));
        vo.add("employeeName", employee.get("name"));
        vo.add("state", employee.get("state"));
        vo.add("headUrl", employee.get("headUrl"));
        vo.add("duty", employee.get("duty"));
        vo.add("imUserId", employee.get("imUserId"));
        JsonObject detail = new JsonObject();
        detail.add("contactDetailInfoVO", vo);
        detail.add("ksEmployeeAppraiseResultVo", appraisal(employee));
        return detail;
    }

    /** {employeeNumber} -> the attendance of the last seven days, today first; for the employee and the superior. */
    private JsonElement attendanceDays(Gateway.Call call) {
        JsonObject employee = nearEmployee(call, call.required("employeeNumber"), "无权查看该员工的考勤记录");
        String number = employee.get("employeeNumber").getAsString();
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject day = attendance(number, LocalDate.now().minusDays(i));
            if (day != null) {
                JsonObject item = new JsonObject();
                item.add("attendanceDate", day.get("attendanceDate"));
                item.add("scheduleTime", day.get("scheduleTime"));
                item.add("clockTime", day.get("clockTime"));
                days.add(item);
            }
        }
        return days;
    }

    /** {imUserId} -> LocationInfo {address, addressReportTime}: where the employee clocked in today, or nothing. */
    private JsonElement clockLocation(Gateway.Call call) {
        JsonObject employee = gateway.find("employees", "imUserId", call.required("imUserId"));
        if (employee == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在");
        }
        nearEmployee(call, employee.get("employeeNumber").getAsString(), "无权查看该员工的位置");
        JsonObject today = attendance(employee.get("employeeNumber").getAsString(), LocalDate.now());
        if (today == null || text(today, "clockAddress").isEmpty()) {
            return null;
        }
        JsonObject location = new JsonObject();
        location.add("address", today.get("clockAddress"));
        location.addProperty("addressReportTime", " " + text(today, "clockTime"));
        return location;
    }

    /** {type, employeeCode} -> [DesktopMonitorRes {uri}] of the employee's PC sessions; only for a desktopMonitorAuth. */
    private JsonElement desktopMonitorUri(Gateway.Call call) {
        if (!flag(call.user, "desktopMonitorAuth")) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "无查看桌面监控权限");
        }
        String employeeCode = call.required("employeeCode");
        JsonArray sessions = new JsonArray();
        for (JsonObject online : gateway.filter("onlineUsers", "employeeCode", employeeCode)) {
            JsonObject res = new JsonObject();
            res.add("uri", online.get("uri"));
            sessions.add(res);
        }
        return sessions;
    }

    /** {params: {employeeId, secretKey}} -> [ProfileCardSalaryInfo] of the caller's salaries, newest first, masked. */
    private JsonElement currentSalary(Gateway.Call call) {
        JsonElement params = call.body.get("params");
        String bsId = params == null || !params.isJsonObject() ? null : text(params.getAsJsonObject(), "employeeId");
        JsonObject employee = ownByBsId(call, bsId);
        JsonArray out = new JsonArray();
        List<JsonObject> salaries = gateway.filter("salaries", "employeeNumber", employee.get("employeeNumber").getAsString());
        salaries.sort((a, b) -> text(b, "salaryMonth").compareTo(text(a, "salaryMonth")));
        for (JsonObject salary : salaries) {
            JsonObject info = new JsonObject();
            info.add("employeeNumber", employee.get("employeeNumber"));
            info.add("salaryMonth", salary.get("salaryMonth"));
            info.add("coAgeTwoMonFlag", salary.get("coAgeTwoMonFlag"));
            info.add("achievements", salary.get("achievements"));
            info.addProperty("ynSalaryAll", "****");
            info.addProperty("ynSalaryAllMask", encrypt(text(salary, "amount")));
            out.add(info);
        }
        return out;
    }

    /** {fieldName, fieldContent (a masked value), dataId, fieldNameStr, buttonName} -> the plain value; the viewing is kept. */
    private JsonElement decodeSensitiveField(Gateway.Call call) {
        String plain = decrypt(call.required("fieldContent"));
        JsonObject log = new JsonObject();
        log.add("employeeNumber", call.user.get("employeeNumber"));
        log.addProperty("dataId", call.text("dataId"));
        log.addProperty("fieldName", call.text("fieldName"));
        log.addProperty("buttonName", call.text("buttonName"));
        log.addProperty("time", System.currentTimeMillis());
        gateway.list("sensitiveFieldViewLogs").add(log);
        return new JsonPrimitive(plain);
    }

    /** {employeeId, secretKey} -> SalaryInfoBean of the caller's salary changes; none is the server's 309007. */
    private JsonElement salaryProcess(Gateway.Call call) {
        JsonObject employee = ownByBsId(call, call.text("employeeId"));
        List<JsonObject> changes = gateway.filter("salaryProcesses", "employeeNumber", employee.get("employeeNumber").getAsString());
        if (changes.isEmpty()) {
            throw new Gateway.Refusal(309007, "无调薪数据");
        }
        changes.sort((a, b) -> Long.compare(b.get("confirmEffectiveDate").getAsLong(), a.get("confirmEffectiveDate").getAsLong()));
        JsonArray list = new JsonArray();
        for (JsonObject change : changes) {
            JsonObject item = change.deepCopy();
            item.remove("employeeNumber");
            item.remove("afterSalary");
            item.addProperty("afterSalaryMask", encrypt(text(change, "afterSalary")));
            list.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("employeeId", bsId(employee));
        bean.addProperty("secretaryAge", secretaryAge(employee.get("employeeNumber").getAsString()));
        bean.add("processList", list);
        return bean;
    }

    /** {employeeId, secretKey} -> [KyeHistoryIntoItem] of the employee's career, newest first; for the employee and the superior. */
    private JsonElement jobCourses(Gateway.Call call) {
        JsonObject employee = byBsId(call.text("employeeId"));
        nearEmployee(call, employee.get("employeeNumber").getAsString(), "无权查看该员工的历程");
        List<JsonObject> courses = gateway.filter("jobCourses", "employeeNumber", employee.get("employeeNumber").getAsString());
        courses.sort((a, b) -> Long.compare(b.get("changeDate").getAsLong(), a.get("changeDate").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject course : courses) {
            JsonObject item = course.deepCopy();
            item.remove("employeeNumber");
            out.add(item);
        }
        return out;
    }

    /** {employeeNumber} -> the employee's ratings ("appraisals") counted: {totalCount, totalAvg, stars: [{starRating, count}]}. */
    private JsonElement appraiseStatics(Gateway.Call call) {
        String number = call.required("employeeNumber");
        if (gateway.employee(number) == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + number);
        }
        int[] stars = new int[6];
        int count = 0;
        int total = 0;
        for (JsonObject a : gateway.filter("appraisals", "to", number)) {
            int score = a.get("score").getAsInt();
            stars[score]++;
            count++;
            total += score;
        }
        JsonObject statics = new JsonObject();
        statics.addProperty("totalCount", count);
        statics.addProperty("totalAvg", count == 0 ? 0f : (float) total / count);
        JsonArray byStar = new JsonArray();
        for (int star = 5; star >= 1; star--) {
            JsonObject item = new JsonObject();
            item.addProperty("starRating", star);
            item.addProperty("count", stars[star]);
            byStar.add(item);
        }
        statics.add("stars", byStar);
        return statics;
    }

    /** ProfileCardOfficeInfo of the office the employee is in today (siteEmployees inOffice 1), or none. */
    private JsonObject officeInfo(String employeeNumber, JsonObject caller) {
        JsonObject personData = new JsonObject();
        JsonObject office = new JsonObject();
        for (JsonObject site : gateway.filter("siteEmployees", "employeeNumber", employeeNumber)) {
            if (site.get("inOffice").getAsInt() != 1) {
                continue;
            }
            List<JsonObject> cameras = gateway.filter("siteCameras", "officeId", site.get("officeId").getAsString());
            boolean permitted = granted(caller, "siteVideo");
            office.add("officeId", site.get("officeId"));
            personData.add("officeId", site.get("officeId"));
            personData.addProperty("hasCameraFlagNew", !cameras.isEmpty());
            personData.addProperty("cameraPermissionFlag", permitted);
            personData.addProperty("cameraPermissionFlagNew", permitted);
            if (!cameras.isEmpty()) {
                JsonObject camera = cameras.get(0);
                personData.add("personLocation", camera.get("officeName"));
                personData.addProperty("notHeadquartersFlag", !"总部".equals(text(camera, "officeType")));
                personData.add("cameraIndexCode", camera.get("cameraIndexCode"));
                office.add("sitePerSonLocation", camera.get("officeName"));
                office.add("cameraIndexCode", camera.get("cameraIndexCode"));
                office.addProperty("cameraPermissionFlag", permitted);
            }
            break;
        }
        office.add("personData", personData);
        return office;
    }

    /** Today's (or that day's) attendance record of an employee, or null. */
    private JsonObject attendance(String employeeNumber, LocalDate day) {
        for (JsonObject a : gateway.filter("attendances", "employeeNumber", employeeNumber)) {
            if (day.toString().equals(text(a, "attendanceDate"))) {
                return a;
            }
        }
        return null;
    }

    /** Whether the caller is the employee's direct superior. */
    private static boolean superior(String caller, JsonObject employee) {
        return employee.has("leader") && caller.equals(employee.get("leader").getAsString());
    }

    /** The employee, if the caller is that employee or the direct superior; else refused. */
    private JsonObject nearEmployee(Gateway.Call call, String employeeNumber, String refusal) {
        JsonObject employee = gateway.employee(employeeNumber);
        if (employee == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + employeeNumber);
        }
        String caller = call.user.get("employeeNumber").getAsString();
        if (!caller.equals(employeeNumber) && !superior(caller, employee)) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, refusal);
        }
        return employee;
    }

    private JsonObject byBsId(String bsId) {
        JsonObject employee = bsId == null ? null : gateway.find("employees", "bsId", bsId);
        if (employee == null) {
            throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + bsId);
        }
        return employee;
    }

    /** The employee of that HR id if it is the caller (salaries are one's own); else refused. */
    private JsonObject ownByBsId(Gateway.Call call, String bsId) {
        JsonObject employee = byBsId(bsId);
        if (!employee.get("employeeNumber").equals(call.user.get("employeeNumber"))) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "只能查看本人的薪资");
        }
        return employee;
    }

    /** The years since the employee joined (core.employeeDates' inductionDate), e.g. "8年"; "" if unknown. */
    private String secretaryAge(String employeeNumber) {
        JsonElement dates = gateway.object("core").get("employeeDates");
        if (dates != null && dates.isJsonArray()) {
            for (JsonElement e : dates.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                if (employeeNumber.equals(text(d, "employeeNumber")) && !text(d, "inductionDate").isEmpty()) {
                    return java.time.Period.between(LocalDate.parse(text(d, "inductionDate")), LocalDate.now()).getYears() + "年";
                }
            }
        }
        return "";
    }

    private boolean granted(JsonObject user, String permissionCode) {
        JsonElement grants = gateway.object("core").get("moduleAuthorities");
        if (grants != null && grants.isJsonArray()) {
            for (JsonElement e : grants.getAsJsonArray()) {
                JsonObject grant = e.getAsJsonObject();
                if (user.get("employeeNumber").getAsString().equals(text(grant, "employeeNumber"))
                        && permissionCode.equals(text(grant, "permissionCode"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The employee's "appraisal" summary (AppraiseMethods), or none. */
    private static JsonObject appraisal(JsonObject employee) {
        JsonElement appraisal = employee.get("appraisal");
        if (appraisal != null && appraisal.isJsonObject()) {
            return appraisal.getAsJsonObject().deepCopy();
        }
        JsonObject none = new JsonObject();
        none.addProperty("totalAvg", 0f);
        none.addProperty("totalCount", 0);
        none.add("data", new JsonArray());
        return none;
    }

    private static long bsId(JsonObject employee) {
        JsonElement bsId = employee.get("bsId");
        return bsId == null || bsId.isJsonNull() ? 0L : bsId.getAsLong();
    }

    private String encrypt(String plain) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey());
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String masked) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey());
            return new String(cipher.doFinal(Base64.getDecoder().decode(masked)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "无法解密该字段");
        }
    }

    private SecretKeySpec aesKey() {
        return new SecretKeySpec(gateway.object("settings").get("aesKey").getAsString().getBytes(StandardCharsets.UTF_8), "AES");
    }

    private static String text(JsonObject item, String name) {
        JsonElement e = item.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private boolean muted(String employeeNumber) {
        JsonObject kept = gateway.find("globalMutes", "employeeNumber", employeeNumber);
        return kept != null && kept.get("mute").getAsInt() == 1;
    }

    private boolean friends(String employeeNumber, String friendNumber) {
        for (JsonObject f : gateway.filter("friends", "employeeNumber", employeeNumber)) {
            if (friendNumber.equals(f.get("friendNumber").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the employee's request to befriend the other is still waiting (flexInt1 0). */
    private boolean applied(String employeeNumber, String otherNumber) {
        for (JsonObject r : gateway.filter("friendRequests", "beEmployeeNumber", otherNumber)) {
            JsonElement state = r.get("flexInt1");
            if (employeeNumber.equals(r.get("employeeNumber").getAsString()) && (state == null || state.getAsInt() == 0)) {
                return true;
            }
        }
        return false;
    }

    private static boolean flag(JsonObject item, String name) {
        JsonElement e = item == null ? null : item.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** {employeeNumbers} -> adds each known employee not yet on the caller's special-attention list. */
    private JsonElement addSpecialFollowers(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonArray followers = gateway.list("specialFollowers");
        for (String number : employeeNumbers(call)) {
            if (gateway.employee(number) == null) {
                throw new Gateway.Refusal(Gateway.NOT_FOUND, "员工不存在 " + number);
            }
            if (kept("specialFollowers", owner, number) == null) {
                JsonObject item = new JsonObject();
                item.addProperty("owner", owner);
                item.addProperty("employeeNumber", number);
                followers.add(item);
            }
        }
        return null;
    }

    /** {employeeNumbers} -> removes them from the caller's special-attention list. */
    private JsonElement removeSpecialFollowers(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        JsonArray followers = gateway.list("specialFollowers");
        for (String number : employeeNumbers(call)) {
            JsonObject item = kept("specialFollowers", owner, number);
            if (item != null) {
                followers.remove(item);
            }
        }
        return null;
    }

    /** {employeeNumber} -> the caller and that friend are friends no more (both friends items go); refused for one who is no friend. */
    private JsonElement deleteFriend(Gateway.Call call) {
        String owner = call.user.get("employeeNumber").getAsString();
        String number = call.required("employeeNumber");
        if (!friends(owner, number)) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "对方不是你的好友");
        }
        JsonArray all = gateway.list("friends");
        for (JsonObject f : gateway.filter("friends", "employeeNumber", owner)) {
            if (number.equals(f.get("friendNumber").getAsString())) {
                all.remove(f);
            }
        }
        for (JsonObject f : gateway.filter("friends", "employeeNumber", number)) {
            if (owner.equals(f.get("friendNumber").getAsString())) {
                all.remove(f);
            }
        }
        return null;
    }

    private JsonObject kept(String collection, String owner, String employeeNumber) {
        for (JsonObject item : gateway.filter(collection, "owner", owner)) {
            if (employeeNumber.equals(item.get("employeeNumber").getAsString())) {
                return item;
            }
        }
        return null;
    }

    private static List<String> employeeNumbers(Gateway.Call call) {
        JsonElement numbers = call.body.get("employeeNumbers");
        if (numbers == null || !numbers.isJsonArray()) {
            throw new Gateway.Refusal(Gateway.BAD_REQUEST, "缺少参数 employeeNumbers");
        }
        List<String> list = new ArrayList<>();
        for (JsonElement number : numbers.getAsJsonArray()) {
            list.add(number.getAsString());
        }
        return list;
    }

    private String departmentRoute(String departmentId) {
        java.util.LinkedList<String> names = new java.util.LinkedList<>();
        JsonObject department = gateway.find("departments", "departmentId", departmentId);
        while (department != null && names.size() < 32) {
            names.addFirst(department.get("name").getAsString());
            department = gateway.find("departments", "departmentId", department.get("parentId").getAsString());
        }
        return String.join("/", names);
    }

    private static String openId(JsonObject user) {
        JsonElement openId = user.get("openId");
        return openId != null && !openId.isJsonNull() ? openId.getAsString() : user.get("employeeId").getAsString();
    }

    private static void copyIfPresent(JsonObject from, JsonObject to, String name) {
        if (from.has(name)) {
            to.add(name, from.get(name).deepCopy());
        }
    }
}
