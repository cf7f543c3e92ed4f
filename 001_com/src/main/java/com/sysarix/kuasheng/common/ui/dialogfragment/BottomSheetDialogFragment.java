/*
 * A bottom sheet listing strings, with an optional title and a cancel button, built on
 * BaseDialogFragment. Callers set the title, data and item listener with chained setters.
 * convertView runs when the view is created; it applies the title and installs an inner adapter
 * that reads mData, mTitle and mOnItemClickListener from the fragment at bind time. Clicks on the
 * cancel button and on each row are reported to ClickTracker after the action runs.
 */
package com.sysarix.kuasheng.common.ui.dialogfragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.common.ui.R;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * BottomSheetDialogFragment
 */
public class BottomSheetDialogFragment extends BaseDialogFragment {

    private String mTitle;
    /**
     * Rows are shown in list order; null counts as an empty list.
     */
    private List<String> mData;
    private OnItemClickListener mOnItemClickListener;


    public static BottomSheetDialogFragment newInstance() {
        return new BottomSheetDialogFragment();
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dailog_bottom_sheet;
    }

    @Override
    public void convertView(ViewHolder viewHolder, BaseDialogFragment fragment) {
        TextView mTvTitle = viewHolder.getView(R.id.tv_title_title);
        View mTitleLine = viewHolder.getView(R.id.title_line);
        // A null or empty title hides both the title text and its divider line.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTitleLine.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        } else {
            mTvTitle.setVisibility(View.GONE);
            mTitleLine.setVisibility(View.GONE);
        }

        RecyclerView recyclerView = viewHolder.getView(R.id.rv_sheet);
        viewHolder.getView(R.id.btn_cancel).setOnClickListener(v -> {
            // Dismisses first, then reports the click.
            fragment.dismiss();
            ClickTracker.trackViewOnClick(v);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        // The adapter is created once per view creation and the setters do not notify it, so the
        // data set before the view is built is what it first shows.
        recyclerView.setAdapter(new BottomSheetAdapter());
    }

    public BottomSheetDialogFragment setTitle(String title) {
        mTitle = title;
        return this;
    }

    public BottomSheetDialogFragment setData(List<String> data) {
        mData = data;
        return this;
    }

    public BottomSheetDialogFragment setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public interface OnItemClickListener {
        /**
         * onItemClick
         * @param fragment BottomSheetDialogFragment
         * @param text String
         * @param position int
         */
        void onItemClick(BottomSheetDialogFragment fragment, String text, int position);
    }

    /**
     * Holds the single TextView of each row.
     */
    static class BottomSheetViewHolder extends RecyclerView.ViewHolder {

        public TextView itemName;

        public BottomSheetViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
        }
    }

    class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetViewHolder> {

        @NonNull
        @Override
        public BottomSheetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_common, parent, false);
            return new BottomSheetViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BottomSheetViewHolder viewHolder, int position) {
            String text = mData.get(position);
            viewHolder.itemName.setText(text);
            // Without a listener, no click handler is attached to the row. The callback receives
            // the row text and the position bound here.
            if (mOnItemClickListener != null) {
                viewHolder.itemName.setOnClickListener(v -> {
                    mOnItemClickListener.onItemClick(BottomSheetDialogFragment.this, text, position);
                    ClickTracker.trackViewOnClick(v);
                });
            }

            @DrawableRes int bgRes = R.color.white;
            // With no title, the first row is the top edge of the sheet, so it gets the
            // rounded-top shape. Every other row, and the first row when a title shows, gets plain
            // white.
            if (position == 0 && TextUtils.isEmpty(mTitle)) {
                bgRes = R.drawable.shape_top_radius_item;
            }
            viewHolder.itemName.setBackgroundResource(bgRes);
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives 0 rows, so onBindViewHolder never reads mData in that
            // case.
            return mData != null && !mData.isEmpty()
                    ? mData.size() : 0;
        }
    }
}
