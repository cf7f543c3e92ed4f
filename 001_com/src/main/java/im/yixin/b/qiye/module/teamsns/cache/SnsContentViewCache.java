/*
 * Pools inflated content views by layout id so feed rows can reuse them instead of inflating
 * again. getView takes the most recently pooled view for a layout, or inflates a new one, records
 * its layout id and adds it to the given parent. reclaimView detaches a view and returns it to its
 * pool, keeping at most MAX_CACHE_PER_TYPE per layout. A view is pooled only if getView handed it
 * out and it has not been reclaimed since, because pooling needs the recorded layout id.
 */
package im.yixin.b.qiye.module.teamsns.cache;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import im.yixin.qiye.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnsContentViewCache {

    /**
     * 每种viewType最多缓存的个数
     */
    private static final int MAX_CACHE_PER_TYPE = 5;

    private static SnsContentViewCache instance;

    private SparseArray<List<View>> contentViews;
    private Map<View, Integer> viewResIds;

    public SnsContentViewCache() {
        contentViews = new SparseArray<List<View>>();
        viewResIds = new HashMap<View, Integer>();
    }

    public static SnsContentViewCache getInstance() {
        if (instance == null) {
            instance = new SnsContentViewCache();
        }
        return instance;
    }

    /**
     * 获取view
     *
     * @param layoutId content view的layout文件的id
     */
    public View getView(Context context, int layoutId, ViewGroup parent) {
        View view = null;
        List<View> datas = contentViews.get(layoutId);
        // Views are taken from the end of the list, so the last view reclaimed is the first
        // reused.
        if (datas != null && datas.size() > 0) {
            view = datas.get(datas.size() - 1);
            datas.remove(datas.size() - 1);
        }
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // With a non-null root, this inflate call attaches the layout to that root and returns
            // the root, so the view pooled and added is the real_parent group that holds the
            // layout.
            View viewLayout = inflater.inflate(layoutId, (ViewGroup) inflater.inflate(R.layout.sns_content_container, null).findViewById(R.id.real_parent));
            view = viewLayout;
        }
        // This mapping is what lets moveToScrapHeap find the pool for the view later.
        viewResIds.put(view, layoutId);
        parent.addView(view);
        return view;
    }

    /**
     * 回收view
     *
     * @param view content view
     */
    public void reclaimView(View view) {
        // Detaching first lets a pooled view be added to another parent by a later getView.
        removeFromParent(view);
        moveToScrapHeap(view);
    }

    public void clear() {
        // Views handed out before a clear are no longer mapped, so reclaiming them afterwards does
        // not pool them.
        contentViews.clear();
        viewResIds.clear();
    }

    /**
     * 从当前parent中移除view
     */
    private void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    private void moveToScrapHeap(View view) {
        Integer resId = viewResIds.get(view);
        if (resId != null) {
            // Removing the mapping makes a second reclaim of the same view a no-op for pooling
            // until getView maps it again.
            viewResIds.remove(view);
            List<View> datas = contentViews.get(resId);
            if (datas == null) {
                datas = new ArrayList<View>();
                contentViews.put(resId, datas);
            }
            // Past the limit the view is dropped: with five already pooled for a layout, the sixth
            // reclaimed view is not kept.
            if (datas.size() < MAX_CACHE_PER_TYPE) {
                datas.add(view);
            }
        }
    }
}
