/*
 * Lays out feed image thumbnails in a grid and loads each one from its URL, or from its local file
 * path when the URL is empty. load stores the list, sets the item count and starts image loading.
 * layoutItems picks the columns and rows from the count, and onMeasure turns the available width
 * into an item size and a total grid size. A lone image is sized from its stored width and height.
 * When those are missing, it is sized from its measured content, fitted into the grid box.
 */
package im.yixin.b.qiye.module.teamsns.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.model.image.ImageLoadHelper;
import im.yixin.b.qiye.module.teamsns.model.ResImage;
import im.yixin.qiye.R;

import java.util.List;

/**
 * 圈子图片资源格子view
 */
public class SnsFeedResView extends AbsGridLayout {
    private List<ResImage> resources;

    public SnsFeedResView(Context context) {
        super(context);
        init();
    }

    public SnsFeedResView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SnsFeedResView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void load(List<ResImage> resources, boolean local) {
        this.resources = resources;
        // Removes null entries from the caller's list in place; i-- rechecks the index that the
        // next element has just moved into.
        for (int i = 0; i < resources.size(); i++) {
            ResImage tmpImage = resources.get(i);
            if (tmpImage == null) {
                resources.remove(i);
                i--;
            }
        }
        final int size = resources.size();
        setNumItems(size);

        final int maxSize = getMaxSize();
        for (int i = 0; i < size; i++) {
            // A single image uses the options whose failure drawable is the large default.
            final boolean isSole = i == 0 && size == 1;
            ImageView view = (ImageView) getItemView(i);
            ResImage resource = resources.get(i);
            if (resource != null) {
                if (TextUtils.isEmpty(resource.getUrl())) {
                    ImageLoadHelper.displayImage("file://" + resource.getPath(), view, isSole ? optionsImageBig : optionsImageNormal);
                } else {
                    ImageLoadHelper.displayImage(resource.getUrl(), view, isSole ? optionsImageBig : optionsImageNormal);
                }
            }
        }

        requestLayout();
    }
    
    private static DisplayImageOptions optionsImageNormal = new DisplayImageOptions.Builder()
    .cacheInMemory(true)
    .cacheOnDisk(true)
    .considerExifParams(true)
    .showImageOnLoading(R.drawable.im_picture_image_loading)
    .showImageOnFail(R.drawable.g_image_load_default_icon)
    .showImageForEmptyUri(R.drawable.g_image_load_default_icon)
    .resetViewBeforeLoading(true)  
    .bitmapConfig(Bitmap.Config.RGB_565)
    .build();
    
    private static DisplayImageOptions optionsImageBig = new DisplayImageOptions.Builder()
    .cacheInMemory(true)
    .cacheOnDisk(true)
    .considerExifParams(true)
    .showImageOnLoading(R.drawable.im_picture_image_loading)
    .showImageOnFail(R.drawable.sns_default_big)
    .showImageForEmptyUri(R.drawable.g_image_load_default_icon)
    .resetViewBeforeLoading(true)  
    .bitmapConfig(Bitmap.Config.RGB_565)
    .build();
    

    private void init() {
        setSpacing(getResources().getDimensionPixelSize(R.dimen.sns_res_spacing));
    }

    @Override
    protected int getMaxNumItemsOfRow() {
        return MAX_UNITS_PER_ROW;
    }

    @Override
    protected void onItemViewReset(View item) {
    }

    @Override
    protected void layoutItems() {
        int numItems = getNumItems();
        int numCol = calcNumColumns(numItems);
        // Ceiling division: 5 items in 3 columns gives (5+2)/3 = 2 rows, and zero columns gives
        // zero rows.
        int numRow = (numCol == 0 ? 0 : (numItems + numCol - 1) / numCol);
        setNumColumns(numCol);
        setNumRows(numRow);
    }

    /**
     * 是否只有一张且尺寸未知，需要按实际测量调整显示图片
     */
    private boolean adjustSole() {
        if (getNumItems() == 1) {
            ResImage res = resources.get(0);
            if (res.getW() <= 0 || res.getH() <= 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no images, or with an UNSPECIFIED width mode, the incoming specs pass through
        // unchanged.
        if (resources != null && resources.size() > 0) {
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            int size = MeasureSpec.getSize(widthMeasureSpec);
            if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
                int[] imageSize = calcItemDimension(size, resources);
                // Item size times columns and rows; for 6 images at a width of 900, each cell is
                // 300, and with 3 columns and 2 rows the box is 900×600.
                int gridWidth = imageSize[0] * getNumColumns();
                int gridHeight = imageSize[1] * getNumRows();
                if (adjustSole()) {
                    // First measures the lone image without limits to learn its content size; if
                    // that fits inside the grid box, the result is kept.
                    super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    float currentWidth = (float) getMeasuredWidth();
                    float currentHeight = (float) getMeasuredHeight();
                    if (currentWidth <= gridWidth && currentHeight <= gridHeight) {
                        // 不超出格子尺寸，保留实际测量结果
                        return;
                    } else {
                        // Shrinks one side of the box to match the measured aspect. An 800×400
                        // result in a 594×594 box gives ratio 2 and a height of 297, and 300×900
                        // gives a width of 198. A square result takes the tall branch and sets the
                        // width equal to the height, and a zero height makes the width 0.
                        float resRatio = currentHeight == 0 ? 0 : currentWidth / currentHeight;
                        if (resRatio > 1.0f) {
                            // 宽图
                            gridHeight /= resRatio;
                        } else {
                            // 长图
                            gridWidth = (int) (gridHeight * resRatio);
                        }
                    }
                }
                // Both specs reuse the width's mode, so an AT_MOST width also caps the height as
                // AT_MOST.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(gridWidth, mode);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(gridHeight, mode);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected View createItemView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    private static final int MAX_UNITS_PER_ROW = 3;

    /**
     * A lone image gets its size from its stored dimensions; otherwise every cell is the same
     * square derived from the width.
     */
    private static final int[] calcItemDimension(int size, List<ResImage> data) {
        int count = data.size();

        boolean isSole = count == 1;
        if (isSole) {
            ResImage res = data.get(0);
            if (res instanceof ResImage) {
                return calcSoleItemDimension(res);
            }
        }

        return calcStandardItemDimension(size, count);
    }

    private static final int getMaxSize() {
        return DensityUtil.screenWidth;
    }

    /**
     * Fraction of the width that one cell takes: 0.55 for a single image, one third for two or
     * more, and 0 for none.
     */
    private static final float calcItemWeight(int count) {
        if (count <= 0) {
            return 0.0f;
        } else if (count < 2) {
            return 0.55f;
        }
        return 0.33333334f;
    }

    private final static int[] calcStandardItemDimension(int size, int count) {
        // A single image ignores the passed width and uses the screen width from DensityUtil, so a
        // 1080 screen gives 594×594.
        if (count == 1) {
            // 1张需要按最上限来测量，最后居中展示
            size = getMaxSize();
        }
        int length = (int) (size * calcItemWeight(count));
        return new int[]{length, length};
    }

    /**
     * 特殊处理独占独立一行的情况。
     */
    private final static int[] calcSoleItemDimension(ResImage res) {
        if (res.getW() == 0 || res.getH() == 0) {
            // 无效图片尺寸也按标准圈图尺寸
            return calcStandardItemDimension(0, 1);
        }

        int maxSize = getMaxSize();
        int length = (int) (maxSize * calcItemWeight(1));
        int min = length / 3; // 长图或宽图的最小边长

        int width = res.getW();
        int height = res.getH();
        // The longer side is capped at 55% of the screen width, and each side is floored at a
        // third of that cap. With a 1080 screen (cap 594, floor 198), 2000×1000 gives 594×297 and
        // 100×1000 gives 198×594.
        int size = Math.min(length, Math.max(width, height));
        float ratio = ((float) width) / height;
        int w, h;
        int tmpLength;

        // 宽
        tmpLength = ratio > 1.0f ? size : (int) (size * ratio);
        w = Math.max(min, tmpLength);

        // 高
        tmpLength = ratio > 1.0f ? (int) (size / ratio) : size;
        h = Math.max(min, tmpLength);

        return new int[]{w, h};
    }

    /**
     * One item gives one column and 4 items give a 2×2 grid; 2, 3, and 5 or more items use three
     * columns.
     */
    private final static int calcNumColumns(int numItems) {
        if (numItems <= 0) {
            return 0;
        } else if (numItems < 2) {
            return 1;
        } else if (numItems == 4) {
            return 2;
        } else {
            return MAX_UNITS_PER_ROW;
        }
    }

}
