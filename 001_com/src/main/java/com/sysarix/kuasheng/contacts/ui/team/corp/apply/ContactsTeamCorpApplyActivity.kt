/*
 * Screen that edits one line of text, prefilled from the routed title, tips and text extras, and
 * returns it to the caller as the "reason" extra with RESULT_OK. The action bar's right button
 * validates the input and finishes. A text watcher shows or hides the clear icon. The keyboard is
 * shown after a short delay and hidden when the base class's onRecycler hook runs.
 */
package com.sysarix.kuasheng.contacts.ui.team.corp.apply

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.contacts.databinding.ActivityCorpTeamApplyBinding

import java.util.regex.Pattern

import kotlin.LazyThreadSafetyMode

class ContactsTeamCorpApplyActivity : BaseActivity() {

    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCorpTeamApplyBinding.inflate(layoutInflater)
            .apply {
                setContentView(root)
            }
    }

    @Autowired
    @JvmField
    var title: String = ""

    @Autowired
    @JvmField
    var tips: String = ""

    @Autowired
    @JvmField
    var text: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, which reads title, tips and text; without it the empty
        // defaults are shown.
        ARouter.getInstance().inject(this)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, true)
        initView()
    }

    private fun initView() {

        mBinding.actionBar.setTitleTxt(title)
        mBinding.actionBar.setRightDefaultTxt("完成", Color.parseColor("#1B2240")) {
            val content = mBinding.etApplyContent.text.toString().trim()
            // The name rules apply to every title except this exact literal, so for that title
            // empty or digit-only input is accepted.
            if ("验证申请" != title) {
                // matches() needs the whole string to be digits, so "123" is rejected and "12a"
                // passes; an empty string would also match, but the emptiness check returns first.
                val allNumberRule = Pattern.compile("[0-9]*")
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showWarn("群名称不能为空")
                    return@setRightDefaultTxt
                }
                if (allNumberRule.matcher(content).matches()) {
                    ToastUtil.showWarn("群名称不能为纯数字")
                    return@setRightDefaultTxt
                }
            }
            // 传递提交
            intent.apply {
                putExtra("reason", mBinding.etApplyContent.text.toString())
            }
            // Returns the activity's own launching intent as the result, so its original extras go
            // back along with "reason".
            setResult(RESULT_OK, intent)
            finish()
        }
        mBinding.etApplyContent.setText(text)
        mBinding.tvTips.text = tips
        mBinding.etApplyContent.setSelection(mBinding.etApplyContent.text.length)
        mBinding.ivApplyContentDelete.setOnClickListener {
            mBinding.etApplyContent.setText("")
        }
        mBinding.etApplyContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Only emptiness is checked here, with no trimming, so whitespace-only text still
                // shows the clear icon.
                if (TextUtils.isEmpty(s.toString())) {
                    mBinding.ivApplyContentDelete.visibility = View.GONE
                } else {
                    mBinding.ivApplyContentDelete.visibility = View.VISIBLE
                }
            }
        })
        // Focus and the soft keyboard are requested 300 ms after setup rather than immediately in
        // onCreate.
        mBinding.etApplyContent.postDelayed({
            mBinding.etApplyContent.requestFocus()
            KeyboardUtils.showSoftInput(mBinding.etApplyContent)
        }, 300)
    }

    override fun onRecycler() {
        super.onRecycler()
        KeyboardUtils.hideSoftInput(mBinding.etApplyContent)
    }
}
