/*
 * Shows a group's mute settings: a switch for muting the whole group and a list of muted members.
 * The session id and type are read from the arguments in onCreateView, and onActivityCreated later
 * passes them to GroupMuteManagerViewModel. The fragment then observes the view model's LiveData
 * for role, group info, muted members, unmuted members and loading state. The switch calls
 * ImSdkManager directly and stays disabled until its callback returns. Each emission of
 * unEnableMutes opens a member picker, and a picker result triggers a reload of the muted list.
 */
package com.sysarix.kuasheng.im.ui.team.setting.mute

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.common.ui.widget.SwitchButton
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.RequestCallback
import com.sysarix.kuasheng.func.imsdk.model.ImGroupInfo
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentGroupMuteManagerBinding
import com.sysarix.kuasheng.im.model.EnableMuteBean
import com.sysarix.kuasheng.im.model.UnEnableMuteBean
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.ui.team.member.corp.select.CorpGroupSelectManagerOrMuteMemberActivity
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class GroupMuteManagerFragment : BaseFragment(), SwitchButton.OnChangedListener,
    View.OnClickListener {


    companion object {
        fun newInstance() = GroupMuteManagerFragment()
    }

    private var mSessionId: Long = 0
    private var mSessionType: Int = 0
    private lateinit var mMuteMemberAdapter: GroupMuteMemberAdapter
    private val mViewModel by viewModels<GroupMuteManagerViewModel>()
    lateinit var mBinding: FragmentGroupMuteManagerBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGroupMuteManagerBinding.inflate(inflater, container, false)
        initArgs()
        initAdapter()
        initEvents()
        WaterMarkHelper.setWaterMark(mBinding.llContent)
        return mBinding.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initArgs has already run in onCreateView, so the view model gets the real session id.
        // init comes first, before the listener is registered and the fetches start.
        mViewModel.init(mSessionId, mSessionType)
        mViewModel.registerOnGroupManagerListener(true)
        mViewModel.getGroupInfo(mSessionId)
        mViewModel.getGroupMemberInfo(mSessionId)
        // The member panel shows only for session type 2 when the role is owner or manager. Only
        // in that case is the muted list requested, and it is requested again on every matching
        // role emission.
        mViewModel.groupRole.observe(viewLifecycleOwner) {
            if (mSessionType == 2 && GroupHelper.instance.isOwnerOrManager(
                    it
                )
            ) {
                CommonHelper.visible(mBinding.llCorpTeamOp, true)
                mViewModel.getGlobalMuteList(mSessionId)
            } else {
                CommonHelper.visible(mBinding.llCorpTeamOp, false)
            }
        }
        mViewModel.groupInfo.observe(viewLifecycleOwner) {
            updateGroupInfo(it)
        }
        mViewModel.enableMutes.observe(viewLifecycleOwner) {
            updateEnableMutes(it)
        }
        // Any value other than true, including null, dismisses the loading indicator.
        mViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
        mViewModel.unEnableMutes.observe(viewLifecycleOwner) {
            updateUnEnableMutes(it)
        }
    }

    private fun initArgs() {
        arguments?.let {
            mSessionId = it.getLong("flag_session_id", 0L)
            mSessionType = it.getInt("flag_session_type", 0)
        }
    }


    private fun initAdapter() {
        mBinding.recycler.layoutManager = KyeLinearLayoutManger(context, RecyclerView.VERTICAL, false)
        mMuteMemberAdapter = GroupMuteMemberAdapter()
        // Registering tvLooseMute is what lets onItemChildClickListener fire for that view.
        mMuteMemberAdapter.addChildClickViewIds(R.id.tvLooseMute)
        mMuteMemberAdapter.setOnItemClickListener(onItemClickListener)
        mMuteMemberAdapter.setOnItemChildClickListener(onItemChildClickListener)
        mBinding.recycler.adapter = mMuteMemberAdapter
    }

    /**
     * The adapter only receives items from updateEnableMutes, so each item is an EnableMuteBean.
     * The profile card opens only when imUserId is non-null.
     */
    private val onItemClickListener =
        OnItemClickListener { adapter, view, position ->
            val mute = adapter.getItem(position) as EnableMuteBean
            mute.imUserId?.let {
                RouterManager.jumpProfileCardActivity(requireActivity(), it)
            }
        }

    /**
     * The adapter and position go to the view model, which decides how to handle the tapped row.
     */
    private val onItemChildClickListener =
        OnItemChildClickListener { adapter, view, position ->
            mViewModel.hasGroupGlobalMute(mSessionId, adapter, position, requireActivity())
        }

    private fun initEvents() {
        mBinding.sbMute.setOnChangedListener(this)

        mBinding.llAdd.setOnClickListener(this)
    }

    private fun updateGroupInfo(imGroupInfo: ImGroupInfo?) {
        if (imGroupInfo != null) {
            // Only muteMode 1 shows the switch as on. Any other value, or missing group info,
            // shows it as off.
            mBinding.sbMute.setCheck(imGroupInfo.muteMode == 1)
        } else {
            mBinding.sbMute.setCheck(false)
        }
    }

    private fun updateUnEnableMutes(unEnableMutes: List<UnEnableMuteBean>?) {
        // A null or empty list reaches the picker as null rather than as an empty list.
        val unEnables = if (unEnableMutes.isNullOrEmpty()) null else unEnableMutes as ArrayList
        CorpGroupSelectManagerOrMuteMemberActivity.jumpSelectMember(
            requireActivity(),
            mSessionId,
            mSessionType,
            6,
            unEnables
        ) { result ->
            if (result != null && result.data != null) {
                // The muted list is reloaded only when the picker returns a result with non-null
                // data.
                mViewModel.getGlobalMuteList(mSessionId)
            }
        }
    }

    private fun updateEnableMutes(enableMutes: List<EnableMuteBean>?) {
        // A null or empty list hides the recycler and does not call setList, so the adapter keeps
        // its earlier items.
        if (enableMutes.isNullOrEmpty()) {
            CommonHelper.visible(mBinding.recycler, false)
        } else {
            CommonHelper.visible(mBinding.recycler, true)
            mMuteMemberAdapter.setList(enableMutes)
        }
    }

    override fun onChanged(v: View?, checkState: Boolean) {
        when (v?.id) {
            R.id.sbMute -> {
                // Disabling the switch blocks further toggles while the request is pending. Both
                // callbacks enable it again.
                mBinding.sbMute.isEnabled = false
                ImSdkManager.changeGroupMute(mSessionId, checkState, object : RequestCallback {
                    override fun onError(code: Int, error: String?) {
                        // The SDK callbacks may arrive off the main thread, so view updates go
                        // through launchOnMain.
                        CommonHelper.launchOnMain {
                            // When the SDK gives no message, the toast shows the fixed text plus
                            // the code, for example code 500 gives "设置失败500".
                            ToastUtil.showWarn(error ?: "设置失败$code")
                            mBinding.sbMute.isEnabled = true
                        }
                    }

                    override fun onSuccess(data: Any?) {
                        CommonHelper.launchOnMain {
                            mBinding.sbMute.isEnabled = true
                            // On success the switch is set to the requested state, so it matches
                            // what the server accepted.
                            mBinding.sbMute.setCheck(checkState)
                        }
                    }
                })
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llAdd -> {
                // Only starts the request; the picker opens later, when unEnableMutes emits.
                mViewModel.hasGroupGlobalMuteList(mSessionId)
            }
        }
        // Tracking runs for every click, including views this when does not handle.
        ClickTracker.trackViewOnClick(v)
    }

}
