/*
 * Drives a network detection screen as a LinearLayout bound to a view model: methods marked as
 * view-model properties receive maps that set the idle texts, update the progress texts and
 * deliver the final results. The start and re-detect buttons both put the start button into a busy
 * state (label hidden, progress bar shown, disabled) and call handle(0) on the view model, and the
 * init property later restores it. Results are copied into mData, the list shared with the
 * BindableAdapter whose ConnectInfoAdapter holders draw each row. The binding and adapter are
 * lateinit and set in onFinishInflate, so the property handlers depend on inflation having
 * finished first.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingsActivitySettingNetworkDetectorBinding
import com.tencent.wemeet.module.settings.databinding.WmSettingsItemSettingNetworkDetectInfoBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.DeviceUtil

@WemeetModule(name = "settings")
class NetworkDetectorView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Bound to this view's own inflated children in onFinishInflate; every property handler
     * dereferences it.
     */
    private lateinit var binding: WmSettingsActivitySettingNetworkDetectorBinding
    lateinit var mAdapter: BindableAdapter<NetworkConnectInfo>
    /**
     * Backing list handed to mAdapter; netWorkDetectResult rebuilds it completely for each result.
     */
    val mData = mutableListOf<NetworkConnectInfo>()

    override val viewModelType: Int get() {
        return 8
    }

    /**
     * Returns the start area to idle: restores the button label, hides the progress bar shown
     * after a click and re-enables the button; the same title is also written into the header.
     */
    @VMProperty(name = 101701)
    fun netWorkDetectUIInit(value: Variant.Map) {
        binding.tvDetectoringCount.text = value.getString("title")
        binding.tvDetectorDes.text = value.getString("desc")
        binding.tvBtnText.text = value.getString("button_text")
        binding.tvBtnText.visibility = View.VISIBLE
        binding.progressbarDetecting.visibility = View.GONE
        binding.btnBeginDetect.setEnabled(true)
        binding.headerView.setMiddleText(value.getString("title"))
    }

    /**
     * Changes only the two text lines while detection runs; button state and layout visibility
     * stay as they are.
     */
    @VMProperty(name = 101700)
    fun netWorkDetectingUIUpdate(value: Variant.Map) {
        binding.tvDetectoringCount.text = value.getString("title")
        binding.tvDetectorDes.text = value.getString("desc")
    }

    /**
     * Example: items with err_code 0, 0 and 3 stop the check loop at the third row, so the fail
     * icon is shown and btnReDetect takes redetect_text; all zeros give the success icon.
     */
    @VMProperty(name = 101702)
    fun netWorkDetectResult(value: Variant.Map) {
        mData.clear()
        val list = value.get("items").asList()
        for (i in 0 until list.sizeDeprecated()) {
            val item = list.get(i).asMap()
            mData.add(NetworkConnectInfo().apply {
                keyName = item.getString("item_text")
                keyValue = item.getString("result_text")
                keyValueTextColor = item.getString(("result_text_color")).toColorOrDefault()
                errorCode = item.getInt("err_code")
            })
        }
        mAdapter.notifyDataSetChanged(mData)
        // Any item with a non-zero error code marks the detection as failed
        var success = true
        for (i in 0 until mData.size) {
            if (mData[i].errorCode != 0) {
                success = false
                break
            }
        }
        if (success) {
            binding.ivSuccessIcon.setImageResource(com.tencent.wemeet.module.base.R.drawable.wm_icon_setting_network_detector_success)
        } else {
            binding.ivSuccessIcon.setImageResource(com.tencent.wemeet.module.base.R.drawable.wm_icon_setting_network_detector_fail)
            // Set only on failure, so after a success the button keeps whatever text it had
            // before.
            binding.btnReDetect.text = value.getString("redetect_text")
        }
        binding.tvDetectResult.text = value.getString("result_title")
        binding.tvDetectResultDes.text = value.getString("result_desc")
        binding.layoutBeginDetect.visibility = View.GONE
        binding.layoutDetectResult.visibility = View.VISIBLE
    }

    /**
     * Wires the binding, list, listeners and bottom image once the XML children exist, starting on
     * the begin layout with the result layout hidden.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmSettingsActivitySettingNetworkDetectorBinding.bind(this)

        mAdapter = BindableAdapter<NetworkConnectInfo>(
            { v -> ConnectInfoAdapter(v) },
            R.layout.wm_settings_item_setting_network_detect_info
        )
        binding.rvNetworkInfos.adapter = mAdapter
        binding.rvNetworkInfos.layoutManager = LinearLayoutManager(this.getActivity())
        mAdapter.notifyDataSetChanged(mData)

        // Runs after mAdapter has been given mData, so the list is empty when the page first
        // appears.
        mData.clear()
        binding.layoutBeginDetect.visibility = View.VISIBLE
        binding.layoutDetectResult.visibility = View.GONE
        binding.btnBeginDetect.setOnClickListener {
            binding.tvBtnText.visibility = View.GONE
            binding.progressbarDetecting.visibility = View.VISIBLE
            binding.btnBeginDetect.setEnabled(false)
            this.getViewModel().handle(0)
        }
        // Same busy-state steps as the start button, after first switching back from the result
        // layout to the begin layout.
        binding.btnReDetect.setOnClickListener {
            binding.layoutDetectResult.visibility = View.GONE
            binding.layoutBeginDetect.visibility = View.VISIBLE
            binding.tvBtnText.visibility = View.GONE
            binding.progressbarDetecting.visibility = View.VISIBLE
            binding.btnBeginDetect.setEnabled(false)
            this.getViewModel().handle(0)
        }
        scalePageBottomImg()
    }

    // Sizes the bottom image to the screen width, keeping the drawable's aspect ratio
    private fun scalePageBottomImg() {
        val options = BitmapFactory.Options()
        // Only the drawable's dimensions are read into outWidth and outHeight; no bitmap is
        // allocated.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(
            resources,
            com.tencent.wemeet.module.base.R.drawable.wm_bg_setting_network_detector,
            options
        )
        val width = DeviceUtil.getScreenWidthPixel()
        // Multiplying before dividing keeps integer precision: a 750×300 drawable on a
        // 1080-pixel-wide screen gives 1080 * 300 / 750 = 432.
        val height = width * options.outHeight / options.outWidth
        // The cast requires ivPageBottom's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        val layoutParams = binding.ivPageBottom.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = width
        layoutParams.height = height
         binding.ivPageBottom.setImageResource(com.tencent.wemeet.module.base.R.drawable.wm_bg_setting_network_detector)
    }

    /**
     * As a data class, equals and hashCode use only itemType; the fields declared in the body are
     * ignored.
     */
    data class NetworkConnectInfo(
        val itemType: Int = ITEM_TYPE_NORMAL
    ) {
        var keyName: String = ""
        var keyValue: String = ""
        @ColorInt
        var keyValueTextColor: Int = 0
        /**
         * Zero means the check passed; any non-zero value switches netWorkDetectResult to the
         * failure state.
         */
        var errorCode: Int = 0
    }

    private inner class ConnectInfoAdapter(itemView: View) :
        BindableViewHolder<NetworkConnectInfo>(itemView) {
        private val binding =
            WmSettingsItemSettingNetworkDetectInfoBinding.bind(itemView)

        /**
         * errorCode is not shown in the row; it only decides the icon in netWorkDetectResult.
         */
        override fun onBind(pos: Int, item: NetworkConnectInfo) {
            binding.tvNameNetwork.text = item.keyName
            binding.tvConnectedState.text = item.keyValue
            binding.tvConnectedState.setTextColor(item.keyValueTextColor)
        }
    }

    companion object {
        /**
         * Default itemType; rows built in this view never set another value.
         */
        const val ITEM_TYPE_NORMAL = 1
    }

}
