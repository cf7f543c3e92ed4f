/*
 * Loads each grid cell with Glide and records each loaded image's intrinsic width and height by
 * position. On a click it turns those sizes into a list ordered by position and passes it, with
 * the URLs and child views, to an optional OnImageClickListener. Sizes are recorded only when a
 * load completes, and they are cleared whenever the data set is rebuilt.
 */
package com.torrelia.workcircle.view.gridimage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NineGridTestLayout extends NineGridLayout {

    /**
     * Image sizes in position order, rebuilt on every click.
     */
    private List<Integer[]> list=new ArrayList<>();

    private Map<Integer,Integer[]> map=new HashMap<>();
    private OnImageClickListener listener;

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void displayImage(final int position, final RatioImageView imageView, String url) {

        // The view's tag is set to the URL it should show, and the load callback checks it before
        // setting the drawable.
        imageView.setTag(url);
        Glide.with(AppGlobals.get()).load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                Integer[] value=new Integer[]{resource.getIntrinsicWidth(),resource.getIntrinsicHeight()};
                map.put(position,value);
                // The size is recorded even when the tag no longer matches, but the drawable is
                // set only on a view still tagged with this URL.
                if (imageView.getTag() != null && imageView.getTag().equals(url)) {
                    imageView.setImageDrawable(resource);
                }
            }
        });
    }

    @Override
    protected void onClickImage(int i, String url, List<String> mUrlList, ImageView imageView) {

        // Rebuilt on each click so that images loaded since the last click are included.
        list.clear();
        // Only positions whose load has finished appear in the list. If image 1 of 3 is still
        // loading, the list holds the sizes of images 0 and 2, so index 1 refers to image 2. The
        // list is rebuilt even when no listener is set.
        computedValue();
        if(listener!=null){
            listener.onClick(i,mUrlList,list, getChildViews());
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Both the sorted list and the recorded sizes are cleared for the new data set.
        list.clear();
        // Clearing before super.notifyDataSetChanged means sizes recorded from the previous URLs
        // are not mixed with the new positions.
        map.clear();
        super.notifyDataSetChanged();
    }

    /**
     * 根据key排序
     */
    private void computedValue(){
        List<Map.Entry<Integer,Integer[]>> entryList=new ArrayList<>(map.entrySet());

        // HashMap iteration order is not defined, so the entries are sorted by position key in
        // ascending order before their values are copied.
        Collections.sort(entryList,(lhs,rhs)->((Comparable<Integer>)(lhs.getKey())).compareTo(rhs.getKey()));
        for (Map.Entry<Integer, Integer[]> integerEntry : entryList) {
            list.add(integerEntry.getValue());
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener){
        this.listener=listener;
    }

    public interface OnImageClickListener{
        /**
         * 当图片被点击时触发
         * @param position 被点击图片的下标
         * @param urlList 图片地址集合
         * @param sizeList 每个图片原始值，长度为2,[0]表示width，[1]表示为height
         * @param imageViews 显示图片的组件
         */
        public void onClick(int position,List<String> urlList, List<Integer[]> sizeList, View[] imageViews);
    }
}
