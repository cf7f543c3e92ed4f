/*
 * Numbers two separate groups of int ids: app view types 0 to 2 and view model types 1 to 6. Each
 * group has an empty annotation kept only in source.
 */
package com.tencent.wemeet.module.webshare.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WebShareViewModelDefine {

    public static final int kRegisterView = 0;

    public static final int kBindView = 1;

    public static final int kSwitchAccountView = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface AppViewType {

    }

    /**
     * View model values reuse 1 and 2 from the view types above, so a bare number does not show
     * which group it came from.
     */
    public static final int kViewModelBegin = 1;

    public static final int kViewModelWebShare = 2;

    public static final int kViewModelWebShareSelectDocExtension = 3;

    public static final int kViewModelShareWebDocAuthorize = 4;

    public static final int kViewModelWebShareInmeetingExtension = 5;

    public static final int kViewModelWebShareUnfoldExtension = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WebShareViewModelType {

    }
}
