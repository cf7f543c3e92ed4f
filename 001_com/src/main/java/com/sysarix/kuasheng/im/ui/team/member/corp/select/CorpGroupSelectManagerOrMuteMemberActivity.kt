/*
 * Lets the user pick group members for one of three jobs chosen by the open type: make them
 * administrators (3), return them to the caller (5), or mute them (6). A fragment in the container
 * shows the full member list, and this activity owns the search box, the search-result list and a
 * horizontal strip of picked members. The picked list lives in the view model's selectGroupMembers
 * LiveData. updateSelectMembersByUserId keeps that list, both adapters and the fragment in step,
 * and its observer redraws the count and the search row. Typed text flows through the view model's
 * textWatch, debounced, into onSearch, whose result pair drives updateSearchLayout.
 */
package com.sysarix.kuasheng.im.ui.team.member.corp.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityCorpGroupMemberSelectBinding
import com.sysarix.kuasheng.im.model.UnEnableMuteBean
import com.sysarix.kuasheng.im.ui.team.member.corp.CorpGroupMemberAdapter
import com.sysarix.kuasheng.im.ui.team.member.corp.GroupSelectMemberAdapter
import com.sysarix.kuasheng.im.ui.team.member.selected.GroupSelectedMemberActivity
import com.sysarix.kuasheng.im.utils.TipUtils
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.flow.debounce

/**
 * The activity is itself the click listener for the views registered in initEvent, and the
 * fragment's own list taps reach the picked list through the public methods below.
 */
class CorpGroupSelectManagerOrMuteMemberActivity : BaseActivity(), View.OnClickListener {
    private val mViewModel by viewModels<CorpGroupSelectManagerOrMuteMemberViewModel>()
    /**
     * Reassigned in onCreate after recreation to the fragment the manager restored, so calls such
     * as refreshMembersByUserId reach the instance on screen.
     */
    private var mFragment = CorpGroupSelectManagerOrMuteMemberFragment.newInstance()

    private var mSelectAdapter: GroupSelectMemberAdapter? = null
    private var mSearchAdapter: CorpGroupMemberAdapter? = null
    /**
     * True while the search-result panel replaces the container; it decides whether emptying the
     * picked list shows the cover or collapses back to the search button.
     */
    private var isSearchResult = false

    internal var mSessionId: Long = 0L
    private var mSessionType = 0
    /**
     * 3 adds admins, 5 returns the selection, 6 mutes; parseIntent turns a missing extra into 0,
     * which no branch handles.
     */
    private var mOpenMemberType: Int = -1
    /**
     * Members that cannot be muted; they go to the search adapter's mute list in type 6 and to the
     * fragment's arguments when non-empty.
     */
    private var mUnEnableMutes: ArrayList<UnEnableMuteBean>? = null
    /**
     * Gates whether text changes are emitted to textWatch. updateOnItemClick clears it before
     * emptying the box, so that clearing does not start an empty search and the result list stays
     * visible.
     */
    internal var isCanSearchStatus = true

    internal lateinit var mBinding: ActivityCorpGroupMemberSelectBinding

    val viewModel: CorpGroupSelectManagerOrMuteMemberViewModel
        get() = mViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityCorpGroupMemberSelectBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Must run before initActionBar and initAdapter, which read mOpenMemberType and
        // mUnEnableMutes.
        parseIntent()
        initActionBar()
        initSearch()
        initAdapter()
        initEvent()
        // The observer on groupRole passes the current user's role level to the search adapter.
        mViewModel.getGroupMemberRole(mSessionId)
        mViewModel.groupRole.observe(asLifecycleOwner) { t ->
            mSearchAdapter?.setUserRoleLevel(t.roleLevel)
        }
        mViewModel.selectGroupMembers.observe(asLifecycleOwner) { groupMembers ->
            updateSelectLayout(groupMembers)
        }
        mViewModel.searchMembers.observe(asLifecycleOwner) { pair ->
            updateSearchLayout(pair)
        }
        mViewModel.showLoading.observe(asLifecycleOwner) { isShow ->
            when (isShow) {
                true -> showLoading()
                else -> dismissLoading()
            }
        }
        // A showPopup of 1 means the mute needs a notice, shown as a dialog with a formatted tip.
        // Any other state, null included, counts as success: a toast is shown and the picked list
        // is returned as RESULT_OK.
        mViewModel.muteState.observe(asLifecycleOwner) {
            if (it != null && it.showPopup == 1) {
                val pop = KyeAlertDialog(this).setText(
                    TipUtils.formatMuteTip(
                        it.contactName,
                        it.contactImUserId
                    )
                )
                pop.setSingleBnt(true)
                pop.show()
                // LinkMovementMethod makes spans in the formatted tip tappable; the transparent
                // highlight hides the pressed-link background.
                pop.getTextMessageView().movementMethod = LinkMovementMethod.getInstance()
                pop.getTextMessageView().highlightColor = (resources.getColor(android.R.color.transparent))
            } else {
                ToastUtil.showComplete("禁言成功")
                val intent = Intent()
                // Uses the same extra_data key as the type 5 return path, as a Serializable
                // ArrayList.
                intent.putExtra("extra_data", mViewModel.selectGroupMembers.value as ArrayList<ImGroupMember>?)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // On first creation the fragment gets its arguments from the intent values. After
        // recreation the fragment manager has already restored it, so it is looked up rather than
        // added again. commitNow attaches it before onCreate returns, so mFragment calls made
        // later reach a live fragment.
        if (savedInstanceState == null) {
            val args = Bundle()
            args.putLong("flag_session_id", mSessionId)
            args.putInt("flag_session_type", mSessionType)
            args.putInt("extra_open_member_type", mOpenMemberType)
            // Like jumpSelectMember, flag_data is only put when there is something to put.
            if (mUnEnableMutes.isNullOrEmpty().not()) {
                args.putParcelableArrayList("flag_data", mUnEnableMutes)
            }
            mFragment.arguments = args
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, mFragment)
                .commitNow()
        } else {
            (supportFragmentManager.findFragmentById(R.id.container) as? CorpGroupSelectManagerOrMuteMemberFragment)?.let {
                mFragment = it
            }
        }
    }

    private fun parseIntent() {
        if (intent != null) {
            // A missing extra gives session id 0 and type 0.
            mSessionId = intent.getLongExtra("flag_session_id", 0)
            mSessionType = intent.getIntExtra("flag_session_type", 0)
            mOpenMemberType = intent.getIntExtra("extra_open_member_type", 0)
            mUnEnableMutes = intent.getParcelableArrayListExtra("flag_data")
        }
    }

    private fun initActionBar() {
        mBinding.actionBar.setLineShow(false)
        // Only types 3 and 6 set a title and show the bottom bar; any other type keeps the layout
        // defaults.
        when (mOpenMemberType) {
            3 -> { //添加管理员
                mBinding.actionBar.setTitleTxt("添加管理员")
                mBinding.rlBottom.visible(true)
            }
            6 -> { //禁言
                mBinding.actionBar.setTitleTxt("选择禁言成员")
                mBinding.rlBottom.visible(true)
            }
        }
    }

    private fun initSearch() {
        mBinding.etMultiSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs in a coroutine because emit suspends.
                launch {
                    val str = s?.toString()
                    // Any non-empty text re-enables searching. Empty text is emitted only while
                    // searching is still enabled, so the box cleared by updateOnItemClick is
                    // swallowed here.
                    if (!str.isNullOrEmpty()) {
                        isCanSearchStatus = true
                    }
                    if (isCanSearchStatus) {
                        mViewModel.textWatch.emit(str)
                    }
                }
            }
        })
        launch {
            // With debounce(200), typing "a" then "ab" within 200 ms yields one search for "ab". A
            // blank value such as "  " hides the clear icon and passes an empty key to onSearch.
            mViewModel.textWatch.debounce(200).collect { v ->
                if (!v.isNullOrBlank()) {
                    mBinding.ivMultiSearchCancel.visible(true)
                    mViewModel.onSearch(mSessionId, v)
                } else {
                    mBinding.ivMultiSearchCancel.visible(false)
                    mViewModel.onSearch(mSessionId, "")
                }
            }
        }
        mBinding.tvSelectNum.text = TipUtils.formatSelectNum(0)
        // Watches the delete key so that deleting in an empty box removes picked members; see
        // onKeyListener.
        mBinding.etMultiSearch.setOnKeyListener(onKeyListener)
    }

    private fun initAdapter() {
        mBinding.rvSearch.layoutManager = KyeLinearLayoutManger(this, RecyclerView.VERTICAL, false)
        // The search adapter knows the open type. In type 6 it also gets a copy of the unmutable
        // list.
        mSearchAdapter = CorpGroupMemberAdapter(mOpenMemberType)
        if (mOpenMemberType == 6) {
            if (mUnEnableMutes != null) {
                mSearchAdapter?.setMuteList(
                    mUnEnableMutes!!.toList()
                )
            }
        }
        mBinding.rvSearch.adapter = mSearchAdapter
        // Taps on search rows select or mute; taps on the picked strip (onItemClickListener2)
        // remove.
        mSearchAdapter?.setOnItemClickListener(onItemClickListener)

        mBinding.rvSelect.layoutManager = KyeLinearLayoutManger(
            this, RecyclerView.HORIZONTAL, false
        )
        mSelectAdapter = GroupSelectMemberAdapter()
        mBinding.rvSelect.adapter = mSelectAdapter
        mSelectAdapter?.setOnItemClickListener(onItemClickListener2)
    }

    private fun initEvent() {
        mBinding.tvSearch.setOnClickListener(this)
        mBinding.tvSelect.setOnClickListener(this)
        mBinding.tvSelectNum.setOnClickListener(this)
        mBinding.ivMultiSearchCancel.setOnClickListener(this)
        mBinding.coverView.setOnClickListener(this)
    }

    /**
     * The pair's first value is the matching members and the second is the key searched for; a
     * null pair is ignored.
     */
    private fun updateSearchLayout(pair: Pair<List<ImGroupMember>?, String>?) {
        if (null == pair) {
            return
        }
        val filterList = pair.first
        val str = pair.second

        // An empty key means no search, so the fragment's container comes back.
        if (str.isNullOrEmpty()) { //搜索内容为空
            isSearchResult = false
            mBinding.llSearchResult.visible(false)
            mBinding.container.visible(true)
        } else {
            isSearchResult = true
            // While results show, the cover is dropped so the result list can be tapped.
            mBinding.coverView.visible(false)
            mBinding.llSearchResult.visible(true)
            mBinding.container.visible(false)

            if (filterList.isNullOrEmpty()) {
                mBinding.rvSearch.visible(false)
                mBinding.llEmpty.visible(true)
                //配置EmptyResult的文案
                val key = "“$str”"
                // The key is wrapped in quotes, and searchSetSpan styles that quoted part inside
                // the no-result tip.
                val tip = "没有找到${key}相关结果"
                mBinding.tvEmpty.text = SpannableStringUtil.searchSetSpan(this, tip, key)
            } else {
                mBinding.rvSearch.visible(true)
                mBinding.llEmpty.visible(false)
                //给Adapter设置searchKeyWord
                mSearchAdapter?.setSearchKeyWord(str)
                mSearchAdapter?.setList(filterList)

                //如果已选中列表存在此人，需要勾选显示
                val selectGroupMembers = mViewModel.selectGroupMembers.value
                if (selectGroupMembers != null) {
                    val selectGroupMemberList = selectGroupMembers.map { groupMember -> groupMember.userId }
                    // Example: picked ids [7, 9] and results [3, 7] mark position 1 only. The
                    // payload userId asks for a partial rebind of that row.
                    filterList.forEachIndexed { position, groupMember ->
                        if (selectGroupMemberList.any { it == groupMember.userId }) {
                            if (mSearchAdapter?.isSelect(groupMember.userId) == false) {
                                mSearchAdapter?.addSelect(groupMember.userId)
                                mSearchAdapter?.notifyItemChanged(
                                    position,
                                    groupMember.userId
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by the selectGroupMembers observer on every change.
     */
    private fun updateSelectLayout(groupMembers: List<ImGroupMember>?) {
        if (groupMembers.isNullOrEmpty()) {
            // With nothing picked and an empty box, the keyboard and focus are dropped. If results
            // are showing they get the cover; otherwise the row collapses back to the plain search
            // button.
            if (mBinding.etMultiSearch.text.isNullOrEmpty()) {
                KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
                mBinding.etMultiSearch.clearFocus()
                if (isSearchResult) { //右侧是"搜索结果"列表
                    mBinding.coverView.visible(true) //添加遮盖层
                } else { //右侧是"搜索"按钮
                    mBinding.flDefaultSearch.visible(true)
                    mBinding.llMultiSearch.visible(false)
                    mBinding.vMultiLine.visible(false)
                }
            } else {
                // Text is still in the box, so the search row stays open even with nothing picked.
                mBinding.flDefaultSearch.visible(false)
                mBinding.llMultiSearch.visible(true)
                mBinding.vMultiLine.visible(true)
            }
            // Whether the row stays open or collapses, an empty selection disables confirm, clears
            // the strip and shows a count of 0.
            mBinding.tvSelect.isEnabled = false
            mSelectAdapter?.setList(arrayListOf())
            mBinding.tvSelectNum.text = TipUtils.formatSelectNum(0)
        } else {
            mBinding.flDefaultSearch.visible(false)
            mBinding.llMultiSearch.visible(true)
            mBinding.vMultiLine.visible(true)
            mBinding.tvSelect.isEnabled = true
            // The count follows the list size, e.g. three picked members format 3.
            mBinding.tvSelectNum.text = TipUtils.formatSelectNum(groupMembers.size)
        }
    }

    private val onItemClickListener: OnItemClickListener =
        OnItemClickListener { adapter, _, position ->
            val groupMember = adapter.getItem(position) as ImGroupMember
            // Only members whose clientType is 0 react; a null clientType does nothing. Type 5 has
            // no branch here.
            groupMember.clientType?.let {
                if (it == 0) {
                    when (mOpenMemberType) {
                        3 -> {//添加管理员
                            //群主和管理员不可再选
                            if (groupMember.roleLevel != 1 && groupMember.roleLevel != 2) {
                                updateOnItemClick(groupMember)
                            }
                        }
                        6 -> {
                            // Type 6 leaves handling of the tap to the fragment.
                            mFragment.muteClick(groupMember)
                        }
                    }
                }
            }
        }

    private val onItemClickListener2: OnItemClickListener =
        OnItemClickListener { adapter, _, position ->
            mViewModel.selectGroupMembers.value ?: return@OnItemClickListener
            val groupMember = adapter.getItem(position) as ImGroupMember
            // The strip row is removed first. Then the member's position in the LiveData list is
            // looked up, because the removal path needs that index.
            adapter.removeAt(position)
            val index = findSelectMemberIndex(groupMember.userId)
            updateSelectMembersByUserId(groupMember, false, index)
        }

    private val onKeyListener: View.OnKeyListener = object : View.OnKeyListener {
        // Starts at Int.MAX_VALUE so that a key-up with no recorded key-down never counts as "box
        // was already empty".
        var lastLen = Int.MAX_VALUE;
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            // A key-down records the length before the delete is applied. On key-up, the previous
            // member is removed only when the box was already empty before the press.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                val length = mBinding.etMultiSearch.length()
                if (event.action == KeyEvent.ACTION_DOWN) {
                    //按下操作记录当前文字长度
                    lastLen = length
                } else if (event.action == KeyEvent.ACTION_UP) {
                    // Deleting always re-enables searching.
                    isCanSearchStatus = true
                    val len = mBinding.etMultiSearch.text.toString().length
                    if (len <= 0) {
                        mBinding.coverView.visible(true)
                    }
                    if (len > 0) {
                        //编辑框有内容,设置光标位置
                        mBinding.etMultiSearch.setSelection(len)
                    } else {
                        //无内容时删除最后一个已选成员
                        if (lastLen <= 0) {
                            onDelKeyDown()
                        }
                    }
                    lastLen = len
                }
            }
            // Returning false lets the EditText still process the key itself.
            return false
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard from whichever view holds focus when the screen is left.
        currentFocus?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the search row over a cover.
            R.id.tvSearch -> {
                mBinding.coverView.visible(true) //添加遮盖层
                mBinding.flDefaultSearch.visible(false)
                mBinding.llMultiSearch.visible(true) //显示"已添加+搜索输入框"
                mBinding.vMultiLine.visible(true)

                // Focus and keyboard are requested 200 ms later, not in the same pass that makes
                // the row visible.
                mBinding.etMultiSearch.postDelayed({
                    mBinding.etMultiSearch.requestFocus() //设置焦点到"搜索输入框"
                    KeyboardUtils.showSoftInput(mBinding.etMultiSearch) //拉起键盘
                }, 200)
            }
            R.id.tvSelect -> {
                when (mOpenMemberType) {
                    3 -> {  //添加管理员
                        val selectGroupMembers = mViewModel.selectGroupMembers.value
                        if (selectGroupMembers != null) {
                            // Sends all picked ids with role level 1; e.g. picked ids 11 and 12
                            // become longArrayOf(11, 12).
                            ImSdkManager.setGroupMemberRoleLevel(
                                mSessionId, selectGroupMembers.map { it.userId }.toLongArray(),
                                1, object : RequestCallback {
                                    override fun onSuccess(t: Any?) {
                                        // The screen closes only on success, and on the main
                                        // thread; on error it stays open with the SDK message or a
                                        // fallback text carrying the code.
                                        launchOnMain {
                                            ToastUtil.showComplete("设置管理员成功")
                                            finish()
                                        }
                                    }

                                    override fun onError(code: Int, error: String?) {
                                        ToastUtil.showWarn(error?:"设置管理员失败${code}")
                                    }
                                })
                        }
                    }
                    5 -> {  //返回选中成员
                        val selectGroupMembers = mViewModel.selectGroupMembers.value
                        if (selectGroupMembers != null) {
                            val intent = Intent()
                            // Returns the picked list to the caller under extra_data.
                            intent.putExtra("extra_data", selectGroupMembers as java.util.ArrayList<ImGroupMember?>?)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    6 -> { //禁言
                        // Confirms first; the mute request goes through the view model, and its
                        // outcome arrives through the muteState observer in onCreate.
                        val pop = KyeAlertDialog(this).setText("禁言后，员工在所有群都不能发言，只能单聊。确定禁言吗？")
                        pop.setOkListener(View.OnClickListener { view ->
                            pop.dismiss()
                            val selectGroupMembers = mViewModel.selectGroupMembers.value
                            if (selectGroupMembers != null) {
                                val ls = selectGroupMembers.map { it.userId }.toLongArray()
                                mViewModel.setGlobalMute(mSessionId, ls)
                            }
                            // The dialog's OK button is reported to the click tracker separately,
                            // because it is not routed through onClick.
                            ClickTracker.trackViewOnClick(view)
                        })
                        pop.show()
                    }
                    else -> {

                    }
                }
            }
            // Opens a review screen with a copy of the picked list. The list that comes back
            // replaces the LiveData value, which also fires updateSelectLayout.
            R.id.tvSelectNum -> { //查看已选成员
                val selectGroupMembers = mViewModel.selectGroupMembers.value
                if (!selectGroupMembers.isNullOrEmpty()) {
                    val list = ArrayList<ImGroupMember>()
                    list.addAll(selectGroupMembers)
                    GroupSelectedMemberActivity.jumpSelectMember(this, list) { result ->
                        result?.data?.let { data ->
                            val selectList = data.getSerializableExtra("extra_data") as ArrayList<ImGroupMember>
                            mViewModel.selectGroupMembers.value = selectList
                            // An empty return clears the strip and the search adapter's checked
                            // ids. It also collapses the row when the box is empty and drops the
                            // keyboard and cover.
                            if (selectList.isEmpty()) {
                                mSelectAdapter?.data?.clear()
                                mSearchAdapter?.getSelectMembers()?.clear()
                                mSearchAdapter?.notifyDataSetChanged()
                                if (mBinding.etMultiSearch.text.isNullOrEmpty()) {
                                    mBinding.llMultiSearch.visible(false)
                                    mBinding.flDefaultSearch.visible(true)
                                    mBinding.vMultiLine.visible(false)
                                }
                                KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
                                mBinding.coverView.visible(false)
                            } else {
                                mSelectAdapter?.setList(selectList)
                                // The search adapter's checks are reset to exactly the returned
                                // ids.
                                mSearchAdapter?.setSelectMembers(selectList.map { it.userId })
                            }
                            // Either way, the fragment's list is brought in line with the returned
                            // selection.
                            mFragment.updateSelectMember(selectList)
                            mSelectAdapter?.notifyDataSetChanged()
                            mSelectAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            R.id.ivMultiSearchCancel -> {//搜索输入框 清除图标
                KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
                // Emptying the text runs afterTextChanged, which starts an empty search only while
                // searching is enabled.
                mBinding.etMultiSearch.setText("")
            }
            R.id.coverView -> {
                mBinding.coverView.visible(false) //取消遮盖层
                // Tapping the cover ends typing. The row collapses to the search button only when
                // nothing is picked, since otherwise it holds the picked strip.
                if (mBinding.llMultiSearch.visibility == View.VISIBLE) {
                    KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
                    mBinding.etMultiSearch.clearFocus()
                    val selectGroupMembers = mViewModel.selectGroupMembers.value
                    if (selectGroupMembers.isNullOrEmpty()) {
                        mBinding.flDefaultSearch.visible(true) //显示"搜索"按钮
                        mBinding.llMultiSearch.visible(false)
                        mBinding.vMultiLine.visible(false)
                    }
                }
            }
            R.id.llBlackList -> {
                // Opens the group black list for this session through the router.
                RouterManager.jumpGroupBlackList(this, mSessionId, mSessionType)
            }
            else -> {
            }
        }
        // Every click reaches the tracker, including ids with no branch.
        ClickTracker.trackViewOnClick(v)
    }


    /**
     * Back finishes the screen only when isOnBackPressed says no UI step is left to undo.
     */
    override fun onBackPressed() {
        if (isOnBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Returns true when back should close the screen, and false when it only undid one UI step.
     * The checks run from the innermost state outward.
     */
    private fun isOnBackPressed(): Boolean {
        if (mBinding.llMultiSearch.visibility == View.VISIBLE) { //搜索输入框
            mBinding.actionBar.visible(true) //显示标题栏
            KeyboardUtils.hideSoftInput(mBinding.etMultiSearch)
            val str: String = mBinding.etMultiSearch.text.toString().trim() //搜索框内容
            // Typed text is cleared first and the screen stays.
            if (str.isNotEmpty()) { //搜索框内容不为空
                mBinding.coverView.visible(false)
                mSearchAdapter?.setSearchKeyWord("")
                mBinding.etMultiSearch.setText("")
                mBinding.etMultiSearch.clearFocus()
            } else {
                // The box is empty because a pick cleared it with searching disabled. Searching is
                // re-enabled and the box cleared again, so an empty search can now restore the
                // container.
                if (isCanSearchStatus.not()) {
                    isCanSearchStatus = true
                    mBinding.coverView.visible(false)
                    mSearchAdapter?.setSearchKeyWord("")
                    mBinding.etMultiSearch.setText("")
                    mBinding.etMultiSearch.clearFocus()
                    return false
                }
                // A visible cover is removed, and the row collapses when nothing is picked. Only
                // when no cover is left does back close the screen.
                if (mBinding.coverView.visibility == View.VISIBLE) {
                    val selectGroupMembers = mViewModel.selectGroupMembers.value
                    if (selectGroupMembers.isNullOrEmpty()) {
                        mBinding.coverView.visible(false)
                        mBinding.llMultiSearch.visible(false)
                        mBinding.flDefaultSearch.visible(true)
                        mBinding.etMultiSearch.clearFocus()
                        mBinding.vMultiLine.visible(false)
                    } else {
                        mBinding.coverView.visible(false)
                    }
                } else {
                    return true
                }
            }
        } else if (!isCanSearchStatus && isSearchResult) {
            mBinding.llSearchResult.visible(false)
            mBinding.container.visible(true)
            isSearchResult = false
        } else if (mBinding.llSearchResult.visibility == View.VISIBLE) {
            mBinding.llSearchResult.visible(false)
            mBinding.container.visible(true)
        } else {
            return true
        }
        return false
    }

    /**
     * Keeps four places in step: the strip, the search rows, the fragment and the LiveData list.
     * When isAdd is false, index must be the member's position in the LiveData list, as given by
     * findSelectMemberIndex.
     */
    fun updateSelectMembersByUserId(groupMember: ImGroupMember?, isAdd: Boolean, index: Int = -1) {
        if (groupMember == null) {
            return
        }
        if (isAdd) { //选择
            refreshSelectMembersByUserId(groupMember, isAdd)
            refreshSearchMembersByUserId(groupMember.userId, isAdd)
            mFragment.refreshMembersByUserId(groupMember.userId, isAdd)
            val selectGroupMembers = mViewModel.selectGroupMembers.value
            if (selectGroupMembers != null) {
                selectGroupMembers.add(groupMember)
                // The same list is mutated in place and assigned back, so observers still receive
                // a change.
                mViewModel.selectGroupMembers.value = selectGroupMembers
            } else {
                mViewModel.selectGroupMembers.value = mutableListOf(groupMember)
            }
        } else { //取消选择
            refreshSelectMembersByUserId(groupMember, isAdd)
            refreshSearchMembersByUserId(groupMember.userId, isAdd)
            mFragment.refreshMembersByUserId(groupMember.userId, isAdd)
            val selectGroupMembers = mViewModel.selectGroupMembers.value
            if (selectGroupMembers != null) {
                // Example: picked [A, B] with index 1 removes B and leaves [A].
                selectGroupMembers.removeAt(index)
                mViewModel.selectGroupMembers.value = selectGroupMembers
            }
        }
    }

    /**
     * Toggles the id in the adapter's selected set, then redraws the first row that carries that
     * id.
     */
    private fun refreshSearchMembersByUserId(userId: Long, isAdd: Boolean) {
        //刷新上方搜索列表的单个成员选中状态
        mSearchAdapter?.let {
            if (isAdd) { //选择
                if (!it.isSelect(userId)) {
                    it.addSelect(userId)
                }
            } else { //取消选择
                if (it.isSelect(userId)) {
                    it.removeSelect(userId)
                }
            }
            it.data.forEachIndexed { index, groupMember ->
                if (userId == it.getItem(index).userId) {
                    it.notifyItemChanged(index, groupMember.userId)
                    // This return exits the whole method from inside the inline forEachIndexed, so
                    // only one row is notified.
                    return
                }
            }
        }
    }

    private fun refreshSelectMembersByUserId(groupMember: ImGroupMember, isAdd: Boolean) {
        //刷新底部选中列表的单个成员选中状态
        mSelectAdapter?.let {
            if (isAdd) { //选择
                // Adding appends at the end, so the strip order follows pick order.
                it.addData(groupMember)
            } else { //取消选择
                it.data.forEachIndexed { index, _ ->
                    if (groupMember.userId == it.getItem(index).userId) {
                        it.removeAt(index)
                        // Only the first strip row with this userId is removed.
                        return
                    }
                }
            }
        }
    }

    fun updateOnItemClick(groupMember: ImGroupMember) {
        // Searching is disabled before the box is emptied, so the result list stays on screen for
        // more picks.
        isCanSearchStatus = false
        mBinding.etMultiSearch.setText("")
        mBinding.ivMultiSearchCancel.visible(false)
        val index = findSelectMemberIndex(groupMember.userId)
        // -1 means not picked yet, so the member is added; otherwise it is removed at its index.
        // Tapping a picked member twice therefore toggles it.
        updateSelectMembersByUserId(groupMember, index == -1, index)
    }

    /**
     * Linear scan by userId over the picked list; returns -1 when the member is absent or the list
     * is null.
     */
    fun findSelectMemberIndex(userId: Long): Int {
        val selectGroupMembers = mViewModel.selectGroupMembers.value ?: arrayListOf()
        selectGroupMembers.forEachIndexed { index, groupMember ->
            if (userId == groupMember.userId) {
                return index
            }
        }
        return -1
    }

    /**
     * Works in two steps. The first delete sets clientDelStatus on the last picked member and
     * redraws its strip row. A delete while that flag is set removes the member.
     */
    fun onDelKeyDown() {
        val selectGroupMembers = mViewModel.selectGroupMembers.value
        if (selectGroupMembers != null) {
            val last = selectGroupMembers.lastOrNull()
            if (last != null) {
                if (last.clientDelStatus == true) {
                    // Relies on the strip and the LiveData list having the same order, so the last
                    // strip row is this member.
                    mSelectAdapter?.removeAt(selectGroupMembers.size - 1)
                    val index = findSelectMemberIndex(last.userId)
                    // The member is in the list, so the index is found and isAdd is false, which
                    // takes the removal path.
                    updateSelectMembersByUserId(last, index == -1, index)
                } else {
                    last.clientDelStatus = true
                    selectGroupMembers[selectGroupMembers.size - 1] = last
                    mSelectAdapter?.notifyItemChanged(selectGroupMembers.size - 1)
                }
            }
        }
    }

    companion object {

        /**
         * Builds the intent with the same keys parseIntent reads, then starts the activity for a
         * result through the lifecycle-owner helper, which hands the outcome to callback.
         */
        fun jumpSelectMember(
            context: Context,
            sessionId: Long,
            sessionType: Int,
            openMemberType: Int,
            unEnableMutes: ArrayList<UnEnableMuteBean>?=null,
            callback: ResultCallback
        ) {
            val intent = Intent(
                context,
                CorpGroupSelectManagerOrMuteMemberActivity::class.java
            )
            intent.putExtra("flag_session_id", sessionId)
            intent.putExtra("flag_session_type", sessionType)
            intent.putExtra("extra_open_member_type", openMemberType)
            // flag_data is omitted when the list is null or empty, so parseIntent then reads null.
            if (unEnableMutes.isNullOrEmpty().not()) {
                intent.putExtra("flag_data", unEnableMutes)
            }
            context.asLifecycleOwner.startForResult(intent, callback)
            // The bottom enter and exit animations are applied only when the context is an
            // Activity.
            if (context is Activity) {
                context.overridePendingTransition(
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_enter_anim,
                    com.sysarix.kuasheng.common.ui.R.anim.bottom_exit_anim
                )
            }
        }
    }
}
