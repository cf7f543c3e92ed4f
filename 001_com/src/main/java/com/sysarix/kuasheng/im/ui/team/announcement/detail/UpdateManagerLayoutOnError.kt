/*
 * A callable that resets the fragment's header: the avatar loads from an empty URL with the
 * default icon, and the name shows placeholder text.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import com.sysarix.kuasheng.common.ui.ext.loadUrl

class UpdateManagerLayoutOnError(private val fragment: AnnounceDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mBinding.ivHead.loadUrl("", com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
        fragment.mBinding.tvName.text = "loading"
    }
}
