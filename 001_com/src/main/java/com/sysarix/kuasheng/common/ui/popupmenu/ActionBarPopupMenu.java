/*
 * Builds a popup menu from a list of PopupMenuItem and shows it below an anchor view. The
 * constructor stores its arguments, then init inflates a list layout picked by style and wraps it
 * in a base layout whose background is also picked by style. The base layout is measured up front
 * so that show can right-align the popup before it is drawn. Clicking an item dismisses the popup
 * and passes the item to the click listener. The menu key also dismisses it, and any dismissal is
 * forwarded to the optional dismiss listener.
 */
package com.sysarix.kuasheng.common.ui.popupmenu;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.common.ui.R;
import com.sysarix.kuasheng.common.ui.utils.AnimUtil;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

/**
 * ActionBarPopupMenu类. 创建菜单
 */
public class ActionBarPopupMenu {
    /**
     * toggleBright animates alpha from START_ALPHA to END_ALPHA over DURATION ms.
     */
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.4f;
    private static final float END_ALPHA = 1f;

    /**
     * insert adds to this list in place.
     */
    private List<PopupMenuItem> items;
    private Activity context;
    private View rootView;
    /**
     * Created once in initPopupWindow; show and isShowing check it for null.
     */
    public PopupWindow popWindow;
    //构建的点击事件接口
    private MenuItemClickListener listener;
    private DismissListener dismissListener;
    private AnimUtil animUtil;
    /**
     * Written by the toggleBright animation; bright flips at the end of each run and sets the
     * direction of the next one.
     */
    private float bgAlpha = 1f;
    private boolean bright = false;
    private PopupMenuAdapter adapter;
    /**
     * 菜单样式
     */
    private int style;
    /**
     * When true, the popup height is two thirds of the screen instead of wrap_content.
     */
    private boolean scroll;

    /**
     * No dismiss listener and no scrolling height.
     */
    public ActionBarPopupMenu(Activity context, List<PopupMenuItem> items,
                              MenuItemClickListener listener, int style) {
        this(context, items, listener, null, style, false);
    }

    //构造方法
    public ActionBarPopupMenu(Activity context, List<PopupMenuItem> items,
                              MenuItemClickListener listener) {
        // Style 0 falls to the default branches, the dark layout and background.
        this(context, items, listener, 0);
    }

    public ActionBarPopupMenu(Activity context, List<PopupMenuItem> items,
                              MenuItemClickListener listener, DismissListener dismissListener,
                              int style, boolean scroll) {

        this.context = context;
        this.items = items;
        this.listener = listener;
        this.style = style;
        this.scroll = scroll;
        this.dismissListener = dismissListener;

        // Must run after every field is set, because the layout and background choices read style
        // and scroll.
        init();
    }

    private void init() {
        animUtil = new AnimUtil();
        // The list view must exist first, because initPopupWindow adds rootView to the popup
        // layout.
        initListView();
        initPopupWindow();
    }

    private void initListView() {
        if (rootView == null) {
            int resource;
            // Styles 1 and 2 share one layout, 4 has its own, and any other value, 0 or 3 for
            // example, gets the default.
            switch (style) {
                case 1:
                case 2:
                    resource = R.layout.popup_menu_layout2;
                    break;
                case 4:
                    resource = R.layout.popup_menu_layout3;
                    break;
                default:
                    resource = R.layout.popup_menu_layout;
                    break;
            }
            rootView = LayoutInflater.from(context).inflate(resource, null);
            ListView menuList = (ListView) rootView.findViewById(R.id.popmenu_listview);
            menuList.setOnItemClickListener((parent, view, position, id) -> {
                KyLog.it("ActionBarPopupMenu", "onItemClick:" + position);
                //防止快速重复点击
                if (ViewClickUtil.isFastDoubleClick(view)) {
                    // The click is still tracked even though it is otherwise ignored.
                    ClickTracker.trackListView(parent, view, position);
                    return;
                }
                // The popup closes before the callback runs. With no listener, a click leaves the
                // popup open.
                if (listener != null) {
                    popWindow.dismiss();
                    listener.onItemClick(items.get(position));
                }
                ClickTracker.trackListView(parent, view, position);
            });
            adapter = new PopupMenuAdapter(context, items, style);
            menuList.setAdapter(adapter);
        }

        // Lets the root view take focus so the key listener below receives key events.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Only the ACTION_DOWN of the menu key dismisses, so the matching up event is not
            // handled a second time.
            if (keyCode == KeyEvent.KEYCODE_MENU
                    && popWindow.isShowing()
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                popWindow.dismiss();
                return true;
            }
            return false;
        });
    }

    private void initPopupWindow() {
        // Guard so the window is only built once.
        if (popWindow == null) {
            popWindow = new PopupWindow(context);
            LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.popup_base_layout, null);
            layout.addView(rootView);
            // Measures with no size limits, so getMeasuredWidth is valid in show before the popup
            // is ever laid out.
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            layout.setFocusable(true);
            int bg;
            // Background choice follows the same style grouping as the layout choice.
            switch (style) {
                case 1:
                case 2:
                    bg = R.mipmap.white_bg_actionbar_pop5;
                    break;
                case 4:
                    bg = R.mipmap.white_bg_actionbar_pop3;
                    break;
                default:
                    bg = R.mipmap.black_bg_actionbar_pop;
                    break;
            }

            layout.setBackgroundResource(bg);
            popWindow.setContentView(layout);
            popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            if (scroll) {
                // For example, a 1920 px screen gives a height of 1280 px.
                int screenHeight = KyDisplayUtil.getScreenHeight(context);
                popWindow.setHeight((screenHeight * 2) / 3);
            } else {
                popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            popWindow.setTouchable(true);
            // Color 0 is fully transparent, so only the layout background is visible.
            popWindow.setBackgroundDrawable(new ColorDrawable(0));
            popWindow.setOnDismissListener(() -> {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            });
        }
    }

    //点击事件监听
    public interface MenuItemClickListener {
        void onItemClick(PopupMenuItem item);
    }

    public interface DismissListener {
        void onDismiss();
    }

    //在指定tag的item之后插入一个menu item，item的tag已存在时返回false
    public boolean insert(PopupMenuItem item, int tag) {
        int index = 0;
        int last = 0;
        for (PopupMenuItem itm : items) {
            index++;
            if (item.tag == itm.tag) {
                return false;
            }
            if (itm.tag == tag) {
                last = index;
            }
        }
        items.add(last, item);
        return true;
    }

    public void show(View anchor) {
        // Default offsets shift the popup 10 px left and 20 px up.
        show(anchor, -10, -20);
    }

    /**
     * Acts as a toggle: a showing popup is dismissed, otherwise it is shown.
     */
    public void show(View anchor, int xoff, int yoff) {
        if (popWindow == null) {
            return;
        }
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        } else {
            if (scroll) {
                //修改显示高度
                int heightOrientation = context.getResources().getConfiguration().orientation;
                int screenHeight = KyDisplayUtil.getScreenHeight(context);
                if (heightOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    popWindow.setHeight((screenHeight * 2) / 3);
                } else {
                    popWindow.setHeight((screenHeight * 2) / 3);
                }
            }
            // Focus lets the popup content receive the menu key.
            popWindow.setFocusable(true);
            // Right-aligns the popup to the anchor. With anchor width 200, no padding, measured
            // width 300 and xoff -10, xPos is -110, so the popup's right edge sits at 190.
            int xPos = anchor.getWidth() - popWindow.getContentView().getMeasuredWidth()
                    + anchor.getPaddingLeft() - anchor.getPaddingRight() + xoff;
            popWindow.showAsDropDown(anchor, xPos, yoff);
        }
    }


    public boolean isShowing() {
        return popWindow != null && popWindow.isShowing();
    }

    private void toggleBright() {
        //三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.4f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        // While bright, bgAlpha follows progress from 0.4 up to 1; otherwise it is mirrored as 1.4
        // - progress, going from 1 down to 0.4.
        animUtil.addUpdateListener(progress -> bgAlpha = bright ? progress : (END_ALPHA + START_ALPHA - progress));
        animUtil.addEndListner(animation -> bright = !bright);
        animUtil.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the host activity's own window, so all of its content fades, and the flag asks
        // the system to dim what lies behind it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //everything behind this window will be dimmed.
    }

}
