package com.tencent.wemeet.sdk.appcommon.define

/**
 * Red packet URIs. The two gallery pages only need to receive the query parameters carried by the
 * red packet sdk links. Bonus pay is implemented by business sides.
 */
object RedPacketSchemeDefine {
    /**
     * 群组红包统计界面
     */
    const val SCHEME_RED_PACKET_DETAIL = "wemeet://page/red_packet_detail"

    /**
     * 仅需要接收群组红包sdk提供的SCHEME_RED_PACKET_DETAIL包含红包链接中的query参数
     */
    const val SCHEME_RED_PACKET_GALLERY = "wemeet://page/red_packet_gallery"

    /**
     * 仅需要接收群组红包sdk提供的单红包链接query参数
     */
    const val SCHEME_SINGLE_RED_PACKET_GALLERY = "wemeet://page/single_red_packet_gallery"

    /**
     * portal项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_RED_PACKET_BONUS_PAY = "wemeet://page/bonus_pay"
}
