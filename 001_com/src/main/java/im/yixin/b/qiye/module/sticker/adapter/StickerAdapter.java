/*
 * Supplies one page of up to eight stickers from a category, starting at startIndex, for a picker
 * grid. Views are recycled through a tag-held holder. Items of the "collection" category either
 * load their image through the shared Loader or show the plus drawable when they have neither id
 * nor URL. Each cell's label shows the sticker description or hides when it is empty.
 */
package im.yixin.b.qiye.module.sticker.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import im.yixin.b.qiye.module.sticker.loader.Loader;
import im.yixin.b.qiye.module.sticker.model.StickerCategory;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;
import im.yixin.b.qiye.module.sticker.model.StickerItem;
import im.yixin.qiye.R;

import java.util.List;

public class StickerAdapter extends BaseAdapter {

    private Context context;
    private StickerCategory category; // 类型
    private int startIndex;

    public StickerAdapter(Context context, StickerCategory category, int startIndex) {
        this.context = context;
        this.category = category;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        // Example: 19 stickers with startIndex 16 give min(3, 8) = 3 cells. startIndex must not
        // exceed the list size, or the count goes negative.
        return Math.min(category.getStickers().size() - startIndex, 8);
    }

    @Override
    public Object getItem(int i) {
        return category.getStickers().get(startIndex + i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the absolute index in the category, matching getItem's lookup.
        return startIndex + i;
    }

    @Override
    public View getView(int i, View view, ViewGroup arg2) {
        StickerViewHolder holder = null;
        // The holder is stored in the view's tag so recycled views skip the findViewById lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.nim_sticker_picker_view, null);
            holder = new StickerViewHolder();
            holder.imageView = view.findViewById(R.id.sticker_thumb_image);
            holder.descLabel = view.findViewById(R.id.sticker_desc_label);
            view.setTag(holder);
        } else {
            holder = (StickerViewHolder) view.getTag();
        }

        int index = startIndex + i;
        int size = 0;
        List<StickerItem> stickers = category.getStickers();
        if (stickers != null) {
            size = stickers.size();
        }
        // Guards against the list shrinking or being null after getCount was computed, returning
        // the view without binding it.
        if (index >= size) {
            return view;
        }

        StickerItem data = null;
        if (stickers != null) {
            data = stickers.get(index);
        }
        if (data == null) {
            return view;
        }

        // 表情处理
        if ("collection".equals(data.getCategory())) { // 自定义表情
            // The cast relies on items of the "collection" category being StickerCollectionItem
            // instances.
            StickerCollectionItem newData = (StickerCollectionItem) data;
            // The plus cell is recognised by both id and URL being empty.
            if (TextUtils.isEmpty(newData.getId()) && TextUtils.isEmpty(newData.getUrl())) {
                // 加号处理
                holder.imageView.setImageResource(R.drawable.sticker_collection_emoticon_plus_selector);
            } else {
                Loader.getInstance()
                      .load(holder.imageView, null, newData.getCategory(), newData.getName(), newData.getUrl(), newData.getSuffix(), false);
            }
        }

        // The label is hidden rather than left blank, so recycled views never show an earlier
        // sticker's text.
        if (TextUtils.isEmpty(data.getDesc())) {
            holder.descLabel.setVisibility(View.GONE);
        } else {
            holder.descLabel.setVisibility(View.VISIBLE);
            holder.descLabel.setText(data.getDesc());
        }
        return view;
    }

    class StickerViewHolder {
        public ImageView imageView;
        public TextView descLabel;
    }
}
