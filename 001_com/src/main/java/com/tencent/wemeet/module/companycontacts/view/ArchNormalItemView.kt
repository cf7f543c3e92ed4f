/*
 * A contact-structure row backed by a view model. updateItem stores the level and position and
 * requests that row's data. The view model answers through onItemDataChanged, which maps the
 * fields into a ContactsItemInfoBean and passes it to ContactsHelper to render. A tap on the
 * select icon always sends the toggle action. A tap on the row body opens the department and fires
 * deptClickCallback, or toggles selection, depending on isDept from the last data update.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.databinding.WmCompanyContactsArchNormalItemViewBinding
import com.tencent.wemeet.module.companycontacts.model.ContactsItemInfoBean
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class ArchNormalItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMStatefulView {
    private val binding: WmCompanyContactsArchNormalItemViewBinding =
        WmCompanyContactsArchNormalItemViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Both stay -1 until updateItem is called. In this class they are only read for logging.
     */
    private var pos = -1
    private var level = -1
    /**
     * Set at the end of onItemDataChanged. It stays false until the first data arrives, so a body
     * tap before then is sent as a selection toggle, not a department open.
     */
    private var isDept = false

    /**
     * Invoked right after the open-department action is sent. If it is null, only the view model
     * sees the tap.
     */
    var deptClickCallback: (() -> Unit)? = null

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(3)

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.ivSelect.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "unknown_file", "unknown_method", 0)
            // toggle selection of this item
            this.getViewModel().handle(913612)
        }
        binding.clContactsItemInfo.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "isDept = $isDept", null, "unknown_file", "unknown_method", 0)
            // The branch uses the type from the most recent data push, not the type at the time
            // updateItem was called.
            if (isDept) {
                // open the department
                this.getViewModel().handle(435836)
                deptClickCallback?.invoke()
            } else {
                this.getViewModel().handle(913612)
            }
        }
    }

    /**
     * Call this each time the row is bound to a new position. The row shows the old content until
     * the view model answers through onItemDataChanged.
     */
    fun updateItem(level: Int, pos: Int) {
        this.level = level
        this.pos = pos;
        // ask the view model for the data of the item at this position
        this.getViewModel().handle(1027929, Variant.ofMap("level" to level, "index" to pos))
    }

    /**
     * Receives the row fields as a map. Each call rebuilds a fresh bean, so fields not set here
     * keep the bean's defaults.
     */
    @VMProperty(name = 972296)
    public fun onItemDataChanged(data: Variant.Map) {
        val info = ContactsItemInfoBean()
        info.selectType = data.getInt("ArchListItemArchItemChangedFields_kIntegerSelectType")
        info.selectVisible = data.getBoolean("ArchListItemArchItemChangedFields_kBooleanSelectBtnVisible")
        // Any nonzero type counts as a department. For example, type 0 gives a person and type 1
        // or 2 gives a department.
        info.isDept = data.getInt("ArchListItemArchItemChangedFields_kIntegerType") != 0;
        if (info.isDept) {
            // Department rows fill only deptText. The name, title and user fields stay at their
            // defaults.
            info.deptText = data.getString("ArchListItemArchItemChangedFields_kStringName")
        } else {
            info.nameText = data.getString("ArchListItemArchItemChangedFields_kStringName")
            info.jobTitleText = data.getString("ArchListItemArchItemChangedFields_kStringTitle")
            // The user map reuses the same name field for nick_name that nameText takes.
            info.user = Variant.ofMap().apply {
                this["app_id"] = data.getString("ArchListItemArchItemChangedFields_kStringAppId")
                this["app_uid"] = data.getString("ArchListItemArchItemChangedFields_kStringId")
                this["nick_name"] = data.getString("ArchListItemArchItemChangedFields_kStringName")
                this["avatar_token"] = data.getString("ArchListItemArchItemChangedFields_kStringAvatarToken")
                LoggerHolder.log(6, LogTag.DEFAULT.name, "avatar_token = ${this["avatar_token"]}", null, "unknown_file", "unknown_method", 0)
            }
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "level = $level, pos = $pos, selectType = ${info.selectType}", null, "unknown_file", "unknown_method", 0)
        ContactsHelper.updateArchNormalItemUI(binding, info)
        // This is updated after rendering, so click handling follows whatever the row last
        // displayed.
        isDept = info.isDept
    }
}
