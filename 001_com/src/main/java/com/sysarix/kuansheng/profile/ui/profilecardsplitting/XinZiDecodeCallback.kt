/*
 * Receives the decoded salary value and builds the label passed to the fragment's
 * initFuLiValueVisible. A non-empty result gets a bracketed suffix. A null or empty result, or a
 * failure, passes an empty string and writes a log entry.
 */
package com.sysarix.kuansheng.profile.ui.profilecardsplitting

import android.text.TextUtils

import com.sysarix.kuansheng.profile.net.res.ProfileCardSalaryInfo
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuasheng.common.kit.log.KyLog

internal class XinZiDecodeCallback(
    private val salaryInfo: ProfileCardSalaryInfo, private val fragment: ProfileCardSplittingFragment
) : OnResponseListener {

    override fun onSuccess(xinZi: Any?) {
        if (xinZi != null && !TextUtils.isEmpty(xinZi.toString())) { // 解密完成拼接待遇字段
            val sbLabel = StringBuilder(xinZi.toString())
            // If coAgeTwoMonFlag is "10", the suffix is salaryMonth; otherwise it is the fixed
            // text 综合月薪. For example, result "8000" with flag "10" and salaryMonth "12" gives
            // "8000（12）".
            if ("10" == salaryInfo.coAgeTwoMonFlag) {
                sbLabel.append("（").append(salaryInfo.salaryMonth).append("）")
            } else {
                sbLabel.append("（").append("综合月薪").append("）")
            }
            fragment.initFuLiValueVisible(sbLabel.toString())
        } else {
            fragment.initFuLiValueVisible("")
            KyLog.vt("xinziInfo", *arrayOf("解密接口返回的待遇数据为空！ "))
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        fragment.initFuLiValueVisible("")
        KyLog.vt("xinziInfo", *arrayOf("解密接口返回的待遇数据失败！ "))
    }
}
