/*
 * Shows how much storage the chat, cache and work-app categories use, driven by the info LiveData
 * of StorageManagerViewModel. onCreate sets click handlers and the observer before asking the view
 * model to load, so each posted value redraws the screen. Each redraw swaps a category's spinner
 * for its formatted size once that size is non-null, shows the share of total memory, and shows
 * and enables action buttons only for categories above zero. The chat manager screen is opened for
 * a result, and its returned sizes are written back into the current info object and posted again.
 */
package com.sysarix.kuasheng.my.ui.storage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.storage.StorageUtil
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityStorageManagerBinding
import java.text.DecimalFormat

class StorageManagerActivity : BaseActivity() {

    /**
     * The first access, from initView, inflates the layout and also calls setContentView.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityStorageManagerBinding.inflate(layoutInflater).apply { setContentView(root) } }
    internal val mViewModel: StorageManagerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        mViewModel.initData()
    }

    private fun initView() {
        mBinding.tvCacheChatFileManager.setOnClickListener {
            val model = mViewModel.info.value
            startForResult(
                Intent(this@StorageManagerActivity, StorageChatFileManagerActivity::class.java).apply {
                    putExtra("chatFileSize", model?.chatFileSize.takeIf { model != null } ?: 0L)
                    // Sends chatImageSize plus chatGlideSize, for example 3 MB + 2 MB sends 5 MB,
                    // or 0 when the model or chatImageSize is null.
                    putExtra("chatImageSize", model?.run { chatImageSize?.plus(chatGlideSize!!) } ?: 0L)
                    // Video total is chatVideoSize plus chatVideoCacheSize, with the same fallback
                    // to 0.
                    putExtra("chatVideoSize", model?.run { chatVideoSize?.plus(chatVideoCacheSize!!) } ?: 0L)
                }
            ).subscribe({
                // Cancelled results and results without data leave the current sizes unchanged.
                if (it.resultCode != Activity.RESULT_OK || it.data == null) return@subscribe
                val value = mViewModel.info.value
                value?.apply {
                    // Each field keeps its current value (or 0 if null) when the returned intent
                    // lacks that extra.
                    chatFileSize = it.data!!.getLongExtra("chatFileSize", this.chatFileSize ?: 0L)
                    chatImageSize = it.data!!.getLongExtra("chatImageSize", this.chatImageSize ?: 0L)
                    chatVideoSize = it.data!!.getLongExtra("chatVideoSize", this.chatVideoSize ?: 0L)
                    chatGlideSize = it.data!!.getLongExtra("chatGlideSize", this.chatGlideSize ?: 0L)
                    chatVideoCacheSize = it.data!!.getLongExtra("chatVideoCacheSize", this.chatVideoCacheSize ?: 0L)
                }
                // Posting the same mutated object again triggers the observer, which redraws the
                // sizes and button states.
                mViewModel.info.postValue(value)
            }) {}
        }
        mBinding.tvCacheOtherClear.setOnClickListener {
            showLoading("清理中…")
            // The loading dialog stays up until the view model invokes this callback.
            mViewModel.delCacheFile {
                dismissLoading()
                ToastUtil.showComplete("清理完成！")
            }
        }
        mBinding.tvCacheWorkClear.setOnClickListener {
            showLoading("清理中…")
            mViewModel.delWorkFile {
                dismissLoading()
                ToastUtil.showComplete("清理完成！")
            }
        }
    }

    private fun initObserve() {
        mViewModel.info.observe(this) {
            mBinding.emptyView.visibility = View.GONE
            mBinding.layoutContainer.visibility = View.VISIBLE
            // A null size means that category is still being measured, so its progress indicator
            // stays visible.
            it.totalSize?.let { size ->
                mBinding.totalProgress.visibility = View.GONE
                mBinding.tvCacheSize.visibility = View.VISIBLE
                mBinding.tvCacheSize.text = formatFileSize(size)
            }
            it.chatSize?.let { size ->
                mBinding.progressChatFile.visibility = View.GONE
                mBinding.tvCacheChatFileSize.visibility = View.VISIBLE
                mBinding.tvCacheChatFileSize.text = formatFileSize(size)
            }
            it.cacheSize?.let { size ->
                mBinding.progressOther.visibility = View.GONE
                mBinding.tvCacheOtherSize.visibility = View.VISIBLE
                mBinding.tvCacheOtherSize.text = formatFileSize(size)
            }
            it.workAppSize?.let { size ->
                mBinding.progressWork.visibility = View.GONE
                mBinding.tvCacheWorkSize.visibility = View.VISIBLE
                mBinding.tvCacheWorkSize.text = formatFileSize(size)
            }

            //所有缓存大小/总内存大小
            val tipText = (((it.chatSize ?: 0) + (it.cacheSize ?: 0) + (it.workAppSize ?: 0)) * 100.0 / StorageUtil.getTotalMemorySize()).run {
                // The ratio is the sum of the chat, cache and work sizes times 100 over total
                // memory, with totalSize left out. For example, 512 MB of 64 GB gives 0.78, shown
                // as "0.8", while any value above 0 up to 0.1 shows as "0.1" instead of rounding
                // down.
                when {
                    this <= 0 -> "0"
                    this in 0.00..0.1 -> "0.1"
                    else -> {
                        DecimalFormat("0.0").format(this)
                    }
                }
            }

            mBinding.tvCacheTip.text = resources.getString(R.string.settings_common_storage_cache_all_tip) + tipText + "%"

            with(mBinding.tvCacheChatFileManager) {
                // A category's button is both enabled and visible only when its size is above
                // zero.
                isEnabled = (it.chatSize ?: 0) > 0
                visible((it.chatSize ?: 0) > 0)
            }
            with(mBinding.tvCacheOtherClear) {
                isEnabled = (it.cacheSize ?: 0) > 0
                visible((it.cacheSize ?: 0) > 0)
            }
            with(mBinding.tvCacheWorkClear) {
                isEnabled = (it.workAppSize ?: 0) > 0
                visible((it.workAppSize ?: 0) > 0)
            }
        }
    }

    /**
     * 格式化占用空间
     */
    fun formatFileSize(size: Long): String {
        // Zero shows as "0MB", sizes under 1024 are forced into KB with two decimals, and all
        // other sizes, negatives included, use FileUtils' default unit choice.
        return if (size == 0L) {
            "0MB"
        } else if (size in 0..<1024) {
            FileUtils.formatFileSize(size, FileUtils.SizeUnit.KB, 2)
        } else {
            FileUtils.formatFileSize(size)
        }
    }
}
