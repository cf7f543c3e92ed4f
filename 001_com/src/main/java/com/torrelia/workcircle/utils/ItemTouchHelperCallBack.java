package com.torrelia.workcircle.utils;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * Drag to reorder the pictures of a new post, and drag one to the bottom of the screen to delete
 * it. Only String items (pictures) move; the trailing add tile stays where it is.
 */
public class ItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter<?> adapter;
    private final List<Object> data;
    private DragListener dragListener;
    private boolean up;

    public ItemTouchHelperCallBack(RecyclerView.Adapter<?> adapter, List<Object> data) {
        this.adapter = adapter;
        this.data = data;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (to < 0 || to >= data.size() || !(data.get(to) instanceof String)) {
            return false;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && dragListener != null) {
            dragListener.dragState(true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (dragListener != null) {
            int deleteLine = recyclerView.getRootView().getHeight() - recyclerView.getResources().getDisplayMetrics().heightPixels / 10;
            int[] location = new int[2];
            viewHolder.itemView.getLocationOnScreen(location);
            boolean overDelete = location[1] + viewHolder.itemView.getHeight() + dY - viewHolder.itemView.getTranslationY() >= deleteLine;
            if (overDelete) {
                dragListener.deleteState(true);
                if (up) {
                    viewHolder.itemView.setVisibility(android.view.View.INVISIBLE);
                    int position = viewHolder.getAdapterPosition();
                    if (position >= 0 && position < data.size()) {
                        data.remove(position);
                        adapter.notifyItemRemoved(position);
                    }
                    up = false;
                    return;
                }
            } else {
                dragListener.deleteState(false);
            }
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // The finger is lifted: a drop over the delete area removes the picture in onChildDraw.
        up = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setVisibility(android.view.View.VISIBLE);
        up = false;
        if (dragListener != null) {
            dragListener.deleteState(false);
            dragListener.dragState(false);
            dragListener.clearView();
        }
    }

    public interface DragListener {
        void deleteState(boolean isDelete);

        void dragState(boolean isStart);

        void clearView();
    }
}
