package im.yixin.b.qiye.module.sticker.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.sysarix.kuasheng.common.ui.emoji.EmojiManager;

import im.yixin.b.qiye.module.sticker.adapter.EmojiAdapter;
import im.yixin.b.qiye.module.sticker.adapter.StickerAdapter;
import im.yixin.b.qiye.module.sticker.model.StickerCategory;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;
import im.yixin.b.qiye.module.sticker.model.StickerItem;
import im.yixin.b.qiye.module.sticker.model.StickerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoticon panel under an input box: pages of emoji (27 a page, then the delete key, "/DEL")
 * and, unless turned off, each sticker category's stickers (8 a page); a tap tells the listener.
 */
public class EmoticonPickerView extends LinearLayout {
    private static final int EMOJI_PER_PAGE = 27;
    private static final int STICKER_PER_PAGE = 8;

    private ViewPager pager;
    private IEmoticonSelectedListener listener;
    private boolean withSticker = true;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setWithSticker(boolean withSticker) {
        this.withSticker = withSticker;
    }

    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        final List<GridView> pages = buildPages();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    private List<GridView> buildPages() {
        List<GridView> pages = new ArrayList<>();
        int emojiCount = EmojiManager.getDisplayCount();
        for (int start = 0; start < emojiCount; start += EMOJI_PER_PAGE) {
            pages.add(grid(7, new EmojiAdapter(getContext(), start), emojiClickListener));
        }
        if (withSticker) {
            for (StickerCategory category : StickerManager.getInstance().getCategories()) {
                List<StickerItem> stickers = category.getStickers();
                for (int start = 0; stickers != null && start < stickers.size(); start += STICKER_PER_PAGE) {
                    pages.add(grid(4, new StickerAdapter(getContext(), category, start), stickerClickListener));
                }
            }
        }
        return pages;
    }

    private GridView grid(int columns, BaseAdapter adapter, AdapterView.OnItemClickListener clickListener) {
        GridView grid = new GridView(getContext());
        grid.setNumColumns(columns);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(clickListener);
        return grid;
    }

    private AdapterView.OnItemClickListener emojiClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter's item id is the emoji's index; its last cell (or the one past the last
            // emoji) is the delete key.
            int index = (int) id;
            if (position == EMOJI_PER_PAGE || index == EmojiManager.getDisplayCount()) {
                listener.onEmojiSelected("/DEL");
            } else {
                listener.onEmojiSelected(EmojiManager.getDisplayText(index));
            }
        }
    };

    private AdapterView.OnItemClickListener stickerClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            StickerItem item = (StickerItem) parent.getAdapter().getItem(position);
            if (item instanceof StickerCollectionItem) {
                listener.onCustomStickerSelected((StickerCollectionItem) item);
            } else {
                listener.onStickerSelected(item);
            }
        }
    };
}
