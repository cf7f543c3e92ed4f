/*
 * Backs the collected-sticker grid. It holds a selection map keyed by position, sizes each cell to
 * a quarter of the screen width, and keeps an edit flag. Changing that flag forces a redraw, so
 * the view holders can switch between browse and select layouts.
 */
package im.yixin.b.qiye.module.sticker.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import im.yixin.b.qiye.common.ui.adapter.BaseListAdapter;
import im.yixin.b.qiye.common.ui.adapter.ViewHolderFactory;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;

import java.util.List;

/**
 * @desc 收藏表情适配器
 */
public class CollectStickerAdapter extends BaseListAdapter<StickerCollectionItem> {

    public CollectStickerAdapter(Context context, List<StickerCollectionItem> list, ViewHolderFactory factory, SparseBooleanArray check) {
        super(context, list, factory);
        // Field initializers run before this line, so the caller's map replaces the empty default,
        // and selections the caller records are read here.
        mCheck = check;
        // Integer division: a 1080 px wide screen gives 270 px cells.
        imageSize = DensityUtil.getScreenWidth() / 4;
    }

    private SparseBooleanArray mCheck = new SparseBooleanArray();
    private int imageSize;
    private boolean isEditing;

    public int getImageSize() {
        return imageSize;
    }
    public boolean isEditMode() {
        return isEditing;
    }

    /**
     * 设置编辑状态
     */
    public void setEditMode(boolean editing) {
        if (isEditing != editing) {
            // 状态变化，通知刷新
            notifyDataSetChanged();
        }
        isEditing = editing;
    }

    /**
     * The checked argument is returned for positions never recorded in the map.
     */
    public boolean isChecked(int position, boolean checked) {
        return mCheck.get(position, checked);
    }
}
