package com.tencent.wemeet.sdk.base.widget.actionsheet2.entity

import android.graphics.drawable.Drawable
import com.tencent.wemeet.sdk.base.widget.actionsheet2.SweetSheet

/** One item of a [SweetSheet] menu: its icon, title and what a click does. */
class MenuEntity {
    var iconId: Int = 0
    var icon: Drawable? = null
    var title: CharSequence? = null
    var titleColor: Int = 0
    var onMenuItemClickListener: SweetSheet.OnMenuItemClickListener? = null
}
