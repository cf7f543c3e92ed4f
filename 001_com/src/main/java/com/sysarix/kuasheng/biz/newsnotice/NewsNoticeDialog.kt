/*
 * Shows a news notice popup from the values given to the full constructor. initView fills in the
 * title, a publisher-and-time line, the attachment count and the cover image, and hides the skip
 * button for forced notices. Either button dismisses the dialog and tells the optional listener:
 * the read button also opens the notice detail, and skip calls closeNewsNotice. Every click that
 * reaches onClick is reported to Umeng click tracking. The view fields stay null until initView
 * runs, and initEvent dereferences two of them with !!, so initView must come first.
 */
package com.sysarix.kuasheng.biz.newsnotice

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import com.sysarix.kuasheng.biz.newsnotice.R
import com.sysarix.kuasheng.biz.newsnotice.listener.NewsNoticeDialogClickListener
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.umeng.analytics.autotrack.ClickTracker

class NewsNoticeDialog : BaseDialog, View.OnClickListener {
    private var viewContent: ViewGroup? = null
    private var tvSetting: TextView? = null
    private var tvNext: TextView? = null
    private var gap: Space? = null
    private var tvTitle: TextView? = null
    private var tvPeople: TextView? = null
    private var tvFileCount: TextView? = null
    private var layoutFiles: ViewGroup? = null
    private var image: ImageView? = null
    private var title: String? = null
    private var newsId: String? = null
    private var coverImg: String? = null
    private var totalAccessory: String? = null
    private var createdBy: String? = null
    private var type: String? = null
    /**
     * A value of 1 marks a forced notice, which hides the skip button and its gap; any other value
     * shows them.
     */
    private var isForce = 0
    private var publishTime: String? = null
    private var customPublisher: String? = null
    private var clickListener: NewsNoticeDialogClickListener? = null

    /**
     * This constructor leaves all notice data null and isForce at 0, so the dialog appears as
     * non-forced.
     */
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        isForce: Int,
        type: String?,
        newsId: String?,
        title: String?,
        coverImg: String?,
        totalAccessory: String?,
        createdBy: String?,
        customPublisher: String?,
        publishTime: String?,
        clickListener: NewsNoticeDialogClickListener?
    ) : this(context) {
        this.title = title
        this.newsId = newsId
        this.coverImg = coverImg
        this.totalAccessory = totalAccessory
        this.createdBy = createdBy
        this.type = type
        this.isForce = isForce
        this.publishTime = publishTime
        this.customPublisher = customPublisher
        this.clickListener = clickListener
    }

    override fun initLayout(): Int {
        return R.layout.layout_news_notice_list_dialog
    }

    override fun initView() {
        viewContent = findViewById(R.id.viewContent)
        tvSetting = findViewById(R.id.tv_setting_news)
        tvNext = findViewById(R.id.tv_next_news)

        gap = findViewById(R.id.gap)
        tvTitle = findViewById(R.id.tv_title)
        tvPeople = findViewById(R.id.tv_people)
        tvFileCount = findViewById(R.id.tv_file_count)
        layoutFiles = findViewById(R.id.layout_files)
        image = findViewById(R.id.image)
        // The content container's padding is zeroed whatever the layout declares.
        viewContent?.setPadding(0, 0, 0, 0)
        if (isForce == 1) {
            //强制查看公告
            tvNext?.visibility = View.GONE
            gap?.visibility = View.GONE
        } else {
            //不是强制查看公告
            tvNext?.visibility = View.VISIBLE
            gap?.visibility = View.VISIBLE
        }
        tvTitle?.text = title
        // A non-empty customPublisher wins over createdBy. With createdBy "Admin", an empty
        // customPublisher and publishTime "10:00", the line reads "Admin   10:00". Null parts
        // print as the text "null".
        tvPeople?.text =
            (if (TextUtils.isEmpty(customPublisher)) createdBy else customPublisher).toString() + "   " + publishTime
        // The attachment row is hidden for "0", null or empty text. Any other text is shown as is,
        // without being parsed as a number: "3" becomes "3个附件".
        if ("0" == totalAccessory || TextUtils.isEmpty(totalAccessory)) {
            layoutFiles?.visibility = View.GONE
        } else {
            tvFileCount?.text = totalAccessory + "个附件"
            layoutFiles?.visibility = View.VISIBLE
        }
        image?.loadUrl(coverImg)
    }


    override fun initEvent() {
        // Throws if initView has not found both buttons yet.
        tvSetting!!.setOnClickListener(this)
        tvNext!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        // The dialog is dismissed first, then the detail for newsId is opened and the listener is
        // told the notice was read.
        if (id == R.id.tv_setting_news) //设置
        {
            dismissDialog()
            NewsNoticeManager.toNewsNoticeDetail(newsId)
            if (clickListener != null) {
                clickListener!!.onReadNews()
            }
        } else if (id == R.id.tv_next_news) //下一步
        {
            // Skipping dismisses the dialog and reports onCloseNews to the listener if one was
            // given.
            dismissDialog()
            closeNewsNotice(newsId, type)
            if (clickListener != null) {
                clickListener!!.onCloseNews()
            }
        }
        // This runs after either branch, so both buttons are tracked.
        ClickTracker.trackViewOnClick(v)
    }

    private fun closeNewsNotice(newsId: String?, userType: String?) {
    }

    override fun showDialog(): BaseDialog {
        return super.showDialog()
    }
}
