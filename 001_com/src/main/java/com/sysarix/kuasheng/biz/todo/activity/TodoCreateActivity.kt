package com.sysarix.kuasheng.biz.todo.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.todo.Const
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.databinding.ActivityTodoCreateBinding
import com.sysarix.kuasheng.biz.todo.entity.TodoUserEntity
import com.sysarix.kuasheng.biz.todo.entity.resp.UserInfo
import com.sysarix.kuasheng.biz.todo.viewmodel.TodoCreateViewModel
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class TodoCreateActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in onCreate; every access goes through ?. so calls made before inflation do nothing.
     */
    var binding: ActivityTodoCreateBinding? = null

    /**
     * Initial editor text from the "content" extra; initEdit may shorten it before showing it.
     */
    @JvmField
    @Autowired(name = "content")
    var mContent: String? = null

    /**
     * When true, initParams asks the view model to seed the assignee list through initUser and
     * then draws it.
     */
    @JvmField
    @Autowired
    var addUser = false

    var viewModel: TodoCreateViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initParams, which reads mContent and addUser as filled by this
        // injection.
        ARouter.getInstance().inject(this)
        binding = ActivityTodoCreateBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Activity-scoped, so the draft held by the view model survives configuration changes.
        viewModel = ViewModelProvider(this)[TodoCreateViewModel::class.java]

        initViews()
        initEvents()
        initParams()
    }

    private fun initViews() {
        initActionBar()
    }

    private fun initActionBar() {
        binding?.actionBar?.setTitleTxt(resources.getString(R.string.todo_create))
        binding?.actionBar?.setLineShow(false)
        binding?.actionBar?.setRightDefaultTxt(
            resources.getString(R.string.todo_establish), R.color.btn_color_establish
        )
        binding?.actionBar?.getRightView()?.setOnClickListener(this)

        // mEditContentLength is still 0 here, so the submit button starts disabled until text is
        // typed.
        setCreateBtnEnable(mEditContentLength)
    }

    /**
     * Trimmed length of the editor text last passed to setCreateBtnEnable.
     */
    private var mEditContentLength: Int = 0
    /**
     * Enables the submit button only for a positive length and switches its text color to match;
     * the cast throws if the right view is not a TextView.
     */
    private fun setCreateBtnEnable(length: Int) {
        mEditContentLength = length
        binding?.actionBar?.getRightView()?.isEnabled = length > 0
        (binding?.actionBar?.getRightView() as TextView).setTextColor(
            resources.getColor(
                if (length > 0) R.color.btn_color_establish_f else R.color.btn_color_establish
            )
        )
    }

    private fun initEvents() {
        // Stops the parent from intercepting touches while a gesture is in the editor so the
        // editor can scroll its own text, and releases the parent on ACTION_UP; returning false
        // lets the EditText still handle the touch.
        binding?.edit?.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (MotionEvent.ACTION_UP == event.action) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }
        binding?.ivAddTodoUser?.setOnClickListener(this)
        binding?.llHadTodoUsers?.setOnClickListener(this)
        binding?.tvAddUser?.setOnClickListener(this)
        binding?.ivDel?.setOnClickListener(this)
        binding?.layoutTodoStopTime?.setOnClickListener(this)

        binding?.layoutTodoRemind?.setOnClickListener(this)

        binding?.layoutTodoStopTimeItemToday?.setOnClickListener(this)
        binding?.layoutTodoStopTimeItemTomorrow?.setOnClickListener(this)
        binding?.layoutTodoStopTimeItemOther?.setOnClickListener(this)
        binding?.layoutTodoStopTimeSelect?.setOnClickListener(this)
        binding?.ivTimeDel?.setOnClickListener(this)

        binding?.layoutTodoRemindItem?.setOnClickListener(this)
        binding?.ivRemindDel?.setOnClickListener(this)

        binding?.edit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Keeps the trimmed text from before each change so an over-length edit can be
                // rolled back to it.
                beforeTextContent = s.toString().trim { it <= ' ' }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val len = s.toString().trim { it <= ' ' }.length
                val max = viewModel?.MAX_LENGTH ?: 500
                val min = viewModel?.MIN_LENGTH ?: 1
                // Example with max 500: typing into a 500-character text to reach 520 restores the
                // previous 500 characters; if the previous text was not exactly 500 long, for
                // example after a paste, the new trimmed text is cut to its first 500 instead.
                if (len > max) {
                    val content = if (TextUtils.isEmpty(beforeTextContent) || beforeTextContent?.length != max)
                        s.toString().trim { it <= ' ' }.substring(0, max)
                    else
                        beforeTextContent
                    binding?.edit?.apply {
                        // Text goes through the IM kit's setSpand when that plugin is present,
                        // else it is set as a plain string; setText re-enters this watcher with
                        // the shortened text.
                        setText(PluginService.getService(IImKitService::class.java)?.setSpand(binding?.edit, content) ?: content)
                    }
                    // Moves the cursor to index max, the end of the max-length content.
                    binding?.edit?.setSelection(max)
                    ToastUtil.showWarn(R.string.todo_content_size_500)
                } else if (len < min) {
                    // Also fires at 0, for example when everything is deleted; the call below then
                    // disables the button.
                    ToastUtil.showWarn(R.string.todo_content_size_1)
                }
                // Runs on every change, so the button always follows the current trimmed length.
                setCreateBtnEnable(len)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun onResume() {
        super.onResume()
        val text = binding?.edit?.text
        // Shows the keyboard only when the editor is empty, so resuming with typed text leaves
        // focus alone.
        if (TextUtils.isEmpty(text.toString())) {
            binding?.edit?.requestFocus()
            KeyboardUtils.showSoftInput(binding?.edit)
        }
    }

    private var beforeTextContent: String = ""
    /**
     * Loads mContent into the editor, first cutting it to MAX_LENGTH with a warning, then dropping
     * an unclosed trailing "[" fragment when the text contains "[#".
     */
    private fun initEdit() {
        if (!mContent.isNullOrEmpty()) {
            mContent?.let {
                val max = viewModel?.MAX_LENGTH ?: 500
                if (it.length > max) {
                    ToastUtil.showWarn("待办文本最多${max}字")
                    mContent = mContent?.substring(0, max)
                }
                // Example: "hi [#sm" has its last "]" at -1 and its last "[" at 3, so -1 <= 3 and
                // the text becomes "hi ".
                if (mContent?.contains("[#") == true) {
                    val indexBegin = mContent?.lastIndexOf("]") ?: -1
                    val indexEnd = mContent?.lastIndexOf("[") ?: -1
                    if (indexBegin <= indexEnd) mContent = mContent?.subSequence(0, indexEnd)?.toString() ?: mContent
                }
                val s = PluginService.getService(IImKitService::class.java)?.setSpand(binding?.edit, mContent) ?: mContent
                binding?.edit?.setText(s)
                // Puts the cursor after the last character of the possibly shortened mContent.
                binding?.edit?.setSelection(mContent!!.length)
            }
        }
        // Runs whether or not content was supplied, so the keyboard always opens on creation.
        KeyboardUtils.showSoftInput(binding?.edit)
    }

    override fun onClick(v: View) {
        // A click that isFastDoubleClick flags within the 800 ms window is ignored apart from
        // being tracked.
        if (ViewClickUtil.isFastDoubleClick(v, 800)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        when {
            v.id == R.id.layout_todo_stop_time_item_today -> {
                // 18 hours after TimeUtil.getToday(): 18L * 3600000 = 64,800,000 ms.
                setDeadline(TimeUtil.getToday() + 18L * 3600000)
            }
            v.id == R.id.layout_todo_stop_time_item_tomorrow -> {
                // 42 = 24 + 18 hours, exactly one day later than the today option.
                setDeadline(TimeUtil.getToday() + 42L * 3600000)
            }
            v.id == R.id.layout_todo_stop_time_item_other -> {
                // Opens the time picker seeded with the current time passed through getWholePoint;
                // the choice comes back under REQUESTCODE_SELECT_TIME.
                RouterManager.jumpTodoSelectTimeActivity(
                    this,
                    TimeUtil.getWholePoint(System.currentTimeMillis()),
                    viewModel?.stopRemindStatus!!,
                    REQUESTCODE_SELECT_TIME
                )
            }
            v.id == R.id.layout_todo_stop_time_select -> {
                // Reopens the picker seeded with the deadline already chosen.
                RouterManager.jumpTodoSelectTimeActivity(
                    this,
                    viewModel?.stopTime!!,
                    viewModel?.stopRemindStatus!!,
                    REQUESTCODE_SELECT_TIME
                )
            }
            v.id == R.id.iv_time_del -> {
                // Resetting stopTime to 0 before setTimeVisible(false) makes setRemindTime hide
                // the reminder row, which needs stopTime > 0.
                viewModel?.stopTime = 0
                setTimeVisible(false)
            }
            v.id == R.id.layout_todo_remind_item -> {
                RouterManager.jumpTodoStopRemindActivity(this, viewModel?.stopRemindStatus!!, REQUESTCODE_REMIND)
            }
            v.id == R.id.iv_remind_del -> {
                // isGone true hides the reminder row and stores -1, the same value initParams sets
                // as the starting reminder status.
                setRemindTime(-1, true)
            }
            v.id == R.id.layout_close -> {
                finish()
            }
            // The right action bar button is matched by identity, not by id.
            v == binding?.actionBar?.getRightView() -> {
                requestCreate()
            }
            v.id == R.id.llHadTodoUsers -> {
                // Several assignees open the list screen with its result under REQUESTCODE_USERS;
                // exactly one opens that user's profile card, which is skipped when its imUserId
                // is null.
                if (viewModel?.selectTodoUsers != null && viewModel?.selectTodoUsers!!.size > 0) {
                    if (viewModel?.selectTodoUsers!!.size > 1) RouterManager.jumpTodoUsersActivity(
                        this,
                        viewModel?.selectTodoUsers?.toJson(),
                        null,
                        false,
                        false,
                        REQUESTCODE_USERS,
                    )
                    else {
                        val imUserId = viewModel?.selectTodoUsers!![0].imUserId
                        imUserId?.let {
                            RouterManager.jumpProfileCardActivity(this, it.toLong())
                        }
                    }
                }
            }
            // Hides the assignee row and empties the selection; ivDel is shown only in the
            // single-assignee layout of setUsers.
            v.id == R.id.ivDel -> {
                binding?.ivAddTodoUser?.visibility = View.GONE
                binding?.llHadTodoUsers?.visibility = View.GONE
                binding?.tvAddUser?.visibility = View.VISIBLE
                viewModel?.selectTodoUsers?.clear()
            }
            v.id == R.id.ivAddTodoUser || v.id == R.id.tvAddUser -> {
                addUsers()
            }
        }
        ClickTracker.trackViewOnClick(v)
    }

    /**
     * Used after a time change so the reminder row is shown whenever a deadline exists.
     */
    private fun setRemindTime(status: Int) {
        setRemindTime(status, false)
    }

    /**
     * Stores status and shows its label from Const.getStopRemindStrId; the row is visible only
     * when stopTime is positive and isGone is false.
     */
    private fun setRemindTime(status: Int, isGone: Boolean) {
        viewModel?.stopRemindStatus = status
        binding?.tvRemind?.text = getString(Const.getStopRemindStrId(status))
        if (viewModel?.stopTime!! > 0 && !isGone) binding?.layoutTodoRemind?.visibility = View.VISIBLE
        else binding?.layoutTodoRemind?.visibility = View.GONE
    }

    /**
     * Redraws the assignee row from selectTodoUsers: three or more show the first three avatars
     * plus a count, two show two avatars plus a count, one shows its avatar, name and delete icon,
     * and none shows only the add link. Each getUserInfo callback fills only its own view.
     */
    private fun setUsers() {
        if (viewModel?.selectTodoUsers != null && viewModel?.selectTodoUsers!!.size > 0) {
            val count = viewModel?.selectTodoUsers!!.size
            binding?.llHadTodoUsers?.visibility = View.VISIBLE
            binding?.ivAddTodoUser?.visibility = View.VISIBLE
            binding?.tvAddUser?.visibility = View.GONE
            if (count >= 3) {
                binding?.ivHeadThree?.visibility = View.VISIBLE
                binding?.ivHeadTwo?.visibility = View.VISIBLE
                binding?.ivHeadOne?.visibility = View.VISIBLE
                binding?.ivNext?.visibility = View.VISIBLE
                binding?.ivDel?.visibility = View.GONE
                // Example: five selected users show "共5名执行人" with only the avatars of the first
                // three.
                binding?.tvSelectedUsersCount?.text = "共%d名执行人".format(count)
                viewModel?.getUserInfo(viewModel?.selectTodoUsers!![2].imUserId?.toLong()) {
                    setUserAvatar(it, binding?.ivHeadThree)
                }

                viewModel?.getUserInfo(viewModel?.selectTodoUsers!![1].imUserId?.toLong()) {
                    setUserAvatar(it, binding?.ivHeadTwo)
                }

                viewModel?.getUserInfo(viewModel?.selectTodoUsers!![0].imUserId?.toLong()) {
                    setUserAvatar(it, binding?.ivHeadOne)
                }
            } else if (count == 2) {
                binding?.ivHeadThree?.visibility = View.GONE
                binding?.ivHeadTwo?.visibility = View.VISIBLE
                binding?.ivHeadOne?.visibility = View.VISIBLE
                binding?.ivNext?.visibility = View.VISIBLE
                binding?.ivDel?.visibility = View.GONE
                binding?.tvSelectedUsersCount?.text = "共%d名执行人".format(count)
                viewModel?.getUserInfo(viewModel?.selectTodoUsers!![1].imUserId?.toLong()) {
                    setUserAvatar(it, binding?.ivHeadTwo)
                }

                viewModel?.getUserInfo(viewModel?.selectTodoUsers!![0].imUserId?.toLong()) {
                    setUserAvatar(it, binding?.ivHeadOne)
                }
            } else {
                binding?.ivHeadThree?.visibility = View.GONE
                binding?.ivHeadTwo?.visibility = View.GONE
                binding?.ivHeadOne?.visibility = View.VISIBLE
                binding?.ivNext?.visibility = View.GONE
                binding?.ivDel?.visibility = View.VISIBLE
                viewModel?.getUserInfo(viewModel?.selectTodoUsers!![0].imUserId?.toLong()) {
                    setUserName(it, binding?.tvSelectedUsersCount)
                    setUserAvatar(it, binding?.ivHeadOne)
                }
            }
        } else {
            binding?.llHadTodoUsers?.visibility = View.GONE
            binding?.ivAddTodoUser?.visibility = View.GONE
            binding?.tvAddUser?.visibility = View.VISIBLE
        }
    }

    /**
     * Writes only when both the user info and the view are present.
     */
    private fun setUserName(it: UserInfo?, textView: TextView?) {
        if (it != null && textView != null) {
            textView.text = it.userName
        }
    }

    /**
     * A null user info leaves the view as setUsers left it, including its visibility.
     */
    private fun setUserAvatar(it: UserInfo?, imageHeader: MaskImageView?) {
        if (it != null) {
            imageHeader?.visibility = View.VISIBLE
            imageHeader?.loadUrl(it.userIcon)
            imageHeader?.setHeadState(it.userState)
        }
    }

    /**
     * 添加执行人
     */
    private fun addUsers() {
        // Sets up the contacts picker with at most 200 selections and marks the current assignees'
        // IM ids as already selected.
        val selectOption = SelectOption.formNormal()
        selectOption.title = getString(R.string.todo_select_user)
        selectOption.selectLimit = 200

        viewModel?.selectTodoUsers?.forEach {
            it.imUserId?.let { id ->
                selectOption.selectedImIds.add(id.toLong())
            }
        }

        PluginService.getService(ISelectContactsService::class.java)?.toSelect(selectOption) { _, data, cb ->
            runCatching {
                val jsonArray = JSON.parseArray(data)
                jsonArray?.forEach {
                    if (it is JSONObject) {
                        val item = TodoUserEntity()
                        // Picker keys map to entity fields: employeeNumber to employeeNumbers,
                        // employeeName to name and headUrl to photoUrl.
                        item.employeeNumbers = it.getString("employeeNumber")
                        item.name = it.getString("employeeName")
                        item.openId = it.getString("openId")
                        item.imUserId = it.getString("imUserId")
                        item.photoUrl = it.getString("headUrl")
                        viewModel?.selectTodoUsers!!.add(item)
                    }
                }
                setUsers()
                cb(true)
            }.onFailure {
                cb(false)
                it.printStackTrace()
            }
        }
    }

    private fun initParams() {
        // Runs after views and listeners exist, so the injected content shows with the watcher and
        // button logic already in place.
        initEdit()

        if (addUser) {
            viewModel?.initUser()
            setUsers()
        }
        viewModel?.stopRemindStatus = -1//默认不提醒
        // These defaults are written on every onCreate, so they also overwrite the retained view
        // model after recreation.
        viewModel?.feedbackStatus = -1
        viewModel?.curLevel = 1
    }

    /**
     * Rejects non-positive times with a warning; a time already in the past is replaced by
     * getWholePoint of the current time, for example the today option once its 18-hour offset has
     * passed.
     */
    private fun setDeadline(time: Long) {
        var s = time
        if (s <= 0) {
            ToastUtil.showWarn("时间异常")
            return
        }
        if (s < System.currentTimeMillis()) s = TimeUtil.getWholePoint(System.currentTimeMillis())
        viewModel?.stopTime = s
        binding?.tvStopTime?.text = "截止时间：${TimeUtil.getTimeTodo(s)}"
        setTimeVisible(true)
    }

    /**
     * true hides the three quick options and shows the chosen-time row, false does the reverse;
     * the reminder row is then redrawn through setRemindTime.
     */
    private fun setTimeVisible(isSelect: Boolean) {
        val day = if (isSelect) View.GONE else View.VISIBLE
        val select = if (isSelect) View.VISIBLE else View.GONE
        binding?.layoutTodoStopTimeItemToday?.visibility = day
        binding?.layoutTodoStopTimeItemTomorrow?.visibility = day
        binding?.layoutTodoStopTimeItemOther?.visibility = day

        binding?.layoutTodoStopTimeSelect?.visibility = select
        // A selected time raises the stored status to at least -1, so -2 after a clear becomes -1
        // while 3 stays 3; clearing always stores -2.
        val status = if (isSelect) viewModel?.stopRemindStatus!!.coerceAtLeast(-1) else -2
        setRemindTime(status)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results leave all state untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE_REMIND) {
                if (data != null) {
                    val status = data.getIntExtra("status", -1)
                    // Unlike setRemindTime, this updates only the label and not the row's
                    // visibility.
                    viewModel?.stopRemindStatus = status
                    binding?.tvRemind?.let {
                        it.text = getString(Const.getStopRemindStrId(viewModel?.stopRemindStatus!!))
                    }
                }
            } else if (requestCode == REQUESTCODE_SELECT_TIME) {
                if (data != null) {
                    val stopTime = data.getLongExtra("stopTime", 0)
                    val stopRemindStatus = data.getIntExtra("remindStatus", -1)
                    KyLog.it(
                        TAG,
                        "REQUESTCODE_SELECT_TIME: " +
                                "stopTime = ${stopTime}, " +
                                "stopRemindStatus = ${stopRemindStatus}, " +
                                "getStopRemindStrId = ${Const.getStopRemindStrId(stopRemindStatus)}"
                    )
                    // setDeadline runs first because it resets the reminder through
                    // setTimeVisible, and the picker's status then overrides it; a missing
                    // stopTime of 0 is rejected by setDeadline, yet setRemindTime still applies.
                    setDeadline(stopTime)
                    setRemindTime(stopRemindStatus)
                }
            } else if (requestCode == REQUESTCODE_USERS) {
                if (data != null) {
                    val stringExtra = data.getStringExtra("todoUserList")
                    if (!StringUtils.isNullOrEmpty(stringExtra)) {
                        // Replaces the whole selection with the list from the users screen; a
                        // missing or empty extra keeps the current list.
                        viewModel?.selectTodoUsers = GsonUtils.fromJson(
                            stringExtra,
                            object : TypeToken<ArrayList<TodoUserEntity?>?>() {}.type
                        )
                        setUsers()
                    }
                }
            }
        }
    }

    /**
     * Submits the trimmed text only when canCommit accepts it; a non-null id is returned as
     * "extra_id" with RESULT_OK and the screen closes, while a null result only dismisses the
     * loading dialog and keeps the screen open.
     */
    private fun requestCreate() {
        val content = binding?.edit?.text.toString().trim()
        if (viewModel?.canCommit(content) == true) {
            showLoading("待办提交中...")
            viewModel?.create(content) {
                dismissLoading()
                if (it != null) {
                    ToastUtil.showComplete("创建成功")
                    val intent = Intent()
                    intent.putExtra("extra_id", it)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard only when the activity is finishing, not when another screen covers
        // it.
        if (isFinishing) KeyboardUtils.hideSoftInput(binding?.edit)
    }

    companion object {
        private const val TAG = "TodoCreateActivity"

        /**
         * Request codes matched in onActivityResult, one for each picker this screen opens.
         */
        private const val REQUESTCODE_REMIND = 4

        private const val REQUESTCODE_SELECT_TIME = 14

        private const val REQUESTCODE_USERS = 15
    }
}
