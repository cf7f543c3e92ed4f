package com.sysarix.kuasheng.contacts.ui.team.corp.apply.list

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.databinding.ActivityCorpTeamApplyListBinding
import com.sysarix.kuasheng.contacts.model.CorpTeamApplyGetMyListItemBean
import com.sysarix.kuasheng.contacts.model.CorpTeamMyApplyPendingItem
import com.sysarix.kuasheng.contacts.model.CorpTeamMyApplyRejectItem
import com.sysarix.kuasheng.contacts.ui.team.binder.MyApplyListPendingBinder
import com.sysarix.kuasheng.contacts.ui.team.binder.MyApplyListRejectBinder

/**
 * 我的申请: the current user's enterprise-group join applications (pending and rejected). A tap
 * on a record offers to delete it.
 */
class ContactsTeamCorpApplyListActivity : BaseActivity() {

    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCorpTeamApplyListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val mViewModel by viewModels<ContactsTeamCorpApplyListViewModel>()

    private val mAdapter = KyeMultiTypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, true)
        mBinding.actionBar.setTitleTxt("我的申请")
        val onItemClick: (Int, CorpTeamApplyGetMyListItemBean) -> Unit = { _, item -> showItemDialog(item) }
        mAdapter.register(CorpTeamMyApplyPendingItem::class.java, MyApplyListPendingBinder(onItemClick))
        mAdapter.register(CorpTeamMyApplyRejectItem::class.java, MyApplyListRejectBinder(onItemClick))
        mBinding.recycler.adapter = mAdapter
        WaterMarkHelper.setWaterMark(mBinding.waterView)

        mViewModel.loadingStatus.observe(this) {
            if (it.first) showLoading() else dismissLoading()
        }
        mViewModel.items.observe(this) {
            mAdapter.items = it
            mAdapter.notifyDataSetChanged()
            mBinding.noData.noData.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            mBinding.noData.tvNoData.text = "暂无申请记录"
        }
        mViewModel.initData()
    }

    private fun showItemDialog(item: CorpTeamApplyGetMyListItemBean) {
        BottomDialogHelper.createListDialog(this, item.groupName ?: "", listOf("删除")) { _, dialogItem, _ ->
            if (dialogItem.title == "删除") {
                mViewModel.delete(item)
            }
        }.show()
    }
}
