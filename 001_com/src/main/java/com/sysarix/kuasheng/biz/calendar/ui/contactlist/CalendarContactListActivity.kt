/*
 * Shows a calendar event's participants. It loads contacts for the IDs in the "mOpenId" and
 * "extra_id" extras in batches of 200 through UserUtil. It sorts them by the pinyin of their names
 * and publishes them through a LiveData that drives the adapter, both count labels and the empty
 * view. Only "mOpenId" IDs get a cancel icon. Cancelling removes the ID from that list and records
 * the contact. finish() returns both lists and the removed contacts to the caller.
 */
package com.sysarix.kuasheng.biz.calendar.ui.contactlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.biz.calendar.databinding.ActivityCalendarContactListBinding
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.biz.calendar.util.UserUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.PinYin
import com.sysarix.kuasheng.common.kit.util.showWarn
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import kotlin.LazyThreadSafetyMode

class CalendarContactListActivity : BaseActivity() {

    private val mBinding: ActivityCalendarContactListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCalendarContactListBinding.inflate(layoutInflater)
            .apply { setContentView(root) }
    }

    /**
     * This same list instance is handed to the binder, so removing an ID here also hides that
     * row's cancel icon. When it is null, the binder gets an empty list and no row can be
     * cancelled.
     */
    private val list by lazy {
        intent?.getSerializableExtra("mOpenId") as ArrayList<Long>?
    }

    private val originList by lazy {//本身选中的人，不可删除
        intent?.getSerializableExtra("extra_id") as ArrayList<Long>?
    }

    private val mItems = MutableLiveData<MutableList<Any>>()

    private var mAdapter: KyeMultiTypeAdapter = KyeMultiTypeAdapter()

    //删除的人
    private val delEmployeeNumbers = linkedSetOf<CalendarContactItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        KyStatusBar.setStatusBar(this, true, -1, true)
        initView()
        initData()
    }

    private fun initData() {
        val idList = mutableListOf<Long>()
        list?.let { idList.addAll(it) }
        originList?.let { idList.addAll(it) }
        showLoading()
        // With no IDs, the loading indicator is dismissed right away.
        if (idList.isNotEmpty()) {
            getContacts(idList, 0)
        } else {
            dismissLoading()
        }
    }


    private fun initView() {
        // The callback removes the ID from list, records the contact for finish(), and drops the
        // item from the shown list.
        mAdapter.register(CalendarContactItem::class.java,
            CalendarContactItemBinder(this, list ?: mutableListOf()) { item, _ ->
                list?.remove(item.imUserId)
                delEmployeeNumbers.add(item)
                // Setting value, even to the same list instance, runs the observer, so the counts
                // and the empty view are refreshed.
                mItems.value = (mItems.value ?: mutableListOf()).apply {
                    remove(item)
                }
                mAdapter.notifyDataSetChanged()
            })
        mBinding.mRecycler.layoutManager = LinearLayoutManager(this)
        mBinding.mRecycler.adapter = mAdapter
        mBinding.noData.image.visibility = View.VISIBLE
        mBinding.noData.text.text = "暂无参与人"
        // Every publish, whether from loading or cancelling, sets the title and the count label to
        // the new size. At size 0 it swaps the list for the empty view.
        mItems.observe(this) {
            mAdapter.items = it
            mAdapter.notifyDataSetChanged()

            mBinding.tvNum.text = String.format(
                "参与者（%s人）", it.size
            )

            mBinding.actionBar.setTitleTxt(
                String.format("参与者（%s人）", it.size)
            )
            if (it.isEmpty()) {
                mBinding.noData.root.visibility = View.VISIBLE
                mBinding.mRecycler.visibility = View.GONE
            } else {
                mBinding.noData.root.visibility = View.GONE
                mBinding.mRecycler.visibility = View.VISIBLE
            }
        }
    }


    override fun finish() {
        // A result is set only when "mOpenId" was supplied. Each removed contact becomes
        // "employeeNumber,imUserId", e.g. number E1 and ID 42 give "E1,42".
        if (list != null) {
            val intent = Intent()
            intent.putExtra("mOpenId", list)
            intent.putExtra("extra_id", originList)
            val res = mutableListOf<String>()
            delEmployeeNumbers.forEach {
                res.add("${it.employeeNumber},${it.imUserId}")
            }
            intent.putStringArrayListExtra("remove_employee_number", ArrayList(res))
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }


    /**
     * Loads IDs in windows of 200 by recursing from the callback. With 450 IDs the windows are
     * [0,200), [200,400) and [400,450). At startIndex 400, 600 is not below 450, so the loading
     * indicator is dismissed.
     */
    private fun getContacts(ids: MutableList<Long>, startIndex: Int) {
        if (startIndex < ids.size) {
            UserUtil.getContactByImIds(
                ids.subList(
                    startIndex,
                    if (startIndex + 200 >= ids.size) ids.size else startIndex + 200
                )
            ) { isChange, list ->
                if (list.isNullOrEmpty()) {
                    showWarn("获取成员信息失败")
                    dismissLoading()
                } else {
                    val value = mItems.value ?: mutableListOf()
                    value.addAll(list)
                    // The next batch is requested before this one is sorted and published.
                    if (startIndex + 200 < ids.size) {
                        //还未获取完毕，下一轮
                        getContacts(ids, startIndex + 200)
                    } else {
                        //完毕
                        dismissLoading()
                    }
                    // The whole accumulated list is re-sorted after each batch. The cast assumes
                    // every item is a CalendarContactItem.
                    if (value.size > 1) {
                        value.sortBy { s -> PinYin.getPinYin((s as CalendarContactItem).employeeName) }
                    }
                    //赋值
                    mItems.value = value
                    mAdapter.notifyDataSetChanged()
                }
            }
        } else {
            dismissLoading()

        }
    }


}
