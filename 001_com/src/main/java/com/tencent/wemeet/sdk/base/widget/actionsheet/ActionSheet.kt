/*
 * Builds and shows a menu dialog made of an optional title, one row per item and an optional
 * cancel button, and slides the action panel in and out with translate animations. Callers first
 * fill state through the title, button, icon and cancel setters. showAnimated then renders that
 * state into views once through prepareContentViews, shows the dialog, registers with the view
 * model lifecycle and DialogManager, and starts the show animation. dismissAnimated plays the
 * dismiss animation, whose end callback calls dismiss; onDismiss then fires the caller's callback,
 * resets all state through init(null) and unregisters. A detached view model, seen either in
 * onDetached or while intercepting a touch, forces a dismiss.
 */
package com.tencent.wemeet.sdk.base.widget.actionsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.manager.DialogManager
import com.tencent.wemeet.sdk.security.Privacy
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logFault
import com.umeng.analytics.autotrack.ClickTracker

/**
 * mCenter switches the action view from bottom-aligned to centered in init. The dialog registers
 * itself as its own dismiss listener, as the dismiss animation's listener and as the root view's
 * touch interceptor.
 */
class ActionSheet(ctx: Context, internal var mCenter : Boolean, internal var mLand : Boolean) : Dialog(ctx, R.style.WMMenuDialogStyle), StatefulViewModel.LifecycleCallback, DialogInterface.OnDismissListener,
    ActionSheetInterface, Animation.AnimationListener, DispatchActionMoveScrollView.OnInterceptListener {

    companion object {
        private const val TAG = "ActionSheet"

        /**
         * Background choices for a row in prepareContentViews; any value other than
         * SELECTOR_TYPE_BG falls back to the bottom drawable.
         */
        private const val SELECTOR_TYPE_BG = 0
        private const val SELECTOR_TYPE_BOTTOM = 1

        // Animation durations
        private const val ANIMATION_SHOW_START_MS = 300L
        private const val ANIMATION_SHOW_DURATION_MS = 300L
        private const val ANIMATION_DISMISS_DURATION_MS = 200L

        /**
         * Slides the target from one full height of itself below its resting place up to rest,
         * over 300 ms.
         */
        private fun createAnimationShow(): Animation {
            val result = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0F,
                Animation.RELATIVE_TO_SELF,
                0.0F,
                Animation.RELATIVE_TO_SELF,
                1.0F,
                Animation.RELATIVE_TO_SELF,
                0.0F
            )
            result.isFillEnabled = true
            result.startTime = ANIMATION_SHOW_START_MS
            result.duration = ANIMATION_SHOW_DURATION_MS
            return result
        }

        /**
         * Slides the panel from rest down by its own height in 200 ms. fillAfter holds it at the
         * end position until cancelAnimations clears it, and the dialog, as listener, calls
         * dismiss from onAnimationEnd.
         */
        private fun createAnimationDismiss(listener: Animation.AnimationListener): Animation {
            val result = TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0F,
                Animation.RELATIVE_TO_SELF,
                0.0F,
                Animation.RELATIVE_TO_SELF,
                0.0F,
                Animation.RELATIVE_TO_SELF,
                1.0F
            )
            result.duration = ANIMATION_DISMISS_DURATION_MS
            result.fillAfter = true
            result.setAnimationListener(listener)
            return result
        }

        // Immersive status bar is skipped on BBK devices and the OPPO 3007 model.
        private fun isSupportImmersive(): Boolean {
            // The manufacturer is upper-cased but the model is not, so the model part of the
            // joined brand-model string is matched case-sensitively.
            val brand = Build.MANUFACTURER.uppercase()
            val manufacture = brand + "-" + Privacy.MODEL
            return !(brand.endsWith("BBK") || manufacture == "OPPO-3007")
        }

        /**
         * Added to the window in init only when isSupportImmersive returns true.
         */
        private const val FLAG_TRANSLUCENT_STATUS = 0x04000000
    }

    /**
     * Read from the dialog's context on each access.
     */
    private val resources: Resources
        get() = context.resources

    /**
     * View whose view model bounds this dialog's lifetime; null when unbound, after onDetached, or
     * after onDismiss resets it.
     */
    private var mMVVMView: MVVMView<*>? = null

    // Flags
    private var mIsReady = false

    /**
     * Sheet-wide click callback, run before an item's own listener on every row tap; cleared on
     * reset and on view model detach.
     */
    private var mButtonsListener: ((View, Int, ActionSheetInterface.Item) -> Unit)? = null
    private var mOnDialogDismissListener: (() -> Unit)? = null

    private var mMainTitle: CharSequence? = null

    private var mSecondaryTitle: CharSequence? = null

    /**
     * Items in insertion order; a row's position here is its tag, which mDefaultClickListener uses
     * to find the item again. Created lazily on the first add and emptied, not dropped, by init.
     */
    private var mContents: ArrayList<ActionSheetInterface.Item>? = null


    /**
     * Null means no cancel row is rendered.
     */
    private var mCancelText: CharSequence? = null

    private val mAnimationShow: Animation = createAnimationShow()
    private val mAnimationDismiss: Animation = createAnimationDismiss(this)


    /**
     * Maps a mContents index to the drawable id shown in that row's actionSheetShowIcon view.
     */
    private val mIconsMap: SparseIntArray = SparseIntArray()

    /**
     * Maps a mContents index to the icon that inflateIcon puts into the row's right icon view;
     * filled only for a resId above zero.
     */
    private val mRightIconTextsMap: SparseArray<ActionSheetIcon> = SparseArray()


    /**
     * Shared by the root's first child and the cancel button, so both play the dismiss animation
     * instead of closing at once.
     */
    private val mDefaultDismissListener: View.OnClickListener = View.OnClickListener {
        dismissAnimated()
        ClickTracker.trackViewOnClick(it)
    }

    /*
     * Root container. Holds the action view.
     */
    private val mRootView: DispatchActionMoveScrollView

    /*
     * Action view. Holds either the contents container or a custom action content view.
     */
    private val mActionView: RelativeLayout

    /*
     * Contents container.
     * Holds the title, button and cancel views.
     */
    private val mContentContainer: LinearLayout

    init {
        // Window setup runs before setContentView, because Android requires requestWindowFeature
        // to be called before any content is added.
        val window = window
        if (window != null) {
            @Suppress("DEPRECATION")
            window.setDimAmount(0.5F)
            if (isSupportImmersive()) {
                window.addFlags(FLAG_TRANSLUCENT_STATUS)
            }
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            window.setWindowAnimations(R.style.WMActionSheetAnimation)
        }
        // Inflated without a parent and handed to setContentView; the action view and content
        // container are looked up once and kept for the dialog's whole life.
        val rootView = layoutInflater.inflate(R.layout.wm_action_sheet_base, null) as DispatchActionMoveScrollView
        mRootView = rootView
        mActionView = mRootView.findViewById(R.id.actionSheetActionView)
        mContentContainer = mRootView.findViewById(R.id.actionSheetContentView)

        setContentView(rootView)
        // Every touch passes through onIntercept, which swallows input while an animation runs or
        // when the view model is gone.
        rootView.setOnInterceptListener(this)
        // setOnClickListener marks a view clickable even with a null listener, so taps on the
        // action panel are consumed by it.
        mActionView.setOnClickListener(null)
        mRootView.getChildAt(0).setOnClickListener(mDefaultDismissListener)
        // Centered mode only swaps the bottom alignment for centering; the rest of the layout is
        // unchanged.
        if (mCenter) {
            val newLayoutParams = mActionView.layoutParams as RelativeLayout.LayoutParams
            newLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            newLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            mActionView.layoutParams = newLayoutParams
        }
        // Registering the dialog as its own dismiss listener makes onDismiss reset state however
        // the dialog closes.
        setOnDismissListener(this)
    }

    /**
     * Only views tagged with an Int index, the item rows, reach a callback. The sheet-wide
     * listener runs before the item's own listener, and the click is tracked in every case.
     */
    private val mDefaultClickListener: View.OnClickListener = View.OnClickListener { view ->
        val tag = view.tag
        if (tag is Int) {
            val item = mContents!![tag]
            mButtonsListener?.invoke(view, tag, item)
            item.clickListener?.invoke(view, tag, item)
        }
        ClickTracker.trackViewOnClick(view)
    }

    private fun getAnimationTarget(): View {
        return mActionView
    }

    /**
     * Returns without doing anything if this same animation is running or still attached, so
     * repeated show or dismiss calls do not restart it; otherwise whatever animation the panel
     * holds is cleared first.
     */
    private fun startActionViewAnimation(animation: Animation) {
        val actionView = getAnimationTarget()
        if (isAnimationRunning(animation)) {
            return
        }
        actionView.clearAnimation()
        actionView.startAnimation(animation)
    }

    /**
     * Returns null when no MVVM view is bound or its view model is not attached, which makes
     * lifecycle registration and removal skip those cases.
     */
    private fun getViewModel(): StatefulViewModel? {
        val mvvm = mMVVMView
        return if (mvvm != null && mvvm.isViewModelAttached()) {
            mvvm.getViewModel()
        } else null
    }

    private fun addViewModelLifecycleListener() {
        getViewModel()?.addLifecycleListener(this)
    }

    private fun removeViewModelLifecycleListener() {
        getViewModel()?.removeLifecycleListener(this)
    }

    override fun onCreated(vm: StatefulViewModel) {
    }

    override fun onAttached(vm: StatefulViewModel) {
    }

    /**
     * Listeners are dropped and the view reference is cleared before dismissing. As a result, the
     * reset in onDismiss runs no owner callback and does not try to unregister from this view
     * model a second time.
     */
    override fun onDetached(vm: StatefulViewModel) {
        removeActionSheetListeners()
        mMVVMView = null
        vm.removeLifecycleListener(this)
        try {
            // dismiss can throw IllegalArgumentException at this point; the error is logged and
            // ignored so that detachment still finishes.
            dismiss()
        } catch (error: IllegalArgumentException) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "dismiss with ignored error, ${error.message}", null, "unknown_file", "unknown_method", 0)
        }
    }

    override fun onDestroy(vm: StatefulViewModel) {
    }

    private fun removeItemListeners() {
        mContents?.forEach { item ->
            item.clickListener = null
        }
    }

    private fun removeActionSheetListeners() {
        mButtonsListener = null
        mOnDialogDismissListener = null
        removeItemListeners()
    }

    /*
     * Reset to release all resources. Generally used after dismiss.
     */
    internal fun init(view: MVVMView<*>?) {
        // Listeners and the lifecycle registration are removed before mMVVMView is replaced,
        // because the registration is looked up through the old view.
        removeActionSheetListeners()
        removeViewModelLifecycleListener()

        mMVVMView = view
        // Cleared so that the next update renders content again.
        mIsReady = false

        mMainTitle = null
        mSecondaryTitle = null
        mCancelText = null
        mIconsMap.clear()
        mRightIconTextsMap.clear()
        mContents?.clear()

        // The action view may hold a custom view from setActionContentView, so it is emptied and
        // the content container is put back for the next render.
        mContentContainer.removeAllViews()
        mActionView.removeAllViews()
        mActionView.addView(mContentContainer)
    }

    internal fun isDismissing(): Boolean {
        return isAnimationRunning(mAnimationDismiss)
    }

    /**
     * An animation counts as running between its start and end, and also while it is still the
     * target's current animation, which covers one that has been set but not yet started. A null
     * animation is never running.
     */
    private fun isAnimationRunning(animation: Animation?): Boolean {
        if (animation == null) {
            return false
        }
        if (animation.hasStarted() && !animation.hasEnded()) {
            return true
        }
        return getAnimationTarget().animation == animation
    }

    /**
     * Returning true consumes the touch. This happens while either animation is on the panel, and
     * when a bound view's model has detached; in that case the dialog is also dismissed without
     * animation.
     */
    override fun onIntercept(ev: MotionEvent): Boolean {
        // Check if running any animations
        if (isAnimationRunning(mAnimationShow) || isAnimationRunning(mAnimationDismiss)) {
            return true
        }
        val mvvm = mMVVMView
        if (mvvm != null && !mvvm.isViewModelAttached()) {
            val view = mvvm.javaClass.canonicalName
            logFault(String.format("dangling ActionSheet, view=%s", view))
            this.dismiss()
            return true
        }
        return false
    }

    /**
     * Lifecycle and DialogManager registration happen only after the window is shown, and
     * onDismiss undoes both.
     */
    override fun show() {
        super.show()
        addViewModelLifecycleListener()
        DialogManager.instance.add(this)
    }

    override fun setOnDialogDismissListener(listener: (() -> Unit)?) {
        mOnDialogDismissListener = listener
    }

    private fun fireOnDialogDismiss() {
        mOnDialogDismissListener?.invoke()
        // Clear after firing
        mOnDialogDismissListener = null
    }

    /**
     * Cancels both animations and detaches whatever animation the panel holds, so later
     * isAnimationRunning checks start from false.
     */
    private fun cancelAnimations() {
        mAnimationShow.cancel()
        mAnimationDismiss.cancel()
        getAnimationTarget().clearAnimation()
    }

    /**
     * Runs for every close, animated or not. The callback fires first because init(null) would
     * clear it, and the animations are cancelled after the reset so the panel is not left offset
     * for the next show.
     */
    override fun onDismiss(dialog: DialogInterface) {
        fireOnDialogDismiss()
        init(null)
        cancelAnimations()
        DialogManager.instance.remove(this)
    }

    /**
     * Null and empty text are ignored and keep any earlier title. The main title also gates the
     * secondary one, which prepareContentViews shows only inside the main title view.
     */
    override fun setMainTitle(text: CharSequence?) {
        if (!TextUtils.isEmpty(text)) {
            mMainTitle = text
        }
    }

    /**
     * Unlike the main title, empty text is accepted here; only null is ignored.
     */
    override fun setSecondaryTitle(text: CharSequence?) {
            text?.let {
                mSecondaryTitle = text
            }
    }

    /**
     * Replaces everything in the action view, including the content container; a null view leaves
     * the panel unchanged. In centered landscape mode the view is half the screen width minus both
     * 14 dp margins and sits at the right edge; for example, 2400 px at density 3 gives 1200 − 84
     * = 1116 px. In centered portrait mode it fills the width with 8 dp side margins, and when not
     * centered it fills the width with no margins.
     */
    override fun setActionContentView(view: View?, center : Boolean, land : Boolean) {
        view?.let {
            mActionView.removeAllViews()
            if (center) {
                val layoutParams: RelativeLayout.LayoutParams
                if (land){
                    val screenWidth = resources.displayMetrics.widthPixels / 2 - (dp2px(14) * 2)
                    layoutParams = RelativeLayout.LayoutParams(
                        screenWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    with(layoutParams){
                        leftMargin = dp2px(14)
                        rightMargin = dp2px(14)
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    }
                }else{
                    layoutParams =
                        RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                    with(layoutParams){
                        leftMargin = dp2px(8)
                        rightMargin = dp2px(8)
                    }
                }

                mActionView.addView(it, layoutParams)
            } else {
                mActionView.addView(
                    it,
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            }
        }

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 14 dp at density 2.75 is 38.5 +
     * 0.5, giving 39 px.
     */
    private fun dp2px(dp: Int): Int {
        val scale: Float = resources.displayMetrics.density
        return (dp * scale + 0.5).toInt()
    }

    /**
     * The string id also becomes the item's resId, with style 0.
     */
    override fun addButton(resId: Int, viewId: Int) {
        val text = resources.getText(resId)
        addButton(text, resId, 0, viewId)
    }

    override fun addButton(resId: Int, viewId: Int, listener: ((View, Int, ActionSheetInterface.Item) -> Unit)?) {
        val text = resources.getText(resId)
        addButton(text, resId, 0, viewId, listener)
    }

    /**
     * Text-only items carry resId 0 and style 0.
     */
    override fun addButton(text: CharSequence?, viewId: Int, listener: ((View, Int, ActionSheetInterface.Item) -> Unit)?) {
        addButton(text, 0, 0, viewId, listener)
    }

    override fun addButton(resId: Int, styleType: Int, viewId: Int, listener: ((View, Int, ActionSheetInterface.Item) -> Unit)?) {
        val text = resources.getText(resId)
        addButton(text, resId, styleType, viewId, listener)
    }

    override fun addButton(text: CharSequence?, resId: Int, btnStyleType: Int, viewId: Int) {
        addButton(text, resId, btnStyleType, viewId, null)
    }

    /**
     * Null text adds nothing. An item equal to one already in the list, by Item's equality, is
     * skipped, so the existing item's listener is not replaced.
     */
    override fun addButton(text: CharSequence?, resId: Int, btnStyleType: Int, viewId: Int, listener: ((View, Int, ActionSheetInterface.Item) -> Unit)?) {
        if (text != null) {
            if (mContents == null) {
                mContents = ArrayList()
            }
            val newItem = ActionSheetInterface.Item(text, resId, btnStyleType, viewId, listener)
            if (!mContents!!.contains(newItem)) {
                mContents!!.add(newItem)
            }
        }
    }

    /**
     * The icon is keyed to the last index, so when the item is appended the icon lands on that new
     * row.
     */
    override fun addButtonWithIcon(text: CharSequence, resId: Int, styleType: Int, viewId: Int, listener: ((View, Int, ActionSheetInterface.Item) -> Unit)?) {
        if (mContents == null) {
            mContents = ArrayList()
        }
        val newItem = ActionSheetInterface.Item(text, resId, styleType, viewId, listener)
        if (!mContents!!.contains(newItem)) {
            mContents!!.add(newItem)
        }
        mIconsMap.put(mContents!!.size - 1, resId)
    }

    override fun addButtonWithRightIcon(text: CharSequence, resId: Int, styleType: Int, viewId: Int, listener: ((View, Int, ActionSheetInterface.Item) -> Unit)?) {
        addButtonWithTextInRightIcon(text, styleType, viewId, ActionSheetIcon(resId), listener)
    }

    /**
     * The item records the icon's resId, and the icon itself is kept for rendering only when that
     * id is positive.
     */
    override fun addButtonWithTextInRightIcon(text: CharSequence, styleType: Int, viewId: Int, icon: ActionSheetIcon, listener: ((View, Int, ActionSheetInterface.Item) -> Unit)?) {
        if (mContents == null) {
            mContents = ArrayList()
        }
        val newItem = ActionSheetInterface.Item(text, icon.resId, styleType, viewId, listener)
        if (!mContents!!.contains(newItem)) {
            mContents!!.add(newItem)
        }
        if (icon.resId > 0) {
            mRightIconTextsMap.put(mContents!!.size - 1, icon)
        }
    }

    override fun addCancelButton(resId: Int) {
        val text = resources.getText(resId)
        addCancelButton(text)
    }

    /**
     * Null keeps any earlier cancel text.
     */
    override fun addCancelButton(text: CharSequence?) {
        if (text != null) {
            mCancelText = text
        }
    }

    private fun getSelectorByType(selectorType: Int): Drawable {
        @Suppress("DEPRECATION")
        return when (selectorType) {
            SELECTOR_TYPE_BG -> resources.getDrawable(R.drawable.wm_action_sheet_bg)
            SELECTOR_TYPE_BOTTOM -> {
                resources.getDrawable(R.drawable.wm_actionsheet_bottom)
            }
            else -> resources.getDrawable(R.drawable.wm_actionsheet_bottom)
        }
    }

    /**
     * Text color per item style: 0 and unknown values give black, 1 red, 2 and 3 bold blue, 4 and
     * 6 gray, and 5 the press color.
     */
    @Suppress("DEPRECATION")
    private fun getActionButtonColorByType(type: Int): Int {
        return when (type) {
            0 -> {
                resources.getColor(R.color.wm_action_sheet_button_black)
            }
            1 -> {
                resources.getColor(R.color.wm_action_sheet_button_red)
            }
            2, 3 -> {
                resources.getColor(R.color.wm_action_sheet_button_blue_bold)
            }
            4, 6 -> {
                resources.getColor(R.color.wm_action_sheet_button_gray)
            }
            5 -> {
                resources.getColor(R.color.wm_item_press_color)
            }
            else -> resources.getColor(R.color.wm_action_sheet_button_black)
        }
    }

    /**
     * Builds the content container in this order: title view, one row per item, then the cancel
     * row. mIsReady keeps repeated update calls from adding rows twice, so content changed after
     * the first render appears only after init clears the flag.
     */
    private fun prepareContentViews() {
        if (mIsReady) {
            return
        }
        val context = context
        val inflater = layoutInflater
        var index = 0
        if (mMainTitle != null) {
            val titleView = inflater.inflate(R.layout.wm_action_sheet_title, null)
            @Suppress("DEPRECATION")
            titleView.background = context
                .resources
                .getDrawable(R.drawable.wm_actionsheet_bottom_bg_normal)
            // The listener makes the title clickable, so taps on it are consumed and only tracked.
            titleView.setOnClickListener {
                ClickTracker.trackViewOnClick(it)
            }
            val textView = titleView.findViewById<TextView>(R.id.actionSheetTitle)
            textView.visibility = View.VISIBLE
            textView.text = mMainTitle
            textView.contentDescription = mMainTitle
            if (mSecondaryTitle != null) {
                val secondaryView = titleView.findViewById<TextView>(R.id.actionSheetSecondaryTitle)
                secondaryView.visibility = View.VISIBLE
                secondaryView.text = mSecondaryTitle
                secondaryView.contentDescription = mSecondaryTitle
            }
            mContentContainer.addView(titleView, 0)
            index++
        }
        if (mContents != null) {
            // normalButtonSize also counts the title row, so it equals contentSize only when there
            // is no title.
            val normalButtonSize = index + mContents!!.size
            val contentSize = mContents!!.size
            if (contentSize > 0) {
                for (i in 0 until contentSize) {
                    val buttonView = inflater.inflate(R.layout.wm_action_sheet_common_button, null)
                    val textView = buttonView.findViewById<TextView>(R.id.actionSheetButton)
                    val item = mContents!![i]
                    // A positive viewId from the caller becomes the row's id, otherwise the index
                    // does. The tag is always the index, since that is what the click listener
                    // reads.
                    if (item.viewId > 0) {
                        buttonView.id = item.viewId
                    } else {
                        buttonView.id = i
                    }

                    buttonView.tag = i
                    textView.text = item.text
                    val iconView = buttonView.findViewById<ImageView>(R.id.actionSheetShowIcon)
                    val originIconLayoutParams = iconView.layoutParams
                    val iconLayoutParams = originIconLayoutParams as RelativeLayout.LayoutParams
                    iconLayoutParams.rightMargin = DimenUtil.dp2px(15f)
                    iconView.layoutParams = iconLayoutParams
                    // indexOfKey returns a negative value when this index has no icon; in that
                    // case the view is hidden and its image cleared.
                    val iconIndex = mIconsMap.indexOfKey(i)
                    if (iconIndex >= 0) {
                        iconView.visibility = View.VISIBLE
                        iconView.setImageResource(mIconsMap.valueAt(iconIndex))
                    } else {
                        iconView.setImageResource(0)
                        iconView.visibility = View.GONE
                    }
                    val iconRightView = buttonView.findViewById<ImageView>(R.id.actionSheetShowIconRight)
                    val iconRight = mRightIconTextsMap.indexOfKey(i)
                    if (iconRight >= 0) {
                        val aIcon = mRightIconTextsMap.valueAt(iconRight)
                        aIcon?.inflateIcon(iconRightView)
                    } else {
                        iconRightView.setImageResource(0)
                        iconRightView.visibility = View.GONE
                    }

                    //目前，左icon没有场景可以使用,所以一直设置成GONE
                    val iconLeftView = buttonView.findViewById<ImageView>(R.id.actionSheetShowIconLeft)
                    val originLeftIconLayoutParams = iconLeftView.layoutParams
                    val leftIconLayoutParams = originLeftIconLayoutParams as RelativeLayout.LayoutParams
                    leftIconLayoutParams.rightMargin = DimenUtil.dp2px(5f)
                    iconLeftView.layoutParams = leftIconLayoutParams
                    iconLeftView.setImageDrawable(null)
                    iconLeftView.visibility = View.GONE

                    textView.setTextColor(getActionButtonColorByType(item.style))
                    // With no title, a single row gets the bg selector and the first of several
                    // rows gets the bottom one. Otherwise, the last row gets bg when there are two
                    // or more rows counting the title, and every other row gets bottom. For
                    // example, a title plus one item gives normalButtonSize 2 and contentSize 1; i
                    // = 0 is then the last index, so the row gets bg.
                    if (i == 0 && normalButtonSize == contentSize && normalButtonSize == 1) {
                        buttonView.background = getSelectorByType(SELECTOR_TYPE_BG)
                    } else if (i == 0 && normalButtonSize == contentSize) {
                        buttonView.background = getSelectorByType(SELECTOR_TYPE_BOTTOM)
                    } else if (i == contentSize - 1 && normalButtonSize > 1) {
                        buttonView.background = getSelectorByType(SELECTOR_TYPE_BG)
                    } else {
                        buttonView.background = getSelectorByType(SELECTOR_TYPE_BOTTOM)
                    }
                    buttonView.setOnClickListener(mDefaultClickListener)

                    // Style 6 renders a disabled button
                    if (item.style == 6) {
                        buttonView.isEnabled = false
                    }
                    mContentContainer.addView(buttonView)
                }
            }
        }
        if (mCancelText != null) {
            val cancelButtonView = inflater.inflate(R.layout.wm_action_sheet_cancel_button, null)
            val cancelButton = cancelButtonView.findViewById<Button>(R.id.actionSheetBtnCancel)
            // The cancel row dismisses through the animation, the same way as the root's first
            // child.
            cancelButton.setOnClickListener(mDefaultDismissListener)
            cancelButton.text = mCancelText
            cancelButton.contentDescription = mCancelText
            mContentContainer.addView(cancelButtonView)
        }
        mIsReady = true
    }

    /**
     * The cast needs the context's activity to be a BaseActivity or null; any other activity type
     * throws ClassCastException.
     */
    override val activity: BaseActivity? get() {
        return context.asActivity() as BaseActivity?
    }

    /**
     * Clears content and listeners but keeps the bound MVVM view, so the same dialog can be filled
     * again.
     */
    override fun reuse(): ActionSheetInterface {
        init(mMVVMView)
        return this
    }

    /**
     * Makes the root visible and renders content at most once per reset.
     */
    override fun update() {
        mRootView.visibility = View.VISIBLE
        prepareContentViews()
    }

    /**
     * Content is rendered even when the sheet is already showing. The dialog is shown and animated
     * only if it is not, so a second call on a visible sheet only re-runs update.
     */
    override fun showAnimated() {
        update()
        if (!isShowing) {
            show()
            startActionViewAnimation(mAnimationShow)
        }
    }

    override fun onAnimationStart(animation: Animation) {
    }

    /**
     * Only the dismiss animation closes the dialog; the end of the show animation needs no action.
     */
    override fun onAnimationEnd(animation: Animation) {
        if (animation == mAnimationDismiss) {
            dismiss()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    /**
     * Does nothing on a hidden dialog; the actual dismiss happens in onAnimationEnd once the slide
     * finishes.
     */
    override fun dismissAnimated() {
        if (isShowing) {
            startActionViewAnimation(mAnimationDismiss)
        }
    }

    override fun setOnButtonClickListener(listener: ((View, Int, ActionSheetInterface.Item) -> Unit)?) {
        mButtonsListener = listener
    }

    /*
     * Accessibility support;
     */
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        // The default dispatch fills the event first, then its class name is set to Dialog's name.
        // Returning false reports that population was not completed.
        super.dispatchPopulateAccessibilityEvent(event)
        event.className = Dialog::class.java.name
        return false
    }
}
