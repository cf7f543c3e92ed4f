package com.sysarix.kuasheng.biz.selectcontacts.data.item

/**
 * padding defaults to 0, meaning no space above the tip.
 */
class CenterTipsItem
/**
 * @param tips 文本提示文案
 * @param padding 距离顶部
 */
internal constructor(var tips: CharSequence, var padding: Int = 0)
