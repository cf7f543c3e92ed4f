/*
 * Runs the collaborative whiteboard screen: a toolbar, a whiteboard container and a standalone
 * undo and redo pair, all driven by view-model properties. These properties build the toolbar
 * buttons, open the brush bubble, enable undo and redo, mark the selected tool and open action
 * sheets for more options and for clearing. User taps go back through viewModel.handle with a
 * numeric action and a map of the id or value. Undo and redo sit in the toolbar in landscape and
 * as separate buttons in portrait, and each path that can change orientation or the buttons
 * reapplies that split. The more-options sheet can also save the board region of the shared video
 * frame as a picture once storage permission is granted.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Environment
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.databinding.WmPanelInMeetingCooperationViewBinding
import com.tencent.wemeet.module.screenshare.view.whiteboard.InMeetingWhiteBoardToolbar.ButtonConfig
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetIcon
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.meeting.inmeeting.exported.WaterMarkVideoBitmapProvider
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@WemeetModule(name = "screen_share")
class InMeetingCooperationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr),
    MVVMView<StatefulViewModel>, InMeetingWhiteBoardToolbar.OnToolbarItemClickCallback, View.OnClickListener {
    companion object {
        private const val ACTION_ID_ITEM_CLICK = 1502
        private const val BUTTON_ID_EXIT = 17
        private const val BUTTON_ID_BRUSH = 5
        private const val BUTTON_ID_HIGHLIGHTER = 6
        private const val BUTTON_ID_ERASER = 10
        private const val BUTTON_ID_UNDO = 11
        private const val BUTTON_ID_REDO = 12
        private const val BUTTON_ID_MORE = 13
        private const val BUTTON_ID_ARROW = 9
        /**
         * Maps toolbar item ids to their action and icon, and every entry sends
         * ACTION_ID_ITEM_CLICK. Ids without an entry get a null config when their button is
         * created and are ignored when tapped.
         */
        private val BUTTON_CONFIGS = SparseArray<ButtonConfig>().apply {
            put(BUTTON_ID_EXIT, ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_close))
            put(BUTTON_ID_BRUSH, ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_brush))
            put(BUTTON_ID_HIGHLIGHTER, ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_light_brush))
            put(BUTTON_ID_ERASER, ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_eraser))
            put(BUTTON_ID_UNDO, ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_toolbar_cancel))
            put(BUTTON_ID_REDO, ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_toolbar_redo))
            put(BUTTON_ID_MORE, ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_more))
            put(BUTTON_ID_ARROW, ButtonConfig(ACTION_ID_ITEM_CLICK, R.drawable.wm_btn_selector_white_board_arrow))
        }
    }

    val binding: WmPanelInMeetingCooperationViewBinding =
        WmPanelInMeetingCooperationViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // This view receives toolbar taps and brush bubble choices through the callback interface
        // it implements.
        binding.cooperationToolbar.onItemClickCallback = this
    }

    override val viewModelType: Int = 17

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Acts only while the view and its ancestors are shown; a hidden view gets its layout from
        // onVisibilityChanged when it appears again.
        if (isShown) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                changeToPortraitView()
            } else {
                changeToLandscapeView()
            }
        }
    }

    //view状态有变化，如果显示的话，刷新UI
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only this view's own visibility change counts; changes reported for ancestors are
        // ignored.
        if (changedView == this && visibility == View.VISIBLE) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                changeToLandscapeView()
            } else {
                changeToPortraitView()
            }
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        // A touch while the brush bubble is open only sends 1508 to the view model and is
        // consumed; any other touch reaches the whiteboard view's own touch handling.
        binding.coopWbViewContainer.binding.cooperationWbView.setOnTouchListener { _, _ ->
            if (binding.cooperationToolbar.isShowBubbleWindow()) {
                viewModel.handle(1508)
                true
            } else {
                false
            }
        }
    }

    /**
     * Landscape moves undo and redo into the toolbar and hides the standalone pair, and
     * changeToPortraitView does the reverse, so only one pair is visible at a time.
     */
    private fun changeToLandscapeView() {
        if (visibility == View.VISIBLE) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "orientation is landscape > update white board ui.", null, "unknown_file", "unknown_method", 0)
            // Posted, so the changes run on the UI thread after the current message rather than
            // immediately.
            post {
                binding.cooperationToolbar.changeToLandscapeMode()
                binding.cooperationToolbar.getToolBarButton(BUTTON_ID_UNDO)?.visibility = View.VISIBLE
                binding.cooperationToolbar.getToolBarButton(BUTTON_ID_REDO)?.visibility = View.VISIBLE
                binding.editBtnGroupBg.visibility = View.GONE
                binding.btnRedo.visibility = View.GONE
                binding.btnUndo.visibility = View.GONE
            }
        }
    }

    private fun changeToPortraitView() {
        if (visibility == View.VISIBLE) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "orientation is portrait > update white board ui.", null, "unknown_file", "unknown_method", 0)
            post {
                binding.cooperationToolbar.changeToPortraitMode()
                binding.cooperationToolbar.getToolBarButton(BUTTON_ID_UNDO)?.visibility = View.GONE
                binding.cooperationToolbar.getToolBarButton(BUTTON_ID_REDO)?.visibility = View.GONE
                binding.editBtnGroupBg.visibility = View.VISIBLE
                binding.btnRedo.visibility = View.VISIBLE
                binding.btnUndo.visibility = View.VISIBLE
            }
        }
    }

    @VMProperty(name = 410100)
    fun onBindToolbarCooperationItems(itemsConfig: Variant.List) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onBindToolbarCooperationItems: $itemsConfig", null, "unknown_file", "unknown_method", 0)
        // Every item gets a toolbar button; undo and redo also wire the standalone buttons,
        // tagging each with its id so onClick can route it like a toolbar tap.
        itemsConfig.forEach { item ->
            val itemMap = item.asMap()
            val itemId = itemMap["id"].asInt()
            if (itemId == BUTTON_ID_UNDO) {
                binding.run {
                    btnUndo.run {
                        tag = itemId
                        setOnClickListener(this@InMeetingCooperationView)
                    }
                }
            } else if (itemId == BUTTON_ID_REDO) {
                binding.run {
                    btnRedo.run {
                        tag = itemId
                        setOnClickListener(this@InMeetingCooperationView)
                    }
                }
            }
            // BUTTON_CONFIGS[itemId] is null for ids that have no entry.
            binding.cooperationToolbar.createOrRefreshButton(itemId, itemMap["title"].asString(), BUTTON_CONFIGS[itemId])
        }
        // Reapplied after building, so the undo and redo toolbar buttons just created or refreshed
        // get the visibility for the current orientation.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeToLandscapeView()
        } else {
            changeToPortraitView()
        }
    }

    @VMProperty(name = 410102)
    fun onBrushAttributeItems(newValue: Variant.Map) {
        newValue.let {
            val isShow = it["show"].asBoolean()
            val colorItems = it["color_list"].asList()
            val thicknessItems = it["thickness_list"].asList()
            // Stored only; nothing else in this view reads it.
            curToolbarSelectItemId = it["cur_toolbar_item_id"].asInt()
            // The raw lists go straight to the toolbar, which builds the bubble's contents from
            // them.
            binding.cooperationToolbar.showBrushBubbleWindow(isShow, colorItems, thicknessItems)
        }
    }

    @VMProperty(name = 410105)
    fun onItemUndoEnable(enable: Boolean) {
        // Both undo buttons follow the same flag, so either orientation shows the same state.
        binding.btnUndo.isEnabled = enable
        binding.cooperationToolbar.getToolBarButton(BUTTON_ID_UNDO)?.isEnabled = enable
    }

    @VMProperty(name = 410106)
    fun onItemRedoEnable(enable: Boolean) {
        binding.btnRedo.isEnabled = enable
        binding.cooperationToolbar.getToolBarButton(BUTTON_ID_REDO)?.isEnabled = enable
    }

    /**
     * Requests storage write permission and, once it is granted, saves the board region of the
     * watermarked video frame. If the provider has no frame, nothing is saved and no message
     * appears. A denial is only logged.
     */
    internal fun trySaveCurBoard() {
        val appName = PackageUtil.getAppName(baseActivity)
        val rationale = baseActivity.getString(BaseR.string.wm_permission_storage_rationale, appName)
        val settings = baseActivity.getString(BaseR.string.wm_permission_storage_settings)

        baseActivity.requestPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            rationale, settings,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    baseActivity.let {
                        val provider =
                            ProviderRegistry.Query(WaterMarkVideoBitmapProvider::class.java)
                                .by(it)
                        val waterMarkVideoBitmap = provider.waterMarkVideoBitmap
                        if (waterMarkVideoBitmap != null) {
                            // The crop rectangle comes from this view's own bounds.
                            saveVideoBitmap(waterMarkVideoBitmap, this@InMeetingCooperationView)
                        }
                    }
                }

                override fun onDenied(
                    permission: String,
                    ifAskAgain: Boolean
                ) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "save current board permission onDenied", null, "unknown_file", "unknown_method", 0)
                }
            })
    }

    private fun saveVideoBitmap(videoBitmap: Bitmap, cooperationWbView: View) {
        // The timestamp is taken before launching and becomes the file name.
        val currentTimeMills = System.currentTimeMillis().toString()
        // Any exception in the coroutine, such as createBitmap rejecting a rectangle that falls
        // outside the frame, shows the failure toast instead of crashing.
        val exceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
                val formattedString = context.getString(R.string.wm_cooperation_save_img_fail)
                WmToast.makeText(
                    AppGlobals.application,
                    WmToast.ICON_ERROR,
                    formattedString,
                    Toast.LENGTH_SHORT
                ).show()
            }
        viewModelScope.launch(exceptionHandler) {
            // NonCancellable lets the save and its toast finish even if viewModelScope is
            // cancelled in the meantime.
            withContext(NonCancellable) {
                val result = withContext(Dispatchers.IO) {
                    // The view's x and y in its parent become the frame offset: a view at x 0, y
                    // 120 sized 1080 by 600 copies rows 120 to 719 of the frame.
                    val bitmap = Bitmap.createBitmap(
                        videoBitmap,
                        cooperationWbView.x.toInt(),
                        cooperationWbView.y.toInt(),
                        cooperationWbView.width,
                        cooperationWbView.height
                    )
                    // Saved under the pictures directory in a folder named after the package; the
                    // Boolean result picks which toast is shown.
                    FileUtil.saveBitmap(AppGlobals.application, bitmap, Environment.DIRECTORY_PICTURES + File.separator + context.packageName, currentTimeMills)
                }

                withContext(Dispatchers.Main) {
                    if (result) {
                        val formattedString = context.getString(R.string.wm_cooperation_save_img_suc)
                        WmToast.makeText(
                            AppGlobals.application,
                            WmToast.ICON_SUCCESS,
                            formattedString,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        val formattedString = context.getString(R.string.wm_cooperation_save_img_fail)
                        WmToast.makeText(
                            AppGlobals.application,
                            WmToast.ICON_ERROR,
                            formattedString,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }.invokeOnCompletion {
            // Runs on success, failure or cancellation, so the source frame is recycled once the
            // job ends; videoBitmap must not be used after this call.
            videoBitmap.recycle()
        }
    }

    @VMProperty(name = 410101)
    fun onMoreItemsProp(newValue: Variant.List) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "white board more button items: $newValue", null, "unknown_file", "unknown_method", 0)
        // No sheet is shown if getUnmanaged returns null, and the context must be an Activity or
        // the cast throws.
        ActionSheetHolder.getUnmanaged(context as Activity)
            ?.apply {
                val valueSize = newValue.sizeDeprecated()
                // With an empty list the sheet still opens, holding only the cancel button.
                if (valueSize > 0) {
                    for (i in 0 until valueSize) {
                        // Each item is copied, so each click lambda keeps its own map.
                        val item = newValue[i].asMap().copy()
                        // The limit-free badge needs the flag to be both present and true;
                        // otherwise the icon is 0 and the tips text is empty.
                        val hasLimitFreeIcon =
                            item.has("is_show_limit_free_icon") && item.getBoolean("is_show_limit_free_icon")
                        // The tips colour falls back to 0 when its key is absent.
                        addButtonWithTextInRightIcon(item.getString("title"), 0, 0,
                            ActionSheetIcon(if (hasLimitFreeIcon) BaseR.drawable.wm_bg_limit_free else 0,
                                (if (hasLimitFreeIcon) item.getString("limit_free_tips") else ""),
                                if (item.has("limit_free_tips_color")) item.getString("limit_free_tips_color").toColorOrDefault() else 0)
                        ) { _, _, _ ->
                            if (item.getInt("id") == 14) {
                                trySaveCurBoard()
                            }
                            viewModel.handle(ACTION_ID_ITEM_CLICK, Variant.ofMap("id" to item.getInt("id")))
                        }
                    }
                }
                // Any button closes the sheet after its own handler runs.
                setOnButtonClickListener { _, _, _ ->
                    dismissAnimated()
                }
                addCancelButton(BaseR.string.wm_cancel)
                showAnimated()
            }
    }

    /**
     * Keeps the last clear sheet so that a later call with show false can close it; opening a new
     * sheet replaces this reference.
     */
    private var mDialog: ActionSheetInterface? = null
    @VMProperty(name = 410109)
    fun OnShowToolbarClearItems(data: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "showClearItems : $data", null, "unknown_file", "unknown_method", 0)
        // A false show flag only closes the held sheet and builds nothing.
        if (!data["show"].asBoolean()) {
            mDialog?.dismissAnimated()
            return
        }
        val clearItem = data["clear_type_list"].asList()
        ActionSheetHolder.getUnmanaged(context as Activity)
            .also { mDialog = it }
            ?.apply {
                clearItem.forEach{
                    // The clear type is read outside the lambda, so each button sends its own
                    // value with action 1510.
                    val clearType = it.asMap()["clear_type"].asInt()
                    addButton(it.asMap()["clear_text"].asString(), 0) { _, _, _ ->
                        viewModel.handle(1510, Variant.ofMap("clear_type" to clearType))
                    }
                }

                setOnButtonClickListener { _, _, _ ->
                    dismissAnimated()
                }
                addCancelButton(BaseR.string.wm_cancel)
                showAnimated()
            }
    }

    @VMProperty(name = 410104)
    fun onSelectedBrushItem(newValue: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "white board tools item selected: $newValue", null, "unknown_file", "unknown_method", 0)
        newValue.let {
            val selectedItemId = it.getInt("selected_item_id")
            val unSelectedItemId = it.getInt("unselected_item_id")

            // Both ids go to the toolbar unchanged, and the toolbar updates the selected look of
            // the two items.
            binding.cooperationToolbar.updateItemSelectStatus(selectedItemId, unSelectedItemId)
        }
    }

    override fun onCooperationToolbarItemClick(itemIndex: Int) {
        // Taps on ids without a config are dropped; the others send the config's action with the
        // tapped id.
        val buttonConfig = BUTTON_CONFIGS[itemIndex]
        if (buttonConfig != null) {
            viewModel.handle(buttonConfig.actionId, Variant.ofMap("id" to itemIndex))
        }
    }

    override fun onBrushThicknessSelect(thickness: Int) {
        // Bubble thickness and colour choices go to the view model as value maps, with the colour
        // sent as the bean's int as stored.
        viewModel.handle(1504, Variant.ofMap("thickness" to thickness))
    }

    override fun onBrushColorSelect(color: Int) {
        viewModel.handle(1503, Variant.ofMap("color_int" to color))
    }

    /**
     * Stays -1 until the first onBrushAttributeItems call.
     */
    private var curToolbarSelectItemId: Int = -1

    /**
     * Only releases the whiteboard bitmap; clearing the content is left to the container's own
     * onDestroy.
     */
    fun onDestroy() {
        //释放图片资源
        binding.coopWbViewContainer.onRecycleBitmap()
    }

    override fun onClick(v: View?) {
        // Only the standalone undo and redo buttons reach this method, and their listener is set
        // together with the Int tag in onBindToolbarCooperationItems, so the cast finds the item
        // id.
        if (listOf(binding.btnRedo.id, binding.btnUndo.id).contains(v?.id)) {
            onCooperationToolbarItemClick(v?.tag as Int)
        }
    }
}
