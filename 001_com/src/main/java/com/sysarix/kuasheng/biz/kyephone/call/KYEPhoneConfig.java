/*
 * Shared constants for call tracking: string codes for call direction and SIM ownership, and int
 * display states that the phone-state listener writes into KYEPhoneStateHelper.
 */
package com.sysarix.kuasheng.biz.kyephone.call;

public class KYEPhoneConfig {

    /**
     * 电话类型
     */
    public static final String PHONE_TYPE_IN = "10"; // 来电
    public static final String PHONE_TYPE_OUT = "20"; // 去电

    /**
     * 是否拿自己的sim卡打的电话
     */
    public static final String SELF_FLAG = "10"; // 拿自己的SIM卡拨打
    public static final String SELF_FLAG_OTHER = "20"; // 拿其他人的SIM卡拨打

    /**
     * 通话状态
     */
    public static final int STATE_HIDE = 0; // 无通话，隐藏
    public static final int STATE_SHOW = 1; // 显示
    public static final int STATE_LOADING = 2; // 来电或去电，显示加载
}
