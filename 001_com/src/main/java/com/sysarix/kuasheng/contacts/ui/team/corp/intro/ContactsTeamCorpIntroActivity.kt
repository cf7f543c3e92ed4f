package com.sysarix.kuasheng.contacts.ui.team.corp.intro

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.contacts.databinding.ActivityContactsTeamCorpIntroBinding
import com.sysarix.kuasheng.contacts.model.CorpTeamIntro
import com.sysarix.kuasheng.contacts.model.CorpTeamIntroItem
import com.sysarix.kuasheng.contacts.model.CorpTeamIntroLabelItem
import com.sysarix.kuasheng.contacts.ui.team.binder.ContactsTeamCorpIntroItemBinder
import com.sysarix.kuasheng.contacts.ui.team.binder.ContactsTeamTeamCorpIntroLabelBinder
import com.sysarix.kuasheng.contacts.ui.team.corp.apply.ContactsTeamCorpApplyActivity
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 企业群介绍: route `/module_contacts/ContactsTeamCorpIntroActivity`, extra `teamId` (Long).
 * Shows the group's head, owner, admins and introduction; the bottom button opens the group
 * session when the user is already in it, otherwise asks for a reason and applies to join.
 */
class ContactsTeamCorpIntroActivity : BaseActivity() {

    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContactsTeamCorpIntroBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val mViewModel by viewModels<ContactsTeamCorpIntroViewModel>()

    private val mAdapter = KyeMultiTypeAdapter()

    private var teamId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, true)
        teamId = intent.getLongExtra("teamId", 0L)
        initView()
        initObserve()
        mViewModel.initData(teamId)
    }

    private fun initView() {
        mBinding.actionBar.setTitleTxt("群介绍")
        mAdapter.register(CorpTeamIntroLabelItem::class.java, ContactsTeamTeamCorpIntroLabelBinder())
        mAdapter.register(CorpTeamIntroItem::class.java, ContactsTeamCorpIntroItemBinder { })
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.adapter = mAdapter
        mBinding.bottomContainer.visibility = View.GONE
    }

    private fun initObserve() {
        mViewModel.loadingState.observe(this) {
            if (it == true) showLoading() else dismissLoading()
        }
        mViewModel.info.observe(this) { info ->
            bindHead(info)
            mAdapter.items = buildItems(info)
            mAdapter.notifyDataSetChanged()
            bindButton(info)
        }
    }

    private fun bindHead(info: CorpTeamIntro) {
        mBinding.head.cardName.text = info.getTeamName()
        mBinding.head.cardHeadImg.loadCorner(
            info.group?.teamIcon,
            KyDisplayUtil.dp2px(8F),
            com.sysarix.kuasheng.common.ui.R.mipmap.icon_session_team_corp
        )
        mBinding.head.tvNumber.text = "${info.group?.memberCount ?: 0}人"
        when (info.memberRole) {
            1 -> {
                mBinding.head.tvRole.visibility = View.VISIBLE
                mBinding.head.tvRole.setImageResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_role_team_owner)
            }
            2 -> {
                mBinding.head.tvRole.visibility = View.VISIBLE
                mBinding.head.tvRole.setImageResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_role_team_manager)
            }
            3 -> {
                mBinding.head.tvRole.visibility = View.VISIBLE
                mBinding.head.tvRole.setImageResource(com.sysarix.kuasheng.contacts.R.mipmap.icon_contacts_role_team_visitor)
            }
            else -> mBinding.head.tvRole.visibility = View.GONE
        }
    }

    private fun buildItems(info: CorpTeamIntro): List<Any> {
        val items = mutableListOf<Any>()
        items.add(
            CorpTeamIntroItem(
                title = "群主",
                desc = info.owner?.employeeName,
                openId = info.owner?.userId,
                mode = CorpTeamIntroItem.Mode.owner
            )
        )
        val admins = info.admins?.mapNotNull { it.employeeName }
        if (!admins.isNullOrEmpty()) {
            items.add(
                CorpTeamIntroItem(
                    title = "管理员",
                    desc = admins.joinToString("、"),
                    mode = CorpTeamIntroItem.Mode.manager
                )
            )
        }
        val introduction = info.group?.introduction
        if (!introduction.isNullOrBlank()) {
            items.add(CorpTeamIntroLabelItem(title = "群介绍"))
            items.add(CorpTeamIntroItem(desc = introduction))
        }
        return items
    }

    private fun bindButton(info: CorpTeamIntro) {
        mBinding.bottomContainer.visibility = View.VISIBLE
        mBinding.btnCommit.text = if (info.isEnter == true) "进入群聊" else "申请加入"
        mBinding.btnCommit.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (info.isEnter == true) {
                PluginService.getService(IImKitService::class.java)
                    ?.startCorpTeamSession(this, teamId, 0L)
                finish()
            } else {
                apply()
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    private fun apply() {
        val intent = Intent(this, ContactsTeamCorpApplyActivity::class.java)
            .putExtra("title", "验证申请")
            .putExtra("tips", "你需要发送验证申请，等群主或管理员通过")
        startForResult(intent).subscribe({ result ->
            if (result.resultCode != RESULT_OK) return@subscribe
            val reason = result.data?.getStringExtra("reason")
            mViewModel.applyCorpTeam(teamId, reason) {
                ToastUtil.showComplete("申请已发送")
                finish()
            }
        }, {})
    }
}

/**
 * Blank team notes are skipped, so the group's team name is used unless the notes have visible
 * text.
 */
private fun CorpTeamIntro.getTeamName(): CharSequence? {
    return teamNotes?.takeIf { it.isNotBlank() } ?: group?.teamName
}
