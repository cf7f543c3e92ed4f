/*
 * Shows an update notice for a web app: the version time, a height-capped list of
 * VersionExplainModel rows drawn by VersionExplainAdapter, and two views that both close it.
 * initLayout inflates the binding, initView sets the animation and fills the list, and initEvent
 * wires the clicks. The binding stays null until initLayout runs, and the ?. calls in the other
 * methods do nothing while it is null.
 */
package com.sysarix.kuasheng.biz.h5.ui.dialog

import android.app.Activity
import android.content.res.Configuration
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.sysarix.kuasheng.biz.h5.R
import com.sysarix.kuasheng.biz.h5.databinding.DialogWorkAppUpdateBinding
import com.sysarix.kuasheng.biz.h5.model.VersionExplainModel
import com.sysarix.kuasheng.biz.h5.ui.adapter.VersionExplainAdapter
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.umeng.analytics.autotrack.ClickTracker

/**
 *    desc: H5应用更新公告页面弹窗
 */
class WorkAppUpdateNoticeDialog(
    activity: Activity,
    private val versionExplainList: List<VersionExplainModel>?,//版本更新内容
    private val createVersionTime: String?,//版本更新时间
    var orientation: Int?,//横竖屏类型 1.竖屏 2.横屏
) : BaseDialog(activity) {

    /**
     * Set only in initLayout.
     */
    var binding: DialogWorkAppUpdateBinding? = null
    /**
     * Created anew on each bindView call.
     */
    var adapter: VersionExplainAdapter? = null

    /**初始化布局*/
    override fun initLayout(): Int {
        binding = DialogWorkAppUpdateBinding.inflate(layoutInflater)
        // The content view is set here from the binding root, so the returned value is not a
        // layout resource.
        setContentView(binding?.root!!)
        return -1
    }

    override fun initView() {
        window!!.setWindowAnimations(R.style.AlphaAnimation)
        bindView()
    }


    override fun initEvent() {
        val listener: View.OnClickListener = View.OnClickListener { view ->
            dismissDialog()
            // Reports the click to Umeng analytics after the dialog is dismissed.
            ClickTracker.trackViewOnClick(view)
        }
        binding?.let {
            it.updateViewBottom.setOnClickListener(listener)
            it.updateTxtLaterupdate.setOnClickListener(listener)
        }
    }

    private fun bindView() {
        binding?.tvUpdateTime?.text = createVersionTime
        adapter = VersionExplainAdapter()
        // ORIENTATION_LANDSCAPE is 2, matching the constructor's "2 = landscape" note. A null or
        // any other value takes the 280 dp branch.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding?.rvUpdateContentList?.setMaxHeight(KyDisplayUtil.dp2px(40f))
            KyLog.i("WorkAppUpdateDialog", "横屏设置列表最大高度！", false)
        } else {
            binding?.rvUpdateContentList?.setMaxHeight(KyDisplayUtil.dp2px(280f))
        }
        // false tells the RecyclerView that adapter changes may change its size, since the height
        // follows the content up to the cap.
        binding?.rvUpdateContentList?.setHasFixedSize(false)
        binding?.rvUpdateContentList?.layoutManager = LinearLayoutManager(context)
        binding?.rvUpdateContentList?.adapter = adapter
        // A null list leaves the adapter empty.
        versionExplainList?.let { adapter?.setList(it) }

    }

}
