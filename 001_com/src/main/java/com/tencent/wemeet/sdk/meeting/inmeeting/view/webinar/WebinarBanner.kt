/*
 * Banner row hosted in a WebinarBannerList; its separator is optional and null by default.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar

import android.view.View

interface WebinarBanner {

    val bottomSeparator: View?
        get() = null

    var bannerList: WebinarBannerList?
}
