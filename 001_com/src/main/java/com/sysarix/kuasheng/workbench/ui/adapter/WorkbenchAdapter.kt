/*
 * Binds a multi-type workbench grid of app tiles, category titles, an add tile, an expand/collapse
 * footer and an empty placeholder. Each type is registered with its layout in init and chosen in
 * convert by itemType. For app tiles, the model flags, isEditPage and the category the
 * OnEditingListener reports decide the badges, the edit icon and whether a looping shake animation
 * runs. The running animator is kept in the item view's R.id.anim tag, so that a later bind of the
 * same recycled view can cancel it. isEditPage takes effect only when items are bound again after
 * it changes.
 */
package com.sysarix.kuasheng.workbench.ui.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.workbench.R
import com.sysarix.kuasheng.workbench.listener.OnEditingListener
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.WorkbenchEntity

class WorkbenchAdapter @JvmOverloads constructor(
    data: MutableList<WorkbenchEntity>? = null
) : BaseMultiItemQuickAdapter<WorkbenchEntity, BaseViewHolder>(data) {

    init {
        // Types 1 and 3 share the app layout; type 3 is the fixed add tile filled in by convert.
        addItemType(1, R.layout.item_workbench_app)
        addItemType(2, R.layout.item_workbench_app_title)
        addItemType(3, R.layout.item_workbench_app)
        addItemType(4, R.layout.item_workbench_app_expand)
        addItemType(5, R.layout.item_workbench_app_focus_empty)
    }

    // 是否是编辑页
    var isEditPage = false
    /**
     * When null, the category-editing checks in convert are false, so only isEditPage can start
     * the shake.
     */
    var onEditingListener:OnEditingListener? = null

    /**
     * Only type 1 tiles get the selector background; every other type has its background cleared
     * with resource 0.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        when (viewType) {
            1 -> viewHolder.itemView.setBackgroundResource(R.drawable.selector_work_app_item_bg)
            else -> viewHolder.itemView.setBackgroundResource(0)
        }
    }

    override fun convert(holder: BaseViewHolder, item: WorkbenchEntity) {
        when (item.itemType) {
            1 -> {
                val model: AppModel? = item.workAppModel
                if (model != null) {
                    val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
                    // A null or empty URL falls back to the default workapp icon.
                    if (!TextUtils.isEmpty(model.appNewIconUrl)) {
                        ivIcon.loadUrl(
                            model.appNewIconUrl!!,
                            com.sysarix.kuasheng.common.res.R.mipmap.ic_workapp_default
                        )
                    } else {
                        ivIcon.loadUrl(
                            com.sysarix.kuasheng.common.res.R.mipmap.ic_workapp_default
                        )
                    }
                    holder.setText(R.id.tv_name, model.appName)
                    val iWorkService =
                        PluginService.getService(IWorkService::class.java)
                    // showRedPot stays null when the service is not found, and the == true check
                    // then hides the dot.
                    val showRedPot = iWorkService?.needShowRedpot(
                        model.menuCode,
                        model.versionNumber
                    )
                    val isShowRedPot = !isEditPage && model.explainFlag == 1 && showRedPot == true
                    holder.setVisible(R.id.iv_red_pot, isShowRedPot)
                    // The most-used status icon is hidden on the edit page and for followed apps.
                    val isShowAppStatus = !isEditPage && !item.isFocusApp && model.mostUseFlag == 1
                    holder.setVisible(R.id.iv_app_status, isShowAppStatus)

                    holder.setVisible(R.id.iv_app_edit_status, isEditPage)
                    if (isEditPage) {
                        // A followed app shows the delete icon, an app with mostUseFlag 0 shows
                        // the add icon, and any other value shows the status add icon.
                        holder.getView<ImageView>(R.id.iv_app_edit_status).loadUrl(
                            when {
                                item.isFocusApp -> R.mipmap.icon_work_app_edit_del
                                model.mostUseFlag == 0 -> R.mipmap.icon_work_app_edit_add
                                else -> R.mipmap.icon_work_app_status_add
                            }
                        )
                    }
                    // A recycled view may still carry an animator from an earlier item, so it is
                    // cancelled and its rotation reset to 0 before a new one may start.
                    holder.itemView.clearAnimation()
                    if( holder.itemView.getTag(R.id.anim) is ObjectAnimator){
                        val objectAnimator = holder.itemView.getTag(R.id.anim) as ObjectAnimator
                        objectAnimator.cancel()
                        holder.itemView.animate().rotation(0f).setDuration(0).start()
                    }
                    // 这个条件是点击了编辑 这个item所属的categoryId模块  触发点可能是  编辑页  和  已添加的关注的header  这里本质要区分  触发点是哪的
                    val isCurEditingItem = onEditingListener?.let { listener->
                        listener.getCurEditingCategoryId() == model.categoryId && !item.isFocusApp
                    } ?: false

                    // 这个条件 表示点击了编辑 但是此时 所有item属于同一categoryId  但是却有一部分item仍属于“已关注”分类  这个分类没有categoryId  虚拟一个categoryId为-10
                    val isFoucsEditingItem = onEditingListener?.let { listener->
                        listener.getCurEditingCategoryId() == -10 && item.isFocusApp
                    }?:false
                    // showShakeAnim starts the animator at once, so each qualifying bind starts a
                    // fresh one. Storing null otherwise leaves nothing for the next bind to
                    // cancel. The flag passed in lets edit-page-only shaking stop itself once
                    // isEditPage turns false.
                    holder.itemView.setTag(R.id.anim,if (isEditPage || isCurEditingItem || isFoucsEditingItem) showShakeAnim(holder.itemView,isCurEditingItem || isFoucsEditingItem) else null)
                    // Followed apps are tagged with the same virtual -10 that the focus editing
                    // check compares against.
                    holder.itemView.setTag(R.id.categoryId,if(item.isFocusApp) -10 else model.categoryId)
                    holder.itemView.setTag(com.sysarix.kuasheng.common.res.R.id.data,item)
                }
            }
            3 -> {// 添加更多
                holder.getView<ImageView>(R.id.iv_icon).loadUrl(R.mipmap.ic_work_add_app)
                holder.setText(R.id.tv_name, "添加关注")
            }
            // Category title row: the arrow is shown only when showRetractBtn is set, pointing at
            // 180 degrees when retracted.
            2 -> {
                val appCategoryModel = item.appCategoryModel
                if (appCategoryModel != null) {
                    holder.getView<TextView>(R.id.tv_title).text = appCategoryModel.categoryName
                    if (appCategoryModel.showRetractBtn) {
                        holder.getView<ImageView>(R.id.iv_expand).visibility = View.VISIBLE
                        val isRetract = appCategoryModel.isRetract
                        holder.getView<ImageView>(R.id.iv_expand).rotation =
                            if (isRetract) 180F else 0F
                    } else {
                        holder.getView<ImageView>(R.id.iv_expand).visibility = View.GONE
                    }
                    holder.setVisible(R.id.view_line, !appCategoryModel.hideLine)
                }
            }
            4 -> {
                val isRetract = item.isRetract
                // The footer arrow rotates the opposite way from the title arrow: 0 when
                // retracted, 180 when expanded.
                holder.getView<ImageView>(R.id.iv).rotation = if (isRetract) 0F else 180F
                holder.setText(R.id.tv, if (isRetract) "展开更多" else "收起应用")

            }
            // The empty placeholder needs no binding; its layout is static.
            5 -> {
            }
        }
    }

    /**
     * Rocks the view between -1.5 and 1.5 degrees, 250 ms per sweep, reversing forever. Stop
     * conditions are checked only at repeat boundaries, so stopping lags by up to one sweep.
     */
    private fun showShakeAnim (view: View,isEditCategory:Boolean):ObjectAnimator{
        // 创建一个ObjectAnimator对象
       return  ObjectAnimator.ofFloat(view, "rotation", -1.5f,1.5f).apply {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode= ValueAnimator.REVERSE
            addListener(object :Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {
                    // This reads as (!isEditPage && !isEditCategory) || detached. With
                    // isEditCategory true it keeps running while attached, until a rebind cancels
                    // it or the view is detached.
                    if(!isEditPage && !isEditCategory || !view.isAttachedToWindow){
                        animation.cancel()
                        view.animate().rotation(0f).setDuration(0).start()
                    }
                }

            })
            start()
        }

    }
}
