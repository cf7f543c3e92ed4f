package com.sysarix.kuasheng.im.ui.forward

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ForwardConfirmBaseLayoutBinding
import com.sysarix.kuasheng.im.utils.getLabel

/**
 * The last step of forwarding: shows who the messages go to ([section]: one with avatar and
 * name, several as a list of names) and what goes (the one message, or a line for the messages
 * forwarded one by one ([forwardType] 1) or merged into a chat record (2)), with a field for a
 * note. [callback] gets true and the note on send, false and null on cancel.
 */
class ForwardAlertDialog(
    context: Context,
    private val messages: List<ImMessage>,
    private val forwardType: Int,
    private val section: MutableList<Section>,
    private val callback: (Boolean, String?) -> Unit,
    private val width: Int,
    private val height: Int,
) : Dialog(context) {

    private lateinit var binding: ForwardConfirmBaseLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForwardConfirmBaseLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setLayout(width, height)
        setCanceledOnTouchOutside(false)
        binding.tvTop.text = "发送给："
        showTargets()
        binding.tvContent.text = contentText()
        binding.bottomContainer.easyDialogNegativeBtn.text = "取消"
        binding.bottomContainer.easyDialogPositiveBtn.text = "发送"
        binding.bottomContainer.easyDialogNegativeBtn.setOnClickListener {
            dismiss()
            callback(false, null)
        }
        binding.bottomContainer.easyDialogPositiveBtn.setOnClickListener {
            dismiss()
            callback(true, binding.etSendMsg.text?.toString().orEmpty())
        }
    }

    private fun showTargets() {
        if (section.size == 1) {
            val target = section[0]
            binding.llSingleSend.visibility = View.VISIBLE
            binding.rvMultiSend.visibility = View.GONE
            binding.tvName.text = target.text
            if (!target.iconUrl.isNullOrEmpty()) {
                Glide.with(context).load(target.iconUrl).into(binding.hivHeader)
            } else if (target.iconRes != 0) {
                binding.hivHeader.setImageResource(target.iconRes)
            }
        } else {
            binding.llSingleSend.visibility = View.GONE
            binding.rvMultiSend.visibility = View.VISIBLE
            binding.rvMultiSend.layoutManager = LinearLayoutManager(context)
            binding.rvMultiSend.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(TextView(parent.context)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = section[position].text
                }

                override fun getItemCount(): Int = section.size
            }
        }
    }

    private fun contentText(): String = when {
        messages.size == 1 && forwardType != 2 -> messages[0].let {
            getLabel(it.msgStatus, it.msgType, it.sendId, it.content)
        }
        forwardType == 2 -> "[合并转发] 聊天记录"
        else -> "[逐条转发] 共${messages.size}条消息"
    }
}
