/*
 * Shows six direct-message switches, keeps them in step with the MsgDriectRes LiveData of a
 * fragment-scoped MsgDriectViewModel, and sends each user toggle to saveEmployeeSet with the ids
 * that switch covers. onCreateView must inflate the binding before onViewCreated, which fetches
 * the view model and then calls init. The handler and run pair delays the loading indicator so
 * that short requests never show it.
 */
package com.sysarix.kuasheng.biz.toptab.ui.msgdriect

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.biz.toptab.R
import com.sysarix.kuasheng.biz.toptab.databinding.FragmentMsgDriectSettingBinding
import com.sysarix.kuasheng.biz.toptab.net.res.MsgDriectRes
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.widget.SwitchButton

class MsgDriectSettingFragment : BaseFragment(), SwitchButton.OnChangedListener {

    /**
     * Null until onViewCreated, so every use goes through a safe call.
     */
    private var viewModel: MsgDriectViewModel? = null
    private var binding: FragmentMsgDriectSettingBinding? = null

    /**
     * showLoadingDelay and dismissLoad share this handler and this single Runnable instance,
     * because removeCallbacks only cancels the exact object that was posted.
     */
    val handler = Handler(Looper.getMainLooper())
    val run = Runnable {
        showLoading()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMsgDriectSettingBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to this fragment keeps the same instance while the fragment
        // lives.
        viewModel = ViewModelProvider(this).get(MsgDriectViewModel::class.java)
        init()
    }

    /**
     * Relies on the binding, so it must run after onCreateView; observers are attached before
     * initData so they receive the data it loads.
     */
    fun init() {
        initChangedListener()
        initObserve()
        viewModel?.initData()
    }

    private fun initObserve() {
        // Using viewLifecycleOwner stops updates once the view is destroyed, so bindViews never
        // touches a released binding.
        viewModel?.msgDriectRes?.observe(viewLifecycleOwner) { res ->
            bindViews(res)
        }
        viewModel?.isRequestLoading?.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                showLoadingDelay()
            } else {
                dismissLoad()
            }
        }
    }

    /**
     * A directMsg value other than 0, 1 or 2 changes no switch.
     */
    private fun bindViews(item: MsgDriectRes) {
        when (item.directMsg) {
            0 -> {//关闭所有
                binding?.switchBtnDriect?.setCheck(false)
                binding?.switchBtnWorkAssist?.setCheck(false)
                binding?.switchBtnKyePreciseMsgExpress?.setCheck(false)
                binding?.switchBtnFileAssist?.setCheck(false)
                binding?.switchBtnNotify?.setCheck(false)
                binding?.switchBtnWiki?.setCheck(false)
            }
            1 -> {
                // Each switch is checked only when the list contains its id; a null list leaves
                // every switch unchecked.
                binding?.switchBtnWorkAssist?.setCheck(item.imUserIdList?.contains("1015") == true)
                binding?.switchBtnFileAssist?.setCheck(item.imUserIdList?.contains("2") == true)
                binding?.switchBtnNotify?.setCheck(item.imUserIdList?.contains("1001") == true)
                binding?.switchBtnWiki?.setCheck(item.imUserIdList?.contains("1007") == true)
                binding?.switchBtnKyePreciseMsgExpress?.setCheck(item.imUserIdList?.contains("10286") == true)
                // The master switch is only ever turned on here; an empty or null list leaves it
                // in its previous state.
                if (!item.imUserIdList.isNullOrEmpty()) {
                    binding?.switchBtnDriect?.setCheck(true)
                }
                //0-全部关闭 1-部分 2-全部
            }
            2 -> {//全部打开
                binding?.switchBtnDriect?.setCheck(true)
                binding?.switchBtnWorkAssist?.setCheck(true)
                binding?.switchBtnFileAssist?.setCheck(true)
                binding?.switchBtnNotify?.setCheck(true)
                binding?.switchBtnWiki?.setCheck(true)
                binding?.switchBtnKyePreciseMsgExpress?.setCheck(true)
            }
        }
    }

    private fun initChangedListener() {
        binding?.switchBtnDriect?.setOnChangedListener(this)
        binding?.switchBtnWorkAssist?.setOnChangedListener(this)
        binding?.switchBtnFileAssist?.setOnChangedListener(this)
        binding?.switchBtnNotify?.setOnChangedListener(this)
        binding?.switchBtnWiki?.setOnChangedListener(this)
        binding?.switchBtnKyePreciseMsgExpress?.setOnChangedListener(this)
    }

    /**
     * A null view or an unlisted id does nothing. The master switch sends all five ids with one
     * state, and every other switch sends only its own id.
     */
    override fun onChanged(v: View?, checkState: Boolean) {
        when (v?.id) {
            R.id.switch_btn_driect -> {
                val list = arrayListOf<String>()
                list.add("1015")
                list.add("2")
                list.add("1001")
                list.add("1007")
                list.add("10286")
                viewModel?.saveEmployeeSet(list, checkState)
            }
            R.id.switch_btn_work_assist -> {
                viewModel?.saveEmployeeSet(mutableListOf("1015"), checkState)
            }
            R.id.switch_btn_file_assist -> {
                viewModel?.saveEmployeeSet(mutableListOf("2"), checkState)
            }
            R.id.switch_btn_notify -> {
                viewModel?.saveEmployeeSet(mutableListOf("1001"), checkState)
            }
            R.id.switch_btn_wiki -> {
                viewModel?.saveEmployeeSet(mutableListOf("1007"), checkState)
            }
            R.id.switch_btn_kye_precise_msg_express -> {
                viewModel?.saveEmployeeSet(mutableListOf("10286"), checkState)
            }
        }
    }

    /**
     * Repeated calls restart the 500 ms wait; for example, a request that ends after 300 ms
     * cancels run, so no loading indicator appears.
     */
    private fun showLoadingDelay() {
        handler.removeCallbacks(run)
        handler.postDelayed(run, 500)
    }

    /**
     * Cancelling first stops a pending showLoading from firing after dismissLoading.
     */
    private fun dismissLoad() {
        handler.removeCallbacks(run)
        dismissLoading()
    }
}
