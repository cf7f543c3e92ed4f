/*
 * A screen for writing or editing one short text entry, either a quick phrase or an auto-reply,
 * capped at 200 characters. Text comes from the keyboard or from an emoji panel and is checked on
 * every change by a text watcher, which also sets the counter and the state of the save button.
 * Saving calls the view model to add a new entry or update an existing one. The result observers
 * then put index, content and id into the activity's intent and finish it with RESULT_OK. The host
 * must set noteWorkType, index, id and content before the view is created, because onCreateView
 * reads them.
 */
package com.sysarix.kuasheng.my.ui.status

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.emoji.MoonUtil
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.my.R
import com.sysarix.kuasheng.my.databinding.FragmentAutoResponseEditBinding
import com.sysarix.kuasheng.my.manager.MyContactManager
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker

class AutoResponseEditFragment : BaseFragment(), View.OnClickListener {

    private var mBinding: FragmentAutoResponseEditBinding? = null
    private lateinit var viewModel: WorkStatusSettingViewMode
    private var imm: InputMethodManager? = null
    private var emotionView: View? = null
    var rightView: TextView? = null
    /**
     * Entry id, sent with updates and replaced by the id that comes back after an add.
     */
    var id: Long = -1
    /**
     * -1 means a new entry is being added; any other value is handed back unchanged in the result
     * intent.
     */
    var index = -1
    /**
     * Existing text to prefill; it is placed in the field only after the text watcher is attached.
     */
    var content: String? = null
    /**
     * -1 selects the quick-phrase title, hint and add type; any other value selects auto-reply.
     */
    var noteWorkType = -1
    private var employeeNumber:String? = null

    companion object {
        private const val TAG = "AutoResponseEdit"
        const val AUTO_RESPONSE_EDIT_REQUEST_CODE = 1001
        const val AUTO_RESPONSE_EDIT = 1
        /**
         * Same -1 value that initTopBar compares noteWorkType against.
         */
        const val QUICK_PHRASES_EDIT = -1
        fun newInstance(): AutoResponseEditFragment {
            return AutoResponseEditFragment()
        }
    }

    /**
     * initTopBar must run before initData, because the text watcher in initData enables and
     * recolours the rightView that initTopBar creates.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentAutoResponseEditBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(WorkStatusSettingViewMode::class.java)
        employeeNumber = PluginService.getService(IUserService::class.java).employeeNumber
        initTopBar()
        initData()
        mBinding?.etAutoResponseEdit?.let { WaterMarkHelper.setWaterMark(it) }
        return mBinding?.root
    }


    private fun initTopBar(){
        // strip line breaks from any input
        val contentFilter  = InputFilter { source, _, _, _, _, _ ->
            source.toString().replace("\n", "")
        }
        mBinding?.etAutoResponseEdit?.let {
            // The new array keeps only the first filter already on the field and adds the
            // line-break stripper after it. This stops newlines from being typed or pasted into
            // the single entry.
            it.filters = arrayOf<InputFilter?>(mBinding?.etAutoResponseEdit?.filters?.get(0), contentFilter)
        }
        // noteWorkType is read once here, so changing it after the view exists does not change the
        // title or hint.
        if (noteWorkType==-1){
            mBinding?.actionBar?.setTitleTxt("添加快捷短语")
            mBinding?.etAutoResponseEdit?.hint = "请输入快捷短语，限200字以内"
        }else{
            mBinding?.actionBar?.setTitleTxt("添加自动回复")
            mBinding?.etAutoResponseEdit?.hint = "请输入自动回复，限200字以内"
        }

        mBinding?.actionBar?.setTitleCenter()
        rightView = activity?.let { MyContactManager.createRightBtn(it,"保存") }
        rightView?.let { mBinding?.actionBar?.setRightCustom(it) }
        rightView?.let {
            it.setOnClickListener { it1 ->
                val currentActivity = activity
                // A double click, or a missing network (which also shows a tip), ends the click
                // with no save.
                if (currentActivity != null && (ViewClickUtil.isFastDoubleClick(it1) || MyContactManager.checkNetUnAvailableAndTips(
                        currentActivity
                    ))
                ) {

                } else {
                    // The text is trimmed first, so whitespace-only input counts as empty and is
                    // refused.
                    val content = mBinding?.etAutoResponseEdit?.text.toString().trim()
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showWarn("请填写内容后再点击保存")
                        return@setOnClickListener
                    }
                    showLoading()
                    // A new entry is added with type 2 for quick phrases or 1 for auto-replies; an
                    // existing entry is updated by its id.
                    if (index == -1) {
                        //新增
                        viewModel.addIncrement(
                            content,
                            employeeNumber,
                            if (noteWorkType == -1) 2 else 1
                        )
                    } else {
                        //编辑
                        viewModel.updateIncrement(
                            employeeNumber,
                            id,
                            content
                        )
                    }
                }

            }
        }
        // The 100 ms delay gives the view time to attach before it takes focus and the keyboard
        // opens; it is skipped if the activity is already finishing.
        mBinding?.etAutoResponseEdit?.postDelayed({
                if (activity?.isFinishing == false) {
                    mBinding?.etAutoResponseEdit?.requestFocus()
                    val manager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.showSoftInput(activity?.currentFocus, 0)
                }
        },100)
    }

    private fun initData() {
        imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        mBinding?.ivAutoResponseEditEmoji?.setOnClickListener(this)
        mBinding?.etAutoResponseEdit?.setOnClickListener(this)
        mBinding?.etAutoResponseEdit?.addTextChangedListener(object : TextWatcher {
            // These keep the range changed in onTextChanged, so afterTextChanged can hand just
            // that range to the emoticon replacement.
            var start = 0
            var count = 0
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                this.start = start
                this.count = count

            }

            override fun afterTextChanged(s: Editable) {
                MoonUtil.replaceEmoticons(context, s, start, count)
                val strLen = s.toString().length
                rightView?.let {
                    // The save button is enabled and fully coloured only while the field holds at
                    // least one character; otherwise it is disabled and shown translucent.
                    if (strLen > 0) {
                        it.setEnabled(true)
                        it.setTextColor(Color.parseColor("#5D55FF"))
                    } else {
                        it.setEnabled(false)
                        it.setTextColor(Color.parseColor("#805D55FF"))
                    }
                }

                mBinding?.let {
                    // setText with the cut text calls this watcher again. Pasting 205 characters,
                    // for example, keeps the first 200, and the second pass lands in the == 200
                    // branch, which shows the red counter and the limit warning.
                    if (strLen > 200) {
                        val substring = s.toString().substring(0,200)
                        it.etAutoResponseEdit.setText(substring)
                        it.etAutoResponseEdit.setSelection(substring.length)
                    } else if (strLen == 200) {
                        it.tvAutoResponseEditNum.setText(Html.fromHtml("<font color=\"#FD4948\">" + strLen + "</font>" + "/200"))
                        ToastUtil.showWarn("字符已达上限，最多可输入200字")
                    } else {
                        it.tvAutoResponseEditNum.setText("$strLen/200")
                    }
                }
            }
        })

        // These observers are tied to the view's lifecycle, so they are removed when the view is
        // gone. They fire on every result the view model posts while the view exists.
        viewModel.addAutoResponseResult.observe(viewLifecycleOwner) {
            // Loading is dismissed even when the result is null; in that case the screen stays
            // open.
            dismissLoading()
            it?.let {
                // Keeping the returned id lets setChangeFinish pass it back to the caller.
                id = it.id
                setChangeFinish()
            }
        }

        viewModel.updateAutoResponseResult.observe(viewLifecycleOwner) {
            dismissLoading()
            if (it) {
                setChangeFinish()
            }
        }

        initEmojiView()
    }

    private fun initEmojiView() {
        mBinding?.layoutEmotion?.let {
            val view = PluginService.getService(IImKitService::class.java)
                .getEmotionView(requireActivity()) { s ->
                    KyLog.et(TAG, "initEmojiView: $s")
                    val editable = mBinding!!.etAutoResponseEdit.getText()
                    // The panel's delete item sends a backspace key press, so deletion follows the
                    // cursor just as the keyboard would.
                    if ("/DEL" == s) {
                        mBinding!!.etAutoResponseEdit.dispatchKeyEvent(
                            KeyEvent(
                                KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DEL
                            )
                        )
                    } else {
                        //对表情字符进行累加
                        val selectionStart = mBinding!!.etAutoResponseEdit
                            .getSelectionStart()
                        val selectionEnd = mBinding!!.etAutoResponseEdit
                            .getSelectionEnd()
                        // Characters that the selection will replace are not counted. With 198
                        // characters and 2 selected, a 4-character emoji gives 196 + 4 = 200 and
                        // is inserted, while a 5-character one gives 201 and is refused.
                        val curContent = editable.length - (selectionEnd - selectionStart)
                        if (curContent + s.length > 200) {
                            ToastUtil.showWarn("字符已达上限，最多可输入200字")
                        } else {
                            editable.replace(selectionStart, selectionEnd, s)
                        }
                    }
                }
            // The panel is 335 dp tall, pinned to the bottom of layoutEmotion and starts hidden.
            view.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonHelper.dp2px(335f))
            val layoutParams = view.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.BOTTOM
            view.requestLayout()
            emotionView = view
            CommonHelper.gone(view)
            it.addView(view)
        }

        // Setting the text here triggers the watcher, so the counter and save button match the
        // prefilled content, and the cursor is moved to the end.
        if (!TextUtils.isEmpty(content)){
            mBinding!!.etAutoResponseEdit.setText(content)
            mBinding!!.etAutoResponseEdit.setSelection(content!!.length)
        }
    }

    override fun onClick(view: View) {
        if (ViewClickUtil.isFastDoubleClick(view)) {
            return
        }
        when (view.id) {
            R.id.iv_auto_response_edit_emoji -> {
                // Tapping the emoji icon toggles the panel and its divider line; showing the panel
                // also hides the keyboard so the two do not overlap.
                if (emotionView?.visibility == View.VISIBLE) {
                    emotionView?.visibility = View.GONE
                    mBinding!!.line.visibility = View.GONE
                } else {
                    emotionView?.visibility = View.VISIBLE
                    mBinding!!.line.visibility = View.VISIBLE
                    imm!!.hideSoftInputFromWindow(mBinding!!.etAutoResponseEdit.getWindowToken(), 0)
                }
            }
            // Tapping the text field closes the panel so the keyboard can be used instead.
            R.id.et_auto_response_edit -> {
                emotionView?.visibility = View.GONE
                mBinding?.line?.visibility = View.GONE
            }
        }
    }

    private fun setChangeFinish() {
        // The activity's own intent is reused when there is one, so extras it was started with are
        // returned along with the new index, content and id.
        val intent = activity?.intent ?: Intent()
        val content = mBinding!!.etAutoResponseEdit.getText().toString().trim()
        intent.putExtra("index", index)
        intent.putExtra("content", content)
        intent.putExtra("id", id)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
