/*
 * Declares the contract for an action sheet: buttons (text, optional icon, style code, view id,
 * click callback), main and secondary titles, a cancel button, and animated show and dismiss. Item
 * holds one button's data and is passed back to click listeners together with the clicked View and
 * an Int. ActionSheetHolder hands out instances through this type.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.tencent.wemeet.sdk.base.BaseActivity

@Suppress("unused")
interface ActionSheetInterface {
    class Item(
        var text: CharSequence,
        @DrawableRes var resId: Int,
        var style: Int,
        @IdRes var viewId: Int,
        var clickListener: ((View, Int, Item) -> Unit)?
    ) {
        companion object {
            const val ID_OK = 0
        }
    }

    val activity: BaseActivity?

    companion object {
        // This shares the value 0 with BTN_STYLE_DEFAULT, EMOJI_INDEX_OK and Item.ID_OK, so these
        // constants cannot be told apart by value alone.
        const val USE_INDEX_SET_VIEW_ID = 0

        // Style codes are passed as btnStyleType or styleType and run from 0 to 6 without gaps.
        const val BTN_STYLE_DEFAULT = 0x0
        const val BTN_STYLE_RED = 0x1
        const val BTN_STYLE_BLUE = 0x2
        const val BTN_STYLE_BLUE_BOLD = 0x3
        const val BTN_STYLE_GRAY = 0x4
        const val BTN_STYLE_REAL_BLUE = 0x5
        const val BTN_STYLE_DISABLE = 0x6

        const val EMOJI_INDEX_OK = 0
        const val EMOJI_INDEX_HAND_UP = 1
        const val EMOJI_INDEX_THUMB = 2
        const val EMOJI_INDEX_APPLAUD = 3
    }

    fun isShowing(): Boolean
    fun showAnimated()
    fun dismissAnimated()
    fun setOnButtonClickListener(listener: ((View, Int, Item) -> Unit)?)
    fun addButton(
        text: CharSequence?,
        @DrawableRes resId: Int,
        btnStyleType: Int,
        @IdRes viewId: Int,
        listener: ((View, Int, Item) -> Unit)?
    )

    fun addButton(
        text: CharSequence?,
        @DrawableRes resId: Int,
        btnStyleType: Int,
        @IdRes viewId: Int
    )

    fun addButtonWithRightIcon(
        text: CharSequence,
        @DrawableRes resId: Int,
        styleType: Int,
        viewId: Int,
        listener: ((View, Int, Item) -> Unit)?
    )

    /**
     * Unlike the other add methods, this takes a full ActionSheetIcon, so the right-hand icon can
     * carry its own text and colour.
     */
    fun addButtonWithTextInRightIcon(
        text: CharSequence,
        styleType: Int,
        viewId: Int,
        icon: ActionSheetIcon,
        listener: ((View, Int, Item) -> Unit)?
    )

    fun addButtonWithIcon(
        text: CharSequence,
        @DrawableRes resId: Int,
        styleType: Int,
        viewId: Int,
        listener: ((View, Int, Item) -> Unit)?
    )

    fun addButton(text: CharSequence?, viewId: Int, listener: ((View, Int, Item) -> Unit)?)
    fun addButton(@StringRes resId: Int, viewId: Int, listener: ((View, Int, Item) -> Unit)?)
    fun addButton(
        @StringRes resId: Int,
        btnStyleType: Int,
        viewId: Int,
        listener: ((View, Int, Item) -> Unit)?
    )

    fun addButton(@StringRes resId: Int, viewId: Int)
    fun cancel()

    fun reuse(): ActionSheetInterface
    fun setSecondaryTitle(text: CharSequence?)
    fun setMainTitle(text: CharSequence?)
    fun addCancelButton(text: CharSequence?)
    fun addCancelButton(@StringRes resId: Int)
    fun setOnDialogDismissListener(listener: (() -> Unit)?)
    fun update()
    /**
     * The center and land flags here are the same two that ActionSheetHolder compares when
     * deciding whether to reuse a sheet.
     */
    fun setActionContentView(view: View?, center: Boolean, land: Boolean)
}
