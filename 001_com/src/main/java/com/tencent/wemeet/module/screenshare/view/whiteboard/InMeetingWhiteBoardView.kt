/*
 * Shows a whiteboard panel with a drawing surface, a tool bar, exit and edit buttons and a page
 * turner, and relays every user action to a StatefulViewModel as numeric action ids, while the
 * view model pushes state back through the @VMProperty methods. The portrait and landscape layouts
 * are reapplied whenever the panel becomes visible, the configuration changes or the tool bar
 * items are rebound. mIsPortrait and toolVisibility carry state between these paths and decide the
 * status bar style and margins. Saving runs from a storage permission request to the board view's
 * save, then through a callback posted back to the view model. The panel also reports the heights
 * of its bars to callers and toggles the edit and page buttons in immersive mode.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Environment
import android.util.AttributeSet
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import com.tencent.tmboard.sdk.view.SaveCurBoardCallback
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.getMarginParams
import com.tencent.wemeet.ktextensions.setTopCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.provider.InMeetingWhiteBoardProvider
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.databinding.WmPanelInMeetingWhiteBoardBinding
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardToolbar.ButtonConfig
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetIcon
import com.tencent.wemeet.sdk.event.InMeetingEmptyAreaClickEvent
import com.tencent.wemeet.sdk.util.BarUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginBottom
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wemeet.uikit.widget.alert.WMAlertDialog

import java.io.File

import org.greenrobot.eventbus.EventBus

/**
 * The touch listeners are installed only in onViewModelAttached, so until a view model attaches,
 * taps on the panel post no event and touches on the board view are not intercepted.
 */
@WemeetModule(name = "screen_share")
class InMeetingWhiteBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
    View.OnClickListener, InMeetingWhiteBoardToolbar.OnToolbarItemClickCallback,
    InMeetingWhiteBoardProvider {

    init {
        isHorizontalScrollBarEnabled = false
    }

    companion object {
        private const val BUTTON_ID_FOLD = 1
        private const val BUTTON_ID_BRUSH = 5
        private const val BUTTON_ID_HIGHLIGHTER = 6
        private const val BUTTON_ID_ERASER = 10
        private const val BUTTON_ID_UNDO = 11
        private const val BUTTON_ID_REDO = 12
        private const val BUTTON_ID_MORE = 13
        private const val BUTTON_ID_ARROW = 9
        private const val BUTTON_ID_ADD_BOARD = 20
        private const val ACTION_ID_ITEM_CLICK = 1502
        /**
         * Every entry uses ACTION_ID_ITEM_CLICK, so a click on any configured button reaches the
         * view model as that action with the button id in a map. onBindToolbarCooperationItems
         * requires an entry for each id it receives, while onCooperationToolbarItemClick ignores
         * ids that have no entry.
         */
        private val BUTTON_CONFIGS = SparseArray<ButtonConfig>().apply {
            put(
                BUTTON_ID_FOLD,
                ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_white_board_fold_default)
            )
            put(
                BUTTON_ID_BRUSH,
                ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_brush)
            )
            put(
                BUTTON_ID_HIGHLIGHTER,
                ButtonConfig(
                    ACTION_ID_ITEM_CLICK,
                    R.drawable.wm_btn_selector_white_board_light_brush
                )
            )
            put(
                BUTTON_ID_ERASER,
                ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_eraser)
            )
            put(
                BUTTON_ID_UNDO,
                ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_toolbar_cancel)
            )
            put(
                BUTTON_ID_REDO,
                ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_toolbar_redo)
            )
            put(
                BUTTON_ID_MORE,
                ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_more)
            )
            put(
                BUTTON_ID_ARROW,
                ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_arrow)
            )
            put(
                BUTTON_ID_ADD_BOARD,
                ButtonConfig(
                    ACTION_ID_ITEM_CLICK,
                    R.drawable.wm_btn_selector_white_board_toolbar_add_board
                )
            )
        }
    }

    override val viewModelType: Int = 21

    /**
     * Holds cur_toolbar_item_id from the last brush attribute update, which tells the brush apart
     * from the highlighter; it stays -1 until the first update arrives.
     */
    private var mCurToolbarSelectItemId = -1
    /**
     * Written by both orientation methods even while the panel is hidden, and read by
     * changeStatusBarStyle, which hides the status bar only when this is false.
     */
    private var mIsPortrait = true
    /**
     * The last value given to OnShowPageTurner. onUpdateImmersiveState shows the page turner in
     * immersive mode only when this is true.
     */
    private var pageTurnerShow = false
    /**
     * onSingleTapConfirmed fires only once a second tap has become impossible, so a double tap
     * posts no InMeetingEmptyAreaClickEvent. This needs the double-tap listener that is set in
     * onViewModelAttached.
     */
    private val mSimpleOnGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            EventBus.getDefault().post(InMeetingEmptyAreaClickEvent())
            return super.onSingleTapConfirmed(e)
        }
    }
    private var mGestureDetector = GestureDetector(context, mSimpleOnGestureListener)
    /**
     * The panel's listener returns true, so the panel consumes every touch that reaches it and
     * only feeds the gesture detector. The board view's listener consumes a touch, after sending
     * action 1508, only while the tool bar's bubble window is open. Otherwise it returns false,
     * and the board view handles the touch itself.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        mGestureDetector.setOnDoubleTapListener(mSimpleOnGestureListener)
        setOnTouchListener { v, event ->
            mGestureDetector.onTouchEvent(event)
            true
        }
        binding.whiteBoardViewContainer.binding.wbView.setOnTouchListener { _, _ ->
            if (binding.wbToolbar.isShowBubbleWindow()) {
                viewModel.handle(1508)
                true
            } else {
                false
            }
        }
    }

    /**
     * Inflates with this panel as the parent, so the layout's children are attached directly to
     * it. It must stay above the init block below, because property initializers and init blocks
     * run in declaration order.
     */
    private val binding =
        WmPanelInMeetingWhiteBoardBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The portrait undo, redo and add-board buttons get a listener here, but onClick acts on
        // them only after onBindToolbarCooperationItems has set their tags.
        binding.tvWhiteBoardExitPortrait.setOnClickListener(this)
        binding.btnWhiteBoardExitLandscape.setOnClickListener(this)
        binding.btnWhiteBoardRedoPortrait.setOnClickListener(this)
        binding.btnWhiteBoardCancelPortrait.setOnClickListener(this)
        binding.btnWhiteBoardAddBoardPortrait.setOnClickListener(this)
        binding.btnWhiteBoardEdit.setOnClickListener(this)
        binding.wbToolbar.onItemClickCallback = this
    }

    fun hideWbView() {
        // Setting GONE goes through the overridden setVisibility, which also hides wbView and
        // restores the status bar before the board's bitmap is recycled.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "tmboardKP:InmeetingWhiteBoardView recycle jni resource.", null, "unknown_file", "unknown_method", 0)
        visibility = GONE
        binding.whiteBoardViewContainer.binding.wbView.recycleBitmap()
    }

    override fun setVisibility(visibility: Int) {
        // On VISIBLE the orientation layout is reapplied, because both orientation methods and
        // onConfigurationChanged skip the layout work while the panel is hidden. INVISIBLE and
        // GONE are only mirrored onto wbView. The status bar is updated in every case.
        super.setVisibility(visibility)
        // 处理外界直接设置 View.setVisibility 而不是调用上面的 hideWbView() 隐藏时
        // 可能出现 wbView 没有隐藏的问题, 因此这里同步设置下 wbView 的状态.
        binding.whiteBoardViewContainer.binding.wbView.visibility = visibility
        when (visibility) {
            VISIBLE -> {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    changeToLandscapeView()
                } else {
                    changeToPortraitView()
                }
            }
        }
        changeStatusBarStyle()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // A rotation while hidden is ignored here and caught up when setVisibility(VISIBLE) runs.
        // Any orientation other than portrait, including undefined, is treated as landscape.
        if (!isShown) {
            return
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            changeToPortraitView()
        } else {
            changeToLandscapeView()
        }
        changeStatusBarStyle()
    }

    private fun changeStatusBarStyle() {
        // A visible panel gets a dark status bar that is shown only in portrait. A hidden panel
        // restores a light, visible status bar.
        if (visibility == VISIBLE) {
            BarUtil.setStatusBarLightStatus(activity, false)
            BarUtil.setStatusBarVisibility(activity, mIsPortrait)
        } else {
            BarUtil.setStatusBarLightStatus(activity, true)
            BarUtil.setStatusBarVisibility(activity, true)
        }
    }

    /**
     * 切换横屏视图
     */
    private fun changeToLandscapeView() {
        // Landscape hides the portrait title bar, shows the landscape exit button and shows the
        // tool bar's own undo, redo and add-board buttons. getToolBarButton returns null for
        // buttons not yet created, and those are skipped; onBindToolbarCooperationItems reapplies
        // this layout once they exist.
        mIsPortrait = false
        if (visibility == VISIBLE) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "orientation is landscape > update white board ui.", null, "unknown_file", "unknown_method", 0)
            binding.clWhiteBoardExitPortraitRect.visibility = View.GONE
            binding.btnWhiteBoardExitLandscape.visibility = VISIBLE
            binding.wbToolbar.getToolBarButton(BUTTON_ID_UNDO)?.visibility = VISIBLE
            binding.wbToolbar.getToolBarButton(BUTTON_ID_REDO)?.visibility = VISIBLE
            binding.wbToolbar.getToolBarButton(BUTTON_ID_ADD_BOARD)?.visibility = VISIBLE
            binding.wbToolbar.changeToLandscapeMode()

            val wbView = binding.whiteBoardViewContainer.binding.wbView
            // In landscape the board starts at the top edge, while portrait leaves room for the
            // title bar height.
            wbView.setMarginTop(0)
            // The rule of the other orientation is removed before the new one is added, so the
            // page turner is never aligned to both top and bottom. The params are assigned back so
            // that the layout is requested again.
            binding.layoutWhiteBoardPage.layoutParams =
                (binding.layoutWhiteBoardPage.layoutParams as LayoutParams).apply {
                    removeRule(ALIGN_PARENT_BOTTOM)
                    addRule(ALIGN_PARENT_TOP)
                    topMargin = resources.getDimension(R.dimen.wm_white_board_landscape_edit_margin_start).toInt()
                }
        }
    }

    /**
     * 切换竖屏视图
     */
    private fun changeToPortraitView() {
        // Portrait reverses the landscape case: the title bar is shown, the landscape exit button
        // is hidden, and the tool bar's undo, redo and add-board buttons are hidden.
        mIsPortrait = true
        if (visibility == VISIBLE) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "orientation is portrait > update white board ui.", null, "unknown_file", "unknown_method", 0)
            binding.clWhiteBoardExitPortraitRect.visibility = VISIBLE
            binding.btnWhiteBoardExitLandscape.visibility = View.GONE
            binding.wbToolbar.getToolBarButton(BUTTON_ID_UNDO)?.visibility = View.GONE
            binding.wbToolbar.getToolBarButton(BUTTON_ID_REDO)?.visibility = View.GONE
            binding.wbToolbar.getToolBarButton(BUTTON_ID_ADD_BOARD)?.visibility = View.GONE
            binding.wbToolbar.changeToPortraitMode()

            val wbView = binding.whiteBoardViewContainer.binding.wbView
            wbView.setMarginTop(resources.getDimension(R.dimen.wm_white_board_title_bar_height).toInt())

            binding.layoutWhiteBoardPage.layoutParams =
                (binding.layoutWhiteBoardPage.layoutParams as LayoutParams).apply {
                    removeRule(ALIGN_PARENT_TOP)
                    addRule(ALIGN_PARENT_BOTTOM)
                    // The bottom margin depends on toolVisibility as last set by
                    // updateToolbarView, so the page turner clears the tool bar when the tool bar
                    // is shown.
                    if (toolVisibility == View.VISIBLE) {
                        bottomMargin = resources.getDimension(R.dimen.wm_white_board_landscape_exit_width).toInt()
                    } else {
                        bottomMargin = resources.getDimension(R.dimen.wm_white_board_landscape_edit_margin_start).toInt()
                    }
                }
        }
    }

    // 白板工具栏
    private var toolVisibility = View.GONE
    private fun updateToolbarView(toolbarHidden: Boolean, exitEditButtonHidden: Boolean) {
        // For example, toolbar_hidden false with exit_edit_button_hidden true shows the tool bar,
        // hides the edit button, uses the exit-width bottom margin for the page turner and enables
        // drawing on the board.
        toolVisibility = if (toolbarHidden) View.GONE else View.VISIBLE
        binding.wbToolbar.visibility = toolVisibility
        binding.btnWhiteBoardEdit.visibility =
            if (exitEditButtonHidden) View.GONE else View.VISIBLE

        // 非编辑状态, 撑出一点空间显示翻页按钮
        if (exitEditButtonHidden) {
            binding.layoutWhiteBoardPage.setMarginBottom(resources.getDimension(R.dimen.wm_white_board_landscape_exit_width).toInt())
        } else {
            binding.layoutWhiteBoardPage.setMarginBottom(resources.getDimension(R.dimen.wm_white_board_landscape_edit_margin_start).toInt())
        }
        // The board accepts touches exactly when the edit button is hidden.
        setWbViewEnable(exitEditButtonHidden)
    }

    // 白板标注状态
    private fun setWbViewEnable(markState: Boolean) {
        // When disabled, the board view no longer receives touches as drawing input.
        binding.whiteBoardViewContainer.binding.wbView.isEnabled = markState
    }

    private fun trySaveBoard(isAll: Boolean) {
        // The permission rationale includes the app name. On a grant, isAll chooses between saving
        // all pages and saving the current page. A denial is only logged, and the view model is
        // not told.
        val appName = PackageUtil.getAppName(baseActivity)
        baseActivity.requestPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            baseActivity.getString(BaseR.string.wm_permission_storage_rationale, appName),
            baseActivity.getString(BaseR.string.wm_permission_storage_settings),
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    if (isAll) {
                        // 保存全部白板
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "tmboardKP:permission onGranted,try to save all board", null, "unknown_file", "unknown_method", 0)
                        saveAllBoard()
                    } else {
                        // 保存当前白板
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "tmboardKP:permission onGranted,try to save current board", null, "unknown_file", "unknown_method", 0)
                        saveCurBoard()
                    }
                }

                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "tmboardKP:save current board permission onDenied", null, "unknown_file", "unknown_method", 0)
                }
            }
        )
    }

    internal fun saveCurBoard() {
        // A relative path made of the standard Pictures directory name, a separator and the
        // package name, for example "Pictures/" followed by the package name.
        val picSavePath = Environment.DIRECTORY_PICTURES + File.separator + context.packageName
        binding.whiteBoardViewContainer.binding.wbView.saveCurBoard(picSavePath, object: SaveCurBoardCallback {
            override fun onSavedResult(ok: Boolean) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "tmboardKP: save current board result:$ok", null, "unknown_file", "unknown_method", 0)
                // post runs the report on the UI thread. The result reaches the view model as
                // action 1509 with the ok flag.
                post {
                    viewModel.handle(1509, Variant.ofBoolean(ok))
                }
            }
        })
    }

    internal fun saveAllBoard() {
        // Uses the same path and reports through the same action 1509 as saveCurBoard, so the view
        // model gets only the ok flag, not which kind of save finished.
        val picSavePath = Environment.DIRECTORY_PICTURES + File.separator + context.packageName
        binding.whiteBoardViewContainer.binding.wbView.saveAllBoard(picSavePath, object: SaveCurBoardCallback {
            override fun onSavedResult(ok: Boolean) {
                LoggerHolder.log(7, LogTag.DEFAULT.name, "tmboardKP: save all board result:$ok", null, "unknown_file", "unknown_method", 0)
                post {
                    viewModel.handle(1509, Variant.ofBoolean(ok))
                }
            }
        })
    }

    // 绑定合作工具栏图标
    @VMProperty(name = 410100)
    @Suppress("unused")
    fun onBindToolbarCooperationItems(itemsConfig: Variant.List) {
        // Each item must be a map with "id" and "title". The toolbar button for each id is created
        // or refreshed with its ButtonConfig, and an id missing from BUTTON_CONFIGS throws at the
        // !! below. Ids 11, 12 and 20 also enable the matching portrait buttons.
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onBindToolbarCooperationItems: $itemsConfig", null, "unknown_file", "unknown_method", 0)

        for (item in itemsConfig) {
            val map = item.asMap()
            val id = map["id"].asInt()
            when (id) {
                BUTTON_ID_UNDO -> {
                    // The id is stored as a tag because onClick casts the tag to Int for the
                    // portrait undo, redo and add board buttons; clicking one of these before this
                    // binding has set its tag is ignored.
                    binding.btnWhiteBoardCancelPortrait.tag = id
                    binding.btnWhiteBoardCancelPortrait.setOnClickListener(this)
                }
                BUTTON_ID_REDO -> {
                    binding.btnWhiteBoardRedoPortrait.tag = id
                    binding.btnWhiteBoardRedoPortrait.setOnClickListener(this)
                }
                BUTTON_ID_ADD_BOARD -> {
                    binding.btnWhiteBoardAddBoardPortrait.tag = id
                    binding.btnWhiteBoardAddBoardPortrait.setOnClickListener(this)
                }
            }

            val title = map["title"].asString()
            // Throws NullPointerException for an id with no ButtonConfig.
            val config = BUTTON_CONFIGS[id]!!
            binding.wbToolbar.createOrRefreshButton(id, title, config)
        }

        // Reapplied after the buttons are built, because the orientation methods set the
        // visibility of the tool bar's undo, redo and add-board buttons, which may have just been
        // created.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToLandscapeView()
        } else {
            changeToPortraitView()
        }
    }

    // 画笔属性(画笔展开态)
    @VMProperty(name = 410102)
    @Suppress("unused")
    fun onBrushAttributeItems(newValue: Variant.Map) {
        // The show flag and the color and thickness lists go to the tool bar's bubble window.
        // Picks made there come back through onBrushColorSelect and onBrushThicknessSelect.
        val show = newValue["show"].asBoolean()
        val colorList = newValue["color_list"].asList()
        val thicknessList = newValue["thickness_list"].asList()
        // 高亮、画笔，app 层的展示会有区分，需要一个当前所选的分类 id ，是画笔还是高亮
        mCurToolbarSelectItemId = newValue["cur_toolbar_item_id"].asInt()
        binding.wbToolbar.showBrushBubbleWindow(show, colorList, thicknessList)
    }

    // 白板默认更多按钮项
    @VMProperty(name = 410101)
    @Suppress("unused")
    fun onMoreItemsProp(newValue: Variant.List) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "white board more button items: $newValue", null, "unknown_file", "unknown_method", 0)
        // The property is handled only when an unmanaged action sheet exists for this context, and
        // the context must be an Activity or the cast throws. Each update adds one button per item
        // and then shows the sheet.
        val actionSheet = ActionSheetHolder.getUnmanaged(context as Activity) ?: return
        for (i in 0 until newValue.sizeDeprecated()) {
            val map = newValue[i].asMap().copy()
            // Without the limit-free flag, the icon uses resource 0 and empty text. The tips color
            // is 0 when its key is absent, and otherwise it is parsed with toColorOrDefault.
            val showLimitFree =
                map.has("is_show_limit_free_icon") && map.getBoolean("is_show_limit_free_icon")
            val actionSheetIcon = ActionSheetIcon(
                if (showLimitFree) BaseR.drawable.wm_bg_limit_free else 0,
                if (showLimitFree) map.getString("limit_free_tips") else "",
                if (map.has("limit_free_tips_color")) map.getString("limit_free_tips_color")
                    .toColorOrDefault() else 0
            )
            actionSheet.addButtonWithTextInRightIcon(
                map.getString("title"),
                0,
                0,
                actionSheetIcon
            ) { _, _, _ ->
                if (map.getInt("id") == 14) {
                    // Item 14 also sends an empty file_name entry. Every other item sends only its
                    // id.
                    viewModel.handle(
                        ACTION_ID_ITEM_CLICK,
                        Variant.ofMap("id" to 14, "file_name" to "")
                    )
                } else {
                    viewModel.handle(ACTION_ID_ITEM_CLICK, Variant.ofMap("id" to map.getInt("id")))
                }
            }
        }
        // A click on any button also dismisses the sheet.
        actionSheet.setOnButtonClickListener { _, _, _ ->
            actionSheet.dismissAnimated()
        }
        actionSheet.addCancelButton(BaseR.string.wm_cancel)
        actionSheet.showAnimated()
    }

    // 保存白板：全部页或当前页
    @VMProperty(name = 410121)
    @Suppress("unused")
    fun onSaveItemsProp(data: Variant.Map) {
        // The view model must be attached, because the second action calls it. "All pages" starts
        // the permission and save flow directly. "Current page" only sends action 1519, and in
        // this class the current-page save starts from OnSaveCurBoard.
        if (isViewModelAttached && context != null) {
            WMAlertDialog.Builder(context)
                .setTitle(data.getString("title"))
                .setContent(data.getString("content"))
                .setMainAction(data.getString("all_page_text")) {
                    trySaveBoard(true)
                }
                .setSecondAction(data.getString("current_page_text")) {
                    viewModel.handle(1519)
                }
                .setAlertAction(
                    data.getString("negative_action_text"),
                    getColor(R.color.wm_white_board_save_cancel_color)
                )
                .build()
                .show()
        }
    }

    // 白板 undo 按钮、项 是否可用
    @VMProperty(name = 410105)
    @Suppress("unused")
    fun onItemUndoEnable(newValue: Boolean) {
        // The portrait button and the tool bar button are both updated. A tool bar button that
        // does not exist yet is skipped.
        binding.btnWhiteBoardCancelPortrait.isEnabled = newValue
        binding.wbToolbar.getToolBarButton(BUTTON_ID_UNDO)?.apply {
            isEnabled = newValue
        }
    }

    // 白板 redo 按钮、项 是否可用
    @VMProperty(name = 410106)
    @Suppress("unused")
    fun onItemRedoEnable(newValue: Boolean) {
        binding.btnWhiteBoardRedoPortrait.isEnabled = newValue
        binding.wbToolbar.getToolBarButton(BUTTON_ID_REDO)?.apply {
            isEnabled = newValue
        }
    }

    // 白板 添加白板 按钮、项 是否可用
    @VMProperty(name = 410123)
    @Suppress("unused")
    fun onAddBoardEnable(newValue: Boolean) {
        // Only the drawables are swapped. isEnabled is left as it is, so clicks on these buttons
        // still reach onClick and the tool bar callback.
        if (newValue) {
            binding.btnWhiteBoardAddBoardPortrait.setImageResource(R.drawable.wm_white_board_add_board_normal)
            binding.wbToolbar.getToolBarButton(BUTTON_ID_ADD_BOARD)
                ?.setTopCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_white_board_toolbar_add_board_normal)
        } else {
            binding.btnWhiteBoardAddBoardPortrait.setImageResource(R.drawable.wm_white_board_add_board_disabled)
            binding.wbToolbar.getToolBarButton(BUTTON_ID_ADD_BOARD)
                ?.setTopCompoundDrawablesWithIntrinsicBounds(R.drawable.wm_white_board_toolbar_add_board_disabled)
        }
    }

    // 白板其他按钮 恢复状态
    @VMProperty(name = 410104)
    @Suppress("unused")
    fun onSelectedBrushItem(newValue: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "white board tools item selected: $newValue", null, "unknown_file", "unknown_method", 0)
        // The tool bar receives both ids, so it can select one item and deselect the other in a
        // single call.
        val selectedItemId = newValue.getInt("selected_item_id")
        val unSelectedItemId = newValue.getInt("unselected_item_id")
        binding.wbToolbar.updateItemSelectStatus(selectedItemId, unSelectedItemId)
    }


    // 根据视图状态更新 UI 展示
    @VMProperty(name = 410103)
    @Suppress("unused")
    fun OnToolbarUpdate(newValue: Variant.Map) {
        // Both flags are required keys, and they go to updateToolbarView as they are.
        LoggerHolder.log(7, LogTag.DEFAULT.name, "white board tool state update: $newValue", null, "unknown_file", "unknown_method", 0)
        newValue.run {
            val toolbarHidden = getBoolean("toolbar_hidden")
            val exitEditButtonHidden = getBoolean("exit_edit_button_hidden")
            updateToolbarView(toolbarHidden, exitEditButtonHidden)
        }
    }

    // 保存当前页
    @VMProperty(name = 410108)
    @Suppress("unused")
    fun OnSaveCurBoard(newValue: Boolean) {
        // newValue is only logged, so every update of this property, whether true or false, starts
        // the permission and save flow for the current page.
        LoggerHolder.log(7, LogTag.DEFAULT.name, "save current board confirm($newValue).", null, "unknown_file", "unknown_method", 0)
        trySaveBoard(false)
    }

    // 清空画布
    @VMProperty(name = 410109)
    @Suppress("unused")
    fun OnShowToolbarClearItems(data: Variant.Map) {
        // When show is false, any open sheet is dismissed. Otherwise each entry of clear_type_list
        // becomes a button that sends action 1510 with its clear_type. Nothing is shown when no
        // unmanaged sheet exists for the context.
        LoggerHolder.log(7, LogTag.DEFAULT.name, "showClearItems : $data", null, "unknown_file", "unknown_method", 0)
        if (!data["show"].asBoolean()) {
            val actionSheet = ActionSheetHolder.getUnmanaged(context as Activity)
            actionSheet?.dismissAnimated()
            return
        }
        val list = data["clear_type_list"].asList()
        val actionSheet = ActionSheetHolder.getUnmanaged(context as Activity)
        actionSheet?.run {
            for (listItem in list) {
                val item = listItem.asMap()
                val clearType = item["clear_type"].asInt()
                actionSheet.addButton(
                    item["clear_text"].asString(),
                    0
                ) { _, _, _ ->
                    viewModel.handle(
                        1510,
                        Variant.ofMap("clear_type" to clearType)
                    )
                }
            }
            actionSheet.setOnButtonClickListener { _, _, _ ->
                actionSheet.dismissAnimated()
            }
            actionSheet.addCancelButton(BaseR.string.wm_cancel)
            actionSheet.showAnimated()
        }
    }

    // 翻页按钮 显示/隐藏
    @VMProperty(name = 410122)
    @Suppress("unused")
    fun OnShowPageTurner(show: Boolean) {
        // The flag is also kept in pageTurnerShow, so that immersive mode does not show a page
        // turner the view model has hidden.
        binding.layoutWhiteBoardPage.visibility = if (show) View.VISIBLE else View.GONE
        pageTurnerShow = show
    }

    // 退出、编辑及合作工具栏按钮点击
    override fun onClick(v: View?) {
        // Both exit buttons send action 1500 and the edit button sends 1501. The portrait undo,
        // redo and add-board buttons use their tag as the id, so they take the same path as tool
        // bar buttons. A null view matches no case.
        when (v?.id) {
            R.id.tvWhiteBoardExitPortrait,
            R.id.btnWhiteBoardExitLandscape -> {
                viewModel.handle(1500)
            }
            R.id.btnWhiteBoardEdit -> {
                viewModel.handle(1501)
            }
        }

        if (v?.id in arrayOf(
                binding.btnWhiteBoardCancelPortrait.id,
                binding.btnWhiteBoardRedoPortrait.id,
                binding.btnWhiteBoardAddBoardPortrait.id
            )
        ) {
            (v?.tag as? Int)?.let { onCooperationToolbarItemClick(it) }
        }
    }

    /**
     * For example, a tag of 12 sends ACTION_ID_ITEM_CLICK with {"id": 12}. An id with no
     * ButtonConfig is ignored.
     */
    override fun onCooperationToolbarItemClick(itemIndex: Int) {
        BUTTON_CONFIGS[itemIndex]?.run {
            viewModel.handle(
                actionId,
                Variant.ofMap("id" to itemIndex)
            )
        }
    }

    /**
     * The thickness picked in the bubble window is sent as action 1504.
     */
    override fun onBrushThicknessSelect(value: Int) {
        viewModel.handle(
            1504,
            Variant.ofMap("thickness" to value)
        )
    }

    /**
     * The color picked in the bubble window is sent as action 1503 under "color_int".
     */
    override fun onBrushColorSelect(rgbColor: Int) {
        viewModel.handle(
            1503,
            Variant.ofMap("color_int" to rgbColor)
        )
    }

    /**
     * Walks up from this view through its parents, and returns true as soon as any level is GONE,
     * including parentView itself. Reaching parentView otherwise gives false. INVISIBLE views
     * still count as present.
     */
    private fun View.isGone(parentView: View): Boolean {
        var view: View? = this
        do {
            if (view?.visibility == View.GONE) {
                return true
            }
            if (view == parentView) {
                return false
            }
            view = view?.parent as? View
        } while (view != null)
        // 未到达 parentView 即脱离视图树，视为不可见
        return true
    }

    /**
     * The result is the height plus the top and bottom margins, or 0 when the view or an ancestor
     * is gone. For example, a height of 120 with margins of 8 and 16 gives 144. Without margin
     * params the result is the height alone.
     */
    private fun View.getExtendHeight(parentView: View): Int {
        if (isGone(parentView)) {
            return 0
        }
        val marginParams = getMarginParams()
        return height +
                if (marginParams != null) (marginParams.topMargin + marginParams.bottomMargin)
                else 0
    }

    /**
     * INVISIBLE and GONE both report false.
     */
    override val isVisible: Boolean
        get() = visibility == View.VISIBLE

    override fun onResolveEditButtonHeight(): Int {
        return binding.btnWhiteBoardEdit.getExtendHeight(this)
    }

    override fun onResolveToolbarHeight(): Int {
        return binding.wbToolbar.toolbarView.getExtendHeight(this)
    }

    override fun onResolveTopBarHeight(): Int {
        // The portrait title bar is set to GONE in landscape, so this reports 0 there.
        return binding.clWhiteBoardExitPortraitRect.getExtendHeight(this)
    }

    /**
     * Applies only while the tool bar is hidden. Immersive mode shows the edit button, and the
     * page turner too if pageTurnerShow is set. Leaving immersive mode hides both. While the tool
     * bar is shown, calls change nothing.
     */
    override fun onUpdateImmersiveState(immersive: Boolean) {
        // 工具栏隐藏时，按沉浸状态显示编辑、翻页按钮
        if (toolVisibility != View.VISIBLE) {
            binding.btnWhiteBoardEdit.visibility = if (immersive) View.VISIBLE else View.GONE
            binding.layoutWhiteBoardPage.visibility =
                if (immersive && pageTurnerShow) View.VISIBLE else View.GONE
        }
    }

}
