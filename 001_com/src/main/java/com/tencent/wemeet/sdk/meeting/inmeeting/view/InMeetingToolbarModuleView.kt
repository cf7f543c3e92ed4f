/*
 * Lays out a bottom toolbar of extension buttons supplied by a view model, and moves those that
 * don't fit into an overflow sheet opened from a more icon. Item lists arrive through
 * onChildViewsChanged, onRoleChanged and the single add and remove hooks.
 * handleChildrenItemsUpdate then splits the views into tiles added to this layout and a more list
 * handed to the SweetSheet, which exists only while the view is attached. Until onMediaRoomJoined
 * runs, touches are intercepted and media and immersive requests are ignored. It also runs the
 * media permission request and the end-of-meeting action sheet, and reports accessibility state to
 * the view model while one is attached.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.RetainRemovedDescendantViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.applyPropertiesToViews
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.removeViewPermanently
import com.tencent.wemeet.sdk.appcommon.mvvm.toViews
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetInterface
import com.tencent.wemeet.sdk.base.widget.actionsheet2.SweetSheet
import com.tencent.wemeet.sdk.base.widget.actionsheet2.ViewPageSheetDelegate
import com.tencent.wemeet.sdk.event.CloudRecordLeaveImmersiveEvent
import com.tencent.wemeet.sdk.event.ToolbarPermissionGrantedEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.permissionutils.PermissionHandlerDefaultImpl
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
@Suppress("Detekt.ForEachOnRange")
class InMeetingToolbarModuleView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : LinearLayout(ctx, attrs, style), MVVMViewGroup, RetainRemovedDescendantViewGroup, ToolbarModuleView {
    /**
     * Identifies the view model slot this group binds to through the _vm_toolbar_module_view_ id.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(R.id._vm_toolbar_module_view_)

    /**
     * Every method is reached only through the nullable callback field, so calls made before
     * setCallback are skipped.
     */
    interface Callback {
        /**
         * 底部工具条请求离开沉浸模式
         */
        fun onRequestLeaveImmersiveState()

        /**
         * 底部工具条请求进入沉浸模式
         */
        fun onRequestEnterImmersiveState()

        /**
         * 底部工具条请求设置是否释放会议
         * @param dispose 是否释放
         */
        fun onRequestDisposeMeeting(dispose: Boolean)
    }

    /**
     * 设置回调
     */
    fun setCallback(cb: Callback) {
        // Only one callback is held; a later call replaces the earlier one.
        callback = cb
    }

    /**
     * Kept in ascending order of properties.position, which onChildViewAdd relies on for its
     * binary search.
     */
    private val childrenItems = ArrayList<ExtensionViewItem>()
    /**
     * Holds the views currently added to this layout as tiles; they are removed and rebuilt on
     * each handleChildrenItemsUpdate.
     */
    private var tileList: List<View> = emptyList()
    /**
     * Holds the visible views that did not fit in the bar; they live in the sheet and are not
     * children of this layout.
     */
    private var moreList: List<View> = emptyList()
    /**
     * Added in init, and moved back to the last position each time tiles are added.
     */
    private val moreIconView = MoreIconView(context)
    private var callback: Callback? = null
    /**
     * Created in onAttachedToWindow and set to null on detach, so the safe calls skip work while
     * the view is detached.
     */
    private var sweetSheet: SweetSheet? = null

    init {
        addView(moreIconView)
    }

    /**
     * Every child gets zero width, weight 1 and full height, so all children, the more icon
     * included, share the bar's width equally. Example: 4 tiles plus the icon get one fifth each.
     */
    private fun applySpecs(params: LayoutParams) = params.apply {
        height = LayoutParams.MATCH_PARENT
        width = 0
        weight = 1f
        gravity = Gravity.CENTER
        setMargins(0, 0, 0, 0)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return super.generateDefaultLayoutParams().let { applySpecs(it) }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return super.generateLayoutParams(attrs).let { applySpecs(it) }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): LayoutParams {
        return super.generateLayoutParams(lp).let { applySpecs(it) }
    }

    /**
     * Replaces the whole item list. Callers that also need the overflow sheet updated, such as
     * onRoleChanged, call reSetupViewPager afterwards.
     */
    override fun onChildViewsChanged(childrenItems: List<ExtensionViewItem>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$childrenItems", null, "unknown_file", "unknown_method", 0)
        childrenItems.applyPropertiesToViews()
        this.childrenItems.clear()
        this.childrenItems.addAll(childrenItems)
        handleChildrenItemsUpdate()
    }

    private fun handleChildrenItemsUpdate() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$tileList, $sweetSheet", null, "unknown_file", "unknown_method", 0)

        // Old tiles and sheet children are removed first, so the same views can be added again
        // without still having a parent.
        tileList.forEach { removeView(it) }
        sweetSheet?.removeChildren()

        val newViews = childrenItems.toViews()
        // A view must have no parent before addView, so each new view is detached from wherever it
        // still sits, for example the sheet.
        newViews.forEach {
            val parent = it.parent
            (parent as? ViewGroup)?.removeView(it)
        }
        // Duplicate views are collapsed with toSet, which keeps first-seen order, because adding
        // the same view twice would fail.
        val viewSet = if (newViews.size == newViews.toSet().size) {
            newViews
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "size not equal", null, "unknown_file", "unknown_method", 0)
            newViews.toSet()
        }
        // Only visible views count toward the tile limit; hidden ones are always kept in the bar
        // and take no part in deciding overflow.
        val (visibleList, hiddenList) = viewSet.partition { v ->
            v.visible
        }
        // Up to TILE_MAX_SIZE visible views fit without the more icon. Example: 5 visible and 2
        // hidden views become 7 tiles, and the sheet gets no content.
        if (visibleList.size <= TILE_MAX_SIZE) {
            moreIconView.visible = false
            moreList = emptyList()
            tileList = visibleList + hiddenList
            tileList.forEach { it.background = null }
            doAddTiles(tileList)
            return
        }

        // Past the limit only kTileCount visible views stay, since the more icon takes a slot.
        // Example: 7 visible and 2 hidden give tiles made of the first 4 visible plus the 2
        // hidden, and the remaining 3 visible go to moreList.
        tileList = visibleList.take(kTileCount) + hiddenList

        tileList.forEach { it.background = null }
        moreList = visibleList - tileList
        // Views shown in the sheet get a sheet item background, while tiles have theirs cleared
        // above; the same view can move between the two on the next update.
        moreList.forEach {
            it.background = context.getDrawable(R.drawable.wm_vp_sheet_item_bg)
        }
        doAddTiles(tileList)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "web_app_log moreList :$moreList", null, "unknown_file", "unknown_method", 0)
        moreIconView.visible = true
    }

    override fun onChildViewAdd(childItem: ExtensionViewItem) {
        // Finds an insertion index by position. A match inserts before the existing item with that
        // position; otherwise the insertion point -i-1 is used. Example: positions 1, 3, 5 and a
        // new 4 give i = -3, so the item is inserted at index 2.
        val i = childrenItems.binarySearchBy(childItem.properties.position) { it.properties.position }
        when {
            i >= 0 -> {
                childrenItems.add(i, childItem)
            }
            else -> {
                childrenItems.add(-i - 1, childItem)
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "i = $i, item = $childItem", null, "unknown_file", "unknown_method", 0)
        handleChildrenItemsUpdate()
        reSetupViewPager()
    }

    /**
     * Removes by view identity, rebuilds the tiles and the sheet, and only then removes the view
     * permanently, after it has been dropped from both.
     */
    override fun onChildViewRemove(childItem: ExtensionViewItem) {
        childrenItems.removeAll { it.view === childItem.view }
        handleChildrenItemsUpdate()
        reSetupViewPager()
        removeViewPermanently(childItem.view)
    }

    /**
     * The more icon is moved with detach and attach so it stays last without a full remove and
     * add; layout is then requested explicitly after the move.
     */
    private fun doAddTiles(list: List<View>) {
        list.forEach { view ->
            addView(view)
        }
        val idx = indexOfChild(moreIconView)
        when {
            idx >= 0 -> {
                detachViewFromParent(idx)
                attachViewToParent(moreIconView, childCount, moreIconView.layoutParams)
                requestLayout()
            }
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    /**
     * Rebuilds the bar from the map's data_source list, then pushes the new more list into the
     * sheet.
     */
    @VMProperty(name = 240570)
    fun onRoleChanged(map: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$map", null, "unknown_file", "unknown_method", 0)
        onChildViewsChanged(ExtensionViewItem.from(this, map["data_source"].asList()))
        reSetupViewPager()
    }

    /**
     * Set to true only by onMediaRoomJoined here. While it is false, touches are intercepted and
     * media-not-accessible and immersive requests are ignored.
     */
    internal var mMediaRoomJoined = false
    /**
     * True between a media-not-accessible request and the permission result; either result clears
     * it.
     */
    internal var mRequestingOpenMedia = false
    fun onMediaRoomJoined() {
        visible = true
        mMediaRoomJoined = true
        isClickable = true
    }

    /**
     * Returning true before the room is joined keeps every touch from reaching the tiles.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if(!mMediaRoomJoined) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Blocking disables every descendant recursively, and also the more list views, which sit in
     * the sheet rather than under this layout.
     */
    @VMProperty(name = 240580)
    fun onBlockAllAction(needBlock: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$needBlock", null, "unknown_file", "unknown_method", 0)
        val enable = !needBlock
        disableEnableControls(this, enable)
        tileList.forEach { it.isEnabled = enable }
        moreList.forEach { it.isEnabled = enable }
    }

    /**
     * Works depth-first; a ViewGroup's own enabled state is set before its children's.
     */
    private fun disableEnableControls(vg: ViewGroup, enable: Boolean) {
        val count = vg.childCount
        if (count <= 0) {
            return
        }
        for (i in 0 until count) {
            val child = vg.getChildAt(i)
            child.isEnabled = enable
            if (child is ViewGroup) {
                disableEnableControls(child, enable)
            }
        }
    }

    @VMProperty(name = 240515)
    fun onMediaNotAccessible(data: Variant.Map) {
        if (!mMediaRoomJoined) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "not joined media room", null, "unknown_file", "unknown_method", 0)
            return
        }
        mRequestingOpenMedia = true
        handleShowMediaNotAccessible(data)
    }

    /**
     * A missing action key falls back to ACTION_JMPTO_NONE, and the action is passed on with the
     * granted event. The hosting activity must be a BaseActivity for the cast below.
     */
    private fun handleShowMediaNotAccessible(newValue: Variant.Map) {
        val action = if (newValue.has("action")) {
            newValue.getInt("action")
        } else {
            ACTION_JMPTO_NONE
        }
        (activity as BaseActivity).requestPermission(object : PermissionHandlerDefaultImpl(
            this,
            newValue,
            27,
            26
        ) {
            override fun onPermissionGranted(permission: String) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onGranted permission $permission", null, "unknown_file", "unknown_method", 0)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "mRequestingOpenMedia = $mRequestingOpenMedia, mMediaRoomJoined = $mMediaRoomJoined", null, "unknown_file", "unknown_method", 0)
                // The grant is acted on only while a request is pending or the room is joined. In
                // that case an event carrying the permission and action is posted, the view model
                // gets code 28, and the pending flag is cleared.
                if (mRequestingOpenMedia || mMediaRoomJoined) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onGranted granted=  ${this@InMeetingToolbarModuleView.activity.isPermissionGranted(permission)}", null, "unknown_file", "unknown_method", 0)
                    EventBus.getDefault()
                        .post(ToolbarPermissionGrantedEvent(permission, action))
                    this@InMeetingToolbarModuleView.viewModel.handle(28)
                    mRequestingOpenMedia = false
                }
            }

            override fun onPermissionDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "rationale permission $permission", null, "unknown_file", "unknown_method", 0)
                mRequestingOpenMedia = false
                // A denial also sends code 28, but with ifAskAgain as its argument, whereas a
                // grant sends none.
                this@InMeetingToolbarModuleView.viewModel.handle(28, Variant.ofBoolean(ifAskAgain))
            }
        })
    }

    /**
     * The sheet is built on each attach and torn down on detach, so the click handler always
     * toggles the current instance.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        moreIconView.setOnThrottleClickListener {
            sweetSheet?.toggle()
        }
        setupViewpager()
        ToolBarTipsHelper.attachToolBar(context, this, moreIconView)
    }

    /**
     * Pushes the current moreList into the sheet; does nothing while detached.
     */
    private fun reSetupViewPager() {
        sweetSheet?.apply {
            children = moreList
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the sheet's children and resets it before dropping it, so the next attach starts
        // with a new sheet.
        resetViewPager()
        ToolBarTipsHelper.detachToolBar()
    }

    private fun resetViewPager() {
        sweetSheet?.removeChildren()
        sweetSheet?.reset()
        sweetSheet = null
    }

    private fun setupViewpager() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${this.parent.javaClass}", null, "unknown_file", "unknown_method", 0)
        // This view must sit directly in a RelativeLayout, and the sheet is attached to that
        // parent; the cast throws otherwise.
        val parent = parent as RelativeLayout
        sweetSheet = SweetSheet(parent)
        sweetSheet?.apply {
            val delegate = ViewPageSheetDelegate(this@InMeetingToolbarModuleView)
            delegate.shouldRemoveRootView = false
            this.delegate = delegate
            setOnStateChangeListener(object : SweetSheet.OnStateListener {
                // Callbacks arriving after detach are ignored. Opening switches to the spread
                // icon, sends code 31 with tips_type 17 and posts the open event; dismissing
                // mirrors this with the fold icon and code 32.
                override fun onShow() {
                    if (!isAttachedToWindow) {
                        return
                    }
                    moreIconView.updateTopDrawable(R.drawable.wm_toolbar_icon_more_spread)
                    val msg = Variant.ofMap("tips_type" to 17)
                    this@InMeetingToolbarModuleView.viewModel.handle(31, msg)
                    sendToggleMoreMenuEvent(true)
                }

                override fun onFinishDismiss() {
                    if (!isAttachedToWindow) {
                        return
                    }
                    moreIconView.updateTopDrawable(R.drawable.wm_toolbar_icon_more_fold)
                    val msg = Variant.ofMap("tips_type" to 17)
                    this@InMeetingToolbarModuleView.viewModel.handle(32, msg)
                    sendToggleMoreMenuEvent(false)
                }
            })
            setup()
            // An empty more list is not assigned here, which leaves the freshly set up sheet
            // without children.
            if (moreList.isNotEmpty()) {
                children = moreList
            }
        }
    }

    /**
     * True only for views currently in the overflow sheet.
     */
    override fun isInMoreList(view: View): Boolean {
        return if (moreList.isNotEmpty()) {
            moreList.contains(view)
        } else {
            false
        }
    }

    @VMProperty(name = 240578)
    fun dismissSweetSheet() {
        sweetSheet?.apply {
            dismiss()
        }
    }

    /**
     * 通知 viewModel 进入沉浸模式
     */
    fun enterImmersiveMode() {
        viewModel.handle(21)
    }

    /**
     * 通知 viewModel 离开沉浸模式
     */
    fun leaveImmersiveMode() {
        viewModel.handle(22)
    }

    /**
     * 通知 viewModel 开始退出会议
     */
    fun exitMeeting() {
        // Logs instead of sending code 18 when no view model is attached.
        if (isViewModelAttached) {
            viewModel.handle(18)
        } else {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "no view model attached: $this", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * 会议释放标记更新时通知回调
     */
    @VMProperty(name = 240510)
    fun onDisposeMeetingFlagUpdate(dispose: Boolean) {
        callback?.onRequestDisposeMeeting(dispose)
    }

    private var exitMenu: ActionSheetInterface? = null
    /**
     * 展示会议结束弹窗
     */
    @VMProperty(name = 240509)
    fun onShowMeetingEndAlert(variant: Variant) {
        // Any other variant type is ignored.
        if (variant.type() != 8) {
            return
        }
        val info = variant.asMap()
        val asi = ActionSheetHolder.get(this)
        if (asi != null) {
            // Shared by every button and the dismiss listener. The first button press sends 25 and
            // then 24 with that item's map and sets the flag, so later presses and the dismiss
            // listener send nothing more. Dismissal resets the flag for the next showing.
            var exitClicked = false
            val items = info["items"].asList()
            val count = items.sizeDeprecated()
            for (i in 0 until count) {
                // Each item is copied inside the loop so that each button's lambda keeps its own
                // map.
                val item = items[i].asMap().copy()
                asi.addButton(item.getString("title"), 0, if (item.getBoolean("destructive")) { 1 } else { 0 }, 0) { _, _, _ ->
                    if (!exitClicked) {
                        getViewModelChecked(this@InMeetingToolbarModuleView)?.handle(25, item)
                        getViewModelChecked(this@InMeetingToolbarModuleView)?.handle(24, item)
                        copyLogFile()
                        exitClicked = true
                    }
                }
            }
            // Any button click also dismisses the sheet.
            asi.setOnButtonClickListener { _, _, _ ->
                asi.dismissAnimated()
            }
            // Dismissing without having chosen an item sends code 25 alone.
            asi.setOnDialogDismissListener {
                if (!exitClicked) {
                    getViewModelChecked(this@InMeetingToolbarModuleView)?.handle(25)
                }
                exitClicked = false
            }
            if (info.has("title")) {
                asi.setMainTitle(info.getString("title"))
            }

            asi.addCancelButton(R.string.wm_cancel)
            asi.showAnimated()
        }
        // Stored even when no holder was found; it then becomes null, and onHideMeetingEndAlert
        // does nothing.
        exitMenu = asi
    }

    /**
     * Returns null and logs when the view model is gone, so action sheet clicks that arrive late
     * are dropped.
     */
    private fun getViewModelChecked(view: InMeetingToolbarModuleView): StatefulViewModel? {
        return if (view.isViewModelAttached) {
            view.viewModel
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "vm is destroyed while showing hangup dialog", null, "unknown_file", "unknown_method", 0)
            null
        }
    }

    /**
     * 收起会议结束弹窗
     */
    @VMProperty(name = 240526)
    fun onHideMeetingEndAlert() {
        exitMenu?.cancel()
    }

    @VMProperty(name = 240560)
    fun onShowNewTagInMoreButton(show: Boolean) {
        moreIconView.setShowNewTag(show)
    }

    @VMProperty(name = 240577)
    fun onShowUnreadInfo(count: Int) {
        moreIconView.onMsgUnReadCountChanged(count)
    }

    @VMProperty(name = 240582)
    fun onShowMoreMenuShow(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "unknown_file", "unknown_method", 0)
        // Shows the sheet only if it exists and is not already showing; the data map is only
        // logged.
        sweetSheet?.apply {
            if (!isShow()) {
                show()
            }
        }
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super<MVVMViewGroup>.onActivityLifecycleEvent(event)
        ToolBarTipsHelper.onActivityLifecycleEvent(context, event)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Any tip popups attached to the toolbar are dismissed on a configuration change.
        ToolBarTipsHelper.dismissPopupWindows()
    }

    /**
     * EventBus registration follows the view model's lifetime, so onCloudRecordLeaveImmersiveMode
     * is delivered only while one is attached. Accessibility state is sent with code 55 at once
     * only when it is enabled, and the listeners added below keep it current.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMViewGroup>.onViewModelAttached(vm)
        EventBus.getDefault().register(this)
        viewModel.handle(54, Variant.ofInt(5))
        if (isAccessibilityEnable()) {
            viewModel.handle(55, Variant.ofMap("accessibility_enable" to true))
        }
        addAccessibilityListener()
    }

    /**
     * Undoes both registrations made in onViewModelAttached.
     */
    override fun onViewModelDetached() {
        super<MVVMViewGroup>.onViewModelDetached()
        EventBus.getDefault().unregister(this)
        removeAccessibilityListener()
    }

    /**
     * 云录制IM工具条离开沉浸模式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudRecordLeaveImmersiveMode(event: CloudRecordLeaveImmersiveEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$event", null, "unknown_file", "unknown_method", 0)
        leaveImmersiveMode()
    }

    /**
     * Ignored until the media room is joined; otherwise the change is forwarded to the callback as
     * an enter or leave request.
     */
    fun onImmersiveModeChanged(immersiveMode: Boolean) {
        if(!mMediaRoomJoined) {
            return
        }
        if (immersiveMode) {
            callback?.onRequestEnterImmersiveState()
        } else {
            callback?.onRequestLeaveImmersiveState()
        }
    }

    fun sendToggleMoreMenuEvent(open: Boolean) {
        EventBus.getDefault().post(
            ToolbarModuleView.ToggleMoreMenuEvent(
                open
            )
        )
    }

    internal fun copyLogFile() {
    }

    /**
     * Counts as enabled only when accessibility and touch exploration are both on; a missing
     * service gives false.
     */
    private fun isAccessibilityEnable(): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
        return am.isTouchExplorationEnabled && am.isEnabled
    }

    private val mAccessibilityStateChangeListener =
        AccessibilityManager.AccessibilityStateChangeListener { enabled -> onAccessibilityStateChange(enabled) }

    private val mTouchExplorationStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { enabled -> onTouchExplorationStateChange(enabled) }

    fun addAccessibilityListener() {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        am.addAccessibilityStateChangeListener(mAccessibilityStateChangeListener)
        am.addTouchExplorationStateChangeListener(mTouchExplorationStateChangeListener)
    }

    fun removeAccessibilityListener() {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        am.removeAccessibilityStateChangeListener(mAccessibilityStateChangeListener)
        am.removeTouchExplorationStateChangeListener(mTouchExplorationStateChangeListener)
    }

    /**
     * The passed flag is ignored and the combined state is recomputed, so either listener reports
     * the same value. Example: accessibility on but touch exploration off sends false.
     */
    private fun onAccessibilityStateChange(enable: Boolean) {
        if (isViewModelAttached) {
            viewModel.handle(55, Variant.ofMap("accessibility_enable" to isAccessibilityEnable()))
        }
    }

    private fun onTouchExplorationStateChange(enable: Boolean) {
        if (isViewModelAttached) {
            viewModel.handle(55, Variant.ofMap("accessibility_enable" to isAccessibilityEnable()))
        }
    }

    companion object {
        /**
         * The number of tiles kept when the bar overflows; it is one fewer than TILE_MAX_SIZE
         * because the more icon then takes the last slot.
         */
        private const val kTileCount = 4
        private const val TILE_MAX_SIZE = 5
        private const val IM_MSG_AUTO_DISMISS_TIMEOUT = 5000L
        private const val PACKAGE_NAME_SYSTEM_UI = "com.android.systemui"
        private const val RECORD_SCREEN_PERMISSION_ACTIVITY = "com.android.systemui.media.MediaProjectionPermissionActivity"

        /**
         * The default action used when the media-not-accessible map has no action key.
         */
        private const val ACTION_JMPTO_NONE = 0
    }
}
