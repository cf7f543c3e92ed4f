package com.tencent.wemeet.module.account.modules

import android.app.Activity
import com.tencent.wemeet.module.account.activity.AccountInfoActivity
import com.tencent.wemeet.module.account.activity.AppAboutActivity
import com.tencent.wemeet.module.account.activity.ProfileActivity
import com.tencent.wemeet.module.account.activity.ProfileAuthenticationActivity
import com.tencent.wemeet.module.account.activity.ProfileEmailActivity
import com.tencent.wemeet.module.account.activity.ProfileEmailAuthenticationActivity
import com.tencent.wemeet.module.account.activity.ProfileNickNameActivity
import com.tencent.wemeet.module.account.activity.ProfileUnbindWeChatActivity
import com.tencent.wemeet.module.account.activity.ShortProfileActivity
import com.tencent.wemeet.module.account.activity.businesscard.BusinessCardEditActivity
import com.tencent.wemeet.module.account.activity.businesscard.BusinessCardListActivity
import com.tencent.wemeet.module.account.view.BusinessCardDetailFragment
import com.tencent.wemeet.module.account.view.JoinMeetingBusinessCardListDialog
import com.tencent.wemeet.module.account.view.businesscard.BusinessCardSwitchFragment
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

/**
 * This is a singleton, so the map below is built once, when the object first initializes.
 */
object AccountRouterMapping : RouterMapping() {
    /**
     * Keys are compared as exact strings, so a new route needs its full path here, and any path
     * that is not listed has no match in this table. The join activity is looked up by name with
     * Class.forName while the map is being built. If that class is absent, ClassNotFoundException
     * is thrown during this object's initialization and the whole table fails, not just that
     * entry. The cast to Class<Activity> is unchecked. No key appears twice.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/profile" to RouterActivityTarget(
            ProfileActivity::class.java
        ),
        "wemeet://page/profile/aboutus" to RouterActivityTarget(
            AppAboutActivity::class.java
        ),
        "wemeet://page/profile/business_card_list" to RouterActivityTarget(
            BusinessCardListActivity::class.java
        ),
        "wemeet://page/profile/business_card_switch" to RouterFragmentTarget(
            fragment = BusinessCardSwitchFragment::class.java,
            activity = ModuleBase.inMeetingActivityClass
        ),
        "wemeet://page/profile/business_card_edit" to RouterActivityTarget(
            BusinessCardEditActivity::class.java
        ),
        "wemeet://page/inmeeting/business_card_detail" to RouterFragmentTarget(
            fragment = BusinessCardDetailFragment::class.java,
            activity = ModuleBase.inMeetingActivityClass
        ),
        "wemeet://page/premeeting/join/business_card_choose" to RouterFragmentTarget(
            fragment = JoinMeetingBusinessCardListDialog::class.java,
            activity = Class.forName("com.tencent.wemeet.module.joinmeeting.activity.JoinActivity")
                    as Class<Activity>
        ),
        "wemeet://page/inmeeting/business_card_choose" to RouterFragmentTarget(
            fragment = JoinMeetingBusinessCardListDialog::class.java,
            activity = ModuleBase.inMeetingActivityClass
        ),
        "wemeet://page/profile/nickname" to RouterActivityTarget(
            ProfileNickNameActivity::class.java
        ),
        "wemeet://page/profile/email" to RouterActivityTarget(
            ProfileEmailActivity::class.java
        ),
        "wemeet://page/profile/unbind_wechat" to RouterActivityTarget(
            ProfileUnbindWeChatActivity::class.java
        ),
        "wemeet://page/profile/short_profile" to RouterActivityTarget(
            ShortProfileActivity::class.java
        ),
        "wemeet://page/profile/authentication" to RouterActivityTarget(
            ProfileAuthenticationActivity::class.java
        ),
        "wemeet://page/profile/email_authentication" to RouterActivityTarget(
            ProfileEmailAuthenticationActivity::class.java
        ),
        "wemeet://page/payinfo" to RouterActivityTarget(
            AccountInfoActivity::class.java
        ),
    )
}
