/*
 * Binds a clickable docs entry to a view model. Callbacks keyed by numeric ids update its title, a
 * new-item dot, and an enabled state with its tip text. When a non-empty list URL arrives, a
 * callback launches DocsListWebViewActivity for a result. Clicks go through a throttled listener
 * that either shows the stored tip or forwards action 0x01, so the enabled flag set by the 1004
 * callback decides the path. The binding is only assigned in onFinishInflate, so any callback
 * touching it before inflation would hit an uninitialized lateinit.
 */
package com.tencent.wemeet.module.docs.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.docs.activity.DocsListWebViewActivity
import com.tencent.wemeet.module.docs.databinding.WmDocsViewBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(
    name = "docs"
)
class DocsIconView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    /**
     * Starts enabled with an empty tip, so clicks reach the view model until a 1004 update says
     * otherwise.
     */
    private var mItemEnabled = true
    private var mItemDisabledToast = ""

    private lateinit var binding: WmDocsViewBinding

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(1)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmDocsViewBinding.bind(this)
        setOnThrottleClickListener {
            // The view stays clickable when disabled so this toast can explain why nothing else
            // happens.
            if (!mItemEnabled) {
                WmToast.makeText(context, mItemDisabledToast).show()
                return@setOnThrottleClickListener
            }
            getViewModel().handle(0x01)
        }
    }

    @VMProperty(name = 1000)
    fun onDocsTitleChanged(title: String) {
        binding.nameTV.text = title
    }

    @VMProperty(name = 1003)
    fun onShowDocsNewRedDot(visible: Boolean) {
        binding.newIcon.setVisible(visible)
    }

    @VMProperty(name = 1002)
    fun onDocListUrlMapChange(newValue: Variant.Map) {
        val url = newValue.getString("docs_list_url")
        val title = newValue.getString("subject")
        val meetingId = newValue.getInteger("meeting_id")
        val uploadButtonShow = newValue.getBoolean("upload_button_show")
        val uploadPermission = newValue.getBoolean("upload_permission")
        // A null or empty URL skips the launch, leaving the other fields read but unused.
        if(!TextUtils.isEmpty(url)) {
            val intent = Intent(context, DocsListWebViewActivity::class.java)
            intent.putExtra("docs_list_url",url)
            intent.putExtra("meeting_id", meetingId)
            intent.putExtra("subject",title)
            intent.putExtra("upload_permission",uploadPermission)
            intent.putExtra("upload_button_show",uploadButtonShow)
            val activity = context.asActivity()
            // If the context resolves to no activity, the launch is silently skipped; 10003 is the
            // request code the result will carry.
            activity?.startActivityForResult(intent, 10003)
        }
    }

    @VMProperty(name = 1004)
    fun handleUpdateUiEnable(value : Variant.Map) {
        mItemEnabled = value.getBoolean("is_enable_doc")
        mItemDisabledToast = value.getString("doc_disable_tips")
        // Disabled is shown only by dimming to 30% opacity, not by turning off clicks.
        alpha = if (mItemEnabled) 1F else 0.3F
    }
}
