package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.wemeet.sdk.base.widget.actionsheet2.entity.MenuEntity

/**
 * How a [SweetSheet] looks: builds the sheet's root (a dimmed background [mBg] under the content
 * from [createView]), puts it into the parent and animates it in and out. [mStatus] follows the
 * animations; the owning sheet's listener hears when the sheet is shown and when it is gone.
 */
abstract class Delegate {
    internal var sweetSheet: SweetSheet? = null

    protected var parentVG: ViewGroup? = null
        private set

    protected lateinit var mRootView: FrameLayout
    protected lateinit var mBg: ImageView
    protected var mContentView: View? = null
    protected var mEffect: BgEffect = NoneEffect()

    var mStatus: SweetSheet.Status = SweetSheet.Status.DISMISS
        protected set(value) {
            val old = field
            field = value
            if (old != value) {
                when (value) {
                    SweetSheet.Status.SHOW -> if (old != SweetSheet.Status.SHOW) sweetSheet?.notifyShow()
                    SweetSheet.Status.DISMISS -> sweetSheet?.notifyFinishDismiss()
                    else -> Unit
                }
            }
        }

    /** Whether dismissing takes the root view out of the parent (else it is only hidden). */
    var shouldRemoveRootView: Boolean = true

    open var mOnMenuItemClickListener: SweetSheet.OnMenuItemClickListener? = null

    internal fun init(parent: ViewGroup) {
        parentVG = parent
        mRootView = FrameLayout(parent.context)
        mBg = ImageView(parent.context)
        mBg.visibility = View.GONE
        mBg.setOnClickListener { dismiss() }
        mRootView.addView(mBg, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT))
        mEffect.effect(parent, mBg)
        val content = createView()
        mContentView = content
        mRootView.addView(content)
        if (!shouldRemoveRootView) {
            hideRootView()
            addRootView()
        }
    }

    protected abstract fun createView(): View

    abstract fun setMenuList(list: List<MenuEntity>)

    open fun setChildrenView(children: List<View>) {}

    open fun removeChildren() {}

    open fun setOnMenuItemClickListener(onItemClickListener: SweetSheet.OnMenuItemClickListener?) {
        mOnMenuItemClickListener = onItemClickListener
    }

    /** Puts the root view into the parent. */
    protected open fun addRootView() {
        if (mRootView.parent == null) parentVG?.addView(mRootView)
    }

    protected open fun showEnterAnim() {
        mStatus = SweetSheet.Status.SHOWING
        showRootView()
        mBg.visibility = View.VISIBLE
        onEnterAnimStart()
        mStatus = SweetSheet.Status.SHOW
    }

    protected open fun showOutAnimation() {
        mStatus = SweetSheet.Status.DISMISSING
        if (shouldRemoveRootView) parentVG?.removeView(mRootView) else hideRootView()
        mBg.visibility = View.GONE
        mStatus = SweetSheet.Status.DISMISS
    }

    protected open fun onEnterAnimStart() {}

    open fun onConfigurationChanged(newConfig: Configuration) {}

    internal fun show() {
        addRootView()
        showEnterAnim()
    }

    internal fun dismiss() {
        if (mStatus == SweetSheet.Status.SHOW || mStatus == SweetSheet.Status.SHOWING) {
            showOutAnimation()
        }
    }

    /** Closes the sheet after the click that asked for it has been handled. */
    protected fun delayedDismiss() {
        mRootView.post { dismiss() }
    }

    protected fun showRootView() {
        mRootView.visibility = View.VISIBLE
    }

    protected fun hideRootView() {
        mRootView.visibility = View.GONE
    }

    internal fun reset() {
        if (this::mRootView.isInitialized) {
            parentVG?.removeView(mRootView)
        }
        mStatus = SweetSheet.Status.DISMISS
        parentVG = null
    }
}
