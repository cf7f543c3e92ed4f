/*
 * Holds identifying numbers, an operation type and name, two timestamps, device and app details, a
 * token and a sign value, and implements Parcelable so an instance can be flattened into a Parcel
 * and rebuilt. The Parcel constructor reads fields back in exactly the order writeToParcel writes
 * them, which is the one rule that keeps the two in step. Three full constructors differ only in
 * whether sign and jobName are set. Setters and getters store and return values with no checks.
 */
package com.sysarix.locationkit.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Describe 实体类
 */

public class BaqBusinessData implements Parcelable {

    private String carNum;//车牌号
    private String jobNum;//工号
    private String baqNum;
    private String pickupNum;//取件码
    private String waybillNum;//运单号
    private int opType;//上传数据类型
    private String opName;//上传类型描述
    private String jobName;//工作类型描述
    private long opTime;//上传时的时间戳
    private String todoList;
    /**
     * The default of 2 applies only to the no-arg constructor; the full constructors and the
     * Parcel constructor overwrite it.
     */
    private int locationSet = 2;//GPS和定位
    private String appVersion;//apk版本号
    private String boundleid;//手机包名
    private String model;//手机型号
    private String systemVersion;//安卓版本号
    private String token;//token
    private long nowTime;//当前时间戳
    /**
     * Stays 0 unless it is set through the setter or one of the two longer constructors.
     */
    private int sign;

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getJobNum() {
        return jobNum;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public String getBaqNum() {
        return baqNum;
    }

    public void setBaqNum(String baqNum) {
        this.baqNum = baqNum;
    }

    public String getPickupNum() {
        return pickupNum;
    }

    public void setPickupNum(String pickupNum) {
        this.pickupNum = pickupNum;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(int opType) {
        this.opType = opType;
    }

    public String getOpName() {
        return opName;
    }

    public void setOpName(String opName) {
        this.opName = opName;
    }

    public String getTodoList() {
        return todoList;
    }

    public void setTodoList(String todoList) {
        this.todoList = todoList;
    }

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public int getLocationSet() {
        return locationSet;
    }

    public void setLocationSet(int locationSet) {
        this.locationSet = locationSet;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getBoundleid() {
        return boundleid;
    }

    public void setBoundleid(String boundleid) {
        this.boundleid = boundleid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * Leaves every string null and every number 0, except locationSet, which stays 2.
     */
    public BaqBusinessData() {
    }

    /**
     * A Parcel is a positional stream with no field names, so every read must follow
     * writeToParcel's order exactly. jobName comes last, after sign, even though it is declared
     * earlier; a single mismatch shifts every later field.
     */
    protected BaqBusinessData(Parcel in) {
        carNum = in.readString();
        jobNum = in.readString();
        baqNum = in.readString();
        pickupNum = in.readString();
        waybillNum = in.readString();
        opType = in.readInt();
        opName = in.readString();
        opTime = in.readLong();
        todoList = in.readString();
        locationSet = in.readInt();
        appVersion = in.readString();
        boundleid = in.readString();
        model = in.readString();
        systemVersion = in.readString();
        token = in.readString();
        nowTime = in.readLong();
        sign = in.readInt();
        jobName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carNum);
        dest.writeString(jobNum);
        dest.writeString(baqNum);
        dest.writeString(pickupNum);
        dest.writeString(waybillNum);
        dest.writeInt(opType);
        dest.writeString(opName);
        dest.writeLong(opTime);
        dest.writeString(todoList);
        dest.writeInt(locationSet);
        dest.writeString(appVersion);
        dest.writeString(boundleid);
        dest.writeString(model);
        dest.writeString(systemVersion);
        dest.writeString(token);
        dest.writeLong(nowTime);
        dest.writeInt(sign);
        dest.writeString(jobName);
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild instances from a
     * Parcel, so renaming or removing it breaks unparceling.
     */
    public static final Creator<BaqBusinessData> CREATOR = new Creator<BaqBusinessData>() {
        @Override
        public BaqBusinessData createFromParcel(Parcel in) {
            return new BaqBusinessData(in);
        }

        @Override
        public BaqBusinessData[] newArray(int size) {
            return new BaqBusinessData[size];
        }
    };

    /**
     * Sets every field except sign, which stays 0, and jobName, which stays null.
     */
    public BaqBusinessData(String carNum, String jobNum, String baqNum, String pickupNum, String waybillNum, int opType, String opName, long opTime, String todoList, int locationSet, String appVersion, String boundleid, String model, String systemVersion, String token, long nowTime) {
        this.carNum = carNum;
        this.jobNum = jobNum;
        this.baqNum = baqNum;
        this.pickupNum = pickupNum;
        this.waybillNum = waybillNum;
        this.opType = opType;
        this.opName = opName;
        this.opTime = opTime;
        this.todoList = todoList;
        this.locationSet = locationSet;
        this.appVersion = appVersion;
        this.boundleid = boundleid;
        this.model = model;
        this.systemVersion = systemVersion;
        this.token = token;
        this.nowTime = nowTime;
    }

    /**
     * Like the shorter constructor but also sets sign; jobName stays null.
     */
    public BaqBusinessData(String carNum, String jobNum, String baqNum, String pickupNum, String waybillNum, int opType, String opName, long opTime, String todoList, int locationSet, String appVersion, String boundleid, String model, String systemVersion, String token, long nowTime, int sign) {
        this.carNum = carNum;
        this.jobNum = jobNum;
        this.baqNum = baqNum;
        this.pickupNum = pickupNum;
        this.waybillNum = waybillNum;
        this.opType = opType;
        this.opName = opName;
        this.opTime = opTime;
        this.todoList = todoList;
        this.locationSet = locationSet;
        this.appVersion = appVersion;
        this.boundleid = boundleid;
        this.model = model;
        this.systemVersion = systemVersion;
        this.token = token;
        this.nowTime = nowTime;
        this.sign = sign;
    }

    /**
     * Sets every field, so nothing keeps its default value.
     */
    public BaqBusinessData(String carNum, String jobNum, String baqNum, String pickupNum, String waybillNum, int opType, String opName, long opTime, String todoList, int locationSet, String appVersion, String boundleid, String model, String systemVersion, String token, long nowTime, int sign, String jobName) {
        this.carNum = carNum;
        this.jobNum = jobNum;
        this.baqNum = baqNum;
        this.pickupNum = pickupNum;
        this.waybillNum = waybillNum;
        this.opType = opType;
        this.opName = opName;
        this.opTime = opTime;
        this.todoList = todoList;
        this.locationSet = locationSet;
        this.appVersion = appVersion;
        this.boundleid = boundleid;
        this.model = model;
        this.systemVersion = systemVersion;
        this.token = token;
        this.nowTime = nowTime;
        this.sign = sign;
        this.jobName = jobName;
    }
}
