/*
 * Shows the user's current avatar and lets them replace it with a cropped photo from the camera or
 * the gallery. The new image is uploaded, and its URL is returned to the caller. onCreate inflates
 * the binding and then runs initView. initView loads the stored contact JSON to draw the current
 * head image, then builds a bottom sheet with camera, gallery and cancel options behind the
 * replace button. Both picture paths send the cropped file path to CardHelper.updateAvatar.
 * Success sets RESULT_OK with the URL in the "value" extra and finishes. Failure shows a warning
 * and keeps the screen open.
 */
package com.sysarix.kuasheng.my.ui.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarix.kuasheng.common.kit.RequestCallbackWrapper
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.SystemUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialogHelper
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.func.album.extend.engine.ImageFileCropEngine
import com.sysarix.kuasheng.func.album.extend.engine.KyeGlideEngine
import com.sysarix.kuasheng.func.album.extend.listener.KyeOnSelectLimitTipsListener
import com.sysarix.kuasheng.func.album.extend.style.KyeSelectStyleManager
import com.sysarix.kuasheng.func.album.selector.basic.PictureSelector
import com.sysarix.kuasheng.func.album.selector.config.SelectMimeType
import com.sysarix.kuasheng.func.album.selector.entity.LocalMedia
import com.sysarix.kuasheng.func.album.selector.interfaces.OnResultCallbackListener
import com.sysarix.kuasheng.my.databinding.ActivityShowHeadImageBinding
import com.sysarix.kuasheng.my.manager.CardHelper
import com.sysarix.kuasheng.my.manager.MyContactManager
import com.sysarix.kuasheng.my.model.MyPersonDetailInfo

class ShowHeadImageActivity : BaseActivity() {

    private lateinit var viewModel: UserDetailsViewMode
    /**
     * Upload success code checked by the gallery path; the camera path compares against the
     * literal 0, which is the same value.
     */
    val RES_SUCCESS = 0
    /**
     * Assigned in onCreate before initView runs, so every later view access goes through it via
     * safe calls.
     */
    private var mBinding: ActivityShowHeadImageBinding? = null

    /**
     * Stays null until the end of initView; the show and dismiss calls are null-safe.
     */
    private var dialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityShowHeadImageBinding.inflate(layoutInflater)
        setContentView(mBinding?.root)

        viewModel = ViewModelProvider(this).get(UserDetailsViewMode::class.java)

        initView()
    }

    private fun initView() {
        // The avatar comes from locally stored contact JSON rather than the view model.
        val json = MyContactManager.getMyContactDataJson()
        val detailInfo = GsonUtils.fromJson(json, MyPersonDetailInfo::class.java)
        val contact = detailInfo.contactDetailInfoVO
        // When contactDetailInfoVO or headUrl is null, an empty string is passed, with the default
        // avatar mipmap as the fallback resource.
        val headUrl = contact?.headUrl
        mBinding?.mImageHead?.loadCorner(headUrl ?: "", CommonHelper.dp2px(24f), R.mipmap.icon_avatar_default)
        mBinding?.btnReplace?.setOnClickListener {
            dialog?.show()
        }
        // Inflated without a parent; the view is attached later when BottomDialogHelper builds the
        // dialog around it.
        val dialogView: View = layoutInflater.inflate(com.sysarix.kuasheng.my.R.layout.bottom_sheet_dialog_get_pictrue, null)
        val takePic = dialogView.findViewById<View>(com.sysarix.kuasheng.my.R.id.take_pic)
        val getPic = dialogView.findViewById<View>(com.sysarix.kuasheng.my.R.id.get_pic)
        val cancel = dialogView.findViewById<View>(com.sysarix.kuasheng.my.R.id.cancel)
        // One listener serves all three buttons and branches on the view id. Cancel matches
        // neither branch, so it only dismisses.
        val mClickListener = View.OnClickListener { v ->
            if (v.id == com.sysarix.kuasheng.my.R.id.take_pic) {
                // The camera opens only after the CAMERA permission callback reports granted.
                RxPermissionsManager.get({ granted ->
                    if (granted) {
                        // Opens the camera with the crop engine attached, so the returned item
                        // carries a cutPath for the cropped file.
                        PictureSelector.create(this)
                            .openCamera(1)
                            .setCropEngine(ImageFileCropEngine())
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    // Only the first result is used. If result is null, s is null
                                    // and is still passed to the upload.
                                    val s = result?.get(0)?.cutPath
                                    CardHelper.updateAvatar(this@ShowHeadImageActivity, s, object : RequestCallbackWrapper<String?>() {
                                        override fun onResult(code: Int, url: String?, exception: Throwable?) {
                                            // Both a zero code and a non-empty URL are required;
                                            // the caller reads the URL from the "value" extra.
                                            if (code == 0 && !TextUtils.isEmpty(url)) {
                                                val intent = Intent()
                                                intent.putExtra("value", url)
                                                setResult(Activity.RESULT_OK, intent)
                                                finish()
                                            } else {
                                                // The activity stays open after a failed upload, so
                                                // the user can pick again from the replace button.
                                                ToastUtil.showWarn("上传失败，请重新上传")
                                            }
                                        }
                                    })
                                }

                                override fun onCancel() {}
                            })
                    } else {
                        // On denial, shows an OK/cancel alert whose OK button opens this app's
                        // system settings page.
                        EasyAlertDialogHelper.createOkCancelDialog(
                            this,
                            "无法打开相机",
                            "需在【设置-应用-跨声-权限】中开启相机权限",
                            "设置",
                            "取消",
                            true,
                            object : EasyAlertDialogHelper.OnDialogActionListener {
                                override fun doCancelAction() {}
                                override fun doOkAction() {
                                    SystemUtil.gotoApplicationSetting(this@ShowHeadImageActivity)
                                }
                            }).show()
                    }
                }, Manifest.permission.CAMERA)
            } else if (v.id == com.sysarix.kuasheng.my.R.id.get_pic) {
                // Restricted to images, with one item at most, single selection mode and no camera
                // tile. It returns directly after a single pick and crops before the result
                // arrives.
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(KyeGlideEngine.createGlideEngine())
                    .setMaxSelectNum(1)
                    .setCropEngine(ImageFileCropEngine())
                    .isOriginalControl(true)
                    .isDisplayCamera(false)
                    .setSelectionMode(1)
                    .isDirectReturnSingle(true)
                    .setSelectorUIStyle(KyeSelectStyleManager.getNumSelectStyle(dialogView.context))
                    .setSelectLimitTipsListener(KyeOnSelectLimitTipsListener())
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // Same upload handling as the camera path.
                            val s = result?.get(0)?.cutPath
                            CardHelper.updateAvatar(this@ShowHeadImageActivity, s, object : RequestCallbackWrapper<String?>() {
                                override fun onResult(code: Int, url: String?, exception: Throwable?) {
                                    if (code == RES_SUCCESS && !TextUtils.isEmpty(url)) {
                                        val intent = Intent()
                                        intent.putExtra("value", url)
                                        setResult(Activity.RESULT_OK, intent)
                                        finish()
                                    } else {
                                        ToastUtil.showWarn("上传失败，请重新上传")
                                    }
                                }
                            })
                        }

                        override fun onCancel() {}
                    })
            }
            // Runs right after the permission request or selector is launched, before any result
            // arrives, so the sheet closes for every option.
            dialog?.dismiss()
        }
        takePic?.setOnClickListener(mClickListener)
        getPic?.setOnClickListener(mClickListener)
        cancel?.setOnClickListener(mClickListener)
        // Created last, after all listeners are wired. If getActivity returns null, dialog stays
        // null and the replace button does nothing.
        dialog = this.getActivity()?.let { BottomDialogHelper.createDialog(it, dialogView, R.style.BottomSheet) }
    }
}
