/*
 * Shows one tab's environment list, with each product-line header row followed by its selectable
 * environment rows, and saves the chosen group name. init reads the tab type from the arguments,
 * attaches an observer to the shared view model, builds the multi-type adapter, then loads data.
 * Data is loaded only when this tab matches the stored environment type. convertData flattens the
 * loaded beans into mList, and refreshRv re-marks the selection whenever a row is clicked. A click
 * builds saveGroupName and posts the selected id to the shared view model. A later emission of
 * subItemSelectedName is what writes saveGroupName to storage.
 */
package com.sysarix.kuasheng.my.ui.evvironment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.my.databinding.FragmentEnvironmentSubListBinding
import com.sysarix.kuasheng.my.ui.evvironment.adapter.EnvironmentInfoSelBinder
import com.sysarix.kuasheng.my.ui.evvironment.adapter.EnvironmentInfoTextBinder
import com.sysarix.kuasheng.my.ui.evvironment.net.EnvironmentInfoBean
import com.sysarix.kuasheng.my.ui.evvironment.net.EnvironmentSubInfoItem
import com.sysarix.kuasheng.my.ui.evvironment.net.EnvironmentSubReq

/***
 * description 业务产品线环境切换
 *
 */
@SuppressLint("SetTextI18n","NotifyDataSetChanged")
class EnvironmentFragment : BaseFragment() {
    private val mViewModel: EnvironmentViewMode by viewModels()
    private lateinit var mBinding: FragmentEnvironmentSubListBinding

    private var mCurTabType = 0

    companion object {
        /**
         * Stores the tab type under "curTabType". If the fragment has no arguments, init leaves
         * mCurTabType at 0.
         */
        fun newInstance(curTabType: Int): EnvironmentFragment {
            val args = Bundle()
            args.putInt("curTabType", curTabType)
            val fragment = EnvironmentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set from outside the fragment. Both the selection observer and the posting of the selected
     * id use safe calls, so neither happens while this is null.
     */
    var environmentViewMode : EnvironmentViewMode? = null

    /**
     * Set from storage in initData. Comparing the tab type against it decides whether this tab
     * loads data and whether it saves the selection.
     */
    var environmentInt : Int? = 0
    //业务产品线环境数据
    private var infoList: MutableList<EnvironmentInfoBean> = ArrayList()

    //动态列表
    private var mEnvironAdapter: KyeMultiTypeAdapter? = null

    //动态列表数据
    private val mList = ArrayList<Any>()

    //保存临时选择环境地址
    private var saveGroupName: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentEnvironmentSubListBinding.inflate(inflater, container, false)
        init()
        return mBinding.root
    }

    private fun init() {
        if (arguments != null) {
            mCurTabType = requireArguments().getInt("curTabType")
        }
        initObserver()
        initViews()
        initData()
    }

    private fun initObserver(){
        // Starts from the stored name, so a name event that arrives before any click writes back
        // the value already stored.
        saveGroupName = KvEnvironmentKvUtils.getEnvironmentSubGroupName()
        environmentViewMode?.subItemSelectedName?.observe(viewLifecycleOwner) {
            // Only the tab that matches the current environment type writes, so instances for
            // other tabs cannot overwrite the stored name.
            if (mCurTabType == environmentInt) {
                //保存当前业务线当前环境地址
                KyLog.v("EnvironmentFragment","保存业务线环境路径2：$saveGroupName", false)
                    .let { }
                KvEnvironmentKvUtils.saveEnvironmentSubGroupName(saveGroupName)

            }
        }
    }

    /**
     * 环境切换
     */
    private fun initViews() {
        mEnvironAdapter = KyeMultiTypeAdapter()
        mEnvironAdapter?.register(
            String::class.java, EnvironmentInfoTextBinder()
        )
        mEnvironAdapter?.register(
            EnvironmentSubInfoItem::class.java, EnvironmentInfoSelBinder { selectedId, id,name ->
                refreshRv(selectedId)
                // For example, id 5 and name "a" give "-5-a", while an empty selectedId gives an
                // empty name.
                saveGroupName = if (TextUtils.isEmpty(selectedId)){
                    ""
                }else{
                    "-$id-$name"
                }
                KyLog.v("EnvironmentFragment","临时业务线环境路径1：$saveGroupName", false)
                // Nothing is stored at this point; the name is saved only when the shared
                // subItemSelectedName emits.
                environmentViewMode?.subItemSelectedId?.postValue(selectedId)
            }
        )
        // The adapter keeps this same list object, so clearing or refilling mList and then calling
        // notifyDataSetChanged is enough to redraw.
        mEnvironAdapter?.items = mList
        mBinding.rvEnvironment.setHasFixedSize(false)
        mBinding.rvEnvironment.isNestedScrollingEnabled = false
        mBinding.rvEnvironment.layoutManager = LinearLayoutManager(context)
        mBinding.rvEnvironment.adapter = mEnvironAdapter
    }

    private fun refreshRv(selectedId: String?) {
        // Only the row whose envId equals selectedId ends up selected, and every other row is
        // deselected, so at most a row per matching id stays checked.
        if (!ListUtil.listEmpty(mList)) {
            for (item in mList) {
                if (item is EnvironmentSubInfoItem) {
                    val subInfoItem = item
                    subInfoItem.isSelected = selectedId == subInfoItem.envId
                }
            }
        }
        mEnvironAdapter?.notifyDataSetChanged()
    }

    private fun initData() {
        environmentInt = KvEnvironmentKvUtils.getEnvironmentType()
        KyLog.v("EnvironmentFragment","当前环境：mCurTabType："+ mCurTabType + "   当前环境：$environmentInt", false)
        // A tab whose type differs from the stored one stays empty. A tab for type 0 also stays
        // empty because of the non-zero check below.
        if( mCurTabType == environmentInt){
            if (environmentInt != null && environmentInt!! != 0) {
                val req = EnvironmentSubReq(11)
                // The observer is attached only on this path, and each emission rebuilds the rows
                // from scratch.
                mViewModel.requestVirtualEnvList(req)//测试代码，模拟数据
                mViewModel.environmentSubList.observe(viewLifecycleOwner) { it ->
                    if (null != it){
                        infoList.clear()
                        infoList = it
                        mList.clear()
                        // Header and environment rows are regenerated, and the stored sub type id
                        // decides which rows start selected.
                        val infoLists: List<Any>? = convertData(infoList)
                        if (null != infoLists) mList.addAll(infoLists)
                        mEnvironAdapter?.notifyDataSetChanged()
                        KyLog.v("EnvironmentFragment","获取业务环境数据infos："+infoList.toString(), false)
                    }
                }
            }
        }
    }

    /**
     * 布局数据转换
     */
    private fun convertData(infoList: List<EnvironmentInfoBean?>): MutableList<Any> {
        // Compared with each envId to choose the initially selected row.
        val savedEnvironId: String? = KvEnvironmentKvUtils.getEnvironmentSubTypeId()
        val mList: MutableList<Any> = java.util.ArrayList()
        if (!ListUtil.listEmpty(infoList)) {
            // For example, bean A with envs x and y and bean B with no envs produce [A's line, x,
            // y, B's line]. Null beans and null env entries are skipped.
            for (infoBean0 in infoList) {
                val productLine = infoBean0?.productLine
                if (productLine != null) {
                    mList.add(productLine)
                }
                val envList = infoBean0?.envList
                if (!ListUtil.listEmpty(envList)) {
                    if (envList != null) {
                        for (infoBean in envList) {
                            if(savedEnvironId == infoBean?.envId){
                                if (null != infoBean){
                                    infoBean.setSelected(true)
                                }
                            }
                            // Each environment row carries its product line, so the row binder can
                            // see which group it belongs to.
                            infoBean?.setProductLine(productLine)
                            if (null != infoBean){
                                mList.add(infoBean)
                            }
                        }
                    }
                }
            }
        }
        return mList
    }
}
