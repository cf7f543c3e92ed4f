package com.sysarix.kuasheng.biz.todo.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.biz.todo.databinding.ItemTodoUserBinding
import com.sysarix.kuasheng.biz.todo.entity.TodoUserEntity
import com.sysarix.kuasheng.router.navigation.RouterManager

class TodoUserBinder(
    private val onCancelClickListener: (position: Int, item: TodoUserEntity) -> Unit,
    private val isOnlyRead: Boolean,
) : QuickViewBindingItemBinder<TodoUserEntity, ItemTodoUserBinding>() {

    override fun convert(holder: BinderVBHolder<ItemTodoUserBinding>, data: TodoUserEntity) {
        if (isOnlyRead) {
            holder.viewBinding.root.setOnClickListener {
                // A null imUserId makes the tap do nothing; otherwise the id text is converted
                // with toLong at tap time.
                data.imUserId?.let { userId ->
                    RouterManager.jumpProfileCardActivity(
                        it.context,
                        userId.toLong()
                    )
                }
            }
        }
        holder.viewBinding.tvName.text = data.name
        holder.viewBinding.ivHead.setHeadState(0)
        holder.viewBinding.ivHead.loadBuddyAvatar(data.photoUrl)

        // The icon is hidden when the binder is read-only or when this user's isFinish is true,
        // and only visible rows get a click listener.
        if (isOnlyRead || data.isFinish) {
            holder.viewBinding.ivCancel.visibility = View.GONE
        } else {
            holder.viewBinding.ivCancel.visibility = View.VISIBLE
            holder.viewBinding.ivCancel.setOnClickListener {
                // adapterPosition is read at click time, so it gives the row's current place in
                // the adapter rather than its place at bind time; it is -1 when the holder has no
                // position.
                onCancelClickListener.invoke(holder.adapterPosition, data)
            }
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemTodoUserBinding {
        val binding =
            ItemTodoUserBinding.inflate(layoutInflater, parent, false)
        return binding
    }
}
