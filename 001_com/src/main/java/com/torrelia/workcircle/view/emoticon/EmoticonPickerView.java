/*
 * Lays out the emoji picker: a pager of emoji pages, a page indicator row and a scrollable row of
 * category tab buttons. onFinishInflate looks up the child views. The EmoticonView that fills the
 * pager and the tab button are built lazily on the first showEmoji call, using the listener and
 * flags set before that call. Tab clicks, and category changes that EmoticonView reports back
 * through IEmoticonCategoryChanged, keep the checked tab and mCategoryIndex in step.
 * onStickerChange and onRecentEmojiChange mark the emoji data as changed, so reloadEmoji rebuilds
 * the grids.
 */
package com.torrelia.workcircle.view.emoticon;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.torrelia.app_work_circle.R;
import com.torrelia.workcircle.view.CheckedImageButton;
import com.torrelia.workcircle.view.emoticon.sticker.StickerManager;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.umeng.analytics.autotrack.ClickTracker;

public class EmoticonPickerView extends LinearLayout implements IEmoticonCategoryChanged {
    private static final String TAG = "EmoticonPickerView";

    private Context context;
    private EmoticonView gifView;
    private ViewPager currentEmojiPage;
    private LinearLayout pageNumberLayout;
    /**
     * Passed to EmoticonView only when that view is first built, so setListener must come before
     * the first showEmoji.
     */
    private IEmoticonSelectedListener listener;
    private LinearLayout llTabLayout;
    private HorizontalScrollView scrollView;
    /**
     * This flag and the next two are read only when EmoticonView is built, so changing them later
     * has no effect on it.
     */
    private boolean emojiOnly = false;

    private boolean emojiRecent = true;

    private boolean notShowCollectAdd;

    private LinearLayout tabView;

    /**
     * Read on every showView call, so a change applies the next time the picker is shown.
     */
    private boolean hideTab = false;

    /**
     * Bound to the main looper, so posted runnables can touch views.
     */
    private Handler uiHandler;

    public EmoticonPickerView(Context context) {
        super(context);
        init(context);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates the picker layout directly into this view.
     */
    private void init(Context context) {
        this.context = context;
        this.uiHandler = new Handler(context.getMainLooper());
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.nim_emoji_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupEmojView();
    }

    /**
     * The first call builds the pager content and the tab; later calls reload only if the data
     * changed.
     */
    public void showEmoji() {
        showView();
        if (gifView == null) {
            initEmoji();
            initEmojiTab();
        } else {
            reloadEmoji();
        }
    }

    /**
     * 表情数据重加载
     */
    public void reloadEmoji() {
        // Rebuilds only when EmoticonView reports a change, so a plain re-show keeps the existing
        // pages.
        if (gifView != null && gifView.isEmojiChange()) {
            gifView.loadEmoji();
            gifView.showStickerGridView();
        }
    }

    private void showView() {
        currentEmojiPage.setVisibility(View.VISIBLE);
        pageNumberLayout.setVisibility(View.VISIBLE);
        llTabLayout.setVisibility(hideTab ? View.GONE : View.VISIBLE);
    }

    public void hideView() {
        currentEmojiPage.setVisibility(View.GONE);
        pageNumberLayout.setVisibility(View.GONE);
        llTabLayout.setVisibility(View.GONE);
    }

    public void setListener(IEmoticonSelectedListener listener) {
        this.listener = listener;
    }

    protected void setupEmojView() {

        currentEmojiPage = (ViewPager) findViewById(R.id.scrPlugin);
        pageNumberLayout = (LinearLayout) findViewById(R.id.layout_scr_bottom);
        llTabLayout = (LinearLayout) findViewById(R.id.ll_tab_layout);
        scrollView = (HorizontalScrollView) findViewById(R.id.emoj_tab_view_container);
        tabView = (LinearLayout) findViewById(R.id.emoj_tab_view);

    }

    private void initEmojiTab() {
        // Guards against adding the tab twice on repeated setup.
        if (tabView.getChildCount() > 0) {
            return;
        }
        CheckedImageButton emojButton = addEmoticonTabBtn(0, tabCheckListener);
        if (emojiOnly) {
            emojButton.setNormalImageId(R.mipmap.icon_default_emoji);
            emojButton.setCheckedImageId(R.mipmap.icon_default_emoji);
        } else {
            emojButton.setNormalImageId(R.mipmap.icon_default_emoji);
            emojButton.setCheckedImageId(R.mipmap.icon_default_emoji);
        }

    }

    /**
     * 增加表情board中标签
     *
     * @param id 按钮ID
     * @param listener 回调
     * @return 增加的按钮
     */
    private CheckedImageButton addEmoticonTabBtn(int id, OnClickListener listener) {
        // The button id is the category index, which tabCheckListener compares with mCategoryIndex
        // and passes on as the position.
        CheckedImageButton emoticonButton = new CheckedImageButton(context);
        emoticonButton.setNormalBkResId(R.drawable.nim_sticker_button_background_normal_layer_list);
        emoticonButton.setCheckedBkResId(R.drawable.nim_sticker_button_background_pressed_layer_list);
        emoticonButton.setId(id);
        emoticonButton.setOnClickListener(listener);

        int width = KyDisplayUtil.dp2px(44.0F);
        int height = KyDisplayUtil.dp2px(44.0F);

        // Added before sizing because the button gets its default layout params only once it has a
        // parent.
        tabView.addView(emoticonButton);
        ViewGroup.LayoutParams layoutParams = emoticonButton.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        emoticonButton.setLayoutParams(layoutParams);
        return emoticonButton;
    }


    /**
     * A click on the active category is only tracked for analytics; any other tab is checked and
     * its category is shown in the pager.
     */
    OnClickListener tabCheckListener = (view) -> {
        if (this.mCategoryIndex == view.getId()) {
            ClickTracker.trackViewOnClick(view);
            return;
        }
        onEmoticonBtnChecked(view.getId());
        ClickTracker.trackViewOnClick(view);
    };

    private void onEmoticonBtnChecked(int position) {
        updateTabButton(position);
        rememberPosition(position);
        showEmotPager(position);
    }

    /**
     * The index is the child index in tabView, and a FrameLayout wrapper is unwrapped to its first
     * child; only buttons whose state differs are toggled.
     */
    private void updateTabButton(int index) {
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View v = tabView.getChildAt(i);
            if (v instanceof FrameLayout) {
                v = ((FrameLayout) v).getChildAt(0);
            }
            if (v instanceof CheckedImageButton) {
                CheckedImageButton checkedImageButton = ((CheckedImageButton) v);
                if (checkedImageButton.isChecked() && i != index) {
                    ((CheckedImageButton) v).setChecked(false);
                } else if (!checkedImageButton.isChecked() && i == index) {
                    ((CheckedImageButton) v).setChecked(true);
                }
            }
        }
    }

    /**
     * gifView exists only after showEmoji, which is also what creates the tab that leads here.
     */
    private void showEmotPager(int index) {
        gifView.showStickers(index);
    }

    private void initEmoji() {
        if (gifView == null) {
            gifView = new EmoticonView(context, listener, currentEmojiPage, pageNumberLayout, emojiOnly, emojiRecent, notShowCollectAdd);
            gifView.setCategoryChangCheckedCallback(this);
        }
    }

    /**
     * Stays -1 until EmoticonView reports a category, so the first tab click always switches.
     */
    private int mCategoryIndex = -1;

    private void setSelectedVisible(int index) {
        Runnable r = new Runnable() {

            @Override
            public void run() {
                if (scrollView.getChildAt(0).getWidth() == 0) {
                    uiHandler.postDelayed(this, 100);
                }
                int scrollX = -1;
                View target = tabView.getChildAt(index);
                if (target != null && target.getRight() > scrollView.getWidth()) {
                    scrollX = target.getRight() - scrollView.getWidth();
                }
                if (scrollX != -1) {
                    scrollView.smoothScrollTo(scrollX, 0);
                }
            }
        };
        uiHandler.postDelayed(r, 100);
    }

    @Override
    public void onCategoryChanged(int categoryIndex) {
        mCategoryIndex = categoryIndex;
        updateTabButton(categoryIndex);
        rememberPosition(categoryIndex);
    }

    /**
     * 是否只展示 emoji 表情
     */
    public void setEmojiOnly(boolean emojiOnly) {
        this.emojiOnly = emojiOnly;
    }

    public void setEmojiRecent(boolean emojiRecent) {
        this.emojiRecent = emojiRecent;
    }

    public void setHideTab(boolean hideTab) {
        this.hideTab = hideTab;
    }

    /**
     * Marks the data as changed and reloads at once.
     */
    public void onStickerChange() {
        if (gifView != null) {
            gifView.setEmojiChange(true);
            reloadEmoji();
        }
    }

    /**
     * Only marks the data as changed; the grids rebuild on the next showEmoji or reloadEmoji.
     */
    public void onRecentEmojiChange() {
        if (gifView != null) {
            gifView.setEmojiChange(true);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    private void rememberPosition(String category) {
    }

    private void rememberPosition(int index) {
        StickerManager.getInstance();
        rememberPosition("");
    }

    public void setNotShowCollectAdd(boolean notShowCollectAdd) {
        this.notShowCollectAdd = notShowCollectAdd;
    }
}
