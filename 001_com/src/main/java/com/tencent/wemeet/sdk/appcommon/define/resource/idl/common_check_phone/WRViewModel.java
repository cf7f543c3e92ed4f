/*
 * Holds the integer ids for the check-phone view model's props and actions, plus the string keys
 * for entries inside the map payloads of two of its actions. The int values are compile-time
 * constants that the view and the view model must both use, so changing a number breaks any code
 * that still sends or expects the old one. The string keys are matched by their exact text, so
 * their spelling must agree on both ends.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.common_check_phone;

/**
 * Holds only static constants, with no methods, instances or mutable state.
 */
public class WRViewModel {

    ///////// Props

    // 弹窗标题
    public static final int Prop_CommonCheckPhone_kStringWndTitle = 937475;
    
    // 副标题
    public static final int Prop_CommonCheckPhone_kStringSubTitle = 724819;
    
    // 底部确认按钮文字
    public static final int Prop_CommonCheckPhone_kStringBtnConfirmText = 430889;
    
    // 底部文字 验证完成后加入或创建会议
    public static final int Prop_CommonCheckPhone_kStringTextBottomTips = 296214;
    
    // 底部国际隐私政策说明
    public static final int Prop_CommonCheckPhone_kStringOverseaProtocolTip = 943551;
    
    // 底部隐私政策说明
    public static final int Prop_CommonCheckPhone_kPtrPermissonProtocolTips = 152747;
    
    // 底部隐私政策超链接实体
    public static final int Prop_CommonCheckPhone_kStringTextPrivateProtocolLink = 1047056;
    
    // 底部隐私政策
    public static final int Prop_CommonCheckPhone_kStringTextPrivateProtocol = 945967;
    
    // 底部用户协议实体
    public static final int Prop_CommonCheckPhone_kStringTextSoftProtocolLink = 1001585;
    
    // 底部用户协议
    public static final int Prop_CommonCheckPhone_kStringTextSoftProtocol = 893047;
    
    // 底部协议连接之间的 和 字符串
    public static final int Prop_CommonCheckPhone_kStringTextAnd = 963164;
    
    // 底部协议checkbox 状态
    public static final int Prop_CommonCheckPhone_kBooleanAgreeProtocolState = 723927;
    
    // 底部返回文字
    public static final int Prop_CommonCheckPhone_kStringTextBack = 582052;
    
    // 顶部标题文字
    public static final int Prop_CommonCheckPhone_kStringTextTitle = 1047291;
    
    // 确认按钮是否可点击
    public static final int Prop_CommonCheckPhone_kBooleanBtnConfirmEnable = 461429;
    
    // 确认按钮是否显示加载
    public static final int Prop_CommonCheckPhone_kBooleanBtnConfirmProgress = 432540;
    
    

    ///////// Actions

    
    // 点击副标题进入二级页
    public static final int Action_CommonCheckPhone_kClickSubTitle = 456735;
    
    // 改变协议checkbox 状态
    public static final int Action_CommonCheckPhone_kAgreeProtocolChange = 205626;
    
    // 检测手机号，输入手机号或者国家码等
    public static final int Action_CommonCheckPhone_kMapCheckPhone = 353146;
    
    // 监控isChecked变化 埋点使用
    public static final int Action_CommonCheckPhone_kMapInputChange = 108850;
    
    // 返回按钮
    public static final int Action_CommonCheckPhone_kClickBack = 781141;
    
    // CommonCheckPhone特有，用于设置外界数据给viewModel
    public static final int Action_CommonCheckPhone_kSetRouterParams = 953696;
    
    
    /**
     * The InputChange part of these names matches Action_CommonCheckPhone_kMapInputChange. Each
     * key's text is "CommonCheckPhone" followed by the part of the constant name after
     * "Action_CommonCheckPhone_". For example, InputChangeFields_kIntegerType becomes
     * "CommonCheckPhoneInputChangeFields_kIntegerType". The kInteger, kBoolean and kString tags
     * give the kind of value stored under each key.
     */
    public static final String Action_CommonCheckPhone_InputChangeFields_kIntegerType = "CommonCheckPhoneInputChangeFields_kIntegerType";
    public static final String Action_CommonCheckPhone_InputChangeFields_kBooleanCheck = "CommonCheckPhoneInputChangeFields_kBooleanCheck";
    public static final String Action_CommonCheckPhone_InputChangeFields_kStringContent = "CommonCheckPhoneInputChangeFields_kStringContent";
    
    /**
     * These follow the same pattern for the CheckPhone map used by
     * Action_CommonCheckPhone_kMapCheckPhone. The area, code and phone entries are all
     * string-tagged, so a phone number travels as text rather than as a number.
     */
    public static final String Action_CommonCheckPhone_CheckPhoneFields_kStringArea = "CommonCheckPhoneCheckPhoneFields_kStringArea";
    public static final String Action_CommonCheckPhone_CheckPhoneFields_kStringCode = "CommonCheckPhoneCheckPhoneFields_kStringCode";
    public static final String Action_CommonCheckPhone_CheckPhoneFields_kStringPhone = "CommonCheckPhoneCheckPhoneFields_kStringPhone";
    
}
