package com.sysarix.kuasheng.biz.search.history;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.io.Serializable;

/**
 * One record of the search history (table search_history of SearchRoomDatabase, one row per
 * account, contact and employee type): what was opened from a search (a person, a group or a
 * chat record), when, and whether it has been uploaded. The attendance state shown with a person
 * (userState, workTypesResInfo) is not kept in the table.
 */
@Entity(tableName = "search_history", primaryKeys = {"account", "contactId", "employeeType"})
public class SearchHistory implements Serializable {

    public long id;
    @NonNull
    public String account = "";
    @NonNull
    public String contactId = "";
    /** Reads as "" when not set. */
    public String sessionId = "";
    public String gid;
    public int type;
    public long searchTime;
    /** One of ClickType. */
    public int clickType;
    public String title;
    public int employeeType;
    public String icon;
    /** 0 until the record has been sent to the gateway. */
    public int upload;
    public int state;

    @Ignore
    public int userState;
    @Ignore
    public WorkTypesResInfo workTypesResInfo;

    public SearchHistory() {
    }

    /** A record, made now, of the given account (the employee number of the user who searched). */
    @Ignore
    public SearchHistory(String account) {
        this.account = account == null ? "" : account;
        this.searchTime = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @NonNull
    public String getAccount() {
        return account;
    }

    public void setAccount(@NonNull String account) {
        this.account = account;
    }

    @NonNull
    public String getContactId() {
        return contactId;
    }

    public void setContactId(@NonNull String contactId) {
        this.contactId = contactId;
    }

    public String getSessionId() {
        return sessionId == null ? "" : sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(int employeeType) {
        this.employeeType = employeeType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public WorkTypesResInfo getWorkTypesResInfo() {
        return workTypesResInfo;
    }

    public void setWorkTypesResInfo(WorkTypesResInfo workTypesResInfo) {
        this.workTypesResInfo = workTypesResInfo;
    }
}
