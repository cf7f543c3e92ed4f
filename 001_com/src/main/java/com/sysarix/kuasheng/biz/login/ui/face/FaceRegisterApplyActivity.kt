/*
 * Collects a written reason for a face registration request and submits it with a stored face
 * image. Every edit goes through stringFilter, which strips everything except Latin letters,
 * digits and Chinese characters. The filtered length drives the counter and whether both submit
 * controls are enabled. Submitting from either control runs apply, which checks the text, the
 * image path extra, its Base64 content and the employee id in turn. It then sends them through
 * LoginRepository and closes the screen on success.
 */
package com.sysarix.kuasheng.biz.login.ui.face

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.R
import com.sysarix.kuasheng.biz.login.databinding.ActivityFaceRegisterApplyBinding
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.common.kit.util.ImageUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class FaceRegisterApplyActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any listener is attached, so the callbacks below can use it.
     */
    private lateinit var mBinding: ActivityFaceRegisterApplyBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityFaceRegisterApplyBinding.inflate(layoutInflater)
        KyStatusBar.setStatusBar(this, true, 0, true)
        setContentView(mBinding.root)
        // The action bar's right button and tv_register_face_apply both submit through apply, and
        // afterTextChanged keeps both enabled states in step with the text.
        mBinding.actionBar.setRightDefaultBtn("提交") {
            apply()
            ClickTracker.trackViewOnClick(it)
        }
        initEvent()
    }


    private fun initEvent() {
        mBinding.tvRegisterFaceApply.setOnClickListener(this)
        mBinding.etRegisterFaceApply.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Example: typing "ab c!" filters to "abc", so the field is rewritten, the cursor
                // moves to the end and the counter shows 3/150.
                val text = mBinding.etRegisterFaceApply.text.toString()
                val stringFilter = stringFilter(text)
                // setText re-enters afterTextChanged, but the second time the text already equals
                // the filter result, so it is not rewritten again and the listener does not loop.
                if (text != stringFilter) {
                    mBinding.etRegisterFaceApply.setText(stringFilter)
                    mBinding.etRegisterFaceApply.setSelection(stringFilter.length)
                }
                mBinding.tvRegisterFaceApplyNum.text = "" + stringFilter.length + "/150"
                // Empty filtered text disables both submit controls.
                val enabled: Boolean = stringFilter.isNotEmpty()
                mBinding.tvRegisterFaceApply.isEnabled = enabled
                val rightView = mBinding.actionBar.getRightView()
                rightView?.isEnabled = enabled
            }
        })
    }

    override fun onClick(v: View) {
        val id: Int = v.id

        if (id == R.id.tv_register_face_apply) {
            apply()
            //提交申请
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun apply() {
        // Each check shows a warning and returns on failure, so no request is made unless the
        // trimmed text, image path, Base64 data and employee id are all present.
        val trim = mBinding.etRegisterFaceApply.text.toString().trim()
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showWarn("请输入内容")
            return
        }
        // The image location comes from the launching intent under the extra "path".
        val path = intent?.getStringExtra("path")
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showWarn("path为空")
            return
        }
        val base64 = ImageUtils.readBase64(path)
        if (TextUtils.isEmpty(base64)) {
            ToastUtil.showWarn("base64为空")
            return
        }

        val userService = PluginService.getService(
            IUserService::class.java
        )
        val employeeId = userService?.employeeId

        if (employeeId.isNullOrBlank()) {
            ToastUtil.showWarn("未获取到员工Id")
            return
        }
        // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed. On
        // failure showWarnMsg is called with 网络异常 and the screen stays open for another try.
        lifecycleScope.launch {
            val response = LoginRepository().faceApply(employeeId, trim, base64)
            if (!response.success) {
                response.showWarnMsg("网络异常")
                return@launch
            }
            finish()
        }
    }

    @Throws(PatternSyntaxException::class)
    fun stringFilter(str: String?): String {
        if (str != null) {
            // 只允许字母、数字和汉字
            val regex = "[^a-zA-Z0-9\u4E00-\u9FA5]"
            val pattern = Pattern.compile(regex)
            val m = pattern.matcher(str)

            val all = m.replaceAll("")
            return all.trim { it <= ' ' }
        }
        return str.toString()
    }
}
