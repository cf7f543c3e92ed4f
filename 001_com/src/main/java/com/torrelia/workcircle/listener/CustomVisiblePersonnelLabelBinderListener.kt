package com.torrelia.workcircle.listener

import com.torrelia.workcircle.bean.CustomVisiblePersonnelLabel
import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember

/**
 * 自定义可见人员标签适配器监听器
 */
interface CustomVisiblePersonnelLabelBinderListener {

    /**
     * 添加到标签结果
     */
    fun onAddMembersLabelResult(
        item: CustomVisiblePersonnelLabel,
        isSaveLabel: Boolean,
        labelId: String,
        jobsNumbers: List<VisiblePersonnelLabelMember>
    )

    /**
     * 更新上一个选中View
     */
    fun updateLastSelectionView()

}
