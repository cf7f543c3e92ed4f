/*
 * Dropdown list of phone entries shown below an anchor view. The constructor builds everything
 * once: initListView inflates the list and its adapter, then initPopupWindow wraps that root view
 * in a frame layout and configures the window, so rootView must exist before the window is made.
 * The items list is shared with the adapter, so the selected flags written on a click appear on
 * the next redraw. The listener hears both the chosen item and every dismissal, including the one
 * a selection triggers.
 */
package com.sysarix.kuasheng.biz.login.ui.popupwindow.phone;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sysarix.kuasheng.biz.login.R;
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

public class LoginPhonesPopup {

    private Activity context;
    private View rootView;
    /**
     * Public field; it is set inside the constructor and stays non-null from then on.
     */
    public PopupWindow popWindow;
    private LoginPhonesListener listener;
    private List<LoginPhonesPopupItem> items;
    private LoginPhonesPopupAdapter adapter;
    /**
     * Read by show() to decide whether to cap the window height at two thirds of the screen.
     */
    private boolean scroll;
    /**
     * Row width in pixels; zero or less means both the rows and the window wrap their content.
     */
    private int width;

    private void init() {
        initListView();
        initPopupWindow();
    }

    public LoginPhonesPopup(Activity context, List<LoginPhonesPopupItem> items, LoginPhonesListener listener, int width) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.scroll = false;//是否滚动
        this.width = width;
        init();
    }

    private void initListView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.popup_menu_layout_login_phones, null);
            ListView listView = rootView.findViewById(R.id.popmenu_listview);
            // A click reports the item and closes the popup only when a listener is set; the
            // selection flags and the adapter refresh happen either way.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                if (listener != null) {
                    // This dismissal also reaches the listener's onDismiss through the window's
                    // dismiss listener set in initPopupWindow.
                    popWindow.dismiss();
                    listener.onItemClick(items.get(position));
                }
                int count = items.size();
                // Marks exactly the clicked row as selected, e.g. a click on position 1 of three
                // items leaves the flags false, true, false.
                for (int i = 0; i < count; i++) {
                    items.get(i).selected = i == position;
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                ClickTracker.trackListView(parent, view, position);
            });
            adapter = new LoginPhonesPopupAdapter(context, items, width);
            listView.setAdapter(adapter);
        }
        // The root view must be focusable to receive the key events handled below.
        rootView.setFocusableInTouchMode(true);
        // Only the menu key on key down closes an open popup and consumes the event; any other key
        // returns false and passes through.
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_MENU && popWindow.isShowing() && event.getAction() == KeyEvent.ACTION_DOWN) {
                popWindow.dismiss();
                return true;
            }
            return false;
        });
    }

    private void initPopupWindow() {
        if (popWindow == null) {
            popWindow = new PopupWindow(context);
            ViewGroup contentView = ((ViewGroup) LayoutInflater.from(context).inflate(R.layout.popup_base_layout_login_phones, null));
            // The list root is placed inside the base layout's content frame, so the frame's own
            // styling surrounds the rows.
            ViewGroup cotentWrapper = contentView.findViewById(R.id.login_phones_layout_content);
            cotentWrapper.addView(rootView);
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            contentView.setFocusable(true);
            popWindow.setContentView(contentView);
            if (width > 0) {
                // Adds 16 dp, converted to pixels, to the row width; e.g. if 16 dp converts to 32
                // px, a 300 px row gives a 332 px window.
                popWindow.setWidth(width + KyDisplayUtil.dp2px(16));
            } else {
                popWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            popWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setTouchable(true);
            // A fully transparent drawable, so only the inflated layout's own drawing shows around
            // the rows.
            popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            popWindow.setOnDismissListener(() -> {
                if (listener != null) {
                    listener.onDismiss();
                }
            });
        }
    }

    /**
     * Default offsets place the popup 8 dp left of the anchor's left edge and directly below it.
     */
    public void show(View anchor) {
        show(anchor, -KyDisplayUtil.dp2px(8), 0);
    }

    public void show(View anchor, int x, int y) {
        if (popWindow == null) {
            return;
        }
        // Acts as a toggle: a call while the popup is showing closes it instead of showing it
        // again.
        if (popWindow.isShowing()) {
            popWindow.dismiss();
        } else {
            //是否要滚动listview
            if (scroll) {
                int orientation = context.getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横向
                    // Two thirds of the screen height with integer math, multiplied first: 1920 px
                    // gives 1280 px and 1000 px gives 666 px.
                    popWindow.setHeight(KyDisplayUtil.getScreenHeight(context) * 2 / 3);///将popwindow的高度设置为屏幕高度的2/3
                } else {
                    popWindow.setHeight(KyDisplayUtil.getScreenHeight(context) * 2 / 3);
                }
            }
            // Made focusable just before showing so the popup receives key events, including the
            // menu key handled on the root view.
            popWindow.setFocusable(true);
            popWindow.showAsDropDown(anchor, x, y);
        }
    }

}
