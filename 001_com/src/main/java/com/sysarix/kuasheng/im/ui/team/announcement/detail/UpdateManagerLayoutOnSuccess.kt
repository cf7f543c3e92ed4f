/*
 * A callable that fills the fragment's header from a fetched user record: the avatar loads from
 * the user's icon URL with the default icon passed as placeholder, and the name shows the user's
 * name.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.func.imsdk.model.ImUserInfo

class UpdateManagerLayoutOnSuccess(private val fragment: AnnounceDetailFragment, private val imUserInfo: ImUserInfo) :
    () -> Unit {
    override fun invoke() {
        fragment.mBinding.ivHead.loadUrl(
            imUserInfo.userInfo.userIcon,
            com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
        )
        fragment.mBinding.tvName.text = imUserInfo.userInfo.userName
    }
}
