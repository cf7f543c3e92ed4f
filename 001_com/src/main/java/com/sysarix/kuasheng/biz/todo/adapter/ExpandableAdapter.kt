package com.sysarix.kuasheng.biz.todo.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.TodoHelper
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoEmployeeInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoListItem
import com.sysarix.kuasheng.biz.todo.entity.resp.UserInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.sysarix.kuasheng.common.ui.groupedadapter.holder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExpandableAdapter(context: Context) : GroupedRecyclerViewAdapter(context) {
    /**
     * Stays null until the first notifyChildChanged. getGroupCount treats null as zero groups, but
     * the other members that index it use !! and assume it has already been set.
     */
    private var mGroups: List<TodoListItem>? = null
    /**
     * When true, every header hides its per-group item count.
     */
    private var hideCount = false
    /**
     * A single flag shared by all groups, because hasHeader ignores the position. Changing it
     * through setHadHeader does not redraw by itself.
     */
    private var hadHeader = true
    /**
     * Looked up once at construction and used only to build the spanned title text. getUser goes
     * through the separately cached imKitService instead.
     */
    private val iImKitService: IImKitService? = PluginService.getService(IImKitService::class.java)
    var mTodoGroupNameMap: Map<String, String> = mutableMapOf()
    @JvmOverloads
    fun notifyChildChanged(groups: List<TodoListItem>?, hideCount: Boolean = false) {
        mGroups = groups
        this.hideCount = hideCount
        // Does a full refresh rather than item-level notifications, since the new list may differ
        // in size and order.
        notifyDataChanged()
    }

    /**
     * Only the label map is replaced; the current groups are kept and rebound with the new labels.
     */
    fun notifyChildChanged(groupNames: Map<String, String>) {
        mTodoGroupNameMap = groupNames
        notifyDataChanged()
    }

    override fun getGroupCount(): Int {
        return if (null != mGroups) mGroups!!.size else 0
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return if (isExpand(groupPosition)) {
            // A collapsed group reports zero children, so the base adapter lays out only its
            // header. An expanded group whose list is null also counts as zero.
            if (null != mGroups!![groupPosition].ksTodoItemVos) mGroups!![groupPosition].ksTodoItemVos!!.size else 0
        } else {
            0
        }
    }

    override fun hasHeader(groupPosition: Int): Boolean {
        return hadHeader
    }

    override fun hasFooter(groupPosition: Int): Boolean {
        return false
    }

    override fun getHeaderLayout(viewType: Int): Int {
        return R.layout.adapter_expandable_header
    }

    override fun getFooterLayout(viewType: Int): Int {
        return R.layout.adapter_expandable_footer
    }

    override fun getChildLayout(viewType: Int): Int {
        return R.layout.adapter_child
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val group = mGroups!![groupPosition]
        holder.setText(R.id.tv_expandable_header, group.groupName)
        val tvCount = holder[R.id.tv_count] as TextView
        if (hideCount) {
            tvCount.visibility = View.GONE
        } else {
            tvCount.visibility = View.VISIBLE
            // Counts the group's whole item list, so the number is shown even while the group is
            // collapsed.
            tvCount.text = (group.ksTodoItemVos?.size ?: 0).toString()
        }
        val imageView = holder[R.id.iv_state] as ImageView
        // The arrow is left unrotated when the group is expanded and turned -90 degrees when it is
        // collapsed.
        if (group.isExpand) {
            imageView.rotation = 0f
        } else {
            imageView.rotation = -90f
        }
    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder, groupPosition: Int) {}
    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        // The !! holds because children are only requested for indices below getChildrenCount,
        // which returns zero when the list is null.
        val child = mGroups!![groupPosition].ksTodoItemVos!![childPosition]
        val layoutContent = holder[R.id.layout_content] as LinearLayout
        // isNeedWave is one-shot: it is cleared on the first bind, so rebinding the same item
        // after scrolling shows the plain background instead of replaying the animation.
        if (child.isNeedWave) {
            child.isNeedWave = false
            layoutContent.setBackgroundResource(R.drawable.wave_bg)
            // An AnimationDrawable set as a background does not play until start is called.
            val animationDrawable = layoutContent.background as AnimationDrawable
            animationDrawable.start()
        } else {
            layoutContent.setBackgroundResource(R.drawable.bg_white_radius10)
        }
        // Only the first child of a group without a header gets a 10dp top gap. Every other row is
        // reset to 0 because recycled holders keep the margin from their last bind.
        val linearParams = layoutContent.layoutParams as RecyclerView.LayoutParams
        linearParams.topMargin = if (!hasHeader(groupPosition) && childPosition == 0) {
            KyDisplayUtil.dp2px(10f)
        } else {
            0
        }
        val tvName = holder[R.id.tv_name] as TextView
        val cb = holder[R.id.cb] as CheckBox
        var name = child.todoContent
        var underline=false
        if (TextUtils.isEmpty(child.decryptText)){
            child.authFieldList?.takeIf { it.isNotEmpty() }?.let {
                // Only the first auth field is used, converted with toString before the
                // customer-name lookup.
                name = TodoHelper.dealContent(TodoHelper.getCustomerNameValue(it[0].toString()),name)
                underline=true
            }
        }else{
            name=TodoHelper.dealContent(child.decryptText, name)
            underline=true
        }
        // Falls back to the plain name when the IM kit service is missing or setSpand returns
        // null.
        val spannedName: CharSequence? = iImKitService?.setSpand(tvName, name)?:name
        tvName.text = spannedName
        val layoutDesc = holder[R.id.layout_desc] as ViewGroup
        val tvDesc = holder[R.id.tv_desc] as TextView
        val ivDesc = holder[R.id.iv_desc] as ImageView
        val tvLabel = holder[R.id.tv_label] as TextView
        val ivMore = holder[R.id.iv_more] as ImageView
        val llTodoUsers = holder[R.id.llTodoUsers] as LinearLayout
        val todoTypeId=child.todoTypeId
        if (todoTypeId == null || todoTypeId=="0" || TextUtils.isEmpty(mTodoGroupNameMap[todoTypeId])) {
            tvLabel.visibility = View.GONE
        } else {
            tvLabel.text = mTodoGroupNameMap[todoTypeId]
            tvLabel.visibility = View.VISIBLE
        }
        val ivHeader = holder[R.id.iv_header] as MaskImageView
        val ivHeader1 = holder[R.id.iv_header1] as MaskImageView
        val ivHeader2 = holder[R.id.iv_header2] as MaskImageView
        // All three avatars and the name are cleared first because holders are recycled. The
        // branches below only show what they manage to fill.
        ivHeader.visibility = View.GONE
        ivHeader1.visibility = View.GONE
        ivHeader2.visibility = View.GONE
        val tvUsername = holder[R.id.tv_username] as TextView
        tvUsername.text = ""
        val todoEmployeeList = child.todoEmployeeList
        val listSize = todoEmployeeList?.size ?: 0
        when {
            listSize > 1 -> {
                //点击查看执行人列表
                llTodoUsers.setOnClickListener { v: View? ->
                    val users = mutableListOf<String>()
                    //多人列表
                    child.todoEmployeeList?.let { info ->
                        info.forEach {
                            it.todoOpenId?.let { id ->
                                users.add(id)
                            }
                        }
                    }
                    RouterManager.jumpTodoUsersActivity(null, null, ArrayList(users),true,false,null)
                    ClickTracker.trackViewOnClick(v)
                }
            }
            listSize == 1 -> {
                llTodoUsers.setOnClickListener { v: View? ->
                    child.todoEmployeeList!![0].todoOpenId?.let {
                        RouterManager.jumpProfileCardActivity(mContext, it.toLong())
                    }
                    ClickTracker.trackViewOnClick(v)
                }
            }
            else -> {
                llTodoUsers.setOnClickListener {v ->
                    child.todoOpenId?.let {
                        RouterManager.jumpProfileCardActivity(mContext, it.toLong())
                    }
                    ClickTracker.trackViewOnClick(v)
                }
            }
        }
        when (listSize) {
            0 -> {
                // If getUser returns null, for a missing or non-positive id or an unknown user,
                // the avatar stays hidden and the name stays empty.
                getUser(child.todoOpenId?.toLong())?.let {
                    tvUsername.text = it.userName
                    ivHeader.visibility = View.VISIBLE
                    ivHeader.loadUrl(it.userIcon, com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
                    ivHeader.setHeadState(it.userState)
                }
                ivMore.visibility = View.GONE
            }

            1 -> {
                getUser(todoEmployeeList!![0].todoOpenId?.toLong())?.let {
                    tvUsername.text = it.userName
                    ivHeader.visibility = View.VISIBLE
                    ivHeader.loadUrl(it.userIcon, com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
                    ivHeader.setHeadState(it.userState)
                }
                ivMore.visibility = View.GONE
            }

            2 -> {
                // The count is written as 2 because this branch runs only for exactly two
                // executors.
                tvUsername.text = String.format("共%d名执行人", 2)
                getUser(todoEmployeeList!![0].todoOpenId?.toLong())?.let {
                    ivHeader.visibility = View.VISIBLE
                    ivHeader.loadUrl(it.userIcon, com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
                    ivHeader.setHeadState(it.userState)
                }
                getUser(todoEmployeeList[1].todoOpenId?.toLong())?.let {
                    ivHeader1.visibility = View.VISIBLE
                    ivHeader1.visibility = View.VISIBLE
                    ivHeader1.loadUrl(it.userIcon, com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
                    ivHeader1.setHeadState(it.userState)
                }
                ivMore.visibility = View.VISIBLE
            }

            else -> {
                // Reaching this branch means at least three entries, so indices 0 to 2 are in
                // range. For a list of 5, the text shows 5 but only three avatars are drawn.
                tvUsername.text = String.format("共%d名执行人", todoEmployeeList!!.size)
                getUser(todoEmployeeList[0].todoOpenId?.toLong())?.let {
                    ivHeader.visibility = View.VISIBLE
                    ivHeader.loadUrl(it.userIcon, com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
                    ivHeader.setHeadState(it.userState)
                }
                getUser(todoEmployeeList[1].todoOpenId?.toLong())?.let {
                    ivHeader1.visibility = View.VISIBLE
                    ivHeader1.loadUrl(it.userIcon, com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
                    ivHeader1.setHeadState(it.userState)
                }
                getUser(todoEmployeeList[2].todoOpenId?.toLong())?.let {
                    ivHeader2.visibility = View.VISIBLE
                    ivHeader2.loadUrl(it.userIcon, com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
                    ivHeader2.setHeadState(it.userState)
                }
                ivMore.visibility = View.VISIBLE
            }
        }
        // The status chooses the icon, which timestamp is shown, the colours, strike-through and
        // whether the checkbox can be used.
        when (child.todoStatus) {
            2 -> {
                //已完成
                if (ivDesc != null) {
                    ivDesc.loadUrl(
                        R.mipmap.ic_wait_handle_time_icon
                    )
                }
                // updationDate is shown as the completion time. A value of zero or below hides the
                // whole time row.
                if (child.updationDate > 0) {
                    layoutDesc.visibility = View.VISIBLE
                    tvDesc.text = TimeUtil.getTimeTodo(child.updationDate) + " 完成"
                } else {
                    layoutDesc.visibility = View.GONE
                }
                tvDesc.setTextColor(Color.parseColor("#0091FF"))
                // Assigning flags replaces every paint flag, which also clears anti-aliasing; that
                // is why it is set again two lines below. The other branches assign 0 to drop a
                // strike-through left by a recycled completed row.
                tvName.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                tvName.setTextColor(if (underline) Color.parseColor("#7972FE") else Color.parseColor("#D1D1D1"))
                tvName.paint.isAntiAlias = true //抗锯齿
                // The old listener is detached before the box is ticked, so a recycled holder's
                // callback is not fired. The box is then disabled, so a completed item cannot be
                // unticked.
                cb.setOnCheckedChangeListener(null)
                cb.isChecked = true
                cb.isEnabled = false
            }

            3 -> {
                //逾期
                if (ivDesc != null) {
                    ivDesc.loadUrl(
                        R.mipmap.ic_wait_handle_time_icon_delay
                    )
                }
                if (child.endTime > 0) {
                    layoutDesc.visibility = View.VISIBLE
                    tvDesc.text = TimeUtil.getTimeTodo(child.endTime) + " 截止"
                } else {
                    layoutDesc.visibility = View.GONE
                }
                tvDesc.setTextColor(Color.parseColor("#E13E39"))
                tvName.paint.flags = 0
                tvName.setTextColor(if(underline)Color.parseColor("#7972FE") else Color.parseColor("#262626"))
                tvName.paint.isAntiAlias = true //抗锯齿
                // Items carrying a non-empty templateCode get an unchecked, disabled box with no
                // listener, so they cannot be completed from this row.
                if(child.templateCode!=null&&!StringUtils.isNullOrEmpty(child.templateCode)){
                    cb.isChecked = false
                    cb.isEnabled = false
                    cb.setOnCheckedChangeListener(null)
                }else{
                    cb.isChecked = false
                    cb.isEnabled = true
                    // Positions are recomputed from holder.layoutPosition at click time because
                    // the groupPosition and childPosition captured at bind go stale after inserts
                    // or removals.
                    cb.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked && mOnChildClickListener != null) {
                            val groupPosition =
                                getGroupPositionForPosition(holder.layoutPosition)
                            val childPosition = getChildPositionForPosition(
                                groupPosition,
                                holder.layoutPosition
                            )
                            // Guards against positions that no longer map to a child, such as -1
                            // for a holder that is detached or currently on a header, before the
                            // callback runs.
                            if (groupPosition >= 0 && groupPosition < mStructures.size && childPosition >= 0 && childPosition < mStructures[groupPosition].childrenCount) {
                                mOnChildClickListener.onChildCheckboxClick(
                                    this,
                                    holder,
                                    groupPosition,
                                    childPosition
                                )
                            }
                        }
                        // Runs on every change, including unticks that skip the callback above.
                        ClickTracker.trackViewOnClick(buttonView)
                    }
                }
            }

            else -> {
                //待处理
                if (ivDesc != null) {
                    ivDesc.loadUrl(R.mipmap.ic_wait_handle_time_icon)
                }
                if (child.endTime > 0) {
                    layoutDesc.visibility = View.VISIBLE
                    tvDesc.text = TimeUtil.getTimeTodo(child.endTime) + " 截止"
                } else {
                    layoutDesc.visibility = View.GONE
                }
                tvDesc.setTextColor(Color.parseColor("#0091FF"))
                tvName.paint.flags = 0
                tvName.setTextColor(if(underline)Color.parseColor("#7972FE") else Color.parseColor("#262626"))
                tvName.paint.isAntiAlias = true //抗锯齿
                if(child.templateCode!=null&&!StringUtils.isNullOrEmpty(child.templateCode)){
                    cb.isChecked = false
                    cb.isEnabled = false
                    cb.setOnCheckedChangeListener(null)
                }else{
                    // The listener from the previous bind is cleared before isChecked is set here,
                    // so a recycled holder does not fire that old callback for this row.
                    cb.setOnCheckedChangeListener(null)
                    // Pending items restore child.isCheck so a tick survives rebinding, unlike the
                    // overdue branch, which always starts unchecked.
                    cb.isChecked = child.isCheck
                    cb.isEnabled = true
                    cb.setOnCheckedChangeListener { buttonView, isChecked ->
                        if (isChecked && mOnChildClickListener != null) {
                            val groupPosition =
                                getGroupPositionForPosition(holder.layoutPosition)
                            val childPosition = getChildPositionForPosition(
                                groupPosition,
                                holder.layoutPosition
                            )
                            if (groupPosition >= 0 && groupPosition < mStructures.size && childPosition >= 0 && childPosition < mStructures[groupPosition].childrenCount) {
                                mOnChildClickListener.onChildCheckboxClick(
                                    this,
                                    holder,
                                    groupPosition,
                                    childPosition
                                )
                            }
                        }
                        ClickTracker.trackViewOnClick(buttonView)
                    }
                }

            }
        }
    }

    fun isExpand(groupPosition: Int): Boolean {
        return mGroups!![groupPosition].isExpand
    }

    @JvmOverloads
    fun expandGroup(groupPosition: Int, animate: Boolean = false) {
        // The flag is set before notifying, so getChildrenCount already reports the group's items
        // when the base class handles the insertion. The non-animated path redraws the whole list.
        mGroups!![groupPosition].isExpand = true
        if (animate) {
            notifyChildrenInserted(groupPosition)
        } else {
            notifyDataChanged()
        }
    }

    @JvmOverloads
    fun collapseGroup(groupPosition: Int, animate: Boolean = false) {
        // The flag is cleared before notifying, mirroring expandGroup. After this,
        // getChildrenCount returns zero for this group.
        mGroups!![groupPosition].isExpand = false
        if (animate) {
            notifyChildrenRemoved(groupPosition)
        } else {
            notifyDataChanged()
        }
    }

    /**
     * Only stores the flag. Call it before the data is set, or follow it with a notify call, for
     * the change to show.
     */
    fun setHadHeader(hadHeader: Boolean) {
        this.hadHeader = hadHeader
    }
    private var imKitService: IImKitService?=null
    /**
     * Lazily fetched and cached. While the service stays unavailable, every call tries the lookup
     * again and returns null.
     */
    private fun getImKitService():IImKitService?{
        if (imKitService==null){
            imKitService=PluginService.getService(IImKitService::class.java)
        }
        return imKitService
    }
    /**
     * A null or non-positive id is logged and yields null. Otherwise the IM kit returns the user
     * synchronously as a JSON string, which is parsed into UserInfo. An empty result or a missing
     * service yields null. It runs during binding, once per avatar shown.
     */
    private fun getUser(imUserId:Long?):UserInfo?{
        if (imUserId==null||imUserId<=0){
            KyLog.e("ExpandableAdapter","getUser imUserId is Empty!",true)
            return null
        }
        val userString=getImKitService()?.getUser(imUserId)
        return if (!StringUtils.isNullOrEmpty(userString))GsonUtils.fromJson(userString,UserInfo::class.java) else null
    }
    private fun getUserInfo(imUserId:Long?,observer: Observer<UserInfo>){
        if (imUserId==null||imUserId<=0){
            KyLog.e("ExpandableAdapter","getUserInfo imUserId is Empty!",true)
            return
        }
        getImKitService()?.getUserAsync(imUserId){userString->
            if (userString!=null) {
                val userInfo=GsonUtils.fromJson(userString,UserInfo::class.java)
                CoroutineScope(Dispatchers.Main).launch {
                    observer.onChanged(userInfo)
                }
            }
        }
    }
    private fun getImUserIds(todoUsers:List<TodoEmployeeInfo?>?):List<Long>{
        val users = mutableListOf<Long>()
        todoUsers?.forEach{
            it?.todoOpenId?.let { id->
                users.add(id.toLong())
            }
        }
        return users
    }
}
