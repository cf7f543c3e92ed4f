/*
 * Defines integer-coded corner buttons. Host.createButtonEntry maps a ButtonType code to an Entry,
 * or to null, and onInit calls in InMeetingVideoProvider and InMeetingWebShareProvider receive
 * Entry objects to configure. Each code packs a category bit above a low-byte index, so one Int
 * names both the button and the category that Host.setCategoryVisible uses. IconRenderer applies a
 * Drawable to a host View and gives a clip height.
 */
package com.tencent.wemeet.module.provider

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.UiThread

interface InMeetingCornerButtonProvider {
    interface Entry {
        fun setChecked(checked: Boolean)
        fun setVisible(visible: Boolean)
        fun setIcon(@DrawableRes icon: Int)

        @UiThread
        fun attachView(v: View)

        @UiThread
        fun detachView()
    }

    interface Host {
        fun setCategoryVisible(@CategoryType category: Int, value: Boolean)

        /**
         * @param config The type of button, see [ButtonType].
         */
        fun createButtonEntry(@ButtonType config: Int): Entry?
    }

    interface IconRenderer {
        fun onApplyIcon(host: View, icon: Drawable)

        /**
         * Adjust the height of the rendered image, out-of-bound drawing will be
         * clipped.
         */
        fun onResolveClipHeight(): Int
    }

    fun bindButtonEntry(v: Entry)

    companion object {
        // The index takes bits 0-7 and categories start at bit 8, so CATEGORY_DEFAULT is 256,
        // CATEGORY_VIDEO 512 and CATEGORY_WEB_SHARE 1024.
        private const val BITS_SHIFT_CATEGORY = 8
        const val CATEGORY_DEFAULT = 1 shl BITS_SHIFT_CATEGORY
        const val CATEGORY_VIDEO = 1 shl (BITS_SHIFT_CATEGORY + 1)
        const val CATEGORY_WEB_SHARE = 1 shl (BITS_SHIFT_CATEGORY + 2)
        // BITS_MASK_IDX is 255 and BITS_MASK_CATEGORY is 0xFFFF00, so code and BITS_MASK_IDX gives
        // the index and code and BITS_MASK_CATEGORY gives the category.
        const val BITS_MASK_IDX = (1 shl BITS_SHIFT_CATEGORY) - 1
        const val BITS_MASK_CATEGORY = ((1 shl 16) - 1) shl BITS_SHIFT_CATEGORY

        const val BTN_WEBINAR_LIKE = CATEGORY_DEFAULT or 0
        const val BTN_BREAKOUT_ROOM = CATEGORY_DEFAULT or 1
        const val BTN_SWITCH_TO_TOOLBOX = CATEGORY_DEFAULT or 8

        // Example: 512 or 2 = 514, then 514 and 255 = 2 and 514 and BITS_MASK_CATEGORY = 512; the
        // indices of all buttons here run 0 to 8 with no repeats.
        const val BTN_VIDEO_ROTATE_LOCK = CATEGORY_VIDEO or 2
        /**
         * @deprecated Legacy impl, use [BTN_VIDEO_ROTATE_TOGGLE_UNIFIED]
         * instead
         */
        const val BTN_VIDEO_ROTATE_TOGGLE_LEGACY = CATEGORY_VIDEO or 3
        const val BTN_VIDEO_ROTATE_TOGGLE_UNIFIED = CATEGORY_VIDEO or 4

        const val BTN_WEB_SHARE_SWITCH_TO_DOC = CATEGORY_WEB_SHARE or 6
        const val BTN_WEB_SHARE_DEBUG = CATEGORY_WEB_SHARE or 5
        const val BTN_WEB_SHARE_SWITCH_TO_VIDEO = CATEGORY_WEB_SHARE or 7
    }

    /**
     * flag = true lets lint accept bitwise-or combinations, and SOURCE retention keeps these
     * annotations out of compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(
            flag = true,
            value = [
                BTN_WEBINAR_LIKE,
                BTN_BREAKOUT_ROOM,
                BTN_SWITCH_TO_TOOLBOX,

                BTN_VIDEO_ROTATE_LOCK,
                BTN_VIDEO_ROTATE_TOGGLE_LEGACY,
                BTN_VIDEO_ROTATE_TOGGLE_UNIFIED,

                BTN_WEB_SHARE_SWITCH_TO_DOC,
                BTN_WEB_SHARE_DEBUG,
                BTN_WEB_SHARE_SWITCH_TO_VIDEO,
            ])
    annotation class ButtonType

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(flag = true,
            value = [CATEGORY_DEFAULT, CATEGORY_VIDEO, CATEGORY_WEB_SHARE])
    annotation class CategoryType
}
