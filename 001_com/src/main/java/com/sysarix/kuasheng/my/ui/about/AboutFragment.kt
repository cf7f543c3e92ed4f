/*
 * Builds the about screen, which shows the installed version name, a three-row list, a
 * privacy-policy link and a QR-code button; taps on the list are routed by comparing the row text
 * against string resources. onCreateView inflates the binding first and then fills in the data,
 * the list and the click handlers, so each step relies on mBinding already being set. Sharing goes
 * through one bottom-sheet dialog, built on first use and kept in mShareDialog for later opens.
 * Its three entries send the download link through an IM service or a WeChat share service, or
 * copy it to the clipboard. Several handlers ignore rapid repeat taps, and every
 * setOnClickListener handler reports the click to ClickTracker.
 */
package com.sysarix.kuasheng.my.ui.about

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarix.kuasheng.api.IUpdateService
import com.sysarix.kuasheng.api.IWxShareService
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.common.webview.ui.WebViewActivity
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.FragmentAboutBinding
import com.sysarix.kuasheng.my.net.api.MyApiConst
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 关于
 */
class AboutFragment : BaseFragment() {

    companion object {
        fun newInstance(): AboutFragment {
            return AboutFragment()
        }
    }

    /**
     * Assigned in onCreateView before any init method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentAboutBinding

    /**
     * 分享dialog
     */
    private var mShareDialog: BottomSheetDialog? = null

    private val mViewModel:AboutViewModel by viewModels()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentAboutBinding.inflate(inflater,container,false)
        initData()
        initGvList()
        initEvent()
        return mBinding.root
    }

    private fun initData() {
        // Falls back to an empty string when no version name comes back, so the label then shows
        // only the surrounding fixed text.
        val versionName = SystemUtil.getVersionName(context) ?: ""
        mBinding.tvVersion.setText("当前版本v$versionName(build 07032000)")
    }

    private fun initGvList() {
        // Every row uses item type 0; each row's display text also serves as its identity in the
        // click handler below, because both come from the same string resource.
        val list = ArrayList<Section>()
        var section = Section.newSection().setItemType(0)
            .setText(resources.getString(R.string.my_check_version))
        list.add(section)
        section = Section.newSection().setItemType(0)
            .setText(resources.getString(R.string.my_version_des))
        list.add(section)
        section = Section.newSection().setItemType(0)
            .setText(resources.getString(R.string.my_share_app))
        list.add(section)
        mBinding.gvList.setSectionItems(list)
        mBinding.gvList.setOnItemClick { item, position -> // TODO: 最好是改成tag点击.文字后期修改会不同步
            val btnText = item.text
            // 防止快速点击
            if (ViewClickUtil.isFastDoubleClick(view)) {
                // Repeated taps inside the fast-click window stop here, before any action is
                // chosen.
                return@setOnItemClick
            }
            // Routing is by text equality, so a row whose text matches none of the three resources
            // does nothing. For example, tapping the second row matches my_version_des and opens
            // the version notes.
            if (btnText == resources.getString(R.string.my_check_version)) {
                // 检查更新
                if (activity != null) {
                    val updateService =
                        PluginService.getService(IUpdateService::class.java)
                    // If getService returns null, the ?. call skips the update and the tap has no
                    // effect.
                    updateService?.updateApk()
                }
            } else if (btnText == resources.getString(R.string.my_version_des)) {
                // 跳转到更新说明
                if (activity != null) {
                    // Opens MyApiConst.VERSION_DES through the work service, with the row's label
                    // as the second argument.
                    PluginService.getService(IWorkService::class.java)
                        .startWorkAppByUrl(
                            MyApiConst.VERSION_DES,
                            resources.getString(R.string.my_version_des)
                        )
                }
            } else if (btnText == resources.getString(R.string.my_share_app)) {
                // 分享
                if (activity != null) {
                    showShareDialog()
                }
            }
        }
        val mGvBaseAppearance = mBinding.gvList
        // The watermark is applied to the list view after its rows have been set.
        WaterMarkHelper.setWaterMark(mGvBaseAppearance)
        // "《隐私政策》"
        mBinding.tvProtocol.setOnClickListener { v ->
            if (activity != null) {
                // Opens the privacy policy URL in the in-app web view with the label 隐私政策; the
                // activity null check above guards the !! used here.
                WebViewActivity.loadUrl(
                    activity!!,
                    MyApiConst.KS_APP_PRIVACY,
                    "隐私政策"
                )
            }
            // Tracking runs even when the fragment has no activity and nothing opens.
            ClickTracker.trackViewOnClick(v)
        }
    }

    private fun initEvent() {
        mBinding.ivCode.setOnClickListener { v ->
            // 防止快速点击
            if (ViewClickUtil.isFastDoubleClick(v)) {
                // A dropped repeat tap is still reported to the tracker before returning.
                ClickTracker.trackViewOnClick(v)
                return@setOnClickListener
            }
            // 显示二维码
            if (activity != null) {
                // A new QrcodeDialog is created on every accepted tap; unlike the share dialog, it
                // is not cached.
                val dialog = QrcodeDialog(activity!!)
                dialog.show()
            }
            ClickTracker.trackViewOnClick(v)
        }
    }

    /*
	 * 显示分享dialog
	 */
    private fun showShareDialog() {
        // isActive comes from BaseFragment; when it is false, the tap is ignored and no dialog is
        // built or shown.
        if (isActive) {
            // The build path runs only while the field is null, so later calls go straight to
            // show() and reuse the same view and listeners.
            if (mShareDialog == null) {
                if (activity != null) {
                    // Inflated without a parent; the view is then passed to
                    // BottomDialogHelper.createDialog together with the BottomSheet style.
                    val view = layoutInflater.inflate(R.layout.dialog_share_bottom_sheet, null)
                    mShareDialog = BottomDialogHelper.createDialog(activity!!,view, com.sysarix.kuasheng.common.ui.R.style.BottomSheet)
                    val llShareWorker = view.findViewById<View>(R.id.llShareWorker)
                    llShareWorker.setOnClickListener { v ->
                        // 防止快速点击
                        if (ViewClickUtil.isFastDoubleClick(v)) {
                            ClickTracker.trackViewOnClick(v)
                            return@setOnClickListener
                        }
                        // Each share entry runs its action first and then dismisses the dialog.
                        shareWorker()
                        if (mShareDialog != null) {
                            mShareDialog!!.dismiss()
                        }
                        ClickTracker.trackViewOnClick(v)
                    }
                    val llShareWechat = view.findViewById<View>(R.id.llShareWechat)
                    llShareWechat.setOnClickListener { v ->
                        // 防止快速点击
                        if (ViewClickUtil.isFastDoubleClick(v)) {
                            ClickTracker.trackViewOnClick(v)
                            return@setOnClickListener
                        }
                        shareWechat()
                        if (mShareDialog != null) {
                            mShareDialog!!.dismiss()
                        }
                        ClickTracker.trackViewOnClick(v)
                    }
                    val llShareLink = view.findViewById<View>(R.id.llShareLink)
                    llShareLink.setOnClickListener { v ->
                        // 防止快速点击
                        if (ViewClickUtil.isFastDoubleClick(v)) {
                            ClickTracker.trackViewOnClick(v)
                            return@setOnClickListener
                        }
                        shareLink()
                        if (mShareDialog != null) {
                            mShareDialog!!.dismiss()
                        }
                        ClickTracker.trackViewOnClick(v)
                    }

                    /*
						 * 取消
						 */
                    val tvCancel = view.findViewById<View>(R.id.tvCancel)
                    // Cancel only dismisses the dialog; unlike the share entries, it has no
                    // fast-click guard.
                    tvCancel.setOnClickListener { v ->
                        mShareDialog?.dismiss()
                        ClickTracker.trackViewOnClick(v)
                    }
                }
            }
            // Shows the cached dialog; on every call after the first, this is the only step that
            // runs.
            mShareDialog!!.show()
        }
    }

    /**
     * 通过同事亲友分享
     */
    private fun shareWorker() {
        val service = PluginService.getService(IImKitService::class.java)
        // When no IM service is registered, the share does nothing.
        if (service != null) {
            // Sends the download URL as a link titled 跨声APP下载 with the download icon; the
            // remaining arguments are passed as zero or null.
            service.sendLinkMessage(
                activity,
                MyApiConst.KS_APP_DOWNLOAD_URL,
                "跨声APP下载",
                MyApiConst.KS_APP_DOWNLOAD_ICON,
                "示例集团内部即时通讯工具",
                0,
                null,
                null,
                0
            )
        }
    }

    /**
     * 分享到微信
     */
    private fun shareWechat() {
        // Shares the download URL as plain text through the WeChat share service.
        PluginService.getService(IWxShareService::class.java).shareTextToWx(MyApiConst.KS_APP_DOWNLOAD_URL)
    }

    /**
     * 分享到链接
     */
    @SuppressLint("PrivateResource")
    private fun shareLink() {
        try {
            if (context != null) {
                // Copies the link using the application context, then shows the my_copy_board
                // string as a completion toast.
                ClipboardUtil.clipboardCopyText(
                    context!!.applicationContext,
                    MyApiConst.KS_APP_DOWNLOAD_URL
                )
                val strCopy = resources.getString(R.string.my_copy_board)
                ToastUtil.showComplete(strCopy)
            }
        } catch (e: Exception) {
            // Any failure during the copy or the toast is printed and swallowed, so the caller
            // still dismisses the dialog afterwards.
            e.printStackTrace()
        }
    }
}
