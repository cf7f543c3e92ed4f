/*
 * Shows one text field for editing a single value, with a length counter, an emoji panel and a
 * save button in the top bar. Saving returns the trimmed text to the caller as the "value" extra
 * with RESULT_OK. onCreate injects the launch extras first, because the title, hint, length limit,
 * counter and save-button state all read those fields. A TextWatcher keeps the counter and save
 * button in step with the text, and passes each changed range to MoonUtil.replaceEmoticons.
 */
package com.sysarix.kuasheng.my.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.my.databinding.ActivityNormlEditBinding
import com.sysarix.kuasheng.my.manager.MyContactManager
import com.umeng.analytics.autotrack.ClickTracker

class NormalEditActivity : BaseActivity(),
    View.OnClickListener {

    private var binding: ActivityNormlEditBinding? = null

    /**
     * The activity's ARouter inject call fills these four fields from the launch intent. value is
     * the starting text, title labels the bar and hint, maxLength caps input, and isCanPostEmpty
     * keeps save enabled when the text is empty.
     */
    @JvmField
    var value: String = "";

    @JvmField
    var title: String = "";

    @JvmField
    var maxLength: Int = 60;

    @JvmField
    var isCanPostEmpty: Boolean = false

    private var inputFilters: Array<InputFilter>? = null
    private var rightView: TextView? = null
    private var imm: InputMethodManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initTopBar and initView, which read title, value, maxLength and
        // isCanPostEmpty.
        ARouter.getInstance().inject(this)
        KyStatusBar.setStatusBar(
            this,
            true,
            ContextCompat.getColor(this, com.sysarix.kuasheng.my.R.color.white),
            false
        )
        binding = ActivityNormlEditBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initTopBar()
        initView()
        WaterMarkHelper.setWaterMark(binding!!.infoEdittext)
    }

    private fun initTopBar() {
        binding!!.actionBar.setTitleTxt("" + title)
        binding!!.actionBar.setTitleCenter()

        rightView = MyContactManager.createRightView(this, "保存")
        binding!!.actionBar.setRightCustom(rightView)

        // A fast repeat tap or an unavailable network ends the click without saving; every path
        // still reports the click to ClickTracker.
        rightView?.setOnClickListener(View.OnClickListener { v ->
            if (ViewClickUtil.isFastDoubleClick(v!!)) {
                ClickTracker.trackViewOnClick(v)
                return@OnClickListener
            }
            if (MyContactManager.checkNetUnAvailableAndTips(this)) {
                ClickTracker.trackViewOnClick(v)
                return@OnClickListener
            }
            val `val` = binding!!.infoEdittext.text
            val intent = Intent()
            // trim drops every char up to and including the space at both ends, so "  abc\n" is
            // returned as "abc".
            intent.putExtra("value", `val`.toString().trim { it <= ' ' })
            setResult(RESULT_OK, intent)
            finish()
            ClickTracker.trackViewOnClick(v)
        })
    }

    private fun initView() {
        imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        initFilters()
        // Runs after initTopBar has created rightView, so besides showing 0/maxLength it sets the
        // save button's starting enabled state.
        updateTip(0)
        binding!!.tvClear.setOnClickListener(this)
        binding!!.infoEdittext.setOnClickListener(this)
        binding!!.ivNormalEditEmoji.setOnClickListener(this)

        binding!!.infoEdittext.hint = "请输入$title"
        binding!!.infoEdittext.filters = inputFilters
        // onTextChanged stores the changed range so that afterTextChanged can refresh the counter
        // and then hand exactly that span to MoonUtil.replaceEmoticons.
        binding!!.infoEdittext.addTextChangedListener(object : TextWatcher {
            private var start = 0
            private var count = 0
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count
            }

            override fun afterTextChanged(editable: Editable) {
                updateTip(editable.length)
                MoonUtil.replaceEmoticons(this@NormalEditActivity, editable, start, count)
            }
        })

        initEmojiView()
        // Prefilled text also passes through the watcher, and the cursor is then moved to its end.
        if (!TextUtils.isEmpty(value)) {
            binding!!.infoEdittext.setText(value)
            binding!!.infoEdittext.text?.let {
                binding!!.infoEdittext.setSelection(it.length)
            }
            binding!!.tvClear.visibility = View.VISIBLE
            updateTip(binding!!.infoEdittext.length())
        }
        // Focus and the soft keyboard are requested 100 ms later, and skipped if the activity is
        // already finishing.
        binding!!.infoEdittext.postDelayed(Runnable {
            if (!isFinishing) {
                binding!!.infoEdittext.requestFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(currentFocus, 0) //显示软键盘
            }
        }, 100)
    }

    private fun initFilters() {
        inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    /**
     * With maxLength 60, 60 characters show "60/60" in red and 59 show "59/60" in the normal
     * color; save is enabled when the text is non-empty or isCanPostEmpty is true.
     */
    private fun updateTip(length: Int) {
        binding!!.infoText.text = "$length/$maxLength"
        if (length == maxLength) {
            binding!!.infoText.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.sysarix.kuasheng.common.ui.R.color.red0
                )
            )
        } else {
            binding!!.infoText.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.sysarix.kuasheng.common.ui.R.color.content_text_7_color
                )
            )
        }
        rightView?.isEnabled = isCanPostEmpty || length > 0
    }

    private fun initEmojiView() {
        binding!!.emojiViewNormal.setOmOnEmojiSelectedListener { key ->
            val text = binding!!.infoEdittext.text


            var length = 0
            // Delete is simulated as a key-down event, so the EditText removes text as a normal
            // backspace would.
            if (key == "/DEL") {
                binding!!.infoEdittext.dispatchKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL
                    )
                )
            } else {
                if (text != null) {
                    // The check counts the whole current text plus the key and ignores any
                    // selection it would replace: with maxLength 60, 58 chars and a 4-char key
                    // give 62, so the key is dropped.
                    length = text.length + key.length
                }

                if (length > maxLength) {
                    return@setOmOnEmojiSelectedListener
                }

                val start = binding!!.infoEdittext.selectionStart
                val end = binding!!.infoEdittext.selectionEnd

                if (start != null && end != null) {
                    if (text != null) {
                        text.replace(start, end, key)
                    }
                }
            }
        }
    }

    /**
     * A fast repeat tap is only reported to ClickTracker; otherwise the tapped view's action runs
     * first and is reported afterwards.
     */
    override fun onClick(v: View) {
        if (ViewClickUtil.isFastDoubleClick(v)) {
            ClickTracker.trackViewOnClick(v)
        } else {
            if (v.id == com.sysarix.kuasheng.my.R.id.tv_clear) {
                // Clearing fires the watcher, which resets the counter to 0 and disables save
                // unless isCanPostEmpty is true.
                binding!!.infoEdittext.setText("")
            } else if (v.id == com.sysarix.kuasheng.my.R.id.iv_normal_edit_emoji) {
                //就是点击了表情按钮
                if (binding!!.emojiViewNormal.visibility == View.VISIBLE) {
                    binding!!.emojiViewNormal.visibility = View.GONE
                    binding!!.line.visibility = View.GONE
                } else {
                    // Showing the emoji panel also hides the soft keyboard, while hiding the panel
                    // leaves the keyboard closed.
                    binding!!.emojiViewNormal.visibility = View.VISIBLE
                    binding!!.line.visibility = View.VISIBLE
                    if (imm != null) {
                        imm!!.hideSoftInputFromWindow(binding!!.infoEdittext.windowToken, 0)
                    }
                }
            } else if (v.id == com.sysarix.kuasheng.my.R.id.info_edittext) {
                binding!!.emojiViewNormal.visibility = View.GONE
                binding!!.line.visibility = View.GONE
            }
            ClickTracker.trackViewOnClick(v)
        }
    }

    /**
     * On each touch-down, MyContactManager decides from the focused view and the event whether to
     * hide the keyboard; the event is always passed on to super afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (MyContactManager.isShouldHideKeyboard(currentFocus, ev)) {
                MyContactManager.hideKeyboard(currentFocus?.windowToken, this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
