/*
 * Shows the members of a team session who can be rated, loads them through a view model and opens
 * a scoring dialog when one is tapped. onCreateView runs the init steps in a fixed order:
 * initViews must come before initEvents and initData, because they use the binder and view model
 * it creates. Each list emission rebuilds the shared mItems list, marks its last entry, and closes
 * the activity once a successful submission leaves no unrated entry. A submission encrypts the
 * employee number, saves through the view model and reloads the list; a matching push event also
 * reloads it.
 */
package com.sysarix.kuasheng.im.ui.score.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.common.kit.app.BaseApplication
import com.sysarix.kuasheng.common.kit.util.AESUtil
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentEvaluableListBinding
import com.sysarix.kuasheng.im.ui.score.ScoreMessageFragmentObserverManager
import com.sysarix.kuasheng.im.ui.score.binder.EvaluableListBinder
import com.sysarix.kuasheng.im.ui.score.binder.ItemClickListener
import com.sysarix.kuasheng.im.ui.score.dialog.TeamScoreDialog
import com.sysarix.kuasheng.im.ui.score.req.ScoreSaveReqInfo
import com.sysarix.kuasheng.im.ui.score.res.EvaluableListItem
import com.sysarix.kuasheng.im.ui.score.res.ScoreTipsEvent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class EvaluableListFragment : Fragment() {
    companion object {
        fun newInstance(): EvaluableListFragment {
            return EvaluableListFragment()
        }
    }

    private lateinit var mBinding: FragmentEvaluableListBinding
    private var mAdapter: KyeMultiTypeAdapter? = null
    private var evaluableListBinder: EvaluableListBinder? = null
    /**
     * Stays 0 when there are no arguments, and becomes -1 when arguments exist but lack "team_id".
     */
    var mTid = 0L
    /**
     * Set true after a successful save and false after a failure; together with isAllAppraise it
     * decides whether the activity finishes.
     */
    var isConfirm = false
    private var isAllAppraise = false
    var mViewModel: EvaluableListViewModel? = null
    private var mScoreDialog: TeamScoreDialog? = null
    /**
     * The adapter holds this same list object, so the list observer changes it in place and then
     * notifies the adapter.
     */
    private var mItems: MutableList<EvaluableListItem> = ArrayList()
    /**
     * Reloads only for team events whose sessionId equals mTid; other sessions' pushes are
     * ignored.
     */
    private val pushScoreTipsEventObserver = Observer<ScoreTipsEvent> { event ->
        if (event.isISTeam && event.sessionId == mTid) {
            mViewModel?.getGroupChatAppraiseList(mTid)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated first because every init step below reads the binding.
        mBinding = FragmentEvaluableListBinding.inflate(inflater, container, false)
        initArgs()
        initTopBar()
        initViews()
        initEvents()
        initData()
        return mBinding.root
    }

    private fun initTopBar() {
        // The margin is 1.2 times the status bar height, truncated by toInt, so a 50 px bar gives
        // a 60 px top margin.
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(activity) * 1.2 // 高度全屏布局，需要撑高TopBar
        // The cast only succeeds while the top bar's parent is a LinearLayout.
        val lp = mBinding.topBar.layoutParams as LinearLayout.LayoutParams
        lp.setMargins(0, statusBarHeight.toInt(), 0, 0)
        mBinding.topBar.layoutParams = lp
        mBinding.topBar.setLeftBackIconRes(R.mipmap.kye_icon_back_white)
        mBinding.topBar.setBackgroundColor(Color.TRANSPARENT)
        mBinding.topBar.setLineShow(false)
        mBinding.topBar.setTitleTxt("可评价对象")
        mBinding.topBar.setTitleTxtColor(R.color.white)
    }

    fun initArgs() {
        arguments?.let {
            mTid = it.getLong("team_id", -1)
        }
        // Writes the single shared observer slot, which replaces any observer stored there before;
        // onDestroy sets it back to null.
        registerObserver(true)
    }

    private fun initViews() {
        mViewModel = EvaluableListViewModel(BaseApplication.application)
        mAdapter = KyeMultiTypeAdapter()
        evaluableListBinder = EvaluableListBinder()
        // Without this registration the adapter has no binder to render EvaluableListItem rows.
        mAdapter?.register(EvaluableListItem::class.java, evaluableListBinder!!)
        mAdapter?.items = mItems
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context).apply { this.orientation = RecyclerView.VERTICAL }
        mBinding.recyclerView.adapter = mAdapter

        // Tied to the view lifecycle, so emissions stop reaching this code once the view is
        // destroyed.
        mViewModel?.evaluableItems?.observe(this@EvaluableListFragment.viewLifecycleOwner) { list ->
            mItems.clear()
            if (list != null) {
                // Starts true, and any entry with hasAppraise 0 clears it; states [1, 0, 1] give
                // false.
                isAllAppraise = true
                list.forEach {
                    mItems.add(EvaluableListItem(it))
                    // 状态 0：未评价
                    if (it.hasAppraise == 0) {
                        isAllAppraise = false
                    }
                }
                // An all-rated list on first load does not close the screen; it closes only after
                // a save has succeeded here.
                if (isConfirm && isAllAppraise) {
                    activity?.finish()
                }
                // 标识最后一条数据
                if (!ListUtil.listEmpty(mItems)) {
                    // Only the final row gets isLast, and each rebuild creates new items, so stale
                    // flags do not carry over.
                    mItems[mItems.size - 1].isLast = true
                }
            }

            mAdapter?.notifyDataSetChanged()
        }
    }

    fun initEvents() {
        evaluableListBinder?.setOnItemClickListener(object : ItemClickListener {
            override fun onClick(item: EvaluableListItem) {
                // The dialog callbacks below read evaluableListBean, so the dialog opens only when
                // the item has one.
                item?.let {
                    if (it.evaluableListBean != null) {
                        showScoreDialog(item)
                    }
                }
            }
        })
    }

    fun initData() {
        mViewModel?.getGroupChatAppraiseList(mTid)
    }

    private fun showScoreDialog(item: EvaluableListItem) {
        // Dismisses any open dialog first, so at most one scoring dialog is held at a time.
        dismissScoreDialog()
        mScoreDialog = activity?.let {
            TeamScoreDialog(
                it,
                object : TeamScoreDialog.OnItemClickListener {
                    override fun onConfirm(score: Int, labels: List<String>) {
                        // A score of 0 or less submits nothing and leaves isConfirm unchanged.
                        if (score > 0) {
                            if (mViewModel == null) return
                            // An empty employee number, or a failure during encryption, sends an
                            // empty string instead.
                            val employeeNumber = try {
                                if (!TextUtils.isEmpty(item.evaluableListBean.employeeNumber))
                                    AESUtil.encryptAES(
                                        item.evaluableListBean.employeeNumber
                                    )
                                else
                                    ""
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ""
                            }
                            mViewModel?.saveEvaluation(
                                ScoreSaveReqInfo(employeeNumber, score, mTid, labels as MutableList<String>),
                                object : OnResponseListener {
                                    override fun onSuccess(response: Any?) {
                                        ToastUtil.showComplete("提交成功！")
                                        // Sets the flag before reloading, so the reload's emission
                                        // can finish the activity if every entry is now rated.
                                        isConfirm = true
                                        mViewModel?.getGroupChatAppraiseList(mTid)

                                    }

                                    override fun onFailure(code: Int?, msg: String?) {
                                        // Resets the flag, so a later reload, such as one from a
                                        // push event, will not close the screen.
                                        isConfirm = false
                                        if (msg.isNullOrEmpty()) {
                                            ToastUtil.showWarn("提交失败，请检查网络后重新提交。")
                                        } else {
                                            ToastUtil.showWarn(msg)
                                        }
                                    }
                                })
                        }
                    }
                },
                object : TeamScoreDialog.IScoreCallback {
                    override fun drawProfilePic(imageView: MaskImageView?) {
                        if (imageView == null) return
                        // The avatar loads only for a non-null URL, but the image view is made
                        // visible either way.
                        item.evaluableListBean.picUrl?.let { picUrl ->
                            imageView.loadBuddyAvatar(picUrl)
                        }
                        imageView.visibility = View.VISIBLE
                    }

                    override fun drawName(textView: TextView?) {
                        if (textView == null) return
                        // Shown as "name-duty", and hidden entirely when the name is empty.
                        textView.text =
                            item.evaluableListBean.name + "-" + item.evaluableListBean.duty
                        textView.visibility =
                            if (TextUtils.isEmpty(item.evaluableListBean.name)) View.GONE else View.VISIBLE
                    }
                },
                1
            )
        }
        mScoreDialog!!.show()
    }

    private fun dismissScoreDialog() {
        mScoreDialog?.let {
            it.dismiss()
            mScoreDialog = null
        }
    }

    private fun registerObserver(isRegister: Boolean) {
        ScoreMessageFragmentObserverManager.pushEvaluableListScoreTipsEventObserver =
            if (isRegister) pushScoreTipsEventObserver else null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides a showing dialog before releasing it, then clears the shared observer slot below.
        mScoreDialog?.let {
            if (it.isShowing) {
                it.hide()
            }
            it.release()
        }
        // After this, push events no longer trigger reloads for this fragment.
        registerObserver(false)
    }
}
