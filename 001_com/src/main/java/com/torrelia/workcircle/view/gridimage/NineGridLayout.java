/*
 * Abstract ViewGroup that shows a list of image URLs as up to a 3-column grid, or as one larger
 * image when the list has a single entry. setUrlList copies the URLs and sizes the child array.
 * The first onLayout measures the cell width and triggers the first refresh, while later
 * setUrlList calls refresh at once. refresh rebuilds every child, positions it by hand with
 * layout(), sets this view's own height, and hands loading and clicks to the subclass through
 * displayImage and onClickImage.
 */
package com.torrelia.workcircle.view.gridimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torrelia.app_work_circle.R;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.ArrayList;
import java.util.List;

public abstract class NineGridLayout extends ViewGroup {

    protected Context mContext;
    private static final float DEFUALT_SPACING = 15f;
    private float mSpacing = DEFUALT_SPACING;//图片间距
    private int mColumns;//列数
    private int mRows;//行数
    private float image_ratio = 1.7f;

    private int mTotalWidth;//ViewGroup总宽
    private int mSingleWidth;//每个子View宽度
    /**
     * Stays true until the first onLayout. Before that mTotalWidth is 0, so setUrlList only stores
     * data and leaves building the children to onLayout.
     */
    private boolean mIsFirst = true;

    private int oneImageWidth, oneImageHeight;//只有一张图时的宽高

    private List<String> mUrlList = new ArrayList<>();

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mSpacing = ta.getDimension(R.styleable.NineGridLayout_sapcing, DEFUALT_SPACING);
        oneImageWidth = (int) ta.getDimension(R.styleable.NineGridLayout_oneImageWidth, 0);
        oneImageHeight = (int) ta.getDimension(R.styleable.NineGridLayout_oneImageHeight, 0);
        image_ratio = ta.getFloat(R.styleable.NineGridLayout_image_ratio, image_ratio);
        ta.recycle();
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The list is always empty while the constructor runs, so the view starts GONE until
        // setUrlList makes it visible.
        if (getListSize(mUrlList) == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //这里强制一行显示3个，无论gridView的宽度是多少
        mTotalWidth = r - l;
        // Each cell width leaves room for two gaps across three columns, even when fewer columns
        // are used. For example, a width of 345 with spacing 15 gives (345 − 30) / 3 = 105.
        mSingleWidth = (int) ((mTotalWidth - 2 * mSpacing) / 3);

        // 首次布局时才刷新子View
        if (mIsFirst) {
            KyLog.it("NineGridLayout", "onLayout ");
            notifyDataSetChanged();
            mIsFirst = false;
        }
    }

    public void setSpacing(float spacing) {
        this.mSpacing = spacing;
    }

    public void setUrlList(List<String> mUrlList) {
        // An empty or null list only hides the view. The earlier URLs, children and views array
        // are kept as they were.
        if (getListSize(mUrlList) == 0) {
            setVisibility(GONE);
            return;
        }
        this.mUrlList.clear();
        this.mUrlList.addAll(mUrlList);
        setVisibility(VISIBLE);

        // views is allocated only here, and refresh fills it only when the list is non-empty,
        // which only setUrlList can make it. So setUrlList must run before any refresh that writes
        // into views.
        views = new View[this.mUrlList.size()];
        if (!mIsFirst) {
            notifyDataSetChanged();
            KyLog.it("NineGridLayout", "setUrlList ");
        }
    }

    public void notifyDataSetChanged() {
        refresh();
    }

    private void refresh() {

        // All children are discarded and created again on each refresh, so any state a subclass
        // attaches to a child lasts only until the next refresh.
        removeAllViews();
        int len = getListSize(mUrlList);
        if (len <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setTag(mUrlList);

        String url = "";
        if (len == 1) {
            url = mUrlList.get(0);
            RatioImageView imageView = createImageView(0, url);
            // A value of 0 for oneImageWidth or oneImageHeight (the attribute default) is filled
            // in here before the single child is laid out.
            getRealOneImageSize();
            imageView.layout(0, 0, oneImageWidth, oneImageHeight);
            // getLayoutParams() is used without a null check, so refresh needs this view to
            // already have layout params from its parent.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = oneImageHeight;
            setLayoutParams(layoutParams);
            addView(imageView);
            displayImage(0, imageView, url);
            views[0] = imageView;
        } else {
            generateChildrenLayout(len);
            layoutParams();
            for (int i = 0; i < len; i++) {
                url = mUrlList.get(i);
                RatioImageView imageView = createImageView(i, url);
                layoutImageView(imageView, i, url);
                views[i] = imageView;
            }
        }
    }

    private View[] views;

    public View[] getChildViews() {
        return views;
    }

    /**
     * The filled-in values are written back to the fields, so they stay fixed even if the cell
     * width changes later.
     */
    private void getRealOneImageSize() {
        if (oneImageWidth == 0) {
            oneImageWidth = mSingleWidth;
        }

        if (oneImageHeight == 0) {
            // Height is width times image_ratio. With a 105 cell and the default ratio 1.7, this
            // gives (int) 178.5 = 178, a portrait frame.
            oneImageHeight = (int) (oneImageWidth * image_ratio);
        }
    }

    private void layoutParams() {
        int w = mSingleWidth;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Height is rows × cell width plus the gaps between rows. For example, 2 rows of 105 with
        // spacing 15 gives 105 × 2 + 15 = 225.
        layoutParams.height = (int) (w * mRows + mSpacing * (mRows - 1));
        setLayoutParams(layoutParams);
    }

    /**
     * 创建ImageView
     */
    private RatioImageView createImageView(final int i, final String url) {
        RatioImageView imageView = new RatioImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each listener captures its own index and URL but passes the shared mUrlList, so the
        // subclass sees whatever list is current when the click happens.
        imageView.setOnClickListener(v -> {
            onClickImage(i, url, mUrlList, imageView);
            ClickTracker.trackViewOnClick(v);
        });

        // Long presses are consumed and do nothing, so no long-click handling reaches parent
        // views.
        imageView.setOnLongClickListener(v -> true);
        return imageView;
    }

    /**
     * 定位子ImageView的位置
     */
    private void layoutImageView(RatioImageView imageView, int i, String url) {
        int singleWidth = (int) ((mTotalWidth - 2 * mSpacing) / 3);

        int[] positon = findPosition(i);
        // Columns and rows step by cell width plus spacing. For example, with 5 images (2 × 3) and
        // a 105 cell, index 4 maps to row 1, column 1, which is left 120, top 120.
        int left = (int) ((singleWidth + mSpacing) * positon[1]);
        int top = (int) ((singleWidth + mSpacing) * positon[0]);

        int right = left + singleWidth;
        int bottom = top + singleWidth;

        //调整imageView位置
        imageView.layout(left, top, right, bottom);

        addView(imageView);
        displayImage(i, imageView, url);
    }

    /**
     * 决定子imageView的位置
     *
     * @param position 位置
     * @return 位置信息
     */
    private int[] findPosition(int position) {
        // The scan walks the rows and columns set by generateChildrenLayout, so that method must
        // run first. The break exits only the inner loop.
        int[] floc = new int[2];
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == position) {
                    floc[0] = i;//行
                    floc[1] = j;//列
                    break;
                }
            }
        }
        return floc;
    }

    /**
     * 1–3 images use a single row, 4 uses a 2 × 2 grid, 5–6 use 2 × 3, and anything larger uses 3
     * × 3.
     */
    private void generateChildrenLayout(int length) {
        if (length <= 3) {
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {
            mRows = 2;
            mColumns = 3;
            if (length == 4) {
                mColumns = 2;
            }
        } else {//大于6按9张算
            mColumns = 3;
            mRows = 3;
        }
    }

    private int getListSize(List<String> list) {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    protected abstract void displayImage(int positionn, RatioImageView imageView, String url);
    protected abstract void onClickImage(int i, String url, List<String> mUrlList, ImageView img);
}
