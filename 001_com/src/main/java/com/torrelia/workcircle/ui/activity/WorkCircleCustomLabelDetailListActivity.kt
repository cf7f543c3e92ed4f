/*
 * Screen for viewing and editing one custom visible-personnel label: renaming it, adding or
 * removing members, or deleting the whole label. initData subscribes to the view model's LiveData
 * and then requests the label by customLabelId; the label fills the name field, and the sorted
 * member data fills the adapter. Edits go back through the view model via addEmploys,
 * removeEmploy, requestUpdateCustomLabel and requestDeleteCustomLabel, and their success flags
 * close the screen. The confirm button starts disabled; a name change with members present, a new
 * selection or a removal enables it, and an empty member list disables it. tvCancel and tvComplete
 * are lateinit and are assigned only in createLeftView and createRightView, so those must run
 * before initListener.
 */
package com.torrelia.workcircle.ui.activity

import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.torrelia.app_work_circle.R
import com.torrelia.workcircle.MomentManager
import com.torrelia.workcircle.adapter.item.CustomLabelDetailRvAdapter
import com.torrelia.workcircle.bean.CustomLabelDetailMutBean
import com.torrelia.workcircle.bean.CustomVisiblePersonnelLabel
import com.torrelia.workcircle.bean.SelectContactBean
import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember
import com.torrelia.workcircle.listener.CustomLabelDetailRvAdapterListener
import com.torrelia.workcircle.ui.dialog.WorkCircleNormalDialog
import com.torrelia.workcircle.ui.viewmode.WorkCircleCustomLabelDetailListViewMode
import com.torrelia.workcircle.utils.SideBar
import com.torrelia.workcircle.utils.WorkCirclePostDynamicManager
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeTextWatcher
import com.sysarix.kuasheng.common.ui.popupmenu.FloatMenu
import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.router.PluginService
import java.util.ArrayList

class WorkCircleCustomLabelDetailListActivity() : WorkCircleBaseActivity(), Parcelable {
    val TAG = javaClass.simpleName
    private val mViewMode: WorkCircleCustomLabelDetailListViewMode by viewModels()
    private lateinit var mAdapter: CustomLabelDetailRvAdapter
    /**
     * Assigned only by the visiblePersonnelCustomLabel observer. Until the label arrives it stays
     * uninitialized, which the name watcher checks with isInitialized.
     */
    private lateinit var customVisiblePersonnelLabel: CustomVisiblePersonnelLabel
    private lateinit var etLabelName: EditText
    private lateinit var ivClear: ImageView
    private lateinit var llAddMembers: LinearLayout
    private lateinit var rvEmploys: RecyclerView
    private lateinit var rlLabelNameItem: RelativeLayout
    private lateinit var tvCancel: TextView
    private lateinit var tvComplete: TextView

    /**
     * Exposed as a plain public field so the generated injector can set it from the intent extra.
     * It stays 0 when no extra is given, and initData uses it to request the label.
     */
    @JvmField
    var customLabelId = 0
    private lateinit var tvPrompt: TextView
    private lateinit var sideBar: SideBar

    override fun getLayoutId(): Int {
        return R.layout.layout_work_circle_custom_label_detail_list
    }

    override fun initView() {
        setTitleBarColor(Color.WHITE)
        setTitle("设置标签")
        etLabelName = findViewById(R.id.etLabelName)
        // Caps the label name at 14 characters as it is typed or pasted.
        etLabelName.filters = arrayOf(InputFilter.LengthFilter(14))
        ivClear = findViewById(R.id.ivClear)
        llAddMembers = findViewById(R.id.llAddMembers)
        rvEmploys = findViewById(R.id.rvEmploys)
        rlLabelNameItem = findViewById(R.id.rlLabelNameItem)
        mAdapter = CustomLabelDetailRvAdapter(this, object : CustomLabelDetailRvAdapterListener {
            override fun onItemClick(view: View, member: VisiblePersonnelLabelMember, position: Int) {
                // Rows with item type 1 open a confirmation dialog, and on OK the whole label is
                // deleted by its labelId. Any other row opens that member's profile card by
                // imUserId.
                if (member.itemType == 1) {
                    showDialog("删除", "取消").apply {
                        titleTv.text = "标签中的联系人不会被删除，历史使用此标签的工作圈，其可见范围不会变更"
                        setOkListener {
                            mViewMode.requestDeleteCustomLabel(customVisiblePersonnelLabel.labelId)
                            dismiss()
                        }
                    }
                } else {
                    MomentManager.jumpProfileCardActivity(this@WorkCircleCustomLabelDetailListActivity, member.imUserId)
                }
            }

            // The delete button does not remove the member directly; it opens a one-item float
            // menu anchored on the row.
            override fun onDeleteBtnClick(view: View, member: VisiblePersonnelLabelMember, position: Int) {
                showLongClickMenu(member, view)
            }

        })
        rvEmploys.layoutManager = LinearLayoutManager(this)
        rvEmploys.adapter = mAdapter
        tvPrompt = findViewById(R.id.tvPrompt)
        sideBar = findViewById(R.id.sideBar)
        // The side bar is bound to both the prompt view and the member list; the index characters
        // reach the adapter through setDataWithCharacters.
        sideBar.bindTextView(tvPrompt)
        sideBar.bindRecyclerView(rvEmploys)
        WaterMarkHelper.setWaterMark(rlLabelNameItem)
        WaterMarkHelper.setWaterMark(llAddMembers)
    }

    override fun initListener() {
        etLabelName.addTextChangedListener(object : KyeTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // An empty name disables confirm, restores the hint and hides the clear icon.
                if (TextUtils.isEmpty(etLabelName.text)) {
                    tvComplete.isEnabled = false
                    etLabelName.hint = "请输入标签名称！"
                    ivClear.visibility = View.GONE
                } else {
                    //名称有改动且成员列表不为空时，才允许点击确定
                    if (!TextUtils.isEmpty(etLabelName.text.toString().trim())) {

                        // True while the label is still loading or when the text equals the stored
                        // name. For example, with "Team" stored, typing "Team2" gives false, and
                        // confirm is enabled.
                        val isSameName = !::customVisiblePersonnelLabel.isInitialized ||
                            (customVisiblePersonnelLabel.labelName?.contentEquals(etLabelName.text) ?: false)
                        if (!isSameName) {
                            // Only a list known to be empty blocks enabling; a null list passes
                            // this check.
                            if (mViewMode.employeeList?.isEmpty() != true) {
                                tvComplete.isEnabled = true
                            }
                        }

                    }
                    // Shown for any non-empty text, including whitespace-only text.
                    ivClear.visibility = View.VISIBLE
                }
                super.afterTextChanged(s)
            }
        })
        tvCancel.setOnClickListener { goBackClick() }
        tvComplete.setOnClickListener {
            // A whitespace-only name is rejected the same way as an empty one.
            if (TextUtils.isEmpty(etLabelName.text.toString().trim())) {
                showToast("请输入标签名称！")
                return@setOnClickListener
            }

            // An update is sent only when the member list is non-null, and it carries the trimmed
            // name.
            mViewMode.employeeList?.let { list ->
                customVisiblePersonnelLabel?.labelId?.let {
                    mViewMode.requestUpdateCustomLabel(it, etLabelName.text.toString().trim(), list)
                }
            }

        }
        // Clearing the text goes through the watcher above, which disables confirm.
        ivClear.setOnClickListener { etLabelName.setText("") }
        llAddMembers.setOnClickListener { toAddMembersLabel() }
    }

    override fun initData() {
        // All observers are attached before the request, and the request is issued last.
        mViewMode.visiblePersonnelCustomLabel.observe(this) {
            customVisiblePersonnelLabel = it
            refreshView()
        }
        mViewMode.mutableSortList.observe(this) {
            refreshRv(it)
        }
        mViewMode.deleteLabelSuccess.observe(this) {
            if (it) {
                // Waits 800 ms before showing the completion toast and leaving the screen.
                Handler().postDelayed({
                    ToastUtil.showComplete("删除成功！")
                    goBackClick()
                }, 800)
            }
        }
        mViewMode.updateLabelSuccess.observe(this) {
            if (it) {
                showToast("保存成功！")
                goBackClick()
            }
        }
        mViewMode.requestVisiblePersonCustomLabel(customLabelId)
    }

    private fun refreshView() {
        // setText fires afterTextChanged, but the text now equals the stored name, so isSameName
        // is true and loading alone never enables confirm.
        etLabelName.setText(customVisiblePersonnelLabel.labelName)
        // Puts the cursor at the end of the loaded name.
        customVisiblePersonnelLabel.labelName?.let { etLabelName.setSelection(it.length) }
    }

    private fun refreshRv(data: CustomLabelDetailMutBean?) {
        data?.run {
            // An empty list disables confirm, while a non-empty one leaves the button state
            // unchanged. The adapter is refreshed in both cases.
            val employeeListIsEmpty = ListUtil.listEmpty(data.employeeList)
            if (employeeListIsEmpty) {
                tvComplete.isEnabled = false
            }
            mAdapter.setDataWithCharacters(employeeList, chars)
        }
    }

    override fun createLeftView(): View {
        // The only assignment of tvCancel, which initListener later uses.
        tvCancel = TextView(this)
        tvCancel.setTextColor(resources.getColor(R.color.title_cancel_black))
        tvCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_size_15).toFloat())
        tvCancel.text = "取消"
        tvCancel.gravity = Gravity.CENTER
        val padding = KyDisplayUtil.dp2px(8f)
        tvCancel.setPadding(padding, 0, padding, 0)
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.leftMargin = KyDisplayUtil.dp2px(8f)
        tvCancel.layoutParams = layoutParams
        return tvCancel
    }

    override fun createRightView(): View {
        // The only assignment of tvComplete; every enable and disable elsewhere acts on this view.
        tvComplete = TextView(this)
        tvComplete.setTextColor(resources.getColor(android.R.color.white))
        tvComplete.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.sp_size_16).toFloat()
        )
        tvComplete.text = "确定"
        tvComplete.background = resources.getDrawable(R.drawable.bg_post_comment_send_btn)
        tvComplete.gravity = Gravity.CENTER
        // Confirm starts disabled until an edit enables it.
        tvComplete.isEnabled = false
        val padding = KyDisplayUtil.dp2px(8f)
        tvComplete.setPadding(padding, 0, padding, 0)
        // Fixed 52 by 28 dp button, with a 16 dp right margin.
        val layoutParams = RelativeLayout.LayoutParams(KyDisplayUtil.dp2px(52f), KyDisplayUtil.dp2px(28f))
        layoutParams.rightMargin = KyDisplayUtil.dp2px(16f)
        tvComplete.layoutParams = layoutParams
        return tvComplete
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            // Only touch-down is checked, and the event is always passed on to super afterwards.
            if (WorkCirclePostDynamicManager.getInstance().isShouldHideKeyboard(focusView, ev)) {
                WorkCirclePostDynamicManager.getInstance().hideKeyboard(focusView!!.windowToken, this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Opens the contact picker with the current user and all existing members disabled, so only
     * new people can be chosen. Nothing happens when the picker service is unavailable.
     */
    private fun toAddMembersLabel() {
        PluginService.getService(ISelectContactsService::class.java)?.apply {
            val option = SelectOption.formNormal()
            option.title = "选择成员"
            // The current user's imUserId is added to the disabled ids only when the user service
            // returns one.
            val selectContactMember = PluginService.getService((IUserService::class.java))?.imUserId
            selectContactMember?.let {
                option.disableImIds.add(it)
            }
            mViewMode.employeeList?.let {
                for (visiblePersonnelLabelMember in it) {
                    option.disableImIds.add(visiblePersonnelLabelMember.imUserId)
                }
            }

            // The picker returns its selection as a JSON array of SelectContactBean, and callback
            // reports whether it was handled.
            toSelect(option) { context, json, callback ->
                runCatching {
                    // Success is reported only after parsing completes; a failure reports false
                    // from onFailure.
                    run {
                        val list = JSON.parseArray(json, SelectContactBean::class.java)

                        // Any non-empty selection counts as a change, since existing members
                        // cannot be picked again.
                        if (!list.isNullOrEmpty()) {
                            // Any non-empty selection is a change, but confirm is enabled only
                            // when a name is also present.
                            if (!etLabelName.text.isNullOrEmpty()) {
                                tvComplete.isEnabled = true
                            }
                        }

                        val visiblePersonnelLabelMembers = ArrayList<VisiblePersonnelLabelMember>()
                        list.forEach {
                            // Null entries and entries without an employeeNumber are dropped. For
                            // example, if three are picked and one lacks a number, two members are
                            // added.
                            if (it != null && !TextUtils.isEmpty(it.employeeNumber)) {
                                val member = VisiblePersonnelLabelMember(
                                    it.employeeName,
                                    it.employeeNumber, it.imUserId
                                )
                                member.picUrl = it.headUrl
                                visiblePersonnelLabelMembers.add(member)
                            }
                        }
                        // The view model takes the new members, and the sorted list comes back
                        // through mutableSortList.
                        mViewMode.addEmploys(visiblePersonnelLabelMembers)
                    }
                    // Reports true only after parsing and adding finish; any exception above
                    // reports false instead.
                    callback(true)
                }.onFailure {
                    callback(false)
                    it.printStackTrace()
                }
            }
        }
    }

    /**
     * The dialog is shown before its buttons are set up; outside taps do not cancel it, and the
     * right button is the positive one.
     */
    private fun showDialog(rightBtnText: String, leftBtnText: String): WorkCircleNormalDialog {
        return WorkCircleNormalDialog(this).apply {
            setCanceledOnTouchOutside(false)
            show()
            setPositiveBtnContent(R.color.tab_select, rightBtnText)
            setLeftBtnContent(R.color.color_03050D, leftBtnText)
        }
    }

    private fun showLongClickMenu(entity: VisiblePersonnelLabelMember, view: View) {
        FloatMenu(this).run {
            val titles: MutableList<MenuItem> = ArrayList()
            titles.add(MenuItem("删除"))
            // A single menu item, 120 dp wide.
            items(titles, KyDisplayUtil.dp2px(120f))
            setOnItemClickListener { _, position ->
                if (titles[position].item == "删除") {
                    // Removing a member enables confirm even if the name is unchanged.
                    mViewMode.removeEmploy(entity)
                    tvComplete.isEnabled = true
                }
            }

            // The menu pops up at the centre of the row's visible rectangle on screen.
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            show(Point(rect.centerX(), rect.centerY()))
            // The row keeps its pressed background while the menu is open, and the dismiss
            // listener restores the normal selector.
            view.setBackgroundResource(R.drawable.nim_list_item_press_selecter)
            setOnDismissListener { view.setBackgroundResource(R.drawable.nim_list_item_selector) }
        }
    }

    //serialization
    constructor(parcel: Parcel) : this() {
        // Only customLabelId survives parceling; it is read in the same single-int order that
        // writeToParcel writes it.
        customLabelId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(customLabelId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable creator that rebuilds instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<WorkCircleCustomLabelDetailListActivity> {
        override fun createFromParcel(parcel: Parcel): WorkCircleCustomLabelDetailListActivity {
            return WorkCircleCustomLabelDetailListActivity(parcel)
        }

        override fun newArray(size: Int): Array<WorkCircleCustomLabelDetailListActivity?> {
            return arrayOfNulls(size)
        }
    }

}
