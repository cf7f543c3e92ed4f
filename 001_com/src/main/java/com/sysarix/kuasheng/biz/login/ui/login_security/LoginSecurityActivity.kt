/*
 * Runs a login-confirmation screen for a scanned request. ARouter fills deviceId, scanVerifyId and
 * scanVerifyToken from intent extras first. One click listener on tvAuthority then acts according
 * to the button's current text. With the confirm text, it sends the three values to
 * LoginRepository.scanVerifyAuthConfirm and finishes on success; on failure code 32113 it switches
 * the button to the rescan text. With the rescan text, it starts a scan, refills the three fields
 * from the scanned URI's query and restores the confirm text.
 */
package com.sysarix.kuasheng.biz.login.ui.login_security

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.biz.login.databinding.ActivityLoginSecurityBinding
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class LoginSecurityActivity : BaseActivity() {

    /**
     * These are plain public fields so the generated ARouter syringe can assign them directly;
     * each stays null when its extra is absent.
     */
    @JvmField
    var deviceId: String? = null

    @JvmField
    var scanVerifyId: String? = null

    @JvmField
    var scanVerifyToken: String? = null

    /**
     * The listener is built lazily so it can capture binding, which only exists after onCreate,
     * and so the same instance can register itself again.
     */
    private val onClick: View.OnClickListener by lazy {
        View.OnClickListener {

            if (it == binding.tvAuthority) {
                if (binding.tvAuthority.text == "授权") {
                    // The request runs in lifecycleScope, so it is tied to this activity's
                    // lifecycle.
                    lifecycleScope.launch {
                        val repository = LoginRepository()
                        val resp = repository.scanVerifyAuthConfirm(scanVerifyId, scanVerifyToken, deviceId)
                        resp.run {

                            if (success) {
                                ToastUtil.showComplete("授权成功")
                                finish()
                            } else {
                                // this scan can no longer be confirmed; offer a rescan instead
                                if (resp.code == 32113){
                                    binding.tvAuthority.text = "重新扫码"
                                    binding.tvAuthority.setOnClickListener(onClick)
                                }
                                showWarnMsg("授权失败")
                            }
                        }
                    }
                }
            }

            if (it == binding.tvAuthority) {
                if (binding.tvAuthority.text == "重新扫码") {
                    // Inside this callback, it is the scanned text, not the clicked view.
                    PluginService.getService(IScanService::class.java)?.startScan(this, 10086) {
                        if (it != null) {
                            // A scanned text with no query is ignored here, because parse returns
                            // null.
                            val parse = parse(it.toUri()) ?: return@startScan
                            // A key missing from the query yields null, which overwrites the
                            // previous value.
                            deviceId = parse["device_id"]
                            scanVerifyId = parse["scanVerifyId"]
                            scanVerifyToken = parse["scanVerifyToken"]

                            binding.tvAuthority.text = "授权"
                        }
                    }
                }
            }
        }
    }

    private lateinit var binding: ActivityLoginSecurityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before anything reads the three fields, including the log line
        // below.
        ARouter.getInstance().inject(this)
        binding = ActivityLoginSecurityBinding.inflate(layoutInflater)
        KyStatusBar.setStatusBar(this, true, 0, true)
        setContentView(binding.root)
        KyLog.dt("loginSecurity", "$deviceId,$scanVerifyId")
        binding.tvAuthority.setOnClickListener(onClick)
        binding.tvCancel.setOnClickListener {
            finish()
        }
    }

    /**
     * Splits the raw encoded query at each & and then at the first =, so percent-escapes stay
     * undecoded and a later duplicate key wins; for example, ?device_id=a&flag&k=x=y gives
     * {device_id=a, flag=null, k="x=y"}, while a null URI or an empty query returns null.
     */
    private fun parse(uri: Uri?): Map<String, String?>? {
        if (uri == null) {
            return null
        }
        val query = uri.encodedQuery
        if (TextUtils.isEmpty(query)) {
            return null
        }
        val keyValues = query!!.split("&").toTypedArray()
        val result = HashMap<String, String?>()
        for (keyValue in keyValues) {
            val index = keyValue.indexOf("=")
            if (index != -1) {
                val key = keyValue.substring(0, index)
                val value = keyValue.substring(index + 1)
                result[key] = value
            } else {
                result[keyValue] = null
            }
        }
        return result
    }

}
