package com.sysarix.kuasheng.biz.login.ui.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.api.IFaceService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.login.databinding.ActivityBoundDevicesBinding
import com.sysarix.kuasheng.biz.login.databinding.ItemDeviceBinding
import com.sysarix.kuasheng.biz.login.helper.FaceHelper
import com.sysarix.kuasheng.biz.login.net.api.LoginRepository
import com.sysarix.kuasheng.biz.login.net.res.DevideItem
import com.sysarix.kuasheng.common.kit.device.DeviceUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.ClickTracker
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

/**
 * The devices bound to the account (kuasheng.login2.loginDeviceBind.getEncryptList); a device is
 * unbound after a face check (kuasheng.login2.loginDeviceBind.unbind, through FaceHelper). Unbinding
 * this device logs out.
 */
class BoundDevicesActivity : BaseActivity() {

    private lateinit var mBinding: ActivityBoundDevicesBinding
    private val adapter = DeviceAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityBoundDevicesBinding.inflate(layoutInflater)
        KyStatusBar.setStatusBar(this, true, 0, true)
        setContentView(mBinding.root)
        mBinding.actionBar.setTitleTxt("设备解绑")
        mBinding.rvUnbindDevice.layoutManager = LinearLayoutManager(this)
        mBinding.rvUnbindDevice.adapter = adapter
        loadDevices()
    }

    private fun loadDevices() {
        val employeeNumber = PluginService.getService(IUserService::class.java)?.employeeNumber ?: return
        lifecycleScope.launch {
            val response = LoginRepository().deviceBindEncryptList(employeeNumber)
            if (!response.success) {
                response.showWarnMsg()
                return@launch
            }
            adapter.submit(response.data ?: emptyList())
        }
    }

    private fun unbind(item: DevideItem) {
        PluginService.getService(IFaceService::class.java)?.startFaceCheckDetect(this, null, { data ->
            FaceHelper.unbindDevice(data.first, item.deviceId, data.third)
        }, {
            loadDevices()
        })
    }

    private inner class DeviceAdapter : RecyclerView.Adapter<DeviceAdapter.Holder>() {

        private val items = mutableListOf<DevideItem>()

        fun submit(list: List<DevideItem>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        inner class Holder(val binding: ItemDeviceBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.apply {
                tvUnbindDeviceTitle.text = "常用设备${position + 1}"
                tvUnbindDeviceName.text = item.deviceName ?: ""
                tvUnbindDeviceSelf.visibility =
                    if (item.deviceId == DeviceUtils.getDeviceID()) View.VISIBLE else View.GONE
                val canUnbind = item.canUnbind != false
                tvUnbindDeviceFaceUnbind.visibility = if (canUnbind) View.VISIBLE else View.GONE
                tvUnbindDeviceNoUnbind.visibility = if (canUnbind) View.GONE else View.VISIBLE
                tvUnbindDeviceFaceUnbind.setOnClickListener {
                    unbind(item)
                    ClickTracker.trackViewOnClick(it)
                }
                vLine.visibility = if (position < items.size - 1) View.VISIBLE else View.GONE
                spaceBottom.visibility = if (position == items.size - 1) View.VISIBLE else View.GONE
            }
        }
    }
}
