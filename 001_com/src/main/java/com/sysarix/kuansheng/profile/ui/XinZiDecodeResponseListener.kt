/*
 * Formats the salary value returned by the decrypt request and hands it to the fragment. Empty
 * data or a failure passes an empty string and logs the case.
 */
package com.sysarix.kuansheng.profile.ui

import android.text.TextUtils
import com.sysarix.kuansheng.profile.net.res.ProfileCardSalaryInfo
import com.sysarix.kuasheng.common.kit.log.KyLog

class XinZiDecodeResponseListener(private val salaryInfo: ProfileCardSalaryInfo, private val fragment: ProfileCardFragment) :
    OnResponseListener {
    override fun onSuccess(data: Any?) {
        if (null != data && !TextUtils.isEmpty(data.toString())) {
            var str = data.toString()
            // Example: data "8000" with coAgeTwoMonFlag "10" and salaryMonth "M" gives "8000（M）".
            // Any other flag gives "8000（综合月薪）".
            str = if (salaryInfo.coAgeTwoMonFlag == "10") {
                str + "（" + salaryInfo.salaryMonth + "）"
            } else {
                "$str（综合月薪）"
            }
            fragment.initFuLiValueVisible(str)
        } else {
            fragment.initFuLiValueVisible("")
            KyLog.vt("xinziInfo", "解密接口返回的待遇数据为空！ ")
        }
    }

    override fun onFailure(code: Int, msg: String?) {
        fragment.initFuLiValueVisible("")
        KyLog.vt("xinziInfo", "解密接口返回的待遇数据失败！ ")
    }
}
