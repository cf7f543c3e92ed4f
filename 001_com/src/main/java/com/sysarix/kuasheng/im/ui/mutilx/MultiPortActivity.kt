/*
 * Displays the user's other logged-in device ports and lets the user sign the PC port out or
 * toggle a mute setting. onCreate inflates the binding, gets MultiViewModel, wires the clicks,
 * attaches LiveData observers and then asks the model to load. An SDK multi-spot login observer
 * feeds device lists into the model. It is registered in observe() and unregistered in onDestroy.
 * Views change only in response to model LiveData, so the click handlers call the model rather
 * than editing views.
 */
package com.sysarix.kuasheng.im.ui.mutilx

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.bottomdialog.BottomDialogHelper
import com.sysarix.kuasheng.common.ui.dialog.EasyAlertDialogHelper
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.OnMultiSpotLoginObserver
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityMultiportBinding

class MultiPortActivity : BaseActivity() {

    companion object {

        private const val EXTRA_DATA = "EXTRA_DATA"

    }


    private lateinit var mBinding: ActivityMultiportBinding
    private lateinit var mViewModel: MultiViewModel

    /**
     * Maps each reported device to its userDeviceInfo, and a null list is posted as null.
     * postValue is used because LiveData allows it off the main thread, unlike setValue.
     */
    private val observable = OnMultiSpotLoginObserver { userDevices ->
        mViewModel.deviceTypes.postValue(userDevices?.map { it.userDeviceInfo })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)
        mBinding = ActivityMultiportBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this)[MultiViewModel::class.java]
        initView()
        observe()
        mViewModel.initData()
    }

    private fun initView() {
        mBinding.apply {
            ivBack.setImageResource(R.mipmap.key_ico_close_black)
            ivBack.setOnClickListener {
                onBackPressed()
            }

            multiportLoginout.setOnClickListener {
                val items = mutableListOf("退出")
                BottomDialogHelper.createListDialog(
                    this@MultiPortActivity,
                    "是否退出Windows跨声",
                    items
                ) { _, item, _ ->
                    if (item.title == "退出") {
                        mViewModel.kickOutPCPort()
                    }
                }.show()

            }

            ctvVoiceMute.setOnClickListener {
                // Sends the inverse of the current selection, but the toggle itself is re-selected
                // only when isOpen emits.
                val isVoice = !ctvVoiceMute.isSelected
                mViewModel.setVoiceMute(isVoice)

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-queried on each resume, so the toggle's visibility follows permission changes made
        // while the activity was in the background.
        mViewModel.querySystemNotifyPermission(this)
    }

    private fun observe() {
        mViewModel.finished.observe(this) { finish() }
        mViewModel.systemNotify.observe(this) {
            mBinding.ctvVoiceMute.isVisible = it == true
        }
        // This observer and the deviceTypes observer both call updateView, each reading the
        // other's latest value, so the view refreshes when either changes.
        mViewModel.isOpen.observe(this) {
            mBinding.ctvVoiceMute.isSelected = it == true
            val value =
                mViewModel.deviceTypes.value?.firstOrNull { it.deviceType == 0 }?.deviceType
                    ?: 0
            updateView(value, it == true)
        }
        mViewModel.deviceTypes.observe(this) {
            val value = it?.firstOrNull { it.deviceType == 0 }?.deviceType ?: 0
            updateView(value, mViewModel.isOpen.value == true)
        }

        ImSdkManager.registerOnMultiSpotLoginObserver(observable, true)
        // Seeds the list with the SDK's current devices so the screen is filled before any login
        // callback arrives.
        mViewModel.deviceTypes.postValue(ImSdkManager.getOnlineDeviceInfo())

        mViewModel.pcOnLineStatus.observe(this) {
            // Any value other than true, null included, shows the dialog, and its button closes
            // the screen.
            if (it != true) {
                EasyAlertDialogHelper.showOneButtonDialog(
                    this,
                    R.string.module_im_kit_pc_logout_kind_tips,
                    R.string.module_im_kit_pc_logout_kind_tips_msg,
                    R.string.module_im_kit_i_know, false
                ) {
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in observe(), so the SDK does not keep this destroyed
        // activity's observer.
        ImSdkManager.registerOnMultiSpotLoginObserver(observable, false)
    }

    // Device type 0 is shown as the computer version, 1 and 2 as the mobile version
    private fun updateView(value: Int, open: Boolean) {
        // Values other than 0, 1 and 2 leave the views unchanged. The open flag only chooses the
        // image in the 0 branch.
        when (value) {
            0 -> {
                mBinding.multiportDescText.setText(R.string.computer_version_show)
                mBinding.killOtherPort.setText(R.string.pc_logout)
                mBinding.ivMultiport.apply {
                    if (!open) {
                        setImageResource(R.mipmap.key_ico_multport_window)
                    } else {
                        setImageResource(R.mipmap.key_ico_multport_windows_slience)
                    }
                }
            }

            1, 2 -> {
                mBinding.multiportDescText.setText(R.string.mobile_version)
            }
        }
    }


}
