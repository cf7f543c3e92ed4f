/*
 * Holds the int codes that view models use: an HTTP status, toast placement flags, button theme
 * types, and action and source ids for country-code and contact queries. Each group is paired with
 * a SOURCE-retained @IntDef, so its allowed values are checked only at build time by lint and the
 * IDE.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.misc.config;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ViewModelDefine {
    ///< 状态码
    public static final int StateCode_kHttpStatusOK = 200;
    /**
     * The only allowed state code is 200, the standard HTTP success status.
     */
    @IntDef({StateCode_kHttpStatusOK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetStateCodeNet {
    }


    /**
     * The toast flags are distinct single bits, 1, 2 and 4, so ORing any of them gives a unique
     * number. For example, TopMost|LargeMode = 5, and each flag can be tested with a bitwise AND.
     */
    public static final int Toast_kFlagTopMost = 0x00000001;     //在屏幕上面显示
    public static final int Toast_kFlagCenterInScreen = 0x00000002; //在屏幕中间显示中间
    public static final int Toast_kFlagLargeMode = 0x00000004;   //在铺满屏幕显示

    @IntDef({Toast_kFlagTopMost,
            Toast_kFlagCenterInScreen,
            Toast_kFlagLargeMode})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetToastFlag {
    }

    /// theme
    public static final int Theme_kButtonTypePureBlue = 0;
    /**
     * Button types run from 0 to 4, starting with kButtonTypePureBlue above.
     */
    public static final int Theme_kButtonTypeNoBorderGrayTitle = 1;
    public static final int Theme_kButtonTypeGrayBorderGrayTitle = 2;
    public static final int Theme_kButtonTypeGrayBorderBlackTitle = 3;
    public static final int Theme_kButtonTypeGrayBorderBlueTitle = 4;
    @IntDef({Theme_kButtonTypePureBlue,
            Theme_kButtonTypeNoBorderGrayTitle,
            Theme_kButtonTypeGrayBorderGrayTitle,
            Theme_kButtonTypeGrayBorderBlackTitle,
            Theme_kButtonTypeGrayBorderBlueTitle})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetThemeButonType {
    }

    /**
     * query country code
     */
    @IntDef({QueryCountryCode_kActionQueryCountryCode,
            QueryCountryCode_kActionCheckCountryCode,
            QueryCountryCode_kActionGetDefaultCountry,
            QueryCountryCode_kActionSelectCountry,
            QueryCountryCode_kActionCheckAreaAndPhone})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQueryCountryCodeAction {
    }

    /**
     * The country-code actions run from 1 to 5. The annotation above names them before they are
     * declared, which compile-time constants allow.
     */
    public static final int QueryCountryCode_kActionQueryCountryCode = 1;
    public static final int QueryCountryCode_kActionCheckCountryCode = 2;
    public static final int QueryCountryCode_kActionGetDefaultCountry = 3;
    public static final int QueryCountryCode_kActionSelectCountry = 4;
    public static final int QueryCountryCode_kActionCheckAreaAndPhone = 5;

    @IntDef({QueryCountryCode_kRegisterSms})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQueryCountryCodeFrom {
    }

    /**
     * The only source value is 1. It shares that number with kActionQueryCountryCode but belongs
     * to a separate annotation.
     */
    public static final int QueryCountryCode_kRegisterSms = 1;

    /**
     * 查询联系人
     */
    public static final int QueryContact_kActionQueryContact = 1;
    /**
     * The contact actions run from 1 to 5, continuing on from kActionQueryContact.
     */
    public static final int QueryContact_kActionSelectContact = 2;
    public static final int QueryContact_kActionSelectPhoneNumber = 3;
    public static final int QueryContact_kActionCancelQueryContact = 4;
    public static final int QueryContact_kActionSelectCallKit = 5;

    @IntDef({QueryContact_kActionQueryContact,
            QueryContact_kActionSelectContact,
            QueryContact_kActionSelectPhoneNumber,
            QueryContact_kActionCancelQueryContact,
            QueryContact_kActionSelectCallKit})
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetQueryContactAction {
    }
}
