/*
 * Shows the chosen media items as a row of thumbnails, with at most one highlighted position and a
 * set of items that carry a dismiss overlay. The hosting screen sets the highlight through
 * setSelectTarget and toggles overlays through addDismissData and removeDismissData. Binding reads
 * both pieces of state to set each row's overlays. A tap on a row that is not highlighted is
 * handed back to the BasePreviewActivity supplied as the context.
 */
package com.torrelia.func_matisse.internal.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torrelia.func_matisse.R;
import com.torrelia.func_matisse.internal.entity.Item;
import com.torrelia.func_matisse.internal.ui.BasePreviewActivity;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Item> mDatas;
    private Context mContext;
    /**
     * -1 highlights no row, because adapter positions start at 0.
     */
    private int selectTarget = -1;
    /**
     * Membership uses Item's equals and hashCode, so adding the same item twice leaves one entry.
     */
    private Set<Item> dismissDatas = new HashSet<>();

    public SelectedAdapter(Context mContext, List<Item> datas) {
        this.mDatas = datas;
        this.mContext = mContext;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectHolder) {
            SelectHolder selectHolder = (SelectHolder) holder;
            final Item item = mDatas.get(position);
            ImageView thumbnail = selectHolder.thumbnail;
            ImageView videoLogo = selectHolder.videoLogo;
            View target = selectHolder.target;
            View dismiss = selectHolder.dismiss;
            // An edited copy is shown in preference to the original content when one exists.
            Glide.with(mContext)
                    .asBitmap()
                    .load(item.getEditUri() != null ? item.getEditUri() : item.getContentUri())
                    .centerCrop()
                    .into(thumbnail);
            videoLogo.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
            // For example, with selectTarget 2 only the row at position 2 shows the target view;
            // every other row hides it.
            int visibility = position == selectTarget ? View.VISIBLE : View.GONE;
            target.setVisibility(visibility);
            dismiss.setVisibility(dismissDatas.contains(item) ? View.VISIBLE : View.GONE);

            selectHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already highlighted only records the click and skips
                    // the activity callback.
                    if (selectTarget == position) {
                        ClickTracker.trackViewOnClick(v);
                        return;
                    }
                    // This cast needs the adapter to have been built with a BasePreviewActivity
                    // context; any other context throws ClassCastException on click.
                    BasePreviewActivity ac = (BasePreviewActivity) mContext;
                    ac.onSelectedTargetChange(item, position);
                    ClickTracker.trackViewOnClick(v);
                }
            });
        }
    }

    public int getSelectTarget() {
        return selectTarget;
    }

    /**
     * Only stores the index; the highlight moves on screen once the affected rows are bound again.
     */
    public void setSelectTarget(int target) {
        selectTarget = target;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public SelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected, parent, false);
        return new SelectHolder(view);
    }

    public void addDismissData(Item item) {
        dismissDatas.add(item);
        // indexOf finds the first list element equal to the item, and only that row is rebound to
        // show the overlay.
        notifyItemChanged(mDatas.indexOf(item));
    }

    public void removeDismissData(Item item) {
        dismissDatas.remove(item);
        notifyItemChanged(mDatas.indexOf(item));
    }

    private static class SelectHolder extends RecyclerView.ViewHolder {

        private ImageView thumbnail;
        private ImageView videoLogo;
        private View target;
        private View dismiss;

        SelectHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.selected_thumbnail);
            videoLogo = view.findViewById(R.id.video_logo);
            dismiss = view.findViewById(R.id.selected_dismiss);
            target = view.findViewById(R.id.selected_target);
        }
    }
}
