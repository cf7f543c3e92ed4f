/*
 * Shows a warning toast for four selection-limit codes, filling the message with the matching
 * count from PictureSelectionConfig, and returns true to mark the tip as handled.
 */
package com.sysarix.kuasheng.func.album.extend.listener

import android.content.Context
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.album.selector.config.PictureSelectionConfig
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia
import com.sysarix.kuasheng.func.album.selector.interfaces.OnSelectLimitTipsListener

/**
 * 选择数量限制的提示
 */
class KyeOnSelectLimitTipsListener: OnSelectLimitTipsListener {
    override fun onSelectLimitTips(
        context: Context,
        media: LocalMedia?,
        config: PictureSelectionConfig,
        limitType: Int
    ): Boolean {
        // media is not used; only limitType and config decide the message.
        when (limitType) {
            5 -> {
                ToastUtil.showWarn("最少选择" + config.minSelectNum + "个文件")
                return true
            }
            4 -> {
                ToastUtil.showWarn("最多可选择" + config.maxSelectNum + "项")
                return true
            }
            7 -> {
                ToastUtil.showWarn("视频最少不能低于" + config.minVideoSelectNum + "个")
                return true
            }
            12 -> {
                ToastUtil.showWarn("音频最少不能低于" + config.minAudioSelectNum + "个")
                return true
            }
        }
        // Any other limitType shows nothing and returns false, reporting the tip as not handled
        // here.
        return false
    }
}
