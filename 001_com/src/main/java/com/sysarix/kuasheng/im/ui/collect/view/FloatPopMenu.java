/*
 * A popup on CustomPopupView that lays out MenuItem entries in a GridView of at most six columns,
 * with its width sized from the item count. Clicking an enabled item runs its listener and closes
 * the popup. After every layout pass, the container's on-screen rectangle is reported to an
 * OnSizeChangeListener. Touch events can be taken over by an OnTouchListener.
 */
package com.sysarix.kuasheng.im.ui.collect.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;

import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem;
import com.sysarix.kuasheng.common.ui.widget.xpopup.core.CustomPopupView;
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.XPopupUtils;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.ui.collect.utils.ViewExtKt;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

public class FloatPopMenu extends CustomPopupView {
    public static final int EMOJI_VERTICAL = 5;
    public static final int EMOJI_HORIZONTAL = 6;
    public static final int OPERATION_COLUMNS = 6;

    /**
     * Field initializers run after super(context), so getContext() is already available here.
     */
    int unitWidthSize = XPopupUtils.dp2px(getContext(), 45f);
    int uniHeightSize = XPopupUtils.dp2px(getContext(), 37f);
    int operationSize = XPopupUtils.dp2px(getContext(), 57f);
    int marginSize = XPopupUtils.dp2px(getContext(), 12f);
    int recentSize = XPopupUtils.dp2px(getContext(), 46f);

    private View container;
    private final int columns;
    /**
     * Depends on uniHeightSize and marginSize being initialized above it: 5 × 37dp + 12dp = 197dp.
     */
    private final int maxHeight = uniHeightSize * EMOJI_VERTICAL + marginSize;
    private int minHeight;
    private GridView gvOperation;
    private View operationContainer;
    private OnSizeChangeListener onSizeChangeListener;
    private List<MenuItem> menuItemList;
    public OnTouchListener onTouchListener;

    public FloatPopMenu(@NonNull Context context, List<MenuItem> menuItemList) {
        super(context);
        this.menuItemList = menuItemList;
        // Holds the number of six-item rows, rounded up: 7 items gives 2. minHeight is then 2 ×
        // 57dp + 46dp + 12dp = 172dp. An empty list gives 0 rows.
        columns=(int)Math.ceil(menuItemList.size()/6f);
        minHeight = columns * operationSize + recentSize + marginSize;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_float_pop_menu;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate() {
        super.onCreate();
        container = findViewById(R.id.container);
        operationContainer = findViewById(R.id.operation_container);
        gvOperation = findViewById(R.id.gv_operation);
        // Replaced in initPopSize by the smaller of the item count and six.
        gvOperation.setNumColumns(OPERATION_COLUMNS);
        gvOperation.setSelector(new ColorDrawable(0));
        gvOperation.setAdapter(new PopOperationAdapter(getContext(), menuItemList));
        // The position indexes menuItemList directly. A disabled item is still tracked, but its
        // listener does not run and the popup stays open.
        gvOperation.setOnItemClickListener((parent, view, position, id) -> {
            MenuItem menuItem = menuItemList.get(position);
            if (menuItem.isEnable()) {
                menuItem.getOnClickListener().onClick(view, position);
                FloatPopMenu.this.dismiss();
            }
            ClickTracker.trackListView(parent, view, position);
        });
        initPopSize();
        // The listener is never removed, so it fires again on each layout pass and may send the
        // same rectangle many times.
        container.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (onSizeChangeListener != null && container != null) {
                int[] locationOnScreen = ViewExtKt.getLocationOnScreen(container);
                Rect rect = new Rect();
                // The rect's top-left corner is the container's on-screen location.
                rect.left = locationOnScreen[0];
                rect.top = locationOnScreen[1];
                rect.right = rect.left + container.getWidth();
                rect.bottom = rect.top + container.getHeight();
                onSizeChangeListener.onSizeChange(rect);
            }
        });

    }

    /**
     * 刷新操作项列表
     */
    public void operationNotifyDataSetChanged() {
        if (gvOperation != null && gvOperation.getAdapter() != null) {
            ((BaseAdapter) gvOperation.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * Each column is 45dp wide; the multiply and divide by six cancel out, so 4 items give 180dp
     * and any count from 6 up gives 270dp.
     */
    private void initPopSize() {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        int size = Math.min(menuItemList.size(), 6);
        gvOperation.setNumColumns(size);
        layoutParams.width = (int) (unitWidthSize * size * 6 / 6f);
        container.setLayoutParams(layoutParams);
    }

    @Override
    protected int getHeightMax() {
        // Reports the larger of the two heights, so the popup is allowed room for either mode.
        return Math.max(maxHeight, minHeight);
    }

    /**
     * Shrinks the container to minHeight and shows the operation grid. When the popup sits above
     * its anchor, the content moves down by the height difference so its bottom edge stays fixed.
     * setMaxMode does the reverse and hides the grid.
     */
    private void setMinMode() {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = minHeight;
        container.setLayoutParams(layoutParams);
        if (isShowUp) {
            getPopupContentView().setTranslationY(getPopupContentView().getTranslationY() + maxHeight - minHeight);
        }
        operationContainer.setVisibility(View.VISIBLE);
    }

    private void setMaxMode() {
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = maxHeight;
        container.setLayoutParams(layoutParams);
        if (isShowUp) {
            getPopupContentView().setTranslationY(getPopupContentView().getTranslationY() - maxHeight + minHeight);
        }
        operationContainer.setVisibility(View.GONE);
    }

    public void setOnSizeChangeListener(OnSizeChangeListener onSizeChangeListener) {
        this.onSizeChangeListener = onSizeChangeListener;
    }

    public interface OnSizeChangeListener {
        void onSizeChange(Rect rect);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a touch listener is set, its result replaces the default touch handling completely.
        if (onTouchListener != null) {
            return onTouchListener.onTouch(this, event);
        }
        return super.onTouchEvent(event);
    }

    public void setOnTouchOutsideListener(OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    public interface OnTouchListener {
        boolean onTouch(FloatPopMenu popupBase, MotionEvent event);
    }
}
