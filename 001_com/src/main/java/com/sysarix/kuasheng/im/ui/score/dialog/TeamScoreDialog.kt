/*
 * Shows a bottom-sheet dialog where the user picks a star level on a score view, toggles labels
 * tied to that level, and reports the level and chosen labels to a listener. Construction runs
 * init(), which inflates the layout and shows either the team or the person-to-person score view
 * by evaluation type. It then wires the label list and buttons, and asks P2PScoreViewModel for
 * label lists keyed by star rating into scoreListMap. Picking a level swaps the adapter to that
 * level's labels with selections cleared, and the complete button reads the level and selected
 * labels back. show and dismiss act only while the host activity is not finishing.
 */
package com.sysarix.kuasheng.im.ui.score.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.score.binder.ScoreLabelSelBinder
import com.sysarix.kuasheng.im.ui.score.req.ScoreLabelListGetReqInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreLabelRespInfo
import com.sysarix.kuasheng.im.ui.score.res.ScoreLabelBean
import com.sysarix.kuasheng.im.ui.score.view.MsgScoreView
import com.sysarix.kuasheng.im.ui.score.viewmode.P2PScoreViewModel
import com.umeng.analytics.autotrack.ClickTracker

/**
 * Constructor arguments are copied into fields in the init block, and init() runs from there, so
 * the whole layout is built during construction.
 */
open class TeamScoreDialog(
    context: Activity,
    listener: OnItemClickListener?,
    scoreCallback: IScoreCallback?,
    evaluationType: Int,
) : BottomSheetDialog(context) {
    interface IScoreCallback {
        fun drawName(tvName: TextView?)
        fun drawProfilePic(mIvProfile: MaskImageView?)
    }

    /**
     * Defaults to no score callback and person-to-person evaluation.
     */
    constructor(activity: Activity, listener: OnItemClickListener?) : this(activity, listener, null)

    constructor(activity: Activity, listener: OnItemClickListener?, scoreCallback: IScoreCallback?) :
        this(activity, listener, scoreCallback, EVALUATION_P2P)

    val TAG = "TeamScoreDialog"

    /**
     * Holds the score views chosen in init(); one is added per init() run, and the complete button
     * reads their levels in order.
     */
    private val mScoreViews = arrayListOf<MsgScoreView?>()
    /**
     * Maps a star rating to its labels; it stays empty until the view model responds, so a level
     * picked earlier shows an empty list.
     */
    val scoreListMap: MutableMap<Int, List<ScoreLabelBean>> = hashMapOf()
    var mIvProfile: MaskImageView ?= null
    var mTvName: TextView ?= null
    var mTvComplete: TextView ?= null
    var mIvClose: ImageView ?= null

    private var mEvaluationType = EVALUATION_P2P
    var mActivity: Activity? = null
    var mOnItemClickListener: OnItemClickListener ?= null
    private var mIScoreCallback: IScoreCallback? = null

    /**
     * Zero means the sheet has not been measured yet; the first active show() fills it.
     */
    var peekHeight = 0

    /**
     * The property initializers above run before this block, so these assignments replace their
     * defaults before init() uses them.
     */
    init {
        mActivity = context
        mOnItemClickListener = listener
        mIScoreCallback = scoreCallback
        mEvaluationType = evaluationType

        init()
    }

    open fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val dialogView = LayoutInflater.from(mActivity).inflate(R.layout.bottom_sheet_dialog_score, null)
        setContentView(dialogView)


        // The content view's parent is the sheet container; clearing its background lets the
        // layout's own background show, and a failed cast is only printed.
        try {
            val layoutParams = dialogView.getParent() as ViewGroup
            layoutParams.setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mIvClose = findViewById(R.id.iv_close)
        mTvComplete = findViewById(R.id.tv_complete)
        mIvProfile = findViewById(R.id.iv_profile)
        mTvName = findViewById(R.id.tv_name)
        mIScoreCallback?.apply {
            drawName(mTvName)
            mIScoreCallback?.drawProfilePic(mIvProfile)
        }

        val mRvLabel = findViewById<RecyclerView>(R.id.rv_dialog_score_label)!!
        val adapter = KyeMultiTypeAdapter()
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        mRvLabel.layoutManager = flexboxLayoutManager
        // The binder flips isSel on the bean object itself, which is the same object held in
        // scoreListMap, so the toggle is seen at confirm time.
        adapter.register(
            ScoreLabelBean::class.java,
            ScoreLabelSelBinder { position, item ->
                item.isSel = !item.isSel
                adapter.notifyDataSetChanged()
            }
        )
        mRvLabel.adapter = adapter


        // 团队/个人评价
        val llTeam = findViewById<View>(R.id.ll_team_evaluation)
        val llP2p = findViewById<View>(R.id.scoreView_efficiency_p2p)

        // Only the score view for the current type is collected and shown, and the other layout is
        // hidden.
        if (mEvaluationType == EVALUATION_TEAM) {
            mScoreViews.add(findViewById(R.id.scoreView_efficiency_team))
            llTeam?.visibility = View.VISIBLE
            llP2p?.visibility = View.GONE
        } else {
            mScoreViews.add(findViewById(R.id.scoreView_efficiency_p2p))
            llTeam?.visibility = View.GONE
            llP2p?.visibility = View.VISIBLE
        }


        mScoreViews.forEach {
            it!!.setOnScoreViewListener(object : MsgScoreView.OnScoreViewListener {
                override fun onLevel(view: View?, level: Int) {
                    // Resets the chosen level's labels before showing them, so returning to a
                    // level starts with nothing selected.
                    scoreListMap.get(level)?.forEach {
                        it.isSel = false
                    }

                    val labelList = scoreListMap.get(level) ?: emptyList<ScoreLabelBean>()
                    mTvComplete!!.isEnabled = true
                    adapter.items = labelList
                    adapter.notifyDataSetChanged()
                }
            })
        }

        // Completing either stops on a fast double click, or dismisses after an optional listener
        // call.
        mTvComplete!!.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }

            // Without a network the dialog warns and closes without calling the listener.
            if (!NetworkUtils.isAvailable(AppGlobals.get())) {
                ToastUtil.showWarn("提交失败,请检查网络后重新提交！")
                dismiss()
                ClickTracker.trackViewOnClick(it)
                return@setOnClickListener
            }

            val levelArray = IntArray(mScoreViews.size)
            for (i in 0 until mScoreViews.size) {
                val level = mScoreViews[i]!!.level
                levelArray[i] = level
            }

            // Only the first level is reported. For example, level 4 with labels A (selected) and
            // B gives onConfirm(4, [A]).
            if (mOnItemClickListener != null && levelArray.isNotEmpty()) {
                val selLabels: MutableList<String> = ArrayList()
                // Each bean is destructured into its first two components, used here as the label
                // text and the selection flag.
                scoreListMap.get(levelArray[0])?.forEach { (label, isSel) ->
                    if (isSel) {
                        selLabels.add(label)
                    }
                }
                mOnItemClickListener?.onConfirm(
                    levelArray[0],
                    selLabels
                )
            }
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }

        mIvClose?.setOnClickListener {
            dismiss()
            ClickTracker.trackViewOnClick(it)
        }

        // The view model is taken from the activity that CommonHelper resolves, and the cast
        // throws if that is not a ComponentActivity.
        mActivity?.apply {
            val mViewModel: P2PScoreViewModel? =
                (CommonHelper.getAsLifecycleOwner(this) as ComponentActivity).viewModels<P2PScoreViewModel>().value
            mViewModel?.apply {
                this.getScoreLabelList(
                    ScoreLabelListGetReqInfo(),
                    object : OnResponseListener {
                        // Each response entry becomes a new list of unselected beans under its
                        // starRating, and a later entry with the same rating replaces the earlier
                        // one. The adapter's items are not swapped here; they change on the next
                        // level pick.
                        override fun onSuccess(any: Any?) {
                            any?.let {
                                val listData = it as Collection<ScoreLabelRespInfo>
                                for (element in listData) {
                                    val list: MutableList<ScoreLabelBean> =
                                        java.util.ArrayList<ScoreLabelBean>()
                                    element.data.forEach {
                                        list.add(ScoreLabelBean(it!!, false))
                                    }

                                    scoreListMap.put(element.starRating, list)
                                }

                                adapter.notifyDataSetChanged()
                            }
                        }

                        // On failure nothing happens, so scoreListMap keeps whatever it held
                        // before.
                        override fun onFailure(code: Int?, msg: String?) {

                        }
                    }
                )
            }
        }

    }

    /**
     * Keeps the label of each ScoreLabelBean whose isSel is true, in list order, and skips entries
     * of any other type.
     */
    open fun getSelLabel(list: List<Any>): MutableList<String> {
        val list2 = arrayListOf<String>()
        for (i in list.indices) {
            if (list.get(i) is ScoreLabelBean && (list.get(i) as ScoreLabelBean).isSel) {
                list2.add((list.get(i) as ScoreLabelBean).label)
            }
        }

        return list2
    }


    interface OnItemClickListener {
        fun onConfirm(efficiency: Int, selLabels: List<String>)
    }


    /**
     * Dismisses first so a dialog already showing is shown again. On the first show, it measures
     * the container with unspecified size specs and uses that height as the peek height, so the
     * sheet opens at full content height; errors are only logged.
     */
    override fun show() {
        try {
            if (isActive()) {
                dismiss()

                super.show()

                if (peekHeight == 0) {
                    val dialogContainer = findViewById<View>(R.id.ff_dialog_score_container)
                    dialogContainer?.let { it.measure(0, 0) }

                    peekHeight = dialogContainer!!.getMeasuredHeight()

                    val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.peekHeight = peekHeight
                }
            }
        } catch (e: Exception) {
            KyLog.et(TAG, "show: e = $e")

        }
    }


    /**
     * Skips dismissing once the activity is finishing or released, and logs any exception.
     */
    override fun dismiss() {
        try {
            if (isActive()) {
                super.dismiss()
            }
        } catch (e: Exception) {
            KyLog.et(TAG, "dismiss: e = $e")

        }
    }

    /**
     * True only while an activity is held and it is not finishing.
     */
    private fun isActive(): Boolean {
        if (mActivity != null && !mActivity!!.isFinishing) {
            return true
        }
        return false
    }

    /**
     * Keeps the window at the bottom and makes the sheet not hideable, so dragging it down does
     * not hide it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)

            val bottomSheet = delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.setHideable(false)
        }
    }

    /**
     * Only stores the type; the score view was already chosen in init(), so this takes effect only
     * if init() runs again.
     */
    fun setEvaluationType(evaluationType: Int) {
        mEvaluationType = evaluationType
    }

    /**
     * After release, isActive() is false, so show() and dismiss() do nothing.
     */
    fun release() {
        mActivity = null
        mIScoreCallback = null
        mScoreViews?.clear()
    }

    companion object {
        const val EVALUATION_P2P: Int = 0
        const val EVALUATION_TEAM: Int = 1
    }
}
