/*
 * A no-argument callback that writes placeholders into the fragment's header views: an empty
 * avatar URL with the default avatar resource, and the name text "loading".
 */
package com.sysarix.kuasheng.im.ui.team.announcement.detail

import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.ext.loadUrl

internal class CommonLayoutErrorAction(private val fragment: AnnounceDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.mBinding.ivCommonHead.loadUrl("", R.mipmap.icon_avatar_default)
        fragment.mBinding.tvCommonName.text = "loading"
    }

}
