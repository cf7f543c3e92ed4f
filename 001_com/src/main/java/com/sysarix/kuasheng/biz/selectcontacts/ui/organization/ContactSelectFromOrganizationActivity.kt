/*
 * Lets the user build an organization-based contact filter: a department picked from a tree in a
 * bottom sheet, optional job types and duties chosen in dialogs, and a management level chosen
 * from a grid of five chips. The chosen department is kept in currData and is also the item added
 * to datas, so edits made to currData show up in the label list. After each edit currDataLD is set
 * again, and its observer rewrites the three summary fields and redraws that list. The
 * organization tree loads in the background at start. Confirm or back hands datas to
 * SelectContactsManager, and confirm also returns RESULT_OK.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationDutyInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationTreeInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.HierarchyBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationDutyBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationJobTypeBean
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ActivitySelContactsFromOrganizationBinding
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsOrganizationHierarchyBinding
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsOrganizationLabelBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.dialog.BottomSheetBaseDialogFragment2
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.dialog.ContactOrganizationDutyDialog
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.dialog.ContactOrganizationFragment
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.dialog.ContactOrganizationWorkTypeDialog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import kotlinx.coroutines.launch

class ContactSelectFromOrganizationActivity : BaseActivity() {
    /**
     * Filled only when the background tree request succeeds; until then, or after a failure, the
     * picker sheet receives null.
     */
    private var treeInfo: ContactOrganizationTreeInfo? = null//组织节点信息
    /**
     * The department being edited; null means no department is chosen, and the duty, work-type and
     * level controls then only show a warning.
     */
    var currData: OrganizationBean? = null//当前展示的数据
    /**
     * The first access inflates the layout and installs it as the content view, so it must not be
     * touched before super.onCreate.
     */
    private val mBinding: ActivitySelContactsFromOrganizationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySelContactsFromOrganizationBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    lateinit var mHierarchyAdapter: KyeMultiTypeAdapter
    private val title by lazy {
        intent?.getStringExtra("title")
    }
    lateinit var mAdapter: KyeMultiTypeAdapter
    /**
     * The items shown by the label list; it is seeded from the manager's stored organizations, and
     * after a department is picked it holds just that department.
     */
    val datas = arrayListOf<OrganizationBean>()
    /**
     * Set again after every in-place change to currData so the observer refreshes the summary
     * fields and labels.
     */
    val currDataLD: MediatorLiveData<OrganizationBean> = MediatorLiveData()

    //选中的工种
    val jobTypeList = arrayListOf<ContactOrganizationDutyInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered under "from_organization" and removed under the same key in onRecycler.
        SelectContactsManager.putNavigation("from_organization", this@ContactSelectFromOrganizationActivity)
        mBinding.actionBar.setTitleTxt(SelectContactsManager.option.title ?: "")
        mBinding.tvSelectOrganizationTitle.text = SpannableStringBuilder("所属组织 *").apply {
            // Indices 4 to 6 cover the trailing space and asterisk of the six-character title, so
            // only the required-field marker is colored.
            setSpan(ForegroundColorSpan(Color.parseColor("#FF706D")), 4, 6, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        // Each tap builds a new picker fragment and sheet, passing whatever tree has loaded by
        // then.
        mBinding.rlSelectOrganization.setOnClickListener {
            // Declared before the fragment so its callbacks can dismiss the sheet; by the time
            // they run, it has been assigned.
            var sheet: BottomSheetBaseDialogFragment2? = null
            val contactOrganizationFragment = ContactOrganizationFragment().apply {
                this.arguments = Bundle().apply {
                    this.putSerializable("treeInfo", treeInfo)
                }
                this.onConfirmListener = {
                    if (it?.departmentId.isNullOrBlank().not()) {
                        currData?.let { datas.remove(it) }
                        currData = it
                        currDataLD.value = currData
                        // Only datas[0] is removed from the manager before the list is cleared, so
                        // any other seeded entries stay stored there.
                        if (ListUtil.listEmpty(datas).not()) {
                            SelectContactsManager.remove(datas[0])
                        }
                        datas.clear()
                        it?.let { it1 -> datas.add(it1) }
                        jobTypeList.clear()
                        mAdapter.notifyDataSetChanged()
                        findViewById<TextView>(R.id.confirm_button).isEnabled = true
                        // An empty sequence matches the last chip ("不限制"), whose computed sequence
                        // is also "", so a new department starts at the no-limit level.
                        currData?.sequence = ""
                        currDataLD.value = currData
                        mHierarchyAdapter.notifyDataSetChanged()
                    }
                    sheet?.dismissAllowingStateLoss()
                }
            }
            sheet = BottomSheetBaseDialogFragment2(
                title = "所属组织",
                contentFragment = contactOrganizationFragment,
                onBackClick = {
                    if (contactOrganizationFragment.isSearchState) {
                        contactOrganizationFragment.backMain()
                    } else {
                        sheet?.dismissAllowingStateLoss()
                    }
                }
            )
            // The height argument is in dp (setSize converts it): 80% of the screen height.
            sheet.setSize(0, (KyDisplayUtil.getScreenHeight() * 0.8 / resources.displayMetrics.density).toInt())
            sheet.show(supportFragmentManager)
        }
        mBinding.rlSelectDuty.setOnClickListener {
            if (currData == null) {
                ToastUtil.showWarn("请选择所属组织")
                return@setOnClickListener
            }
            // The dialog gets the department, whether child departments are included ("1" means
            // yes), the chosen job types, and the names of the current duties for preselection.
            ContactOrganizationDutyDialog(
                currData?.departmentId,
                currData?.isIncludeChild == "1",
                jobTypeList,
                currData?.dutyList?.mapNotNull { it.name }) {
                // The result replaces the duty list as id/name beans; because currData is the
                // object held in datas, the label picks up the change.
                currData?.dutyList = it.map {
                    OrganizationDutyBean(it.id, it.name)
                }
                currDataLD.value = currData
            }.show(supportFragmentManager)
        }
        mBinding.rlSelectWorkType.setOnClickListener {
            if (currData == null) {
                ToastUtil.showWarn("请选择所属组织")
                return@setOnClickListener
            }
            ContactOrganizationWorkTypeDialog(
                currData?.departmentId,
                currData?.isIncludeChild == "1",
                ArrayList<String>().apply {
                    // The names of the current job types are sent as the preselection; with no
                    // department data this is an empty list.
                    addAll(currData?.jobTypeList?.mapNotNull { it.name }?.toList() ?: emptyList())
                }) {
                jobTypeList.clear()
                jobTypeList.addAll(it)
                currData?.jobTypeList = it.map {
                    OrganizationJobTypeBean(it.id, it.jobType)
                }
                // Changing job types discards the chosen duties, so duties must be picked again
                // afterwards.
                currData?.dutyList = null
                currDataLD.value = currData
            }.show(supportFragmentManager)
        }
        mHierarchyAdapter = KyeMultiTypeAdapter()
        mHierarchyAdapter.register(
            HierarchyBean::class.java,
            object :
                BaseItemViewBinder<HierarchyBean, ItemSelContactsOrganizationHierarchyBinding>() {
                override fun onBindViewHolder(
                    binding: ItemSelContactsOrganizationHierarchyBinding,
                    item: HierarchyBean,
                    position: Int
                ) {
                    binding.tvName.text = item.name
                    // Maps the grid position to the stored level: position 0 gives "4", position 3
                    // gives "1", and position 4 (the fifth chip) gives "", which is the no-limit
                    // value.
                    val sequence = when (position) {
                        0 -> 4 - position
                        1 -> 4 - position
                        2 -> 4 - position
                        3 -> 4 - position
                        else -> ""
                    }.toString()
                    // With no department chosen, null never equals a sequence string, so no chip
                    // is highlighted.
                    binding.tvName.isSelected = currData?.sequence == sequence
                    binding.root.setOnClickListener {
                        if (currData == null) {
                            ToastUtil.showWarn("请选择所属组织")
                            return@setOnClickListener
                        }
                        currData?.sequence = sequence
                        currDataLD.value = currData
                        // Redraws every chip so that only the chip matching the new sequence stays
                        // selected.
                        mHierarchyAdapter.notifyDataSetChanged()
                    }
                }
            })
        mHierarchyAdapter.items = (
            arrayListOf(
                HierarchyBean("总监及以上"),
                HierarchyBean("经理及以上"),
                HierarchyBean("主管及以上"),
                HierarchyBean("组长及以上"),
                HierarchyBean("不限制"),
            )
        )
        // The five level chips are laid out two per row.
        mBinding.rvSelectHierarchy.layoutManager = GridLayoutManager(this, 2)
        mBinding.rvSelectHierarchy.adapter = mHierarchyAdapter
        mAdapter = KyeMultiTypeAdapter()
        mAdapter.register(
            OrganizationBean::class.java,
            object :
                BaseItemViewBinder<OrganizationBean, ItemSelContactsOrganizationLabelBinding>() {
                override fun onBindViewHolder(
                    binding: ItemSelContactsOrganizationLabelBinding,
                    item: OrganizationBean,
                    position: Int
                ) {
                    // Builds the label from up to four parts joined by "；"; e.g. department "A",
                    // job types x and y, and sequence "3" gives "A；工种(x、y)；管理层级(经理及以上)".
                    val label = arrayListOf<String>()
                    item.departmentName?.let { label.add(it) }
                    item.jobTypeList?.map { it.name }?.joinToString("、").apply {
                        if (this.isNullOrBlank().not()) {
                            label.add("工种($this)")
                        }
                    }
                    item.dutyList?.map { it.name }?.joinToString("、").apply {
                        if (this.isNullOrBlank().not()) {
                            label.add("岗位($this)")
                        }
                    }
                    // Sequences other than "1" to "4", including the no-limit "", add no level
                    // part.
                    item.sequence?.run {
                        when (this) {
                            "4" -> "总监及以上"
                            "3" -> "经理及以上"
                            "2" -> "主管及以上"
                            "1" -> "组长及以上"
                            else -> null
                        }
                    }.apply {
                        this?.let { label.add("管理层级($this)") }
                    }
                    binding.ivClose.setOnClickListener {
                        // Removes this entry from the list and from the manager; reset then runs
                        // last, clearing the remaining state and leaving the confirm button
                        // disabled.
                        datas.remove(item)
                        SelectContactsManager.remove(item)
                        mBinding.confirmButton.isEnabled = true
                        mAdapter.notifyDataSetChanged()
                        reset()
                    }
                    binding.tvConfirm.setOnClickListener {
                        currData = null
                        currDataLD.value = null
                        mBinding.confirmButton.isEnabled = true
                        mAdapter.notifyDataSetChanged()
                        mHierarchyAdapter.notifyDataSetChanged()
                    }
                    binding.tvName.text = label.joinToString("；")
                    binding.ivClose.visibility = View.VISIBLE
                    // The confirm text is always hidden here, so only the close icon is shown.
                    binding.tvConfirm.visibility = View.GONE
                    binding.llContainer.setBackgroundResource(R.drawable.shape_bg_f7f8fa_rad17)
                    binding.tvName.requestLayout()
                    binding.llContainer.requestLayout()
                }
            })
        // Starts from the organizations already stored in the manager; confirm stays disabled
        // until a department is picked or an entry is removed.
        datas.addAll(SelectContactsManager.organizations.values)
        mBinding.confirmButton.isEnabled = false
        mAdapter.items = (datas)
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds an 8 dp gap above every label item.
                outRect.set(0, KyDisplayUtil.dp2px(8.0f), 0, 0)
            }
        })
        mBinding.recycler.adapter = mAdapter
        currDataLD.observe(this@ContactSelectFromOrganizationActivity) {
            mBinding.tvSelectOrganizationContent.text = it?.departmentName
            mBinding.tvSelectDutyContent.text = it?.dutyList?.map { it.name }?.joinToString("、")
            mBinding.tvSelectWorkTypeContent.text =
                it?.jobTypeList?.map { it.name }?.joinToString("、")
            mAdapter.notifyDataSetChanged()
        }
        mBinding.confirmButton.setOnClickListener {
            // Stores the current entries in the manager before returning RESULT_OK.
            SelectContactsManager.putAll(datas)
            setResult(Activity.RESULT_OK)
            finish()
        }
        // The request is tied to the activity lifecycle; on failure treeInfo stays null and
        // nothing is shown.
        lifecycleScope.launch {
            val result = SelectContactsRepository().getOrganizationTree()
            if (result.success) {
                treeInfo = result.data
            }
        }
    }

    /**
     * 重置
     */
    private fun reset() {
        // Clears the chosen department, its selections and the manager entry for datas[0], then
        // disables confirm and redraws both lists so that no chip is highlighted.
        currData = null
        currDataLD.value = null
        if (ListUtil.listEmpty(datas).not()) {
            SelectContactsManager.remove(datas[0])
        }
        datas.clear()
        jobTypeList.clear()
        mAdapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.confirm_button).isEnabled = false
        mHierarchyAdapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // The entries are stored on back too, so changes made on this screen persist even without
        // confirming.
        SelectContactsManager.putAll(datas)
        super.onBackPressed()
    }

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // The passed animations are ignored; every transition uses slide-right-in and
        // slide-left-out.
        super.overridePendingTransition(
            com.sysarix.kuasheng.common.ui.R.anim.slide_right_in,
            com.sysarix.kuasheng.common.ui.R.anim.slide_left_out
        )
    }

    /**
     * Hides the keyboard and removes the navigation entry that was registered in onCreate.
     */
    override fun onRecycler() {
        super.onRecycler()
        KeyboardUtils.hideSoftInput(mBinding.root)
        SelectContactsManager.removeNavigation(
            "from_organization",
            this@ContactSelectFromOrganizationActivity
        )
    }
}
