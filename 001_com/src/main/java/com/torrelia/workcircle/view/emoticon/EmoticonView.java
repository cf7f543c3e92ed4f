/*
 * Runs a paged emoji panel: a ViewPager whose pages are laid out as consecutive categories, each
 * adding its own page count, with a row of dots showing the page within the current category.
 * loadEmoji rebuilds the category list, which it fills with a single null entry standing for the
 * emoji category. It then recomputes the total page count and refreshes the adapter. On each page
 * selection the global page index is mapped to a category and a page within it in pagerIndexInfo.
 * That page is saved per category in SP, the dots are redrawn and the category callback fires. The
 * adapter builds a recent-emoji grid at position 0 when recent emojis exist and regular emoji
 * grids otherwise. Grid clicks read pagerIndexInfo and columns, which page selection and page
 * creation write, to turn a cell into emoji text for the listener.
 */
package com.torrelia.workcircle.view.emoticon;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.utils.SP;
import com.torrelia.workcircle.view.emoticon.sticker.StickerCategory;
import com.torrelia.workcircle.view.emoticon.sticker.StickerItem;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public class EmoticonView {

    /**
     * Cells per emoji page, used both to count pages and to turn a tapped cell into an emoji
     * index; a tapped position equal to this value is treated as delete.
     */
    public static final int EMOJI_PER_PAGE = 20;
    public static final int STICKER_PER_PAGE = 8;
    /**
     * Name of the SP store that keeps the last viewed page of each category, keyed by the category
     * index as a string.
     */
    private static final String POSITION_IN_CATEGORY = "position_in_category";

    private IEmoticonSelectedListener listener;
    private LinearLayout pageNumberLayout;
    private ViewPager emotPager;
    private EmoticonViewPaperAdapter pagerAdapter = new EmoticonViewPaperAdapter();
    private Context context;
    private List<StickerCategory> categoryDataList;
    private List<Integer> categoryPageNumberList;
    private int pageCount;
    private IEmoticonCategoryChanged categoryChangedCallback;
    private boolean emojiChange = false;//用于判断是否表情有变化
    /**
     * Written only by setPagerInfo when a page is selected; the click listeners read it, so they
     * assume the tapped grid is on the most recently selected page.
     */
    private int[] pagerIndexInfo = new int[2];//0：分类下标，1：分类内页码
    /**
     * Recomputed each time a page is instantiated from recentEmojiCount and capped at 3; read by
     * getPageWidth and by the delete-cell check in emojiListener.
     */
    private int columns;
    /**
     * Refreshed only in loadEmoji and only when emojiRecent is true; a non-zero value adds one
     * leading page to the emoji category.
     */
    private int recentEmojiCount;
    /**
     * Adapter of the first regular emoji page, captured only when recent emojis exist; it is
     * notified of every page selection.
     */
    private EmojiAdapter emojiAdapter;
    private final SP sp;
    private int categoryIndex;
    private final boolean emojiOnly;
    private final boolean emojiRecent;
    //不显示添加收藏图标
    private boolean notShowCollectAdd;

    public EmoticonView(Context context,
                        IEmoticonSelectedListener listener,
                        ViewPager emotPager,
                        LinearLayout pageNumberLayout,
                        boolean emojiOnly,
                        boolean emojiRecent,
                        boolean notShowCollectAdd) {
        // The application context is kept, so views inflated here do not hold the caller's
        // Activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.pageNumberLayout = pageNumberLayout;
        this.emotPager = emotPager;
        this.emojiOnly = emojiOnly;
        this.emojiRecent = emojiRecent;
        this.notShowCollectAdd = notShowCollectAdd;

        sp = new SP(POSITION_IN_CATEGORY);

        this.emotPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Must run first: it refreshes pagerIndexInfo, which the next line reads.
                setCurStickerPage(position);
                categoryIndex = pagerIndexInfo[0];
                if (categoryChangedCallback != null) {
                    categoryChangedCallback.onCategoryChanged(categoryIndex);
                }
                if (emojiAdapter != null) {
                    emojiAdapter.notify(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // At this point pageCount is still 0, so getCount reports one page until loadEmoji below
        // fills the data and notifies the adapter.
        this.emotPager.setAdapter(this.pagerAdapter);
        this.emotPager.setOffscreenPageLimit(1); //左右都保留一页
        //默认加载表情tab
        loadEmoji();
    }

    public boolean isEmojiChange() {
        return emojiChange;
    }

    public void setEmojiChange(boolean emojiChange) {
        this.emojiChange = emojiChange;
    }

    /**
     * Sets the category, then jumps to the page last saved for it.
     */
    public void showStickers(int index) {
        categoryIndex = index;
        showStickerGridView();
    }

    /**
     * A null category means the emoji category: ceil(count / 20), e.g. 45 emojis give 3 pages. The
     * "collection" category reserves one extra cell for an add button, so 16 stickers give ceil(17
     * / 8) = 3 pages. A category without stickers still counts as 1 page.
     */
    private int getCategoryPageCount(StickerCategory stickerCategory) {
        int pageNumber = 1;
        if (stickerCategory == null) {
            pageNumber = (int) Math.ceil((float) EmojiManager.getDisplayExceptCount() / EMOJI_PER_PAGE);
        } else if (stickerCategory.hasStickers()) {
            List<StickerItem> items = stickerCategory.getStickers();
            if ("collection".equals(stickerCategory.getName())) {
                pageNumber = (int) Math.ceil((float) (items.size() + 1) / STICKER_PER_PAGE); //收藏分类增加一个添加按钮
            } else {
                pageNumber = (int) Math.ceil((float) items.size() / STICKER_PER_PAGE);
            }
        }
        return pageNumber;
    }

    /**
     * @param pageSelected 当前页面
     * @param numPages     总页面
     */
    private void setCurPage(int pageSelected, int numPages) {
        // Reuses existing dot views, hides the surplus and adds new ones when there are more pages
        // than dots. For example, 5 dots and 3 pages leave dots 0–2 shown and 3–4 gone, while 2
        // dots and 4 pages reuse 0–1 and add 2–3. The whole row is hidden when there is at most
        // one page.
        int children = pageNumberLayout.getChildCount();
        if (numPages <= 1) {
            pageNumberLayout.setVisibility(View.GONE);
        } else {
            pageNumberLayout.setVisibility(View.VISIBLE);
        }
        int maxChild = Math.max(children, numPages);
        for (int i = 0; i < maxChild; i++) {
            ImageView pageDot;
            if (numPages <= children) {
                if (i >= numPages) {
                    pageNumberLayout.getChildAt(i).setVisibility(View.GONE);
                    continue;
                }
                pageDot = (ImageView) pageNumberLayout.getChildAt(i);
            } else {
                if (i < children) {
                    pageDot = (ImageView) pageNumberLayout.getChildAt(i);
                } else {
                    pageDot = new ImageView(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = KyDisplayUtil.dp2px(4.0F);
                    layoutParams.rightMargin = KyDisplayUtil.dp2px(4.0F);
                    pageNumberLayout.addView(pageDot, layoutParams);
                }
            }
            // Each dot's view id is its page index within the category.
            pageDot.setId(i);
            if (i == pageSelected) {
                pageDot.setBackgroundResource(R.drawable.circle_page_selected);
            } else {
                pageDot.setBackgroundResource(R.drawable.circle_page_unselected);
            }
            pageDot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds up the pages of all earlier categories to find where the category starts, then adds its
     * saved page. For example, with counts [3, 4], category 1 and a saved page of 6, the target is
     * 3 + min(6, 3) = 6. This needs categoryPageNumberList filled, which the constructor does
     * through loadEmoji.
     */
    public void showStickerGridView() {
        int pageSelected = 0;
        int index = sp.getInt(String.valueOf(categoryIndex), -1);
        for (int i = 0; i < categoryPageNumberList.size(); i++) {
            if (i == categoryIndex) {
                if (index != -1) {
                    // The saved page is capped at the category's last page, since the page count
                    // may have shrunk since it was saved.
                    pageSelected += Math.min(index, categoryPageNumberList.get(i) - 1);
                }
                break;
            } else {
                pageSelected += categoryPageNumberList.get(i);
            }
        }
        // Selecting the page already shown raises no onPageSelected, so the dots and saved page
        // are refreshed directly.
        if (pageSelected == emotPager.getCurrentItem()) {
            setCurStickerPage(pageSelected);
        } else {
            emotPager.setCurrentItem(pageSelected, false);
        }
    }

    public void loadEmoji() {
        //更新最近表情
        if (emojiRecent) {
            recentEmojiCount = EmojiManager.getRecentEmojiCount();
        }
        //设置表情tab页数据
        if (categoryDataList == null) {
            categoryDataList = new ArrayList<>();
        }
        if (categoryPageNumberList == null) {
            categoryPageNumberList = new ArrayList<>();
        }
        categoryDataList.clear();
        categoryPageNumberList.clear();
        // Index 0 of both lists is the emoji category, represented by a null category.
        categoryDataList.add(null);//空数据，第一个位置放表情tab
        // For example, 45 emojis give 3 pages, and having recent emojis adds a fourth page in
        // front.
        int pageSize = getCategoryPageCount(null);
        //存在最近表情
        if (recentEmojiCount > 0) {
            //多出一页
            pageSize++;
        }

        categoryPageNumberList.add(pageSize);
        // Total page count across all categories, as reported to the pager.
        pageCount = 0;
        for (Integer num : categoryPageNumberList) {
            pageCount += num;
        }
        // Because getItemPosition returns POSITION_NONE, every existing page is destroyed and
        // rebuilt.
        pagerAdapter.notifyDataSetChanged();

        setEmojiChange(false);
    }

    /**
     * Walks the running page totals to find the category that holds the page. For example, with
     * counts [4, 2] and page 5, the first total 4 is not above 5 and the next total 6 is, giving
     * category 1 and page 5 − 4 = 1. A page past the end keeps this.categoryIndex.
     */
    private void setPagerInfo(int page) {

        int categoryIndex = this.categoryIndex;
        int startPage = 0;
        int endPage = 0;
        for (int i = 0; i < categoryPageNumberList.size(); i++) {
            if (page < (endPage += categoryPageNumberList.get(i))) {
                categoryIndex = i;
                break;
            }
            startPage = endPage;
        }
        pagerIndexInfo[0] = categoryIndex;
        pagerIndexInfo[1] = page - startPage;
    }

    /**
     * Same mapping as setPagerInfo, but it leaves pagerIndexInfo untouched, because the adapter
     * also builds neighbouring pages that are not selected.
     */
    private int[] getPagerInfo(int page) {

        int categoryIndex = this.categoryIndex;
        int startPage = 0;
        int endPage = 0;
        for (int i = 0; i < categoryPageNumberList.size(); i++) {
            if (page < (endPage += categoryPageNumberList.get(i))) {
                categoryIndex = i;
                break;
            }
            startPage = endPage;
        }
        int index = page - startPage;
        return new int[]{categoryIndex, index};
    }

    /**
     * 选中的tab的当前页码
     */
    private void setCurStickerPage(int page) {
        // The page within the category is saved to SP so that showStickerGridView can restore it
        // later.
        setPagerInfo(page);

        int categoryIndex = pagerIndexInfo[0];
        int index = pagerIndexInfo[1];
        int pageSize;
        pageSize = categoryPageNumberList.get(categoryIndex);

        sp.putInt(String.valueOf(categoryIndex), index);
        setCurPage(index, pageSize);
    }

    /**
     * Turns a cell into a global emoji index: the page in the category, minus the recent page if
     * there is one, times 20 plus the cell. For example, with recent emojis, page 2 and cell 5
     * give (2 − 1) × 20 + 5 = 25. Cell 20, or any index beyond the displayable count, sends
     * delete.
     */
    public AdapterView.OnItemClickListener emojiListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            int page = pagerIndexInfo[1];
            int curPosition = page;
            if (recentEmojiCount > 0) {
                //减去recent
                curPosition--;
            }
            curPosition = curPosition * EMOJI_PER_PAGE + position;
            if (listener != null) {
                String data = null;
                if (position == EMOJI_PER_PAGE || curPosition >= EmojiManager.getDisplayExceptCount()) {
                    data = "/DEL";
                } else {
                    // On page 0 with columns set, the cell at 20 − (columns + 1) is delete; with 3
                    // columns that is cell 16.
                    if (page == 0 && columns != 0 && position == EMOJI_PER_PAGE - (columns + 1)) {//如果是第一页，最后一个为删除
                        data = "/DEL";
                    } else {
                        data = EmojiManager.getDisplayText((int) id);
                        // A cell whose position tag matches the id supplies its own data tag,
                        // which takes precedence over the text looked up by id.
                        if (view != null && (int) view.getTag(R.id.position) == id) {
                            data = (String) view.getTag(R.id.data);
                        }
                    }
                }
                // Empty text is ignored; otherwise the emoji is added to the recent list before
                // the listener is told.
                if (!TextUtils.isEmpty(data)) {
                    EmojiManager.addRecent(data);
                    listener.onEmojiSelected(data);
                }
            }
            ClickTracker.trackListView(parent, view, position);
        }
    };

    /**
     * Looks up recent text by id, with the cell's data tag taking precedence when its position tag
     * matches; it does not add the emoji to the recent list again.
     */
    public AdapterView.OnItemClickListener recentEmojiListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String data = EmojiManager.getRecentDisplayText((int) id);
            if (view != null && (int) view.getTag(R.id.position) == id) {
                data = (String) view.getTag(R.id.data);
            }
            if (!TextUtils.isEmpty(data)) {
                listener.onEmojiSelected(data);
            }
            ClickTracker.trackListView(parent, view, position);
        }
    };
    /**
     * Works out the sticker's position within its category; a position past the last sticker, such
     * as the collection add cell, returns early. Both branches only report the click to the
     * tracker.
     */
    private AdapterView.OnItemClickListener stickerListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int categoryIndex = pagerIndexInfo[0];
            int stickerPosition = pagerIndexInfo[1] * STICKER_PER_PAGE + position;
            StickerCategory group = categoryDataList.get(categoryIndex);
            if (stickerPosition >= group.getStickers().size()) {
                ClickTracker.trackListView(parent, view, position);
                return;
            }
            ClickTracker.trackListView(parent, view, position);
        }
    };

    public void setCategoryChangCheckedCallback(IEmoticonCategoryChanged categoryChangCheckedCallback) {
        this.categoryChangedCallback = categoryChangCheckedCallback;
    }

    /**
     * 表情分页适配器，表情数据20个/页
     */
    private class EmoticonViewPaperAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // Never reports zero, so the pager always has one page, even before any data is
            // loaded.
            return pageCount == 0 ? 1 : pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Uses getPagerInfo rather than setPagerInfo, because pages kept offscreen are built
            // here without being selected.
            int[] info = getPagerInfo(position);
            int categoryIndex = info[0];
            int index = info[1];

            StickerCategory group = categoryDataList.get(categoryIndex);
            /**
             * 第一页为最近表情,即使只有一个也要显示
             */
            if (position == 0 && recentEmojiCount != 0) {
                View recentView = LayoutInflater.from(context).inflate(R.layout.emoji_recent_container_view, container, false);
                GridView emojiGridView = recentView.findViewById(R.id.gv_emoji);
                //设置适配器
                emojiGridView.setOnItemClickListener(recentEmojiListener);
                // Recent emojis are capped at 9 shown and columns at 3; for example, 5 recent give
                // 5 shown in 3 columns, and 2 recent give 2 in 2 columns.
                int numColumns = recentEmojiCount > 3 * 3 ? 3 * 3 : recentEmojiCount;
                columns = numColumns > 3 ? 3 : numColumns;
                emojiGridView.setNumColumns(columns);
                EmojiRecentAdapter adapter = new EmojiRecentAdapter(context, numColumns);
                emojiGridView.setAdapter(adapter);

                //添加到container
                container.addView(recentView);
                return recentView;
            }
            View emojiView = LayoutInflater.from(context).inflate(R.layout.emoji_container_view, container, false);
            GridView emojiGridView = emojiView.findViewById(R.id.gv_emoji);
            //设置适配器
            emojiGridView.setOnItemClickListener(emojiListener);
            int numColumns = recentEmojiCount > 3 * 3 ? 3 * 3 : recentEmojiCount;
            columns = numColumns > 3 ? 3 : numColumns;
            // Steps back over the recent page, so with recent emojis category page 1 starts at
            // emoji index 0.
            int positionIncludeRecent = index;
            if (recentEmojiCount > 0) {
                //减去recent
                positionIncludeRecent--;
            }
            int startIndex = positionIncludeRecent * EMOJI_PER_PAGE;
            EmojiAdapter adapter = new EmojiAdapter(context, startIndex, columns);
            emojiGridView.setAdapter(adapter);
            // 有最近表情时，第1页为第一页表情
            if (position == 1 && recentEmojiCount != 0) {
                emojiAdapter = adapter;
                if (pagerIndexInfo[0] == 0 && pagerIndexInfo[1] == 0) {
                    emojiAdapter.setPosition(0);
                }
            }

            //添加到container
            container.addView(emojiView);
            //添加表情放大
            EmojiPreviewHelper emojiPreviewHelper = new EmojiPreviewHelper(context, emojiGridView, emotPager, startIndex, columns, numColumns);
            return emojiView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes notifyDataSetChanged rebuild every page instead of keeping stale ones.
            return POSITION_NONE; //notifyDataSetChanged时刷新
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public float getPageWidth(int position) {
            // 最近表情重心拉回中心
            if (position == 0 && columns != 0) {
                return (columns + 1) / (float) 7;
            }
            return super.getPageWidth(position);
        }
    }
}
