package com.sysarix.kuasheng.contacts.ui.friend

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.databinding.ActivityContactsFriendListBinding
import com.sysarix.kuasheng.contacts.helper.FriendApplyReadHelper
import com.sysarix.kuasheng.contacts.model.FriendApplyBean
import com.sysarix.kuasheng.contacts.ui.friend.apply.list.ContactsFriendApplyListActivity
import com.sysarix.kuasheng.router.navigation.RouterManager

/**
 * 好友列表页
 */
class ContactsFriendListActivity : BaseActivity() {

    private lateinit var mAdapter: KyeMultiTypeAdapter

    private val mBinding: ActivityContactsFriendListBinding by lazy { ActivityContactsFriendListBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val mViewModel: ContactsFriendListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
        mViewModel.initData()
    }

    private fun initView() {
        mBinding.llFriendApply.setOnClickListener {
            startForResult(Intent(this, ContactsFriendApplyListActivity::class.java)).subscribe({

            }, {

            })
            mViewModel.updateReadCount()
        }
        mBinding.layoutNoData.tvNoData.text = "暂无好友"
        mBinding.rvRecycler.apply {
            layoutManager = LinearLayoutManager(this@ContactsFriendListActivity)
            mAdapter = KyeMultiTypeAdapter().also {
                it.register(
                    FriendApplyBean::class.java,
                    ContactsFriendListBinder { item, _ ->
                        RouterManager.jumpProfileCardActivity(this@ContactsFriendListActivity, item.imUserId ?: 0)
                    })
            }
            adapter = mAdapter

        }
        WaterMarkHelper.setWaterMark(mBinding.rvRecycler)
    }

    private fun initObserve() {
        mViewModel.items.observe(this) {
            if (it.isNullOrEmpty()) {
                mBinding.layoutNoData.root.visibility = View.VISIBLE
            } else {
                mBinding.layoutNoData.root.visibility = View.GONE
            }
            mBinding.tvNum.text = "我的好友 (${it?.size ?: 0})"
            mAdapter.items = it
            mAdapter.notifyDataSetChanged()
        }

        FriendApplyReadHelper.observeUnreadCount(true, applyUnreadCountObserver)
    }

    override fun onResume() {
        super.onResume()
        FriendApplyReadHelper.friendApplyCountNotify()
        mViewModel.refreshList()
    }

    override fun onRecycler() {
        super.onRecycler()
        FriendApplyReadHelper.observeUnreadCount(false, applyUnreadCountObserver)
    }

    private val applyUnreadCountObserver: (Int) -> Unit = {
        if (it > 0) mBinding.tvUnreadNum.showTextBadge(it.toString()) else mBinding.tvUnreadNum.hiddenBadge()
    }

}
