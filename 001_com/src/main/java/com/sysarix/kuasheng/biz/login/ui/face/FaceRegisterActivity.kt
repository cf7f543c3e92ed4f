/*
 * Shows the current employee's face registration status and lets them start face capture.
 * loadFaceStatus fetches a status code and turns it into a title, a notice, a button label and an
 * enabled flag. The button's click handler reads that label to choose a path: a re-capture goes
 * through FaceRegisterApplyActivity, and anything else goes to FaceHelper.faceRegister. The status
 * is reloaded on create, after the apply screen returns, and when capture finishes with RESULT_OK.
 */
package com.sysarix.kuasheng.biz.login.ui.face

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.IFaceService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.databinding.ActivityFaceRegisterBinding
import com.sysarix.kuasheng.biz.login.helper.FaceHelper
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ImageUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.lifecycleScope

/**
 * 人脸采集页：先查询自己的采集状态，再按状态展示对应的提示与操作按钮
 */
class FaceRegisterActivity : BaseActivity() {

  /**
   * Assigned in onCreate before initView and loadFaceStatus, which both write to its views.
   */
  lateinit var mBinding: ActivityFaceRegisterBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ARouter.getInstance().inject(this)
    mBinding = ActivityFaceRegisterBinding.inflate(layoutInflater)
    KyStatusBar.setStatusBar(this, true, 0, true)
    setContentView(mBinding.root)
    // initView runs before loadFaceStatus, so the click listener is in place before the first
    // status result arrives.
    initView()
    loadFaceStatus()
  }

  private fun initView() {
    mBinding.tvRegisterFace.setOnClickListener {
      // The label is read when the button is clicked, so the branch follows the label at that
      // moment. For example, "申请重新采集" (status 110) also contains "重新采集" and takes the re-capture
      // path, while "去采集" (status 100) goes to FaceHelper.
      val oldText = mBinding.tvRegisterFace.text.toString()
      PluginService.getService(IFaceService::class.java)?.startFaceCheckDetect(this, null, { data ->
        if (oldText.contains("重新采集")) {
          // An empty image string is reported back as code -2 and stops here, so no file or apply
          // screen is created.
          if (TextUtils.isEmpty(data.first)) {
            data.third?.onChanged(Triple(-2, "采集失败", "未检测到有效人脸"))
            return@startFaceCheckDetect
          }
          data.third?.onChanged(Triple(0, "识别中", "请稍候"))
          lifecycleScope.launch(Dispatchers.Main) {
            // Decoding and writing the base64 image run on the IO dispatcher; the intent is then
            // built on Main.
            val filePath = withContext(Dispatchers.IO) {
              ImageUtils.saveBase64(data.first, "face_register_again_base64")
            }
            val intent = Intent(this@FaceRegisterActivity, FaceRegisterApplyActivity::class.java)
            intent.putExtra("path", filePath)
            // Status is reloaded whenever the apply screen returns, whatever its result code.
            startForResult(intent) { loadFaceStatus() }
          }
        } else {
          FaceHelper.faceRegister(this, data.first, data.third)
        }
      }, {
        // This second callback receives the capture screen's own result; only RESULT_OK triggers a
        // reload.
        if (it.resultCode == Activity.RESULT_OK) {
          loadFaceStatus()
        }
      })
      ClickTracker.trackViewOnClick(it)
    }
  }

  private fun loadFaceStatus() {
    val employeeId = PluginService.getService(IUserService::class.java)?.getEmployeeId()
    // If the service is missing or the id is null or blank, no request is made and the views keep
    // their layout defaults.
    if (employeeId.isNullOrBlank()) {
      ToastUtil.showWarn("未获取到员工Id")
      return
    }


    lifecycleScope.launch(Dispatchers.Main) {
      val result = LoginRepository().getRegisterStatus(employeeId);
      // On failure the button is disabled and the notice shows the server message.
      if (!result.success) {
        KyLog.et(TAG, "onFailure: code = ${result.code}, msg = ${result.msg}")
        mBinding.tvRegisterFace.isEnabled = false
        mBinding.tvRegisterNotice.text = result.msg
        return@launch
      }

      // These defaults come first, and branches then override them: 100 and else hide the success
      // icon, while 30 and else disable the button.
      mBinding.tvRegisterFace.isEnabled = true
      mBinding.ivRegisterSuccess.visibility = View.VISIBLE
      when (result.data) {
        // 100:进行首次注册
        "100" -> {
          mBinding.ivRegisterSuccess.visibility = View.GONE
          setContent(
            "人脸信息采集",
            "您还未采集人脸信息，采集人脸信息后才能使用人脸登录等功能",
            "去采集")
        }
        // 110:已注册
        "110" -> {
          setContent(
            "人脸信息已采集",
            "人脸信息采集已完成，您现在可以使用刷脸登录等功能",
            "申请重新采集")
        }
        // 30:重新采集申请已提交
        "30" -> {
          mBinding.tvRegisterFace.isEnabled = false
          setContent(
            "重新采集申请已提交",
            "您已申请重新采集，系统正在审核，审核成功后可进行重新采集，请关注审核消息",
            "正在审核中")
        }
        // 10或20:审核成功或驳回，可以进行重新采集
        "10" -> {
          setContent(
            "重新采集申请已通过",
            "您的重新采集申请审核已通过，请您点击重新采集按钮开始重新采集",
            "重新采集")
        }
        // 20:审核驳回
        "20" -> {
          setContent(
            "重新采集申请未通过",
            "您的重新采集申请审核未通过，请您点击重新采集按钮开始重新采集",
            "重新采集")
        }
        // 90:撤销申请
        "90" -> {
          setContent(
            "重新采集申请已撤销",
            "您的重新采集申请审核已撤销，请您点击重新采集按钮开始重新采集",
            "重新采集")
        }
        // 其他错误
        else -> {
          mBinding.ivRegisterSuccess.visibility = View.GONE
          mBinding.tvRegisterFace.isEnabled = false
          mBinding.tvRegisterNotice.text = result.data
        }
      }


    }
  }

  /**
   * Sets only the three texts; visibility and enabled state are left to the caller.
   */
  private fun setContent(title: String, notice: String, button: String) {
    mBinding.tvRegisterFace.text = button
    mBinding.tvRegisterTitle.text = title
    mBinding.tvRegisterNotice.text = notice
  }

  companion object {

    /**
     * Used as the log tag for failed status requests.
     */
    internal const val TAG = "FaceRegisterActivity"

    const val FACE_LOGIN = 1 // 人脸登录
    const val FACE_REGISTER = 2 // 人脸注册
    const val FACE_REGISTER_AGAIN = 3 // 人脸重新注册
    const val FACE_UNBIND = 4 // 解绑
  }

}
