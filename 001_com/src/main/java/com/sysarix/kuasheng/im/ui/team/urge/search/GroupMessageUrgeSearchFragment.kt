package com.sysarix.kuasheng.im.ui.team.urge.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentGroupMessageUrgeSearchBinding
import com.sysarix.kuasheng.im.model.UrgeExtBean
import com.sysarix.kuasheng.im.model.UrgeMsgUserBean
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.ui.team.urge.search.selected.GroupMessageUrgeSelectedActivity
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.im.utils.TipUtils
import com.sysarix.kuasheng.router.navigation.RouterManager

/**
 * Screen that searches a message's group members by keyword and lets the user urge unread members
 * to read it, alone or as a batch. It keeps the batch selection in step with the screen that
 * launched it and with the selected-members screen.
 */
class GroupMessageUrgeSearchFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): GroupMessageUrgeSearchFragment {
            return GroupMessageUrgeSearchFragment()
        }

        /**
         * Batch limits per channel. SMS allows up to 1000 people and a call up to 100. Going over
         * shows a notice instead of sending.
         */
        const val MAX_SMS_REMIND = 1000
        const val MAX_CALL_REMIND = 100
    }

    private lateinit var mBinding: FragmentGroupMessageUrgeSearchBinding
    private var mImMessage: ImMessage? = null

    //是否全选了
    private var mIsAllSelect = false
    private var mUnReadTotalCount = 0

    private var mUrgeSearchAdapter: GroupMessageUrgeSearchAdapter? = null

    private val mViewModel: GroupMessageUrgeSearchViewModel by viewModels()

    //是否超过了催读次数了
    private var mIsUrgeLimit = false

    //选中了的userId集合
    private val mOptUserIds = mutableListOf<Long>()

    /**
     * Read members only open the profile card. Unread members toggle selection only when the role
     * may urge and the urge limit is not reached.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val onItemClickListener = OnItemClickListener { adapter, _, position ->
        val item = adapter.getItem(position) as UrgeMsgUserBean
        //已读
        if (item.readTime > 0) {
            RouterManager.jumpProfileCardActivity(activity, item.userId)
        } else if (mUrgeSearchAdapter?.isCanUrgeRole == true && mUrgeSearchAdapter?.isUrgeLimit == false) {
            if (mUrgeSearchAdapter?.isSelect(item.userId) == true) { //反选
                mUrgeSearchAdapter?.removeSelect(item.userId)
                // In all-select mode, deselecting adds the user to the exclusion list. The count
                // is unread total minus exclusions, for example 50 - 3 = 47.
                if (mIsAllSelect) {
                    if (!mOptUserIds.contains(item.userId)) {
                        mOptUserIds.add(item.userId)
                    }
                    updateSelectCount(mUnReadTotalCount - mOptUserIds.size)
                } else {
                    mOptUserIds.remove(item.userId)
                    updateSelectCount(mOptUserIds.size)
                }
            } else { //选中
                mUrgeSearchAdapter?.addSelect(item.userId)
                // In all-select mode, selecting again takes the user back out of the exclusion
                // list.
                if (mIsAllSelect) {
                    if (mOptUserIds.contains(item.userId)) {
                        mOptUserIds.remove(item.userId)
                    }
                    updateSelectCount(mUnReadTotalCount - mOptUserIds.size)
                } else {
                    if (!mOptUserIds.contains(item.userId)) {
                        mOptUserIds.add(item.userId)
                    }
                    updateSelectCount(mOptUserIds.size)
                }
            }
            //刷新选中状态
            adapter.notifyItemChanged(position, item.userId)
        } else {
            RouterManager.jumpProfileCardActivity(activity, item.userId)
        }
    }

    private val onItemChildClickListener =
        OnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as UrgeMsgUserBean
            when (view?.id) {
                R.id.tvUrge -> {
                    // A single-person urge needs both the urge role and an unreached limit, the
                    // same gate as toggling selection.
                    if (mUrgeSearchAdapter?.isCanUrgeRole == true && mUrgeSearchAdapter?.isUrgeLimit == false)
                        mImMessage?.message?.let {
                            //单人催读消息提醒
                            showUrgeDialog(item.userId)
                        }
                }
                else -> {}
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGroupMessageUrgeSearchBinding.inflate(inflater, container, false)
        initArgs()
        initEvent()
        initAdapter()
        return mBinding.root
    }


    /**
     * Reads the state handed over by the launching screen. The id array keeps the same meaning as
     * mOptUserIds under the passed mIsAllSelect.
     */
    private fun initArgs() {
        arguments?.let { bundle ->
            mImMessage = bundle.getSerializable("flag_data") as ImMessage?
            mIsAllSelect = bundle.getBoolean("extra_is_all_select", false)
            mIsUrgeLimit = bundle.getBoolean("extra_urge_is_limit", false)
            val userIds = bundle.getLongArray("extra_urge_user_ids")
            userIds?.toList()?.let {
                mOptUserIds.addAll(it)
            }
            // In all-select mode the count depends on the unread total. That total arrives later
            // through urgeMsgDetailBean, so it is requested here. In pick mode the count is just
            // the list size.
            if (mIsAllSelect) {
                mImMessage?.let { mViewModel.getReadMsgUserList(it.message) }
            } else {
                mBinding.tvSelectNum.text = TipUtils.formatSelectNum(mOptUserIds.size)
                mBinding.tvSelect.isEnabled = mOptUserIds.size > 0
                mBinding.tvSelectNum.isEnabled = mOptUserIds.size > 0
            }
        }
    }

    private fun initEvent() {
        mBinding.tvSelect.setOnClickListener(this)
        mBinding.tvSelectNum.setOnClickListener(this)
    }

    private fun initAdapter() {
        mBinding.recycler.layoutManager =
            KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mUrgeSearchAdapter = GroupMessageUrgeSearchAdapter()
        mBinding.recycler.adapter = mUrgeSearchAdapter
        //单独设置子View的点击事件
        mUrgeSearchAdapter?.addChildClickViewIds(R.id.tvUrge)
        mUrgeSearchAdapter?.setOnItemClickListener(onItemClickListener)
        mUrgeSearchAdapter?.setOnItemChildClickListener(onItemChildClickListener)
        // Only pick mode can seed the adapter directly. In all-select mode, selection is built per
        // search result from the exclusion list.
        if (!mIsAllSelect) {
            mUrgeSearchAdapter?.setSelectUserIds(mOptUserIds)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mImMessage?.let { imMessage ->
            mViewModel.init(imMessage)
            mViewModel.getGroupMember(imMessage.sessionId)
            // The isAllSelect = true call only refreshes whether any channel is still usable. Its
            // result comes back with third set and opens no dialog.
            mViewModel.getUrgReadCount(
                imMessage.clientMsgId,
                imMessage.messageId,
                null,
                isAllSelect = true
            ) //获取催读可用状态
            mViewModel.registerUserInfoObserver(true)
        }
        mViewModel.groupRole.observe(viewLifecycleOwner) {
            //判断是否能催读
            val canUrge =
                GroupHelper.instance.isOwnerOrManager(it) || KyeModulePermissionUtils.hasUrgeMessageOp()
            //以普通名称显示
            val showNormalName =
                GroupHelper.instance.isOwnerOrManager(it) || KyeModulePermissionUtils.hasUserNamePlaintextShowOp()
            mUrgeSearchAdapter?.setCanUrgeRole(canUrge)
            mUrgeSearchAdapter?.setShowNormalName(showNormalName)
        }
        mViewModel.urgeMsgDetailBean.observe(viewLifecycleOwner) {
            // Recomputes the all-select count once the unread total is known. Before that the
            // total is 0, and updateSelectCount clamps the negative result to 0.
            mUnReadTotalCount = it?.unreadCount ?: 0
            updateSelectCount(mUnReadTotalCount - mOptUserIds.size)
        }

        mViewModel.urgeReadCountResult.observe(viewLifecycleOwner) {
            // third marks a status-only refresh. Otherwise the result follows a tap on tvSelect
            // and opens the channel chooser for the current selection.
            if (it.third) {
                it.first?.let { bean ->
                    val isUrgeLimit =
                        bean.applicationState || bean.smsState || bean.voiceState
                    // The limit is reached only when none of the app, SMS or call channels is
                    // still available.
                    mIsUrgeLimit = !isUrgeLimit
                    mUrgeSearchAdapter?.setUrgeIsLimit(mIsUrgeLimit)
                    mUrgeSearchAdapter?.notifyDataSetChanged()
                    val canUrge =
                        mViewModel.isOwnerOrManager() || KyeModulePermissionUtils.hasUrgeMessageOp()
                    // The bottom bar stays visible only when the limit is not reached and the user
                    // may urge.
                    CommonHelper.visible(mBinding.rlBottomSelect, !(mIsUrgeLimit || !canUrge))
                }
            } else {
                showMultiUrgeDialog(it.first, it.second)
            }
        }
        mViewModel.urgeMsgSearchBean.observe(viewLifecycleOwner) {
            mBinding.run {
                // Each new result clears the adapter's selection and rebuilds it from mOptUserIds
                // for the users in this result only.
                mUrgeSearchAdapter?.selectUserIds?.clear()
                mUrgeSearchAdapter?.data?.clear()
                // A result that arrives after the keyword was cleared is dropped, and the empty
                // view stays blank.
                if (TextUtils.isEmpty(searchKey)) {
                    CommonHelper.visible(recycler, false)
                    CommonHelper.visible(layoutEmpty, true)
                    tvEmpty.text = ""
                } else {
                    if (it == null || it.userInfoList.isNullOrEmpty()) {
                        CommonHelper.visible(recycler, false)
                        CommonHelper.visible(layoutEmpty, true)
                        val spanResId = "“$searchKey”"
                        val spanStr = "没有找到${spanResId}相关结果"
                        tvEmpty.text = SpannableStringUtil.searchSetSpan(
                            requireContext(), spanStr, spanResId
                        )
                    } else {
                        CommonHelper.visible(layoutEmpty, false)
                        CommonHelper.visible(recycler, true)
                        it.userInfoList?.forEach { bean ->
                            if (mIsAllSelect) { //全选
                                if (!mOptUserIds.contains(bean.userId)) {
                                    if (mUrgeSearchAdapter?.isSelect(bean.userId) != true) {
                                        mUrgeSearchAdapter?.addSelect(bean.userId)
                                    }
                                }
                            } else {
                                if (mOptUserIds.contains(bean.userId)) {
                                    if (mUrgeSearchAdapter?.isSelect(bean.userId) != true) {
                                        mUrgeSearchAdapter?.addSelect(bean.userId)
                                    }
                                }
                            }
                        }
                        mUrgeSearchAdapter?.setList(it.userInfoList)
                    }
                }
            }
        }
        mViewModel.urgeReadResult.observe(viewLifecycleOwner) {
            showUrgeReadResult(it)
        }
    }

    private fun showMultiUrgeDialog(urgeExt: UrgeExtBean?, userIds: LongArray?) {
        urgeExt ?: return
        val contentView = layoutInflater.inflate(R.layout.dialog_urge_bottom, null)
        val llAppUrge = contentView.findViewById<LinearLayout>(R.id.llAppUrge)
        val tvAppUrge = contentView.findViewById<AppCompatTextView>(R.id.tvAppUrge)
        val tvAppUrgeCount = contentView.findViewById<AppCompatTextView>(R.id.tvAppUrgeCount)
        val llSmsUrge = contentView.findViewById<LinearLayout>(R.id.llSmsUrge)
        val tvSmsUrge = contentView.findViewById<AppCompatTextView>(R.id.tvSmsUrge)
        val tvSmsUrgeCount = contentView.findViewById<AppCompatTextView>(R.id.tvSmsUrgeCount)
        val llPhoneUrge = contentView.findViewById<LinearLayout>(R.id.llPhoneUrge)
        val tvPhoneUrge = contentView.findViewById<AppCompatTextView>(R.id.tvPhoneUrge)
        val tvPhoneUrgeCount = contentView.findViewById<AppCompatTextView>(R.id.tvPhoneUrgeCount)
        val tvCancel = contentView.findViewById<AppCompatTextView>(R.id.tvCancel)
        val dialog = BottomDialogHelper.createDialog(
            requireActivity(),
            contentView,
            com.sysarix.kuasheng.common.ui.R.style.BottomSheetEdit
        )
        //App催读
        tvAppUrge.isEnabled = urgeExt.applicationState
        CommonHelper.visible(tvAppUrgeCount, !urgeExt.applicationState)
        tvSmsUrge.isEnabled = urgeExt.smsState
        llSmsUrge.isClickable = urgeExt.smsState
        CommonHelper.visible(tvSmsUrgeCount, !urgeExt.smsState)
        //电话催读
        tvPhoneUrge.isEnabled = urgeExt.voiceState
        llPhoneUrge.isClickable = urgeExt.voiceState
        CommonHelper.visible(tvPhoneUrgeCount, !urgeExt.voiceState)
        mUrgeSearchAdapter?.notifyDataSetChanged()
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        llAppUrge.setOnClickListener {
            dialog.dismiss()
            if (urgeExt.applicationState) {
                //App催读
                mImMessage?.message?.let {
                    // Channel codes are 10 for app, 20 for SMS and 30 for call. The third argument
                    // is 1 when userIds is an exclusion list and 0 when it is the chosen list.
                    mViewModel.urgeRead(
                        it,
                        10,
                        if (mIsAllSelect) 1 else 0,
                        userIds = userIds ?: longArrayOf(),
                        true
                    )
                }
            }
        }
        llSmsUrge.setOnClickListener {
            dialog.dismiss()
            if (urgeExt.smsState) {
                //短信催读超过最大限制
                var selectNum = if (mIsAllSelect) {
                    // The number actually reached. For example, with 1200 unread and 150 excluded
                    // in all-select mode, 1050 are reached. That is over 1000, so the limit notice
                    // shows 1000 and 50 instead of sending.
                    mUnReadTotalCount - (userIds?.size ?: 0)
                } else {
                    userIds?.size ?: 0
                }
                if (selectNum > MAX_SMS_REMIND) {
                    showUrgeReadLimitDialog(selectNum, MAX_SMS_REMIND, 20)
                } else {
                    //短信催读
                    mImMessage?.message?.let {
                        mViewModel.urgeRead(
                            it,
                            20,
                            if (mIsAllSelect) 1 else 0,
                            userIds = userIds ?: longArrayOf(),
                            true
                        )
                    }
                }
            }
        }
        llPhoneUrge.setOnClickListener {
            dialog.dismiss()
            if (urgeExt.voiceState) {
                //电话催读超过最大限制
                val selectNum = if (mIsAllSelect) {
                    mUnReadTotalCount - (userIds?.size ?: 0)
                } else {
                    userIds?.size ?: 0
                }
                if (selectNum > MAX_CALL_REMIND) {
                    showUrgeReadLimitDialog(selectNum, MAX_CALL_REMIND, 30)
                } else {
                    mImMessage?.message?.let {
                        //电话催读
                        mViewModel.urgeRead(
                            it,
                            30,
                            if (mIsAllSelect) 1 else 0,
                            userIds = userIds ?: longArrayOf(),
                            true
                        )
                    }
                }
            }
        }
        dialog.show()
    }

    /**
     * The type uses the same channel codes. The message gives the limit and how many are over it.
     * Any type other than 20 or 30 shows empty text.
     */
    private fun showUrgeReadLimitDialog(selectNum: Int, limitNum: Int, type: Int) {
        val message = when (type) {
            20 -> {
                resources.getString(
                    R.string.unread_remind_sms_limit_tip,
                    limitNum, selectNum - limitNum
                )
            }
            30 -> {
                resources.getString(
                    R.string.unread_remind_call_limit_tip,
                    limitNum, selectNum - limitNum
                )
            }
            else -> {
                ""
            }
        }
        val dialog = KyeAlertDialog(requireActivity()).setText(message)
        dialog.setSingleBnt(true)
        dialog.setMessageTextColor(Color.parseColor("#03050D"))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setCenterBtnText("我知道了")
        dialog.setOkListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    //单人催读方式选择
    private fun showUrgeDialog(userId: Long) {
        val contentView = layoutInflater.inflate(R.layout.dialog_urge_bottom, null)
        val llAppUrge = contentView.findViewById<LinearLayout>(R.id.llAppUrge)
        val tvCancel = contentView.findViewById<AppCompatTextView>(R.id.tvCancel)
        val llSmsUrge = contentView.findViewById<LinearLayout>(R.id.llSmsUrge)
        val llPhoneUrge = contentView.findViewById<LinearLayout>(R.id.llPhoneUrge)
        val dialog = BottomDialogHelper.createDialog(
            requireActivity(),
            contentView,
            com.sysarix.kuasheng.common.ui.R.style.BottomSheetEdit
        )
        tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        llAppUrge.setOnClickListener {
            mImMessage?.message?.let {
                mViewModel.urgeRead(
                    it,
                    10,
                    0,
                    userIds = longArrayOf(userId),
                    false
                )
            }
            dialog.dismiss()
        }
        llSmsUrge.setOnClickListener {
            mImMessage?.message?.let {
                mViewModel.urgeRead(
                    it,
                    20,
                    0,
                    userIds = longArrayOf(userId),
                    false
                )
            }
            dialog.dismiss()
        }
        llPhoneUrge.setOnClickListener {
            mImMessage?.message?.let {
                mViewModel.urgeRead(
                    it,
                    30,
                    0,
                    userIds = longArrayOf(userId),
                    false
                )
            }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Any usable channel keeps the bar shown. A non-null result with no usable channel marks the
     * limit reached and hides the bar. A null result counts as failure and is reported by the
     * toast.
     */
    private fun showUrgeReadResult(result: Pair<UrgeExtBean?, Int>) {
        if (result.first?.applicationState == true || result.first?.smsState == true || result.first?.voiceState == true) {
            CommonHelper.visible(mBinding.rlBottomSelect, true)
        } else if (result.first != null) {
            mIsUrgeLimit = true
            CommonHelper.visible(mBinding.rlBottomSelect, false)
            mUrgeSearchAdapter?.setUrgeIsLimit(true)
            // The elvis branch runs only when there is no adapter. notifyDataSetChanged itself
            // returns Unit.
            mUrgeSearchAdapter?.notifyDataSetChanged() ?: CommonHelper.visible(mBinding.rlBottomSelect, true)
        } else {
            CommonHelper.visible(mBinding.rlBottomSelect, true)
        }
        // Result codes match the channel codes used in urgeRead. A null first means the send
        // failed.
        when (result.second) {
            10 -> {
                if (result.first != null) {
                    ToastUtil.showComplete(
                        "${resources.getString(R.string.unread_remind_app)}成功"
                    )
                } else {
                    ToastUtil.showWarn("${resources.getString(R.string.unread_remind_app)}失败")
                }
            }
            20 -> {
                if (result.first != null) {
                    ToastUtil.showComplete(
                        "${resources.getString(R.string.unread_remind_note)}成功"
                    )
                } else {
                    ToastUtil.showWarn(
                        "${resources.getString(R.string.unread_remind_note)}失败"
                    )
                }
            }
            30 -> {
                if (result.first != null) {
                    ToastUtil.showComplete(
                        "${resources.getString(R.string.unread_remind_call)}成功"
                    )
                } else {
                    ToastUtil.showWarn(
                        "${resources.getString(R.string.unread_remind_call)}失败"
                    )
                }
            }
        }
    }

    private var searchKey = ""

    /**
     * An empty keyword clears the view locally without a request. Otherwise the search result
     * arrives through urgeMsgSearchBean.
     */
    fun onSearch(keyword: CharSequence?) {
        if (keyword == null || keyword.isEmpty()) {
            searchKey = ""
            CommonHelper.visible(mBinding.recycler, false)
            CommonHelper.visible(mBinding.layoutEmpty, true)
            mBinding.tvEmpty.text = ""
        } else {
            searchKey = keyword.toString()
            mImMessage?.message?.let {
                mViewModel.searchMsgUserStatus(
                    it, searchKey
                )
            }
        }
    }

    /**
     * Returns the raw list. Callers must read it as exclusions or picks according to the current
     * all-select mode.
     */
    fun getSelectUserIds(): LongArray {
        return mOptUserIds.toLongArray()
    }

    fun isUrgeLimit(): Boolean {
        return mIsUrgeLimit
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View) {
        // Ignores a second tap that comes too quickly, so the status request or the
        // selected-members screen fires once.
        if (ViewClickUtil.isFastDoubleClick(v)) return
        when (v.id) {
            //催一下
            R.id.tvSelect -> {
                mImMessage?.message?.let {
                    // No isAllSelect flag here, so this result comes back with third false and
                    // opens the batch chooser.
                    mViewModel.getUrgReadCount(
                        it.clientMsgId, it.messageId,
                        selectUserIds = mOptUserIds.toLongArray()
                    ) //获取催读可用状态
                }
            }
            R.id.tvSelectNum -> {
                mImMessage?.let {
                    GroupMessageUrgeSelectedActivity.jumpSelectMember(
                        requireActivity(),
                        it,
                        mIsAllSelect,
                        mOptUserIds.toLongArray()
                    ) { result ->
                        result?.data?.let { dataIntent ->
                            val userIds = dataIntent.getLongArrayExtra("extra_urge_user_ids")
                            mIsUrgeLimit =
                                dataIntent.getBooleanExtra("extra_urge_is_limit", false)
                            // When the other screen reports the limit reached, the selection is
                            // dropped and urging is shut off here as well.
                            if (mIsUrgeLimit) {
                                mOptUserIds.clear()
                                CommonHelper.visible(mBinding.rlBottomSelect, false)
                                mUrgeSearchAdapter?.setUrgeIsLimit(true)
                                mUrgeSearchAdapter?.notifyDataSetChanged()
                            } else {
                                // The returned ids are exclusions. Users now excluded are taken
                                // out of the adapter's selection. Users who were excluded but are
                                // no longer on the list are not added back here.
                                if (mIsAllSelect) {
                                    mOptUserIds.clear()
                                    userIds?.toList()?.let { ids ->
                                        mOptUserIds.addAll(ids)
                                    }
                                    //移除 mOptUserIds 已存在的数据
                                    mUrgeSearchAdapter?.selectUserIds?.let { selectUserIds ->
                                        mOptUserIds.forEach { id ->
                                            if (selectUserIds.contains(id)) {
                                                selectUserIds.remove(id)
                                            }
                                        }
                                    }
                                    updateSelectCount(mUnReadTotalCount - mOptUserIds.size)
                                } else {
                                    // The returned ids replace the picks completely, and the
                                    // adapter's selection is rebuilt from them.
                                    mOptUserIds.clear()
                                    userIds?.toList()?.let { ids ->
                                        mOptUserIds.addAll(ids)
                                    }
                                    mUrgeSearchAdapter?.selectUserIds?.clear()
                                    mUrgeSearchAdapter?.setSelectUserIds(mOptUserIds)
                                    updateSelectCount(mOptUserIds.size)
                                }
                                mUrgeSearchAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Negative counts can occur in all-select mode while the unread total is still 0. They are
     * shown as 0 and disable both buttons.
     */
    fun updateSelectCount(count: Int) {
        val selectCount = if (count < 0) 0 else count
        mBinding.tvSelectNum.text = TipUtils.formatSelectNum(selectCount)
        mBinding.tvSelect.isEnabled = selectCount > 0
        mBinding.tvSelectNum.isEnabled = selectCount > 0
    }

    /**
     * Pairs with registerUserInfoObserver(true) in onActivityCreated.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.registerUserInfoObserver(false)
    }
}
