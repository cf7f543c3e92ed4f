package com.tencent.wemeet.sdk.base.widget.actionsheet2

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.base.widget.actionsheet2.entity.MenuEntity

/**
 * A sheet of menu items shown over [parentVG] (the in-meeting "more" menu). How it looks and
 * animates is up to its [delegate]; the sheet keeps the state, toggles between showing and
 * dismissed, and tells its [OnStateListener].
 */
class SweetSheet(private val parentVG: ViewGroup) {

    enum class Type { RecyclerView, Viewpager, Custom }

    enum class Status { SHOW, SHOWING, DISMISS, DISMISSING }

    interface OnMenuItemClickListener {
        /** True when the sheet should close after the click. */
        fun onItemClick(position: Int, menuEntity: MenuEntity): Boolean
    }

    interface OnStateListener {
        fun onShow()

        fun onFinishDismiss()
    }

    var delegate: Delegate? = null
        set(value) {
            field?.sweetSheet = null
            field = value
            value?.sweetSheet = this
        }

    private var stateListener: OnStateListener? = null
    private var setUp = false

    /** The views the sheet shows as its items (laid out by the delegate). */
    var children: List<View> = emptyList()
        set(value) {
            field = value
            delegate?.setChildrenView(value)
        }

    fun setOnStateChangeListener(listener: OnStateListener?) {
        stateListener = listener
    }

    fun setMenuList(list: List<MenuEntity>) {
        delegate?.setMenuList(list)
    }

    fun setOnMenuItemClickListener(listener: OnMenuItemClickListener?) {
        delegate?.setOnMenuItemClickListener(listener)
    }

    /** Builds the delegate's views in the parent; the sheet stays dismissed. */
    fun setup() {
        val d = checkNotNull(delegate) { "SweetSheet needs a delegate before setup()" }
        d.init(parentVG)
        setUp = true
    }

    fun isShow(): Boolean {
        val status = delegate?.mStatus ?: return false
        return status == Status.SHOW || status == Status.SHOWING
    }

    fun show() {
        val d = delegate ?: return
        if (!setUp) setup()
        if (d.mStatus != Status.DISMISS) return
        d.show()
    }

    fun dismiss() {
        val d = delegate ?: return
        if (d.mStatus != Status.SHOW) return
        d.dismiss()
    }

    fun toggle() {
        val d = delegate ?: return
        when (d.mStatus) {
            Status.SHOW -> dismiss()
            Status.DISMISS -> show()
            else -> Unit
        }
    }

    fun removeChildren() {
        delegate?.removeChildren()
    }

    /** Takes the sheet's views out of the parent and forgets the delegate's state. */
    fun reset() {
        delegate?.reset()
        setUp = false
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        delegate?.onConfigurationChanged(newConfig)
    }

    internal fun notifyShow() {
        stateListener?.onShow()
    }

    internal fun notifyFinishDismiss() {
        stateListener?.onFinishDismiss()
    }
}
