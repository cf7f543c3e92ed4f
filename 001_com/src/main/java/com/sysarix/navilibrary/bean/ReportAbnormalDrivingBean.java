/*
 * Holds the data for one abnormal-driving report as a mutable bean with no logic of its own. It
 * covers the car's position, speed, time, heading and distance when a ramp prompt fired, the
 * overspeed-camera prompt with its time and position, the reason type and text, and the plate
 * number. It also holds a vehicle profile of type, height, weight, load, width, length, size and
 * axles, along with a restriction switch, a strategy and a route channel. Every getter returns its
 * field as last set, and every setter stores its argument unchecked, so null, empty or non-numeric
 * text passes straight through. Unset fields keep their declared defaults: restriction on,
 * strategy 11, car type "0", load switch off and route channel 0, while the ramp, overspeed, type,
 * text and plate fields stay null.
 */
package com.sysarix.navilibrary.bean;

/**
 * 车辆的对象
 * bean对象
 */
public class ReportAbnormalDrivingBean {
    /**
     * 上坡或下坡导航过程中，提示上下坡时，记录车辆位置（经纬度）
     */
    private String naviRemindRampCarPosition;
    /**
     * 上坡或下坡导航过程中，提示上下坡时，记录车速
     */
    private String naviRemindRampCarSpeed;
    /**
     * 上坡或下坡导航过程中，提示上下坡时的时间
     */
    private String naviRemindRampTime;
    /**
     * 上坡或下坡导航过程中，提示上下坡时的车行角度
     */
    private String naviRemindRampDirection;
    /**
     * 上坡或下坡导航过程中，提示上下坡时车辆行驶的距离
     */
    private String naviRemindRampDistance;
    /**
     * 提示超速摄像头
     */
    private String remindOverspeed;
    /**
     * 提示超速摄像头拍摄时间
     */
    private String remindOverspeedTime;
    /**
     * 提示超速摄像头拍摄位置
     */
    private String remindOverspeedPosition;

    /**
     * 上报异常驾驶原因类型
     */
    private String type;
    /**
     * 是否开启限行
     */
    private boolean isRestriction=true;
    /**
     * 用户选择的车辆类型
     */
    private String mcarType="0";
    /**
     * 车辆的高度
     */
    private String mvehicleHeight="1.6";
    /**
     * 货车载重
     */
    private String mvehicleWeight="0";
    /**
     *车辆的载重
     */
    private String mvehicleLoad="0";
    /**
     * 是否开启车辆载重
     */
    private boolean mvehicleLoadSwitch=false;
    /**
     * 车辆宽度
     */
    private String mvehicleWidth="2.5";
    /**
     * 车辆的长度
     */
    private String mvehicleLength="6";
    /**
     * 车辆尺寸
     */
    private String mvehicleSize="2";
    /**
     * 车轮轴数
     */
    private String mvehicleAxis="2";
    /**
     * 策略值
     */
    private int strategy=11;
    /***
     * 上报异常驾驶提示原因
     */
    private String navigationText;
    /**
     * 车牌号
     */
    private String carNum;

    /**
     * 通道属性
     */
    private int routeChannel = 0;

    /**
     * Returns 11 on a new bean unless setStrategy has changed it; the number comes back exactly as
     * stored, with no mapping in this class.
     */
    public int getStrategy() {
        return strategy;
    }

    /**
     * Accepts any int, including zero or negatives, with no range check.
     */
    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    /**
     * The five ramp-prompt values are kept as Strings, and nothing here parses them or fixes their
     * units, so writer and reader must agree on the text format.
     */
    public String getNaviRemindRampCarPosition() {
        return naviRemindRampCarPosition;
    }

    public void setNaviRemindRampCarPosition(String naviRemindRampCarPosition) {
        this.naviRemindRampCarPosition = naviRemindRampCarPosition;
    }

    public String getNaviRemindRampCarSpeed() {
        return naviRemindRampCarSpeed;
    }

    public void setNaviRemindRampCarSpeed(String naviRemindRampCarSpeed) {
        this.naviRemindRampCarSpeed = naviRemindRampCarSpeed;
    }

    public String getNaviRemindRampTime() {
        return naviRemindRampTime;
    }

    public void setNaviRemindRampTime(String naviRemindRampTime) {
        this.naviRemindRampTime = naviRemindRampTime;
    }

    public String getNaviRemindRampDirection() {
        return naviRemindRampDirection;
    }

    public void setNaviRemindRampDirection(String naviRemindRampDirection) {
        this.naviRemindRampDirection = naviRemindRampDirection;
    }

    public String getNaviRemindRampDistance() {
        return naviRemindRampDistance;
    }

    public void setNaviRemindRampDistance(String naviRemindRampDistance) {
        this.naviRemindRampDistance = naviRemindRampDistance;
    }

    /**
     * The overspeed-camera fields stay null until set, so a reader gets null when no camera prompt
     * has been stored.
     */
    public String getRemindOverspeed() {
        return remindOverspeed;
    }

    public void setRemindOverspeed(String remindOverspeed) {
        this.remindOverspeed = remindOverspeed;
    }

    public String getRemindOverspeedTime() {
        return remindOverspeedTime;
    }

    public void setRemindOverspeedTime(String remindOverspeedTime) {
        this.remindOverspeedTime = remindOverspeedTime;
    }

    public String getRemindOverspeedPosition() {
        return remindOverspeedPosition;
    }

    public void setRemindOverspeedPosition(String remindOverspeedPosition) {
        this.remindOverspeedPosition = remindOverspeedPosition;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Starts as true, so a new bean reports restriction turned on until setRestriction(false) is
     * called.
     */
    public boolean isRestriction() {
        return isRestriction;
    }

    /**
     * The parameter drops the "is" prefix but still writes the same isRestriction field that
     * isRestriction() reads.
     */
    public void setRestriction(boolean restriction) {
        isRestriction = restriction;
    }

    /**
     * getmCarType and getMcarType both return mcarType, so either name sees the same value, which
     * is "0" by default.
     */
    public String getmCarType() {
        return mcarType;
    }

    /**
     * setmCarType and setMcarType both write mcarType, so whichever of the two is called last
     * decides the value.
     */
    public void setmCarType(String mCarType) {
        this.mcarType = mCarType;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getNavigationText() {
        return navigationText;
    }

    public void setNavigationText(String navigationText) {
        this.navigationText = navigationText;
    }

    public String getMcarType() {
        return mcarType;
    }

    public void setMcarType(String mcarType) {
        this.mcarType = mcarType;
    }

    /**
     * The load switch starts false and is stored apart from mvehicleLoad, and no code here ties
     * the two together, so a load value is kept even while the switch is off.
     */
    public boolean isMvehicleLoadSwitch() {
        return mvehicleLoadSwitch;
    }

    public void setMvehicleLoadSwitch(boolean mvehicleLoadSwitch) {
        this.mvehicleLoadSwitch = mvehicleLoadSwitch;
    }

    /**
     * Vehicle dimensions are Strings that default to height "1.6", width "2.5", length "6", size
     * "2" and axis "2"; the setters accept any text, including values that are not numbers.
     */
    public String getMvehicleHeight() {
        return mvehicleHeight;
    }

    public void setMvehicleHeight(String mvehicleHeight) {
        this.mvehicleHeight = mvehicleHeight;
    }

    public String getMvehicleWeight() {
        return mvehicleWeight;
    }

    /**
     * mvehicleWeight and mvehicleLoad are separate fields that both default to "0", and setting
     * one leaves the other unchanged.
     */
    public void setMvehicleWeight(String mvehicleWeight) {
        this.mvehicleWeight = mvehicleWeight;
    }

    public String getMvehicleLoad() {
        return mvehicleLoad;
    }

    public void setMvehicleLoad(String mvehicleLoad) {
        this.mvehicleLoad = mvehicleLoad;
    }

    public String getMvehicleWidth() {
        return mvehicleWidth;
    }

    public void setMvehicleWidth(String mvehicleWidth) {
        this.mvehicleWidth = mvehicleWidth;
    }

    public String getMvehicleLength() {
        return mvehicleLength;
    }

    public void setMvehicleLength(String mvehicleLength) {
        this.mvehicleLength = mvehicleLength;
    }

    public String getMvehicleSize() {
        return mvehicleSize;
    }

    public void setMvehicleSize(String mvehicleSize) {
        this.mvehicleSize = mvehicleSize;
    }

    public String getMvehicleAxis() {
        return mvehicleAxis;
    }

    public void setMvehicleAxis(String mvehicleAxis) {
        this.mvehicleAxis = mvehicleAxis;
    }

    /**
     * Returns 0 on a new bean.
     */
    public int getRouteChannel() {
        return routeChannel;
    }

    /**
     * 设置通道属性
     */
    public void setRouteChannel(int routeChannel) {
        // Any int is stored with no check.
        this.routeChannel = routeChannel;
    }
}
