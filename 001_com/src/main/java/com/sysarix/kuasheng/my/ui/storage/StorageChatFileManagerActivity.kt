/*
 * Shows how much space chat files (audio included), images and videos take, using byte counts
 * passed in intent extras, and lets the user clear any mix of them. Per-item checkboxes and a
 * select-all box share one listener, which keeps a running total of the selected bytes in
 * mCurSelectedSize. The delete button asks for confirmation, deletes the selected folders on an IO
 * coroutine, then on the main thread zeroes the matching keys in resultIntent, sets it as the
 * result and calls initView again with the new sizes.
 */
package com.sysarix.kuasheng.my.ui.storage

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.FileUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.ActivityStorageChatfileManagerBinding
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * desc   : 聊天文件管理 文件 图片 视频清理
 */
class StorageChatFileManagerActivity : BaseActivity() {

    /**
     * Inflating also calls setContentView, so the layout is shown on first access, which happens
     * in initView during onCreate.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStorageChatfileManagerBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * Sum of the sizes of the checked item boxes, e.g. file 2048 and video 5000 checked gives
     * 7048, and unchecking file leaves 5000.
     */
    private var mCurSelectedSize: Long = 0
    //只是为了显示 全选按钮的状态, 不执行单击逻辑
    private var mOnlyCbAllSelectStatus = false

    /**
     * A missing extra reads as 0, which disables that row in initView.
     */
    val chatFileSize by lazy { intent.getLongExtra("chatFileSize", 0) }
    val chatAudioSize by lazy { intent.getLongExtra("chatAudioSize", 0) } // 音频大小, 与文件大小合并显示
    val chatImageSize by lazy { intent.getLongExtra("chatImageSize", 0) }
    val chatVideoSize by lazy { intent.getLongExtra("chatVideoSize", 0) }

    /**
     * One shared instance, so keys zeroed by an earlier cleanup stay in it when a later cleanup
     * sets the result again.
     */
    val resultIntent = Intent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, false)
        // Audio has no row of its own, so its bytes are added to the file row.
        initView((chatFileSize + chatAudioSize), chatImageSize, chatVideoSize)
    }

    /**
     * Runs on every cleanup too; the new listeners replace the old ones and capture the new sizes.
     */
    private fun initView(mFileSize: Long, mPicSize: Long, mVideoSize: Long) {
        mBinding.tvFileSize.text = formatFileSize(mFileSize)
        mBinding.tvPicFileSize.text = formatFileSize(mPicSize)
        mBinding.tvVideoFileSize.text = formatFileSize(mVideoSize)

        // A row is enabled only when its size is positive, e.g. sizes 0, 300, 0 leave only
        // pictures and select-all enabled.
        val isFileEnable = mFileSize > 0
        val isPicEnable = mPicSize > 0
        val isVideoEnable = mVideoSize > 0
        mBinding.cbFileSelect.isEnabled = isFileEnable
        mBinding.layoutFile.isEnabled = isFileEnable
        mBinding.cbPicSelect.isEnabled = isPicEnable
        mBinding.layoutPics.isEnabled = isPicEnable
        mBinding.cbVideoSelect.isEnabled = isVideoEnable
        mBinding.layoutVideo.isEnabled = isVideoEnable
        mBinding.cbAllSelect.isEnabled = isFileEnable || isPicEnable || isVideoEnable
        mBinding.tvAllFile.isEnabled = isFileEnable || isPicEnable || isVideoEnable

        //checkbox
        val onCBClick = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            var selectedSize = 0L
            when (buttonView) {//点击某一项
                mBinding.cbAllSelect -> {
                    //只是为了显示, 不执行全选逻辑
                    if (mOnlyCbAllSelectStatus) {
                        mOnlyCbAllSelectStatus = false
                        ClickTracker.trackViewOnClick(buttonView)
                        return@OnCheckedChangeListener
                    }
                    // Only enabled boxes are set, and only a real change calls this listener again
                    // for that box, which updates the running total.
                    if (mBinding.cbFileSelect.isEnabled) mBinding.cbFileSelect.isChecked = isChecked
                    if (mBinding.cbPicSelect.isEnabled) mBinding.cbPicSelect.isChecked = isChecked
                    if (mBinding.cbVideoSelect.isEnabled) mBinding.cbVideoSelect.isChecked = isChecked
                }
                mBinding.cbFileSelect -> selectedSize = mFileSize
                mBinding.cbPicSelect -> selectedSize = mPicSize
                mBinding.cbVideoSelect -> selectedSize = mVideoSize
            }
            // Setting the flag makes the nested call caused by changing cbAllSelect return at
            // once, instead of re-checking every item; the flag is cleared again because that
            // nested call never happens when the state does not change.
            if (buttonView != mBinding.cbAllSelect) {
                //只是为了显示，避免进入cbAllSelect分支
                mOnlyCbAllSelectStatus = true
                mBinding.cbAllSelect.isChecked = isSelectAll()
                mOnlyCbAllSelectStatus = false
                if (selectedSize > 0L) {
                    // Add on check, subtract on uncheck, e.g. 7048 minus 2048 on unchecking file
                    // leaves 5000 and keeps delete enabled.
                    if (isChecked) mCurSelectedSize += selectedSize else mCurSelectedSize -= selectedSize
                    if (mCurSelectedSize > 0)
                        mBinding.tvAllSize.text = getString(R.string.settings_common_storage_canrelease_room) + formatFileSize(mCurSelectedSize)
                    else
                        mBinding.tvAllSize.text = ""
                    // The delete button is enabled only while something with a positive size is
                    // selected.
                    mBinding.tvAllDel.isEnabled = mCurSelectedSize > 0
                }
            }
            ClickTracker.trackViewOnClick(buttonView)
        }
        mBinding.cbFileSelect.setOnCheckedChangeListener(onCBClick)
        mBinding.cbPicSelect.setOnCheckedChangeListener(onCBClick)
        mBinding.cbVideoSelect.setOnCheckedChangeListener(onCBClick)
        mBinding.cbAllSelect.setOnCheckedChangeListener(onCBClick)

        // Row taps go through the checkbox, so the shared listener does the bookkeeping.
        mBinding.layoutFile.setOnClickListener {
            mBinding.cbFileSelect.isChecked = !mBinding.cbFileSelect.isChecked
            ClickTracker.trackViewOnClick(it)
        }
        mBinding.layoutPics.setOnClickListener {
            mBinding.cbPicSelect.isChecked = !mBinding.cbPicSelect.isChecked
            ClickTracker.trackViewOnClick(it)
        }
        mBinding.layoutVideo.setOnClickListener {
            mBinding.cbVideoSelect.isChecked = !mBinding.cbVideoSelect.isChecked
            ClickTracker.trackViewOnClick(it)
        }

        mBinding.tvAllFile.setOnClickListener {
            mBinding.cbAllSelect.isChecked = !mBinding.cbAllSelect.isChecked
            ClickTracker.trackViewOnClick(it)
        }

        mBinding.tvAllDel.setOnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v)) {
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            //提示框
            val typeStr = createTypeStr()
            // The selected type names fill both placeholders of the tip text.
            KyeAlertDialog(this).setText(
                String.format(getString(R.string.settings_common_storage_manage_clear_tips), typeStr, typeStr)
            ).apply {
                setCancelable(true) // 点击返回键是否有效
                setLeftBtnText("取消")
                setRightBtnText("确定")
                setCancelListener { dismiss() }
                setCanceledOnTouchOutside(false)
                // Deletion starts only from the OK button; cancel just closes the dialog.
                setOkListener {
                    dismiss()
                    cleanCache()
                }
                show()
            }
            ClickTracker.trackViewOnClick(v)
        }
    }

    /**
     * A disabled box counts as selected, so select-all shows checked once every enabled box is
     * checked.
     */
    private fun isSelectAll(): Boolean {
        return (!mBinding.cbFileSelect.isEnabled || mBinding.cbFileSelect.isChecked) &&
            (!mBinding.cbPicSelect.isEnabled || mBinding.cbPicSelect.isChecked) &&
            (!mBinding.cbVideoSelect.isEnabled || mBinding.cbVideoSelect.isChecked)
    }

    /**
     * The image choice also clears the disk cache folder under cacheDir, and the video choice also
     * clears video-cache under externalCacheDir.
     */
    private fun cleanCache() {
        val emInstance = PluginService.getService(IImKitService::class.java)

        val cacheList = mutableListOf<File>()
        if (mBinding.cbFileSelect.isChecked) {
            val file = emInstance.getIMFileDir()
            cacheList.add(file)
        }
        if (mBinding.cbPicSelect.isChecked) {
            cacheList.add(emInstance.getIMImageDir())
            // glide 缓存
            val file = File(AppGlobals.get().cacheDir.toString() + "/image_manager_disk_cache")
            cacheList.add(file)
        }
        if (mBinding.cbVideoSelect.isChecked) {
            cacheList.add(emInstance.getIMVideoDir())
            //  视频缓存
            val file = File(AppGlobals.get().externalCacheDir, "video-cache")
            cacheList.add(file)
        }

        //loading
        showLoading("清理中…")
        // Folders that do not exist are skipped, and the result of deleteRecursively is not
        // checked.
        lifecycleScope.launch(Dispatchers.IO) {
            cacheList.forEach {
                if (it.exists()) {
                    it.deleteRecursively()
                }
            }
            //回到主线程更新界面
            withContext(Dispatchers.Main) {
                dismissLoading()
                ToastUtil.showComplete("清理完成！")

                // Categories that were not cleared keep the sizes from the launching intent.
                var fileSize = (chatAudioSize + chatFileSize)
                var picSize = chatImageSize
                var videoSize = chatVideoSize

                if (mBinding.cbFileSelect.isChecked) {
                    resultIntent.putExtra("chatFileSize", 0L)
                    resultIntent.putExtra("chatAudioSize", 0L)
                    fileSize = 0L
                }

                if (mBinding.cbPicSelect.isChecked) {
                    resultIntent.putExtra("chatImageSize", 0L)
                    resultIntent.putExtra("chatGlideSize", 0L)
                    picSize = 0L
                }

                if (mBinding.cbVideoSelect.isChecked) {
                    resultIntent.putExtra("chatVideoSize", 0L)
                    resultIntent.putExtra("chatVideoCacheSize", 0L)
                    videoSize = 0L
                }

                // These boxes are still checked here, so clearing them runs the old listener,
                // which subtracts the same sizes it added and brings the total back to 0.
                mBinding.cbFileSelect.isChecked = false
                mBinding.cbPicSelect.isChecked = false
                mBinding.cbVideoSelect.isChecked = false

                setResult(RESULT_OK, resultIntent)
                // Cleared categories now have size 0, so their rows and checkboxes become
                // disabled.
                initView(fileSize, picSize, videoSize)
            }
        }
    }

    /**
     * Names are joined in file, video, picture order with "/" between them, e.g. file and picture
     * checked gives the file name, a slash, then the picture name.
     */
    private fun createTypeStr(): String {
        val sb = StringBuilder()
        val fileType = mBinding.cbFileSelect.isChecked
        if (fileType) {
            sb.append(getString(R.string.settings_common_storage_cache_file))
        }
        val videoCache = mBinding.cbVideoSelect.isChecked
        if (videoCache) {
            if (fileType) sb.append("/")
            sb.append(getString(R.string.settings_common_storage_cache_video))
        }
        if (mBinding.cbPicSelect.isChecked) {
            if (videoCache || fileType) sb.append("/")
            sb.append(getString(R.string.settings_common_storage_cache_pic))
        }
        return sb.toString()
    }

    /**
     * A value of 0 shows as "0MB", 1 to 1023 bytes in KB with two decimals, and anything larger,
     * negative values included, in FileUtils' default format.
     */
    fun formatFileSize(fileS: Long): String {
        return if (fileS == 0L) {
            "0MB"
        } else if (fileS in 0..1023) {
            FileUtils.formatFileSize(fileS, FileUtils.SizeUnit.KB, 2)
        } else {
            FileUtils.formatFileSize(fileS)
        }
    }

}
