/*
 * Integer ids for pay features, grouped under empty marker annotations: H5 pay types, pay-plan
 * calls and events, and pay calls and events. Call and event ids are separate number spaces, so 1
 * is PayPlan_kCallFuncQueryMeetingPayInfo in one group and PayPlan_kEventPayPlanChanged in
 * another. A value means something only together with its group. The markers are kept only in
 * source and enforce nothing at compile or run time.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.common.pay;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Wemeet Shared Resource Model
 *
 * Easy refactor with CTRL+SHIFT+R
 */
public class ModelDefine {
    // H5 pay type
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayInfoH5PayType {}
    /**
     * Zero is also the default of an unset int field, so a pay type that is never assigned reads
     * as a new purchase.
     */
    public static final int PayInfo_kNewPurchase                    = 0; // New
    /**
     * This is a value of its own, not a bit mix of the others: New (0) OR Expansion (3) gives 3,
     * not 1.
     */
    public static final int PayInfo_kNewPurchaseAndExpansion        = 1; // NewWithExpansion
    public static final int PayInfo_kRenewal                        = 2; // Renew
    /**
     * H5 pay types run from 0 to 3 with no gaps, so any value outside that range is none of them.
     */
    public static final int PayInfo_kExpansion                      = 3; // Expansion

    // PayPlan Call API
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayPlanPayPlanCallFunc {}
        // 查询会议支付信息
    public static final int PayPlan_kCallFuncQueryMeetingPayInfo = 1;

    // PayPlan Event
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayPlanPayPlanEvent {}
        // 支付套餐变化
    public static final int PayPlan_kEventPayPlanChanged = 1;
        // 会议支付信息受限
    public static final int PayPlan_kEventMeetingPayInfoLimited = 2;
        // 查询会议支付信息结果
    public static final int PayPlan_kEventQueryMeetingPayInfo = 3;
        // 查询1v1会议支付信息结果
    public static final int PayPlan_kEventQueryMeetingPayInfoP2P = 4;

    // Call API
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayPayCallFunc {}
        // 获取支付跳转URL
    public static final int Pay_kCallFuncGetPayJumpUrl = 1;
        // 获取月付说明对应的URL
    public static final int Pay_kCallFuncGetPayMonthlyExplainUrl = 2;
        // 获取支付页面URL
    public static final int Pay_kCallFuncGetPayPageUrl = 0;
        // 客户端 刷新了前端token
    public static final int Pay_kCallFuncRefreshToken = 3;
        // 客户端 获取前端token
    public static final int Pay_kCallFuncGetAccessToken = 4;
        // 客户端请求业务侧发起微信授权
    public static final int Pay_kCallFuncWxAuth = 5;
        // 客户端请求业务侧获取支付参数
    public static final int Pay_kCallFuncGetPayParams = 6;
        // 客户端获取会议中预约人数上限
    public static final int Pay_kCallFuncGetMaxMemberCountLimit = 7;
        // 客户端获取会议中云录制容量
    public static final int Pay_kCallFuncGetCloudRecordStorage = 8;
    /**
     * This call group has no gaps: ids run from 0 (GetPayPageUrl) through 10, and this one takes
     * 9, between cloud record storage (8) and large room capacity (10).
     */
    public static final int Pay_kCallFuncGetCloudRecordPtLoginUrl = 9;
        // 客户端获取会议中超大房间容量
    public static final int Pay_kCallFuncGetLargeRoomMaxCapacity = 10;

    // Wemeet Client Event
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetPayPayEvent {}
        // 支付签名刷新
    public static final int Pay_kEventPaySigRefresh = 0;
        // 获取前端token
    public static final int Pay_kEventGetAccessToken = 1;
        // 客户端请求业务侧发起微信授权结果
    public static final int Pay_kEventWxAuth = 2;
        // 客户端请求业务侧获取支付参数结果
    public static final int Pay_kEventGetPayParams = 3;

}
