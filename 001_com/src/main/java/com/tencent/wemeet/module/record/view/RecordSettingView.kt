/*
 * Shows a settings list whose items and checked state the view model pushes in, and sends back,
 * close and item taps to the view model as numbered actions. Each pushed Variant list goes to
 * updateAllItems, and the base class turns its entries into rows through onConvertItem.
 * checkUpdate passes a bare Int id on to updateCheckedItems. The close button's visibility depends
 * on orientation and is set once, after inflation.
 */
package com.tencent.wemeet.module.record.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.settings.BaseSettingView

@WemeetModule(name = "record")
class RecordSettingView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : BaseSettingView<Int>(ctx, attrs, style), MVVMStatefulView {

    init {
        // The title is set in init, so every constructor overload gets it before inflation
        // finishes.
        titleTextView.text = context.getString(R.string.wm_record_setting_title)
        leftBackButton.setOnClickListener {
            // back event
            getViewModel().handle(2)
        }
    }

    /**
     * The getter builds a new ViewModelMetadata on every read instead of keeping one.
     */
    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(6)

    override fun onFinishInflate() {
        super.onFinishInflate()
        rightCloseButton.run {
            // Orientation is read only here, once after inflation, so a later rotation without
            // recreating the view keeps the earlier visibility.
            visibility =
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
            setOnClickListener {
                // close event
                getViewModel().handle(1)
            }
        }
    }

    /**
     * The tapped item's Variant is passed on unchanged as the action's argument.
     */
    override fun onItemClick(param: Variant) {
        // item click event
        getViewModel().handle(0, param)
    }

    override fun onConvertItem(data: Variant.Map): ItemOption<Int> {
        // The whole source map is kept as the row's payload through getVariant(), and the Int from
        // selected_tab_id fills the Int slot that BaseSettingView<Int> is typed on.
        val item = ItemOption<Int>(
            data.getString("wording"),
            data.getVariant(),
            data.getBoolean("checked"),
            data.getInt("selected_tab_id")
        )
        return item
    }

    @Suppress("unused")
    @VMProperty(name = 310001)
    fun userListMenu(value: Variant.List) {
        updateAllItems(value)
    }

    @Suppress("unused")
    @VMProperty(name = 310003)
    fun checkUpdate(updateId: Int) {
        // Only an Int id arrives here, and the base class matches it against the items.
        updateCheckedItems(updateId)
    }
}
