/*
 * Holds int codes for a settings-tabs view model's properties and its action, and for this
 * module's view-model types. Each group sits behind a source-retained @IntDef, so lint can check
 * annotated ints. The groups reuse values: 1 is both Prop_SettingTabsProxyVm_kIconEnable and
 * kViewModelBegin, so an int alone does not tell which group it belongs to.
 */
package com.tencent.wemeet.module.proxy.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProxyViewModelDefine {

    /*******************枚举开始*******************/
    @IntDef({
            Prop_SettingTabsProxyVm_kIconEnable,
            Prop_SettingTabsProxyVm_kSelected,
            Prop_SettingTabsProxyVm_kUiData,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropSettingTabsProxyVmSettingTabsProxyVm {
    }

    public static final int Prop_SettingTabsProxyVm_kIconEnable = 1;

    public static final int Prop_SettingTabsProxyVm_kSelected = 2;

    public static final int Prop_SettingTabsProxyVm_kUiData = 3;

    @IntDef({
            Action_SettingTabsProxyVm_kClick,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionSettingTabsProxyVmSettingTabsProxyVm {
    }

    /**
     * Actions number from 0, while the properties above start at 1.
     */
    public static final int Action_SettingTabsProxyVm_kClick = 0;

    @IntDef({
            kViewModelBegin,
            kViewModelProxy,
            kViewModelSettingTabsProxy,
            kViewModelProxySetting
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ProxyViewModelType {
    }

    /**
     * kViewModelBegin takes 1, so the other type codes run from 2 to 4.
     */
    public static final int kViewModelBegin = 1;
    public static final int kViewModelProxy = 2;
    public static final int kViewModelSettingTabsProxy = 3;
    public static final int kViewModelProxySetting = 4;

    /*******************枚举结束*******************/

}
