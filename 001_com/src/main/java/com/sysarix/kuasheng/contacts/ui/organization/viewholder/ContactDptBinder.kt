/*
 * Binds one department row in the contacts organization list: a count summary, an optional line of
 * monthly staffing figures, an owner line, struck-through styling for deleted departments, and
 * click handling. One flag, shared by every row and set through setIsIncludePartTime, picks
 * whether counts come from the all-staff fields or the ft-prefixed fields. The flag only affects
 * rows bound after it changes, so the list must rebind to show a new value. A row tap reports the
 * item through the optional wrapper. A tap on the figures cover is passed to the inner text view
 * as a synthetic touch, and in ft mode that view opens a work app through toContactDetail.
 */
package com.sysarix.kuasheng.contacts.ui.organization.viewholder

import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.text.style.StrikethroughSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysarix.kuasheng.common.kit.RequestCallbackWrapper
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.contacts.R
import com.sysarix.kuasheng.contacts.databinding.ItemBinderDepartmentsListBinding
import com.sysarix.kuasheng.contacts.model.ContactDptModel
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService

class ContactDptBinder(private val wrapper: RequestCallbackWrapper<ContactDptModel>?) :
    BaseItemViewBinder<ContactDptModel, ItemBinderDepartmentsListBinding>() {
    // 是否显示 包含兼职人员
    private var mIsIncludePartTime = false

    /**
     * This changes only stored state; rows already on screen keep their old text until they are
     * bound again.
     */
    fun setIsIncludePartTime(isIncludePartTime: Boolean) {
        mIsIncludePartTime = isIncludePartTime
    }

    override fun onBindViewHolder(
        binding: ItemBinderDepartmentsListBinding,
        item: ContactDptModel,
        position: Int
    ) {
        // The first row hides its top divider; all other rows show it.
        if (position == 0) binding.divider.visibility =
            View.GONE else binding.divider.visibility = View.VISIBLE
        // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to
        // the drawable's minimum size; without a size the arrow would not draw. The same instance
        // is placed on both right-hand views.
        val drawable = ContextCompat.getDrawable(binding.root.context, R.mipmap.contacts_list_next)!!
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth, drawable.minimumHeight
        )
        binding.contactsItemRight.setCompoundDrawables(drawable, null, null, null)
        binding.contactsItemRightCommon.setCompoundDrawables(
            drawable,
            null,
            null,
            null
        )
        binding.headLayout.visibility = View.GONE
        binding.contactsItemRight.visibility = View.VISIBLE
        binding.contactsItemNameSecond.visibility = View.INVISIBLE
        // Example: departmentNum 3, userNum 12, ftUserNum 10 and the flag off give "下辖3个部门(10人)";
        // with the flag on the count is 12.
        binding.contactsItemDesc.text = String.format(
            "下辖%d个部门(%d人)",
            item.departmentNum,
            if (mIsIncludePartTime) item.userNum else item.ftUserNum
        )
        if (mIsIncludePartTime) {
            // A negative value in any of the four figures hides the whole figures block, clears
            // its text, and shows the plain right arrow instead, unless the department is deleted
            // (state 2). recursionEmploying is checked in both modes, while the other three
            // figures depend on the mode.
            if (item.monthEntry < 0 || item.monthResign < 0 || item.recursionEmploying < 0 || item.quitAfterCntAll < 0) {
                binding.tvDepInfo.visibility = View.GONE
                binding.tvDepInfo.text = ""
                binding.tvDepInfoCover.visibility = View.GONE
                binding.tvDepInfoCover.text = ""
                binding.sl.visibility = View.GONE
                if (item.state == 2) { //删除
                    binding.contactRightCommon.visibility = View.GONE
                } else {
                    binding.contactRightCommon.visibility =
                        View.VISIBLE
                }
                binding.contactRight.visibility = View.GONE
            } else {
                binding.sl.visibility = View.VISIBLE
                binding.tvDepInfo.visibility = View.VISIBLE
                binding.tvDepInfoCover.visibility = View.VISIBLE
                // The display text joins the four figures with fixed labels; the cover view gets
                // the same text, so both layers read the same.
                binding.tvDepInfo.text = String.format(
                    "本月入:" + Math.max(
                        item.monthEntry,
                        0
                    ) + "/上月离:" + Math.max(
                        item.monthResign,
                        0
                    ) + "/待招:" + Math.max(
                        item.recursionEmploying,
                        0
                    ) + "/待离" + Math.max(item.quitAfterCntAll, 0)
                )
                binding.tvDepInfoCover.text = String.format(
                    "本月入:" + Math.max(
                        item.monthEntry,
                        0
                    ) + "/上月离:" + Math.max(
                        item.monthResign,
                        0
                    ) + "/待招:" + Math.max(
                        item.recursionEmploying,
                        0
                    ) + "/待离" + Math.max(item.quitAfterCntAll, 0)
                )
                // A tap on the cover is replayed on tvDepInfo at (0, 0), so whatever click
                // listener tvDepInfo has runs; in this mode that listener does nothing.
                binding.tvDepInfoCover.setOnClickListener {
                    setSimulateClick(binding.tvDepInfo, 0F, 0F)
                }
                binding.tvDepInfo.setOnClickListener { }
                // When the figures are shown, only contactRight can appear, and it is hidden for
                // deleted departments.
                if (item.state == 2) {
                    binding.contactRightCommon.visibility = View.GONE
                    binding.contactRight.visibility = View.GONE
                } else {
                    binding.contactRightCommon.visibility = View.GONE
                    binding.contactRight.visibility = View.VISIBLE
                }
            }
        } else {
            // Same rules as the branch above, but using the ft-prefixed entry, resign and
            // pending-leave fields.
            if (item.ftMonthEntry < 0 || item.ftMonthResign < 0 || item.recursionEmploying < 0 || item.ftQuitAfterCntAll < 0) {
                binding.tvDepInfo.visibility = View.GONE
                binding.tvDepInfo.text = ""
                binding.tvDepInfoCover.visibility = View.GONE
                binding.tvDepInfoCover.text = ""
                binding.sl.visibility = View.GONE
                if (item.state == 2) { //删除
                    binding.contactRightCommon.visibility = View.GONE
                } else {
                    binding.contactRightCommon.visibility =
                        View.VISIBLE
                }
                binding.contactRight.visibility = View.GONE
            } else {
                binding.sl.visibility = View.VISIBLE
                binding.tvDepInfo.visibility = View.VISIBLE
                binding.tvDepInfoCover.visibility = View.VISIBLE
                binding.tvDepInfo.text = String.format(
                    "本月入:" + Math.max(
                        item.ftMonthEntry,
                        0
                    ) + "/上月离:" + Math.max(
                        item.ftMonthResign,
                        0
                    ) + "/待招:" + Math.max(
                        item.recursionEmploying,
                        0
                    ) + "/待离" + Math.max(
                        item.ftQuitAfterCntAll,
                        0
                    )
                )
                binding.tvDepInfoCover.text = String.format(
                    "本月入:" + Math.max(
                        item.ftMonthEntry,
                        0
                    ) + "/上月离:" + Math.max(
                        item.ftMonthResign,
                        0
                    ) + "/待招:" + Math.max(
                        item.recursionEmploying,
                        0
                    ) + "/待离" + Math.max(
                        item.ftQuitAfterCntAll,
                        0
                    )
                )
                binding.tvDepInfoCover.setOnClickListener {
                    setSimulateClick(binding.tvDepInfo, 0F, 0F)
                }
                // In this mode, the tap forwarded from the cover opens the department's detail
                // through toContactDetail.
                binding.tvDepInfo.setOnClickListener {
                    toContactDetail(item)
                }
                if (item.state == 2) {
                    binding.contactRightCommon.visibility = View.GONE
                    binding.contactRight.visibility = View.GONE
                } else {
                    binding.contactRightCommon.visibility = View.GONE
                    binding.contactRight.visibility = View.VISIBLE
                }
            }
        }
        // ScrollingMovementMethod lets tvDepInfo scroll its text when the text is longer than the
        // view.
        binding.tvDepInfo.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvOwnerName.visibility = View.VISIBLE
        // An empty or null ownerName gives "负责人：无"; otherwise the name is shown, with "(兼)" added
        // only when departmentRole is 30. Example: "王" with role 30 gives "负责人：王(兼)".
        binding.tvOwnerName.text = String.format(
            "%s", "负责人：" + if (TextUtils.isEmpty(item.ownerName)) {
                "无"
            } else item.ownerName + if (item.departmentRole == 30) "(兼)" else ""
        )
        // A deleted department gets a strikethrough over its whole name, a null name becomes an
        // empty string, its text views are disabled, and the row's click listener is removed, so
        // the row cannot be tapped.
        if (item.state == 2) { //删除
            val builder = SpannableStringBuilder(item.departmentName ?: "")
            //中间添加删除线
            builder.setSpan(StrikethroughSpan(), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.contactsItemName.text = builder
            binding.contactsItemName.isEnabled = false
            binding.contactsItemDesc.isEnabled = false
            binding.tvOwnerName.isEnabled = false
            binding.root.setOnClickListener(null)
        } else { //正常
            // Views are enabled again in the normal branch, so a reused row that showed a deleted
            // item becomes active again.
            binding.contactsItemName.isEnabled = true
            binding.contactsItemDesc.isEnabled = true
            binding.tvOwnerName.isEnabled = true
            binding.contactsItemName.text = item.departmentName
            binding.root.setOnClickListener {
                // With no wrapper, the row tap does nothing; otherwise the item is sent with code
                // 0 and a null third argument.
                wrapper?.onResult(0, item, null)
            }
        }
        // The full-width divider is hidden only on the adapter's last position.
        binding.fullDivider.visible(position != adapter.itemCount - 1)
        binding.contactsItemName.requestLayout()
    }

    // 向目标 View 依次派发按下和抬起事件，模拟一次点击
    private fun setSimulateClick(view: TextView, x: Float, y: Float) {
        val downTime = SystemClock.uptimeMillis()
        val eventObtain = MotionEvent.obtain(
            downTime, downTime,
            MotionEvent.ACTION_DOWN, x, y, 0
        )
        // The UP event is stamped 1000 ms after the DOWN event. Both events go straight to
        // onTouchEvent, without passing through parents or touch listeners.
        val eventObtain1 = MotionEvent.obtain(
            downTime + 1000, downTime + 1000,
            MotionEvent.ACTION_UP, x, y, 0
        )
        view.onTouchEvent(eventObtain)
        view.onTouchEvent(eventObtain1)
        // Both events are returned to the MotionEvent pool once delivered and must not be used
        // after this point.
        eventObtain.recycle()
        eventObtain1.recycle()
    }

    /**
     * The item is logged as JSON before the null check, so a null item is still logged and then
     * ignored.
     */
    private fun toContactDetail(item: ContactDptModel?) {
        KyLog.i("toContactDetail:" + GsonUtils.toJson(item))
        if (item == null) {
            return
        }
        val workService = PluginService.getService(IWorkService::class.java)
        // A LinkedHashMap keeps the keys in insertion order in the JSON: departId as a string,
        // departName with null turned into "", and type 0.
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["departId"] = item.departmentId.toString()
        params["departName"] = item.departmentName ?: ""
        params["type"] = 0
        // The work service comes from PluginService, and the JSON parameters are passed together
        // with a fixed app id string.
        workService.startWorkApp("dbe4f413057345c597b8b8e610a879d5", GsonUtils.toJson(params))
    }
}
