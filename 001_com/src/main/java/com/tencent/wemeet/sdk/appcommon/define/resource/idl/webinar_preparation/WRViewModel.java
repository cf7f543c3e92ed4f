/*
 * Defines three int property IDs and a group of String keys for a webinar preparation view. All
 * the keys share the group UpdateItemInfoFields, matching map ID 308771. Their values are the
 * constant names with the Prop_ prefix and the underscore after WebinarPreparation removed. The
 * values are compile-time constants, so a change reaches the classes that read them only after
 * those classes are recompiled.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.webinar_preparation;

@SuppressWarnings("unused")
public class WRViewModel {
    public static final int Prop_WebinarPreparation_kBooleanIsInScreenCenter = 254234;

    public static final int Prop_WebinarPreparation_kBooleanInfoVisible = 302235;

    public static final int Prop_WebinarPreparation_kMapUpdateItemInfo = 308771;

    /**
     * The colour keys come in button and tips pairs, each split into background and text, which
     * gives four distinct keys.
     */
    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kIntegerItemInfoButtonBgColor = "WebinarPreparationUpdateItemInfoFields_kIntegerItemInfoButtonBgColor";

    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kIntegerItemInfoButtonTextColor = "WebinarPreparationUpdateItemInfoFields_kIntegerItemInfoButtonTextColor";

    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kBooleanItemInfoIconVisible = "WebinarPreparationUpdateItemInfoFields_kBooleanItemInfoIconVisible";

    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kStringItemInfoButtonText = "WebinarPreparationUpdateItemInfoFields_kStringItemInfoButtonText";

    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kBooleanItemInfoTipsVisible = "WebinarPreparationUpdateItemInfoFields_kBooleanItemInfoTipsVisible";

    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kIntegerItemInfoTipsBgColor = "WebinarPreparationUpdateItemInfoFields_kIntegerItemInfoTipsBgColor";

    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kIntegerItemInfoTipsTextColor = "WebinarPreparationUpdateItemInfoFields_kIntegerItemInfoTipsTextColor";

    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kBooleanItemInfoButtonVisible = "WebinarPreparationUpdateItemInfoFields_kBooleanItemInfoButtonVisible";

    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kBooleanItemInfoCountDownVisible = "WebinarPreparationUpdateItemInfoFields_kBooleanItemInfoCountDownVisible";

    /**
     * Unlike the other keys in this group, this one's name carries kMap, the same tag used on int
     * IDs such as 308771.
     */
    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kMapItemInfo = "WebinarPreparationUpdateItemInfoFields_kMapItemInfo";

    /**
     * The four count-down keys, for font, text, icon type and visibility, each keep the
     * ItemInfoCountDown stem, which marks them as one set within the group.
     */
    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kIntegerItemInfoCountDownTextFont = "WebinarPreparationUpdateItemInfoFields_kIntegerItemInfoCountDownTextFont";

    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kStringItemInfoCountDownText = "WebinarPreparationUpdateItemInfoFields_kStringItemInfoCountDownText";

    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kIntegerItemInfoCountDownIconType = "WebinarPreparationUpdateItemInfoFields_kIntegerItemInfoCountDownIconType";

    public static final String Prop_WebinarPreparation_UpdateItemInfoFields_kStringItemInfoPreparationTipsText = "WebinarPreparationUpdateItemInfoFields_kStringItemInfoPreparationTipsText";
}
