/*
 * Shows the language selection screen using a view-bound layout. The binding is inflated and set
 * as content in initViewBinding, and initView then sets up the header. The header title and the
 * left cancel text share one size, and tapping cancel closes the activity.
 */
package com.tencent.wemeet.module.settings.activity

import androidx.annotation.LayoutRes
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.databinding.WmSettingsActivityLanguageSelectListBinding
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.DimenUtil
import com.umeng.analytics.autotrack.ClickTracker

class LanguageSelectListActivity @JvmOverloads constructor(
    @LayoutRes private val layoutId: Int = R.layout.wm_settings_activity_language_select_list
) : BaseActivity() {

    private lateinit var binding: WmSettingsActivityLanguageSelectListBinding

    override var useViewBindingInflate: Boolean = true

    override fun getLayoutId() = layoutId

    override fun initViewBinding() {
        super.initViewBinding()

        // binding is lateinit, so initHeaderView throws if it runs before this assignment.
        binding = WmSettingsActivityLanguageSelectListBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        initHeaderView()
    }

    private fun initHeaderView() {
        val headView = binding.detailInfoHeaderView
        headView.apply {
            // One converted size is applied to both the title and the cancel text, so the two stay
            // the same size.
            val textSize = DimenUtil.dp2px(com.tencent.wemeet.module.base.R.dimen.wm_schedule_common_text_size).toFloat()

            setMiddleText(getString(R.string.wm_language_select_list_activity_select_language))
            setMiddleTextSize(textSize)

            setLeftOnlyText(context.getString(com.tencent.wemeet.module.base.R.string.wm_cancel))
            setLeftOnlyTextSize(textSize)
            setLeftOnlyTextXOffset(DimenUtil.dp2px(com.tencent.wemeet.module.base.R.dimen.wm_schedule_common_space))

            // Cancel finishes the activity and then records the click for analytics.
            setLeftClickListener {
                finish()
                ClickTracker.trackViewOnClick(it)
            }
        }
    }
}
