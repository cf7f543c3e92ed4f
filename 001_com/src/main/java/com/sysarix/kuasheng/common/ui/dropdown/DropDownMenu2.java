/*
 * Builds a dropdown filter bar: a horizontal row of equal-width tabs sits above a frame that
 * stacks a translucent mask under a container of ListViews, one per tab. addTabItem registers each
 * tab, keying its ListView, item list and selected row by the same position in three SparseArrays,
 * and adding the tab view and the ListView at that same child index. Tapping a tab calls
 * switchMenu, which opens that tab's list or closes it if it is already open. mCurTabPos holds the
 * open tab, or -1 when closed. Picking a row records the selection, retitles the tab, notifies the
 * OnDropDownListener and closes the menu; tapping the mask also closes it.
 */
package com.sysarix.kuasheng.common.ui.dropdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.ui.R;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * ????????????????????????????????????????????????????????????????????????????????????????????????????????????Item???????????????
 * ??????????????????????????????????????????????????????listview,????????????????????????item???????????????
 * ???DropDownItem???????????????list
 *
 * {@link #refreshListView(int)}??????adapter
 */
public class DropDownMenu2 extends LinearLayout {

    private static final String TAG = "DropDownMenu2";

    /**
     * ??????????????????????????????
     */
    private LinearLayout tabMenuView;

    /**
     * ????????????View
     */
    private FrameLayout containerView;

    /**
     * ?????????ListView(?????????Item)
     */
    private FrameLayout mListViewContainer;

    /**
     * ??????View
     */
    private View mMaskView;

    /**
     * ?????????????????????ListView,?????????adapter?????????
     */
    public SparseArray<ListView> mListViews = new SparseArray<>();

    /**
     * ?????????????????????item
     */
    public SparseArray<List<DropDownItem>> mDropDownItemLists = new SparseArray<>();

    /**
     * ??????????????????item??????
     */
    public SparseArray<Integer> mCurSelectItems = new SparseArray<>();

    /**
     * ????????????tab??????
     */
    private int mCurTabPos = -1;

    /**
     * ???????????????
     */
    private OnDropDownListener mOnDropDownListener;

    //attr
    private int mDividerColor = 0xffcccccc;
    /**
     * These defaults apply only when the layout omits the matching attribute, because each is
     * passed as the fallback to its TypedArray getter in the constructor.
     */
    private int mTextSelectedColor = -13421773;
    private int mTextUnselectedColor = -13421773;
    private int mMaskColor = 0x88888888;
    /**
     * The fallback of 14 goes through getDimensionPixelSize and is applied with COMPLEX_UNIT_PX in
     * addTabView, so it means 14 raw pixels, not 14sp.
     */
    private int mMenuTextSize = 14;
    private int mMenuTabBgColor = -1;
    private int mMenuTabTextColor = -13421773;
    /**
     * Package-private; read once by addTabMenuView and addTabBottomLine, so changing them after
     * construction does not recolour existing views.
     */
    int menuBackgroundColor = -1;
    int underlineColor = 0;
    /**
     * Resource ids that stay 0 when the attributes are absent.
     */
    private int mMenuSelectedIcon;
    private int mMenuUnselectedIcon;
    /**
     * When true, open and close rotate the tab's second child to 180 and back to 0 instead of
     * swapping between the two icons.
     */
    private boolean mMenuSelectedIconRotation;
    /**
     * Holds a pixel size as a float; it is cast to int both for each tab's height and in
     * getTabMenuViewH.
     */
    private float mMenuTabHeight;

    /**
     * Both shorter constructors chain into the three-argument one, so attribute reading and view
     * building happen on every path.
     */
    public DropDownMenu2(Context context) {
        this(context, null);
    }


    public DropDownMenu2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * ?????????
     */
    public DropDownMenu2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // ???????????????????????????
        setOrientation(VERTICAL);
        // All attributes come from the DropDownMenu styleable; the tab height fallback is
        // dp2px(40f), e.g. 60 px at density 1.5.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);

        // ????????????
        underlineColor = ta.getColor(R.styleable.DropDownMenu_ddunderlineColor, underlineColor);
        // ??????????????????
        menuBackgroundColor = ta.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, menuBackgroundColor);
        // ???????????????
        mDividerColor = ta.getColor(R.styleable.DropDownMenu_dddividerColor, mDividerColor);
        // ???????????????
        mTextSelectedColor = ta.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, mTextSelectedColor);
        // ???????????????
        mTextUnselectedColor = ta.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, mTextUnselectedColor);
        // ??????????????????
        mMaskColor = ta.getColor(R.styleable.DropDownMenu_ddmaskColor, mMaskColor);
        // ????????????????????????
        mMenuTextSize = ta.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, mMenuTextSize);
        // ???????????????ICON
        mMenuSelectedIcon = ta.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, mMenuSelectedIcon);
        // ???????????????ICON
        mMenuUnselectedIcon = ta.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, mMenuUnselectedIcon);
        // ?????????icon????????????
        mMenuSelectedIconRotation = ta.getBoolean(R.styleable.DropDownMenu_ddmenuSelectedIconRotation, false);
        // ???????????????????????????
        mMenuTabHeight = ta.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTabHeight, dp2px(40f));

        mMenuTabBgColor = ta.getColor(R.styleable.DropDownMenu_ddmenuTabBg, mMenuTabBgColor);

        mMenuTabTextColor = ta.getColor(R.styleable.DropDownMenu_ddmenuTabTextColor, mMenuTabTextColor);

        // Recycle only after the last read; reading from a recycled TypedArray is not allowed.
        ta.recycle();

        // The order matters: the tab row must be added first so it sits on top in this vertical
        // layout, and the container below it. A later addTabBottomLine call appends after the
        // container, not between the two.
        addTabMenuView();
        addContainerView();
    }

    /**
     * ?????????ListView?????????????????????????????????????????????????????????????????????adapter
     *
     * @param tabPosition tab??????
     */
    public void refreshListView(int tabPosition) {
        // Casts without checking, which holds for lists from createListView since they always get
        // a DropDownAdapter2; a position with no ListView does nothing.
        if (mListViews != null) {
            if (mListViews.get(tabPosition) != null)
                ((DropDownAdapter2) mListViews.get(tabPosition).getAdapter()).notifyDataSetChanged();
        }

    }

    /**
     * ????????????tab???listItem??????????????????????????????
     *
     * @param items tab????????????????????????????????????DropDownItem??????
     */
    public void addTabItems(SparseArray<List<DropDownItem>> items) {

        // Walks the array by index and ignores its keys, so keys {3, 7} become tabs 0 and 1 when
        // no tabs exist yet, in valueAt order.
        for (int i = 0; i < items.size(); i++) {
            addTabItem(items.valueAt(i), createListView());
        }
    }

    /**
     * ????????????Tab???item
     *
     * @param items    ?????????????????????????????????????????????????????????item
     * @param listView tab??????ListView?????????????????????????????????listview
     */
    public void addTabItem(List<DropDownItem> items, ListView listView) {

        // A null ListView registers nothing. The items list must not be empty, because its first
        // item's title becomes the tab label and items.get(0) throws on an empty list.
        if (listView == null)
            return;

        // ???????????????????????????(???????????????)
        int pos = mListViews.size();
        // Using the current size as the key keeps positions dense from 0. The same number is the
        // child index in tabMenuView and mListViewContainer, which openMenu, closeMenu and
        // setTabText rely on through getChildAt.
        mListViews.put(pos, listView);
        // ?????????listview????????????
        mDropDownItemLists.put(pos, items);
        // ????????????????????????item???????????????
        mCurSelectItems.put(pos, 0);

        // ??????tab???
        addTabView(pos, items.get(0).getTextTitle());
        // ??????ListView???TAB??????
        listView.setDividerHeight(0);

        // ListView?????????????????????ListView??????
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Inserting at pos keeps the ListView's child index equal to its tab position.
        mListViewContainer.addView(listView, pos, layoutParams);
    }

    /**
     * ????????????????????????????????????
     */
    private void addTabMenuView() {
        // The tab row is full width and wraps its height, which comes from the tab height set on
        // each tab.
        tabMenuView = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        tabMenuView.setLayoutParams(layoutParams);
        // Adding at getChildCount appends to the end of this layout.
        addView(tabMenuView, getChildCount());
    }

    /**
     * ????????????TabMenu??????
     */
    public void addTabBottomLine() {
        // A 1dp full-width divider in underlineColor, appended after whatever children already
        // exist.
        View view = new View(getContext());
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp2px(1f)));
        view.setBackgroundColor(underlineColor);
        addView(view, getChildCount());
    }

    /**
     * ?????????????????????
     */
    public void addContainerView() {

        // ?????????????????????????????????????????????????????????
        containerView = new FrameLayout(getContext());
        // The container is a FrameLayout, so later children draw above earlier ones: the mask is
        // added first and the list container second, which puts the lists above the mask.
        FrameLayout.LayoutParams containerViewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        containerView.setLayoutParams(containerViewParams);
        addView(containerView, getChildCount());

        // ????????????View
        mMaskView = new View(getContext());
        FrameLayout.LayoutParams maskViewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mMaskView.setLayoutParams(maskViewParams);
        mMaskView.setBackgroundColor(mMaskColor);
        // Tapping the dimmed area closes the open tab with animation, then reports the click.
        mMaskView.setOnClickListener(v -> {
            KyLog.it(TAG, "addContainerView: mMaskView setOnClickListener closeMenu()");
            closeMenu();
            ClickTracker.trackViewOnClick(v);
        });

        // Both the mask and the list container start hidden; only openMenu shows them.
        mMaskView.setVisibility(GONE);
        containerView.addView(mMaskView, containerView.getChildCount());

        // ??????ListView?????????????????????
        mListViewContainer = new FrameLayout(getContext());
        FrameLayout.LayoutParams listViewContainerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mListViewContainer.setLayoutParams(listViewContainerParams);

        mListViewContainer.setVisibility(GONE);
        containerView.addView(mListViewContainer, containerView.getChildCount());
    }

    /**
     * ??????????????????ListView
     */
    public ListView createListView() {
        // Each list starts hidden and gets its own DropDownAdapter2; the click handler captures
        // that adapter.
        ListView listView = new ListView(getContext());
        listView.setVisibility(GONE);
        // ?????????TAB????????????
        listView.setDividerHeight(0);
        DropDownAdapter2 adapter = new DropDownAdapter2(getContext());
        listView.setAdapter(adapter);
        // The handler reads mCurTabPos at click time rather than a captured index. The listener
        // runs first, so it still sees the open tab and the previous selection in
        // getCurSelectItems.
        listView.setOnItemClickListener((parent, view, position, id) -> {

            // ??????????????????????????????????????????position??????
            if (mOnDropDownListener != null)
                mOnDropDownListener.onItemClick(view, mCurTabPos, position);

            // ?????????adapter???????????????
            mCurSelectItems.put(mCurTabPos, position);
            adapter.setCheckItem(position);

            // Compares the list count with the tab key, which works because keys are dense from 0.
            // A row index beyond the item list skips the retitle but still records the selection
            // and closes.
            if (mDropDownItemLists.size() > mCurTabPos)
                if (mDropDownItemLists.get(mCurTabPos) != null)
                    if (mDropDownItemLists.get(mCurTabPos).size() > position) {
                        // ?????????Tab???????????????
                        setTabText(mDropDownItemLists.get(mCurTabPos).get(position).getTextTitle());
                    }

            // ??????ListView??????
            closeMenu();
            // Runs after closeMenu, so mCurTabPos is already -1 by this point.
            ClickTracker.trackListView(parent, view, position);
        });
        return listView;
    }

    /**
     * ??????tab
     *
     * @param pos   ??????
     * @param title tabitem?????????
     */
    private void addTabView(final int pos, String title) {


        // Width 0 with weight 1 makes every tab take an equal share, e.g. a third each for three
        // tabs. The height is the configured tab height.
        LinearLayout tabLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(0, (int) mMenuTabHeight);
        tabLayoutParams.weight = 1.0f;
        tabLayoutParams.gravity = Gravity.CENTER;
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(mMenuTabBgColor);
        tabLayout.setGravity(Gravity.CENTER);
        // pos is captured, so each tab always switches to its own index, and the tab layout itself
        // is passed on for restyling.
        tabLayout.setOnClickListener(v -> {
            KyLog.it(TAG, "addTabView: tabLayout setOnClickListener switchMenu() index=" + pos);
            switchMenu(tabLayout, pos);
            ClickTracker.trackViewOnClick(v);
        });
        // Inserting at pos keeps the tab's child index equal to its position.
        tabMenuView.addView(tabLayout, pos, tabLayoutParams);

        // The title must be child 0 and the icon child 1; setTabText, openMenu and closeMenu find
        // them by those indexes.
        TextView title_t = new TextView(getContext());
        title_t.setSingleLine();
        title_t.setEllipsize(TextUtils.TruncateAt.END);
        title_t.setGravity(Gravity.CENTER_VERTICAL);
        title_t.setTextSize(TypedValue.COMPLEX_UNIT_PX, mMenuTextSize);
        LinearLayout.LayoutParams title_tParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        title_tParams.gravity = Gravity.CENTER;

        title_t.setText(title);
        // The 4dp right padding leaves a gap between the text and the arrow icon.
        title_t.setPadding(0, 0, dp2px(4f), 0);
        title_t.setTextColor(mMenuTabTextColor);
        title_t.setGravity(Gravity.CENTER);
        tabLayout.addView(title_t, tabLayout.getChildCount(), title_tParams);

        ImageView imageView = new ImageView(getContext());
        // Each tab starts in the closed state with the unselected icon.
        imageView.setImageResource(mMenuUnselectedIcon);
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageViewParams.gravity = Gravity.CENTER;
        tabLayout.addView(imageView, tabLayout.getChildCount(), imageViewParams);
    }

    /**
     * ???????????????Top View
     */
    public ViewGroup getTabView() {
        // Returns the row that holds the tabs themselves.
        return tabMenuView;
    }

    /**
     * ??????Tab Menu View?????????
     */
    public int getTabMenuViewH() {
        // Returns the configured tab height in whole pixels.
        return (int) mMenuTabHeight;
    }


    /**
     * ????????????Tab??????
     *
     * @param title ??????
     */
    public void setTabText(String title) {
        // Only the open tab is retitled; when no tab is open this does nothing. The item click
        // calls it before closeMenu so mCurTabPos is still valid.
        if (mCurTabPos != -1) {
            ViewGroup tabLayout = (ViewGroup) tabMenuView.getChildAt(mCurTabPos);
            if (tabLayout.getChildAt(0) instanceof TextView) {
                ((TextView) tabLayout.getChildAt(0)).setText(title);
            }
        }
    }

    /**
     * ??????ListView
     */
    public void closeMenu() {
        // The no-argument form always animates.
        closeMenu(true);
    }

    /**
     * ??????ListView
     */
    public void closeMenu(boolean animation) {
        // Does nothing when no tab is open, so repeated calls are harmless.
        if (mCurTabPos != -1) {
            ViewGroup tabLayout = (ViewGroup) tabMenuView.getChildAt(mCurTabPos);
            if (tabLayout.getChildAt(0) instanceof TextView)
                ((TextView) tabLayout.getChildAt(0)).setTextColor(mTextUnselectedColor);

            // In rotation mode, child 1 is reset without a type check.
            if (mMenuSelectedIconRotation)
                tabLayout.getChildAt(1).setRotation(0);
            else if (tabLayout.getChildAt(1) instanceof ImageView)
                ((ImageView) tabLayout.getChildAt(1)).setImageResource(mMenuUnselectedIcon);

            // The hide animations play only for views that were visible, so a redundant close
            // plays nothing.
            if (mListViewContainer.getVisibility() != GONE) {
                mListViewContainer.setVisibility(GONE);
                if (animation)
                    mListViewContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            }
            if (mMaskView.getVisibility() != GONE) {
                mMaskView.setVisibility(GONE);
                if (animation)
                    mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            }
            // Reset last, after the tab at the old position has been restored.
            mCurTabPos = -1;
        }
    }

    public boolean isShowing() {
        return mCurTabPos != -1;
    }

    /**
     * ??????ListView??????
     *
     * @param tabPosition ??????
     */
    public void switchMenu(ViewGroup tabLayout, int tabPosition) {
        KyLog.it(TAG, "switchMenu: index=" + tabPosition + ",mCurTabPos=" + mCurTabPos);
        // Tapping the open tab toggles it closed. Tapping another tab first closes the current one
        // without animation, so only the opening animation plays.
        if (mCurTabPos == tabPosition) {
            // ?????????????????? ??????
            closeMenu();
        } else {
            if (mCurTabPos != -1) {
                // ??????tab
                closeMenu(false);
            }
            openMenu(tabLayout, tabPosition);
        }
    }

    /**
     * ???????????????ListView
     *
     * @param tabPosition Tab ??????
     */
    private void openMenu(ViewGroup tabLayout, int tabPosition) {
        // ????????????Tab??????
        mCurTabPos = tabPosition;

        //???????????????ListView
        for (int i = 0; i < mListViewContainer.getChildCount(); i++) {
            // Hides every list so only the selected tab's list shows.
            mListViewContainer.getChildAt(i).setVisibility(GONE);
        }

        // ???????????????adapter
        if (mListViewContainer.getChildAt(tabPosition) instanceof ListView) {
            //ListView?????????
            ListView listView = (ListView) mListViewContainer.getChildAt(tabPosition);
            listView.setVisibility(View.VISIBLE);

            // Reloads the adapter from the stored item list and selected row each time the tab
            // opens, so selections made through mCurSelectItems show up here.
            if (listView.getAdapter() instanceof DropDownAdapter2) {
                if (mDropDownItemLists.size() > tabPosition) {
                    if (mDropDownItemLists.get(tabPosition) != null) {
                        // ???????????????
                        ((DropDownAdapter2) listView.getAdapter()).setList(mDropDownItemLists.get(tabPosition), mCurSelectItems.get(tabPosition));
                    }
                }
            }
        }
        // The list container and the mask both animate in on every open.
        mListViewContainer.setVisibility(View.VISIBLE);
        mListViewContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));

        mMaskView.setVisibility(View.VISIBLE);
        mMaskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));

        // Styles the open tab: selected text colour, plus either the selected icon or a 180 degree
        // rotation of child 1.
        if (tabLayout.getChildAt(0) instanceof TextView)
            ((TextView) tabLayout.getChildAt(0)).setTextColor(mTextSelectedColor);

        if (mMenuSelectedIconRotation)
            tabLayout.getChildAt(1).setRotation(180);
        else if (tabLayout.getChildAt(1) instanceof ImageView)
            ((ImageView) tabLayout.getChildAt(1)).setImageResource(mMenuSelectedIcon);
    }

    /**
     * Returns the live array, not a copy; changes to it affect the next openMenu.
     */
    public SparseArray<Integer> getCurSelectItems() {
        return mCurSelectItems;
    }

    /**
     * Replaces the array wholesale. Item clicks then write into the new array and openMenu reads
     * from it.
     */
    public void setCurSelectItems(SparseArray<Integer> curSelectItems) {
        this.mCurSelectItems = curSelectItems;
    }

    public int getCurTabPos() {
        return mCurTabPos;
    }

    /**
     * Changes which tab closeMenu and setTabText act on without showing or hiding anything.
     */
    public void setCurTabPos(int curTabPos) {
        this.mCurTabPos = curTabPos;
    }

    public OnDropDownListener getOnDropDownListener() {
        return mOnDropDownListener;
    }

    /**
     * May be null; the item click checks before calling it.
     */
    public void setOnDropDownListener(OnDropDownListener onDropDownListener) {
        this.mOnDropDownListener = onDropDownListener;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 1dp at density 2.625 gives
     * 3.125, which becomes 3.
     */
    public int dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
