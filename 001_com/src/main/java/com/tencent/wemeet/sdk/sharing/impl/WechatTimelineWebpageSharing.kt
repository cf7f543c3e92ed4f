/*
 * Sends the same webpage share as its parent, but to the WeChat timeline instead of a chat
 * session.
 */
package com.tencent.wemeet.sdk.sharing.impl

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.wemeet.sdk.sharing.SharingParams

internal class WechatTimelineWebpageSharing(
    params: SharingParams,
) : WechatWebpageSharing(params) {

    override fun getSharingScene() = SendMessageToWX.Req.WXSceneTimeline

}
