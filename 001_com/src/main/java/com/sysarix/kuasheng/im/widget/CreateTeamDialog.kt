/*
 * Shows a cancelable dialog that lists up to three groups as rows, with a create-team button and a
 * close icon. initView inflates the layout, clears the window background and wires each row to the
 * listener at its own index in mOnItemClickListeners. setData fills the rows from a GroupInfo list
 * and rebuilds that list. A row click passes the group's groupId to OnItemClick and cancels the
 * dialog, and every click is reported to ClickTracker.
 */
package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.sysarix.kimlib.sdk.models.GroupInfo
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.ui.dialog.BaseDialog
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.LastMessageContentCache
import com.umeng.analytics.autotrack.ClickTracker

class CreateTeamDialog(context: Context) :
    BaseDialog(context) {
    private var mIVClose: ImageView? = null
    private var mTVCreateTeam: TextView? = null
    private var mDepartmentOne: ViewGroup? = null
    private var mDepartmentTwo: ViewGroup? = null
    private var mDepartmentThree: ViewGroup? = null
    /**
     * Built by setData, one entry per list index. When row n is clicked it runs entry n, so before
     * setData a row click is only tracked.
     */
    private val mOnItemClickListeners: MutableList<View.OnClickListener> = ArrayList<View.OnClickListener>()
    private var mCreateTeamClickListener: View.OnClickListener? = null
    private var mOnItemClick: OnItemClick? = null

    override fun initLayout(): Int {
        return R.layout.dialog_create_team
    }

    override fun initView() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_create_team, null)
        setContentView(contentView)

        //将dialog 的背景设置为透明色
        try {
            (contentView.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            // The cast fails when the content view has no ViewGroup parent. The error is only
            // printed, so setup goes on with the default background.
            e.printStackTrace()
        }
        mIVClose = contentView.findViewById(R.id.iv_close)
        mIVClose?.setOnClickListener {
            cancel()
            ClickTracker.trackViewOnClick(it)
        }
        mTVCreateTeam = contentView.findViewById(R.id.tv_create_team)
        mTVCreateTeam?.setOnClickListener {
            // Passes the TextView rather than the lambda's view and does not close the dialog; the
            // listener must do that.
            mCreateTeamClickListener?.onClick(mTVCreateTeam)
            ClickTracker.trackViewOnClick(it)
        }
        mDepartmentOne = contentView.findViewById(R.id.department_one)
        mDepartmentOne?.setOnClickListener {
            // The size check stops a click that comes before setData, or after a shorter list,
            // from reading past the end.
            if (mOnItemClickListeners.size > 0 && mOnItemClickListeners[0] != null) {
                mOnItemClickListeners[0].onClick(mDepartmentOne)
            }
            ClickTracker.trackViewOnClick(it)
        }
        mDepartmentTwo = contentView.findViewById(R.id.department_two)
        mDepartmentTwo?.setOnClickListener {
            if (mOnItemClickListeners.size > 1 && mOnItemClickListeners[1] != null) {
                mOnItemClickListeners[1].onClick(mDepartmentTwo)
            }
            ClickTracker.trackViewOnClick(it)
        }
        mDepartmentThree = contentView.findViewById(R.id.department_three)
        mDepartmentThree?.setOnClickListener {
            if (mOnItemClickListeners.size > 2 && mOnItemClickListeners[2] != null) {
                mOnItemClickListeners[2].onClick(mDepartmentThree)
            }
            ClickTracker.trackViewOnClick(it)
        }
    }


    override fun initEvent() {}
    fun setData(list: List<GroupInfo?>?) {
        // Returns before the clear, so an empty list leaves the rows and listeners of the previous
        // call in place.
        if (ListUtil.listEmpty(list)) {
            return
        }
        mOnItemClickListeners.clear()
        // initView must have run first, because the row fields are dereferenced with !! below.
        // Only indices 0 to 2 have rows: a two-group list shows rows one and two and divider_one,
        // and row three keeps its current visibility.
        for (i in list!!.indices) {
            when (i) {
                1 -> {
                    drawItem(list[i]!!, mDepartmentTwo)
                    findViewById<View>(R.id.divider_one).visibility = View.VISIBLE
                    mDepartmentTwo!!.visibility = View.VISIBLE
                }
                2 -> {
                    drawItem(list[i]!!, mDepartmentThree)
                    findViewById<View>(R.id.divider_two).visibility = View.VISIBLE
                    mDepartmentThree!!.visibility = View.VISIBLE
                }
                0 -> {
                    drawItem(list[i]!!, mDepartmentOne)
                    mDepartmentOne!!.visibility = View.VISIBLE
                }
            }
            // Each index adds one listener, in list order, replacing those of any earlier call.
            mOnItemClickListeners.add(View.OnClickListener { view ->
                try {
                    // If the entry is null, no callback is made, but the dialog is still
                    // cancelled.
                    if (list[i] != null) {
                        mOnItemClick?.onItemClick(list[i]!!.groupId)
                    }
                    cancel()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ClickTracker.trackViewOnClick(view)
            })
        }
    }

    /**
     * Fills one row with the avatar (the team mipmap is the fallback), the name, and the last
     * message cached under this groupId and type. A null row is skipped.
     */
    private fun drawItem(item: GroupInfo, viewGroup: ViewGroup?) {
        if (viewGroup == null) {
            return
        }
        val iv = viewGroup.findViewById<MaskImageView>(R.id.iv_department_icon)
        val tv_name = viewGroup.findViewById<TextView>(R.id.tv_department_name)
        val tv_msg = viewGroup.findViewById<TextView>(R.id.tv_department_msg)
        iv.loadBuddyAvatar(item.icon, R.mipmap.icon_normal_team_kye)
        tv_name.text = item.name
        tv_msg.setText(LastMessageContentCache.instance.getLastMessageContent(item.groupId, item.type))
    }

    fun setCreateTeamClickListener(createTeamClickListener: View.OnClickListener?) {
        mCreateTeamClickListener = createTeamClickListener
    }

    fun setOnItemClick(onItemClick: OnItemClick?) {
        mOnItemClick = onItemClick
    }

    interface OnItemClick {
        fun onItemClick(
            tid: Long?
        )
    }
}
