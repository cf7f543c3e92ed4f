/*
 * Shows the departments of one parent as a list the user can drag to reorder, and saves the new
 * order. onCreate builds the views, starts observing the view model's items, then has the view
 * model load them. Each drag step reorders the view model's list and then tells the adapter. The
 * right action-bar text starts the save, and the screen closes with RESULT_OK only after the save
 * succeeds.
 */
package com.sysarix.kuasheng.contacts.ui.organization.sort

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.itemtouch.ItemTouchCallBack
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.contacts.databinding.ActivityContactsListSortBinding
import com.sysarix.kuasheng.contacts.model.ContactDptModel
import kotlin.LazyThreadSafetyMode.NONE

/**
 * @description：通讯录组织架构排序相关
 */
class ContactsListSortActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view, so initView attaches
     * the layout by touching mBinding. NONE skips locking, because this activity reads the value
     * only on the main thread.
     */
    private val mBinding: ActivityContactsListSortBinding by lazy(NONE) {
        ActivityContactsListSortBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val mViewModel: ContactsListSortViewModel by viewModels()

    private lateinit var mAdapter: KyeMultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObserve()

        mViewModel.initData()
    }

    private fun initView() {
        // The view model runs this callback only when the repository reports success; on an empty
        // list it returns without calling it, so the screen stays open.
        mBinding.actionBar.setRightDefaultTxt("完成", Color.parseColor("#181818")) {
            mViewModel.save {
                setResult(RESULT_OK)
                finish()
            }
        }

        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mAdapter = KyeMultiTypeAdapter().apply {
            register(ContactDptModel::class.java, ContactsListSortBinder())
        }
        mBinding.rv.adapter = mAdapter
        WaterMarkHelper.setWaterMark(mBinding.rv)

        val callBack = ItemTouchCallBack().apply {
            setOnItemTouchListener(onItemTouchListener)
        }
        // The touch helper sends drag events to onItemTouchListener, which keeps the list data and
        // the rows in step.
        ItemTouchHelper(callBack).attachToRecyclerView(mBinding.rv)
    }

    private val onItemTouchListener = object : ItemTouchCallBack.OnItemTouchListener {

        // The model list is reordered before notifyItemMoved, so the rows the adapter redraws
        // match the new order.
        override fun onMove(fromPosition: Int, toPosition: Int) {
            mViewModel.move(fromPosition, toPosition)
            mAdapter.notifyItemMoved(fromPosition, toPosition)
        }

        // Swipes are ignored; only drags change the order.
        override fun onSwiped(position: Int) {
        }

    }

    private fun initObserve() {
        // This replaces the adapter's whole list on each emission. move changes the list in place
        // without setting a new value, so only initData triggers this.
        mViewModel.items.observe(this) {
            mAdapter.items = it
            mAdapter.notifyDataSetChanged()
        }
    }
}
