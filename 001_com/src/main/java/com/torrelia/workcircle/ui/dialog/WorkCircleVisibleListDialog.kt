/*
 * A bottom-anchored dialog that lists a work circle's visibility labels and employees, and slides
 * over to a second list showing the employees of a tapped label. onCreate requests the labels and
 * employees for communityId and refills mItems, which convertView binds to the first adapter.
 * Tapping a label fills the second adapter from that label's cached employees or, when there are
 * none, requests them by labelId. slideLayout is shared by the label tap, the back text and the
 * back key, and moves between the two lists.
 */
package com.torrelia.workcircle.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.drakeet.multitype.MultiTypeAdapter
import com.torrelia.app_work_circle.R
import com.torrelia.workcircle.OnResponseListener
import com.torrelia.workcircle.data.net.getLabelsByWorkCircleId
import com.torrelia.workcircle.data.net.req.LabelEmployeeInfo
import com.torrelia.workcircle.data.net.req.LabelSelectionInfo
import com.torrelia.workcircle.data.net.req.WorkCircleLabel
import com.torrelia.workcircle.data.net.requestVisiblePersonCustomLabel2
import com.torrelia.workcircle.view.RecyclerViewDivider
import com.torrelia.workcircle.view.dialog.BaseDialog
import com.torrelia.workcircle.view.dialog.ViewHolder
import com.torrelia.workcircle.view.slideview.SlideLayout
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil

/**
 * communityId is parsed with toLongOrNull in onCreate, so a non-numeric id is passed on as null.
 */
class WorkCircleVisibleListDialog(var communityId: String) : BaseDialog() {

    init {
        setCancelable(true)
        setOutCancel(true)
        setShowBottom(true)
    }

    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Backs the second list; its items are replaced on every label tap.
     */
    lateinit var mAdapter1: MultiTypeAdapter

    /**
     * Holds WorkCircleLabel entries followed by LabelEmployeeInfo entries. mAdapter is given this
     * same list, so refills must change it in place rather than assign a new list.
     */
    private val mItems: MutableList<Any> = ArrayList()

    var slideLayout: SlideLayout? = null

    private var tvCancel: TextView? = null
    private var tvTitle: TextView? = null

    // Label whose employee list is currently shown in the second list.
    private var currentLabel: WorkCircleLabel? = null

    override fun setUpLayoutId(): Int = R.layout.dialog_work_circle_visible_employee

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)

        getLabelsByWorkCircleId(communityId.toLongOrNull(), object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                data?.let {
                    val info = it as LabelSelectionInfo
                    // Clearing first means a repeated reply replaces the rows instead of appending
                    // to them. Labels are added before employees, so they appear above them, and a
                    // null list is skipped.
                    mItems.clear()
                    info.labels?.let {
                        mItems.addAll(it)
                    }
                    info.employees?.let {
                        mItems.addAll(it)
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(errorCode: Int, errorMsg: String?) {
                errorMsg?.let { ToastUtil.showWarn(it) }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        dialog?.also {
            // Back key slides the employee list back to the label list instead of closing
            it.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && slideLayout?.isLeft?.not() == true) {
                    slideLayout?.slideRight(300);
                    return@setOnKeyListener true;
                }
                return@setOnKeyListener false;
            }
        }
        return view
    }

    override fun convertView(holder: ViewHolder?, dialog: BaseDialog?) {
        val rv = holder?.getView<RecyclerView>(R.id.rv_work_circle_visible_list)
        slideLayout = holder?.getView(R.id.slide_work_circle_visible)
        tvCancel = holder?.getView(R.id.tv_work_circle_visible_cancel)
        tvTitle = holder?.getView(R.id.tv_work_circle_visible_title)
        val rv1 = holder?.getView<RecyclerView>(R.id.rv_work_circle_visible_list1)
        val tvBack = holder?.getView<View>(R.id.tv_work_circle_visible_back)
        val tvTitle1 = holder?.getView<TextView>(R.id.tv_work_circle_visible_title1)

        rv?.layoutManager = LinearLayoutManager(context)
        rv1?.layoutManager = LinearLayoutManager(context)
        context?.let {
            // One divider instance, 0.5dp tall with a 64dp left inset, is shared by both lists.
            val divider = RecyclerViewDivider(it, 1, KyDisplayUtil.dp2px(0.5f), Color.parseColor("#EBEDF5"))
            divider.setHorizontaloffset(KyDisplayUtil.dp2px(64.0f), 0)
            rv?.addItemDecoration(divider)
            rv1?.addItemDecoration(divider)
        }
        rv?.let {
            mAdapter = MultiTypeAdapter().also { adapter ->
                adapter.register(
                    LabelEmployeeInfo::class.java,
                    WorkCircleVisibleEmployeeBinder()
                )
                adapter.register(
                    WorkCircleLabel::class.java,
                    WorkCircleVisibleLabelBinder { label: WorkCircleLabel ->
                        currentLabel = label
                        tvTitle1?.let {
                            // A label with 3 employees shows as "Name(3)"; null employees show
                            // "(0)".
                            it.text = "${label.labelName}(${label.employees?.size ?: 0})"
                        }
                        // A null list becomes an empty one, so the previous label's employees are
                        // always cleared.
                        mAdapter1.items = label.employees ?: ArrayList()
                        mAdapter1.notifyDataSetChanged()
                        // Only a label with no cached employees triggers a fetch. The fetched list
                        // is shown but never stored back on the label, so opening that label again
                        // fetches again.
                        if (label.employees.isNullOrEmpty()) {
                            val json = JSONObject()
                            json.put("labelId", label.labelId)
                            requestVisiblePersonCustomLabel2(json, object : OnResponseListener {
                                override fun onSuccess(data: Any?) {
                                    // A reply for a label that is no longer open is ignored.
                                    if (currentLabel !== label) return
                                    data?.let {
                                        val labelInfo = it as WorkCircleLabel
                                        tvTitle1?.let {
                                            it.text = "${labelInfo.labelName}(${labelInfo.employees?.size ?: 0})"
                                        }
                                        mAdapter1.items = labelInfo.employees ?: ArrayList()
                                        mAdapter1.notifyDataSetChanged()
                                    }
                                }

                                override fun onFailure(errorCode: Int, errorMsg: String?) {
                                    errorMsg?.let { ToastUtil.showWarn(it) }
                                }
                            })
                        }
                        // The slide starts at once, even while the fetch is still pending.
                        slideLayout?.slideLeft(300)
                    }
                )
                // Shares mItems by reference, so onCreate's refill only needs
                // notifyDataSetChanged.
                adapter.items = mItems
                it.adapter = adapter
            }
        }
        rv1?.let {
            mAdapter1 = MultiTypeAdapter().also { adapter ->
                adapter.register(
                    LabelEmployeeInfo::class.java,
                    WorkCircleVisibleEmployeeBinder()
                )
                it.adapter = adapter
            }
        }
        // Redraws with whatever mItems already holds, including rows added by a reply that arrived
        // before the adapter was attached.
        rv?.adapter?.notifyDataSetChanged()
        tvCancel?.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the fragment state has already been
            // saved.
            dismissAllowingStateLoss()
        }
        tvBack?.setOnClickListener {
            slideLayout?.slideRight(300)
        }
    }
}
