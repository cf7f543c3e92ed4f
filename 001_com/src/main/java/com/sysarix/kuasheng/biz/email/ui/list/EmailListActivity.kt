package com.sysarix.kuasheng.biz.email.ui.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.email.api.EmailRepository
import com.sysarix.kuasheng.biz.email.bean.EmailSearchListItem
import com.sysarix.kuasheng.biz.email.databinding.ActivityEmailListBinding
import com.sysarix.kuasheng.biz.email.helper.EmailHelper
import com.sysarix.kuasheng.biz.email.helper.EmailUnreadCountHelper
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import kotlinx.coroutines.launch
import unnamed.needHandle

/**
 * 邮箱助手: my mails, newest first (kuasheng.ksEmail.searchClient, a page of
 * EmailHelper.EMAIL_PAGE_SIZE after the last mail shown), with tabs to the web mail and to writing
 * a mail. The answer's unread count becomes the mail badge.
 */
class EmailListActivity : BaseActivity() {

    private lateinit var binding: ActivityEmailListBinding
    private val adapter = EmailListAdapter().apply { addItemProvider(EmailListProvider(0)) }
    private var loading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.actionBar.setTitleTxt("邮箱助手")
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { load(true) }
        binding.refreshLayout.setOnLoadMoreListener { load(false) }
        binding.tabEmail.setOnClickListener { EmailHelper.startEmailHomeActivity(this) }
        binding.tabWrite.setOnClickListener { EmailHelper.startWriteEmailActivity(this) }
        binding.tvTips.text = "仅展示收件箱的邮件"
        load(true)
    }

    private fun load(firstPage: Boolean) {
        if (loading) return
        loading = true
        val lastId = if (firstPage) null else (adapter.data.lastOrNull() as? EmailSearchListItem)?.id
        lifecycleScope.launch {
            val response = EmailRepository.searchClient(lastId, EmailHelper.EMAIL_PAGE_SIZE)
            loading = false
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (!response.needHandle()) return@launch
            if (!response.success) {
                ToastUtil.showWarn(response.msg ?: "邮件加载失败")
                showEmpty(adapter.data.isEmpty())
                return@launch
            }
            val page = response.data?.list.orEmpty()
            if (firstPage) adapter.setList(page) else adapter.addData(page)
            binding.refreshLayout.setEnableLoadMore(page.size >= EmailHelper.EMAIL_PAGE_SIZE)
            response.data?.let { EmailUnreadCountHelper.notifyUnreadCount(it.unreadCount) }
            showEmpty(adapter.data.isEmpty())
        }
    }

    private fun showEmpty(empty: Boolean) {
        binding.layoutEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.ivEmpty.visibility = if (empty) View.VISIBLE else View.GONE
        binding.rv.visibility = if (empty) View.GONE else View.VISIBLE
    }
}
