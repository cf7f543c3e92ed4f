/*
 * Shows one ItemAssistant: onCreate injects the routed item, then load colours the header from the
 * item's isClick and type and turns its form JSON into key/value rows. inflateForm parses the form
 * into an ordered map, inflates one item_form row per key, then gives all key labels one shared
 * width. The plugin services are looked up lazily and cached in fields.
 */
package com.sysarix.kuasheng.biz.work_assistant

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.IRichTextService
import com.sysarix.kuasheng.biz.work_assistant.bean.ItemAssistant
import com.sysarix.kuasheng.biz.work_assistant.databinding.ActivityAssistantDetailBinding
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.utils.LinkMovementClickMethod
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import org.json.JSONArray
import org.json.JSONException

class WorkAssistDetailActivity : BaseActivity() {
    private var iRichTextService: IRichTextService? = null

    /**
     * Caches the first non-null lookup; a null result is retried on the next call.
     */
    private fun getiRichTextService(): IRichTextService? {
        if (null == iRichTextService) {
            iRichTextService = PluginService.getService(IRichTextService::class.java)
        }
        return iRichTextService
    }

    private var imKitService: IImKitService? = null

    /**
     * Called for every form row, so after the first successful lookup the cached instance is
     * reused.
     */
    private fun getImKitService(): IImKitService? {
        if (null == imKitService) {
            imKitService = PluginService.getService(IImKitService::class.java)
        }
        return imKitService
    }

    @JvmField
    var item: ItemAssistant? = null

    var actionMode: ActionMode? = null

    lateinit var binding: ActivityAssistantDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before load, which reads item; without the extra item stays null, giving an
        // empty title, a grey header and no rows.
        ARouter.getInstance().inject(this)
        KyStatusBar.setStatusBar(this, true, Color.parseColor("#EFF1F5"), false)
        binding = ActivityAssistantDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        load(savedInstanceState)
    }

    fun load(savedInstanceState: Bundle?) {
        binding.actionBar.setTitleTxt("更多内容")
        binding.title.text = item?.title
        binding.title.setTextIsSelectable(true)
        // Only isClick == 1 gives a coloured header, blue for type 1 and orange otherwise, with
        // white (-0x1) text.
        if (item?.isClick == 1L) {
            if (item?.type == 1L) {
                binding.header.setBackgroundResource(R.drawable.card_header_blue)
            } else {
                binding.header.setBackgroundResource(R.drawable.card_header_orange)
            }
            binding.title.setTextColor(-0x1)
        } else {
            binding.header.setBackgroundResource(R.drawable.card_header_grey)
            binding.title.setTextColor(-0xcccccd)
        }
        inflateForm(binding.content, item?.form)
        initWaterMarker()
    }


    private fun initWaterMarker() {
        WaterMarkHelper.setWaterMark(binding.container, 0xFFE3E4E8, 0xFFEFF1F5)
    }

    private fun inflateForm(parent: ViewGroup, form: String?) {
        // Clears old rows so a repeat load does not stack duplicates.
        parent.removeAllViews()
        // Keeps JSON order; a key repeated in a later object replaces the value but keeps its
        // first position.
        val formMap: MutableMap<String, String> = LinkedHashMap(5)
        try {
            if (null != form) {
                val tmp = JSONArray(form)
                if (tmp.length() > 0) {
                    for (i in 0 until tmp.length()) {
                        // Non-object elements are skipped.
                        val jsonObject = tmp.optJSONObject(i) ?: continue
                        val iterator = jsonObject.keys()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            val value = jsonObject.getString(key)
                            formMap[key] = value
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // Rows parsed before a JSON error are still rendered.
            e.printStackTrace()
        }
        val keySet: Set<String> = formMap.keys

        var paint: TextPaint? = null
        var maxCount = 0
        for (key in keySet) {
            // Counts characters, not pixels; pixels are worked out after the loop.
            maxCount = maxCount.coerceAtLeast(
                key.length
            )
            val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_form, parent, false)
            val keyView = itemView.findViewById<TextView>(R.id.key)
            keyView.text = key
            // Only the last row's paint survives; every key view comes from item_form.
            paint = keyView.paint
            val valueView = itemView.findViewById<TextView>(R.id.value)
            valueView.maxLines = Int.MAX_VALUE
            valueView.ellipsize = null
            valueView.setTextIsSelectable(true)
            valueView.movementMethod = LinkMovementClickMethod.getInstance()
            // Without the IM service the value view gets no text from this code.
            if (getImKitService() != null) {
                getImKitService()?.setSpand(
                    valueView,
                    getImKitService()?.regexFormatString(
                        formMap[key]
                    )
                )
            }
            parent.addView(itemView)
        }

        // Give every key label the width of the longest key so the values line up
        val spaceWith = maxCount * (paint?.measureText("我") ?: 0f)
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i).findViewById<View>(R.id.key)
            val layoutParams = view.layoutParams
            layoutParams.width = spaceWith.toInt()
            view.layoutParams = layoutParams
        }
    }
}
