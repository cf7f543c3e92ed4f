/*
 * Copies routing arguments into the fragment's autowired fields, and a missing key keeps the
 * field's current value. It requires the fragment to have an arguments bundle, since each read
 * asserts non-null.
 */
package com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class RichTextEditFragmentARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: RichTextEditFragment = target as RichTextEditFragment
        substitute.sessionId = substitute.arguments!!.getString("extra_id", substitute.sessionId)
        substitute.sessionType = substitute.arguments!!.getInt("sessionType", substitute.sessionType)
        substitute.text = substitute.arguments!!.getString("text", substitute.text)
        substitute.htmlContent =
            substitute.arguments!!.getString("htmlContent", substitute.htmlContent)
        substitute.isForward = substitute.arguments!!.getBoolean("isForward", substitute.isForward)
        // The account list is read as a Serializable and cast. Unlike the other fields, it becomes
        // null when the key is absent.
        substitute.atAccounts =
                substitute.arguments!!.getSerializable("extra_account") as ArrayList<String>?
    }
}
