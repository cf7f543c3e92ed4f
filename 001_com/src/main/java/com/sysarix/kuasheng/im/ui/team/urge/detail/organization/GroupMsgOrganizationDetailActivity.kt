package com.sysarix.kuasheng.im.ui.team.urge.detail.organization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupMsgOrganizationDetailBinding
import com.sysarix.kuasheng.im.ui.team.urge.detail.GroupMsgTopDetailFragment

/**
 * 消息阅读统计 (enterprise group): the message on top, its read statistics per department below,
 * starting at the department route the caller names (extra_organization_id / _name) or at the top.
 */
class GroupMsgOrganizationDetailActivity : BaseActivity() {

    private lateinit var mBinding: ActivityGroupMsgOrganizationDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupMsgOrganizationDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mBinding.actionBar.setLineShow(false)
        val imMessage = intent.getSerializableExtra("flag_data") as ImMessage?
        val top = GroupMsgTopDetailFragment.newInstance()
        top.arguments = Bundle().apply { putSerializable("flag_data", imMessage) }
        supportFragmentManager.beginTransaction().replace(R.id.topContainer, top).commitNow()
        val bottom = GroupMsgOrganizationBottomDetailFragment()
        bottom.arguments = Bundle().apply {
            putSerializable("flag_data", imMessage)
            putString("extra_organization_id", intent.getStringExtra("extra_organization_id"))
            putString("extra_organization_name", intent.getStringExtra("extra_organization_name"))
        }
        supportFragmentManager.beginTransaction().replace(R.id.bottomContainer, bottom).commitNow()
    }

    companion object {
        fun start(context: Context, imMessage: ImMessage?, organizationId: String, organizationName: String) {
            context.startActivity(Intent(context, GroupMsgOrganizationDetailActivity::class.java).apply {
                putExtra("flag_data", imMessage)
                putExtra("extra_organization_id", organizationId)
                putExtra("extra_organization_name", organizationName)
            })
        }
    }
}
