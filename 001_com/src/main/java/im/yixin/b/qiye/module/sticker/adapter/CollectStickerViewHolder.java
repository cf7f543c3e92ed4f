/*
 * Binds one cell of the collected-sticker grid. inflate() finds the views and squares the image to
 * the adapter's cell size. refresh() then chooses among four layouts: edit mode or not, and
 * whether the item is the add ("plus") cell. Real stickers go through the shared Loader, and their
 * checkbox state is read from the adapter's selection map by position.
 */
package im.yixin.b.qiye.module.sticker.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.sysarix.lib.R;

import im.yixin.b.qiye.common.ui.adapter.BaseViewHolder;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.module.sticker.loader.Loader;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;

/**
 * @desc 表情模板
 */
public class CollectStickerViewHolder extends BaseViewHolder {
    private static final String TAG = "CollectStickerViewHolder";

    public ImageView imgSticker;
    public ImageView imgAdd;

    public CheckBox cbSelected;

    @Override
    protected int getResId() {
        return im.yixin.qiye.R.layout.item_edit_collect_sticker;
    }

    @Override
    protected void inflate() {
        imgSticker = view.findViewById(R.id.image);
        imgAdd = view.findViewById(im.yixin.qiye.R.id.ic_add);
        // Width and height both take getImageSize(), so every cell is a square a quarter of the
        // screen wide.
        ViewGroup.LayoutParams n = imgSticker.getLayoutParams();
        n.width = getAdapter().getImageSize();
        n.height = n.width;
        imgSticker.setLayoutParams(n);
        cbSelected = view.findViewById(im.yixin.qiye.R.id.check);
    }

    @Override
    protected void refresh(Object item) {
        StickerCollectionItem newItem = (StickerCollectionItem) item;

        LogUtil.debug(TAG, "refresh() called position=" + position + " data=" + newItem);
        // A cell counts as the plus cell here when its id is empty, whatever its URL.
        boolean plus = isPlus(newItem);
        // Recycled views may have been hidden as a plus cell in edit mode, so every refresh first
        // restores visibility.
        view.setVisibility(View.VISIBLE);
        if (getAdapter().isEditMode()) {
            imgAdd.setVisibility(View.GONE);
            if (plus) { // 加号处理
                // INVISIBLE rather than GONE keeps the plus cell's slot in the grid, so the other
                // cells do not shift while editing.
                view.setVisibility(View.INVISIBLE);
            } else {
                imgSticker.setVisibility(View.VISIBLE);
                cbSelected.setVisibility(View.VISIBLE);
                Loader.getInstance()
                      .load(imgSticker, null, newItem.getCategory(), newItem.getName(), newItem.getUrl(), newItem.getSuffix(), false);
                // Unrecorded positions default to unchecked.
                cbSelected.setChecked(getAdapter().isChecked(position, false));
            }
        } else {
            // In browse mode the checkbox still takes its space but is never shown.
            cbSelected.setVisibility(View.INVISIBLE);
            imgSticker.setVisibility(View.VISIBLE);
            if (plus) {
                imgAdd.setVisibility(View.VISIBLE);
            } else {
                imgAdd.setVisibility(View.GONE);
                Loader.getInstance()
                      .load(imgSticker, null, newItem.getCategory(), newItem.getName(), newItem.getUrl(), newItem.getSuffix(), false);
            }
        }
    }

    @Override
    protected CollectStickerAdapter getAdapter() {
        return (CollectStickerAdapter) super.getAdapter();
    }

    /**
     * Only the id is tested, so an item with an empty id but a URL still counts as the plus cell.
     */
    private boolean isPlus(StickerCollectionItem item) {
        return TextUtils.isEmpty(item.getId());
    }

}
