/*
 * Shows the medal wall of the user passed in the arguments. onCreateView reads the arguments, gets
 * the view model and sets the top bar title according to whether that user is the logged-in one.
 * It then requests the medal list. The response is rendered as a three-column grid, or as an empty
 * state when there is no data, the call fails or the total is not positive. The top bar's more
 * icon and the empty state's rules button both fetch the medal introduction settings, keep those
 * whose showCondition holds, and show them in a pager dialog. All results arrive through
 * OnResponseListener callbacks.
 */
package com.sysarix.kuangsheng.biz.medal.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.torrelia.xfyun.speech.util.DensityUtil
import com.sysarix.kuangsheng.biz.medal.R
import com.sysarix.kuangsheng.biz.medal.databinding.FragmentMedalListBinding
import com.sysarix.kuangsheng.biz.medal.mode.CustomMetaMode
import com.sysarix.kuangsheng.biz.medal.mode.req.EmployeeMedalReq
import com.sysarix.kuasheng.my.model.EmployeeMedalItem
import com.sysarix.kuangsheng.biz.medal.mode.res.MedalIntroductionInfo
import com.sysarix.kuasheng.my.model.EmployeeMedalData
import com.sysarix.kuangsheng.biz.medal.ui.adapter.MetalListItemBinder
import com.sysarix.kuangsheng.biz.medal.widget.ViewPagerDialog
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.EmployeeNameUtils
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.router.PluginService
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class MetalListFragment : BaseFragment() {

    private var mBinding: FragmentMedalListBinding? = null
    private lateinit var viewModel: MetalViewMode
    private var imUserId: Long? = null
    var mEmployeeNumber: String? = null
    var mEmployeeName: String? = null
    private var mAdapter: KyeMultiTypeAdapter? = null
    /**
     * Built once on the first request and then reused, so later requests show the dialog with the
     * models from the first fetch.
     */
    private var mViewPagerDialog: ViewPagerDialog? = null

    companion object {
        fun newInstance(): MetalListFragment {
            return MetalListFragment()
        }
    }

    /**
     * The order matters. initArguments must come before initTopBar, whose title uses imUserId and
     * the name, and initObserver must come before initData, which uses the lateinit viewModel.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout? {
        activity?.window?.setBackgroundDrawable(null)
        mBinding = FragmentMedalListBinding.inflate(inflater, container, false)
        initArguments()
        initObserver()
        initTopBar()
        initData()
        mBinding?.waterMarkLayout?.let { WaterMarkHelper.setWaterMark(it) }
        return mBinding?.root
    }


    private fun initArguments() {
        // Missing extras give -1; if there are no arguments at all, imUserId is null and the
        // strings are null.
        imUserId = arguments?.getLong("extra_im_user_id", -1L)
        mEmployeeNumber = arguments?.getString("extra_employee_number")
        mEmployeeName = arguments?.getString("extra_employee_name")
    }

    private fun initObserver() {
        viewModel = ViewModelProvider(this).get(MetalViewMode::class.java)
    }

    private fun initTopBar() {
        //设置状态栏高度距离
        val statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(activity) + (DensityUtil.dip2px(
            context, 10F
        ))
        // The cast requires the top bar's parent to supply LinearLayout.LayoutParams.
        val layoutParams =
            mBinding?.topBar?.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, statusBarHeight, 0, 0)
        mBinding?.topBar?.layoutParams = layoutParams

        //设置返回按钮样式 + 左边距
        mBinding?.topBar?.setLeftBackIconRes(R.mipmap.kye_icon_back_white)
        mBinding?.topBar?.setLeftBackIconMargin(DensityUtil.dip2px(context, 4F))

        mBinding?.topBar?.setBackgroundColor(Color.TRANSPARENT)

        // The logged-in user gets the "my" title. Another user gets a title built from the name
        // when one was passed, and a generic title otherwise.
        val title = if (isSelfAccount()) {
            "我的勋章墙"
        } else {
            if (!TextUtils.isEmpty(mEmployeeName)) {
                "%s的勋章墙".format(EmployeeNameUtils.getEmployeeNameOnlyV1(mEmployeeName))
            } else {
                "勋章墙"
            }
        }
        mBinding?.topBar?.setTitleTxt(title)
        mBinding?.topBar?.setTitleTxtColor(R.color.white)
        mBinding?.topBar?.setRightRes(com.sysarix.kuasheng.common.res.R.mipmap.icon_more_w) { v ->
            requestMetalIntroductionData()
        }
    }

    private fun initData() {
        viewModel.getEmployeeMedalList(
            EmployeeMedalReq(mEmployeeNumber),
            object : OnResponseListener {
                override fun onSuccess(data: Any?) {
                    // The response is re-serialised to JSON and parsed into EmployeeMedalData; a null
                    // response gives a null result and the empty state.
                    val dataJson = if (data != null) CommonHelper.toJson(data) else null
                    val result: EmployeeMedalData? =
                        GsonUtils.fromJson(dataJson, EmployeeMedalData::class.java)
                    loadUI(result)
                }

                // A failure is shown the same way as a response with no medals.
                override fun onFailure(code: Int, msg: String?) {
                    loadUI(null)
                }
            }

        )
    }

    private fun loadUI(data: EmployeeMedalData?) {
        // Only total decides which branch runs; the grid items come from the medals list.
        if (data != null && data.total > 0) {
            mBinding?.contentListParent?.visibility = View.VISIBLE
            mBinding?.contentEmptyParent?.visibility = View.GONE

            mAdapter = KyeMultiTypeAdapter()
            mAdapter?.register(EmployeeMedalItem::class.java, MetalListItemBinder(context))
            mAdapter?.items = data.medals!!

            //默认每列三个
            val gridLayoutManager = GridLayoutManager(context, 3)
            mBinding?.recyclerView?.layoutManager = gridLayoutManager
            mBinding?.recyclerView?.adapter = mAdapter
            mBinding?.metalCount?.visibility = View.VISIBLE
            // The count text uses total from the response, not the number of items in the list.
            mBinding?.metalCount?.text = "已获得 %d 枚勋章".format(data.total)
        } else {
            mBinding?.contentListParent?.visibility = View.GONE
            mBinding?.contentEmptyParent?.visibility = View.VISIBLE
            mBinding?.metalCount?.visibility = View.VISIBLE
            mBinding?.metalCount?.text = "已获得 0 枚勋章"

            mBinding?.btnMetalRoles?.setOnClickListener {
                requestMetalIntroductionData()
            }
        }
    }

    /**
     * Wraps each medal in a CustomMetaMode bound to the context, in list order, and returns null
     * when there is no data or total is not positive.
     */
    private fun convertToCustomMetaMode(data: EmployeeMedalData?): List<CustomMetaMode>? {
        if (data != null && data.total > 0) {
            val items = mutableListOf<CustomMetaMode>()
            data.medals?.iterator()?.forEach {
                val mode = CustomMetaMode(it, context)
                items.add(mode)
            }
            return items
        } else {
            return null
        }
    }

    /** 是否是当前登录用户 */
    private fun isSelfAccount(): Boolean {
        // The result is plain equality between the logged-in IM id and imUserId, so an argument of
        // -1 or null counts as self only if getImUserId returns that same value.
        return if (PluginService.getService(IUserService::class.java).getImUserId() ==
            imUserId
        ) {
            true
        } else {
            false
        }
    }

    /**
     * 请求勋章文案数据
     */
    private fun requestMetalIntroductionData() {
        // Both callbacks dismiss the loading indicator, so it never stays up after the request
        // ends.
        showLoading()
        viewModel.getMedalSettingAll(object : OnResponseListener {
            override fun onSuccess(data: Any?) {
                dismissLoading()
                val dataJson = if (data != null) CommonHelper.toJson(data) else null
                // A null response parses to a null list, and getShowConditionList turns that into
                // an empty list.
                val listData = JSON.parseArray(
                    dataJson,
                    MedalIntroductionInfo::class.java
                )
                var models = getShowConditionList(listData)
                showViewPagerDialog(models)
            }

            override fun onFailure(code: Int, msg: String?) {
                dismissLoading()
            }
        })
    }

    private fun showViewPagerDialog(models: MutableList<MedalIntroductionInfo>) {
        // If the fragment has no activity, the dialog stays null and nothing is shown.
        if (mViewPagerDialog == null) {
            mViewPagerDialog = activity?.let {
                ViewPagerDialog(it, models)
            }
        }
        mViewPagerDialog?.show()
    }

    private fun getShowConditionList(allModels: List<MedalIntroductionInfo>?): MutableList<MedalIntroductionInfo> {
        // The initial capacity is 30, and the list grows past that when needed.
        val listData = ArrayList<MedalIntroductionInfo>(30)
        if (allModels.isNullOrEmpty()) {
            return listData
        } else {
            for (item in allModels) {
                // Items are kept in their original order whenever their own showCondition returns
                // true.
                if (item.showCondition()) {
                    listData.add(item)
                }
            }
            return listData
        }
    }
}
