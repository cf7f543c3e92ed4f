/*
 * Turns one chat message map into a serializable list of image records, one for each entry in the
 * message's content list. Each record holds the thumbnail, large and original variants of an
 * image, with their ids, URLs, sizes, local paths and download statuses, plus a sending path. The
 * companion factory reads the message id and the self flag once and copies them into every record
 * built from that message. Every optional key falls back to an empty string, zero or false, so no
 * field is left null.
 */
package com.tencent.wemeet.module.chat.view.im

import com.tencent.wemeet.sdk.appcommon.Variant
import java.io.Serializable

/**
 * The constructor is positional. Its field order is the contract that newList must follow when it
 * builds each record.
 */
data class ImageInfo(
    val isSender: Boolean,
    val sendOrigPath: String,
    val thumbId: String,
    val thumbUrl: String,
    val thumbWidth: Int,
    val thumbHeight: Int,
    val thumbPath: String,
    val thumbDownloadStatus: Int,
    val largeId: String,
    val largeUrl: String,
    val largeWidth: Int,
    val largeHeight: Int,
    val largePath: String,
    val largeDownloadStatus: Int,
    val origId: String,
    val origUrl: String,
    val origWidth: Int,
    val origHeight: Int,
    val origPath: String,
    val origDownloadStatus: Int,
    val msgId: String,
) : Serializable {
    companion object {
        /**
         * Returns a fresh list in the same order as the message's content entries. If the content
         * list is empty, the result is an empty list.
         */
        fun newList(item: Variant.Map): ArrayList<ImageInfo> {
            val list = ArrayList<ImageInfo>()

            val contentArr = item["msg_content"].asList()
            // If the message has no id, every record gets an empty msgId.
            val msgID = if (item.has("msg_id")) {
                item.getString("msg_id")
            } else {
                ""
            }
            // This defaults to false, so records from a message without the self flag are treated
            // as not sent by self.
            var isMe = false
            if (item.has("msg_is_self")) {
                isMe = item.getBoolean("msg_is_self")
            }
            // Each content entry is read as a map, and each key is checked with has before it is
            // read.
            contentArr.forEach {
                val contentMap = it.asMap()
                // This key sits outside the thumb/large/orig groups and becomes the second
                // constructor argument.
                val sendOrigPath = if (contentMap.has("send_orig_path")) {
                    contentMap.getString("send_orig_path")
                } else {
                    ""
                }

                val thumb_id = if (contentMap.has("thumb_id")) {
                    contentMap.getString("thumb_id")
                } else {
                    ""
                }

                val thumb_url = if (contentMap.has("thumb_url")) {
                    contentMap.getString("thumb_url")
                } else {
                    ""
                }

                // A missing dimension becomes 0. For example, an entry with only thumb_height 120
                // yields thumbWidth 0 and thumbHeight 120.
                val thumb_width = if (contentMap.has("thumb_width")) {
                    contentMap.getInt("thumb_width")
                } else {
                    0
                }

                val thumb_height = if (contentMap.has("thumb_height")) {
                    contentMap.getInt("thumb_height")
                } else {
                    0
                }

                val thumb_path = if (contentMap.has("thumb_path")) {
                    contentMap.getString("thumb_path")
                } else {
                    ""
                }

                val thumb_download_status = if (contentMap.has("thumb_download_status")) {
                    contentMap.getInt("thumb_download_status")
                } else {
                    0
                }
                val large_id = if (contentMap.has("large_id")) {
                    contentMap.getString("large_id")
                } else {
                    ""
                }

                val large_url = if (contentMap.has("large_url")) {
                    contentMap.getString("large_url")
                } else {
                    ""
                }

                // The path is read here before the width and height, but it is passed after them
                // in the constructor call below.
                val large_path = if (contentMap.has("large_path")) {
                    contentMap.getString("large_path")
                } else {
                    ""
                }

                val large_download_status = if (contentMap.has("large_download_status")) {
                    contentMap.getInt("large_download_status")
                } else {
                    0
                }

                val large_width = if (contentMap.has("large_width")) {
                    contentMap.getInt("large_width")
                } else {
                    0
                }

                val large_height = if (contentMap.has("large_height")) {
                    contentMap.getInt("large_height")
                } else {
                    0
                }

                val orig_id = if (contentMap.has("orig_id")) {
                    contentMap.getString("orig_id")
                } else {
                    ""
                }

                val orig_url = if (contentMap.has("orig_url")) {
                    contentMap.getString("orig_url")
                } else {
                    ""
                }

                val orig_width = if (contentMap.has("orig_width")) {
                    contentMap.getInt("orig_width")
                } else {
                    0
                }

                val orig_height = if (contentMap.has("orig_height")) {
                    contentMap.getInt("orig_height")
                } else {
                    0
                }
				val orig_path = if (contentMap.has("orig_path")) {
				    contentMap.getString("orig_path")
				} else {
				    ""
				}

				val orig_download_status = if (contentMap.has("orig_download_status")) {
				    contentMap.getInt("orig_download_status")
				} else {
				    0
				}

                // The arguments must match the constructor order exactly. Several neighbouring
                // parameters share a type (String or Int), so a swap would still compile but would
                // silently mix up values.
                list.add(ImageInfo(isMe,sendOrigPath,thumb_id,thumb_url,thumb_width,thumb_height,thumb_path,thumb_download_status,
                large_id,large_url,large_width,large_height,large_path,large_download_status,orig_id,orig_url,orig_width,orig_height,
                orig_path,orig_download_status,msgID))
            }

            // All records share the msgId and isSender values read before the loop.
            return list
        }
    }
}
