/*
 * Lets a RecyclerView's items be dragged to reorder them, with swiping turned off because both
 * branches of getMovementFlags pass 0 as the swipe flags. getMovementFlags picks the drag
 * directions from the layout manager. onMove and onSwiped hand adapter positions to the registered
 * OnItemTouchListener, which changes the data itself. onSelectedChanged dims the held item to 0.9
 * alpha and clearView sets it back to 1. The listener has to be set before a drag starts, since
 * both callbacks call it directly.
 */
package com.sysarix.kuasheng.common.ui.recyclerview.itemtouch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sysarix.kuasheng.common.kit.log.KyLog;

public class ItemTouchCallBack extends ItemTouchHelper.Callback {
    private static final String TAG = "ItemTouchCallBack";

    /**
     * Gets the from/to or swiped positions; the only route from this callback to the list data.
     */
    private OnItemTouchListener onItemTouchListener;

    public void setOnItemTouchListener(OnItemTouchListener listener) {
        this.onItemTouchListener = listener;
    }

    public interface OnItemTouchListener {

        void onMove(int fromPosition, int toPosition);

        void onSwiped(int position);

    }


    /**
     * 返回可拖动的方向：网格布局支持上下左右拖动，其他布局只支持上下拖动，不支持侧滑
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        KyLog.it(TAG, "getMovementFlags");

        // Grid and staggered-grid layouts place items in two dimensions, so they may also be
        // dragged left or right; any other layout manager, such as a linear one, is up/down only.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }


    /**
     * 用来处理拖动后两个Item的位置交换
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        KyLog.it(TAG, "onMove");
        //拖动的item的position
        int fromPosition = viewHolder.getAdapterPosition();
        //拖到的目标item的position
        int toPosition = target.getAdapterPosition();

        //这里用的是一个自定义接口来交换的数据
        onItemTouchListener.onMove(fromPosition,toPosition);

        // Returning true tells ItemTouchHelper the move has happened, so the drag continues from
        // the target's position.
        return true;
    }

    /**
     * 当侧滑删除时会回调这个方法
     *
     * @param viewHolder ViewHolder
     * @param i 侧滑方向
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        KyLog.it(TAG, "onSwiped");
        // The adapter position of the swiped item, passed on as is.
        int position = viewHolder.getAdapterPosition();
        onItemTouchListener.onSwiped(position);

    }

    /**
     * 每次拖动结束后会回调一次这个方法，把拖动的item的透明度恢复为1
     *
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        KyLog.it(TAG, "clearView");
        //恢复透明度
        if (!recyclerView.isComputingLayout() && viewHolder != null) {
            viewHolder.itemView.setAlpha(1);
        }
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * 每次拖动可用用来改变Item的背景，颜色，和透明度
     *
     * @param viewHolder
     * @param actionState ACTION_STATE_SWIPE和ACTION_STATE_DRAG或者ACTION_STATE_IDLE
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        KyLog.it(TAG, "onSelectedChanged");
        // ACTION_STATE_IDLE marks the end of a gesture, when the holder may be null, so only an
        // active drag or swipe dims the item.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            viewHolder.itemView.setAlpha(0.9f);
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

}
