/*
 * Shows the members picked for a temporary work-circle label and lets the user remove them, search
 * them, add more from a contact picker and save them as a label. load() copies the shared
 * EditTempCircleLabelHelper.employees into the local list and binds the RecyclerView adapter to
 * either that list or a filtered copy. Picked contacts are merged in by imUserId, then the save
 * dialog opens. Saving sends the distinct imUserIds through the view model. finish() writes the
 * list back to the helper and sets a result unless a save succeeded.
 */
package com.torrelia.workcircle.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torrelia.app_work_circle.databinding.ActivityEditTempWorkCircleLabelBinding
import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember
import com.torrelia.workcircle.ui.dialog.WorkCircleSaveLabelDialog
import com.torrelia.workcircle.ui.viewmode.EditTempCircleLabelViewModel
import com.torrelia.workcircle.view.RecyclerViewDivider
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.common.http.api.getLong
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.RequestCallback
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ActivityManager
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.interfacedefault.KyeTextWatcher
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.router.PluginService
import java.util.concurrent.atomic.AtomicReference

class EditTempCircleLabelActivity : BaseActivity() {
    @SuppressLint("NotifyDataSetChanged")
    var mIsSaveLabel = false
    private lateinit var _binding: ActivityEditTempWorkCircleLabelBinding
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Full member list and the adapter's default item list; it is mutated in place, so changes
     * appear after a notify.
     */
    val employees = mutableListOf<VisiblePersonnelLabelMember>()
    /**
     * Filtered subset shown while a non-blank query is typed.
     */
    private val searchEmployees = mutableListOf<VisiblePersonnelLabelMember>()
    private val viewModel = EditTempCircleLabelViewModel()

    /**
     * Holds the label id returned by a successful save; finish() sends it back under "labelId".
     */
    var mLabelId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityEditTempWorkCircleLabelBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        load()
        WaterMarkHelper.setWaterMark(_binding.rvTempLabels)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun load() {
        setTopBar()
        // Cleared first so a repeated load() does not duplicate members copied from the helper.
        employees.clear()
        EditTempCircleLabelHelper.employees?.let {
            employees.addAll(it)
        }
        // 设置布局管理器
        _binding.rvTempLabels.layoutManager = LinearLayoutManager(this)
        // 添加分隔线
        _binding.rvTempLabels.addItemDecoration(
            RecyclerViewDivider(
                this,
                RecyclerView.VERTICAL,
                KyDisplayUtil.dp2px(0.5f),
                "#EBEDF5".toColorInt()
            ).apply {
                setHorizontaloffset(KyDisplayUtil.dp2px(64f), 0)
            }
        )
        // 设置适配器
        mAdapter = MultiTypeAdapter().also { ad ->
            ad.register(
                VisiblePersonnelLabelMember::class.java,
                WorkCircleLabelEmployeeBinder { employee ->
                    // 删除员工
                    employees.remove(employee)
                    // Removing from both lists keeps the search view in step; removing an absent
                    // element does nothing.
                    searchEmployees.remove(employee)
                    // 刷新适配器
                    ad.notifyDataSetChanged()
                    // The title counts the full list, not the search results.
                    _binding.topBarWorkCircle.setTitleTxt("已选择(${employees.size}人)")
                })
            // Assigns the list itself rather than a copy, so members added later show after
            // notifyDataSetChanged().
            ad.items = employees
        }
        _binding.rvTempLabels.adapter = mAdapter
        _binding.topBarWorkCircle.setTitleTxt("已选择(${employees.size}人)")
        // Swaps the search button for the edit field and opens the keyboard on it.
        _binding.btnSearchView.setOnClickListener {
            _binding.btnSearchView.isVisible = false
            _binding.llEdtSearch.isVisible = true
            KeyboardUtils.showSoftInput(_binding.scEditQuery)
        }
        _binding.scTvCancel.setOnClickListener {
            // Clearing the text triggers onTextChanged with a blank query, which restores the full
            // list.
            _binding.scEditQuery.setText("")
            KeyboardUtils.hideSoftInput(_binding.scEditQuery)
            // Focus moves back to the button so the hidden field does not keep it.
            _binding.btnSearchView.requestFocus()
            _binding.btnSearchView.isVisible = true
            _binding.llEdtSearch.isVisible = false
        }
        _binding.scEditQuery.addTextChangedListener(object : KyeTextWatcher() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A blank query shows the full list again. Otherwise the matches are copied into
                // searchEmployees.
                if (s.isNullOrBlank()) {
                    mAdapter.items = employees
                } else {
                    searchEmployees.clear()
                    // The name match is a case-sensitive substring test, but the number must match
                    // exactly. For example, query "12" matches a name containing "12" but not
                    // employee number "123".
                    employees.filter { it.employeeName.contains(s) || s.toString() == it.employeeNumber }
                        .toMutableList().let { searchEmployees.addAll(it) }
                    mAdapter.items = searchEmployees
                }
                // A full refresh is used because the whole item list may have been swapped.
                mAdapter.notifyDataSetChanged()
            }
        })
        _binding.rlLabelSave.setOnClickListener {
            // Saves the current full list with no picker callback to report to.
            saveLabel(employees, null)
        }
    }

    private fun setTopBar() {
        // Placeholder title, overwritten once load() has copied the members.
        _binding.topBarWorkCircle.setTitleTxt("已选择(0人)")
        _binding.topBarWorkCircle.setRightDefaultTxt(
            "添加",
            resources.getColor(com.torrelia.app_work_circle.R.color.color_7972FE)
        ) { view ->
            if (ViewClickUtil.isFastDoubleClick(view, 800)) return@setRightDefaultTxt
            toAddMembersLabel()
        }
    }

    /**
     * 添加人
     */
    private fun toAddMembersLabel() {
        val option = SelectOption.formNormal()
        option.title = "选择成员"
        // The current user and members already listed are disabled in the picker, so they cannot
        // be picked again.
        PluginService.getService(IUserService::class.java)?.imUserId?.let {
            option.disableImIds.add(it)
        }
        option.disableImIds.addAll(employees.map { it.imUserId })
        option.selectLimit = 2000
        val selectContactsService: ISelectContactsService? =
            PluginService.getService(ISelectContactsService::class.java)
        selectContactsService?.toSelect(option) { context, result, callback ->
            runCatching {
                KyLog.it("EditTempCircleLabel", CommonHelper.toJson(result))
                // Each element of the picker result is read. Entries without an imUserId are
                // skipped, and ones whose imUserId is already listed are not added twice.
                val totalJson = result.tryParseArray { json ->
                    val employeeName = json.getString(
                        "employeeName", ""
                    )
                    val employeeNumber = json.getString("employeeNumber", "")
                    val imUserId = json.getLong("imUserId")
                    if (imUserId != null) {
                        if (!employees.map { it.imUserId }.contains(imUserId)) {
                            employees.add(
                                VisiblePersonnelLabelMember(
                                    employeeName ?: "",
                                    employeeNumber ?: "",
                                    imUserId
                                )
                            )
                        }
                    }
                }
                // A null parse result reports false to the picker. Otherwise the picker's callback
                // is handed to the save dialog so it learns the outcome there.
                if (totalJson != null) {
                    saveLabel(employees, callback)
                } else {
                    callback?.invoke(false)
                }
            }.onFailure {
                callback?.invoke(false)
            }.onFailure { it.printStackTrace() }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun saveLabel(
        result: List<VisiblePersonnelLabelMember>,
        callback: ((result: Boolean) -> Unit)?
    ) {
        // The dialog callback is built before the dialog exists; this holder lets it reach the
        // dialog later to dismiss it.
        val saveLabelDialog = AtomicReference<WorkCircleSaveLabelDialog>()
        val saveLabelDialogCallback = object : (Boolean, String?) -> Unit {
            override fun invoke(integrity: Boolean, labelName: String?) {
                // True means save under labelName. False skips the request, reports true to the
                // picker, refreshes the list and closes the dialog.
                if (integrity) {
                    // Collecting into a set drops duplicate imUserIds before sending.
                    val ssets =
                        this@EditTempCircleLabelActivity.employees.map { it.imUserId }.toMutableSet()
                    viewModel.saveLabel(
                        null, labelName, ssets.toList(),
                        object : RequestCallback<String> {
                            override fun onSuccess(data: String?) {
                                ToastUtil.showComplete("保存成功")
                                callback?.invoke(true)
                                if (saveLabelDialog.get() != null) {
                                    saveLabelDialog.get()?.dismissAllowingStateLoss()
                                    saveLabelDialog.set(null)
                                }
                                // Marks the save so finish() leaves this result, with the new
                                // label id, in place.
                                mIsSaveLabel = true
                                mLabelId = data ?: ""
                                val intentData = Intent()
                                intentData.putExtra("isSaveLabel", true)
                                intentData.putExtra("labelId", data ?: "")
                                setResult(RESULT_OK, intentData)
                                finish()
                            }

                            // A failure only shows a warning; the dialog stays open for another
                            // try.
                            override fun onFailed(errorNum: Int) {
                                ToastUtil.showWarn(errorNum)
                            }

                            override fun onException(tr: Throwable) {

                            }
                        }
                    )
                } else {
                    callback?.invoke(true)
                    // The list and title are refreshed only when there are members to show.
                    if (employees.isNotEmpty()) {
                        mAdapter.notifyDataSetChanged()
                        _binding.topBarWorkCircle.setTitleTxt("已选择(${this@EditTempCircleLabelActivity.employees.size}人)")
                    }
                    if (saveLabelDialog.get() != null) {
                        saveLabelDialog.get()?.dismissAllowingStateLoss()
                        saveLabelDialog.set(null)
                    }
                }
            }
        }
        // The dialog is shown on whichever activity is in front; the cast throws
        // ClassCastException if that activity is not a FragmentActivity.
        val currentActivity =
            ActivityManager.getInstance().currentActivity as FragmentActivity
        val nowDialog = WorkCircleSaveLabelDialog(
            currentActivity,
            saveLabelDialogCallback
        )
        // Every dismissal reports false to the picker's callback, if there is one.
        nowDialog.setOnDismissListener {
            callback?.invoke(false)
        }
        saveLabelDialog.set(nowDialog)
        saveLabelDialog.get()?.show(
            currentActivity.supportFragmentManager
        )
    }

    override fun finish() {
        // Without a save, the current list is stored back in the helper so it is restored next
        // time, and the caller gets isSaveLabel false.
        if (!mIsSaveLabel) {
            EditTempCircleLabelHelper.employees = employees
            val intentData = Intent()
            intentData.putExtra("isSaveLabel", false)
            intentData.putExtra("labelId", mLabelId)
            setResult(RESULT_OK, intentData)
        }
        super.finish()
        // Keeps the underlying screen in place while this one slides out to the right.
        overridePendingTransition(com.torrelia.app_work_circle.R.anim.base_stay_orig, com.torrelia.app_work_circle.R.anim.base_slide_right_out)
    }
}
