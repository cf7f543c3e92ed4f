/*
 * A no-argument callback that fills the fragment's header views from a loaded ImUserInfo. The
 * avatar view gets userInfo.userIcon with the default avatar resource, and the name view gets
 * userInfo.userName. CommonLayoutErrorAction writes placeholders into these same two views.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo

internal class CommonLayoutSuccessAction(
    private val fragment: AnnounceDetailFragment,
    private val imUserInfo: ImUserInfo
) : () -> Unit {
    override fun invoke() {
        fragment.mBinding.ivCommonHead.loadUrl(imUserInfo.userInfo.userIcon, R.mipmap.icon_avatar_default)
        fragment.mBinding.tvCommonName.text = imUserInfo.userInfo.userName
    }

}
