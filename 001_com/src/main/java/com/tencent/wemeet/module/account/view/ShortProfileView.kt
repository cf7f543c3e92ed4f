/*
 * Shows a short profile page with an avatar row, optional edit tips, a list of menu rows and an
 * optional delete-account button, all driven by a stateful view model. Attaching the model sends
 * the intent extras as INIT_VIEW_MODEL. Property 442200 then delivers a map whose header sets the
 * tips and avatar arrow and whose list is split between the menu and the delete button. Taps go
 * back to the model as numbered actions: avatar 5 and delete 4, while menu rows of cell type 2 or
 * 3 send 1 or 2.
 */
package com.tencent.wemeet.module.account.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.databinding.WmShortProfileViewBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "account")
class ShortProfileView(context: Context, attributeSet: AttributeSet) : ConstraintLayout(
    context,
    attributeSet
), View.OnClickListener, MVVMView<StatefulViewModel> {
    /**
     * Inflated with this view as parent during construction, so the views that initClickListener
     * wires exist by onFinishInflate.
     */
    val binding = WmShortProfileViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Owned by this view and refilled on every list update before being handed to
     * rvShortProfileItems.
     */
    private val shortProfileData = arrayListOf<MenuView.MenuItem>()

    /**
     * Action codes passed to the view model's handle.
     */
    companion object {
        private const val INIT_VIEW_MODEL: Int = 0
        private const val DELETE_ITEM: Int = 4
        private const val AVATAR_ITEM: Int = 5
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.clShortProfiliAvatar -> getViewModel().handle(AVATAR_ITEM)
            R.id.delaccount -> getViewModel().handle(DELETE_ITEM)
        }
        // Every click is tracked after dispatch, including clicks on views that send no action.
        ClickTracker.trackViewOnClick(v)
    }

    @VMProperty(name = 442200)
    fun onBindUIData(value: Variant.Map) {
        // Logs at level 7 the avatar URL, or an empty string when the map has no avatar_url key,
        // before anything is bound.
        LoggerHolder.log(
            7,
            LogTag.DEFAULT.name,
            "onBindUIData ,avatar_url = ${if (value.has("avatar_url")) value.getString("avatar_url") else ""}",
            null,
            "unknown_file",
            "unknown_method",
            0
        )
        val header = value["header"].asMap()
        header.getString("edit_info_tips").let {
            // An empty tips string hides the tips view instead of showing a blank line.
            binding.shortProfileInfoEditTips.isVisible = it.isNotEmpty()
            binding.shortProfileInfoEditTips.text = it
        }
        // The arrow beside the avatar shows only when the header enables the avatar page.
        binding.ivShortAvatarArrow.isVisible = header.getBoolean("avatar_page_enabled")
        onBindShortProfileList(value["list"].asList())
    }


    /**
     * Rebuilds the menu from a copy of the list: entries with cell_type 4 configure the delete
     * button, and all others go through addItem. Example: entries of cell types 0, 2 and 4 give a
     * plain item of type 1, a full item with cellType 2, and a visible delete button titled from
     * the third entry.
     */
    private fun onBindShortProfileList(list: Variant.List) {
        // Cleared first, so each update replaces the previous rows instead of appending to them.
        shortProfileData.clear()
        list.copy().let {
            // Hidden before the loop, so a list without a cell_type 4 entry leaves the button
            // hidden. With several such entries, the last one's title, color and clickability win.
            binding.delaccount.isVisible = false
            it.forEach { value ->
                if (value.asMap().getInt("cell_type") == 4) {
                    binding.delaccount.isVisible = true
                    binding.delaccount.text = value.asMap().getString("title")
                    binding.delaccount.setTextColor(
                        value.asMap().getString("text_color").toColorOrDefault()
                    )
                    // can_click decides whether the delete button accepts taps at all.
                    binding.delaccount.isClickable = value.asMap().getBoolean("can_click")
                } else {
                    addItem(value.asMap())
                }
            }
        }
        // The row listener is set again on every update. Cell types 2 and 3 map to actions 1 and
        // 2, and a tap on any other cell type does nothing here.
        binding.rvShortProfileItems.setMenuItems(shortProfileData)
        binding.rvShortProfileItems.itemOnClickListener = { _, menuItem ->
            when (menuItem.cellType) {
                2 -> {
                    getViewModel().handle(1)
                }
                3 -> {
                    getViewModel().handle(2)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Appends one MenuItem to shortProfileData. A missing "text" becomes an empty string and a
     * missing "red_dot" means no dot, while title, text_color and can_click are read without
     * presence checks.
     */
    private fun addItem(value: Variant.Map) {
        // cell_type 0 becomes a plain item of type 1, every other cell type a full item of type 0
        when (if (value.getInt("cell_type") == 0) 1 else 0) {
            0 -> {
                shortProfileData.add(
                    MenuView.MenuItem(0).also { menuItem ->
                        menuItem.cellType = value.getInt("cell_type")
                        menuItem.labelStr = value.getString("title")
                        menuItem.content = if (value.has("text")) value.getString("text") else ""
                        menuItem.contentColor =
                            value.getString("text_color").toColorOrDefault()
                        menuItem.hasRedDot = (
                            if (value.has("red_dot")) {
                                value.getBoolean("red_dot")
                            } else {
                                false
                            }
                        )
                        menuItem.isClickable = value.getBoolean("can_click")
                    }
                )
            }

            1 -> {
                // Plain items take nothing from the map, so they carry no title, content or click
                // settings.
                shortProfileData.add(MenuView.MenuItem(1))
            }

            3 -> {
                shortProfileData.add(
                    MenuView.MenuItem(3).also { menuItem ->
                        menuItem.cellType = value.getInt("cell_type")
                        menuItem.labelStr = value.getString("title")
                        menuItem.content = if (value.has("text")) value.getString("text") else ""
                        menuItem.contentColor =
                            value.getString("text_color").toColorOrDefault()
                        menuItem.hasRedDot = (
                            if (value.has("red_dot")) {
                                value.getBoolean("red_dot")
                            } else {
                                false
                            }
                        )
                        menuItem.isClickable = value.getBoolean("can_click")
                    }
                )
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initClickListener()
    }

    private fun initClickListener() {
        // This onClick serves only the avatar row and the delete button. Menu rows use the
        // listener set in onBindShortProfileList.
        binding.clShortProfiliAvatar.setOnClickListener(this)
        binding.delaccount.setOnClickListener(this)
    }

    /**
     * Without intent extras the method returns early and sends nothing as INIT_VIEW_MODEL.
     */
    override fun onViewModelAttached(viewModel: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(viewModel)

        (getActivity().intent.extras?.toVariant() ?: return).let {
            //初始化业务逻辑
            getViewModel().handle(INIT_VIEW_MODEL, it)
        }
    }

    override val viewModelType: Int get() {
        return 9
    }
}
