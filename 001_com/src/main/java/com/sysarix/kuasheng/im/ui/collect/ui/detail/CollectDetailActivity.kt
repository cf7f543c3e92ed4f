/*
 * Shows one saved collection item in detail. ARouter injection first fills data from the launching
 * intent, then the title line is built from the item's session and creation date, and a fragment
 * chosen by the item's type is attached to the container. A menu button in the top bar opens a
 * bottom list dialog that either forwards the item as an IM message or, after confirmation,
 * deletes it and closes the screen. jumpCollectDetailActivity starts this screen and stores the
 * model under the same "data" key that injection reads back.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.detail

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.databinding.ActivityCollectDetailBinding
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeTextItem
import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel
import com.sysarix.kuasheng.im.ui.collect.ui.fragment.ReplyFragment
import com.sysarix.kuasheng.im.ui.collect.ui.fragment.RichTextFragment
import com.sysarix.kuasheng.im.ui.collect.ui.fragment.TextFragment
import com.sysarix.kuasheng.im.ui.collect.utils.CollectProviderManager
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import kotlin.LazyThreadSafetyMode

@Route(path = "/module_im/CollectDetailActivity")
class CollectDetailActivity : BaseActivity() {

    @JvmField
    var data: CollectModel? = null

    private var fragment: BaseFragment? = null

    /**
     * The lazy block also calls setContentView, so the layout is attached on first access, which
     * happens in initTop; NONE skips locking because every access comes from lifecycle or click
     * callbacks on the UI thread.
     */
    private val mBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCollectDetailBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
            .navigationBarColor(R.color.white).init()
        // Must run before initViews; otherwise data is still null and the screen shows neither a
        // title nor content.
        ARouter.getInstance().inject(this)
        initTop()
        initViews()
        WaterMarkHelper.setWaterMark(mBinding.container)
    }

    private fun initViews() {
        // With no model passed in, the title stays unset and no fragment is added.
        data?.let {
            // The format string gets two arguments: a display name from the message's session id
            // and session type, and createTime formatted as yyyy/MM/dd.
            mBinding.tvTitle.text = String.format(
                getString(com.sysarix.kuasheng.im.R.string.collect_detail_top),
                CollectItemBase.getFromStr2(
                    CollectUtils.getCollectMsgSessionId(it),
                    CollectUtils.getCollectModeContent(it).sessionType
                ),
                data?.let { model -> TimeUtil.getDateTimeString(model.createTime, "yyyy/MM/dd") }
            )

            // 1: text, 15: rich text, 11: reply
            when (data?.type) {
                1 -> {
                    fragment = TextFragment.newInstance(this.data)
                }
                15 -> {
                    fragment = RichTextFragment.newInstance(this.data)
                }
                11 -> {
                    fragment = ReplyFragment.newInstance(this.data)
                }
                else -> {
                }
            }
            // Types other than the three handled leave fragment null, so the container stays
            // empty.
            if (fragment != null) {
                fragment?.apply {
                    // containerId is assigned before addFragment is called, pointing the fragment
                    // at this layout's container view.
                    containerId = com.sysarix.kuasheng.im.R.id.container
                }
                fragment?.run {
                    addFragment(this)
                }
            }
        }
    }

    private fun initTop() {
        mBinding.topBar.setTitleTxt("详情")
        mBinding.topBar.setRightCustom(
            ImageView(this).apply {
                this.setImageDrawable(
                    ContextCompat.getDrawable(
                        this.context,
                        com.sysarix.kuasheng.im.R.mipmap.icon_more
                    )?.apply {
                        // Tints the icon drawable before it is set on the ImageView.
                        DrawableCompat.setTint(this, Color.parseColor("#181818"))
                    }
                )
                this.scaleType = ImageView.ScaleType.CENTER
                this.setOnClickListener {
                    showBttomDialog()
                }
            })
    }

    private fun showBttomDialog() {
        val list = ArrayList<String>()
        list.add("发送给同事")
        list.add("删除")
        // The callback reacts only to action 0 (forward) and action 2 (delete); any other action
        // value does nothing.
        BottomDialogHelper.createListDialog(
            this,
            "",
            list
        ) { view, item, action ->
            when (action) {
                0 -> {
                    // forwardToKs returns either a String, which is shown as a toast, or a
                    // Message, which is wrapped in an ImMessage and forwarded; any other result is
                    // ignored.
                    val info: Any? = CollectProviderManager.forwardToKs(CollectTypeTextItem(data))
                    if (info is String) {
                        ToastUtil.showComplete(info)
                    } else if (info is Message) {
                        val list = ArrayList<ImMessage>()
                        list.add(ImMessage(info))

                        // Forwards a one-element list with forwardType 1; the empty callback means
                        // nothing happens here once forwarding completes.
                        ForwardManager.forwardMessage(
                            context = this@CollectDetailActivity,
                            forwardType = 1,
                            messages = list,
                            callback = {

                            }
                        )
                    }
                }
                2 -> {
                    val dialog = KyeAlertDialog(this).setText("删除后无法恢复，确定删除？")
                    dialog.setOkListener {
                        // The dialog is dismissed before finish so its window does not outlive the
                        // closing activity.
                        dialog.dismiss()
                        data?.let {
                            CollectProviderManager.delCollect(it)
                        }
                        // delCollect's outcome is not checked, so the screen closes and the toast
                        // appears right after the call.
                        finish()
                        ToastUtil.showComplete("已删除")
                    }
                    dialog.show()
                }
            }
        }.show()

    }

    companion object {
        /**
         * data may be null; it travels as a Serializable extra under "data" and is read back into
         * the data field by the generated injector.
         */
        fun jumpCollectDetailActivity(activity: Activity, data: CollectModel?) {
            ARouter.getInstance().build("/module_im/CollectDetailActivity")
                .withSerializable("data", data)
                .navigation(activity)
        }
    }


}
