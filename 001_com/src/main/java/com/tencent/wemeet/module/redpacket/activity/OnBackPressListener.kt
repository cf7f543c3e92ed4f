/*
 * Callback that RedPacketGalleryActivity invokes on back press, before its default handling.
 */
package com.tencent.wemeet.module.redpacket.activity

interface OnBackPressListener {

    fun onBackPressed()
}
