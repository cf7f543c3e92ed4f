/*
 * Binds one red packet item to a stateful view model and switches between a cover view and a
 * detail view as state changes arrive. Binding sends the item's ticket to the view model, either
 * from a gallery item or from the hosting activity's intent extras once the view model is
 * attached. Each state map drives onStateChange, which toggles visibility, pushes the "data" map
 * into the cover or detail child, and controls loading and animation. Clicks on either child come
 * back through the listener callbacks, which are forwarded to the view model as numbered actions.
 */
package com.tencent.wemeet.module.redpacket.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Acts as its own cover and detail click listener and as the view for the attached view model, so
 * every callback of those interfaces ends up in a view model handle call.
 */
@WemeetModule(name = "red_packet")
class RedPacketItemReceiver @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    MVVMStatefulView,
    RedPacketItemCoverView.OnRedPacketItemPackViewClickListener,
    RedPacketItemDetailView.OnRedPacketItemUnPackViewClickListener {

    companion object {
        /**
         * Default state for the attach helpers when a caller gives none.
         */
        const val STATE_UNKNOWN = -1
        const val ALPHA_DURATION_TIME = 500L
    }

    /**
     * Clearing this callback to null is logged, but the null is still stored. Later invokes use
     * safe calls, so a cleared callback is simply skipped.
     */
    var enableGalleryScroll: ((Boolean) -> Unit)? = null
        set(value) {
            if (value == null) {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "check $value", null, "unknown_file", "unknown_method", 0)
            }
            field = value
        }
    /**
     * When false, this layout intercepts every touch, so child views receive no events until it is
     * set back to true.
     */
    var touchEnable: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!touchEnable) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(5)

    /**
     * The view model must be attached before onBind, because onBind calls handle on it.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMStatefulView>.onViewModelAttached(vm)
        this.onBind()
    }

    /**
     * The whole incoming map is logged before dispatch. The "data" entry may be absent, so each
     * branch that uses it checks for null first.
     */
    override fun onStateChange(value: Variant.Map) {
        super<MVVMStatefulView>.onStateChange(value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, value.toString(), null, "unknown_file", "unknown_method", 0)
        val data = value.getMap("data")
        val state = value.getInt("state")
        val coverView = this.findViewById<RedPacketItemCoverView>(R.id.rpItemCover)
        // State codes and action codes are defined by the red packet view model
        when(state) {
            0 -> {
                // Each auth outcome is reported back as its own action: cancel, failure, and
                // success with the auth code and a fixed "from" value.
                AuthController.withView(this)
                    .onCancel {
                        this@RedPacketItemReceiver.getViewModel().handle(6)
                    }
                    .onFailure {
                        this@RedPacketItemReceiver.getViewModel().handle(7)
                    }
                    .byWeChat()
                    .login {
                        this@RedPacketItemReceiver.getViewModel().handle(5, Variant.ofMap("auth_code" to it.authCode, "from" to 1))
                    }
            }
            // Shows the cover, fills it if data came with the state, then starts its loading
            // indicator.
            3 ->  {
                showRedPacketCoverView(true)
                if (data != null) {
                    attachUIDataToCoverView(data, state)
                }
                coverView.startLoading()
            }

            4 -> coverView.stopLoading()
            5 -> {
                coverView.startAnimatorIfNeeded()
                enableGalleryScroll?.invoke(true)
            }

            6 -> {
                coverView.stopAnimatorIfNeeded()
                enableGalleryScroll?.invoke(false)
            }
            // These states only refresh the cover's content; loading and animation are left as
            // they are.
            7,
            8,
            9,
            10 -> {
                showRedPacketCoverView(true)
                if (data != null) {
                    attachUIDataToCoverView(data, state)
                }
            }

            // Ends every pending indicator, both the cover's and the activity's, then gives the
            // cover an empty map with the state, so only the state code decides what it shows.
            11 -> {
                showRedPacketCoverView(true)
                coverView.stopLoading()
                coverView.stopAnimatorIfNeeded()
                (this@RedPacketItemReceiver.getActivity() as BaseActivity).dismissLoading()
                attachUIDataToCoverView(Variant.newMap(), state)
            }

            // Updates the detail view with an empty map without changing which child is visible.
            100,
            101 -> {
                attachUIDataToDetailView(Variant.newMap(), state)
            }

            // Switches from cover to detail before filling the detail with the state's data.
            102 -> {
                showRedPacketCoverView(false)
                if (data != null) {
                    attachUIDataToDetailView(data, state)
                }
            }

            // Ends every pending indicator like state 11, but hands the empty map to the detail
            // view.
            103 -> {
                coverView.stopLoading()
                coverView.stopAnimatorIfNeeded()
                (this@RedPacketItemReceiver.getActivity() as BaseActivity).dismissLoading()
                attachUIDataToDetailView(Variant.newMap(), state)
            }

        }

    }

    /**
     * Returns early when the requested child is already visible. Otherwise it sets the two
     * children to opposite visibility, so requesting the cover shows it and hides the detail.
     */
    private fun showRedPacketCoverView(coverViewVisible: Boolean) {
        val rpCoverView = this.findViewById<RedPacketItemCoverView>(R.id.rpItemCover)
        val rpDetailView = this.findViewById<RedPacketItemDetailView>(R.id.rpItemDetail)
        if (rpCoverView.isVisible && coverViewVisible
            || rpDetailView.isVisible && !coverViewVisible
        ) {
            return
        }
        rpCoverView.isVisible = coverViewVisible
        rpDetailView.isVisible = !coverViewVisible
    }

    /**
     * Re-registers this view as the click listener on each attach, then passes the data and state
     * through.
     */
    private fun attachUIDataToDetailView(uiData: Variant.Map, state: Int = STATE_UNKNOWN) {
        val rpDetailView = this.findViewById<RedPacketItemDetailView>(R.id.rpItemDetail)
        rpDetailView.setClickListener(this)
        rpDetailView.onUiDataAttached(uiData, state)
    }

    private fun attachUIDataToCoverView(uiData: Variant.Map, state: Int = STATE_UNKNOWN) {
        val rpCoverView = this.findViewById<RedPacketItemCoverView>(R.id.rpItemCover)
        rpCoverView.setClickListener(this)
        rpCoverView.onUiDataAttached(uiData, state)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Sends only the item's ticket, wrapped in a new map.
     */
    fun onBind(item: RedPacketGalleryView.RedPacketItem) {
        val data: Variant.Map = Variant.ofMap("ticket" to item.ticket)
        this@RedPacketItemReceiver.getViewModel().handle(8, data)
    }

    /**
     * Returns quietly when the intent has no extras or no "data" map. When the ticket is present
     * and non-empty, the whole data map is forwarded, not just the ticket. Otherwise the bundle is
     * logged.
     */
    fun onBind() {
        val bundle = this@RedPacketItemReceiver.getActivity().intent.extras?.toVariant() ?: return
        val data = bundle.getMap("data") ?: return
        if (data.has("ticket") && data.getString("ticket").isNotEmpty()) {
            this@RedPacketItemReceiver.getViewModel().handle(8, data)
            return
        }
        LoggerHolder.log(3, LogTag.DEFAULT.name, bundle.toString(), null, "unknown_file", "unknown_method", 0)
    }

    override fun onDetailClick() {
        this@RedPacketItemReceiver.getViewModel().handle(11)
    }

    override fun onOpenClick() {
        this@RedPacketItemReceiver.getViewModel().handle(10)
    }

    override fun onDetailsBackClick(ticket: String) {
        this@RedPacketItemReceiver.getViewModel().handle(13, Variant.ofMap("ticket" to ticket))
    }

    override fun onCheckMoreRedPacketDetail() {
        withViewModel {
            this@RedPacketItemReceiver.getViewModel().handle(12)
        }
    }

    /**
     * Runs the block only when a view model is attached, and logs instead of calling it otherwise.
     */
    private fun withViewModel(block: () -> Unit) {
        if (!this.isViewModelAttached()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "viewModel not attached!", null, "unknown_file", "unknown_method", 0)
            return
        }
        block()
    }

}
