package com.sysarix.kuasheng.im.ui.team.urge.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sysarix.kuasheng.common.kit.ext.gone
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.databinding.FragmentGroupMsgOrganizationTopDetailBinding
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.getLabel

/**
 * Top of the read-detail screens: the group message (argument "flag_data") whose readers are
 * listed below it, with its sender, send time and content (as the conversation list words it).
 */
class GroupMsgTopDetailFragment : BaseFragment() {

    private lateinit var mBinding: FragmentGroupMsgOrganizationTopDetailBinding

    private var mImMessage: ImMessage? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentGroupMsgOrganizationTopDetailBinding.inflate(inflater, container, false)
        mImMessage = arguments?.getSerializable("flag_data") as ImMessage?
        bindMessage()
        return mBinding.root
    }

    private fun bindMessage() {
        val msg = mImMessage ?: return
        mBinding.tvName.text = UserUtils.getUserName(msg.sendId)
        mBinding.tvTime.text = TimeUtil.getTimeShowStr(msg.sendTime, false, false)
        mBinding.layoutMedia.gone()
        mBinding.layoutLocation.gone()
        mBinding.llRichText.gone()
        mBinding.llReply.gone()
        mBinding.rlImageMessage.gone()
        mBinding.llTextMessage.visible()
        mBinding.tvMsgContent.text = getLabel(msg.msgStatus, msg.msgType, msg.sendId, msg.content.orEmpty())
    }

    companion object {
        fun newInstance(): GroupMsgTopDetailFragment = GroupMsgTopDetailFragment()
    }
}
