/*
 * Serializable bean of four ints and a FieldItem list, bound from JSON by fastjson with one field
 * renamed. It only stores values; nothing here interprets them.
 */
package im.yixin.b.qiye.network.http.res;

import com.alibaba.fastjson.annotation.JSONField;

import im.yixin.b.qiye.module.contact.model.FieldItem;

import java.io.Serializable;
import java.util.List;

public class GetCompanyConfigResInfo implements Serializable {

    /**
     * fastjson maps the JSON key agendaUserCount onto taskReceiverLimit. CompanyConfig reads the
     * same key into a field named agendaUserCount.
     */
    @JSONField(name = "agendaUserCount")
    int taskReceiverLimit; // 企业任务工作通知可发送人数
    /**
     * isDisplayNum and canSearch are int flags whose values this class does not interpret. Both
     * are 0 until set.
     */
    private int isDisplayNum;
    private int canSearch;
    private List<FieldItem> fields;
    /**
     * waterMark is package-private with public accessors, like taskReceiverLimit, so classes in
     * the same package can read it directly.
     */
    int waterMark;

    public int getTaskReceiverLimit() {
        return taskReceiverLimit;
    }

    public void setTaskReceiverLimit(int taskReceiverLimit) {
        this.taskReceiverLimit = taskReceiverLimit;
    }

    public int getIsDisplayNum() {
        return isDisplayNum;
    }

    public void setIsDisplayNum(int isDisplayNum) {
        this.isDisplayNum = isDisplayNum;
    }

    public int getCanSearch() {
        return canSearch;
    }

    public void setCanSearch(int canSearch) {
        this.canSearch = canSearch;
    }

    public List<FieldItem> getFields() {
        return fields;
    }

    public void setFields(List<FieldItem> fields) {
        this.fields = fields;
    }

    public int getWaterMark() {
        return waterMark;
    }

    public void setWaterMark(int waterMark) {
        this.waterMark = waterMark;
    }
}
