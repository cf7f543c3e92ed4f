/*
 * Collects the ids and keys for a breakout-room create-select view model: five action ids, then
 * property ids. Each map or array property is followed by the String keys of its fields.
 * Single-value properties such as the recreate-tip flag or the auto-assign tip have no keys. The
 * class has no methods or state, and its values are compile-time constants inlined into any code
 * that uses them.
 */
package com.tencent.wemeet.module.breakoutroom.define.idl.breakout_room_create_select;

public class WRViewModel {
    // invoke methods map
    public static final int Action_BreakoutRoomCreateSelect_kIntegerSetAssignType = 464371;
    public static final int Action_BreakoutRoomCreateSelect_kIntegerRoomsCountChange = 316659;
    public static final int Action_BreakoutRoomCreateSelect_kCancel = 412238;
    public static final int Action_BreakoutRoomCreateSelect_kCreate = 851547;
    public static final int Action_BreakoutRoomCreateSelect_kReInitUIData = 996585;

    // properties map
    public static final int Prop_BreakoutRoomCreateSelect_kMapUIData = 799743;
    public static final String Prop_BreakoutRoomCreateSelect_UIDataFields_kStringUIDataPanelTitle = "BreakoutRoomCreateSelectUIDataFields_kStringUIDataPanelTitle"; //面板标题
    public static final String Prop_BreakoutRoomCreateSelect_UIDataFields_kStringUIDataTitle = "BreakoutRoomCreateSelectUIDataFields_kStringUIDataTitle"; //子项目标题
    public static final String Prop_BreakoutRoomCreateSelect_UIDataFields_kStringUIDataCountInputTitle = "BreakoutRoomCreateSelectUIDataFields_kStringUIDataCountInputTitle"; //房间数量标题
    public static final String Prop_BreakoutRoomCreateSelect_UIDataFields_kStringUIDataTypeChoiceTitle = "BreakoutRoomCreateSelectUIDataFields_kStringUIDataTypeChoiceTitle"; //分配规则标题
    public static final String Prop_BreakoutRoomCreateSelect_UIDataFields_kStringUIDataCancelButtonTitle = "BreakoutRoomCreateSelectUIDataFields_kStringUIDataCancelButtonTitle"; //取消按钮
    public static final String Prop_BreakoutRoomCreateSelect_UIDataFields_kStringUIDataCreateButtonTitle = "BreakoutRoomCreateSelectUIDataFields_kStringUIDataCreateButtonTitle"; //创建按钮
    /**
     * The only UI-data key without a description. No show key sits beside it in this map; a
     * separate recreate-tip flag property id follows the map instead.
     */
    public static final String Prop_BreakoutRoomCreateSelect_UIDataFields_kStringUIDataRecreateTip = "BreakoutRoomCreateSelectUIDataFields_kStringUIDataRecreateTip";

    public static final int Prop_BreakoutRoomCreateSelect_kBooleanRecreateTipShow = 970894; //再次创建的提示是否显示, true显示, false隐藏
    /**
     * With the assign-types array below holding two entries, valid values are -1, 0 and 1. This
     * index is separate from the type-id key stored in each entry, so index 1 need not equal any
     * type id.
     */
    public static final int Prop_BreakoutRoomCreateSelect_kIntegerCurrentAssignType = 504169; //当前选中的类型, -1未选中，否则数组内索引
    public static final int Prop_BreakoutRoomCreateSelect_kBooleanInitPayInfoTipsState = 478068; //返回初始化付费信息, true表示完成
    /**
     * Each entry of this array holds a type id and a type name under the two keys below.
     */
    public static final int Prop_BreakoutRoomCreateSelect_kArrayAssignTypes = 484050;
    public static final String Prop_BreakoutRoomCreateSelect_AssignTypesFields_kIntegerAssignTypeTypeId = "BreakoutRoomCreateSelectAssignTypesFields_kIntegerAssignTypeTypeId"; //类型Id
    public static final String Prop_BreakoutRoomCreateSelect_AssignTypesFields_kStringAssignTypeTypeName = "BreakoutRoomCreateSelectAssignTypesFields_kStringAssignTypeTypeName"; //类型Name

    public static final int Prop_BreakoutRoomCreateSelect_kMapRoomsCountLimit = 264545;
    public static final String Prop_BreakoutRoomCreateSelect_RoomsCountLimitFields_kIntegerMinCount = "BreakoutRoomCreateSelectRoomsCountLimitFields_kIntegerMinCount"; //最少房间数
    public static final String Prop_BreakoutRoomCreateSelect_RoomsCountLimitFields_kIntegerMaxCount = "BreakoutRoomCreateSelectRoomsCountLimitFields_kIntegerMaxCount"; //最多房间数
    public static final String Prop_BreakoutRoomCreateSelect_RoomsCountLimitFields_kIntegerCurrentCount = "BreakoutRoomCreateSelectRoomsCountLimitFields_kIntegerCurrentCount"; //真实房间数

    public static final int Prop_BreakoutRoomCreateSelect_kStringAutoAssignTip = 786759;
    /**
     * Unlike the auto-assign tip just above, which is a lone property id, this tip is a map with a
     * content key and a show key.
     */
    public static final int Prop_BreakoutRoomCreateSelect_kMapNotSupportTip = 568253;
    public static final String Prop_BreakoutRoomCreateSelect_NotSupportTipFields_kStringContent = "BreakoutRoomCreateSelectNotSupportTipFields_kStringContent"; //不支持文案
    public static final String Prop_BreakoutRoomCreateSelect_NotSupportTipFields_kBooleanShow = "BreakoutRoomCreateSelectNotSupportTipFields_kBooleanShow"; //是否可见 true可见 false不可见
    }
