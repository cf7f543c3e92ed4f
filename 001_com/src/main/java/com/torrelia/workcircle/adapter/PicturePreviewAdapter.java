package com.torrelia.workcircle.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of full-screen pictures for PicturePreviewActivity. addAll keeps the caller's list, so a
 * picture the screen removes from it is gone after notifyDataSetChanged.
 */
public class PicturePreviewAdapter extends PagerAdapter {

    private final Context context;
    private List<String> datas = new ArrayList<>();
    private OnViewTapListener onViewTapListener;

    public PicturePreviewAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<String> list) {
        if (list == null) {
            return;
        }
        if (datas.isEmpty()) {
            datas = list;
        } else {
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnViewTapListener(OnViewTapListener onViewTapListener) {
        this.onViewTapListener = onViewTapListener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt after a picture is removed.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            if (onViewTapListener != null) {
                onViewTapListener.onViewTap(v, v.getWidth() / 2f, v.getHeight() / 2f);
            }
        });
        Glide.with(context).load(datas.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
