/*
 * Captures the generic RichTextImageItem list type so Gson can parse the images array.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.fragment

import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.im.ui.collect.adapter.item.RichTextImageItem

internal class RichTextImageListType : TypeToken<MutableList<out RichTextImageItem?>?>()
