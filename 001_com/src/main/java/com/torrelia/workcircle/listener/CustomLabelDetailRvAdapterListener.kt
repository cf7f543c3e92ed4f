package com.torrelia.workcircle.listener

import android.view.View
import com.torrelia.workcircle.bean.VisiblePersonnelLabelMember

/**
 * 自定义标签详情适配器监听器
 */
interface CustomLabelDetailRvAdapterListener {

    /**
     * 删除按钮点击
     */
    fun onDeleteBtnClick(view: View, visiblePersonnelLabelMember: VisiblePersonnelLabelMember, position: Int)

    /**
     * 人员item点击
     */
    fun onItemClick(view: View, visiblePersonnelLabelMember: VisiblePersonnelLabelMember, position: Int)

}
