/*
 * Shows the user's special-focus contacts, lets them add people through a contact picker, unfollow
 * or re-follow rows in an edit mode, and open a chat or profile card from a row.
 * ContactsFocusViewModel holds the list state in its items, editStatus and tips LiveData. The
 * activity observes these: it pushes items into a multi-type adapter and toggles the empty layout,
 * the add button and the tip banner. Binder callbacks call into the view model, and its completion
 * callbacks then set isFollow on the matching rows and refresh the adapter. Data is reloaded on
 * every onResume.
 */
package com.sysarix.kuasheng.contacts.ui.focus

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels

import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelBinder
import com.sysarix.kuasheng.common.ui.business.viewbinder.GlobalLabelItem
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.databinding.ActivityContactsFocusBinding
import com.sysarix.kuasheng.contacts.model.SpecialFocusMember
import com.sysarix.kuasheng.contacts.model.SpecialRuleGroupVO
import com.sysarix.kuasheng.contacts.ui.viewbinder.ContactsNoData
import com.sysarix.kuasheng.contacts.ui.viewbinder.ContactsNoDataBinder
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

class ContactsFocusActivity : BaseActivity() {

    /**
     * The binding is inflated through the generated static inflate method and set as the content
     * view on first read; initView is that first read, so the layout is attached before any view
     * is touched. NONE means no locking, so it must be read from one thread only.
     */
    private val mBinding: ActivityContactsFocusBinding by lazy(LazyThreadSafetyMode.NONE) {
        (ActivityContactsFocusBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityContactsFocusBinding).also {
            setContentView(it.root)
        }
    }
    lateinit var mAdapter: KyeMultiTypeAdapter
    /**
     * Both binders are kept so the editStatus observer can switch their edit mode; they are
     * assigned in initView, which must run before initObserve or the observer would read an
     * uninitialized lateinit.
     */
    private lateinit var itemBinder: SpecialFocusItemBinder
    private lateinit var groupItemBinder: SpecialFocusGroupBinder
    private val mViewModel by viewModels<ContactsFocusViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    private fun initView() {
        mBinding.actionBar.setRightDefaultTxt(
            "编辑",
            Color.parseColor("#181818")
        ) {
            // Edit mode can only be toggled when there are items; a null editStatus counts as
            // false, so the first tap turns editing on.
            if (mViewModel.items.value.isNullOrEmpty()) {
                ToastUtil.showWarn("请添加特别关注人")
            } else {
                mViewModel.editStatus.postValue(!(mViewModel.editStatus.value ?: false))
            }

        }

        mBinding.ivClose.setOnClickListener {
            mViewModel.cancelTips()
        }

        // Each item class maps to its own binder: labels, the no-data placeholder, member rows and
        // rule groups. Group expand taps pass the item and position to the view model.
        mAdapter = KyeMultiTypeAdapter().apply {
            register(GlobalLabelItem::class.java, GlobalLabelBinder())
            register(ContactsNoData::class.java, ContactsNoDataBinder())
            itemBinder = SpecialFocusItemBinder(onItemClickListener)
            register(SpecialFocusMember::class.java, itemBinder)
            groupItemBinder = SpecialFocusGroupBinder().apply {
                setOnDeleteFinishListener(object : SpecialFocusGroupBinder.OnExpandClickListener {
                    override fun onExpandClick(item: SpecialRuleGroupVO, position: Int) {
                        mViewModel.onExpandClick(item, position)
                    }
                })
            }
            register(SpecialRuleGroupVO::class.java, groupItemBinder)
        }
        mBinding.recyclerView.layoutManager = KyeLinearLayoutManger(this)
        mBinding.recyclerView.adapter = mAdapter
        WaterMarkHelper.setWaterMark(mBinding.recyclerView)

        mBinding.tvAdd.setOnClickListener {
            PluginService.getService(ISelectContactsService::class.java)?.run {
                val option = SelectOption.formNormal().apply {
                    title = "添加我的关注"
                    limitTipsTxt = "至多关注100人"
                    // The picker limit is 100 minus the rows currently followed, e.g. 37 followed
                    // leaves 63 more picks.
                    selectLimit = 100 - getFocusedCount()
                    // The current user is disabled so they cannot pick themselves, and existing
                    // focus members are preselected by IM id.
                    PluginService.getService(IUserService::class.java)?.run {
                        employeeNumber?.let {
                            disableEmployeeNos.add(it)
                        }
                    }
                    selectedImIds.addAll(mViewModel.getFocusList().mapNotNull {
                        it.imUserId
                    })
                }
                // The picker returns a JSON array whose employeeNumber fields are passed to
                // addFocus; if the string is null or parsing yields null, callback(false) is
                // reported back to the picker.
                toSelect(option) { context, jsonStr, callback ->
                    val employeeNUms = jsonStr?.tryParseArray {
                        it.getString("employeeNumber")
                    }
                    employeeNUms?.let {
                        mViewModel.addFocus(it, true, callback)
                    } ?: callback(false)
                }
            }
        }
    }

    /**
     * Counts only top-level SpecialFocusMember rows whose isFollow is true; a null isFollow, or
     * any other item type, is not counted.
     */
    private fun getFocusedCount(): Int {
        var count = 0
        mViewModel.items.value?.run {
            forEach {
                if (it is SpecialFocusMember) {
                    if(it.isFollow == true){
                        ++count
                    }
                }
            }
        }
        return count
    }

    private fun initObserve() {
        mViewModel.editStatus.observe(this) {

            itemBinder.setEdit(it)
            groupItemBinder.setEdit(it)
            // The binders switch first and the items reload after, so rebound rows pick up the new
            // edit state.
            mViewModel.editStatusReloadItems()
            if (it) {
                mBinding.actionBar.getRightView()?.findViewById<TextView>(R.id.right_text)?.text = "完成"
                mBinding.tvAdd.visibility = View.GONE
            } else {
                mBinding.actionBar.getRightView()?.findViewById<TextView>(R.id.right_text)?.text = "编辑"
                mBinding.tvAdd.visibility = View.VISIBLE
            }
        }

        mViewModel.items.observe(this) {
            mAdapter.items = it
            mAdapter.notifyDataSetChanged()
            // all returns true on an empty list, so an empty list also shows the empty layout, as
            // does a list holding only Strings.
            if (it.all { it is String }) {

                mBinding.layoutEmpty.visibility = View.VISIBLE
                mBinding.recyclerView.visibility = View.GONE
            } else {
                mBinding.layoutEmpty.visibility = View.GONE
                mBinding.recyclerView.visibility = View.VISIBLE
            }
        }
        mViewModel.tips.observe(this) {
            mBinding.llSpecialFocusTip.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private val onItemClickListener = object : SpecialFocusItemBinder.OnItemClickListener {
        override fun onClick(item: SpecialFocusMember, position: Int) {
            try {
                // System items open a one-to-one IM session, and other rows open the profile card.
                // A missing IM id falls back to 0. Any exception is logged and not rethrown.
                if (mViewModel.isSysItem(item)) {
                    PluginService.getService(IImKitService::class.java)?.apply {
                        this.startP2pSession(this@ContactsFocusActivity,item.imUserId ?: 0L,0L)
                    }
                } else {
                    val imId = item.imUserId ?: 0L
                    RouterManager.jumpProfileCardActivity(this@ContactsFocusActivity, imId)
                }
            } catch (e: Exception) {
                KyLog.e("onClick: e = $e")
            }
        }

        // Asks for confirmation first. After cancelFocus succeeds, every row with the same
        // employee number is unfollowed. Default focus members stay in the list and are only
        // redrawn, while other members are removed through the view model. The branch tests the
        // tapped item, not the loop element.
        override fun onDelete(item: SpecialFocusMember, position: Int) {
            val activity = this@ContactsFocusActivity
            try {
                KyeAlertDialog(activity).apply {
                    setTitleText("确认取消关注吗?")
                    setCancelable(true)
                    setLeftBtnText("取消")
                    setRightBtnText("确定")
                    setCancelListener {
                        dismiss()
                    }
                    setCanceledOnTouchOutside(false)
                    setOkListener {
                        dismiss()
                        mViewModel.cancelFocus(item) {
                            val curItems  = mViewModel.items.value ?.filterIsInstance<SpecialFocusMember>() ?: emptyList()
                            curItems.filter {
                                it.employeeNumber == item.employeeNumber
                            }.forEach {
                                it.isFollow = false
                                if(item.isDefaultFocusMember){
                                    //默认关注人保留在列表中，直接刷新
                                    mAdapter.notifyDataSetChanged()
                                }else{
                                    //自定义的关注人就直接移除数据
                                    mViewModel.removeNotDefaultFocusItem(item)
                                }
                            }
                        }
                    }
                    show()
                }
            } catch (e: Throwable) {
                KyLog.e("onDelect: e = $e")
            }
        }

        override fun onAdd(item: SpecialFocusMember, position: Int) {

            // Rows without an employee number are ignored. Once the add succeeds, every row
            // sharing that number is marked followed and the adapter is redrawn in a single call.
            val employeeNumber = item.employeeNumber ?: return
            mViewModel.addFocus(listOf(employeeNumber)) {
                val curItems  = mViewModel.items.value ?.filterIsInstance<SpecialFocusMember>() ?: emptyList()
                curItems.filter {
                    it.employeeNumber == item.employeeNumber
                }.forEach {
                    it.isFollow = true
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume also picks up changes made on screens opened from here.
        mViewModel.initData()
    }
}
