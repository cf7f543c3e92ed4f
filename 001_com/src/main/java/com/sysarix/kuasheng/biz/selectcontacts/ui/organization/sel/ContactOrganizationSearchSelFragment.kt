/*
 * Shows organization search results for a key: updateKey records the key, cancels any running
 * search and loads matching organizations through the repository. It then fills the list adapter
 * that initList registered. Rows show each department route with the first occurrence of the key
 * coloured, and a tap hands the row's item to onSelectedListener. An empty result shows a centred
 * "not found" tip; otherwise at most 20 rows are shown plus a hint when the cap is reached.
 * initList must run (in onViewCreated) before updateKey, or mAdapter is null and results are not
 * displayed.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.organization.sel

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
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactSelOrganizationTreeInfo
import com.sysarix.kuasheng.biz.selectcontacts.data.item.CenterTipsItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelContactsOrganizationSearchBinding
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsOrganizationSearchBinding
import com.sysarix.kuasheng.biz.selectcontacts.net.SelectContactsRepository
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.CenterTipsBinder
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 类描述：选择组织搜索结果
 */
class ContactOrganizationSearchSelFragment : BaseFragment(
    R.layout.fragment_sel_contacts_organization_search
) {
    private val mBinding by FragmentBindingProperty(FragmentSelContactsOrganizationSearchBinding::class.java)
    var mAdapter: MultiTypeAdapter? = null

    /**
     * Set by the host; receives the organization whose row was tapped.
     */
    var onSelectedListener: ((ContactSelOrganizationTreeInfo) -> Unit)? = null

    var onTouchHideKeyboardEvent: (() -> Unit)? = null

    /**
     * Key used for highlighting; never null, since updateKey stores "" for a null key.
     */
    var mSearchKey = ""

    /**
     * Last successful search result, before the 20-row cap is applied.
     */
    val dataList = arrayListOf<ContactSelOrganizationTreeInfo>()

    private var searchJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    private fun initList() {
        mBinding.rvSearch.layoutManager = LinearLayoutManager(context)
        mBinding.rvSearch.adapter = MultiTypeAdapter().also {
            mAdapter = it
            it.register(CenterTipsItem::class.java, CenterTipsBinder())
            it.register(
                ContactSelOrganizationTreeInfo::class.java,
                object :
                    BaseItemViewBinder<ContactSelOrganizationTreeInfo, ItemSelContactsOrganizationSearchBinding>() {
                    override fun onBindViewHolder(
                        binding: ItemSelContactsOrganizationSearchBinding,
                        item: ContactSelOrganizationTreeInfo,
                        position: Int
                    ) {
                        // str stays null when departmentRoute is null, and the row then shows no
                        // text.
                        val str = item.departmentRoute?.split("/")?.let { parts ->
                            parts.subList(0, parts.size).joinToString("/")
                        }

                        // Only the first match is coloured, e.g. route "HQ/Sales/East" with key
                        // "Sales" gives startIndex 3 and a span over 3..8; an empty key gives 0
                        // and a zero-length span.
                        val startIndex = str?.indexOf(mSearchKey) ?: -1

                        if (startIndex < 0) {
                            // 是否包含关键字
                            binding.tvName.text = str
                        } else {
                            binding.tvName.text = SpannableStringBuilder(str).apply {
                                setSpan(
                                    ForegroundColorSpan(
                                        Color.parseColor("#5d55ff")
                                    ), startIndex, startIndex + mSearchKey.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                        }

                        // The listener is reassigned on every bind, so a recycled row always
                        // reports its current item.
                        binding.root.setOnClickListener {
                            onSelectedListener?.invoke(item)
                        }

                    }
                })
        }

        // Returning false leaves the touch unconsumed, so the list still scrolls while the
        // keyboard is hidden on each ACTION_DOWN.
        mBinding.rvSearch.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    onTouchHideKeyboardEvent?.invoke()
                }
            }
            return@setOnTouchListener false
        }
    }

    fun updateKey(key: String?) {
        mSearchKey = key ?: ""

        // Cancelling the previous job stops an older, slower response from overwriting results for
        // a newer key.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // The raw key is sent, including null, while highlighting uses mSearchKey.
            val response = SelectContactsRepository().getSelOrganizationSearch(key)
            // On a failed response neither dataList nor the adapter is touched, so the previous
            // results stay visible.
            if (response.success) {
                dataList.clear()
                response.data?.let { data ->
                    dataList.addAll(data)
                }
                if (dataList.isEmpty()) {
                    mAdapter?.let { adapter ->
                        val dataList = arrayListOf<Any>()
                        dataList.add(
                            CenterTipsItem(
                                SpannableStringBuilder("""没找到“$mSearchKey”相关的结果""".trimIndent())
                                    .apply {
                                        // The span runs from the opening quote at index 3 to just
                                        // past the closing quote, e.g. key "ab" colours indices
                                        // 3..7, the quotes and key together.
                                        setSpan(
                                            ForegroundColorSpan(Color.parseColor("#5D55FF")),
                                            3,
                                            mSearchKey.length + 5,
                                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                        )
                                    },
                                KyDisplayUtil.dp2px(32f)
                            )
                        )
                        adapter.items = dataList
                    }
                } else {
                    mAdapter?.let { adapter ->
                        val items = ArrayList<Any>(dataList.take(20))
                        // The hint is added at exactly 20 results too, since the check uses the
                        // full list size.
                        if (dataList.size >= 20) {
                            items.add(
                                CenterTipsItem(
                                    "至多展示20条结果，请输入更多关键词精准查询",
                                    KyDisplayUtil.dp2px(16f)
                                )
                            )
                        }

                        adapter.items = items
                    }
                }
                // A full refresh is needed because adapter.items was replaced outright.
                mAdapter?.notifyDataSetChanged()
            }
        }

    }
}
