/*
 * Shows organization search results in a list and highlights the search key inside each department
 * route. Each `updateKey` call stores the key in `mKey` and fetches results through
 * `SelectContactsRepository` in `lifecycleScope`. The shared `datas` list is refilled only when
 * the response still belongs to the latest key, and then the adapter is notified. A tapped row
 * goes to `onSelectedListener` if it is selectable; otherwise a warning toast is shown. Pressing
 * on the list calls `onTouchHideKeyboardEvent`.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactOrganizationSearchInfo
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelContactsOrganizationSearchBinding
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsOrganizationSearchBinding
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import kotlinx.coroutines.launch

class ContactOrganizationSearchFragment :
    BaseFragment(R.layout.fragment_sel_contacts_organization_search) {

    private val mBinding: FragmentSelContactsOrganizationSearchBinding by
    FragmentBindingProperty(
        FragmentSelContactsOrganizationSearchBinding::class.java
    )
    private var mAdapter: MultiTypeAdapter? = null


    /**
     * Holds the key from the latest `updateKey` call. The row highlight reads it, and so does the
     * check that drops late responses.
     */
    private var mKey: String? = null

    /**
     * The adapter uses this same list instance as its items, so clearing and refilling it in
     * `updateKey` changes what is shown once the adapter is notified.
     */
    private val datas: ArrayList<ContactOrganizationSearchInfo> = ArrayList()
    var onSelectedListener: ((item: ContactOrganizationSearchInfo) -> Unit)? = null
    var onTouchHideKeyboardEvent: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    private fun initList() {
        mBinding.rvSearch.layoutManager = LinearLayoutManager(context)

        mAdapter = MultiTypeAdapter().apply {
            register(
                ContactOrganizationSearchInfo::class.java,
                object : BaseItemViewBinder<ContactOrganizationSearchInfo, ItemSelContactsOrganizationSearchBinding>() {
                    override fun onBindViewHolder(
                        binding: ItemSelContactsOrganizationSearchBinding,
                        item: ContactOrganizationSearchInfo,
                        position: Int
                    ) {
                        // 只显示部门路径的最后两级
                        val route = item.departmentRoute?.split("/")?.let { it ->
                            val sublist = it.subList((if (it.size > 2) it.size - 2 else 0), it.size)
                            // Example: "A/B/C/D" splits into four parts, `subList(2, 4)` keeps C
                            // and D, and the result is "C/D". A route of one or two parts is kept
                            // whole.
                            sublist.joinToString("/")
                        }
                        // When the key is absent from the trimmed route, nothing is highlighted.
                        val matchKeyIndex = route?.indexOf(mKey ?: "") ?: -1
                        // The span is only set when the key was found, so its end stays within
                        // the text length.
                        binding.tvName.text = SpannableStringBuilder(route).apply {
                            // A null or empty key matches at index 0 and its end is also 0, so the
                            // span covers no characters.
                            if (matchKeyIndex >= 0) setSpan(
                                ForegroundColorSpan(Color.parseColor("#5d55ff")),
                                matchKeyIndex,
                                matchKeyIndex + (mKey?.length?:0),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }

                        // Only `canSelected == 1` goes to `onSelectedListener`, and the labeled
                        // return skips the toast. A null or any other value falls through to the
                        // warning.
                        binding.root.setOnClickListener {
                            item.canSelected?.takeIf { it == 1 }?.let {
                                onSelectedListener?.invoke(item)
                                return@setOnClickListener
                            }

                            ToastUtil.showWarn("已限制选择")


                    }
                }
            })
        }

        // The items are `datas` itself, not a copy. If `updateKey` filled it before this point,
        // that data appears here without a notify.
        mAdapter?.apply {
            items = datas
        }
        mBinding.rvSearch.adapter = mAdapter


        // Only `ACTION_DOWN` triggers the callback. Returning false lets the `RecyclerView` keep
        // its own scrolling and item clicks.
        mBinding.rvSearch.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                onTouchHideKeyboardEvent?.invoke()
            }
            return@setOnTouchListener false
        }
    }


    /**
     * Each call starts its own coroutine, so responses can come back out of order. Example: the
     * user types "ab" then "abc". If the "ab" reply arrives last, `mKey` is already "abc`", so
     * that reply is dropped. A failed result leaves the list unchanged, and a successful result
     * with null data empties it.
     */
    fun updateKey(key: String?) {
        mKey = key
        lifecycleScope.launch {

            val result = SelectContactsRepository().getOrganizationSearch(key)
            if (result.success && key == mKey) {
                datas.clear()
                result.data?.let {
                    datas.addAll(it)
                }
                mAdapter?.notifyDataSetChanged()
            }
        }

    }


}
