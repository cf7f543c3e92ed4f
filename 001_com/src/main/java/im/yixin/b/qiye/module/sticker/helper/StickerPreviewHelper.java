/*
 * Shows a floating preview of a sticker while the user long-presses a cell in a sticker grid and
 * slides the finger across cells. A long click sets longPressed and shows the first preview. While
 * longPressed stays set, each move event finds the cell under the finger, moves the highlight and
 * calls showPreview. Lifting or cancelling hides the popup and clears the highlights. Grid
 * positions are offset by startIndex into the category's sticker list. While a preview is up the
 * container is told not to intercept touches, and hidePreview gives that control back.
 */
package im.yixin.b.qiye.module.sticker.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import im.yixin.b.qiye.common.util.log.LogUtil;
import com.sysarix.lib.util.DensityUtil;
import im.yixin.b.qiye.module.sticker.loader.Loader;
import im.yixin.b.qiye.module.sticker.model.StickerCategory;
import im.yixin.b.qiye.module.sticker.model.StickerCollectionItem;
import im.yixin.b.qiye.module.sticker.model.StickerItem;
import im.yixin.b.qiye.module.sticker.view.StickerImageView;
import im.yixin.qiye.R;

public class StickerPreviewHelper {

    private StickerItem sticker;

    // 弹出窗口
    private PopupWindow previewToast = null;
    private View previewView = null;

    private Context context;
    private ViewGroup container;
    private GridView gridView;

    /**
     * Grid position of the popup now shown, or -1 when none is shown; showPreview uses it to skip
     * rebuilding the popup for the same cell.
     */
    private int previewingIndex = -1;

    /**
     * Set by the long click and cleared by hidePreview; move events drive the preview only while
     * it is true.
     */
    private boolean longPressed = false;
    /**
     * Grid position last highlighted during a move, so the highlight is redrawn only when the
     * finger enters another cell.
     */
    private int lastPosition = -1;

    /**
     * Set through hidePreview(true); while true, move events are ignored until hidePreview() or
     * hidePreview(false) clears it, as the next finger lift does.
     */
    private boolean pause = false;

    private int rowCount;

    private StickerCategory category;

    /**
     * Index in category.getStickers() of the grid's first cell; grid position p maps to sticker
     * startIndex + p.
     */
    private int startIndex;

    public StickerPreviewHelper(Context context, GridView gridView, ViewGroup container, int rowCount, StickerCategory category, int startIndex) {
        this.context = context;
        this.gridView = gridView;
        this.container = container;
        this.rowCount = rowCount;
        this.category = category;
        this.startIndex = startIndex;
        init();
    }

    private void init() {
        // 注册列表上的触摸监听
        gridView.setOnTouchListener(stickerTouchListner);

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longPressed = true;
                showPreview(position);
                setEmotionClickBg(gridView, view);
                // Returning true consumes the long click, so the grid does not also fire an item
                // click for this press.
                return true;
            }
        });
    }

    // 表情触摸监听
    private View.OnTouchListener stickerTouchListner = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                // All three end the gesture: the popup is dismissed, longPressed and pause are
                // reset, and every highlight is cleared.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE: {
                    hidePreview();// 隐藏预览
                    cleanEmoticonClickBg((GridView) view);// 清除点击背景
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    if (longPressed && !pause) {// 预览状态
                        GridView grid = (GridView) view;
                        // 根据点击位置获取子节点view
                        int position = grid.pointToPosition((int) event.getX(), (int) event.getY());
                        // pointToPosition gives -1 off any item; getChildAt(-1) is then null so
                        // the highlight is only cleared, and showPreview(-1) drops the popup while
                        // longPressed stays set, so sliding back onto a cell shows it again.
                        if (position != lastPosition) {
                            // 跟新并显示点击背景
                            lastPosition = position;
                            setEmotionClickBg(grid, grid.getChildAt(position));
                        }
                        showPreview(position);// 显示预览图
                        // Consuming the move keeps the grid from scrolling under the finger while
                        // previewing; every other case returns false so normal scrolling and
                        // clicks go on.
                        return true;
                    }
                }
                break;
            }
            return false;
        }
    };

    // 设置预览图
    private void showPreview(int position) {
        // Example: moving inside cell 3 while it is previewed gives position == previewingIndex
        // and returns at once, so one popup serves the whole stay in that cell.
        if (position == -1 || position == previewingIndex) {
            if (position == -1) {
                stopShowTimer();
                // 释放预览图
                if (previewToast != null) {
                    previewToast.dismiss();
                    previewToast = null;
                }
                previewingIndex = -1;

                sticker = null;
            }
            return;
        }

        // 检查应该显示的预览图
        if (!isShowPreview(position)) {
            return;
        }

        previewingIndex = position;
        // 绘制预览图
        makePreviewToast(position);

        startShowTimer();

        // Keeps parent views from taking over the gesture, such as by scrolling, while the preview
        // is shown.
        container.requestDisallowInterceptTouchEvent(true);
    }

    private boolean isShowPreview(int position) {
        if (position == -1) {
            return false;
        }

        // Example: startIndex 8, position 3 and 10 stickers give index 11 >= 10, so a trailing
        // cell with no sticker gets no preview.
        if (position + startIndex >= category.getStickers().size()) {
            LogUtil.w("isShowPreview", "index " + position + " larger than size " + category.getStickers().size());
            return false;
        }

        // When this check matches, the entry is read as a StickerCollectionItem and previewed only
        // if its id or url is non-empty.
        if (category.getName() == "collection") {
            StickerCollectionItem current = (StickerCollectionItem) category.getStickers().get(position + startIndex);
            if (!TextUtils.isEmpty(current.getId()) || !TextUtils.isEmpty(current.getUrl())) {
                return true;
            }

            return false;
        }

        return true;
    }

    private void startShowTimer() {

    }

    private void stopShowTimer() {

    }

    /**
     * 停止预览、释放预览资源
     */
    public void hidePreview() {
        hidePreview(false);
    }

    /**
     * 停止预览、释放预览资源
     */
    public void hidePreview(boolean pause) {
        stopShowTimer();

        // 1.释放预览图
        if (previewToast != null) {
            previewToast.dismiss();
            previewToast = null;
        }
        previewingIndex = -1;

        sticker = null;

        // 2.其他复位
        longPressed = false;
        if (container != null) {
            container.requestDisallowInterceptTouchEvent(false);
        }

        this.pause = pause;
    }

    // 绘制预览图
    private void makePreviewToast(int position) {
        // A new view is inflated on every call, and the popup is made again around it, so load()
        // fills the view that is shown.
        previewView = LayoutInflater.from(context).inflate(R.layout.emoticon_preivew_layout, null);

        if (previewToast != null) {
            previewToast.dismiss();
        }
        previewToast = new PopupWindow(previewView, ViewGroup.LayoutParams.WRAP_CONTENT,
                                       ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = gridView.getChildAt(position);
        // The popup height is taken as the larger of the pressed background's height plus 40 px
        // and 130 dp.
        int bgHeight = Math.max(context.getResources().getDrawable(R.drawable.nim_emoji_ck_bg).getIntrinsicHeight() + 40,
                                DensityUtil.dip2px(130.0F));
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // With Gravity.CENTER the offsets are measured from the centre. Example: screen 1080 px
        // wide, cell left 300 and width 200 give x = 300 + 100 - 540 = -140, centring the popup
        // over the cell; y puts its centre half of bgHeight above the cell top.
        int x = location[0] + view.getWidth() / 2 - DensityUtil.screenWidth / 2;
        int y = location[1] - bgHeight / 2 - DensityUtil.screenHeight / 2;
        previewToast.showAtLocation(view, Gravity.CENTER, x, y);

        sticker = category.getStickers().get(startIndex + position);
        load(previewView, startIndex + position);
    }

    // 清除表情点击背景
    private void cleanEmoticonClickBg(GridView grid) {
        if (grid == null) {
            return;
        }

        int childCount = grid.getChildCount();
        for (int i = 0; i < childCount; i++) {
            grid.getChildAt(i).findViewById(R.id.sticker_fg).setBackgroundDrawable(null);
        }

    }

    // 设置表情点击背景
    private void setEmotionClickBg(GridView gridView, View view) {
        // Clearing first leaves at most one highlighted cell; a null view only clears.
        cleanEmoticonClickBg(gridView);

        if (view != null) {
            view.findViewById(R.id.sticker_fg).setBackgroundResource(R.drawable.emoji_ck_press);
        }
    }

    private void load(View v, int index) {
        StickerImageView imageView = (StickerImageView) v.findViewById(R.id.sticker_base_iamge_view);
        ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.sticker_preview_progressbar);
        // Only StickerCollectionItem entries get an image loaded; for other items the inflated
        // view is shown as it is.
        StickerItem sticker = category.getStickers().get(index);

        if (sticker instanceof StickerCollectionItem) {
            StickerCollectionItem item = (StickerCollectionItem) sticker;
            Loader.getInstance().load(imageView, progressBar, item.getCategory(), item.getName(), item.getUrl(), item.getSuffix());
        }
    }
}
