/*
 * A CustomDialog variant for package update prompts. When a layout is set, it looks up the update
 * section, the feature description and the version views, hides the inherited title and shows the
 * update section. It also supplies its own background colour. The chained setters fill the version
 * and description text once setContentView has run.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.tencent.wemeet.module.base.R

// 统一安装包更新样式弹窗
class PackageUpdateDialog(ctx: Context, themeResId: Int) : CustomDialog(ctx, themeResId) {
    /**
     * These views stay null until setContentView finds them. Setters called before that change
     * nothing.
     */
    private var dialogContentPackageUpdateInclude: View? = null
    private var tvFeatureDescription: TextView? = null
    private var tvPackageVersion: TextView? = null

    @ColorRes
    override fun getBackgroundColorId(): Int = R.color.wm_dialog_gaussian_blur_background

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        dialogContentPackageUpdateInclude = findViewById(R.id.dialogContentPackageUpdateInclude)
        tvFeatureDescription = findViewById(R.id.tvFeatureDescription)
        tvPackageVersion = findViewById(R.id.tvPackageVersion)

        // 隐藏标题
        tvDialogTitle?.isGone = true

        // 显示该布局
        dialogContentPackageUpdateInclude?.isVisible = true

        // A long feature description then scrolls inside its TextView instead of stretching the
        // dialog.
        tvFeatureDescription?.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * 设置新安装包版本号
     *
     * @param text 新安装包版本号
     */
    fun setVersionText(text: String): PackageUpdateDialog {
        // This returns the dialog itself so the setters can be chained.
        tvPackageVersion?.text = text
        return this
    }

    fun setFeatureDescription(text: String): PackageUpdateDialog {
        tvFeatureDescription?.text = text
        return this
    }
}
