/*
 * Shows either the bound email address with an unbind button or an empty state with a bind button.
 * The first state comes from a JSON string extra parsed in onCreate, and each onResume asks the
 * view model again and redraws. mEmailInfoRes is the shared state: it is written from the extra,
 * by the query callback and by the bind flow, and it is read when the address is shown and when an
 * unbind is sent. Unbinding needs a confirm dialog before the view model call, while binding goes
 * through EmailHelper.
 */
package com.sysarix.kuasheng.biz.email.ui.bind

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.sysarix.kuasheng.biz.email.bean.EmailInfoRes
import com.sysarix.kuasheng.biz.email.databinding.ActivityBindEmailBinding
import com.sysarix.kuasheng.biz.email.helper.EmailHelper
import com.sysarix.kuasheng.biz.email.helper.EmailReportUtil
import com.sysarix.kuasheng.biz.email.ui.dialog.EmailTipsDialog
import com.sysarix.kuasheng.common.http.api.tryParseObj
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialogHelper
import kotlin.LazyThreadSafetyMode

class BindEmailActivity : BaseActivity() {

    /**
     * The layout is attached by setContentView the first time mBinding is read, which is the
     * refreshUI call in onCreate; NONE skips lazy's locking.
     */
    private val mBinding: ActivityBindEmailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBindEmailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val mViewModel: EmailBindViewModel by viewModels()
    /**
     * Read once, and null when the intent carries no such extra.
     */
    private val mEmailInfoResText: String? by lazy { intent?.getStringExtra("extra_account") }
    var mEmailInfoRes: EmailInfoRes? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)
        if (!TextUtils.isEmpty(mEmailInfoResText)) {
            mEmailInfoRes = mEmailInfoResText?.tryParseObj(EmailInfoRes::class.java)
            // The == true check turns a missing or unparsed object into false, so the empty state
            // is shown.
            val isEmailBind = mEmailInfoRes?.isEmailBind() == true
            refreshUI(isEmailBind)
        } else {
            refreshUI(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the bind flow, so the view follows the
        // latest server answer.
        requestEmailSimpleInfo()
    }

    private fun requestEmailSimpleInfo() {
        mViewModel.requestEmailSimpleInfo(object : EmailBindViewModel.GetEmailInfoListener {
            /**
             * 成功获取登录邮箱信息。
             *
             * @param result 登录邮箱信息
             */
            override fun onGetEmailInfo(result: EmailInfoRes?) {
                // Assigned even when result is null, which clears the cached info but leaves the
                // current views as they are.
                mEmailInfoRes = result
                result?.let {
                    refreshUI(it.isEmailBind())
                }
            }

            /**
             * 请求失败。
             *
             * @param code 失败错误码
             * @param msg  错误信息描述
             */
            override fun onFailure(code: Int, msg: String) {

            }
        })
    }

    private fun requestUnbindEmail(account: String) {
        mViewModel.requestUnbindEmail(account, object : EmailBindViewModel.UnbindEmailListener {
            /**
             * 登录邮箱解绑成功。
             */
            override fun onSuccess() {
                ToastUtil.showComplete("解绑成功！")
                refreshUI(false)
            }

            /**
             * 登录邮箱解绑失败。
             *
             * @param code 错误码
             * @param msg  错误描述
             */
            override fun onFailure(code: Int, msg: String?) {
                // Fetches the state again after a failure so the shown views match the server.
                requestEmailSimpleInfo()
                ToastUtil.showWarn("解绑失败！")
            }
        })
    }

    /**
     * Each call sets the click listener again, and the bound branch also rewrites the address
     * text, so mEmailInfoRes must be up to date before calling.
     */
    fun refreshUI(isEmailBind: Boolean) {
        if (isEmailBind) {
            showEmailViews()
        } else {
            showEmailEmptyViews()
        }
    }

    private fun showEmailViews() {
        mBinding.emailEmptyLayout.visibility = View.GONE
        mBinding.emailLayout.visibility = View.VISIBLE
        mBinding.btnEmailUnbindEmail.setOnClickListener {
            // A tap within 800 ms of the last one on the same view is dropped, which keeps
            // repeated dialogs or requests from stacking.
            if (ViewClickUtil.isFastDoubleClick(
                    it,
                    800L
                )
            ) return@setOnClickListener
            showUnbindEmailAlertDialog()
            EmailReportUtil.reportUnbindEmailClick()
        }
        // A null email leaves the address text empty.
        mBinding.tvEmailAddress.apply { text = mEmailInfoRes?.email }
    }

    private fun showEmailEmptyViews() {
        mBinding.emailLayout.visibility = View.GONE
        mBinding.emailEmptyLayout.visibility = View.VISIBLE
        mBinding.btnEmailEmptyBindEmail.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(
                    it,
                    800L
                )
            ) return@setOnClickListener
            startBindEmail(this@BindEmailActivity)
            EmailReportUtil.reportBindEmailClick()
        }
    }

    private fun showUnbindEmailAlertDialog() {
        EasyAlertDialogHelper.showTipsOkCancelDialog(this,
            "确定解绑该企业邮箱吗？",
            "解绑后，跨声邮箱助手不再接收新邮件",
            null,
            null,
            0,
            Color.parseColor("#7972fe"),
            object : EasyAlertDialogHelper.OnDialogActionListener {
                override fun doCancelAction() {
                }

                override fun doOkAction() {
                    // With no account in the cached info, no unbind request is made.
                    mEmailInfoRes?.account?.let { requestUnbindEmail(it) }
                }
            })
    }

    private fun startBindEmail(context: Context) {
        // The empty and forbidden checks return early, showing dialog type 2 or 1, before
        // mEmailInfoRes or the views are touched.
        EmailHelper.requestEmailInfo(context, { emailInfo: EmailInfoRes ->
            if (emailInfo.isEmailEmpty()) {
                EmailTipsDialog(context, 2).show()
                return@requestEmailInfo
            }
            if (emailInfo.isEmailForbidden()) {
                EmailTipsDialog(context, 1).show()
                return@requestEmailInfo
            }
            mEmailInfoRes = emailInfo
            refreshUI(emailInfo.isEmailBind())
            // When status is not 1, the login screen opens only if emailList has entries; with an
            // empty list only the refresh above takes effect.
            if (emailInfo.status != 1) {
                if (emailInfo.emailList.isNotEmpty()) {
                    EmailHelper.openEmailLoginActivityByModuleID()
                }
            }
        }, { code: Int, msg: String ->
            KyLog.dt(
                "BindEmailActivity",
                "startBindEmail requestEmailInfo onFailure code = $code, msg = $msg"
            )
        })
    }
}
