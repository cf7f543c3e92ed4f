/*
 * Shows a bottom sheet listing the sound options of one notification config and reports the chosen
 * one back. getInstance puts the config JSON into the arguments, onCreate reads it back, and
 * onCreateView builds the list adapter before parsing that JSON into the model whose detailList
 * feeds the list. A tap edits that same model in place, plays the chosen sound through
 * IImKitService, hands the model to the listener given to setOnSelectChangeListener and closes the
 * sheet.
 */
package com.sysarix.kuasheng.my.ui.msgnotify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.res.R
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.my.databinding.ActivityVoiceSelectBinding
import com.sysarix.kuasheng.my.net.res.MsgNotifyConfigDetailModel
import com.sysarix.kuasheng.my.net.res.MsgNotifyConfigModel
import com.sysarix.kuasheng.my.ui.msgnotify.binder.VoiceSelectBinder
import com.sysarix.kuasheng.router.PluginService

class VoiceSelectFragment : BottomSheetDialogFragment() {

    private var binding: ActivityVoiceSelectBinding? = null
    private var adapter: BaseBinderAdapter? = null
 
    private lateinit var viewModel: NotifySettingViewModel
    private var model: MsgNotifyConfigModel? = null
    private lateinit var dataJson: String
    private var onSelectChangeListener: OnSelectChangeListener<MsgNotifyConfigModel>? = null

    fun setOnSelectChangeListener(onSelectChangeListener: OnSelectChangeListener<MsgNotifyConfigModel>?) {
        this.onSelectChangeListener = onSelectChangeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(NotifySettingViewModel::class.java)
        // The argument is required: if the fragment was not built through getInstance and
        // "dataJson" is absent, the !! throws here.
        dataJson = arguments?.getString("dataJson")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityVoiceSelectBinding.inflate(layoutInflater)
        // initViews must run first because initData hands the parsed list to the adapter it
        // creates; in the other order the adapter is still null and the safe call drops the list.
        initViews()
        initData()
        return binding!!.root
    }

    private fun initViews() {
        adapter = BaseBinderAdapter().apply {
            addItemBinder(MsgNotifyConfigDetailModel::class.java, VoiceSelectBinder())
            // Without a listener the whole block is skipped, so a tap neither changes the
            // selection nor closes the sheet.
            setOnItemClickListener { _, _, position ->
                onSelectChangeListener?.run {
                    model?.run {
                        detailList?.run {
                            var selectData: MsgNotifyConfigDetailModel? =
                                null
                            // Single choice: with three entries and position 1, entry 1 becomes
                            // checked, entries 0 and 2 are cleared, and the model's msgTypeName
                            // takes entry 1's name, the text NotifyNormalBinder shows for
                            // non-switch rows.
                            for (i in 0 until size) {
                                if (i == position) {
                                    selectData = get(i)
                                    selectData.isChecked = true
                                    msgTypeName = selectData.msgTypeName
                                } else {
                                    get(i).isChecked = false
                                }
                            }
                            selectData?.run {
                                PluginService.getService(IImKitService::class.java)
                                    .playSound(soundName)
                            }
                            // The listener gets the whole model, with the detail flags and
                            // msgTypeName already updated.
                            onSelectChange(model!!)
                        }
                    }
                    dismiss()
                }
            }
        }
        binding?.apply {
            cancelTv.setOnClickListener {
                dismiss()
            }
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // Clears the background of the dialog container that holds the sheet so the layout's own
        // background shows; the cast expects binding to exist and its root to already have a
        // parent.
        dialog?.run {
            (binding?.root?.parent as ViewGroup).setBackgroundResource(R.color.transparent)
        }
    }

    private fun initData() {
        // Parsing runs on every onCreateView, so a recreated view starts again from the original
        // JSON and earlier taps are not kept.
        model = GsonUtils.fromJson(dataJson, MsgNotifyConfigModel::class.java)
        adapter?.setList(model?.detailList)
    }

    companion object {
        @JvmStatic
        fun getInstance(jsonString: String): VoiceSelectFragment {
            return VoiceSelectFragment().apply {
                arguments = Bundle().apply {
                    putString("dataJson", jsonString)
                }
            }
        }
    }
}
