/*
 * Builds Material bottom sheet dialogs: plain sheets from a layout id or a view, a confirm sheet
 * with a title and two buttons, and list sheets of label rows. The layout and view overloads
 * follow one recipe: create the dialog with a theme, make it cancelable, set the content, clear
 * the container background, turn off hiding on the sheet behavior and dismiss on STATE_HIDDEN. The
 * confirm sheet sends both button rows through one listener to OnItemListener. The list sheets add
 * header, divider and label items in order, then attach a BottomLabelItemListener.
 */
package com.sysarix.kuasheng.common.ui.bottomdialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.widget.BottomDialog
import com.umeng.analytics.autotrack.ClickTracker

object BottomDialogHelper {
    /**
     * 创建一个底部弹窗
     *
     * @param context 上下文
     * @param layout  布局资源ID
     * @return 弹窗
     */
    fun createDialog(context: Context, layout: Int): BottomSheetDialog {
        // Theme 0 lets BottomSheetDialog take its theme from the context's bottomSheetDialogTheme
        // attribute, or use the library default.
        return createDialog(context, layout, 0)
    }

    fun createDialog(context: Context, view: View): BottomSheetDialog {
        return createDialog(context, view, 0)
    }

    /**
     * Same steps as the layout overload below, but the caller's view becomes the content, so it
     * must not already have a parent.
     */
    fun createDialog(context: Context, view: View, theme: Int): BottomSheetDialog {
        val dialog = BottomSheetDialog(context, theme)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(view)
        // The content's parent is the sheet container, and making it transparent lets the layout's
        // own background show; if that parent is null or not a ViewGroup, the error is printed and
        // the default background stays.
        try {
            (view.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // design_bottom_sheet is the Material sheet container; the cast throws if the id is not
        // found.
        val bottomSheet = dialog.delegate.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet as View)
        // With hiding off, dragging down does not hide the sheet, so the dialog closes through
        // cancel or an outside touch.
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // If the sheet still reports STATE_HIDDEN, the dialog is dismissed so no empty
                // dialog stays on screen.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        return dialog
    }

    /**
     * 创建一个底部弹窗
     *
     * @param context 上下文
     * @param layout  布局资源ID
     * @param theme   主题资源ID
     * @return 弹窗
     */
    fun createDialog(context: Context, layout: Int, theme: Int): BottomSheetDialog {
        val dialog = BottomSheetDialog(context, theme)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // Inflating with a null root drops the layout_* attributes of the layout's root view.
        val view = LayoutInflater.from(context).inflate(layout, null)
        dialog.setContentView(view)
        try {
            (view.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val bottomSheet = dialog.delegate.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet as View)
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        return dialog
    }

    /**
     * 创建一个底部弹窗
     *
     * @param tipTitle   顶部标题
     * @param listener  点击监听
     */
    fun createDialog(
        context: Context?,
        tipTitle: String?,
        sureButtonName: String?,
        cancelButtonName: String?,
        listener: OnItemListener?,
    ): BottomSheetDialog {
        // Each view below is looked up by id in bottom_one_sheet_dialog and may be null, so every
        // use is guarded.
        val dialog = BottomDialog.createDialog(
            context,
            com.sysarix.kuasheng.common.ui.R.layout.bottom_one_sheet_dialog,
            com.sysarix.kuasheng.common.ui.R.style.BottomSheetEdit
        )

        val rlSure = dialog.findViewById<RelativeLayout>(com.sysarix.kuasheng.common.ui.R.id.rlSure)
        val rlCancel = dialog.findViewById<RelativeLayout>(com.sysarix.kuasheng.common.ui.R.id.rlCancel)

        val tvTitle = dialog.findViewById<AppCompatTextView>(com.sysarix.kuasheng.common.ui.R.id.tvTitle)
        val tvSure = dialog.findViewById<AppCompatTextView>(com.sysarix.kuasheng.common.ui.R.id.tvSure)
        val tvCancel = dialog.findViewById<AppCompatTextView>(com.sysarix.kuasheng.common.ui.R.id.tvCancel)

        if (tvTitle != null) {
            // A null or empty text falls back to a default label; for example, a tipTitle of ""
            // shows "提示".
            tvTitle.text = if (tipTitle.isNullOrEmpty()) "提示" else tipTitle
        }
        if (tvSure != null) {
            tvSure.text = if (sureButtonName.isNullOrEmpty()) "确定" else sureButtonName
        }
        if (tvCancel != null) {
            tvCancel.text = if (cancelButtonName.isNullOrEmpty()) "取消" else cancelButtonName
        }

        // One listener serves both rows: rlSure calls onSure and rlCancel calls onCancel. In
        // either case the dialog is dismissed after the callback, and then the click is recorded
        // with ClickTracker.
        val onClickListener = View.OnClickListener { view: View ->
            if (view.id == com.sysarix.kuasheng.common.ui.R.id.rlSure) {
                listener?.onSure()
            } else if (view.id == com.sysarix.kuasheng.common.ui.R.id.rlCancel) {
                listener?.onCancel()
            }
            dialog.dismiss()
            ClickTracker.trackViewOnClick(view)
        }
        rlSure?.setOnClickListener(onClickListener)
        rlCancel?.setOnClickListener(onClickListener)
        return dialog
    }


    /**
     * 创建一个底部弹窗
     *
     * @param title             顶部标题
     * @param menus             选择的菜单项
     * @param onItemClickListener  点击监听
     */
    fun createListDialog(context: Context, title: String, menus: List<String>, onItemClickListener: BottomLabelItemListener): BottomListDialog {
        // With a title, the header row comes first and each menu follows a divider; without one,
        // the first menu takes the top background and has no divider above it. For menus A and B
        // this gives 7 items with a title and 5 without, counting the gap and the cancel row.
        val dialog = BottomListDialog(context)
        var index = 0

        if (!TextUtils.isEmpty(title)) {
            dialog.addItem(BottomLabelItem(title).setItemBkRes(com.sysarix.kuasheng.common.ui.R.drawable.bg_bottom_list_dialog_top).setTitleColorRes(com.sysarix.kuasheng.common.ui.R.color.content_text_1_color).setTitleTextSize(13))
            for (menu in menus) {
                dialog.addItem(BottomDividerItem(1))
                dialog.addItem(BottomLabelItem(menu))
            }
        } else {
            for (menu in menus) {
                if (index == 0) {
                    dialog.addItem(BottomLabelItem(menu).setItemBkRes(com.sysarix.kuasheng.common.ui.R.drawable.bg_bottom_list_dialog_top))
                } else {
                    dialog.addItem(BottomDividerItem(1))
                    dialog.addItem(BottomLabelItem(menu))
                }
                index++
            }
        }
        // A 6dp gap separates the menu rows from the fixed cancel row, which is always added last.
        dialog.addItem(BottomDividerItem(KyDisplayUtil.dp2px(6f)))
        dialog.addItem(BottomLabelItem("取消"))
        dialog.setOnClickListener(onItemClickListener)
        return dialog
    }


    /**
     * 创建一个底部弹窗
     *
     * @param title   顶部标题
     * @param items   选择的菜单项
     * @param onItemClickListener  点击监听
     */
    fun createListDialog(
        context: Context,
        title: String,
        items: List<BottomLabelItem>,
        bottomLabel: String = "取消",
        dividerHeight: Int = CommonHelper.dp2px(6f),
        onItemClickListener: BottomLabelItemListener
    ): BottomListDialog {
        // Same layout as the string overload, but the caller's items are added as given.
        // bottomLabel and dividerHeight replace the fixed cancel text and the 6dp gap, and the
        // dividerHeight default is computed with CommonHelper.dp2px on each call.
        val dialog = BottomListDialog(context)
        var index = 0
        if (!TextUtils.isEmpty(title)) {
            dialog.addItem(
                BottomLabelItem(title)
                    .setItemBkRes(com.sysarix.kuasheng.common.ui.R.drawable.bg_bottom_list_dialog_top)
                    .setTitleColorRes(com.sysarix.kuasheng.common.ui.R.color.content_text_1_color)
                    .setTitleTextSize(13)
            )
            for (item in items) {
                dialog.addItem(BottomDividerItem(1))
                dialog.addItem(item)
            }
        } else {
            for (item in items) {
                if (index == 0) {
                    // The first item goes through setItemBkRes with the top background, and the
                    // returned item is the one added.
                    dialog.addItem(item.setItemBkRes(com.sysarix.kuasheng.common.ui.R.drawable.bg_bottom_list_dialog_top))
                } else {
                    dialog.addItem(BottomDividerItem(1))
                    dialog.addItem(item)
                }
                index++
            }
        }
        dialog.addItem(BottomDividerItem(dividerHeight))
        dialog.addItem(BottomLabelItem(bottomLabel))
        dialog.setOnClickListener(onItemClickListener)
        return dialog
    }

    /**
     * Callbacks for the confirm sheet: onSure for the rlSure row and onCancel for the rlCancel
     * row, each followed by dismissal.
     */
    interface OnItemListener {
        fun onSure()
        fun onCancel()
    }
}
