/*
 * Renders a chat row where the user rates the other party of the session with a level and optional
 * labels, then submits the rating. Each bind asks the activity-scoped P2PScoreViewModel for the
 * label catalogue and appends the result to a LiveData shared by all rows of this provider. It
 * then parses the message content and wires the label list, the two buttons and the level picker.
 * A per-row observer re-renders the labels for the current level when the catalogue arrives.
 * Submitting looks up the session's user, encrypts the account id and posts the score, and both
 * buttons push events through IImKitService.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.sysarix.kuasheng.biz.score.listener.OnResponseListener
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.AESUtil
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemScoreBinding
import com.sysarix.kuasheng.im.ui.score.binder.ScoreLabelSelBinder
import com.sysarix.kuasheng.im.ui.score.req.ScoreLabelListGetReqInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreLabelRespInfo
import com.sysarix.kuasheng.im.ui.score.req.ScoreSaveReqInfo
import com.sysarix.kuasheng.im.ui.score.res.MessageScoreBean
import com.sysarix.kuasheng.im.ui.score.res.ScoreLabelBean
import com.sysarix.kimlib.sdk.models.UserInfo
import com.sysarix.kuasheng.im.ui.score.utils.ScoreCacheUtil
import com.sysarix.kuasheng.im.ui.score.viewmode.P2PScoreViewModel
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService

class ScoreMessageProvider : BaseMsgViewHolder() {

    /**
     * Looked up from PluginService on first read and cached in the backing field; a null lookup
     * result is retried on the next read.
     */
    private var imKitService: IImKitService? = null
        get() {
            if (field == null) {
                field = PluginService.getService(IImKitService::class.java)
            }
            return field
        }

    /**
     * Label catalogue grouped by star rating and shared by every row this provider binds; it
     * starts as an empty list so the value is non-null for the in-place addAll.
     */
    private val scoreLabelList = MutableLiveData<ArrayList<ScoreLabelRespInfo>>(arrayListOf())

    /**
     * Keyed by each row's root view so a rebind of the same view can find and detach the observer
     * it registered before; the keys are weak, so an entry does not keep its view reachable.
     */
    private val labelObservers = java.util.WeakHashMap<View, Observer<ArrayList<ScoreLabelRespInfo>>>()

    override fun isMiddleItem(): Boolean = true

    override fun isNotSelect(): Boolean = true

    override fun contentResId() = R.layout.message_item_score

    override fun needShowTime(): Boolean {
        return false
    }

    /**
     * Constant view type 2100 that the adapter uses to route score rows to this provider.
     */
    override val itemViewType: Int get() = 2100

    override fun bindContentView() {
        val lifeCycleOwner: ComponentActivity =
            CommonHelper.getAsLifecycleOwner(this.context) as ComponentActivity
        // The cast assumes the context resolves to a ComponentActivity, and viewModels() scopes
        // the view model to that activity, so all rows share one P2PScoreViewModel.
        val viewModel = lifeCycleOwner.viewModels<P2PScoreViewModel>()
        viewModel.value.getScoreLabelList(
            ScoreLabelListGetReqInfo(),
            object : OnResponseListener {
                override fun onSuccess(any: Any?) {
                    if (any != null) {
                        // The result is cast unchecked to a collection of ScoreLabelRespInfo; the
                        // list value is posted again after the in-place add so the observer fires.
                        scoreLabelList.value?.addAll((any as Collection<ScoreLabelRespInfo>))
                        scoreLabelList.postValue(scoreLabelList.value)
                    }
                }

                // Failures are ignored, so the catalogue keeps whatever it held before; on a first
                // load it stays empty and picking a level shows no labels.
                override fun onFailure(code: Int?, msg: String?) {
                }
            }
        )
        val itemBinding = MessageItemScoreBinding.bind(
            baseViewHolder.getView(R.id.scoreContainer)
        )
        // With empty content the row gets no adapter, listeners or observer; any exception inside
        // the block is printed, which can leave the row only partly wired.
        if (msgInfo.content.isNotEmpty()) {
            try {
                val msgScoreBean = GsonUtils.fromJson(
                    msgInfo.content,
                    MessageScoreBean::class.java
                )

                // Flexbox lets the label chips wrap across lines.
                itemBinding.rvMsgScoreLabel.layoutManager = FlexboxLayoutManager(this.context)
                val mLabelAdapter = KyeMultiTypeAdapter()
                mLabelAdapter.register(
                    ScoreLabelBean::class.java,
                    ScoreLabelSelBinder { _, item ->
                        item?.isSel = !(item?.isSel ?: false)
                        // Tapping a label flips its isSel flag and redraws the whole list; a null
                        // item is left untouched.
                        mLabelAdapter.notifyDataSetChanged()
                    }
                )
                itemBinding.rvMsgScoreLabel.adapter = mLabelAdapter
                // "Later" hides the divider, resets the level to 0 and disables submit, then
                // pushes a show event with code 2 and a tips event with both flags false for this
                // session.
                itemBinding.tvScoreCommitLater.setOnClickListener {
                    // Repeated quick taps are dropped before any event is pushed.
                    if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener
                    PluginService.getService(IImKitService::class.java)
                        .pushScoreMsgShowEvent(this.msgInfo.sessionId, 2)
                    itemBinding.ivScoreLine.isVisible = false
                    itemBinding.scoreViewEfficiencyP2p.level = 0
                    itemBinding.tvScoreCommitSecret.isEnabled = false
                    PluginService.getService(IImKitService::class.java)
                        .pushScoreTipsEvent(
                            this.msgInfo.sessionId,
                            false,
                            "",
                            false
                        )
                }
                itemBinding.tvScoreCommitSecret.setOnClickListener {
                    if (ViewClickUtil.isFastDoubleClick(it)) return@setOnClickListener
                    // The level is read at tap time, before the async user lookup, so a change
                    // made during the lookup is not submitted.
                    val level = itemBinding.scoreViewEfficiencyP2p.level
                    // Nothing is posted when the user JSON is null, its accountId is empty, or the
                    // level is 0.
                    imKitService?.getUserAsync(this.msgInfo.sessionId) { userInfo ->
                        if (userInfo != null) {
                            val info = GsonUtils.fromJson(
                                userInfo,
                                UserInfo::class.java
                            )
                            val accountId = info.accountId
                            if (!TextUtils.isEmpty(accountId)) {
                                if (level > 0) {
                                    var encryptLoginId: String? = ""
                                    try {
                                        // If encryption throws, the request still goes out with an
                                        // empty scorePersonId.
                                        encryptLoginId = AESUtil.encryptAES(accountId)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                    val saveInfo =
                                        ScoreSaveReqInfo(
                                            score = level,
                                            scorePersonId = encryptLoginId,
                                            scoreLabel = mLabelAdapter.items.filterIsInstance<ScoreLabelBean>()
                                                .filter { it.isSel }.map { it.label }
                                        )

                                    val lifeCycleOwner: ComponentActivity =
                                        CommonHelper.getAsLifecycleOwner(context) as ComponentActivity
                                    val viewModel = lifeCycleOwner.viewModels<P2PScoreViewModel>()
                                    viewModel.value.postScoreSave(
                                        saveInfo,
                                        object : OnResponseListener {
                                            // On success a show event with code 0 is pushed and
                                            // the divider and level are reset; the submit button's
                                            // enabled state is left as it was.
                                            override fun onSuccess(any: Any?) {
                                                ToastUtil.showComplete("提交成功！")
                                                PluginService.getService(IImKitService::class.java)
                                                    .pushScoreMsgShowEvent(
                                                        this@ScoreMessageProvider.msgInfo.sessionId,
                                                        0
                                                    )
                                                itemBinding.ivScoreLine.isVisible = false
                                                itemBinding.scoreViewEfficiencyP2p.level = 0
                                            }

                                            override fun onFailure(code: Int?, msg: String?) {
                                                // Code 32120 stores the current time as both the
                                                // first-show time and the score time for this
                                                // session and pushes a tips event with the first
                                                // flag true. The warning toast follows for every
                                                // failure and falls back to a default text when msg
                                                // is null.
                                                if (code == 32120) {
                                                    ScoreCacheUtil.saveP2PScoreShowFirstTime(
                                                        this@ScoreMessageProvider.msgInfo.sessionId,
                                                        System.currentTimeMillis()
                                                    )
                                                    ScoreCacheUtil.saveP2PScoreTime(
                                                        this@ScoreMessageProvider.msgInfo.sessionId,
                                                        System.currentTimeMillis()
                                                    )
                                                    PluginService.getService(IImKitService::class.java)
                                                        .pushScoreTipsEvent(
                                                            this@ScoreMessageProvider.msgInfo.sessionId,
                                                            true,
                                                            "",
                                                            false
                                                        )

                                                }
                                                ToastUtil.showWarn(msg ?: "评分提交异常")
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
                // The observer replaces the one from this row's previous bind, so it re-renders labels
                // whenever the shared list changes; it only acts once the user has picked a level
                // above zero.
                labelObservers.remove(itemBinding.root)?.let { scoreLabelList.removeObserver(it) }
                // Runs on each postValue, and once right after registration because the LiveData
                // already holds a value; rows still at level 0 are skipped.
                val observer = Observer<ArrayList<ScoreLabelRespInfo>> {
                    if (itemBinding.scoreViewEfficiencyP2p.level > 0) {
                        refreshLabelAdapter(
                            itemBinding.scoreViewEfficiencyP2p.level,
                            mLabelAdapter,
                            itemBinding.tvScoreCommitSecret,
                            itemBinding.ivScoreLine
                        )
                    }
                }
                labelObservers[itemBinding.root] = observer
                // observeForever is not tied to a lifecycle, so this observer stays registered
                // until the next bind of the same root view removes it.
                scoreLabelList.observeForever(observer)
                itemBinding.scoreViewEfficiencyP2p.setOnScoreViewListener { _, level ->
                    if (mLabelAdapter.items.isNullOrEmpty()) {
                        // If no labels are shown yet and this row is the last item (for example
                        // position 9 of 10 items), the list scrolls to the bottom after 80 ms so
                        // the labels about to appear are visible.
                        if (getAdapter() != null && getAdapter()!!.itemCount - 1 == baseViewHolder.adapterPosition) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                imKitService?.messageScrollToBottom(true)
                            }, 80)
                        }
                    }
                    refreshLabelAdapter(
                        level,
                        mLabelAdapter,
                        itemBinding.tvScoreCommitSecret,
                        itemBinding.ivScoreLine
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the labels of the first catalogue entry whose starRating equals level, each one
     * unselected, so earlier ticks are dropped. For example, level 4 with an entry holding [a, b]
     * shows two chips and the divider and enables submit. A level with no entry shows no chips and
     * hides the divider, but still enables submit when the level is above 0.
     */
    private fun refreshLabelAdapter(
        level: Int, mLabelAdapter: KyeMultiTypeAdapter, tvConfirm: TextView, line: View
    ) {
        val labelList =
            scoreLabelList.value?.find { it.starRating == level }?.data?.map {
                ScoreLabelBean(
                    it, false
                )
            }
                ?: emptyList()
        mLabelAdapter.items = labelList
        tvConfirm.isEnabled = level > 0
        mLabelAdapter.notifyDataSetChanged()
        line.isVisible = labelList.isNotEmpty()
    }

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
    }
}
